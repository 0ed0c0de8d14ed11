package com.dravelin.common.video_engine.frame

import com.dravelin.common.video_engine.frame.texture_instructions.AnimatedGifInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.DrawableImageInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.FacetuneTextureInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.ImageTextureInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.LottieInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.VideoTextureInstruction
import com.dravelin.common.video_engine.types.Font

/**
 * Collects the resources required by a frame.
 */
class FrameResourcesBuilder(
    val videoTextures: MutableSet<VideoTextureInstruction> = mutableSetOf(),
    val imageTextures: MutableSet<ImageTextureInstruction> = mutableSetOf(),
    val animatedGifs: MutableSet<AnimatedGifInstruction> = mutableSetOf(),
    val fonts: MutableSet<Font> = mutableSetOf(),
    val lotties: MutableSet<LottieInstruction> = mutableSetOf(),
    val facetuneTextures: MutableSet<FacetuneTextureInstruction> = mutableSetOf(),
    val drawableImages: MutableSet<DrawableImageInstruction> = mutableSetOf()
)
