/*
 * Hosts the photo editor screen: it starts an editing session from an image URI or sends the user
 * to the image picker, then wires the render view, toolbar, gestures, overlay and dialogs to
 * EditorViewModel. onCreate picks the starting image and registers result listeners under the
 * companion keys. onViewCreated builds the views and starts coroutines tied to the view lifecycle
 * that collect toolbar, dialog and launcher flows. Compose content is set on views from
 * FragmentEditorBinding, and the dialog, launcher and navigation helpers all read state from the
 * view model.
 */
package com.dravelin.featureEditor

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dravelin.featureEditor.databinding.FragmentEditorBinding
import com.dravelin.featureReportContent.ui.ReportContentDialog as ReportContentDialogView
import com.dravelin.featureReportContent.ui.data.ReportContentModel
import com.dravelin.gestures.GestureCollector
import com.dravelin.libState.LayerSource
import com.dravelin.libUiComponents.PLAlertDialog
import com.dravelin.libUiComponents.CategoriesBottomSheet
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUtil.extensions.FragmentAutoClearedValueBinding
import com.dravelin.libUtil.extensions.dpToPx
import com.dravelin.libUtil.navigation.navigateIfOnDestination
import com.dravelin.navigation.NavigationOrigin
import com.dravelin.photoleap.featureToolbar.action.BottomDialog
import com.dravelin.photoleap.featureToolbar.action.EditMode
import com.dravelin.photoleap.featureToolbar.action.OverlayTrait
import com.dravelin.photoleap.featureToolbar.action.PersistentDialog
import com.dravelin.photoleap.featureToolbar.action.RateLimitMessage
import com.dravelin.photoleap.featureToolbar.action.RegularDialog
import com.dravelin.photoleap.featureToolbar.action.ReportContentDialog
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.EditorLayoutChangeListener

@AndroidEntryPoint
class EditorFragment : Hilt_EditorFragment(R.layout.fragment_editor) {

    /**
     * Inside the companion, javaClass is the companion object's class, so every key starts with
     * that class's name and ends with its own suffix.
     */
    companion object {
        @JvmField
        val pickImageRequestKey = "${javaClass.name}:request_pick_image"
        @JvmField
        val addImageRequestKey = "${javaClass.name}:request_add_image"
        @JvmField
        val restartWithImageRequestKey =
            "${javaClass.name}:request_restart_with_image"
        @JvmField
        val replaceImageRequestKey =
            "${javaClass.name}:request_replace_image"
        @JvmField
        val colorizeRequestKey =
            "${javaClass.name}:request_colorize"
        @JvmField
        val superresRequestKey =
            "${javaClass.name}:request_superres"
        @JvmField
        val aiFilterTermsRequestKey =
            "${javaClass.name}:request_ai_filter_t_and_c"
        @JvmField
        val faceSwitchTermsRequestKey =
            "${javaClass.name}:request_faceswitch_t_and_c"
        /**
         * Holds the same string as replaceImageRequestKey, so the listener registered with it
         * answers results sent under either name.
         */
        @JvmField
        val REPLACE_IMAGE_REQUEST_KEY = replaceImageRequestKey
    }

    /**
     * Generated arguments parsed from the fragment's arguments bundle on first access.
     */
    private val args: EditorFragmentArgs by navArgs()

    /**
     * Scoped to this fragment, so it survives configuration changes and keeps any layers already
     * loaded.
     */
    internal val viewModel: EditorViewModel by viewModels()

    /**
     * The binding is tied to the view and cleared with it, so it must only be used between
     * onViewCreated and the view's destruction.
     */
    internal val binding: FragmentEditorBinding by FragmentAutoClearedValueBinding(FragmentEditorBindingFactory)

    @Inject
    lateinit var toolbarLaunchBus: ToolbarLaunchBus

