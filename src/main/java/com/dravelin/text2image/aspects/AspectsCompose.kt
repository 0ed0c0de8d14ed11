/*
 * Draws the aspect-ratio picker as a four-column grid, where each cell shows a ratio's icon and
 * label and is highlighted when selected. The grid only renders the AspectsUiModel it is given.
 * Tapping a cell passes that cell's AspectRatio up through onAspectSelected. The highlight moves
 * only when the caller supplies a rebuilt model with different isSelected flags.
 */
package com.dravelin.text2image.aspects

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.lighthouse.currentLighthouseTypography

@Composable
fun AspectsTab(
    model: AspectsUiModel,
    onAspectSelected: (AspectRatio) -> Unit
) {
    // The height is fixed at 244dp whatever the ratio count. Rows that do not fit scroll inside
    // the grid, and the test tag lets UI tests find it.
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = Modifier
            .fillMaxWidth()
            .height(244.dp)
            .background(currentLighthouseColors().backgroundSecondary)
            .testTag("aspectsGrid"),
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Cells follow the order of model.ratios. An empty list leaves only the padded, tinted
        // background.
        items(model.ratios) { aspectModel ->
            AspectGridItem(model = aspectModel, onAspectSelected)
        }
    }
}

@Composable
fun AspectGridItem(
    model: AspectsUiModel.AspectUiModel,
    onAspectSelected: (AspectRatio) -> Unit
) {
    val colors = currentLighthouseColors()
    val typography = currentLighthouseTypography()

    // Selection is read from the model only; this composable keeps no state of its own.
    val background = when {
        model.isSelected -> colors.selectionBackground
        else -> colors.backgroundTertiary
    }

    val iconColor = when {
        model.isSelected -> colors.selectionContent
        else -> colors.contentPrimary
    }

    // Text shares the icon's content color
    val textColor = when {
        model.isSelected -> colors.selectionContent
        else -> colors.contentPrimary
    }

    // clickable comes first in the modifier chain, so the tap area spans the whole cell, including
    // its background and 18dp vertical padding.
    Column(
        modifier = Modifier
            .clickable(onClick = { onAspectSelected(model.ratio) })
            .wrapContentHeight()
            .fillMaxWidth()
            .background(background, RoundedCornerShape(16.dp))
            .padding(vertical = 18.dp)
    ) {
        // The null description marks the icon as decorative, since the text below names the ratio.
        // The tint recolours the whole drawable in one colour.
        Image(
            painter = painterResource(id = model.ratio.iconResId),
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .align(Alignment.CenterHorizontally),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(iconColor)
        )

        // Puts a fixed 4dp gap between the icon and the label.
        Spacer(modifier = Modifier.size(4.dp))

        // The label comes from the ratio's own string resource and is centred under the icon.
        Text(
            text = stringResource(id = model.ratio.stringResId),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = textColor,
            style = typography.ltxBody1,
            textAlign = TextAlign.Center
        )
    }
}
