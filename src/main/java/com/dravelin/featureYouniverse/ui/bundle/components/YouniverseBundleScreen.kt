package com.dravelin.featureYouniverse.ui.bundle.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dravelin.libStyle.AppColor

/**
 * This composable builds the structure of the bundle screen by putting two
 * section (action bar and grid) in a column and also adds the savingAllOverlay
 * above the grid
 * @param actionBar components on the action bar section
 * @param grid the composable that builds the bundle grid
 * @param savingAllOverlay composable that builds the saving all overlay
 */
@Composable
fun BundleScreen(
    modifier: Modifier = Modifier,
    actionBar: @Composable () -> Unit,
    grid: @Composable BoxScope.() -> Unit,
    savingAllOverlay: @Composable BoxScope.() -> Unit
) {
    Column(
        modifier = modifier
            .testTag("ShowListResult")
            .fillMaxSize()
            .background(AppColor.backgroundColor()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        actionBar()
        // Weight 1f gives this box all the height left after the action bar, so the grid fills the
        // rest of the screen.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
            propagateMinConstraints = false
        ) {
            grid()
            // Drawn after the grid, so the overlay stacks on top of it.
            savingAllOverlay()
        }
    }
}
