/*
 * Rejects the pending AI background result through useCase.reject().
 */
package com.dravelin.featureCutout.ai

class ActionBarRejectAction(
    private val useCase: AiBackgroundReplacementToolbarUseCase,
) : () -> Unit {

    override fun invoke() {
        useCase.reject()
    }
}
