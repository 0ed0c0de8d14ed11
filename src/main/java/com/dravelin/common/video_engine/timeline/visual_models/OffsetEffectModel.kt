/*
 * Describes an offset effect with fixed, non-animated settings: a direction, several float tuning
 * values and an integer wiggle seed.
 */
package com.dravelin.common.video_engine.timeline.visual_models

data class OffsetEffectModel(
        @JvmField val direction: OffsetEffectDirection,
        @JvmField val ease: Float,
        @JvmField val speed: Float,
        @JvmField val initialOffset: Float,
        @JvmField val gap: Float,
        @JvmField val wiggle: Float,
        @JvmField val wiggleSeed: Int
) : EffectModel() {
    /**
     * Codes are explicit, so they stay fixed even if entries are reordered.
     */
    enum class OffsetEffectDirection(@JvmField val code: Int) {
        Up(0), Right(1), Down(2), Left(3)
    }
}
