package com.dravelin.common.video_engine.frame

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import com.airbnb.lottie.LottieDrawable
import com.dravelin.common.render.gpu.TexturePointer
import com.dravelin.common.storage.FilePath
import com.dravelin.common.video_engine.drawers.AnimatedGifDrawable
import com.dravelin.common.video_engine.frame.texture_instructions.TextureInstruction
import com.dravelin.common.video_engine.types.Font

/**
 * Provides pointers to [TexturePointer]s and [FilePath]s used in a frame.
 */
data class FrameResourcesPointers(
    val textures: Map<TextureInstruction, TexturePointer>,
    val fonts: Map<Font, Typeface?>,
    val lotties: Map<FilePath, LottieDrawable>,
    val animatedGifs: Map<FilePath, AnimatedGifDrawable>,
    val facetuneResources: Map<TextureInstruction, FacetuneResources>,
    val drawables: Map<Int, Drawable?>
)
