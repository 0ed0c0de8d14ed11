package com.dravelin.common.video_engine.exporter

import android.media.MediaCodec
import android.media.MediaMuxer
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.video_engine.utils.BufferOutputEvent
import com.dravelin.common.video_engine.utils.ErrorOutputEvent
import com.dravelin.common.video_engine.utils.FormatOutputEvent
import com.dravelin.common.video_engine.utils.MediaTrack
import com.dravelin.common.video_engine.utils.NoOutputEvent
import java.nio.ByteBuffer

/**
 * Writes the encoded output of its tracks into one MP4 file. The muxer starts once every track has
 * given its output format; samples that come before are kept until then.
 */
class MediaEncoder(outputPath: String, @JvmField val tracks: List<MediaTrack>) : DisposableResource {

    private val muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
    private val muxerTrackIndices = IntArray(tracks.size) { -1 }
    private val endedTracks = BooleanArray(tracks.size)
    private val pendingSamples = ArrayList<Pair<Int, MediaCodec.BufferInfo>>()
    private val pendingData = ArrayList<ByteBuffer>()
    private var muxerStarted = false

    /** Takes what the started track has ready before its first frame. */
    fun prepareTrack(track: MediaTrack, trackIndex: Int, endOfStream: Boolean) =
        drainTrack(track, trackIndex, endOfStream)

    /** Renders every track at [timeUs], waits for it and writes what the encoders give. */
    fun renderFrame(timeUs: Long) {
        tracks.forEachIndexed { index, track ->
            track.renderAt(timeUs).get()
            drainTrack(track, index, false)
        }
    }

    /**
     * Writes what the track's encoder has ready; with [endOfStream], waits until the encoder gives
     * its end-of-stream buffer.
     */
    fun drainTrack(track: MediaTrack, trackIndex: Int, endOfStream: Boolean) {
        while (!endedTracks[trackIndex]) {
            when (val event = track.getOutputEvent()) {
                is NoOutputEvent -> if (!endOfStream) return
                is FormatOutputEvent -> {
                    check(muxerTrackIndices[trackIndex] < 0) { "Track $trackIndex changed its format twice" }
                    muxerTrackIndices[trackIndex] = muxer.addTrack(event.format)
                    startMuxerWhenReady()
                }
                is BufferOutputEvent -> {
                    val info = event.bufferInfo
                    // Codec configuration data reaches the muxer through the output format.
                    if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0 && info.size > 0) {
                        write(trackIndex, event.buffer, info)
                    }
                    event.codec.releaseOutputBuffer(event.bufferIndex, false)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                        endedTracks[trackIndex] = true
                    }
                }
                is ErrorOutputEvent -> throw IllegalStateException("Encoder of track $trackIndex failed: ${event.code}")
            }
        }
    }

    private fun write(trackIndex: Int, buffer: ByteBuffer, info: MediaCodec.BufferInfo) {
        buffer.position(info.offset)
        buffer.limit(info.offset + info.size)
        if (muxerStarted) {
            muxer.writeSampleData(muxerTrackIndices[trackIndex], buffer, info)
        } else {
            val copy = ByteBuffer.allocateDirect(info.size).put(buffer).apply { flip() }
            pendingData += copy
            pendingSamples += trackIndex to MediaCodec.BufferInfo().apply {
                set(0, info.size, info.presentationTimeUs, info.flags)
            }
        }
    }

    private fun startMuxerWhenReady() {
        if (muxerTrackIndices.any { it < 0 }) return
        muxer.start()
        muxerStarted = true
        pendingSamples.forEachIndexed { i, (trackIndex, info) ->
            muxer.writeSampleData(muxerTrackIndices[trackIndex], pendingData[i], info)
        }
        pendingSamples.clear()
        pendingData.clear()
    }

    /** Releases the tracks and closes the file. */
    override fun dispose() {
        tracks.forEach { it.dispose() }
        if (muxerStarted) {
            muxer.stop()
        }
        muxer.release()
    }
}
