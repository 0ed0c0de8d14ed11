/*
 * Zero-argument function object; invoking it performs no work whatsoever.
 */
package com.dravelin.featureAvatar.ui.bundle

object PreviewDndBundleNoOp14 : () -> Unit {
    override fun invoke() {}
}
