package com.dravelin.featureBrushes

import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.Vector4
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
) : FeatureViewModel(), AcceptRejectTrait {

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

    override fun getAcceptVisible() = loading

    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        projectState.switchReason(SnapshotReason.BRUSH)

        // Adds an empty, cleared sub-layer with its own texture to the selected layer.
        renderEngine.post {
            // This runs later on the render engine, so a missing selected layer throws there, not
            // from onInitialState.
            val layer = projectState.selectedLayer
                    ?: throw IllegalStateException("Can't create brush sub-layer without selected layer")
            val texture = textureFactory.createTexture(layer.properties.textureSize.width,
                    layer.properties.textureSize.height, Texture.Type.RGBA8Unorm,
                    true)
            // The FBO is closed after clearing to zero; the texture stays owned by the sub-layer.
            fboFactory.createFboForTexture(texture).use {
                it.clear(Vector4.ZERO)
            }
            val textureKey = textureManager.computeTextureKey(texture, Matrix4f())
            // The copy keeps the parent's properties but gets a fresh UUID and texture key.
            val subLayer = layer.copy(
                    uuid = uuidProvider.randomUUID().toString(),
                    textureUuid = textureKey,
            )
            // This replaces any existing sub-layers with this single one.
            projectState.overwriteSelectedLayer(layer.copy(subLayers = listOf(subLayer)))
        }

        // This runs right after posting, so it may run before the sub-layer exists.
        activeFeature.setFeature(Feature.BRUSH)
        brushState.reset()
    }

    override fun onCleared() {
        // Undoes onInitialState's feature switch and brush state.
        activeFeature.selectDefaultFeature()
        brushState.reset()
    }

    override fun reject() {
        loading.value = true
        // Reject drops pending redo history from project state.
        projectState.discardRedo()
    }

    private fun accept() {
        // The brush sub-layer and its strokes are kept: the brush branch joins the history.
        projectState.squashBranchAndMergeToParent()
        loading.value = true
    }
}
