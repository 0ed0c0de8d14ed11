/*
 * Rebuilds the picker's arguments from a navigation Bundle. Both "request_key", a string, and
 * "avatarPack", a Parcelable, are required, and a missing key or a null value throws
 * IllegalArgumentException. The bundle keys differ in style: requestKey is stored under
 * "request_key", while avatarPack keeps its property name.
 */
package com.dravelin.featureYouniverse.ui.avatarPicker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class YouniverseAvatarPickerFragmentArgs(
  val requestKey: String,
  val avatarPack: Parcelable
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): YouniverseAvatarPickerFragmentArgs {
      // Set before reading so the Parcelable pack can be unmarshalled with this module's classes.
      bundle.setClassLoader(YouniverseAvatarPickerFragmentArgs::class.java.classLoader)
      val __requestKey : String?
      if (bundle.containsKey("request_key")) {
        __requestKey = bundle.getString("request_key")
        if (__requestKey == null) {
          throw IllegalArgumentException("Argument \"request_key\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"request_key\" is missing and does not have an android:defaultValue")
      }
      val __avatarPack : Parcelable?
      if (bundle.containsKey("avatarPack")) {
        if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java) ||
            Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
          // A stored value that is not a Parcelable fails here with ClassCastException rather than
          // the argument errors below.
          __avatarPack = bundle.get("avatarPack") as Parcelable?
        } else {
          throw UnsupportedOperationException(Parcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__avatarPack == null) {
          throw IllegalArgumentException("Argument \"avatarPack\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"avatarPack\" is missing and does not have an android:defaultValue")
      }
      return YouniverseAvatarPickerFragmentArgs(__requestKey, __avatarPack)
    }
  }
}
