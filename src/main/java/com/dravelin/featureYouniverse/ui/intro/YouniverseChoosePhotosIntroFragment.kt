/*
 * Shows the photo-selection intro screen of the avatar flow as a Compose view and leads the user
 * to an image picker, then to style selection. Tapping to select pictures records terms acceptance
 * and an analytics tap, then asks the intro view model to act. That view model's action channel is
 * collected while the view is started, and OpenPicker registers a weakly held conductor under a
 * fixed key before navigating. The picker reports back through that conductor, and the chosen
 * images are stored in the graph-scoped shared state. The register entry is removed in onDestroy.
 */
package com.dravelin.featureYouniverse.ui.intro

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dravelin.analytics.delta_events.GeneralUiItemInteractedEvent
import com.dravelin.analytics.delta_events.GeneralViewPresentedEvent
import com.dravelin.featureImagePicker.navConductor.FinishConductorRegister
import com.dravelin.featureImagePicker.navConductor.ImagePickerFinishConductor
import com.dravelin.featureYouniverse.R
import com.dravelin.featureYouniverse.YouniverseIndividualCollectorPhotosViewModel
import com.dravelin.featureYouniverse.data.AvatarMode
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUtil.navigation.safeNavigate
import com.dravelin.libUtil.utils.IntentUtils
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class YouniverseChoosePhotosIntroFragment : Hilt_YouniverseChoosePhotosIntroFragment() {

    /**
     * Scoped to this fragment, so its terms access, analytics and action channel last only as long
     * as this screen.
     */
    private val introViewModel: YouniverseChoosePhotosIntroViewModel by viewModels()
    /**
     * Scoped to the youniverse navigation graph, so the mode, intro context and picked images
     * outlive this fragment and are shared with other destinations in that graph.
     */
    private val individualViewModel: YouniverseIndividualCollectorPhotosViewModel
            by hiltNavGraphViewModels(R.id.youniverse_graph)
    /**
     * This key is both the register entry and the finishConductor argument given to the picker,
     * which is how the picker finds this screen's callbacks. It is constant, so repeated openings
     * reuse one entry.
     */
    private val finishConductorKey = "YouniverseChoosePhotosIntroFragment:finishConductor"

    /**
     * The register holds this object only through a WeakReference, so this field's strong
     * reference is what keeps it alive while the picker is open.
     */
    private val imagePickerConductor = object : ImagePickerFinishConductor {
        override fun onImagesSelected(images: List<Uri>) {
            // The state is replaced with a copy that keeps the mode and intro context and swaps in
            // the new image list.
            individualViewModel.updateState(individualViewModel.state.copy(images = images))
            // Pops the picker first, so the move to style selection starts from this intro screen,
            // whose id is the one passed to safeNavigate.
            findNavController().popBackStack()
            findNavController().safeNavigate(
                R.id.YouniverseChoosePhotosIntroFragment,
                YouniverseChoosePhotosIntroFragmentDirections.youniverseToStyleSelection()
            )
        }

        override fun onCancel() {
            // Cancelling only closes the picker, and any images stored earlier stay as they were.
            findNavController().popBackStack()
        }

        override fun onImageSelected(image: Uri) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the view's lifecycle rather than the fragment's, so a
            // fragment kept on the back stack does not hold a composition for a destroyed view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    val currentMode = individualViewModel.state.mode
                    YouniverseChoosePhotosIntro(
                        // The terms dialog is shown for Dnd until its own terms are accepted,
                        // and for Individual until the text-to-image terms are accepted.
                        isTextToImageTermsDialogVisible =
                        if (currentMode == AvatarMode.Dnd) {
                            // Dnd acceptance is its own boolean in the same preferences and
                            // defaults to false when absent, so the general text-to-image
                            // acceptance has no effect on it.
                            !introViewModel.textToImageTerms.t2iPrefs
                                .getBoolean("TEXT_TO_IMAGE_TERMS_DND_VALUE", false)
                        } else {
                            // Any mode other than Dnd and Individual never shows the dialog.
                            !introViewModel.textToImageTerms.isAccepted() &&
                                    currentMode == AvatarMode.Individual
                        },
                        mode = individualViewModel.state.mode,
                        introContext = individualViewModel.state.introContext,
                        onBack = {
                            introViewModel.onBack()
                        },
                        onSelectPictures = { _ ->
                            val mode = individualViewModel.state.mode
                            when (mode) {
                                // Tapping continue counts as accepting the terms for the current
                                // mode. The mode is read again at tap time, and this write is what
                                // hides the Dnd dialog on later visits.
                                AvatarMode.Dnd -> introViewModel.textToImageTerms.t2iPrefs.edit {
                                    putBoolean("TEXT_TO_IMAGE_TERMS_DND_VALUE", true)
                                }
                                else -> introViewModel.textToImageTerms.accept()
                            }
                            val analytics = introViewModel.analytics
                            val screenName = mode.avatarAnalytics.screenName
                            analytics.tracker.track(
                                GeneralUiItemInteractedEvent(
                                    "ai_avatars",
                                    "${screenName}_photo_import",
                                    analytics.youniverseAnalytics.flowId?.toString(),
                                    "ai_avatars",
                                    "${screenName}_photo_selection_start",
                                    analytics.screenFlowId?.toString() ?: "",
                                    "tap",
                                    null,
                                    "continue"
                                )
                            )
                            introViewModel.onSelectPictures()
                        },
                        goToTermOfUses = { goToTermOfUses() },
                        goToTextToImageTermOfUses = { goToTextToImageTermOfUses() },
                        goToPrivacyPolicy = { goToPrivacyPolicy() },
                        goToDndTermOfUses = { goToDndTermOfUses() }
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // An IllegalArgumentException thrown while reading the mode's analytics is logged and
        // swallowed, so the register cleanup below still runs.
        try {
            introViewModel.setScreenName(individualViewModel.state.mode.avatarAnalytics.screenName)
        } catch (e: IllegalArgumentException){
            Timber.e(e, "exception during onDestory")
        }

        // Without this removal the register would keep an entry keyed to a destroyed fragment
        // until the weak reference is cleared.
        FinishConductorRegister.conductors.remove(finishConductorKey)
    }

    /**
     * Each of the four link helpers opens a fixed legal page through IntentUtils.openUrlOrFail
     * from this fragment.
     */
    private fun goToTermOfUses() {
        IntentUtils.openUrlOrFail(
            this,
            "https://static.company.example/legal/terms-of-use.html"
        )
    }

    private fun goToTextToImageTermOfUses() {
        IntentUtils.openUrlOrFail(
            this,
            "https://static.company.example/legal/ai-terms-of-use.html#page=18"
        )
    }

    private fun goToPrivacyPolicy() {
        IntentUtils.openUrlOrFail(
            this,
            "https://static.company.example/legal/privacy-policy.html"
        )
    }

    private fun goToDndTermOfUses() {
        IntentUtils.openUrlOrFail(
            this,
            "https://static.company.example/legal/dnd-avatars-terms-of-use.html"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts when the view
            // returns to that state, so navigation is never attempted while stopped. receiveAsFlow
            // hands each action to a single collector.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                introViewModel.action.receiveAsFlow().collect {
                    when (it) {
                        Action.GoBack -> findNavController().popBackStack()
                        Action.OpenPicker -> {
                            // This is registered just before navigating, so the entry already
                            // exists when the picker looks it up by the finishConductor key.
                            FinishConductorRegister.conductors[finishConductorKey] =
                                WeakReference(imagePickerConductor)

                            // Modes with a face limit need exactly one face in each image; the
                            // others skip the face check. Up to 20 images can be picked.
                            findNavController().safeNavigate(
                                R.id.YouniverseChoosePhotosIntroFragment,
                                YouniverseChoosePhotosIntroFragmentDirections.youniverseToImagePicker(
                                    minFaceCount = if (individualViewModel.state.mode.hasFaceLimit()) 1 else 0,
                                    maxFaceCount = if (individualViewModel.state.mode.hasFaceLimit()) 1 else 0,
                                    source = individualViewModel.state.mode.name,
                                    multipleChoose = true,
                                    selectionLimit = 20,
                                    finishConductor = finishConductorKey
                                )
                            )
                        }
                    }
                }
            }
        }

        // System back goes through the same view model call as the on-screen back, so both paths
        // share one handling. Binding it to viewLifecycleOwner removes the callback along with the
        // view.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner
        ) {
            introViewModel.onBack()
        }

        val avatarAnalytics = individualViewModel.state.mode.avatarAnalytics
        val analytics = introViewModel.analytics
        analytics.registerLifecycleOwner(this)
        val screenName = avatarAnalytics.screenName
        // A new screen flow id is created each time the view is created, and the select-pictures
        // tap event reuses it. When there is no screen name, no view event is sent and
        // screenFlowId keeps its previous value.
        if (screenName != null) {
            analytics.screenFlowId = analytics.createFlowId()
            analytics.tracker.track(
                GeneralViewPresentedEvent(
                    "ai_avatars",
                    analytics.youniverseAnalytics.flowId?.toString(),
                    analytics.screenFlowId?.toString() ?: "",
                    avatarAnalytics.source,
                    avatarAnalytics.sourceDetails,
                    null,
                    null,
                    "${screenName}_photo_selection_start"
                )
            )
        }
    }

}
