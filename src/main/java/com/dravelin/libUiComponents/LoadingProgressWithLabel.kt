/*
 * Draws a circular loading indicator with a centred percentage label, or only an "Error" label for
 * the error value. Every child sits in one Box sized by the caller's modifier.
 */
package com.dravelin.libUiComponents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import kotlin.math.max

/**
 * Shows the loading percentage presentation.
 * When [percent] is `-1` will show an error otherwise should 0..100
 */
@Composable
fun LoadingProgressWithLabel(
    percent: Int,
    modifier: Modifier,
    labelColor: Color = AppColor.getSurfaceColor()
) {
    Box(modifier = modifier) {
        // Only exactly -1 shows the error; other negatives or values above 100 fall through to the
        // ring branch unchanged.
        if (percent == -1) {
            Text(
                text = "Error",
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center,
                color = labelColor,
                style = AppTypography.titleSmall
            )
        } else {
            // Drawn first so the progress ring below paints over it; it is a full-progress track
            // in the surface colour.
            CircularProgressIndicator(
                progress = 100f,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxSize(),
                color = AppColor.getSurfaceColor()
            )

            // Percent is raised to at least 1 so an arc stays visible: 0 gives 0.01, 45 gives
            // 0.45.
            CircularProgressIndicator(
                progress = max(1, percent) / 100f,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxSize()
            )

            // Shows the raw percent, not the clamped value, so 0 reads "0%".
            Text(
                text = "${percent}%",
                modifier = Modifier
                    .align(Alignment.Center)
                    .testTag("loadingPercent"),
                textAlign = TextAlign.Center,
                color = labelColor,
                style = AppTypography.titleSmall
            )
        }
    }
}
