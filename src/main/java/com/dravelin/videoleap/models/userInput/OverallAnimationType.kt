/*
 * Lists the eleven values, NONE included, that implement AnimationType and serialize as
 * OverallAnimationType; SPIN_CW and SPIN_CCW stay distinct from OutAnimationType's same-named
 * values.
 */
package com.dravelin.videoleap.models.userInput

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("OverallAnimationType")
@Serializable
enum class OverallAnimationType : AnimationType {
    NONE,
    BLINK,
    PULSE,
    FLOATING,
    SPIN_CW,
    SPIN_CCW,
    HOVER_H,
    HOVER_V,
    HOVER_D1,
    HOVER_D2,
    WIGGLE,
}
