/*
 * Draws the avatar-creation page from a State of AvatarCreateViewModel.UIState. Reading
 * uiState.value inside the composable makes the page recompose whenever the view model posts a new
 * state. An uploading state passes its title and subtitle to UploadingScreen. An error state shows
 * ErrorScreen and passes the caller's back and retry callbacks straight through. LandingFooter is
 * a separate full-width button for other screens.
 */
package com.dravelin.featureAvatar.ui.createJob

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dravelin.featureAvatar.R
import com.dravelin.featureAvatar.ui.createJob.AvatarCreateViewModel.UIState
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.ActionBarItem
import com.dravelin.libUiComponents.DarkActionBar
import com.dravelin.libUiComponents.LargeLozengeButton
import com.dravelin.libUiComponents.LargeLozengeButtonStyle

@Composable
fun AvatarCreatePageCompose(
    uiState: State<AvatarCreateViewModel.UIState>,
    onBack: () -> Unit,
    onRetry: () -> Unit
) {
    // Binding uiState.value to a val lets the is-branches smart-cast it and read title and
    // subtitle from the same snapshot.
    when (val state = uiState.value) {
        // None draws nothing, and so does the else branch, so any other UIState leaves the page
        // empty.
        UIState.None -> {
        }
        is UIState.UploadingScreen -> {
            UploadingScreen(
                header = state.title,
                message = state.subtitle,
            )
        }
        is UIState.Error -> {
            // Here title and subtitle are string resource ids, because ErrorScreen takes Int
            // parameters and resolves them with stringResource.
            ErrorScreen(
                onBack = onBack,
                onRetry = onRetry,
                titleRes = state.title,
                subtitleRes = state.subtitle
            )
        }
        else -> {
        }
    }
}


@Composable
fun ErrorScreen(
    onBack: () -> Unit,
    onRetry: () -> Unit,
    titleRes: Int,
    subtitleRes: Int
) {
    // SpaceBetween keeps the action bar at the top while the weighted inner column takes the rest
    // of the height.
    Column(
        modifier = Modifier
            .fillMaxSize(1f)
            .testTag("ErrorScreen")
            .background(AppColor.surfaceColor),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // The single back-arrow icon calls onBack, and the second argument is passed as null.
        DarkActionBar(
            items = listOf(
                ActionBarItem(
                    icon = R.drawable.ic_arrow_back, onIconClick = onBack
                )
            ),
            null
        )
        // weight(1f) gives this column all the height left after the action bar, and Center
        // arrangement places the title and button in the middle of that space.
        Column(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .padding(16.dp)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Center
        ) {
            // UI tests look up the tags ErrorScreen, ErrorScreenTitle and ErrorScreenBtn, so
            // renaming any of them breaks those lookups.
            Text(
                text = stringResource(titleRes),
                modifier = Modifier
                    .testTag("ErrorScreenTitle")
                    .wrapContentHeight(),
                style = AppTypography.headlineLarge,
                color = AppColor.textPrimaryColor,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(20.dp))
            // subtitleRes becomes the retry button's label rather than body text (the preview
            // passes try_again), and tapping the button calls onRetry.
            LargeLozengeButton(
                text = stringResource(subtitleRes),
                onClick = onRetry,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .testTag("ErrorScreenBtn"),
                style = LargeLozengeButtonStyle.Primary
            )
        }

    }
}

/**
 * Renders ErrorScreen with the generation-failed title, the try-again label and no-op callbacks.
 */
@Composable
private fun ErrorPreview() {
    ErrorScreen(
        onBack = {},
        onRetry = {},
        titleRes = R.string.avatar_generation_failed_title,
        subtitleRes = R.string.try_again
    )
}

/**
 * Full-width button with 24dp side insets, a 16dp bottom inset and a fixed 48dp height that runs
 * action on click.
 */
@Composable
fun LandingFooter(text: String, action: () -> Unit) {
    LargeLozengeButton(
        text = text,
        onClick = action,
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(start = 24.dp, end = 24.dp, bottom = 16.dp)
            .height(48.dp)
    )
}
