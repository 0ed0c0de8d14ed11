/*
 * Holds the fragment's navigation arguments and rebuilds them from a Bundle: navigation_origin
 * falls back to "deeplink" when absent, while feature_name and interchangeId fall back to null.
 */
package com.dravelin.featureRemote.main

import android.os.Bundle
import androidx.navigation.NavArgs

data class RemoteFeatureFragmentArgs(
        val navigationOrigin: String = "deeplink", val featureName: String? = null,
        val interchangeId: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemoteFeatureFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents.
            bundle.classLoader = RemoteFeatureFragmentArgs::class.java.classLoader
            val __navigationOrigin : String
            if (bundle.containsKey("navigation_origin")) {
                // A key that is present but holds null is rejected here, whereas a missing key
                // takes the default.
                __navigationOrigin = bundle.getString("navigation_origin")
                        ?: throw IllegalArgumentException("Argument \"navigation_origin\" is marked as non-null but was passed a null value.")
            } else {
                __navigationOrigin = "deeplink"
            }
            val __featureName : String?
            if (bundle.containsKey("feature_name")) {
                __featureName = bundle.getString("feature_name")
            } else {
                __featureName = null
            }
            val __interchangeId : String?
            if (bundle.containsKey("interchangeId")) {
                __interchangeId = bundle.getString("interchangeId")
            } else {
                __interchangeId = null
            }
            return RemoteFeatureFragmentArgs(
                __navigationOrigin, __featureName,
                __interchangeId
            )
        }
    }
}
