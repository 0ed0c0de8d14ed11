/*
 * Renders a list of layers and their sub-layers into an offscreen image on the render engine's
 * dispatcher, then returns it as a Bitmap or a Texture. doExport sizes the output from the
 * viewport and canvas, caps it at the GPU's maximum texture size, and centres the canvas region
 * inside it. It then ping-pongs between two pooled FBOs, and each layer step reads the previous
 * FBO's texture and draws into the other one. Layers that have processors run them through a
 * second FBO pair before blending. Blend and depth testing are switched on for the export and off
 * again at its end, and the last written FBO is cropped to the canvas region.
 */
package com.dravelin.featureRenderer

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.opengl.GLES20
import android.util.Size
import com.google.common.base.Preconditions
import com.dravelin.common.render.gpu.Fbo
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.TexturedRect
import com.dravelin.common.render.gpu.Vector4
import com.dravelin.libOpenCv.OpenCv
import com.dravelin.libRender.Blender
import com.dravelin.libRender.Blitter
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.fbo.FboFactory
import com.dravelin.libRender.gpu.GpuCommand
import com.dravelin.libRender.texture.TextureFactory
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libRender.texture.toSize
import com.dravelin.libRender.util.AutoDisposableResource
import com.dravelin.libRender.util.ObjectPool
import com.dravelin.libState.Layer
import com.dravelin.libUtil.extensions.scaled
import com.dravelin.libUtil.extensions.toBitmap
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Owns a blitter, a blender and an FBO pool, and registers them with track so they are released
 * together with the exporter; the texture manager is fetched but never tracked.
 */
