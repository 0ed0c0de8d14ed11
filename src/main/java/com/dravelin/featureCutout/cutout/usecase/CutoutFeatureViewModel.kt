/*
 * Cuts out part of the selected layer by keeping a CutoutModel processor on it, whose mask comes
 * from a chosen segmentation and whose brush texture comes from erase or restore strokes.
 * onInitialState switches the project to the cutout snapshot reason, activates the cutout and
 * brush state, installs a CutoutModel for the current segmentation and then follows the selected
 * tool to turn brushing and the slider on or off. Strokes arrive through the callbacks bound in
 * init. Accept renders the layer into a new texture and squashes the branch, reject discards redo,
 * and onCleared reports analytics, resets the shared cutout state and calls popUntilReason.
 */
package com.dravelin.featureCutout.cutout.usecase

import com.dravelin.featureBrushes.BrushState
import com.dravelin.featureBrushes.LayerBrushUseCase
import com.dravelin.featureCutout.R
import com.dravelin.featureCutout.cutout.CutoutState
import com.dravelin.featureCutout.cutout.CutoutState.SelectedCutoutTool
import com.dravelin.featureRenderer.Renderer
import com.dravelin.featureRenderer.preprocess.PreProcessorUseCase
import com.dravelin.featureSegmentation.SegmentationUseCase
import com.dravelin.libCutout.CutoutModel
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libSegmentation.model.Segmentation
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.libUtil.extensions.toBrushSize
import com.dravelin.navigation.FeatureNavigationState
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import com.dravelin.photoleap.featureToolbar.action.LayerTrait
import com.dravelin.photoleap.featureToolbar.action.SliderTrait
import com.dravelin.photoleap.featureToolbar.action.SubButtonTrait
import com.dravelin.photoleap.featureToolbar.action.UndoRedoTrait
import com.dravelin.photoleap.featureToolbar.action.redo
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import com.dravelin.photoleap.featureToolbar.slider.SliderValueConfig
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Each overridden getter hands the toolbar a flow or callback held in a field below. isBusy
 * doubles as the accept-visible flow and is set true after a finished accept, after reject and on
 * clearing.
 */
