/*
 * Places a SaveButton at the bottom center of the enclosing box and forwards its clicks to the
 * supplied callback; the passed scope provides the align modifier.
 */
package com.dravelin.export.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

private class VideoSaveButtonPage(private val onClick: () -> Unit) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        SaveButton(
                modifier = with(scope) { Modifier.align(Alignment.BottomCenter) },
                onClick = onClick
        )
    }
}
