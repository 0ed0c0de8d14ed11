package com.dravelin.featureHome

import androidx.compose.runtime.Composable

/**
 * Draws the cell at index. An index outside items makes the list lookup throw.
 */
class GridCompactItemContent(
    private val items: List<HomeGridItem>,
    private val onItemClick: (ButtonEntry, StartFlowSource) -> Unit
) : @Composable()
    (Int) -> Unit {
    @Composable
    override fun invoke(index: Int) {
        val item = items[index]
        // The leading size parameter keeps its default value here.
        GridItem(item = item, onClick = onItemClick)
    }
}
