/*
 * Shows a screen where the user picks one avatar pack and starts its purchase, driven by a
 * PacksUiModel state. PackScreen always draws the close action bar; below it, Loading shows a
 * centred spinner and Loaded shows the title, the pack list, the explanation, a premium banner and
 * the buy button. The selected pack is one MutableState created in PackScreen and handed through
 * MultiSelectPacks to every PlanPackItem, which writes to it on tap. The buy button reads that
 * same state to show a price and to report an offer id. The premium flag decides the subtitle and
 * which banner appears.
 */
package com.dravelin.featureSubscription.packs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dravelin.featureSubscription.R
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.ActionBarItem
import com.dravelin.libUiComponents.DarkActionBar
import com.dravelin.libUiComponents.LargeLozengeButton
import com.dravelin.libUiComponents.LargeLozengeButtonStyle
import com.dravelin.lighthouse.currentLighthouseColors

/**
 * Draws one PlanPackItem per pack, in list order, all sharing selectedItem, so one tap
 * re-highlights every row at once.
 */
@Composable
fun MultiSelectPacks(selectedItem: MutableState<AvatarPackItem>, avatarPack: AvatarPack) {
    Column(Modifier.padding(horizontal = 16.dp), Arrangement.spacedBy(12.dp), Alignment.Start) {
        avatarPack.avatarPackItems.packs.forEach {
            PlanPackItem(it, selectedItem)
        }
    }
}

/**
 * Any state other than Loading or Loaded draws nothing under the action bar. onBack is wired to
 * the close icon, onBannerClick to the promotion banner only, and onPackSelected gets the offerId
 * selected at the moment of the click.
 */
@Composable
fun PackScreen(state: State<PacksUiModel>, onBack: () -> Unit, onBannerClick: () -> Unit,
               onPackSelected: (String) -> Unit) {
    Column(Modifier
        .fillMaxSize()
        .background(currentLighthouseColors().backgroundPrimary)
        .verticalScroll(rememberScrollState())
        .padding(bottom = 8.dp),
        Arrangement.SpaceBetween,
        Alignment.Start) {
        DarkActionBar(listOf(
            ActionBarItem(R.drawable.ic_close, onIconClick = onBack),
        ), null)
        when(val uiModel = state.value) {
            PacksUiModel.Loading -> {
                Box(Modifier.fillMaxSize()) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                }
            }
            is PacksUiModel.Loaded -> {
                // The selection is reset whenever the premium status changes
                val selectedItem = rememberSaveable(uiModel.avatarPack.isPremium) {
                    // The selection starts at the pack list's defaultPack. The key is only
                    // isPremium, so a new Loaded model with the same premium flag keeps the
                    // earlier selection even if its pack list changed.
                    mutableStateOf(uiModel.avatarPack.avatarPackItems.defaultPack)
                }
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    stringResource(id = uiModel.title),
                    modifier = Modifier
                        .padding(start = 20.dp)
                        .testTag("packsTitle"),
                    color = AppColor.getBrandColor(),
                    textAlign = TextAlign.Start,
                    style = AppTypography.displaySmall
                )
                Spacer(Modifier.height(8.dp))
                // Premium users get the packs_subtitle_new text and others get packs_subtitle.
                Text(
                    if (uiModel.avatarPack.isPremium) stringResource(R.string.packs_subtitle_new) else stringResource(
                        R.string.packs_subtitle
                    ),
                    modifier = Modifier.padding(start = 20.dp),
                    color = AppColor.getAccentColor(),
                    textAlign = TextAlign.Start,
                    style = AppTypography.titleSmall
                )
                Spacer(modifier = Modifier.height(30.dp))
                MultiSelectPacks(selectedItem, uiModel.avatarPack)
                Spacer(Modifier.weight(1f))
                WhyItsPaidSection()
                // Exactly one banner is shown: premium users see the thanks banner, which has no
                // action, and others see the clickable promotion banner.
                if (uiModel.avatarPack.isPremium) {
                    PremiumThanksBanner()
                } else {
                    PremiumPromotionBanner(onBannerClick)
                }
                Spacer(Modifier.height(12.dp))

                // The resource string is used as a format pattern with the selected pack's
                // packPriceText as its only argument. Reading selectedItem.value here makes the
                // label recompose whenever another row is tapped.
                val buttonText = String.format(
                    stringResource(R.string.subscription_screen_text_managed_purchase_button),
                    selectedItem.value.packPriceText
                )

                // The click lambda reads selectedItem.value when tapped, not when composed, so it
                // always sends the current row's offerId.
                LargeLozengeButton(
                    text = buttonText,
                    onClick = { onPackSelected(selectedItem.value.offerId) },
                    modifier = Modifier
                        .height(48.dp)
                        .padding(horizontal = 12.dp)
                        .fillMaxWidth(),
                    style = LargeLozengeButtonStyle.PrimaryWhite
                )
            }
            else -> {}
        }
    }
}
/**
 * Rows are matched by offerId, not by object equality. For example, if item2 is selected, its row
 * gets the focus-overlay background and disabled-colour border, while the other rows stay
 * transparent with the accent-variant border. The selected row's click is disabled, so tapping it
 * again does nothing, and tapping another row stores that whole item in selectedItem.
 */
