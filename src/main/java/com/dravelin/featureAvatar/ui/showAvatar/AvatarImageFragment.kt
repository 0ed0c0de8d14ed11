/*
 * Shows a generated avatar image in a Compose screen and turns the view model's one-shot actions
 * into toasts, navigation, sharing, the rate-us flow or the animate launcher. The view model is
 * initialised once in onCreate, the Compose tree reads its bitmap and error-dialog state, and a
 * coroutine tied to the view lifecycle consumes its action channel. Button clicks go to view model
 * methods, and the view model answers by sending actions back through that channel.
 */
package com.dravelin.featureAvatar.ui.showAvatar

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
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
import com.dravelin.featureAvatar.R
import com.dravelin.featureMotionleap.MotionleapWrapper
import com.dravelin.featureReteUs.RateUs
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUiComponents.data.BlobItem
import com.dravelin.libUiComponents.showToast
import com.dravelin.libUtil.navigation.navigateIfOnDestination
import com.dravelin.libUtil.utils.IntentUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/** Displays the avatar image. User can save/share/edit/animate or enhance it. */
@AndroidEntryPoint
class AvatarImageFragment : Hilt_AvatarImageFragment() {

    /**
     * Used only when the view model sends ShowRateUs; the flow is started with the host activity.
     */
    @Inject
    internal lateinit var rateUs: RateUs

    /**
     * Receives the image uri when the view model sends GoToAnimate.
     */
    @Inject
    lateinit var motionleapWrapper: MotionleapWrapper

    /**
     * Scoped to this fragment, so the bitmap and pending actions outlive view recreation while the
     * fragment is on the back stack.
     */
    private val viewModel: AvatarImageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onCreateView, so returning from the back stack, which
        // recreates only the view, does not run it again.
        viewModel.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // Ties disposal of the composition to the fragment's view lifecycle, so it is released
        // when the view is destroyed, even while the fragment stays on the back stack.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            AppTheme {
                // Recomposes the screen whenever the view model publishes a new bitmap.
                val bitmapState = viewModel.bitmap.collectAsState()
                // The three actions are rebuilt on every recomposition of this scope. Only enhance
                // is flagged as pro, and each item forwards its click to a view model method.
                val blobItems = listOf(
                    BlobItem(
                        title = R.string.youniverse_enhance,
                        icon = R.drawable.auto_fix_normal,
                        isPro = true,
                        isNew = false,
                        onClick = viewModel::onEnhance,
                        testTag = "enhance"
                    ),
                    BlobItem(
                        title = R.string.add_blend_action_animate,
                        icon = R.drawable.action_icon_animate,
                        isPro = false,
                        isNew = false,
                        onClick = viewModel::onAnimate,
                        testTag = "animate"
                    ),
                    BlobItem(
                        title = R.string.common_editor,
                        icon = R.drawable.common_editor,
                        isPro = false,
                        isNew = false,
                        onClick = viewModel::onEdit,
                        testTag = "edit"
                    )
                )
                // The error dialog state is passed as a State object, so AvatarImage reads it
                // during its own composition.
                AvatarImage(
                    bitmap = bitmapState.value,
                    blobItems = blobItems,
                    errorDialogState = viewModel.errorDialog.collectAsState(),
                    onBack = { findNavController().popBackStack() },
                    onSave = viewModel::onSave,
                    onShare = viewModel::onShare
                )
            }
        }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* listen for view model actions */
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns.
            // Because receiveAsFlow consumes each element once, an action handled before a stop is
            // not replayed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.actionChannel.receiveAsFlow().collect { event ->
                    Timber.tag("YouniverseImageFragment").d("received event:$event")
                    when (event) {
                        AvatarImageViewModel.Action.ShowSavedInGallery -> requireContext().showToast()
                        is AvatarImageViewModel.Action.GoToEditor -> {
                            // The editor gets the image uri plus the fixed source tag "AI";
                            // navigation is attempted only through the imageFragment destination
                            // check.
                            val action = AvatarImageFragmentDirections.ImageToEditor(keyUri = event.uri, keySource = "AI")
                            findNavController().navigateIfOnDestination(R.id.imageFragment, action)
                        }
                        is AvatarImageViewModel.Action.ShareMore -> share(event.uri)
                        AvatarImageViewModel.Action.PopBack -> findNavController().popBackStack()
                        AvatarImageViewModel.Action.ShowRateUs -> rateUs.startRateUsFlowDefault(
                            requireActivity()
                        )
                        is AvatarImageViewModel.Action.GoToAnimate -> motionleapWrapper.launch(
                            requireContext(), event.uri
                        )
                        is AvatarImageViewModel.Action.GoToSuperRes -> {
                            // Super-resolution is keyed by an interchange id rather than the image
                            // uri.
                            val action =
                                AvatarImageFragmentDirections.ImageToSuperres(interchangeId = event.interchangeId)
                            findNavController().navigateIfOnDestination(R.id.imageFragment, action)
                        }
                    }
                }
            }
        }

        /* handle back presses */
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            // Bound to the view lifecycle, so the callback is removed when the view is destroyed.
            findNavController().popBackStack()
        }

        viewModel.flowAnalytics.observeLifecycle(this)
        viewModel.exportAnalytics.observeLifecycle(this)
    }

    /** Shares the image directly to [packageName] when given, otherwise through a chooser. */
    private fun share(uri: Uri, packageName: String? = null) {
        // The only caller passes no package name, so the chooser branch builds the intent in
        // practice. If the fragment has detached by the time this runs, activity is null and
        // nothing starts.
        lifecycleScope.launch {
            val intent = packageName?.let { targetPackage ->
                IntentUtils.createSendIntentForPackage(
                    targetPackage,
                    uri,
                    MimeType.jpeg
                )
            } ?: with(IntentUtils) { requireContext().createChooserIntent(uri,
                MimeType.jpeg,
                null) }
            activity?.startActivity(intent)
        }
    }

    companion object
}
