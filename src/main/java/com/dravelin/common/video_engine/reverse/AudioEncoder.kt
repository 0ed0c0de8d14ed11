package com.dravelin.common.video_engine.reverse

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.HandlerThread
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.video_engine.utils.CodecProvider
import java.util.concurrent.CompletableFuture

/**
 * Encodes audio samples from an [AudioBuffersSupplier] and passes each encoded buffer to a
 * [BuffersConsumer].
 */
class AudioEncoder {
    lateinit var audioSupplier: AudioBuffersSupplier // supplies the samples to encode
    lateinit var buffersTable: BuffersTable // records an entry for each encoded sample
    lateinit var buffersConsumer: BuffersConsumer // receive each encoded sample bytebuffer
    /**
     * Completed with buffersTable at end of stream, or exceptionally on any codec error.
     */
    lateinit var completionFuture: CompletableFuture<BuffersTable>
    /**
     * Byte position in the consumer output where the next encoded buffer starts; grows by each
     * buffer's size.
     */
    var outputOffset: Long = 0
    lateinit var timeRange: TimeRange
    lateinit var mediaFormat: MediaFormat
    /**
     * Highest value sent to progressListener, so reported progress never goes down.
     */
    var lastReportedProgress = 0
    var progressListener: ((progress: Int) -> Unit)? = null
    lateinit var handlerThread: HandlerThread
    lateinit var codecProvider: CodecProvider
    lateinit var codec: MediaCodec

    companion object {
        const val TAG = "AudioEncoder"
    }
}
