package com.dravelin.common.render.clock

/** Hands the display's frames, one at a time, to the callback that is set; null stops them. */
interface VSyncPublisher {

    var callback: VSyncCallback?

    fun interface VSyncCallback {
        /** [timestamp]: the frame's time in nanoseconds. */
        fun onVSync(timestamp: Long)
    }
}
