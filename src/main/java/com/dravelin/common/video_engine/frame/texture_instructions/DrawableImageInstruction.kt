/*
 * Names a texture drawn from a drawable resource id at a pixel size and filled with a solid color;
 * equality covers all three fields.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.render.SolidColor
import com.dravelin.common.render.render_types.Size

data class DrawableImageInstruction(
    val drawableResId: Int,
    val sizePx: Size,
    val fillColor: SolidColor
) : TextureInstruction
