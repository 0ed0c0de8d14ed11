/*
 * Hosts a Compose avatar picker inside a fragment. The screen draws the pack from the view model's
 * state flow and navigates up on back. On choose, it logs a button-press analytics event, then
 * returns the chosen value to the caller as a fragment result. That result goes under the request
 * key from the navigation arguments, in the bundle entry "avatar_picker_results", so the caller
 * must listen on that key and read that entry.
 */
package com.dravelin.featureYouniverse.ui.avatarPicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.libStyle.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class YouniverseAvatarPickerFragment : Hilt_YouniverseAvatarPickerFragment() {
    /**
     * Scoped to this fragment and created on first use, which happens during composition; its init
     * logs that the video flow started.
     */
    private val viewModel: YouniversePickerViewModel by viewModels()
    /**
     * Parsed lazily through fromBundle, so a missing or null "request_key" or "avatarPack" throws
     * only when this is first read, which here is inside the choose callback.
     */
    private val navArgs: YouniverseAvatarPickerFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle is destroyed rather than on
            // detach, so the UI is torn down with the fragment's view, for example when it goes
            // onto the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // The choose callback's argument is what gets stored in the result bundle; the
                    // logged flow id is null when the flow session has no id yet.
                    AvatarPickerCompose(
                        viewModel.avatarPackFlow.collectAsState(),
                        onBackButtonPressed = { findNavController().navigateUp() },
                        onChooseButtonPressed = {
                            val videoTemplateAnalytics = viewModel.analytics
                            val flowId = videoTemplateAnalytics.flowSession.flowId?.toString()
                            videoTemplateAnalytics.analytics.logEvent(
                                ButtonPressedEvent(
                                    "create_video",
                                    "bottom",
                                    "dnd_ai_avatar_video_progress",
                                    flowId,
                                    "ai_avatars",
                                    null,
                                    "dnd_ai_avatar_avatar_select"
                                )
                            )
                            setFragmentResult(
                                navArgs.requestKey,
                                bundleOf("avatar_picker_results" to it)
                            )
                        }
                    )
                }
            }
        }
    }
}
