/*
 * Renders the create flow's screen from a state holder. The page composable reads the current
 * state and shows an uploading screen with a title and subtitle, an error screen with back and
 * retry actions, or nothing at all. The error screen stacks a dark action bar with a back item
 * above a column that fills the remaining height and centres a title and a retry button. Test tags
 * on these parts let UI tests find them. A full-width footer button and a preview of the error
 * screen fill out the file.
 */
@file:JvmName("YouniverseCreateComposeKt")

package com.dravelin.featureYouniverse.ui.create

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravelin.featureYouniverse.R
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.ActionBarItem
import com.dravelin.libUiComponents.DarkActionBar
import com.dravelin.libUiComponents.LargeLozengeButtonStyle
import com.dravelin.libUiComponents.LozengeButtons

@Composable
fun YouniverseCreatePageCompose(
    uiState: State<YouniverseCreateViewModel.UIState>,
    onBack: () -> Unit,
    onRetry: () -> Unit
) {
    // Reading uiState.value during composition subscribes this composable to the state, so each
    // new value triggers a recomposition that picks a branch again. None, and any state not
    // matched below, draws nothing.
    when (val state = uiState.value) {
        YouniverseCreateViewModel.UIState.None -> {
        }
        is YouniverseCreateViewModel.UIState.UploadingScreen -> {
            UploadingScreen(state.title, state.subtitle)
        }
        is YouniverseCreateViewModel.UIState.Error -> {
            // String resource ids are passed through unresolved; ErrorScreen turns them into text
            // with stringResource.
            ErrorScreen(onBack, onRetry, state.titleRes, state.subtitleRes)
        }
        else -> {
        }
    }
}

// subtitleRes is used as the label of the retry button.
@Composable
fun ErrorScreen(onBack: () -> Unit, onRetry: () -> Unit, titleRes: Int, subtitleRes: Int) {
    Column(
        Modifier.fillMaxSize().testTag("ErrorScreen")
            .background(AppColor.background),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        DarkActionBar(listOf(ActionBarItem(R.drawable.ic_back, onClick = onBack)), null)
        // weight(1F) makes this column take all the height left below the action bar. Vertical
        // centring then places the title and button in the middle of that remaining space, not the
        // whole screen.
        Column(
            Modifier.weight(1F).fillMaxWidth().padding(16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(titleRes),
                modifier = Modifier.testTag("ErrorScreenTitle").fillMaxWidth(),
                color = AppColor.titleText,
                style = AppTypography.title,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(20.dp))
            // The button overrides the column's start alignment and is centred horizontally. It is
            // placed 20dp below the title by the spacer above.
            LozengeButtons(
                stringResource(subtitleRes), onRetry,
                modifier = Modifier.align(Alignment.CenterHorizontally).testTag("ErrorScreenBtn"),
                style = LargeLozengeButtonStyle.Primary
            )
        }
    }
}

@Composable
fun LandingFooter(text: String, action: () -> Unit) {
    // The footer spans the width minus 24dp on each side, sits 16dp above the bottom and has a
    // fixed height of 48dp.
    LozengeButtons(
        text,
        action
        , modifier = Modifier.fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp, bottom = 16.dp)
            .height(48.dp)
    )
}

@Preview
@Composable
private fun ErrorPreview() {
    // The no-op lambdas mean the back and retry buttons do nothing in the preview.
    ErrorScreen({}, {}, R.string.something_went_wrong_title, R.string.something_went_wrong_subtitle)
}
