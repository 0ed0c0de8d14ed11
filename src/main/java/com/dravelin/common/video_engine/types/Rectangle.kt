/*
 * A rectangle shape given by its size and one corner radius.
 */
package com.dravelin.common.video_engine.types

import com.dravelin.common.render.render_types.SizeF

data class Rectangle(val size: SizeF, val cornerRadius: Float) : Shape()
