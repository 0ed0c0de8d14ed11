/*
 * Holds the picker's navigation arguments and rebuilds them from a Bundle. Both the request key
 * and the avatar pack are required. A missing key or a null value throws IllegalArgumentException,
 * with request_key checked before avatarPack.
 */
package com.dravelin.featureAvatar.ui.avatarPicker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class AvatarPickerFragmentArgs(
  val requestKey: String,
  val avatarPack: Parcelable
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AvatarPickerFragmentArgs {
      // Lets Parcelable values unmarshal using this app's class loader.
      bundle.classLoader = AvatarPickerFragmentArgs::class.java.classLoader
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
        // Parcelable is assignable from itself, so this condition holds and the value is read.
        if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java) ||
            Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
          // A stored value that is not Parcelable makes this cast throw ClassCastException.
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
      return AvatarPickerFragmentArgs(__requestKey, __avatarPack)
    }
  }
}
