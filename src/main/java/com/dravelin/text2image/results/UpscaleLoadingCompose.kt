/*
 * Draws the upscaling wait state over a parent Box. An opaque full-screen overlay holds a spinner
 * and wait text and fades in and out. A close button at the bottom center slides in from below.
 * Both animate on the same visible flag, so they appear and disappear together. The button is
 * declared second, so it is drawn above the overlay, and tapping it calls onCancelUpscaleClick.
 */
package com.dravelin.text2image.results

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.lighthouse.currentLighthouseTypography
import com.dravelin.text2image.R

/**
 * Held as a top-level value typed as an AnimatedVisibilityScope extension lambda, so it can be
 * passed directly as AnimatedVisibility content.
 */
val upscaleLoadingLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    // its a full screen overlay.
    // a Box taking all the screen.
    // inside it a Column with a CircularProgressIndicator, and a text under it.

    // trying to block sourrounding touches:
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("4k-loading")
            .background(color = currentLighthouseColors().backgroundPrimary)
            .pointerInput(Unit) { } // ensure touches are blocked by this Box and do not
        // travel upwards.
    ) {
        // clip comes before background so the secondary colour gets rounded corners, and padding
        // comes after it so the 16dp inset falls inside the coloured card.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(color = currentLighthouseColors().backgroundSecondary)
                .padding(16.dp)
                .align(Alignment.Center)
        ) {
            // Centred horizontally within the Column at a fixed 28dp square.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.CenterHorizontally).size(28.dp, 28.dp),
                color = currentLighthouseColors().primaryActionBackground
            )
            // The 16dp top padding separates the wait text from the spinner above it.
            Text(
                text = stringResource(id = R.string.upscale_result_upscaling_wait),
                modifier = Modifier.padding(top = 16.dp),
                color = currentLighthouseColors().contentPrimary,
                textAlign = TextAlign.Center,
                style = currentLighthouseTypography().ltxBody1,
            )
        }
    }
}

/**
 * Needs a BoxScope receiver because the close button uses that scope's align to sit at
 * BottomCenter.
 */
@Composable
fun BoxScope.UpscaleLoading(visible: Boolean, onCancelUpscaleClick: () -> Unit) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut(),
        content = upscaleLoadingLambda,
    )
    // slideInVertically { it } receives the button's full height and uses it as the start offset,
    // so the button begins entirely below its slot and slides up; the exit mirrors this motion.
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.align(Alignment.BottomCenter),
        enter = slideInVertically { it },
        exit = slideOutVertically { it },
    ) {
        // Modifier order sets the sizes: the outer 44dp padding lifts the button off the bottom,
        // size makes a 40dp circle that is fully clickable, and the inner 14dp padding leaves 40 -
        // 2*14 = 12dp for the icon. The SrcIn tint recolours only the icon's drawn pixels.
        Image(
            painter = painterResource(id = R.drawable.ic_square_close),
            contentDescription = stringResource(id = R.string.accessibility_close_upscale_dialog),
            modifier = Modifier
                .padding(bottom = 44.dp)
                .size(40.dp)
                .background(currentLighthouseColors().backgroundTertiary, CircleShape)
                .clickable(onClick = remember(onCancelUpscaleClick) { { onCancelUpscaleClick() } })
                .padding(14.dp),
            colorFilter = ColorFilter.tint(
                currentLighthouseColors().contentPrimary,
                blendMode = BlendMode.SrcIn,
            ),
        )
    }
}

/**
 * Wraps the overlay in a Box to supply the BoxScope receiver that UpscaleLoading requires.
 */
@Composable
private fun LoadingPreview() {
    Box {
        UpscaleLoading(visible = true, onCancelUpscaleClick = {})
    }
}
