/*
 * Hosts the avatar bundle screen as a Compose view driven by YouniverseBundleViewModel. User taps
 * in BundleCompose either fire analytics events or start work in the view model's scope, and that
 * work is handed to helper functions along with the view model. Results come back as Action values
 * on the view model's channel, which onViewCreated turns into navigation, toasts or the rate
 * prompt. The subscription screen is opened with subscriptionRequestKey, and its fragment result
 * comes back to the listener registered in onCreate. The view model holds the jobs, analytics
 * objects and pack data that the callbacks share.
 */
package com.dravelin.featureYouniverse.ui.bundle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.net.toFile
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.dravelin.analytics.delta_events.GeneralViewPresentedEvent
import com.dravelin.common.utils.android.MimeType
import com.dravelin.featureReteUs.RateUs
import com.dravelin.featureYouniverse.data.AvatarMode
import com.dravelin.featureYouniverse.ui.bundle.YouniverseBundleViewModel.Action
import com.dravelin.featureYouniverse.ui.bundle.data.AvatarCarouselUiModel
import com.dravelin.featureYouniverse.ui.bundleList.AvatarPack
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUiComponents.showSavedToast
import com.dravelin.navigation.DeepLinkHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class YouniverseBundleFragment : Hilt_YouniverseBundleFragment() {

    companion object {
        /**
         * The same key is used to register the result listener in onCreate and is passed as
         * requestKey when opening the subscription screen, so a result from that screen reaches
         * this fragment.
         */
        val subscriptionRequestKey = "${Companion::class.java.name}:request_subscription"
    }

    private val viewModel: YouniverseBundleViewModel by viewModels()

    @Inject
    lateinit var rateUs: RateUs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is registered in onCreate rather than on the view, so it stays active when the view
        // is recreated. The result bundle is ignored, and any result under the key starts
        // onSubscriptionResult on the IO dispatcher.
        setFragmentResultListener(subscriptionRequestKey) { _, _ ->
            viewModel.generateJob = viewModel.viewModelScope.launch(viewModel.dispatchers.io()) {
                onSubscriptionResult(viewModel)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view's lifecycle is destroyed, not when the
            // view is detached. This keeps state while the fragment's view still exists.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Hidden is shown until combinedCarouselFlow emits its first value.
                val avatarCarouselState by viewModel.combinedCarouselFlow.collectAsState(AvatarCarouselUiModel.Hidden)
                AppTheme {
                    BundleCompose(
                        listResult = viewModel.listResultFlow.collectAsState(),
                        reportDialogState = viewModel.reportContentUseCase.reportContentState.collectAsState().value,
                        generateAgainState = viewModel.generateAgainFlow.collectAsState(),
                        carouselUiModel = avatarCarouselState,
                        onBack = {
                            viewModel.onBack(bundleCreated = false)
                        },
                        onSaveImage = {
                            viewModel.viewModelScope.launch(viewModel.dispatchers.io()) {
                                // Saving runs on the IO dispatcher. The share, edit and video
                                // callbacks below launch without a dispatcher, so they use the
                                // scope's own context.
                                onSaveImage(it, viewModel)
                            }
                        },
                        onShareImage = {
                            viewModel.videoTemplateAnalytics.trackShare(
                                viewModel.avatarPack.packType.analyticsViewName)
                            viewModel.viewModelScope.launch {
                                onShareImage(viewModel, it)
                            }
                        },
                        onEditImage = {
                            viewModel.viewModelScope.launch {
                                onEditImage(viewModel, it)
                            }
                        },
                        onSaveVideo = {
                            viewModel.viewModelScope.launch {
                                onSaveVideo(viewModel, it)
                            }
                        },
                        onShareVideo = {
                            viewModel.videoTemplateAnalytics.trackShare(
                                viewModel.avatarPack.packType.videoAnalyticsViewName)
                            val shareUseCase = viewModel.shareUseCase
                            val videoUri = shareUseCase.uriProvider.uriForFile(it.toFile())
                            if (videoUri != null) {
                                shareUseCase.share(
                                    videoUri, MimeType.VIDEO_MP4, shareUseCase.context.getString(2131887952))
                            }
                        },
                        onSaveAll = {
                            val categories = viewModel.avatarPack.categories
                            viewModel.bundleAnalytics.trackInteraction(
                                viewModel.avatarPack.packType.bundleViewName, "save_all")
                            val listResult = viewModel.listResultFlow.value
                            viewModel.savingJob = viewModel.viewModelScope.launch {
                                // listResult and categories are read before the launch, so the
                                // save uses the list as it was at tap time even if the flow emits
                                // later. The job is kept as savingJob on the view model.
                                viewModel.onSaveAll(listResult, categories)
                            }
                        },
                        onImageSelected = { image ->
                            val source = when (viewModel.avatarPack.packType) {
                                AvatarPack.PackType.Sitcom -> "sitcom_ai_avatar_bundle_export"
                                AvatarPack.PackType.Christmas -> "christmas_ai_avatar_bundle_export"
                                AvatarPack.PackType.HighSchool -> "school_ai_avatar_bundle_export"
                                else -> "ai_avatar_${image.categoryName}_${image.index}"
                            }
                            val avatarName = viewModel.avatarPack.packType.avatarName
                            val analyticsViewName = viewModel.avatarPack.packType.analyticsViewName
                            val exportAnalytics = viewModel.exportAnalytics
                            exportAnalytics.flowId = exportAnalytics.newFlowId()
                            exportAnalytics.analytics.track(
                                GeneralViewPresentedEvent(
                                    "ai_avatars",
                                    exportAnalytics.flowSession.flowId?.toString(),
                                    exportAnalytics.flowId?.toString() ?: "",
                                    avatarName,
                                    source,
                                    null,
                                    null,
                                    analyticsViewName,
                                )
                            )
                            viewModel.viewModelScope.launch {
                                onImageSelected(viewModel, image)
                            }
                        },
                        onGenerateNewBundle = {
                            val mode = AvatarMode.Dnd.value
                            if (viewModel.avatarPack.packType.canGenerateNewBundle) {
                                viewModel.generateJob = viewModel.viewModelScope.launch(viewModel.dispatchers.io()) {
                                    onGenerateNewBundleClicked(viewModel, mode)
                                }
                            }
                        },
                        onPlayVideo = {
                            val videoAnalytics = viewModel.videoTemplateAnalytics
                            val viewName = viewModel.avatarPack.packType.videoViewName
                            val source = viewModel.avatarPack.packType.videoSource
                            val reason = viewModel.avatarPack.packType.avatarName
                            videoAnalytics.analytics.track(
                                GeneralViewPresentedEvent(
                                    "ai_avatars",
                                    videoAnalytics.flowSession.flowId?.toString(),
                                    videoAnalytics.idGenerator.generate().toString(),
                                    reason,
                                    source,
                                    null,
                                    viewName,
                                )
                            )
                            if (viewModel.avatarPack.packType.videoType != AvatarPack.VideoType.None) {
                                // The video is created only for packs whose videoType is not None.
                                // The view event above and the play_video interaction below are
                                // tracked in either case.
                                viewModel.viewModelScope.launch {
                                    onCreateVideo(viewModel)
                                }
                            }
                            viewModel.bundleAnalytics.trackInteraction(
                                viewModel.avatarPack.packType.bundleViewName, "play_video")
                        },
                        onResumePressed = {
                            viewModel.itemsHolder.items.value = emptyList()
                        },
                        onReportImage = {
                            viewModel.reportContentUseCase.openReport(null, reason = "ai_avatar")
                        },
                        onDismissReportDialog = {
                            viewModel.reportContentUseCase.dismissReport()
                        },
                        onReportImageDescriptionChanged = {
                            viewModel.reportContentUseCase.onDescriptionChanged()
                        },
                        onReportImageSubmit = {
                            viewModel.reportContentUseCase.submitReport(context = requireContext())
                        },
                        onReportImageSubmitFinish = {
                            viewModel.reportContentUseCase.onSubmitFinished()
                        },
                    )
                }
            }
        }
    }

    /**
     * Wires the action stream, the back handling and the bundle analytics, then asks the view
     * model to start its view-created work.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns,
            // so actions are never handled while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // receiveAsFlow takes each action from the channel once, so a restarted collector
                // does not handle earlier actions again.
                viewModel.actionChannel.receiveAsFlow().collect {
                    Timber.tag("YouniverseResultFragment").d("received event:$it")
                    when (it) {
                        is Action.NavToImage -> {
                            // Passes the tapped image and the current pack to the image screen.
                            findNavController().navigate(
                                YouniverseBundleFragmentDirections.bundleToImage(it.image, it.avatarPack))
                        }

                        is Action.NavToEditor -> {
                            // Only the URI from the action is passed, and the other editor
                            // arguments are left null.
                            findNavController().navigate(YouniverseBundleFragmentDirections.bundleToEditor(
                                editorInput = it.uri,
                                templateId = null,
                                youniverseArgs = null,
                                templateCategory = null,
                            ))                        }

                        is Action.OpenVideo -> {
                            findNavController().navigate(
                                YouniverseBundleFragmentDirections.bundleToVideoResult(
                                    avatarPack = it.avatarPack)
                            )
                        }

                        is Action.ShowRateUs -> {
                            rateUs.show(requireActivity())
                        }

                        is Action.PopBack -> {
                            // The result is set before the pop, so the screen underneath gets
                            // BUNDLE_CREATED=true under the view model's request key. When
                            // bundleCreated is false, no result is sent.
                            if (it.bundleCreated) {
                                // The key comes from requestKeyLazy on the view model. If it holds
                                // null, the elvis operator replaces it with a literal fallback
                                // key.
                                val requestKey = viewModel.requestKeyLazy.value ?: ""
                                setFragmentResult(
                                    requestKey, bundleOf("BUNDLE_CREATED" to true))
                            }
                            findNavController().popBackStack()
                        }

                        is Action.OpenSubscription -> {
                            // This uses the same key that onCreate listens on, so the subscription
                            // screen's result restarts generation through onSubscriptionResult.
                            DeepLinkHandler.navigateToSubscription(
                                navController = findNavController(),
                                requestKey = subscriptionRequestKey,
                                analyticsReason = it.analyticsReason,
                            )
                        }

                        // This case is matched by value rather than with is, so ShowSavedInGallery
                        // is a single object.
                        Action.ShowSavedInGallery -> {
                            requireContext().showSavedToast()
                        }
                    }
                }
            }
        }

        // The callback is tied to the view lifecycle and is removed with the view. System back
        // goes through viewModel.onBack, the same path as the on-screen back button, instead of
        // popping directly.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            viewModel.onBack(bundleCreated = false)
        }
        // Both analytics objects are attached to this fragment before the view event below is
        // tracked.
        viewModel.flowAnalytics.attach(this)
        viewModel.bundleAnalytics.attach(this)
        val bundleAnalytics = viewModel.bundleAnalytics
        val viewName = viewModel.avatarPack.packType.bundleViewName
        val source = viewModel.avatarPack.packType.bundleSource
        val reason = viewModel.avatarPack.packType.avatarName
        // Each view creation starts a new bundle flow id. It is also stored on bundleAnalytics, so
        // later interaction events from this screen can use it.
        val flowId = bundleAnalytics.newFlowId()
        bundleAnalytics.flowId = flowId
        // Unlike the image and video events, this event passes null for the session flow id.
        bundleAnalytics.analytics.track(
            GeneralViewPresentedEvent("ai_avatars", null, flowId.toString(), reason, source, null, viewName)
        )
        // onViewCreated runs in the view model's scope, so it is not cancelled when this view is
        // destroyed.
        viewModel.viewModelScope.launch {
            viewModel.onViewCreated()
        }
    }
}
