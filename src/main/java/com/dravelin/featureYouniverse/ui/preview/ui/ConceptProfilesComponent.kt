/*
 * Renders a titled profile picker whose body depends on the ConceptProfilesUiModel variant:
 * nothing, shimmering placeholder rows while loading, a scrollable list of tappable profile rows
 * on success, or an error card with a retry button. The public extension
 * toConceptProfilesComponent is the entry point; it draws the optional title and a gap, then hands
 * off to one private composable per state. The caller supplies two callbacks, one that receives
 * the tapped row's model and one for retry. Which row is selected comes from the model, so rows
 * only show the selected flag they are given.
 */
package com.dravelin.featureYouniverse.ui.preview.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.dravelin.featureYouniverse.R
import com.dravelin.featureYouniverse.ui.bundleList.shimmerBackground
import com.dravelin.featureYouniverse.ui.preview.data.ConceptProfile
import com.dravelin.featureYouniverse.ui.preview.data.ConceptProfileImage
import com.dravelin.featureYouniverse.ui.preview.data.ConceptProfilesUiModel
import com.dravelin.featureYouniverse.ui.preview.data.ConceptUserProfileUiModel
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.Button
import com.dravelin.libUiComponents.Prominence
import com.dravelin.libUiComponents.Size
import com.dravelin.libUiComponents.Type
import com.dravelin.lighthouse.LighthouseTheme

/**
 * Fixed-height error card that centres a text description above a small tinted button, with both
 * strings taken from resource ids. The button is always enabled, so each tap goes straight to
 * onTryAgain.
 */
@Composable
private fun ConceptProfilesErrorComponent(
    modifier: Modifier = Modifier,
    @StringRes errorDescriptionRes: Int,
    @StringRes buttonTextRes: Int,
    onTryAgain: () -> Unit
) {
    // Clip comes before background so the fill takes the 16dp rounded corners. With the two
    // swapped, the fill would be drawn unclipped with square corners.
    Column(
        modifier = modifier
            .height(120.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(LighthouseTheme.colors.bgHigh),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 12.dp),
            text = stringResource(errorDescriptionRes),
            color = LighthouseTheme.colors.t100,
            textAlign = TextAlign.Center,
            style = AppTypography.descriptionStyle
        )
        Spacer(modifier = Modifier.height(6.dp))
        Button(
            size = Size.Small,
            prominence = Prominence.Primary,
            type = Type.Tint,
            onClick = onTryAgain,
            text = stringResource(buttonTextRes),
            enabled = true
        )
    }
}

/**
 * Placeholder shown while profiles are loading, in the same rounded bgHigh card as the success
 * list.
 */
@Composable
private fun ConceptProfilesLoadingComponent(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(LighthouseTheme.colors.bgHigh),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Draws a fixed two skeleton rows, however many profiles later arrive.
        repeat(2) {
            LoadingComponent()
        }
    }
}

/**
 * Lists every profile as a tappable row in a vertically scrollable rounded card, tagging each row
 * for tests by its profile kind.
 */
@Composable
private fun ConceptProfilesSuccessComponent(
    modifier: Modifier = Modifier,
    items: List<ConceptUserProfileUiModel>,
    onConceptProfileSelected: (ConceptUserProfileUiModel) -> Unit
) {
    // The remembered scroll state keeps the list position across recompositions, for example when
    // a selection change rebuilds the rows.
    val scrollState = rememberScrollState()
    // The column wraps its content height, so it only scrolls when the parent bounds its height
    // below the rows' total (60dp each).
    Column(
        modifier = modifier
            .testTag("ConceptProfileSuccessComponent")
            .verticalScroll(scrollState)
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(LighthouseTheme.colors.bgHigh),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Rows are emitted by position without keys, in the order of items.
        items.forEach {
            // This when is used as a value with no else branch, so it must cover every
            // ConceptProfile subtype. A new subtype will not compile until it gets a tag here.
            val componentTag = when (it.conceptProfile) {
                is ConceptProfile.NewProfile -> "NewProfile"
                is ConceptProfile.UserProfile -> "UserProfile"
            }
            // The whole row is clickable and passes its own model to the callback. The row never
            // flips selected itself; the new state must come back through items.
            UserProfileComponent(
                modifier = Modifier
                    .testTag(componentTag)
                    .clickable { onConceptProfileSelected(it) },
                titleRes = it.titleRes,
                image = it.image,
                selected = it.selected,
            )
        }
    }
}

