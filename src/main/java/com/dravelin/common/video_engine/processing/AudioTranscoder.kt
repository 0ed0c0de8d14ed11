package com.dravelin.common.video_engine.processing

import android.media.MediaCodec

/**
 * Audio transcoder built on [MediaCodec] callbacks.
 */
internal class AudioTranscoder {
    /**
     * A codec buffer index together with its buffer info.
     */
    data class FrameData(var bufferIndex: Int, var bufferInfo: MediaCodec.BufferInfo)

    companion object
}
