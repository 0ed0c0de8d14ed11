/*
 * Draws a vertical column of numbered buttons from 1 to intensityCount over a translucent rounded
 * background whose height follows the measured height of the outer box. The outer box writes its
 * height into remembered state on each layout, and the background reads that state, so the
 * background starts at height 0 and catches up after the first layout. Each button's state comes
 * from selectedIntensity, isLoading and isEnabled, and a click reports that button's number.
 */
@file:JvmName("IntensityToolbarKt")

package com.dravelin.libUiComponents.filters.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravelin.libUiComponents.pxToDp

@Composable
fun IntensityToolbar(
    modifier: Modifier,
    intensityCount: Int,
    selectedIntensity: Int?,
    isLoading: Boolean,
    isEnabled: Boolean,
    onIntensityChanged: (Int) -> Unit,
) {
    // Holds the outer box's last measured height in pixels, starting at 0 before any layout has
    // reported a size.
    val intrinsicHeight = remember { mutableStateOf(0) }
    // A count of 1 or less draws nothing, so a single option never shows a toolbar.
    if (intensityCount <= 1) {
        return
    }

    Box(
        modifier
            .testTag("intensity_toolbar")
            .onGloballyPositioned { coordinates ->
                intrinsicHeight.value = coordinates.size.height
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Translucent blurred background matching the measured toolbar height
        Box(
            Modifier
                .alpha(0.1f)
                .background(Color.Black, CircleShape)
                .blur(100.dp)
                .width(36.dp)
                .height(pxToDp(intrinsicHeight.value))
        )
        // The column is centered in the outer box, so the buttons sit over the background, which
        // is pinned to the top start.
        Column(
            modifier = Modifier
                .padding(vertical = 6.dp)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(8.dp, alignment = Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Numbering starts at 1, so count 5 gives buttons 1 to 5, and each number is what
            // onIntensityChanged receives.
            for (index in 1..intensityCount) {
                // Loading is checked first, so while loading every unselected button is disabled
                // whatever isEnabled says. For example, selected 4 while loading gives Loading on
                // 4 and Unselected(false) on 1, 2, 3 and 5. A null selection leaves every button
                // Unselected.
                val buttonState: ButtonState = when {
                    selectedIntensity == index && isLoading -> ButtonState.Loading
                    selectedIntensity != index && isLoading -> ButtonState.Unselected(
                        false
                    )
                    selectedIntensity != index -> ButtonState.Unselected(isEnabled)
                    else -> ButtonState.Selected(isEnabled)
                }
                IntensityItem(
                    text = index.toString(),
                    buttonState = buttonState,
                    onClick = { onIntensityChanged(index) }
                )
            }
        }
    }
}

/**
 * Preview with five buttons, the fourth selected, not loading and enabled.
 */
@Preview
@Composable
private fun IntensityToolbarPreview() {
    IntensityToolbar(
        Modifier,
        5,
        selectedIntensity = 4,
        isLoading = false,
        isEnabled = true,
        {}
    )
}
