/*
 * Renders images as a lazy grid of square, clickable thumbnails. ImageGridCompose checks each
 * image's url against the selection State and passes the result to MakeItem, which borders
 * selected cells, forwards clicks to onSelect and fills the cell with CoilImage.
 */
package com.dravelin.featureImagePicker.ui

import android.net.Uri
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dravelin.featureImagePicker.data.Image
import com.dravelin.libStyle.AppColor

/**
 * Decodes at 150 px rather than full size, shows the placeholder while loading and crops the
 * picture to fill the square cell.
 */
@Composable
fun CoilImage(image: Image) = AsyncImage(
    model = ImageRequest.Builder(LocalContext.current)
        .data(image.url)
        .size(150)
        .placeholder(R.drawable.image_placeholder)
        .build(),
    contentDescription = image.id.toString(),
    contentScale = ContentScale.Crop
)

/**
 * Fits as many columns as the width allows, each at least 80 dp wide.
 */
@Composable
fun ImageGridCompose(
    images: List<Image>,
    imageSelectedUris: State<List<Uri>?>,
    onSelect: (Uri) -> Unit,
) = LazyVerticalGrid(
    columns = GridCells.Adaptive(80.dp),
    contentPadding = PaddingValues(6.dp),
    verticalArrangement = Arrangement.spacedBy(4.dp),
    horizontalArrangement = Arrangement.spacedBy(4.dp),
) {
    // Ids serve as lazy keys, so a duplicate id within images makes the grid throw.
    items(images.size, key = { images[it].id }) { index ->
        val image = images[index]
        // A null selection list means nothing is selected.
        val isSelected = imageSelectedUris.value?.contains(image.url) ?: false
        // The tag encodes state and position, e.g. the fourth item while selected gets
        // "selected_3".
        MakeItem(image, isSelected, onSelect, Modifier.testTag((if (isSelected) "selected_" else "not_selected_") + index))
    }
}


/**
 * The given modifier goes on the Box, so the tag and the click cover the square cell; unselected
 * cells get a zero-width transparent border.
 */
@Composable
fun MakeItem(image: Image, isSelected: Boolean, onSelect: (Uri) -> Unit,
             modifier: Modifier = Modifier) = Column(
    content = {
        Box(
            modifier = modifier
                .aspectRatio(1f)
                .clickable { onSelect(image.url) }
                .border(
                    width = if (isSelected) 4.dp else 0.dp,
                    color = if (isSelected) AppColor.neutralVariantColor else Color.Transparent,
                    shape = RectangleShape
                ),
            content = { CoilImage(image) },
        )
    }
)
