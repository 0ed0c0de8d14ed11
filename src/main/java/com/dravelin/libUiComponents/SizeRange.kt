package com.dravelin.libUiComponents

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp

/**
 * A range of text sizes, [min] to [max] in steps of [step] (always [defaultStep] when built from
 * min and max). min must be below max and the step positive; both are checked on construction, and
 * the messages end with this range's toString.
 */
@Immutable
data class SizeRange(
    /** The minimum value of the range. */
    val min: TextUnit,
    /** The maximum value of the range. */
    val max: TextUnit,
) {
    /** The range step. */
    val step: TextUnit = defaultStep

    init {
        require(!min.isUnspecified && !max.isUnspecified && min.type == max.type) {
            "min and max should have the same unit, $this"
        }
        // Equal bounds, such as 12 and 12, are refused, as is an inverted range.
        require(min.value < max.value) { "min should be less than max, $this" }
        require(step.value > 0f) { "step should be greater than 0, $this" }
    }

    override fun toString() = "SizeRange(min=$min, max=$max, step=$step)"

    companion object {
        val defaultStep = 1.sp
    }
}
