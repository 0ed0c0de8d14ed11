/*
 * Draws the hint published as HintsUiModel, as a rounded bubble near the top of its container.
 * Nothing is drawn while showHint is false.
 */
package com.dravelin.featureAiTransform.hints

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravelin.libStyle.AppTypography
import com.dravelin.lighthouse.currentLighthouseColors

@Composable
fun Hints(uiState: State<HintsUiModel>, modifier: Modifier = Modifier) {
    // Reading uiState.value here subscribes the composable, so a change to showHint makes it
    // recompose and the bubble appears or vanishes.
    if (!uiState.value.showHint) return
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp, vertical = 10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The modifier order matters. The background is applied before the inner padding, so the
        // rounded shape wraps the text plus its 16/10 dp margins. wrapContentSize keeps the bubble
        // no wider than the text needs.
        Text(
            text = uiState.value.message,
            modifier = Modifier
                .background(
                    currentLighthouseColors().backgroundSecondary,
                    shape = RoundedCornerShape(16.dp)
                )
                .wrapContentSize()
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .align(Alignment.Center)
                .testTag("hint"),
            color = currentLighthouseColors().contentPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.bodyLarge,
        )
    }
}

@Preview
@Composable
fun HintsPreview() {
    // A fixed, always-visible state lets the preview render the bubble without a bus.
    Hints(
        mutableStateOf(
            HintsUiModel(
                showHint = true,
                message = "A stitch in time saves nine."
            )
        )
    )
}
