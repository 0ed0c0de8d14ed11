/*
 * Draws a face mesh with a UV texture into a fixed-size framebuffer, using depth testing. The
 * constructor creates the shader and the buffers, uploads the texture coordinates and indices
 * once, and sets up a drawer. Render uploads vertex positions again only when a different face is
 * passed, binds the texture, and draws the mesh with the face's matrix. The constructor reads back
 * from the resources list by position, so the order in which it adds resources must stay as it is.
 */
package com.dravelin.common.video_engine.effects

import android.opengl.GLES20
import android.util.Pair
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.Buffer
import com.dravelin.common.render.gpu.DepthTestAttributes
import com.dravelin.common.render.gpu.DynamicDrawer
import com.dravelin.common.render.gpu.Fbo
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.RenderBuffer
import com.dravelin.common.render.gpu.Shader
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.video_engine.drawers.FTVRegressedFace
import com.dravelin.common.video_engine.drawers.FaceModelConfiguration
import com.dravelin.common.video_engine.utils.ShaderLoader
import com.dravelin.common.video_engine.utils.setData
import com.dravelin.common.video_engine.utils.enableDepthTest
import com.dravelin.common.video_engine.utils.drawIndexed
import com.dravelin.common.video_engine.utils.disableDepthTest
import com.dravelin.common.video_engine.utils.bindTextures
import com.dravelin.common.video_engine.utils.attachDepthBuffer
import timber.log.Timber

class UvMapper(
  val faceModelConfigurations: FaceModelConfiguration,
  val outputSize: Size,
  shaderLoader: (path: String) -> String = ShaderLoader::loadShaderOrThrow
) :
  DisposableResource {
  companion object {
    /**
     * One depth-test setting shared by every instance and used when the depth buffer is attached.
     */
    private val depthTestAttributes: DepthTestAttributes = DepthTestAttributes()
  }

  private val drawer: DynamicDrawer
  private val offscreenBuffer: RenderBuffer
  private val resources: MutableList<DisposableResource> = mutableListOf()

  private val vertexBuffer: Buffer
  private val indexBuffer: Buffer

  /**
   * The face whose vertices are currently in vertexBuffer; a null value forces the next render to
   * upload again.
   */
  private var currentFace: FTVRegressedFace? = null

  init {
    val vertexAttributes = GpuStruct(
      "vertices",
      listOf(GpuStructField("vertex", 3, false))
    )

    val textureAttributes = GpuStruct(
      "uvMap",
      listOf(GpuStructField("uvMap", 2, false))
    )

    // Must be the first resource added, because the drawer setup below reads it back as
    // resources[0].
    Shader(
      shaderLoader("UvMapper.vsh"),
      shaderLoader("UvMapper.fsh")
    ).apply {
      resources.add(this)
    }

    // Texture-coordinate buffer; it must be resources[1], which is used both for the drawer and
    // for the coordinate upload below.
    Buffer.createArrayBuffer(GLES20.GL_DYNAMIC_DRAW).apply {
      resources.add(this)
    }

    indexBuffer = Buffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, GLES20.GL_STATIC_DRAW).apply {
      resources.add(this)
    }

    vertexBuffer = Buffer.createArrayBuffer(GLES20.GL_DYNAMIC_DRAW).apply {
      resources.add(this)
    }

    offscreenBuffer = RenderBuffer(outputSize.width, outputSize.height).apply {
      resources.add(this)
    }

    // The vertex buffers are given in the same order as the attribute structs: positions first,
    // then UV coordinates.
    drawer = DynamicDrawer(
      resources.get(0) as Shader,
      listOf(vertexAttributes, textureAttributes),
      listOf(vertexBuffer, resources.get(1) as Buffer)
    ).apply {
      resources.add(this)
    }

    (resources[1] as Buffer).setData(faceModelConfigurations.textureCoordinates)
    (resources[2] as Buffer).setData(faceModelConfigurations.indexBuffer)
  }

  fun render(outputFbo: Fbo, uvTextureImage: Texture, face: FTVRegressedFace) {
    // The depth render buffer is sized to outputSize, so the framebuffer must be exactly that
    // size.
    require(outputFbo.width == outputSize.width && outputFbo.height == outputSize.height) { "The outputFbo size must match outputSize" }

    // The face is compared with equals; an equal face skips both the vertex update and the upload.
    if (face != currentFace) {
      currentFace = face
      face.update(faceModelConfigurations.vertexBuffer)
      try {
        vertexBuffer.setData(faceModelConfigurations.vertexBuffer)
      } catch (e: Exception) {
        // Clearing the cached face after a failed upload makes the next render with the same face
        // try again.
        currentFace = null
        Timber.d(e)
      }
    }

    val uniformData = listOf(Pair("mvp", face.getMatrix()))

    val textureData: Map<String, Any> = mapOf(
      "uvTextureImage" to uvTextureImage
    )

    // The depth buffer is attached before the framebuffer is bound and depth testing is enabled
    // for the draw.
    outputFbo.attachDepthBuffer(offscreenBuffer, depthTestAttributes)
    outputFbo.bind()
    outputFbo.enableDepthTest()
    faceModelConfigurations.reset()
    drawer.bindTextures(textureData, null)
    drawer.drawIndexed(0, uniformData, indexBuffer)
    outputFbo.unbind()
    outputFbo.disableDepthTest()
  }

  override fun dispose() {
    // Disposes a copy of the list in creation order, so the drawer is released last.
    val snapshot = resources.toList()
    snapshot.forEach { it.dispose() }
  }
}
