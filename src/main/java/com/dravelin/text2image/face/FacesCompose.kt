/*
 * Shows a tab of face thumbnails, or an empty state with a call to add faces. FacesTab picks the
 * layout from the FacesUiModel variant it receives. Faces becomes a four-column grid whose first
 * cell is always an add tile, followed by one circular thumbnail per face. NoFaces becomes a
 * centred headline, subhead and add button. Both layouts share a 244dp height and the
 * backgroundPrimary colour, so switching between them keeps the tab the same size. No state is
 * held here: selection is read from each face's isSelected flag, and every tap is passed up
 * through the given callbacks.
 */
package com.dravelin.text2image.face

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dravelin.libUiComponents.Button
import com.dravelin.libUiComponents.Prominence
import com.dravelin.libUiComponents.Size
import com.dravelin.libUiComponents.Type
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.lighthouse.currentLighthouseTypography
import com.dravelin.text2image.R

/**
 * Builds the populated grid. The add tile and the face tiles share one LazyVerticalGrid, so they
 * scroll together inside the fixed-height area.
 */
@Composable
private fun FacesAvailable(
    faces: List<FacesUiModel.Faces.Face>,
    onAddFacesClick: () -> Unit,
    onFaceSelected: (FacesUiModel.Faces.Face) -> Unit,
) {
    // The grid has exactly four equal columns whatever the screen width. The 244dp height is
    // fixed, so any rows that do not fit scroll inside the grid instead of growing the tab.
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = Modifier
            .fillMaxWidth()
            .height(244.dp)
            .background(currentLighthouseColors().backgroundPrimary)
            .testTag("facesGrid"),
        contentPadding = PaddingValues(
            start = 8.dp,
            top = 12.dp,
            end = 8.dp,
            bottom = 12.dp
        ),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The add tile always takes the first cell, so the grid holds faces.size + 1 cells. For
        // example, 7 faces make 8 cells, which fill 2 rows of 4. An empty list still shows this
        // single tile.
        item {
            AddFaceGridItem(onAddFacesClick)
        }

        // Faces appear in list order after the add tile, and each tile reports its own face back
        // through onFaceSelected.
        items(faces) { face ->
            FaceGridItem(face, onFaceSelected)
        }
    }
}

/**
 * The caller's modifier is applied first, with the fixed height, full width, background and 24dp
 * side padding chained after it.
 */
@Composable
fun FacesEmpty(
    modifier: Modifier = Modifier,
    onAddFacesClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .height(244.dp)
            .fillMaxWidth()
            .background(currentLighthouseColors().backgroundPrimary)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.faces_empty_headline),
            modifier = Modifier,
            color = currentLighthouseColors().contentPrimary,
            textAlign = TextAlign.Center,
            style = currentLighthouseTypography().ltxTitle1
        )
        Spacer(Modifier.size(12.dp))
        Text(
            text = stringResource(id = R.string.faces_empty_subhead),
            color = currentLighthouseColors().contentSecondary,
            textAlign = TextAlign.Center,
            style = currentLighthouseTypography().ltxBody1
        )
        Spacer(Modifier.size(24.dp))
        // The button reuses onAddFacesClick, so the empty state leads to the same action as the
        // grid's add tile.
        Button(
            size = Size.Medium,
            prominence = Prominence.Secondary,
            type = Type.Tint,
            text = stringResource(id = R.string.create_faces_add_faces),
            onClick = onAddFacesClick,
            startIconRes = R.drawable.ic_add_20
        )
    }
}

/**
 * Picks a layout by the model's type. Only the Faces branch needs onFaceSelected, because the
 * empty state has no faces to pick.
 */
@Composable
fun FacesTab(
    model: FacesUiModel,
    onAddFacesClick: () -> Unit,
    onFaceSelected: (FacesUiModel.Faces.Face) -> Unit,
) {
    when (model) {
        is FacesUiModel.Faces -> FacesAvailable(model.faces, onAddFacesClick, onFaceSelected)
        is FacesUiModel.NoFaces -> FacesEmpty(onAddFacesClick = onAddFacesClick)
    }
}

/**
 * Draws the grid's add tile as a tinted circle with a centred icon and a caption below it.
 */
@Composable
private fun AddFaceGridItem(onClick: () -> Unit) {
    // clickable comes first in the chain, so the circle and its caption together form one tap
    // target.
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .wrapContentSize()
            .testTag("addFacesButton"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With full width and aspectRatio(1f), the circle is as tall as its cell is wide, so it
        // matches the size of the face thumbnails.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .background(
                    color = currentLighthouseColors().backgroundTertiary,
                    shape = CircleShape,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // ContentScale.None draws the icon at its own size in the middle of the circle instead
            // of scaling it to fill the circle.
            Image(
                painter = painterResource(id = R.drawable.ic_add_faces),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(currentLighthouseColors().contentPrimary)
            )
        }
        Spacer(Modifier.size(8.dp))
        Text(
            text = stringResource(R.string.faces_grid_add_faces),
            color = currentLighthouseColors().contentSecondary,
            textAlign = TextAlign.Center,
            style = currentLighthouseTypography().ltxCaption1
        )
    }
}

/**
 * Draws one face as a round photo, with a check mark when it is selected and its label underneath.
 * A tap passes this exact face to onSelected.
 */
@Composable
private fun FaceGridItem(
    face: FacesUiModel.Faces.Face,
    onSelected: (FacesUiModel.Faces.Face) -> Unit
) {
    Column(
        modifier = Modifier
            .clickable(onClick = { onSelected(face) })
            .wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            // Crop scales the bitmap until it covers the square box, keeping its proportions, and
            // clip then cuts it to a circle, so photos that are not square are trimmed, not
            // stretched.
            Image(
                bitmap = face.bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
            // Check mark drawn over the selected face
            if (face.isSelected) {
                // A Box draws its children in order, so this 28dp mark, tinted with
                // selectionContent, lies above the photo.
                Image(
                    painter = painterResource(id = R.drawable.lt_ic_check_circle_28),
                    contentDescription = null,
                    modifier = Modifier
                        .size(28.dp)
                        .align(Alignment.Center),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(currentLighthouseColors().selectionContent),
                )
            }
        }
        Spacer(Modifier.size(8.dp))
        // The label is shown as given, centred in the cell.
        Text(
            text = face.label,
            color = currentLighthouseColors().contentSecondary,
            textAlign = TextAlign.Center,
            style = currentLighthouseTypography().ltxCaption1
        )
    }
}

/**
 * Renders the grid with no faces, which shows only the add tile, and with callbacks that do
 * nothing.
 */
@Composable
private fun FaceAvailablePreview() {
    FacesAvailable(emptyList(),
        {},
        {})
}

/**
 * Renders the empty state with a callback that does nothing.
 */
@Composable
private fun FacesEmptyPreview() {
    FacesEmpty(onAddFacesClick = {})
}
