/*
 * Drives an adjustment tool for the selected layer. It edits that layer's AdjustModel processor
 * for the active segment, or for the whole layer when no segment is named, and exposes the action
 * bar, accept visibility and undo/redo state as flows. onInitialState should run first, because
 * the args it stores decide which segment label the models are keyed by. On accept, a changed
 * model is rendered into a new texture and the branch is squashed into its parent. An unchanged
 * model makes accept behave like reject, which sends a cancel event and discards redo.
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
import com.dravelin.libState.BranchingHistory
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import com.dravelin.photoleap.featureToolbar.action.LayerTrait
import com.dravelin.photoleap.featureToolbar.action.UndoRedoTrait
import com.dravelin.photoleap.featureToolbar.action.redo
import com.dravelin.photoleap.featureToolbar.action.undo
import com.dravelin.photoleap.featureToolbar.data.UndoRedoEnabled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class AdjustFeatureViewModel @Inject constructor(
    val projectState: ProjectState,
    private val renderer: Renderer,
    private val segmentationUseCase: SegmentationUseCase,
    private val segmentationHighlightsUseCase: SegmentationHighlightUseCase,
    private val preProcessorUseCase: PreProcessorUseCase,
    private val loadingUseCase: LoadingUseCase,
    val analytics: EditorAnalytics,
) : FeatureViewModel(), LayerTrait, AcceptRejectTrait, UndoRedoTrait {
    /**
     * Set only by onInitialState. Until then activeLabel is null, so lookups and updates use the
     * whole-layer key.
     */
    lateinit var initialState: ToolbarStateManager.ToolbarArgs

    /**
     * Assigned in init because its accept and reject lambdas call this instance's methods.
     */
    private val actionBarState: MutableStateFlow<ActionBar>

    override fun getActionBar(): Flow<ActionBar> = actionBarState

    /**
     * Starts false. Both the accept path and reject set it to true.
     */
    private val acceptVisibleState = MutableStateFlow(false)
    override fun getAcceptVisible(): Flow<Boolean> = acceptVisibleState

    override fun getUndoRedoEnabled(): Flow<UndoRedoEnabled> = undoRedoState

    /**
     * Each movement state becomes a new UndoRedoEnabled that is always visible, with its flags
     * following whether earlier or later history items exist.
     */
    private val undoRedoState: Flow<UndoRedoEnabled> =
        projectState.movementState.map { movementState: BranchingHistory.MovementState ->
            UndoRedoEnabled(
                visible = true,
                undo = movementState.earlierItemAvailable,
                redo = movementState.laterItemAvailable,
                onUndoClick = { projectState.undo() },
                onRedoClick = { projectState.redo() }
            )
        }


    init {
        actionBarState = MutableStateFlow(
            ActionBar(
                acceptRejectVisible = true,
                acceptEnabled = true,
                rejectEnabled = true,
                titleRes = R.string.tool_adjust,
                onReject = { reject() },
                onAccept = {
                    val adjustModel = findSelectedAdjustModel()
                    val shouldRender =
                        adjustModel != null && adjustModel != AdjustModel.defaults
                    if (shouldRender) {
                        // Analytics run before rendering, so they read the processors while they
                        // are still on the layer.
                        sendEndFeatureAnalytics(cancelled = false)
                        loadingUseCase.setIsLoadingForKey(LOADING_KEY_ACCEPT, true)
                        scope.launch {
                            // The snapshot replaces the layer before squashBranchAndMergeToParent
                            // runs, so the merge takes the rendered layer.
                            createInternalRenderedSnapshot()
                            acceptVisibleState.value = true
                            projectState.squashBranchAndMergeToParent()
                            loadingUseCase.setIsLoadingForKey(LOADING_KEY_ACCEPT, false)
                        }
                    } else {
                        reject()
                    }
                }
            )
        )
    }

    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        this.initialState = initialState

        projectState.switchReason(SnapshotReason.ADJUST)

        scope.launch {
            // The editor's pre-processing (PreProcessorUseCase.preProcess) runs for the editor's
            // whole life; the segments of the selected layer are asked for here.
            segmentationUseCase.segment()
        }

        // Highlighting starts only when the args name a segmentation. Its label is the same one
        // activeLabel uses as the model key.
        initialState.activeSegmentation?.apply {
            segmentationHighlightsUseCase.startHighlight(label)
        }
    }

    override fun reject() {
        sendEndFeatureAnalytics(cancelled = true)
        // Unlike accept, nothing is rendered or squashed here.
        projectState.discardRedo()
        acceptVisibleState.value = true
    }

    private suspend fun createInternalRenderedSnapshot() {
        // This throws a NullPointerException when no layer is selected, while requireSelectedLayer
        // below throws IllegalStateException.
        val layer = projectState.selectedLayer!!
        val texture = renderer.renderLayerToTexture(layer)
        // The copy keeps the layer's other fields, points it at the rendered texture and empties
        // its processor list.
        val newLayer = requireSelectedLayer().copy(textureUuid = texture, processors = listOf())
        projectState.overwriteSelectedLayer(newLayer)
        Timber.d("Replaced layer with $newLayer")
    }

    private fun sendEndFeatureAnalytics(cancelled: Boolean) {
        val modifiedCorrections =
            if (cancelled) {
                null
            } else {
                projectState.selectedLayer?.let {
                    // associateBy keeps the last model for each key and files the null key under
                    // "all". For example, models keyed null and "sky" give {"all": …, "sky": …}.
                    val corrections = it.processors.filterIsInstance<AdjustModel>()
                        .associateBy { k -> k.segmentationKey ?: ALL }
                    analytics.gson.toJson(corrections)
                }
            }
        analytics.endFeature(
            FEATURE,
            modifiedCorrections,
            if (cancelled) Analytics.Result.Cancel else Analytics.Result.Success,
            requireSelectedLayer().uuid
        )
    }

    /** The segment being adjusted: null (the whole layer) until the initial state names one. */
    private val activeLabel: String?
        get() = if (::initialState.isInitialized) initialState.activeSegmentation?.label else null

    private fun findSelectedAdjustModel(): AdjustModel? {
        val layer = projectState.selectedLayer ?: return null

        // If several models share the active key, the last one in processor order is used.
        return layer.processors.filterIsInstance<AdjustModel>()
            .findLast { it.segmentationKey == activeLabel }
    }

    /** The selected layer's adjust model for the active segment, null while it has none. */
    fun currentAdjustModel(): AdjustModel? = findSelectedAdjustModel()

    private fun requireSelectedLayer(): Layer =
        checkNotNull(projectState.selectedLayer) { "Can't adjust with no selected layer" }

    fun updateAdjustModel(valueUpdater: (AdjustModel) -> AdjustModel) {
        val layer = requireSelectedLayer()
        val label = activeLabel
        val processors = layer.processors

        val originalAdjust = findSelectedAdjustModel()
        // When the layer has no model for the label, editing starts from defaults and the result
        // is appended to the processors.
        val adjustModel = originalAdjust ?: AdjustModel.defaults.copy(segmentationKey = label)
        val adjustCopy = adjustModel
            .run(valueUpdater)
            .copy(segmentationKey = label)
        val newProcessors = if (originalAdjust != null)
            // Matching uses ==, so every processor equal to originalAdjust is replaced, not only
            // the one findLast returned.
            processors.map { if (it == originalAdjust) adjustCopy else it }
        else
            processors + adjustCopy

        val layerUpdate = layer.copy(processors = newProcessors)
        // Every call overwrites the selected layer, even when the updater returns an equal model.
        projectState.overwriteSelectedLayer(layerUpdate)
    }

    companion object {
        /**
         * Feature name passed to analytics.endFeature.
         */
        private const val FEATURE = "adjust"
        /**
         * Key used in the analytics JSON for a model that has no segment.
         */
        private const val ALL = "all"
        /**
         * Loading key set during accept and cleared once the merge finishes.
         */
        private const val LOADING_KEY_ACCEPT = "accept adjust"
    }
}
