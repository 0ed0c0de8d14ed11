/*
 * Stateless single-instance callback taking no arguments and doing nothing.
 */
package com.dravelin.featureAvatar.ui.bundle

object PreviewDndBundleNoOp13 : () -> Unit {
    override fun invoke() {}
}
