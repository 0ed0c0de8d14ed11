/*
 * Shows the avatar picker as a Compose screen inside a fragment, rendering the view model's avatar
 * list as observable state. Back pops the navigation stack. A pick sends a button-press analytics
 * event and then publishes the chosen results as a fragment result under the request key from the
 * navigation arguments. Whoever opened the picker must listen on that key.
 */
package com.dravelin.featureAvatar.ui.avatarPicker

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
class AvatarPickerFragment : Hilt_AvatarPickerFragment() {

    private val viewModel: AvatarPickerViewModel by viewModels()
    private val navArgs: AvatarPickerFragmentArgs by navArgs()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle rather than the fragment
            // itself, so a recreated view starts fresh.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // collectAsState without an initial value needs a StateFlow and starts from
                    // its current value.
                    val avatars = viewModel.avatarPackFlow.collectAsState()
                    // onPick does not navigate; it only reports. A null flowId becomes a null
                    // string in the event. Results are stored as a typed array under the same
                    // literal as RESULT_KEY, so receivers read them with that constant.
                    AvatarPickerCompose(
                        listItemsState = avatars,
                        onBack = { findNavController().popBackStack() },
                        onPick = { results ->
                            viewModel.videoTemplateAnalytics.analytics.sendDeltaEvent(
                                ButtonPressedEvent(
                                    buttonIdentifier = "create_video",
                                    buttonLocation = "bottom",
                                    destination = "dnd_ai_avatar_video_progress",
                                    flowId = viewModel.videoTemplateAnalytics.avatarAnalytics.flowId?.toString(),
                                    flowName = "ai_avatars",
                                    screenName = "dnd_ai_avatar_avatar_select"
                                )
                            )
                            setFragmentResult(
                                navArgs.requestKey,
                                bundleOf("avatar_picker_results" to results.toTypedArray())
                            )
                        }
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Must stay equal to the bundle key written in onPick.
         */
        const val RESULT_KEY = "avatar_picker_results"
    }
}
