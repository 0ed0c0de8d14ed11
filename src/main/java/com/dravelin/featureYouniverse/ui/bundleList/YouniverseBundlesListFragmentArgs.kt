/*
 * Holds two optional navigation arguments, source and avatarType, both defaulting to null, and
 * rebuilds them from a Bundle through fromBundle.
 */
package com.dravelin.featureYouniverse.ui.bundleList

import android.os.Bundle
import androidx.navigation.NavArgs

data class YouniverseBundlesListFragmentArgs(val source: String? = null,
                                             val avatarType: String? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): YouniverseBundlesListFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any key is read.
            bundle.classLoader = YouniverseBundlesListFragmentArgs::class.java.classLoader
            // A missing key yields null, matching the default, and a key stored with a null value
            // yields null as well.
            val source = if (bundle.containsKey("source")) {
                bundle.getString("source")
            } else {
                null
            }
            val avatarType = if (bundle.containsKey("avatarType")) {
                bundle.getString("avatarType")
            } else {
                null
            }
            return YouniverseBundlesListFragmentArgs(source, avatarType)
        }
    }
}
