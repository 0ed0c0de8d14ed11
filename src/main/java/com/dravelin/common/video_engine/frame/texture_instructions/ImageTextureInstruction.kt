/*
 * Wraps an ImageSource so it can be passed as a TextureInstruction.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.video_engine.sources.ImageSource

data class ImageTextureInstruction(
    val imageSource: ImageSource
) : TextureInstruction
