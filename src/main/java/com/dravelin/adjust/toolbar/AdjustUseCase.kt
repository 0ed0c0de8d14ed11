/*
 * Manages the adjust tool for the selected layer: it prepares segmentation on activation, edits
 * one AdjustModel per segmentation type in the layer's processor models, and accepts or rejects
 * the result. activated must run first because it stores initialState, and the lookups in
 * findAdjustModel and updateAdjustModel filter by that state's segmentation type. Accept renders
 * the layer into a snapshot, clears its processor models, then squashes the branch. Reject pops
 * state through popUntilReason. Both paths report analytics and set acceptingState to true.
 */
package com.dravelin.adjust.toolbar

import com.dravelin.adjust.R
import com.dravelin.featureRenderer.Renderer
import com.dravelin.featureRenderer.preprocess.PreProcessorUseCase
import com.dravelin.featureSegmentation.SegmentationUseCase
import com.dravelin.featureSegmentation.highlight.SegmentationHighlightUseCase
import com.dravelin.libAdjust.AdjustModel
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libProcessor.process.ProcessorModel
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.LayerTrait
import com.dravelin.photoleap.featureToolbar.action.ToolbarItemUseCase
import com.dravelin.photoleap.featureToolbar.action.UndoRedoTrait
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 *  AdjustUseCase communicates between the user and adjust screen.
 */
class AdjustUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val renderer: Renderer,
    private val segmentationUseCase: SegmentationUseCase,
    private val segmentationHighlightsUseCase: SegmentationHighlightUseCase,
    private val preProcessorUseCase: PreProcessorUseCase,
    private val loadingUseCase: LoadingUseCase,
    private val analytics: EditorAnalytics,
) : ToolbarItemUseCase(), LayerTrait, AcceptRejectTrait, UndoRedoTrait {

    /**
     * Assigned in activated. Reading it earlier throws UninitializedPropertyAccessException, so
     * accept, findAdjustModel and updateAdjustModel all depend on activation.
     */
    lateinit var initialState: ToolbarStateManager.ToolbarArgs

    /**
     * Read fresh on every access, so it reflects overwrites made by overwriteSelectedLayer. It
     * throws IllegalStateException when no layer is selected.
     */
    val selectedLayer: Layer
        get() = projectState.selectedLayer ?: error("Can't adjust with no selected layer")

    override fun activated(initialState: ToolbarStateManager.ToolbarArgs) {
        this.initialState = initialState
        //make sure we have a snapshot
        //TODO make sure this is the behaviour we want
        projectState.switchReason(SnapshotReason.ADJUST)

        //TODO make sure this is something we want to do here, is it any indication that we are
        // in this screen?
        coroutineScope.launch {
            // Preprocessing finishes before the segmentation wait starts, because both calls run
            // in sequence inside the same coroutine.
            preProcessorUseCase.preProcess(
                selectedLayer,
                listOf("segmentation")
            )
            segmentationUseCase.awaitSegmentation()
        }
        // This runs right after launch returns, without waiting for the coroutine above. It
        // highlights only when the initial args carry a segmentation.
        initialState.segmentation?.run { segmentationHighlightsUseCase.highlight(type) }
    }

    /**
     * The bar is fixed for the life of the use case. Done calls accept and Cancel calls reject.
     */
    override val actionBar: Flow<ActionBar> = MutableStateFlow(
        ActionBar(
            disableDoneInEnable = true,
            text = R.string.adjust_title,
            isDoneEnabled = true,
            isCancelEnabled = true,
            onDone = ::accept,
            onCancel = ::reject
        )
    )
    /**
     * Becomes true once accept's coroutine has rendered the snapshot, or directly in reject.
     */
    override val acceptingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Rebuilt on each emission of movementState, so the undo and redo buttons follow the project's
     * history.
     */
    override val undoRedoState: Flow<UndoRedoEnabled> =
        projectState.movementState.map { UndoRedoEnabled(
            editActions = true,
            canUndo = it.canUndo,
            canRedo = it.canRedo,
            undo = projectState::undo,
            redo = projectState::redo
        ) }


    /**
     * Renders the layer and stores that result with an empty processorModels list. The adjustments
     * live on only in the rendering after this.
     */
    private suspend fun createInternalRenderedSnapshot() {
        val result = renderer.renderLayer(projectState.selectedLayer!!)
        val oldLayer = selectedLayer
        val newLayer = oldLayer.copy(rendering = result, processorModels = emptyList())
        projectState.overwriteSelectedLayer(newLayer)
        Timber.d("Replaced layer with $newLayer")

    }

    private fun accept() {
        val adjustModel = findAdjustModel()
        // A missing model, or one equal to AdjustModel.Default, counts as no change, and that case
        // falls through to reject.
        val isAdjusted = adjustModel != null && adjustModel != AdjustModel.Default
        if (isAdjusted) {
            reportAnalytics(false)
            // The same key is cleared when the coroutine ends. If a call inside the coroutine
            // throws, the flag stays set.
            loadingUseCase.setIsLoadingForKey("accept adjust", true)
            coroutineScope.launch {
                createInternalRenderedSnapshot()
                acceptingState.value = true
                projectState.squashBranchAndMergeToParent()
                loadingUseCase.setIsLoadingForKey("accept adjust", false)
            }
        } else {
            reject()
        }
    }

    fun reportAnalytics(isRejecting: Boolean) {
        val reason = when (isRejecting) {
            true -> Analytics.Result.Cancel
            false -> Analytics.Result.Success
        }
        val options = if (isRejecting) {
            null
        } else {
            // Maps each AdjustModel to its type, using "all" when the type is null. If several
            // models share a type, the last one wins. The map is then serialized with the
            // analytics serializer.
            projectState.selectedLayer?.processorModels
                ?.filterIsInstance<AdjustModel>()
                ?.associateBy { it.type ?: "all" }
                ?.mapValues { it.value }
                ?.let { analytics.serializer.toJson(it) }
        }
        analytics.reportFeatureUsage("adjust", options, reason, selectedLayer.id)
    }

    override fun reject() {
        reportAnalytics(true)
        projectState.popUntilReason()
        acceptingState.value = true
    }

    /**
     * Returns the last AdjustModel whose type equals the current segmentation type. With no
     * segmentation, the type is null, so it matches models whose type is also null.
     */
    fun findAdjustModel(): AdjustModel? = selectedLayer.processorModels
        .filterIsInstance<AdjustModel>()
        .findLast { it.type == initialState.segmentation?.type }

    /**
     * From an adjustment list we create an adjust model and propagate the change to the ProjectState.
     * If there's previous AdjustModel we change it instead of adding a new one, the old one is removed.
     */
    fun updateAdjustModel(adjustModelUpdate: (AdjustModel) -> AdjustModel) {
        // The lookup here is the same as in findAdjustModel.
        val layer = selectedLayer
        // we want to find if there's already a model of the same type
        val adjustModel =
            layer.processorModels.filterIsInstance<AdjustModel>()
                .findLast { it.type == initialState.segmentation?.type }
        // Making sure we add the type and no adjustParameters to adjustModel will result to default param but with correct type!
        val updatedAdjustModel =
            adjustModelUpdate(
                adjustModel ?: AdjustModel.Default.copy(type = initialState.segmentation?.type)
            ).copy(type = initialState.segmentation?.type)

        // Example: with models [A, Adjust(type=sky)] and segmentation sky, the Adjust entry is
        // replaced in place. With segmentation null, a new model is appended.
        val updatedProcessorModels: List<ProcessorModel> =
            if (adjustModel != null) {
                // The match is by equality, so every element equal to adjustModel is replaced.
                layer.processorModels.map { processorModel ->
                    if (processorModel == adjustModel) {
                        updatedAdjustModel
                    } else processorModel
                }
            } else {
                // The model goes at the end, which lets findLast return it on later calls.
                layer.processorModels + updatedAdjustModel
            }
        val updatedLayer = layer.copy(processorModels = updatedProcessorModels)
        projectState.overwriteSelectedLayer(updatedLayer)
    }

    companion object

}
