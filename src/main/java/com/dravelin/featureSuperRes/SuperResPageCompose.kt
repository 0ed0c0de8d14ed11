/*
 * Draws the super-resolution screen with one composable for each SuperResViewModel.Event state.
 * SuperResPageCompose reads the current event from a Compose State, picks the matching screen and
 * passes along the caller's callbacks. Every screen uses the same full-height column with the
 * text-primary color as background and an AcceptRejectActionBar on top, and only the result screen
 * enables accept. The error and rate-limit screens show the original image, when there is one,
 * together with a PLAlertDialog. The loading screen puts a Lottie animation over the original and
 * rotates messages below it, and the result screen shows a before/after reveal. When event.value
 * changes, the page recomposes and swaps to the new screen.
 */
package com.dravelin.featureSuperRes

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.tween
import androidx.compose.animation.with
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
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
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.AcceptRejectActionBar
import com.dravelin.libUiComponents.BeforeAfterReveal
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.PLAlertDialog
import com.dravelin.libUiComponents.data.ActionBar
import kotlinx.coroutines.delay

/**
 * Takes the dialog's title, body and button text from string resource ids on
 * errorState.errorMessage. The dialog's only button and the bar's reject both call onCancel.
 * Accept is disabled and has an empty handler.
 */
@Composable
fun ErrorCompose(errorState: SuperResViewModel.Event.Error, onCancel: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .fillMaxWidth()
            .background(AppColor.getTextPrimaryColor()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        AcceptRejectActionBar(
            actionBar = ActionBar(
                acceptRejectVisible = true,
                acceptEnabled = false,
                rejectEnabled = true,
                titleRes = R.string.editor_action_header_text_look,
                onReject = onCancel,
                onAccept = { }
            )

        )
        // before is nullable, so the image is laid out only when it is present. weight(1f) lets
        // the image take all the height left over by the bar.
        errorState.before?.let { before ->
            Image(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(16.dp),
                bitmap = before.asImageBitmap(),
                contentDescription = null,
                contentScale = ContentScale.Fit,
            )
        }

        // With autoDismiss set, the button closes the dialog and also runs onCancel, so leaving
        // the error and cancelling are one action.
        PLAlertDialog(
            title = stringResource(errorState.errorMessage.title),
            content = stringResource(errorState.errorMessage.body),
            buttons = listOf(
                PLAlertButton(
                    label = stringResource(errorState.errorMessage.buttonText),
                    style = PLAlertButtonStyle.CONFIRM,
                    autoDismiss = true,
                    onClick = onCancel,
                ),
            )
        )
    }
}

/**
 * Shows the strings in texts one at a time and moves to the next every 3.5 seconds, going back to
 * the first after the last. texts must not be empty, because the modulo below divides by its size.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun InfiniteText(texts: List<String>) {
    // index is a running count of ticks, not a list position. remember keeps it across
    // recompositions, so the rotation does not restart when the parent redraws.
    var index by remember { mutableStateOf(0) }
    // Each change of index runs the transition. The new text fades in while sliding up from its
    // own height below over 400 ms, and the old text fades out over 200 ms.
    AnimatedContent(
        targetState = index, transitionSpec = {
            (fadeIn() + slideInVertically(animationSpec = tween(400),
                initialOffsetY = { it })) with fadeOut(
                animationSpec = tween(200)
            )
        }
    ) { v ->
        Box(
            Modifier
                .fillMaxSize()
                .padding(bottom = 20.dp)
        ) {
            // The modulo turns the tick count into a list position. For example, with three
            // messages and index 4, the text shown is texts[1].
            Text(
                text = texts[v % texts.size],
                Modifier.align(Alignment.Center),
                color = AppColor.getSurfaceColor(),
                style = AppTypography.bodySmallEmphasis,
                textAlign = TextAlign.Center
            )
        }
    }
    // LaunchedEffect(Unit) starts once, when the composable enters composition, and its coroutine
    // is cancelled when it leaves, which is what ends the endless loop. The first change comes
    // after 3500 ms, and each later one after another 3500 ms.
    LaunchedEffect(Unit) {
        delay(3500)
        while (true) {
            index += 1
            delay(3500)
        }
    }
}

/**
 * Uses the same bar as the error screen, with accept disabled. The weighted box stacks the
 * original bitmap under an animation, and the rotating loading messages sit below the box.
 */
@Composable
fun LoadingCompose(btm: Bitmap, onCancel: () -> Unit) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .fillMaxWidth()
            .background(AppColor.getTextPrimaryColor()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        AcceptRejectActionBar(
            actionBar = ActionBar(
                acceptRejectVisible = true,
                acceptEnabled = false,
                rejectEnabled = true,
                titleRes = R.string.editor_action_header_text_look,
                onReject = onCancel,
                onAccept = { }
            )

        )

        // The "progress" test tag lets UI tests find the loading area.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
                .testTag("progress")
        ) {
            Image(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(16.dp),
                bitmap = btm.asImageBitmap(),
                contentDescription = null,
                contentScale = ContentScale.Fit,
            )
            // The composition loads asynchronously, so anim.value can be null at first, and the
            // animation only appears once loading finishes.
            val anim = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.dance_sparkles))
            // Setting iterations to Int.MAX_VALUE keeps the animation looping for the life of the
            // screen. matchParentSize sizes it to the box without changing how the box is
            // measured, and FillBounds stretches it over the whole area.
            LottieAnimation(
                composition = anim.value,
                iterations = Int.MAX_VALUE,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds
            )
        }
        // Reads the message array on each composition and turns it into the List that InfiniteText
        // needs.
        val texts = stringArrayResource(R.array.loading_messages).toList()

        InfiniteText(texts)
    }
}

