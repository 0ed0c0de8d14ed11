/*
 * Holds what Loading needs to play a Lottie overlay and react to its end.
 */
package com.dravelin.libLoading

import androidx.compose.ui.graphics.Color
import com.airbnb.lottie.compose.LottieCompositionSpec

class LottieAttributes(
    val lottieCompositionSpec: LottieCompositionSpec,
    val iterations: Int,
    val backgroundColor: Color = Color.Transparent,
    val endAnimationListener: () -> Unit = {},
)
