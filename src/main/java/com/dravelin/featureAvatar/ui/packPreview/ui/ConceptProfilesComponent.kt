/*
 * Renders the concept-profile section of a pack preview screen from a ConceptProfilesUiModel. The
 * entry point is the toConceptProfilesComponent extension. It hides the section when the model is
 * None and shows an optional title. It then picks one of three views by state: two placeholder
 * rows while loading, an error card with a retry button, or a scrollable list of profile rows.
 * Taps go back to the caller through the callbacks as whole ConceptUserProfileUiModel values, and
 * no selection state is kept here. The selected flag of each item only decides whether a row draws
 * its check icon.
 */
package com.dravelin.featureAvatar.ui.packPreview.ui

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import com.dravelin.featureAvatar.R
import com.dravelin.featureAvatar.ui.packPreview.data.ConceptProfile
import com.dravelin.featureAvatar.ui.packPreview.data.ConceptProfileImage
import com.dravelin.featureAvatar.ui.packPreview.data.ConceptProfilesUiModel
import com.dravelin.featureAvatar.ui.packPreview.data.ConceptUserProfileUiModel
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.Button
import com.dravelin.libUiComponents.Prominence
import com.dravelin.libUiComponents.Size
import com.dravelin.libUiComponents.Type
import com.dravelin.libUiComponents.placeholder
import com.dravelin.lighthouse.currentLighthouseColors

// Skeleton row shown while the profiles are loading.
@Composable
fun LoadingComponent(modifier: Modifier = Modifier) {
    // The 60dp height, the 16dp horizontal padding and the tertiary background match
    // UserProfileComponent, so the skeleton takes the same space as a loaded row.
    Row(
        modifier = modifier
            .height(60.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(currentLighthouseColors().backgroundTertiary), horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A 36dp circle standing in for the avatar, with the same start padding and size as the
        // avatar image of a loaded row. The clip comes before the background and placeholder, so
        // both stay inside the circle.
        Box(
            modifier = Modifier
                .padding(start = 6.dp)
                .size(36.dp)
                .clip(CircleShape)
                .align(Alignment.CenterVertically)
                .background(AppColor.placeholderTextColor, CircleShape)
                .placeholder(AppColor.highlightColor, CircleShape)
        )
        // A rounded bar standing in for the title text, with the same paddings as the title Text
        // of a loaded row, so content does not shift when data arrives.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                .align(Alignment.CenterVertically)
                .height(20.dp)
                .width(120.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(AppColor.placeholderTextColor, RoundedCornerShape(6.dp))
                .placeholder(AppColor.highlightColor, RoundedCornerShape(6.dp))
        )
    }
}

/**
 * One profile row: a round avatar, a title from a string resource and, only when selected is true,
 * a trailing check icon. The row has no click handling of its own; ConceptProfilesSuccessComponent
 * passes a clickable modifier in.
 */
@Composable
fun UserProfileComponent(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    image: ConceptProfileImage,
    selected: Boolean,
) {
    Row(
        modifier = modifier
            .height(60.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(currentLighthouseColors().backgroundTertiary), horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // One modifier is shared by both image branches, so drawable and URI avatars get the same
        // 36dp circle crop and vertical centring.
        val imgModifier = Modifier
            .padding(start = 6.dp)
            .size(36.dp)
            .clip(CircleShape)
            .align(Alignment.CenterVertically)

        // Drawable resources are painted through painterResource. URIs go through Coil's async
        // painter, which loads the image in the background and draws it once it arrives.
        when (image) {
            is ConceptProfileImage.DrawableImage -> Image(
                painter = painterResource(image.imageRes),
                contentDescription = "",
                modifier = imgModifier,
                contentScale = ContentScale.Crop
            )
            is ConceptProfileImage.UriImage -> Image(
                painter = rememberAsyncImagePainter(image.imageUri),
                contentDescription = "",
                modifier = imgModifier,
                contentScale = ContentScale.Crop
            )
        }

        Text(
            text = stringResource(titleRes),
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                .align(Alignment.CenterVertically),
            color = currentLighthouseColors().contentPrimary,
            style = AppTypography.bodyLarge,
            textAlign = TextAlign.Start
        )
        // The weighted spacer takes all leftover width, which pushes the check icon to the end
        // edge of the row.
        Spacer(modifier = Modifier.weight(1f))

        // When the row is not selected nothing is drawn here, and the spacer still fills the
        // remaining width.
        if (selected) {
            Image(
                painter = painterResource(R.drawable.ic_selected),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 6.dp)
                    .size(24.dp)
                    .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(AppColor.highlightColor)
            )
        }
    }
}

/**
 * A fixed 120dp error card with a centred message in the error colour and a retry button.
 * onTryAgain is handed straight to the button, and the button is always enabled.
 */
@Composable
fun ConceptProfilesErrorComponent(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    @StringRes buttonTextRes: Int,
    onTryAgain: () -> Unit,
) {
    Column(
        modifier = modifier
            .height(120.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(currentLighthouseColors().backgroundTertiary), verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.padding(horizontal = 12.dp),
            color = currentLighthouseColors().errorContent,
            style = AppTypography.titleSmall,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(6.dp))
        Button(
            size = Size.Small,
            prominence = Prominence.Primary,
            type = Type.Tint,
            text = stringResource(buttonTextRes),
            onClick = onTryAgain,
            enabled = true
        )
    }
}

@Composable
fun ConceptProfilesLoadingComponent(modifier: Modifier = Modifier) {
    // The column fills the height it is given, so the skeleton card can be taller than its two
    // rows.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(currentLighthouseColors().backgroundTertiary), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Always two skeleton rows, however many profiles later load.
        repeat(2) {
            LoadingComponent()
        }
    }
}

