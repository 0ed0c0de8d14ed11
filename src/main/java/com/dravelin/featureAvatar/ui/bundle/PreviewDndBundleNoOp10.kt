/*
 * Callback object that accepts an ImageItem, ignores it and returns.
 */
package com.dravelin.featureAvatar.ui.bundle

import com.dravelin.featureAvatar.ui.bundleList.ImageItem

object PreviewDndBundleNoOp10 : (ImageItem) -> Unit {
    override fun invoke(item: ImageItem) {}
}
