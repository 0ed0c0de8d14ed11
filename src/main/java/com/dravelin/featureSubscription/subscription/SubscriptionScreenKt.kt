/*
 * Renders a full-screen subscription paywall in Compose from a nullable screen model held in
 * `State`, plus an error dialog driven by a separate `State`. `SubscriptionScreen` shows a spinner
 * until both the model and its plans model are present. It then layers a teaser image or video
 * with two gradients at the top, under a column holding a close icon, a header, a bulleted feature
 * list, plan buttons and legal links pushed to the bottom. `PlanButtons` turns the plans model
 * variant into buttons that report an `OfferType`, and `BulletList` turns string resource ids into
 * one bulleted text. User actions leave only through the callbacks; the only state created here is
 * the dialog's remembered visibility.
 */
package com.dravelin.featureSubscription.subscription

import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dravelin.featureSubscription.R
import com.dravelin.featureSubscription.data.UiErrorDialog
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTheme
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.LargeLozengeButton
import com.dravelin.libUiComponents.LargeLozengeButtonStyle
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.PLAlertDialog
import com.dravelin.libUiComponents.VideoPlayer

/**
 * Each string id becomes its own paragraph: a check mark, two tabs, then the text. All paragraphs
 * sit in a single `Text`, so they share one colour and typography style.
 */
@Composable
internal fun BulletList(
    modifier: Modifier,
    @StringRes stringIds: List<Int>
) {
    // Used only as the first-line indent. `TextIndent`'s rest-line indent defaults to zero, so
    // wrapped lines of an item start at the left edge, 12sp left of the check mark.
    val contentSpacing = 12.sp

    // `stringResource` is composable, so the texts are read before the string is built. An empty
    // list yields an empty text.
    val texts = stringIds.map { stringResource(it) }
    // Every `withStyle(ParagraphStyle)` block becomes a separate paragraph, so the items land on
    // separate lines without any newline being appended.
    val termsOfUse = buildAnnotatedString {
        texts.forEach { text ->
            withStyle(
                style = ParagraphStyle(
                    textIndent = TextIndent(
                        firstLine = contentSpacing
                    )
                )
            ) {
                val bulletString = "✓"
                append(bulletString)
                append("\t\t")
                append(text)
            }
        }
    }

    Text(
        text = termsOfUse,
        modifier = modifier,
        color = AppColor.getTextColor(),
        style = AppTypography.headlineMedium
    )
}

/**
 * Spacing example: the yearly button takes a 16dp top gap plus 52dp of height, and the monthly
 * button takes 8dp + 52dp + 16dp. Padding placed before `height` adds space outside the 52dp,
 * while the horizontal 8dp after it insets the button within the row.
 */
@Composable
private fun PlanButtons(model: SubscriptionPlansUiModel, onClick: (OfferType) -> Unit) {
    // `YearlyAndMonthly` yields two buttons and `Weekly` yields one. Any other plans model falls
    // into `else` and renders no buttons at all, while the header and links still show.
    when (model) {
        is SubscriptionPlansUiModel.YearlyAndMonthly -> {
            // Only the yearly button carries a footnote. Each button's lambda passes its fixed
            // `OfferType` straight to `onClick`.
            LargeLozengeButton(
                text = model.yearlyMainText,
                onClick = { onClick(OfferType.Yearly) },
                modifier = Modifier
                    .padding(top = 16.dp)
                    .height(52.dp)
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth(),
                style = LargeLozengeButtonStyle.PrimaryWhite,
                footnote = model.yearlyFootnoteText,
            )
            LargeLozengeButton(
                text = model.monthlyPriceText,
                onClick = { onClick(OfferType.Monthly) },
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 16.dp)
                    .height(52.dp)
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth(),
                style = LargeLozengeButtonStyle.SecondaryDay
            )
        }
        is SubscriptionPlansUiModel.Weekly -> {
            LargeLozengeButton(
                text = model.weeklyPriceText,
                onClick = { onClick(OfferType.Weekly) },
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .height(52.dp)
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth(),
                style = LargeLozengeButtonStyle.PrimaryWhite
            )
        }
        else -> {}
    }
}

