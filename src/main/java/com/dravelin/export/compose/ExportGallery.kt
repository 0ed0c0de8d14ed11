/*
 * Shows exported media in a horizontal pager, one page per item, with a row of dots below when
 * there are two or more items. Each recomposition reports the page currently shown to the caller,
 * and every page has a save button that calls onSave. Bitmap items show the image with a format
 * footer. Video items watch their uri and loading-progress flows: until a uri arrives they show a
 * dimmed placeholder with progress, then a looping VideoView with a duration footer. PageComponent
 * and PageContent are shared slot layouts in which whatever is invoked later is drawn over what
 * came before.
 */
package com.dravelin.export.compose

import android.graphics.Bitmap
import android.net.Uri
import android.widget.VideoView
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
import androidx.compose.ui.Alignment.Companion.Center
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.TopCenter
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
import androidx.compose.ui.viewinterop.AndroidView
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.dravelin.export.R
import com.dravelin.export.store.SharableMedia
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.LoadingProgressWithLabel
import com.dravelin.libUtil.files.FileHandler.MediaType
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.lighthouse.currentLighthouseTypography
import java.util.Locale

/**
 * The caller must pass a non-empty list, because medias[pagerState.currentPage] reads index 0 on
 * the first composition and would throw on an empty list.
 */
@Composable
@OptIn(ExperimentalPagerApi::class)
fun ExportGallery(
    medias: List<SharableMedia>,
    mediaType: MediaType,
    onUpdateSaveParameters: (SharableMedia) -> Unit,
    onSave: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize(1f)
            .testTag("ExportGallery"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val pagerState = rememberPagerState()
        // This runs directly in composition. Reading currentPage subscribes this scope to page
        // changes, so the callback fires again with the newly shown media each time the user
        // swipes.
        onUpdateSaveParameters(medias[pagerState.currentPage])

        // The pager takes weight 1f, so it gets all the column height left after the spacer and
        // the dots. Media that is neither a bitmap nor a video is given an empty page.
        HorizontalPager(
            count = medias.size,
            modifier = Modifier.weight(1f),
            state = pagerState,
            reverseLayout = false,
            itemSpacing = 20.dp,
            contentPadding = PaddingValues(horizontal = 32.dp)
        ) { page ->
            when (val media = medias[page]) {
                is SharableMedia.SharableBitmap -> ImagePage(media.bitmap, mediaType, onSave = onSave)
                is SharableMedia.SharableVideo -> VideoPage(media, onSave = onSave)
                else -> Unit
            }
        }

        Spacer(modifier = Modifier.padding(8.dp))

        // With a single item, no dots are drawn and the pager keeps the extra height.
        if (medias.size > 1) DotsIndicator(
            medias.size, pagerState.currentPage, Color(0xFFD9D9D9), Color(0xFF828080)
        )
    }
}

/**
 * Draws one 6dp circle per index and gives the circle at selectedIndex the selected color. The
 * ColumnScope receiver is needed for align(CenterHorizontally).
 */
@Composable
fun ColumnScope.DotsIndicator(
    totalDots: Int,
    selectedIndex: Int,
    selectedColor: Color,
    unselectedColor: Color,
) {
    LazyRow(
        modifier = Modifier
            .align(CenterHorizontally)
            .wrapContentWidth()
            .wrapContentHeight()
    ) {
        items(totalDots) { index ->
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(if (index == selectedIndex) selectedColor else unselectedColor)
            )
            // This skips the gap after the last dot. For example, totalDots = 3 adds spacers only
            // for indices 0 and 1.
            if (index != totalDots - 1) {
                Spacer(modifier = Modifier.padding(horizontal = 2.dp))
            }
        }
    }
}

/**
 * Both the image and the save button sit inside one PageContent box, so the button overlays the
 * image's bottom-right corner. The format label goes in the footer below.
 */
@Composable
fun ImagePage(bitmap: Bitmap, mediaType: MediaType, modifier: Modifier = Modifier, onSave: () -> Unit = {}) {
    Box(modifier = modifier.fillMaxSize()) {
        PageComponent(
            Modifier.align(Alignment.Center),
            null,
            {
                // The orientation test decides the page size. A 1920x1080 bitmap is landscape and
                // fills the width, while 1080x1920, or a square, takes the column's remaining
                // height instead.
                PageContent(
                    modifier = pageModifier(bitmap.width > bitmap.height)
                        .align(CenterHorizontally),
                    null,
                    {
                        ResultImage(
                            bitmap = bitmap,
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("ExportImagePage")
                        )
                    },
                    {
                        SaveButton(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(16.dp),
                            onSave = onSave
                        )
                    },
                )
            },
            {
                Footer(
                    modifier = Modifier.align(CenterHorizontally),
                    text = "Image · ${mediaType.mediaTypeName()}"
                )
            },
        )
    }
}

/**
 * Only JPG and PNG have display names. Every other MediaType maps to an empty string.
 */
