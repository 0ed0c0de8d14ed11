package com.dravelin.common.video_engine.frame.texture_instructions

/**
 * How the texture of one frame layer is produced.
 */
interface TextureInstruction
