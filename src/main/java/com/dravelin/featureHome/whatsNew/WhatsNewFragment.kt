/*
 * Shows a Compose carousel screen and turns view model events into navigation. When it is created,
 * it navigates up at once if the view model has no carousel items. Otherwise onCreateView starts
 * collecting the view model's event channel and returns a ComposeView that renders
 * WhatsNewCompose. Button clicks go to the view model, which sends FeatureEvent values back
 * through the channel. Each handled event opens a deep link, the AI presets intro or the editor
 * action, all tagged with the WhatsNew origin.
 */
package com.dravelin.featureHome.whatsNew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dravelin.featureHome.HomeEvent
import com.dravelin.featurePresetsAiCommon.intro.PresetsIntroFragment
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUtil.navigation.navigateIfOnDestination
import com.dravelin.navigation.DeepLinkHandler
import com.dravelin.navigation.NavigationOrigin
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow
import timber.log.Timber

@AndroidEntryPoint
class WhatsNewFragment : Hilt_WhatsNewFragment() {

    /**
     * Obtained through the viewModels delegate and scoped to this fragment, so the carousel items
     * and the event channel outlive view recreation.
     */
    private val viewModel: WhatsNewViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no items there is nothing to show, so the fragment asks its nav controller to go
        // back right away.
        if (viewModel.carouselItems.isEmpty()) {
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Uses the view's lifecycle scope, so collection ends when the view is destroyed and
        // starts again with each new view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // receiveAsFlow gives each channel element to a single collector, so an event consumed
            // here is not delivered again to a later view.
            viewModel.eventChannel.receiveAsFlow().collect { event: HomeEvent.FeatureEvent ->
                when (event) {
                    is HomeEvent.FeatureEvent.AiPresetClick -> {
                        val controller = findNavController()
                        PresetsIntroFragment.navigateToAiPresets(controller, NavigationOrigin.WhatsNew)
                    }
                    is HomeEvent.FeatureEvent.BannerItemClick -> {
                        // Opens the banner's deep link string through DeepLinkHandler with the
                        // WhatsNew origin attached.
                        with(DeepLinkHandler) { findNavController().navigateToDeepLinkWithOrigin(event.deeplink,
                            NavigationOrigin.WhatsNew,) }
                    }
                    is HomeEvent.FeatureEvent.StartNewProjectDeeplink -> {

                        // This event's deep link is not a string, so it is converted with toString
                        // and then follows the same path as banner clicks.
                        with(DeepLinkHandler) { findNavController().navigateToDeepLinkWithOrigin(event.openDeeplink.toString(),
                            NavigationOrigin.WhatsNew,) }
                    }
                    is HomeEvent.FeatureEvent.StartNewProject -> {
                        // Passes whatsNewFragment as the expected current destination, together
                        // with editor directions that carry the tool from the event.
                        findNavController()
                            .navigateIfOnDestination(
                                destination = R.id.whatsNewFragment,
                                directions = WhatsNewFragmentDirections.whatsNewToEditor(
                                    openTool = event.openTool,
                                ),
                            )
                    }
                    else -> Timber.tag("WhatsNewFragment").d("Event $event not implemented in whats new fragment.")
                }
            }
        }
        return ComposeView(requireContext()).apply {
            // Disposes of the composition when the view tree's lifecycle owner is destroyed, which
            // ties it to the fragment's view rather than to the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // onClose posts an empty result under requestKey before navigating up, so a
                    // listener registered for that key receives it. A null key skips the result.
                    WhatsNewCompose(
                        onClose = {
                            viewModel.requestKey?.let { setFragmentResult(it, Bundle()) }
                            findNavController().navigateUp()
                        },
                        carouselItems = viewModel.carouselItems,
                        autoScroll = true,
                        buttonEntryClick = viewModel::onButtonClick,
                    )
                }
            }
        }
    }
}
