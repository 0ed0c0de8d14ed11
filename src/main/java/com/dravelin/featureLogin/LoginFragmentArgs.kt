/*
 * Holds the login fragment's navigation arguments and rebuilds them from a Bundle. fromBundle
 * reads the keys in order: source, then deepLinkCreationId, then requireLogin.
 */
package com.dravelin.featureLogin

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
    @JvmField
    val source: String?,
    @JvmField
    val deepLinkCreationId: String?,
    @JvmField
    val requireLogin: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
            val __source : String?
            if (bundle.containsKey("source")) {
                // A key that is present but holds null gives null here, with no exception, because
                // only a missing key is rejected.
                __source = bundle.getString("source")
            } else {
                // Both source and deepLinkCreationId must be present in the bundle, even though
                // their values may be null.
                throw java.lang.IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            val __deepLinkCreationId : String?
            if (bundle.containsKey("deepLinkCreationId")) {
                __deepLinkCreationId = bundle.getString("deepLinkCreationId")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"deepLinkCreationId\" is missing and does not have an android:defaultValue")
            }
            val __requireLogin : Boolean
            // A missing key gives false, the same as the constructor default, so a bundle holding
            // only the two required keys yields requireLogin = false.
            if (bundle.containsKey("requireLogin")) {
                __requireLogin = bundle.getBoolean("requireLogin")
            } else {
              __requireLogin = false
            }
            return LoginFragmentArgs(__source, __deepLinkCreationId, __requireLogin)
        }
    }
}
