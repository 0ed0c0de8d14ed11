/*
 * Holds the inputs for one pattern render: the bitmap, the target size, the repeat factor and an
 * optional background colour.
 */
package com.dravelin.libCutout

import android.graphics.Bitmap
import android.util.Size
import com.dravelin.libRender.color.Color

data class PatternModel(
        val name: String,
        val pattern: Bitmap,
        val size: Size,
        val repeat: Float,
        val backgroundFill: Color?
)
