/*
 * Holds the state for a styles screen: a list of category tabs and a list of style cells, each
 * carrying its own selection flag.
 */
package com.dravelin.text2image.style

data class StylesUiModel(
    val tabs: List<CategoryTab>,
    val styles: List<StyleCell>
) {
    data class StyleCell(
        val id: String,
        val title: String,
        val isSelected: Boolean,
        val imageUrl: String?,
        val isPro: Boolean
    )

    data class CategoryTab(
        val id: String,
        val title: String,
        val isSelected: Boolean
    )
}
