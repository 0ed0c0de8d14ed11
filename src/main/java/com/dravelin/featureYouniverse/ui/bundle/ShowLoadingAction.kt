package com.dravelin.featureYouniverse.ui.bundle

// Empty callback used by the loading indicator.
internal object ShowLoadingAction : () -> Unit {
    /**
     * Does nothing; one shared instance serves wherever a non-null no-op callback is needed.
     */
    override fun invoke() {
    }
}
