package com.dravelin.common.render.gpu

import android.opengl.GLES20
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.render_types.Size

/**
 * A framebuffer that draws into [texture]. [bind] makes it the target, with a viewport of the
 * texture's size; [unbind] gives back the target and viewport that were current before.
 */
class Fbo(val texture: Texture) : DisposableResource, AutoCloseable {

    val glName: Int = IntArray(1).also { GLES20.glGenFramebuffers(1, it, 0) }[0]

    private val previousFramebuffer = IntArray(1)
    private val previousViewport = IntArray(4)

    init {
        val previous = IntArray(1)
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, previous, 0)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, glName)
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
            texture.glName, 0)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, previous[0])
    }

    val width: Int get() = texture.width
    val height: Int get() = texture.height
    val size: Size get() = texture.size

    /** Binds nested in themselves keep the target of the outermost one for its unbind. */
    private var bindDepth = 0

    fun bind() {
        if (bindDepth++ == 0) {
            GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, previousFramebuffer, 0)
            GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, previousViewport, 0)
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, glName)
        GLES20.glViewport(0, 0, texture.width, texture.height)
    }

    fun unbind() {
        if (bindDepth > 1) {
            bindDepth--
            return
        }
        bindDepth = 0
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, previousFramebuffer[0])
        GLES20.glViewport(previousViewport[0], previousViewport[1], previousViewport[2], previousViewport[3])
    }

    /** Fills the texture with one colour (r, g, b, a); zero by default. */
    @JvmOverloads
    fun clear(color: Vector4 = Vector4.ZERO) {
        bind()
        // The whole texture: the canvas's render keeps a scissor box on while it waits for results
        // (Renderer.doRender), and processors on the same GL thread clear their targets meanwhile.
        val scissored = GLES20.glIsEnabled(GLES20.GL_SCISSOR_TEST)
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST)
        GLES20.glClearColor(color.x, color.y, color.z, color.w)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        if (scissored) GLES20.glEnable(GLES20.GL_SCISSOR_TEST)
        unbind()
    }

    /**
     * Deletes the framebuffer; the texture stays its owner's. Disposed while bound, it first gives
     * back the target and viewport that were current before.
     */
    override fun dispose() {
        val current = IntArray(1)
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, current, 0)
        if (current[0] == glName) unbind()
        GLES20.glDeleteFramebuffers(1, intArrayOf(glName), 0)
    }

    override fun close() = dispose()
}
