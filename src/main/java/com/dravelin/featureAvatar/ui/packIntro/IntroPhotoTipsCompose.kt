/*
 * Renders the intro screen shown before photos are collected. A scrollable area holds a back
 * control, a title and two tip cards (a good example and a bad one), with text and images taken
 * from the given IntroContext. Below it sits a fixed, elevated footer that can show terms text and
 * always shows a full-width continue button. All callbacks are passed straight through, and the
 * only state kept is the scroll position. TAndC shows a four-link hyperlink sentence for
 * AvatarMode.Dnd and delegates to AiTAndCText for every other mode.
 */
package com.dravelin.featureAvatar.ui.packIntro

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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

import com.dravelin.featureAvatar.AvatarIndividualCollectorPhotosViewModel
import com.dravelin.featureAvatar.R
import com.dravelin.featureAvatar.data.AvatarMode
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.LinkText
import com.dravelin.libUiComponents.LargeLozengeButton
import com.dravelin.libUiComponents.TextWithHyperlink
import com.dravelin.libUiComponents.terms.AiTAndCText

@Composable
internal fun IntroPhotoTips(
    showTerms: Boolean,
    mode: AvatarMode,
    context: AvatarIndividualCollectorPhotosViewModel.IntroContext,
    onBack: () -> Unit,
    onContinue: () -> Unit,
    onOpenTou: () -> Unit,
    onOpenTtiTou: () -> Unit,
    onOpenPrivacyPolicy: () -> Unit,
    onOpenParamountTou: () -> Unit,
) {
    // The tag lets UI tests find the whole screen by the string "IntroPhotoTips".
    Column(
        modifier = Modifier.testTag("IntroPhotoTips"),
    ) {
        // weight(1f) gives this column all the height left after the footer is measured, so the
        // footer stays pinned at the bottom and only the tips scroll.
        Column(
            modifier = Modifier
                .weight(1f)
                .background(AppColor.getTextPrimaryColor())
                .verticalScroll(rememberScrollState()),
        ) {
            val contentHorizontalPadding = 20.dp
            // The padding before clickable lies outside the touch area and the padding after it
            // enlarges that area, so the icon sits 10dp in from the edge with a 10dp tappable
            // margin around it.
            Image(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = stringResource(R.string.general_back),
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(10.dp)
                    .clickable(onClick = onBack)
                    .padding(10.dp),
            )
            Spacer(modifier = Modifier.size(20.dp))
            Text(
                modifier = Modifier.padding(horizontal = contentHorizontalPadding),
                text = stringResource(context.titleRes),
                color = AppColor.getOnBrandColor(),
                textAlign = TextAlign.Left,
                style = AppTypography.displaySmall,
            )
            Spacer(modifier = Modifier.size(20.dp))
            // Both tip cards share this 16dp side inset, which is slightly narrower than the
            // title's 20dp.
            val tipModifier = Modifier.padding(horizontal = 16.dp)
            TipExampleBox(
                modifier = tipModifier,
                title = stringResource(R.string.individual_intro_good_example_title),
                description = stringResource(context.firstTipRes),
                images = context.firstTipImages,
                iconRes = R.drawable.ic_check,
            )
            Spacer(Modifier.size(12.dp))
            TipExampleBox(
                modifier = tipModifier,
                title = stringResource(R.string.individual_intro_bad_example_title),
                description = stringResource(context.secondTipRes),
                images = context.secondTipImages,
                iconRes = R.drawable.ic_x,
            )
        }
        // The 4dp elevation casts a shadow that separates the pinned footer from content scrolled
        // beneath it.
        Surface(color = AppColor.getTextPrimaryColor(), elevation = 4.dp) {
            Column {
                // When terms are hidden only the single 8dp spacer below precedes the button; when
                // they are shown, the terms get an extra 8dp spacer above them.
                if (showTerms) {
                    Spacer(modifier = Modifier.size(8.dp))
                    TAndC(
                        mode = mode,
                        onOpenTou = onOpenTou,
                        onOpenTtiTou = onOpenTtiTou,
                        onOpenPrivacyPolicy = onOpenPrivacyPolicy,
                        onOpenParamountTou = onOpenParamountTou,
                    )
                }
                Spacer(modifier = Modifier.size(8.dp))
                // The button label tracks showTerms, so it reads as agreement only when the terms
                // text is visible.
                LandingFooter(
                    text = stringResource(
                        if (showTerms) R.string.general_agree_and_continue
                        else R.string.general_continue,
                    ),
                    action = onContinue,
                )
            }
        }
    }
}

/**
 * fillMaxWidth comes first and fixes the width, so the later size(48.dp) only sets the 48dp
 * height, and the width stays full minus the 24dp side insets.
 */
@Composable
fun LandingFooter(text: String, action: () -> Unit) =
    LargeLozengeButton(
        text,
        action,
        Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp, bottom = 16.dp)
            .size(48.dp)
    )

