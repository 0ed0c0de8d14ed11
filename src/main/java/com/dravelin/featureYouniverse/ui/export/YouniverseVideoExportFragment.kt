/*
 * Runs the video export screen: a Compose UI driven by the view model's progress, result URI and
 * alert dialog state, plus a one-off action channel that the fragment turns into navigation,
 * sharing, toasts and the rate prompt. On creation it picks the image source from the pack's video
 * type. It either requests the picker and waits for its fragment result, takes the pack's own
 * pictures, or shows an alert when categories are missing. Picked and default images both end in
 * viewModel.onImagesConfirmed.
 */
package com.dravelin.featureYouniverse.ui.export

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.net.toFile
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.dravelin.common.utils.android.MimeType
import com.dravelin.featureReteUs.RateUs
import com.dravelin.featureYouniverse.R
import com.dravelin.featureYouniverse.ui.bundleList.AvatarPack
import com.dravelin.featureYouniverse.ui.export.YouniverseVideoExportViewModel.AlertDialogUiModel.Active.AlertAction
import com.dravelin.featureYouniverse.ui.export.YouniverseVideoExportViewModel.UiAction
import com.dravelin.featureYouniverse.ui.export.YouniverseVideoExportViewModel.UiAction.ShowPicker
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUiComponents.showSavedToGalleryToast
import com.dravelin.libUtil.utils.IntentUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class YouniverseVideoExportFragment : Hilt_YouniverseVideoExportFragment() {

    /**
     * Scoped to this fragment, so onCreate, onCreateView and onViewCreated all share one view
     * model instance, including its uiActions channel.
     */
    private val viewModel: YouniverseVideoExportViewModel by viewModels()

    @Inject
    lateinit var rateUs: RateUs

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the ComposeView detaches, so it lives exactly as long as the fragment view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each of these three StateFlows recomposes the screen whenever the view model
                // emits a new value.
                val progress by viewModel.progress.collectAsState()
                val resultUri by viewModel.resultUri.collectAsState()
                val alertDialog by viewModel.alertDialog.collectAsState()

                AppTheme {
                    AvatarExportVideoCompose(
                        progress = progress,
                        resultUri = resultUri,
                        alertDialog = alertDialog,
                        onBackPressed = viewModel::onBackPressed,
                        onClose = viewModel::close,
                        onShareClick = {
                            viewModel.analytics.reportShare(viewModel.avatarPack.config.packId)
                            viewModel.fileHandler.getUriForFile(it.toFile())?.let {
                                // The share and save jobs run in viewModelScope, so they outlive a
                                // destroyed fragment view and are cancelled only when the view
                                // model is cleared.
                                viewModel.viewModelScope.launch { onShareJob(viewModel, it) }
                            }
                        },
                        onSaveClick = { viewModel.viewModelScope.launch { saveToGalleryJob(viewModel, it) } },
                        onAlertDialogButtonClick = {
                            when(it){
                                // Only the close button closes the screen. Other buttons
                                // trigger nothing here.
                                AlertAction.CLOSE -> viewModel.close()
                                else -> {}
                            }
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is removed with the view. System back goes
        // through the same viewModel.onBackPressed as the on-screen back.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // receiveAsFlow does not cancel the channel when this collector stops. Actions
                // sent while the view is below STARTED wait in the channel until collection
                // restarts. Each action goes to only one collector.
                viewModel.uiActions.receiveAsFlow().collect { action ->
                    when (action) {
                        is ShowPicker -> {}
                        UiAction.ShowSavedToGalleryToast ->
                            showSavedToGalleryToast(requireActivity())
                        is UiAction.Share -> lifecycleScope.launch {
                            activity?.startActivity(
                                IntentUtils.createShareIntent(
                                    requireActivity(),
                                    action.uri,
                                    MimeType.VIDEO_MP4,
                                    getString(R.string.app_name)
                                )
                            )
                        }
                        // Leaves the export screen. Close is reached from the view model,
                        // including through the alert dialog's close button.
                        UiAction.Close -> findNavController().popBackStack()
                        UiAction.ShowRateUs -> rateUs.show(requireActivity())
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
// 1. שמאזינים ליצירת התמונות על ידי AvatarPicker
        setFragmentResultListener("request_pick_images") { _, bundle ->

            bundle.getStringArray("avatar_picker_results")?.let { picturesUri ->
                viewModel.onImagesConfirmed(picturesUri)
            }
        }
        // 2. אם סוג יצירת הסרטון בPackId הוא:
        // .None: זה בעיא. לא אמור להיות None בשלב הייצוא. זורקים חריג
        // .UserSelectsInput: שולחים בקשה לפתוח את האבי פיקר. תוצאתו תחזור
        // .FirstImageFromEachCategory:  בודקים האם חסר משהו בPackId.
        // - אם חסר  -  מציגים הודעת שגיאה
        // - אם לא - ממשיכים לצור את הסרטון תוך שימוש בתמונות ברירת המחדל

        when (val videoType = viewModel.avatarPack.config.videoType) {
            // Throwing here crashes the screen during creation, before any view exists.
            AvatarPack.VideoType.None -> throw IllegalStateException("VideoType.NONE should never get to the video export screen")

            is AvatarPack.VideoType.UserSelectsInput -> {
                // send suspends until the collector in onViewCreated receives the picker request,
                // so it is delivered once that collector starts.
                lifecycleScope.launch { viewModel.uiActions.send(ShowPicker(viewModel.avatarPack)) }
            }

            is AvatarPack.VideoType.FirstImageFromEachCategory -> {
                // The pack's default pictures are counted against the required category count. For
                // example, with categoryCount 3, two mapped pictures show the alert, while three
                // go straight to onImagesConfirmed.
                val usedPictures = viewModel.paramsMapper.mapToPictures(viewModel.avatarPack)
                if (usedPictures.size < videoType.categoryCount) {
                    // The dialog appears through the alertDialog state collected in onCreateView.
                    // Its close button closes the screen.
                    viewModel.alertDialog.value = viewModel.createAlertDialog(
                        R.string.avatar_all_categories_were_not_selected_title,
                        R.string.avatar_all_categories_were_not_selected_message
                    )
                } else viewModel.onImagesConfirmed(usedPictures)
            }
        }
    }

    companion object { const val DEFAULT_INDEX = 0 }
}