/**
 * Shown for the None event, when no image is available yet, so the only content under the bar is a
 * centered spinner.
 */
@Composable
fun NoneCompose(onCancel: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .fillMaxWidth()
            .background(AppColor.getTextPrimaryColor()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        AcceptRejectActionBar(
            actionBar = ActionBar(
                acceptRejectVisible = true,
                acceptEnabled = false,
                rejectEnabled = true,
                titleRes = R.string.editor_action_header_text_look,
                onReject = onCancel,
                onAccept = { }
            )

        )

        Box(
            Modifier
                .weight(1f)
                .fillMaxSize()
        ) {
            CircularProgressIndicator(
                color = AppColor.getDisabledColor(),
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }
}

/**
 * This is the only screen that enables accept, which passes onAccept through to the bar. The
 * column fills the height but, unlike the other screens, does not set a full width.
 */
@Composable
fun ResultCompose(result: SuperResViewModel.Event.ShowResult, onCancel: () -> Unit, onAccept: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(AppColor.getTextPrimaryColor()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        AcceptRejectActionBar(
            actionBar = ActionBar(
                acceptRejectVisible = true,
                acceptEnabled = true,
                rejectEnabled = true,
                titleRes = R.string.editor_action_header_text_look,
                onReject = onCancel,
                onAccept = onAccept
            )
        )
        Box(
            modifier = Modifier
                .fillMaxHeight()
        ) {
            // The "imageResult" test tag lets UI tests find the comparison view.
            val topModifier = Modifier
                .fillMaxHeight()
                .padding(12.dp)
                .testTag("imageResult")
            // The before image comes straight from result.before, while the after image is read
            // from result.after.bitmap. Each label gives that image's pixel size, so a 512 by 384
            // original is labeled "512x384px".
            BeforeAfterReveal(
                before = result.before.asImageBitmap(),
                after = result.after.bitmap.asImageBitmap(),
                modifier = topModifier,
                beforeLabel = "${result.before.width}x${result.before.height}px",
                afterLabel = "${result.after.bitmap.width}x${result.after.bitmap.height}px"
            )
        }
    }
}

/**
 * Keeps three exit paths apart. The upsell button calls onProClicked, the dialog's cancel button
 * calls onCancelRateLimitDialog, and dismissing the dialog calls onCancel, as the bar's reject
 * does.
 */
@Composable
fun ShowRateLimitCompose(
    showRateLimit: SuperResViewModel.Event.ShowRateLimit,
    onCancelRateLimitDialog: () -> Unit,
    onCancel: () -> Unit,
    onProClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .fillMaxWidth()
            .testTag("showRateLimit")
            .background(AppColor.getTextPrimaryColor()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        AcceptRejectActionBar(
            actionBar = ActionBar(
                acceptRejectVisible = true,
                acceptEnabled = false,
                rejectEnabled = true,
                titleRes = R.string.editor_action_header_text_look,
                onReject = onCancel,
                onAccept = { }
            )

        )
        // As on the error screen, the original image is drawn only when before is not null.
        showRateLimit.before?.let { before ->
            Image(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(16.dp),
                bitmap = before.asImageBitmap(),
                contentDescription = null,
                contentScale = ContentScale.Fit,
            )
        }
        // Unlike the error dialog, this one uses fixed string resources and a pro icon instead of
        // text carried by the event.
        PLAlertDialog(
            title = stringResource(R.string.enhance_title),
            content = stringResource(id = R.string.enhance_body),
            buttons = listOf(
                PLAlertButton(
                    label = stringResource(id = R.string.features_upselling_video_generation_generate_clip_button_title),
                    style = PLAlertButtonStyle.CONFIRM,
                    autoDismiss = true,
                    onClick = onProClicked,
                ), PLAlertButton(
                    label = stringResource(id = R.string.cancel),
                    style = PLAlertButtonStyle.DISMISS,
                    autoDismiss = true,
                    onClick = onCancelRateLimitDialog,
                )
            ),
            icon = R.drawable.ic_pro_white,
            onDismiss = onCancel,
        )
    }
}

/**
 * Reading event.value here subscribes the page to the state, so any new event recomposes it and
 * picks another screen.
 */
@Composable
fun SuperResPageCompose(
    event: State<SuperResViewModel.Event?>,
    onCancel: () -> Unit,
    onCancelRateLimitDialog: () -> Unit,
    onAccept: () -> Unit,
    onProClicked: () -> Unit,
) {
    // A null event, or any Event subtype not listed here, falls to the empty else branch, and
    // nothing is drawn.
    when (val e = event.value) {
        is SuperResViewModel.Event.ShowResult -> {
            ResultCompose(e, onCancel = onCancel, onAccept = onAccept)
        }

        is SuperResViewModel.Event.Error -> {
            ErrorCompose(errorState = e, onCancel = onCancel)
        }

        is SuperResViewModel.Event.Loading -> {
            LoadingCompose(e.before, onCancel = onCancel)
        }

        // None is matched by equality rather than by type check, unlike the other branches.
        SuperResViewModel.Event.None -> {
            NoneCompose(onCancel = onCancel)
        }

        is SuperResViewModel.Event.ShowRateLimit -> {
            ShowRateLimitCompose(
                showRateLimit = e,
                onCancel = onCancel,
                onProClicked = onProClicked,
                onCancelRateLimitDialog = onCancelRateLimitDialog
            )
        }

        else -> {}
    }
}
