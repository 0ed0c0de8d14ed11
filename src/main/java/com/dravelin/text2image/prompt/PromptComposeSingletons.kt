/*
 * Holds one shared composable for an animated-visibility scope that draws a loading overlay, a
 * translucent black band with a spinner at its center.
 */
package com.dravelin.text2image.prompt

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

object PromptComposeSingletons {
    /**
     * The band is 244 dp tall and full width, and its empty pointerInput block makes it a touch
     * target, so taps land on it instead of on content below.
     */
    val composableLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier.height(244.dp)
                .fillMaxWidth()
                .background(Color.Black.copy(alpha = 0.35f))
                .pointerInput(Unit) { }
        ) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
