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
import com.dravelin.libUiComponents.AlertDialog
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

@AndroidEntryPoint
class EditorFragment : Hilt_EditorFragment(R.layout.fragment_editor) {

    /**
     * Inside the companion, javaClass is the companion's own class, so every key starts with that
     * class name. Results must be posted under these exact values.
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
    }

    private val args: EditorFragmentArgs by navArgs()

    private val viewModel: EditorViewModel by viewModels()

    /**
     * The binding is cleared with the view, so it is only usable between view creation and
     * destruction.
     */
    private val binding: FragmentEditorBinding by FragmentAutoClearedValueBinding(FragmentEditorBinding::bind)

    @Inject
    lateinit var toolbarLaunchBus: ToolbarLaunchBus

    /**
     * Registration happens at construction, because it must precede the fragment's creation. The
     * result is ignored.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun renderCategoriesBottomSheet(msg: BottomDialog.CategoriesBottomSheet) {
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )
        val scope = rememberCoroutineScope()
        // Back hides the sheet rather than leaving the editor.
        BackHandler {
            scope.launch { sheetState.hide() }
        }
        val categories = msg.categories.collectAsState()
        CategoriesBottomSheet(
            categories = categories,
            sheetState = sheetState,
            onCategorySelected = msg.onCategorySelected,
            onAssetSelected = msg.onAssetSelected,
            isDismissible = msg.isDismissible,
            onClose = msg.onClose
        ) {
        }
        // Re-runs for each new message and hides a sheet that is still showing.
        LaunchedEffect(msg) {
            if (sheetState.isVisible) {
                sheetState.hide()
            }
        }
    }

    private fun startEditorWithImage(imageUri: Uri) {
        // A present keySource must match a LayerSource constant name, or valueOf throws. A null
        // keySource means GALLERY.
        val source = args.keySource?.let { LayerSource.valueOf(it) } ?: LayerSource.GALLERY
        viewModel.onEditorStartedWithImage(uri = imageUri, layerSource = source)
        // Fragment arguments survive recreation, so dropping the key stops a recreated fragment
        // from starting again with the same image.
        requireArguments().remove("key_uri")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without arguments.
        val arguments = this.arguments as Bundle
        val intent: Intent? = arguments.getParcelable(NavController.KEY_DEEP_LINK_INTENT)

        val skipSubscription = intent?.data?.getQueryParameter("skip_subscription_screen")

        viewModel.initFromArgs(args, deeplinkUri = intent?.data)

        val uriFromPickImage =
            findNavController().currentBackStackEntry?.savedStateHandle?.get<Uri>("key_uri")
        val uriFromNavArgs = args.keyUri
        // When staring editor after photo selection we expect one of the uri paths to be valid.
        if (uriFromNavArgs != null) {
            startEditorWithImage(uriFromNavArgs)
        } else if (uriFromPickImage != null) {
            startEditorWithImage(uriFromPickImage)
        } else if (!viewModel.hasLayers()) {
            navigateWithArgs(pickImageRequestKey, skipSubscription)
        }

        setFragmentResultListener(pickImageRequestKey) { _, bundle ->
            val uri = bundle.getParcelable<Uri?>(BUNDLE_KEY_URI)
            if (uri != null) {
                startEditorWithImage(uri)
            } else {
                // A null uri means the picker returned nothing. The editor then leaves through the
                // dispatcher, so registered back callbacks run.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        setFragmentResultListener(addImageRequestKey) { _, bundle ->
            bundle.getParcelable<Uri?>(BUNDLE_KEY_URI)?.let {
                viewModel.addImageToEditor(
                    imageUri = it,
                    selectionSource = LayerSource.GALLERY,
                    isForeground = true
                )
            }
        }

        setFragmentResultListener(replaceImageRequestKey) { _, bundle ->
            val layerIdString = bundle.getString(BUNDLE_KEY_LAYER_ID_FOR_REPLACEMENT) ?: ""
            // An empty id or the literal text "null" means there is no layer to replace, so only
            // the loading dialog is closed. Any other id must parse as a UUID, or fromString
            // throws.
            if (layerIdString.isNotEmpty() && (layerIdString) != "null") {
                viewModel.replaceLayerImage(
                    layerId = UUID.fromString(layerIdString),
                    uri = bundle.getParcelable<Uri?>(BUNDLE_KEY_URI)
                )
            } else {
                viewModel.dismissLoadingDialogAction()
            }
        }

        setFragmentResultListener(restartWithImageRequestKey) { _, bundle ->
            val layerId =
                UUID.fromString(bundle.getString(BUNDLE_KEY_LAYER_ID_FOR_REPLACEMENT))
            viewModel.removeLayerFromEditor(layerId = layerId)
            bundle.getParcelable<Uri?>(BUNDLE_KEY_URI)?.let {
                viewModel.addImageToEditor(
                    imageUri = it,
                    selectionSource = LayerSource.GALLERY,
                    isForeground = true
                )
            }
        }

        setFragmentResultListener(colorizeRequestKey) { _, bundle ->
        }

        setFragmentResultListener(superresRequestKey) { _, bundle ->
            val superresInput = bundle.getParcelable<SuperresInput?>(BUNDLE_KEY_SUPERRES_INPUT)
            // A missing input leaves the upscale layer untouched.
            if (superresInput != null) {
                viewModel.updateUpscaleLayer(superresInput)
            }
        }

        // Missing entries read as false and 0, the Bundle defaults.
        setFragmentResultListener(aiFilterTermsRequestKey) { _, bundle ->
            viewModel.onAiFiltersTermsFragmentResult(
                result = bundle.getBoolean(BUNDLE_KEY_TNC_ACCEPTED),
                tapId = bundle.getLong(BUNDLE_KEY_TAP_ID)
            )
        }

        setFragmentResultListener(faceSwitchTermsRequestKey) { _, bundle ->
            viewModel.onFaceSwitchTermsFragmentResult(
                result = bundle.getBoolean(BUNDLE_KEY_TNC_ACCEPTED),
                tapId = bundle.getLong(BUNDLE_KEY_TAP_ID)
            )
        }
    }

    /**
     * The keyboard pans the window while the editor is started, instead of resizing its layout.
     */
    override fun onStart() {
        super.onStart()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onStop() {
        super.onStop()
        // Always resets to resize mode, not to whatever mode was set before onStart.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRenderView()
        initToolbar()
        initToolbarDialogs()
        initBottomDialogs()
        initGestureCollector()
        initOverlay()
        observeViewModelEvents()
        // Starts with no overlay provider. initToolbarDialogs calls this again for every overlay
        // trait emitted.
        initDialog(null)
        initToolbarLaunchers()
        initToolbarLaunchEvents()

        viewModel.onViewCreated(viewLifecycleOwner = this)
        // Regular mode applies only when navigation started from the editor. Every other origin
        // gets Instant.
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
        // Keeps the margin at least 16dp, or 8dp past the wider side gesture inset when that is
        // larger. For example, at density 3 with a 60px inset this gives max(48, 24 + 60) = 84px.
        // With no insets available it stays at 48px.
        viewModel.cropMarginInterceptor.margin = maxOf(16.dpToPx(), 8.dpToPx() + gestureInset)
    }

    private fun initDialog(provider: OverlayTrait?) {
        // Each call replaces this view's whole content. The view-model dialog and the overlay
        // dialog share one composition.
        binding.dialogView.setContent {
            // Each channel element is received once. The state keeps the last dialog received, and
            // is null until the first one arrives.
            val currentDialog = viewModel.dialogChannel
                .receiveAsFlow()
                .collectAsState(initial = null)
                .value
            when (currentDialog) {
                null -> Unit
                else -> AlertDialog(
                    title = getString(currentDialog.title),
                    message = getString(currentDialog.content),
                    buttons = currentDialog.buttons.map { button ->
                        PLAlertButton(
                            getString(button.buttonTitle),
                            button.buttonStyle,
                            true
                        ) { viewModel.onDialogButtonClick(button) }
                    },
                    showDialog = mutableStateOf(true),
                    onDismissRequest = { viewModel.dismissDialog() },
                )
            }
            // With no provider, only view-model dialogs are shown.
            val dialogMessages = provider?.dialogMessages()?.receiveAsFlow()
            val dialogMessage = dialogMessages?.let { messages ->
                messages.collectAsState(initial = null)
            }
            when (val message = dialogMessage?.value) {
                null -> Unit
                is ReportContentDialog -> {
                    ReportContentDialogView(
                        model = viewModel.reportContentUseCase.modelState.collectAsState(
                            ReportContentModel.None
                        ).value,
                        onActionViewOpenContent = viewModel::onReportContentOpenEvent,
                        onActionClickExitReportContent = viewModel::onReportContentClickExit,
                        onActionClickSubmitReportContent = viewModel::onReportContentClickSubmit,
                        onAction = viewModel::onReportedContentOperationComplete,
                    )
                }
                is RegularDialog, is PersistentDialog, is RateLimitMessage -> {
                    // Persistent dialogs cannot be closed with the back button.
                    val isPersistent = (message is PersistentDialog)
                    // A null persistent message shows as empty text. A dialogType of 0 means the
                    // regular dialog has no message, so no string lookup is made.
                    val msg = when (message) {
                        is PersistentDialog -> message.message ?: ""
                        is RegularDialog -> message.dialogType
                            .takeIf { it != 0 }
                            ?.let { getString(it) } ?: ""
                        is RateLimitMessage -> message.message
                        else -> error("invalid message type")
                    }
                    // Title and confirm text must be set, or !! throws. The dismiss button exists
                    // only when its text is set.
                    AlertDialog(
                        title = getString(message.title!!),
                        message = msg,
                        buttons = listOfNotNull(
                            PLAlertButton(
                                getString(message.confirmButtonText!!),
                                PLAlertButtonStyle.CONFIRM,
                                true,
                                message.confirmAction
                            ),
                            if (message.dismissButtonText != null) PLAlertButton(
                                getString(message.dismissButtonText!!),
                                PLAlertButtonStyle.DISMISS,
                                true,
                                message.dismissAction
                            ) else null,
                        ),
                        startIconId = message.iconId,
                        dismissOnBackPress = !isPersistent,
                        showDialog = mutableStateOf(true),
                    )
                }
                else -> Unit
            }
        }
    }

    private fun initToolbar() {
        viewModel.toolbarUseCase.mainActionBarEvents = viewModel.mainActionBarEvents

        binding.bottomToolbarView.setContent {
            BottomToolBar()
        }

        binding.lazyListToolbarView.setContent {
            LazyListToolbar()
        }

        binding.topToolbarView.setContent {
            TopToolBar()
        }

        // Tied to the view lifecycle and always enabled, so every back press while the view exists
        // goes to the view model.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBackOrCloseAction()
                }
            }
        )
    }

    private fun initToolbarDialogs() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.toolbarUseCase.overlayTraitFlow.collect {
                initDialog(it)
            }
        }
    }

    private fun initBottomDialogs() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.toolbarUseCase.bottomDialogFlow.collect { dialog ->
                if (dialog is BottomDialog.CategoriesBottomSheet) {
                    binding.bottomDialogView.setContent {
                        renderCategoriesBottomSheet(dialog)
                    }
                }
            }
        }
    }

    private fun initRenderView() {
        val renderView = binding.renderView

        renderView.setNavigationMode(NavigationMode.NONE)

        // Redraws once the view has its first size.
        renderView.doOnNextLayout {
            renderView.invalidate()
        }

        // Acts only when both edges moved by under 10px. Larger jumps are ignored. The banner is
        // shown only when the right edge is beyond 360dp and the width exceeds 45dp (at density 2,
        // that is 720px and 90px).
        renderView.addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
            if (abs(left - oldLeft) < 10 && abs((right - oldRight)) < 10) {
                // banner opening/closing auto-layout changes of just a few pixels.
                val width = 360.dpToPx() // min banner width
                val height = 45.dpToPx() // min banner height
                viewModel.updateBannerVisibility(visible = (right > width) && (abs(right - left) > height))
            }
        }

        renderView.setDrawDelegate {
            // The draw callback receives nanoseconds.
            viewModel.onDraw(java.time.Duration.ofNanos(it))
        }
    }

    private fun initGestureCollector() {
        val collector = GestureCollector(requireActivity())
        // Appends to any listeners already set instead of replacing them.
        collector.listeners = collector.listeners + { gesture -> viewModel.onGesture(gesture) }
        binding.renderView.setFeatureTouchDelegate { collector.onTouchEvent(it) }
    }

    private fun initOverlay() {
        val rootLayout =
            binding.overlayView
        rootLayout.setContent {
            Overlay(viewModel.toolbarUseCase)
        }
        // The composition is disposed along with the view tree's lifecycle.
        rootLayout.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    private fun observeViewModelEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.onScreenEvent.collect {
                when (it) {
                    EditorScreenEvent.LaunchPickImage -> {
                        navigateWithArgs(pickImageRequestKey, null)
                    }
                    is EditorScreenEvent.LaunchAddImage -> {
                        navigateWithArgs(addImageRequestKey, null)
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun initToolbarLaunchers() {
        viewLifecycleOwner.lifecycleScope.launch {
            toolbarLaunchBus.addEvents.collect { observed ->
                observed?.let { presetSelectionInfo ->
                    viewModel.showPresetSelectionBottomSheet(presetSelectionInfo.preSelectedPresetId)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            toolbarLaunchBus.colorizeEvents.collect { observed ->
                observed?.let { viewModel.launchColorize(it) }
            }
        }
    }

    private fun initToolbarLaunchEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            toolbarLaunchBus.superresEvents.collect { observed ->
                observed?.let { viewModel.launchSuperres(superresLaunchData = it) }
            }
        }
    }

    private fun navigateWithArgs(
        keyMode: String,
        skipSubscription: String?,
    ) {
        // Only "true", in any case, skips the subscription screen. Null or any other text gives
        // false.
        val shouldSkipSubscription = skipSubscription?.let { java.lang.Boolean.parseBoolean(it) } ?: false
        // Navigates only while the editor is the current destination.
        navigateIfOnDestination(
            findNavController(), R.id.editorFragment,
            EditorFragmentDirections.editorToImagePicker(
                keyMode,
                viewModel.instantEditAnalyticState.flowName(),
                null,
                shouldSkipSubscription
            )
        )
    }
}
