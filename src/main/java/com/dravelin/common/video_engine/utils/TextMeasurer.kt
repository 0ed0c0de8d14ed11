/*
 * Computes the box a text instruction needs when drawn. The lines are laid out with StaticLayout
 * to get a tight box, which is cached by its layout parameters. That box is then combined with
 * shadow blur, shadow offset, stroke width and the instruction's extra padding. TextSizeParams
 * turns an instruction and a canvas size into the cache key, and it loads the typeface along the
 * way.
 */
package com.dravelin.common.video_engine.utils

import android.graphics.Typeface
import com.google.common.cache.CacheBuilder
import com.dravelin.common.render.render_types.RectF
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.video_engine.frame.texture_instructions.TextInstruction
import com.dravelin.common.video_engine.types.Alignment
import com.dravelin.common.video_engine.types.Font
import javax.inject.Singleton
import kotlin.math.absoluteValue
import kotlin.math.ceil
import kotlin.math.min
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

/**
 * Measures text bounding boxes and caches the tight measurements.
 */
@Singleton
class TextMeasurer(
    val typefaceProvider: TypefaceProvider
) {
    /**
     * A Guava cache keyed on TextSizeParams equality that holds at most 200 tight boxes and evicts
     * entries once full; concurrency level 1 sizes it for few concurrent writers.
     */
    val tightMeasuresCache = CacheBuilder.newBuilder()
        .concurrencyLevel(1)
        .maximumSize(200)
        .build<TextSizeParams, RectF>()

    /**
     * Measures the approximate bounding box of the text.
     * This includes the tight bounding box padded by shadow and stroke attributes
     * and by the instruction's extra padding.
     */
    fun textBoundingBox2(
        textInstruction: TextInstruction,
        canvasSize: Size
    ): RectF {
        val shadowPadding = textInstruction.shadow?.blurRadius?.absoluteValue ?: 0f
        val shadowOffsetPadding = textInstruction.shadow?.offset?.x?.absoluteValue ?: 0f
        val shadowOffsetHeightPadding = textInstruction.shadow?.offset?.y?.absoluteValue ?: 0f
        val strokePadding = textInstruction.stroke?.width ?: 0f
        // Width padding uses the x offset and height padding the y offset; for example, blur 4,
        // offset (3, -2) and stroke 1 give widthPadding 8 and heightPadding 7.
        val widthPadding = shadowPadding + shadowOffsetPadding + strokePadding
        val heightPadding = shadowPadding + shadowOffsetHeightPadding + strokePadding
        val layoutShadowStroke = RectF.of(-widthPadding, -heightPadding, widthPadding, heightPadding)
        val extraPx = textInstruction.extraPaddingPixels
        val layoutExtraPx = RectF.of(-extraPx, -extraPx, extraPx, extraPx)

        // Building the key calls loadTypeface before the cache lookup, so a typeface is loaded
        // even when the measurement is already cached.
        val sizeParams = TextSizeParams(textInstruction, canvasSize, typefaceProvider)
        // The loader runs only on a miss; Guava's get with a loader wraps any exception the loader
        // throws.
        val layoutTight = tightMeasuresCache.get(sizeParams) {
            measureBoundingBoxSize(sizeParams)
        }

        return layoutTight.offset(layoutShadowStroke).offset(layoutExtraPx)
    }

    /**
     * The box the text's lines take when laid out as the text drawer lays them out: wrapped at
     * the smaller of their natural width and the maximal width, from (0, 0).
     */
    private fun measureBoundingBoxSize(params: TextSizeParams): RectF {
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = params.typeface
            textSize = params.fontSize
            letterSpacing = params.glyphSpacing
        }
        // Wraps at the smaller of the natural width and the maximal pixel width; ceil and a floor
        // of 1 keep StaticLayout from getting a zero width, for example with empty text.
        val width = min(Layout.getDesiredWidth(params.text, paint), params.maximalWidthPx)
        val layout = StaticLayout.Builder
            .obtain(params.text, 0, params.text.length, paint, ceil(width).toInt().coerceAtLeast(1))
            .setLineSpacing(0f, params.lineSpacing)
            .setAlignment(params.alignment.toLayoutAlignment())
            .build()
        // The widest line sets the box width, which can be narrower than the wrap width; with no
        // lines it falls back to 0.
        val lineWidth = (0 until layout.lineCount).maxOfOrNull { layout.getLineWidth(it) } ?: 0f
        return RectF.of(0f, 0f, lineWidth, layout.height.toFloat())
    }

    /**
     * Parameters to the measurement functions.
     */
    data class TextSizeParams(
        val text: String,
        val typeface: Typeface,
        val fontSize: Float,
        val alignment: Alignment,
        val glyphSpacing: Float,
        val lineSpacing: Float,
        val maximalWidthPx: Float
    ) {
        /**
         * Converts the instruction's maximal width, a fraction of the canvas width, into pixels;
         * for example, 0.5 on a 1080-wide canvas gives 540.
         */
        constructor(
            textInstruction: TextInstruction,
            canvasSize: Size,
            typefaceProvider: TypefaceProvider
        ) : this(
            text = textInstruction.text,
            typeface = typefaceProvider.loadTypeface(textInstruction.font),
            fontSize = textInstruction.fontSize,
            alignment = textInstruction.alignment,
            glyphSpacing = textInstruction.glyphSpacing,
            lineSpacing = textInstruction.lineSpacing,
            maximalWidthPx = textInstruction.maximalWidth * canvasSize.width
        )
    }

    data class TextMeasureParams(
        val text: String,
        val font: Font,
        val fontSize: Float,
        val alignment: Alignment,
        val glyphSpacing: Float,
        val lineSpacing: Float,
        val maximalWidthPx: Float
    )
}
