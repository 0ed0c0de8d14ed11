/*
 * Runs as the "adjust" preprocessor. For a source texture it builds four derived textures: a
 * downscaled Gaussian blur, a bilateral blur at source scale, a small bilateral blur, and a
 * two-channel CLAHE-equalized texture. It registers each with the texture manager and returns the
 * resulting keys. The key set is cached per texture uuid, so later calls for the same uuid skip
 * all GPU and OpenCV work. dispose() evicts every cached key and empties the cache.
 */
package com.dravelin.libAdjust

import android.opengl.GLES31
import com.dravelin.common.render.gpu.Fbo
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.libProcessor.preprocess.PreProcessor
import com.dravelin.libProcessor.preprocess.PreProcessorResult
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.TextureManager
import javax.inject.Inject
import org.opencv.core.Mat
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

class AdjustPreprocessor @Inject constructor(private val inputDerivedTextureFactory : InputDerivedTextureGenerator,
                                                      private val textureManager: TextureManager) :
    PreProcessor {
    override val name = "adjust"
    /**
     * Keyed by params.textureUuid; entries are only added by getResultsMap and only removed in
     * bulk by dispose().
     */
    private val texturesByKey = mutableMapOf<String, InputDerivedTextures>()

    override suspend fun process(params: PreProcessor.Params): PreProcessorResult {
        val resultsMap = getResultsMap(params)
        return PreProcessorResult(name, emptyMap(), resultsMap, PreProcessorResult.Status.Complete, params)
    }

    override fun requiresProcessing(params: PreProcessor.Params): Boolean {
        return params.reason == SnapshotReason.LAYER_DUPLICATE
    }

    override fun canProcess(params: PreProcessor.Params): Boolean {
        // This is the exact negation of requiresProcessing, so for any reason exactly one of the
        // two returns true.
        return params.reason != SnapshotReason.LAYER_DUPLICATE
    }

    override fun dispose() {
        inputDerivedTextureFactory.dispose()
        // For each cached entry, evicts all four keys that getResultsMap stored, then clears the
        // map so a later call rebuilds from scratch.
        texturesByKey.values.forEach { derivedTextures: InputDerivedTextures ->
            listOf(derivedTextures.coarseGaussianTexture, derivedTextures.fineGuidedTexture,
                derivedTextures.coarseGuidedTexture, derivedTextures.detailsTexture).forEach {
                textureManager.evictTexture(it)
            }
        }
        texturesByKey.clear()
    }

    private suspend fun getResultsMap(params: PreProcessor.Params) : Map<String, String> {
        val textures = getTextures(params)
        // On a cache hit, the return inside let leaves getResultsMap at once with the stored keys.
        textures?.let { return it.toMap() }

        val sourceTexture = textureManager.loadTexture(params.textureUuid).texture

        val blurTexture = generateGaussianBlur(sourceTexture)
        val blurTextureKey = inputDerivedTextureFactory.textureManager.computeTextureKey(blurTexture, Matrix4f())

        val bilateralBlurTexture = generateBilateralBlur(sourceTexture)
        val bilateralBlurTextureKey = inputDerivedTextureFactory.textureManager.computeTextureKey(bilateralBlurTexture, Matrix4f())

        val colorizedBlurTexture = generateColorizedBlur(sourceTexture)
        val colorizedBlurTextureKey = inputDerivedTextureFactory.textureManager.computeTextureKey(colorizedBlurTexture, Matrix4f())

        val clippedDerivedTextureKey = generateClippedDerivedTextureKey(sourceTexture)

        val derivedTextures = InputDerivedTextures(coarseGaussianTexture = blurTextureKey, coarseGuidedTexture = colorizedBlurTextureKey,
            fineGuidedTexture = bilateralBlurTextureKey, detailsTexture = clippedDerivedTextureKey)
        // Stored only after all four keys exist, so a failure partway through leaves no cache
        // entry for this uuid.
        texturesByKey[params.textureUuid] = derivedTextures
        return derivedTextures.toMap()
    }

    private fun getTextures(params: PreProcessor.Params): InputDerivedTextures? {
        return texturesByKey[params.textureUuid]
    }

    private fun generateGaussianBlur(sourceTexture: Texture): Texture {
        // Sizes are normalized to the longer side, e.g. a 4000x3000 source gives 1/4000 = 0.00025.
        val texelSize = 1.0f / max(sourceTexture.width, sourceTexture.height)
        // For that source the downsample factor is ceil(0.002² / (6*0.00025)²) = ceil(4e-6 /
        // 2.25e-6) = 2, and the tap count is then 13.
        val downsampleFactor = calcOptimalBlurDownsampleFactor(GAUSSIAN_MAX_SIGMA, texelSize)
        val numberOfTaps = calcOptimalNumberOfTaps(GAUSSIAN_MAX_SIGMA, texelSize, downsampleFactor)
        // Equals 2σ² = 8e-6, the denominator of the Gaussian exponent passed to the shader.
        val expDenominator = GAUSSIAN_MAX_SIGMA.pow(2) * 2

        val shaderFactory = inputDerivedTextureFactory.shaderFactory
        val vertexSource = shaderFactory.loadShaderSource("shaders/GaussianFilterProcessor.vsh")
        val fragmentSource = shaderFactory.loadShaderSource("shaders/GaussianFilterProcessor.fsh")
        // The same tap count is substituted, case-insensitively, into both shader sources so the
        // two stages agree.
        val shader = shaderFactory.createFragmentShader(
            vertexSource.replace("@NUMBER_OF_TAPS@", numberOfTaps.toString(), true),
            fragmentSource.replace("@NUMBER_OF_TAPS@", numberOfTaps.toString(), true),
        )
        shader.setUniform("expDenominator", expDenominator)
        val separableFilter = SeparableFilter(shader)

        val scaledTextureSize = sourceTexture.size.scale(0.25f).toSize()
        val blurredTexture = separableFilter.filterToOutputSize(
            inputDerivedTextureFactory.textureFactory,
            inputDerivedTextureFactory.fboFactory,
            sourceTexture,
            scaledTextureSize,
            sortedSetOf(downsampleFactor),
        ).first()
        // Mipmaps plus trilinear minification let later lookups at a smaller scale read averaged
        // levels.
        blurredTexture.generateMipmaps()
        blurredTexture.setMinMagFilters(GLES31.GL_LINEAR_MIPMAP_LINEAR, GLES31.GL_LINEAR)
        return blurredTexture
    }

    private fun generateBilateralBlur(sourceTexture: Texture): Texture {
        val maxDimension = max(sourceTexture.width, sourceTexture.height).toFloat()
        val filter = inputDerivedTextureFactory.createBilateralFilter(BILATERAL_ADJUST_SIGMA)
        val filterResult = filter.filterWithMaxDimension(inputDerivedTextureFactory.textureFactory,
            inputDerivedTextureFactory.fboFactory, sourceTexture, maxDimension, sortedSetOf(3)).first()
        filterResult.setMinMagFilters(GLES31.GL_LINEAR, GLES31.GL_LINEAR)
        return filterResult
    }

    private fun generateColorizedBlur(sourceTexture: Texture): Texture {
        val filter = inputDerivedTextureFactory.createBilateralFilter(COLORIZED_BILATERAL_ADJUST_SIGMA)
        val colorizedTexture = filter.filterWithMaxDimension(inputDerivedTextureFactory.textureFactory,
            inputDerivedTextureFactory.fboFactory, sourceTexture, COLORIZED_TEXTURE_SIZE, sortedSetOf(COLORIZED_FILTER_FACTOR)).first()
        colorizedTexture.setMinMagFilters(GLES31.GL_LINEAR, GLES31.GL_LINEAR)
        return colorizedTexture
    }

    // The key is registered while the fbo is still open.
    private fun generateClippedDerivedTextureKey(sourceTexture: Texture): String {
        val sourceSize = sourceTexture.size
        // The fbo has two 8-bit channels; the lambda's last expression, the key, is what use
        // returns before it closes the fbo.
        return inputDerivedTextureFactory.fboFactory.createFboWithSize(android.util.Size(sourceSize.width, sourceSize.height), Texture.Type.RG8Unorm).use { fbo: Fbo ->
            fbo.bind()
            inputDerivedTextureFactory.colorConversionProcessor.convert(sourceTexture, fbo)
            val channels = mutableListOf<Mat>()
            // Reads the converted two-channel image back into a CPU Mat, so the split below yields
            // channels[0] and channels[1].
            val mat = fbo.texture.readMat()
            inputDerivedTextureFactory.openCv.openCvCore.split(mat, channels)
            // Equalize the two channels separately with their own CLAHE settings
            val clahe = inputDerivedTextureFactory.openCv.imgproc.createClahe()
            clahe.setClipLimit(CLAHE_LUMINANCE_CLIP_LIMIT)
            clahe.apply(channels[0], channels[0])
            clahe.setClipLimit(CLAHE_CHROMA_CLIP_LIMIT)
            clahe.setTilesGridSize(org.opencv.core.Size(CLAHE_CHROMA_TILE_GRID_SIZE, CLAHE_CHROMA_TILE_GRID_SIZE))
            clahe.apply(channels[1], channels[1])
            inputDerivedTextureFactory.openCv.openCvCore.merge(channels, mat)

            // Uploads the merged result over the fbo's own texture, replacing the converted input.
            fbo.texture.load(mat)
            fbo.texture.setMinMagFilters(GLES31.GL_LINEAR, GLES31.GL_LINEAR)
            inputDerivedTextureFactory.textureManager.computeTextureKey(fbo.texture, Matrix4f())
        }
    }

    private fun calcOptimalBlurDownsampleFactor(maxSigma: Float,
                                                texelSize: Float): Int {
        // The factor is the smallest integer with σ²/factor ≤ (6*texel)², so the downsampled sigma
        // spans at most six texels; sources of about 3000 px or less on the longer side get 1.
        val maxVariance = maxSigma.pow(2)
        val minimalFactor = ceil(maxVariance / (6 * texelSize).pow(2))
        return minimalFactor.toInt()
    }

    private fun calcOptimalNumberOfTaps(maxSigma: Float,
                                        texelSize: Float,
                                        blurDownsampleFactor: Int): Int {
        // Downsampling by the factor divides the variance by it, so sigma shrinks by its square
        // root; e.g. 0.002/√2 ≈ 0.001414 is 5.66 texels at 1/4000, which ceil makes 6, giving
        // 2*6+1 = 13 taps.
        val downsampledSigma = maxSigma / sqrt(blurDownsampleFactor.toFloat())
        val maxTaps = ceil(downsampledSigma / texelSize)
        return (maxTaps * 2 + 1).toInt()
    }

    companion object {
    /**
     * Measured in the same units as texelSize, a fraction of the source's longer side.
     */
    private const val GAUSSIAN_MAX_SIGMA = 0.002f
    private const val BILATERAL_ADJUST_SIGMA = 0.05f
    private const val COLORIZED_TEXTURE_SIZE = 64f
    private const val COLORIZED_FILTER_FACTOR = 5
    private const val COLORIZED_BILATERAL_ADJUST_SIGMA = 0.1f
    private const val CLAHE_LUMINANCE_CLIP_LIMIT = 3.0
    private const val CLAHE_CHROMA_CLIP_LIMIT = 0.8
    private const val CLAHE_CHROMA_TILE_GRID_SIZE = 4.0
}
}
