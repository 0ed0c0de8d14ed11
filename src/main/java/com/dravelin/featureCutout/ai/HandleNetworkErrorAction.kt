/*
 * Turns a failed AI network response into a dialog sent on the use case's dialog channel. A
 * cancelled request shows nothing. Invalid input rejects the edit from the dialog callback.
 * No-connection and all other errors reject only when retry is true.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.photoleap.featureToolbar.action.RegularDialog

class HandleNetworkErrorAction(
    private val error: NetworkResponse.Error,
    private val useCase: AiBackgroundReplacementToolbarUseCase,
    private val retry: Boolean,
) {
    /**
     * This is a suspend function because dialogChannel.send is called directly, so callers must
     * run it inside a coroutine.
     */
    suspend operator fun invoke() {
        when (error.error) {
            // Cancellation sends no dialog, so nothing is shown.
            AiNetworkError.Cancelled -> Unit
            AiNetworkError.NoConnection -> useCase.dialogChannel.send(
                RegularDialog(
                    2131886623,
                    2131886607,
                    2131887121,
                    {
                        // When retry is false this callback does nothing.
                        if (retry) {
                            useCase.reject()
                        }
                    }
                )
            )
            is AiNetworkError.NotValidInput -> useCase.dialogChannel.send(
                RegularDialog(
                    2131886783,
                    2131886152,
                    2131887121,
                    {
                        // Rejects whatever the retry flag is.
                        useCase.reject()
                    }
                )
            )
            else -> useCase.dialogChannel.send(
                RegularDialog(
                    2131886622,
                    2131886609,
                    2131887121,
                    {
                        // Same retry-gated reject as the no-connection case.
                        if (retry) {
                            useCase.reject()
                        }
                    }
                )
            )
        }
    }
}
