/*
 * Builds an intro screen that shows a swipeable full-screen pager of image and video pages behind
 * a bottom sheet holding a title, a description and a continue button. The public composable
 * creates the scaffold and pager state. It routes onContinue into the sheet, and routes onBack,
 * the items, the pager state and the peek height into the pager content. The peek height is shared
 * as a plain number so the pager's dots can be lifted clear of the sheet. The sheet stays at its
 * peek height because its gestures are off and nothing shown expands it.
 */
package com.dravelin.featureYouniverse.ui.preview

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.dravelin.featureYouniverse.ui.preview.data.SitcomIntroItem
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.BackButton
import com.dravelin.libUiComponents.LozengeButton
import com.dravelin.libUiComponents.VideoPlayer
import com.dravelin.lighthouse.LocalLighthouseColors

@Composable
fun YouniverseSitcomIntroCompose(
    onBack: () -> Unit,
    onContinue: () -> Unit,
    previewItems: List<SitcomIntroItem>
) {
    // Starts collapsed, so the sheet shows only its peek height.
    val scaffoldState = rememberBottomSheetScaffoldState()
    // Shared by the pager and its dot indicator, so the active dot follows swipes.
    val pagerState = rememberPagerState()
    // Kept as a Float rather than Dp so SitcomIntro can add to it. 270 gives a 270.dp sheet and
    // dots padded 286.dp from the bottom.
    val sheetPeekHeight = 270f
    val shape = RoundedCornerShape(
        topStart = 28.dp,
        topEnd = 28.dp
    )
    // Read from the composition local, so the sheet's background follows the current theme's
    // surface color.
    val backgroundColor = LocalLighthouseColors.current.surface

    // The content fills the whole screen behind the sheet, so the collapsed sheet covers the
    // bottom 270dp of the pager.
    BottomSheetScaffold(
        scaffoldState = scaffoldState,
        sheetGesturesEnabled = false,
        sheetPeekHeight = sheetPeekHeight.dp,
        sheetBackgroundColor = backgroundColor,
        sheetShape = shape,
        sheetContent = {
            BottomSheet(
                onClick = onContinue
            )
        },
        content = {
            SitcomIntro(
                onBack = onBack,
                items = previewItems,
                pagerState = pagerState,
                peekHeight = sheetPeekHeight
            )
        }
    )
}

@Composable
private fun BottomSheet(onClick: () -> Unit) {
    // SpaceBetween only separates the text block and the button when this column gets more height
    // than its children need.
    Column(
        Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 36.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("sitcomPreviewTitle"),
                text = stringResource(id = R.string.sitcom_preview_bottom_sheet_title),
                style = AppTypography.headline,
                color = AppColor.textPrimary(),
                textAlign = TextAlign.Start
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 32.dp)
                    .testTag("sitcomPreviewDescription"),
                text = stringResource(id = R.string.sitcom_preview_bottom_sheet_description),
                style = AppTypography.body,
                color = AppColor.textPrimary(),
                textAlign = TextAlign.Start
            )
        }
        // The button is aligned to the bottom centre of this box.
        Box(
            modifier = Modifier.wrapContentSize()
        ) {
            // The 24dp horizontal padding sits inside the 48dp height. Because fillMaxWidth comes
            // last, the button spans the available width less 24dp on each side.
            LozengeButton(
                text = stringResource(id = R.string.common_continue),
                onClick = onClick,
                modifier = Modifier
                    .height(48.dp)
                    .padding(horizontal = 24.dp)
                    .align(Alignment.BottomCenter)
                    .testTag("sitcomButton")
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * Stacks the pager, the back button and the dot indicator in one Box, with later children drawn on
 * top.
 */
@Composable
private fun SitcomIntro(
    onBack: () -> Unit,
    items: List<SitcomIntroItem>,
    pagerState: PagerState,
    peekHeight: Float,
) {
    Box {

        // The page count comes from items.size, so every page index is valid for items. An empty
        // list gives a pager with no pages.
        HorizontalPager(
            count = items.size,
            state = pagerState,
            modifier = Modifier
                .testTag("previewPager")
        ) { page ->
            when (val item = items[page]) {
                is SitcomIntroItem.Video -> {
                    // Drawn first and cropped to fill the page, so the area the video leaves
                    // uncovered still shows an image.
                    val previewImage = painterResource(id = item.placeHolderImagePath)
                    Image(
                        painter = previewImage,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // Drawn after the placeholder, so it covers only the top, full-width area of
                    // the page. The image stays visible around it. The URI carries the app's package
                    // name, so item.path is resolved against the app's resources.
                    VideoPlayer(
                        uri = Uri.parse("android.resource://${LocalContext.current.packageName}/${item.path}"),
                        looping = true,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .fillMaxWidth()
                            .testTag("previewVideo"),
                    )
                }

                is SitcomIntroItem.Image -> {
                    // Image pages show only the drawable, cropped to fill the page, with no video.
                    val painter = painterResource(id = item.path)
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .testTag("previewImage$page"),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
        // Declared after the pager, so it draws over the page content in the top-start corner.
        BackButton(
            modifier = Modifier
                .align(Alignment.TopStart)
                .testTag("backButton"),
            onClick = onBack
        )
        // Bottom-centre alignment puts the dots in the part of the screen that the sheet overlaps,
        // hence the padding below.
        Box(
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            // The bottom padding is peekHeight + 16. With 270 that is 286.dp, which places the
            // dots 16dp above the sheet's top edge.
            HorizontalPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .padding(bottom = (peekHeight + 16).dp)
                    .testTag("dots"),
                activeColor = LocalLighthouseColors.current.primary,
                inactiveColor = LocalLighthouseColors.current.secondary,
                indicatorWidth = 6.dp,
                indicatorHeight = 6.dp,
                spacing = 6.dp,
            )
        }
    }
}

/**
 * Uses a single image item, so the preview renders one page and one dot with no video.
 */
@Composable
@Preview
fun SitcomIntroPreview() {
    val previewItems = listOf(
        SitcomIntroItem.Image(
            R.drawable.sample_circles
        )
    )
    // Empty lambdas make the back and continue buttons inert in the preview.
    YouniverseSitcomIntroCompose(onBack = {}, onContinue = {}, previewItems = previewItems)
}