@Composable
fun PlanPackItem(item: AvatarPackItem, selectedItem: MutableState<AvatarPackItem>) {
    val selected = item.offerId == selectedItem.value.offerId
    val borderColor = if (selected) AppColor.getDisabledColor() else AppColor.getAccentVariantColor()
    val backgroundColor = if (selected) AppColor.getFocusOverlayColor() else Color.Transparent

    // The outer Box holds both the bordered card and the badge, so the badge can be placed over
    // the card's top edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("planPackItem")
            .height(80.dp)
            .clickable(enabled = selected.not(), onClick = { selectedItem.value = item })
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)
                .border(0.5.dp, borderColor, RoundedCornerShape(8.dp))
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 20.dp)
            ) {
                // An empty title or subtitle is left out entirely rather than drawn as a blank
                // line.
                if (item.titleText.isNotEmpty()) {
                    Text(
                        text = item.titleText,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = AppColor.getBrandColor(),
                        style = AppTypography.headlineSmall
                    )
                }
                if (item.subtitleText.isNotEmpty()) {
                    Text(
                        text = item.subtitleText,
                        color = AppColor.getIconColor(),
                        style = AppTypography.titleSmall
                    )
                }
            }

            Column(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 18.dp)
            ) {
                Text(
                    text = item.packPriceText,
                    color = AppColor.getBrandColor(),
                    style = AppTypography.headlineSmall
                )

                // The struck-through original price appears only when its text differs from
                // packPriceText. The check compares strings, so "£1.99" against "£1.99" hides it,
                // whatever the numbers behind them.
                if (item.originalPriceText != item.packPriceText) {
                    Text(
                        text = item.originalPriceText,
                        color = AppColor.getIconColor(),
                        style = AppTypography.titleSmall.copy(textDecoration = TextDecoration.LineThrough)
                    )
                }
            }
        }

        // The popular badge is anchored at the top end and shifted 10dp upward so it sits across
        // the card's top border.
        if (item.isRecommended) {
            Image(
                painter = painterResource(id = R.drawable.popular),
                contentDescription = "popular",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = 14.dp)
                    .offset(y = (-10).dp)
            )
        }
    }
}

/**
 * The banner's whole area calls onBannerClick. rememberLottieComposition loads each raw animation
 * asynchronously, and its value stays null until loading finishes, so the animations appear only
 * once loaded. Both loop forever.
 */
@Composable
fun PremiumPromotionBanner(onBannerClick: () -> Unit) {
    val sparkleWand = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.dog_clothes))
    val sparkle = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.sparkle))

    // Children are drawn in order: the chevron, then the wand animation, then the sparkle layer
    // over the whole box, then the text. The text starts 75dp in to leave room for the wand.
    Box(modifier = Modifier
        .padding(horizontal = 12.dp)
        .height(68.dp)
        .fillMaxWidth()
        .clickable { onBannerClick() }
        .background(AppColor.getSurfaceColor(), RoundedCornerShape(8.dp))
    ) {
        Image(painter = painterResource(id = R.drawable.chevron_right), stringResource(R.string.premium_btn_ltx_premium),
            Modifier.align(Alignment.CenterEnd).padding(end = 32.dp),
            colorFilter = ColorFilter.tint(AppColor.getDisabledColor())
        )

        LottieAnimation(sparkleWand.value, Modifier
            .align(Alignment.CenterStart)
            .padding(start = 10.dp)
            .fillMaxHeight(), iterations = LottieConstants.IterateForever)

        // The sparkle animation fills the banner and is drawn above the chevron and the wand.
        LottieAnimation(sparkle.value, Modifier
            .fillMaxSize(), iterations = LottieConstants.IterateForever)

        Column(Modifier.align(Alignment.CenterStart).padding(start = 75.dp)) {
            Text(stringResource(R.string.premium_btn_ltx_premium), color = AppColor.getDisabledColor(),
                style = AppTypography.titleLarge)
            Spacer(modifier = Modifier.height(2.dp))
            Text(stringResource(R.string.premium_btn_unlock_pro_features), color = AppColor.getAccentColor(),
                style = AppTypography.titleSmall)
        }
    }
}

/**
 * This is the premium counterpart of the promotion banner: same size and surface, but with no
 * click handling. The padding after background insets only the content by 14dp, while the rounded
 * surface keeps the full width.
 */
@Composable
fun PremiumThanksBanner() {
    Row(
        Modifier
            .padding(horizontal = 12.dp)
            .height(68.dp)
            .fillMaxWidth()
            .background(AppColor.getSurfaceColor(), RoundedCornerShape(8.dp))
            .padding(start = 14.dp)) {
        Image(
            painter = painterResource(id = R.drawable.neon_hearts), stringResource(R.string.premium_banner_title),
            Modifier.align(Alignment.CenterVertically),
            colorFilter = ColorFilter.tint(AppColor.getDisabledColor())
        )

        Column(Modifier.align(Alignment.CenterVertically).padding(start = 20.dp)) {
            Text(
                stringResource(R.string.premium_banner_title), color = AppColor.getBrandColor(),
                style = AppTypography.titleLarge
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                stringResource(R.string.premium_banner_subtitle_new), color = AppColor.getAccentColor(),
                style = AppTypography.titleSmall
            )
        }
    }
}

/**
 * Shows fixed text explaining why packs are paid, with no inputs and no state, under the screen's
 * 20dp start inset.
 */
@Composable
fun WhyItsPaidSection() {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp).padding(vertical = 24.dp).testTag("whyItsPaid"),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            stringResource(R.string.why_its_paid),
            color = currentLighthouseColors().contentPrimary,
            style = AppTypography.bodyLarge,
        )

        Text(
            stringResource(R.string.packs_why_paid_explanation),
            color = currentLighthouseColors().contentPrimary,
            style = AppTypography.labelLarge,
        )
    }
}
