/*
 * An outline style given by a width and a solid color.
 */
package com.dravelin.common.video_engine.types

import com.dravelin.common.render.SolidColor

data class Stroke(val width: Float, val color: SolidColor)
