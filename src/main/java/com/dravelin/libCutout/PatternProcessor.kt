/*
 * Tiles a bitmap pattern across a target area with a GPU shader. render uploads the bitmap as a
 * repeating, linearly filtered texture and computes a scale from the pattern and target sizes that
 * keeps the pattern's aspect ratio. It also turns the optional background colour into a vector and
 * draws through the drawer set up in init, using a single pooled ShaderAttributes. Each render
 * call creates its own pattern texture and disposes of it.
 */
package com.dravelin.libCutout

import android.opengl.GLES20.GL_LINEAR
import android.opengl.GLES20.GL_REPEAT
import android.opengl.GLES20.GL_TRIANGLES
import android.util.Pair
import android.util.SizeF
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.gpu.Vector4
import com.dravelin.libRender.drawer.BufferId
import com.dravelin.libRender.drawer.DefaultDrawer
import com.dravelin.libRender.drawer.Drawer
import com.dravelin.libRender.texture.TextureFactory
import com.dravelin.libRender.util.AutoDisposableResource
import com.dravelin.libRender.util.ObjectPool
import com.dravelin.libRender.util.ShaderAttributes
import com.dravelin.libUtil.extensions.toSizeF
import javax.inject.Inject

class PatternProcessor
@Inject constructor(
        private val drawer: Drawer,
        private val textureFactory: TextureFactory
) : AutoDisposableResource() {

    // Pools one ShaderAttributes; the callbacks clear it between draws.
    private val shaderAttributesPool: ObjectPool<ShaderAttributes> = ObjectPool(1,
            { ShaderAttributes() }, { it.clear() }, { it.clear() })

    init {
        val vertexLayout = GpuStruct("VERTEX",
                listOf<GpuStructField>(GpuStructField("position", 4, true),
                        GpuStructField("texcoord", 2, true)))
        (drawer as DefaultDrawer).configure("shaders/pattern.vsh", "shaders/pattern.fsh", vertexLayout, BufferId.PASS_THROUGH)
    }

    override fun dispose() {
        // Releases only the drawer, and does so directly on the calling thread.
        return drawer.dispose()
    }

    fun render(model: PatternModel) {
        val patternTexture = textureFactory.createTextureFromBitmap(model.pattern)
        // Repeat wrapping makes texture coordinates past 1 tile the pattern.
        patternTexture.setWrapMode(GL_REPEAT)
        patternTexture.setMinMagFilters(GL_LINEAR, GL_LINEAR)

        val targetSize = model.size.toSizeF()
        val patternSize = patternTexture.size
        val patternSizeF = SizeF(patternSize.width.toFloat(), patternSize.height.toFloat())
        // For example, a 200×100 pattern on a 400×400 target gives ratios of 0.5 and 0.25, so the
        // factor is 0.5 and the scale is (1, 0.5). The larger axis maps to 1 and the other keeps
        // the pattern's proportions.
        val scaleEffectFactor = maxOf(patternSizeF.width / targetSize.width, patternSizeF.height / targetSize.height)
        val scaleFactor = Vector2(patternSizeF.width / targetSize.width / scaleEffectFactor,
                patternSizeF.height / targetSize.height / scaleEffectFactor)

        val backgroundFill = if (model.backgroundFill != null) {
            Vector4(model.backgroundFill.red, model.backgroundFill.green,
                    model.backgroundFill.blue, model.backgroundFill.alpha)
        } else {
            // With no fill, the background is transparent black.
            Vector4(0f, 0f, 0f, 0f)
        }

        val shaderAttributes = shaderAttributesPool.take()

        with(shaderAttributes.attributeValues) {
            put("pattern", patternTexture)
        }

        with(shaderAttributes.attributeList) {
            add(Pair("repeat", model.repeat))
            add(Pair("scale", scaleFactor))
            add(Pair("backgroundFill", backgroundFill))
        }

        drawer.drawLayers(GL_TRIANGLES, shaderAttributes.attributeList,
                shaderAttributes.attributeValues, shaderAttributes.attributeTypes)
        shaderAttributesPool.recycle(shaderAttributes)
        // Disposed right after drawing, since every call uploads a fresh texture.
        patternTexture.dispose()
    }
}
