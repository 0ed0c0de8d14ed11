/*
 * Lists the eleven values, NONE included, that implement AnimationType and serialize with
 * kotlinx.serialization under the name OutAnimationType; renaming a value changes its serialized
 * form.
 */
package com.dravelin.videoleap.models.userInput

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("OutAnimationType")
@Serializable
enum class OutAnimationType : AnimationType {
    NONE,
    FADE_OUT,
    SLIDE_LEFT,
    SLIDE_RIGHT,
    SLIDE_UP,
    SLIDE_DOWN,
    SCALE_UP,
    SCALE_DOWN,
    SPIN_CW,
    SPIN_CCW,
    FLICKER,
}
