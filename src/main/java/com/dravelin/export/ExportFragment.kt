/*
 * Hosts the export screen as a Compose view inside a fragment, with its state and actions owned by
 * ExportViewModel. The Compose tree reads the view model's state flows and writes the user's
 * choices straight back into its settings, deeplink and print use cases, while clicks call view
 * model methods. One-off results come back through the uiActions channel, which onCreate collects
 * and turns into toasts, share intents, settings screens and navigation. onCreate also records the
 * current navigation destination, which picks the analytics reason for the subscription screen and
 * filters the offered deeplinks.
 */
package com.dravelin.export

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.dravelin.analytics.delta_events.ExportViewPresentedEvent
import com.dravelin.common.utils.android.MimeType
import com.dravelin.export.compose.ExportPage
import com.dravelin.export.compose.PrintDialog
import com.dravelin.export.compose.SaveShareDialog
import com.dravelin.export.model.DeeplinkItem
import com.dravelin.export.model.ImageCompressionState
import com.dravelin.export.model.ImageUiModel
import com.dravelin.export.model.UIAction
import com.dravelin.featureMotionleap.MotionleapWrapper
import com.dravelin.featureReteUs.RateUs
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUiComponents.ActionBarItem
import com.dravelin.libUiComponents.showToast
import com.dravelin.libUtil.utils.IntentUtils
import com.dravelin.navigation.DeepLinkHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ExportFragment : Hilt_ExportFragment() {

    /**
     * Scoped to this fragment through viewModels(), so the same instance survives view recreation
     * and serves the Compose content, the result listener and the action collector.
     */
    private val viewModel: ExportViewModel by viewModels()

    @Inject
    lateinit var rateUs: RateUs

    @Inject
    lateinit var motionleapWrapper: MotionleapWrapper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle, here the fragment's view
        // lifecycle, is destroyed, rather than each time the view detaches from the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = AppColor.getIconColor()
                ) {
                    // The back arrow only pops the navigation back stack; no view model method is
                    // called.
                    val actionBarItem = ActionBarItem(
                        icon = R.drawable.ic_back_arrow,
                        onIconClick = { findNavController().popBackStack() }
                    )
                    // Share is enabled only while imageUiModel holds MediaLoaded, and any other
                    // state disables it. Reading the collected state here recomposes this content
                    // on each change.
                    val mediaLoaded =
                        viewModel.imageUiModel.collectAsState().value is ImageUiModel.MediaLoaded

                    val shareItem = ActionBarItem(
                        icon = R.drawable.ic_share_90,
                        isEnabled = mediaLoaded,
                        contentDescription = getString(R.string.accessibility_share),
                        backgroundColor = AppColor.getBorderColor(),
                        onIconClick = viewModel::onShare
                    )
                    // Choosing a media type also stores its format under IMAGE_FORMAT_SELECTED
                    // with an asynchronous apply(). Choosing a compression item replaces the
                    // compression state with an empty list plus that item. isPremiumState reads
                    // false until its flow first emits.
                    ExportPage(
                        leftActionBarItem = actionBarItem,
                        rightActionBarItem = shareItem,
                        isPremiumState = viewModel.exportSettingsUseCase.premiumFlow.collectAsState(initial = false),
                        removeWaterMark = viewModel.exportSettingsUseCase.isPremium.collectAsState(),
                        mediaType = viewModel.exportSettingsUseCase.mediaType.collectAsState(),
                        uIImageUiModelState = viewModel.imageUiModel.collectAsState(),
                        isSaveSectionVisible = viewModel.isFromFlow,
                        onPremiumRequested = viewModel::onPremiumRequested,
                        onRemoveWatermarkToggled = viewModel::loadMedia,
                        onSave = viewModel::onSave,
                        onUpdateMedia = { mediaType -> viewModel.sharableMedia.value = mediaType },
                        onUpdateRemoveWatermark = { isPremium ->
                            viewModel.exportSettingsUseCase.isPremium.value = isPremium
                        },
                        onUpdateImageType = { mediaType ->
                            viewModel.exportSettingsUseCase.mediaType.value = mediaType
                            viewModel.exportSettingsUseCase.prefs.edit()
                                .putString("IMAGE_FORMAT_SELECTED", mediaType.extension).apply()
                        },
                        deeplinks = viewModel.exportDeeplinkUseCase.items.collectAsState(),
                        printItems = viewModel.exportPrintUseCase.printItems.collectAsState(),
                        imageCompression = viewModel.exportSettingsUseCase.compressionState.collectAsState(),
                        onDeeplinkSelected = { deeplinkItem ->
                            viewModel.goToDeeplink(deeplinkItem)
                        },
                        onPrintItemSelected = { printItem ->
                            viewModel.onPrintItemSelected(printItem)
                        },
                        onUpdateCompression = { imageCompressionItem ->
                            viewModel.exportSettingsUseCase.compressionState.value =
                                ImageCompressionState(
                                    emptyList(),
                                    imageCompressionItem
                                )
                        }
                    )

                    // Both dialogs come after ExportPage in the same Surface, so they draw over
                    // it; what they show comes from the collected states. Picking an item in the
                    // print dialog calls the same onPrintItemSelected handler as the page.
                    SaveShareDialog(viewModel.saveShareUiState.collectAsState())
                    PrintDialog(viewModel.printUiState.collectAsState()) { printItem ->
                        viewModel.onPrintItemSelected(printItem)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Receives the result of the subscription screen, which is opened below with keyRequest
        // EXPORT_SCREEN_KEY. Only a true SUBSCRIPTION_RESULT_KEY reloads the media with true; a
        // missing key or false changes nothing.
        setFragmentResultListener(EXPORT_SCREEN_KEY) { _, bundle ->
            if (bundle.getBoolean(SUBSCRIPTION_RESULT_KEY, false)) {
                viewModel.loadMedia(true)
            }
        }

        // launchWhenStarted suspends this collector while the fragment is below STARTED, so
        // toasts, activity starts and navigation run only while the screen is started.
        // receiveAsFlow hands each action to one collector only.
        lifecycleScope.launchWhenStarted {
            viewModel.uiActions.receiveAsFlow().collect { action ->
                when (action) {
                    is UIAction.MediaSaved -> requireContext().showToast()
                    is UIAction.ShareMore -> share(null, action.uri)
                    is UIAction.ShareInsta -> share(action.packageName, action.uri)
                    is UIAction.ShareTwitter -> share(action.packageName, action.uri)
                    UIAction.OpenAppSettings -> {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.fromParts("package", activity?.packageName, null)
                        startActivity(intent)
                    }
                    UIAction.PopBack -> findNavController().popBackStack()
                    is UIAction.OpenSubscriptionScreen -> {
                        val reason = action.reason
                        // currentDestination is assigned at the end of onCreate, after this
                        // collector is launched; actions are handled only once the fragment is
                        // started, by which point it has been set.
                        val destinationId = viewModel.currentDestination?.id
                        // Maps the reason and the current screen to an analytics feature string.
                        // Example: watermark removal from the enhance destination gives
                        // export.remove_watermark.enhance, while a PNG save from the text to image
                        // destination gives export.png_save.main_editor, since only enhance has
                        // its own PNG value. Watermark removal is checked first if both flags are
                        // set; with neither the string is empty.
                        val feature = when {
                            reason.isWatermarkRemoval -> when (destinationId) {
                                TEXT_TO_IMAGE_DESTINATION_ID -> "export.remove_watermark.text_to_image"
                                ENHANCE_DESTINATION_ID -> "export.remove_watermark.enhance"
                                else -> "export.remove_watermark.main_editor"
                            }
                            reason.isPngSave -> if (destinationId == ENHANCE_DESTINATION_ID) {
                                "export.png_save.enhance"
                            } else {
                                "export.png_save.main_editor"
                            }
                            else -> ""
                        }
                        // keyRequest is what routes the subscription screen's result back to the
                        // listener registered at the top of onCreate.
                        with(DeepLinkHandler) { findNavController().navigateToSubscription(keyRequest = EXPORT_SCREEN_KEY,
                            analyticsReason = feature) }
                    }
                    is UIAction.ShowRateUs -> {
                        rateUs.startRateUsFlowDefault(requireActivity())
                    }
                    is UIAction.GoToEditor -> {
                        // The editor is opened with the action's uri and the source tag exportv2.
                        with(DeepLinkHandler) { findNavController().navigateToEditor(action.uri,
                            "exportv2") }
                    }
                    is UIAction.GoToEnhance -> {
                        // Enhance is reached through a built deeplink carrying the interchange id
                        // as a query parameter; launchSingleTop avoids stacking a second copy when
                        // that destination is already on top.
                        findNavController().navigate(
                            DeepLinkHandler.createUriBuilder("superres")
                                .appendQueryParameter("interchangeId", action.interchangeId)
                                .build(),
                            NavOptions.Builder()
                                .setLaunchSingleTop(true)
                                .build()
                        )
                    }
                    is UIAction.GoToBrowser -> {
                        startActivity(Intent(Intent.ACTION_VIEW, action.uri))
                    }
                }
            }
        }

        // Takes the destination of the entry on top of the back stack at creation time; both the
        // subscription reason mapping and the deeplink filter below depend on it.
        viewModel.currentDestination = findNavController().currentBackStackEntry?.destination

        // Offer every deeplink except the one leading back to the current screen
        val destinationId = viewModel.currentDestination?.id
        // Example: from the editor destination, the first filter drops any item whose
        // destinationId is R.id.editor and the second drops ENHANCE. With no back stack entry the
        // id is null, so the first filter keeps every item with a non-null destinationId.
        viewModel.exportDeeplinkUseCase.items.value = DeeplinkItem.values()
            .filter { it.destinationId != destinationId }
            .filterNot { it == DeeplinkItem.ENHANCE && destinationId == HIDE_ENHANCE_LINK_DESTINATION_ID }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands this fragment's lifecycle to the second analytics object; the presented event
        // below is tracked separately through the first.
        viewModel.analyticsV2.observeLifecycle(this)
        val exportAnalytics = viewModel.analytics
        val source = viewModel.args.analyticsSource
        // generateId runs before the event is built, so the event pairs this fresh presentation id
        // with the flow's current id. This runs on each view creation, so a rebuilt view tracks
        // another presented event.
        val presentationId = exportAnalytics.flowIdState.generateId()
        exportAnalytics.analytics.track(
            ExportViewPresentedEvent(
                exportAnalytics.flowIdState.currentFlowId.toString(),
                presentationId.toString(),
                source
            )
        )
    }

    /**
     * A non-null packageName sends straight to that app; null opens a system chooser. The mime
     * type is JPEG in both cases.
     */
    private fun share(packageName: String?, uri: Uri) {
        // Runs in lifecycleScope, so it is cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            val shareIntent = if (packageName != null) {
                IntentUtils.createSendIntentForPackage(packageName, uri, MimeType.jpeg)
            } else {
                with(IntentUtils) { requireContext().createChooserIntent(uri,
                    MimeType.jpeg,
                    null) }
            }
            // If the fragment has no activity by now, no intent is started.
            activity?.startActivity(shareIntent)
        }
    }

    companion object {
        /**
         * Used by both navigateToSubscription and setFragmentResultListener; the two must match
         * for the result to arrive.
         */
        private const val EXPORT_SCREEN_KEY = "export_screen"
        private const val SUBSCRIPTION_RESULT_KEY = "subscription_result"
        /**
         * Destination ids compared with currentDestination when picking the analytics feature
         * string.
         */
        private const val TEXT_TO_IMAGE_DESTINATION_ID = R.id.mainFragment
        private const val ENHANCE_DESTINATION_ID = R.id.superResFragment

        // On this destination the enhance deeplink is not offered
        private const val HIDE_ENHANCE_LINK_DESTINATION_ID = R.id.editor
    }
}
