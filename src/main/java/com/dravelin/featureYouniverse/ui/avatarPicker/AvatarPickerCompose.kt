/*
 * Renders a screen where the user picks avatar images from a pack and confirms the choice.
 * AvatarPickerCompose flattens every category's image URLs into one list and shows them in a
 * two-column grid of AvatarImageBox cells. It keeps the chosen grid positions in remembered state,
 * and a tap adds or removes a position up to selectionLimit. The confirm button maps the stored
 * positions back to URLs in tap order and passes them to onPick. Each cell draws its image through
 * CoilImage, which loads the URL with a placeholder and a crossfade.
 */
package com.dravelin.featureYouniverse.ui.avatarPicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.dravelin.featureYouniverse.R
import com.dravelin.featureYouniverse.ui.bundleList.AvatarPack
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.ActionBarItem
import com.dravelin.libUiComponents.DarkActionBar
import com.dravelin.libUiComponents.LargeLozengeButtonStyle
import com.dravelin.libUiComponents.LozengeButtons

/**
 * Stacks a clickable, rounded image with an optional save icon in the bottom-end corner; both
 * callbacks receive the same url.
 */
@Composable
fun AvatarImageBox(url: String, modifier: Modifier, onClick: (String) -> Unit, onSave: (String) -> Unit, showSave: Boolean = true) {
    Box(
        modifier = modifier
            .fillMaxSize()

    ) {
        CoilImage(
            url = url,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(12.dp))
                .clickable { onClick(url) }
        )
        // With showSave false no icon is drawn, so onSave cannot fire; the picker relies on this
        // and passes an empty onSave.
        if(showSave) {
            Image(
                painter = painterResource(id = R.drawable.ic_gallery_favorite_filled),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(8.dp)
                    .clickable { onSave(url) },
                contentDescription = null
            )
        }
    }
}

/**
 * The confirm button is enabled only once the selection count reaches selectionLimit, and taps
 * stop adding at that limit, so a confirmed pick holds exactly selectionLimit URLs (3 by default).
 */
@Composable
fun AvatarPickerCompose(
    listItemsState: State<AvatarPack>,
    onBack: () -> Unit,
    onPick: (List<String>) -> Unit,
    selectionLimit: Int = 3
) {
    // Holds positions in the flattened urls list, not URLs, in the order they were tapped; a new
    // list is assigned on every change so Compose sees the state change and recomposes.
    var selectedIndices by remember { mutableStateOf(listOf<Int>()) }
    val gridState = rememberLazyGridState()
    // Indices run across categories in order: two categories with 2 and 3 images give positions 0
    // to 4, and the third image of the second category is position 4.
    val urls = listItemsState.value.categories.flatMap { category -> category.images.map { it.url } }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColor.backgroundColor()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        DarkActionBar(
            emptyList(),
            ActionBarItem(
                icon = R.drawable.ic_back,
                onClick = onBack
            ),
            title = listItemsState.value.title,
        )
        Text(
            modifier = Modifier
                .align(Alignment.Start)
                .padding(start = 20.dp),
            text = stringResource(id = R.string.avatars_picker_instructions),
            color = AppColor.textColor(),
            textAlign = TextAlign.Start,
            style = AppTypography.body
        )
        Divider(
            modifier = Modifier.height(8.dp)
        )
        // weight(1f) lets the grid take whatever height is left between the instructions and the
        // button, scrolling within it.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                state = gridState,
                modifier = Modifier
                    .fillMaxWidth(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                this.items(urls.size) { index ->
                    val isSelected = selectedIndices.contains(index)
                    val url = urls[index]
                    val borderColor = if (isSelected) AppColor.selectedBorderColor() else Color.Transparent
                    // Unselected cells get a zero-width transparent border, so only selected cells
                    // show the 4dp outline.
                    val modifier = Modifier.border(width = if (isSelected) 4.dp else 0.dp,
                        color = borderColor,
                        shape = RectangleShape)
                    AvatarImageBox(url = url, modifier = modifier,
                        onClick = {
                            // Toggle the selection, never exceeding the selection limit
                            val selectedList = selectedIndices.toMutableList()
                            if (isSelected) {
                                // On a MutableList<Int> this removes the element equal to index,
                                // not the item at that position, because Kotlin keeps that as
                                // removeAt.
                                selectedList.remove(index)
                            } else if (selectedList.size < selectionLimit) {
                                // When the list is full the tap is ignored: with limit 3 and
                                // selection [0, 4, 2], tapping 5 changes nothing, while tapping 4
                                // first gives [0, 2].
                                selectedList.add(index)
                            }
                            selectedIndices = selectedList
                        }, onSave = {}, showSave = false)
                }
            }
        }
        // onPick receives URLs in tap order, so selection [4, 0, 2] yields urls[4], urls[0],
        // urls[2].
        LozengeButtons(
            text = stringResource(id = R.string.used_selected_images),
            onClick = {
                onPick(selectedIndices.map { urls[it] })
            },
            modifier = Modifier
                .padding(bottom = 8.dp)
                .height(48.dp)
                .padding(horizontal = 12.dp)
                .fillMaxWidth(),
            enabled = selectedIndices.size >= selectionLimit,
            style = LargeLozengeButtonStyle.PrimaryWhite
        )
    }
}

/**
 * Loads an image from a URL with Coil, showing the placeholder drawable until it arrives and
 * cropping it to fill the given bounds.
 */
@Composable
fun CoilImage(url: String, modifier: Modifier) {
    val context = LocalContext.current

    // The 150 ms crossfade fades the loaded image in over the placeholder rather than swapping it
    // in abruptly.
    val request = ImageRequest.Builder(context)
        .data(url)
        .crossfade(150)
        .placeholder(R.drawable.image_placeholder)
        .build()

    AsyncImage(
        model = request,
        modifier = modifier,
        contentDescription = null,
        contentScale = ContentScale.Crop
    )
}
