/*
 * Rebuilds the two navigation arguments of the avatar image screen from a Bundle and gives them
 * value equality. fromBundle reads "image" first and then "avatar_pack". It throws
 * IllegalArgumentException when either key is absent or holds null, so any instance it returns has
 * both values. equals, hashCode and toString then compare, hash and print those same two fields.
 */
package com.dravelin.featureAvatar.ui.showAvatar

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class AvatarImageFragmentArgs(
  val image: Parcelable,
  val avatarPack: Parcelable
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AvatarImageFragmentArgs) return false

    if (image != other.image) return false
    if (avatarPack != other.avatarPack) return false

    return true
  }

  override fun hashCode(): Int {
    // The two hashes are combined with the multiplier 31 over the same fields equals compares, so
    // equal instances get equal hash codes.
    var result = image.hashCode()
    result = 31 * result + avatarPack.hashCode()
    return result
  }

  override fun toString(): String {
    return "AvatarImageFragmentArgs(image=$image, avatarPack=$avatarPack)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AvatarImageFragmentArgs {
      // The loader is set before the first get, so stored Parcelable values are unmarshalled with
      // this class's class loader.
      bundle.setClassLoader(AvatarImageFragmentArgs::class.java.classLoader)
      val __image : Parcelable?
      if (bundle.containsKey("image")) {
        if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java) ||
            Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
          __image = bundle.get("image") as Parcelable?
        } else {
          throw UnsupportedOperationException(Parcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is rejected just like a missing key, because no
        // default value applies.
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
      return AvatarImageFragmentArgs(__image, __avatarPack)
    }
  }
}
