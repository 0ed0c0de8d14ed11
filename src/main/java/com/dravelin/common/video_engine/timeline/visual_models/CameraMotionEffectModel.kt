package com.dravelin.common.video_engine.timeline.visual_models

class CameraMotionEffectModel : EffectModel() {

    // Carries no state: every instance equals every other, and hashing is not supported.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the type is checked, so subclass instances also compare equal.
        return other is CameraMotionEffectModel
    }

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String =
        "CameraMotionEffectModel(scaling=null, offset=null, rotation=null)"
}
