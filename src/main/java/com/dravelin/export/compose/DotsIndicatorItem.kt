/*
 * Draws one dot of a page indicator for each index the lazy list passes in. The dot is a 5 dp
 * circle in the selected color when the index equals selectedIndex, or in the unselected color
 * otherwise.
 */
package com.dravelin.export.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private class DotsIndicatorItem(
        private val selectedIndex: Int,
        private val selectedColor: Color,
        private val unselectedColor: Color,
        private val pageCount: Int
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        if (index == selectedIndex) {
            Box(
                    modifier = Modifier
                            .size(5.dp)
                            .clip(CircleShape)
                            .background(selectedColor)
            )
        } else {
            Box(
                    modifier = Modifier
                            .size(5.dp)
                            .clip(CircleShape)
                            .background(unselectedColor)
            )
        }
        // Only the last dot has no spacer after it: with pageCount 4, indices 0–2 get a spacer
        // padded 2 dp on each side, and index 3 ends the row flush.
        if (index != pageCount - 1) {
            Spacer(modifier = Modifier.padding(horizontal = 2.dp))
        }
    }
}
