/*
 * Holds the picker's ratios, each carrying its own selected flag.
 */
package com.dravelin.text2image.aspects

data class AspectsUiModel(
    val ratios: List<AspectUiModel>
) {
    data class AspectUiModel(
        val ratio: AspectRatio,
        val isSelected: Boolean
    )
}