fun MediaType.mediaTypeName(): String {
    return when (this) {
        MediaType.JPG -> "JPEG"
        MediaType.PNG -> "PNG"
        else -> ""
    }
}

/**
 * A column of a 16dp top spacer, then content, then footer, with an optional header drawn after
 * the column so that it sits on top of it. Content and footer get ColumnScope so they can use
 * weight and align.
 */
@Composable
fun PageComponent(
    modifier: Modifier,
    header: (@Composable BoxScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
    footer: @Composable ColumnScope.() -> Unit,
) {
    Box(
        modifier = modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(
                Modifier
                    .height(16.dp)
                    .fillMaxWidth()
            )
            content()
            footer()
        }
        // A null header is skipped. When present, it is invoked with the Box scope so it can align
        // itself anywhere over the column.
        header?.invoke(this)
    }
}

@Composable
fun Footer(
    modifier: Modifier,
    text: String,
) {
    // The fixed 40dp height includes the 8dp top padding, so the label row keeps the same height
    // whether the text is empty or not.
    Row(
        modifier = modifier
            .height(40.dp)
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = currentLighthouseColors().contentPrimary,
            style = currentLighthouseTypography().ltxButton2
        )
    }
}

/**
 * The children are stacked in a Box in a fixed order: content first, then footer, then header.
 * Each later slot draws over the earlier ones, which is how save buttons and dimming layers cover
 * the media.
 */
@Composable
fun PageContent(
    modifier: Modifier,
    header: (@Composable BoxScope.() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
    footer: (@Composable BoxScope.() -> Unit)? = null,
) {
    Box(modifier = modifier) {
        content()
        footer?.invoke(this)
        header?.invoke(this)
    }
}

/**
 * Weight is only allowed inside a Column, which is why this needs a ColumnScope receiver.
 * Landscape pages fill the width at their natural height; portrait pages share the column's
 * leftover height.
 */
@Stable
fun ColumnScope.pageModifier(isLandscape: Boolean): Modifier =
    if (isLandscape) Modifier.fillMaxWidth() else Modifier.weight(1f)

@Composable
fun ResultImage(bitmap: Bitmap, modifier: Modifier = Modifier) {
    // Landscape bitmaps scale to the full width and portrait or square ones to the full height.
    // This matches the space that pageModifier gives each orientation.
    val scaleType =
        if (bitmap.width > bitmap.height) ContentScale.FillWidth else ContentScale.FillHeight

    // The image is clipped to 20dp rounded corners before the background is painted, so any
    // letterbox area also shows rounded corners.
    Image(
        bitmap.asImageBitmap(),
        null,
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .background(AppColor.textPrimaryColor),
        contentScale = scaleType,
    )
}

@Composable
fun SaveButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onSave: () -> Unit,
) {
    // Because size comes before padding, the visible circle is 50 - 2×8 = 34dp across, and the
    // 24dp icon is centred inside it. Clipping to the circle before clickable keeps touch feedback
    // inside the circle.
    val background = modifier
        .size(50.dp)
        .padding(8.dp)
        .clip(CircleShape)
        .background(Color(23, 23, 23, 155), CircleShape)
    // only clickable while enabled
    Box(modifier = if (enabled) background.clickable(onClick = onSave) else background) {
        Image(
            painterResource(id = R.drawable.ic_export_save),
            null,
            modifier = Modifier
                .size(24.dp)
                .align(Center)
        )
    }
}

/**
 * The page is chosen from the uri state: while it is null, the placeholder and progress are shown;
 * once it is set, the player replaces them. The player is given a fresh Modifier rather than this
 * page's modifier.
 */
@Composable
fun VideoPage(
    media: SharableMedia.SharableVideo,
    modifier: Modifier = Modifier,
    onSave: () -> Unit,
) {

    //in Compose, use of collectAsState(): recompostion happens only if uri value changes
    val uri: Uri? = media.uri.collectAsState().value
    // Collecting progress recomposes the loading view on each emitted value, even though the uri
    // has not changed yet.
    val loadingProgress = media.loadingProgress.collectAsState().value
    Box(modifier = modifier.fillMaxSize()) {
        if (uri == null)
            VideoLoadingComponent(
                media.placeHolder,
                loadingProgress,
                modifier = Modifier.align(TopCenter)
            ) else {
            VideoPlayerComponent(
                media,
                uri,
                Modifier,
                onSave
            )
        }
    }


}

