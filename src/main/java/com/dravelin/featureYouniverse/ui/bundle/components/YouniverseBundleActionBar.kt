/*
 * Draws the bundle screen's top bar in one of two forms, chosen by the list result's app-bar info.
 * The `toActionBar` extension switches on that info. The default case shows a fixed dark bar
 * titled with the pack name. The dynamic case formats a subtitle from the pack's avatar count and
 * passes a progress value to `DynamicActionBar`, which turns it into an animated height, title
 * padding, subtitle alpha and text size over a painted background. In both forms the save-all
 * button is enabled only while no save-all is running.
 */
package com.dravelin.featureYouniverse.ui.bundle.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dravelin.featureYouniverse.R
import com.dravelin.featureYouniverse.ui.bundle.YouniverseBundleViewModel
import com.dravelin.featureYouniverse.ui.bundle.data.AppBarInfo
import com.dravelin.libStyle.AppColor
import com.dravelin.libUiComponents.ActionBarItem
import com.dravelin.libUiComponents.ActionBarTextItem
import com.dravelin.libUiComponents.CollapsableActionBar
import com.dravelin.libUiComponents.DarkActionBar
import kotlin.math.max
import kotlin.math.pow

/**
 * Height in dp of the dynamic bar at progress 1; the bar never goes below 60 dp.
 */
private const val MAX_ACTION_BAR_HEIGHT_DP = 210f

@Composable
fun DynamicActionBar(
    progress: Float,
    isSaveAllEnabled: Boolean,
    titleStr: String,
    subTitleStr: String,
    @DrawableRes backgroundRes: Int,
    backgroundContentScale: ContentScale,
    modifier: Modifier = Modifier,
    onSaveAll: () -> Unit,
    onBack: () -> Unit
) {
    // Example: progress 0.5 gives 105 dp, while progress 0.2 gives 42, which is raised to the 60
    // dp floor.
    val actualHeight =
        max(60f, MAX_ACTION_BAR_HEIGHT_DP * progress)
    val animatedActionBarHeight by animateDpAsState(
        targetValue = actualHeight.dp,
        label = "animatedActionBarHeight"
    )

    val maxPaddingBottom = 42.0
    // Title start padding is 42 × (1 − progress³). Progress 0 gives 42 dp, 0.5 gives 36.75 dp and
    // 1 gives 0, so the inset stays large until the bar is nearly full.
    val actualBottomPadding =
        ((1f - progress.toDouble().pow(3.0).toFloat()) * maxPaddingBottom).toFloat()
    val animatedPadding by animateDpAsState(
        targetValue = actualBottomPadding.dp,
        label = "animatedPadding"
    )

    // Subtitle alpha is progress to the fourth power. At 0.5 it is only 0.0625, so the subtitle
    // appears mostly near full expansion.
    val animatedAlpha by animateFloatAsState(
        targetValue = progress.pow(4),
        label = "animatedAlpha"
    )

    // Title and subtitle share one size: 32 sp at progress 1, held at 22 sp for any progress below
    // 0.6875.
    val animatedTextSize by animateFloatAsState(
        targetValue = max(22f, progress * 32f),
        label = "animatedTextSize"
    )

    // Height comes before paint, so the background drawable fills the animated bar size. With
    // sizeToIntrinsics false, the image's own dimensions do not size the bar.
    val actionBarWidth = modifier
        .height(animatedActionBarHeight)
        .paint(
            painter = painterResource(backgroundRes),
            sizeToIntrinsics = false,
            contentScale = backgroundContentScale
        )

    CollapsableActionBar(
        leftSideItems = listOf(
            ActionBarItem(
                icon = R.drawable.ic_action_bar_back,
                darkTheme = AppColor.contentColor(),
                onClick = onBack
            )
        ),
        rightExtraItem = ActionBarItem(
            icon = 0,
            textRes = R.string.bundle_tab_save_all,
            isEnabled = isSaveAllEnabled,
            lightTheme = AppColor.contentColor(),
            darkTheme = AppColor.buttonColor(),
            onClick = onSaveAll
        ),
        modifier = actionBarWidth,
        titleItem = ActionBarTextItem(
            text = titleStr,
            textColor = AppColor.contentColor(),
            fontSize = animatedTextSize.sp,
            startPadding = animatedPadding
        ),
        subTitleItem = ActionBarTextItem(
            text = subTitleStr,
            textColor = AppColor.contentColor(),
            alpha = animatedAlpha,
            fontSize = animatedTextSize.sp
        )
    )
}

/**
 * Static form with no progress, background or subtitle. Save-all uses the button color in both
 * light and dark themes.
 */
@Composable
fun DefaultActionBar(
    isSaveAllEnabled: Boolean,
    titleStr: String,
    modifier: Modifier = Modifier,
    onSaveAll: () -> Unit,
    onBack: () -> Unit
) {
    DarkActionBar(
        modifier = modifier,
        leftSideItems = listOf(
            ActionBarItem(
                icon = R.drawable.ic_action_bar_back,
                onClick = onBack
            )
        ),
        title = titleStr,
        rightExtraItem = ActionBarItem(
            icon = 0,
            textRes = R.string.bundle_tab_save_all,
            isEnabled = isSaveAllEnabled,
            onClick = onSaveAll,
            lightTheme = AppColor.buttonColor(),
            darkTheme = AppColor.buttonColor()
        ),
        titleColor = AppColor.contentColor()
    )
}

/**
 * Creates an action bar according to this bundle list result.
 * The [progress] value (0.0 - 1.0) drives the height, padding, alpha and text size of a
 * dynamic action bar.
 * The default action bar ignores it.
 */
@Composable
fun YouniverseBundleViewModel.ListResult.toActionBar(
    progress: Float,
    modifier: Modifier = Modifier,
    onSaveAll: () -> Unit,
    onBack: () -> Unit
) {
    // Binding the info to `bar` lets the Dynamic branch read its title, subtitle resource and
    // background through a smart cast.
    when (val bar = appBarInfo) {
        AppBarInfo.Default -> DefaultActionBar(
            modifier = modifier,
            isSaveAllEnabled = !isSavingAll,
            titleStr = avatarPack.name,
            onSaveAll = onSaveAll,
            onBack = onBack
        )
        is AppBarInfo.Dynamic -> {
            // The context is read during composition so the subtitle resource can be formatted
            // with the pack's avatar count as its argument.
            val context = LocalContext.current
            DynamicActionBar(
                modifier = modifier,
                titleStr = bar.title,
                progress = progress,
                isSaveAllEnabled = !isSavingAll,
                subTitleStr = context.getString(
                    bar.subTitleRes,
                    avatarPack.numAvatars
                ),
                backgroundRes = bar.backgroundRes,
                backgroundContentScale = bar.backgroundContentScale,
                onSaveAll = onSaveAll,
                onBack = onBack
            )
        }
    }
}
