/*
 * Builds the two-column result grid for a generated bundle, where plain strings become full-width
 * headings and image items become square, clickable thumbnails. `toGrid` picks an optional banner
 * header and an optional "generate again" footer from the pack type and feature flags, then hands
 * everything to `ResultsGrid`. `ResultsGrid` lays out the header, the mixed item list and the
 * footer in that order, and renders each image through `ImageBox` and `CoilImage`.
 */
package com.dravelin.featureYouniverse.ui.bundle.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dravelin.featureYouniverse.R
import com.dravelin.featureYouniverse.ui.bundle.YouniverseBundleViewModel
import com.dravelin.featureYouniverse.ui.bundleList.AvatarPack
import com.dravelin.featureYouniverse.ui.bundleList.ImageItem
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.LozengeButton

/**
 * Loads the URL through Coil with a 150 ms crossfade, showing the placeholder drawable until the
 * image arrives; Crop fills the caller's bounds, so a square modifier yields a square thumbnail.
 */
@Composable
fun CoilImage(
    url: String,
    modifier: Modifier
) {
    val context = LocalContext.current
    val imageRequest = ImageRequest.Builder(context)
        .data(url)
        .crossfade(150)
        .placeholder(R.drawable.image_placeholder)
        .build()

    AsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop
    )
}

/**
 * Full-width headline above a 48 dp button, drawn on the app background so it reads as a separate
 * section when used as the grid footer.
 */
@Composable
internal fun GenerateAgain(
    modifier: Modifier = Modifier,
    onGenerateAgain: () -> Unit
) {
    Column(
        modifier = modifier.background(
            color = AppColor.background()
        )
    ) {
        Text(
            androidx.compose.ui.res.stringResource(R.string.youniverse_bundle_generate_again_headline),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            style = AppTypography.headline,
            color = AppColor.textPrimary(),
            textAlign = TextAlign.Center
        )

        LozengeButton(
            androidx.compose.ui.res.stringResource(R.string.generic_generate_again),
            onClick = onGenerateAgain,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .height(48.dp)
        )
    }
}

/**
 * Has two tap targets: the image itself reports its own URL to `onSelect`, while the small icon in
 * the bottom-right corner fires `onTap` without arguments.
 */
@Composable
internal fun ImageBox(
    url: String,
    modifier: Modifier,
    onSelect: (String) -> Unit,
    onTap: () -> Unit
) {
    Box(modifier = modifier.fillMaxSize()) {
        CoilImage(
            url, modifier = Modifier
                .aspectRatio(1f)
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .clickable { onSelect(url) }
        )
        // Drawn after the image so it sits on top and receives its own clicks.
        Image(
            painterResource(id = R.drawable.ic_fullscreen_icon),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .clickable(onClick = onTap)
        )
    }
}

/**
 * Items are typed `Any`: a String takes both columns as a heading, an `ImageItem` takes one cell,
 * and any other type gets one empty cell.
 */
@Composable
internal fun ResultsGrid(
    modifier: Modifier = Modifier,
    scrollState: LazyGridState,
    items: List<Any>,
    header: (@Composable LazyGridScope.() -> Unit)?,
    footer: (@Composable LazyGridScope.() -> Unit)?,
    onSelect: (ImageItem) -> Unit,
    onTap: (ImageItem) -> Unit,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier,
        state = scrollState,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A span of 2 equals the fixed column count, so the header always occupies a full row.
        header?.let { item(span = { GridItemSpan(2) }) { it(this@LazyVerticalGrid) } }
        // The span lambda and the content lambda both index the same list, so a String heading
        // always starts its own row; for example, an odd number of images before it leaves the
        // last cell of that row empty.
        items(
            count = items.size,
            span = {
                val item = items[it]
                GridItemSpan(if (item is String) 2 else 1)
            }
        ) {
            when (val item = items[it]) {
                is String -> {
                    Text(
                        text = item,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp),
                        style = AppTypography.subtitle,
                        color = AppColor.textSecondary(),
                        textAlign = TextAlign.Start
                    )
                }

                is ImageItem -> {
                    // The tag index counts headings as well, so the second image after one heading
                    // gets `item_2`. The callbacks cross here: a tap on the image calls
                    // `onTap(item)`, and a tap on the icon calls `onSelect(item)`.
                    ImageBox(
                        url = item.url,
                        modifier = Modifier.testTag("item_$it"),
                        onSelect = { onTap(item) },
                        onTap = { onSelect(item) }
                    )
                }
            }
        }
        // Added only when a footer is given, as the last full-width row.
        footer?.let { item(span = { GridItemSpan(2) }) { it(this@LazyVerticalGrid) } }
    }
}

/**
 * Through `ResultsGrid`, `onSave` receives icon taps and `onImageSelected` receives taps on the
 * image.
 */
@Composable
internal fun YouniverseBundleViewModel.ListResult.toGrid(
    modifier: Modifier = Modifier,
    scrollState: LazyGridState,
    onSave: (ImageItem) -> Unit,
    onImageSelected: (ImageItem) -> Unit,
    onGenerateAgain: () -> Unit,
    onCreateVideo: () -> Unit,
) {
    // Always a non-null lambda, so a header row is always added; in the `else` case that row is
    // empty.
    val header: (@Composable LazyGridScope.() -> Unit)? = {
        when {
            // Checked first, so a supported pack with Dnd enabled shows the Dnd banner even if a
            // later branch would also match.
            avatarPack.packType.isSupported() && isDndEnabled -> {
                YouniverseBundleBannerCard(
                    BannerCardUiModel.Dnd.instance,
                    onClick = onCreateVideo
                )
            }

            // Shown for every Sitcom pack, with no flag check.
            avatarPack.packType == AvatarPack.PackType.Sitcom -> {
                YouniverseBundleBannerCard(
                    BannerCardUiModel.Sitcom.instance,
                    onClick = onCreateVideo
                )
            }

            avatarPack.packType == AvatarPack.PackType.HighSchool && isSchoolEnabled -> {
                YouniverseBundleBannerCard(
                    BannerCardUiModel.School.instance,
                    onClick = onCreateVideo
                )
            }

            else -> Unit
        }
    }
    // Tied to the same condition as the Dnd banner, so "generate again" appears only together with
    // that banner.
    val footer: (@Composable LazyGridScope.() -> Unit)? =
        if (avatarPack.packType.isSupported() && isDndEnabled) {
            {
                GenerateAgain(onGenerateAgain = onGenerateAgain)
            }
        } else {
            null
        }
    // The background is applied to the whole grid, so the content padding and gaps between cells
    // share the app background.
    ResultsGrid(
        modifier = modifier.background(AppColor.background()),
        scrollState = scrollState,
        items = items,
        header = header,
        footer = footer,
        onSelect = onSave,
        onTap = onImageSelected
    )
}
