/*
 * Renders the colorize screen from one observed UI state: a 60 dp top bar, then a body picked by
 * the state's subtype. A result shows a before/after reveal. Loading shows the source bitmap under
 * a looping Lottie overlay with rotating captions, or a spinner when there is no bitmap. Error and
 * rate-limit states show the source image above an alert dialog. User actions leave only through
 * the lambda parameters, and the only state held here is the Lottie composition and the caption
 * counter in InfiniteText.
 */
package com.dravelin.featureColorize

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.with
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.ActionBarMode
import com.dravelin.libUiComponents.TopBar
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.PLAlertDialog
import com.dravelin.libUiComponents.BeforeAfterReveal
import kotlinx.coroutines.delay

@Composable
public fun ColorizePageCompose(
    uiState: State<ColorizeViewModel.UIState>,
    onCancelRateLimitDialog: () -> Unit,
    onLeftTopBarClicked: () -> Unit,
    onRightTopBarClicked: () -> Unit,
    onProClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColor.getSurfaceColor()),
    ) {
        Box(
            modifier = Modifier
                .height(60.dp)
                .wrapContentSize(),
        ) {
            // The left/right actions depend on the origin: a tracked origin gets CloseSave,
            // anything else gets AcceptReject.
            val mode = if (uiState.value.origin.tracked) {
                ActionBarMode.CloseSave
            } else {
                ActionBarMode.AcceptReject
            }

            val showResult = uiState.value is ColorizeViewModel.UIState.ShowResult
            // TopBar takes positional arguments: mode, left callback, an empty lambda, right
            // callback, title, the result flag and false. Their meaning is fixed by TopBar's
            // parameter order, so any reordering here silently swaps behaviour.
            TopBar(
                mode,
                onLeftTopBarClicked,
                {},
                onRightTopBarClicked,
                stringResource(id = R.string.objects_removal_title),
                showResult,
                false,
            )
        }
        // Any subtype not matched below renders no body, leaving only the top bar.
        when (uiState.value) {
            is ColorizeViewModel.UIState.ShowResult -> {
                // The cast is repeated because uiState.value is read through a getter, which
                // Kotlin cannot smart-cast after the `is` check.
                ResultCompose(uiState.value as ColorizeViewModel.UIState.ShowResult)
            }

            is ColorizeViewModel.UIState.Error -> {
                ErrorCompose(
                    uiState.value as ColorizeViewModel.UIState.Error,
                    onLeftTopBarClicked,
                )
            }

            is ColorizeViewModel.UIState.Loading -> {
                // A Loading state with a null `before` bitmap falls back to the plain spinner
                // instead of the image-with-overlay view.
                val btm = (uiState.value as ColorizeViewModel.UIState.Loading).before
                if (btm != null) {
                    LoadingCompose(btm)
                } else NoneCompose()
            }

            is ColorizeViewModel.UIState.ShowRateLimit -> {
                // Both the "not now" button and dismissing the dialog end up in
                // onCancelRateLimitDialog.
                ShowRateLimitCompose(
                    uiState.value as ColorizeViewModel.UIState.ShowRateLimit,
                    onCancel = onCancelRateLimitDialog,
                    onProClicked = onProClicked,
                )
            }

            else -> {
            }
        }
    }
}

/**
 * Places the source image, when present, in the space left over via weight(1f), and SpaceBetween
 * pushes the dialog to the bottom; with a null bitmap only the dialog shows. Title, message and
 * button text are resource ids carried by the state. The single confirm button calls onCancel,
 * which the page wires to the same callback as the left top-bar action.
 */
@Composable
fun ErrorCompose(
    errorState: ColorizeViewModel.UIState.Error,
    onCancel: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(AppColor.getErrorColor()),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        val btm = errorState.before
        if (btm != null) {
            Image(
                bitmap = btm.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
                    .padding(16.dp),
                contentScale = ContentScale.Fit,
            )
        }
        PLAlertDialog(
            title = stringResource(errorState.errorMessage.title),
            content = stringResource(errorState.errorMessage.message),
            buttons = listOf(
                PLAlertButton(
                    stringResource(errorState.errorMessage.buttonText),
                    PLAlertButtonStyle.CONFIRM,
                    true,
                    onCancel,
                ),
            ),
        )
    }
}

