/*
 * Singleton function value whose invoke returns immediately and touches no state.
 */
package com.dravelin.featureFaceSwitch.toolbar

// No-op callback.
internal object FaceSwitchToolbarUseCaseFetchReplacedFace2 : () -> Unit {

    override fun invoke() {
    }
}
