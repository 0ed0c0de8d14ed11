/*
 * Runs the brush tool. When it starts, it posts a render task that gives the selected layer a
 * single empty sub-layer with its own cleared texture. It then switches the active feature to
 * brush and registers its stroke callbacks with BrushState. Each finger event rebuilds
 * BrushState's one path from the stroke's segments and asks BrushUseCase to update the brush model
 * stored under the stroke's uuid. Accept and reject each change the project history and set
 * loading to true, and onCleared undoes the registration.
 */
package com.dravelin.featureBrushes

import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.Vector4
import com.dravelin.libBrushes.BrushModel
import com.dravelin.libMaths.Point
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.fbo.FboFactory
import com.dravelin.libRender.texture.TextureFactory
import com.dravelin.libState.ActiveFeature
import com.dravelin.libState.Feature
import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class BrushFeatureViewModel @Inject constructor(
        private val activeFeature: ActiveFeature,
        private val projectState: ProjectState,
        private val brushState: BrushState,
        private val uuidProvider: UUIDProvider,
        private val textureFactory: TextureFactory,
        private val fboFactory: FboFactory,
        private val textureManager: TextureManager,
        private val renderEngine: PLRenderEngine,
        private val brushUseCase: BrushUseCase,
) : FeatureViewModel(), AcceptRejectTrait {

    /** The stroke being drawn: its brush model's uuid and its last point on the layer's texture. */
    private var brushUUID = ""
    private var last = Point(0f, 0f)

    /** The canvas's strokes (BrushUseCase), each one path of the brush's paint, become brush models. */
    private val strokes = BrushCallbacks(
        onBrushDown = { x, y ->
            brushUUID = uuidProvider.randomUUID().toString()
            last = Point(x, y)
            synchronized(brushState.paths) { brushState.paths.paths.clear() }
        },
        onBrushMove = { x, y -> addToStroke(Point(x, y), false) },
        onBrushUp = { addToStroke(last, true) },
    )

    /**
     * The path is rebuilt from the previous path's segments plus at most one new one. For example,
     * a down at (1,1) then a move to (3,4) gives one segment from (1,1) to (3,4). The following up
     * passes last, so it adds no segment and only marks the path complete.
     */
    private fun addToStroke(to: Point, isComplete: Boolean) {
        // The radius is half the brush size after mapping it to layer coordinates, so a size that
        // maps to 20 gives a radius of 10.
        val params = BrushModel.BrushParams(brushState.brushColor, brushUseCase.mapToLayer(brushState.brushSize) / 2, 1f, brushState.opacity,
                brushState.brushMode.brushModelMode, false, BrushModel.BrushType.SOLID)
        val segments = brushState.paths.firstPath()?.segments.orEmpty() +
                listOfNotNull(BrushModel.BrushSegment(last, to, last, to).takeIf { to != last })
        last = to
        synchronized(brushState.paths) {
            // Clearing before adding keeps exactly one path, all under the same lock that the down
            // handler uses.
            brushState.paths.paths.clear()
            brushState.paths.paths.add(BrushModel.BrushPath(params, segments, isComplete))
        }
        // Every call made during one stroke uses the uuid chosen at its down event, so the same
        // model is updated each time.
        brushUseCase.updateBrushModel(brushUUID)
    }

    override fun getActionBar(): Flow<ActionBar> = actionBar
    private val actionBar: Flow<ActionBar> = MutableStateFlow(
        ActionBar(
            acceptRejectVisible = true,
            acceptEnabled = true,
            rejectEnabled = true,
            titleRes = R.string.common_edit,
            onReject = ::reject,
            onAccept = { accept() }
        )
    )

    private val loading = MutableStateFlow(false)

    /**
     * Loading doubles as accept visibility and becomes true once accept or reject runs.
     */
    override fun getAcceptVisible() = loading

    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        projectState.switchReason(SnapshotReason.BRUSH)

        // Adds an empty, cleared sub-layer with its own texture to the selected layer.
        renderEngine.post {
            // The check runs on the render thread, so a missing selection throws there rather than
            // here.
            val layer = projectState.selectedLayer
                    ?: throw IllegalStateException("Can't create brush sub-layer without selected layer")
            val texture = textureFactory.createTexture(layer.properties.textureSize.width,
                    layer.properties.textureSize.height, Texture.Type.RGBA8Unorm,
                    true)
            // The FBO is closed after filling the texture with zero, which leaves the texture
            // transparent.
            fboFactory.createFboForTexture(texture).use {
                it.clear(Vector4.ZERO)
            }
            val textureKey = textureManager.computeTextureKey(texture, Matrix4f())
            val subLayer = layer.copy(
                    uuid = uuidProvider.randomUUID().toString(),
                    textureUuid = textureKey,
            )
            // The new parent lists only this sub-layer, so any earlier sub-layers are replaced.
            projectState.overwriteSelectedLayer(layer.copy(subLayers = listOf(subLayer)))
        }

        // This runs right after posting, so it may run before the sub-layer exists. The reset
        // (which selects the default feature) comes first, so the canvas's touches stay brush strokes.
        brushState.reset()
        activeFeature.setFeature(Feature.BRUSH)
        // The strokes field keeps the callbacks alive as long as this view model, even though
        // BrushState holds them only weakly.
        brushState.callbacksList.add(WeakReference(strokes))
    }

    override fun onCleared() {
        activeFeature.selectDefaultFeature()
        // The identity check removes only this instance's entries. Entries whose referent has
        // already been collected are left in place.
        brushState.callbacksList.removeAll { it.get() === strokes }
        brushState.reset()
    }

    override fun reject() {
        loading.value = true
        // Discarding redo while loading is true ends the tool without keeping its changes.
        projectState.discardRedo()
    }

    private fun accept() {
        // The brush sub-layer and its strokes are kept: the brush branch joins the history.
        projectState.squashBranchAndMergeToParent()
        loading.value = true
    }
}
