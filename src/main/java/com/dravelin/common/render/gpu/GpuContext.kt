package com.dravelin.common.render.gpu

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.view.Surface

/**
 * An OpenGL ES 3 context on the default display, current on the thread that created it, drawing
 * into a 1x1 pbuffer until a window [surface] is set.
 */
class GpuContext private constructor(
    val display: EGLDisplay,
    val config: EGLConfig,
    val context: EGLContext,
) {
    private var pbuffer: EGLSurface = EGL14.eglCreatePbufferSurface(display, config,
        intArrayOf(EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE), 0)
    private var windowSurface: EGLSurface? = null

    var surface: Surface? = null
        private set

    @JvmField val eglVersion: String = EGL14.eglQueryString(display, EGL14.EGL_VERSION)
    @JvmField val eglVendor: String = EGL14.eglQueryString(display, EGL14.EGL_VENDOR)
    @JvmField val eglExtensions: List<String> = EGL14.eglQueryString(display, EGL14.EGL_EXTENSIONS).split(' ')

    init {
        makeCurrent()
    }

    fun makeCurrent() {
        val target = windowSurface ?: pbuffer
        check(EGL14.eglMakeCurrent(display, target, target, context)) { "eglMakeCurrent: ${EGL14.eglGetError()}" }
    }

    /** Draws into the given window surface from now on. */
    fun setSurface(surface: Surface) {
        releaseSurface()
        windowSurface = EGL14.eglCreateWindowSurface(display, config, surface, intArrayOf(EGL14.EGL_NONE), 0)
        this.surface = surface
        makeCurrent()
    }

    fun releaseSurface() {
        windowSurface?.let {
            EGL14.eglMakeCurrent(display, pbuffer, pbuffer, context)
            EGL14.eglDestroySurface(display, it)
        }
        windowSurface = null
        surface = null
    }

    fun swapBuffers() = windowSurface?.let { EGL14.eglSwapBuffers(display, it) } ?: true

    /** The value of an EGL attribute (e.g. EGL_WIDTH) of the surface drawn into now. */
    fun querySurface(attribute: Int): Int {
        val value = IntArray(1)
        EGL14.eglQuerySurface(display, windowSurface ?: pbuffer, attribute, value, 0)
        return value[0]
    }

    /** Stamps the next frame swapped into the window surface with [nanos]. */
    fun setPresentationTime(nanos: Long) {
        windowSurface?.let { EGLExt.eglPresentationTimeANDROID(display, it, nanos) }
    }

    fun release() {
        releaseSurface()
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
        EGL14.eglDestroySurface(display, pbuffer)
        EGL14.eglDestroyContext(display, context)
    }

    override fun toString() = "GpuContext(${context.nativeHandle})"

    companion object {
        private const val EGL_OPENGL_ES3_BIT = 0x40

        @JvmStatic
        fun create(): GpuContext {
            val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
            val version = IntArray(2)
            check(EGL14.eglInitialize(display, version, 0, version, 1)) { "eglInitialize: ${EGL14.eglGetError()}" }
            val configs = arrayOfNulls<EGLConfig>(1)
            val count = IntArray(1)
            EGL14.eglChooseConfig(display, intArrayOf(
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES3_BIT, EGL14.EGL_SURFACE_TYPE,
                EGL14.EGL_WINDOW_BIT or EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE), 0, configs, 0, 1, count, 0)
            check(count[0] > 0) { "No EGL config: ${EGL14.eglGetError()}" }
            val context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE), 0)
            return GpuContext(display, configs[0]!!, context)
        }
    }
}
