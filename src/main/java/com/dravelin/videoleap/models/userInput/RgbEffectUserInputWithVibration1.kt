/*
 * Copies the input with vibration reset; copy re-runs the init checks.
 */
package com.dravelin.videoleap.models.userInput

fun RgbEffectUserInput.withVibration() = let {
    it.copy(vibration = it.vibration.reset())
}
