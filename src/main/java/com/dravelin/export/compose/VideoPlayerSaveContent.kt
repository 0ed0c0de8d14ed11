/*
 * Places a SaveButton at the bottom-end of the enclosing Box through the BoxScope receiver's align
 * and runs onClick when it is tapped.
 */
package com.dravelin.export.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

private class VideoPlayerSaveContent(private val onClick: () -> Unit) {

    @Composable
    operator fun BoxScope.invoke() {
        SaveButton(
            modifier = Modifier
                .align(Alignment.BottomEnd), onClick = onClick
        )
    }
}
