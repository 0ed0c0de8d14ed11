/*
 * Completion callback for an accept, whose invoke does nothing.
 */
package com.dravelin.featureFaceSwitch.toolbar

internal object OnAcceptDone : () -> Unit {

    override operator fun invoke() {
    }
}
