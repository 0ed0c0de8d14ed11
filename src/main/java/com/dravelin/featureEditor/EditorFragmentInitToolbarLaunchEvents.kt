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
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // receiveAsFlow consumes each event once, so an event reaches only one collector and is
        // not replayed after the view restarts.
        toolbarLaunchBus.channel.receiveAsFlow().collectLatest { launcher ->
            when (launcher) {
                ToolbarLaunchEvent.LaunchImagePickerForNewLayer -> {
                    viewModel.layerOptionUseCase.reset()
                    // Runs in viewModelScope so it outlives this collection; it runs alongside the
                    // navigation below rather than before it.
                    viewModel.viewModelScope.launch {
                        viewModel.runOnAddLayerPressed()
                    }
                    navigateWithArgs(EditorFragment.addImageRequestKey, null)
                }
                ToolbarLaunchEvent.LaunchColorize -> {
                    // Navigation waits for the exported layer's interchange id, which is passed to
                    // colorize with its result key.
                    viewModel.exportActiveLayerThen { interchangeId ->
                        findNavController().navigateIfOnDestination(R.id.editor,
                            EditorFragmentDirections.editorToColorize(interchangeId, EditorFragment.colorizeRequestKey)
                        )
                    }
                }
                ToolbarLaunchEvent.LaunchSuperRes -> {
                    viewModel.exportActiveLayerThen { interchangeId ->
                        findNavController().navigateIfOnDestination(R.id.editor,
                            EditorFragmentDirections.editorToSuperres(interchangeId, EditorFragment.superresRequestKey)
                        )
                    }
                }
                // No layer is exported here; the screen gets a null id and shows only its intro.
                ToolbarLaunchEvent.LaunchAiFilterIntroOnly -> {
                    findNavController().navigateIfOnDestination(R.id.editor,
                        EditorFragmentDirections.editorToAiFilters(
                            null,
                            EditorFragment.aiFilterTermsRequestKey,
                            "main_toolbar",
                            type = "scenes",
                            introOnly = true,
                        )
                    )
                }
                ToolbarLaunchEvent.LaunchFaceSwitchIntroOnly -> {
                    findNavController().navigateIfOnDestination(R.id.editor,
                        EditorFragmentDirections.editorToFaceSwitch(
                            termsRequestKey = EditorFragment.faceSwitchTermsRequestKey,
                        )
                    )
                }
                is ToolbarLaunchEvent.LaunchOpenSubscription -> {
                    DeepLinkHandler.navigateToSubscription(
                        findNavController(),
                        reason = launcher.analyticsReason,
                        biReason = launcher.teaserAnalyticsReason,
                        interchangeId = launcher.teaserInterchangeId
                    )
                }
                is ToolbarLaunchEvent.LaunchImagePickerRestartEditor -> {
                    // Stored before navigating so the URI is already set when the restart request
                    // is handled.
                    viewModel.restartWithImageUseCase.imageUri =
                        launcher.deeplinkAfterRestart
                    navigateWithArgs(EditorFragment.restartWithImageRequestKey, null)
                }
            }
        }
    }
}
