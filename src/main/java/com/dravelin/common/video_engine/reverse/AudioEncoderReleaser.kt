/*
 * Tears down an AudioEncoder's resources once encoding yields its table, then passes that same
 * table on as an already-completed future.
 */
package com.dravelin.common.video_engine.reverse

import com.dravelin.common.video_engine.utils.CodecUtils
import java.util.concurrent.CompletableFuture

class AudioEncoderReleaser : (BuffersTable) -> CompletableFuture<BuffersTable> {
        lateinit var encoder: AudioEncoder

        override fun invoke(buffersTable: BuffersTable): CompletableFuture<BuffersTable> {
            // Reads the name first, because a released codec can no longer report it.
            val codecName = CodecUtils.getCodecNameSafe(encoder.codec)
            encoder.codec.release()
            codecName?.let { encoder.codecProvider.releaseName(it) }
            encoder.buffersConsumer.close()
            encoder.handlerThread.quit()
            return CompletableFuture.completedFuture(buffersTable)
        }
    }
