/*
 * Renders the avatar root screen from view-model state. bundleScreen picks one body for the
 * current UIEvent: a spinner, an empty state with a browse button, or a pull-to-refresh list. It
 * then adds at most one alert chosen by the current ErrorDialog. The list draws each item in its
 * own way: a pack card with up to four Coil-loaded thumbnails, an in-progress card with shimmering
 * tiles, or a failed card with an optional help pill. Callbacks come only from the state objects
 * and parameters, and the only local state is the remembered scroll and pull-refresh state.
 */
package com.dravelin.featureAvatar.ui.root

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.dravelin.featureAvatar.R
import com.dravelin.featureAvatar.ui.bundleList.AvatarPack
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.Button
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.PLAlertDialog
import com.dravelin.libUiComponents.Prominence
import com.dravelin.libUiComponents.Size
import com.dravelin.libUiComponents.Type
import com.dravelin.libUiComponents.rateLimit.HardRateLimitDialog
import com.dravelin.libUiComponents.shimmerBackground
import com.dravelin.libUtil.extensions.exhaustive
import com.dravelin.lighthouse.currentLighthouseColors

/**
 * Written as a ColumnScope extension so that weight(1f) is available. It claims the height left in
 * bundleScreen's Column, and Arrangement.Center then puts the spinner and caption in the middle of
 * that space.
 */
@Composable
fun ColumnScope.loadingIndicator() {
    Column(
            modifier = Modifier.weight(1f)
                .fillMaxWidth()
                .padding(16.dp)
                .fillMaxWidth()
                .testTag("progress"),
            verticalArrangement = Arrangement.Center
    ) {
        CircularProgressIndicator(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = AppColor.iconColor
        )
        // Caption under the spinner, tagged "loading" so tests can find it apart from the
        // container's "progress" tag.
        Text(
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterHorizontally)
                    .testTag("loading"),
                text = stringResource(id = R.string.avatar_root_loading_packs),
                textAlign = TextAlign.Center,
                color = AppColor.disabledContentColor,
                style = AppTypography.titleSmall
        )
    }
}

/**
 * Scrollable list of job and pack cards with pull-to-refresh. It is a ColumnScope extension so
 * that weight(1f) can give it the height left in bundleScreen's Column. refreshing is passed as
 * State and read here, so a change to the flag recomposes only this function, which updates both
 * the gesture state and the indicator.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ColumnScope.bundleList(
    state: AvatarRootViewModel.UIEvent.ShowResult,
    refreshing: State<Boolean>,
    onRefresh: () -> Unit
) {
    // Gets the current refreshing value on every recomposition. The pullRefresh modifier below
    // feeds drag gestures into this state, and the state calls onRefresh when the user releases
    // past the refresh threshold.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing.value,
        onRefresh = onRefresh
    )
    // The Box lets PullRefreshIndicator sit on top of the scrolling Column. pullRefresh is placed
    // on this parent so it receives the nested-scroll overscroll from the child. clipToBounds
    // keeps the indicator, which slides down from above the top edge, from drawing outside the
    // list area.
    Box(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth()
            .testTag("ShowResult")
            .pullRefresh(pullRefreshState)
            .clipToBounds(),
    ) {
        // A plain verticalScroll Column, not a lazy list, so every item in listItem is composed at
        // once, including offscreen ones.
        Column(
                modifier = Modifier.verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .testTag("progress"),
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Gives a 16dp top gap. Each item below is followed by a 12dp gap, including the last
            // one.
            Spacer(modifier = Modifier.size(16.dp))
            // Items are drawn in listItem order. Any Item subtype other than the three handled
            // here draws nothing, but it still adds the 12dp spacer.
            state.listItem.forEach { item ->
                when (item) {
                    is AvatarRootViewModel.Item.LoadingItem -> {
                        loadingState(item)
                    }

                    is AvatarRootViewModel.Item.PackItem -> {
                        packItem(item)
                    }

                    is AvatarRootViewModel.Item.FailedItem -> {
                        failedState(item)
                    }

                    else -> Unit
                }
                Spacer(modifier = Modifier.size(12.dp))
            }
        }


        PullRefreshIndicator(
            refreshing = refreshing.value,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Card for a finished pack. Tapping it passes the pack's categories to item.onClick. The
 * background and border draw first, and then clip rounds the optional Christmas image. Padding
 * comes last in the chain, so the painted image covers the whole card, padding area included.
 */
