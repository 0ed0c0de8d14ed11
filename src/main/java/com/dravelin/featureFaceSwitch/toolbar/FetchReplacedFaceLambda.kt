/*
 * Callback object whose invoke performs no action and returns at once.
 */
package com.dravelin.featureFaceSwitch.toolbar

internal object FetchReplacedFaceLambda : () -> Unit {

    override operator fun invoke() {
    }
}
