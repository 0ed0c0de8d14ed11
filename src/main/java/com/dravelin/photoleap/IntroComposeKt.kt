/*
 * Renders an intro flow driven by a single State of IntroUiState. While the value is Video, a
 * looping bundled video fades in under a terms panel with an accept button. When the value is an
 * IntroButtonPageUi, a crossfade shows a full-screen page with background art, dark edge
 * gradients, a close button, an optional title and a next button. The caller owns the state and
 * all navigation, and each user action is only forwarded through the lambdas passed to Intro.
 */
package com.dravelin.photoleap

import android.net.Uri
import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Size
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.LargeLozengeButton
import com.dravelin.libUiComponents.LinkText
import com.dravelin.libUiComponents.TextWithHyperlink
import com.dravelin.libUiComponents.VideoPlayer
import com.dravelin.lighthouse.currentLighthouseColors

/**
 * Draws the page art into the caller's Box. Symbol-only pages need a non-null symbolRes or the !!
 * throws. They draw the symbol and then the animated imageRes with the same modifier, so both are
 * centered and the GIF lands on top. Other pages draw imageRes as a static resource.
 */
@Composable
private fun Background(ui: IntroViewModel.IntroUiState.IntroButtonPageUi, modifier: Modifier) {
    if (ui.isSymbolOnly) {
        Image(
            painterResource(ui.symbolRes!!),
            null,
            modifier = modifier,
            contentScale = ContentScale.Fit
        )
        GifImage(ui.imageRes, modifier)
    } else {
        Image(
            painterResource(ui.imageRes),
            null,
            modifier = modifier,
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * The 6dp padding sits outside the clickable area and the 10dp padding sits inside it, so the
 * touch target reaches 10dp past the icon on each side. zIndex 1 keeps the button above the top
 * gradient, which uses 0.5.
 */
@Composable
private fun BoxScope.CloseButton(onClose: () -> Unit) {
    val buttonModifier =
        Modifier.padding(start = 6.dp, top = 6.dp)
            .align(Alignment.TopEnd)
            .clickable(onClick = onClose)
            .padding(10.dp)
            .testTag("close")
            .zIndex(1f)

    Box(modifier = buttonModifier) {
        Image(
            painterResource(id = R.drawable.ic_x),
            contentDescription = stringResource(id = com.dravelin.styleguide.R.string.close_a11y),
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/**
 * Loads an animated drawable resource through Coil and draws it with Fit scaling.
 */
@Composable
private fun GifImage(imageRes: Int, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val imageLoader = ImageLoader.Builder(context)
        .components {
            // Animated images are decoded by ImageDecoder from API 28 on, by the GIF decoder before that
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()
    val request = ImageRequest.Builder(context)
        .data(imageRes)
        .size(Size.ORIGINAL)
        .build()
    Image(
        painter = rememberAsyncImagePainter(request, imageLoader),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Fit
    )
}

/**
 * Both blocks are emitted straight into the caller's layout. The video block shows only while the
 * value equals Video and fades over 500ms each way. The Crossfade follows every value change over
 * 1000ms, so leaving Video overlaps the video fade-out with the page fade-in.
 */
@Composable
fun Intro(
    uiState: State<IntroViewModel.IntroUiState>,
    onNext: () -> Unit,
    onClose: () -> Unit,
    onTerms: () -> Unit,
    onAiTerms: () -> Unit,
    onPrivacyPolicy: () -> Unit,
    onAccept: () -> Unit,
) {
    AnimatedVisibility(
        visible = uiState.value == IntroViewModel.IntroUiState.Video,
        modifier = Modifier.testTag("introVideo"),
        enter = fadeIn(animationSpec = tween(500)),
        exit = fadeOut(animationSpec = tween(500))
    ) {
        // The raw resource id is appended to an android.resource URI under the package name, which
        // points the player at the bundled clip.
        val videoUri: Uri =
            Uri.parse("android.resource://com.dravelin.photoleap/" + R.raw.intro_video)

        VideoPlayer(
            videoUri = videoUri,
            isRepeat = true,
            modifier = Modifier.fillMaxSize(),
            false,
        )

        // A separate full-size Box lets the terms panel align to the bottom-start corner over the
        // video, inset 24dp at the sides and 48dp from the bottom.
        Box(modifier = Modifier.fillMaxSize()) {
            TandCs(
                modifier = Modifier
                    .padding(start = 24.dp, end = 24.dp, bottom = 48.dp)
                    .align(Alignment.BottomStart),
                onTermsClick = onTerms,
                onAiTermsClick = onAiTerms,
                onPrivacyClick = onPrivacyPolicy,
                onAcceptClick = onAccept
            )
        }
    }
    Crossfade(
        targetState = uiState.value,
        animationSpec = tween(1000)
    ) { state ->
        when (state) {
            is IntroViewModel.IntroUiState.IntroButtonPageUi -> {
                // The page is rendered from the crossfade's own state value, so an outgoing page
                // keeps its old content while the new one fades in. Video and any other state
                // leave this slot empty.
                IntroPageUi(state, onNext, onClose)
            }
            else -> {
                //Do Nothing
            }
        }
    }
}

@Composable
private fun IntroPageUi(
    ui: IntroViewModel.IntroUiState.IntroButtonPageUi,
    onNext: () -> Unit,
    onClose: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Background(ui, Modifier.align(Alignment.Center))

        // The top shade runs from opaque black to transparent on zIndex 0.5, so it covers the art
        // but stays under the close button.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(187.dp)
                .align(Alignment.TopCenter)
                .zIndex(0.5f)
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Black.copy(alpha = 1f), Color.Black.copy(alpha = 0f))
                    )
                )
        )

        // The bottom shade runs from transparent to opaque black in default z order. It is
        // declared before the Column, so the title and button draw over it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(187.dp)
                .align(Alignment.BottomCenter)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Black.copy(alpha = 0f), Color.Black.copy(alpha = 1f)
                        )
                    )
                )
        )

        CloseButton(onClose)
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Pages without a titleRes show only the button; a title gets 26dp of space below it.
            ui.titleRes?.let { title ->
                Text(
                    text = stringResource(id = title),
                    modifier = Modifier
                        .padding(start = 30.dp, bottom = 26.dp)
                        .align(Alignment.Start),
                    color = Color.White,
                    style = AppTypography.displayLarge
                )
            }
            val text = stringResource(id = ui.buttonTextRes)
            // The padding comes after the 56dp height, so it is taken from inside those 56dp
            // rather than added to them.
            LargeLozengeButton(
                text = text,
                onClick = onNext,
                startIconRes = ui.buttonIconRes,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .height(56.dp)
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp, bottom = 8.dp)
            )
        }
    }
}