@Composable
fun TAndC(
    mode: AvatarMode,
    onOpenTou: () -> Unit,
    onOpenTtiTou: () -> Unit,
    onOpenPrivacyPolicy: () -> Unit,
    onOpenParamountTou: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Only this mode builds its own link sentence; it adds a fourth link that the shared
    // AiTAndCText branch does not take.
    if (mode == AvatarMode.Dnd) {
        // Each LinkText pairs a phrase that appears verbatim in the sentence below with a second
        // string, and the click handler matches against these same four values.
        val tOU = LinkText("ToU", "ToU")
        val tti = LinkText("AI ToU", "TTI")
        val privacy = LinkText("Privacy Policy", "Privacy")
        val paramountTou = LinkText("Paramount ToU", "ParamountToU")
        // The same centred small-label style is built in both branches.
        val style = AppTypography.labelSmall.copy(
            color = AppColor.getSurfaceColor(),
            textAlign = TextAlign.Center
        )
        TextWithHyperlink(
            "By continuing, you confirm that you have the rights to use the photos, and agree to our ToU, AI ToU, Privacy Policy and Paramount ToU.",
            listOf(tOU, tti, privacy, paramountTou),
            style,
            modifier.padding(horizontal = 50.dp)
        ) {
            // The when has no else, so a clicked value that matches none of the four links does
            // nothing.
            when (it) {
                tOU -> onOpenTou()
                tti -> onOpenTtiTou()
                privacy -> onOpenPrivacyPolicy()
                paramountTou -> onOpenParamountTou()
            }
        }
    } else {
        val style = AppTypography.labelSmall.copy(
            color = AppColor.getSurfaceColor(),
            textAlign = TextAlign.Center
        )
        // onOpenParamountTou is not passed here, so it is never called outside Dnd mode; its
        // default {} lets callers leave it out.
        AiTAndCText(
            style,
            modifier.padding(horizontal = 50.dp),
            onOpenTou,
            onOpenTtiTou,
            onOpenPrivacyPolicy,
        )
    }
}

/**
 * Draws one rounded card with a title, a description and a centred row of example images, each
 * with the given icon overlapping its bottom edge.
 */
@Composable
private fun TipExampleBox(
    title: String,
    description: String,
    images: List<Int>,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
) {
    val icon = painterResource(iconRes)
    // The background and the border share one shape so their corners line up.
    val shape = RoundedCornerShape(cornerRadius)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppColor.getBorderColor(), shape)
            .border(1.dp, AppColor.getSelectedOverlayColor(), shape),
    ) {
        Text(
            modifier = Modifier.padding(start = 12.dp, end = 12.dp, top = 16.dp),
            text = title,
            color = AppColor.getOnBrandColor(),
            textAlign = TextAlign.Left,
            style = AppTypography.displaySmall,
        )
        Text(
            modifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp),
            text = description,
            color = AppColor.getSurfaceColor(),
            textAlign = TextAlign.Left,
            style = AppTypography.titleSmall,
        )
        // Half the icon's size, so the icon overlaps the bottom edge of each image
        val iconSize = with(LocalDensity.current) { (icon.intrinsicSize.width / 2).toDp() }
        // With an empty images list the row draws nothing but its padding.
        Row(
            modifier = Modifier
                .padding(start = 12.dp, end = 12.dp, top = 16.dp, bottom = 20.dp)
                .align(Alignment.CenterHorizontally),
        ) {
            images.forEachIndexed { index, imageRes ->
                Box {
                    // Example: an icon 48px wide at density 2 gives 24px, which is 12dp, so the
                    // image is lifted by 12dp. The icon, aligned to the bottom centre, then has
                    // its lower half below the image, provided the icon is as tall as it is wide.
                    Box(modifier = Modifier.padding(bottom = iconSize)) {
                        Image(
                            painter = painterResource(imageRes),
                            contentDescription = "example$index",
                        )
                    }
                    Image(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.BottomCenter),
                    )
                }
                // Spacers go only between images, so three images get two 18dp gaps and a single
                // image gets none.
                if (index < images.lastIndex) {
                    Spacer(Modifier.width(18.dp))
                }
            }
        }
    }
}

/**
 * Shared by the background and the border of every tip card.
 */
private val cornerRadius = 16.dp

@Preview(showBackground = true)
@Composable
fun IntroPhotoTipsPreview() {
    // Individual mode with showTerms true previews the AiTAndCText branch and the
    // agree-and-continue label.
    IntroPhotoTips(
        showTerms = true,
        mode = AvatarMode.Individual,
        context = AvatarIndividualCollectorPhotosViewModel.IntroContext.Me,
        onBack = {},
        onContinue = {},
        onOpenTou = {},
        onOpenTtiTou = {},
        onOpenPrivacyPolicy = {},
        onOpenParamountTou = {},
    )
}
