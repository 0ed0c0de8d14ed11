/*
 * Shows a bundle's generated images as a two-column lazy grid, with a full-width title row and an
 * optional banner on top. toGrid puts the localized title ahead of the bundle's items in one mixed
 * list and hands it to ResultsGrid. ResultsGrid checks each element's type to choose between a
 * full-width text row and an ImageBox cell. ImageBox lays a download icon over a cropped, rounded
 * image loaded through CoilImage, and sends image taps and icon taps to separate callbacks. The
 * caller owns the scroll state.
 */
package com.dravelin.featureAvatar.ui.bundle.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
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
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dravelin.featureAvatar.R
import com.dravelin.featureAvatar.ui.bundle.AvatarBundleViewModel
import com.dravelin.featureAvatar.ui.bundleList.AvatarPack
import com.dravelin.featureAvatar.ui.bundleList.ImageItem
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.lighthouse.currentLighthouseColors

@Composable
fun CoilImage(url: String, modifier: Modifier) {
    // Coil request for the url with a 150 ms crossfade; the placeholder drawable shows until the
    // image arrives.
    val uri = ImageRequest
        .Builder(LocalContext.current)
        .data(url)
        .crossfade(150)
        .placeholder(R.drawable.image_placeholder)
        .build()

    AsyncImage(
        model = uri,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = modifier
    )
}

@Composable
fun ImageBox(
    url: String,
    modifier: Modifier,
    onClick: (String) -> Unit,
    onAction: () -> Unit
) {
    // Image and icon share one Box so the icon can sit in the bottom-end corner; it is drawn after
    // the image, so it lies on top and takes its own clicks.
    Box(modifier = modifier.fillMaxSize(1f)) {
        // aspectRatio(1f) with Crop makes every cell square whatever the source size; clip comes
        // before clickable so the tap feedback keeps the rounded corners.
        CoilImage(
            url,
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxSize()
                .clip(RoundedCornerShape(12.dp))
                .clickable { onClick(url) }
        )
        // onAction gets no url, so the caller must bind the item itself, as ResultsGrid does with
        // onSave(item).
        Image(
            painter = painterResource(id = R.drawable.download_1),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .clickable(onClick = onAction)
        )
    }
}

@Composable
fun ResultsGrid(
    modifier: Modifier = Modifier,
    state: LazyGridState,
    items: List<Any>,
    header: (@Composable LazyGridScope.() -> Unit)?,
    footer: (@Composable LazyGridScope.() -> Unit)?,
    onSave: (ImageItem) -> Unit,
    onImageSelected: (ImageItem) -> Unit
) {
    // Serves both as the column count and as the span for full-width rows, so header, titles and
    // footer always cover a whole row.
    val spans = 2
    LazyVerticalGrid(
        columns = GridCells.Fixed(spans),
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // When a header is given, it takes the first row at full width and is called with the grid
        // scope as its receiver.
        header?.let { item(span = { GridItemSpan(spans) }) { it(this@LazyVerticalGrid) } }

        items(
            items.size,
            // Section titles take the whole row, images one cell each
            span = { GridItemSpan(if (items[it] is String) spans else 1) }
        ) { index ->
            when (val item = items[index]) {
                is String -> {
                    Text(
                        item,
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(top = 4.dp),
                        color = currentLighthouseColors().contentPrimary,
                        textAlign = TextAlign.Start,
                        style = AppTypography.headlineSmall
                    )
                }
                is ImageItem -> {
                    ImageBox(
                        item.url,
                        Modifier.testTag("item_$index"),
                        { onImageSelected(item) },
                        { onSave(item) }
                    )
                }
            }
        }

        // The footer mirrors the header as a full-width last row; toGrid passes null, so it adds
        // no row.
        footer?.let { item(span = { GridItemSpan(spans) }) { it(this@LazyVerticalGrid) } }
    }
}

@Composable
fun AvatarBundleViewModel.ListResult.toGrid(
    modifier: Modifier = Modifier,
    scrollState: LazyGridState,
    onSave: (ImageItem) -> Unit,
    onImageSelected: (ImageItem) -> Unit,
    onCreateVideo: () -> Unit
) {
    val text = stringResource(id = R.string.results)

    // The title goes in first at index 0. For example, three images give [title, img, img, img]:
    // one full-width row, then a row of two and a row of one.
    val allItems = mutableListOf<Any>()
    allItems.add(text)
    allItems.addAll(this.items)

    ResultsGrid(
        modifier = modifier.background(AppColor.iconColor),
        scrollState,
        allItems,
        header = {
            if (avatarPack.packType.isDnd() && isDndEnabled) {
                AvatarBundleBannerCard(
                    BannerCardUiModel.Dnd.INSTANCE,
                    onCta = onCreateVideo
                )
            } else if (avatarPack.packType == AvatarPack.PackType.Sitcom) {
                AvatarBundleBannerCard(
                    BannerCardUiModel.Sitcom.INSTANCE,
                    onCta = onCreateVideo
                )
            } else if (avatarPack.packType == AvatarPack.PackType.HighSchool && isSchoolEnabled) {
                AvatarBundleBannerCard(
                    BannerCardUiModel.School.INSTANCE,
                    onCta = onCreateVideo
                )
            }
        },
        footer = null,
        onSave = onSave,
        onImageSelected = onImageSelected
    )
}
