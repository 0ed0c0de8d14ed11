/*
 * Lottie request passed as a TextureInstruction, holding file, progress, size and per-key-path
 * colors, with no field validated.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.render.SolidColor
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.storage.FilePath

data class LottieInstruction(
    val layerKeyPathToColor: Map<String, SolidColor>,
    val progress: Float,
    val filePath: FilePath,
    val size: Size
) : TextureInstruction
