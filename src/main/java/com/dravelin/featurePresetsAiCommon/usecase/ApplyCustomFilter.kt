/*
 * Creates a custom filter from the prompt against the custom-prompt base URL, optionally keeping
 * the current intensity.
 */
package com.dravelin.featurePresetsAiCommon.usecase

suspend fun AiFilterToolbarUseCase.applyCustomFilter(
    prompt: String,
    keepIntensity: Boolean
) {
    createCustomFilter(
        baseUrl = customPromptUseCase.baseUrl,
        prompt = prompt,
        useCurrentIntensity = keepIntensity
    )
}
