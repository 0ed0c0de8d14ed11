/*
 * Renders a mask pass. A drawer set up at construction with the mask shaders draws into a
 * framebuffer backed by one reusable holder texture, sampling the given brush and mask textures.
 * The holder is created on the first call at the mask's size and tracked, so dispose releases it,
 * and the drawer is disposed with it.
 */
package com.dravelin.libRender.mask

import android.util.Pair

import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.libRender.drawer.BufferId
import com.dravelin.libRender.drawer.DefaultDrawer
import com.dravelin.libRender.drawer.Drawer
import com.dravelin.libRender.fbo.FboFactory
import com.dravelin.libRender.texture.TextureFactory
import com.dravelin.libRender.util.AutoDisposableResource
import com.dravelin.libRender.util.ShaderAttributes

import javax.inject.Inject

class MaskProcessor @Inject constructor(private val drawer: Drawer,
                                        private val fboFactory: FboFactory,
                                        private val textureFactory: TextureFactory)
  : AutoDisposableResource() {

  /**
   * Created on the first call and reused by every later call, so its size stays that of the first
   * mask texture passed in.
   */
  private var maskHolderTexture: Texture? = null
  private val shaderAttributes = ShaderAttributes()
  /**
   * Requires the injected drawer to be a DefaultDrawer, since configure is reached only through
   * this cast.
   */
  init {
    (drawer as DefaultDrawer).configure(
        "shaders/mask.vsh",
        "shaders/mask.fsh",
        GpuStruct("VERTEX", listOf(
            GpuStructField("position", 4, true),
            GpuStructField("texcoord", 2, true)
        )),
        BufferId.PASS_THROUGH
    )
  }

  override fun dispose() {
    super.dispose()
    drawer.dispose()
  }

  fun renderMask(maskTexture: Texture, brushTexture: Texture): Texture {
    if (maskHolderTexture == null) {
      val texture = textureFactory.createTexture(maskTexture.size.width,
          maskTexture.size.height, Texture.Type.RGBA8Unorm, true)
      track(texture)
      maskHolderTexture = texture
    }
    fboFactory.createFboForTexture(maskHolderTexture!!).use { fbo ->
      fbo.bind()
      // shaderAttributes is reused across calls, so the list is cleared before it is refilled,
      // while map entries are simply overwritten by key.
      shaderAttributes.attributeList.clear()
      shaderAttributes.attributeList.add(Pair("textureTransform", Matrix4f()))
      shaderAttributes.attributeValues["brushTexture"] = brushTexture
      shaderAttributes.attributeValues["maskTexture"] = maskTexture
      drawer.drawLayers(4, shaderAttributes.attributeList,
                        shaderAttributes.attributeValues, shaderAttributes.attributeTypes)
      fbo.unbind()
      // use closes the fbo as this return leaves the block.
      return fbo.texture
    }
  }
}
