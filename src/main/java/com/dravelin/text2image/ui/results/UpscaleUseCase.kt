/*
 * Handles the upscale action for the result picked by selectedResultId in the shared
 * TextToImageState. If that result is a success that already holds an upscaled bitmap, it only
 * flips which version is shown and republishes the state. Otherwise it starts a network enhance
 * request on the IO dispatcher and raises loadingState while the request runs.
 */
package com.dravelin.text2image.ui.results

import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.text2image.TextToImageState
import com.dravelin.text2image.network.enhance.TextToImageEnhanceNetworkUseCase
import com.dravelin.text2image.results.ResultDto
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UpscaleUseCase @Inject constructor(
    val state: TextToImageState,
    private val networkEnhanceUseCase: TextToImageEnhanceNetworkUseCase,
    private val dispatchers: InjectedDispatchers,
) {

    var upscaleJob: Job? = null

    fun onUpscaleClick() {
        // Cancelling first means a new click replaces any request still tracked by upscaleJob, and
        // loading is cleared so a cancelled request does not leave it set.
        upscaleJob?.cancel()
        state.loadingState.value = false

        val resultDto = state.results[state.selectedResultId]
        if (resultDto is ResultDto.Success) {
            when (resultDto.upscaled) {
                is ResultDto.Success.Upscaled.Result -> {
                    // Already upscaled: toggle which version is shown in the UI
                    val switchUi = resultDto.upscaled.isEnabled.not()
                    state.results[resultDto.uuid] =
                        resultDto.copy(upscaled =
                            ResultDto.Success.Upscaled.Result(resultDto.upscaled.bitmap, switchUi))
                    state.publishState()
                }
                else -> {
                    // Request the upscaled image
                    upscaleJob = CoroutineScope(dispatchers.getIoDispatcher()).launch {
                        state.loadingState.value = true
                        networkEnhanceUseCase.requestResult()
                        state.loadingState.value = false
                    }
                }
            }

        }
    }
}
