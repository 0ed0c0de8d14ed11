package com.dravelin.common.render

import android.opengl.GLES20
import android.opengl.GLES30
import android.view.Surface
import com.dravelin.common.render.gpu.GpuContext
import com.dravelin.common.render.gpu.GpuDeviceInfo
import com.google.common.util.concurrent.ListenableFutureTask
import java.util.concurrent.Executors
import java.util.concurrent.Future
import unnamed.RenderEngineDelegateTask
import unnamed.RenderEngineTask

/**
 * The app's one GL thread: it creates the [GpuContext] and runs every posted GL job with that
 * context current. A [RenderEngineDelegate] draws frames into the surface that is set.
 */
class RenderEngine private constructor() {

    /** Draws frames for a view; called on the render thread. */
    interface RenderEngineDelegate {
        fun onAttached()
        fun onDetached()
        fun onSizeChanged(width: Int, height: Int)
        fun onDrawFrame()
    }

    private var thread: Thread? = null
    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "RenderEngine").also { thread = it }
    }

    lateinit var gpuContext: GpuContext

    @JvmField
    var delegate: RenderEngineDelegate? = null

    @JvmField
    var width = 1

    @JvmField
    var height = 1

    val gpuDeviceInfoFuture: ListenableFutureTask<GpuDeviceInfo> = ListenableFutureTask.create {
        val version = IntArray(2)
        GLES20.glGetIntegerv(GLES30.GL_MAJOR_VERSION, version, 0)
        GLES20.glGetIntegerv(GLES30.GL_MINOR_VERSION, version, 1)
        val maxSize = IntArray(1)
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0)
        GpuDeviceInfo(GLES20.glGetString(GLES20.GL_RENDERER), GLES20.glGetString(GLES20.GL_VENDOR),
            version[0] shl 16 or version[1], maxSize[0], maxSize[0])
    }

    init {
        executor.execute(RenderEngineTask(this, 0))
        executor.execute(gpuDeviceInfoFuture)
    }

    val isRenderThread: Boolean get() = Thread.currentThread() === thread

    fun post(runnable: Runnable) {
        executor.execute(runnable)
    }

    fun runOnRenderThread(runnable: Runnable) {
        if (isRenderThread) runnable.run() else post(runnable)
    }

    /** Runs the job on the render thread and waits for it; its exception is rethrown here. */
    fun runAndWait(runnable: Runnable) {
        if (isRenderThread) {
            runnable.run()
            return
        }
        val future: Future<*> = executor.submit(runnable)
        try {
            future.get()
        } catch (e: java.util.concurrent.ExecutionException) {
            throw e.cause ?: e
        }
    }

    /** Waits until every job posted so far has run and the GPU has finished them. */
    fun finish() = runAndWait { GLES20.glFinish() }

    fun getGpuInfo(): GpuDeviceInfo = gpuDeviceInfoFuture.get()

    fun getGpuLimits(): GpuDeviceInfo = getGpuInfo()

    val capabilities: GpuDeviceInfo get() = getGpuInfo()

    fun assertOnRenderThread() = check(isRenderThread) { "Not on the render thread" }

    fun assertRenderThread() = assertOnRenderThread()

    /** Draws into [surface] (a view's) from now on, or into the engine's own pbuffer for null. */
    fun setSurface(surface: Surface?, width: Int, height: Int) {
        val context = gpuContext
        if (surface == null) context.releaseSurface() else context.setSurface(surface)
        this.width = width
        this.height = height
        delegate?.onSizeChanged(width, height)
    }

    fun setDelegate(delegate: RenderEngineDelegate) = post(RenderEngineDelegateTask(this, delegate, 0))

    fun removeDelegate(delegate: RenderEngineDelegate) {
        if (this.delegate === delegate) {
            delegate.onDetached()
            this.delegate = null
        }
    }

    /** Asks for a frame: the delegate draws it on the render thread. */
    fun requestRender(ignored: Any?) = post(RenderEngineTask(this, 1))

    companion object {
        @Volatile
        private var instance: RenderEngine? = null

        @JvmStatic
        fun getInstance(): RenderEngine = instance ?: synchronized(this) {
            instance ?: RenderEngine().also { instance = it }
        }

        @JvmStatic
        fun getEngine(): RenderEngine = getInstance()

        /** Draws one frame through the delegate and shows it. */
        @JvmStatic
        fun render(engine: RenderEngine) {
            val delegate = engine.delegate ?: return
            delegate.onDrawFrame()
            engine.gpuContext.swapBuffers()
        }
    }
}
