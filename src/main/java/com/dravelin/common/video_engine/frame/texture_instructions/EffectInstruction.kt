package com.dravelin.common.video_engine.frame.texture_instructions

/**
 * A texture instruction that draws a full-frame effect over what is below it.
 */
sealed class EffectInstruction : TextureInstruction
