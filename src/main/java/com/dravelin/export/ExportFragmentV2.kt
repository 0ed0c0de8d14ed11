/*
 * Hosts the export screen as a Compose view inside a fragment. It feeds ExportViewModelV2 state
 * flows into ExportPage, SaveShareDialog and PrintDialog, and routes their callbacks back into the
 * view model. One-shot UIActionV2 events from the view model are collected in onCreate and turned
 * into a toast, a share sheet, a settings, browser or animate activity, or navigation to the
 * editor, super-resolution or subscription screens. onCreate also records the previous back-stack
 * destination and filters the deeplink list so that screen is not offered again. Sharing goes
 * through onShare, which logs export analytics, shows the loading dialog and then starts the share
 * on the view model's IO dispatcher.
 */
package com.dravelin.export

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavOptions
import com.dravelin.export.compose.ExportPage
import com.dravelin.export.compose.PrintDialog
import com.dravelin.export.compose.SaveShareDialog
import com.dravelin.export.model.DeeplinkItem
import com.dravelin.export.model.ImageUiModel
import com.dravelin.export.model.PremiumRequestReason
import com.dravelin.export.model.PrintItem
import com.dravelin.export.model.SaveShareUiModel
import com.dravelin.export.model.UIActionV2
import com.dravelin.export.store.SharableMedia
import com.dravelin.featureMotionleap.MotionleapWrapper
import com.dravelin.featureReteUs.RateUs
import com.dravelin.common.utils.android.MimeType
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUiComponents.ActionBarItem
import com.dravelin.libUiComponents.showMediaSavedToast
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libUtil.utils.IntentUtils
import com.dravelin.navigation.DeepLinkHandler
import com.dravelin.photoleap.analytics.editor.ExportAnalyticsV2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ExportResultCallback

@AndroidEntryPoint
class ExportFragmentV2 : Hilt_ExportFragmentV2() {
    /**
     * Used only to show the rate-us prompt when a ShowRateUs action arrives.
     */
    @Inject
    lateinit var rateUs: RateUs
    /**
     * Builds the intent that GoToAnimate launches through motionleapLauncher.
     */
    @Inject
    lateinit var motionleapWrapper : MotionleapWrapper
    private val viewModel: ExportViewModelV2 by viewModels()

