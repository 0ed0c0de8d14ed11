package com.dravelin.featureAvatar.ui.root

import com.dravelin.featureAvatar.ui.bundleList.AvatarPack

/**
 * Ignores the pack list it receives and serves as the preview pack row's click handler.
 */
internal object PreviewBundlesListSelectCallback : (List<AvatarPack>) -> Unit {
    override fun invoke(it: List<AvatarPack>) {}
}
