package com.dravelin.photoleap.featureToolbar.slider

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState

/** Tells [onPressed] true when a press on this source starts, and false when it ends or is cancelled. */
@Composable
fun InteractionSource.listenOnPressed(onPressed: (Boolean) -> Unit) {
    val callback = rememberUpdatedState(onPressed)
    LaunchedEffect(this) {
        interactions.collect {
            when (it) {
                is PressInteraction.Press -> callback.value(true)
                is PressInteraction.Release, is PressInteraction.Cancel -> callback.value(false)
            }
        }
    }
}
