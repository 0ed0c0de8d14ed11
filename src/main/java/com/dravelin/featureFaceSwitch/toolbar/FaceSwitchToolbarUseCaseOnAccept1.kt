package com.dravelin.featureFaceSwitch.toolbar

// Default completion callback of the accept flow; does nothing.
internal object FaceSwitchToolbarUseCaseOnAccept1 : () -> Unit {

    /**
     * As an object, it can be passed directly as the onDone argument.
     */
    override fun invoke() {
    }
}
