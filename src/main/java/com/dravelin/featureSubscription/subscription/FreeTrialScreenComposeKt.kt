/*
 * Renders a free-trial offer screen in Jetpack Compose: a black full-screen box with a close icon
 * and, once a UI model is present, a scrollable three-step trial timeline above a price line, a
 * continue button and a restore link. The screen reads two State holders from the caller and
 * reports user actions only through its three callbacks. TrialStep draws each timeline step by
 * laying an icon over a vertical line whose gradient DividerLine picks from the step's
 * ItemPosition, so the three segments fade from solid highlight color into black. An alert dialog
 * is composed whenever the dialog state holds an entry marked visible.
 */
package com.dravelin.featureSubscription.subscription

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.dravelin.featureSubscription.R
import com.dravelin.featureSubscription.data.UiErrorDialog
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.LargeLozengeButton
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.PLAlertDialog

// Vertical segment of the trial timeline; its background depends on the step's position.
@Composable
fun DividerLine(position: ItemPosition) {
    val padding = when (position) {
        ItemPosition.First -> {
            Modifier
                .padding(start = 12.dp, top = 2.dp)
                .background(AppColor.highlightColor, RectangleShape)
        }
        // Stays fully opaque for the top 70% of its height, then fades to 0.7 alpha, the same
        // color Third starts with, so the two segments meet without a visible jump.
        ItemPosition.Second -> {
            Modifier
                .padding(start = 12.dp)
                .background(
                    Brush.verticalGradient(
                        0.0f to AppColor.highlightColor,
                        0.7f to AppColor.highlightColor,
                        1.0f to AppColor.highlightColor.copy(alpha = 0.7f),
                    ),
                    RectangleShape
                )
        }
        // Runs from the 0.7-alpha highlight down to black, the screen background, so the timeline
        // appears to fade out after the last step.
        ItemPosition.Third -> {
            Modifier
                .padding(start = 12.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            AppColor.highlightColor.copy(alpha = 0.7f),
                            Color.Black,
                        ),
                    ),
                    RectangleShape
                )
        }
    }

    // The divider's own color is transparent, so the visible line comes only from the background
    // in the chain above. zIndex 0.5 keeps it under the step icon, which uses 1.0.
    Divider(
        padding
            .fillMaxHeight()
            .width(4.dp)
            .zIndex(0.5f),
        Color.Transparent,
        4.dp,
        0.dp
    )
}


/**
 * Every parameter has a default so the preview can render; with a null UI model only the black
 * background and the close icon appear.
 */
