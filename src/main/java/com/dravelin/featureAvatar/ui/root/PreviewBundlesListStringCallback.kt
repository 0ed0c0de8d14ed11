package com.dravelin.featureAvatar.ui.root

/**
 * Ignores the string it receives and serves as the preview failed row's click handler.
 */
internal object PreviewBundlesListStringCallback : (String) -> Unit {
    override fun invoke(it: String) {}
}
