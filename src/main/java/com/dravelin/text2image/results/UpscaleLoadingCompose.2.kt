package com.dravelin.text2image.results

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.text2image.R

/**
 * Both AnimatedVisibility blocks use the same visible flag, so the overlay and the close button
 * show and hide together.
 */
@Composable
fun BoxScope.UpscaleLoading(visible: Boolean, onCancelUpscaleClick: () -> Unit) {
    AnimatedVisibility(
        visible = visible,
        enter = EnterExitTransitionKt.f(null, 3),
        exit = EnterExitTransitionKt.g(null, 3),
    ) {
        Box(modifier = Modifier.fillMaxSize())
    }
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.align(Alignment.BottomCenter),
        enter = EnterExitTransitionKt.r({ it }),
        exit = EnterExitTransitionKt.v({ it }),
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_square_close),
            contentDescription = stringResource(id = R.string.accessibility_close_upscale_dialog),
            modifier = Modifier
                .padding(bottom = 44.dp)
                .size(40.dp)
                .background(currentLighthouseColors().iconButtonBackground, CircleShape)
                .clickable(onClick = remember(onCancelUpscaleClick) { { onCancelUpscaleClick() } })
                .padding(14.dp),
            colorFilter = ColorFilter.tint(
                currentLighthouseColors().iconButtonContent,
                blendMode = BlendMode.SrcIn,
            ),
        )
    }
}

@Composable
private fun LoadingPreview() {
    // UpscaleLoading needs a BoxScope receiver, so it is wrapped in a Box.
    Box {
        UpscaleLoading(visible = true, onCancelUpscaleClick = {})
    }
}
