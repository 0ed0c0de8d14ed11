/*
 * Sets the view model's toolbar state to true, then runs the supplied suspending block, in that
 * order.
 */
package com.dravelin.featurePresetsAiCommon.ui

internal class ChangeSelectedIntensityBlockCoroutine constructor(private val viewModel: PresetsAllAiViewModel, private val block: suspend () -> Unit) {

    suspend operator fun invoke() {
        viewModel.updateToolbarState(true)
        block()
    }
}
