/*
 * Hosts the colorize screen as a Compose view inside a fragment and connects it to navigation. UI
 * callbacks and results from the image picker and subscription screens are passed into
 * ColorizeViewModel, whose state flow drives rendering. One-shot actions from the view model's
 * channel become navigation calls or a fragment result for the caller. Result listeners and the
 * back callback are registered in onCreate, apart from the view, while action collection is tied
 * to the view lifecycle in onViewCreated.
 */
package com.dravelin.featureColorize

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dravelin.featureColorize.ColorizeViewModel.Action
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUtil.navigation.navigateIfOnDestination
import com.dravelin.navigation.DeepLinkHandler.navigateToSubscription
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ColorizeFragment : Hilt_ColorizeFragment() {

    private val viewModel: ColorizeViewModel by viewModels()

    companion object {
        // Each key is the companion's class name plus a suffix, so these request keys stay apart
        // from keys used by other fragments.
        val keyRequestPickImage = Companion::class.java.name + ":request_pick_image"
        val keyResult = Companion::class.java.name + ":result"
        val keyRequestSubscription = Companion::class.java.name + ":request_subscription"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A picker result can carry a URI, a back-pressed flag, or both; a URI starts loading that
        // image.
        setFragmentResultListener(keyRequestPickImage) { _, bundle ->
            bundle.getParcelable<Uri>("extra_uri")
                ?.let { viewModel.loadImg(it.toString()) }

            if (bundle.getBoolean("back_button_pressed")) {
                // Backing out of the picker closes this screen only while a load is in progress;
                // in any other state the user stays here.
                if (viewModel._state.value is ColorizeViewModel.UIState.Loading) {
                    viewModel.close(true)
                }
            }
        }

        // A false or missing subscription_result does nothing.
        setFragmentResultListener(keyRequestSubscription) { _, bundle ->
            if (bundle.getBoolean("subscription_result")) {
                // When the rate limit is showing, a fresh subscription retries the blocked load;
                // otherwise the right top bar action is run again, unless a load is already
                // running.
                if (viewModel._state.value is ColorizeViewModel.UIState.ShowRateLimit) {
                    viewModel.loadImageAfterRateLimit()
                } else if (viewModel._state.value !is ColorizeViewModel.UIState.Loading) {
                    viewModel.onRightTopBarClicked()
                }
            }
        }

        // Passing this fragment as owner removes the callback when the fragment is destroyed.
        // Every system back press goes through close(false) instead of the default pop.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.close(false)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so a
            // recreated view builds a fresh one.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    // Recomposes the page on each new state value.
                    val uiState = viewModel._state.collectAsState()
                    ColorizePageCompose(
                        uiState = uiState,
                        onCancelRateLimitDialog = { viewModel.onCancelRateLimitDialog() },
                        onLeftTopBarClicked = { viewModel.close(false) },
                        onRightTopBarClicked = {
                            viewModel.onRightTopBarClicked()
                        },
                        onProClicked = {
                            viewModel.onProClicked()
                        },
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED, so no navigation is attempted while the fragment is
            // stopped. Because the channel is consumed through receiveAsFlow, each action is
            // received once.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel._actions.receiveAsFlow().collect { action ->
                    when (action) {
                        is Action.GoToExport -> findNavController().navigateIfOnDestination(
                            R.id.colorizeFragment,
                            ColorizeFragmentDirections.colorizeToExport(action.exportScreenArgs)
                        )

                        Action.Close -> findNavController().navigateUp()

                        is Action.ReturnResult -> {
                            // ReturnResult must only be sent when requestKey is set; a null key
                            // throws here.
                            val hostKey = viewModel.requestKey!!
                            // The result is set before navigating up so the caller can read it
                            // under its own key.
                            setFragmentResult(
                                hostKey,
                                bundleOf(keyResult to action.uri)
                            )
                            findNavController().navigateUp()
                        }

                        is Action.GoPro ->  {
                            findNavController().navigateToSubscription(
                                keyRequestSubscription,
                                action.analyticsReason
                            )
                        }

                        is Action.GoToImagePicker -> {
                            // The picker answers under keyRequestPickImage, which the listener
                            // registered in onCreate handles.
                            findNavController().navigateIfOnDestination(
                                R.id.colorizeFragment,
                                ColorizeFragmentDirections.colorizeToImagePicker(
                                    keyRequest = keyRequestPickImage,
                                    source = "colorize",
                                    sourceFlowId = action.flowId,
                                    maxFaceCount = 1_000_000
                                )
                            )
                        }

                    }
                }
            }
        }
        viewModel.analytics.observeLifecycle(this)
    }
}