@Composable
private fun TandCs(
    modifier: Modifier,
    onTermsClick: () -> Unit,
    onAiTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onAcceptClick: () -> Unit
) {
    // Each link pairs its visible text with a tag; the same three objects go into the sentence and
    // are matched again on click.
    val touLink = LinkText(stringResource(id = R.string.intro_terms_of_use_clickable), "ToU")
    val ttiLink = LinkText(stringResource(id = R.string.intro_has_agreed_to_clickable), "TTI")
    val privacyLink = LinkText(stringResource(id = R.string.intro_privacy_clickable), "Privacy")
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.intro_hrms_and_conditions),
            color = currentLighthouseColors().contentPrimary,
            style = AppTypography.displayMedium,
            textAlign = TextAlign.Start
        )
        // The agreement string takes the three link texts as format arguments in this order: terms
        // of use, the TTI text, then privacy.
        TextWithHyperlink(
            stringResource(
                R.string.intro_has_agreed_to,
                touLink.text,
                ttiLink.text,
                privacyLink.text
            ),
            listOf(touLink, ttiLink, privacyLink),
            style = AppTypography.labelLarge.copy(
                color = currentLighthouseColors().contentPrimary,
                textAlign = TextAlign.Start
            )
        ) {
            // The clicked link is compared by equality against the three links; a value that
            // matches none of them falls through the when and does nothing.
            when (it) {
                touLink -> {
                    onTermsClick()
                }
                ttiLink -> {
                    onAiTermsClick()
                }
                privacyLink -> {
                    onPrivacyClick()
                }
            }
        }
        LargeLozengeButton(
            text = stringResource(id = R.string.intro_i_agree),
            onClick = onAcceptClick,
            modifier = Modifier
                .height(48.dp)
                .testTag("introButton")
                .fillMaxWidth()
        )
    }
}
