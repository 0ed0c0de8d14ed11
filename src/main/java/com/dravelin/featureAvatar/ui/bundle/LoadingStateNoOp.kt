/*
 * Function object for a zero-argument callback whose invoke does nothing.
 */
package com.dravelin.featureAvatar.ui.bundle

object LoadingStateNoOp : () -> Unit {
    override fun invoke() {}
}
