/*
 * Turns toolbar launch events into navigation from the editor while its view is at least STARTED.
 * Events come from a channel on toolbarLaunchBus and are read as a flow. The colorize and
 * super-resolution events first save the active layer through the view model and navigate with the
 * interchange id it returns. The other events navigate right away, and the restart event also
 * stores a deep link first. With collectLatest, a handler that is still suspended is cancelled
 * when a newer event arrives.
 */
package com.dravelin.featureEditor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.dravelin.libUtil.navigation.navigateIfOnDestination
import com.dravelin.navigation.DeepLinkHandler
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal suspend fun EditorFragment.initToolbarLaunchEvents() {
    // Collection stops when the view falls below STARTED and starts again when it returns.
    // receiveAsFlow consumes from the channel, so each event goes to only one collector.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        toolbarLaunchBus.channel.receiveAsFlow().collectLatest { launcher ->
            when (launcher) {
                ToolbarLaunchEvent.LaunchImagePickerForNewLayer -> {
                    navigateWithArgs(EditorFragment.addImageRequestKey, null)
                }
                ToolbarLaunchEvent.LaunchColorize -> {
                    // The interchange id exists only after the save, so navigation runs inside the
                    // callback.
                    viewModel.saveActiveLayerToInterchangeThen { interchangeId ->
                        findNavController().navigateIfOnDestination(R.id.editor,
                            EditorFragmentDirections.EditorToColorize(interchangeId, EditorFragment.colorizeRequestKey)
                        )
                    }
                }
                ToolbarLaunchEvent.LaunchSuperRes -> {
                    viewModel.saveActiveLayerToInterchangeThen { interchangeId ->
                        findNavController().navigateIfOnDestination(R.id.editor,
                            EditorFragmentDirections.EditorToSuperres(interchangeId, EditorFragment.superresRequestKey)
                        )
                    }
                }
                ToolbarLaunchEvent.LaunchAiFilterIntroOnly -> {
                    // Passes null where the other screens get an interchange id, and sets the
                    // terms-acceptance dialog flag.
                    findNavController().navigateIfOnDestination(R.id.editor,
                        EditorFragmentDirections.EditorToAiFilters(
                            null,
                            EditorFragment.aiFilterTermsRequestKey,
                            "main_toolbar",
                            type = "scenes",
                            tAndCAcceptDialog = true,
                        )
                    )
                }
                ToolbarLaunchEvent.LaunchFaceSwitchIntroOnly -> {
                    findNavController().navigateIfOnDestination(R.id.editor,
                        EditorFragmentDirections.EditorToFaceSwitch(
                            requestKey = EditorFragment.faceSwitchTermsRequestKey,
                        )
                    )
                }
                is ToolbarLaunchEvent.LaunchOpenSubscription -> {
                    // with brings DeepLinkHandler's navigateToSubscription extension on the nav
                    // controller into scope.
                    with(DeepLinkHandler) {
                        findNavController().navigateToSubscription(
                            keyRequest = null,
                            analyticsReason = launcher.analyticsReason,
                            teaserAnalyticsReason = launcher.teaserAnalyticsReason,
                            teaserInterchangeId = launcher.teaserInterchangeId
                        )
                    }
                }
                is ToolbarLaunchEvent.LaunchImagePickerRestartEditor -> {
                    // This is set before navigating so the value is already in place when the
                    // restart flow reads it.
                    viewModel.restartWithImageUseCase.imageUri =
                        launcher.deeplinkAfterRestart
                    navigateWithArgs(EditorFragment.restartWithImageRequestKey, null)
                }
            }
        }
    }
}
