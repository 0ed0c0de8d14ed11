/*
 * Runs the background-replacement tool. It waits for a background segment of the selected layer,
 * adds a feathered cutout processor and one background processor (solid color, gradient or tiled
 * pattern) to that layer, and on accept bakes them into a new texture. onInitialState must run
 * first: it switches the project state to the background-removal reason, starts segmentation, and
 * keeps toolbar state, slider value and chosen replacement in step with segmentation results and
 * with the selected layer. Toolbar picks go through applyReplacement and slider moves through
 * setSliderValue, and both can rewrite the selected layer through
 * ProjectState.overwriteSelectedLayer. toolbarState is a private value that is pushed to
 * toolbarStateListener each time it changes.
 */
package com.dravelin.featureCutout.backgroundRemoval

import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.google.gson.JsonObject
import com.dravelin.common.render.DisposableResource
import com.dravelin.featureRenderer.Renderer
import com.dravelin.featureRenderer.preprocess.PreProcessorUseCase
import com.dravelin.featureSegmentation.SegmentationUseCase
import com.dravelin.libCutout.AddBackgroundModel
import com.dravelin.libCutout.CutoutModel
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libSegmentation.model.Segmentation
import com.dravelin.libSegmentation.model.SegmentationItemModel
import com.dravelin.libSegmentation.model.SegmentationItemState
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.libUiComponents.data.MainActionBarEvents
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.extensions.exhaustive
import com.dravelin.libUtil.network.NetworkManager
import com.dravelin.navigation.FeatureNavigationState
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.DialogMessage
import com.dravelin.photoleap.featureToolbar.action.EditMode
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import com.dravelin.photoleap.featureToolbar.action.LayerTrait
import com.dravelin.photoleap.featureToolbar.action.OverlayTrait
import com.dravelin.photoleap.featureToolbar.action.RegularDialog
import com.dravelin.photoleap.featureToolbar.action.SliderTrait
import com.dravelin.photoleap.featureToolbar.action.UndoRedoTrait
import com.dravelin.photoleap.featureToolbar.action.redo
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import com.dravelin.photoleap.featureToolbar.slider.SliderValueConfig
import com.dravelin.featureCutout.backgroundRemoval.BackgroundReplacementToolbarActiveToolFactory.BackgroundReplacement
import com.dravelin.featureCutout.backgroundRemoval.BackgroundReplacementToolbarActiveToolFactory.BackgroundReplacement.BackgroundReplacementGradient
import com.dravelin.featureCutout.backgroundRemoval.BackgroundReplacementToolbarActiveToolFactory.BackgroundReplacement.BackgroundReplacementPattern
import com.dravelin.featureCutout.backgroundRemoval.BackgroundReplacementToolbarActiveToolFactory.BackgroundReplacement.BackgroundReplacementSolid
import com.dravelin.featureCutout.backgroundRemoval.BackgroundReplacementToolbarActiveToolFactory.BackgroundToolbarState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Implements the accept/reject, layer, overlay, slider and undo/redo traits. DisposableResource's
 * dispose posts the renderer's disposal to the render engine.
 */
