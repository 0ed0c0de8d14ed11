/*
 * Holds the choose-flow screen's navigation arguments and rebuilds them from a Bundle, reading
 * each key only when it is present and defaulting the rest.
 */
package com.dravelin.featureYouniverse.ui.choose

import android.os.Bundle
import androidx.navigation.NavArgs

data class YouniverseChooseFlowFragmentArgs(
    val jobToCancel: String? = null,
	val avatarType: String? = null,
	val source: String? = null,
	val navigationOrigin: String = "homescreen"
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): YouniverseChooseFlowFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.setClassLoader(YouniverseChooseFlowFragmentArgs::class.java.getClassLoader())
            // Bundle keys do not all match property names: job_to_cancel and navigation_origin use
            // snake case, while avatarType and source are the same as their properties.
            val __jobToCancel : String?
            if (bundle.containsKey("job_to_cancel")) {
                __jobToCancel = bundle.getString("job_to_cancel")
            } else {
                __jobToCancel = null
            }
            val __avatarType : String?
            if (bundle.containsKey("avatarType")) {
                __avatarType = bundle.getString("avatarType")
            } else {
                __avatarType = null
            }
            val __source : String?
            if (bundle.containsKey("source")) {
                __source = bundle.getString("source")
            } else {
                __source = null
            }
            val __navigationOrigin : String?
            if (bundle.containsKey("navigation_origin")) {
                __navigationOrigin = bundle.getString("navigation_origin")
                // navigation_origin is non-null, so an absent key falls back to "homescreen", but
                // a key present with a null value throws instead of taking the default.
                if (__navigationOrigin == null) {
                    throw IllegalArgumentException("Argument \"navigation_origin\" is marked as non-null but was passed a null value.")
                }
            } else {
                __navigationOrigin = "homescreen"
            }
            return YouniverseChooseFlowFragmentArgs(
                 jobToCancel = __jobToCancel
                 , avatarType = __avatarType
                 , source = __source
                 , navigationOrigin = __navigationOrigin
            )
        }
    }
}
