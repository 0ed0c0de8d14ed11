/*
 * Borrows an Fbo from an ObjectPool at construction and exposes its texture as a 2D
 * TexturePointer. dispose hands the current fbo back to the pool.
 */
package com.dravelin.common.video_engine.utils

import android.graphics.RectF
import android.opengl.GLES20
import com.dravelin.common.render.gpu.Fbo
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.TexturePointer
import com.dravelin.common.render.render_types.Size

class FboPoolTexturePointer(private val pool: ObjectPool<Fbo>) : TexturePointer {

    /**
     * Reassigning this changes which Fbo dispose recycles, and the earlier Fbo is not returned.
     */
    var fbo: Fbo = pool.obtain()

    val bounds: RectF
        get() = fbo.texture.bounds

    override val size: Size
        get() = fbo.size

    override val transform: Matrix4f
        get() = Matrix4f()

    override val target: Int
        get() = GLES20.GL_TEXTURE_2D

    override val glName: Int
        get() = fbo.texture.glName

    override fun dispose() {
        pool.recycle(fbo)
    }
}
