/*
 * Runs onClick only when at least delayMillis have passed since the last accepted click. The time
 * of that click is kept in state remembered for each composition.
 */
package com.dravelin.libUiComponents.util

import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Clickable that ignores clicks arriving less than [delayMillis] after the last accepted one.
 */
fun Modifier.debounceClickable(
    delayMillis: Long,
    onClick: () -> Unit
): Modifier = composed {
    val lastClickedState = remember { mutableStateOf(0L) }
    clickable {
        val now = System.currentTimeMillis()
        // The stored time starts at 0, so the first click passes unless delayMillis is larger than
        // the current epoch time.
        if (now - lastClickedState.value >= delayMillis) {
            lastClickedState.value = now
            onClick.invoke()
        }
    }
}
