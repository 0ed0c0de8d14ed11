/*
 * Function object returning the first visible grid item's scroll offset, read fresh at each call.
 */
package com.dravelin.featureYouniverse.ui.bundle

import androidx.compose.foundation.lazy.grid.LazyGridState

internal class ToScrollOffsetItemScrollOffset(private val gridState: LazyGridState) : () -> Any? {
    override fun invoke(): Any? {
        return gridState.firstVisibleItemScrollOffset
    }
}
