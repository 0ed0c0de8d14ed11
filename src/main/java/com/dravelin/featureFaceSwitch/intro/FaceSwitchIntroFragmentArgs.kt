/*
 * Builds the intro screen's navigation arguments from a Bundle, falling back to the default origin
 * when the key is absent.
 */
package com.dravelin.featureFaceSwitch.intro

import android.os.Bundle
import androidx.navigation.NavArgs

data class FaceSwitchIntroFragmentArgs(
  val navigationOrigin: String = "deeplink"
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FaceSwitchIntroFragmentArgs {
      bundle.setClassLoader(FaceSwitchIntroFragmentArgs::class.java.classLoader)
      val __navigationOrigin : String?
      if (bundle.containsKey("navigation_origin")) {
        __navigationOrigin = bundle.getString("navigation_origin")
        if (__navigationOrigin == null) {
          throw IllegalArgumentException("Argument \"navigation_origin\" is marked as non-null but was passed a null value.")
        }
      } else {
        __navigationOrigin = "deeplink"
      }
      return FaceSwitchIntroFragmentArgs(__navigationOrigin)
    }
  }
}
