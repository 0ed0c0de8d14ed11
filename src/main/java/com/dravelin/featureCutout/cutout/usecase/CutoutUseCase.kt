/*
 * Runs the cutout tool on the selected layer by keeping a CutoutModel in the layer's effects,
 * filled either from a chosen segmentation texture or from brush mask strokes. activated takes a
 * project snapshot, creates the brush layer, starts segmentation and then follows the selected
 * tool to switch brushing on or off. Accepting renders the layer and writes the result back as its
 * new source image with no effects. Rejecting pops the project back to the snapshot. onCleared
 * logs the outcome and resets the shared CutoutState. The inverse-mask flag is held both in the
 * model and in CutoutState, and updateBrushMode reads the CutoutState copy.
 */
package com.dravelin.featureCutout.cutout.usecase

import com.dravelin.photoleap.featureToolbar.action.redo
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.featureBrushes.BrushState
import com.dravelin.featureBrushes.LayerBrushUseCase
import com.dravelin.featureCutout.R
import com.dravelin.featureCutout.cutout.CutoutState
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
import com.dravelin.libUtil.extensions.toPx
import com.dravelin.navigation.FeatureNavigationState
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.LayerTrait
import com.dravelin.photoleap.featureToolbar.action.SliderTrait
import com.dravelin.photoleap.featureToolbar.action.SubButtonTrait
import com.dravelin.photoleap.featureToolbar.action.ToolbarItemUseCase
import com.dravelin.photoleap.featureToolbar.action.UndoRedoTrait
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import com.dravelin.photoleap.featureToolbar.slider.SliderValueConfig
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import javax.inject.Inject

