package com.dravelin.common.video_engine.audio

import android.media.MediaFormat
import com.dravelin.common.render.DisposableResource

/**
 * Produces the mixed PCM audio of a timeline, buffer by buffer.
 */
interface AudioProducer : DisposableResource {
    /** The PCM format of the buffers this producer gives. */
    fun getOutputFormat(): MediaFormat

    /** Microseconds one output sample covers at [frameTimeUs], rounded up. */
    fun getSampleCount(frameTimeUs: Long): Long

    /** Reads [sampleCount] samples of the composition from [frameTimeUs] on. */
    fun readNextBuffer(frameTimeUs: Long, sampleCount: Long): AudioBufferData
}
