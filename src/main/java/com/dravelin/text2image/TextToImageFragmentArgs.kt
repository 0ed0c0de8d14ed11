/*
 * Holds the screen's navigation arguments and rebuilds them from a Bundle, applying the same
 * defaults as the constructor when keys are absent.
 */
package com.dravelin.text2image

import android.os.Bundle
import androidx.navigation.NavArgs

data class TextToImageFragmentArgs(
    val navigationOrigin: String = "deeplink",
    val startPoint: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TextToImageFragmentArgs {
            // Sets the bundle's class loader before any read, so stored values are unparcelled
            // with this class's loader.
            bundle.setClassLoader(TextToImageFragmentArgs::class.java.classLoader)
            // A present key holding null throws, while a missing key falls back to "deeplink"; for
            // example, an empty Bundle yields navigationOrigin "deeplink".
            val tmpNavigationOrigin: String =
                if (bundle.containsKey("navigation_origin")) {
                    bundle.getString("navigation_origin")
                        ?: throw IllegalArgumentException("Argument \"navigation_origin\" is marked as non-null but was passed a null value.")
                } else {
                    "deeplink"
                }
            // start_point stays nullable, so an absent key and a stored null both give null.
            return TextToImageFragmentArgs(tmpNavigationOrigin, if (bundle.containsKey("start_point")) bundle.getString("start_point") else null)
        }
    }
}
