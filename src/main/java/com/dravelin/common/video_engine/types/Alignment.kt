package com.dravelin.common.video_engine.types

/**
 * Horizontal alignment of text lines.
 */
enum class Alignment {
    LEFT,
    CENTER,
    RIGHT
}
