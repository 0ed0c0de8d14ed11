/*
 * Bundles one sample's bytes with its size, presentation time and codec flags.
 */
package com.dravelin.common.video_engine.reverse

import java.nio.ByteBuffer

data class MediaData(
    val byteBuffer: ByteBuffer,
    val size: Int,
    val time: Long,
    val flags: Int,
)
