/*
 * Keeps a click callback and item list, and renders them through BlobItemsHorizontalList whenever
 * Content is composed.
 */
package com.dravelin.featureHome

import androidx.compose.runtime.Composable

internal class BlobItemsHorizontalListContent(
    private val onClick: (ButtonEntry?, StartFlowSource) -> Unit,
    private val items: List<HomeBlobItem>,
) {
    @Composable
    fun Content() {
        BlobItemsHorizontalList(onClick, items)
    }
}
