/*
 * Renders an LTView with OpenGL ES 2.0 as a render-engine delegate. onSurfaceCreated sets the
 * fixed GL state and builds the GPU objects for the content texture, the pixel grid and the
 * background. onSurfaceChanged sizes the viewport and projection and writes the surface rect into
 * the view's queued navigation model. Each frame promotes that model to current, clears, draws the
 * background, then draws the content texture through the model's matrix with the pixel grid on
 * top, calling the drawDelegate hooks in between. onSurfaceDestroyed releases every GPU object and
 * nulls its field.
 */
package com.dravelin.common.render.ltview

import android.graphics.RectF
import android.opengl.GLES20
import android.opengl.GLES20.GL_BLEND
import android.opengl.GLES20.GL_COLOR_BUFFER_BIT
import android.opengl.GLES20.GL_CULL_FACE
import android.opengl.GLES20.GL_DEPTH_BUFFER_BIT
import android.opengl.GLES20.GL_DEPTH_TEST
import android.opengl.GLES20.GL_DITHER
import android.opengl.GLES20.GL_LINEAR
import android.opengl.GLES20.GL_NEAREST
import android.opengl.GLES20.GL_ONE_MINUS_SRC_ALPHA
import android.opengl.GLES20.GL_SRC_ALPHA
import android.opengl.GLES20.GL_STENCIL_BUFFER_BIT
import android.opengl.GLES20.GL_STENCIL_TEST
import android.opengl.Matrix
import android.util.Pair
import com.dravelin.common.render.Color
import com.dravelin.common.render.R
import com.dravelin.common.render.RenderEngine
import com.dravelin.common.render.SimpleLinearGradientColor
import com.dravelin.common.render.SolidColor
import com.dravelin.common.render.gpu.AttributeData
import com.dravelin.common.render.gpu.ExternalTexturePointer
import com.dravelin.common.render.gpu.Fbo
import com.dravelin.common.render.gpu.GLUtils
import com.dravelin.common.render.gpu.Matrix3f
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.ObjectTexturePointer
import com.dravelin.common.render.gpu.RectDrawer
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.TexturePointer
import com.dravelin.common.render.gpu.TexturedRect
import com.dravelin.common.render.gpu.nullTexturePointer
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.render.utils.MatrixUtils
import com.dravelin.common.render.utils.toVector4
import com.dravelin.common.render.utils.unsupportedGradientColor
import java.util.HashMap

/**
 * The GPU objects held here belong to the current surface: they are built in onSurfaceCreated and
 * recreateBackground and released in onSurfaceDestroyed.
 */
class LTViewRenderer constructor(val view: LTView) : RenderEngine.RenderEngineDelegate {

  /**
   * Only recreateBackground reads this, so a new value shows only after that runs; null means no
   * background pass and the clear color shows through.
   */
  var backgroundColor: Color? = null
  var backgroundTexture: Texture? = null
  /**
   * Used only to fill backgroundTexture with the solid color.
   */
  var backgroundFbo: Fbo? = null
  var backgroundDrawer: RectDrawer? = null
  /**
   * When null, onDrawFrame skips the content pass and never consumes pendingRect, and
   * onSurfaceCreated builds no Fbo or TexturedRect.
   */
  var sourceTexture: Texture? = null
  var sourceFbo: Fbo? = null
  var texturedRect: TexturedRect? = null
  var pixelGrid: PixelGrid? = null

  val renderEngine: RenderEngine = RenderEngine.getInstance()

  /**
   * Per frame: onDirtyRect only when a pending rect was taken, then afterBackground,
   * beforeContent, beforeTexture and afterContent.
   */
  var drawDelegate: DrawDelegate = noOpDelegate

  /**
   * Guarded by its own monitor; onDrawFrame takes and empties it at most once per frame, so marked
   * area stays pending until a frame with a source texture.
   */
  val pendingRect: RectF = RectF()

  /**
   * Scratch array that the navigation model fills each frame before it is copied into a Matrix4f.
   */
  val modelMatrix: FloatArray = FloatArray(16)
  /**
   * The background drawer gets a copy when created and this array itself on each surface change.
   */
  val projectionMatrix: FloatArray = FloatArray(16)

  val viewportRect = RectF()

  val viewRect = RectF()

  /**
   * Reused across frames; only the "sourceTexture" key is written here.
   */
  val textureMap = HashMap<String, Texture>()

  val currentViewRect = RectF()

  /**
   * Identity values keep both matrices usable before the first onSurfaceChanged.
   */
  init {
    Matrix.setIdentityM(modelMatrix, 0)
    Matrix.setIdentityM(projectionMatrix, 0)
  }

