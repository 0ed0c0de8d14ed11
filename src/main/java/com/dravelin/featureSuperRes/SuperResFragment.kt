/*
 * Hosts the SuperRes screen as a Compose view inside a fragment, passing UI callbacks and fragment
 * results to SuperResViewModel and turning its actions into navigation. onCreate registers
 * listeners for the image-picker and subscription results plus a back-press callback. onCreateView
 * draws the page from the view model's events state. onViewCreated collects the view model's
 * action channel while the view is at least STARTED. The request keys in the companion object link
 * each outgoing navigation to the listener that receives its result.
 */
package com.dravelin.featureSuperRes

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
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUtil.navigation.navigateIfOnDestination
import com.dravelin.navigation.DeepLinkHandler.navigateToSubscription
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SuperResFragment : Hilt_SuperResFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Handles what the image picker returns: a URI under "extra_uri" is passed to the view
        // model as a string, and the back flag is read separately, so one bundle can carry either
        // or both.
        setFragmentResultListener(requestPickImageKey) { _, bundle ->

            val imageUri: Uri? = bundle.getParcelable("extra_uri")
            imageUri?.let { viewModel.loadImage(it.toString()) }
            val backButtonPressed = bundle.getBoolean("back_button_pressed")
            // A back press inside the picker closes this screen only when no work is in progress,
            // and then with featureEnded set.
            if (backButtonPressed && viewModel.isIdle()) {
                viewModel.close(featureEnded = true)
            }
        }

        setFragmentResultListener(subscriptionRequestKey) { _, bundle ->
            val gotSubscription = bundle.getBoolean("subscription_result")
            // After a subscription result, an event that is still ShowRateLimit means the
            // rate-limit dialog was up, so its before bitmap is loaded again. Otherwise, if work
            // is in progress, onAccept carries it on.
            val subscribedToWatermark = viewModel.events.value is SuperResViewModel.Event.ShowRateLimit
            if (gotSubscription && subscribedToWatermark) {
                val beforeBitmap = (viewModel.events.value as? SuperResViewModel.Event.ShowRateLimit)?.before

                beforeBitmap?.let { before ->
                    viewModel.viewModelScope.launch(viewModel.dispatchers.ioDispatcher) {
                        viewModel.loadImageAfterShowRateLimit(before)
                    }
                }
            } else if (gotSubscription && !viewModel.isIdle()) {
                viewModel.viewModelScope.launch {
                    viewModel.onAccept()
                }
            }
        }

        // Keep the id of the destination this fragment is shown in.
        findNavController().currentBackStackEntry?.destination?.let { viewModel.clickedId = it.id }
        // Passing this fragment as owner ties the callback to its lifecycle. Unlike a back press
        // inside the picker, this closes with featureEnded false and does not check isIdle.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.close(featureEnded = false)
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The fragment can outlive its view, so the composition is disposed when the view's
            // lifecycle is destroyed rather than when the fragment is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // onCancel dismisses before closing. The rate-limit cancel only dismisses,
                    // marking the message as dismissed. onProClicked logs the analytics event
                    // right away, without waiting for the launched coroutine.
                    SuperResPageCompose(
                        event = viewModel.events.collectAsState(),
                        onCancel = {
                            viewModel.dismiss()
                            viewModel.close(featureEnded = false)
                        },
                        onCancelRateLimitDialog = {
                            viewModel.dismiss(messageDismissed = true)
                        },
                        onAccept = {
                            viewModel.viewModelScope.launch {
                                viewModel.onAccept()
                            }
                        },
                        onProClicked = {
                            viewModel.viewModelScope.launch {
                                viewModel.onProClicked()
                            }
                            viewModel.analytics.logMessageViewDismissed("subscription", "accepted")
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.apply {
            lifecycleScope.launch {
                // Collection stops when the view drops below STARTED and restarts when it returns.
                // Because receiveAsFlow reads a channel, each action is handled once. Actions sent
                // while stopped wait in the channel, within its capacity.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.actions.receiveAsFlow().collect { action ->
                        when (action) {
                            is SuperResViewModel.Action.GoToImagePicker -> {
                                // The picker sends its result back under requestPickImageKey,
                                // which the first listener in onCreate handles.
                                val accept = SuperResFragmentDirections.superResToImagePicker(
                                    requestPickImageKey,
                                    sourceFlowId = action.flowId,
                                    skipSubscriptionScreen = false,
                                    minFaceCount = 0,
                                    maxFaceCount = 1000000
                                )
                                findNavController().navigateIfOnDestination(
                                    R.id.superResFragment,
                                    accept
                                )
                            }

                            is SuperResViewModel.Action.GoToEditor -> {
                                val editorAction = SuperResFragmentDirections.superResToEditor(
                                    keyUri = action.uri
                                )
                                findNavController().navigateIfOnDestination(
                                    R.id.superResFragment,
                                    editorAction
                                )
                            }

                            SuperResViewModel.Action.Close -> {
                                findNavController().popBackStack()
                            }

                            is SuperResViewModel.Action.ReturnResult -> {
                                // Needs viewModel.requestKey to be set. The URI goes under
                                // resultKey to whichever screen registered that key, and then this
                                // screen is popped.
                                setFragmentResult(
                                    viewModel.requestKey!!,
                                    bundleOf(resultKey to action.uri)
                                )
                                findNavController().popBackStack()
                            }

                            // Passing false pops every entry above homeFragment and keeps home
                            // itself on the stack.
                            SuperResViewModel.Action.GoHome -> {
                                // Navigate home
                                findNavController().popBackStack(R.id.homeFragment, false)
                            }
                            is SuperResViewModel.Action.GoPro -> {
                                // The subscription screen replies under subscriptionRequestKey,
                                // which the second listener in onCreate handles.
                                findNavController().navigateToSubscription(
                                    subscriptionRequestKey,
                                    action.subscriptionReason
                                )
                            }
                        }
                    }
                }
            }
        }

        viewModel.analytics.observeLifecycle(this)
    }

    /**
     * viewModels() scopes the view model to this fragment and creates it lazily on first use,
     * which happens in onCreate, before any view exists.
     */
    val viewModel: SuperResViewModel by viewModels()

    companion object {
        // Each key is prefixed with the companion's class name, so it stays distinct from result
        // keys used by other screens.
        val requestPickImageKey =
            "${Companion::class.java.name}:request_pick_image"
        val resultKey = "${Companion::class.java.name}:result"
        val subscriptionRequestKey =
            "${Companion::class.java.name}:request_subscription"
    }
}
