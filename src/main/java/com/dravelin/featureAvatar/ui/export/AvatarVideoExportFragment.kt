/*
 * Hosts the avatar video export screen and decides, once per view model, how the export gets its
 * images: it asks the user to pick them, takes the pack's own image names, or shows a
 * not-enough-images alert. Picker results come back through a fragment result listener and go to
 * onImagesConfirmed. A Compose view draws progress, result URI and alert from the view model's
 * state flows and sends clicks back to it. One-off actions such as share, toast, rate prompt and
 * close travel through uiActionChannel and are handled only while the view is started.
 */
package com.dravelin.featureAvatar.ui.export

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.dravelin.common.utils.android.MimeType
import com.dravelin.featureAvatar.R
import com.dravelin.featureAvatar.ui.bundleList.AvatarPack.VideoType
import com.dravelin.featureAvatar.ui.export.AvatarVideoExportViewModel.UiAction.Close
import com.dravelin.featureAvatar.ui.export.AvatarVideoExportViewModel.UiAction.Share
import com.dravelin.featureAvatar.ui.export.AvatarVideoExportViewModel.UiAction.ShowPicker
import com.dravelin.featureAvatar.ui.export.AvatarVideoExportViewModel.UiAction.ShowRateUs
import com.dravelin.featureAvatar.ui.export.AvatarVideoExportViewModel.UiAction.ShowSavedToGalleryToast
import com.dravelin.featureReteUs.RateUs
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUiComponents.showToast
import com.dravelin.libUtil.utils.IntentUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AvatarVideoExportFragment : Hilt_AvatarVideoExportFragment() {
    companion object

    @Inject
    lateinit var rateUs: RateUs

    private val viewModel: AvatarVideoExportViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so the listener exists before the picker returns; if the bundle
        // has no string array under the results key, the ?.let skips the call and nothing is
        // confirmed.
        setFragmentResultListener("request_pick_images") { _, bundle ->
            bundle.getStringArray("avatar_picker_results")?.let(viewModel::onImagesConfirmed)
        }

        // This runs in onCreate, before any view exists. The ShowPicker action is only queued
        // here, and onViewCreated starts the collector that reads it. The send runs in the view
        // model's scope because onCreate cannot suspend, so it outlives a recreated fragment. It
        // runs once per view model, not again when the fragment is recreated while its view model
        // is retained.
        if (viewModel.exportRequested) return
        // Set before the when runs, so a throw or an alert below still counts as the single
        // attempt for this view model.
        viewModel.exportRequested = true
        when (val videoType = viewModel.avatarPack.packType.videoType) {
            // error throws IllegalStateException, so a pack of this type crashes here instead of
            // opening an empty export screen.
            VideoType.None -> error("VideoType.NONE should never get to the video export screen")
            is VideoType.UserSelectsInput -> {
                viewModel.viewModelScope.launch { viewModel.uiActionChannel.send(ShowPicker(viewModel.avatarPack)) }
            }
            is VideoType.FirstImageFromEachCategory -> {
                // For this type, the names come from the pack itself without a picker, and their
                // count is checked against the type's required count.
                val selectedImages = viewModel.paramsMapper.getVideoImageNames(viewModel.avatarPack)
                // Example: a count of 4 with only 3 names yields the alert and no export; 4 or
                // more names go straight to onImagesConfirmed.
                if (selectedImages.size < videoType.count) {
                    viewModel.alertState.value = viewModel.createAlert(
                        title = R.string.export_not_enough_images_title,
                        message = R.string.export_not_enough_images_body
                    )
                } else {
                    viewModel.onImagesConfirmed(selectedImages)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle rather than the
            // fragment, so a recreated view gets a fresh composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Each collectAsState recomposes the screen whenever progress, result URI or alert
                // state emits.
                val progress by viewModel.progress.collectAsState()
                val uri by viewModel.resultUri.collectAsState()
                val alertState by viewModel.alertState.collectAsState()
                AppTheme {
                    AvatarExportVideoCompose(
                        progress,
                        uri,
                        alertState,
                        viewModel::onBackPressed,
                        viewModel::close,
                        viewModel::onShare,
                        viewModel::saveToGallery,
                        viewModel::onDialogClick
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed;
        // created enabled, it takes every system back press and routes it to the same
        // onBackPressed that the Compose screen calls.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBackPressed()
                }
            }
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return; receiveAsFlow hands
            // each action to one collector only once, and actions not yet received stay in the
            // channel until collection resumes.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiActionChannel.receiveAsFlow().collect { action ->
                    when (action) {
                        is Share -> {
                            val uri = action.uri
                            // Launched in the fragment's lifecycleScope, not the view's, and
                            // resolves the activity again when it runs.
                            lifecycleScope.launch {
                                activity?.startActivity(
                                    with(IntentUtils) { requireActivity().createChooserIntent(uriToShare = uri,
                                        mimeType = MimeType.mp4,
                                        title = getString(
                                            R.string.export_share_chooser_title
                                        )) }
                                )
                            }
                        }

                        ShowSavedToGalleryToast -> {
                            requireActivity().showToast()
                        }

                        ShowRateUs -> {
                            rateUs.startRateUsFlowDefault(requireActivity())
                        }
                        // Pops this screen off the navigation back stack.
                        Close -> findNavController().popBackStack()

                        is AvatarVideoExportViewModel.UiAction.ShowPicker -> {}
                    }
                }
            }
        }
    }
}
