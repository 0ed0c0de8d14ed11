/*
 * Function object that rejects by delegating to the use case's reject().
 */
package com.dravelin.featurePresetsAiCommon.usecase

private class ActionBarRejectReference(
    private val receiver: AiFilterToolbarUseCase
) : () -> Unit {

    override fun invoke() {
        receiver.reject()
    }

}
