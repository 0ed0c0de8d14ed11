/*
 * Rebuilds navigation arguments from a Bundle: fromBundle requires a non-null Parcelable under
 * "avatarPack" and throws IllegalArgumentException when it is absent or null, then reads an
 * optional string under "request_key", defaulting to null.
 */
package com.dravelin.featureAvatar.ui.bundle

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class AvatarBundleFragmentArgs(
    @JvmField
    val avatarPack: Parcelable,
    @JvmField
    val requestKey: String? = null,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): AvatarBundleFragmentArgs {
            // The Bundle needs this class's loader to instantiate app-defined Parcelable classes
            // when it unparcels.
            bundle.classLoader = AvatarBundleFragmentArgs::class.java.classLoader
            val __avatarPack : Parcelable?
            if (bundle.containsKey("avatarPack")) {
                // Parcelable is always assignable from itself, so this branch is always taken.
                if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java) ||
                    Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    // The cast throws ClassCastException if the stored value is non-null but not
                    // Parcelable.
                    __avatarPack = bundle.get("avatarPack") as Parcelable?
                } else {
                    throw UnsupportedOperationException(Parcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.")
                }
                if (__avatarPack == null) {
                    throw IllegalArgumentException("Argument \"avatarPack\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"avatarPack\" is missing and does not have an android:defaultValue")
            }
            val __requestKey : String?
            if (bundle.containsKey("request_key")) {
                // A key that is present but holds a null value also yields null here.
                __requestKey = bundle.getString("request_key")
            } else {
                __requestKey = null
            }
            return AvatarBundleFragmentArgs(__avatarPack, __requestKey)
        }
    }
}
