/*
 * Reads the WhatsNew screen's navigation arguments from a Bundle. fromBundle needs a non-null
 * key_source entry of type WhatsNewNavigationSource and throws otherwise, so a caller gets either
 * a complete args object or an exception.
 */
package com.dravelin.featureHome.whatsNew

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dravelin.navigation.WhatsNewNavigationSource
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class WhatsNewFragmentArgs(
    val keySource: WhatsNewNavigationSource,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WhatsNewFragmentArgs {
            // Sets the class loader so that a stored Parcelable or Serializable value can be
            // unmarshalled with this module's classes.
            bundle.classLoader =
                WhatsNewFragmentArgs::class.java.classLoader
            val __key_source : WhatsNewNavigationSource?
            if (bundle.containsKey("key_source")) {
                // Rejects a type that is neither Parcelable nor Serializable before any value is
                // read.
                if (Parcelable::class.java.isAssignableFrom(WhatsNewNavigationSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(WhatsNewNavigationSource::class.java)
                ) {
                    // A null entry casts to null. A value of another type throws
                    // ClassCastException.
                    __key_source = bundle.get("key_source") as WhatsNewNavigationSource?
                } else {
                    throw UnsupportedOperationException(
                        WhatsNewNavigationSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.",
                    )
                }
                // A present but null key and an absent key both throw, because keySource is
                // non-null.
                if (__key_source == null) {
                    throw IllegalArgumentException("Argument \"key_source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"key_source\" is missing and does not have an android:defaultValue")
            }
            return WhatsNewFragmentArgs(__key_source)
        }
    }
}
