/*
 * Lists the in-animation kinds implementing AnimationType; kotlinx serialization stores each
 * constant by its name, so renaming a constant changes stored data.
 */
package com.dravelin.videoleap.models.userInput

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("InAnimationType")
enum class InAnimationType : AnimationType {
    NONE,
    FADE_IN,
    SLIDE_LEFT,
    SLIDE_RIGHT,
    SLIDE_UP,
    SLIDE_DOWN,
    SCALE_UP,
    SCALE_DOWN,
    SPIN_CW,
    SPIN_CCW,
    FLICKER
}
