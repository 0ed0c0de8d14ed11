/*
 * Drives the AI transform editing tool, in which the user either paints a mask over the selected
 * layer or adds a prop layer, then moves on to the get-more tool with the result. onInitialState
 * starts the session: it switches the project's snapshot reason, sets up the brush and mask
 * sub-layer, and registers stroke callbacks. Every stroke and the initial check feed
 * maskValidFlow, which with undo history and prop presence decides what accept does and how the
 * action bar looks. accept, reject and commitMask end the session through ProjectState, and
 * onSelectTool must be assigned before any of them runs.
 */
package com.dravelin.featureAiTransform.toolbar

import android.graphics.Bitmap
import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.analytics.delta_events.ContentItemPressedEvent
import com.dravelin.analytics.delta_events.ContentScreenDismissedEvent
import com.dravelin.analytics.delta_events.FeatureFlowStartedEvent
import com.dravelin.analytics.delta_events.FeatureStartedEvent
import com.dravelin.analytics.delta_events.FeatureSubFeatureStartedEvent
import com.dravelin.featureAiTransform.R
import com.dravelin.featureAiTransform.analytics.AiTransformAnalytics
import com.dravelin.featureAiTransform.props.AiTransformPropsUseCase
import com.dravelin.featureAiTransform.props.AiTransformUseCaseState
import com.dravelin.featureAiTransform.results.AiTransformInputData
import com.dravelin.featureAiTransform.usecases.AiTransformHintsUseCase
import com.dravelin.featureAiTransform.usecases.AiTransformSaveMaskUseCase
import com.dravelin.featureBrushes.BrushCallbacks
import com.dravelin.featureBrushes.BrushState
import com.dravelin.featureBrushes.BrushStrokePainter
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.texture.toBitmap
import com.dravelin.libRender.color.Color
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.libUiComponents.data.MainActionBarEvents
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.extensions.toPx
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.libZoom.ZoomState
import com.dravelin.navigation.FeatureNavigationState
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.BottomDialog
import com.dravelin.photoleap.featureToolbar.action.BottomDialogTrait
import com.dravelin.photoleap.featureToolbar.action.DialogMessage
import com.dravelin.photoleap.featureToolbar.action.EditMode
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import com.dravelin.photoleap.featureToolbar.action.OverlayTrait
import com.dravelin.photoleap.featureToolbar.action.RegularDialog
import com.dravelin.photoleap.featureToolbar.action.SliderTrait
import com.dravelin.photoleap.featureToolbar.action.redo
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.photoleap.featureToolbar.data.AnonToolbarItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import com.dravelin.photoleap.featureToolbar.slider.SliderValueConfig
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class AiTransformFeatureViewModel @Inject constructor(
    private val projectState: ProjectState,
    private val brushState: BrushState,
    private val uuidProvider: UUIDProvider,
    private val hintsUseCase: AiTransformHintsUseCase,
    private val analytics: AiTransformAnalytics,
    private val featureNavigationState: FeatureNavigationState,
    private val saveMaskUseCase: AiTransformSaveMaskUseCase,
    private val propsUseCase: AiTransformPropsUseCase,
    private val useCaseState: AiTransformUseCaseState,
    private val renderEngine: PLRenderEngine,
    private val textureManager: TextureManager,
    private val dispatchers: InjectedDispatchers,
    private val zoomState: ZoomState,
    private val brushStroke: BrushStrokePainter,
) : FeatureViewModel(), AcceptRejectTrait, SliderTrait, BottomDialogTrait, OverlayTrait {

    /**
     * Brush size that prepareForBrushing sets through setSliderValue; it lies inside the 10..100
     * range that sliderConfig reports.
     */
    @Suppress("PrivatePropertyName")
    private val DEFAULT_BRUSH_SIZE = 32f
    /**
     * Starts at 10, the lower end of the slider range, until brushing is prepared.
     */
    private val sliderValue = MutableStateFlow(10f)
    /**
     * Exposed through isDragging and set to true each time brushing is prepared.
     */
    private val sliderVisible = MutableStateFlow(true)
    /**
     * Created with default capacity, so send suspends until the toolbar receives the message;
     * error dialogs are therefore sent from coroutines.
     */
    private val dialogChannel = Channel<DialogMessage>()
    /**
     * Must be set before onInitialState, accept or the dialog callbacks run, otherwise reading it
     * throws. The flag is false when switching tools on entry and true when moving on to the
     * get-more tool.
     */
    lateinit var onSelectTool: (ToolbarItem, Boolean) -> Unit
    /**
     * Starts as null, while closed sheets are set to BottomDialog.None, so observers see both.
     */
    private val bottomDialogState: MutableStateFlow<BottomDialog?> = MutableStateFlow(null)
    /**
     * Returned by getAcceptVisible; false on entry, true after reject or after commitMask with
     * isNext.
     */
    private val toolbarVisible = MutableStateFlow(false)

    /**
     * True when the first sub-layer of the selected layer has any pixel whose alpha differs from
     * an empty bitmap's.
     */
    private val maskValidFlow = MutableStateFlow(false)

    /**
     * Re-evaluated whenever history, the selected layer or mask validity emits; canUndo and
     * isPropMode are read at that moment and are not observed themselves. Example: undo history
     * exists, the mask is empty and there is no prop, so accept is enabled and shows the continue
     * icon.
     */
    private val actionBarFlow = combine(
        projectState.movementState,
        projectState.getSelectedLayerFlow(),
        maskValidFlow
    ) { _, _, maskValid ->
        ActionBar(
            acceptRejectVisible = true,
            acceptEnabled = canUndo() || maskValid || isPropMode(),
            rejectEnabled = true,
            acceptDrawable = if (canUndo() && !maskValid && !isPropMode()) {
                // Accept is enabled only by undo history here.
                R.drawable.vd_continue
            } else {
                // A valid mask or a prop layer shows the check icon, and so does a disabled accept
                // with no history.
                R.drawable.vd_check_orange
            },
            rejectDrawable = R.drawable.vd_undo,
            onReject = { reject() },
            onAccept = { accept() }
        )
    }

    /**
     * Each time the slider asks for its configuration, the current value and the fixed 10..100
     * range are written into it.
     */
    private val sliderConfig: (SliderValueConfig) -> Unit = { value ->
        value.value = sliderValue.value
        value.valueRange = 10f..100f
    }

    /** The canvas's strokes are painted on the mask texture as the finger moves. */
    private val brushCallbacks = brushStroke.callbacks({ scope },
        { _, _ ->
            when (brushState.brushMode) {
                // Paint mode sends a mask_applied sub-feature event with a freshly created flow
                // id, linked to the main flow id, or to an empty string when no main flow exists.
                BrushState.BrushMode.Paint ->
                    analytics.analytics.sendDeltaEvent(
                        FeatureSubFeatureStartedEvent(
                            null,
                            analytics.mainFlowId?.uuid?.toString() ?: "",
                            null,
                            false,
                            "ai_transform",
                            null,
                            "mask_applied",
                            "",
                            analytics.createFlowId().toString(),
                            0
                        )
                    )
                // Erase mode sends eraser_used; any other brush mode sends nothing.
                BrushState.BrushMode.Erase ->
                    analytics.analytics.sendDeltaEvent(
                        FeatureSubFeatureStartedEvent(
                            null,
                            analytics.mainFlowId?.uuid?.toString() ?: "",
                            null,
                            false,
                            "ai_transform",
                            null,
                            "eraser_used",
                            "",
                            analytics.createFlowId().toString(),
                            0
                        )
                    )
                else -> {}
            }
        }
    ) {
        // Every finished (and painted) stroke re-evaluates the mask so the accept state follows
        // erasing as well as painting.
        maskValidFlow.emit(isMaskValid())
    }

    private val undoRedoState = projectState.movementState.map { movement ->
        UndoRedoEnabled(
            visible = true,
            undo = movement.earlierItemAvailable,
            redo = movement.laterItemAvailable,
            onUndoClick = { projectState.undo() },
            onRedoClick = { projectState.redo() }
        )
    }

    override fun getSliderValue(): StateFlow<Float> = sliderValue
    override fun getValueConfigListener(): (SliderValueConfig) -> Unit = sliderConfig
    override fun getAcceptVisible(): Flow<Boolean> = toolbarVisible
    override fun getActionBar(): Flow<ActionBar> = actionBarFlow
    override fun getBottomDialog(): StateFlow<BottomDialog?> = bottomDialogState
    override fun dialogMessages(): Channel<DialogMessage> = dialogChannel
    override fun isDragging(): StateFlow<Boolean> = sliderVisible
    override fun onDragStart() {
    }

    /**
     * Entry point when the tool opens; it must run before accept and reject, since it sets the
     * snapshot reason, filterText and the stroke callbacks they depend on.
     */
    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        toolbarVisible.value = false
        val snapshotReason = SnapshotReason.AI_TRANSFORM
        // Entering the feature for the first time in this branch starts a new analytics flow and brushing
        if (projectState.currentReason != snapshotReason) {
            // The new flow id becomes mainFlowId, which every later event of this session
            // references.
            val navOrigin = featureNavigationState.navigationOrigin.analyticsName
            val flowId = analytics.createFlowId()
            analytics.mainFlowId = flowId
            analytics.analytics.sendDeltaEvent(
                FeatureStartedEvent(
                    "image",
                    "ai_transform",
                    flowId.uuid.toString(),
                    null,
                    null,
                    navOrigin,
                    0
                )
            )
            analytics.analytics.sendDeltaEvent(
                FeatureFlowStartedEvent(
                    "image",
                    "ai_transform",
                    analytics.mainFlowId?.uuid?.toString() ?: "",
                    navOrigin
                )
            )
            // After this switch, re-entering while the reason is still AI_TRANSFORM takes the else
            // branch and keeps the existing mask sub-layer.
            projectState.switchReason(snapshotReason)
            // Runs asynchronously, so the brush tool is selected below before the mask sub-layer
            // exists.
            scope.launch { prepareForBrushing() }
            onSelectTool(
                AnonToolbarItem(ToolItemType.AiTransformBrush, null),
                false
            )
        } else {
            // On re-entry the plain AiTransform tool is selected and no new mask sub-layer is
            // created.
            onSelectTool(
                AnonToolbarItem(ToolItemType.AiTransform, null),
                false
            )
        }

        // Throws if no layer is selected; the uuid is later passed to saveBaseAndPropLayers as the
        // filter text.
        useCaseState.filterText = projectState.getSelectedLayer()!!.uuid

        // The brushCallbacks field holds the strong reference, so the weak one stays valid for the
        // view model's lifetime; onCleared clears the list.
        brushState.callbacksList.add(WeakReference(brushCallbacks))

        // Initial check, so the accept state also reflects a mask that already existed on
        // re-entry.
        scope.launch {
            maskValidFlow.emit(isMaskValid())
        }
        zoomState.reset()
    }

    override fun onDragEnd() {
    }

    /**
     * The slider works in dp and the brush in pixels; for example 32 becomes 32 dp converted by
     * toPx for the screen density.
     */
    override fun setSliderValue(value: Float) {
        sliderValue.value = value
        brushState.brushSize = value.toPx()
    }

    /**
     * The tool reacts only in the Instant edit mode.
     */
    override fun isActiveFor(mode: EditMode): Boolean = mode == EditMode.Instant
    override fun observeLottieAttributes(): Flow<OverlayTrait.LottieAttributes>? = null

    /**
     * Clears the whole callback list, not only this view model's entry, and posts disposal of the
     * stroke painter to the render engine so it runs there rather than on the calling thread.
     */
    override fun onCleared() {
        brushState.isActive = true
        hintsUseCase.dismiss()
        brushState.callbacksList.clear()
        renderEngine.post { brushStroke.dispose() }
    }

    /**
     * Abandons the session: the prop layer is removed before history is popped back by reason, and
     * the brush is reset afterwards.
     */
    override fun reject() {
        analytics.analytics.sendDeltaEvent(
            ButtonPressedEvent(
                "back",
                "top",
                "main_editor",
                analytics.mainFlowId?.uuid?.toString() ?: "",
                "feature usage",
                null,
                "ai_transform_edit"
            )
        )
        analytics.reportFeatureEnded(false)
        propsUseCase.removePropLayer()
        projectState.popUntilReason()
        brushState.reset()
        toolbarVisible.value = true
    }


    /**
     * Adjusts the main editor's action bar: accept is enabled for a prop or when there is no undo
     * history, reject is disabled, home abandons the session and export commits it before the
     * original handlers run.
     */
    override fun decorateActionBar(
        mode: EditMode,
        actionBar: ActionBar,
        mainActionBarEvents: MainActionBarEvents?
    ): ActionBar {
        return actionBar.copy(
            acceptEnabled = isPropMode() || !canUndo(),
            rejectEnabled = false,
            mainActionBarEvents = MainActionBarEvents(
                onHome = {
                    reject()
                    mainActionBarEvents?.onHome?.invoke()
                },
                onExport = {
                    commitMask(isNext = false)
                    mainActionBarEvents?.onExport?.invoke(null)
                }
            )
        )
    }

    /**
     * Drops the mask sub-layer and processors from the selected layer, then squashes the current
     * branch into its parent. isNext only decides whether the toolbar is shown again.
     */
    fun commitMask(isNext: Boolean) {
        analytics.reportFeatureEnded(true)
        projectState.getSelectedLayer()?.also { sourceLayer ->
            projectState.overwriteSelectedLayer(
                sourceLayer.copy(processors = emptyList(), subLayers = emptyList())
            )
            // With a single layer left, the canvas takes that layer's texture size.
            if (projectState.getCurrentLayers().size == 1) {
                projectState.setCanvasSize(sourceLayer.properties.textureSize)
            }
        }
        projectState.squashBranchAndMergeToParent()
        if (isNext) {
            toolbarVisible.value = true
        }
        brushState.reset()
    }

    /** The custom brush tool was chosen: the mask brush is set up. */
    fun onBrushSelected() {
        scope.launch { prepareForBrushing() }
    }

    /**
     * Configures a square brush with 0.9 opacity in mask red with preview, creates the mask
     * sub-layer, resets the slider to 32 and starts hints. isActive is true while this runs and
     * false once it finishes; onCleared sets it back to true.
     */
    private suspend fun prepareForBrushing() {
        brushState.apply {
            isActive = true
            aspectRatio = 1f
            opacity = 0.9f
            brushColor = Color.MASK_RED
            isPreviewVisible = true
        }
        // Throws when no layer is selected; inside the launched coroutine the exception goes to
        // the scope.
        createMaskSubLayer(this)
        setSliderValue(DEFAULT_BRUSH_SIZE)
        sliderVisible.value = true
        hintsUseCase.start()
        brushState.isActive = false
    }

    /**
     * Reads the current history snapshot, not a flow.
     */
    private fun canUndo(): Boolean = projectState.movementState.value.earlierItemAvailable
    private fun isPropMode(): Boolean = propsUseCase.hasPropLayer()


    /**
     * Priority order: a prop layer first, then painted brush paths, then undo history alone; with
     * none of them accept does nothing.
     */
    private fun accept() {
        if (isPropMode()) {
            analytics.reportButtonPressed(AiTransformAnalytics.Phase.MaskDrawing)
            scope.launch { onNextWithProp() }
            // Hints are dismissed right away, before the launched save finishes.
            hintsUseCase.dismiss()
        } else if (brushState.paths.hasPaths()) {
            scope.launch { onNextWithMask() }
        } else if (canUndo()) {
            commitMask(isNext = true)
        }
    }

    /**
     * On success the saved result becomes the get-more tool's input; on failure the prop layer is
     * removed and a network error dialog is shown.
     */
    private suspend fun onNextWithProp() {
        propsUseCase.saveBaseAndPropLayers(useCaseState.filterText)
            .onSuccess {
                onSelectTool(
                    AnonToolbarItem(
                        ToolItemType.AiTransformGetMore,
                        it
                    ),
                    true
                )
            }.onFailure {
                // Timber applies this tag only to the next log call.
                Timber.tag("AiTransformToolbarUseCase")
                Timber.d(it)
                propsUseCase.removePropLayer()
                // Launched separately so the rendezvous send does not hold up this coroutine.
                scope.launch { dialogChannel.send(createErrorDialog()) }
            }
    }

    /**
     * Opens the prompt sheet; on submit it saves the active image and mask to a temp file and
     * hands both bitmaps, the mask id and the prompt to the get-more tool.
     */
    private suspend fun onNextWithMask() {
        bottomDialogState.value = BottomDialog.Text(
            onClose = { bottomDialogState.value = BottomDialog.None },
            onNext = { promptText ->
                bottomDialogState.value = BottomDialog.None
                saveMaskUseCase.saveActiveAndMaskTempFileThen { maskId, activeBitmap, maskBitmap ->
                    onSelectTool(
                        AnonToolbarItem(
                            ToolItemType.AiTransformGetMore,
                            AiTransformInputData.Prompt(
                                activeBitmap,
                                maskBitmap,
                                maskId,
                                promptText
                            )
                        ),
                        true
                    )
                }
            }
        )
        // Both steps run as soon as the sheet opens, without waiting for the user's prompt.
        hintsUseCase.dismiss()
        maskValidFlow.emit(isMaskValid())
    }

    /**
     * Categories are loaded inside the coroutine before the sheet is shown.
     */
    fun onPropsSelected() {
        scope.launch {
            bottomDialogState.value = BottomDialog.CategoriesBottomSheet(
                propsUseCase.getCategories(),
                onCategorySelected = { category ->
                    // Mark only the chosen category as selected
                    val categories = propsUseCase.categoriesFlow.value
                    val items = propsUseCase.categoriesFlow.value.items.toMutableMap()
                        .mapKeys { (key, _) -> key.copy(isSelected = category == key) }
                    propsUseCase.categoriesFlow.value = categories.copy(items = items)

                    analytics.analytics.sendDeltaEvent(
                        ContentItemPressedEvent(
                            analytics.secondaryFlowId?.uuid.toString(),
                            category.name,
                            category.index,
                            "ai_transform_props_drawer",
                            ""
                        )
                    )
                },
                onAssetSelected = { asset ->
                    val added = propsUseCase.onPropSelected(asset)
                    if (!added) {
                        // A prop that could not be added shows the network error dialog, and the
                        // prop_added event below is still sent.
                        dialogChannel.send(createErrorDialog())
                    }

                    analytics.analytics.sendDeltaEvent(
                        ContentScreenDismissedEvent(
                            analytics.secondaryFlowId?.uuid.toString(),
                            analytics.secondaryFlowId?.getElapsedSeconds() ?: 0.0,
                            "prop_added",
                            asset.id
                        )
                    )
                },
                onClose = {
                    bottomDialogState.value = BottomDialog.None
                    if (!propsUseCase.hasPropLayer() &&
                        projectState.currentReason == SnapshotReason.AI_TRANSFORM_PROP
                    ) {
                        // When the sheet closes while the AI_TRANSFORM_PROP reason is current and
                        // no prop layer remains, redo history under that reason is discarded.
                        projectState.discardRedo()
                    }

                    analytics.analytics.sendDeltaEvent(
                        ContentScreenDismissedEvent(
                            analytics.secondaryFlowId?.uuid.toString(),
                            analytics.secondaryFlowId?.getElapsedSeconds() ?: 0.0,
                            "dismissed",
                            null
                        )
                    )
                }
            )
        }
    }

    /**
     * Helpers here take the view model as a receiver or parameter and can reach its private fields
     * from the companion.
     */
    companion object {
        /**
         * Shared by failed prop saves and failed prop additions; OK only closes it.
         */
        private fun createErrorDialog() =
            RegularDialog(
                titleRes = R.string.NetworkError,
                messageRes = R.string.TryAgain,
                positiveButtonTextRes = R.string.OK,
                onPositiveClick = {}
            )

        // The mask is valid when its alpha differs from that of an empty bitmap of the same size
        private suspend fun AiTransformFeatureViewModel.isMaskValid(): Boolean =
            withContext(dispatchers.defaultDispatcher) {
                // Without a selected layer or any sub-layer the mask counts as invalid; the first
                // sub-layer is taken as the mask, matching what createMaskSubLayer writes.
                val maskLayer =
                    projectState.getSelectedLayer()?.subLayers?.firstOrNull() ?: return@withContext false
                val maskBitmap =
                    withContext(renderEngine.dispatcher) {
                        textureManager.loadTexture(maskLayer.textureUuid).texture.toBitmap()
                    }
                // For a 1024x1024 mask with one painted pixel, the alpha bitmaps differ and the
                // result is true; a fully erased mask gives false.
                val emptyBitmap =
                    Bitmap.createBitmap(maskBitmap.width, maskBitmap.height, maskBitmap.config)
                return@withContext !maskBitmap.extractAlpha().sameAs(emptyBitmap.extractAlpha())
            }

        /**
         * The mask copies the selected layer with a new uuid, the brush's texture as its content,
         * opacity 0.7 and no sub-layers; activateBrush must run first so textureKey refers to a
         * texture of the layer's size.
         */
        private suspend fun createMaskSubLayer(model: AiTransformFeatureViewModel) {
            val selectedLayer = model.projectState.getSelectedLayer()
                ?: throw IllegalStateException("Can't create brush sub-layer without selected layer")
            model.brushState.activateBrush(selectedLayer.properties.textureSize)
            val maskLayer = selectedLayer.copy(
                uuid = model.uuidProvider.randomUUID().toString(),
                textureUuid = model.brushState.textureKey,
                properties = selectedLayer.properties.copy(
                    blendingInstructions = selectedLayer.properties.blendingInstructions.copy(
                        opacity = 0.7f
                    ),
                ),
                subLayers = emptyList()
            )

            // The reason is switched before the overwrite so the change is recorded under
            // AI_TRANSFORM_MASK.
            model.projectState.switchReason(SnapshotReason.AI_TRANSFORM_MASK)
            // Replaces any existing sub-layers with the mask alone.
            model.projectState.overwriteSelectedLayer(
                layer = selectedLayer.copy(subLayers = listOf(maskLayer)),
                "add layer with mask sublayer"
            )
        }
    }
}
