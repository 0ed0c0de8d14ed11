package com.dravelin.common.video_engine.frame

import com.dravelin.common.video_engine.frame.texture_instructions.AnimatedGifInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.DrawableImageInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.FacetuneTextureInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.ImageTextureInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.LottieInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.VideoTextureInstruction
import com.dravelin.common.video_engine.types.Font

/**
 * Describes the [Frame]'s requirements.
 * Each resource set describes the values required by the [Frame]
 * for it's resource type.
 */
data class FrameResources(
    val videoTextures: Set<VideoTextureInstruction>,
    val imageTextures: Set<ImageTextureInstruction>,
    val animatedGifs: Set<AnimatedGifInstruction>,
    val fonts: Set<Font>,
    val lotties: Set<LottieInstruction>,
    val facetuneInstructions: Set<FacetuneTextureInstruction>,
    val drawableImages: Set<DrawableImageInstruction>
)
