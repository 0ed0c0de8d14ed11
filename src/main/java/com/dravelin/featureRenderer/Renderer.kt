/*
 * Draws a RenderModel on the render engine by stacking a canvas background, raster layers with
 * their sublayers, and outlined overlay layers into two pooled FBOs used in turn. It then blits
 * the final FBO to the screen and keeps its texture in RendererState. A raster layer either blends
 * its stored texture straight onto the running composite or first passes it through a chain of
 * processors in a second FBO pair, reading and filling TextureCache with processor results.
 * Helpers such as the blitter, blenders and pixel grid are created lazily inside
 * renderEngine.execute and tracked, so they are disposed with the renderer. viewportSize starts at
 * 0 x 0, so setViewportSize needs to run before rendering: pooled FBOs are created at that size
 * and the viewport math divides by its height.
 */
package com.dravelin.featureRenderer

import android.opengl.GLES31
import android.util.Pair
import android.util.Size
import android.util.SizeF
import com.dravelin.common.render.gpu.Fbo
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.gpu.Vector3
import com.dravelin.common.render.gpu.Vector4
import com.dravelin.common.render.ltview.PixelGrid
import com.dravelin.libAdjust.AdjustModel
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libRender.Blender
import com.dravelin.libRender.Blender2
import com.dravelin.libRender.Blitter
import com.dravelin.libRender.CanvasBackground
import com.dravelin.libRender.OverlayProcessor
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.fbo.FboFactory
import com.dravelin.libRender.gpu.GpuCommand
import com.dravelin.libRender.pixelgrid.PixelGridFactory
import com.dravelin.libRender.texture.TextureCache
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libRender.texture.toSize
import com.dravelin.libRender.toVector2
import com.dravelin.libRender.util.AutoDisposableResource
import com.dravelin.libRender.util.ObjectPool
import com.dravelin.libRender.util.VertexTransformationProvider
import com.dravelin.libState.Layer
import com.dravelin.libState.RenderModel
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.withContext

/**
 * Executes the render model on the GPU. [render] draws the composition to the screen, while
 * [renderCanvasToTexture] and [renderLayerToTexture] produce textures from it.
 */
