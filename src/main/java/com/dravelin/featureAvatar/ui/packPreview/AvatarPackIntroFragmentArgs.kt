/*
 * Rebuilds the intro fragment's navigation arguments from a Bundle: source and packId each come
 * back as a string, or null when the key is absent.
 */
package com.dravelin.featureAvatar.ui.packPreview

import android.os.Bundle
import androidx.navigation.NavArgs
import unnamed.CompatHelpers

/**
 * Args Class for
 * [com.dravelin.featureAvatar.ui.packPreview.AvatarPackIntroFragment]
 */
data class AvatarPackIntroFragmentArgs(
        val source: String? = null,
        val packId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        fun fromBundle(bundle: Bundle): AvatarPackIntroFragmentArgs {
            // source is checked through CompatHelpers.bundleHasKey and packId through containsKey;
            // a missing key gives the same null as the constructor default.
            val result = AvatarPackIntroFragmentArgs(
                    source = if (CompatHelpers.bundleHasKey(bundle, "bundle", AvatarPackIntroFragmentArgs::class.java, "source")) bundle.getString("source") else null,
                    packId = if (bundle.containsKey("packId")) bundle.getString("packId") else null
            )
            return result
        }
    }
}
