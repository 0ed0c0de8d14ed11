/*
 * Holds a drawer built from the blender vertex shader and an external-texture fragment shader, and
 * turns a pixel rectangle into a normalised transform. The shader, buffer and drawer are tracked
 * in disposables and freed together.
 */
package com.dravelin.common.video_engine.effects

import android.graphics.RectF
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.DynamicDrawer
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Shader
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.render.utils.GLStructsRepository
import com.dravelin.common.render.utils.GPUBufferUtils
import com.dravelin.common.video_engine.utils.ShaderLoader

internal class MixAndMatchProcessor : DisposableResource {

  private val enabled = true

  private val disposables = mutableListOf<DisposableResource>()

  private val drawer = Shader(
    ShaderLoader.loadShaderOrThrow("MixAndMatchBlender.vsh"),
    ShaderLoader.loadShaderOrThrow("MixAndMatchBlenderExternal.fsh"),
  ).run {
    disposables.add(this)
    val buffer = GPUBufferUtils.createBuffer().also { disposables.add(it) }
    DynamicDrawer(this, listOf(GLStructsRepository.passThroughStruct), listOf(buffer)).also { disposables.add(it) }
  }

  fun buildRectMatrix(rect: RectF, imageSize: Size): Matrix4f {
    // An empty rect yields a plain Matrix4f with no translate or scale applied.
    if (rect.isEmpty) {
      return Matrix4f()
    }
    // For left 100, top 50, width 200 and height 100 in a 1000x500 image, the offset is (0.1, 0.1)
    // and the scale is (0.2, 0.2); a zero image dimension gives non-finite factors.
    val scaleX = rect.width() / imageSize.width
    val scaleY = rect.height() / imageSize.height
    return Matrix4f().apply {
      translate(
        rect.left / imageSize.width,
        rect.top / imageSize.height
      )
      scale(scaleX, scaleY, 1f)
    }
  }

  override fun dispose() {
    disposables.toList().forEach { it.dispose() }
  }
}
