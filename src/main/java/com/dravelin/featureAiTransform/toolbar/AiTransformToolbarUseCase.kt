/*
 * Runs the toolbar for the AI transform feature, from the first brush stroke to handing input to
 * the next step. onInitialState either starts a new session or re-selects the plain tool, based on
 * the history's last snapshot reason. A new session tracks analytics, sets up the brush and adds a
 * mask sublayer over the selected layer. Brush callbacks and accept recompute maskValidState,
 * which feeds actionBarFlow together with the movement state and the selected layer. accept
 * follows either the props path or the prompt path. reject undoes the tagged snapshots, and
 * finishBrushing squashes the branch into its parent.
 */
package com.dravelin.featureAiTransform.toolbar

import com.dravelin.photoleap.featureToolbar.action.redo
import com.dravelin.photoleap.featureToolbar.action.undo
import android.graphics.Bitmap
import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.analytics.delta_events.ContentItemPressedEvent
import com.dravelin.analytics.delta_events.ContentScreenDismissedEvent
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
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.color.Color
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.libUiComponents.data.CategoriesWithAssets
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
import com.dravelin.photoleap.featureToolbar.action.OverlayTrait
import com.dravelin.photoleap.featureToolbar.action.RegularDialog
import com.dravelin.photoleap.featureToolbar.action.SliderTrait
import com.dravelin.photoleap.featureToolbar.action.ToolbarItemUseCase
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

/**
 * onSelectTool must be assigned before onInitialState runs. accept, onInitialState and the save
 * callback all call it.
 */
