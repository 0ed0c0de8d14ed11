package com.dravelin.common.video_engine.types

/**
 * How a layer blends with what is below it; value is the blend shader's mode number.
 */
enum class BlendingMode(val value: Int) {
    NORMAL(0),
    SCREEN(1)
}
