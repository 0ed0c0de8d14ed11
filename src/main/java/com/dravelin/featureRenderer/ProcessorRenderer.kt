/*
 * Dispatches one processing step of a layer to the matching image processor, chosen by the
 * concrete ProcessorModel subtype, and draws its output from the incoming previousTextures. Each
 * processor, the mask provider and the texture manager is created lazily on first use inside
 * renderEngine.execute. All but the texture manager are handed to track from the
 * AutoDisposableResource base. Several branches first suspend on PreProcessorResultStore for
 * results keyed by the layer's texture UUID and a step name such as "adjust" or "segmentation", so
 * a step waits for its preprocessing before drawing. Branches that build their own draw call take
 * attributes from a processor's pool, fill them, draw and then recycle them, in that order.
 */
package com.dravelin.featureRenderer

import android.net.Uri
import android.opengl.GLES30
import android.util.Pair
import android.util.SizeF
import com.dravelin.common.render.SolidColor
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.Vector4
import com.dravelin.common.render.utils.toVector4
import com.dravelin.featureRenderer.preprocess.MaskProvider
import com.dravelin.libAdjust.AdjustModel
import com.dravelin.libAdjust.AdjustProcessor
import com.dravelin.libAutoAdjust.AutoAdjustModel
import com.dravelin.libAutoAdjust.AutoAdjustProcessor
import com.dravelin.libBrushes.BrushModel
import com.dravelin.libBrushes.BrushProcessor
import com.dravelin.libCutout.AddBackgroundModel
import com.dravelin.libCutout.AddBackgroundProcessor
import com.dravelin.libCutout.CutoutModel
import com.dravelin.libCutout.CutoutProcessor
import com.dravelin.libCutout.PatternModel
import com.dravelin.libDoubleExposure.DoubleExposureBaseProcessorModel
import com.dravelin.libDoubleExposure.DoubleExposureProcessor
import com.dravelin.libDoubleExposure.DoubleExposureProcessorModel
import com.dravelin.libFilter.FilterModel
import com.dravelin.libFilter.FilterProcessor
import com.dravelin.libProcessor.preprocess.PreProcessorResultStore
import com.dravelin.libProcessor.process.ProcessorModel
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libRender.texture.toTextureWrapper
import com.dravelin.libRender.util.AutoDisposableResource
import com.dravelin.libSegmentation.highlight.HighlightModel
import com.dravelin.libSegmentation.highlight.HighlightProcessor
import com.dravelin.libSkyReplacement.SkyReplacementModel
import com.dravelin.libSkyReplacement.SkyReplacementProcessor
import com.dravelin.libState.Layer
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

/**
 * Besides the injected providers, its only fields are lazy holders, so a processor that no
 * incoming model type needs is never created.
 */