class AiTransformToolbarUseCase @Inject constructor(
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
        private val zoomState: ZoomState
) : AcceptRejectTrait, ToolbarItemUseCase(), SliderTrait, BottomDialogTrait, OverlayTrait {

    /**
     * True once the mask sublayer holds any non-transparent pixel. It is set after each stroke, on
     * entry and after the prompt sheet opens, and it drives whether accept is enabled and which
     * accept icon is shown.
     */
    private val maskValidState = MutableStateFlow(false)

    //used for driving actions of simple two button action bar
    override val actionBarFlow: Flow<ActionBar> =
            combine(
                    projectState.movementState,
                    projectState.selectedLayerFlow(),
                    maskValidState
            ) { _, _, isMaskValid ->
                ActionBar(
                        isVisible = true,
                        isAcceptEnabled = canUndo() || isMaskValid || hasSelectedProps(),
                        isRejectEnabled = true,
                        acceptDrawable = if (canUndo() && !isMaskValid && !hasSelectedProps()) R.drawable.ic_back_simple else R.drawable.ic_check_mark,
                        rejectDrawable = R.drawable.ic_cancel,
                        acceptContentDescription = R.string.ctd_continue,
                        rejectAction = this::reject,
                        acceptAction = this::accept
                )
            }

    /**
     * A default Channel has no buffer, so each send suspends until a collector takes the dialog.
     * That is why every send here runs inside a coroutine.
     */
    override val dialogChannel = Channel<DialogMessage>()

    /**
     * Kept as a field because brushState only stores a WeakReference to it, added in
     * onInitialState. Without this strong reference the callbacks could be collected while the
     * tool is still open.
     */
    private val brushCallbacks = BrushCallbacks(
            // canvasTouchedCallback - sends brush usage analytics events
            { _, _ ->
                when (brushState.brushMode) {
                    // Each Paint stroke tracks a "mask_applied" sub-feature event under a freshly
                    // created flow id. A missing feature flow id is sent as an empty string.
                    BrushState.BrushMode.Paint -> {
                        analytics.analytics.track(
                                FeatureSubFeatureStartedEvent(
                                        null,
                                        analytics.featureFlowId?.id?.toString() ?: "",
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
                    }
                    // Erase strokes track "eraser_used" instead. Any other brush mode tracks
                    // nothing.
                    BrushState.BrushMode.Erase -> {
                        analytics.analytics.track(
                                FeatureSubFeatureStartedEvent(
                                        null,
                                        analytics.featureFlowId?.id?.toString() ?: "",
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
                    }
                    else -> Unit
                }
            },
            // onTouchReleased
            { _, _ ->
            },
            { //onTouchFinished
                // Recomputed after each finished stroke so the accept button follows the mask.
                // isMaskValid switches dispatchers itself, so the launch only keeps the touch
                // callback from blocking.
                coroutineScope.launch {
                    maskValidState.emit(isMaskValid())
                }
                // check if mask was applied
            })

    /**
     * Called on entering the tool. The history's last snapshot reason decides between a fresh
     * session and a re-entry.
     */
    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        // Resets the close flag, so a close left over from an earlier session does not shut the
        // tool at once.
        closeEvents.value = false
        // A fresh session starts when the last snapshot is not tagged AI_TRANSFORM. It then
        // creates a new feature flow id, tags history, sets up the brush and selects the brush
        // tool. Otherwise it only selects the plain AiTransform tool.
        if (projectState.history.lastSnapshotReason != SnapshotReason.AI_TRANSFORM) {
            val source = featureNavigationState.source.name
            val flowId = analytics.createFlowId()
            analytics.featureFlowId = flowId
            analytics.analytics.track(
                    FeatureStartedEvent(
                            "image",
                            "ai_transform",
                            flowId.id?.toString() ?: "",
                            null,
                            null,
                            source,
                            0
                    )
            )
            // Tags later snapshots with AI_TRANSFORM, which reject later unwinds back to a NONE
            // snapshot.
            projectState.switchReason(SnapshotReason.AI_TRANSFORM)

            // Brush setup runs in a coroutine because createMaskSubLayer suspends.
            // brushState.active is true while setup runs and is set back to false at the end.
            coroutineScope.launch {
                brushState.active = true
                brushState.hardness = 1f
                brushState.opacity = 0.9f
                brushState.setBrushColor(Color.maskColor)
                brushState.animateDashed = true

                // Must follow the brush setup, because the sublayer points at
                // brushState.textureKey, which brushState.initialize prepares inside this call.
                createMaskSubLayer()
                // The starting brush size is 32, which lies within the slider range of 10 to 100.
                // onSliderValueChanged converts it with toPx.
                onSliderValueChanged(32f)
                _toolbarVisible.tryEmit(true)
                hintsUseCase.showHints()
                brushState.active = false
            }
            // Runs right away, without waiting for the launched setup above, and passes false as
            // the second argument.
            onSelectTool(AnonToolbarItem(ToolItemType.AiTransformBrush, null), false)
        }
        else
        {
            onSelectTool(AnonToolbarItem(ToolItemType.AiTransform, null), false)
        }

        // The `!!` makes a selected layer a precondition, and entering without one throws. Its id
        // is stored for prepareInput in accept.
        val selectedInputLayer = projectState.selectedLayer()!!
        useCaseState.selectedInputLayer = selectedInputLayer.id

        // Registered on every entry. onCleared removes it by clearing the whole callback list.
        brushState.callbacks.add(WeakReference(brushCallbacks))

        // Computes validity on entry too, so re-entering with a mask already painted enables
        // accept without a new stroke.
        coroutineScope.launch {
            maskValidState.emit(isMaskValid())
        }

        zoomState.reset()
    }

    /**
     * Sets brushState.active back to true, hides hints and clears every registered brush callback,
     * not only this one.
     */
    override fun onCleared() {
        brushState.active = true
        hintsUseCase.hideHints()
        brushState.callbacks.clear()
    }

    /**
     * Builds the mask as a copy of the selected layer with a new id, the brush texture, 0.7
     * opacity and no nested sublayers. It replaces all of the original layer's sublayers with this
     * one.
     */
    private suspend fun createMaskSubLayer() {
        // Throws IllegalStateException with this message when no layer is selected.
        val originalLayer = checkNotNull(projectState.selectedLayer()) {
            "Can't create brush sub-layer without selected layer"
        }
        brushState.initialize(originalLayer.properties.textureSize)
        val bitmapAiEdgesSubLayer = originalLayer.copy(
                id = uuidProvider.randomUUID().toString(),
                textureId = brushState.textureKey,
                properties = originalLayer.properties.copy(
                        blendingInstructions = originalLayer.properties.blendingInstructions.copy(opacity = 0.7f)
                ),
                subLayers = listOf()
        )
        // The reason is switched before the overwrite below, so that change is made under the mask
        // reason rather than AI_TRANSFORM.
        projectState.switchReason(SnapshotReason.AI_TRANSFORM_MASK)
        val updatedLayer = originalLayer.copy(subLayers = listOf(bitmapAiEdgesSubLayer))
        projectState.overwriteSelectedLayer(updatedLayer, "add layer with mask sublayer")
    }

    /**
     * Returns false when there is no selected layer, no sublayer list or an empty list. Otherwise
     * the first sublayer counts as the mask.
     */
    private suspend fun isMaskValid(): Boolean = withContext(dispatchers.io()) {
        val layer = projectState.selectedLayer() ?: return@withContext false
        val subLayers = layer.subLayers ?: return@withContext false
        val maskLayer = subLayers.firstOrNull() ?: return@withContext false
        // The texture is read back on the render engine's dispatcher, and the comparison below
        // then runs on the io dispatcher.
        val mask = withContext(renderEngine.renderDispatcher()) {
            textureManager.getTexture(maskLayer.textureId).texture.toBitmap()
        }
        // the mask is valid once its alpha differs from a fully transparent bitmap
        !Bitmap.createBitmap(mask.width, mask.height, mask.config).extractAlpha().sameAs(mask.extractAlpha())
    }

    /**
     * The error dialog has only a positive button, and that button does nothing beyond dismissing.
     */
    private fun createErrorDialog(): RegularDialog {
        return RegularDialog(
                titleResId = R.string.ai_transform_error_title,
                messageResId = R.string.ai_transform_error_body,
                positiveResId = R.string.ai_transform_error_button,
                onPositiveClicked = {}
        )
    }

    /**
     * Tracks the back press, ends the feature as unsuccessful, drops any prop selection and
     * unwinds history before closing.
     */
    override fun reject() {
        analytics.analytics.track(
                ButtonPressedEvent(
                        "back",
                        "top",
                        "main_editor",
                        analytics.featureFlowId?.id?.toString() ?: "",
                        "feature usage",
                        null,
                        "ai_transform_edit",
                        8)
        )
        analytics.endFeature(false)
        propsUseCase.clearSelection()
        // drops every snapshot taken since the last one without a reason
        val reason = SnapshotReason.NONE
        val history = projectState.history
        // Holds the history lock for the whole unwind, so the undo loop and clearRedo run as one
        // step.
        synchronized(history) {
            // Because reason is NONE, the set holds only NONE. For example, if the snapshot
            // reasons end in NONE, AI_TRANSFORM and AI_TRANSFORM_MASK, the loop undoes twice.
            while (!setOf(SnapshotReason.NONE, reason).contains(history.lastSnapshotReason)) {
                history.undoSnapshot()
            }
            // Clearing redo keeps the undone feature steps from being redone after leaving.
            history.clearRedo()
        }
        brushState.clear()
        closeEvents.value = true
    }

    /**
     * Tries three branches in order: selected props first, then unsaved brush strokes, then bare
     * undo history. With none of these, the call does nothing.
     */
    private fun accept() {
        if (hasSelectedProps()) {
            analytics.setPhase(AiTransformAnalytics.Phase.MaskDrawing)
            coroutineScope.launch {
                // On success it moves to the GetMore tool with the prepared data. On failure it
                // logs the error, drops the prop selection and shows the error dialog.
                propsUseCase.prepareInput(useCaseState.selectedInputLayer)
                        .onSuccess { generationData ->
                            onSelectTool(AnonToolbarItem(ToolItemType.AiTransformGetMore, generationData), true)
                        }
                        .onFailure { throwable ->
                            Timber.tag("AiTransformToolbarUseCase")
                            Timber.d(throwable)
                            propsUseCase.clearSelection()
                            // The error dialog is sent from a separate coroutine, because the
                            // rendezvous send suspends until the dialog is collected.
                            coroutineScope.launch {
                                dialogChannel.send(createErrorDialog())
                            }
                        }
            }
            // Hides hints at once, without waiting for prepareInput to finish.
            hintsUseCase.hideHints()
        } else if (brushState.drawingHistory.hasChanges()) {
            // Opens a text sheet for a prompt. Next closes the sheet and saves the mask, and the
            // save callback's texture id, active flag and mask are wrapped with the prompt into a
            // Prompt input for GetMore.
            coroutineScope.launch {
                bottomDialogState.value = BottomDialog.Text(
                        onBackClicked = {
                            bottomDialogState.value = BottomDialog.None
                        },
                        onNextClicked = { prompt ->
                            bottomDialogState.value = BottomDialog.None
                            saveMaskUseCase.saveMask { textureId, active, mask ->
                                onSelectTool(
                                        AnonToolbarItem(
                                                ToolItemType.AiTransformGetMore,
                                                AiTransformInputData.Prompt(
                                                        active,
                                                        mask,
                                                        textureId,
                                                        prompt
                                                )
                                        ),
                                        true
                                )
                            }
                        }
                )
                hintsUseCase.hideHints()
                // Validity is re-read after the sheet opens, so the action bar matches the mask as
                // saved at this point.
                maskValidState.emit(isMaskValid())
            }
        } else if (canUndo()) {
            // This branch only runs when there are no props and no brush changes. It matches the
            // back icon that actionBarFlow shows, and finishBrushing(true) closes the tool.
            finishBrushing(true)
        }
    }

    /**
     * Opens the categories sheet with three callbacks: category pressed, prop chosen and sheet
     * dismissed. The props flow id is used for its analytics.
     */
    fun onPropsSelected() {
        coroutineScope.launch {
            bottomDialogState.value = BottomDialog.CategoriesBottomSheet(
                    propsUseCase.categories(),
                    { category ->
                        // marks the pressed category as the selected one
                        val categoriesState = propsUseCase.categoriesWithAssets
                        val current = categoriesState.value
                        // Rebuilds the map so that only the pressed category key has isSelected
                        // set. The assets stay under their keys.
                        val updatedCategories = propsUseCase.categoriesWithAssets.value.categories.toMutableMap()
                                .mapKeys { (key, _) ->
                                    if (category == key) key.copy(isSelected = true) else key.copy(isSelected = false)
                                }
                        // Keeps the current scroll offset so the list does not jump when the
                        // selection changes.
                        categoriesState.tryEmit(CategoriesWithAssets(updatedCategories, current.scrollOffset))
                        analytics.analytics.track(
                                ContentItemPressedEvent(
                                        analytics.propsFlowId?.id.toString(),
                                        category.name,
                                        category.index,
                                        "ai_transform_props_drawer",
                                        ""
                                )
                        )
                    },
                    { prop ->
                        if (!propsUseCase.selectProp(prop)) {
                            // When selectProp returns false the error dialog is sent. The
                            // dismissal event is tracked either way.
                            dialogChannel.send(createErrorDialog())
                        }
                        analytics.analytics.track(
                                ContentScreenDismissedEvent(
                                        analytics.propsFlowId?.id.toString(),
                                        analytics.propsFlowId?.duration() ?: 0.0,
                                        "prop_added",
                                        prop.name
                                )
                        )
                    },
                    {
                        bottomDialogState.value = BottomDialog.None
                        // Closing with no prop selected reverts the last snapshot, but only when
                        // it is tagged AI_TRANSFORM_PROP.
                        if (!propsUseCase.hasSelection()) {
                            if (projectState.history.lastSnapshotReason == SnapshotReason.AI_TRANSFORM_PROP) {
                                projectState.revertLastSnapshot()
                            }
                        }
                        analytics.analytics.track(
                                ContentScreenDismissedEvent(
                                        analytics.propsFlowId?.id.toString(),
                                        analytics.propsFlowId?.duration() ?: 0.0,
                                        "dismissed",
                                        null
                                )
                        )
                    }
            )
        }
    }

    /**
     * @param cancel true if the feature should be closed once brushing is finished
     */
    private fun finishBrushing(cancel: Boolean) {
        // Ends the feature as successful, then strips adjustments and all sublayers, mask
        // included, from the selected layer. When it is the only layer, the project's original
        // size is set to its texture size.
        analytics.endFeature(true)
        projectState.selectedLayer()?.let { selectedLayer ->
            projectState.overwriteSelectedLayer(
                    selectedLayer.copy(
                            adjustments = listOf(),
                            subLayers = listOf()
                    ))
            if (projectState.currentLayers.size == 1) {
                projectState.setOriginalSize(selectedLayer.properties.textureSize)
            }
        }
        // Squashes the feature's snapshot branch into its parent once the layer is cleaned.
        projectState.squashBranchAndMergeToParent()
        // With cancel false, as from the done action, the tool stays open and the caller's done
        // handler runs instead.
        if (cancel) {
            closeEvents.value = true
        }
        brushState.clear()
    }

    /**
     * The accept button shows when props are selected or nothing can be undone, and reject is
     * always hidden. Undo runs reject before the editor's own undo. Done finishes brushing without
     * closing, then forwards to the editor with null.
     */
    override fun modifyActionBar(mode: EditMode, actionBar: ActionBar, editorEvents: MainActionBarEvents?): ActionBar =
            actionBar.copy(
                    isAcceptVisible = hasSelectedProps() || !projectState.movementState.value.canUndo,
                    isRejectVisible = false,
                    mainActionBarEvents = MainActionBarEvents(
                            undoAction = {
                                reject()
                                editorEvents?.undoAction?.invoke()
                            },
                            doneAction = {
                                //copy / done button click
                                finishBrushing(false)
                                editorEvents?.doneAction?.invoke(null)
                            }
                    )

            )

    override fun onEnter() {

    }

    override fun onExit() {

    }

    /**
     * Only EditMode.Instant counts as instant.
     */
    override fun isInstantMode(mode: EditMode): Boolean =
            mode == EditMode.Instant

    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var onSelectTool: (ToolbarItem, Boolean) -> Unit

    /**
     * The slider value is kept as is and converted with toPx for the brush. For example, 32
     * becomes 32.toPx() pixels.
     */
    override fun onSliderValueChanged(value: Float) {
        _sliderValue.value = value
        brushState.brushSize = value.toPx()
    }

    fun canUndo(): Boolean = projectState.movementState.value.canUndo

    /**
     * Undo and redo are always reported as supported. Each one's enabled flag follows the movement
     * state, and the actions forward to projectState.
     */
    override val undoRedoState = projectState.movementState.map { state ->
        UndoRedoEnabled(
                true,
                state.canUndo,
                state.canRedo,
                { projectState.undo() },
                { projectState.redo() })
    }

    /**
     * The same flow is exposed as closeEvents. onInitialState resets it, and reject and
     * finishBrushing(true) set it.
     */
    private val _closeEvents = MutableStateFlow(false)

    private val _toolbarVisible = MutableStateFlow(true)

    /**
     * Starts at 10, the slider minimum, until onInitialState sets 32 for a new session.
     */
    private val _sliderValue = MutableStateFlow(10f)

    /**
     * null before any sheet has opened, and BottomDialog.None after a sheet is dismissed.
     */
    private val bottomDialogState = MutableStateFlow<BottomDialog?>(null)

    override val sliderValue = _sliderValue as StateFlow<Float>
    /**
     * The slider is configured from 10 to 100, starting at the current value.
     */
    override fun getSliderConfig(): (SliderValueConfig) -> Unit = {
        it.range = 10f..100f
        it.value = _sliderValue.value
    }

    /**
     * This tool shows no Lottie overlay.
     */
    override fun observeLottieAttributes(): Flow<OverlayTrait.LottieAttributes?>? = null

    override val closeEvents = _closeEvents

    override fun getBottomDialog(): StateFlow<BottomDialog?> = bottomDialogState

    override val toolbarVisible: StateFlow<Boolean> = _toolbarVisible

    /**
     * Delegates to propsUseCase. actionBarFlow, modifyActionBar and accept all read it.
     */
    fun hasSelectedProps(): Boolean {
        return propsUseCase.hasSelection()
    }

    companion object
}
