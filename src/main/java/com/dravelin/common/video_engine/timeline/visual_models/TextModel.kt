package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.render.Color
import com.dravelin.common.video_engine.types.Alignment
import com.dravelin.common.video_engine.types.Font
import com.dravelin.common.video_engine.types.Shadow
import com.dravelin.common.video_engine.types.Stroke
import com.dravelin.common.video_engine.types.animations.AnimatedProperty

/**
 * Implementation of VisualModel for text object.
 *
 * @param properties see VisualModelProperties.
 * @param text The text to render.
 * @param font Specific font by which the text should be rendered.
 * @param fontSize The size of the font.
 * @param alignment see AnimatedProperty.
 * @param color see AnimatedProperty.
 * @param extraPaddingPixels the extra padding, in pixels, to be added to the text layer.
 */
data class TextModel @JvmOverloads constructor(
        override val id: String,
        override val properties: VisualModelProperties,
        val text: AnimatedProperty<String>,
        val font: Font,
        val fontSize: AnimatedProperty<Float>,
        val alignment: AnimatedProperty<Alignment>,
        val color: AnimatedProperty<Color>,
        val glyphSpacing: AnimatedProperty<Float>,
        val lineSpacing: AnimatedProperty<Float>,
        val maximalWidth: AnimatedProperty<Float>,
        val shadow: AnimatedProperty<Shadow>? = null,
        val stroke: AnimatedProperty<Stroke>? = null,
        val extraPaddingPixels: AnimatedProperty<Float>? = null,
) : VisualModel
