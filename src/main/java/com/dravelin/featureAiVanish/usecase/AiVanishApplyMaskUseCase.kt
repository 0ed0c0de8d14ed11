package com.dravelin.featureAiVanish.usecase

import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.Vector4
import com.dravelin.featureAiVanish.AiVanishState
import com.dravelin.featureAiVanish.AiVanishUtility
import com.dravelin.featureAiVanish.analytics.AiVanishAnalytics
import com.dravelin.featureBrushes.BrushState
import com.dravelin.libAiNetwork.predict.PredictSyncRepository
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libRateLimit.RateLimit
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.fbo.FboFactory
import com.dravelin.libRender.texture.TextureFactory
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc
import timber.log.Timber

/**
 * Turns a brush stroke of the AI vanish tool into a removal: at the end of each stroke the painted
 * area of the mask is sent with the picture to the vanish API, and the answer becomes the result
 * sub-layer of the selected layer (first sub-layer; the mask sub-layer stays last). Every stroke
 * works on the previous result, so removals add up; each one is an undo step.
 *
 * Free users get a number of removals per hour (the rate limit); premium users have no limit.
 */
class AiVanishApplyMaskUseCase @Inject constructor(
    private val renderEngine: PLRenderEngine,
    private val projectState: ProjectState,
    private val brushState: BrushState,
    private val aiVanishState: AiVanishState,
    private val aiVanishUtility: AiVanishUtility,
    private val fboFactory: FboFactory,
    private val aiVanishErrorUseCase: AiVanishErrorUseCase,
    private val loadingUseCase: LoadingUseCase,
    private val textureManager: TextureManager,
    private val textureFactory: TextureFactory,
    private val aiVanishAnalytics: AiVanishAnalytics,
    private val predictSyncRepository: PredictSyncRepository,
    private val dispatchers: InjectedDispatchers,
    private val rateLimit: RateLimit,
    private val photoleapBilling: PhotoleapBilling,
) {
    private var strokeStarted = false

    /** A stroke begins on the mask. */
    fun onBrushDown() {
        strokeStarted = true
    }

    /**
     * The stroke ended: the painted area is removed from the picture (unless the hour's free
     * removals are spent), then the mask is cleared for the next stroke.
     */
    suspend fun onBrushUp() {
        if (!strokeStarted) return
        strokeStarted = false
        val layer = projectState.selectedLayer ?: return
        val maskSubLayer = layer.subLayers.lastOrNull() ?: return

        if (rateLimit.isRateLimited(unlimitedOverride = photoleapBilling.isPremium().getOrDefault(false))) {
            clearMask()
            aiVanishErrorUseCase.onRateLimited()
            return
        }

        loadingUseCase.setIsLoadingForKey(LOADING_KEY, true)
        try {
            // The picture to work on: the latest result, or the layer's own picture at first.
            val sourceKey =
                if (layer.subLayers.size > 1) layer.subLayers.first().textureUuid else layer.textureUuid
            val (input, mask) = withContext(renderEngine.dispatcher) {
                val input = textureManager.loadTexture(sourceKey).texture.readMat()
                val brush = textureManager.loadTexture(brushState.textureKey).texture.readMat()
                // 255 where the brush painted (its alpha), 0 elsewhere.
                val mask = Mat()
                Core.extractChannel(brush, mask, 3)
                Imgproc.threshold(mask, mask, 0.0, 255.0, Imgproc.THRESH_BINARY)
                brush.release()
                input to mask
            }
            if (Core.countNonZero(mask) == 0) {
                input.release()
                mask.release()
                return
            }
            val output = input.clone()
            val result = try {
                withContext(dispatchers.ioDispatcher) {
                    aiVanishUtility.process(
                        { image, alphaMask -> predictSyncRepository.vanishObject(image, alphaMask) },
                        input, mask, output
                    )
                }
            } catch (e: Throwable) {
                output.release()
                throw e
            } finally {
                input.release()
                mask.release()
            }
            if (result.isFailure) {
                Timber.tag(TAG).w(result.exceptionOrNull(), "vanish failed")
                output.release()
                aiVanishErrorUseCase.onRequestFailed()
            } else {
                val key = withContext(renderEngine.dispatcher) {
                    val texture = textureFactory.createTextureFromMat(Texture.Type.RGBA8Unorm, output)
                    textureManager.computeTextureKey(texture, Matrix4f())
                }
                output.release()
                aiVanishState.items.add(key)
                rateLimit.saveHistory()
                val current = projectState.selectedLayer ?: layer
                val resultLayer = maskSubLayer.copy(
                    uuid = UUID.randomUUID().toString(),
                    textureUuid = key,
                    properties = maskSubLayer.properties.copy(
                        blendingInstructions = maskSubLayer.properties.blendingInstructions.copy(opacity = 1f)
                    )
                )
                // The step is taken first: undo returns to the picture before this removal.
                projectState.addUndoStep("vanish")
                projectState.overwriteSelectedLayer(
                    current.copy(subLayers = listOf(resultLayer, current.subLayers.last())),
                    "vanish result"
                )
            }
            clearMask()
        } finally {
            loadingUseCase.setIsLoadingForKey(LOADING_KEY, false)
        }
    }

    /** Empties the mask texture, so the next stroke starts on a clean mask. */
    private suspend fun clearMask() {
        val key = brushState.textureKey
        if (key.isEmpty() || !textureManager.hasTexture(key)) return
        val texture = textureManager.loadTexture(key).texture
        withContext(renderEngine.dispatcher) {
            fboFactory.createFboForTexture(texture).use { it.clear(Vector4.ZERO) }
        }
        projectState.requestRefresh()
    }

    private companion object {
        const val TAG = "AiVanishApplyMask"
        const val LOADING_KEY = "ai vanish"
    }
}
