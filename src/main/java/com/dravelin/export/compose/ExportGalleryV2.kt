/*
 * Shows a list of exported media in a horizontal pager: bitmap pages show the image, a save button
 * and a format label, while video pages show a placeholder with a progress overlay until the
 * media's uri flow emits, then a player with a running-time footer. Each page is built from two
 * layout helpers. PageComponentV2 is a column with an optional header drawn over it. PageContentV2
 * is a box that stacks content, footer and header. The caller learns which media is on screen only
 * through onUpdateSaveParameters, and onSave carries no arguments, so saving depends on the last
 * media reported. A row of dots appears under the pager when there is more than one media.
 */
package com.dravelin.export.compose

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.dravelin.export.R
import com.dravelin.export.store.SharableMedia
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.LoadingProgressWithLabel
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.lighthouse.LocalLighthouseColors
import com.dravelin.lighthouse.LocalLighthouseTypography
import com.dravelin.lighthouse.lighthouseColors
import java.util.Locale

/**
 * This is a compose component for the export gallery presentation.
 * use this component in order to show the exported medias in a pager and be able to save them.
 * @param medias a list of a  SharableMedia
 * @param mediaType the type of the exported media (jpeg, png)
 * @param onUpdateSaveParameters called with the media of the current page,
 * this might be used to prepare parameters for saving the selected media.
 * @param onSave in case the user hits the save button
 */
@ExperimentalPagerApi
@Composable
fun ExportGalleryV2(
    medias: List<SharableMedia>,
    mediaType: FileHandler.MediaType,
    onUpdateSaveParameters: (media: SharableMedia?) -> Unit,
    onSave: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("ExportGallery"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Starts on the first page, and rememberPagerState keeps the current page across
        // recompositions.
        val pagerState = rememberPagerState(0)
        // This runs during composition rather than from a click, so it fires on every
        // recomposition of the column, including each page change, since currentPage is read here.
        // An empty medias list makes this index throw, so at least one media is required.
        onUpdateSaveParameters(medias[pagerState.currentPage])

        // weight(1f) gives the pager all the height left after the spacer and dots; the 32dp
        // horizontal content padding leaves room for the neighbouring pages to show at the edges,
        // with a 20dp gap between pages.
        HorizontalPager(
            count = medias.size,
            modifier = Modifier.weight(1f),
            state = pagerState,
            itemSpacing = 20.dp,
            contentPadding = PaddingValues(horizontal = 32.dp)
        ) { page ->
            when (val media = medias[page]) {
                is SharableMedia.SharableBitmap -> {
                    // Only image pages use mediaType, for their footer label; video pages ignore
                    // it.
                    ImagePageV2(
                        media.bitmap,
                        mediaType,
                        onSave = onSave
                    )
                }
                is SharableMedia.SharableVideo -> {
                    VideoPageV2(media, modifier = Modifier, onSave = onSave)
                }

            }
        }

        // Padding on an empty Spacer becomes its size, so this reserves 16dp (8dp on each side)
        // between the pager and the dots.
        Spacer(modifier = Modifier.padding(8.dp))
        // With a single media, no dots are drawn and the pager takes the extra height.
        if (medias.size > 1)
            // The first colour goes to the dot of the current page, the second to all the others.
            DotsIndicatorV2(medias.size, pagerState.currentPage, Color(0xFFD9D9D9), Color(0xFF828080))
    }

}

/**
 * This is a dots indicator - shows a ruler of dots to indicate the current page,
 * only to be used as indicator and not interactive for paging.
 * @param pageCount how many pages.
 * @param selectedIndex the index of current selected page
 * @param selectedColor color of the dot of the current selected page
 * @param unselectedColor color of the other dots.
 */
@Composable
fun ColumnScope.DotsIndicatorV2(
    pageCount: Int,
    selectedIndex: Int,
    selectedColor: Color,
    unselectedColor: Color
) {
    // Centred under the pager through the ColumnScope alignment, and only as wide and tall as its
    // dots.
    LazyRow(
        modifier =
        Modifier
            .align(Alignment.CenterHorizontally)
            .wrapContentWidth()
            .wrapContentHeight()
    ) {
        // One item per page; each receives its own index, the selected index and the total count.
        items(count = pageCount) {
            DotsIndicatorItem(
                selectedIndex = selectedIndex,
                selected = selectedColor,
                unselected = unselectedColor,
                size = pageCount,
                index = it,
            )
        }

    }
}

/**
 * This is a compose component for showing a single page in the gallery list of exported media.
 * @param mediaType The type of a bitmap
 * @param bitmap The bitmap to be presented to the user.
 * @param modifier modifier of the page
 * @param onSave the callback of the save button
 */
