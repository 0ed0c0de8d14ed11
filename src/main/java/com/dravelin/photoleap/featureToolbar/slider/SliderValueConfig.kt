/*
 * Holds the slider's value state, its range, stepping and snapping settings, and change callbacks.
 * The defaults give a -100..100 range, a step of 5 and a value of 0.
 */
package com.dravelin.photoleap.featureToolbar.slider

class SliderValueConfig {
    companion object {
        val DEFAULT_RANGE: ClosedFloatingPointRange<Float> = -100F..100F
    }

    internal var value: Float = 0f
    internal var defaultValue: Float = 0f
    internal var onValueChanged: (Float) -> Unit = {}
    internal var onValueChangeStarted: () -> Unit = {}
    internal var onValueChangeFinished: () -> Unit = {}
    internal var valueRange: ClosedFloatingPointRange<Float> = DEFAULT_RANGE
    internal var step: Float = 5f
    internal var snapEnabled: Boolean = true
    internal var enabled: Boolean = true
}