class CutoutFeatureViewModel @Inject constructor(
    private val layerBrushUseCase: LayerBrushUseCase,
    private val brushState: BrushState,
    private val cutoutState: CutoutState,
    private val renderer: Renderer,
    private val projectState: ProjectState,
    private val analytics: EditorAnalytics,
    private val featureNavigationState: FeatureNavigationState,
    private val renderEngine: PLRenderEngine,
    private val segmentationUseCase: SegmentationUseCase,
    private val preProcessorUseCase: PreProcessorUseCase,
    private val loadingUseCase: LoadingUseCase,
) : FeatureViewModel(), UndoRedoTrait, SubButtonTrait, LayerTrait, AcceptRejectTrait, SliderTrait {

    override fun getIconRes(): Int = R.drawable.cutout_stroke_24px

    private val snapshotReason: SnapshotReason = SnapshotReason.CUTOUT
    /**
     * Toggles inverse on the first CutoutModel. The undo step is added before the layer is
     * overwritten, and its label holds the new value: inverse false gives "cutout inverse mask:
     * true". Flipping expand together with inverse swaps the ERASE and RESTORE brush modes.
     */
    private val subButtonOnClick: () -> Unit = {
        getCutoutModel()?.let {
            projectState.addUndoStep("cutout inverse mask: ${!it.inverse}")
            val inverseLayer = selectedLayer.copy(
                processors = selectedLayer.processors.map { model ->
                    if (model == it)
                        it.copy(inverse = !it.inverse)
                    else
                        model
                }
            )
            cutoutState.expand = !cutoutState.expand
            updateBrushMode()
            projectState.overwriteSelectedLayer(inverseLayer, "cutout invert mask")
        }
    }
    private val actionBarState = MutableStateFlow(
        ActionBar(
            acceptRejectVisible = true,
            onReject = { reject() },
            onAccept = {
                if (!layerBrushUseCase.isBrushing()) {
                    val model = getCutoutModel()
                    // Nothing to cut out: close the feature without rendering
                    if (model?.mask == null && model?.brushTextureId?.isEmpty() != false) reject()
                    else {
                        // Set before rendering starts; onCleared reads it to report Success and
                        // the segmentation label.
                        isAutoSegmented = true
                        scope.launch {
                            // The loading flag for LOADING_KEY is cleared in finally, so it also
                            // clears when rendering throws.
                            loadingUseCase.setIsLoadingForKey(LOADING_KEY, true)
                            try {
                                val newLayerTextureId =
                                    renderer.renderLayerToTexture(projectState.selectedLayer!!)
                                // The layer keeps only the rendered texture; its processors and
                                // sub layers are dropped.
                                val renderedLayer = selectedLayer.copy(
                                    textureUuid = newLayerTextureId,
                                    processors = emptyList(),
                                    subLayers = emptyList(),
                                )
                                projectState.overwriteSelectedLayer(renderedLayer, "cutout accepted")
                                // Runs after the overwrite, so the merged branch ends with the
                                // rendered layer.
                                projectState.squashBranchAndMergeToParent()
                            } finally {
                                loadingUseCase.setIsLoadingForKey(LOADING_KEY, false)
                            }
                            // Not reached when rendering throws, because the exception leaves the
                            // coroutine after finally.
                            isBusy.value = true
                        }
                    }
                }
            },
            acceptEnabled = true,
            rejectEnabled = true,
            titleRes = R.string.editor_cutout_remove_selection,
        ),
    )
    override fun getActionBar(): Flow<ActionBar> = actionBarState
    override fun getOnClick(): () -> Unit = subButtonOnClick
    /**
     * Read from projectState on every access, so each use sees the latest layer; throws when no
     * layer is selected.
     */
    private val selectedLayer: Layer
        get() = projectState.selectedLayer
            ?: throw IllegalStateException("selected layer is null for cutout")
    private val isBusy = MutableStateFlow(false)
    override fun getAcceptVisible(): Flow<Boolean> = isBusy
    /**
     * Starts at 10 and is set to INITIAL_SLIDER_VALUE in onInitialState.
     */
    private val sliderValue = MutableStateFlow(10f)
    override fun getSliderValue(): StateFlow<Float> = sliderValue
    /**
     * Fixes the range to 10..100 and pushes the current slider value into both the shared brush
     * state and the cutout brush state.
     */
    private val valueConfigListener =
        { valueConfig: SliderValueConfig ->
            valueConfig.valueRange = 10.0F..100.0F
            valueConfig.value = sliderValue.value
            brushState.brushSize = valueConfig.value.toBrushSize()
            cutoutState.brushState.brushSize = valueConfig.value.toBrushSize()
        }
    /**
     * Exposed through isDragging; true for RESTORE and ERASE, false for AUTO.
     */
    private val sliderEnabled = MutableStateFlow(false)
    override fun isDragging(): StateFlow<Boolean> = sliderEnabled

    private var isAutoSegmented = false

    /**
     * For ERASE, expand=false gives Remove and expand=true gives Expand. RESTORE is the
     * mirror of this. AUTO leaves the mode unchanged. As for sky and double exposure, whose
     * masks go through the same MaskProcessor, Remove lowers the mask and Expand raises it.
     */
    private fun updateBrushMode() {
        when (cutoutState.selectedToolState.value) {
            SelectedCutoutTool.ERASE -> {
                if (cutoutState.expand) brushState.setBrushMode(BrushState.BrushMode.Expand)
                else brushState.setBrushMode(BrushState.BrushMode.Remove)
            }
            SelectedCutoutTool.RESTORE -> {
                if (cutoutState.expand) brushState.setBrushMode(BrushState.BrushMode.Remove)
                else brushState.setBrushMode(BrushState.BrushMode.Expand)
            }
            SelectedCutoutTool.AUTO -> Unit
        }
    }

    /**
     * A reject during a stroke is ignored; otherwise redo history is discarded and the feature is
     * marked busy.
     */
    override fun reject() {
        if (layerBrushUseCase.isBrushing()) return
        else {
            projectState.discardRedo()
            isBusy.value = true
        }
    }

    init {
        // updateLayerOnBrushDown takes the stroke texture path, the toggle callback returns the
        // current layer unchanged, and strokes use the cutout's own brush state.
        layerBrushUseCase.bind(
            brushCallbacks = LayerBrushUseCase.BrushCallbacks(
                updateLayerOnBrushDown = ::updateLayerOnBrushDown,
                updateLayerOnBrushToggled = { selectedLayer },
                retrieveLastBrushTextureId = ::retrieveLastBrushTextureId,
            ),
            localBrushState = cutoutState.brushState,
        )
    }

    override fun getTitleRes(): Int = R.string.x_feature_icon_cutout

    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        // Runs before any layer edit here, and onCleared ends with the matching popUntilReason.
        projectState.switchReason(snapshotReason)
        cutoutState.activate()
        layerBrushUseCase.activate()
        setSliderValue(INITIAL_SLIDER_VALUE)
        // With selectedSegmentation still null, this installs a CutoutModel with no mask.
        updateSelectedSegmentation(selectedSegmentation)
        scope.launch {
            // The editor's pre-processing runs for the editor's whole life; the segments of the
            // selected layer are asked for here.
            segmentationUseCase.segment()
        }
        scope.launch {
            // A StateFlow emits its current value first, so the tool chosen before opening is
            // applied at once.
            cutoutState.selectedToolState.collectLatest {
                when (it) {
                    SelectedCutoutTool.AUTO -> {
                        layerBrushUseCase.setBrushState(false)
                        sliderEnabled.value = false
                    }
                    SelectedCutoutTool.RESTORE, SelectedCutoutTool.ERASE -> {
                        sliderEnabled.value = true
                        layerBrushUseCase.setBrushState(true)
                        updateBrushMode()
                    }
                }
            }
        }
        // Records the start with the selected layer's uuid and the name of the navigation origin.
        analytics.startFeature(CUTOUT_FEATURE, 0, selectedLayer.uuid, featureNavigationState.navigationOrigin.analyticsName)
    }

    override fun onCleared() {
        // A label "person" gives "auto.person"; with no selected segmentation the text is
        // "auto.null".
        val reason = if (isAutoSegmented) "auto.${selectedSegmentation?.label}" else null
        val result = if (isAutoSegmented) Analytics.Result.Success else Analytics.Result.Cancel
        analytics.endFeature(CUTOUT_FEATURE, reason, result, selectedLayer.uuid)
        isBusy.value = true
        // The scope is cancelled before teardown, so running collectors and launched work stop;
        // expand and the tool are then reset to defaults for the next opening.
        scope.cancel()
        layerBrushUseCase.deactivate()
        cutoutState.expand = false
        cutoutState.selectedToolState.value = SelectedCutoutTool.AUTO
        projectState.popUntilReason()
    }

    override fun setSliderValue(value: Float) {
        sliderValue.value = value
        // Only the shared brush state is updated here; the cutout brush state is updated through
        // valueConfigListener.
        brushState.brushSize = value.toBrushSize()
    }

    private fun getCutoutModel(): CutoutModel? =
        selectedLayer.processors.firstOrNull { it is CutoutModel } as? CutoutModel

    private fun updateLayerOnBrushDown(path: String): Layer {
        // last() throws when the layer has no CutoutModel, so this needs
        // updateSelectedSegmentation to have added one. The changed layer is returned to the
        // caller, not written to projectState.
        val model = selectedLayer.processors.filterIsInstance<CutoutModel>().last()
        return selectedLayer.copy(
            processors = selectedLayer.processors.map {
                if (it == model)
                    model.copy(brushTextureId = path)
                else it
            },
        )
    }

    private fun retrieveLastBrushTextureId(): String {
        val model = selectedLayer.processors.filterIsInstance<CutoutModel>().lastOrNull()
        // Gives "" when the layer has no CutoutModel.
        return model?.brushTextureId ?: ""
    }

    override fun getUndoRedoEnabled(): Flow<UndoRedoEnabled> =
        projectState.movementState.map {
            val onUndoClick = {
                projectState.undo()
                layerBrushUseCase.onUndoRedo()
            }
            val onRedoClick = {
                projectState.redo()
                layerBrushUseCase.onUndoRedo()
            }
            UndoRedoEnabled(
                visible = true,
                undo = it.earlierItemAvailable,
                redo = it.laterItemAvailable,
                onUndoClick = onUndoClick,
                onRedoClick = onRedoClick,
            )
        }

    /**
     * Read by onInitialState and onCleared; updateSelectedSegmentation does not assign it.
     */
    var selectedSegmentation: Segmentation? = null

    fun updateSelectedSegmentation(segmentation: Segmentation?) {
        // Runs on the render engine's dispatcher. With a null segmentation no mask is fetched.
        scope.launch(renderEngine.dispatcher) {
            val textureWrapper =
                segmentation?.let { segmentationUseCase.getMask(selectedLayer.textureUuid, it.label, true) }
            val lastCutout = selectedLayer.processors.filterIsInstance<CutoutModel>().lastOrNull()
            // The new model carries only the mask and the label, so the brush texture and expand
            // are reset to match it.
            layerBrushUseCase.resetBrushTexture()
            cutoutState.expand = false
            val cutoutModel = CutoutModel(
                mask = textureWrapper,
                segmentation = segmentation?.label,
            )
            val layer = selectedLayer.copy(
                processors = if (lastCutout != null) {
                    selectedLayer.processors.map {
                        if (it == lastCutout) cutoutModel
                        else it
                    }
                } else {
                    selectedLayer.processors + cutoutModel
                },
            )
            // The history label embeds the segmentation's string form, or "null".
            projectState.overwriteSelectedLayer(
                layer,
                "cutout segmentation: $segmentation",
            )
        }
    }

    override fun getValueConfigListener(): (SliderValueConfig) -> Unit = valueConfigListener

    companion object {
        private const val CUTOUT_FEATURE = "cutout"
        private const val LOADING_KEY = "accept cutout"
        /**
         * Initial brush size slider value, inside the 10..100 range set by valueConfigListener.
         */
        private const val INITIAL_SLIDER_VALUE = 32F
    }
}
