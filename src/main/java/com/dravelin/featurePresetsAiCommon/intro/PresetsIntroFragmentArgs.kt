/*
 * Holds the presets intro screen's arguments and rebuilds them from a Bundle. fromBundle uses a
 * key's stored value when the key is present and the constructor's default when it is absent. The
 * two non-null strings reject an explicit null.
 */
package com.dravelin.featurePresetsAiCommon.intro

import android.os.Bundle
import androidx.navigation.NavArgs

data class PresetsIntroFragmentArgs(
    val navigationOrigin: String = "homescreen",
    val prompt: String? = null,
    val preset: String? = null,
    val type: String = "scenes",
    val intensity: String? = null,
    val skipSubscriptionScreen: Boolean = false,
    val tAndCAcceptDialog: Boolean = false
) : NavArgs {
    companion object {
        /**
         * Every key follows one rule: an absent key gives the default, and a present key gives its
         * stored value, even a null one for the nullable fields.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PresetsIntroFragmentArgs {
            // Sets the loader the bundle uses for unparcelling before any value is read.
            bundle.setClassLoader(PresetsIntroFragmentArgs::class.java.classLoader)
            val __navigationOrigin : String?
            if (bundle.containsKey("navigation_origin")) {
                __navigationOrigin = bundle.getString("navigation_origin")
                // A present key holding null throws instead of falling back to "homescreen". Only
                // an absent key gets the default.
                if (__navigationOrigin == null) {
                    throw IllegalArgumentException("Argument \"navigation_origin\" is marked as non-null but was passed a null value.")
                }
            } else {
                    __navigationOrigin = "homescreen"
            }
            val __prompt : String?
            if (bundle.containsKey("prompt")) {
                __prompt = bundle.getString("prompt")
                } else {
                    __prompt = null
            }
            val __preset : String?
            if (bundle.containsKey("preset")) {
                __preset = bundle.getString("preset")
                } else {
                    __preset = null
            }
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                // Follows the same rule as navigation_origin: an explicit null throws, and an
                // absent key yields "scenes".
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                    __type = "scenes"
            }
            val __intensity : String?
            if (bundle.containsKey("intensity")) {
                __intensity = bundle.getString("intensity")
                } else {
                    __intensity = null
            }
            val __skipSubscriptionScreen : Boolean
            if (bundle.containsKey("skip_subscription_screen")) {
                // getBoolean returns false when the stored value is not a Boolean, so a wrongly
                // typed value reads the same as the default.
                __skipSubscriptionScreen = bundle.getBoolean("skip_subscription_screen")
                } else {
                    __skipSubscriptionScreen = false
            }
            val __tAndCAcceptDialog : Boolean
            if (bundle.containsKey("t_and_c_accept_dialog")) {
                __tAndCAcceptDialog = bundle.getBoolean("t_and_c_accept_dialog")
                } else {
                    __tAndCAcceptDialog = false
            }
            // The arguments are positional and must follow the constructor's order. Swapping
            // prompt and preset would still compile but would mix up the two values.
            return PresetsIntroFragmentArgs(
                __navigationOrigin
                , __prompt
                , __preset
                , __type
                , __intensity
                , __skipSubscriptionScreen
                , __tAndCAcceptDialog
                )
        }
    }
}