    /**
     * Registered in a property initializer, so registration happens before the fragment is
     * created, as registerForActivityResult requires. Results are handed to ExportResultCallback
     * together with this fragment and the value 2.
     */
    private val motionleapLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ExportResultCallback(this, 2))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view tree's lifecycle, so it is disposed when the
            // fragment's view is destroyed rather than when the fragment itself goes away.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {

                AppTheme {
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = AppColor.surfaceColor
                    ) {
                        val topBarActionData = ActionBarItem(icon = R.drawable.arrow_back_ios_new_24px, onItemClicked = { findNavController().popBackStack() })
                        // Reading through collectAsState recomposes the top bar when the image
                        // state changes. The share button stays disabled until the media reaches
                        // MediaLoaded, which is what onShare relies on to find sharableMediaState
                        // non-null.
                        val bitmapReady = viewModel.imageUiState.collectAsState().value is ImageUiModel.MediaLoaded
                        val saveShareActionData =
                            ActionBarItem(icon = R.drawable.share, enabled = bitmapReady, contentDescription = getString(R.string.share), color = AppColor.brandPrimaryColor, onItemClicked = {
                                onShare()
                            })

                        // This source needs an explicit initial value of false, shown until the
                        // first emission arrives, while the other sources are collected without
                        // one.
                        val morePicturesExports = viewModel.exportSettingsUseCase.withMorePictures.collectAsState(false)
                        val isWatermark = viewModel.exportSettingsUseCase.watermarkEnabled.collectAsState()
                        val imageUiState = viewModel.exportSettingsUseCase.imageformatState.collectAsState()
                        val imageUiStateMedia = viewModel.imageUiState.collectAsState()
                        val shouldHideBeforeAfterImage = viewModel.shouldHideBeforeAfterImage
                        val exportDeeplinkItems = viewModel.exportDeeplinkUseCase.deeplinkItems.collectAsState()
                        val printStateDeeplinkItems = viewModel.exportPrintUseCase.printItems.collectAsState()


                        // The back-arrow item is passed as screenData and the share item as
                        // topBarActionData. Every user action is routed either to a view-model
                        // method or to one of this fragment's private handlers.
                        ExportPage(
                            screenData = topBarActionData,
                            topBarActionData = saveShareActionData,
                            withMorePictures = morePicturesExports,
                            deeplinkItems = exportDeeplinkItems,
                            exportPrintUseCase = printStateDeeplinkItems,
                            uiState = imageUiStateMedia,
                            isWatermark = isWatermark,
                            // callbacks
                            onPremiumRequested = { reason: PremiumRequestReason -> viewModel.onPremiumRequested(reason) },
                            onRemoveWatermarkToggled = { toggled: Boolean -> viewModel.onRemoveWatermarkToggled(toggled) },
                            onSaveRequested = {
                                val bit = viewModel.sharableMediaState.value ?: throw IllegalStateException("onSave(): bit is null when it shouldn't be")
                                if(bit is SharableMedia.SharableBitmap) {
                                    // Throws IllegalStateException when sharableMediaState is
                                    // null. A bitmap is saved with both the currently selected
                                    // image format and the watermark flag.
                                    viewModel.saveBitmap(viewModel.exportSettingsUseCase.imageformatState.value, viewModel.exportSettingsUseCase.watermarkEnabled.value, bit)
                                } else if (bit is SharableMedia.SharableVideo) {
                                    // A video is saved only once its video value is non-null;
                                    // before that, a save tap does nothing. Video saves take the
                                    // watermark flag but not the image format.
                                    if (bit.video.value != null) {
                                        viewModel.saveVideo(viewModel.exportSettingsUseCase.watermarkEnabled.value, bit)
                                    }
                                }

                                           },
                            onChangeMedia = { sharableMedia -> viewModel.sharableMediaState.value = sharableMedia },
                            onWatermarkToggled = { toggled: Boolean ->
                                viewModel.exportSettingsUseCase.watermarkEnabled.value = toggled },
                            onImageFormatChange = { imageFormat: FileHandler.MediaType -> onImageFormatChange(imageFormat) },
                            shouldHideBeforeAfterImage = shouldHideBeforeAfterImage,
                            imageUiState = imageUiState,
                            onDeeplinkItemClick = { deeplinkItem: DeeplinkItem -> onGoToDeeplink(deeplinkItem) },
                            onItemClicked = { printItem -> onPrintItemSelected(printItem) }
                        )
                        // saveShareState drives the loading dialog. onShare sets it to Loading
                        // before starting the share work.
                        val isLoading = viewModel.saveShareState.collectAsState()
                        SaveShareDialog(isLoading)
                        val alert = viewModel.printState.collectAsState()
                        // Choosing an item in the print dialog goes through the same
                        // onPrintItemSelected path as a tap on the page.
                        PrintDialog(alert) { item -> onPrintItemSelected(item) }
                    }
                }
            }

            // Runs each time onCreateView runs, so media is reloaded whenever the view is
            // recreated, for example when returning to this screen from the back stack.
            viewModel.loadMedia(true)
        }
    }

    /**
     * Updates the in-memory format state that drives the UI and persists the format key. Because
     * the editor uses apply(), the preference is written asynchronously.
     */
    private fun onImageFormatChange(imageFormat: FileHandler.MediaType) {
        viewModel.exportSettingsUseCase.imageformatState.value = imageFormat
        viewModel.exportSettingsUseCase.imageFormatSharedPreferences.apply{
            edit().putString("IMAGE_FORMAT_SELECTED", imageFormat.key).apply()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key "export_screen" matches the request key passed to navigateToSubscription below,
        // so this listener receives the subscription outcome. Only a true "subscription_result"
        // turns watermark removal on; false or a missing value changes nothing.
        setFragmentResultListener("export_screen") { _, bundle ->
            if (bundle.getBoolean("subscription_result", false)) {
                viewModel.onRemoveWatermarkToggled(true)
            }
        }
        // Collection runs in the fragment's lifecycleScope, not the view's, so there is one
        // collector across view recreations. launchWhenStarted pauses it while the fragment is
        // below STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.uiActions.collect {
                when (it) {
                    is UIActionV2.MediaSaved -> showMediaSavedToast(requireContext())
                    is UIActionV2.ShareInsta ->lifecycleScope.launch { shareIntent(text = null, uri = null) }
                    is UIActionV2.ShareTwitter -> lifecycleScope.launch { shareIntent(text = null, uri = null) }
                    is UIActionV2.ShareMore -> lifecycleScope.launch{ shareIntent(text = null, uri = it.uri) }
                    // Opens the system details page for this app. The package name comes from
                    // activity, which is null when the fragment is detached.
                    UIActionV2.OpenAppSettings -> startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", activity?.packageName  , null)
                    })
                    UIActionV2.PopBack -> {
                        findNavController().popBackStack()
                    }
                    is UIActionV2.OpenSubscriptionScreen -> {
                        // The entry point passed for analytics is built from the previous
                        // destination's id and the request reason, and the result comes back to
                        // the listener registered above.
                        with(DeepLinkHandler) { findNavController().navigateToSubscription("export_screen",
                            ExportAnalyticsV2.getPremiumScreenEntryPoint(
                                viewModel.navDestination?.id, it.reason.from, it.reason.reason
                            )) }
                    }
                    is UIActionV2.ShowRateUs -> rateUs.show(requireActivity())
                    is UIActionV2.GoToEditor -> findNavController().run {
                        // The deep link carries the source "AI" and the origin "exportv2". The
                        // media URI itself is not in the link; it is handed over through the saved
                        // state handle.
                        val destinationUri = DeepLinkHandler.createDeepLinkUri("editor")
                            .appendQueryParameter(
                                "key_source",
                                "AI"
                            )
                            .appendQueryParameter(
                                "key_navigation_origin",
                                "exportv2"
                            ).build()

                        // Stored on the current entry, this export screen, under "key_uri", and
                        // this happens before navigate runs.
                        currentBackStackEntry?.savedStateHandle?.set(
                            "key_uri",
                            it.uri
                        )
                        // launchSingleTop stops a second editor instance from stacking when the
                        // editor is already on top.
                        val navOptions: NavOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
                        navigate(destinationUri, navOptions)
                    }

                    is UIActionV2.GoToAnimate -> {
                        // The intent is built from the action's URI, and its result arrives
                        // through ExportResultCallback.
                        motionleapLauncher.launch(motionleapWrapper.createIntent(requireContext(), it.uri ))
                    }

                    is UIActionV2.GoToEnhance -> {
                        // The super-resolution screen is opened by deep link with only the
                        // interchangeId query parameter.
                        val destinationUri = DeepLinkHandler.createDeepLinkUri("superres")
                            .appendQueryParameter(
                                "interchangeId",
                                it.interchangeId
                            )
                            .build()

                        val navOptions: NavOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
                        findNavController().navigate(destinationUri, navOptions)
                    }

                    is UIActionV2.GoToBrowser -> {
                        // Lets the system pick a handler for the action's URI.
                        startActivity(Intent(Intent.ACTION_VIEW, it.uri))
                    }
                    else -> {}
                }
            }
        }
        // navDestination is null when nothing sits below this screen on the back stack. In that
        // case neither filter below removes anything and every DeeplinkItem is shown.
        viewModel.navDestination = findNavController().previousBackStackEntry?.destination
        val currentDestinationId = viewModel.navDestination?.id
        // Example: if the previous destination id equals superResolutionScreen, the first filter
        // drops any item carrying that id and the second drops ENHANCE. Any other previous id
        // removes only the item with a matching id.
        viewModel.exportDeeplinkUseCase.deeplinkItems.value = DeeplinkItem.values()
            .filter { currentDestinationId == null || it.id != currentDestinationId }
            .filter {
                // ENHANCE is kept unless the previous destination is the super-resolution screen.
                it != DeeplinkItem.ENHANCE ||
                        (currentDestinationId == null || currentDestinationId != R.id.superResolutionScreen)
            }
    }


    /**
     * Shares the media using the Android sharing dialog.
     * @param uri The URI of the media to share.
     * @param text The text to share with the media if any, or null if shared only with the media.
     */
    private suspend fun shareIntent(text: String?, uri: Uri?) {
        // Every caller in this file passes text = null, so from here only the createShareIntent
        // branch, with a null chooser title, is reached. Both branches use the JPEG MIME type.
        val shareIntent: Intent = when {
            text != null -> IntentUtils.createShareIntentWithText(
                text,
                uri,
                MimeType.jpeg
            )

            else -> IntentUtils.createShareIntent(
                appContext = requireContext(),
                uri,
                MimeType.jpeg,
                chooserTitle = null
            )
        }
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.startActivity(shareIntent)
    }
    /**
     * Logs the share click first, then handles the media according to its type. Bitmaps are always
     * shared; a video is shared only once its video value is present.
     */
    private fun onShare(){
        viewModel.analytics.onActionClicked(
            viewModel.screenArgs.sessionId,
            viewModel.screenArgs.origin,
            "share"
        )
        // Throws if no media has been set. The share button is enabled only after the media has
        // loaded.
        val value = viewModel.sharableMediaState.value ?: throw IllegalStateException("onShare(): bit is null when it shouldn't be")
        when(value) {
            is SharableMedia.SharableBitmap-> {
                val watermark = viewModel.exportSettingsUseCase.watermarkEnabled.value
                // Both analytics trackers record the export as JPG with the bitmap's size, the
                // watermark flag and savedCurrentUri.
                viewModel.analyticsV2.onMediaExported(
                    viewModel.screenArgs.sessionId,
                    "other",
                    FileHandler.MediaType.JPG,
                    value.bitmap.width,
                    value.bitmap.height,
                    watermark,
                    value.savedCurrentUri,
                    viewModel.screenArgs.contentId,
                    viewModel.screenArgs.isFromEditor
                )

                // The legacy tracker takes two extra arguments, which are null for bitmaps and
                // filled for videos below.
                viewModel.analytics.onMediaExported(
                    viewModel.screenArgs.sessionId,
                    "other",
                    FileHandler.MediaType.JPG,
                    value.bitmap.width,
                    value.bitmap.height,
                    null,
                    null,
                    watermark,
                    value.savedCurrentUri,
                    viewModel.screenArgs.isFromEditor
                )
                // Loading is set synchronously, so the dialog appears before the IO work starts.
                // Because the work runs in viewModelScope, the share continues even if the
                // fragment's view is destroyed.
                viewModel.saveShareState.value = SaveShareUiModel.Loading
                viewModel.viewModelScope.launch(viewModel.dispatcherProvider.io()) {
                    viewModel.shareBitmap(value)
                }
            }

            is SharableMedia.SharableVideo-> {
                // While the video value is still null, nothing happens: no analytics, no loading
                // state and no share.
                if(value.video.value != null) {
                    val watermark = viewModel.exportSettingsUseCase.watermarkEnabled.value
                    // Video exports report the thumbnail's size, and pass false where bitmaps pass
                    // savedCurrentUri and isFromEditor.
                    viewModel.analyticsV2.onMediaExported(
                        viewModel.screenArgs.sessionId,
                        "other",
                        FileHandler.MediaType.MP4,
                        value.thumbnail.width,
                        value.thumbnail.height,
                        watermark,
                        false,
                        viewModel.screenArgs.contentId,
                        false
                    )
                    // Where bitmaps pass null, this call passes the fixed values 5.08 and 30
                    // rather than values read from the video.
                    viewModel.analytics.onMediaExported(
                        viewModel.screenArgs.sessionId,
                        "other",
                        FileHandler.MediaType.MP4,
                        value.thumbnail.width,
                        value.thumbnail.height,
                        5.08,
                        30,
                        watermark,
                        false,
                        false
                    )
                    // As with bitmaps, Loading is set before the share work starts on the IO
                    // dispatcher.
                    viewModel.saveShareState.value = SaveShareUiModel.Loading
                    viewModel.viewModelScope.launch(viewModel.dispatcherProvider.io()) {
                        viewModel.shareVideo(value)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Runs on every view creation, so the screen-created and screen-shown events are sent again
     * each time the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.analyticsV2.onScreenCreated(this)
        viewModel.analytics.onScreenShown(viewModel.screenArgs.sessionId)
    }
    private fun onPrintItemSelected(printItem: PrintItem) {
        viewModel.onPrintItemSelected(printItem)
    }
    /**
     * Launched in viewModelScope, so goToDeeplink keeps running even if the fragment's view is
     * destroyed first.
     */
    private fun onGoToDeeplink(deeplinkItem: DeeplinkItem) {
        viewModel.viewModelScope.launch {
            viewModel.goToDeeplink(deeplinkItem)
        }

    }

    companion object
}
