/*
 * Click callback that passes the item's buttonEntry, possibly null, to onClick, tagged
 * StartFlowSource.TopRail.
 */
package com.dravelin.featureHome

internal class BlobItemClickAction(
    private val onClick: (ButtonEntry?, StartFlowSource) -> Unit,
    private val item: HomeBlobItem,
) : () -> Unit {
    override fun invoke() {
        onClick(item.buttonEntry, StartFlowSource.TopRail)
    }
}
