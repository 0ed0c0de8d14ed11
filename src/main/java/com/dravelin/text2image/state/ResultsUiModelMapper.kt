/*
 * Turns a result DTO into its UI model: loading entries keep their uuid, variations button and
 * aspect, while ready entries also get selection and upscale flags.
 */
package com.dravelin.text2image.state

import com.dravelin.text2image.results.ResultDto
import com.dravelin.text2image.results.ResultUiModel
import javax.inject.Inject

class ResultsUiModelMapper @Inject constructor() {

    fun toUiModel(dto: ResultDto, selectedResultId: String?): ResultUiModel {
        return when (dto) {
            is ResultDto.Loading ->
                ResultUiModel.Loading(dto.uuid, dto.variationsButton, dto.aspect)

            is ResultDto.Success -> {
                // Only an upscale in the Result state counts; any other upscale state, or null,
                // makes isUpscaled false below.
                val upscaledState =
                    dto.upscaled as? ResultDto.Success.Upscaled.Result
                // A null selectedResultId matches no uuid, so nothing is selected.
                val isSelected = (dto.uuid == selectedResultId)
                val isUpscaled = upscaledState?.isEnabled ?: false
                ResultUiModel.Ready(
                    uuid = dto.uuid,
                    bitmap = dto.displayBitmap,
                    isSelected = isSelected,
                    isUpscaled = isUpscaled
                )
            }
        }
    }
}
