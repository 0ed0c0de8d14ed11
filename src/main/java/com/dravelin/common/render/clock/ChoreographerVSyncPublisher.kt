package com.dravelin.common.render.clock

import android.os.Handler
import android.view.Choreographer

/** A [VSyncPublisher] over the [Choreographer] of [handler]'s looper; callbacks run on that thread. */
class ChoreographerVSyncPublisher(private val handler: Handler) : VSyncPublisher {

    lateinit var choreographer: Choreographer
    private var current: VSyncPublisher.VSyncCallback? = null
    private val frameCallback = Choreographer.FrameCallback { doFrame(this, it) }

    init {
        // Choreographer.getInstance belongs to the calling thread's looper.
        handler.post { choreographer = Choreographer.getInstance() }
    }

    override var callback: VSyncPublisher.VSyncCallback?
        get() = current
        set(value) {
            handler.post {
                choreographer.removeFrameCallback(frameCallback)
                current = value
                if (value != null) {
                    choreographer.postFrameCallback(frameCallback)
                }
            }
        }

    companion object {
        /** Hands one frame to the publisher's callback and asks for the next frame. */
        @JvmStatic
        fun doFrame(publisher: ChoreographerVSyncPublisher, frameTimeNanos: Long) {
            val callback = publisher.current ?: return
            callback.onVSync(frameTimeNanos)
            publisher.choreographer.postFrameCallback(publisher.frameCallback)
        }
    }
}