class ProcessorRenderer @Inject constructor(
    private val renderEngine: PLRenderEngine,
    private val preProcessorResultStore: PreProcessorResultStore,
    private val provideTextureManager: Provider<TextureManager>,
    private val provideMaskProvider: Provider<MaskProvider>,
    private val provideAdjustProcessor: Provider<AdjustProcessor>,
    private val provideFilterProcessor: Provider<FilterProcessor>,
    private val provideAutoAdjustProcessor: Provider<AutoAdjustProcessor>,
    private val provideCutoutProcessor: Provider<CutoutProcessor>,
    private val provideDoubleExposureProcessor: Provider<DoubleExposureProcessor>,
    private val provideHighlightProcessor: Provider<HighlightProcessor>,
    private val provideSkyReplacementProcessor: Provider<SkyReplacementProcessor>,
    private val provideAddBackgroundProcessor: Provider<AddBackgroundProcessor>,
    private val provideBrushProcessor: Provider<BrushProcessor>,
) : AutoDisposableResource() {

    /**
     * Kotlin's lazy is synchronized by default, so the provider runs once even on concurrent first
     * access; both get and track run inside renderEngine.execute, and each processor below repeats
     * this pattern.
     */
    private val adjustProcessor by lazy {
        renderEngine.execute {
            provideAdjustProcessor.get().also { track(it) }
        }
    }

    private val autoAdjustProcessor by lazy {
        renderEngine.execute {
            provideAutoAdjustProcessor.get().also { track(it) }
        }
    }

    private val filterProcessor by lazy {
        renderEngine.execute {
            provideFilterProcessor.get().also { track(it) }
        }
    }

    private val cutoutProcessor by lazy {
        renderEngine.execute {
            provideCutoutProcessor.get().also { track(it) }
        }
    }

    private val doubleExposureProcessor by lazy {
        renderEngine.execute {
            provideDoubleExposureProcessor.get().also { track(it) }
        }
    }

    private val highlightProcessor by lazy {
        renderEngine.execute {
            provideHighlightProcessor.get().also { track(it) }
        }
    }

    private val addBackgroundProcessor by lazy {
        renderEngine.execute {
            provideAddBackgroundProcessor.get().also { track(it) }
        }
    }

    private val brushProcessor by lazy {
        renderEngine.execute {
            provideBrushProcessor.get().also { track(it) }
        }
    }

    private val skyReplacementProcessor by lazy {
        renderEngine.execute {
            provideSkyReplacementProcessor.get().also { track(it) }
        }
    }

    /**
     * Unlike the processors and the mask provider, the texture manager is not passed to track.
     */
    private val lazyTextureManager by lazy { renderEngine.execute { provideTextureManager.get() } }

    private val maskProvider by lazy {
        renderEngine.execute {
            provideMaskProvider.get().also { track(it) }
        }
    }

    /**
     * Picks the branch by the model's runtime type; previousTextures is the input for most
     * branches, while the brush branch reads layer textures directly and the double exposure asset
     * branch does not read it.
     */
    suspend fun renderProcessor(
        processorModel: ProcessorModel,
        previousLayer: Layer?,
        layer: Layer,
        previousTextures: TextureWrapper
    ) {
        // Kotlin's when takes the first matching is check, so branch order decides the result
        // whenever one model class is a subtype of another.
        when (processorModel) {
            is AdjustModel -> {
                // Reading the lazy property once into a local creates the processor before the
                // suspending awaits below and avoids reading the delegate again.
                val adjustProcessor = adjustProcessor
                // Suspends until the store holds the "adjust" result for this layer's texture
                // UUID.
                val result =
                    preProcessorResultStore.awaitResult(layer.textureUuid, "adjust")

                // Only a model with a segmentationKey gets a mask; getResult does not wait, so if
                // segmentation is absent or lacks the label or scaleFactor, the adjustment runs
                // with a null mask instead of blocking, unlike requireMask.
                val mask = processorModel.segmentationKey?.let { label ->
                    val segResult =
                        preProcessorResultStore.getResult(layer.textureUuid, "segmentation")
                    // The nullable casts turn a missing entry into null, but a value of another
                    // type still throws ClassCastException.
                    val path = segResult?.results?.get(label) as Uri?
                    val scaleFactor = (segResult?.results?.get("scaleFactor") as Double?)

                    if (path == null || scaleFactor == null) {
                        null
                    } else {
                        // The mask is loaded smoothed here, while the highlight path loads it as
                        // it is.
                        maskProvider.getMask(path, scaleFactor, true)
                    }
                }

                adjustProcessor.process(
                    result,
                    previousTextures,
                    processorModel, mask
                )
            }
            is AutoAdjustModel -> {
                val autoAdjustProcessor = autoAdjustProcessor
                // Both results are awaited one after the other, so this step waits for whichever
                // of "adjust" and "autoAdjust" arrives last.
                val adjustResult = preProcessorResultStore.awaitResult(layer.textureUuid, "adjust")
                val autoAdjustResult =
                    preProcessorResultStore.awaitResult(layer.textureUuid, "autoAdjust")

                autoAdjustProcessor.process(
                    adjustResult,
                    autoAdjustResult,
                    previousTextures,
                    processorModel
                )
            }
            is FilterModel -> {
                filterProcessor.applyFilter(previousTextures, processorModel)
            }
            is CutoutModel -> {
                cutoutProcessor.process(previousTextures, processorModel)
            }
            is DoubleExposureBaseProcessorModel -> {
                doubleExposureProcessor.processBase(previousTextures, processorModel)
            }
            is DoubleExposureProcessorModel -> {
                val processor = doubleExposureProcessor
                // This branch draws the asset texture on its own, with clamp-to-edge wrapping;
                // previousTextures is not an input here.
                val texture = processor.textureFromAssetProvider.getTexture(
                    processorModel.assetPath,
                    GLES30.GL_CLAMP_TO_EDGE,
                    true
                )
                processor.blitter.blit(texture)
            }
            is AddBackgroundModel -> {
                val processor = addBackgroundProcessor
                // Every background variant is built at the size of previousTextures, so the front
                // and back layers have matching dimensions.
                val size = previousTextures.size
                val background = when (processorModel) {
                    is AddBackgroundModel.Gradient -> {
                        val gradient = processorModel.gradient
                        val texture = processor.textureFactory.createTexture(
                            size.width, size.height, Texture.Type.RGBA8Unorm, true
                        )
                        // use closes the framebuffer after rendering, while the texture it wrapped
                        // stays alive and is returned; the gradient is drawn between bind and
                        // unbind so that it lands in that texture.
                        processor.fboFactory.createFboForTexture(texture).use { fbo ->
                            fbo.bind()
                            processor.gradientProcessor.render(gradient)
                            fbo.unbind()
                        }
                        texture.toTextureWrapper()
                    }
                    is AddBackgroundModel.ImageFit -> {
                        // Image-fit backgrounds are not supported by this renderer.
                        throw NullPointerException()
                    }
                    is AddBackgroundModel.SolidColor -> {
                        val color = processorModel.color
                        // Unpack the ARGB color into normalized channels.
                        val clearColor = SolidColor(
                            (color shr 16 and 0xff) / 255.0f,
                            (color shr 8 and 0xff) / 255.0f,
                            (color and 0xff) / 255.0f,
                            (color ushr 24) / 255.0f
                        ).toVector4()
                        val texture = processor.textureFactory.createTexture(
                            size.width, size.height, Texture.Type.RGBA8Unorm, true
                        )
                        // The solid background is produced only by clearing the framebuffer to the
                        // color, with no shader draw.
                        processor.fboFactory.createFboForTexture(texture).use { fbo ->
                            fbo.clear(clearColor)
                        }
                        texture.toTextureWrapper()
                    }
                    is AddBackgroundModel.ImageTile -> {
                        val texture = processor.textureFactory.createTexture(
                            size.width, size.height, Texture.Type.RGBA8Unorm, true
                        )
                        processor.fboFactory.createFboForTexture(texture).use { fbo ->
                            fbo.bind()
                            // The pattern is given the output size together with the model's name,
                            // pattern, repeat and backgroundFill settings.
                            processor.patternProcessor.render(
                                PatternModel(
                                    processorModel.name,
                                    processorModel.pattern,
                                    size,
                                    processorModel.repeat,
                                    processorModel.backgroundFill
                                )
                            )
                            fbo.unbind()
                        }
                        texture.toTextureWrapper()
                    }
                }
                // The pooled attributes carry the previous result as the front texture and the new
                // background as the back texture, each with its own transform; they are recycled
                // only after drawLayers has read them.
                val pool = processor.shaderAttributesPool
                val attributes = pool.take()
                attributes.attributeValues["frontTexture"] = previousTextures.texture
                attributes.attributeList.add(Pair("frontTextureTransform", previousTextures.transform))
                attributes.attributeValues["backTexture"] = background.texture
                attributes.attributeList.add(Pair("backTextureTransform", background.transform))
                processor.drawer.drawLayers(
                    4,
                    attributes.attributeList,
                    attributes.attributeValues,
                    attributes.attributeTypes
                )
                pool.recycle(attributes)
                // The background texture was created in this call and is not used after the draw,
                // so it is disposed here.
                background.dispose()
            }
            is HighlightModel -> {
                val highlightProcessor = highlightProcessor
                // Unlike the adjust branch, this awaits segmentation, throws if the key is
                // missing, and loads the mask with corrected set to false.
                val mask = requireMask(processorModel.segmentationKey, layer.textureUuid, false)
                val pool = highlightProcessor.shaderAttributesPool
                val attributes = pool.take()
                // The mask gets a freshly constructed Matrix4f as its transform, while the image
                // keeps its own transform from previousTextures.
                attributes.attributeList.add(Pair("maskTextureTransform", Matrix4f()))
                attributes.attributeValues["maskTexture"] = mask.texture
                attributes.attributeList.add(Pair("textureTransform", previousTextures.transform))
                attributes.attributeValues["texture"] = previousTextures.texture
                attributes.attributeList.add(Pair("intensity", processorModel.intensity))
                // The highlight vector is fixed at (1, 0, 0, 1) rather than taken from the model;
                // only intensity comes from the model.
                attributes.attributeList.add(Pair("highlight", Vector4(1.0f, 0.0f, 0.0f, 1.0f)))
                highlightProcessor.drawer.drawLayers(
                    4,
                    attributes.attributeList,
                    attributes.attributeValues,
                    attributes.attributeTypes
                )
                pool.recycle(attributes)
            }
            is BrushModel -> {
                val processor = brushProcessor
                // The previous layer's texture is optional input to the stroke, while the current
                // layer's own texture is the canvas the stroke is painted into.
                val prevLayerTex = previousLayer?.let { getFrontTexture(it) }
                val brushCanvas = getFrontTexture(layer).texture
                // The log message treats a handle of 0 as a disposed texture; return leaves
                // renderProcessor entirely, so nothing is painted or drawn, and Timber.tag applies
                // the tag only to the next log call.
                if (brushCanvas.handle() == 0) {
                    Timber.tag("BrushProcessor")
                    Timber.e("Tried to draw a brush on a disposed texture - abort abort")
                    return
                }
                val quad = processorModel.quad
                val brushSize = SizeF(quad.width, quad.height)
                processor.brushPainter.paintBrushStroke(
                    brushSize,
                    prevLayerTex?.texture,
                    brushCanvas,
                    processorModel.path
                )
                // This draw binds only the painted canvas under "brush" and does not use an
                // attribute pool, passing an empty list and empty maps otherwise.
                processor.drawer.drawLayers(
                    4,
                    emptyList(),
                    mapOf("brush" to brushCanvas),
                    mapOf()
                )
            }
            is SkyReplacementModel -> {
                val processor = skyReplacementProcessor
                val textureManager = getTextureManager()
                val brushState = processorModel.brushState
                // A brush texture is passed only when the manager already holds one for
                // brushTextureId; otherwise the processor receives null.
                val brush =
                    if (textureManager.hasTexture(brushState.brushTextureId)) {
                        getTextureManager().loadTexture(brushState.brushTextureId).texture
                    } else null

                // Awaits the "skyReplacement" preprocessing result for this layer, after the brush
                // lookup has run.
                val result =
                    preProcessorResultStore.awaitResult(layer.textureUuid, "skyReplacement")
                processor.process(
                    previousTextures,
                    result,
                    brush,
                    processorModel,
                )
            }
            else -> Unit
        }
    }

    /**
     * Awaits segmentation and reads the mask path and scaleFactor with non-null casts, so a
     * missing key or scaleFactor throws instead of yielding null; corrected is passed straight
     * through to getMask.
     */
    private suspend fun requireMask(
        segmentationKey: String,
        layerUuid: String,
        corrected: Boolean
    ): TextureWrapper {
        val result = preProcessorResultStore.awaitResult(layerUuid, "segmentation")
        val maskPath = result.results[segmentationKey] as Uri
        val scaleFactor = result.results["scaleFactor"] as Double
        return maskProvider.getMask(maskPath, scaleFactor, corrected)
    }

    private suspend fun getFrontTexture(layer: Layer): TextureWrapper {
        // Each call sets linear min and mag filtering on the loaded texture, which changes the
        // filter state of the texture object the manager returns.
        val assetUuid = layer.textureUuid
        return getTextureManager().loadTexture(assetUuid)
            .apply { texture.setFilters(GLES30.GL_LINEAR, GLES30.GL_LINEAR) }
    }

    private fun getTextureManager(): TextureManager {
        // The first call creates the texture manager through renderEngine.execute, and later calls
        // return that same instance.
        return lazyTextureManager
    }
}
