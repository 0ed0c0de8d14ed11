/*
 * Holds one composable lambda for AnimatedVisibility content. It draws a full-screen black scrim
 * at 35% alpha with a circular progress indicator centred on it, as a loading overlay.
 */
package com.dravelin.featureImagePicker.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal object ImagePickerModalComposeSingletons {
    /**
     * Because it is stored in an object, every access returns the same lambda instance.
     */
    val lambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = .35f))
        ) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
