package com.dravelin.common.video_engine.utils

import android.graphics.Typeface
import com.dravelin.common.video_engine.types.Font

/**
 * Loads the typeface of a font.
 */
interface TypefaceProvider {
    fun loadTypeface(font: Font): Typeface
}
