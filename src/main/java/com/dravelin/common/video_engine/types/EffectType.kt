package com.dravelin.common.video_engine.types

/**
 * The effect a layer's effect model draws.
 */
enum class EffectType {
    NONE,
    NEON,
    FIRE,
    GAUSSIAN_BLUR
}