@Composable
fun packItem(
    item: AvatarRootViewModel.Item.PackItem
) {
    Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                        color = AppColor.surfaceColor,
                        shape = RoundedCornerShape(16.dp)
                )
                .border(1.dp, AppColor.hoverOverlayColor, RoundedCornerShape(16.dp))
                .clickable { item.onClick(item.avatarPack.categories) }
                .clip(RoundedCornerShape(16.dp))
                .let {
                    // Christmas packs get a drawable painted and cropped to fill the card behind
                    // the text and thumbnails. paint draws the painter first and the content on
                    // top. Other pack types keep the modifier chain unchanged.
                    if (item.avatarPack.packType == AvatarPack.PackType.Christmas) {
                        it.paint(
                                painter = painterResource(id = R.drawable.bg_items_img_christmas),
                                contentScale = ContentScale.Crop
                        )
                    } else {
                        it
                    }
                }
                .padding(16.dp)
    ) {
        // Pack title, styled the same as the names on loading and failed cards.
        Text(
                text = item.avatarPack.title,
                color = AppColor.disabledContentColor,
                style = AppTypography.headlineLarge
        )

        Text(
                text = item.subTitle,
                color = AppColor.surfaceColor,
                style = AppTypography.titleSmall,
        )

        Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier
                    .padding(top = 16.dp)
        ) {
            // With four or more categories, takes the first image of each category and skips
            // categories that have none, so the preview mixes categories. With fewer categories,
            // flattens all images in category order. For example, two categories of three images
            // give A1, A2, A3, B1. Four categories where one is empty give only three images, so
            // one slot is left without a URL.
            val images = item.avatarPack.categories
                .let {
                    if (it.size >= 4) {
                        it.mapNotNull { category ->
                            category.images.firstOrNull()
                        }.take(4)
                    } else {
                        it.flatMap { category ->
                            category.images
                        }.take(4)
                    }
                }
            // Always four thumbnail slots, filled with the pack's images where available.
            repeat(4) { index ->
                val image = images.getOrNull(index)
                // getOrNull gives a null URL for slots past the selected images. Each slot still
                // takes weight 1 and a square aspect, so the row always keeps four equal cells.
                coilImage(
                    url = image?.url,
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(12.dp))
                )
            }
        }
    }

}

/**
 * Shown when there are no packs. The spacers above and below split the free height 1:7. With 800dp
 * free, for example, the title sits about 100dp down and 700dp stays below the button.
 */
@Composable
fun emptyState(
    onBrowsePacks: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 24.dp, end = 24.dp)
    ) {
        Spacer(modifier = Modifier.weight(1f))
        // The title and message use the lighthouse theme colours, unlike the cards, which use
        // AppColor.
        Text(
            text = stringResource(id = R.string.avatar_root_empty_title),
            color = currentLighthouseColors().contentPrimary,
            style = AppTypography.displaySmall,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(bottom = 12.dp)
                .align(Alignment.CenterHorizontally)
        )
        Text(
            text = stringResource(id = R.string.avatar_root_empty_message),
            color = currentLighthouseColors().contentSecondary,
            style = AppTypography.titleSmall,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(bottom = 24.dp)
                .align(Alignment.CenterHorizontally)
        )
        // A small primary tinted button that always stays enabled and passes the tap to
        // onBrowsePacks.
        Button(
            size = Size.Small,
            prominence = Prominence.Primary,
            type = Type.Tint,
            text = stringResource(R.string.avatar_root_browse),
            onClick = onBrowsePacks,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            enabled = true
        )
        Spacer(modifier = Modifier.weight(7f))
    }
}

/**
 * Top-level screen. Reading event.value and errorDialogState.value here makes it recompose when
 * either changes. The Column stacks the chosen body and then the optional alert.
 */