@Composable
fun VideoPlayerComponent(
    media: SharableMedia.SharableVideo,
    uri: Uri,
    modifier: Modifier = Modifier,
    onSave: () -> Unit,
) {
    Box(modifier = modifier.fillMaxSize()) {
        // The value -1 means "not prepared yet". It is remembered per component, so it survives
        // recompositions until the player reports a real duration.
        val selectedItemDuration = remember { mutableStateOf(-1L) }
        PageComponent(
            modifier = Modifier.align(Alignment.Center),
            header = {
                VideoHeader(
                    modifier = Modifier
                        .align(TopCenter)
                        .padding(top = 16.dp)
                )
            },
            content = {
                PageContent(
                    modifier = pageModifier(media.placeHolder.width > media.placeHolder.height)
                        .align(Alignment.CenterHorizontally),
                    null,
                    {
                        // The factory runs when the view is created, so the uri and listener are
                        // set on it only at that point.
                        AndroidView(
                            factory = { context ->
                                VideoView(context).apply {
                                    setVideoURI(uri)
                                    // On prepare, the listener stores the duration, which triggers
                                    // a recomposition of the footer, then turns on looping and
                                    // starts playback.
                                    setOnPreparedListener { mediaPlayer ->
                                        selectedItemDuration.value = mediaPlayer.duration.toLong()
                                        mediaPlayer.isLooping = true
                                        start()
                                    }
                                }
                            },
                            modifier = modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(20.dp))
                        )
                    },
                    {
                        // This PageContent footer slot draws the save button over the video, at
                        // the box's default top-start position, inset by 25dp horizontally and 8dp
                        // vertically.
                        SaveButton(
                            modifier = Modifier
                                .padding(25.dp, 8.dp)
                                .background(Color.Transparent),
                            onSave = onSave
                        )
                    },
                )
            },
            footer = {
                Footer(
                    Modifier.align(CenterHorizontally),
                    if (selectedItemDuration.value == -1L)
                        ""
                    else {
                        // Example: a duration of 125000 ms gives totalSec 125, so min 2 and sec 5.
                        // That formats as "2.05" and the label reads "▶ 2.05 Video". Any part of a
                        // second below 1000 ms is dropped.
                        val totalSec: Long = selectedItemDuration.value / 1000
                        val min = totalSec / 60
                        val sec = totalSec % 60
                        // Locale.US keeps the separator and digits fixed whatever the device
                        // locale is.
                        val slected = String.format(Locale.US, "%01d.%02d", min, sec)
                        "▶ $slected Video"
                    }
                )
            },
        )
    }
}

@Composable
fun VideoHeader(
    modifier: Modifier,
) {
    // The background is drawn before the clip, with the same 20dp rounded shape, so the label's
    // pill shape comes from the background itself.
    val bgColor = currentLighthouseColors().backgroundPrimary
    Box(
        modifier = modifier
            .padding(2.dp)
            .background(
                bgColor,
                RoundedCornerShape(20.dp)
            )
            .clip(RoundedCornerShape(20.dp)),
    ) {
        Text(
            text = stringResource(R.string.export_preview_photo_image_headline),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = currentLighthouseColors().contentPrimary,
            style = currentLighthouseTypography().ltxButton2
        )
    }
}

/**
 * Stacks two layers in a full-size box: the placeholder page, then the progress overlay drawn on
 * top of it.
 */
@Composable
fun VideoLoadingComponent(
    placeHolder: Bitmap,
    loadingProgress: Int,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .testTag("placeHolderVideo")
    ) {
        // A landscape placeholder is centred and fills the width at its natural height. Portrait
        // or square ones fill the height at their natural width.
        VideoLoading(
            placeHolder,
            if (placeHolder.width > placeHolder.height) Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .wrapContentHeight() else Modifier
                .align(Alignment.Center)
                .fillMaxHeight()
                .wrapContentWidth()
        )
        VideoLoadingOverlay(
            Modifier
                .fillMaxSize(1f), loadingProgress
        )

    }
}

/**
 * The header slot of PageContent is invoked last, so the half-transparent black box with
 * matchParentSize lies over the placeholder image and dims it. The header and footer of
 * PageComponent are left empty.
 */
@Composable
fun VideoLoading(placeHolder: Bitmap, modifier: Modifier = Modifier) {
    PageComponent(
        modifier = modifier,
        header = {},
        content = {
            PageContent(
                modifier = pageModifier(placeHolder.width > placeHolder.height)
                    .align(Alignment.CenterHorizontally),
                header = {
                    Box(
                        Modifier
                            .matchParentSize()
                            .clip(RoundedCornerShape(20.dp))
                            .background(Color.Black.copy(alpha = 0.5f))
                    )
                },
                content = { ResultImage(placeHolder, Modifier.fillMaxWidth()) },
                footer = null,
            )
        },
        footer = { },
    )
}

@Composable
fun VideoLoadingOverlay(modifier: Modifier, loadingProgress: Int) {
    // The column is centred in the full-size box, so the progress indicator and its description
    // appear in the middle of the page, above the dimmed placeholder.
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .align(Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = CenterHorizontally
        ) {
            // loadingProgress is handed on unchanged. Its range and how it is shown are up to
            // LoadingProgressWithLabel.
            LoadingProgressWithLabel(
                loadingProgress,
                Modifier
                    .size(100.dp)
                    .align(CenterHorizontally)
            )
            Text(
                text = stringResource(id = R.string.export_video_progress_description),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .align(CenterHorizontally),
                color = AppColor.surfaceColor,
                textAlign = TextAlign.Center,
                style = AppTypography.titleLarge
            )
        }
    }
}
