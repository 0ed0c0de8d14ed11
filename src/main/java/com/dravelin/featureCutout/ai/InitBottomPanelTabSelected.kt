/*
 * Passes each bottom panel tab selection, including null, straight to useCase.onTabSelected.
 */
package com.dravelin.featureCutout.ai

class InitBottomPanelTabSelected(
    private val useCase: AiBackgroundReplacementToolbarUseCase,
) : (Any?) -> Unit {

    override fun invoke(tab: Any?) {
        useCase.onTabSelected(tab)
    }
}
