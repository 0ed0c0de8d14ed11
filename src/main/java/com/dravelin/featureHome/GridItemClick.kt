/*
 * Click handler that reports the item's button entry with the HomeGrid start source.
 */
package com.dravelin.featureHome

internal class GridItemClick(
    private val onButtonEntryClick: (ButtonEntry, StartFlowSource) -> Unit,
    private val item: HomeGridItem
) : () -> Unit {
    override fun invoke() =
        onButtonEntryClick(item.buttonEntry, StartFlowSource.HomeGrid)
}
