/*
 * Each object sets a fixed rule that turns the thumb's pressed state into whether the hint is
 * visible.
 */
package com.dravelin.photoleap.featureToolbar.slider

sealed class SliderHintVisibility(
    val isVisible: (isThumbPressed: Boolean) -> Boolean,
) {
    object Always : SliderHintVisibility({
        true
    })

    object OnThumbPress : SliderHintVisibility({
        it
    })

    object Never : SliderHintVisibility({
        false
    })
}
