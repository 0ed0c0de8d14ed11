/*
 * Holds the optional source and category arguments of the avatar root screen and rebuilds them
 * from a navigation Bundle in fromBundle, where each key is read only if present, so a missing key
 * leaves its field null.
 */
package com.dravelin.featureAvatar.ui.root

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AvatarRootFragmentArgs(
  val source: String? = null, val category: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AvatarRootFragmentArgs {
            // The class loader is set before any read so the bundle unpacks its values with this
            // module's classes.
            bundle.setClassLoader(AvatarRootFragmentArgs::class.java.classLoader)
            var source: String? = null
            if (bundle.containsKey("source")) {
                source = bundle.getString("source")
            }
            var category: String? = null
            if (bundle.containsKey("category")) {
                category = bundle.getString("category")
            }
            return AvatarRootFragmentArgs(source, category)
        }
    }
}
