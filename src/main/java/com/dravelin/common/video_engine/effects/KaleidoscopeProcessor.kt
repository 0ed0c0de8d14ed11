/*
 * Builds a kaleidoscope shader program, paired with the shake effect's vertex shader, and a
 * full-screen quad when constructed. The drawer, uniform list and texture map are public and
 * mutable, so callers fill them and draw with program. Resources are recorded in creation order
 * and released in reverse on dispose.
 */
package com.dravelin.common.video_engine.effects

import android.opengl.GLES20
import android.util.Pair
import com.google.common.collect.Lists
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.Buffer
import com.dravelin.common.render.gpu.DynamicDrawer
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Shader
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.video_engine.utils.ShaderLoader

class KaleidoscopeProcessor : DisposableResource {

    private val disposables = mutableListOf<DisposableResource>()
    val program: DynamicDrawer
    val uniforms = mutableListOf<Any?>()
    val textures = mutableMapOf<String, Texture>()

    init {
        val vs = ShaderLoader.loadShaderOrThrow("ShakeEffect.vsh")
        val fs = ShaderLoader.loadShaderOrThrow("KaleidoscopeEffect.fsh")
        val shader = Shader(vs, fs).also { disposables.add(it) }

        val attributesBuffer = Buffer.createVertexBuffer(GLES20.GL_STATIC_DRAW)
        // Four position-only vertices spanning clip space -1..1, four floats each, matching
        // attributeLayout.
        attributesBuffer.setData(
            -1f, -1f, 0f, 1f,
            1f, -1f, 0f, 1f,
            -1f, 1f, 0f, 1f,
            1f, 1f, 0f, 1f
        )
        disposables.add(attributesBuffer)

        program = DynamicDrawer(shader, listOf(attributeLayout), listOf(attributesBuffer))
            .also { disposables.add(it) }
    }

    /**
     * Multiplies component by component, e.g. (2, 3) multiplyComponents (0.5, 4) gives (1, 12); as
     * a member extension it is usable only inside this class's scope.
     */
    infix fun Vector2.multiplyComponents(vec: Vector2): Vector2 {
        return Vector2(x * vec.x, y * vec.y)
    }

    override fun dispose() {
        // Releases the drawer before its buffer and shader, then empties the list so repeated
        // calls do nothing.
        disposables.reversed().forEach { disposable ->
            disposable.dispose()
        }
        disposables.clear()
    }

    companion object {
        val attributeLayout = GpuStruct("attributes", Lists.newArrayList(
            GpuStructField("position", 4, true),
        ))
    }
}
