/*
 * Turns a navigation Bundle into a value holding the two arguments this image screen requires,
 * "image" and "avatar_pack", both Parcelable. fromBundle sets the class loader, then for each key
 * checks that it is present, reads and casts the value, and rejects null, so a returned object
 * always has both fields set.
 */
package com.dravelin.featureYouniverse.ui.showAvatar

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class YouniverseImageFragmentArgs(
  val image: Parcelable,
  val avatarPack: Parcelable
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): YouniverseImageFragmentArgs {
      // Must come before the reads below so the Bundle can rebuild Parcelable classes loaded by
      // this app.
      bundle.classLoader = YouniverseImageFragmentArgs::class.java.classLoader
      val __image : Parcelable?
      if (bundle.containsKey("image")) {
        if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java) ||
            Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
          // A non-Parcelable value stored under "image" makes this cast throw ClassCastException.
          __image = bundle.get("image") as Parcelable?
        } else {
          throw UnsupportedOperationException(Parcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null fails here, with a different message from a missing
        // key.
        if (__image == null) {
          throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue")
      }
      val __avatarPack : Parcelable?
      if (bundle.containsKey("avatar_pack")) {
        if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java) ||
            Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
          __avatarPack = bundle.get("avatar_pack") as Parcelable?
        } else {
          throw UnsupportedOperationException(Parcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__avatarPack == null) {
          throw IllegalArgumentException("Argument \"avatar_pack\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"avatar_pack\" is missing and does not have an android:defaultValue")
      }
      // Both locals are non-null here, since every other path has thrown.
      return YouniverseImageFragmentArgs(__image, __avatarPack)
    }
  }
}