@Composable
fun ImagePageV2(
    bitmap: Bitmap,
    mediaType: FileHandler.MediaType,
    modifier: Modifier = Modifier,
    onSave: () -> Unit = {}
) {
    // The page is centred in the pager slot regardless of the image size.
    Box(modifier.fillMaxSize()) {
        // No header is passed, so only the save button and format label sit around the image.
        PageComponentV2(
            modifier = Modifier.align(Alignment.Center),
            header = null,
            content = {
                PageContentV2(
                    sizeForOrientation(bitmap.width > bitmap.height)
                        .align(Alignment.CenterHorizontally),

                    content = {
                        ResultImageV2(bitmap)
                    },
                    footer = {
                        SaveButtonV2(onSave = onSave)
                    }
                )
            },
            footer = {
                FooterV2(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = "Image · ${mediaType.mediaTypeLabel()}"
                )
            }
        )
    }
}

/**
 * Component's footer
 * @param modifier modifier.
 * @param text the text of the footer to show.
 */
@Composable
fun FooterV2(modifier: Modifier, text: String) {
    // The 40dp height includes the 8dp top padding, which leaves 32dp for the padded text.
    Row(
        modifier = modifier
            .height(40.dp)
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = LocalLighthouseColors.current.contentSecondary,
            style = LocalLighthouseTypography.current.ltxButton2
        )
    }
}


/**
 * The column holds a 16dp top spacer, then content, then footer. The header is drawn after the
 * column, so it is stacked over it at the box's top-start corner and receives the BoxScope to
 * align itself.
 */
@Composable
fun PageComponentV2(
    modifier: Modifier,
    header: (@Composable BoxScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
    footer: @Composable ColumnScope.() -> Unit
) {
    Box(modifier = modifier) {

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(Modifier.height(16.dp).fillMaxWidth())

            content()

            footer()

        }
        header?.let { it(this) }
    }
}


/**
 * Box children are drawn in order, so the footer is painted over the content and the header over
 * both. Without their own alignment they sit at the top-start corner, as the save button does over
 * the image.
 */
@Composable
fun PageContentV2(
    modifier: Modifier,
    header: @Composable (BoxScope.() -> Unit)? = null,
    content: (@Composable BoxScope.() -> Unit),
    footer: (@Composable BoxScope.() -> Unit)? = null
) {
    Box(modifier) {
        content()
        footer?.let { it() }
        header?.let { it() }
    }

}

@Composable
fun VideoPageV2(
    media: SharableMedia.SharableVideo,
    modifier: Modifier = Modifier,
    onSave: () -> Unit
) {
    // Both flows are collected as Compose state, so a new uri or progress value recomposes this
    // page.
    val fileUri = media.uri.collectAsState()
    val progress = media.progress.collectAsState()


    Box(modifier = modifier.fillMaxSize()) {
        val uri = fileUri.value
        // While no uri has arrived the page shows the loading view; as soon as one is emitted it
        // switches to the player.
        if (uri == null) {
            VideoLoadingComponentV2(
                placeHolder = media.placeHolder,
                progress = progress.value.toInt(),
                modifier = Modifier.align(Alignment.TopCenter)
            )
        } else {
            VideoPlayerComponentV2(media, uri, Modifier, onSave)
        }

    }

}

@Composable
fun VideoPlayerComponentV2(
    media: SharableMedia.SharableVideo,
    uri: Uri,
    modifier: Modifier = Modifier,
    onSave: () -> Unit,
) {
    Box(modifier = modifier.fillMaxSize()) {

        // Starts at -1 as the "no position yet" marker and is shared with VideoPlayerContent;
        // while it holds -1 the footer text is empty.
        val position = remember { mutableStateOf(-1L) }
        PageComponentV2(
            modifier = Modifier.align(Alignment.Center),
            header = { VideoHeaderV2(Modifier) },
            content = {
                PageContentV2(
                    sizeForOrientation(media.placeHolder.width > media.placeHolder.height)
                        .align(Alignment.CenterHorizontally),
                    content = {
                        VideoPlayerContent(modifier, uri, position, media)

                    },
                    footer = {
                        SaveButtonV2(onSave = onSave)
                    }
                )
            },
            footer = {
                val adjPosition = if (position.value == -1L) {
                    ""
                } else {
                    // Converts milliseconds to a minutes and seconds label, for example 75500 ms
                    // gives 75 s, 1 min and 15 s, shown as "▶ 1.15 Video". Seconds are zero-padded
                    // to two digits.
                    val secs = position.value / 1000
                    val mins = secs / 60
                    val remainingSecs = secs % 60
                    "▶ ${String.format(Locale.US, "%01d.%02d", mins, remainingSecs)} Video"
                }
                FooterV2(modifier = Modifier.align(Alignment.CenterHorizontally), adjPosition)
            }
        )
    }
}


