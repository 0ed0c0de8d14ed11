/*
 * Renders a photo-tips intro screen with two parts: a scrolling area holding a back button, a
 * title and two example cards, and below it a raised footer with optional terms text and a
 * continue button. IntroPhotoTips reads the title, the tip texts and the example image lists from
 * the IntroContext it is given and passes them to TipExampleBox. TAndC picks between a four-link
 * sentence for the Dnd mode and the shared TermsAndConditions for other modes. No state is kept
 * here; every tap is passed up through the callback parameters.
 */
package com.dravelin.featureYouniverse.ui.intro

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravelin.featureYouniverse.R
import com.dravelin.featureYouniverse.YouniverseIndividualCollectorPhotosViewModel.IntroContext
import com.dravelin.featureYouniverse.data.AvatarMode
import com.dravelin.featureYouniverse.ui.create.LandingFooter
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.LinkText
import com.dravelin.libUiComponents.terms.TermsAndConditions

/**
 * Stateless screen. showTou controls two things together: whether TAndC is drawn, and which string
 * labels the continue button. onOpenParamountTou can only fire when mode is Dnd, because TAndC
 * uses it in that branch alone.
 */
@Composable
fun IntroPhotoTips(
    showTou: Boolean,
    mode: AvatarMode,
    context: IntroContext,
    onBack: () -> Unit,
    onContinue: () -> Unit,
    onOpenTou: () -> Unit,
    onOpenTtiTou: () -> Unit,
    onOpenPrivacyPolicy: () -> Unit,
    onOpenParamountTou: () -> Unit
) {
    Column(
        modifier = Modifier.testTag("IntroPhotoTips"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this scrolling column only the height left over once the footer Surface
        // is measured. That keeps the footer pinned at the bottom while the tips scroll. Without
        // the weight, the scroll container would have no height bound from the parent Column.
        Column(
            modifier = Modifier
                .weight(1f)
                .background(AppColor.background())
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The padding before clickable adds 10dp outside the touch area. The padding after it
            // adds 10dp inside the touch area, so the tap target is 10dp larger than the icon on
            // every side.
            Image(
                painter = painterResource(id = R.drawable.ic_back),
                contentDescription = stringResource(R.string.delete_photo_sheet_button_back),
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(10.dp)
                    .clickable(onClick = onBack)
                    .padding(10.dp)
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(id = context.titleRes),
                modifier = Modifier.padding(horizontal = 20.dp),
                color = AppColor.textPrimary(),
                style = AppTypography.title,
                textAlign = TextAlign.Left
            )
            Spacer(modifier = Modifier.height(20.dp))

            // Only the titles are fixed resources. The body texts and example images come from
            // context, so each IntroContext supplies its own approved and rejected examples.
            TipExampleBox(
                title = stringResource(id = R.string.intro_photo_tips_title_1),
                text = stringResource(id = context.firstTipTextRes),
                images = context.firstTipImages,
                iconRes = R.drawable.ic_approve,
                modifier = Modifier.padding(horizontal = 16.dp)
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The reject icon marks this second card's images as examples to avoid, in contrast to
            // the approve icon on the first card.
            TipExampleBox(
                title = stringResource(id = R.string.intro_photo_tips_title_2),
                text = stringResource(id = context.secondTipTextRes),
                images = context.secondTipImages,
                iconRes = R.drawable.ic_reject,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
        // The elevation casts a shadow that separates the footer from the content scrolling
        // underneath it.
        Surface(color = AppColor.background(), elevation = 4.dp) {
            Column(horizontalAlignment = Alignment.Start) {
                if (showTou) {
                    Spacer(modifier = Modifier.height(8.dp))
                    TAndC(
                        mode = mode,
                        onOpenTou = onOpenTou,
                        onOpenTtiTou = onOpenTtiTou,
                        onOpenPrivacyPolicy = onOpenPrivacyPolicy,
                        onOpenParamountTou = onOpenParamountTou
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // The label is intro_photo_tips_continue when the terms are shown and
                // preview_continue otherwise.
                LandingFooter(
                    stringResource(id = if (showTou) R.string.intro_photo_tips_continue else R.string.preview_continue),
                    onContinue
                )
            }
        }
    }
}

/**
 * Both branches add 50dp of horizontal padding on top of the caller's modifier. onOpenParamountTou
 * defaults to a no-op so callers outside Dnd mode can leave it out. The TermsAndConditions branch
 * never receives it.
 */
@Composable
fun TAndC(
    mode: AvatarMode,
    onOpenTou: () -> Unit,
    onOpenTtiTou: () -> Unit,
    onOpenPrivacyPolicy: () -> Unit,
    onOpenParamountTou: () -> Unit = {},
    modifier: Modifier = Modifier) {
    if (mode == AvatarMode.Dnd) {
        // Each LinkText entry's first argument matches a phrase in the template below. The same
        // instances are compared in onTextClick, so they must be the objects passed in texts.
        val tou = LinkText("ToU", "ToU")
        val ttiTou = LinkText("AI ToU", "TTI")
        val privacy = LinkText("Privacy Policy", "Privacy")
        val paramountTou = LinkText("Paramount ToU", "ParamountToU")
        LinkText(
            template = "By continuing, you confirm that you have the rights to use the photos, and agree to our ToU, AI ToU, Privacy Policy and Paramount ToU.",
            texts = listOf(tou, ttiTou, privacy, paramountTou),
            style = AppTypography.caption.copy(color = AppColor.textSecondary(), textAlign = TextAlign.Center),
            modifier = modifier.padding(horizontal = 50.dp),
            onTextClick = {
                when (it) {
                    // The when has no else branch, so a clicked value equal to none of the four
                    // entries does nothing.
                    tou -> onOpenTou()
                    ttiTou -> onOpenTtiTou()
                    privacy -> onOpenPrivacyPolicy()
                    paramountTou -> onOpenParamountTou()
                }
            },
        )
    } else {
        // Non-Dnd modes use the shared terms component, which takes only three link callbacks.
        TermsAndConditions(
            textStyle = AppTypography.caption.copy(color = AppColor.textSecondary(), textAlign = TextAlign.Center),
            modifier = modifier.padding(horizontal = 50.dp),
            onOpenTou = onOpenTou,
            onOpenTtiTou = onOpenTtiTou,
            onOpenPrivacyPolicy = onOpenPrivacyPolicy
        )
    }
}

/**
 * Draws one rounded, bordered card with a title, a body text and a row of example images, each
 * with iconRes overlapping its bottom edge. An empty images list still draws the row's padding but
 * no images.
 */
@Composable
fun TipExampleBox(
    title: String,
    text: String,
    images: List<Int>,
    iconRes: Int,
    modifier: Modifier = Modifier
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = AppColor.cardBackground(),
                shape = RoundedCornerShape(16.dp)
            )
            .border(
                width = 1.dp,
                color = AppColor.cardBorder(),
                shape = RoundedCornerShape(16.dp)
            )
    ) {
        Text(
            text = title,
            color = AppColor.textPrimary(),
            style = AppTypography.title,
            textAlign = TextAlign.Left,
            modifier = Modifier.padding(start = 12.dp, end = 12.dp, top = 16.dp, bottom = 0.dp)
        )
        Text(
            text = text,
            color = AppColor.textSecondary(),
            style = AppTypography.body,
            textAlign = TextAlign.Left,
            modifier = Modifier.padding(start = 12.dp, end = 12.dp, top = 4.dp, bottom = 0.dp)
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .padding(start = 12.dp, end = 12.dp, top = 16.dp, bottom = 20.dp)
                .align(Alignment.CenterHorizontally)
        ) {
            // One painter is created and reused for the badge on every example image.
            val icon = painterResource(id = iconRes)
            // Half of the icon size, so the icon overlaps the bottom edge of each example image.
            val padBottom = with(LocalDensity.current) {
                // intrinsicSize is in pixels, and toDp converts it using the current density. For
                // example, a 48px wide icon at density 2 gives 24px, which becomes 12dp.
                icon.intrinsicSize.width.div(2).toDp()
            }
            images.forEachIndexed { index, resId ->
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    // The image sits in the top of the outer Box, with padBottom of empty space
                    // below it. The icon is aligned to the Box's bottom centre. For a 24dp square
                    // icon with 12dp padding, the icon spans 12dp above and 12dp below the image's
                    // bottom edge.
                    Box(modifier = Modifier.padding(bottom = padBottom)) {
                        Image(
                            painter = painterResource(id = resId),
                            contentDescription = "example${index}"
                        )
                    }
                    Image(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.BottomCenter)
                    )
                }
                // Spacers go only between images, so three images get two 18dp gaps and no
                // trailing gap.
                if (index < images.lastIndex) {
                    Spacer(modifier = Modifier.width(18.dp))
                }
            }
        }
    }
}

@Preview
@Composable
fun IntroPhotoTipsPreview() {
    // Individual mode with showTou true previews the TermsAndConditions branch and the intro
    // continue label.
    IntroPhotoTips(
        showTou = true,
        mode = AvatarMode.Individual,
        context = IntroContext.Me,
        onBack = {},
        onContinue = {},
        onOpenTou = {},
        onOpenTtiTou = {},
        onOpenPrivacyPolicy = {},
        onOpenParamountTou = {})
}
