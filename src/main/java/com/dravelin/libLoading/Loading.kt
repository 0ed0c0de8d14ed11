/*
 * Draws two independent overlays from state: while isLoading is true, a dimmed full-screen box
 * with a centred white spinner, and whenever lottieState holds attributes, a full-screen Lottie
 * animation whose end triggers that attributes' listener. Both read State values, so the
 * composable recomposes as the flows behind them change.
 */
package com.dravelin.libLoading

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun Loading(isLoading: State<Boolean>, lottieState: State<LottieAttributes?>) {
    if (isLoading.value) {
        Box(
            modifier = Modifier
                .background(Color.Black.copy(alpha = 0.4f))
                .fillMaxSize()
                .clickable {}
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(64.dp),
                color = Color.White
            )
        }
    }

    lottieState.value?.let { attributes ->
        val composition =
            rememberLottieComposition(spec = attributes.lottieCompositionSpec)
        val progress = animateLottieCompositionAsState(
            composition = composition.value,
            iterations = attributes.iterations
        )
        // The listener is read from lottieState at the moment the end is reached, not from the
        // attributes captured for this composition.
        val isAtEnd = progress.isAtEnd
        LaunchedEffect(isAtEnd) {
            // Runs once each time progress reaches the end, not on every recomposition.
            if (isAtEnd) lottieState.value?.endAnimationListener?.invoke()
        }

        LottieAnimation(
            composition = composition.value,
            modifier = if (progress.isAtEnd) {
                // Once playback ends the background colour is dropped, so only the final frame is
                // drawn.
                Modifier.fillMaxSize()
            } else {
                Modifier
                    .fillMaxSize()
                    .background(color = attributes.backgroundColor)
            },
            iterations = attributes.iterations,
            applyOpacityToLayers = true
        )
    }
}
