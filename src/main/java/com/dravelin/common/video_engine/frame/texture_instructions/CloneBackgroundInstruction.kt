package com.dravelin.common.video_engine.frame.texture_instructions

/**
 * The layer's texture is a copy of what was drawn below it, as filters and adjustments apply to
 * the background.
 */
object CloneBackgroundInstruction : TextureInstruction
