/*
 * Identifies a texture by file path and timestamp; data-class equality makes instructions with the
 * same path and time interchangeable.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.storage.FilePath

data class AnimatedGifInstruction(
    val filePath: FilePath,
    val timeUs: Long
) : TextureInstruction
