/*
 * Groups the three serializable enums of text animation kinds under one sealed interface: entry,
 * exit and overall animations.
 */
package com.dravelin.videoleap.models.userInput

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed interface TextAnimationType {
    @Serializable
    @SerialName("TextInAnimationType")
    enum class In : TextAnimationType {
        NONE,
        FADE,
        /**
         * Encoded as "SCALE" instead of its constant name, so stored "SCALE" decodes to SCALE_UP
         * here.
         */
        @SerialName("SCALE")
        SCALE_UP,
        SCALE_DOWN,
        /**
         * Clockwise spin is encoded as plain "SPIN" in every enum here.
         */
        @SerialName("SPIN")
        SPIN_CW,
        SPIN_CCW,
        FLICKER,
        SLIDE_LEFT,
        SLIDE_RIGHT,
        SLIDE_UP,
        SLIDE_DOWN,
        TYPEWRITER,
        BLUR,
        BOUNCE,
        REVEAL,
        VORTEX,
        FALL
    }

    @Serializable
    @SerialName("TextOutAnimationType")
    enum class Out : TextAnimationType {
        NONE,
        FADE,
        /**
         * Here "SCALE" maps to SCALE_DOWN, the reverse of In, so one string decodes to opposite
         * directions depending on the enum.
         */
        @SerialName("SCALE")
        SCALE_DOWN,
        SCALE_UP,
        @SerialName("SPIN")
        SPIN_CW,
        SPIN_CCW,
        FLICKER,
        SLIDE_LEFT,
        SLIDE_RIGHT,
        SLIDE_UP,
        SLIDE_DOWN,
        TYPEWRITER,
        BLUR,
        BOUNCE,
        REVEAL,
        VORTEX,
        FALL
    }

    @Serializable
    @SerialName("TextOverallAnimationType")
    enum class Overall : TextAnimationType {
        NONE,
        BLINK,
        PULSE,
        FLOATING,
        @SerialName("SPIN")
        SPIN_CW,
        SPIN_CCW,
        WIGGLE,
        WAVE
    }
}
