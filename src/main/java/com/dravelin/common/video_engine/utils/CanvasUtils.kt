/*
 * Reads a Canvas's width and height into a Size via Size.of.
 */
package com.dravelin.common.video_engine.utils

import android.graphics.Canvas

import com.dravelin.common.render.render_types.Size

internal fun Canvas.toSize(): Size = Size.of(width, height)
