/*
 * Draws a promotional banner card: a 160dp media pane on the left and a text column with a
 * call-to-action button on the right, with vertical spacers above and below. The text, image and
 * button label come from resource ids on BannerCardUiModel. Tapping either the card or the button
 * calls the same onCta lambda. Only the Dnd variant of the model also plays a muted, looping video
 * over the image, read from an android.resource URI built from the app's package name and the
 * model's labelRes.
 */
package com.dravelin.featureAvatar.ui.bundle.components

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.LargeLozengeButton
import com.dravelin.libUiComponents.LargeLozengeButtonStyle
import com.dravelin.libUiComponents.VideoPlayer

/**
 * Holds no remembered state, so every recomposition rebuilds the URI and resolves resources again
 * from the current model. Clicks are left to the caller through onCta.
 */
@Composable
internal fun AvatarBundleBannerCard(
    model: BannerCardUiModel,
    modifier: Modifier = Modifier,
    onCta: () -> Unit,
) {
    // Raw resource URI of the banner's video, in this app's package.
    val uri: Uri = Uri.parse("android.resource://${LocalContext.current.packageName}/${model.labelRes}")
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(18.dp))

        // Clip comes before background and clickable, so both the fill and the press ripple follow
        // the 16dp rounded corners. The border uses the same shape so its edge matches the clip.
        // The testTag lets UI tests find the whole card.
        Row(
            Modifier
                .fillMaxWidth()
                .height(160.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(AppColor.borderColor)
                .border(1.dp, AppColor.selectedOverlayColor, RoundedCornerShape(16.dp))
                .clickable(onClick = onCta)
                .testTag("banner"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // A fixed 160dp width inside a 160dp-tall row gives a square media pane. The image is
            // drawn first, so the video, when present, stacks on top of it.
            Box(
                modifier = Modifier.width(160.dp),
                contentAlignment = Alignment.TopStart,
            ) {

                Image(
                    painter = painterResource(model.iconRes),
                    modifier = Modifier.fillMaxSize(),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                )
                // The URI above is built for every variant, but only Dnd passes it to the player.
                if (model is BannerCardUiModel.Dnd) {

                    VideoPlayer(
                        uri = uri,
                        modifier = Modifier
                            .width(160.dp)
                            .clip(RoundedCornerShape(16.dp)),
                        isMuted = true,
                        loop = true
                    )
                }
            }
            // weight(1f) gives the text column all the row width left after the 160dp pane.
            Column(
                Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .padding(start = 12.dp, top = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier.align(Alignment.Start),
                    text = stringResource(model.titleRes),
                    color = AppColor.onBrandColor,
                    textAlign = TextAlign.Start,
                    style = AppTypography.headlineSmall
                )

                Box(modifier = Modifier.height(5.dp))

                Text(
                    modifier = Modifier.align(Alignment.Start),
                    text = stringResource(model.descriptionRes),
                    color = AppColor.surfaceColor,
                    textAlign = TextAlign.Start,
                    style = AppTypography.labelLarge
                )

                // This weighted empty box takes up the leftover height, which pushes the button
                // down toward the bottom edge of the card below the title and description.
                Box(modifier = Modifier.weight(1f))

                // The label comes from subtitleRes, and the click goes to the same onCta as the
                // card itself.
                LargeLozengeButton(
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(end = 8.dp, bottom = 16.dp)
                        .height(36.dp),
                    text = stringResource(model.subtitleRes),
                    onClick = onCta,
                    style = LargeLozengeButtonStyle.PrimaryWhite,
                )

            }
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}
