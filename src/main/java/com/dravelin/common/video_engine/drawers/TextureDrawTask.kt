/*
 * Turns one texture instruction into a GPU texture. call() picks a branch by the instruction's
 * type, and each branch paints on a Canvas through drawToTexture. drawToTexture owns the bitmap
 * from creation to upload and wraps the resulting texture in an ObjectTexturePointer. Fonts,
 * Lottie drawables, GIF movies and drawables come from the frame's shared resource pointers. Text
 * and shapes are drawn by the drawer's text and shape drawers.
 */
package com.dravelin.common.video_engine.drawers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.ObjectTexturePointer
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.TexturePointer
import com.dravelin.common.render.render_types.RectF
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.render.utils.toColorInt
import com.dravelin.common.video_engine.frame.FrameResourcesPointers
import com.dravelin.common.video_engine.frame.texture_instructions.AnimatedGifInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.DrawableImageInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.LottieInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.ShapeInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.TextInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.TextureInstruction
import com.dravelin.common.video_engine.utils.applyColor
import com.dravelin.common.video_engine.utils.applyShadow
import java.util.concurrent.Callable
import kotlin.math.max

/**
 * Draws one texture instruction of a frame into a new texture: text and shapes at the viewport's
 * size, Lottie, GIF and drawable frames at their own, on an Android canvas. Runs when the
 * drawer's texture cache has no texture for an equal instruction yet.
 */
internal class TextureDrawTask(
    private val instruction: TextureInstruction,
    private val drawer: Drawer,
    private val viewportSize: Size,
    private val resources: FrameResourcesPointers
) : Callable<TexturePointer> {

    /**
     * TextureInstruction is an open interface, so instructions such as CloneBackgroundInstruction
     * or an EffectInstruction reach the else branch and throw.
     */
    override fun call(): TexturePointer = when (instruction) {
        is TextInstruction -> drawToTexture(viewportSize) { canvas ->
            val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                // A font missing from the resources gives a null typeface, which leaves the paint
                // on its default typeface.
                typeface = resources.fonts[instruction.font]
                textSize = instruction.fontSize
                letterSpacing = instruction.glyphSpacing
                applyColor(instruction.color, viewportSize)
                applyShadow(instruction.shadow)
            }
            drawer.textDrawer.drawTextLayout(instruction, viewportSize, paint, canvas)
        }
        is ShapeInstruction -> drawToTexture(viewportSize) { canvas ->
            val bounds = RectF.of(0f, 0f, viewportSize.width.toFloat(), viewportSize.height.toFloat())
            // The fill is drawn first, so the stroke lies over its edge; a stroke width of 0 or
            // less draws no stroke.
            val fill = Paint(Paint.ANTI_ALIAS_FLAG).applyColor(instruction.fillColor, viewportSize)
            drawer.shapeDrawer.drawShape(canvas, instruction, bounds, fill)
            if (instruction.strokeWidth > 0f) {
                val stroke = Paint(Paint.ANTI_ALIAS_FLAG).applyColor(instruction.strokeColor, viewportSize)
                stroke.style = Paint.Style.STROKE
                stroke.strokeWidth = instruction.strokeWidth
                drawer.shapeDrawer.drawShape(canvas, instruction, bounds, stroke)
            }
        }
        is LottieInstruction -> drawToTexture(instruction.size) { canvas ->
            val drawable = resources.lotties.getValue(instruction.filePath)
            drawable.progress = instruction.progress
            drawable.setBounds(0, 0, instruction.size.width, instruction.size.height)
            drawable.draw(canvas)
        }
        is AnimatedGifInstruction -> {
            val gif = resources.animatedGifs.getValue(instruction.filePath)
            drawToTexture(gif.size) { canvas ->
                gif.movie.setTime((instruction.timeUs / 1000 % max(1, gif.movie.duration())).toInt())
                gif.movie.draw(canvas, 0f, 0f)
            }
        }
        is DrawableImageInstruction -> drawToTexture(instruction.sizePx) { canvas ->
            resources.drawables[instruction.drawableResId]?.mutate()?.run {
                setTint(instruction.fillColor.toColorInt())
                setBounds(0, 0, instruction.sizePx.width, instruction.sizePx.height)
                draw(canvas)
            }
        }
        else -> throw UnsupportedOperationException("No texture drawer for $instruction")
    }

    private fun drawToTexture(size: Size, draw: (Canvas) -> Unit): TexturePointer {
        // Bitmap.createBitmap rejects zero sizes, so each side is at least 1 pixel: a 0 x 40 size
        // gives a 1 x 40 texture.
        val bitmap = Bitmap.createBitmap(max(1, size.width), max(1, size.height), Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        val texture = Texture(bitmap)
        // The bitmap is recycled as soon as the texture is built from it, so none outlives the
        // call.
        bitmap.recycle()
        return ObjectTexturePointer(texture, Matrix4f(), texture.size, false)
    }
}
