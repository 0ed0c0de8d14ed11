/*
 * Function object that reads the grid's first visible item index at each call.
 */
package com.dravelin.featureYouniverse.ui.bundle

import androidx.compose.foundation.lazy.grid.LazyGridState

internal class ToScrollOffsetItemIndex(private val gridState: LazyGridState) : () -> Any? {
    override fun invoke(): Any? {
        return gridState.firstVisibleItemIndex
    }
}
