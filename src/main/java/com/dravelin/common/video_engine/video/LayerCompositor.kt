/*
 * Renders a Frame's layers into whatever framebuffer is bound when composeFrame is called.
 * composeFrame paints the background, then passes each FrameLayer to composeLayer, swapping
 * between two pooled FBOs so that each layer is blended over the result of the layers before it.
 * composeLayer picks the layer's source texture and blends it over the destination, with an
 * optional mask. The source can be a resource texture, a drawer output, a nested frame composed by
 * calling composeFrame again, a transition, an applyEffect result, a distance field or a copy of
 * the backdrop. Scratch FBOs come from one shared pool and must be returned only after the blend
 * that reads them, and composeFrame restores the caller's blend and scissor state before it
 * returns. GL objects made at construction, or lazily on first use, are registered in resources;
 * dispose releases them, and dispose and releaseCloneTextures free the backdrop clones.
 */
package com.dravelin.common.video_engine.video

import android.graphics.RectF
import android.graphics.Typeface
import android.opengl.GLES20
import android.util.Pair
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.LinearGradientColor
import com.dravelin.common.render.RadialGradientColor
import com.dravelin.common.render.RectangularGradientColor
import com.dravelin.common.render.RenderEngine
import com.dravelin.common.render.SimpleLinearGradientColor
import com.dravelin.common.render.SolidColor
import com.dravelin.common.render.gpu.Fbo
import com.dravelin.common.render.gpu.Matrix2f
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.ObjectTexturePointer
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.TexturePointer
import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.render.utils.MatrixUtils
import com.dravelin.common.render.utils.toVector4
import com.dravelin.common.video_engine.drawers.AnimatedGifDrawer
import com.dravelin.common.video_engine.drawers.Blender
import com.dravelin.common.video_engine.drawers.Blitter
import com.dravelin.common.video_engine.drawers.DistanceFieldDrawer
import com.dravelin.common.video_engine.drawers.DrawableImageDrawer
import com.dravelin.common.video_engine.drawers.Drawer
import com.dravelin.common.video_engine.drawers.DrawerConfigurations
import com.dravelin.common.video_engine.drawers.FacetunePipelineDrawer
import com.dravelin.common.video_engine.drawers.LottieDrawer
import com.dravelin.common.video_engine.drawers.ShapeDrawer
import com.dravelin.common.video_engine.drawers.SimpleLinearGradientDrawer
import com.dravelin.common.video_engine.drawers.TextDrawer
import com.dravelin.common.video_engine.effects.EffectsProcessor
import com.dravelin.common.video_engine.frame.Frame
import com.dravelin.common.video_engine.frame.FrameLayer
import com.dravelin.common.video_engine.frame.FrameResourcesPointers
import com.dravelin.common.video_engine.frame.texture_instructions.CameraBlurInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.CameraMotionInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.ChromaticAberrationInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.CloneBackgroundInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.DisplacementInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.DistanceFieldInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.DuotoneInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.EffectInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.FilmGrainInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.FireEffectInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.GaussianBlurInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.GridEffectInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.GroupInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.ImageTextureInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.KaleidoscopeInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.NeonEffectInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.OffsetInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.PixelateInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.PosterizeInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.PrismInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.ScanInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.ShakeInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.TextEffectInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.TransitionInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.VideoTextureInstruction
import com.dravelin.common.video_engine.player.PlaybackOptions
import com.dravelin.common.video_engine.timeline.visual_models.PixelateEffectModel
import com.dravelin.common.video_engine.transitions.TransitionProcessor
import com.dravelin.common.video_engine.types.Font
import com.dravelin.common.video_engine.types.MaskType
import com.dravelin.common.video_engine.utils.ObjectPool
import com.dravelin.common.video_engine.utils.ProcessorsUtils
import com.dravelin.common.video_engine.utils.TextMeasurer
import com.dravelin.common.video_engine.utils.TypefaceProvider
import com.dravelin.common.video_engine.utils.multiply
import com.dravelin.common.video_engine.utils.times
import java.nio.ByteBuffer
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Combines drawn layers according to frame instructions.
 */
