/*
 * Sets up a brush-editing session on the selected layer and exposes its accept/reject action bar.
 * On start it records a BRUSH snapshot reason, and a render-engine task gives the selected layer a
 * single blank sub-layer of the same texture size. It then resets the brush state and activates
 * the brush feature. Reject rolls project state back with popUntilReason, and onCleared
 * deactivates the feature and resets the brush state again.
 */
package com.dravelin.featureBrushes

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
import com.dravelin.photoleap.featureToolbar.action.ToolbarItemUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

class BrushToolbarUseCase @Inject constructor(
    private val activeFeature: ActiveFeature,
    private val projectState: ProjectState,
    private val brushState: BrushState,
    private val uuidProvider: UUIDProvider,
    private val textureFactory: TextureFactory,
    private val fboFactory: FboFactory,
    private val textureManager: TextureManager,
    private val renderEngine: PLRenderEngine,
) : ToolbarItemUseCase(), AcceptRejectTrait {

    /**
     * Accept does nothing but enable acceptEnabled. Reject goes through reject(), which also
     * enables it and rolls back the project state.
     */
    override val actionBar: Flow<ActionBar> = MutableStateFlow(
        ActionBar(
            true,
            true,
            true,
            customReject = { reject() },
            onAccept = { acceptEnabled.value = true },
            statusBarTitle = R.string.brush_toolbar_title,
        )
    )

    /**
     * Starts false and becomes true on accept or reject.
     */
    override val acceptEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        // Set before the sub-layer is added, so that popUntilReason in reject() can roll back to
        // this point and drop the sub-layer.
        projectState.switchReason(SnapshotReason.BRUSH)
        renderEngine.execute {
            // The lambda throws if no layer is selected, so brush mode needs a selected layer.
            val originalLayer =
                projectState.selectedLayer()
                    ?: throw IllegalStateException(
                        "Can't create brush sub-layer without selected layer"
                    )

            // Create sub layer for brush
            val texture = textureFactory.create(
                originalLayer.properties.textureSize.width,
                originalLayer.properties.textureSize.height,
                Texture.Type.RGBA8Unorm,
                true,
            )

            // The new texture's contents are cleared to Vector4.ZERO, so the sub-layer starts with
            // all channels at zero; use() releases the framebuffer right after clearing.
            fboFactory.create(texture).use {
                it.clear(Vector4.ZERO)
            }
            // The binding returned here becomes the sub-layer's textureId.
            val binding = textureManager.addTexture(texture)

            // The sub-layer copies every property of the original layer except its id, which is a
            // fresh UUID, and its textureId, which points at the cleared texture.
            val sublayer =
                originalLayer.copy(id = uuidProvider.randomUUID().toString(), textureId = binding)
            // Any sub-layers the layer already had are replaced by this one-element list.
            val layer = originalLayer.copy(subLayers = listOf(sublayer))
            projectState.overwriteSelectedLayer(layer)
        }
        // The brush state is reset both on start and in onCleared(). The reset selects the default
        // feature, so it comes before the brush is activated.
        brushState.reset()
        activeFeature.activate(Feature.BRUSH)
    }

    override fun onCleared() {
        activeFeature.deactivate()
        brushState.reset()
    }

    override fun reject() {
        acceptEnabled.value = true
        projectState.popUntilReason()
    }
}
