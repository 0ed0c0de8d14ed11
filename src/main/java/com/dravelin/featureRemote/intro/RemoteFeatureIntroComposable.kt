/*
 * Renders the intro screen for a remote feature from a UiModel. If the model is the Intro variant
 * it shows a centered column: app bar, a looping video over a still image, a description, a
 * disclaimer and a call-to-action button. Any other variant shows a loading spinner instead.
 * RemoteFeatureIntroComposable hands its own BoxScope to IntroScreen so the column can be aligned
 * inside the full-screen Box. The back and CTA callbacks pass straight through to the app bar and
 * the button, and the intro's text fields are resource IDs resolved with stringResource.
 */
package com.dravelin.featureRemote.intro

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dravelin.featureRemote.data.UiModel
import com.dravelin.libStyle.AppColor
import com.dravelin.libUiComponents.Button
import com.dravelin.libUiComponents.IntroAppBar
import com.dravelin.libUiComponents.Prominence
import com.dravelin.libUiComponents.Size
import com.dravelin.libUiComponents.Type
import com.dravelin.libUiComponents.VideoPlayer
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.lighthouse.currentLighthouseTypography

/**
 * A fixed 100dp box with the spinner centered in it; the "loadingSpinner" test tag lets UI tests
 * find it while the model is not yet an Intro.
 */
@Composable
fun Loading() =
    Box(
        modifier = Modifier
            .size(100.dp)
            .testTag("loadingSpinner"),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = AppColor.getDisabledColor())
    }

@Composable
fun RemoteFeatureIntroComposable(
    model: UiModel,
    onCtaClick: () -> Unit,
    onBack: () -> Unit
) =
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(currentLighthouseColors().backgroundPrimary),
        contentAlignment = Alignment.TopStart
    ) {
        // Only the Intro variant gets real content. Every other UiModel subtype falls through to
        // the spinner, so a newly added state will also show the spinner unless it is handled
        // here.
        if (model is UiModel.Intro) {
            // Passing this hands over the outer Box's BoxScope, which IntroScreen needs in order
            // to call align(Alignment.Center) on its column.
            IntroScreen(this, model, onCtaClick, onBack)
        } else {
            Loading()
        }
    }

/**
 * scope.run makes the BoxScope the receiver, which is why the BoxScope-only align modifier below
 * compiles.
 */
@Composable
fun IntroScreen(
    scope: BoxScope,
    intro: UiModel.Intro,
    onCtaClick: () -> Unit,
    onBack: () -> Unit
) = scope.run {
    // fillMaxHeight lets the weighted inner column take up the slack, which keeps the disclaimer
    // and button at the bottom. The 500dp width is only a preferred size and is clamped on
    // narrower screens.
    Column(
        modifier = Modifier
            .width(500.dp)
            .padding(16.dp)
            .align(Alignment.Center)
            .fillMaxHeight()
    ) {
        // weight(1f) gives this column all the height left over after the disclaimer, the spacers
        // and the button are measured.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            IntroAppBar(titleRes = intro.name, onBack = onBack)

            // weight(1f, false) lets the media box shrink when height runs short but never grow
            // past its aspect-ratio height, so the description follows it directly.
            Box(
                modifier = Modifier
                    .weight(1f, false)
                    .align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.TopStart
            ) {
                // Still image drawn underneath the video
                AsyncImage(
                    model = intro.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .aspectRatio(ratio = 0.74943566f)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(currentLighthouseColors().backgroundSecondary)
                )

                // Drawn after the image in the same Box, so the video sits on top of it. The
                // matching aspect ratio and clip keep the two layers the same size, so the image
                // only shows before frames appear. The URI is built from the app's package name
                // plus intro.video.
                VideoPlayer(
                    uri = Uri.parse("android.resource://${LocalContext.current.packageName}/${intro.video}"),
                    loopVideo = true,
                    modifier = Modifier
                        .aspectRatio(ratio = 0.74943566f)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp)),
                )
            }

            Spacer(Modifier.height(24.dp))

            // The description is centered, and its 16dp horizontal padding comes on top of the
            // outer column's padding.
            Text(
                text = stringResource(id = intro.description),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                color = currentLighthouseColors().contentPrimary,
                textAlign = TextAlign.Center,
                style = currentLighthouseTypography().ltxTitle2
            )
        }

        Spacer(Modifier.height(36.dp))

        // The disclaimer sits outside the weighted column, so it keeps its place above the button
        // however tall the media gets.
        Text(
            text = stringResource(id = intro.disclaimer),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = currentLighthouseTypography().ltxCaption1,
            color = currentLighthouseColors().contentSecondary
        )

        Spacer(Modifier.height(16.dp))

        // onCtaClick is passed through unchanged. The extra 8dp padding makes the button slightly
        // narrower than the disclaimer above it.
        Button(
            type = Type.Tint,
            size = Size.Large,
            prominence = Prominence.Primary,
            text = stringResource(id = intro.ctaText),
            onClick = onCtaClick,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth()
        )
    }
}
