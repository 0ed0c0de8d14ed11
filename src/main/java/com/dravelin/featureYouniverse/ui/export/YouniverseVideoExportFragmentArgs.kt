/*
 * Rebuilds the export screen's navigation arguments from a Bundle, which must hold a non-null
 * Parcelable under "avatarPack". fromBundle first checks that the key is present, then checks the
 * argument type, then reads and casts the value. It throws IllegalArgumentException when the key
 * is missing or the stored value is null.
 */
package com.dravelin.featureYouniverse.ui.export

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import unnamed.ArgChecks

data class YouniverseVideoExportFragmentArgs(
    val avatarPack: Parcelable
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): YouniverseVideoExportFragmentArgs {
            if (!ArgChecks.containsArgument(bundle, "bundle", YouniverseVideoExportFragmentArgs::class.java, "avatarPack")) {
                throw IllegalArgumentException("Required argument \"avatarPack\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Parcelable::class.java) && !Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
                throw UnsupportedOperationException(Parcelable::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored value that is not Parcelable makes this cast throw ClassCastException
            // instead of the IllegalArgumentException below.
            val avatarPack = bundle.get("avatarPack") as Parcelable? ?:
                throw IllegalArgumentException("Argument \"avatarPack\" is marked as non-null but was passed a null value.")
            return YouniverseVideoExportFragmentArgs(avatarPack)
        }
    }
}
