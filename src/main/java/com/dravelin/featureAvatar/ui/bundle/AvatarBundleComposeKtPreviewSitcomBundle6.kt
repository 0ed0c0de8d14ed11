/*
 * An (ImageItem) -> Unit callback whose empty body makes every call a no-op.
 */
package com.dravelin.featureAvatar.ui.bundle

import com.dravelin.featureAvatar.ui.bundleList.ImageItem

object AvatarBundleComposeKtPreviewSitcomBundle6 : Function1<ImageItem, Unit> {
    override fun invoke(it: ImageItem) {
    }
}
