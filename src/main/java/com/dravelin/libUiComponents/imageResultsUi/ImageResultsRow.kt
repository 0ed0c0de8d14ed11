/*
 * Draws a horizontal strip of result thumbnails with one cell per entry in a ResultsUiState,
 * showing a spinner, an image or a retry icon depending on that entry's state. ResultsRow walks
 * the state list by index and hands each entry to one of the private cell composables, all framed
 * by the shared ImageCard. Clicks go back to the caller as an index: loaded images also pass the
 * image's width-to-height ratio, while failed cells pass only the index. The caller supplies the
 * LazyListState, so it owns and can drive the scroll position.
 */
package com.dravelin.libUiComponents.imageResultsUi

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dravelin.libStyle.AppColor
import com.dravelin.libUiComponents.R

object ImageResultsRow {

    /**
     * Padding comes before size, so each card is a 72dp rounded box inside a 4dp margin, 80dp in
     * all, and the clip rounds only the inner box.
     */
    @Composable
    fun ImageCard(
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit
    ) {
        Card(
            modifier = modifier
                .padding(4.dp)
                .size(72.dp)
                .clip(RoundedCornerShape(12.dp)),
            elevation = 8.dp,
            content = content
        )
    }

    /**
     * The modifier is applied to the 18dp icon and not to the card, so only the icon responds to
     * taps.
     */
    @Composable
    private fun FailedImage(
        modifier: Modifier = Modifier,
        onClick: () -> Unit
    ) {
        ImageCard {
            Icon(
                painter = painterResource(id = R.drawable.ic_refresh),
                contentDescription = stringResource(id = R.string.cd_retry),
                modifier = modifier
                    .size(18.dp)
                    .clickable(onClick = onClick)
            )
        }
    }

    /**
     * Shows a decoded bitmap if the state carries one, and otherwise loads from the URL. The ratio
     * starts at 1f, so a tap made before the size is known reports a square image.
     */
    @Composable
    private fun LoadedImage(
        modifier: Modifier = Modifier,
        success: SingleResultUiState.Success,
        selected: Boolean,
        onImageClicked: (Float) -> Unit,
    ) {
        val aspectRatio = remember { mutableStateOf(1f) }
        ImageCard() {
            var baseImageModifier = modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(12.dp))
                .clickable {
                    onImageClicked(aspectRatio.value)
                }
            // The selection border is added after clickable and clip in the same chain, so the
            // selected look changes without changing the tap area.
            baseImageModifier = if (selected) {
                baseImageModifier.border(2.dp, AppColor.disabledColor, RoundedCornerShape(12.dp))
            } else {
                baseImageModifier
            }
            val bitmap = success.image
            if (bitmap != null) {
                // Converting the width to Float before dividing avoids integer division. For
                // example, a 1200 by 800 bitmap gives 1.5, while integer division would give 1.
                aspectRatio.value = bitmap.width.toFloat() / bitmap.height
                Image(
                    BitmapPainter(bitmap.asImageBitmap()),
                    contentDescription = stringResource(id = R.string.cd_results_image),
                    modifier = baseImageModifier,
                    contentScale = ContentScale.Crop
                )
            } else {
                // The ratio is updated only when the load succeeds, using the drawable's intrinsic
                // size. A tap made while loading, or after a failed load, keeps the default of 1f.
                AsyncImage(
                    model = success.imageUrl,
                    contentDescription = null,
                    modifier = baseImageModifier,
                    onSuccess = {
                        aspectRatio.value =
                            it.result.drawable.intrinsicWidth.toFloat() / it.result.drawable.intrinsicHeight
                    },
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }

    /**
     * Unlike FailedImage, this cell takes no callback, so a loading entry cannot be tapped.
     */
    @Composable
    private fun LoadingImage(
        modifier: Modifier = Modifier
    ) {
        ImageCard() {
            CircularProgressIndicator(
                modifier = modifier
                    .size(18.dp)
                    ,
                color = AppColor.disabledColor,
                strokeWidth = 2.dp
            )
        }
    }

    /**
     * Unlike FailedImage, the caller's modifier goes on the card here, while the click stays on
     * the icon.
     */
    @Composable
    fun MoreResultsImage(
        modifier: Modifier = Modifier,
        onClick: () -> Unit
    ) {
        ImageCard(modifier) {
            Icon(
                painter = painterResource(id = R.drawable.ic_more_options),
                stringResource(id = R.string.cd_more_results_image),
                modifier = Modifier
                    .size(18.dp)
                    .clickable(onClick = onClick)
            )
        }
    }

    /**
     * Row height is fixed at 106dp, so cards are centred vertically with space left above and
     * below.
     */
    @Composable
    fun ResultsRow(
        uiState: State<ResultsUiState>,
        onImageClicked: (Int, Float) -> Unit,
        onFailedImageClicked: (Int) -> Unit,
        lazyListState: LazyListState
    ) {
        LazyRow(
            modifier = Modifier
                .height(106.dp)
                .fillMaxWidth()
                .background(AppColor.textColor)
                .padding(start = 16.dp)
                .testTag("resultsRow"),
            state = lazyListState,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The item count and each entry are read from uiState.value, so a change in the list
            // recomposes the row. The index it is used in both the test tags and the callbacks.
            items(uiState.value.resultStates.size) {
                val resultState = uiState.value.resultStates[it]
                if (resultState is SingleResultUiState.Loading) {
                    LoadingImage(
                        modifier = Modifier
                            .testTag("loading_$it")
                    )
                } else if (resultState is SingleResultUiState.Success) {
                    // An entry counts as selected when it equals selectedImage under ==. This
                    // means highlighting follows value equality, not list position.
                    val selectedImage =
                        uiState.value.resultStates[it] == uiState.value.selectedImage
                    LoadedImage(
                        modifier = Modifier.testTag("resultsImage_$it"),
                        resultState,
                        selectedImage
                    ) { aspectRatio ->
                        onImageClicked(it, aspectRatio)
                    }
                } else {
                    // Any state that is neither Loading nor Success ends up here and shows the
                    // retry icon.
                    FailedImage(
                        modifier = Modifier
                            .testTag("failedImage_$it")
                    ) {
                        onFailedImageClicked(it)
                    }
                }
            }
        }
    }
}
