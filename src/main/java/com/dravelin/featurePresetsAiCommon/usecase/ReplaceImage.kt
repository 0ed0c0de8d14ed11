/*
 * Asks the toolbar to open the image picker and restart the editor, passing a deep link that keeps
 * the selected tab and preset item.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.navigation.AiFilterDeepLinkBuilder
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchEvent

internal fun AiFilterFeatureViewModel.replaceImage() {
    toolbarLaunchBus.post(
        ToolbarLaunchEvent.LaunchImagePickerRestartEditor(
            uri = AiFilterDeepLinkBuilder.buildAiFilterUri(
                tabName = gridGenerator.selectedTabName,
                itemId = gridGenerator.getSelectedPresetItem()?.id
            )
        )
    )
}