@Composable
fun VideoLoadingComponentV2(
    placeHolder: Bitmap,
    progress: Int,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .testTag("placeHolderVideo")
    ) {
        // A square or portrait placeholder (width not greater than height) fills the height; a
        // landscape one fills the width.
        val res = Modifier.align(Alignment.Center)
        VideoLoadingV2(
            placeHolder,
            if (placeHolder.width > placeHolder.height)
                res.fillMaxWidth().wrapContentHeight() else res.fillMaxHeight().wrapContentWidth()
        )

        // Drawn after the placeholder and over the whole box, so the progress and label cover the
        // page.
        VideoLoadingOverlayV2(Modifier.fillMaxSize(), progress)
    }
}

@Composable
fun VideoLoadingV2(
    placeHolder: Bitmap,
    modifier: Modifier = Modifier
) {
    // Same header and sizing as the player page, but with no footer and no save button while
    // loading.
    PageComponentV2(modifier = modifier,
        header = { VideoHeaderV2(Modifier) },
        content = {
            PageContentV2(header = { VideoLoadingHeader(placeHolder) },
                modifier = sizeForOrientation(placeHolder.width > placeHolder.height)
                    .align(
                        Alignment.CenterHorizontally
                    ),

                content = {
                    ResultImageV2(
                        placeHolder
                    )
                },
                footer = null
            )
        },
        footer = {}
    )
}


@Composable
fun VideoLoadingOverlayV2(
    modifier: Modifier,
    progress: Int
) {
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The progress indicator is a fixed 100dp square centred above the label.
            LoadingProgressWithLabel(
                progressValue = progress,
                modifier = Modifier
                    .size(100.dp)
                    .align(Alignment.CenterHorizontally)
            )
            Text(
                text = stringResource(id = R.string.export_gallery_progress_label),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.CenterHorizontally),
                color = AppColor.textColor,
                style = AppTypography.labelMedium,
                textAlign = TextAlign.Center
            )
        }

    }
}

@Composable
fun ResultImageV2(bitmap: Bitmap, modifier: Modifier = Modifier) {
    val image = bitmap.asImageBitmap()
    // For example, a 2000x1000 bitmap is scaled with FillWidth; square and portrait bitmaps use
    // FillHeight.
    val contentScale =
        if (bitmap.width > bitmap.height) ContentScale.FillWidth else ContentScale.FillHeight
    // Clipping comes before the background so the surface colour also gets the 20dp rounded
    // corners.
    Image(
        bitmap = image,
        contentDescription = null,
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .background(AppColor.surfaceColor),
        contentScale = contentScale
    )

}

@Composable
fun SaveButtonV2(modifier: Modifier = Modifier, enabled: Boolean = true, onSave: () -> Unit) {
    // The 50dp size includes the 8dp padding, so the visible dark circle is 34dp. The colour uses
    // alpha 155 of 255, making it semi-transparent over the media.
    val baseModifier = modifier.size(50.dp).padding(8.dp)
        .clip(CircleShape)
        .background(Color(23, 23, 23, 155), CircleShape)
    // Clickable is applied after the clip, so only the inner circle reacts. When disabled, no
    // click handler is attached and taps do nothing.
    val saveModifier = if (enabled) baseModifier.clickable {
        onSave()
    } else baseModifier


    Box(saveModifier) {
        // The 24dp icon is centred in the 34dp circle.
        Image(
            painter = painterResource(id = R.drawable.ic_save_gallery),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center)
        )
    }


}


/**
 * Landscape media fills the width, portrait media takes the remaining height of the column.
 */
@Stable
fun ColumnScope.sizeForOrientation(isLandscape: Boolean): Modifier =
    if (isLandscape) Modifier.fillMaxWidth(1f) else Modifier.weight(1f)

/**
 * Any media type other than JPG and PNG yields no label text, which leaves the image footer ending
 * after the separator.
 */
fun FileHandler.MediaType.mediaTypeLabel(): String {
    return when (this) {
        FileHandler.MediaType.JPG -> "JPEG"
        FileHandler.MediaType.PNG -> "PNG"
        else -> ""
    }
}

@Composable
fun VideoHeaderV2(modifier: Modifier) {
    // The same shape is used for the background and the clip, and the 2dp padding sits outside
    // both.
    val shape = RoundedCornerShape(20.dp)
    Box(
        modifier = modifier
            .padding(2.dp)
            .background(lighthouseColors().headerBackground(), shape)
            .clip(shape)
    ) {
        Text(
            text = stringResource(id = R.string.export_gallery_video_only_pro),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = LocalLighthouseColors.current.contentPrimary,
            style = LocalLighthouseTypography.current.ltxButton2
        )
    }
}