  override fun onDrawFrame() {
    GLES20.glClear(GL_COLOR_BUFFER_BIT or GL_DEPTH_BUFFER_BIT or GL_STENCIL_BUFFER_BIT)

    // A pending dirty rect is taken only when there is a source texture for it to affect.
    val shouldRecreateSourceTextureAndFbo = sourceTexture != null

    // Promotes and publishes the queued model under the view's lock, so the rest of this frame
    // reads one model even if the next one is set meanwhile.
    synchronized(view) {
      val navigationModel = view.nextFrameNavigationModel
      view.currentFrameNavigationModel = navigationModel
      view.navigationModelSubject.onNext(navigationModel)
    }

    // Copies before clearing so the value leaves the lock, e.g. a pending (0,0,10,10) is returned
    // and pendingRect becomes empty, so the next frame returns null unless more area is marked.
    val shouldUpdateSourceTexture: RectF? = synchronized(pendingRect) {
      var shouldUpdateTexture: RectF? = null
      if (shouldRecreateSourceTextureAndFbo && !pendingRect.isEmpty) {
        shouldUpdateTexture = RectF(pendingRect)
        pendingRect.setEmpty()
      }
      shouldUpdateTexture
    }

    if (shouldUpdateSourceTexture != null) {
      drawDelegate.onDirtyRect()
    }

    // Draws the background texture over the whole viewport.
    backgroundTexture?.let {
      // recreateBackground creates the drawer together with the texture, so it is non-null
      // whenever the texture is.
      val drawer = backgroundDrawer!!
      val source = it.bounds
      val texturePointer = drawer.texturePointer
      val textureTransform: Matrix3f = MatrixUtils.textureTransform(source, texturePointer.size)
      val uniforms = mutableListOf<Pair<String, Any>>(
          Pair("textureTransform", textureTransform),
          Pair("modelview", MatrixUtils.modelview(viewportRect)),
          Pair("projection", drawer.projection)
      )
      // Only one sampler gets the real texture and the other the null pointer; useExternal tells
      // the shader which to read.
      when (texturePointer) {
        is ObjectTexturePointer -> {
          uniforms.add(Pair("useExternal", 0))
          drawer.dynamicDrawer.draw(uniforms, listOf<Pair<String, TexturePointer>>(
              Pair("internalTexture", texturePointer),
              Pair("externalTexture", nullTexturePointer)
          ))
        }

        is ExternalTexturePointer -> {
          uniforms.add(Pair("useExternal", 1))
          drawer.dynamicDrawer.draw(uniforms, listOf<Pair<String, TexturePointer>>(
              Pair("externalTexture", texturePointer),
              Pair("internalTexture", nullTexturePointer)
          ))
        }

        else -> throw IllegalStateException("Not handled for texture type: " + texturePointer.javaClass.name)
      }
    }

    drawDelegate.afterBackground()
    drawDelegate.beforeContent()

    val gl2Texture = sourceTexture

    currentViewRect.set(viewRect)

    var viewRectForRender = view.currentFrameNavigationModel

    if (currentViewRect != viewRect) {
      val currentModel = view.currentFrameNavigationModel
      viewRectForRender = NavigationModel()
          .withViewRect(currentModel.viewRect)
          .withVisibleRect(currentModel.visibleRect)
          .withContentRect(currentViewRect)
    }

    drawDelegate.beforeTexture()

    // The grid takes the same model as the content so its lines follow the texels; this needs
    // onSurfaceCreated to have run.
    pixelGrid!!.navigationModel = viewRectForRender

    gl2Texture?.let { texture ->

      val oldMinFilter = texture.minFilter
      val oldMagFilter = texture.magFilter
      // While the grid is visible, nearest filtering keeps each texel a sharp square; otherwise
      // linear smooths scaling.
      val filter = if (pixelGrid!!.isVisible()) GL_NEAREST else GL_LINEAR
      texture.setFilters(filter, filter)
      textureMap["sourceTexture"] = texture

      texturedRect!!.setTextures(textureMap, "sourceTexture")

      viewRectForRender.getModelMatrix(modelMatrix)
      texturedRect!!.modelMatrix = Matrix4f(modelMatrix)

      // Blending is on only around the content draw; it stays off elsewhere, so the background
      // draws opaque.
      GLES20.glEnable(GL_BLEND)
      GLES20.glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA)

      val rect = texturedRect!!
      val contentRect = viewRectForRender.contentRect
      // Bottom and top are passed in swapped order, so y=0 lands at the top of the viewport,
      // matching top-left pixel coordinates.
      val orthographicProjection = Matrix4f().apply {
        setOrtho(
            viewportRect.left, viewportRect.right,
            viewportRect.bottom, viewportRect.top
        )
      }
      rect.setRect(contentRect)
      rect.draw(orthographicProjection, AttributeData.create(rect.vertices, TexturedRect.VERTEX_ATTRIBUTES))

      GLES20.glDisable(GL_BLEND)
      // Restores the filters the texture had before this frame.
      texture.setFilters(oldMinFilter, oldMagFilter)

      // Drawn after the content so the grid lies on top, with blending already off.
      pixelGrid!!.draw()
    }

