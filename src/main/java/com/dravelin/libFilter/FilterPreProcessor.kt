/*
 * Builds preview bitmaps of a layer texture, one per filter returned by FilterItemsFactory.
 * process moves to the render engine's dispatcher, where doProcess reads the texture into a Mat,
 * flips it, shrinks it and uploads a small texture. FilterProcessor draws each filter into its own
 * FBO, and each result is read back. The unfiltered small texture is read back too, and all
 * bitmaps are returned in a Complete result.
 */
package com.dravelin.libFilter

import android.graphics.Bitmap
import android.util.Size
import com.dravelin.libProcessor.preprocess.PreProcessor
import com.dravelin.libProcessor.preprocess.PreProcessor.Params
import com.dravelin.libProcessor.preprocess.PreProcessorResult
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.fbo.FboFactory
import com.dravelin.libRender.texture.TextureFactory
import com.dravelin.libRender.texture.toTextureWrapper
import com.dravelin.libRender.util.AutoDisposableResource
import com.dravelin.libUtil.mat.Resizer
import kotlinx.coroutines.withContext
import org.opencv.core.Core
import org.opencv.core.Mat
import javax.inject.Inject
import kotlin.math.min

class FilterPreProcessor @Inject internal constructor(
    private val filterProcessor: FilterProcessor,
    private val textureFactory: TextureFactory,
    private val filterItemsFactory: FilterItemsFactory,
    private val fboFactory: FboFactory,
    private val resizer: Resizer,
    private val textureManager: TextureManager,
    private val renderEngine: PLRenderEngine,
    private val resizeFactor: Float
) : AutoDisposableResource(), PreProcessor {

    override val name = "filter"
    private var scaledResolution = Size(0, 0)

    init {
        // Registers filterProcessor with the AutoDisposableResource base so it is tracked with
        // this preprocessor.
        track(filterProcessor)
    }

    /**
     * All texture, Mat and FBO work in doProcess runs on the render engine's dispatcher.
     */
    override suspend fun process(params: Params): PreProcessorResult =
        withContext(renderEngine.dispatcher) { doProcess(params) }

    /**
     * Snapshots taken for a layer duplicate are declined; every other reason is accepted.
     */
    override fun canProcess(params: Params): Boolean = when (params.reason) {
        SnapshotReason.LAYER_DUPLICATE -> false
        else -> true
    }

    override fun requiresProcessing(params: Params): Boolean =
        !canProcess(params)

    private suspend fun doProcess(params: Params): PreProcessorResult {
        val textureWrapper = textureManager.loadTexture(params.textureUuid)
        val texture = textureWrapper.texture

        val mat = texture.readMat()
        val grayMat = Mat()
        // Flip code 0 mirrors the rows top to bottom into grayMat.
        Core.flip(mat, grayMat, 0)

        // Scale so that the shorter side matches resizeFactor.
        val size = grayMat.size()
        // Example: a 1200x800 image with resizeFactor 200 gives factor 4 and a 300x200 target; a
        // shorter side below resizeFactor gives a factor under 1 and enlarges the image.
        val factor = min(size.width, size.height) / resizeFactor
        val grayMatSize = org.opencv.core.Size(size.width / factor, size.height / factor)
        scaledResolution = Size(grayMatSize.width.toInt(), grayMatSize.height.toInt())

        val resizedMat = resizer.resize(grayMat, grayMatSize)
        val resizedMatTexture =
            textureFactory.createTextureFromMat(texture.type, resizedMat)
        // The Mats are no longer needed once their pixels are in resizedMatTexture.
        mat.release()
        grayMat.release()
        resizedMat.release()


        val resizedTextureWrapper = resizedMatTexture.toTextureWrapper()
        val filterItems = filterItemsFactory.getFilters()
        val previews = mutableMapOf<String, Bitmap>()

        // Each filter gets a fresh preview texture and FBO that use closes after the bitmap is
        // read; filters sharing a name overwrite each other's entry.
        filterItems.forEach { filterModel ->
            textureFactory.createTexture(
                resizedMatTexture.width,
                resizedMatTexture.height,
                resizedMatTexture.type,
                true
            ).use { previewTexture ->
                fboFactory.createFboForTexture(previewTexture).use { fbo ->
                    fbo.bind()
                    // Draws while the FBO is bound, so the filtered output lands in
                    // previewTexture.
                    filterProcessor.applyFilter(resizedTextureWrapper, filterModel)
                    fbo.unbind()
                    previews[filterModel.name] = fbo.texture.readBitmap()
                }
            }
        }

        // The unfiltered preview is stored under the empty key.
        previews[""] = resizedMatTexture.readBitmap()

        // Disposed only after every filter pass has sampled it and its own bitmap has been read.
        resizedMatTexture.dispose()
        return PreProcessorResult(name, previews, PreProcessorResult.Status.Complete, params)
    }
}
