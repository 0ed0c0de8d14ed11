/*
 * Shows image results in a two-column Compose grid, with a full-width header first and then one
 * fixed-size card for each result. ResultsGrid reads the result list from a State<ResultsUiState>
 * and adds one extra slot for the header. It maps every other slot back to a result index and
 * picks a spinner, an image or a failure icon from that result's state. Clicks report the result
 * index to the caller. Loaded images also report an aspect ratio, measured from the in-memory
 * bitmap or from the image Coil loads.
 */
package com.dravelin.libUiComponents.imageResultsUi

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.R

object ImageResultsGrid {

    /**
     * A ColumnScope extension, so align(CenterHorizontally) is available; it can only be called
     * inside a Column, as Header does.
     */
    @Composable
    fun ColumnScope.ResultsText() {
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.results_grid_title),
            style = AppTypography.displaySmall,
            color = Color.White,
        )
    }

    /**
     * featureMessageId is resolved as a string resource during composition, so it must be a valid
     * string id.
     */
    @Composable
    fun ColumnScope.SaveText(@StringRes featureMessageId: Int) {
        Text(
            modifier = Modifier.padding(top = 8.dp).align(Alignment.CenterHorizontally),
            text = stringResource(featureMessageId),
            style = AppTypography.titleLarge,
            color = AppColor.highlightColor,
        )
    }

    @Composable
    fun PromptText(text: String) {
        // The prompt is shown inside literal double quotes. Long prompts are cut at four lines
        // with an ellipsis. Tests find it by the "prompt" tag.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.5.dp, top = 10.dp, end = 16.5.dp, bottom = 24.dp)
                .testTag("prompt"),
            text = "\"$text\"",
            color = Color.White,
            style = AppTypography.titleLarge,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
        )
    }

    @Composable
    fun Header(
        text: String,
        featureMessageId: Int,
    ) {
        Column {
            ResultsText()
            SaveText(featureMessageId)
            PromptText(text)
        }
    }

    @Composable
    fun ImageCard(content: @Composable () -> Unit) {
        // Every cell state uses this fixed 155 by 155 dp card, so loading, loaded and failed cells
        // all take the same space in the grid.
        Card(
            modifier = Modifier
                .padding(4.dp)
                .size(155.dp, 155.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(
                    color = AppColor.surfaceColor,
                ),
            elevation = 8.dp,
            content = content,
        )
    }

    @Composable
    fun FailedImage(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
    ) {
        // Only the 32 dp icon is clickable, not the whole card. The caller's modifier, which
        // carries the test tag, goes on the icon.
        ImageCard {
            Icon(
                painter = painterResource(id = R.drawable.ic_icon_demo_colour),
                contentDescription = stringResource(id = R.string.failed_result),
                modifier = modifier
                    .requiredSize(32.dp, 32.dp)
                    .clickable { onClick() },
            )
        }
    }

    @Composable
    fun LoadedImage(
        modifier: Modifier = Modifier,
        singleResultUiState: SingleResultUiState.Success,
        onImageClicked: (Float) -> Unit,
    ) {
        // Remembered across recompositions and starting at 1f. A click before any size is known
        // therefore reports a square ratio.
        val aspectRatio = remember { mutableStateOf(1f) }
        ImageCard {
            // The click lambda reads aspectRatio when the click happens, so it reports the latest
            // measured ratio rather than the one at composition.
            val modifier1 = modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(16.dp))
                .clickable { onImageClicked(aspectRatio.value) }

            val bitmap = singleResultUiState.image
            if (bitmap != null) {
                // The ratio is width divided by height, for example 1024 by 512 pixels gives 2.0.
                // It is written during composition on each recomposition.
                aspectRatio.value = bitmap.width.toFloat() / bitmap.height.toFloat()

                Image(
                    modifier = modifier1,
                    painter = BitmapPainter(bitmap.asImageBitmap()),
                    contentDescription = stringResource(id = R.string.generation_result_desc),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // With no bitmap, Coil loads imageUrl. The ratio changes only in onSuccess, so
                // while the image loads, or if it fails, the last value is kept (1f at first).
                AsyncImage(
                    modifier = modifier1,
                    model = singleResultUiState.imageUrl,
                    contentDescription = null,
                    onSuccess = {
                        aspectRatio.value =
                            it.result.drawable.intrinsicWidth.toFloat() / it.result.drawable.intrinsicHeight.toFloat()
                    },
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }

    @Composable
    fun LoadingImage(modifier: Modifier = Modifier) {
        // The caller's modifier, which carries the test tag, goes on the spinner, not on the card.
        ImageCard {
            CircularProgressIndicator(
                modifier = modifier
                    .requiredSize(32.dp, 32.dp),
                color = AppColor.disabledColor,
            )
        }
    }

    @Composable
    fun ResultsGrid(
        uiState: State<ResultsUiState>,
        @StringRes featureMessageId: Int,
        onImageClicked: (Int, Float) -> Unit,
        onFailedImageClicked: (Int) -> Unit,
        input: String,
        lazyGridState: LazyGridState,
    ) {
        // Two fixed columns with 16 dp gaps. The header spans both columns, and each result fills
        // one cell.
        LazyVerticalGrid(
            modifier = Modifier
                .padding(start = 16.5.dp, top = 40.dp, end = 16.5.dp, bottom = 16.5.dp)
                .testTag("resultsGrid"),
            columns = GridCells.Fixed(2),
            state = lazyGridState,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // With four results the grid has five items: index 0 is the header and indexes 1 to 4
            // map to results 0 to 3.
            items(
                count = uiState.value.resultStates.size + 1,
                // The header occupies the full row, results take one column each
                span = { index ->
                    GridItemSpan(if (index == 0) 2 else 1)
                }
            ) { cardIndex ->
                if (cardIndex == 0) {
                    Header(input, featureMessageId)
                } else {
                    // Subtracting 1 removes the header slot, so callbacks and test tags use the
                    // result's own index, for example resultsImage_2 for the third result.
                    val itemIndex = cardIndex - 1
                    val singleResultUiState = uiState.value.resultStates[itemIndex]
                    // Any state that is neither Loading nor Success ends up in the FailedImage
                    // branch.
                    if (singleResultUiState is SingleResultUiState.Loading) {
                        LoadingImage(modifier = Modifier.testTag("loading_$itemIndex"))
                    } else {
                        if (singleResultUiState is SingleResultUiState.Success) {
                            // The wrapper adds itemIndex, so the caller gets both the position and
                            // the measured ratio.
                            LoadedImage(
                                modifier = Modifier.testTag("resultsImage_$itemIndex"),
                                singleResultUiState = singleResultUiState,
                                onImageClicked = { ratio -> onImageClicked(itemIndex, ratio) },
                            )
                        } else {
                            // A failed cell reports only its index, because no image was measured.
                            FailedImage(
                                modifier = Modifier.testTag("failedImage_$itemIndex"),
                                onClick = { onFailedImageClicked(itemIndex) },
                            )
                        }
                    }
                }
            }
        }
    }
}
