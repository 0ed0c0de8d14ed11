/*
 * Renders a home-screen rail of avatar cards: a title row, then a horizontally scrolling row of
 * fixed-size cards built from a list of AvatarHomeItem. AvatarRail picks a card composable for
 * each item by its subtype and passes each one a lambda that reports the tapped item through
 * onClick. LocalItem shows bundled drawable and string resources, RemoteItem loads a thumbnail URL
 * with Coil, and LoadingItem draws a shimmer placeholder. The three card composables are BoxScope
 * extensions, so they can fill the box that AvatarRail gives each card with matchParentSize.
 */
package com.dravelin.featureHome.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.systemGestureExclusion
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dravelin.featureHome.R
import com.dravelin.featureHome.avatarRail.AvatarHomeItem
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.shimmerBackground
import com.dravelin.lighthouse.currentLighthouseColors

@Composable
fun AvatarRail(
    avatarRailItems: List<AvatarHomeItem>,
    onClick: (AvatarHomeItem) -> Unit,
    onSeeAll: () -> Unit,
) {
    // AvatarRail emits this Row and the Column below as siblings with no wrapper, so the caller's
    // layout decides how the title sits relative to the rail.
    Row(
        modifier = Modifier
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 16.dp,
                bottom = 0.dp
            )
            .fillMaxWidth()
    ) {
        Text(
            text = stringResource(id = R.string.avatar_rail_main_title),
            color = currentLighthouseColors().contentPrimary,
            style = AppTypography.titleLarge,
        )
        Spacer(modifier = Modifier.weight(1f))
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("avatar_rail")
            .systemGestureExclusion(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        // Horizontal content width is 18dp lead + (140 + 10) per item + 4dp tail; three items give
        // 18 + 450 + 4 = 472dp, and anything wider than the screen scrolls.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.width(18.dp))

            // Each card gets a fixed 140x187dp box, and the card composables fill it with
            // matchParentSize rather than setting their own size.
            avatarRailItems.forEach { item ->
                Box(
                    modifier = Modifier.size(140.dp, 187.dp)
                ) {
                    when (item) {
                        is AvatarHomeItem.MyPacks -> {
                            // Each lambda captures its own item, so a tap reports the exact
                            // element rather than an index.
                            LocalItem(item = item, onClick = { onClick(item) })
                        }

                        is AvatarHomeItem.RemoteItem -> {
                            RemoteItem(item, onClick = { onClick(item) })
                        }

                        AvatarHomeItem.Loading -> {
                            LoadingItem()
                        }

                        else -> {

                        }
                    }
                }
                Spacer(modifier = Modifier.width(10.dp))
            }
            Spacer(modifier = Modifier.width(4.dp))
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}

@Composable
fun BoxScope.LoadingItem() {
    // matchParentSize fills the parent box without affecting how the box is measured. The clip
    // rounds corners at 16dp while the shimmer is drawn with a 12dp shape.
    Box(
        modifier = Modifier
            .matchParentSize()
            .clip(RoundedCornerShape(16.dp))
            .shimmerBackground(
                color = AppColor.getBorderColor(),
                shape = RoundedCornerShape(12.dp)
            )
    )
}

@Composable
fun BoxScope.LocalItem(
    item: AvatarHomeItem.MyPacks,
    onClick: () -> Unit
) {
    // The background image is the only clickable element, and Crop fills the whole card at the
    // cost of trimming edges.
    Image(
        modifier = Modifier
            .matchParentSize()
            .clip(RoundedCornerShape(16.dp))
            .clickable {
                onClick()
            },
        painter = painterResource(id = item.image),
        contentDescription = stringResource(id = item.title),
        contentScale = ContentScale.Crop
    )
    // The icon and title sit centred over the image with 8dp between them. The title resource also
    // serves as the content description for both images.
    Column(
        modifier = Modifier.align(Alignment.Center),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = item.icon),
            contentDescription = stringResource(id = item.title)
        )
        Text(
            text = stringResource(id = item.title),
            style = AppTypography.titleSmall,
            color = currentLighthouseColors().contentPrimary
        )
    }
}

@Composable
fun BoxScope.RemoteItem(
    item: AvatarHomeItem.RemoteItem,
    onClick: () -> Unit
) {
    // Coil loads thumbnailUrl asynchronously and crops it to cover the card, whose size comes from
    // the parent box.
    AsyncImage(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .matchParentSize()
            .clickable {
                onClick.invoke()
            },
        model = item.thumbnailUrl,
        contentDescription = item.title,
        contentScale = ContentScale.Crop
    )
    // The text block is anchored to the bottom-left corner of the thumbnail.
    Column(
        modifier = Modifier.align(Alignment.BottomStart),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = item.title,
            modifier = Modifier.padding(start = 10.dp, top = 2.dp, end = 0.dp, bottom = 10.dp),
            color = AppColor.getTextColor(),
            style = AppTypography.bodyLarge
        )
        // The subtitle is drawn only when it is non-null. Because both texts have 10dp bottom and
        // 2dp top padding, the 4dp spacing leaves 10 + 4 + 2 = 16dp between the title and the
        // subtitle.
        item.subtitle?.let {
            Text(
                text = it,
                modifier = Modifier.padding(start = 10.dp, top = 2.dp, end = 0.dp, bottom = 10.dp),
                color = AppColor.getTextColor(),
                style = AppTypography.labelLarge
            )
        }
    }
}
