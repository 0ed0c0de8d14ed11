/*
 * Shows one generated image in a Compose screen with save, share and three buttons (enhance,
 * animate, edit), and turns the view model's one-off actions into navigation, toasts, sharing, a
 * rating prompt or an animation hand-off. State goes one way: the view model's bitmap and
 * error-dialog state are collected during composition, and button clicks call view model methods.
 * Replies come back as Action values on a channel, which onViewCreated drains while the view is at
 * least STARTED. viewModel.init() runs in onCreate, before any view or collector exists.
 */
package com.dravelin.featureYouniverse.ui.showAvatar

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dravelin.common.utils.android.MimeType
import com.dravelin.featureMotionleap.MotionleapWrapper
import com.dravelin.featureReteUs.RateUs
import com.dravelin.featureYouniverse.R
import com.dravelin.featureYouniverse.ui.showAvatar.YouniverseImageViewModel.Action
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUiComponents.data.BlobItem
import com.dravelin.libUiComponents.showSavedToast
import com.dravelin.libUtil.navigation.navigateSafe
import com.dravelin.libUtil.utils.IntentUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class YouniverseImageFragment : Hilt_YouniverseImageFragment() {
    /**
     * Used only when the view model sends ShowRateUs.
     */
    @Inject
    lateinit var rateUs: RateUs

    /**
     * Receives the image URI when the view model sends GoToAnimate.
     */
    @Inject
    lateinit var motionleapWrapper: MotionleapWrapper

    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation while
     * the fragment stays on the back stack.
     */
    val viewModel: YouniverseImageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate rather than onCreateView so it runs once per fragment instance, not
        // again each time the view is rebuilt.
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle, so it does not outlive
            // the view while the fragment itself is kept on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // collectAsState makes the screen recompose whenever the view model publishes
                    // a new bitmap.
                    val imageBitmap = viewModel.bitmap.collectAsState()
                    // Only the enhance button is marked premium; each click goes straight to the
                    // matching view model method, which answers later through the actions channel.
                    val items: List<BlobItem<Unit>> = listOf(
                        BlobItem(
                            text = R.string.refine_button,
                            image = R.drawable.enhance_ai_icon,
                            isPremium = true,
                            onClick = viewModel::onEnhance,
                            shouldCropToParent = false,
                            tag = "enhance"
                        ),
                        BlobItem(
                            text = R.string.animate_button,
                            image = R.drawable.magic_motion_icon,
                            isPremium = false,
                            onClick = viewModel::onAnimate,
                            shouldCropToParent = false,
                            tag = "animate"
                        ),
                        BlobItem(
                            text = R.string.edit_button,
                            image = R.drawable.edit_icon,
                            isPremium = false,
                            onClick = viewModel::onEdit,
                            shouldCropToParent = false,
                            tag = "edit"
                        )
                    )
                    // Passed on as a State rather than its value, so the screen reads the dialog
                    // state itself.
                    val errorDialog = viewModel.errorDialog.collectAsState()
                    // Tapping outside the image pops the back stack, the same as the system back
                    // button.
                    YouniverseImageScreen(
                        imageBitmap.value,
                        items,
                        errorDialog,
                        onOutsideClick = { findNavController().popBackStack() },
                        onSave = viewModel::onSave,
                        onShare = viewModel::onShare
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // no action is handled while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // receiveAsFlow takes each element out of the channel, so an action is handled
                // once and not replayed when collection restarts.
                viewModel.actions.receiveAsFlow().collect {
                    Timber.tag("YouniverseImageFragment").d("received event:$it")
                    // ShareMore launches in the fragment's lifecycleScope rather than this
                    // collector's scope, and passes null text, so share() takes the chooser
                    // branch.
                    when (it) {
                        Action.ShowSavedInGallery -> showSavedToast(requireContext())
                        is Action.GoToEditor -> findNavController().navigateSafe(
                            2131363089,
                            YouniverseImageFragmentDirections.ImageToEditor(
                                it.uri, null, null, null
                            )
                        )

                        is Action.ShareMore -> lifecycleScope.launch { share(null, it.uri) }
                        Action.PopBack -> findNavController().popBackStack()
                        // requireActivity() throws if the fragment is detached, but collection
                        // only runs while the view is STARTED.
                        Action.ShowRateUs -> rateUs.show(requireActivity())
                        is Action.GoToAnimate -> motionleapWrapper.animate(
                            requireContext(), it.uri
                        )

                        is Action.GoToSuperRes -> findNavController().navigateSafe(
                            2131363089,
                            YouniverseImageFragmentDirections.ImageToSuperres(it.interchangeId)
                        )
                    }
                }
            }
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not added twice across view recreations.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        // Both analytics objects are attached on each view creation, after the action collector is
        // set up.
        viewModel.analytics.attach(this)
        viewModel.exportAnalytics.attach(this)
    }

    private suspend fun share(text: String?, uri: Uri) {
        // With text the plain share intent is built; without it the chooser variant is used, both
        // with the JPEG MIME type. If the fragment has no activity, nothing is started.
        val intent = if (text != null) {
            IntentUtils.createShareIntent(text, uri, MimeType.IMAGE_JPG)
        } else {
            IntentUtils.createShareChooserIntent(requireContext(), uri, MimeType.IMAGE_JPG, null)
        }
        activity?.startActivity(intent)
    }

    companion object
}
