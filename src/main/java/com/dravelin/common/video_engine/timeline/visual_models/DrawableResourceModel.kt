package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.render.SolidColor
import com.dravelin.common.render.render_types.SizeF

/**
 * simple Model to draw a simple drawable from resources
 */
data class DrawableResourceModel(override val id: String,
                                 override val properties: VisualModelProperties,
                                 val drawableResId: Int,
                                 val fillColor: SolidColor,
                                 val size: SizeF) : VisualModel
