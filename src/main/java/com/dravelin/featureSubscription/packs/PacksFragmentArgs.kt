/*
 * Turns a navigation argument Bundle into a PacksFragmentArgs value through fromBundle. Each of
 * the four keys must be present, or an IllegalArgumentException is thrown. key_request and source
 * must also be non-null, while filter_product_ids and avatar_mode accept a stored null.
 */
package com.dravelin.featureSubscription.packs

import android.os.Bundle
import androidx.navigation.NavArgs

data class PacksFragmentArgs(
    val keyRequest: String,
    val filterProductIds: Array<String>?,
    val source: String,
    val avatarMode: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PacksFragmentArgs {
            // Sets the loader that loaded PacksFragmentArgs on the bundle before any value is
            // read, so classes in its contents resolve through that loader.
            bundle.setClassLoader(PacksFragmentArgs::class.java.classLoader)
            val __key_request : String?
            if (bundle.containsKey("key_request")) {
                __key_request = bundle.getString("key_request")
                if (__key_request == null) {
                    throw IllegalArgumentException("Argument \"key_request\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"key_request\" is missing and does not have an android:defaultValue")
            }
            val __filter_product_ids : Array<String>?
            if (bundle.containsKey("filter_product_ids")) {
                // A key stored with a null array passes the presence check and yields a null
                // filter, unlike key_request and source.
                __filter_product_ids = bundle.getStringArray("filter_product_ids")
            } else {
                throw IllegalArgumentException("Required argument \"filter_product_ids\" is missing and does not have an android:defaultValue")
            }
            val __source : String?
            if (bundle.containsKey("source")) {
                __source = bundle.getString("source")
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            val __avatar_mode : String?
            if (bundle.containsKey("avatar_mode")) {
                __avatar_mode = bundle.getString("avatar_mode")
            } else {
                throw IllegalArgumentException("Required argument \"avatar_mode\" is missing and does not have an android:defaultValue")
            }
            // Arguments follow declaration order, and by this point key_request and source are
            // known to be non-null.
            return PacksFragmentArgs(__key_request, __filter_product_ids, __source, __avatar_mode)
        }
    }
}
