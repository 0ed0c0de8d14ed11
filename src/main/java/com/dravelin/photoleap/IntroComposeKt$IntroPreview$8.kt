/*
 * Previews the intro screen in its video state: the state sits in a remembered MutableState, and
 * every callback is a no-op.
 */
package com.dravelin.photoleap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun IntroPreview() {
    val uiState = remember { mutableStateOf<IntroViewModel.IntroUiState>(IntroViewModel.IntroUiState.Video) }
    Intro(
        uiState = uiState,
        onNext = {},
        onClose = {},
        onTerms = {},
        onAiTerms = {},
        onPrivacyPolicy = {},
        onAccept = {}
    )
}
