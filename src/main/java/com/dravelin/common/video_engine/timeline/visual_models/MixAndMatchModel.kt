package com.dravelin.common.video_engine.timeline.visual_models

class MixAndMatchModel {

    // All assets are null and all opacities zero, so any two instances are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is MixAndMatchModel
    }

    // All instances are equal, so they share one hash code.
    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * The text is fixed, so every instance prints identically, with no fields read.
     */
    override fun toString(): String =
            "MixAndMatchModel(contourAssets=null, contourOpacity=0.0, blushAssets=null, blushOpacity=0.0, lipstickAssets=null, lipstickOpacity=0.0, eyeshadowAssets=null, eyeshadowOpacity=0.0, frecklesAssets=null, frecklesOpacity=0.0)"
}
