/*
 * Declares a camera blur effect as an effect model with three blur kinds; instances hold no data,
 * so equality and the text form depend on no field.
 */
package com.dravelin.common.video_engine.timeline.visual_models

class CameraBlurEffectModel : EffectModel() {

    /**
     * Each blur kind carries its own integer code, from one to three.
     */
    enum class BlurEffectType(val code: Int) {
        DIRECTIONAL(1),
        RADIAL(2),
        ZOOM(3)
    }

    override val properties: VisualModelProperties
        get() = TODO()

    // Carries no state: every instance equals every other, and hashing is not supported.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CameraBlurEffectModel
    }

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String =
        "CameraBlurEffectModel(properties=null, blurType=null, intensity=null, center=null, rotation=null)"
}
