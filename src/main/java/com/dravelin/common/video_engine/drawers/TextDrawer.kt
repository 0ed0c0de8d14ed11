/*
 * Renders a TextInstruction onto a Canvas. drawTextLayout caps the text's measured width at a
 * fraction of the target width and builds a StaticLayout with the instruction's spacing and
 * alignment. It then turns each line into a glyph Path filled with the layout paint and runs
 * EmojiCompat over the same range, so that each EmojiSpan is drawn at its own offset within the
 * line. All drawing happens only when EmojiCompat reports a successful load. hasNoStroke treats a
 * missing stroke and a zero-width stroke alike.
 */
package com.dravelin.common.video_engine.drawers

import android.graphics.Canvas
import android.graphics.Path
import android.text.Layout
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ReplacementSpan
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiSpan
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.video_engine.frame.texture_instructions.TextInstruction
import com.dravelin.common.video_engine.utils.TextMeasurer
import com.dravelin.common.video_engine.utils.TypefaceProvider
import kotlin.math.ceil
import kotlin.math.min

class TextDrawer(
    private val textMeasurer: TextMeasurer,
    private val typefaceProvider: TypefaceProvider,
    private val lineLimit: Int
) {

    fun drawTextLayout(
        instruction: TextInstruction,
        size: Size,
        paint: TextPaint,
        canvas: Canvas
    ) {
        // Suppose the canvas is 1080 wide and maximalWidth is 0.5, which gives a cap of 540. A
        // desired width of 300 stays at 300, so each paragraph fits on one line, while 800 is cut
        // to 540 and the text wraps. ceil keeps the layout width from falling below the measured
        // width.
        val desiredWidth = Layout.getDesiredWidth(instruction.text, paint)
        val width = min(desiredWidth, size.width * instruction.maximalWidth)
        val staticLayout = StaticLayout.Builder
            .obtain(instruction.text, 0, instruction.text.length, paint, ceil(width).toInt())
            .setLineSpacing(0f, instruction.lineSpacing)
            .setAlignment(instruction.alignment.toLayoutAlignment())
            .build()


        val text : CharSequence = staticLayout.text
        val path = Path()

        if (EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {

            val emojiCompat = EmojiCompat.get()

            val lastLine = staticLayout.lineCount - 1
            for (i in 0 until staticLayout.lineCount) {
                // For "ab\ncd" the first line starts at 0 and getLineEnd returns 3; the character
                // at index 2 is '\n', so end becomes 2. The last line always keeps its full end.
                val start = staticLayout.getLineStart(i)
                // A line break at the end of a line is left out
                val end: Int =
                    if (i < lastLine && text[staticLayout.getLineEnd(i) - 1] == '\n') staticLayout.getLineEnd(i) - 1 else staticLayout.getLineEnd(
                        i
                    )
                // getLineLeft already reflects the alignment, so the path and the emoji offsets
                // below start from the aligned edge.
                val x = staticLayout.getLineLeft(i)

                val lineBaseline = staticLayout.getLineBaseline(i)


                staticLayout.paint.getTextPath(text.toString(), start, end, x, lineBaseline.toFloat(), path)
                canvas.drawPath(path, staticLayout.paint)



                // Emoji glyphs are drawn separately through their spans
                val sequence: CharSequence? =
                    emojiCompat.process(text, start, end, text.length, EmojiCompat.REPLACE_STRATEGY_ALL)
                if (sequence is SpannableString) {

                    val arrayOfSpans = sequence
                        .getSpans(
                            0, sequence.length, EmojiSpan::class.java
                        )

                    for (spanIdx in arrayOfSpans.indices) {
                        val span: ReplacementSpan = arrayOfSpans[spanIdx]

                        val spanStart: Int = sequence.getSpanStart(span)
                        val spanEnd: Int = sequence.getSpanEnd(span)

                        // This measures the advance from the line start to the span start,
                        // treating the run as left-to-right. Adding it to the line's left edge
                        // gives the x at which the emoji is drawn.
                        val advance = staticLayout.paint.getRunAdvance(
                            text,
                            start,
                            end,
                            start,
                            end,
                            false,
                            spanStart
                        )


                        span.draw(
                            canvas, sequence,
                            spanStart,
                            spanEnd,
                            staticLayout.getLineLeft(i) + advance,
                            staticLayout.getLineTop(i),
                            staticLayout.getLineBaseline(i),
                            staticLayout.getLineBottom(i),
                            staticLayout.paint
                        )

                    }
                }
            }
        }



    }

    /**
     * Only null or exactly 0f counts as no stroke; a width of 0.5 or any negative width returns
     * false.
     */
    fun hasNoStroke(instruction: TextInstruction): Boolean {
        val stroke = instruction.stroke
        return stroke == null || stroke.width == 0f
    }




    }
