/*
 * Shows a generated avatar bundle in a Compose screen and turns the view model's one-off actions
 * into navigation, fragment results, toasts and the rate-us flow. onCreateView builds a
 * ComposeView whose content reads the view model's state flows and sends each user callback back
 * to the view model. onViewCreated then collects the view model's action channel while the view is
 * at least STARTED, and reacts to each action on the fragment side. System back presses go through
 * the same onBack path as the on-screen back callback, so the view model decides when the screen
 * closes.
 */
package com.dravelin.featureAvatar.ui.bundle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dravelin.featureAvatar.R
import com.dravelin.featureAvatar.ui.bundle.data.AvatarCarouselUiModel
import com.dravelin.featureReteUs.RateUs
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUiComponents.showToast
import com.dravelin.libUtil.navigation.navigateIfOnDestination
import com.dravelin.navigation.DeepLinkHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects rateUs into this fragment, and viewModels() gives it a view model scoped to the
 * fragment.
 */
@AndroidEntryPoint
class AvatarBundleFragment : Hilt_AvatarBundleFragment() {

    /**
     * Hilt sets this field during attach, so it is ready before any action that needs it is
     * collected.
     */
    @Inject
    lateinit var rateUs: RateUs

    /**
     * Scoped to this fragment, so the view model and its channels outlive configuration changes
     * while the fragment stays on the back stack.
     */
    private val viewModel: AvatarBundleViewModel by viewModels()

    companion object {
        // The companion class name plus a suffix forms the request key passed to the subscription
        // screen in the OpenSubscription branch.
        val requestSubscriptionKey = "${AvatarBundleFragment.Companion::class.java.name}:request_subscription"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val context = requireContext()
        return ComposeView(context).apply {
            // Ties disposal of the composition to the fragment's view lifecycle instead of window
            // detachment, so it follows the view's destroy.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // carouselItemsFlow is collected with an explicit initial value, so the carousel
                // renders as Hidden until the flow emits.
                val carouselItems = viewModel.carouselItemsFlow.collectAsState(
                    initial = AvatarCarouselUiModel.Hidden
                )
                AppTheme {
                    // The State object is passed to BundleCompose instead of its value, so
                    // onSaveAll reads listState.value when the user taps and saves the latest
                    // list.
                    val listState = viewModel.listResultState.collectAsState()
                    val regenerateState = viewModel.generateAgainState.collectAsState()
                    // Reading .value here makes the composition re-run whenever the report dialog
                    // model changes.
                    val reportContentModel =
                        viewModel.reportContentUseCase.modelState.collectAsState().value
                    BundleCompose(
                        event = listState,
                        reportContent = reportContentModel,
                        eventGenerate = regenerateState,
                        carousel = carouselItems.value,
                        onBack = { AvatarBundleViewModel.onBack(viewModel) },
                        onSaveImage = { item -> viewModel.onSaveImage(item) },
                        onShareImage = { item -> viewModel.onShareImage(item) },
                        onEditImage = { item -> viewModel.onEditImage(item) },
                        onShareVideo = { uri -> viewModel.shareVideo(uri) },
                        onSaveVideo = { uri -> viewModel.onSaveVideo(uri) },
                        onSaveAll = { viewModel.onSaveAll(listState.value, listState.value.avatarPack.categories) },
                        onImageSelected = { item -> viewModel.onImageSelected(item) },
                        onCreateVideo = { viewModel.onCreateVideo() },
                        onCloseCarousel = { viewModel.carouselUseCase.carouselItemsState.value = emptyList() },
                        onReportContent = { viewModel.reportContentUseCase.showReportDialog(sourceFlowId = null, source = "ai_avatar") },
                        onOffensiveContent = { viewModel.reportContentUseCase.confirmOffensiveContent() },
                        onLowQuality = { viewModel.reportContentUseCase.confirmLowQuality() },
                        onOtherFeedback = { viewModel.reportContentUseCase.submitOtherFeedback() },
                        onClose = { viewModel.reportContentUseCase.cancel() }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lifecycleOwner = viewLifecycleOwner

        // Launched on the view's lifecycle scope, so this collection ends when the view is
        // destroyed, even if the fragment itself stays alive.
        lifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on return, so no navigation runs while the screen is stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // receiveAsFlow takes each element from the channel once, so a restarted
                // collection does not replay actions that were already handled.
                viewModel.actionChannel.receiveAsFlow().collect { action ->
                    Timber.tag("YouniverseResultFragment").d("received event:$action")
                    when (action) {
                        is AvatarBundleViewModel.Action.PopBack -> {
                            // The fragment result is set only when a bundle was created, and
                            // before popBackStack, so the previous destination's listener for
                            // requestKey gets BUNDLE_CREATED = true.
                            if (action.bundleCreated) {
                                setFragmentResult(
                                    viewModel.requestKey ?: "",
                                    bundleOf("BUNDLE_CREATED" to true)
                                )
                            }
                            findNavController().popBackStack()
                        }

                        is AvatarBundleViewModel.Action.NavToImage -> {
                            // Each navigation branch passes R.id.resultActionFragment to
                            // navigateIfOnDestination along with its directions.
                            findNavController().navigateIfOnDestination(
                                R.id.resultActionFragment,
                                AvatarBundleFragmentDirections.BundleToImage(
                                    image = action.image,
                                    avatarPack = action.avatarPack,
                                )
                            )
                        }


                        is AvatarBundleViewModel.Action.OpenVideo -> {
                            findNavController().navigateIfOnDestination(
                                R.id.resultActionFragment,
                                AvatarBundleFragmentDirections.BundleToVideo(
                                    avatarPack = action.avatarPack,
                                )
                            )
                        }


                        is AvatarBundleViewModel.Action.NavToEditor -> {
                            // The editor is always opened with keySource "AI", whatever image is
                            // sent.
                            findNavController().navigateIfOnDestination(
                                R.id.resultActionFragment,
                                AvatarBundleFragmentDirections.BundleToEditor(
                                    keyUri = action.uri,
                                    keySource = "AI"
                                )
                            )
                        }

                        // requireActivity throws if the fragment is detached, but this branch only
                        // runs while the view is STARTED.
                        AvatarBundleViewModel.Action.ShowRateUs ->
                            rateUs.startRateUsFlowDefault(requireActivity())

                        AvatarBundleViewModel.Action.ShowSavedInGallery ->
                            requireContext().showToast()
                        is AvatarBundleViewModel.Action.OpenSubscription ->
                            with(DeepLinkHandler) { findNavController().navigateToSubscription(keyRequest = requestSubscriptionKey, analyticsReason = action.analyticsReason) }
                    }
                }
            }
        }

        // Registered with viewLifecycleOwner, so the callback is removed with the view; it
        // replaces the default pop with the view model's onBack.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            AvatarBundleViewModel.onBack(viewModel)
        }

        // Called last, after the action collector and the back callback are set up; the collector
        // only starts receiving once the view reaches STARTED.
        viewModel.onViewCreated()
    }
}
