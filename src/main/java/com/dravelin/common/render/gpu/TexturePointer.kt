/*
 * Defines a common view of a GPU texture, with its GL name, size, transform and binding target,
 * that can be disposed. A shared placeholder stands for no texture.
 */
package com.dravelin.common.render.gpu

import android.opengl.GLES20
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.render_types.Size

interface TexturePointer : DisposableResource {
    /**
     * GL texture name; the placeholder uses 0.
     */
    val glName: Int
    val size: Size
    val transform: Matrix4f
    /**
     * Binding target: GL_TEXTURE_2D or the external OES target in the shown implementations.
     */
    val target: Int
}

// Pointer to no texture; it has no size or transform.
val NULL_TEXTURE_POINTER = object : TexturePointer {

    override val glName: Int
        get() = 0

    // Reading size or transform here throws IllegalStateException, so compare against
    // NULL_TEXTURE_POINTER before using them.
    override val size: Size
        get() = throw IllegalStateException("null texture pointer")

    override val transform: Matrix4f
        get() = throw IllegalStateException("null texture pointer")

    override val target: Int
        get() = GLES20.GL_TEXTURE_2D

    // Owns no texture, so there is nothing to release.
    override fun dispose() {}

}
