package com.dravelin.common.video_engine.effects

/**
 * The make-up parts mix-and-match paints, as MixAndMatchModel lists them.
 */
enum class MixAndMatchCategory {
    CONTOUR,
    BLUSH,
    LIPSTICK,
    EYESHADOW,
    FRECKLES
}
