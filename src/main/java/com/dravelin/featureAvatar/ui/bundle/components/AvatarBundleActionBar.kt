/*
 * Compose action bars for the avatar bundle screen: a fixed dark bar, and a collapsing bar whose
 * height, title padding, subtitle alpha and text size follow a progress value. toActionBar picks
 * one of the two from the list result's appBarInfo. Either bar disables the save-all action while
 * saving is in progress. The collapsing bar shows the count subtitle only for packs that have a
 * video type.
 */
package com.dravelin.featureAvatar.ui.bundle.components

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
import com.dravelin.featureAvatar.R
import com.dravelin.featureAvatar.ui.bundle.AvatarBundleViewModel
import com.dravelin.featureAvatar.ui.bundle.data.AppBarInfo
import com.dravelin.featureAvatar.ui.bundleList.AvatarPack
import com.dravelin.libStyle.AppColor
import com.dravelin.libUiComponents.ActionBarItem
import com.dravelin.libUiComponents.ActionBarTextItem
import com.dravelin.libUiComponents.CollapsableActionBar
import com.dravelin.libUiComponents.DarkActionBar
import kotlin.math.max
import kotlin.math.pow

/**
 * Fixed bar with a close icon on the left and a save-all text action on the right, which passes
 * icon 0 and a text resource.
 */
@Composable
fun DefaultActionBar(
    isEnabled: Boolean,
    titleStr: String,
    modifier: Modifier = Modifier,
    onSaveAll: () -> Unit,
    onBack: () -> Unit,
) {
    DarkActionBar(
        items = listOf(
            ActionBarItem(
                icon = R.drawable.ic_close,
                onIconClick = onBack,
            )
        ),
        rightItem = ActionBarItem(
            icon = 0,
            text = R.string.avatar_save_all,
            isEnabled = isEnabled,
            textColor = AppColor.getSurfaceColor(),
            iconTint = AppColor.getSurfaceColor(),
            onIconClick = onSaveAll,
        ),
        modifier = modifier,
        text = titleStr,
        textColor = AppColor.getOnBrandColor()
    )
}

@Composable
fun DynamicActionBar(
    progress: Float,
    isEnabled: Boolean,
    titleStr: String,
    subTitle: String?,
    @DrawableRes backgroundRes: Int,
    backgroundContentScale: ContentScale,
    modifier: Modifier = Modifier,
    onSaveAll: () -> Unit,
    onBack: () -> Unit,
) {
    // Height grows linearly with progress but has a floor of 60dp: progress 1 gives 210dp, 0.5
    // gives 105dp, and anything under about 0.286 stays at 60dp.
    val animatedActionBarHeight by animateDpAsState(
        targetValue = max(60f, 210 * progress).dp,
        label = "animatedActionBarHeight"
    )
    // Cubing makes the title padding stay large until progress is high: progress 0 gives 42dp, 0.5
    // gives 36.75dp and 1 gives 0dp.
    val animatedPadding by animateDpAsState(
        targetValue = ((1 - progress.pow(3)) * 42.0).dp,
        label = "animatedPadding"
    )

    // The fourth power keeps the subtitle nearly invisible until the bar is almost fully expanded:
    // progress 0.5 gives 0.0625 and 1 gives 1.
    val animatedAlpha by animateFloatAsState(
        targetValue = (progress.pow(4)),
        label = "animatedAlpha"
    )
    // Title and subtitle share this size, which has a floor of 22sp: progress 1 gives 32sp, and
    // anything under 0.6875 stays at 22sp.
    val animatedTextSize by animateFloatAsState(
        targetValue = max(22f, progress * 32),
        label = "animatedTextSize"
    )


    // The background drawable is painted through the modifier after the height, so it fills the
    // animated height using the given content scale.
    CollapsableActionBar(
        modifier = modifier
            .height(animatedActionBarHeight)
            .paint(
                painter = painterResource(backgroundRes),
                contentScale = backgroundContentScale
            ),
        leftItems = listOf(
            ActionBarItem(
                icon = R.drawable.ic_close,
                iconTint = AppColor.getOnBrandColor(),
                onIconClick = onBack,
            )
        ),
        rightItem = ActionBarItem(
            icon = 0,
            text = R.string.avatar_save_all,
            isEnabled = isEnabled,
            textColor = AppColor.getOnBrandColor(),
            iconTint = AppColor.getSurfaceColor(),
            onIconClick = onSaveAll,
        ),
        leftText = ActionBarTextItem(
            text = titleStr,
            textColor = AppColor.getOnBrandColor(),
            alpha = 1f,
            padding = animatedPadding,
            textSize = animatedTextSize.sp
        ),
        rightText = ActionBarTextItem(
            text = subTitle,
            textColor = AppColor.getOnBrandColor(),
            alpha = animatedAlpha,
            padding = 0.dp,
            textSize = animatedTextSize.sp
        )
    )
}

@Composable
fun AvatarBundleViewModel.ListResult.toActionBar(
    progress: Float,
    modifier: Modifier = Modifier,
    onSaveAll: () -> Unit,
    onBack: () -> Unit,
) {
    when (val appBarInfo = appBarInfo) {
        is AppBarInfo.Dynamic -> {
            val isEnabled = !isSavingAll
            val title = appBarInfo.title
            // Packs whose video type is None get no subtitle. Other packs format the subtitle
            // string resource with the pack's count, so the text tracks the number of items.
            val subTitle =
                if (avatarPack.packType.videoType == AvatarPack.VideoType.None) null
                else LocalContext.current.getString(appBarInfo.subTitle, avatarPack.count)

            DynamicActionBar(
                progress = progress,
                isEnabled = isEnabled,
                titleStr = title,
                subTitle = subTitle,
                backgroundRes = appBarInfo.backgroundRes,
                backgroundContentScale = appBarInfo.backgroundContentScale,
                modifier = modifier,
                onSaveAll = onSaveAll,
                onBack = onBack
            )
        }

        // The default bar takes its title from the pack itself, because this branch of appBarInfo
        // carries no title.
        AppBarInfo.Default -> {
            DefaultActionBar(
                isEnabled = !isSavingAll,
                titleStr = avatarPack.title,
                modifier = modifier,
                onSaveAll = onSaveAll,
                onBack = onBack
            )
        }
    }
}
