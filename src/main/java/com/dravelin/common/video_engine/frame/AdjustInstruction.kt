package com.dravelin.common.video_engine.frame

/**
 * The colour adjustment of one layer at one instant, as the user set it (each value 0 when
 * unchanged). The blender reads it as the terms of its tonal transform and tone curve, named
 * below.
 */
data class AdjustInstruction(
    val brightness: Float = 0f,
    val contrast: Float = 0f,
    val saturation: Float = 0f,
    val exposure: Float = 0f,
    val offset: Float = 0f,
    val temperature: Float = 0f,
    val tint: Float = 0f,
    val hue: Float = 0f,
    val vibrance: Float = 0f,
) {
    /** Green-magenta shift of the tonal transform. */
    val autoTint: Float get() = tint

    /** Scale of the chroma axes, less one: saturation. */
    val hueRotation: Float get() = saturation

    /** Rotation (degrees) around the luma axis: hue. */
    val autoTone: Float get() = hue

    /** Weight of the brightness tone curve. */
    val highlights: Float get() = brightness

    /** Weight of the contrast tone curve. */
    val shadows: Float get() = contrast

    /** Power of four the tone curve is raised to: positive exposure brightens. */
    val gamma: Float get() = -exposure

    /** Scale of the whole tone curve. */
    val strength: Float get() = 1f + offset

    companion object {
        @JvmField
        val DEFAULT = AdjustInstruction()
    }
}
