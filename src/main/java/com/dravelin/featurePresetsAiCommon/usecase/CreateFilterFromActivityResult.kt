/*
 * Creates a custom filter from the stored custom prompt, the returned image URI and the replace
 * flag.
 */
package com.dravelin.featurePresetsAiCommon.usecase

internal suspend fun AiFilterFeatureViewModel.createFilterFromActivityResult(
    inputImageUri: String,
    replaceIsChecked: Boolean
) {
    createCustomFilter(
        customPromptUseCase.getPrompt(),
        inputImageUri,
        replaceIsChecked
    )
}
