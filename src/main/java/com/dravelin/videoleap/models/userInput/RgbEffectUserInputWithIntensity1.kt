/*
 * Copies the input with intensity reset; copy re-runs the init checks.
 */
package com.dravelin.videoleap.models.userInput

fun RgbEffectUserInput.withIntensity() = let {
    it.copy(intensity = it.intensity.reset())
}