/**
 * Skeleton row that matches UserProfileComponent's geometry: a 60dp row, a 36dp circle with 6dp
 * start padding, and a text slot with 16dp start padding. Because they match, swapping
 * placeholders for real rows does not shift the layout.
 */
@Composable
private fun LoadingComponent(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .height(60.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(LighthouseTheme.colors.bgHigh),
        verticalAlignment = Alignment.Top
    ) {
        // The skeleton colour is painted first, then shimmerBackground runs with the same shape so
        // the moving highlight stays inside the circle.
        Box(modifier = Modifier
            .padding(start = 6.dp)
            .size(36.dp)
            .clip(CircleShape)
            .align(Alignment.CenterVertically)
            .background(AppColor.skeletonColor(), CircleShape)
            .shimmerBackground(AppColor.shimmerColor(), CircleShape)
        )
        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                .align(Alignment.CenterVertically)
                .height(20.dp)
                .width(120.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(AppColor.skeletonColor(), RoundedCornerShape(6.dp))
                .shimmerBackground(AppColor.shimmerColor(), RoundedCornerShape(6.dp))
        )
    }
}

/**
 * One profile row showing a circular avatar, a title from a string resource, and a trailing
 * checkmark when selected is true.
 */
@Composable
private fun UserProfileComponent(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    image: ConceptProfileImage,
    selected: Boolean
) {
    Row(
        modifier = modifier
            .height(60.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(LighthouseTheme.colors.bgHigh),
        verticalAlignment = Alignment.Top
    ) {
        // Drawable images load synchronously from resources. Uri images are loaded asynchronously
        // through Coil's remembered painter, so the avatar can appear after the row.
        val painter = when (image) {
            is ConceptProfileImage.DrawableImage -> painterResource(image.imageRes)
            is ConceptProfileImage.UriImage -> rememberAsyncImagePainter(
                image.imageUri
            )
        }
        // ContentScale.Crop fills the 36dp square before the circular clip, so non-square images
        // are cut rather than letterboxed.
        Image(
            modifier = Modifier
                .padding(start = 6.dp)
                .size(36.dp)
                .clip(CircleShape)
                .align(Alignment.CenterVertically),
            painter = painter,
            contentDescription = "",
            contentScale = ContentScale.Crop
        )
        Text(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                .align(Alignment.CenterVertically),
            text = stringResource(titleRes),
            color = LighthouseTheme.colors.t20,
            textAlign = TextAlign.Start,
            style = AppTypography.labelStyle
        )
        // The weighted spacer takes all leftover width, pushing the checkmark to the end edge
        // whatever the title's length.
        Spacer(modifier = Modifier.weight(1f))
        // Only rows with selected set draw the tinted ic_apply mark. If several items are
        // selected, each one shows it.
        if (selected) {
            Image(
                modifier = Modifier
                    .padding(start = 6.dp)
                    .size(24.dp)
                    .align(Alignment.CenterVertically),
                painter = painterResource(R.drawable.ic_apply),
                contentDescription = "",
                colorFilter = ColorFilter.tint(AppColor.selectionTint()),
            )
        }
    }
}

/**
 * Public entry point. It stacks the optional title, a 12dp gap, and the body for the current state
 * in a start-aligned column.
 */
@Composable
fun ConceptProfilesUiModel.toConceptProfilesComponent(
    modifier: Modifier = Modifier,
    onConceptProfileSelected: (ConceptUserProfileUiModel) -> Unit,
    onTryAgain: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // titleRes is nullable. When it is null no title is drawn, but the 12dp spacer below is
        // still placed.
        titleRes?.let {
            Text(
                text = stringResource(it),
                color = LighthouseTheme.colors.t20,
                textAlign = TextAlign.Start,
                style = AppTypography.labelStyle
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Dispatches on the model's variant. None leaves only the title and gap, and onTryAgain is
        // reached only through the Error card's button.
        when (this) {
            is ConceptProfilesUiModel.None -> {

            }
            is ConceptProfilesUiModel.Success -> ConceptProfilesSuccessComponent(
                items = this.items,
                onConceptProfileSelected = onConceptProfileSelected
            )
            is ConceptProfilesUiModel.Loading -> ConceptProfilesLoadingComponent()
            is ConceptProfilesUiModel.Error ->
                ConceptProfilesErrorComponent(
                    errorDescriptionRes = this.errorDescriptionRes,
                    buttonTextRes = this.buttonTextRes,
                    onTryAgain = onTryAgain
                )
        }
    }
}