    /**
     * Registration happens at construction, because it must precede the fragment's creation. The
     * result goes to the active tool's activity launcher trait.
     */
    internal val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.toolbarUseCase.activityLauncherTraitFlow.value?.activityResultHandler?.invoke(result)
        }

    /**
     * Shows the category bottom sheet for a toolbar message and wires its selection and close
     * callbacks from that message.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun renderCategoriesBottomSheet(msg: BottomDialog.CategoriesBottomSheet) {
        // The sheet starts hidden.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )
        val scope = rememberCoroutineScope()
        // While this is in composition, back presses hide the sheet rather than reaching other
        // back handlers.
        BackHandler {
            scope.launch { sheetState.hide() }
        }
        // Recomposes the sheet whenever the message's category flow emits.
        val categories = msg.categories.collectAsState()
        // closeOnSelect follows the message's isDismissible flag, and the trailing content lambda
        // is empty.
        CategoriesBottomSheet(
            categories = categories,
            sheetState = sheetState,
            onCategorySelected = msg.onCategorySelected,
            onAssetSelected = msg.onAssetSelected,
            closeOnSelect = msg.isDismissible,
            onClose = msg.onClose
        ) {
        }
        // Runs on first composition and again whenever a different message arrives, hiding a sheet
        // that is still visible.
        LaunchedEffect(msg) {
            if (sheetState.isVisible) {
                sheetState.hide()
            }
        }
    }

    private fun startEditorWithImage(imageUri: Uri) {
        // keySource must be a LayerSource enum name, or valueOf throws IllegalArgumentException; a
        // null source falls back to GALLERY.
        val source = args.keySource?.let { LayerSource.valueOf(it) } ?: LayerSource.GALLERY
        viewModel.onEditorStartedWithImage(uri = imageUri, layerSource = source)
        // Drops the URI from the arguments bundle once the session has started, so those arguments
        // no longer carry it.
        requireArguments().remove("key_uri")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assumes the fragment always has arguments; a null bundle makes this cast throw.
        val arguments = this.arguments as Bundle
        val intent: Intent? = arguments.getParcelable(NavController.KEY_DEEP_LINK_INTENT)

        // Kept as the raw query string; navigateWithArgs turns it into a boolean later.
        val skipSubscription = intent?.data?.getQueryParameter("skip_subscription_screen")

        viewModel.args = args
        // The deep link's URI, or null when the editor was not opened from a deep link.
        viewModel.pendingUri = intent?.data

        // Left by DeepLinkHandler.navigateToEditor in the entry of the screen that opened the editor.
        val uriFromPickImage =
            findNavController().previousBackStackEntry?.savedStateHandle?.remove<Uri>("key_uri")
        // The nav-argument URI is tried first, then the one left on the previous entry, and the
        // picker opens only when neither exists and the view model holds no layers. A recreated
        // fragment whose view model still has layers therefore resumes without navigating.
        val uriFromNavArgs = args.keyUri
        // When staring editor after photo selection we expect one of the uri paths to be valid.
        if (uriFromNavArgs != null) {
            startEditorWithImage(uriFromNavArgs)
        } else if (uriFromPickImage != null) {
            startEditorWithImage(uriFromPickImage)
        } else if (!viewModel.hasLayers()) {
            navigateWithArgs(pickImageRequestKey, skipSubscription)
        }

        // Each request key gets its own listener. Fragment results reach a listener only once this
        // fragment is STARTED, so registering here, after a possible navigation, still catches the
        // picker's result.
        setFragmentResultListener(pickImageRequestKey, ImagePickerResultListener(this))
        setFragmentResultListener(addImageRequestKey, AddLayerResultListener(this))
        setFragmentResultListener(REPLACE_IMAGE_REQUEST_KEY, ReplaceLayerResultListener(this))
        setFragmentResultListener(restartWithImageRequestKey, EditorFragmentListenForFragmentResults4(this))
        setFragmentResultListener(colorizeRequestKey, EditorFragmentListenForFragmentResults5(this))
        setFragmentResultListener(superresRequestKey, EditorFragmentListenForFragmentResults6(this))
        setFragmentResultListener(aiFilterTermsRequestKey, EditorFragmentListenForFragmentResults7(this))
        setFragmentResultListener(faceSwitchTermsRequestKey, EditorFragmentListenForFragmentResults8(this))
    }

    /**
     * Pans the window for the soft keyboard while the editor is visible instead of resizing the
     * canvas.
     */
    override fun onStart() {
        super.onStart()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onStop() {
        super.onStop()
        // Puts the window back to resize mode once the editor is no longer visible.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The render view and toolbar are set up before the gesture collector and overlay that use
        // them. initDialog gets a null provider, so at first only the view model's dialogs can
        // show.
        initRenderView()
        initToolbar()
        initGestureCollector()
        initOverlay()
        initDialog(null)
        // These coroutines end when the view is destroyed, so a new view starts a fresh set of
        // collectors.
        with(viewLifecycleOwner.lifecycleScope) {
            launch { initToolbarDialogs() }
            launch { observeBottomDialogs() }
            launch { initToolbarLaunchEvents() }
            launch { observeActivityLaunchers() }
            launch { observeFragmentLaunchers() }
            launch(block = EditorFragmentObserveViewModelEvents1(this@EditorFragment))
        }

        // Regular mode only when the user came from the editor; every other origin gets instant
        // editing.
        viewModel.toolbarUseCase.editMode =
            if (viewModel.featureNavigationState.navigationOrigin == NavigationOrigin.Editor) {
                EditMode.Regular
            } else {
                EditMode.Instant
            }

        // Keep the crop margin clear of the horizontal system gesture areas.
        val gestureInset = ViewCompat.getRootWindowInsets(view)
            ?.getInsets(WindowInsetsCompat.Type.systemGestures())
            ?.let { maxOf(it.left, it.right) } ?: 0
        // The margin is the larger of 16dp and 8dp plus the wider side gesture inset. At density 2
        // with no inset that is max(32, 16) = 32px; with a 48px inset it is max(32, 16 + 48) =
        // 64px.
        viewModel.cropMarginInterceptor.margin = maxOf(16.dpToPx(), 8.dpToPx() + gestureInset).toFloat()
    }

    /**
     * Composes the alert dialogs on the buttonClose view: first any dialog sent through the view
     * model's channel, then any message from provider.
     */
    internal fun initDialog(provider: OverlayTrait?) {
        binding.buttonClose.setContent {
            // The latest value from the channel decides what is shown, and null shows nothing.
            // Dismissing calls cleanDialog and a button click goes to onDialogButtonClick.
            val currentDialog = viewModel.dialogChannel
                .receiveAsFlow()
                .collectAsState(initial = null)
                .value
            when (currentDialog) {
                null -> Unit
                else -> PLAlertDialog(
                    title = getString(currentDialog.titleRes),
                    content = getString(currentDialog.messageRes),
                    buttons = currentDialog.buttons.map { button ->
                        PLAlertButton(
                            getString(button.titleRes),
                            button.buttonStyle,
                            true
                        ) { viewModel.onDialogButtonClick(button) }
                    },
                    visibleState = mutableStateOf(true),
                    onDismiss = { viewModel.cleanDialog() },
                )
            }
            // A null provider gives a null flow, so only the view-model dialog above can appear.
            val dialogMessages = provider?.dialogMessages()?.receiveAsFlow()
            val dialogMessage = dialogMessages?.let { messages ->
                messages.collectAsState(initial = null)
            }
            // Report-content messages open the report dialog, the three alert types share one
            // PLAlertDialog, and any other type shows nothing.
            when (val message = dialogMessage?.value) {
                null -> Unit
                is ReportContentDialog -> {
                    // The dialog follows the use case's model state, starting from the None
                    // instance, and every action calls the use case directly.
                    val reportContent = viewModel.reportContentUseCase
                    ReportContentDialogView(
                        model = reportContent.modelState.collectAsState(
                            ReportContentModel.None.instance
                        ).value,
                        onOffensiveContent = reportContent::confirmOffensiveContent,
                        onLowQuality = reportContent::confirmLowQuality,
                        onOtherFeedback = reportContent::submitOtherFeedback,
                        onClose = reportContent::cancel,
                    )
                }
                is RegularDialog, is PersistentDialog, is RateLimitMessage -> {
                    // Persistent dialogs pass dismissOnClick as false, so a click does not dismiss
                    // them.
                    val isPersistent = (message is PersistentDialog)
                    // A null persistent message shows as empty text. A regular dialog's text is
                    // its dialogType when set, else its messageRes.
                    val msg = when (message) {
                        is PersistentDialog -> message.message ?: ""
                        is RegularDialog -> (message.dialogType.takeIf { it != 0 } ?: message.messageRes)
                            ?.let { getString(it) } ?: ""
                        is RateLimitMessage -> message.message
                        else -> error("invalid message type")
                    }
                    // titleRes and positiveButtonTextRes are asserted non-null, so a message
                    // without them throws. The negative button is built only when its text
                    // resource is set, and listOfNotNull removes it otherwise.
                    PLAlertDialog(
                        title = getString(message.titleRes!!),
                        content = msg,
                        buttons = listOfNotNull(
                            PLAlertButton(
                                getString(message.positiveButtonTextRes!!),
                                PLAlertButtonStyle.CONFIRM,
                                true,
                                message.onPositiveClick
                            ),
                            if (message.negativeButtonTextRes != null) PLAlertButton(
                                getString(message.negativeButtonTextRes!!),
                                PLAlertButtonStyle.DISMISS,
                                true,
                                message.onNegativeClick
                            ) else null,
                        ),
                        icon = message.iconRes,
                        dismissOnClick = !isPersistent,
                        visibleState = mutableStateOf(true),
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Hands the view model's main action bar events to the toolbar use case, then composes the
     * add-image button and both tool panels.
     */
    private fun initToolbar() {
        viewModel.toolbarUseCase.mainActionBarEvents = viewModel.mainActionBarEvents

        binding.buttonAddImage.setContent { InitToolbarLambda1(this)() }
        binding.toolPanelViewComposer.setContent { InitToolbarLambda2(this)() }
        binding.toolPanelView.setContent { InitToolbarLambda3(this)() }

        // Tied to the view lifecycle and always enabled, so every back press while the view exists
        // goes to the toolbar first.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            InitToolbarBackCallback(this)
        )
    }

    /**
     * The second listener, EditorLayoutChangeListener, receives every layout change, and the draw
     * delegate sends drawing back to this fragment.
     */
    private fun initRenderView() {
        val renderView = binding.renderView
        // Sets the render size from the view's first layout.
        renderView.addOnLayoutChangeListener(OnNextLayoutListener(renderView))
        renderView.addOnLayoutChangeListener(EditorLayoutChangeListener(this))
        renderView.setDrawDelegate(RenderDrawDelegate(this))
    }

    /**
     * Appends the editor listener so the collector's existing listeners are kept. Every touch on
     * the render view then goes to the collector.
     */
    private fun initGestureCollector() {
        val collector = GestureCollector(requireActivity())
        collector.listeners = collector.listeners + EditorGestureListener(this)
        binding.renderView.setFeatureTouchDelegate { collector.handleTouchEvent(it) }
    }

    /**
     * The overlay is composed into the buttonRestart view.
     */
    private fun initOverlay() {
        val rootLayout = binding.buttonRestart
        val overlay = OverlayThemeContent(this)
        rootLayout.setContent { overlay() }
        // The composition is disposed when the view tree's lifecycle owner is destroyed, not when
        // the view is detached.
        rootLayout.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    /** Opens the image picker; its result comes back under [keyMode]. */
    internal fun openImagePicker(keyMode: String, skipSubscription: String?) =
        navigateWithArgs(keyMode, skipSubscription)

    /**
     * Builds the picker directions with keyMode as the result key, the analytics flow name, a null
     * third argument and the skip flag, and passes them along with the editor's destination id.
     */
    internal fun navigateWithArgs(
        keyMode: String,
        skipSubscription: String?,
    ) {
        // Only a case-insensitive "true" gives true; null or any other text gives false.
        val shouldSkipSubscription = skipSubscription?.let { java.lang.Boolean.parseBoolean(it) } ?: false
        findNavController().navigateIfOnDestination(
            R.id.editor,
            EditorFragmentDirections.editorToImagePicker(
                keyMode,
                viewModel.instantEditAnalyticState.flowName(),
                null,
                shouldSkipSubscription
            )
        )
    }
}
