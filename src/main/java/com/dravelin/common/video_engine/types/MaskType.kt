package com.dravelin.common.video_engine.types

/**
 * The kind of mask applied to a layer; value is the blend shader's mask mode number.
 */
enum class MaskType(val value: Int) {
    NONE(-1),
    ALPHA(0),
    LUMA(1),
    LINEAR(2),
    RADIAL(3),
    RECTANGLE(4),
    CIRCLE(5),
    PHOTO(6)
}
