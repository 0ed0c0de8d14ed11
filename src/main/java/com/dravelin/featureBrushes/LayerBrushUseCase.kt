package com.dravelin.featureBrushes

import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libMaths.Point
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libState.ActiveFeature
import com.dravelin.libState.BlendingMode
import com.dravelin.libState.Feature
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.extensions.toSizeF
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.featureToolbar.action.LayerTrait
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class LayerBrushUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val textureManager: TextureManager,
    private val renderEngine: PLRenderEngine,
    private val activeFeature: ActiveFeature,
    private val brushState: BrushState,
    private val uuidProvider: UUIDProvider,
    private val loadingUseCase: LoadingUseCase,
    dispatchers: InjectedDispatchers,
    private val strokePainter: BrushStrokePainter,
) : LayerTrait {

    /**
     * @param updateLayerOnBrushDown Callback to update Layer for which the brush is applied upon
     * brush drawing action being performed.
     * @param updateLayerOnBrushToggled A callback to update the Layer when the brush state is
     * toggled.
     * @param retrieveLastBrushTextureId A callback to retrieve the last texture that was produced
     * for the applied brush.
     */
    class BrushCallbacks(
        val updateLayerOnBrushDown: (maskTextureId: String) -> Layer,
        val updateLayerOnBrushToggled: (isBrushEnabled: Boolean) -> Layer,
        val retrieveLastBrushTextureId: () -> String
    )

    private lateinit var brushCallbacks: BrushCallbacks
    private lateinit var localBrushState: LocalBrushState

    private val scope = CoroutineScope(Job() + dispatchers.ioDispatcher)

    /**
     * The canvas's strokes (BrushUseCase) reach the bound tool while it is active, and are painted
     * (BrushStrokePainter) on the stroke's brush texture, the one the tool's model takes on brush down.
     */
    private val strokeListener = com.dravelin.featureBrushes.BrushCallbacks(
        onBrushDown = { x, y -> strokePainter.start(x, y); onBrushDown() },
        onBrushMove = { x, y -> if (isBrushing()) strokePainter.addToStroke(scope, Point(x, y), false, textureSize(), strokeTextureId) },
        onBrushUp = { onBrushUp() },
    )

    /**
     * The stroke's brush texture, taken on brush down: a copy that lands meanwhile (resetBrushTexture
     * after a new segmentation) changes brushId for the next stroke, not the texture this one paints.
     */
    private var strokeTextureId = ""

    private fun textureSize() = selectedLayer.properties.textureSize.toSizeF()

    /**
     * Read fresh on each access; throws IllegalStateException when no layer is selected.
     */
    private val selectedLayer: Layer
        get() = projectState.selectedLayer
            ?: throw IllegalStateException("Can't brush with no selected layer")

    private suspend fun createMaskSubLayer() {
        // While loading is set, toggleBrushState() and setBrushState() return early, so the brush
        // can't be toggled before a texture copy exists.
        loadingUseCase.setIsLoadingForKey(this, true)
        brushState.activateBrush(selectedLayer.properties.textureSize)
        prepareNextBrushTexture(brushState.textureKey)
        loadingUseCase.setIsLoadingForKey(this, false)
        brushState.reset()
        brushState.setBrushMode(localBrushState.brushMode)
    }

    fun activate() {
        // require throws IllegalArgumentException when bind() hasn't been called.
        require(::brushCallbacks.isInitialized) {
            "brushCallbacks must be initialized before calling activate"
        }
        require(::localBrushState.isInitialized) {
            "localBrushState must be initialized before calling activate"
        }

        // The brush starts disabled; it is enabled after the first stroke ends or by
        // setBrushState().
        brushState.brushEnabledFlow.value = false
        brushState.callbacksList.removeAll { it.get() === strokeListener }
        brushState.callbacksList.add(WeakReference(strokeListener))
        scope.launch { createMaskSubLayer() }
    }

    fun deactivate() {
        brushState.callbacksList.removeAll { it.get() === strokeListener }
        brushState.reset()

        scope.launch {
            // remove all temporary textures except the currently selected one
            val keysToRemove = localBrushState.recentPaths.filter { imagePath ->
                imagePath.isNotEmpty() && imagePath != brushState.textureKey
            }
            keysToRemove.forEach { textureManager.evictTexture(it) }
            withContext(renderEngine.dispatcher) { strokePainter.dispose() }
            localBrushState.brushId = ""
            localBrushState.recentPaths.clear()
            localBrushState.brushMode = BrushState.BrushMode.Remove
        }

        // Cleared right away, without waiting for the cleanup coroutine.
        loadingUseCase.setIsLoadingForKey(this, false)
    }

    fun bind(brushCallbacks: BrushCallbacks, localBrushState: LocalBrushState) {
        this.brushCallbacks = brushCallbacks
        this.localBrushState = localBrushState
    }

    /**
     * True from onBrushDown() until onBrushUp().
     */
    fun isBrushing() = brushState.busyFlow.value

    /**
     * This should be called when the user starts drawing the brush.
     * This will create a sublayer that represents the mask and will be used to render the brush.
     */
    fun onBrushDown() {
        // Brush events are ignored unless the history's current reason matches
        // localBrushState.snapshotReason.
        if (projectState.currentReason != localBrushState.snapshotReason) return

        brushState.busyFlow.value = true
        strokeTextureId = localBrushState.brushId
        Timber.tag(TAG).d("onBrushDown: ${brushState.brushMode}\t${brushState.brushColor}")
        // The undo step comes before the overwrite, so undo returns to the layer as it was before
        // this stroke.
        projectState.addUndoStep("brush down")

        // The mask copies the selected layer but is fully transparent, with NORMAL blending, no
        // processors and no sublayers, and draws from the stroke's texture (brushId at brush down).
        val maskSubLayer = selectedLayer.copy(
            uuid = uuidProvider.randomUUID().toString(),
            textureUuid = strokeTextureId,
            properties = selectedLayer.properties.copy(
                blendingInstructions = selectedLayer.properties.blendingInstructions.copy(
                    opacity = 0f,
                    blendingMode = BlendingMode.NORMAL
                )
            ),
            processors = emptyList(),
            subLayers = emptyList()
        )

        // The callback's layer keeps only the mask as its sublayer; any earlier sublayers are
        // dropped.
        val updatedMaskLayer =
            brushCallbacks.updateLayerOnBrushDown(strokeTextureId)
                .copy(subLayers = listOf(maskSubLayer))
        projectState.overwriteSelectedLayer(updatedMaskLayer, "brush down")

        // Fixed stroke appearance while drawing; only the size comes from localBrushState.
        brushState.opacity = 0.5f
        brushState.aspectRatio = 1f
        brushState.brushSize = localBrushState.brushSize
        brushState.isPreviewVisible = false
    }

    /**
     * Adds a new brush state by adding a copy of the current brush texture into the GPU
     * and updates the reference in localBrushState, then restores the brush mode.
     */
    fun onBrushUp() {
        if (projectState.currentReason != localBrushState.snapshotReason) return

        // Busy until the stroke's last paint is on its texture, which the next stroke's copies.
        val painted = strokePainter.end(scope, textureSize(), strokeTextureId)
        scope.launch {
            painted.join()
            brushState.busyFlow.value = false
            prepareNextBrushTexture(localBrushState.brushId)

            // Saved before reset() so the same mode can be reapplied afterwards.
            val brushMode = brushState.brushMode
            brushState.reset()
            brushState.brushEnabledFlow.value = true
            brushState.setBrushMode(brushMode)

            activeFeature.setFeature(Feature.BRUSH)
        }
    }

    fun onUndoRedo() {
        // An empty id from the callback falls back to the brush state's texture key.
        val textureId =
            brushCallbacks.retrieveLastBrushTextureId()
                .ifEmpty { brushState.textureKey }
        // A new copy is made only when the texture differs from the current brushId.
        if (textureId != localBrushState.brushId)
        // selected layer has different brush texture than brush state
            scope.launch { prepareNextBrushTexture(textureId) }
    }

    private suspend fun prepareNextBrushTexture(textureId: String) {
        // Captured before suspending, so brushId is written to the state bound when this call
        // started, even if bind() swaps localBrushState meanwhile.
        val currentLocalBrushState = localBrushState
        val textureWrapper = textureManager.loadTexture(textureId)

        // copy the texture and compute its key on the render thread
        val nextBrushImagePath = withContext(renderEngine.dispatcher) {
            textureWrapper.texture.cloneTexture().let { textureManager.computeTextureKey(it, Matrix4f()) }
        }

        // Recorded so deactivate() can evict every intermediate copy except the one still in use.
        currentLocalBrushState.recentPaths.add(nextBrushImagePath)
        currentLocalBrushState.brushId = nextBrushImagePath
    }

    /**
     * Adds a new brush state by adding a copy of the current layer's brush texture into the GPU
     * and updates the reference in localBrushState.
     */
    fun resetBrushTexture() {
        scope.launch {
            // Does nothing when the texture isn't loaded in the texture manager.
            if (textureManager.hasTexture(brushState.textureKey)) {
                prepareNextBrushTexture(brushState.textureKey)
            }
        }
    }

    /**
     * Toggles the brush state.
     */
    fun toggleBrushState() {
        if (loadingUseCase.isLoading.value) {
            return
        }
        setBrushState(!brushState.brushEnabledFlow.value)
    }

    /**
     * Sets the brush enable state.
     * @param enabled sets the state of brush.
     */
    fun setBrushState(enabled: Boolean) {
        if (loadingUseCase.isLoading.value) {
            return
        }

        brushState.brushEnabledFlow.value = enabled
        if (brushState.brushEnabledFlow.value) {
            brushState.setBrushMode(localBrushState.brushMode)
            activeFeature.setFeature(Feature.BRUSH)
        } else {
            brushState.reset()
        }

        val isBrushEnabled = brushState.brushEnabledFlow.value
        val selectedLayer = brushCallbacks.updateLayerOnBrushToggled(isBrushEnabled)

        projectState.overwriteSelectedLayer(selectedLayer, "updateBrushState")
    }

    companion object {
        private const val TAG = "LayerBrushUseCase"
    }
}
