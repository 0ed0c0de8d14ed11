/*
 * Holds the grid's column count, spacing, items, modifier and per-row content, and on each
 * invocation passes them unchanged to GridComponent. This lets the whole grid be handed around as
 * a no-argument composable.
 */
package com.dravelin.featureHome

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class GridComponentRecompose(
    private val columnCount: Int,
    private val spacing: Float,
    private val gridItems: List<HomeGridItem>,
    private val modifier: Modifier,
    private val itemContent: @Composable (rowIndex: Int) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        GridComponent(
            columnCount,
            spacing,
            gridItems,
            modifier,
            itemContent
        )
    }
}
