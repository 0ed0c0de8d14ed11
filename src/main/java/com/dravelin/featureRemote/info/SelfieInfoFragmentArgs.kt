/*
 * Builds the navigation arguments from a Bundle. `key_request` is required and must be non-null,
 * while `feature_name` is optional and defaults to null. Invalid input fails with
 * `IllegalArgumentException` instead of producing a partial object.
 */
package com.dravelin.featureRemote.info

import android.os.Bundle
import androidx.navigation.NavArgs

public data class SelfieInfoFragmentArgs(
    public val keyRequest: String,
    public val featureName: String?,
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SelfieInfoFragmentArgs {
            bundle.setClassLoader(SelfieInfoFragmentArgs::class.java.classLoader)
            val __keyRequest : String?
            if (bundle.containsKey("key_request")) {
                __keyRequest = bundle.getString("key_request")
                if (__keyRequest == null) {
                    // The key exists but holds null, which the non-null `keyRequest` cannot
                    // accept.
                    throw IllegalArgumentException("Argument \"key_request\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"key_request\" is missing and does not have an android:defaultValue")
            }
            val __featureName : String?
            if (bundle.containsKey("feature_name")) {
                __featureName = bundle.getString("feature_name")
            } else {
                // A missing optional key and a stored null value both end up as null.
                __featureName = null
            }
            return SelfieInfoFragmentArgs(__keyRequest, __featureName)
        }
    }
}