class Renderer @Inject constructor(
    private val rendererState: RendererState,
    private val textureManagerProvider: Provider<TextureManager>,
    private val canvasBackgroundProvider: Provider<CanvasBackground>,
    private val blitterProvider: Provider<Blitter>,
    private val blenderProvider: Provider<Blender>,
    private val blender2Provider: Provider<Blender2>,
    private val overlayProcessorProvider: Provider<OverlayProcessor>,
    private val processorRenderer: ProcessorRenderer,
    private val gpuCommand: GpuCommand,
    private val renderEngine: PLRenderEngine,
    private val fboFactory: FboFactory,
    private val pixelGridFactory: PixelGridFactory,
    private val textureCache: TextureCache,
    private val featureFlags: FeatureFlags
) : AutoDisposableResource() {

    /**
     * processorRenderer is injected rather than created here, but tracking it means it is disposed
     * together with this renderer.
     */
    init {
        track(processorRenderer)
    }

    /**
     * Each helper is created on first use inside renderEngine.execute and tracked for disposal;
     * the texture manager below is created the same way but is not tracked.
     */
    private val blitterLazy = lazy {
        renderEngine.execute { blitterProvider.get().also(::track) }
    }
    private val blenderLazy = lazy {
        renderEngine.execute { blenderProvider.get().also(::track) }
    }
    private val blender2Lazy = lazy {
        renderEngine.execute { blender2Provider.get().also(::track) }
    }
    private val overlayProcessorLazy = lazy {
        renderEngine.execute { overlayProcessorProvider.get().also(::track) }
    }
    private val canvasBackgroundLazy = lazy {
        renderEngine.execute { canvasBackgroundProvider.get().also(::track) }
    }
    private val pixelGridLazy = lazy {
        renderEngine.execute { pixelGridFactory.createPixelGrid().also(::track) }
    }
    private val textureManagerLazy = lazy { renderEngine.execute { textureManagerProvider.get() } }

    private val blitter get() = blitterLazy.value
    private val pixelGrid: PixelGrid get() = pixelGridLazy.value
    private val textureManager: TextureManager get() = textureManagerLazy.value

    /**
     * Changed only by setViewportSize; doRender flips the viewport's y against its height, and the
     * FBO pool sizes new FBOs from it.
     */
    private var viewportSize: Size = Size(0, 0)

    /**
     * A new FBO takes the viewport size at the moment it is created; when the pool disposes an
     * FBO, its texture is disposed before the FBO itself.
     */
    private val fboPool = ObjectPool(
        0,
        { fboFactory.createFboWithSize(viewportSize, Texture.Type.RGBA8Unorm) },
        { _ -> },
        { it.texture.dispose(); it.dispose() },
        10
    ).also(::track)

    /**
     * Switches to the render engine's dispatcher so every GL call in doRender runs on that engine.
     */
    suspend fun render(model: RenderModel) = withContext(renderEngine.dispatcher) {
        doRender(model)
    }

    /** A new frame of the editor's render view: the last rendered canvas reaches the screen again. */
    fun requestRender() {
        // Does nothing until doRender has stored a texture in rendererState.
        rendererState.texture?.let { blitter.blit(it) }
    }

    @SuppressWarnings("LongMethod")
    private suspend fun doRender(model: RenderModel) {
        // Blending is off while the default target is bound, then turned back on for the layer
        // passes that follow.
        gpuCommand.setBlendEnabled(false)
        gpuCommand.bind()
        gpuCommand.setBlendEnabled(true)
        val viewport = model.canvasQuad
        // GL puts the viewport origin at the bottom left, while the quad uses top-left
        // coordinates, so y is flipped: with a view height of 1000 and a bottomLeft.y of 800, the
        // viewport starts at y = 200.
        gpuCommand.setViewport(
            viewport.topLeft.x.toInt(),
            (viewportSize.height - viewport.bottomLeft.y).toInt(),
            viewport.width.toInt(),
            viewport.height.toInt()
        )
        gpuCommand.setDepthTestEnabled(true)

        pixelGrid.navigationModel = model.navigationModel

        val fboPair = fboPool.takePair()
        // The first pass (index 0) reads from fboPair[1], so clearing it gives the canvas an empty
        // starting texture.
        fboPair[1].clear()

        // layers are written into the FBOs in a round robin way
        // (cannot read and write from the same texture)
        var resultTexture: Fbo = fboPair[1]

        // the list of layers to apply (either with processors or with shaders),
        // drawn round robin
        val layersList = mutableListOf<RenderLayer>()
        // The canvas always comes first, so every later layer is blended onto the background.
        layersList.add(RenderLayer.Canvas(model.canvasBackground))
        for (layer in model.layersList) {
            // A layer with an active outline is drawn only as an overlay, and its sublayers are
            // not added in that case.
            if (layer.properties.outline.isActive) {
                layersList.add(RenderLayer.OverlayLayer(layer))
            } else {
                layersList.add(RenderLayer.RasterLayer(null, layer))

                // Sublayers follow their layer and carry it as parent, so their layout
                // instructions are taken from the parent.
                for (sublayer in layer.subLayers) {
                    layersList.add(RenderLayer.RasterLayer(layer, sublayer))
                }
            }
        }
        for ((index, layer) in layersList.withIndex()) {
            // round robin
            val readIndex = (index + 1) % 2
            // Index 0 writes fboPair[0] and reads fboPair[1], index 1 writes fboPair[1] and reads
            // fboPair[0], and so on, so each pass reads the output of the pass before it.
            val writeIndex = index % 2
            val readFbo = fboPair[readIndex]
            val writeFbo = fboPair[writeIndex]
            // The wrapper uses an identity transform and the FBO texture's own size.
            val readTextureWrapper = TextureWrapper(readFbo.texture, Matrix4f(), readFbo.texture.toSize())
            writeFbo.bind()
            when (layer) {
                is RenderLayer.Canvas -> {
                    val canvasQuad = model.canvasQuad

                    // A pattern background is drawn through the CanvasBackground drawer, whose
                    // uniform list is rebuilt only when the canvas quad or the viewport size
                    // changes.
                    if (layer.canvasBackground.isPatternBackground()) {
                        val background = canvasBackgroundLazy.value

                        val useNightColors =
                            layer.canvasBackground == RenderModel.CanvasBackground.NightPattern
                        val canvasAndViewport = Pair(canvasQuad, viewportSize)
                        if (background.quadAndSize != canvasAndViewport) {
                            background.items.clear()
                            background.quadAndSize = canvasAndViewport
                        }
                        if (background.items.isEmpty()) {
                            // The bounds are the quad edges divided by the viewport size, giving
                            // values in [0, 1]; for example, a quad running from x 100 to x 500 in
                            // a view 1000 wide gives 0.1 and 0.5.
                            val viewRatio = viewportSize.width.toFloat() / viewportSize.height
                            val quadLeft = canvasQuad.bottomLeft.x
                            // The quad is already in top-left origin coordinates. For example, with
                            // a height of 1000, bottomLeft.y of 800 and a quad height of 600, the
                            // top is 200 and the bottom is 800, giving bounds y of 0.2 and 0.8.
                            val quadTop = canvasQuad.bottomLeft.y - canvasQuad.height
                            val quadRight = canvasQuad.bottomRight.x
                            val quadBottom = quadTop + canvasQuad.height
                            background.items.add(
                                Pair(
                                    "bounds",
                                    Vector4(
                                        quadLeft / viewportSize.width,
                                        quadTop / viewportSize.height,
                                        quadRight / viewportSize.width,
                                        quadBottom / viewportSize.height
                                    )
                                )
                            )

                            background.items.add(Pair("ratio", viewRatio))
                            // The night pattern uses black and dark gray; any other pattern uses
                            // white and light gray.
                            val color1 =
                                if (useNightColors) background.black else background.white
                            val color2 =
                                if (useNightColors) background.darkGray else background.lightGray
                            background.items.add(Pair("patternColor", color1))
                            background.items.add(Pair("patternColor2", color2))
                        }
                        background.drawer.bindBuffers(
                            background.items,
                            background.cache,
                            background.emptyList
                        )
                    }

                    val canvasBackground = layer.canvasBackground
                    // A solid background fills the write FBO with its color instead of drawing a
                    // pattern.
                    if (canvasBackground is RenderModel.CanvasBackground.Solid) {
                        val solidColor = canvasBackground.color
                        writeFbo.clear(Vector4(
                            solidColor.red(),
                            solidColor.green(),
                            solidColor.blue(),
                            solidColor.alpha()))
                    }
                }

                is RenderLayer.OverlayLayer -> {
                    // For an outlined layer the overlay takes the place of its raster composite;
                    // drawOverlay carries over the composite built so far.
                    drawOverlay(readTextureWrapper, layer.layer)
                }

                is RenderLayer.RasterLayer -> {
                    // A layer without processors blends its stored texture directly; otherwise the
                    // processor chain runs first.
                    if (layer.layer.processors.isEmpty()) {
                        composeLayer(layer.parent, layer.layer, readTextureWrapper, model.canvasSize)
                    } else {
                        composeLayerWithProcessor(
                            layer.parent,
                            layer.layer,
                            readTextureWrapper,
                            model.canvasSize
                        )
                    }
                }
            }

            writeFbo.unbind()
            resultTexture = writeFbo
        }

        // The final composite reaches the screen and is then kept in rendererState for
        // requestRender and renderCanvasToTexture.
        blitter.blit(resultTexture.texture)

        rendererState.texture = resultTexture.texture
        // The pair goes back to the pool right after its texture is stored.
        fboPool.recycleAll(fboPair)

        // The pixel grid is drawn after the blit, so it sits on top of the composited canvas.
        if (model.drawPixelGrid) {
            pixelGrid.draw()
        }

        gpuCommand.setDepthTestEnabled(false)
        gpuCommand.setBlendEnabled(false)

        // Called last, after the depth test and blending have been reset.
        renderEngine.release()
    }

    /**
     * Runs the layer's processors in a second FBO pair, then blends the final result onto the
     * composite. The caller has already bound the outer write FBO, which first receives a copy of
     * readTextureWrapper.
     */
    @SuppressWarnings("LongMethod")
    private suspend fun composeLayerWithProcessor(
        parentLayer: Layer?,
        layer: Layer,
        readTextureWrapper: TextureWrapper,
        canvasSize: Size
    ) {
        // Copies the composite so far into the bound write FBO, so the later blend lands on top of
        // the earlier layers.
        blitter.blit(readTextureWrapper.texture)

        val fboPair = fboPool.takePair()

        val processors = layer.processors
        // apply processors round robin:
        // each processor reads the previous result from one fbo
        // and writes into the other fbo (instead of feedback loops)
        for ((index, processor) in processors.withIndex()) {
            // The last processor is never skipped, because no processors follow it. With
            // processors A, B and C where only B is cached, A is skipped, B blits its cached
            // texture into fboPair[1], and C reads fboPair[1] and writes into fboPair[0].
            val processorsLeft = processors.subList(index + 1, processors.size)
            val hasAlternative = processorsLeft.any { it.uuid in textureCache.textures }
            // if a later processor has a precomputed result in cache, just ignore this processor
            if (hasAlternative) continue

            val readFbo = fboPair[(index + 1) % 2]
            val writeFbo = fboPair[index % 2]

            // When processors are skipped, the first one that runs at an index above 0 has an
            // unfilled read FBO. That processor is the latest cached one, though, so it blits its
            // cached result and never uses this input.
            val inputTextureWrapper = if (index == 0) {
                // the first processor reads the layer's texture from the texture manager
                getFrontTexture(layer)
            } else {
                TextureWrapper(readFbo.texture, Matrix4f(), layer.properties.textureSize)
            }

            // check if we have the result of the processor already cached
            val alternative = textureCache.textures[processor.uuid]
            // The cached texture gets the current min and mag filter before it is blitted.
            if (alternative != null) {
                applyTextureFilter(alternative)
            }
            writeFbo.bind()
            if (alternative != null) {
                // blit the cached result with current filter applied
                blitter.blit(alternative)
            } else {
                processorRenderer.renderProcessor(
                    processor,
                    parentLayer,
                    layer,
                    inputTextureWrapper
                )
            }
            writeFbo.unbind()

            // Each result is cloned into the cache only once. If cloning or storing throws a
            // RuntimeException, the cache is trimmed and this result is not kept.
            if (processor.isCacheable() && processor.uuid !in textureCache.textures) {
                try {
                    textureCache.put(processor.uuid, writeFbo.texture.cloneTexture())
                } catch (e: RuntimeException) {
                    textureCache.trim()
                }
            }
        }

        // blend the last texture
        val fbo = fboPair[processors.lastIndex % 2]
        // lastIndex % 2 is the FBO the last processor wrote to; with three processors, lastIndex 2
        // selects fboPair[0].
        val lastTextureWrapper = TextureWrapper(
            fbo.texture,
            Matrix4f(),
            layer.properties.textureSize
        )
        applyTextureFilter(lastTextureWrapper.texture)
        // Blender2 takes layoutInstructions2 plus the canvas size, while the other blender takes
        // layoutInstructions. In both cases a parent's layout wins over the sublayer's own.
        if (featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.Blender2)) {
            val blender = blender2Lazy.value
            val layoutInstructions = parentLayer?.properties?.layoutInstructions2
                ?: layer.properties.layoutInstructions2
            blender.blend(
                lastTextureWrapper,
                readTextureWrapper,
                layoutInstructions,
                layer.properties.blendingInstructions,
                viewportSize,
                canvasSize,
                Matrix4f()
            )
        } else {
            val blender = blenderLazy.value
            val layoutInstructions = parentLayer?.properties?.layoutInstructions
                ?: layer.properties.layoutInstructions
            blender.blend(
                lastTextureWrapper,
                readTextureWrapper,
                layoutInstructions,
                layer.properties.blendingInstructions,
                viewportSize,
                Matrix4f()
            )
        }

        fboPool.recycleAll(fboPair)
    }

    /**
     * Draws a layer's outline, with its transformer and outline sizes, colors and corner
     * roundness, over the composite carried over from readTextureWrapper.
     */
    private suspend fun drawOverlay(
        readTextureWrapper: TextureWrapper,
        layer: Layer
    ) {
        // As in composeLayer, the output of the previous passes is copied into the bound write FBO
        // before drawing.
        blitter.blit(readTextureWrapper.texture)
        val overlay = overlayProcessorLazy.value
        val texture = getFrontTexture(layer)
        val layerProperties = layer.properties
        val renderTransform = Matrix4f()

        overlay.gpuCommand.draw()
        val attributesPool = overlay.shaderAttributesPool
        // Attribute sets come from a pool and are returned to it after the draw.
        val attributes = attributesPool.take()
        val projectionMatrix =
            VertexTransformationProvider.buildViewportTransform(viewportSize, renderTransform)
        attributes.attributeList.add(Pair("projection", projectionMatrix))

        // the layout size and position are scaled by the viewport aspect ratio,
        // the position is mapped from [0, 1] to normalized device coordinates
        val layoutInstructions = layerProperties.layoutInstructions
        val ratio = viewportSize.width.toFloat() / viewportSize.height
        val layoutSize = layoutInstructions.modelSize
        val scaledSize = SizeF(layoutSize.width * ratio, layoutSize.height)
        val rotation = Vector3(0.0f, 0.0f, layoutInstructions.rotationInDegrees)
        val center = layoutInstructions.center.toVector2()
        // A center in [0, 1] with y pointing down maps to [-1, 1] with y pointing up: (0.25, 0.25)
        // becomes (-0.5, 0.5). The x value is then multiplied by the ratio, for example 0.5625 for
        // a 1080 x 1920 view, which gives about -0.28.
        val centerX = center.x * 2.0f - 1.0f
        val centerY = 1.0f - center.y * 2.0f
        val matrix = VertexTransformationProvider.buildModelTransform(
            scaledSize,
            Vector2(centerX * ratio, centerY),
            layoutInstructions.scale.toVector2(),
            rotation,
            layoutInstructions.flipHorizontally,
            layoutInstructions.flipVertically
        )
        attributes.attributeList.add(Pair("model", matrix))

        val outline = layerProperties.outline
        attributes.attributeList.add(Pair("textureTransform", texture.transform))
        attributes.attributeList.add(Pair("transformerSize", outline.transformerSize))
        attributes.attributeList.add(Pair("outlineSize", outline.outlineSize))
        attributes.attributeList.add(Pair("transformerColor", outline.transformerColor))
        attributes.attributeList.add(Pair("outlineColor", outline.outlineColor))
        attributes.attributeList.add(Pair("outsideColor", outline.outsideColor))
        attributes.attributeList.add(Pair("cornerRoundness", outline.rounderCorner))
        overlay.drawer.drawLayers(
            4,
            attributes.attributeList,
            attributes.attributeValues,
            attributes.attributeTypes
        )
        attributesPool.recycle(attributes)
        // The depth test is on again when control returns to doRender's loop.
        overlay.gpuCommand.setDepthTestEnabled(true)
    }

    /**
     * Every texture handed out here gets the current filter, so a change to the pixel grid's
     * visibility applies on the next render.
     */
    suspend fun getFrontTexture(layer: Layer): TextureWrapper {
        val textureManager = textureManagerLazy.value
        val texture = textureManager.loadTexture(layer.textureUuid)
        applyTextureFilter(texture.texture)
        return texture
    }

    /**
     * Returns a copy of the last rendered canvas; the !! throws if nothing has been rendered yet.
     */
    suspend fun renderCanvasToTexture(): Texture = withContext(renderEngine.dispatcher) {
        rendererState.texture!!.cloneTexture()
    }

    /**
     * Bakes the layer's processors into a new texture and returns its key, or returns the layer's
     * own key if the result is still the source texture.
     */
    suspend fun renderLayerToTexture(layer: Layer): String =
        withContext(renderEngine.dispatcher) {
            // A layer without processors still goes through AdjustModel.defaults once.
            val processors = layer.processors.ifEmpty {
                listOf(AdjustModel.defaults)
            }
            val sourceTexture = getFrontTexture(layer)
            var targetTextureWrapper = sourceTexture

            // Each step renders into a fresh FBO at the layer's texture size and reads the
            // previous step's output. The previous intermediate is then disposed, but the source
            // texture never is.
            processors.forEach { processor ->
                val fbo =
                    fboFactory.createFboWithSize(layer.properties.textureSize, Texture.Type.RGBA8Unorm)
                fbo.use {
                    fbo.bind()
                    processorRenderer.renderProcessor(processor, null, layer, targetTextureWrapper)
                    if (targetTextureWrapper != sourceTexture) {
                        targetTextureWrapper.dispose()
                    }
                    targetTextureWrapper =
                        TextureWrapper(fbo.texture, size = fbo.texture.toSize())

                    fbo.unbind()
                }
            }
            val newTextureUuid = if (targetTextureWrapper != sourceTexture) {
                textureManager.computeTextureKey(targetTextureWrapper.texture, Matrix4f())
            } else layer.textureUuid
            // Every cached processor result is dropped after baking.
            textureCache.clear()
            newTextureUuid
        }

    /**
     * Uses nearest filtering while the pixel grid is visible, so each texel stays a sharp block,
     * and linear filtering otherwise; the min and mag filters are always set to the same value.
     */
    fun applyTextureFilter(texture: Texture) {
        val filter = if (pixelGrid.isVisible()) {
            GLES31.GL_NEAREST
        } else {
            GLES31.GL_LINEAR
        }
        texture.setMinMagFilters(filter, filter)
    }

    fun setViewportSize(size: Size) {
        // The new size and gpuCommand.setSize are applied inside renderEngine.execute, like the
        // lazy helpers, so rendering sees them on the render engine.
        renderEngine.execute {
            viewportSize = size
            gpuCommand.setSize(size)
        }
    }

    /**
     * Blends the layer's stored texture straight onto the composite, choosing the blender by the
     * Blender2 flag; as in composeLayerWithProcessor, a parent's layout wins for sublayers.
     */
    private suspend fun composeLayer(
        parentLayer: Layer?,
        layer: Layer,
        readTextureWrapper: TextureWrapper,
        canvasSize: Size
    ) {
        blitter.blit(readTextureWrapper.texture)

        if (featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.Blender2)) {
            val blender = blender2Lazy.value
            val texture = getFrontTexture(layer)
            val layoutInstructions = parentLayer?.properties?.layoutInstructions2
                ?: layer.properties.layoutInstructions2
            blender.blend(
                texture,
                readTextureWrapper,
                layoutInstructions,
                layer.properties.blendingInstructions,
                viewportSize,
                canvasSize,
                Matrix4f()
            )
        } else {
            val blender = blenderLazy.value
            val texture = getFrontTexture(layer)
            val layoutInstructions = parentLayer?.properties?.layoutInstructions
                ?: layer.properties.layoutInstructions
            blender.blend(
                texture,
                readTextureWrapper,
                layoutInstructions,
                layer.properties.blendingInstructions,
                viewportSize,
                Matrix4f()
            )
        }
    }

    /**
     * One pass of doRender's loop, which alternates between the two FBOs.
     */
    sealed interface RenderLayer {
        data class Canvas(
            val canvasBackground: RenderModel.CanvasBackground
        ) : RenderLayer

        /**
         * parent is null for a top-level layer and set for a sublayer.
         */
        data class RasterLayer(
            val parent: Layer?,
            val layer: Layer
        ) : RenderLayer

        data class OverlayLayer(
            val layer: Layer
        ) : RenderLayer
    }
}
