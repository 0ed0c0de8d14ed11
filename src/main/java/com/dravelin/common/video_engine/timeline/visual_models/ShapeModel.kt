/*
 * A VisualModel that pairs the shared VisualModelProperties with an animated shape and its
 * animated fill color, stroke color and stroke width.
 */
package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.render.Color
import com.dravelin.common.video_engine.types.Shape
import com.dravelin.common.video_engine.types.animations.AnimatedProperty
import java.util.UUID

data class ShapeModel @JvmOverloads constructor(
        override val id: String = UUID.randomUUID().toString(),
        override val properties: VisualModelProperties,
        val shape: AnimatedProperty<Shape>,
        val fillColor: AnimatedProperty<Color>,
        val strokeColor: AnimatedProperty<Color>,
        val strokeWidth: AnimatedProperty<Float>
) : VisualModel
