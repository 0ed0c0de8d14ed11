package com.dravelin.featureEditor.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dravelin.libUiComponents.filters.PresetPanelContent
import com.dravelin.photoleap.featureToolbar.action.BottomDialog

/**
 * Composable for a bottom panel container that shrinks and disappears by default, and expands and
 * shows when [visible] is true. It is controlled by [bottomDialog]'s height, which defines on how
 * much space it will occupy out of the layout.
 */
@Composable
fun PresetsBottomPanel(bottomDialog: BottomDialog.PresetsBottomPanel, visible: Boolean) {
    Column {
        // Takes the share of the column the panel leaves over, so a height of 0.4 leaves 0.6 here.
        // Compose rejects a weight of zero, so height must stay strictly between 0 and 1.
        Spacer(Modifier.weight(1f - bottomDialog.height))

        // The animation state starts hidden, so to correctly trigger an animation the external
        // boolean has to go from false to true, meaning that the panel will be displayed only
        // after at least one transition from false to true of the external boolean 'visible'.
        val animationState = remember { mutableStateOf(false) }

        // Offsetting by fullHeight makes the slide start and end fully below the panel's own
        // bounds.
        AnimatedVisibility(
            modifier = Modifier.weight(bottomDialog.height),
            visible = animationState.value,
            enter = slideInVertically(
                animationSpec = tween(easing = LinearOutSlowInEasing)
            ) { fullHeight -> fullHeight },
            exit = slideOutVertically(
                animationSpec = tween(easing = FastOutLinearInEasing)
            ) { fullHeight -> fullHeight }
        ) {
            PresetPanelContent(
                bottomDialog.grid.collectAsState(),
                bottomDialog.onTabSelected,
                bottomDialog.onItemSelected,
                bottomDialog.onHeight
            )
        }

        // Runs after the first composition, while the panel is still hidden, so a panel that
        // starts visible still slides in. It reruns whenever visible changes.
        LaunchedEffect(visible) {
            animationState.value = visible
        }
    }
}
