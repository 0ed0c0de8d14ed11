/*
 * Holds the intro fragment's navigation arguments and builds them from a Bundle. fromBundle
 * requires "key_request" to be a non-null string and throws IllegalArgumentException if it is
 * missing or null. "feature_name" is optional and becomes null when absent. equals, hashCode and
 * toString all use both properties, so instances with equal values compare equal and hash alike.
 */
package com.dravelin.featureRemote.intro

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class RemoteFeatureIntroFragmentArgs(
    val keyRequest: String,
    val featureName: String?
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is RemoteFeatureIntroFragmentArgs) return false
        if (keyRequest != other.keyRequest) return false
        if (featureName != other.featureName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = keyRequest.hashCode()
        // A null featureName adds 0, so args ("a", null) hash to 31 * "a".hashCode().
        result = 31 * result + (featureName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RemoteFeatureIntroFragmentArgs(" +
                "keyRequest=$keyRequest, " +
                "featureName=$featureName)"
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): RemoteFeatureIntroFragmentArgs {
            // Sets the class loader before any read so the bundle unparcels its values with this
            // class's loader.
            bundle.classLoader = RemoteFeatureIntroFragmentArgs::class.java.classLoader
            val __keyRequest : String?
            if (bundle.containsKey("key_request")) {
                __keyRequest = bundle.getString("key_request")
                // A key that is present but holds null fails with its own message, separate from a
                // missing key.
                if (__keyRequest == null) {
                    throw IllegalArgumentException("Argument \"key_request\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"key_request\" is missing and does not have an android:defaultValue")
            }
            val __featureName : String?
            __featureName = if (bundle.containsKey("feature_name")) {
                // getString also returns null when the key is present with a null value, so both
                // cases give a null featureName.
                bundle.getString("feature_name")
            } else {
                null
            }
            return RemoteFeatureIntroFragmentArgs(__keyRequest, __featureName)
        }
    }
}
