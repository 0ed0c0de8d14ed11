package com.dravelin.common.video_engine.animations

/**
 * How an animation's interpolated value combines with the property's value before it.
 */
enum class PropertyUpdateOperator {
    REPLACE,
    ADD,
    MULTIPLY
}