@Composable
fun bundleScreen(
    event: State<AvatarRootViewModel.UIEvent>,
    errorDialogState: State<AvatarRootViewModel.ErrorDialog>,
    pullRefreshing: State<Boolean>,
    onRefresh: () -> Unit,
    onBrowsePacks: () -> Unit
) {
    Column {
        // Each UIEvent maps to exactly one body. Only ShowResult carries data, and it is passed on
        // together with the refresh flag and callback.
        when (val current = event.value) {
            AvatarRootViewModel.UIEvent.Loading -> loadingIndicator()
            AvatarRootViewModel.UIEvent.Empty -> emptyState(onBrowsePacks)
            is AvatarRootViewModel.UIEvent.ShowResult -> bundleList(current, pullRefreshing, onRefresh)
        }.exhaustive
        // None draws no alert. GeneralError and NoConnectionError send both the OK button and
        // dismissal through onDismiss.
        when (val errorValue = errorDialogState.value) {
            AvatarRootViewModel.ErrorDialog.None -> Unit
            is AvatarRootViewModel.ErrorDialog.GeneralError -> {
                PLAlertDialog(title = stringResource(R.string.bulk_upload_error_alert_failed_title),
                    content = stringResource(R.string.error_something_went_wrong_message),
                    buttons = listOf(PLAlertButton(label = stringResource(R.string.action_ok),
                        style = PLAlertButtonStyle.CONFIRM,
                        autoDismiss = true,
                        onClick = errorValue.onDismiss
                    )),
                    onDismiss = errorValue.onDismiss
                    )
            }

            is AvatarRootViewModel.ErrorDialog.HelpAvatarJobError -> {
                // Unlike the other alerts, this one passes no onDismiss. Its two buttons go to
                // onStartAgain and onContactsUs.
                PLAlertDialog(title = stringResource(R.string.bulk_upload_error_alert_failed_title),
                    content = stringResource(R.string.avatar_root_failed_job),
                    buttons = listOf(
                        PLAlertButton(label = stringResource(R.string.avatar_root_failed_job_action_cta),
                            style = PLAlertButtonStyle.CONFIRM,
                            autoDismiss = true,
                            onClick = errorValue.onStartAgain
                        ),
                        PLAlertButton(label = stringResource(R.string.avatar_root_failed_job_contact_us),
                            style = PLAlertButtonStyle.DISMISS,
                            autoDismiss = true,
                            onClick = errorValue.onContactsUs
                        )
                    ),
                )
            }

            is AvatarRootViewModel.ErrorDialog.NoConnectionError -> {
                // Uses the network-specific title and message. Otherwise it is built the same way
                // as the general error alert.
                PLAlertDialog(title = stringResource(R.string.error_something_unexpected_happened_title),
                      content = stringResource(R.string.error_network_connection_message),
                      buttons = listOf(
                          PLAlertButton(
                              label = stringResource(id = R.string.action_ok),
                              style = PLAlertButtonStyle.CONFIRM,
                              autoDismiss = true,
                              onClick = errorValue.onDismiss
                          )
                      ),
                      onDismiss = errorValue.onDismiss
                    )
            }

            is AvatarRootViewModel.ErrorDialog.HeavyTrafficError -> {
                // The rate-limit case uses a ready-made dialog and passes only the dismiss
                // callback.
                HardRateLimitDialog(onDismiss = errorValue.onDismiss)
            }
        }
    }
}

/**
 * Builds a Coil request from the current Context on each composition. The image fades in over 150
 * ms, the placeholder drawable shows while it loads, and Crop fills the caller's square slot. A
 * null contentDescription marks the thumbnail as decorative for accessibility.
 */
@Composable
fun coilImage(
    url: String?,
    modifier: Modifier
) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .crossfade(150)
            .data(url)
            .placeholder(R.drawable.image_placeholder)
            .build(),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop
    )
}

/**
 * Card for a job that is still running. item.waitingText is a string resource id and is resolved
 * here. Unlike packItem, the card has no click handler and no outer padding, so each child sets
 * its own horizontal insets.
 */
