/*
 * Shows a design-time preview of the whole choose screen with every AvatarMode as a card, loading
 * off and the restore-purchases strip shown.
 */
package com.dravelin.featureYouniverse.ui.choose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

import com.dravelin.featureYouniverse.data.AvatarMode

@Preview(showBackground = false)
@Composable
private fun Preview() {
    val loading = remember { mutableStateOf(false) }
    // Remembered State objects match the State parameters the screen expects.
    val visibleFlows = remember {  mutableStateOf(AvatarMode.values().toList())  }

    YouniverseChooseFlow(visibleFlows = visibleFlows ,
        onSelect = { },
        onClose = { },
        showRestorePurchases = true,
        onRestorePurchases = { },
        loading = loading)
}
