package com.dravelin.featureCutout.ai

// Callback that intentionally ignores the given value
internal object IgnoreNumber : (Int) -> Unit {
    /**
     * Deliberately empty; fits wherever an (Int) -> Unit callback is required.
     */
    override fun invoke(value: Int) {
    }
}
