/*
 * Builds an intro screen in Jetpack Compose: a header with a close icon and a centred title, an
 * autoplaying video, a headline, and a raised footer holding the terms text and a full-width
 * action button. IntroPhotoTips owns the layout and passes each callback through unchanged, while
 * TermsAndConditions only styles and pads the shared terms composable. No state is held here, so
 * every tap is reported to the caller through the lambdas.
 */
package com.dravelin.featurePresetsAiCommon.intro

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravelin.featurePresetsAiCommon.R
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.LargeLozengeButton
import com.dravelin.libUiComponents.VideoPlayer
import com.dravelin.libUiComponents.terms.AiTAndCText
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.lighthouse.currentLighthouseTypography

@Composable
fun IntroPhotoTips(
    title: String,
    onBack: () -> Unit,
    onContinue: () -> Unit,
    onOpenTou: () -> Unit,
    onOpenTtiTou: () -> Unit,
    onOpenPrivacyPolicy: () -> Unit,
) {
    Column(
        modifier = Modifier
            .testTag("IntroPhotoTips")
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // weight(1f) makes this column take whatever height the footer Surface leaves, so the
        // footer keeps its measured size and stays at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
                .background(AppColor.getTextPrimaryColor())
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                // Padding is applied both before and after clickable, so the icon sits 10dp in
                // from the edge and its tappable area reaches 10dp beyond the icon on each side.
                Image(
                    painter = painterResource(id = R.drawable.x_button),
                    contentDescription = stringResource(id = R.string.close),
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(10.dp)
                        .clickable(onClick = onBack)
                        .padding(10.dp)
                )

                // The icon and title share one Box, so the title is centred across the full width
                // rather than in the space to the right of the icon.
                Text(
                    title,
                    modifier = Modifier.align(Alignment.Center),
                    color = currentLighthouseColors().contentPrimary,
                    textAlign = TextAlign.Center,
                    style = currentLighthouseTypography().ltxTitle2
                )
            }

            Spacer(Modifier.height(4.dp))

            val videoRes = R.raw.ai_banana_feature_intro
            // The URI is built from the raw resource's integer id under a fixed package name in
            // the android.resource scheme. It finds the video only when that name matches the
            // package of the installed app.
            val videoUri = Uri.parse("android.resource://com.dravelin.photoleap/$videoRes")

            // This inner weight(1f) gives the video all the height left after the header, spacers
            // and headline, so it shrinks on short screens instead of pushing the headline down.
            // clip comes after padding, so the rounded corners belong to the inset video.
            VideoPlayer(
                videoUri = videoUri,
                shouldPlay = true,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .weight(1f),
            )

            Spacer(Modifier.height(24.dp))

            Text(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 40.dp),
                text = stringResource(id = R.string.intro_title),
                style = AppTypography.titleLarge,
                color = currentLighthouseColors().contentPrimary,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(32.dp))

        }

        // The 4dp elevation draws a shadow that separates the footer from the content above it.
        Surface(
            color = AppColor.getTextPrimaryColor(),
            elevation = 4.dp,
        ) {
            Column {
                Spacer(Modifier.height(8.dp))

                TermsAndConditions(
                    onOpenTou = onOpenTou,
                    onOpenTtiTou = onOpenTtiTou,
                    onOpenPrivacyPolicy = onOpenPrivacyPolicy
                )
                Spacer(Modifier.height(16.dp))
                // padding comes before height, so the 48dp from IntChipSize is the button's own
                // height and the 16dp bottom padding sits outside it, for 64dp in total.
                LargeLozengeButton(
                    text = stringResource(R.string.btn_label_try_now),
                    onClick = onContinue,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(
                            start = 24.dp,
                            top = 0.dp,
                            end = 24.dp,
                            bottom = 16.dp,
                        )
                        .height(IntChipSize)
                )
            }
        }
    }
}

/**
 * Uses no-op callbacks and a literal title, so the preview shows the layout only.
 */
@Preview
@Composable
fun IntroPhotoTipsPreview() {
    IntroPhotoTips(
        title = "AI Banana",
        onBack = {},
        onOpenTou = {},
        onOpenTtiTou = {},
        onOpenPrivacyPolicy = {},
        onContinue = {}
    )
}

@Composable
fun TermsAndConditions(
    onOpenTou: () -> Unit,
    onOpenTtiTou: () -> Unit,
    onOpenPrivacyPolicy: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // copy builds a new style with the secondary colour and centred text and leaves the theme's
    // caption style as it is.
    val textStyle = currentLighthouseTypography().ltxCaption1
        .copy(color = currentLighthouseColors().contentSecondary, textAlign = TextAlign.Center)

    AiTAndCText(
        textStyle = textStyle,
        modifier = modifier.padding(horizontal = 50.dp),
        onOpenTou = onOpenTou,
        onOpenTtiTou = onOpenTtiTou,
        onOpenPrivacyPolicy = onOpenPrivacyPolicy,
    )
}


/**
 * Private to this file and used only for the action button's height.
 */
private val IntChipSize = 48.dp
