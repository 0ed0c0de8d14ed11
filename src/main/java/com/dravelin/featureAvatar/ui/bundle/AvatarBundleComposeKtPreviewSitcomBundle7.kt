/*
 * A (Uri) -> Unit callback that ignores its Uri and does nothing.
 */
package com.dravelin.featureAvatar.ui.bundle

import android.net.Uri

object AvatarBundleComposeKtPreviewSitcomBundle7 : Function1<Uri, Unit> {
    override fun invoke(it: Uri) {
    }
}
