/*
 * Wraps a solid 4x4 2D texture as an external OES texture through an EGL image, as a decoder's
 * frames arrive, draws it with the Blitter into a 4x4 target and checks one pixel reads back as
 * the frame's colour. externalTextureOf reads the current EGL display and context, so it is called
 * from inside the render block.
 */
package com.dravelin.common.render.gpu

import com.dravelin.common.render.render_types.Size
import com.dravelin.common.video_engine.drawers.Blitter
import com.dravelin.libRender.GlTestImages
import com.dravelin.libRender.GlTestImages.rgba
import com.dravelin.pixaloop.ApplicationContextProvider
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lwjgl.egl.EGL
import org.lwjgl.egl.EGL10
import org.lwjgl.egl.EGL14
import org.lwjgl.opengles.OESEGLImage
import org.lwjgl.system.JNI
import org.lwjgl.system.MemoryUtil
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DynamicDrawerTest {

    @Test
    fun aVideoFramesExternalTextureIsDrawn() {
        // Set when the app provides the Motionleap library; the video engine loads its shaders through it.
        ApplicationContextProvider.applicationContext = GlTestImages.context
        val pixels = GlTestImages.render(4, 4) {
            val frame = GlTestImages.solid(4, 4, 255, 0, 0)
            val pointer = ExternalTexturePointer(externalTextureOf(frame), 0, 0, Matrix4f(), Size.of(4, 4), false)
            Blitter().blitExternal(pointer)
        }

        // Red, green, blue, alpha: the frame's 255, 0, 0 colour, fully opaque.
        assertEquals(listOf(255, 0, 0, 255), pixels.rgba(1, 2))
    }

    /** An external texture showing [texture], as a decoder's SurfaceTexture gives one (an EGL image). */
    private fun externalTextureOf(texture: Texture): Int {
        // An attribute list holding only the EGL_NONE terminator, direct and in native order so
        // its address can be passed to native code.
        val attributes = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer().put(0, EGL10.EGL_NONE)
        // eglCreateImageKHR is called through its function pointer, with the 2D texture's GL name
        // as the client buffer.
        val image = JNI.invokePPPPP(EGL14.eglGetCurrentDisplay(), EGL14.eglGetCurrentContext(), EGL_GL_TEXTURE_2D_KHR,
            texture.glName.toLong(), MemoryUtil.memAddress(attributes),
            EGL.getFunctionProvider().getFunctionAddress("eglCreateImageKHR"))
        val name = IntArray(1).also { android.opengl.GLES20.glGenTextures(1, it, 0) }[0]
        android.opengl.GLES20.glBindTexture(android.opengl.GLES11Ext.GL_TEXTURE_EXTERNAL_OES, name)
        // Makes the EGL image the storage of the external texture; unbinding afterwards leaves no
        // external texture bound.
        OESEGLImage.glEGLImageTargetTexture2DOES(android.opengl.GLES11Ext.GL_TEXTURE_EXTERNAL_OES, image)
        android.opengl.GLES20.glBindTexture(android.opengl.GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
        return name
    }

    private companion object {
        /**
         * Passed as the target of eglCreateImageKHR.
         */
        const val EGL_GL_TEXTURE_2D_KHR = 0x30B1
    }
}
