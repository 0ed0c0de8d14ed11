/*
 * Hosts the text-to-image Compose screen inside a fragment. It first measures the usable window
 * height, then builds a ComposeView whose content collects the view model's state flows and
 * forwards every UI callback to the view model or its use cases. Once the view exists, it starts
 * an analytics flow, applies the initial tab, and handles one-shot navigation events from the view
 * model's channel while the view is started. Back presses are intercepted. Results from the
 * picker, subscription and consent screens come back through fragment result listeners keyed by
 * the companion's request keys.
 */
package com.dravelin.text2image

import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dravelin.analytics.delta_events.FeatureFlowStartedEvent
import com.dravelin.featureReportContent.ui.data.ReportContentModel
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUiComponents.showToast
import com.dravelin.navigation.DeepLinkHandler
import com.dravelin.text2image.analytics.ActionBarButton
import com.dravelin.text2image.data.Tab
import com.dravelin.text2image.state.TextToImageError
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Hilt injects this fragment through the generated base class, so that base class must stay the
 * superclass for injection to work.
 */
@AndroidEntryPoint
class TextToImageFragment : Hilt_TextToImageFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so its state and channel outlive view
     * re-creation and configuration changes.
     */
    private val viewModel: TextToImageViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Below API R the height comes from the deprecated display size. From R on it is the
        // window bounds minus the top and bottom system-bar insets, for example 2400 - 96 - 48 =
        // 2256.
        val windowHeight = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val windowManager =
                requireActivity().windowManager
            val size = Point()
            windowManager.defaultDisplay.getSize(size)
            size.y
        } else {
            val windowManager =
                requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowMetrics.bounds.height() - insets.top - insets.bottom
        }

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not on
            // window detach, so a view kept on the back stack keeps its composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Each collectAsState triggers recomposition when its flow emits. dialogEvents
                    // is assigned directly by several callbacks below and by the back handler.
                    val promptState = viewModel.state.promptState.collectAsState()
                    val resultsState = viewModel.state.resultsState.collectAsState()
                    val actionBarState = viewModel.state.actionBarState.collectAsState()
                    val dialogEvents = viewModel.dialogEvents.collectAsState()
                    val errorState = viewModel.state.errorState.collectAsState()
                    val loadingState = viewModel.state.loadingState.collectAsState()

                    // Arguments are positional, so their order must match TextToImageView's
                    // parameters. Swapping two no-argument lambdas still compiles but wires
                    // buttons to the wrong actions. The second argument is true only when no
                    // initial tab was requested.
                    TextToImageView(
                        windowHeight,
                        viewModel.initialTabLazy.value == Tab.NONE,
                        promptState,
                        resultsState,
                        actionBarState,
                        dialogEvents,
                        { viewModel.navigateToHome() },
                        {
                            viewModel.analytics.logItemInteraction(ActionBarButton.OPTIONS)
                            // Writes to viewModel.state fields in this file are always followed by
                            // publishState. Keep the pair together when adding edits, or
                            // collectors of the state flows may not see the change.
                            viewModel.state.isEditing = true; viewModel.state.publishState()
                        },
                        {
                            viewModel.state.isEditing = false; viewModel.state.publishState()
                        },
                        {
                            viewModel.onSave()
                        },
                        {
                            viewModel.onEdit()
                        },

                        {
                            // The report dialog opens by replacing the current dialog event, and
                            // the callback that sets None below dismisses it.
                            viewModel.dialogEvents.value =
                                TextToImageDialogEvent.ReportContentDialog(
                                    ReportContentModel.ReportContentDialog.instance
                                )
                        },
                        { viewModel.onGenerate() },
                        { newText ->
                            viewModel.onPromptChanged(newText)
                        },
                        { tab -> viewModel.selectedTabUseCase.selectTab(tab) },
                        { viewModel.onAddFaceRequested() },
                        { item ->
                            viewModel.onFaceSelected(
                                item
                            )
                        },
                        { item ->
                            viewModel.onAspectSelected(
                                item
                            )
                        },
                        { item ->
                            viewModel.onResultSelected(
                                item
                            )
                        },
                        { viewModel.selectedTabUseCase.selectTab(Tab.NONE) },
                        {
                            // Opens the subscription flow. A successful result later comes back
                            // through one of the subscription listeners registered in
                            // onViewCreated.
                            viewModel.onOpenSubscribe()
                        },
                        {
                            viewModel.onDismissRateLimit()
                        },
                        { viewModel.navigateToHome() },
                        {
                            viewModel.dialogEvents.value = TextToImageDialogEvent.None
                        },
                        {
                            viewModel.onOffensiveContent()
                        },
                        {
                            viewModel.onLowQuality()
                        },
                        {
                            viewModel.onOtherFeedback()
                        },
                        {
                            viewModel.onCloseReportContent()
                        },
                        { item -> viewModel.state.selectedCategoryId = item.id; viewModel.state.publishState() },
                        { item -> viewModel.onStyleSelected(item) },
                        errorState,
                        { viewModel.state.errorState.value = TextToImageError.None },
                        loadingState,
                        { viewModel.onUpscaleClick() },
                        {
                            // Cancels an upscale started by the callback just above; the loading
                            // state shown on screen comes from loadingState.
                            viewModel.onUpscaleCancelClick()
                        },
                        { viewModel.onGetVariations() },
                        { item ->
                            viewModel.onTryAgain(item)
                        })
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The origin's analyticsName is sent as the last field of the flow-start event.
        val origin = viewModel.navigationSourceLazy.value
        val ttiAnalytics = viewModel.analytics
        // The new flow id is stored on ttiAnalytics before the start event is sent, so the event
        // and later logging share one id.
        val flowId = ttiAnalytics.createFlow()
        ttiAnalytics.flowId = flowId
        ttiAnalytics.analytics.sendDeltaEvent(
            FeatureFlowStartedEvent(null, TTI_2_ANALYTICS_INFO_KEY, flowId.toString(), origin.analyticsName)
        )
        // This runs on every view creation, so returning from the back stack re-applies the
        // initial tab.
        viewModel.selectedTabUseCase.selectTab(viewModel.initialTabLazy.value)

        // launchWhenStarted suspends collection below STARTED, so navigation is never attempted
        // while the fragment is stopped. receiveAsFlow hands each event to one collector once, and
        // events left in the channel are picked up by the next view's collector.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Branches are tested top to bottom. A ProStyle event reaching the plain ToSubscribe
            // branch would lose its style, so that order must hold.
            viewModel.channel.receiveAsFlow().collect { event ->
                when (event) {
                    is TextToImageEvent.ToImagePicker -> findNavController().navigate(
                        TextToImageFragmentDirections.TtiToImagePicker(
                            keyRequest = pickImageRequestKey,
                            source = TTI_2_ANALYTICS_INFO_KEY,
                            sourceFlowId = event.flowId,
                            skipSubscriptionScreen = false,
                            minFaceCount = 1,
                            maxFaceCount = 1000000,
                        )
                    )
                    is TextToImageEvent.ToSubscribe.ProStyle -> navigateToSubscription(
                        feature = event.feature,
                        source = event.source,
                        style = event.style,
                    )
                    is TextToImageEvent.ToSubscribe -> navigateToSubscription(feature = event.feature, source = event.source)
                    is TextToImageEvent.ToEditor -> with(DeepLinkHandler) { findNavController().navigateToEditor(event.uri,
                        TTI_2_EDITOR_TEMPLATE_KEY) }
                    // Leaving the screen pops this fragment off the back stack rather than
                    // navigating forward to a home destination.
                    TextToImageEvent.ToHome -> {
                        findNavController().popBackStack()
                    }
                    is TextToImageEvent.ToBipaConsent -> {
                        // The consent screen answers under consentRequestKey, handled by the last
                        // result listener below.
                        findNavController().navigate(
                            TextToImageFragmentDirections.TtiToConsent(
                                keyRequest = consentRequestKey,
                                keySource = TTI_2_ANALYTICS_INFO_KEY,
                                keySourceFlowId = event.flowId,
                            )
                        )
                    }
                    // The toast is skipped if the fragment is no longer attached to a context.
                    TextToImageEvent.SavedToGallery -> context?.showToast()
                }
            }
        }

        // Tied to viewLifecycleOwner, so the callback is removed with the view. While registered
        // it always consumes back, and the default back handling never runs. Leaving goes through
        // navigateToHome.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            // Close open tabs first, then ask before leaving with unsaved results.
            val backState = viewModel.backUseCase.state
            // For example, with a tab open and results present, the first back press gives
            // CloseTabs and the second gives Confirm. With no tab and no results, it gives Close.
            val backAction = if (backState.selectedTab != Tab.NONE) {
                BackAction.CloseTabs.INSTANCE
            } else if (backState.results.isNotEmpty()) {
                BackAction.Confirm.INSTANCE
            } else {
                BackAction.Close.INSTANCE
            }
            // Each branch maps to one singleton action, so the comparisons are against the
            // INSTANCE objects.
            when (backAction) {
                BackAction.Close.INSTANCE -> {
                    viewModel.navigateToHome()
                }
                BackAction.CloseTabs.INSTANCE -> {
                    viewModel.selectedTabUseCase.selectTab(Tab.NONE)
                }
                BackAction.Confirm.INSTANCE -> {
                    // Shows the confirmation dialog instead of leaving. Leaving happens only if
                    // the dialog later calls navigateToHome.
                    viewModel.dialogEvents.value = TextToImageDialogEvent.AreYouSure
                }
            }
        }

        // The picked image is forwarded only when the bundle holds a non-null extra_uri. Any other
        // result, such as a cancel without that key, is ignored.
        setFragmentResultListener(pickImageRequestKey) { _, bundle ->
            if (bundle.containsKey("extra_uri")) {
                val uri: Uri? = bundle.getParcelable("extra_uri")
                if (uri != null) viewModel.onImageWithFacesReceived(uri)
            }
        }

        // Generation is retried only when the subscription screen reports success. A false or
        // missing flag leaves the screen as it was.
        setFragmentResultListener(rateLimitRequestKey) { _, bundle ->
            if (bundle.getBoolean("subscription_result")) viewModel.onGenerate()
        }

        // Same pattern as the rate-limit listener, but it restarts the upscale instead of
        // generation.
        setFragmentResultListener(upscaleRequestKey) { _, bundle ->
            if (bundle.getBoolean("subscription_result")) viewModel.onUpscaleClick()
        }

        setFragmentResultListener(proStyleRequestKey) { _, bundle ->
            if (bundle.getBoolean("subscription_result")) {
                // Toggle the pro style the user just subscribed for.
                val styleUseCase = viewModel.styleUseCase
                val styleState = styleUseCase.state
                // For example, selected "a" with styleId "b" selects "b", while selected "b" with
                // styleId "b" clears the selection to null.
                styleState.selectedStyleId =
                    if (styleUseCase.styleId != styleState.selectedStyleId) styleUseCase.styleId else null
                styleUseCase.state.publishState()
            }
        }

        setFragmentResultListener(consentRequestKey) { _, bundle ->
            if (bundle.getBoolean("key_was_consent_given")) {
                // Requesting a face again after consent restarts the same request that led to the
                // consent screen.
                viewModel.onAddFaceRequested()
            }
        }
    }

    /**
     * The style is appended in lower case. For example, source "tti_2" with style "Anime" becomes
     * "tti_2.anime", and a null style leaves the source unchanged.
     */
    private fun navigateToSubscription(feature: String, source: String, style: String? = null ) {
        val finalSource = if (style != null) "$source.${style.lowercase()}" else source
        with(DeepLinkHandler) { findNavController().navigateToSubscription(keyRequest = feature,
            analyticsReason = finalSource) }
    }

    companion object {
        /**
         * Sent as the flow name in analytics and passed as the source to the picker and consent
         * screens.
         */
        const val TTI_2_ANALYTICS_INFO_KEY: String = "tti_2"
        const val TTI_2_EDITOR_TEMPLATE_KEY: String = "text_to_image"
        /**
         * Prefixing with the companion's class name, which ends in $Companion, keeps these keys
         * distinct from other fragments' result keys in the same FragmentManager. Each key must
         * match what the target screen sends back.
         */
        val pickImageRequestKey = "${Companion::class.java.name}:request_pick_image"
        val rateLimitRequestKey =
            "${Companion::class.java.name}:request_subscribe_rate_limit"
        val upscaleRequestKey =
            "${Companion::class.java.name}:request_subscribe_upscale"
        val proStyleRequestKey =
            "${Companion::class.java.name}:request_subscribe_pro_style"
        val consentRequestKey = "${Companion::class.java.name}:request_consent"
    }

}
