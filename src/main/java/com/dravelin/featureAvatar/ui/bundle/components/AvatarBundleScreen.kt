/*
 * Lays out the bundle screen as a full-size column with the action bar on top and, below it, a box
 * that fills the remaining height. The box stacks the grid and then the saving overlay, so the
 * overlay is drawn over the grid. All three parts are passed in as composable slots.
 */
package com.dravelin.featureAvatar.ui.bundle.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dravelin.libStyle.AppColor

@Composable
fun BundleScreen(
    modifier: Modifier = Modifier,
    actionBar: @Composable () -> Unit,
    grid: @Composable BoxScope.() -> Unit,
    savingAllOverlay: @Composable BoxScope.() -> Unit,
) {
    var colModifier = modifier
    // The test tag lets UI tests find the screen's root.
    colModifier = colModifier.testTag("ShowListResult")
    colModifier = colModifier.fillMaxSize()
    colModifier = colModifier.background(AppColor.getIconColor())

    Column(modifier = colModifier, verticalArrangement = Arrangement.SpaceBetween) {
        actionBar()
        // weight(1f) gives the box all the height the action bar leaves free.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            grid()
            // Composed after the grid, so it sits above it in the Box.
            savingAllOverlay()
        }
    }
}
