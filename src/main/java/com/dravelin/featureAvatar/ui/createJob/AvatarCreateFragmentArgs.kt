/*
 * Rebuilds the avatar create screen's navigation arguments from a Bundle. The two Parcelable
 * values are required and the concept id string is optional. fromBundle reads the keys in order:
 * individual, then packGroup, then conceptId. It throws IllegalArgumentException as soon as a
 * required key is missing or holds null, and it leaves conceptId null when its key is absent.
 */
package com.dravelin.featureAvatar.ui.createJob

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class AvatarCreateFragmentArgs(
  public val individual: Parcelable,
  public val packGroup: Parcelable,
  public val conceptId: String? = null,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AvatarCreateFragmentArgs {
      // The class loader is set before any read so that Parcelable values of this module's classes
      // can be unmarshalled from the bundle.
      bundle.setClassLoader(AvatarCreateFragmentArgs::class.java.classLoader)
      val __individual : Parcelable?
      if (bundle.containsKey("individual")) {
        // Because the declared type is Parcelable itself, this check always passes and the value
        // is read with Bundle.get and cast.
        if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java) ||
            Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
          __individual = bundle.get("individual") as Parcelable?
        } else {
          throw UnsupportedOperationException(Parcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key.
        if (__individual == null) {
          throw IllegalArgumentException("Argument \"individual\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"individual\" is missing and does not have an android:defaultValue")
      }
      val __packGroup : Parcelable?
      if (bundle.containsKey("packGroup")) {
        if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java) ||
            Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
          __packGroup = bundle.get("packGroup") as Parcelable?
        } else {
          throw UnsupportedOperationException(Parcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__packGroup == null) {
          throw IllegalArgumentException("Argument \"packGroup\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"packGroup\" is missing and does not have an android:defaultValue")
      }
      val __conceptId : String?
      if (bundle.containsKey("conceptId")) {
        __conceptId = bundle.getString("conceptId")
      } else {
        __conceptId = null
      }
      return AvatarCreateFragmentArgs(__individual, __packGroup, __conceptId)
    }
  }
}
