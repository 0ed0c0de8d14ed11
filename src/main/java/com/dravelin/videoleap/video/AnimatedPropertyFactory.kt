package com.dravelin.videoleap.video

import com.dravelin.videoleap.models.userInput.AnimationUserInput
import com.dravelin.videoleap.models.userInput.InAnimationType
import com.dravelin.videoleap.models.userInput.OutAnimationType
import com.dravelin.videoleap.models.userInput.OverallAnimationType
import com.dravelin.videoleap.models.userInput.TextAnimationType
import com.dravelin.videoleap.models.userInput.TextAnimationUserInput

/**
 * Converts TextAnimationUserInput to AnimationUserInput.
 */
fun TextAnimationUserInput.toAnimationUserInput(): AnimationUserInput {
    // Only the animation types are translated. Durations and the period pass through in
    // milliseconds unchanged, even when a type falls back to NONE.
    return AnimationUserInput(
        inAnimationType = when (inAnimationType) {
            // Every In value is listed and there is no else branch, so a new TextAnimationType.In
            // value won't compile until it is mapped here.
            TextAnimationType.In.NONE -> InAnimationType.NONE
            // Text FADE is named FADE_IN on the in side and FADE_OUT on the out side.
            TextAnimationType.In.FADE -> InAnimationType.FADE_IN
            TextAnimationType.In.SCALE_UP -> InAnimationType.SCALE_UP
            TextAnimationType.In.SCALE_DOWN -> InAnimationType.SCALE_DOWN
            TextAnimationType.In.SPIN_CW -> InAnimationType.SPIN_CW
            TextAnimationType.In.SPIN_CCW -> InAnimationType.SPIN_CCW
            TextAnimationType.In.FLICKER -> InAnimationType.FLICKER
            TextAnimationType.In.SLIDE_LEFT -> InAnimationType.SLIDE_LEFT
            TextAnimationType.In.SLIDE_RIGHT -> InAnimationType.SLIDE_RIGHT
            TextAnimationType.In.SLIDE_UP -> InAnimationType.SLIDE_UP
            TextAnimationType.In.SLIDE_DOWN -> InAnimationType.SLIDE_DOWN
            // Fall back to NONE for unmapped animations
            TextAnimationType.In.TYPEWRITER,
            TextAnimationType.In.BLUR,
            TextAnimationType.In.BOUNCE,
            TextAnimationType.In.REVEAL,
            TextAnimationType.In.VORTEX,
            TextAnimationType.In.FALL -> InAnimationType.NONE
        },
        inAnimationDuration = inAnimationDurationMs,
        outAnimationType = when (outAnimationType) {
            // Every Out value is listed as well, so a new value must be mapped before this
            // compiles.
            TextAnimationType.Out.NONE -> OutAnimationType.NONE
            TextAnimationType.Out.FADE -> OutAnimationType.FADE_OUT
            // The out scales keep their direction by name: SCALE_DOWN stays SCALE_DOWN and
            // SCALE_UP stays SCALE_UP.
            TextAnimationType.Out.SCALE_DOWN -> OutAnimationType.SCALE_DOWN
            TextAnimationType.Out.SCALE_UP -> OutAnimationType.SCALE_UP
            TextAnimationType.Out.SPIN_CW -> OutAnimationType.SPIN_CW
            TextAnimationType.Out.SPIN_CCW -> OutAnimationType.SPIN_CCW
            TextAnimationType.Out.FLICKER -> OutAnimationType.FLICKER
            TextAnimationType.Out.SLIDE_LEFT -> OutAnimationType.SLIDE_LEFT
            TextAnimationType.Out.SLIDE_RIGHT -> OutAnimationType.SLIDE_RIGHT
            TextAnimationType.Out.SLIDE_UP -> OutAnimationType.SLIDE_UP
            TextAnimationType.Out.SLIDE_DOWN -> OutAnimationType.SLIDE_DOWN
            // Fall back to NONE for unmapped animations
            TextAnimationType.Out.TYPEWRITER,
            TextAnimationType.Out.BLUR,
            TextAnimationType.Out.BOUNCE,
            TextAnimationType.Out.REVEAL,
            TextAnimationType.Out.VORTEX,
            TextAnimationType.Out.FALL -> OutAnimationType.NONE
        },
        outAnimationDuration = outAnimationDurationMs,
        overallAnimationType = when (overallAnimationType) {
            // Overall animations are looping, so they carry a period rather than a duration.
            TextAnimationType.Overall.NONE -> OverallAnimationType.NONE
            TextAnimationType.Overall.BLINK -> OverallAnimationType.BLINK
            TextAnimationType.Overall.PULSE -> OverallAnimationType.PULSE
            TextAnimationType.Overall.FLOATING -> OverallAnimationType.FLOATING
            TextAnimationType.Overall.SPIN_CW -> OverallAnimationType.SPIN_CW
            TextAnimationType.Overall.SPIN_CCW -> OverallAnimationType.SPIN_CCW
            TextAnimationType.Overall.WIGGLE -> OverallAnimationType.WIGGLE
            // Fall back to NONE for unmapped animations
            TextAnimationType.Overall.WAVE -> OverallAnimationType.NONE
        },
        overallAnimationPeriod = overallAnimationPeriodMs
    )
}