class CutoutUseCase @Inject constructor(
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
    private val loadingUseCase: LoadingUseCase
) : ToolbarItemUseCase(),
    UndoRedoTrait,
    SubButtonTrait,
    LayerTrait,
    AcceptRejectTrait,
    SliderTrait {

    /**
     * Re-reads projectState on every access, so after overwriteSelectedLayer it returns the new
     * copy; throws IllegalStateException when no layer is current.
     */
    val selectedLayer: Layer
        get() = checkNotNull(projectState.currentStateLayer) { "selected layer is null for cutout" }

    /**
     * Set only on the accept path once a texture or mask exists; onCleared uses it to pick Success
     * or Cancel and whether to log the segmentation class.
     */
    private var accepted = false
    /**
     * Remembered so that a later activated call re-applies the same segmentation, and so that
     * onCleared can name its class.
     */
    private var segmentation: Segmentation? = null
    /**
     * Passed to takeSnapshot in activated.
     */
    private val snapshotReason = SnapshotReason.CUTOUT

    override val busyState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Accept is ignored while a stroke is in progress. Otherwise it bakes the cutout only if the
     * first CutoutModel has a segmentation texture or a non-empty mask path.
     */
    override val actionBar: Flow<ActionBar> = MutableStateFlow(
        ActionBar(
            showBackButton = true,
            showAcceptButton = true,
            showUndoRedoButtons = true,
            acceptText = R.string.toolbar_button_accept,
            onReject = { reject() },
            onAccept = {
                if (layerBrushUseCase.isDrawing()) return@ActionBar
                val cutoutModel = selectedLayer.effects
                    .filterIsInstance<CutoutModel>()
                    .firstOrNull()
                if (cutoutModel?.segmentationTexture == null && cutoutModel?.maskPath.isNullOrEmpty()) {
                    // A layer with no CutoutModel also lands here, since both null-safe checks
                    // pass for a null model.
                    reject() // nothing to render, leave without applying
                    return@ActionBar
                }
                accepted = true
                coroutineScope.launch {
                    // The same key string turns loading on and off, so both calls must use it.
                    loadingUseCase.setIsLoadingForKey("accept cutout", true)
                    // The rendered bitmap already contains the cutout, which is why the copy below
                    // clears effects and pendingEffects instead of keeping the CutoutModel.
                    val bakedCutout = renderer.renderLayer(projectState.currentStateLayer!!)
                    val updatedLayer = selectedLayer.copy(
                        sourceImage = bakedCutout,
                        effects = listOf(),
                        pendingEffects = listOf()
                    )
                    projectState.overwriteSelectedLayer(updatedLayer, "cutout accepted")
                    // Runs after the baked layer is written, so that snapshot from activated is no
                    // longer there to be popped back to.
                    projectState.discardSnapshot()
                    loadingUseCase.setIsLoadingForKey("accept cutout", false)
                    // Same flag that reject and onCleared set to true when the tool finishes.
                    busyState.value = true
                }
            })
    )


    override val iconRes: Int
        get() = R.drawable.feature_navigation_cutout_icon
    override val titleRes = R.string.navigation_button_cutout

    /**
     * Does nothing when the layer has no CutoutModel. The model's inverseMask is negated from its
     * own value while CutoutState's flag is negated from the state's value. updateBrushMode runs
     * before the layer is overwritten so the brush mode already matches the new inversion.
     */
    override val subButtonOnClick: () -> Unit = {
        val cutoutModel = selectedLayer.effects
            .filterIsInstance<CutoutModel>()
            .firstOrNull()
        if (cutoutModel != null) {
            projectState.logAction("cutout inverse mask: ${!cutoutModel.inverseMask}")
            val layer = selectedLayer
            val updatedCutoutModel = cutoutModel.copy(inverseMask = !cutoutModel.inverseMask)
            cutoutState.updateInverseMask(!cutoutState.inverseMask)
            updateBrushMode()
            val effects = layer.effects.map { effect ->
                if (effect == cutoutModel) updatedCutoutModel else effect
            }
            projectState.overwriteSelectedLayer(layer.copy(effects = effects), "cutout invert mask")
        }
    }

    /**
     * Starts at 10, but activated sets it to 32 through setSliderValue.
     */
    override val sliderValue: MutableStateFlow<Float> = MutableStateFlow(10f)

    /**
     * Slider units run from 10 to 100 and are converted with toPx for both the shared brush and
     * the cutout's local brush.
     */
    override val sliderConfig: SliderValueConfig.() -> Unit = {
        range = 10f..100f
        value = sliderValue.value
        brushState.brushSize = value.toPx()
        cutoutState.localBrushState.brushSize = value.toPx()
    }

    override val brushEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Each undo or redo is followed by refreshLayer so the brush layer reflects the restored
     * project state.
     */
    override val undoRedoState: Flow<UndoRedoEnabled>
        get() = projectState.movementState.map { movementState ->
            UndoRedoEnabled(
                true,
                movementState.canUndo,
                movementState.canRedo,
                {
                    projectState.undo()
                    layerBrushUseCase.refreshLayer()
                },
                {
                    projectState.redo()
                    layerBrushUseCase.refreshLayer()
                }
            )
        }

    /**
     * Hooks brushing into the layer. A new mask string goes through updateLayerOnBrushDown,
     * updateLayer ignores its invert flag and returns the current layer, and getBrushesString
     * reports the last mask path.
     */
    init {
        layerBrushUseCase.registerCallbacks(
            LayerBrushUseCase.BrushCallbacks(
                updateLayerString = ::updateLayerOnBrushDown,
                updateLayer = { isInvert ->
                    selectedLayer
                },
                getBrushesString = ::retrieveLastBrushTextureId
            ),
            cutoutState.localBrushState
        )
    }

    /**
     * Uses first(), so it throws NoSuchElementException if the layer has no CutoutModel. Only that
     * model's maskPath changes, and the other effects keep their order.
     */
    private fun updateLayerOnBrushDown(newString: String): Layer =
        selectedLayer.run {
            val cutoutModel = effects.filterIsInstance<CutoutModel>()
                .first()
            val updatedCutoutModel = cutoutModel.copy(maskPath = newString)

            val updatedEffects = effects.map { effect ->
                if (effect == cutoutModel) updatedCutoutModel else effect
            }
            copy(effects = updatedEffects)
        }

    /**
     * Reads the last CutoutModel, unlike the brush-down path which edits the first; yields an
     * empty string when there is no model or no mask path.
     */
    private fun retrieveLastBrushTextureId(): String =
        selectedLayer.effects.filterIsInstance<CutoutModel>()
            .lastOrNull()
            ?.maskPath
            .orEmpty()

    override fun activated(initialState: ToolbarStateManager.ToolbarArgs) {
        // The snapshot is taken before any layer change so that reject's popUntilReason can return
        // to the state before the tool opened.
        projectState.takeSnapshot(snapshotReason)
        layerBrushUseCase.createBrushesLayer()
        setSliderValue(32f)
        // On a first activation segmentation is null, so this installs a CutoutModel with no
        // texture and no class name.
        updateProjectStateForSelectedSegmentation(segmentation)
        // Preprocessing must finish before segmentations are calculated, so both run in order
        // inside one coroutine.
        coroutineScope.launch {
            // Runs the segmentation preprocessor on the selected layer before calculating segmentations.
            preProcessorUseCase.run(selectedLayer, listOf("segmentation"))
            segmentationUseCase.asyncCalculateSegmentations()
        }

        coroutineScope.launch {
            // collectLatest keeps brushing in step with the chosen tool until onCleared cancels
            // the scope.
            cutoutState.selectedCutoutTool.collectLatest { selectedTool ->
                when (selectedTool) {
                    CutoutState.SelectedCutoutTool.AUTO -> {
                        layerBrushUseCase.setBrushEnabled(false)
                        brushEnabled.value = false
                    }
                    CutoutState.SelectedCutoutTool.REMOVE,
                    CutoutState.SelectedCutoutTool.EXPAND -> {
                        brushEnabled.value = true
                        layerBrushUseCase.setBrushEnabled(true)
                        updateBrushMode()
                    }
                }
            }
        }

        analytics.logFeatureStarted("cutout", 0, selectedLayer.id, featureNavigationState.current.feature)
    }

    /**
     * Analytics and selectedLayer are read before the scope is cancelled. Resetting CutoutState
     * makes the next session start on AUTO and not inverted. For example, an accepted segmentation
     * with class "person" is logged as "auto.person".
     */
    override fun onCleared() {
        val segDescription = if (accepted) {
            "auto.${segmentation?.className}"
        } else {
            null
        }
        analytics.logFeatureEnded("cutout", segDescription, result = if (accepted) Analytics.Result.Success else Analytics.Result.Cancel, selectedLayer.id)
        busyState.value = true
        coroutineScope.cancel()
        layerBrushUseCase.removeBrushesLayer()
        cutoutState.updateInverseMask(false)
        cutoutState.selectedCutoutTool.value = CutoutState.SelectedCutoutTool.AUTO
    }

    override fun reject() {
        // A reject during an active stroke is dropped, matching the accept guard.
        if (layerBrushUseCase.isDrawing()) return
        projectState.popUntilReason()
        busyState.value = true
    }

    /**
     * REMOVE maps to Remove and EXPAND to Expand; when the mask is inverted the two swap, so
     * REMOVE with inverseMask true sets Expand. AUTO leaves the brush mode as it was.
     */
    fun updateBrushMode() {
        when (cutoutState.selectedCutoutTool.value) {
            CutoutState.SelectedCutoutTool.AUTO -> {}
            CutoutState.SelectedCutoutTool.REMOVE -> {
                val newBrushState = if (cutoutState.inverseMask) {
                    BrushState.BrushMode.Expand
                } else {
                    BrushState.BrushMode.Remove
                }

                brushState.setBrushMode(newBrushState)
            }
            CutoutState.SelectedCutoutTool.EXPAND -> {
                val newBrushState = if (cutoutState.inverseMask) {
                    BrushState.BrushMode.Remove
                } else {
                    BrushState.BrushMode.Expand
                }

                brushState.setBrushMode(newBrushState)
            }
        }
    }

    /**
     * Updates only the shared brushState size, not localBrushState; for example activated's 32
     * becomes 32.toPx().
     */
    override fun setSliderValue(value: Float) {
        sliderValue.value = value
        brushState.brushSize = value.toPx()
    }

    fun updateProjectStateForSelectedSegmentation(segmentation: Segmentation?) {
        this.segmentation = segmentation
        // Texture work runs on the render engine's dispatcher. A null segmentation yields a null
        // texture and a null class name.
        coroutineScope.launch(renderEngine.dispatcher) {
            val segTexture = segmentation?.run {
                segmentationUseCase.getSegmentationTexture(
                        selectedLayer.sourceImage,
                        className,
                        withSourceImageSize = true
                    )
            }
            val layer = selectedLayer
            val cutoutModel = layer.effects.filterIsInstance<CutoutModel>().lastOrNull()
            val updatedCutoutModel = cutoutModel ?: CutoutModel(
                segmentationTexture = segTexture,
                segmentationClassName = segmentation?.className
            )

            // Switching segmentation discards painted strokes and clears the inversion flag,
            // because the replacement model below is built fresh without the old maskPath or
            // inverseMask.
            layerBrushUseCase.clearBrushes()
            cutoutState.updateInverseMask(false)
            val updatedClutoutModel = CutoutModel(
                segmentationTexture = segTexture,
                segmentationClassName = segmentation?.className
            )
            // The last existing CutoutModel is replaced in place, or the new one is appended when
            // the layer has none.
            val effects = if (cutoutModel != null) {
                layer.effects.map {if (it == cutoutModel) updatedClutoutModel else it}
            } else {
                layer.effects + updatedClutoutModel
            }

            val updatedLayer = layer.copy(effects = effects)
            projectState.overwriteSelectedLayer(updatedLayer, "cutout segmentation: ${segmentation}")
        }
    }
}