/**
 * Reads both `State` values during composition, so a new model or dialog value recomposes the
 * screen. All taps are forwarded to the caller's callbacks, and nothing is purchased or navigated
 * here.
 */
@Composable
internal fun SubscriptionScreen(
    uiModelState: State<SubscriptionScreenUiModel?>,
    uiErrorDialogState: State<UiErrorDialog>,
    onClose: () -> Unit,
    onAlreadyPurchased: () -> Unit,
    onPurchaseClick: (OfferType) -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    onTermsOfUseClicked: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Black)
            .testTag("SubscriptionScreen")
    ) {
        // The safe call means a null screen model and a model with a null plans model both show
        // only the centred spinner.
        if (uiModelState.value?.subscriptionPlansUiModel == null) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
            )
        } else {
            // These `!!` assertions depend on the null check just above taking the `else` branch.
            val model = uiModelState.value!!
            val linkPaywalls = model.subscriptionPlansUiModel!!
            // The resource URI is built from the app's package name plus `videoId`. It resolves only
            // if `videoId` names a raw resource of the app.
            val videoUri =
                Uri.parse("android.resource://${LocalContext.current.packageName}/" + model.videoId)
            // Fixed width-to-height ratio for the media area. For example, a 360dp-wide screen
            // gives a box about 444dp tall (360 / 0.8103448).
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.8103448f)
                    .align(Alignment.TopCenter)
            ) {
                // Without a teaser bitmap, the first-frame drawable is drawn first and the video
                // player is stacked over it in the same box.
                if (model.teaserBitmap == null) {
                    Image(
                        painter = painterResource(id = model.firstFrameId),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                    VideoPlayer(
                        videoUri,
                        false,
                        Modifier
                            .fillMaxSize()
                    )
                } else {
                    val bitmap = model.teaserBitmap
                    // `FillBounds` stretches the bitmap to the box's exact size, unlike the `Crop`
                    // used for the drawable. A bitmap of another aspect ratio is distorted rather
                    // than cropped.
                    Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds,
                    )
                }
                // Transparent over the top half, then fading to opaque black at the bottom edge.
                // This blends the media into the black screen background behind the text column.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            brush = Brush.verticalGradient(
                                colorStops = arrayOf(
                                    0.5f to Color.Transparent,
                                    1.0f to Color.Black,
                                )
                            )
                        )
                )
                // `Color.Transparent` is black with zero alpha, and `copy(0.5f)` sets alpha to
                // 0.5. The 127dp band therefore darkens from half-black at the top to clear,
                // behind the close icon.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(127.dp)
                        .align(Alignment.TopCenter)
                        .background(
                            brush = Brush.verticalGradient(
                                listOf(Color.Transparent.copy(0.5f), Color.Transparent)
                            )
                        )
                )
            }

            // As a second child of the outer `Box`, this full-size column is drawn over the media
            // box.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                // The outer padding (status bar inset and 12dp horizontal) sits outside
                // `clickable`, while the trailing 12dp sits inside it. This widens the touch
                // target around the icon without making the margins tappable.
                Image(
                    painter = painterResource(id = R.drawable.ic_ui_close),
                    contentDescription = stringResource(id = androidx.appcompat.R.string.abc_action_bar_up_description),
                    modifier = Modifier
                        .align(Alignment.End)
                        .statusBarsPadding()
                        .padding(horizontal = 12.dp)
                        .clickable { onClose() }
                        .padding(12.dp),
                    colorFilter = ColorFilter.tint(Color.White)
                )
                // Transparent divider used as a spacer pushing the content below to the bottom
                Divider(modifier = Modifier.weight(1f), color = Color.Transparent)
                // Both the header and the bullet list use a 30dp start inset, so they line up on
                // the left.
                Text(
                    text = stringResource(id = R.string.subscription_header),
                    modifier = Modifier
                        .padding(start = 30.dp, bottom = 16.dp),
                    color = AppColor.getTextColor(),
                    style = AppTypography.displayLarge
                )
                // `featuresList` is passed as string resource ids; each id is resolved inside
                // `BulletList`.
                BulletList(
                    Modifier.padding(start = 30.dp, bottom = 32.dp),
                    model.featuresList
                )
                // `linkPaywalls` is the non-null plans model. The tapped `OfferType` goes
                // unchanged to `onPurchaseClick`.
                PlanButtons(
                    linkPaywalls,
                    onPurchaseClick
                )
                Text(
                    text = stringResource(id = R.string.cancel_anytime),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    color = AppColor.getErrorColor(),
                    style = AppTypography.labelLarge,
                    textAlign = TextAlign.Center
                )

                // The 60dp bottom padding keeps the legal links clear of the screen's lower edge.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp, bottom = 60.dp)
                ) {
                    // The three link texts each have weight 1f, so they split equally the width
                    // left after the two 1dp dividers and the 8dp gaps between all five children.
                    Row(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        Text(
                            text = stringResource(id = R.string.terms_of_use),
                            modifier = Modifier
                                .clickable { onTermsOfUseClicked() }
                                .align(Alignment.CenterVertically)
                                .weight(1f),
                            color = AppColor.getErrorColor(),
                            style = AppTypography.labelLarge,
                            textAlign = TextAlign.Center
                        )
                        // A 1dp by 13dp vertical rule between two links, vertically centred with
                        // the text.
                        Divider(
                            modifier = Modifier
                                .height(13.dp)
                                .align(Alignment.CenterVertically)
                                .width(1.dp),
                            color = AppColor.getErrorColor(),
                            thickness = 1.dp
                        )
                        Text(
                            text = stringResource(id = R.string.privacy_policy),
                            modifier = Modifier
                                .clickable { onPrivacyPolicyClicked() }
                                .align(Alignment.CenterVertically)
                                .weight(1f),
                            color = AppColor.getErrorColor(),
                            style = AppTypography.labelLarge,
                            textAlign = TextAlign.Center
                        )
                        Divider(
                            modifier = Modifier
                                .height(13.dp)
                                .align(Alignment.CenterVertically)
                                .width(1.dp),
                            color = AppColor.getErrorColor(),
                            thickness = 1.dp
                        )
                        // The "restore purchases" text is wired to `onAlreadyPurchased`.
                        Text(
                            text = stringResource(id = R.string.restore_purchases),
                            modifier = Modifier
                                .clickable { onAlreadyPurchased() }
                                .align(Alignment.CenterVertically)
                                .weight(1f),
                            color = AppColor.getErrorColor(),
                            style = AppTypography.labelLarge,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }

    // The dialog is composed after the outer `Box` and outside its branches, so it can appear over
    // the spinner as well as the loaded screen.
    val uiErrorDialog = uiErrorDialogState.value
    if (uiErrorDialog.isVisible) {
        // Keyed on the dialog value: a value not equal to the previous one gets fresh visibility
        // state starting at true. A dialog closed by the user can therefore reappear when a
        // different error arrives, but stays closed while the value is unchanged.
        val isVisible = remember(uiErrorDialog) { mutableStateOf(true) }
        // Whether tapping outside closes the dialog follows `dismissible`. The OK button only
        // invokes the dialog model's own `onClick`.
        PLAlertDialog(
            title = uiErrorDialog.title,
            content = uiErrorDialog.body,
            buttons = listOf(
                PLAlertButton("OK", PLAlertButtonStyle.CONFIRM, true) { uiErrorDialog.onClick() }
            ),
            dismissOnClick = uiErrorDialog.dismissible,
            visibleState = isVisible
        )
    }
}

/**
 * The preview passes a null model, so only the spinner and whatever the default `UiErrorDialog`
 * shows are rendered; all five callbacks are no-ops.
 */
@Preview
@Composable
internal fun PreviewSubscriptionScreen() {
    AppTheme {
        SubscriptionScreen(
            remember { mutableStateOf(null) },
            remember { mutableStateOf(UiErrorDialog()) },
            {},
            {},
            {},
            {},
            {}
        )
    }
}
