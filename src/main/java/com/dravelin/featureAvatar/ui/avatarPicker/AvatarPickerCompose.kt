/*
 * Lets the user pick a set number of images from an avatar pack and returns their URLs.
 * AvatarPickerCompose flattens every category into one URL list, shows it in a two-column grid,
 * and stores the chosen grid positions in a remembered list. Each cell is an AvatarImageBox, which
 * draws its picture through CoilImage and reports taps back to the picker. The Done button turns
 * the stored positions back into URLs for onPick.
 */
package com.dravelin.featureAvatar.ui.avatarPicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.dravelin.featureAvatar.R
import com.dravelin.featureAvatar.ui.bundleList.AvatarPack
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.ActionBarItem
import com.dravelin.libUiComponents.DarkActionBar
import com.dravelin.libUiComponents.LargeLozengeButton
import com.dravelin.libUiComponents.LargeLozengeButtonStyle

/**
 * The Done button is enabled only once maxSelection images are chosen, because taps beyond that
 * count are ignored.
 */
@Composable
fun AvatarPickerCompose(
    listItemsState: State<AvatarPack>,
    onBack: () -> Unit,
    onPick: (List<String>) -> Unit,
    maxSelection: Int = 3
) {
    // Holds grid positions rather than URLs, in the order they were tapped.
    val selection = remember { mutableStateOf<List<Int>>(emptyList()) }
    val gridState = rememberLazyGridState()
    // Rebuilt on every recomposition, in category order and then image order. With categories of 2
    // and 3 images, position 3 is the second image of the second category.
    val urls = mutableListOf<String>().apply {
        listItemsState.value.categories.forEach { category ->
            addAll(category.images.map {
                it.url
            })
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColor.surfaceColor),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        DarkActionBar(
            items = emptyList(),
            rightItem = ActionBarItem(
                icon = R.drawable.arrow_back_alt,
                onIconClick = onBack
            ),
            text = listItemsState.value.title
        )
        Text(
            text = stringResource(id = R.string.studio_avatar_picker_select_three_photos),
            modifier = Modifier
                .align(Alignment.Start)
                .padding(start = 20.dp),
            style = AppTypography.headlineLarge,
            color = AppColor.iconColor,
            textAlign = TextAlign.Start
        )
        Divider(
            modifier = Modifier
                .height(8.dp)
        )
        // weight(1f) gives the grid all the height left between the header and the button, so the
        // grid scrolls instead of pushing the button off screen.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxHeight(),
                state = gridState,
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp), // Space between rows
                horizontalArrangement = Arrangement.spacedBy(8.dp) // Space between items in a row
            ) {
                // isSelected is read at composition time. The click handler sees the new value
                // through the recomposition that follows each selection change.
                items(urls.size) { index ->
                    val isSelected = selection.value.contains(index)
                    val boxUrl = urls[index]

                    val boxColor = if (isSelected) AppColor.neutralVariantColor
                        else Color.Unspecified
                    val boxWidth = if (isSelected) 4.dp else 0.dp

                    // A chosen cell gets a 4 dp border in the neutral variant colour, and other
                    // cells get 0 dp. The URL passed to onClick is ignored because the position
                    // comes from index.
                    AvatarImageBox(
                        boxUrl,
                        modifier = Modifier.border(
                            boxWidth,
                            color = boxColor,
                            shape = RectangleShape
                        ),
                        onClick = {
                            val mutableList = selection.value.toMutableList()
                            if (isSelected) {
                                // remove is called with the Int value, so it drops that grid
                                // position from the list rather than the element at that slot.
                                mutableList.remove(index)
                            } else {
                                // Once maxSelection positions are held, taps on unchosen cells
                                // change nothing. With the default of 3, a fourth tap is dropped
                                // until a cell is deselected. A new list is assigned afterwards,
                                // so the state change triggers recomposition.
                                if (mutableList.size < maxSelection) {
                                    mutableList.add(index)
                                }
                            }
                            selection.value = mutableList
                        },
                        onSave = {

                        },
                        showSave = false
                    )
                }
            }
        }
        // Maps positions to URLs in tap order. Tapping 4, then 1, then 2 calls onPick with
        // urls[4], urls[1] and urls[2].
        LargeLozengeButton(
            text = stringResource(id = R.string.avatar_editor_done),
            onClick = {
                onPick(selection.value.map { urls[it] })
            },
            style = LargeLozengeButtonStyle.PrimaryWhite,
            modifier = Modifier
                .padding(bottom = 8.dp)
                .height(48.dp)
                .padding(horizontal = 12.dp)
                .fillMaxWidth(),
            enabled = selection.value.size >= maxSelection
        )
    }
}

/**
 * Fills the space its modifier allows and draws the image with rounded corners. When showSave is
 * true, it overlays a bookmark icon at the bottom end, and both the image and the icon pass the
 * box's URL to their callbacks.
 */
@Composable
fun AvatarImageBox(
    url: String,
    modifier: Modifier,
    onClick: (String) -> Unit,
    onSave: (String) -> Unit,
    showSave: Boolean = true,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
    ) {
        CoilImage(
            url = url,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(12.dp))
                .clickable { onClick.invoke(url) }
        )
        if (showSave) {
            Image(
                painter = painterResource(id = R.drawable.bookmark_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(8.dp)
                    .clickable {
                        onSave.invoke(url)
                    },
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * Builds a new request on each composition. It shows a placeholder while loading, fades the image
 * in over 150 ms, then crops it to fill the modifier's bounds.
 */
@Composable
fun CoilImage(
    url: String,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val request = ImageRequest.Builder(context)
        .data(url)
        .crossfade(durationMillis = 150)
        .placeholder(R.drawable.image_placeholder)
        .build()
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop
    )
}
