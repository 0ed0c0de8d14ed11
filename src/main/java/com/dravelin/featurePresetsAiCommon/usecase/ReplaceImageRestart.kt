/*
 * Click handler that posts an event to restart the editor through the image picker, with a deep
 * link built from the current feature type and selected preset.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.navigation.AiFilterDeepLinkBuilder
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchEvent

internal class ReplaceImageRestart(
    private val useCase: AiFilterToolbarUseCase,
) : () -> Unit {
    override fun invoke() {
        // If no preset is selected, a null preset id is passed to the deep link builder.
        useCase.launchBus.post(
            ToolbarLaunchEvent.LaunchImagePickerRestartEditor(
                deepLink = AiFilterDeepLinkBuilder.build(useCase.presetsGridGenerator.featureType,
                    useCase.presetsGridGenerator.selectedPreset()?.presetId)
            )
        )
    }
}
