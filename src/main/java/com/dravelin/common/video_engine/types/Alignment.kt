package com.dravelin.common.video_engine.types

import android.text.Layout

/**
 * Horizontal alignment of text lines.
 */
enum class Alignment {
    LEFT,
    CENTER,
    RIGHT;

    /** The layout alignment that draws lines this way (left to right text). */
    fun toLayoutAlignment(): Layout.Alignment = when (this) {
        LEFT -> Layout.Alignment.ALIGN_NORMAL
        CENTER -> Layout.Alignment.ALIGN_CENTER
        RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
    }
}
