package com.dravelin.common.video_engine

import android.content.Context
import java.io.File

/**
 * The process-wide state of the video engine: the directory the timeline's file paths are
 * resolved against. Created once (under [lock]) by the exporter and read by the compositors.
 */
class VideoEngine(val context: Context, val cacheDir: File) {

    companion object {
        @JvmField
        val lock = Any()

        var instance: VideoEngine? = null

        @JvmStatic
        fun instance(): VideoEngine = checkNotNull(instance) { "VideoEngine is not created" }
    }
}
