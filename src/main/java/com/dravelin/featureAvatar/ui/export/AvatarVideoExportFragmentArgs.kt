/*
 * Rebuilds the export screen's navigation arguments from a Bundle. It requires a non-null
 * Parcelable stored under "avatarPack" and throws IllegalArgumentException when the key is absent
 * or its value is null.
 */
package com.dravelin.featureAvatar.ui.export

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class AvatarVideoExportFragmentArgs(
    val avatarPack: Parcelable
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AvatarVideoExportFragmentArgs {
            // The bundle's class loader is set to this class's loader before reading, so the
            // stored Parcelable's class can be resolved when the bundle is unparceled.
            bundle.classLoader = AvatarVideoExportFragmentArgs::class.java.classLoader
            val __avatarPack : Parcelable?
            if (bundle.containsKey("avatarPack")) {
                if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java) ||
                        Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    __avatarPack = bundle.get("avatarPack") as Parcelable?
                } else {
                    throw UnsupportedOperationException(Parcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, just like a missing key below,
                // because the argument has no default value.
                if (__avatarPack == null) {
                    throw IllegalArgumentException("Argument \"avatarPack\" is marked as non-null but was" +
                            " passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"avatarPack\" is missing and does" +
                        " not have an android:defaultValue")
            }
            return AvatarVideoExportFragmentArgs(__avatarPack)
        }
    }
}
