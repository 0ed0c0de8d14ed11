/*
 * An ellipse shape whose extent is given by one size.
 */
package com.dravelin.common.video_engine.types

import com.dravelin.common.render.render_types.SizeF

data class Ellipse(val size: SizeF) : Shape()