/**
 * Shows one caption at a time and cycles through them, wrapping with index % size. For example,
 * with 3 texts a counter of 4 shows texts[1]. The list must be non-empty, since an Int modulo by
 * zero throws. On each change the incoming caption fades in and slides up from its own full height
 * over 400 ms, while the outgoing one fades out over 200 ms.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun InfiniteText(texts: List<String>) {
    var counter by remember { mutableStateOf(0) }
    AnimatedContent(
        targetState = counter,
        transitionSpec = {
            fadeIn() +
                slideInVertically(animationSpec = tween(400), initialOffsetY = { it }) with
                fadeOut(
                    animationSpec =
                        tween(
                            200,
                        ),
                )
        },
    ) { index ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 0.dp, bottom = 20.dp),
        ) {
            Text(
                text = texts[index % texts.size],
                modifier = Modifier.align(Alignment.Center),
                color = AppColor.getTextColor(),
                style = AppTypography.bodyLargeEmphasis,
                textAlign = TextAlign.Center,
            )
        }
    }
    // Moves on to the next text every 3.5 seconds, forever.
    LaunchedEffect(Unit) {
        // The initial delay keeps the first caption on screen for a full interval before the first
        // change. The effect is keyed on Unit, so it starts once when InfiniteText enters
        // composition and is cancelled when it leaves.
        delay(3500)
        while (true) {
            counter++
            delay(3500)
        }
    }
}

/**
 * Stacks the source bitmap and the Lottie animation in one weighted Box. The animation is declared
 * second, so it draws on top. matchParentSize makes the overlay take the Box's size without
 * affecting how the Box measures, and FillBounds stretches it over that whole area.
 */
@Composable
fun LoadingCompose(btm: Bitmap) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(AppColor.getErrorColor()),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .wrapContentSize()
                .testTag("progress"),
        ) {
            val randomAnim = R.raw.object_removal_loading

            // The composition loads asynchronously, so the bitmap can appear before the overlay
            // does.
            val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(randomAnim))
            Image(
                bitmap = btm.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                contentScale = ContentScale.Fit,
            )
            LottieAnimation(
                composition = composition,
                modifier = Modifier.matchParentSize(),
                iterations = LottieConstants.IterateForever,
                contentScale = ContentScale.FillBounds,
            )
        }
        // The captions are read from a string-array resource on recomposition and handed to
        // InfiniteText, so that array must contain at least one entry.
        val loadingTexts = stringArrayResource(R.array.object_removal_loading).toList()
        InfiniteText(loadingTexts)
    }
}

/**
 * A placeholder body for loading without a source bitmap: a brand-coloured spinner centred in a
 * Box that takes the column's full weighted height.
 */
@Composable
fun NoneCompose() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(AppColor.getErrorColor()),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .wrapContentSize(),
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = AppColor.getBrandColor(),
            )
        }
    }
}

/**
 * `before` is used as a Bitmap directly, while `after` is unwrapped through its `bitmap` property.
 * Each side's label is its own pixel size, e.g. a 1024 by 768 image is labelled "1024x768px", so
 * the labels differ when colorizing changes the size.
 */
@Composable
fun ResultCompose(result: ColorizeViewModel.UIState.ShowResult) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(AppColor.getErrorColor()),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            val before = result.before.asImageBitmap()
            val after = result.after.bitmap.asImageBitmap()
            BeforeAfterReveal(
                before = before,
                after = after,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(12.dp)
                    .testTag("imageResult"),
                beforeLabel = "${result.before.width}x${result.before.height}px",
                afterLabel = "${result.after.bitmap.width}x${result.after.bitmap.height}px",
            )
        }
    }
}

/**
 * Uses the same layout as the error body, but with fixed rate-limit resources instead of a message
 * carried by the state. It has two buttons: upgrade calls onProClicked, and "not now" calls
 * onCancel. onDismiss is also onCancel, so dismissing the dialog by any means acts like "not now".
 */
@Composable
fun ShowRateLimitCompose(
    rateLimit: ColorizeViewModel.UIState.ShowRateLimit,
    onCancel: () -> Unit,
    onProClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(AppColor.getErrorColor()),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        val btm = rateLimit.before
        if (btm != null) {
            Image(
                bitmap = btm.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
                    .padding(16.dp),
                contentScale = ContentScale.Fit,
            )
        }
        PLAlertDialog(
            title = stringResource(R.string.rate_limit_rm_bg_title),
            content = stringResource(R.string.rate_limit_rm_bg_description),
            buttons =
                listOf(
                    PLAlertButton(
                        stringResource(R.string.action_upgrade),
                        PLAlertButtonStyle.CONFIRM,
                        true,
                        onProClicked,
                    ),
                    PLAlertButton(
                        stringResource(R.string.common_not_now),
                        PLAlertButtonStyle.DISMISS,
                        true,
                        onCancel,
                    ),
                ),
            icon = R.drawable.rate_limit_icon,
            onDismiss = onCancel,
        )
    }
}