@Composable
fun ConceptProfilesSuccessComponent(
    modifier: Modifier = Modifier,
    profiles: List<ConceptUserProfileUiModel>,
    onProfileSelected: (ConceptUserProfileUiModel) -> Unit,
) {
    // The scroll state is remembered, so the scroll position survives recomposition while the same
    // list stays on screen.
    val scrollState = rememberScrollState()

    // The test tag is set on the whole list container, and each row below gets its own tag.
    Column(
        modifier = modifier
            .testTag("ConceptProfileSuccessComponent")
            .verticalScroll(scrollState)
            .fillMaxHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(currentLighthouseColors().backgroundTertiary), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each model becomes one row. NewProfile rows are tagged "NewProfile" and every
        // UserProfile row is tagged "UserProfile", so several user rows share one tag.
        profiles.forEach { model ->
            val testTag = when (model.conceptProfile) {
                ConceptProfile.NewProfile -> "NewProfile"
                is ConceptProfile.UserProfile -> "UserProfile"
            }
            // The clickable modifier covers the whole row and reports the full model, not only its
            // id. Any change to selected has to come back through a new profiles list.
            UserProfileComponent(
                modifier = Modifier
                    .testTag(testTag)
                    .clickable { onProfileSelected(model) },
                titleRes = model.title,
                image = model.image,
                selected = model.selected
            )
        }
    }
}

@Composable
fun ConceptProfilesUiModel.toConceptProfilesComponent(
    modifier: Modifier = Modifier,
    onConceptProfileSelected: (ConceptUserProfileUiModel) -> Unit,
    onTryAgain: () -> Unit,
) {
    // The section animates in and out as the model switches to or from None.
    AnimatedVisibility(this != ConceptProfilesUiModel.None) {
        // Inside the AnimatedVisibility content, this is the animation scope, so the receiver
        // model is captured under its own name.
        val model = this@toConceptProfilesComponent
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null title skips the text, but the 12dp spacer below is still drawn.
            model.title?.let { title ->
                Text(
                    text = stringResource(title),
                    color = currentLighthouseColors().contentPrimary,
                    style = AppTypography.bodyLarge,
                    textAlign = TextAlign.Start
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            when (model) {
                // While the section animates out, its content is still composed with the current
                // model, None, so this branch shows the loading skeleton during the exit.
                ConceptProfilesUiModel.Loading, ConceptProfilesUiModel.None -> {
                    ConceptProfilesLoadingComponent()
                }
                is ConceptProfilesUiModel.Error -> ConceptProfilesErrorComponent(
                    titleRes = model.errorDescription,
                    buttonTextRes = model.buttonText,
                    onTryAgain = onTryAgain
                )
                is ConceptProfilesUiModel.Success -> ConceptProfilesSuccessComponent(
                    profiles = model.items,
                    onProfileSelected = onConceptProfileSelected,
                )
            }
        }
    }
}
