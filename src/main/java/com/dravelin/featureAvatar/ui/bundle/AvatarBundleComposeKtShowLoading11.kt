/*
 * Parameterless no-op function object; each invoke returns Unit without side effects.
 */
package com.dravelin.featureAvatar.ui.bundle

object AvatarBundleComposeKtShowLoading11 : Function0<Unit> {
    override fun invoke() {
    }
}
