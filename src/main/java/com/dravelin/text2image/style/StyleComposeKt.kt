/*
 * Renders a style picker: a horizontally scrolling row of category tabs above a fixed-height grid
 * of square style thumbnails. StylesTab takes a StylesUiModel and passes tab and cell clicks to
 * the caller's callbacks without keeping any selection state of its own, so the selected tab and
 * cell come only from flags in the model. StylesGrid scrolls back to the top when the selected tab
 * changes, and StyleGridItem stacks the loaded image, a dimming overlay, a badge and a caption
 * bar.
 */
package com.dravelin.text2image.style

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.dravelin.libUiComponents.filters.AiFilterTab
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.lighthouse.currentLighthouseTypography

@Composable
fun StylesTab(
    model: StylesUiModel,
    onStyleCategorySelected: (StylesUiModel.CategoryTab) -> Unit,
    onStyleSelected: (StylesUiModel.StyleCell) -> Unit
) {
    // The fixed 244dp height bounds the grid, so it scrolls inside this area. The same
    // "stylesGrid" test tag is also set on the grid below, so tests can match two nodes.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(244.dp)
            .background(color = currentLighthouseColors().backgroundPrimary)
            .testTag("stylesGrid")
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
        ) {
            // This 4dp spacer plus the row's 8dp spacing puts the first tab 12dp from the edge,
            // which lines up with the grid's 12dp horizontal padding. The trailing spacer does the
            // same at the end.
            Spacer(modifier = Modifier.width(4.dp))
            // isPro and isNew are always false here, so tabs never show those markers. A click
            // only reports the tab, and the highlight moves only when the caller sends a new
            // model.
            model.tabs.forEach { tab ->
                AiFilterTab(
                    data = AiFilterTab(
                        title = tab.title,
                        isSelected = tab.isSelected,
                        isPro = false,
                        isNew = false,
                    ),
                    onClick = {
                        onStyleCategorySelected(tab)
                    }
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
        }
        // This is the first tab flagged as selected, or null if none is.
        StylesGrid(
            selectedTab = model.tabs.firstOrNull { it.isSelected },
            styleCells = model.styles,
            onSelected = onStyleSelected
        )
    }
}

@Composable
private fun StylesGrid(
    selectedTab: StylesUiModel.CategoryTab?,
    styleCells: List<StylesUiModel.StyleCell>,
    onSelected: (StylesUiModel.StyleCell) -> Unit
) {
    val gridState = rememberLazyGridState()
    // The effect is keyed on the selected tab, so it runs again whenever a different tab value
    // arrives. It scrolls to the first item unless the second cell's URL starts with "TEST_DATA".
    // With fewer than two cells, getOrNull gives null and "!= true" holds, so it still scrolls.
    LaunchedEffect(key1 = selectedTab) {
        if (styleCells.getOrNull(1)?.imageUrl?.startsWith("TEST_DATA") != true) {
            gridState.scrollToItem(0)
        }
    }

    // Adaptive columns fit as many as possible, each at least 110dp wide. For example, a 360dp
    // width minus 24dp padding leaves 336dp, and (336+4)/(110+4) is about 2.98, so there are 2
    // columns.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(110.dp),
        modifier = Modifier.testTag("stylesGrid"),
        state = gridState,
        contentPadding = PaddingValues(horizontal = 12.dp, 0.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // No keys are given, so cells are identified by position in the list.
        items(styleCells) {
            StyleGridItem(it, onSelected)
        }
    }
}


@Composable
private fun StyleGridItem(cell: StylesUiModel.StyleCell, onSelected: (StylesUiModel.StyleCell) -> Unit) {
    // aspectRatio makes each cell a square at column width. Clipping comes before clickable, so
    // the image, overlay, caption and ripple all get the rounded corners.
    Box(
        modifier = Modifier
            .aspectRatio(ratio = 1f)
            .clip(shape = RoundedCornerShape(16.dp))
            .clickable { onSelected(cell) }
    ) {
        Image(
            painter = rememberAsyncImagePainter(cell.imageUrl),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // A selected cell is dimmed by a 40% black layer drawn over the image.
        if (cell.isSelected) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.Black.copy(alpha = 0.40f))
            )
        }
        if (cell.isPro) {
            Image(
                painter = painterResource(id = R.drawable.pro_badge),
                contentDescription = null,
                modifier = Modifier
                    .padding(6.dp)
                    .align(Alignment.TopEnd)
            )
        }

        // The 0.8/0.2 weights give the caption bar the bottom fifth of the cell. It uses the
        // active color when selected and the secondary background otherwise.
        Column(modifier = Modifier.fillMaxSize()) {
            Spacer(modifier = Modifier.weight(0.8f))
            Box(
                modifier = Modifier
                    .weight(0.2f)
                    .fillMaxWidth()
                    .background(color = if (cell.isSelected) currentLighthouseColors().activeColor else currentLighthouseColors().backgroundSecondary)
            ) {
                Text(
                    text = cell.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                        .let { if (cell.isSelected) it.testTag("styleSelected") else it },
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = currentLighthouseTypography().ltxButton2
                )
            }
        }
    }
}