class BackgroundReplacementFeatureViewModel @Inject constructor(
    private val projectState: ProjectState,
    private val renderer: Renderer,
    private val segmentationUseCase: SegmentationUseCase,
    private val solidColorBackgroundUseCase: SolidColorBackgroundUseCase,
    private val gradientBackgroundUseCase: GradientBackgroundUseCase,
    private val patternBackgroundUseCase: PatternBackgroundUseCase,
    private val loadingUseCase: LoadingUseCase,
    private val dispatchers: InjectedDispatchers,
    private val preProcessorUseCase: PreProcessorUseCase,
    private val renderEngine: PLRenderEngine,
    private val networkManager: NetworkManager,
    private val analytics: EditorAnalytics,
    private val featureNavigationState: FeatureNavigationState
) : FeatureViewModel(), AcceptRejectTrait, LayerTrait, OverlayTrait,
    SliderTrait, UndoRedoTrait, DisposableResource {

    /**
     * Passed to switchReason when the tool opens; onCleared calls popUntilReason to leave it
     * again.
     */
    private val snapshotReason = SnapshotReason.BACKGROUND_REMOVAL

    /**
     * Starts as Loading with a transparent selection. updateFromSegmentation replaces the state
     * and setReplacement replaces selectedItem, and each change is sent to toolbarStateListener.
     */
    private var toolbarState = BackgroundToolbarState(SegmentationItemState.Loading, Color.Transparent)

    /**
     * Null hides the overlay; it holds the waiting animation while segmentation is neither
     * Available nor Unavailable.
     */
    private val lottieAttributes = MutableStateFlow<OverlayTrait.LottieAttributes?>(null)

    /**
     * Accept starts disabled, and updateFromSegmentation enables it only once the background
     * segment is Available.
     */
    private val innerActionBar: MutableStateFlow<ActionBar> = MutableStateFlow(
        ActionBar(
            acceptRejectVisible = true,
            acceptEnabled = false,
            rejectEnabled = true,
            titleRes = R.string.background_removal_title,
            onReject = ::reject,
            onAccept = { accept() }
        )
    )

    override fun getActionBar(): Flow<ActionBar> = innerActionBar

    /**
     * Receives every new toolbarState. Set it before onInitialState, because the first update is
     * sent synchronously from there.
     */
    var toolbarStateListener: ((Any) -> Unit)? = null
    /**
     * Read only for toolbarIndex, which is sent as the layer count when analytics starts; null
     * sends 0.
     */
    var useCaseData: BackgroundReplacementUseCaseData? = null
    /**
     * The last value given to setReplacement. accept describes it in analytics, and null leaves
     * worldFlowId null.
     */
    private var currentReplacement: BackgroundReplacement? = null
    /**
     * Must be set before the selected layer carries an ImageTile background, because matching a
     * tile by name reads it and an unset lateinit throws.
     */
    lateinit var patterns: List<Pattern>

    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        projectState.switchReason(snapshotReason)
        scope.launch {
            // The editor's pre-processing runs for the editor's whole life; the segments of the
            // selected layer are asked for here.
            segmentationUseCase.segment()
        }
        // Read synchronously so the toolbar gets a state at once. The collector below drops
        // leading emissions equal to this snapshot, so the same list isn't handled twice.
        val initialItems = segmentationUseCase.items.value
        updateFromSegmentation(initialItems)
        scope.launch {
            withContext(dispatchers.mainDispatcher) {
                // collectLatest cancels handling of an older list when a newer one arrives, and
                // the handling runs on the main dispatcher.
                segmentationUseCase.items.dropWhile { it == initialItems }.collectLatest {
                    updateFromSegmentation(it)
                }
            }
        }
        scope.launch {
            // Each change of selected layer reloads the slider and the current replacement from
            // the layer's processors. This stops once the tool is dismissed.
            projectState.selectedLayerFlow.collectLatest { layer ->
                if (!dismissed.value) {
                    val processors = layer?.processors.orEmpty()
                    val cutout = processors.filterIsInstance<CutoutModel>().firstOrNull()
                    // Reverses the scaling in updateProcessorModel: feather 0.25 gives slider 25,
                    // and a layer with no cutout gives 0.
                    sliderValue.value = cutout?.let {
                        it.feather / 0.01f
                    } ?: 0f

                    // A solid color takes priority over a gradient, and a gradient over a tile. No
                    // background, or a tile whose name isn't in patterns, shows transparent as the
                    // selection.
                    val backgroundSolid =
                        processors.filterIsInstance<AddBackgroundModel.SolidColor>().firstOrNull()
                    if (backgroundSolid != null ) {
                        setReplacement(BackgroundReplacementSolid(Color(backgroundSolid.color)))
                    } else {
                        val backgroundGradient =
                            processors.filterIsInstance<AddBackgroundModel.Gradient>().firstOrNull()
                        if (backgroundGradient != null ) {
                            setReplacement(BackgroundReplacementGradient(backgroundGradient.gradient))
                        } else {
                            val backgroundTile =
                                processors.filterIsInstance<AddBackgroundModel.ImageTile>().firstOrNull()
                            val pattern = backgroundTile?.let { tile ->
                                patterns.firstOrNull { pattern -> pattern.name == tile.name }
                            }
                            if (pattern != null)
                                setReplacement(BackgroundReplacementPattern(pattern))
                            else
                                setReplacement(BackgroundReplacementSolid(Color.Transparent))
                        }
                    }
                }
            }
        }

        // selectedLayer throws here if no layer is selected.
        analytics.startFeature(
            featureName = "change_bg",
            numberOfLayers = useCaseData?.toolbarIndex ?: 0,
            layerId = selectedLayer.uuid,
            source = featureNavigationState.navigationOrigin.analyticsName)
    }

    override fun observeLottieAttributes(): Flow<OverlayTrait.LottieAttributes?> {
        return lottieAttributes
    }

    private val dialogChannel = Channel<DialogMessage>(Channel.BUFFERED)

    /**
     * Pairs with the switchReason call in onInitialState.
     */
    override fun onCleared() {
        acceptEnabled.value = false
        projectState.popUntilReason()
    }

    /**
     * Undo and redo are always shown; each is enabled by whether ProjectState has an earlier or
     * later step.
     */
    override fun getUndoRedoEnabled(): Flow<UndoRedoEnabled> =
        projectState.movementState.map {
            UndoRedoEnabled(
                visible = true,
                undo = it.earlierItemAvailable,
                redo = it.laterItemAvailable,
                onUndoClick = { projectState.undo() },
                onRedoClick = { projectState.redo() }
            )
        }

    /**
     * Only the BACKGROUND segment counts. A list without one is treated as Unavailable, so it
     * shows the error dialog.
     */
    private fun updateFromSegmentation(list: List<SegmentationItemModel>) {
        val cutoutModel = list
            .firstOrNull { it.type == Segmentation.BACKGROUND }

        val state = cutoutModel?.state ?: SegmentationItemState.Unavailable
        toolbarState = toolbarState.copy(state = state)
        toolbarStateListener?.invoke(toolbarState)

        // Adds the cutout as soon as the state is Available; in any other state this returns
        // without doing anything.
        updateProcessorModel()

        val overlayState = when (state) {
            SegmentationItemState.Available -> null
            // Shows an error dialog whose OK button rejects the tool. The text depends on whether
            // the network is connected when the check runs.
            SegmentationItemState.Unavailable -> {
                // Dismiss this tool on "no background detected" case
                scope.launch {
                    // Launched because send may suspend; the channel is buffered, so it normally
                    // returns at once.
                    if (networkManager.isConnected()) {
                        dialogChannel.send(
                            RegularDialog(
                                titleRes = R.string.generic_error_header_title,
                                messageRes = R.string.background_removal_cutout_error_message,
                                positiveButtonTextRes = R.string.generic_ok,
                                onPositiveClick = { reject() }
                            )
                        )
                    } else {
                        dialogChannel.send(
                            RegularDialog(
                                titleRes = R.string.no_internet_connection,
                                messageRes = R.string.no_internet_connection_detected_body,
                                positiveButtonTextRes = R.string.generic_ok,
                                onPositiveClick = { reject() }
                            )
                        )
                    }
                }
                // The dialog takes the place of an overlay.
                null
            }
            else -> {
                // Loading
                OverlayTrait.LottieAttributes(LottieCompositionSpec.RawRes(R.raw.wait_for_cutout),
                    Int.MAX_VALUE)
            }
        }

        lottieAttributes.value = overlayState
        // The same flag goes to the acceptEnabled flow and to the action bar, so the two agree.
        acceptEnabled.value = (state == SegmentationItemState.Available)
        innerActionBar.value = innerActionBar.value.copy(
            acceptEnabled = (state == SegmentationItemState.Available)
        )
    }

    override fun dialogMessages(): Channel<DialogMessage> = dialogChannel

    // accept/reject trait

    private val dismissed = MutableStateFlow(false)
    override fun isDragging(): StateFlow<Boolean> = acceptEnabled

    private val acceptEnabled = MutableStateFlow(toolbarState.state == SegmentationItemState.Available)
    override fun getAcceptVisible(): Flow<Boolean> = dismissed

    /**
     * Logs analytics before baking. For example, opaque red with slider 25 logs
     * {"type":"color","value":"ffff0000","slider_value":25.0}; a gradient logs only its type and
     * the slider.
     */
    private fun accept() {
        analytics.endFeature(
            featureName = "change_bg",
            worldFlowId = currentReplacement?.let { replacement ->
                    val sliderValue = sliderValue.value
                    JsonObject().apply {
                        when (replacement) {
                            is BackgroundReplacementSolid -> {
                                addProperty(JSON_TYPE_KEY, "color")
                                addProperty(JSON_VALUE_KEY,
                                    Integer.toHexString(replacement.color.toArgb()))
                            }
                            is BackgroundReplacementGradient -> {
                                addProperty(JSON_TYPE_KEY, "gradient")
                            }
                            is BackgroundReplacementPattern -> {
                                addProperty(JSON_TYPE_KEY, "texture")
                                addProperty(JSON_NAME_KEY, replacement.pattern.name)
                            }
                        }
                        addProperty(JSON_BASE_SLIDER_KEY, sliderValue)
                    }.toString()
                },
            reason = Analytics.Result.Success,
            layerId = selectedLayer.uuid)
        // Renders the layer, with its cutout and background, into a new texture. It then stores
        // that texture with an empty processor list, and squashBranchAndMergeToParent folds the
        // tool's steps into the parent branch.
        scope.launch {
            loadingUseCase.setIsLoadingForKey(KEY_ACCEPT, true)
            try {
                // selectedLayer is read again on the next line, so both reads see the layer as it
                // is at that moment.
                val textureUuid = renderer.renderLayerToTexture(selectedLayer)
                val updatedLayer = selectedLayer.copy(
                    textureUuid = textureUuid,
                    processors = listOf()
                )
                projectState.overwriteSelectedLayer(updatedLayer)
                projectState.squashBranchAndMergeToParent()
            } finally {
                // The loading flag is cleared even if rendering throws. dismissed is set only when
                // no exception escapes.
                loadingUseCase.setIsLoadingForKey(KEY_ACCEPT, false)
            }
            dismissed.value = true
        }
    }

    /**
     * Ends the feature as Failure when no background was found and as Cancel otherwise;
     * discardRedo then drops any redo steps.
     */
    override fun reject() {
        analytics.endFeature(
            featureName = "change_bg",
            worldFlowId = null,
            reason = if (toolbarState.state == SegmentationItemState.Unavailable)
                Analytics.Result.Failure else Analytics.Result.Cancel,
            layerId = selectedLayer.uuid)
        dismissed.value = true
        projectState.discardRedo()
    }

    // end of accept/reject trait

    override fun dispose() {
        // Disposal runs through the render engine's post, not directly on the caller.
        renderEngine.post{
            renderer.dispose()
        }
    }

    /**
     * Read again on each access, so every use sees the currently selected layer. It throws when
     * none is selected, also inside launched coroutines.
     */
    private val selectedLayer: Layer
        get() = projectState.selectedLayer
            ?: throw IllegalStateException("Can't cutout with no selected layer")

    /**
     * Shortcut for applyReplacement with a solid color.
     */
    fun selectSolidColor(color: Color) {
        val solidColor = BackgroundReplacementSolid(color)
        applyReplacement(solidColor)
    }

    /**
     * Adds an undo step before the change, so one undo restores the earlier background. Each
     * branch replaces the first AddBackgroundModel of any kind in place, keeping its position
     * among the processors, or appends one if there is none; switching kinds swaps the model
     * rather than adding a second one.
     */
    fun applyReplacement(backgroundReplacement: BackgroundReplacement) {
        projectState.addUndoStep()
        when (backgroundReplacement) {
            is BackgroundReplacementSolid -> {
                val colorInt = backgroundReplacement.color.toArgb()
                val solidColors = AddBackgroundModel.SolidColor(
                    colorInt
                )
                val layer = selectedLayer

                val currentBG = layer.processors
                    .filterIsInstance<AddBackgroundModel>().firstOrNull()
                val processors = if (currentBG != null) {
                    layer.processors.map { if (it == currentBG) solidColors else it }
                } else {
                    layer.processors + solidColors
                }

                val overrideLayer = layer.copy(
                    processors = processors
                )

                solidColorBackgroundUseCase.projectState.overwriteSelectedLayer(overrideLayer)
            }
            is BackgroundReplacementGradient -> {
                val gradients = AddBackgroundModel.Gradient(
                    gradient = backgroundReplacement.gradient
                )
                val layer = selectedLayer

                val currentBG = layer.processors
                    .filterIsInstance<AddBackgroundModel>().firstOrNull()
                val processors = if (currentBG != null) {
                    layer.processors.map { if (it == currentBG) gradients else it }
                } else {
                    layer.processors + gradients
                }

                val overrideLayer = layer.copy(
                    processors = processors
                )

                gradientBackgroundUseCase.projectState.overwriteSelectedLayer(overrideLayer)
            }
            is BackgroundReplacementPattern -> {
                val pattern = backgroundReplacement.pattern

                val layer = selectedLayer

                // use closes the asset stream once it has been decoded.
                val bitmap = patternBackgroundUseCase.context.assets.open(pattern.patternPath).use {
                    BitmapFactory.decodeStream(it)
                }

                // The first three entries of pattern.background become the tile's render-library
                // color, which is a different type from Compose's Color.
                val bg = pattern.background
                val imageTile = AddBackgroundModel.ImageTile(
                    pattern.name,
                    bitmap,
                    com.dravelin.libRender.color.Color(bg[0], bg[1], bg[2])
                )

                val currentBG = layer.processors
                    .filterIsInstance<AddBackgroundModel>().firstOrNull()
                val processors = if (currentBG != null) {
                    layer.processors.map { if (it == currentBG) imageTile else it }
                } else {
                    layer.processors + imageTile
                }

                val overrideLayer = layer.copy(
                    processors = processors
                )

                patternBackgroundUseCase.projectState.overwriteSelectedLayer(overrideLayer)
            }
        }.exhaustive

        // The toolbar selection changes only after the layer has been written.
        setReplacement(backgroundReplacement)
    }

    /**
     * The value is stored even after dismissal, but the processor model is updated only before it.
     */
    override fun setSliderValue(value: Float) {
        sliderValue.value = value
        if (!dismissed.value)
            updateProcessorModel()
    }

    /**
     * Returns unless the segment is Available. Slider 25 gives feather 0.25, and -100 gives -1.0.
     * An existing cutout keeps its mask and changes only its feather; a mask is fetched on the
     * render engine dispatcher only when the layer has no cutout.
     */
    fun updateProcessorModel() {
        if (toolbarState.state != SegmentationItemState.Available)
            return

        scope.launch {
            val feather = sliderValue.value * 0.01f

            var cutout = selectedLayer.processors
                .filterIsInstance<CutoutModel>().firstOrNull()
            cutout = cutout?.copy(
                feather = feather
            ) ?: CutoutModel(
                feather = feather,
                mask = withContext(renderEngine.dispatcher) {
                    segmentationUseCase
                        .getMask(selectedLayer.textureUuid, "background_removal", true)
                }
            )

            // Read again after the fetch, which may have let the layer change.
            val layer = selectedLayer
            val currentCutout = layer.processors
                .filterIsInstance<CutoutModel>().firstOrNull()
            // Replaces the cutout in place, keeping its position among the processors, or appends
            // it if there is none.
            val processors = if (currentCutout != null) {
                layer.processors.map { if (it == currentCutout) cutout else it }
            } else {
                layer.processors + cutout
            }

            val overrideLayer = layer.copy(
                processors = processors)

            projectState.overwriteSelectedLayer(overrideLayer)
        }
    }

    /**
     * Changes only the toolbar selection and currentReplacement, never the layer. It is called
     * after applyReplacement writes the layer and when the selection is reloaded from the layer.
     */
    fun setReplacement(backgroundReplacement: BackgroundReplacement) {
        when (backgroundReplacement) {
            is BackgroundReplacementSolid -> {
                toolbarState = toolbarState.copy(selectedItem =
                backgroundReplacement.color)
            }
            is BackgroundReplacementGradient -> {
                toolbarState = toolbarState.copy(selectedItem =
                backgroundReplacement.gradient)
            }
            is BackgroundReplacementPattern -> {
                toolbarState = toolbarState.copy(selectedItem =
                backgroundReplacement.pattern)
            }
        }.exhaustive
        currentReplacement = backgroundReplacement
        toolbarStateListener?.invoke(toolbarState)
    }

    // slider trait
    private val sliderValue = MutableStateFlow(0f)
    override fun getSliderValue(): StateFlow<Float> = sliderValue

    /**
     * One undo step per drag, not one per value change during it; taken before the first change
     * so undo returns to the value before the drag.
     */
    override fun onDragStart() {
        projectState.addUndoStep()
    }

    override fun onDragEnd() {
    }

    override fun getValueConfigListener(): (SliderValueConfig) -> Unit = valueConfigListener
    /**
     * Each time the slider asks, it gets the -100 to 100 range and the current stored value.
     */
    private val valueConfigListener: (SliderValueConfig) -> Unit = {
        it.apply {
            valueRange = -100f..100f
            value = sliderValue.value
        }
    }
    // end of slider trait

    override fun decorateActionBar(mode: EditMode,
                                   actionBar: ActionBar,
                                   events: MainActionBarEvents?,
    ): ActionBar {
        // Home rejects first, so the feature's analytics end and redo steps are dropped, then
        // calls the caller's handler. Export passes null on to the caller.
        return actionBar.copy(
            acceptRejectVisible = !actionBar.acceptEnabled,
            mainActionBarEvents = MainActionBarEvents(
                onHome = {
                    reject()
                    events?.onHome?.invoke()
                },
                onExport = {
                    events?.onExport?.invoke(null)
                },
            )
        )
    }

    /**
     * Active only in Instant mode.
     */
    override fun isActiveFor(mode: EditMode): Boolean {
        return mode == EditMode.Instant
    }

    private companion object {
        /**
         * Key under which LoadingUseCase shows progress while accept renders.
         */
        const val KEY_ACCEPT = "accept background replacement"
        /**
         * Keys of the JSON that accept sends as worldFlowId.
         */
        const val JSON_TYPE_KEY = "type"
        const val JSON_VALUE_KEY = "value"
        const val JSON_NAME_KEY = "name"
        const val JSON_BASE_SLIDER_KEY = "slider_value"
    }
}
