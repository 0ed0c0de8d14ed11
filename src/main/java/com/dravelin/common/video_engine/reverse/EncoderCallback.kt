/*
 * Drives an AudioEncoder's codec in asynchronous mode through the audioEncoder field, which must
 * be set before the codec starts. Input slots take the supplier's next sample. Each output buffer
 * is consumed, recorded at the running byte offset, counted toward 50..100 progress and released.
 * The future completes at end of stream or on a codec error.
 */
package com.dravelin.common.video_engine.reverse

import android.media.MediaCodec
import android.media.MediaFormat
import com.dravelin.common.video_engine.utils.CodecUtils
import timber.log.Timber
import kotlin.math.roundToInt

class EncoderCallback : MediaCodec.Callback() {
        lateinit var audioEncoder: AudioEncoder

        override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {
            with(audioEncoder) {
                // An empty supplier leaves the slot unqueued; here, end of stream is signalled
                // only through a supplied sample's flags.
                if (audioSupplier.hasNextBuffer()) {
                    with(audioSupplier.readNext()) {
                        // The queued length is the sample's size field, starting at offset 0.
                        this@EncoderCallback.audioEncoder.codec.getInputBuffer(index)?.put(byteBuffer)
                        this@EncoderCallback.audioEncoder.codec.queueInputBuffer(
                            index,
                            0,
                            size,
                            time,
                            flags
                        )
                    }
                }
            }
        }

        override fun onError(codec: MediaCodec, exception: MediaCodec.CodecException) {
            with(audioEncoder) {
                Timber.tag(AudioEncoder.TAG)
                    .d(Exception("Codec exception. Info: ${exception.diagnosticInfo} Code: ${exception.errorCode} Transient: ${exception.isTransient} Recoverable: ${exception.isRecoverable} Codec: ${CodecUtils.getCodecNameSafe(this.codec)} Format: $mediaFormat"))
                // Only the future is completed here; the codec is neither stopped nor released.
                completionFuture.completeExceptionally(exception)
            }
        }

        override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) {
            with(audioEncoder) {
                buffersTable.outputFormat = format
            }
        }

        override fun onOutputBufferAvailable(
            codec: MediaCodec,
            index: Int,
            info: MediaCodec.BufferInfo
        ) {
            with(audioEncoder) {

                // write buffer to buffer data to disk (or memory)
                this.codec.getOutputBuffer(index)?.let {
                    // The buffer is consumed before it is released, because its contents are valid
                    // only until releaseOutputBuffer. The entry then records the offset from
                    // before the increment, so sizes 400 and 372 give offsets 0 and 400.
                    buffersConsumer.consume(it, info)
                }

                // store buffer metadata in table
                buffersTable.addEntry(
                    BuffersTable.Entry(
                        time = info.presentationTimeUs,
                        offset = outputOffset,
                        info.size,
                        flags = info.flags
                    )
                )

                // update offset for next buffer
                outputOffset += info.size

                // update progress
                if (progressListener != null) {
                    // Elapsed share of the range, clamped to 0..100; for example, start 1,000,000,
                    // duration 4,000,000 and pts 2,000,000 give 25, so totalProgress is 50 + 12 =
                    // 62.
                    val encodingProgress =
                        ((info.presentationTimeUs - timeRange.startUs).toFloat() / timeRange.durationUs * 100).roundToInt()
                            .coerceIn(0, 100)
                    val totalProgress = 50 + (encodingProgress / 2)
                    // Reports only strict increases, so repeated or earlier timestamps send
                    // nothing.
                    if (totalProgress > lastReportedProgress) {
                        progressListener?.invoke(totalProgress)
                        lastReportedProgress = totalProgress
                    }
                }

                // release buffer for more data
                this.codec.releaseOutputBuffer(index, false)

                // check if we have reached the end of the stream
                if (CodecUtils.isEndOfStream(info.flags)) {
                    completionFuture.complete(buffersTable)
                } else if (completionFuture.isCancelled) {
                    this.codec.stop()
                }
            }
        }
    }
