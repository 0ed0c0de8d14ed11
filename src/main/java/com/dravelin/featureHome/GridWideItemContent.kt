/*
 * Renders the grid entry at a given index as a GridItem with a leading size of 1.5, forwarding
 * clicks to the handler.
 */
package com.dravelin.featureHome

import androidx.compose.runtime.Composable

class GridWideItemContent(
    private val items: List<HomeGridItem>,
    private val onItemClick: (ButtonEntry, StartFlowSource) -> Unit
) : @Composable()
    (Int) -> Unit
{
    @Composable
    override fun invoke(index: Int) {
        val item = items[index]
        GridItem(1.5F, item, onClick = onItemClick)
    }
}