    drawDelegate.afterContent()

    GLUtils.checkGLStatus()
  }

  override fun onSurfaceCreated() {
    // Light gray shows wherever neither background nor content is drawn.
    GLES20.glClearColor(.8f, .8f, .8f, 1f)

    GLES20.glDisable(GL_DEPTH_TEST)
    GLES20.glDisable(GL_DITHER)
    GLES20.glDisable(GL_BLEND)
    GLES20.glDisable(GL_STENCIL_TEST)
    GLES20.glDisable(GL_CULL_FACE)

    GLES20.glBlendEquation(GLES20.GL_FUNC_ADD)
    GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)

    // With a source texture already set, disposes any old Fbo and TexturedRect and builds new ones
    // for this context.
    sourceTexture?.let {
      sourceFbo?.let {
        it.dispose()
        sourceFbo = null
      }

      texturedRect?.let {
        it.dispose()
        texturedRect = null
      }

      sourceFbo = Fbo(it)
      texturedRect = TexturedRect(it)
    }

    // Line thicknesses come from dimension resources in pixels.
    pixelGrid = PixelGrid().apply {
      lineThickness = view.resources.getDimension(R.dimen.ltviewer_pixel_line_thickness)
      borderLineThickness = view.resources.getDimension(R.dimen.ltviewer_pixel_border_line_thickness)
    }

    // The background's GPU objects also belong to the new context, so they are rebuilt.
    recreateBackground()
  }

  override fun onSurfaceChanged(width: Int, height: Int) {
    viewportRect.set(0f, 0f, width.toFloat(), height.toFloat())

    GLES20.glViewport(0, 0, width, height)

    // Both the view and the visible rect become the full surface, e.g. (0,0,1080,1920) for a
    // 1080x1920 surface.
    view.nextFrameNavigationModel = view.nextFrameNavigationModel
        .withViewRect(viewportRect).withVisibleRect(viewportRect)

    val viewRectFloat = view.nextFrameNavigationModel.bounds
    // Projection covers the model bounds with y flipped and depth -1..1.
    Matrix.orthoM(
        projectionMatrix, 0,
        viewRectFloat.left, viewRectFloat.right,
        viewRectFloat.bottom, viewRectFloat.top,
        -1f /* zNear */, +1f /* zFar */
    )

    backgroundDrawer?.projection = projectionMatrix
  }

  /**
   * Each field is nulled after disposal so a later dispose or rebuild does not release the same
   * object twice.
   */
  override fun onSurfaceDestroyed() {

    sourceFbo?.let {
      it.dispose()
      sourceFbo = null
    }

    texturedRect?.let {
      it.dispose()
      texturedRect = null
    }

    backgroundFbo?.let {
      it.dispose()
      backgroundFbo = null
    }

    backgroundTexture?.let {
      it.dispose()
      backgroundTexture = null
    }

    backgroundDrawer?.let {
      it.dispose()
      backgroundDrawer = null
    }

    pixelGrid?.let {
      it.dispose()
      pixelGrid = null
    }
  }

  /**
   * Always disposes the old objects first; with a null color it returns, leaving no background.
   */
  fun recreateBackground() {
    backgroundDrawer?.let {
      it.dispose()
      backgroundDrawer = null
    }
    backgroundFbo?.let {
      it.dispose()
      backgroundFbo = null
    }
    backgroundTexture?.let {
      it.dispose()
      backgroundTexture = null
    }

    val color = backgroundColor ?: return

    // A small 64x64 texture suffices, since a solid fill looks the same once stretched over the
    // viewport.
    backgroundTexture = Texture(Size.of(64, 64), Texture.Type.RGB8Unorm)
        .apply {
          setFilters(GL_LINEAR, GL_LINEAR)
        }

    when (color) {
      is SimpleLinearGradientColor -> unsupportedGradientColor()

      is SolidColor -> {
        backgroundFbo = Fbo(backgroundTexture!!).apply {
          clear(color.toVector4())
        }

        backgroundDrawer = RectDrawer(backgroundTexture!!).apply {
          // Starts from a copy of the current projection; the next onSurfaceChanged replaces it
          // with projectionMatrix.
          projection = projectionMatrix.clone()
        }
      }

      else -> throw IllegalArgumentException(
          "LTViewRenderer supports SolidColor and SimpleLinearGradientColor backgroundColors only")
    }
  }

  companion object {
    /**
     * Default hooks that do nothing; JvmField exposes it to Java as a static field.
     */
    @JvmField
    val noOpDelegate: DrawDelegate = object : DrawDelegate {}
  }
}