class LayerCompositor(
    val viewportSize: Size,
    val options: PlaybackOptions,
    drawerConfigurations: DrawerConfigurations,
) : DisposableResource {

    /**
     * Holds everything dispose() must release, in creation order. Entries are typed Any and are
     * cast to DisposableResource during disposal, so only disposable objects may be added. The
     * lazy blender, blitter and gradient drawer are added only when first used.
     */
    private val resources = mutableListOf<Any>()

    /**
     * Every pooled FBO is viewport-sized RGBA8 and is cleared by onRecycle. Callers must return
     * each obtained FBO. A transition holds three at once on top of the two held by composeFrame,
     * and nesting holds more.
     */
    private val fboPool = ObjectPool(
        initialSize = 3,
        factoryFunction = {
            Fbo(
                Texture(viewportSize.width, viewportSize.height, Texture.Type.RGBA8Unorm)
            )
        },
        onRecycle = { it.clear() },
        onDispose = {
            it.texture.dispose()
            it.dispose()
        }
    )

    /**
     * Its typeface map is replaced at the start of every composeFrame. The text measurer and the
     * text drawer both read fonts through this one instance, so both always see the current
     * frame's fonts.
     */
    private val typefaceProvider = TypefaceFromMapProvider()
    private val textMeasurer = TextMeasurer(typefaceProvider)

    /**
     * Holds the GPU's maximum texture size, taken from the render engine capabilities, and is
     * passed to the text and shape drawers. It does not depend on viewportSize.
     */
    private val viewportTransform = RenderEngine.getInstance().capabilities.maxTextureSize

    /**
     * A 1x1 texture whose bytes are all zero after the upload below. It is the backdrop when a
     * mask layer is composed, and it is also given to the blender and to the drawable-image
     * drawer. It is registered in resources, so dispose releases it.
     */
    private val emptyTexturePointer = ObjectTexturePointer(
        texture = Texture(1, 1, Texture.Type.RGBA8Unorm, true),
        transform = Matrix4f(),
        size = Size.create(1, 1),
        isTransposed = false
    ).also { pointer ->
        // allocate empty pixel buffer with 0 as values
        val pixelBuffer = ByteBuffer.wrap(
            ByteArray(pointer.texture.height * pointer.texture.width * pointer.texture.type.channels)
        )
        // glTexSubImage2D writes into the texture bound to GL_TEXTURE_2D, so this texture must be
        // bound first. The buffer holds width × height × channels bytes, one byte per channel to
        // match GL_UNSIGNED_BYTE.
        pointer.texture.bind()
        GLES20.glTexSubImage2D(
            GLES20.GL_TEXTURE_2D, 0, 0, 0,
            pointer.texture.width, pointer.texture.height,
            pointer.texture.type.format, GLES20.GL_UNSIGNED_BYTE, pixelBuffer
        )
        // Leaves GL_TEXTURE_2D unbound, so later texture uploads or parameter changes cannot land
        // on this texture.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        resources.add(element = pointer)
    }

    /**
     * Builds the drawers that turn renderable instructions into textures and exposes them through
     * the public Drawer. Each sub-drawer except the text and shape drawers is registered for
     * disposal, and so is the Drawer itself.
     */
    val drawer: Drawer = run {
        val textDrawer = TextDrawer(textMeasurer, typefaceProvider, viewportTransform)
        val shapeDrawer = ShapeDrawer(viewportTransform)
        val animatedLottieDrawer = LottieDrawer().also {
            resources.add(it)
        }
        val animatedGifDrawer = AnimatedGifDrawer().also {
            resources.add(it)
        }
        val textureDrawer = FacetunePipelineDrawer(drawerConfigurations).also {
            resources.add(it)
        }
        val drawableDrawer = DrawableImageDrawer(emptyTexturePointer).also {
            resources.add(it)
        }
        val distanceFieldDrawer = DistanceFieldDrawer().also {
            resources.add(it)
        }
        Drawer(
            options = options,
            textDrawer = textDrawer,
            shapeDrawer = shapeDrawer,
            gifDrawer = animatedGifDrawer,
            lottieDrawer = animatedLottieDrawer,
            distFieldDrawer = distanceFieldDrawer,
            facetunePipelineDrawer = textureDrawer,
            drawableImageDrawer = drawableDrawer,
        ).also {
            resources.add(it)
        }
    }

    /**
     * Receives the same FBO pool. Processors that need scratch FBOs (the blur reads
     * effectsProcessor.fboPool) therefore take them from the same supply that composeFrame and
     * composeLayer use.
     */
    private val effectsProcessor = EffectsProcessor(fboPool).also {
        resources.add(it)
    }

    /**
     * Draws the mix of two composed frames for TransitionInstruction layers into an FBO that the
     * caller supplies.
     */
    private val transitionProcessor = TransitionProcessor().also {
        resources.add(it)
    }

    /**
     * Created on first access, which happens in composeLayer. It is added to resources only at
     * that moment, so an instance that is never used is never created or disposed.
     */
    private val blender = lazy {
        Blender(emptyTexturePointer).also {
            resources.add(it)
        }
    }

    /**
     * Receives each layer's destination just before the blend in composeLayer.
     */
    private val blitter = lazy {
        Blitter().also {
            resources.add(it)
        }
    }

    private val simpleLinearGradientDrawer = lazy {
        SimpleLinearGradientDrawer().also {
            resources.add(it)
        }
    }

    /**
     * Construction makes GL calls (creating and uploading a texture, and setting this viewport),
     * so the compositor must be built on a thread with a current GL context. The viewport stays
     * viewportSize, which matches every pooled FBO because the factory creates them all at that
     * size.
     */
    init {
        GLES20.glViewport(0, 0, viewportSize.width, viewportSize.height)
    }


    /**
     * Compose frame according to instructions.
     */
    fun composeFrame(
        frame: Frame,
        frameResourcesPointers: FrameResourcesPointers,
    ) {
        // The fonts must be set before any layer is drawn, because text drawing and text measuring
        // look up fonts through this provider. Nested composeFrame calls assign the same map
        // again.
        typefaceProvider.typefaces = frameResourcesPointers.fonts
        // The caller's blend and scissor state is saved here and restored at the end. This matters
        // because this method may run inside another composeFrame that depends on its own scissor
        // box.
        val outerBlendEnabled = GLES20.glIsEnabled(GLES20.GL_BLEND)
        val outerScissorEnabled = GLES20.glIsEnabled(GLES20.GL_SCISSOR_TEST)
        val outerScissorBox = IntArray(4)
        GLES20.glGetIntegerv(GLES20.GL_SCISSOR_BOX, outerScissorBox, 0)
        // Turning scissoring off lets the surface background clear below cover the whole bound
        // target, not just the area of an earlier scissor box.
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST)

        // Paints the bound target with the playback surface color. In a nested call the bound
        // target is the caller's FBO, so a SolidColor surface color replaces the clear that the
        // caller has just done.
        when (val option = options.surfaceBackgroundColor) {
            is SolidColor -> {
                GLES20.glClearColor(option.red, option.green, option.blue, option.alpha)
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
            }
            is SimpleLinearGradientColor -> {
                val gradientDrawer = simpleLinearGradientDrawer.value
                val width = viewportSize.width.toFloat()
                val height = viewportSize.width.toFloat()
                MatrixUtils.rectToMatrix4f(RectF(0.0f, 0.0f, width, height))
                Matrix4f().setOrtho(0.0f, width, 0.0f, height)
                gradientDrawer.uniforms.clear()
                // A simple linear gradient background can't be drawn.
                throw NullPointerException()
            }
            is LinearGradientColor -> {
                TODO("Not yet supported")
            }
            is RadialGradientColor -> {
                TODO("Not yet supported")
            }
            is RectangularGradientColor -> {
                TODO("Not yet supported")
            }
        }

        // Blending stays enabled, but with source factor ONE and destination factor ZERO, so
        // result = source × 1 + destination × 0 and every draw replaces the pixels. Compositing is
        // done by the blender, which receives the backdrop as a texture instead of reading it from
        // the framebuffer.
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ZERO)
        GLES20.glBlendEquation(GLES20.GL_FUNC_ADD)

        // From here on, every clear and draw is limited to the frame's visible rect. This includes
        // clears on FBOs inside nested layers, because glClear honours the scissor test.
        val visibleRect = frame.visibleRect
        GLES20.glScissor(visibleRect.left, visibleRect.top, visibleRect.width(), visibleRect.height())
        GLES20.glEnable(GLES20.GL_SCISSOR_TEST)

        // When there are layers, the frame background reaches the output a different way: through
        // leastFbos[1], which serves as the first layer's backdrop.
        if (frame.layers.isEmpty()) {
            // Nothing to draw, so fill the visible rect with the frame's background color.
            GLES20.glClearColor(
                frame.background.red,
                frame.background.green,
                frame.background.blue,
                frame.background.alpha
            )
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        }

        // Two FBOs that trade roles: each layer except the last reads the previous result from one
        // and writes into the other.
        val leastFbos = fboPool.obtainMany(amount = 2)
        // Index 1 is cleared to the frame background because layer 0 takes its backdrop from
        // leastFbos[(0 + 1) % 2], which is leastFbos[1].
        leastFbos[1].clear(frame.background.toVector4())

        frame.layers.forEachIndexed { idx, layer ->
            val isLastLayer = idx == frame.layers.lastIndex
            // from is the FBO the previous layer wrote into. With three layers: layer 0 reads
            // index 1 and writes index 0, layer 1 reads 0 and writes 1, and layer 2 reads 1 and
            // writes to the target that was bound on entry.
            val from = leastFbos[(idx + 2 - 1) % 2]
            val to = leastFbos[idx % 2]
            // Wraps the backdrop FBO's texture with an identity transform. It is rebuilt for each
            // layer because the two FBOs swap roles on every iteration.
            val fromPointer = ObjectTexturePointer(from.texture, Matrix4f(), from.texture.size, false)

            // The last layer skips binding, so its blend lands in the framebuffer that was bound
            // when composeFrame started: the surface at top level, or the FBO a caller bound for a
            // nested frame. A single-layer frame therefore reads leastFbos[1] and writes straight
            // to that target.
            if (!isLastLayer) to.bind()

            composeLayer(
                layer = layer,
                destinationTexturePointer = fromPointer,
                frameResourcesPointers =  frameResourcesPointers,
                renderTransform = frame.transform,
            )

            if (!isLastLayer) to.unbind()
        }

        // Both FBOs go back to the pool, which clears them. This happens only after the last layer
        // has read its backdrop.
        fboPool.recycleAll(leastFbos)
        // Blend, scissor test and scissor box are restored to their state on entry, including
        // when composeFrame is called recursively for group, text-effect and transition frames.
        GLES20.glScissor(outerScissorBox[0], outerScissorBox[1], outerScissorBox[2], outerScissorBox[3])
        if (outerBlendEnabled) GLES20.glEnable(GLES20.GL_BLEND) else GLES20.glDisable(GLES20.GL_BLEND)
        if (outerScissorEnabled) GLES20.glEnable(GLES20.GL_SCISSOR_TEST) else GLES20.glDisable(GLES20.GL_SCISSOR_TEST)
    }

    /**
     * Compose a layer according to its instructions.
     * It obtains the layer's source texture from its texture instruction and
     * composes it over the destination.
     *
     * @param layer - `frame's layer` FrameLayer data class
     * @param destinationTexturePointer - `destination` TexturePointer in which the result of the layer
     * composition will end up in the end. In case of the GroupInstruction, we will allocate
     * a sub-Framebuffer for the inner GroupInstruction texture operations and only compose to the
     * destination texture pointer once at the end.
     * @param frameResourcesPointers - `frame's TextResourcePointer` like Font and Drawable to be used
     * by the instructions in order to draw correctly
     */
    private fun composeLayer(
        layer: FrameLayer,
        destinationTexturePointer: ObjectTexturePointer,
        frameResourcesPointers: FrameResourcesPointers,
        renderTransform: Matrix4f,
    ) {
        val blenderInstruction = layer.blenderInstruction
        val textureInstruction = layer.textureInstruction
        val maskInstruction = layer.maskInstruction
        // Collects every pool FBO this layer takes, including those obtained inside applyEffect.
        // They are returned at the end, after the blend that may read them.
        val fbos = mutableListOf<Fbo>()

        // The mask layer is composed recursively into its own FBO, with the all-zero 1x1 texture
        // as its backdrop, so it does not see the content already composed under this layer. Masks
        // can nest, and each level holds one more FBO.
        val maskTexture = maskInstruction?.let {
            val fbo = fboPool.obtain().also { fbos.add(it) }.also { it.bind() }
            // An FBO just made by the pool factory has not been through onRecycle, so this clear
            // makes sure it starts empty. The clear is limited by the scissor box set by the
            // enclosing composeFrame.
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
            composeLayer(
                layer = maskInstruction.layer,
                destinationTexturePointer = emptyTexturePointer,
                frameResourcesPointers = frameResourcesPointers,
                renderTransform = renderTransform,
            )
            fbo.unbind()
            // The blender receives this object together with the invert flag and mask type copied
            // from the instruction.
            MaskPointer(
                frameTexture = ObjectTexturePointer(
                    texture = fbo.texture,
                    transform = Matrix4f(),
                    size = viewportSize,
                    isTransposed = false
                ),
                invert = it.invert,
                type = it.type
            )
        }
        // Branches are tested in order. Image and video instructions always come from the frame's
        // texture map. Any instruction the drawer accepts is drawn by the drawer before the
        // TextEffect, Group, Transition, Effect, DistanceField and CloneBackground branches are
        // tried.
        val source = when {
            // The texture map is keyed by the instruction object itself. A missing entry throws
            // IllegalStateException through error().
            textureInstruction is ImageTextureInstruction || textureInstruction is VideoTextureInstruction ->
                frameResourcesPointers.textures.getOrElse(textureInstruction) {
                    error("Can't find texture $textureInstruction")
                }
            // The drawer produces the texture at viewport size from the instruction and the frame
            // resources.
            drawer.isRenderableInstruction(textureInstruction) -> drawer.obtainTexture(
                textureInstruction,
                frameResourcesPointers,
                viewportSize
            )
            // The text-effect frame is composed into a fresh FBO, and the effect then runs on that
            // texture with an identity render transform instead of the layer's renderTransform.
            // The source becomes applyEffect's output FBO, which applyEffect adds to fbos.
            textureInstruction is TextEffectInstruction -> {
                val fbo = fboPool.obtain().also { fbos.add(it) }
                fbo.apply {
                    bind()
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
                    // The nested composeFrame draws its last layer into whatever is currently
                    // bound, which is this FBO, and restores blend and scissor state when it
                    // returns.
                    composeFrame(textureInstruction.frame, frameResourcesPointers)
                    unbind()
                }

                applyEffect(
                    fbos,
                    textureInstruction.effectInstruction,
                    ObjectTexturePointer(
                        texture = fbo.texture,
                        transform = Matrix4f(),
                        size = viewportSize,
                        isTransposed = false
                    ),
                    frameResourcesPointers,
                    Matrix4f()
                )
            }
            // A group composes its own frame recursively into one FBO, which then serves as a
            // single source for the blend. While the nested frame runs, it holds two more pool
            // FBOs.
            textureInstruction is GroupInstruction -> {
                val fbo = fboPool.obtain().also { fbos.add(it) }
                fbo.bind()
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
                composeFrame(
                    textureInstruction.frame,
                    frameResourcesPointers,
                )
                fbo.unbind()

                ObjectTexturePointer(
                    texture = fbo.texture,
                    transform = Matrix4f(),
                    size = viewportSize,
                    isTransposed = false
                )
            }
            // Three FBOs stay in use until this layer is blended: one for each composed frame and
            // one for the transition output.
            textureInstruction is TransitionInstruction -> {
                val tmpFbos = fboPool.obtainMany(amount = 3).also { fbos.addAll(it) }
                // The from frame's last layer is drawn into this first FBO, because the FBO is
                // bound during the nested composeFrame.
                val fromFrameTexturePointer = tmpFbos.first().run {
                    bind()
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
                    composeFrame(
                        textureInstruction.fromFrame,
                        frameResourcesPointers,
                    )
                    unbind()
                    ObjectTexturePointer(
                        texture = texture,
                        transform = Matrix4f(),
                        size = viewportSize,
                        isTransposed = false
                    )
                }

                // The to frame is composed into a separate FBO, so both composed frames exist at
                // the same time when the transition reads them.
                val toFrameTexturePointer = tmpFbos[1].run {
                    bind()
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
                    composeFrame(
                        textureInstruction.toFrame,
                        frameResourcesPointers,
                    )
                    unbind()
                    ObjectTexturePointer(
                        texture = texture,
                        transform = Matrix4f(),
                        size = viewportSize,
                        isTransposed = false
                    )
                }

                val transitionFbo = tmpFbos[2]
                // Draws the mix of the two composed textures into the third FBO over a transparent
                // background. This call's return value becomes the layer's source.
                transitionProcessor.applyTransition(
                    fbo = transitionFbo,
                    fromFrameTexture = fromFrameTexturePointer.texture,
                    toFrameTexture = toFrameTexturePointer.texture,
                    transition = textureInstruction.type,
                    normalizedTime = textureInstruction.duration,
                    modelSize = blenderInstruction.modelSize,
                    backgroundColor = SolidColor(0.0f, 0.0f, 0.0f, 0.0f)
                )
            }
            // An effect takes the destination as its input, so it processes what the earlier
            // layers composed, using the frame's render transform. The processed texture is then
            // blended back over that same destination.
            textureInstruction is EffectInstruction -> {
                applyEffect(fbos, textureInstruction, destinationTexturePointer, frameResourcesPointers, renderTransform)
            }
            // require throws IllegalArgumentException when the wrapped instruction cannot be drawn
            // by the drawer.
            textureInstruction is DistanceFieldInstruction -> {
                require(drawer.isRenderableInstruction(textureInstruction.textureInstruction)) {
                    "Distance field texture can only be produced from a drawable instruction."
                }
                val input = drawer.obtainTexture(
                    textureInstruction.textureInstruction,
                    frameResourcesPointers,
                    viewportSize
                )
                // The texture map is copied so the shared frameResourcesPointers is not changed.
                // The copy maps the wrapped instruction to the texture just drawn, so the drawer
                // can find its input under that key when it builds the distance field. The result
                // is cast to ObjectTexturePointer, which throws ClassCastException if the drawer
                // returns some other kind of pointer.
                val textures = frameResourcesPointers.textures.toMutableMap()
                textures[textureInstruction.textureInstruction] = input
                drawer.obtainTexture(
                    textureInstruction,
                    frameResourcesPointers.copy(textures = textures),
                    viewportSize
                ) as ObjectTexturePointer
            }
            // The backdrop texture is duplicated with cloneTexture, and its transform values are
            // copied into a new matrix. The clone therefore keeps the current pixels even after
            // later layers overwrite the FBO it came from.
            textureInstruction is CloneBackgroundInstruction -> {
                val backgroundTexturePointer = destinationTexturePointer.let {
                    ObjectTexturePointer(
                        texture = destinationTexturePointer.texture.cloneTexture(),
                        transform = Matrix4f(destinationTexturePointer.transform.values),
                        size = destinationTexturePointer.size,
                        isTransposed = destinationTexturePointer.isTransposed,
                    )
                }.also {
                    // Clones are not pool FBOs and are not freed when this method ends. They pile
                    // up across layers and frames until releaseCloneTextures or dispose runs.
                    cloneBackgroundPointers += it
                }
                backgroundTexturePointer
            }
            else -> error("Unsupported texture instruction $textureInstruction")
        }

        // The first access to blitter or blender creates it and registers it for disposal. The
        // destination is passed to the blitter before the blend.
        blitter.value.blit(destinationTexturePointer)
        // Blends the source over the destination using the layer's blender instruction and the
        // optional mask. Because the blend state is ONE/ZERO, the output replaces what the bound
        // framebuffer held inside the scissor box.
        blender.value.blend(
            frontTexture = source,
            backTexture = destinationTexturePointer,
            blenderInstruction = blenderInstruction,
            viewportSize = viewportSize,
            frameResourcesPointers = frameResourcesPointers,
            renderTransform = renderTransform,
            mask = maskTexture,
        )

        // Returning the FBOs must come after the blend, because the source and mask may live in
        // them and the pool clears them on return. The list is copied before iterating.
        fbos.toList().forEach { fboPool.recycle(it) }
    }

    private val cloneBackgroundPointers = mutableListOf<TexturePointer>()

    private fun applyEffect(
        allocateFbos: MutableList<Fbo>,
        textureInstruction: EffectInstruction,
        inTexture: ObjectTexturePointer,
        frameResourcesPointers: FrameResourcesPointers,
        renderTransform: Matrix4f,
    ): ObjectTexturePointer {
        // Each call takes exactly one output FBO and records it in the caller's list, so the
        // caller returns it after blending. Every branch writes its result into this FBO.
        val currentFbo = fboPool.obtain().also { allocateFbos.add(it) }

        when (textureInstruction) {
            is GaussianBlurInstruction -> effectsProcessor.blurProcessor.blur(
                currentFbo,
                textureInstruction,
                viewportSize,
                inTexture,
                effectsProcessor.fboPool,
                renderTransform
            )
            is CameraBlurInstruction -> {
                val processor = effectsProcessor.cameraBlurProcessor
                // Converts intensity into blurRange using a factor chosen by blur type; any type
                // outside 1 to 3 throws IllegalArgumentException. For type 1 with intensity 0.2,
                // blurRange = 0.2 × 150 = 30.
                val rangeFactor = when (textureInstruction.blurType) {
                    1 -> 150.0f
                    2 -> 0.015f
                    3 -> 15.0f
                    else -> throw IllegalArgumentException("unsupported blur type!")
                }
                val blurRange = textureInstruction.intensity * rangeFactor
                processor.textures["sourceTexture"] = inTexture.texture
                // Only type 1 gets a direction: the unit vector at rotation (in radians), with x
                // divided by the viewport width and y by its height, then scaled by blurRange. At
                // rotation 0 on a 1000-pixel-wide viewport with blurRange 30, direction = (0.03,
                // 0).
                val direction = if (textureInstruction.blurType == 1) {
                    val angle = textureInstruction.rotation.toDouble()
                    Vector2(
                        cos(angle).toFloat() / viewportSize.width,
                        sin(angle).toFloat() / viewportSize.height
                    ) * blurRange
                } else {
                    Vector2.ZEROS
                }
                // Type 1 takes one sample per 3 units of range, plus one, clamped to 2..26.
                // blurRange 30 gives round(10) + 1 = 11, and blurRange 100 gives 34, which is
                // clamped to 26. The other types always use 25.
                val numberOfSamples = if (textureInstruction.blurType == 1) {
                    ((blurRange / 3).roundToInt() + 1).coerceIn(2, 26)
                } else {
                    25
                }
                // The canvas size in pixels is the viewport scaled by surfaceToCanvasScale and
                // rounded. A (0.5, 1) scale on 1080×1920 gives 540×1920, so widthToHeight is
                // 0.28125.
                val canvasScale = textureInstruction.surfaceToCanvasScale
                val canvasSize = Size.create(
                    (canvasScale.x * viewportSize.width).roundToInt(),
                    (canvasScale.y * viewportSize.height).roundToInt()
                )
                val widthToHeight = canvasSize.width.toFloat() / canvasSize.height
                val uniforms = processor.uniforms
                uniforms.clear()
                uniforms.add(Pair("uRenderTransform", renderTransform))
                uniforms.add(Pair("uSurfaceToCanvasScale", textureInstruction.surfaceToCanvasScale))
                // The offset centres the canvas and snaps it to whole pixels: floor((1 − scale) ×
                // size / 2) / size. Scale 0.8 on 1080 pixels gives floor(108) / 1080 = 0.1. On
                // 1081 pixels it gives floor(108.1) = 108, so 108 / 1081.
                val outputSize = currentFbo.size
                uniforms.add(
                    Pair(
                        "uSurfaceToCanvasOffset",
                        Vector2(
                            (floor((1.0 - canvasScale.x) * outputSize.width / 2.0) / outputSize.width).toFloat(),
                            (floor((1.0 - canvasScale.y) * outputSize.height / 2.0) / outputSize.height).toFloat()
                        )
                    )
                )
                uniforms.add(Pair("uBlurMode", textureInstruction.blurType))
                uniforms.add(Pair("uNumberOfSamples", numberOfSamples))
                val center = textureInstruction.center
                // The centre is sent with y mirrored (y becomes 1 − y), so a centre of (0.5, 0.25)
                // becomes (0.5, 0.75).
                uniforms.add(Pair("uCenter", Vector2(center.x, 1.0f - center.y)))
                uniforms.add(Pair("uDirectionalBlurRange", direction))
                // The zoom range is blurRange divided by the longer viewport side: 30 on 1080×1920
                // gives 30 / 1920 ≈ 0.0156.
                uniforms.add(
                    Pair("uZoomBlurRange", blurRange / max(viewportSize.width, viewportSize.height))
                )
                uniforms.add(Pair("uWidthToHeight", widthToHeight))
                // blurRange is also used as a rotation angle in radians for the radial matrix
                // [cos, −sin, sin, cos]. With type 2 at intensity 1, the angle is 0.015 radians.
                val radialAngle = blurRange.toDouble()
                uniforms.add(
                    Pair(
                        "uRadialBlurRotMat",
                        Matrix2f(
                            floatArrayOf(
                                cos(radialAngle).toFloat(),
                                -sin(radialAngle).toFloat(),
                                sin(radialAngle).toFloat(),
                                cos(radialAngle).toFloat()
                            )
                        )
                    )
                )
                // The FBO is bound only after the uniforms are set. The processor's program then
                // draws into it, and the FBO is unbound right after.
                currentFbo.bind()
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
                processor.program.draw(processor.uniforms, processor.textures, emptyList())
                currentFbo.unbind()
            }
            is CameraMotionInstruction -> {
                val processor = effectsProcessor.cameraMotionProcessor
                processor.textures["sourceTexture"] = inTexture.texture
                val canvasScale = textureInstruction.surfaceToCanvasScale
                val canvasSize = Size.create(
                    (canvasScale.x * viewportSize.width).roundToInt(),
                    (canvasScale.y * viewportSize.height).roundToInt()
                )
                val widthToHeight = canvasSize.width.toFloat() / canvasSize.height
                val uniforms = processor.uniforms
                uniforms.clear()
                uniforms.add(Pair("uRenderTransform", renderTransform))
                uniforms.add(Pair("uSurfaceToCanvasScale", textureInstruction.surfaceToCanvasScale))
                val outputSize = currentFbo.size
                uniforms.add(
                    Pair(
                        "uSurfaceToCanvasOffset",
                        Vector2(
                            (floor((1.0 - canvasScale.x) * outputSize.width / 2.0) / outputSize.width).toFloat(),
                            (floor((1.0 - canvasScale.y) * outputSize.height / 2.0) / outputSize.height).toFloat()
                        )
                    )
                )
                uniforms.add(Pair("uScaling", textureInstruction.scaling))
                val offset = textureInstruction.offset
                // The y component of the offset is negated before it reaches the shader; x is
                // passed unchanged.
                uniforms.add(Pair("uOffset", Vector2(offset.x, -offset.y)))
                uniforms.add(Pair("uWidthToHeight", widthToHeight))
                // cos and sin take rotation in radians, and the matrix has the same layout as the
                // radial blur matrix above.
                val rotation = textureInstruction.rotation.toDouble()
                uniforms.add(
                    Pair(
                        "uRotMat",
                        Matrix2f(
                            floatArrayOf(
                                cos(rotation).toFloat(),
                                -sin(rotation).toFloat(),
                                sin(rotation).toFloat(),
                                cos(rotation).toFloat()
                            )
                        )
                    )
                )
                currentFbo.bind()
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
                processor.program.draw(processor.uniforms, processor.textures, emptyList())
                currentFbo.unbind()
            }
            is PixelateInstruction -> {
                val processor = effectsProcessor.pixelateProcessor
                val fboSize = currentFbo.size
                val scale = textureInstruction.surfaceToCanvasScale
                // The aspect correction is computed from the canvas size in pixels: the FBO size
                // scaled by surfaceToCanvasScale, then rounded.
                val aspectRatioCorrection = ProcessorsUtils.aspectRatioVector(
                    Size.create(
                        round(fboSize.width * scale.x).toInt(),
                        round(fboSize.height * scale.y).toInt()
                    )
                )
                currentFbo.bind()
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
                processor.textures["sourceTexture"] = inTexture.texture
                processor.uniforms.clear()
                processor.uniforms.add(Pair("uRenderTransform", renderTransform))
                processor.uniforms.add(Pair("uSurfaceToCanvasScale", textureInstruction.surfaceToCanvasScale))
                val outputSize = currentFbo.size
                val canvasScale = textureInstruction.surfaceToCanvasScale
                processor.uniforms.add(
                    Pair(
                        "uSurfaceToCanvasOffset",
                        Vector2(
                            (floor((1.0 - canvasScale.x) * outputSize.width / 2.0) / outputSize.width).toFloat(),
                            (floor((1.0 - canvasScale.y) * outputSize.height / 2.0) / outputSize.height).toFloat()
                        )
                    )
                )
                // pixelScale is the x of that correction, capped at 1. For SQUARE it becomes 1 /
                // (pixelScale × 20), so x = 0.5 gives 0.1 and a pixelateSize of 40 is sent as 4.
                // HEX and CUBE use the capped value directly.
                var pixelScale = aspectRatioCorrection.x
                if (pixelScale > 1.0f) {
                    pixelScale = 1.0f
                }
                when (textureInstruction.pixelType) {
                    PixelateEffectModel.PixelType.SQUARE -> pixelScale = 1.0f / (pixelScale * 20.0f)
                    PixelateEffectModel.PixelType.HEX,
                    PixelateEffectModel.PixelType.CUBE -> Unit
                }
                processor.uniforms.add(Pair("pixelateSize", textureInstruction.pixelateSize * pixelScale))
                processor.uniforms.add(
                    Pair("center", ProcessorsUtils.run { textureInstruction.center.flipY() })
                )
                processor.uniforms.add(Pair("radius", textureInstruction.radius))
                processor.uniforms.add(Pair("spread", textureInstruction.spread))
                processor.uniforms.add(Pair("aspectRatioCorrection", aspectRatioCorrection))
                // The pixel type is sent to the shader as the integer 1, 2 or 3, in the enum order
                // SQUARE, HEX, CUBE.
                val pixelType = when (textureInstruction.pixelType) {
                    PixelateEffectModel.PixelType.SQUARE -> 1
                    PixelateEffectModel.PixelType.HEX -> 2
                    PixelateEffectModel.PixelType.CUBE -> 3
                }
                processor.uniforms.add(Pair("pixelType", pixelType))
                processor.program.draw(processor.uniforms, processor.textures, emptyList())
                currentFbo.unbind()
            }
            is DuotoneInstruction -> {
                val processor = effectsProcessor.duotoneProcessor
                currentFbo.bind()
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
                processor.textures["sourceTexture"] = inTexture.texture
                processor.uniforms.clear()
                processor.uniforms.add(Pair("duotoneFirstColor", textureInstruction.firstColor.toVector4()))
                processor.uniforms.add(Pair("duotoneSecondColor", textureInstruction.secondColor.toVector4()))
                processor.uniforms.add(Pair("uRenderTransform", renderTransform))
                processor.uniforms.add(Pair("uTextureTransform", Matrix4f()))
                processor.program.draw(processor.uniforms, processor.textures, emptyList())
                currentFbo.unbind()
            }
            is DisplacementInstruction -> effectsProcessor.displacementProcessor.render(
                currentFbo,
                textureInstruction,
                inTexture,
                frameResourcesPointers,
                renderTransform
            )
            is ChromaticAberrationInstruction -> {
                val processor = effectsProcessor.chromaticAberrationProcessor
                val sourceTexture = inTexture.texture
                // The source's wrap mode is switched to mirrored repeat only for this draw and
                // restored afterwards. The same texture may be the layer's backdrop or another
                // FBO, and later draws sample it with its previous mode.
                val previousWrapMode = sourceTexture.wrap
                sourceTexture.setWrapMode(GLES20.GL_MIRRORED_REPEAT)
                val dispersion = textureInstruction.dispersionDistance
                val canvasScale = textureInstruction.surfaceToCanvasScale
                // Each channel's shift takes two components of dispersionDistance, negates the
                // second, and is then passed through multiply with canvasScale: red (z, −x), green
                // (y, −z), blue (x, −y). A dispersion of (1, 2, 3) gives red (3, −1), green (2,
                // −3) and blue (1, −2) before the canvasScale step.
                val distanceR = Vector2(dispersion.z, -dispersion.x).multiply(canvasScale)
                val distanceG = Vector2(dispersion.y, -dispersion.z).multiply(canvasScale)
                val distanceB = Vector2(dispersion.x, -dispersion.y).multiply(canvasScale)
                currentFbo.bind()
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
                processor.textures["sourceTexture"] = inTexture.texture
                processor.uniforms.clear()
                processor.uniforms.add(Pair("uRenderTransform", renderTransform))
                processor.uniforms.add(Pair("surfaceToCanvasScale", canvasScale))
                processor.uniforms.add(Pair("dispersionDistanceR", distanceR))
                processor.uniforms.add(Pair("dispersionDistanceG", distanceG))
                processor.uniforms.add(Pair("dispersionDistanceB", distanceB))
                // The sampling bounds are sent as min = (left, top) and max = (right, bottom).
                val samplingBounds = textureInstruction.samplingBounds
                processor.uniforms.add(
                    Pair("uSamplingBoundsMin", Vector2(samplingBounds.left, samplingBounds.top))
                )
                processor.uniforms.add(
                    Pair("uSamplingBoundsMax", Vector2(samplingBounds.right, samplingBounds.bottom))
                )
                processor.program.draw(processor.uniforms, processor.textures, emptyList())
                currentFbo.unbind()
                inTexture.texture.setWrapMode(previousWrapMode)
            }
            is PrismInstruction -> {
                val processor = effectsProcessor.prismProcessor
                val aspectRatio = textureInstruction.canvasAspectRatio
                // The start distance divides the radius by the aspect ratio capped at 1. Radius
                // 0.3 with aspect 0.5 gives 0.6, and with aspect 2 it stays 0.3.
                val effectStartDistance =
                    textureInstruction.radius / (if (aspectRatio > 1.0f) 1.0f else aspectRatio)
                val center = textureInstruction.center
                currentFbo.bind()
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
                processor.textures["sourceTexture"] = inTexture.texture
                processor.uniforms.clear()
                processor.uniforms.add(Pair("uRenderTransform", renderTransform))
                // The shift is scaled down by a factor of ten, and the shader receives the inverse
                // of the canvas aspect ratio.
                processor.uniforms.add(Pair("uShift", textureInstruction.shift * 0.1f))
                processor.uniforms.add(Pair("uEffectStartDistance", effectStartDistance))
                processor.uniforms.add(Pair("uEffectCenter", ProcessorsUtils.run { center.flipY() }))
                processor.uniforms.add(Pair("uAspectRatio", 1.0f / textureInstruction.canvasAspectRatio))
                processor.uniforms.add(Pair("uSurfaceToCanvasScale", textureInstruction.surfaceToCanvasScale))
                val outputSize = currentFbo.size
                val canvasScale = textureInstruction.surfaceToCanvasScale
                processor.uniforms.add(
                    Pair(
                        "uSurfaceToCanvasOffset",
                        Vector2(
                            (floor((1.0 - canvasScale.x) * outputSize.width / 2.0) / outputSize.width).toFloat(),
                            (floor((1.0 - canvasScale.y) * outputSize.height / 2.0) / outputSize.height).toFloat()
                        )
                    )
                )
                processor.program.draw(processor.uniforms, processor.textures, emptyList())
                currentFbo.unbind()
            }

            is KaleidoscopeInstruction -> {
                val processor = effectsProcessor.kaleidoscopeProcessor
                // The aspect correction is combined with the canvas scale through multiply. The
                // centre, with y mirrored to 1 − y, is combined with the same vector in the same
                // way.
                val aspectCorrection = ProcessorsUtils.aspectRatioVector(currentFbo.size)
                    .multiply(textureInstruction.surfaceToCanvasScale)
                processor.textures["sourceTexture"] = inTexture.texture
                val uniforms = processor.uniforms
                uniforms.clear()
                uniforms.add(Pair("uRenderTransform", renderTransform))
                uniforms.add(Pair("uSurfaceToCanvasScale", textureInstruction.surfaceToCanvasScale))
                uniforms.add(Pair("uAspectCorrection", aspectCorrection))
                val center = textureInstruction.center
                uniforms.add(
                    Pair("uEffectCenter", Vector2(center.x, 1.0f - center.y).multiply(aspectCorrection))
                )
                val outputSize = currentFbo.size
                val canvasScale = textureInstruction.surfaceToCanvasScale
                uniforms.add(
                    Pair(
                        "uSurfaceToCanvasOffset",
                        Vector2(
                            (floor((1.0 - canvasScale.x) * outputSize.width / 2.0) / outputSize.width).toFloat(),
                            (floor((1.0 - canvasScale.y) * outputSize.height / 2.0) / outputSize.height).toFloat()
                        )
                    )
                )
                uniforms.add(Pair("uNumberOfFolds", textureInstruction.numberOfFolds))
                val rotation = textureInstruction.numberOfRotations
                val transformation = Matrix2f()
                // Rotation is applied only for positive counts: numberOfRotations 3 calls
                // rotate(270), while 0 or a negative count leaves the identity matrix.
                if (rotation > 0) {
                    transformation.rotate(rotation * 90.0f)
                }
                uniforms.add(Pair("uTransformation", transformation))
                uniforms.add(Pair("uHorizontallyFlipped", textureInstruction.flipLeftToRight))
                uniforms.add(Pair("uVerticallyFlipped", textureInstruction.flipTopToBottom))
                currentFbo.bind()
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
                processor.program.draw(processor.uniforms, processor.textures, emptyList())
                currentFbo.unbind()
            }

            is GridEffectInstruction -> {
                val processor = effectsProcessor.gridEffectProcessor
                currentFbo.bind()
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
                processor.textures["sourceTexture"] = inTexture.texture
                val uniforms = processor.uniforms
                uniforms.clear()
                uniforms.add(Pair("uRenderTransform", renderTransform))
                uniforms.add(Pair("surfaceToCanvasScale", textureInstruction.surfaceToCanvasScale))
                val rotation = textureInstruction.numberOfRotations
                val canvasScale = textureInstruction.surfaceToCanvasScale
                val outputSize = currentFbo.size
                val rotationMatrix = Matrix2f()
                // For positive counts, the rotation of −90 per step sits between scalings and
                // their inverses. The canvas scale and the width-to-height ratio are divided out
                // on one side and multiplied back on the other, so the turn happens in a space
                // where those ratios are removed. With a count of 0 the matrix stays identity.
                if (rotation > 0) {
                    val widthToHeight = outputSize.width.toFloat() / outputSize.height
                    rotationMatrix.scale(1.0f / canvasScale.x, 1.0f / canvasScale.y)
                    rotationMatrix.scale(1.0f / widthToHeight, 1.0f)
                    rotationMatrix.rotate(rotation * -90.0f)
                    rotationMatrix.scale(widthToHeight, 1.0f)
                    rotationMatrix.scale(canvasScale.x, canvasScale.y)
                }
                uniforms.add(Pair("rotationMatrix", rotationMatrix))
                var aspectRatio = textureInstruction.canvasAspectRatio
                // Odd counts get a uniform fitting scale equal to the aspect ratio or its inverse,
                // whichever is at most 1: 1.5 becomes 0.667, 0.5 stays 0.5, and 1 stays 1. Even
                // counts use ONES.
                val fittingScale = if (textureInstruction.numberOfRotations % 2 != 0) {
                    if (!(aspectRatio < 1.0f)) {
                        aspectRatio = 1.0f / aspectRatio
                    }
                    Vector2(aspectRatio, aspectRatio)
                } else {
                    Vector2.ONES
                }
                uniforms.add(Pair("fittingScale", fittingScale))
                uniforms.add(Pair("scaleFactor", textureInstruction.gridSize.toFloat()))
                processor.program.draw(processor.uniforms, processor.textures, emptyList())
                currentFbo.unbind()
            }

            is PosterizeInstruction -> {
                val processor = effectsProcessor.posterizeProcessor
                currentFbo.bind()
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
                processor.textures["sourceTexture"] = inTexture.texture
                val uniforms = processor.uniforms
                uniforms.clear()
                uniforms.add(Pair("uRenderTransform", renderTransform))
                uniforms.add(Pair("surfaceToCanvasScale", textureInstruction.surfaceToCanvasScale))
                uniforms.add(Pair("numLevels", textureInstruction.numLevels.toFloat()))
                processor.program.draw(processor.uniforms, processor.textures, emptyList())
                currentFbo.unbind()
            }

            is FilmGrainInstruction -> {
                // All film grain parameters go to the shader unchanged, together with an aspect
                // correction taken from the output FBO size.
                val processor = effectsProcessor.filmGrainProcessor
                val aspectRatioCorrection = ProcessorsUtils.aspectRatioVector(currentFbo.size)
                currentFbo.bind()
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
                processor.textures["sourceTexture"] = inTexture.texture
                val uniforms = processor.uniforms
                uniforms.clear()
                uniforms.add(Pair("uRenderTransform", renderTransform))
                uniforms.add(Pair("surfaceToCanvasScale", textureInstruction.surfaceToCanvasScale))
                uniforms.add(Pair("normalizedTime", textureInstruction.normalizedTime))
                uniforms.add(Pair("parametersIntensity", textureInstruction.intensity))
                uniforms.add(Pair("parametersRefine", textureInstruction.refine))
                uniforms.add(Pair("parametersScale", textureInstruction.scale))
                uniforms.add(Pair("parametersVelocity", textureInstruction.velocity))
                uniforms.add(Pair("aspectRatioCorrection", aspectRatioCorrection))
                processor.program.draw(processor.uniforms, processor.textures, emptyList())
                currentFbo.unbind()
            }

            is ScanInstruction -> {
                val processor = effectsProcessor.scanProcessor
                processor.textures["sourceTexture"] = inTexture.texture
                val canvasScale = textureInstruction.surfaceToCanvasScale
                // Each scan corner starts at ±0.99 in the −1..1 range, is combined with
                // canvasScale, remapped to 0..1, and has its y flipped. The four bounds below are
                // then read from those two corners.
                val bottomLeft = ProcessorsUtils.run {
                    Vector2(-0.99f, -0.99f).multiply(canvasScale).remapVector(-1.0f..1.0f, 0.0f..1.0f).flipY()
                }
                val topRight = ProcessorsUtils.run {
                    Vector2(0.99f, 0.99f).multiply(canvasScale).remapVector(-1.0f..1.0f, 0.0f..1.0f).flipY()
                }
                val maxY = bottomLeft.y
                val maxX = topRight.x
                val minY = topRight.y
                val minX = bottomLeft.x
                val uniforms = processor.uniforms
                uniforms.clear()
                uniforms.add(Pair("uRenderTransform", renderTransform))
                uniforms.add(Pair("surfaceToCanvasScale", textureInstruction.surfaceToCanvasScale))
                val width = maxX - minX
                // Each side is a fraction of the span, measured inward from its own edge and
                // clamped so it cannot pass the opposite edge. With minX 0.1 and maxX 0.9, left
                // 0.25 gives 0.3 and right 0.25 gives 0.7. Left 1.5 would give 1.3, which is
                // clamped to 0.9.
                uniforms.add(Pair("left", min(textureInstruction.left * width + minX, maxX)))
                uniforms.add(Pair("right", max(maxX - width * textureInstruction.right, minX)))
                val height = maxY - minY
                // top is measured down from maxY and bottom up from minY, with the same clamping
                // against the opposite bound.
                uniforms.add(Pair("top", max(maxY - textureInstruction.top * height, minY)))
                uniforms.add(Pair("bottom", min(height * textureInstruction.bottom + minY, maxY)))
                currentFbo.bind()
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
                processor.program.draw(processor.uniforms, processor.textures, emptyList())
                currentFbo.unbind()
            }

            is FireEffectInstruction -> effectsProcessor.fireProcessor.render(
                currentFbo,
                textureInstruction,
                inTexture,
                renderTransform
            )

            is OffsetInstruction -> effectsProcessor.offsetProcessor.render(
                currentFbo,
                textureInstruction,
                inTexture,
                renderTransform
            )

            is ShakeInstruction -> effectsProcessor.shakeProcessor.render(
                currentFbo,
                textureInstruction,
                inTexture,
                renderTransform
            )

            is NeonEffectInstruction -> effectsProcessor.neonProcessor.render(
                currentFbo,
                textureInstruction,
                inTexture,
                renderTransform
            )
        }::class // make when exhaustive
        // The result wraps the output FBO with an identity transform and that FBO's own texture
        // size, whatever transform inTexture carried.
        return ObjectTexturePointer(
            texture = currentFbo.texture,
            transform = Matrix4f(),
            size = currentFbo.texture.size,
            isTransposed = false
        )
    }

    /**
     * Releases every registered resource in creation order, then clears the FBO pool and frees the
     * backdrop clones. The list is copied first, so disposal does not iterate over the list it is
     * clearing.
     */
    override fun dispose() {
        resources.toList().forEach { (it as DisposableResource).dispose() }
        resources.clear()
        fboPool.clear()
        releaseCloneTextures()
    }

    /**
     * Disposes each texture that CloneBackgroundInstruction layers cloned and empties the list.
     * Until this runs, those textures stay allocated.
     */
    fun releaseCloneTextures() {
        cloneBackgroundPointers.forEach { disposable ->
            disposable.dispose()
        }
        cloneBackgroundPointers.clear()
    }

    /**
     * loadTypeface throws IllegalStateException when the font is absent from the map or mapped to
     * null, because the Elvis operator treats both cases the same way.
     */
    class TypefaceFromMapProvider(var typefaces: Map<Font, Typeface?> = emptyMap()) :
        TypefaceProvider {
        override fun loadTypeface(font: Font): Typeface =
            typefaces[font] ?: error("Missing font:$font")
    }

    /**
     * Pairs the mask layer's composed texture with how the blender should apply it. The texture
     * stays valid only until composeLayer returns its FBOs to the pool.
     */
    data class MaskPointer(
        val frameTexture: TexturePointer,
        val invert: Boolean,
        val type: MaskType,
    )

}