@Composable
@Preview
fun FreeTrialScreenCompose(
    dialogState: State<UiErrorDialog?> = mutableStateOf(null),
    uiModelState: State<FreeTrialViewModel.UiModel?> = mutableStateOf(null),
    onClose : () -> Unit = {},
    onRestore: () -> Unit = {},
    onContinue: () -> Unit = {},
) {
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // The horizontal padding before clickable moves the icon off the edge, and the 12dp
        // padding after clickable enlarges the touch target around the icon. statusBarsPadding
        // keeps it below the status bar.
        Image(
            painterResource(id = R.drawable.close_icon),
            stringResource(id = R.string.home_screen_close_button_a11y),
            Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(horizontal = 12.dp)
                .clickable { onClose.invoke() }
                .padding(12.dp),
            colorFilter = ColorFilter.tint(Color.White)
        )

        // The content is composed only while the model is non-null, and it takes the bottom 87.5%
        // of the height, which leaves the top strip for the close icon.
        uiModelState.value?.let { uiModel ->
            Column(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.875F)
                    .align(Alignment.BottomCenter)
            ) {
                // weight(1f) gives the timeline whatever height the bottom action column leaves,
                // and verticalScroll lets the steps scroll when they do not fit.
                Column(
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .padding(start = 32.dp, end = 32.dp)
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    // The header resource is formatted with the literal "7"; the trial length is
                    // not taken from the model here or in the price line below.
                    Text(
                        text = java.lang.String.format(stringResource(id = R.string.promo_dialog_header), "7"),
                        style = AppTypography.headlineMedium,
                        color = Color.White,
                        modifier = Modifier
                            .padding(bottom = 48.dp)
                            .align(Alignment.CenterHorizontally)
                    )

                    TrialStep(
                        stringResource(id = R.string.promo_dialog_step_one_date),
                        stringResource(id = R.string.promo_dialog_step_one_body),
                        ItemPosition.First,
                        R.drawable.lock_bold,
                    )

                    // The step-two body joins two resources with a blank line between them.
                    TrialStep(
                        stringResource(id = R.string.promo_dialog_step_two_date),
                        stringResource(id = R.string.promo_dialog_step_two_body_one) + "\n\n" + stringResource(
                            id = R.string.promo_dialog_step_two_body_two
                        ),
                        ItemPosition.Second,
                        R.drawable.diamond_bold
                    )

                    // Step three is the only step whose text depends on the model, through
                    // yearlyPrice.
                    TrialStep(
                        stringResource(id = R.string.promo_dialog_step_three_date),
                        java.lang.String.format(stringResource(id = R.string.promo_dialog_step_three_body), uiModel.yearlyPrice),
                        ItemPosition.Third,
                        R.drawable.crown_bold
                    )
                }

                Column(
                    Modifier.fillMaxWidth()
                ) {
                    // Arguments are passed in the order "7", yearlyPrice, yearlyPricePerMonth; the
                    // resource must not reference more than these three, or String.format throws
                    // at composition.
                    Text(
                        text = java.lang.String.format(
                            stringResource(id = R.string.promo_free_trial_btn),
                            "7",
                            uiModel.yearlyPrice,
                            uiModel.yearlyPricePerMonth
                        ),
                        style = AppTypography.titleLarge,
                        color = AppColor.errorColor,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(bottom = 16.dp)
                            .padding(horizontal = 60.dp))

                    LargeLozengeButton(
                        text = stringResource(id = R.string.promo_dialog_button),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp),
                        onClick = { onContinue.invoke() }
                    )

                    // clickable comes after the padding, so only the text itself responds to taps,
                    // not the 22dp and 65dp margins.
                    Text(
                        text = stringResource(id = R.string.paywall_middle_restore_button),
                        style = AppTypography.titleMedium,
                        color = AppColor.neutralVariantColor,
                        modifier = Modifier
                            .padding(top = 22.dp, bottom = 65.dp)
                            .align(Alignment.CenterHorizontally)
                            .clickable { onRestore.invoke() })
                }
            }
        }
    }

    // remember(dialog) creates a fresh visibility state each time a dialog value arrives that
    // differs from the previous one, so a newly emitted dialog starts visible even after an
    // earlier one was dismissed.
    dialogState.value?.let { dialog ->
    if (dialog.isVisible) {
        val isVisible = remember(dialog) { mutableStateOf(true) }
        // There is always exactly one button with a literal "OK" label, and it forwards to the
        // dialog's own onClick.
        PLAlertDialog(
            title = dialog.title,
            content = dialog.body,
            buttons = listOf(
                PLAlertButton("OK", PLAlertButtonStyle.CONFIRM, true) { dialog.onClick.invoke() },
            ),
            dismissOnClick = dialog.dismissible,
            visibleState = isVisible
        )
    }
    }
}

/**
 * IntrinsicSize.Min makes the box only as tall as its content needs, mainly the text column, so
 * DividerLine's fillMaxHeight stretches to that step's height instead of the whole screen.
 */
@Composable
fun TrialStep(title : String, body : String, position: ItemPosition, @DrawableRes icon : Int) {
    Box(modifier = Modifier
        .height(IntrinsicSize.Min)
        .fillMaxWidth()) {
        // The icon is decorative, with no content description, and its zIndex of 1.0 draws it
        // above the line at 0.5.
        Image(painterResource(id = icon), contentDescription = null, modifier = Modifier
            .align(Alignment.TopStart)
            .zIndex(1.0f))
        // The 44dp start padding clears the icon and line. The 24dp bottom padding spaces the
        // steps and also lengthens the line so consecutive segments touch.
        Column(
            modifier = Modifier
                .padding(
                    start = 44.dp,
                    bottom = 24.dp
                )
                .align(Alignment.TopStart),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = title,
                style = AppTypography.titleMedium,
                color = Color.White,
                modifier = Modifier.padding(bottom = 16.dp))
            Text(
                text = body,
                style = AppTypography.titleLarge,
                color = AppColor.errorColor)
        }

        // The line is declared last but still drawn beneath the icon because zIndex, not
        // declaration order, decides stacking here.
        DividerLine(position = position)
    }
}
