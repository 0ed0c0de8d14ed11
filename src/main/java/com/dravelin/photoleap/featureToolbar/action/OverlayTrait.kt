/*
 * A contract for overlays, made of a flow of optional Lottie attributes and a channel of dialog
 * messages. The attributes default to a transparent colour and no padding, and either getter may
 * return null.
 */
package com.dravelin.photoleap.featureToolbar.action

import android.graphics.Rect
import androidx.compose.ui.graphics.Color
import com.airbnb.lottie.compose.LottieCompositionSpec
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

interface OverlayTrait {
    fun observeLottieAttributes(): Flow<LottieAttributes?>?
    fun dialogMessages(): Channel<DialogMessage>?

    data class LottieAttributes(
        val lottieCompositionSpec: LottieCompositionSpec,
        val lottieIterationCount: Int,
        val overlayColor: Color = Color.Transparent,
        val paddingValues: Rect? = null
    )
}