@Composable
fun loadingState(item: AvatarRootViewModel.Item.LoadingItem) {
    Column(
            modifier = Modifier
                .background(
                        color = AppColor.surfaceColor,
                        shape = RoundedCornerShape(16.dp)
                )
                .border(1.dp, AppColor.hoverOverlayColor, RoundedCornerShape(16.dp))
    ) {
        Text(
            text = item.name,
            color = AppColor.disabledContentColor,
            style = AppTypography.headlineLarge,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
        )
        Text(
            text = stringResource(id = item.waitingText),
            color = AppColor.surfaceColor,
            style = AppTypography.titleSmall,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
        )

        Box(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
        ){
            // (1..4).count() is 4, so four square tiles of equal weight fill the row with 8dp
            // gaps.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier
                    .padding(top = 16.dp)
            ) {
                (1..4).count().let {
                    (0 until it).forEach {
                        // Each tile gets a rounded hoverOverlayColor base, then shimmerBackground
                        // with outlineColor in the same 12dp shape.
                        Box(
                            modifier = Modifier
                                .aspectRatio(1f)
                                .weight(1f)
                                .background(
                                        color = AppColor.hoverOverlayColor,
                                        shape = RoundedCornerShape(12.dp)
                                )
                                .shimmerBackground(
                                    AppColor.outlineColor,
                                    RoundedCornerShape(12.dp)
                                )
                        )
                    }
                }
            }
        }

        // The bar is drawn at a fixed 35% and is not tied to any value from the item.
        LinearProgressIndicator(
            progress = .35f,
            backgroundColor = AppColor.hoverOverlayColor,
            color = AppColor.focusOverlayColor,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
        )

        Text(
            text = stringResource(id = R.string.avatar_root_job_loading),
            color = AppColor.surfaceColor,
            style = AppTypography.titleSmall,
            modifier = Modifier
                .padding(start = 10.dp, end = 10.dp, bottom = 12.dp)
        )
    }
}

/**
 * Card for a failed job. It shows the name, an optional help pill, a message and four plain grey
 * tiles with no shimmer or images.
 */
@Composable
fun failedState(
    item: AvatarRootViewModel.Item.FailedItem
) {
    Column(
            modifier = Modifier
                .background(
                        color = AppColor.surfaceColor,
                        shape = RoundedCornerShape(16.dp)
                )
                .border(1.dp, AppColor.hoverOverlayColor, RoundedCornerShape(16.dp))
                .padding(16.dp)
    ) {
        Row(
                modifier = Modifier.fillMaxWidth(),
        ) {
            // weight(1f) gives the name all the row width the help pill does not use, which pushes
            // the pill to the end of the row.
            Text(
                text = item.name,
                color = AppColor.surfaceColor,
                style = AppTypography.headlineLarge,
                modifier = Modifier
                    .weight(1f)
            )

            // The help pill appears only when the item has a jobId, and that id is what onHelp
            // receives.
            if (item.jobId != null) {
                helpButtonText(onClick = { item.onHelp(item.jobId) }, modifier = Modifier)
            }
        }
        Text(
            text = stringResource(id = R.string.avatar_failed_item_message),
            color = AppColor.surfaceColor,
            style = AppTypography.titleSmall,
        )
        Box {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier
                    .padding(top = 16.dp)
            ) {
                (1..4).count().let {
                    (0 until it).forEach {
                        // Same square, weighted tiles as the loading card, but static.
                        Box(
                            modifier = Modifier
                                .aspectRatio(1f)
                                .weight(1f)
                                .background(
                                        color = AppColor.hoverOverlayColor,
                                        shape = RoundedCornerShape(12.dp)
                                )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Pill-shaped "need help" button. The caller's modifier comes first in the chain. Clipping to
 * CircleShape before background and clickable rounds both the fill and the touch ripple.
 */
@Composable
fun helpButtonText(onClick: () -> Unit, modifier: Modifier) {
    Row(
        modifier =
        modifier
            .clip(CircleShape)
            .padding()
            .background(color = AppColor.focusOverlayColor)
            .clickable { onClick() }
    ) {
        Text(
            modifier =
            Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 12.dp, top = 5.dp, end = 12.dp, bottom = 5.dp),
            text = stringResource(id = R.string.avatar_need_help),
            color = AppColor.disabledContentColor,
            style = AppTypography.bodySmallEmphasis,
        )
    }
}
