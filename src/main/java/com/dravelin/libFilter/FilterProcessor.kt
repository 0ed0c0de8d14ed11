/*
 * Draws an input texture through a lookup-table colour filter shader. The constructor casts the
 * injected Drawer to DefaultDrawer and loads the filter shaders with a vertex layout of a
 * 4-component position and a 2-component texcoord. applyFilter borrows pooled shader attributes
 * and fills in the input transform and texture, the LUT loaded by the filter's name, its size and
 * the intensity. It then draws into whatever target the caller has bound, and returns the
 * attributes to the pool. dispose releases the drawer and the LUT provider.
 */
package com.dravelin.libFilter

import android.opengl.GLES20.GL_CLAMP_TO_EDGE
import android.util.Pair
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Vector3
import com.dravelin.libGraphic.lut.TextureFromAssetProvider
import com.dravelin.libRender.drawer.BufferId
import com.dravelin.libRender.drawer.DefaultDrawer
import com.dravelin.libRender.drawer.Drawer
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libRender.util.ObjectPool
import com.dravelin.libRender.util.ShaderAttributes
import javax.inject.Inject

class FilterProcessor @Inject internal constructor(
    private val drawer: Drawer,
    private val filterLutTextureProvider: TextureFromAssetProvider
) : DisposableResource {

    private val shaderAttributesPool: ObjectPool<ShaderAttributes>

    init {
        val vertexStruct = GpuStruct(
            "VERTEX",
            listOf(
                GpuStructField("position", 4, true),
                GpuStructField("texcoord", 2, true)
            )
        )
        // Pool of reusable ShaderAttributes; both callbacks clear an instance, so uniforms from
        // one draw do not carry into the next.
        shaderAttributesPool = ObjectPool<ShaderAttributes>(
            2,
            { ShaderAttributes() },
            { it.clear() },
            { it.clear() })

        (drawer as DefaultDrawer).configure(
            "shaders/filter.vsh",
            "shaders/filter.fsh",
            vertexStruct,
            BufferId.PASS_THROUGH)
    }

    fun applyFilter(input: TextureWrapper, filterModel: FilterModel) {
        val shaderAttributes = shaderAttributesPool.take()
        // typesMap is not filled here and is passed to the drawer as taken from the pool.
        val (attributesList, valuesMap, typesMap) = shaderAttributes
        val lutTexture =
            filterLutTextureProvider.getTexture(
                filterModel.name,
                GL_CLAMP_TO_EDGE,
                false
            )

        attributesList.add(Pair("textureTransform", input.transform))
        valuesMap["texture"] = input.texture

        // The LUT width is used for all three colour dimensions, so a width of 64 gives (64, 64,
        // 64).
        val filtersSize = lutTexture.width
        val lutTextureSize = Vector3(filtersSize.toFloat(), filtersSize.toFloat(), filtersSize.toFloat())
        attributesList.add(Pair("filtersRgbDimensionSizes", lutTextureSize))
        attributesList.add(Pair("filtersIntensity", filterModel.intensity))
        valuesMap["filtersLutTexture"] = lutTexture

        drawer.drawLayers(4, attributesList, valuesMap, typesMap)

        // Returned to the pool only after the draw has consumed the attributes.
        shaderAttributesPool.recycle(shaderAttributes)
    }

    override fun dispose() {
        drawer.dispose()
        filterLutTextureProvider.dispose()
    }
}
