/*
 * Holds the open project's editable state: its layers, canvas size and selected layer, kept as
 * steps in a BranchingHistory, along with a project id. Each change either copies the current
 * Snapshot into a new step (new uuid, editingIndex plus one) or rebuilds the current step in place
 * through mutateCurrentStep. Readers take the current step from currentStepFlow, either directly
 * or through the render and selection flows. When the selected or changed layer differs from
 * before, a PreProcessModel is emitted on preProcessEvents about 100 ms later on the injected
 * scope. Each project id value is passed on to analytics and the file handler.
 */
package com.dravelin.libState

import android.util.Size

import com.dravelin.common.render.ltview.NavigationModel
import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libUtil.extensions.setContentSize
import com.dravelin.libUtil.extensions.setContentViewportSize
import com.dravelin.libUtil.extensions.setViewportSize
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.libZoom.ZoomPanHelper
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * This class encapsulates the state of the app in a specific point in time, allowing to get
 * snapshots of it and manipulate with it as a transaction.
 *
 * It has functionality to add/replace/edit layers, and a branching undo redo history.
 */
@Singleton
class ProjectState @Inject constructor(
    private val uuidProvider: UUIDProvider,
    private val scope: CoroutineScope,
    private val analyticsProjectIdProvider: OpenProjectIdProvider,
    private val fileHandler: FileHandler,
) {
    /**
     * Null until generateProjectId runs, and set back to null by reset.
     */
    private val projectIdState = MutableStateFlow<String?>(null)

    /**
     * The only store of steps and branches; resetHistory, switchReason and
     * squashBranchAndMergeToParent write its fields directly and then call publishState so its
     * flows see the change.
     */
    private val branchingHistory: BranchingHistory = BranchingHistory()

    /**
     * Replay of one lets a late collector of getRenderModelFlow start from the last refresh, and
     * tryEmit succeeds without suspending: while a collector lags (the renderer, busy with a
     * frame), its oldest refresh gives way, so the others (the overlay) still see the last one.
     */
    private val refreshSignal = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * With no replay and no buffer, a model emitted while nobody collects preProcessEvents is not
     * kept for later collectors.
     */
    private val preProcessFlow = MutableSharedFlow<PreProcessModel>()
    /**
     * Starts at 1x1 so preview quads never start from a zero size. It is a plain field, so
     * changing it does not re-run the render flow; the new size is only read on the next
     * requestRefresh.
     */
    var viewportSize: Size = Size(1, 1)

    val movementState = branchingHistory.movementStateFlow

    /** The reason (branch) the history is on now, e.g. a tool's own branch while it is open. */
    val currentReason: SnapshotReason get() = branchingHistory.currentBranch

    val preProcessEvents: SharedFlow<PreProcessModel> = preProcessFlow

    val projectIdFlow: StateFlow<String?> = projectIdState

    /**
     * A StateFlow hands its current value to a new collector, so the initial null is forwarded
     * too. Every later id, including the null from reset, reaches both the analytics provider and
     * the file handler for as long as the scope lives.
     */
    init {
        scope.launch {
            projectIdFlow.collect {
                analyticsProjectIdProvider.openProjectId = it
                fileHandler.setProjectId(it)
            }
        }
    }

    /**
     * The new layer is appended after the existing layers and becomes the step's selected layer.
     * With no current snapshot, it starts the history at editingIndex 0, and the canvas takes the
     * layer's texture size. The selection is read first so the event carries the previous layer.
     */
    @Synchronized
    fun addLayer(layer: Layer, description: String) {
        val selected = getSelectedLayer()
        val currentSnapshot = getCurrentSnapshot()
        val snapshot = if (currentSnapshot != null) {
            val newLayers = currentSnapshot.layers + layer
            currentSnapshot.copy(
                uuid = uuidProvider.randomUUID().toString(),
                editingIndex = currentSnapshot.editingIndex + 1,
                layers = newLayers
                )
        } else {
            Snapshot(
                uuid = uuidProvider.randomUUID().toString(),
                editingIndex = 0,
                canvasSize = layer.properties.textureSize,
                layers = listOf(layer)
            )
        }
        branchingHistory.addStep(UndoStep(snapshot, layer, description))
        notifyPreProcessors(
            PreProcessModel(
                SnapshotReason.LAYER_NEW,
                selected,
                layer
            )
        )
    }

    /**
     * Adds a step with the same layers, a fresh uuid and editingIndex plus one, recording the
     * current selection and the given tool snapshot. It throws IllegalStateException when there is
     * no current snapshot.
     */
    @Synchronized
    fun addUndoStep(description: String = "", snapshot: UiSnapshot = UiSnapshot.EmptyUiSnapshot.INSTANCE) {
        val currentSnapshot = getCurrentSnapshot() ?: error("No active snapshot")
        val replacement = currentSnapshot.copy(
            uuid = uuidProvider.randomUUID().toString(),
            editingIndex = currentSnapshot.editingIndex + 1
        )

        branchingHistory.addStep(UndoStep(replacement, getSelectedLayer(), description, snapshot))
    }

    /** [addUndoStep] with the empty tool snapshot, the form the filter and AI filter tools call. */
    fun addUndoStepDefaults(description: String = "") = addUndoStep(description)

    /**
     * With DROP_OLDEST, tryEmit never fails or suspends. A lagging collector simply loses its
     * older refresh.
     */
    fun requestRefresh() {
        refreshSignal.tryEmit(Unit)
    }

    /**
     * Will replace the layers list and add new step to history.
     * If required it will replace the current step instead
     */
    fun replaceLayers(
        layers: List<Layer>,
        description: String = "",
        newSelectedLayer: Layer? = null,
        replaceCurrentStep: Boolean = false,
        previousLayer: Layer? = getSelectedLayer()
    ) {
        // The default previousLayer is evaluated at the call, before this lock is taken. After the
        // step is written, an event is sent only if the resulting selection is non-null and not
        // equal to previousLayer. For example, passing no newSelectedLayer keeps the old
        // selection, so normally no event is sent.
        synchronized(this) {
            val selected = getSelectedLayer()
            if (replaceCurrentStep) {
                // The step count stays the same, but createUndoStep still assigns a fresh uuid and
                // an index one above the current one. A replaced step at editingIndex 4 becomes 5.
                branchingHistory.mutateCurrentStep {
                    createUndoStep(it.snapshot, layers, newSelectedLayer, selected, description)
                }
            } else {
                val currentSnapshot =
                    getCurrentSnapshot() ?: throw IllegalStateException("Need current snapshot to add layer")
                branchingHistory.addStep(
                    createUndoStep(currentSnapshot, layers, newSelectedLayer, selected, description)
                )
            }
            getSelectedLayer()?.let {
                if (it == previousLayer) {
                    return@let
                }
                notifyPreProcessors(
                    PreProcessModel(
                        branchingHistory.currentBranch,
                        previousLayer,
                        it
                    )
                )
            }
        }
    }

    /**
     * A zero width or height throws. The step is rebuilt in place with only the snapshot and
     * selection passed, so description and tool data take UndoStep's defaults.
     */
    @Synchronized
    fun setCanvasSize(canvasSize: Size) {
        if (canvasSize.width == 0 || canvasSize.height == 0) {
            error("Canvassize cannot be 0, trying to set to: $canvasSize")
        }

        branchingHistory.mutateCurrentStep {
            val s = it.snapshot.copy(
                canvasSize = canvasSize
            )
            UndoStep(s, getSelectedLayer())
        }
    }

    /**
     * Finds the selected layer by equality in the current step and swaps the new layer into its
     * place. The uuid and editingIndex are unchanged, no history entry is added and no
     * preprocessor event is sent. If the selection is not in the list, the step is kept as it was.
     */
    @Synchronized
    fun overwriteSelectedLayer(
        layer: Layer,
        description: String = "",
        snapshot: UiSnapshot = UiSnapshot.EmptyUiSnapshot.INSTANCE
    ) {
        synchronized(this) {
            branchingHistory.mutateCurrentStep {
                val currentSnapshot = it.snapshot
                val selectedLayer = it.selectedLayer
                val layers = currentSnapshot.layers.toMutableList()
                val selectedLayerIndex = layers.indexOf(selectedLayer)
                if (selectedLayerIndex == -1) {
                    Timber.tag("ProjectState").w("Selected layer not found in snapshot")
                    return@mutateCurrentStep it
                }
                layers[selectedLayerIndex] = layer
                val newSnapshot = currentSnapshot.copy(
                    layers = layers
                )
                UndoStep(newSnapshot, layer, description, snapshot)
            }
        }
    }

    /**
     * Changes only the selection in place, keeping the snapshot, description and tool data. It
     * adds no step and sends no event.
     */
    @Synchronized
    fun setSelectedLayer(layer: Layer?) {
        branchingHistory.mutateCurrentStep {
            UndoStep(
                snapshot = it.snapshot,
                selectedLayer = layer,
                description = it.description,
                toolData = it.toolData
            )
        }
    }

    fun canUndo(): Boolean = synchronized(branchingHistory) {
        branchingHistory.seekTo(branchingHistory.head - 1)
    }

    fun canRedo(): Boolean = synchronized(branchingHistory) {
        branchingHistory.seekTo(branchingHistory.head + 1)
    }

    /**
     * Leaves one empty NONE branch with head 0, dropping every other branch.
     */
    fun resetHistory() = synchronized(branchingHistory) {
        branchingHistory.branches.clear()
        branchingHistory.branches[SnapshotReason.NONE] = BranchingHistory.HistoryData(null, 0, ArrayList())
        branchingHistory.currentBranch = SnapshotReason.NONE
        branchingHistory.head = 0
        branchingHistory.publishState()
    }
    /**
     * Unlike switchReason, this takes no lock on branchingHistory.
     */
    fun applyAiTransformReason() {
        val reason = SnapshotReason.AI_TRANSFORM
        branchingHistory.switchToBranch(reason)
    }

    /**
     * Use with care,
     * this breaks the linear history axiom.
     */
    fun switchReason(reason: SnapshotReason) {
        // Does nothing when the reason is already current. Otherwise head moves to the last step
        // of the target branch; for a branch with no steps, lastIndex gives -1.
        synchronized(branchingHistory) {
            if (reason == branchingHistory.currentBranch) {
                return@synchronized
            }
            branchingHistory.getOrCreateBranch(reason)
            branchingHistory.currentBranch = reason
            // Auto rewind to last step on this branch
            branchingHistory.head = branchingHistory.currentBranchData.steps.lastIndex
            branchingHistory.publishState()
        }
    }

    /**
     * Removes the current branch through popBranch, then publishes the result.
     */
    fun discardRedo(){
        synchronized(branchingHistory) {
            branchingHistory.popBranch()
            branchingHistory.publishState()
        }
    }

    /**
     * The set holds only NONE, so branches are popped until the history is back on NONE. The loop
     * ends only if popBranch eventually reaches that branch.
     */
    fun popUntilReason(){
        val reason = SnapshotReason.NONE
        synchronized(branchingHistory) {
            val until = setOf(SnapshotReason.NONE, reason)

            while (branchingHistory.currentBranch !in until) {
                branchingHistory.popBranch()
            }
            branchingHistory.publishState()
        }
    }
    /**
     * The layers come from the argument and every other field, such as canvas size, comes from
     * current. The index is the live current snapshot's editingIndex plus one, or 0 when there is
     * none. The selection is newSelectedLayer, or currentLayer when that is null.
     */
    private fun createUndoStep(current: Snapshot,
                               layers: List<Layer>, newSelectedLayer: Layer?, currentLayer: Layer?,
                               description: String): UndoStep {
        val currentSnapshot = getCurrentSnapshot()
        val replacement = current.copy(
            uuid = uuidProvider.randomUUID().toString(),
            editingIndex = (currentSnapshot?.editingIndex ?: -1) + 1,
            layers = layers
        )
        return UndoStep(
            replacement,
            newSelectedLayer ?: currentLayer,
            description
        )
    }

    /**
     * Returns without change when the branch has no parent. The head and step are read before the
     * branch is removed, because both are resolved through currentBranch. The branch's current
     * step is then appended to the parent at the head it branched from. Layer changes are reported
     * with the squashed branch's reason.
     */
    fun squashBranchAndMergeToParent() = runAndNotifyChanges {
        synchronized(branchingHistory) {
            val current = branchingHistory.currentBranch
            val parent = branchingHistory.currentBranchData.branchFrom ?: return@runAndNotifyChanges

            val head = branchingHistory.currentBranchData.branchFromHead
            val step = branchingHistory.currentStep
            branchingHistory.branches.remove(current)
            branchingHistory.currentBranch = parent
            branchingHistory.appendStep(step, parent, head)
            branchingHistory.publishState()
        }
    }

    /**
     * Often called inside a locked section, but the emit runs later on the scope, outside the
     * lock, and waits for collectors.
     */
    private fun notifyPreProcessors(model: PreProcessModel) {
        scope.launch {
            delay(100)
            preProcessFlow.emit(model)
        }
    }

    /**
     * Compares layers by uuid before and after cb. A layer that is new or unequal produces an
     * event; a new one has null as its old layer, and a removed layer produces none. For example,
     * before {a}, after {a', b} gives events (a, a') and (null, b).
     */
    private fun runAndNotifyChanges(cb: () -> Unit) {
        val reason = branchingHistory.currentBranch
        val before = branchingHistory.layers.associateBy { it.uuid }
        cb()
        val after = branchingHistory.layers.associateBy { it.uuid }
        for (layer in after) {
            val oldLayer = before[layer.key]
            if (oldLayer == layer.value) continue
            notifyPreProcessors(PreProcessModel(
                reason,
                oldLayer,
                layer.value
            ))
        }
    }

    fun reset() {
        resetHistory()
        projectIdState.value = null
    }

    fun generateProjectId() {
        projectIdState.value = uuidProvider.randomUUID().toString()
    }


    /**
     * Counts only the NONE branch; at least two steps are needed, so a lone first step does not
     * count as undo history.
     */
    fun hasUndoHistory() : Boolean {
        val steps = branchingHistory.branches[SnapshotReason.NONE]?.steps
        return steps != null && steps.size > 1
    }

    fun hasHistory() : Boolean {
        val steps = branchingHistory.branches[SnapshotReason.NONE]?.steps
        return steps != null && steps.isNotEmpty()
    }

    fun isSingleFullLayer(): Boolean {
        // verify one layer
        if (getCurrentLayers().size != 1) return false
        // verify layer size matches the canvas
        if (getCurrentLayers().first().properties.textureSize != getCanvasSize()) return false
        val instructions = getCurrentLayers().first().properties.layoutInstructions
        // verify not scaled
        if (instructions.scale != Point.one) return false
        // verify not moved (the centre stays in the middle of the canvas)
        if (instructions.center != Point.center) return false
        // verify no rotation
        if (instructions.rotationInDegrees != 0f) return false
        return true
    }

    fun getCanvasQuad(): Quad = Quad.fromSize(getCanvasSize())

    /**
     * Without a snapshot this logs and returns 0x0, which getCanvasQuad then turns into a zero
     * quad.
     */
    fun getCanvasSize(): Size = getCurrentSnapshot()?.canvasSize ?: run {
        Timber.tag("ProjectState").d("Supplying zero CanvasSize")
        Size(0, 0)
    }

    fun getBranchLayers(): List<Layer> = branchingHistory.layers

    fun getCurrentSnapshot(): Snapshot? = branchingHistory.currentStepFlow.value?.snapshot

    fun getCurrentLayers(): List<Layer> = getCurrentSnapshot()?.layers ?: emptyList()

    /**
     * combine emits only after both sources have emitted, so nothing renders until requestRefresh
     * has been called once. A missing step or a non-positive canvas or viewport size yields null,
     * which filterNotNull drops. The canvas quad is the canvas fitted into the preview.
     */
    fun getRenderModelFlow(): Flow<RenderModel> = refreshSignal
        .combine(branchingHistory.currentStepFlow) { _, uiStep ->
            if (uiStep == null ||
                uiStep.snapshot.canvasSize.width <= 0 || uiStep.snapshot.canvasSize.height <= 0 ||
                viewportSize.width <= 0 || viewportSize.height <= 0
            ) {
                return@combine null
            }
            val size = uiStep.snapshot.canvasSize
            val helper = ZoomPanHelper(Quad.fromSize(size), getPreviewQuad())
            val navigation = NavigationModel()
                .setViewportSize(viewportSize)
                .setContentViewportSize(viewportSize)
                .setContentSize(size)

            // sortedBy is stable, so layers with equal order keep their list order.
            val layers = uiStep.snapshot.layers.sortedBy { it.properties.order }

            RenderModel(
                layersList = layers,
                canvasQuad = helper.initialCanvasQuad,
                canvasSize = size,
                navigationModel = navigation
            )
        }.filterNotNull()

    /**
     * Read from the current step, not from its layers, so it may be a layer the snapshot no longer
     * holds.
     */
    fun getSelectedLayer(): Layer? =
        branchingHistory.currentStepFlow.value?.selectedLayer

    /**
     * Nulls are dropped, so clearing the selection emits nothing here.
     */
    fun getSelectedLayerFlow(): Flow<Layer> = getSelectionFlow().filterNotNull()

    /** The selection as it is, null once cleared (the toolbar then offers the canvas tools). */
    fun getSelectionFlow(): Flow<Layer?> = branchingHistory.currentStepFlow.map { it?.selectedLayer }

    /**
     * Built from viewportSize, so it stays 1x1 until a size is set.
     */
    fun getPreviewQuad(): Quad {
        val canvasSize = viewportSize
        return Quad.fromSize(canvasSize)
    }

    /** The canvas as the editor's view shows it, fitted and centred (before any zoom), in the view's pixels. */
    @get:JvmName("canvasInView") val canvasInView: Quad get() = ZoomPanHelper(getCanvasQuad(), getPreviewQuad()).initialCanvasQuad

    // The property forms that most callers use for the getters above.
    @get:JvmName("selectedLayer") val selectedLayer: Layer? get() = getSelectedLayer()
    /**
     * Without JvmName, each property getter would compile to the same JVM signature as the
     * matching get function and clash with it.
     */
    @get:JvmName("currentLayers") val currentLayers: List<Layer> get() = getCurrentLayers()
    @get:JvmName("branchLayers") val branchLayers: List<Layer> get() = getBranchLayers()
    @get:JvmName("previewQuad") val previewQuad: Quad get() = getPreviewQuad()
    @get:JvmName("canvasQuad") val canvasQuad: Quad get() = getCanvasQuad()
    @get:JvmName("selectedLayerFlow") val selectedLayerFlow: Flow<Layer> get() = getSelectedLayerFlow()
    @get:JvmName("renderModelFlow") val renderModelFlow: Flow<RenderModel> get() = getRenderModelFlow()
    /**
     * The setter goes through setCanvasSize, so the zero check and the in-place step rebuild apply
     * to assignments too.
     */
    var canvasSize: Size
        @JvmName("canvasSize") get() = getCanvasSize()
        @JvmName("canvasSize") set(value) = setCanvasSize(value)
}