class CanvasExporter
@Inject
internal constructor(
  private val gpu: GpuCommand,
  private val renderEngine: PLRenderEngine,
  private val fboFactory: FboFactory,
  private val textureFactory: TextureFactory,
  private val processors: ProcessorRenderer,
  private val openCv: OpenCv,
  private val provideTextureManager: Provider<TextureManager>,
  private val provideBlitter: Provider<Blitter>,
  private val provideBlender: Provider<Blender>,
) : AutoDisposableResource() {

  // Built lazily inside renderEngine.execute, so creation happens on the render engine rather than
  // on the caller's thread.
  private val blitter by lazy {
    renderEngine.execute {
      provideBlitter.get().also { track(it) }
    }
  }

  private val blender by lazy {
    renderEngine.execute {
      provideBlender.get().also { track(it) }
    }
  }

  private val textureManager: TextureManager by lazy {
    renderEngine.execute {
      provideTextureManager.get()
    }
  }

  // Starts empty with a 1x1 placeholder factory; doExport swaps in a factory sized to each export,
  // and disposing an entry frees its texture as well as the FBO.
  private val fboPool: ObjectPool<Fbo> = ObjectPool(
    initialSize = 0,
    initialFactoryFunction = { fboFactory.createFboWithSize(Size(1, 1), Texture.Type.RGBA8Unorm) },
    onRecycle = {},
    onDispose = {
      it.texture.dispose()
      it.dispose()
    },
    expectedSize = 10
  )

  init {
    track(processors)
    track(fboPool)
  }

  sealed interface Export {
    data class ExportTexture(val result: Texture) : Export
    data class ExportBitmap(val result: Bitmap) : Export
  }

  enum class ExportType { BITMAP_OPAQUE, BITMAP_TRANSPARENT, TEXTURE }

  data class Params(
    val viewportSize: Size,
    val canvasSize: Size,
    val layers: List<Layer>,
    val exportType: ExportType = ExportType.BITMAP_TRANSPARENT
  )

  // GL calls must run where the engine's context is current, so the whole export is moved onto
  // renderEngine.dispatcher.
  suspend fun export(params: Params): Export = withContext(renderEngine.dispatcher) {
    doExport(params)
  }

  private suspend fun doExport(params: Params): Export {
    val viewportSize = params.viewportSize
    val canvasSize = params.canvasSize
    val maxTextureSize = renderEngine.getMaxTextureSize()

    // Smallest scale at which the viewport covers the whole canvas
    val canvasScale: Float = max(
      canvasSize.width.toFloat() / viewportSize.width,
      canvasSize.height.toFloat() / viewportSize.height,
    )

    // Example: viewport 1000x500 and canvas 2000x500 give canvasScale max(2, 1) = 2, so outputSize
    // is 2000x1000.
    val outputSize = viewportSize.scaled(canvasScale).let {
      Size(it.width.roundToInt(), it.height.roundToInt())
    }

    // Shrinks both sides by the same factor when either exceeds the limit; with maxTextureSize
    // 1600, 2000x1000 scales by min(0.8, 1.6) = 0.8 to 1600x800.
    val maxOutputSize = if (outputSize.width > maxTextureSize || outputSize.height > maxTextureSize) {
      val maxOutputScale = min(
        maxTextureSize.toFloat() / outputSize.width,
        maxTextureSize.toFloat() / outputSize.height
      )
      Size(
        (outputSize.width * maxOutputScale).toInt(),
        (outputSize.height * maxOutputScale).toInt()
      )
    } else {
      outputSize
    }

    // Scales the canvas by the same cap and centres it. Continuing the example, width
    // 2000*1600/2000 = 1600 and height 500*800/1000 = 400, with startY (800-400)/2 = 200, giving
    // Rect(0, 200, 1600, 600). Long math keeps the products from overflowing Int.
    val roiRect = let {
      val roiCanvasWidth = (canvasSize.width.toLong() * maxOutputSize.width / outputSize.width).toInt()
      val roiCanvasHeight = (canvasSize.height.toLong() * maxOutputSize.height / outputSize.height).toInt()
      val roiStartX = (maxOutputSize.width - roiCanvasWidth) / 2
      val roiStartY = (maxOutputSize.height - roiCanvasHeight) / 2
      val roiEndX = roiCanvasWidth + roiStartX
      val roiEndY = roiCanvasHeight + roiStartY
      Rect(roiStartX, roiStartY, roiEndX, roiEndY)
    }
    gpu.setBlendEnabled(true)
    // Rendering is limited to the canvas region, so the bands outside it keep the clear colour.
    gpu.setViewport(roiRect.left, roiRect.top, roiRect.width(), roiRect.height())
    gpu.setDepthTestEnabled(true)

    fboPool.clear()
    // The factory is replaced after clearing, so FBOs taken from now on are created at
    // maxOutputSize.
    fboPool.factoryFunction = { fboFactory.createFboWithSize(maxOutputSize, Texture.Type.RGBA8Unorm) }
    val fbos = fboPool.takePair() // used to make "ping-pong" rendering
    // Flattens one level of nesting into (parent, layer) pairs: layers [A with sub-layers B, C]
    // become (null, A), (A, B), (A, C), in draw order.
    val layersToRender = buildList<Pair<Layer?, Layer>> {
      params.layers.forEach { backLayer ->
        add(null to backLayer)
        backLayer.subLayers.forEach { frontLayer ->
          add(backLayer to frontLayer)
        }
      }
    }
    // Both buffers get the same background, white for opaque bitmaps and fully transparent
    // otherwise, so the first step reads a cleared image.
    fbos.forEach { fbo ->
      when (params.exportType) {
        ExportType.BITMAP_OPAQUE -> fbo.clear(Vector4(1f, 1f, 1f, 1f))
        ExportType.BITMAP_TRANSPARENT,
        ExportType.TEXTURE -> fbo.clear(Vector4(0f, 0f, 0f, 0f))
      }
    }
    // With no layers the loop never runs, and the cleared fbos[1] is what gets exported.
    var outputFbo = fbos[1]
    layersToRender.forEachIndexed { index, (parentLayer, layer) ->
      val previousFbo = fbos[(index + 2 - 1) % 2]
      val currentFbo = fbos[index % 2]
      val previousTexture = TextureWrapper(
        texture = previousFbo.texture,
        transform = Matrix4f(),
        size = previousFbo.texture.toSize()
      )
      currentFbo.bind()
      if (layer.processors.isNotEmpty()) {
        composeLayerWithProcessor(
          front = parentLayer, // Example - папа (front)
          back = layer, // Example - сын (back)
          backBuffer = previousTexture, // Example - текстура текущего состояния дерева
          canvasSize = maxOutputSize,
        )
      } else {
        composeLayer(
          front = parentLayer,
          back = layer,
          backBuffer = previousTexture,
          canvasSize = maxOutputSize,
        )
      }
      currentFbo.unbind()
      outputFbo = currentFbo
    }

    val result = outputFbo.texture
    fboPool.recycleAll(fbos)
    // Gives back the GL state enabled above, as the renderer does after a frame.
    gpu.setDepthTestEnabled(false)
    gpu.setBlendEnabled(false)

    return when (params.exportType) {
      ExportType.BITMAP_OPAQUE,
      ExportType.BITMAP_TRANSPARENT -> {
        // Only the canvas region is read back, which drops the letterbox bands added when the
        // canvas and viewport aspect ratios differ.
        val resultMat = result.readMat().submat(org.opencv.core.Rect(roiRect.left, roiRect.top, roiRect.width(), roiRect.height()))
        // Layer textures hold their rows bottom-up (as the texture manager loads them), so the read
        // is flipped around the x-axis to put the top row first.
        openCv.openCvCore.flip(resultMat, resultMat, 0)
        val resultBitmap = resultMat.toBitmap()
        Export.ExportBitmap(result = resultBitmap)
      }
      ExportType.TEXTURE -> {
        // The copy is sized to the canvas region, with each side at least 1 so a zero-width region
        // still yields a valid texture.
        val resultTexture = textureFactory.createTexture(
          roiRect.width().coerceAtLeast(1),
          roiRect.height().coerceAtLeast(1),
          result.type,
          true
        )
        val roiRectF = RectF(roiRect)

        // copy to texture. We have no API for it.
        val wrap = result.wrap
        val minFilter = result.minFilter
        val magFilter = result.magFilter
        result.setFilter(GLES20.GL_NEAREST, GLES20.GL_NEAREST)
        result.setWrap(GLES20.GL_CLAMP_TO_EDGE)
        val fbo = Fbo(resultTexture)
        val blitter = TexturedRect(result)
        fbo.bind()
        blitter.draw(roiRectF)
        fbo.unbind()

        blitter.dispose()
        fbo.dispose()
        result.setFilter(minFilter, magFilter)
        result.setWrap(wrap)
        resultTexture.setFilter(minFilter, magFilter)
        resultTexture.setWrap(wrap)
        Export.ExportTexture(resultTexture)
      }
    }
  }

  /**
   * Applies the processors of [back] one after another and blends the result onto [backBuffer].
   */
  private suspend fun composeLayerWithProcessor(
    front: Layer?,
    back: Layer,
    backBuffer: TextureWrapper,
    canvasSize: Size,
  ) {
    // The target FBO first receives the tree rendered so far, because the blend below draws the
    // processed layer over it.
    blitter.blit(backBuffer.texture)
    val fbos = fboPool.takePair()

    back.processors.forEachIndexed { index, processor ->
      val lastFbo = fbos[(index + 2 - 1) % 2]
      val currentFbo = fbos[index % 2]
      // The first processor starts from the layer's own texture, and each later one takes the
      // previous processor's output.
      val topTexture = if (index == 0) {
        getFrontTexture(back)
      } else {
        TextureWrapper(
          texture = lastFbo.texture,
          transform = Matrix4f(),
          size = back.properties.textureSize
        )
      }
      currentFbo.bind()
      processors.renderProcessor(
        processor,
        front,
        back,
        topTexture
      )
      currentFbo.unbind()
    }

    // This is only called when processors is non-empty, so size - 1 is at least 0; with 3
    // processors the last write went to fbos[2 % 2] = fbos[0].
    val finalTexture = TextureWrapper(
      texture = fbos[(back.processors.size - 1) % 2].texture,
      transform = Matrix4f(),
      size = back.properties.textureSize,
    )

    val blendingInstructions = back.properties.blendingInstructions
    // Sub-layers are placed with their parent's layout, and top-level layers (front is null) use
    // their own.
    val layoutInstructions = front?.properties?.layoutInstructions
      ?: back.properties.layoutInstructions
    blender.blend(
      frontTexture = finalTexture, // mat with processor`s effect applied
      backTexture = backBuffer, // mat from hierarchy
      layoutInstructions,
      blendingInstructions, // self properties
      canvasSize,
      Matrix4f(),
    )
    fboPool.recycleAll(fbos)
  }

  // Loads the layer's texture through the texture manager and forces linear min and mag filtering
  // on it before it is sampled.
  private suspend fun getFrontTexture(layer: Layer): TextureWrapper {
    val frontTexture = textureManager.loadTexture(layer.textureUuid)
    frontTexture.texture.setFilter(mag = GLES20.GL_LINEAR, min = GLES20.GL_LINEAR)
    return frontTexture
  }

  private suspend fun composeLayer(
    front: Layer?,
    back: Layer,
    backBuffer: TextureWrapper,
    canvasSize: Size,
  ) {
    // Same order as the processor path: copy the tree so far into the bound FBO, then blend the
    // layer's own texture over it.
    blitter.blit(backBuffer.texture)
    val frontTexture = getFrontTexture(back)
    val blendingInstructions = back.properties.blendingInstructions
    // layoutInstructions should be taken from parent layer (for sub-layers)
    val layoutInstructions = front?.properties?.layoutInstructions
      ?: back.properties.layoutInstructions
    blender.blend(
      frontTexture,
      backBuffer,
      layoutInstructions,
      blendingInstructions,
      canvasSize,
      Matrix4f(),
    )
  }

  companion object
}
