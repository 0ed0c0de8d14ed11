/*
 * Renders a collapsible "save" card where the user chooses the export image type (JPG or PNG) and
 * a compression level. SaveSection keeps only whether the card is open. The chosen type, the
 * compression list and the premium flag come in as parameters, and every choice goes out through
 * callbacks. SaveSectionHeader shows the title, the current type and a rotating chevron.
 * SaveSectionContent holds ImageTypeComponent and, when compression items exist,
 * ImageCompressionComponent. Because the caller owns the selected values, the UI only changes once
 * the caller feeds back new parameters.
 */
package com.dravelin.export.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravelin.export.R
import com.dravelin.export.model.ImageCompressionItem
import com.dravelin.export.model.ImageCompressionState
import com.dravelin.export.model.PremiumRequestReason
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUiComponents.ExpandableComponent
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.lighthouse.currentLighthouseTypography

import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Shows a stepped slider with one stop per compression item and a row of their titles. It reports
 * the chosen item only when a drag or tap finishes, not on every intermediate value. It expects a
 * non-empty itemList, since the value range is built from size - 1.
 */
@Composable
fun ImageCompressionComponent(
    imageCompression: ImageCompressionState,
    modifier: Modifier = Modifier,
    onUpdateCompression: (item: ImageCompressionItem) -> Unit
) {
    // The slider position is the index of the active item as a Float. For example, with active
    // third in the list the start value is 2f. The state is remembered without keys, so a later
    // change to imageCompression.active from outside does not move the thumb.
    val activeCompressionIndex = remember {
        mutableStateOf(imageCompression.itemList.indexOf(imageCompression.active).toFloat())
    }
    Column(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .height(24.dp)
        )
        Text(
            text = stringResource(R.string.image_format_and_quality_sub_title),
            modifier = Modifier
                .fillMaxWidth(1f),
            color = currentLighthouseColors().contentPrimary,
            style = currentLighthouseTypography().ltxBody1
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .height(2.dp)
        )
        Text(
            text = stringResource(R.string.png_jpg_statement),
            modifier = Modifier.fillMaxWidth(1f),
            color = currentLighthouseColors().contentSecondary,
            style = currentLighthouseTypography().ltxBody1
        )
        // For n items the range is 0..n-1, and steps = n-2 gives n snap points. With 4 items, the
        // range 0f..3f and 2 steps give stops at 0, 1, 2 and 3. With 1 item, max clamps steps to
        // 0. On finish the value is rounded, so 1.6f picks itemList[2].
        Slider(
            value = activeCompressionIndex.value,
            onValueChange = { activeCompressionIndex.value = it },
            valueRange = 0f..(imageCompression.itemList.size - 1).toFloat(),
            steps = max(imageCompression.itemList.size - 2, 0),
            onValueChangeFinished = {
                onUpdateCompression(imageCompression.itemList[activeCompressionIndex.value.roundToInt()])
            },
            colors = SliderDefaults.colors(
                thumbColor = AppColor.accentColor,
                activeTrackColor = AppColor.accentColor,
                inactiveTrackColor = AppColor.disabledColor,
                activeTickColor = AppColor.accentColor,
                inactiveTickColor = AppColor.disabledColor
            )
        )

        // SpaceBetween puts the first title at the left edge and the last at the right, matching
        // the slider's ends. Titles follow itemList order, the same order as the slider indices.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            imageCompression.itemList.forEach {
                Text(
                    text = stringResource(id = it.titleRes),
                    color = currentLighthouseColors().contentPrimary,
                    style = currentLighthouseTypography().ltxCaption1
                )
            }
        }
    }
}

/**
 * Two bordered, rounded rows, JPG then PNG. The current mediaType gets the accent border and
 * semantics selected = true. PNG is gated behind isPremium, and the PNG row carries a pro badge.
 */
@Composable
fun ImageTypeComponent(
    isPremium: Boolean,
    mediaType: FileHandler.MediaType,
    modifier: Modifier = Modifier,
    onPremiumRequested: (reason: PremiumRequestReason) -> Unit,
    onUpdateImageType: (mediaType: FileHandler.MediaType) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        // True when JPG is not the current type. It enables the click, so tapping the
        // already-chosen JPG row does nothing.
        val jpgSelected = mediaType != FileHandler.MediaType.JPG
        val jpegBorderColor =
            if (mediaType == FileHandler.MediaType.JPG) AppColor.accentColor else currentLighthouseColors().outline

        // clip comes before clickable so the ripple stays inside the rounded corners. The testTag
        // lets UI tests find this row.
        Row(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .defaultMinSize(minHeight = 36.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable(enabled = jpgSelected) {
                    onUpdateImageType(FileHandler.MediaType.JPG)
                }
                .border(
                    width = 2.dp,
                    color = jpegBorderColor,
                    shape = RoundedCornerShape(size = 8.dp)
                )
                .testTag("jpegItem"),
        ) {
            // The selected flag sits on the label text, so accessibility and tests read selection
            // from this node rather than from the row.
            Text(
                text = stringResource(R.string.jpg),
                modifier = Modifier
                    .semantics {
                        selected = mediaType == FileHandler.MediaType.JPG
                    }
                    .padding(start = 12.dp)
                    .align(Alignment.CenterVertically),
                color = currentLighthouseColors().contentPrimary,
                style = currentLighthouseTypography().ltxButton2,
                textAlign = TextAlign.Start,
            )
            Text(
                text = stringResource(R.string.jpg_points),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 12.dp, vertical = 6.dp)
                    .align(Alignment.CenterVertically),
                color = currentLighthouseColors().contentSecondary,
                style = currentLighthouseTypography().ltxBody1,
                textAlign = TextAlign.End,
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Same rule as for JPG: the PNG row accepts taps only while PNG is not the current type.
        val pngSelected = mediaType != FileHandler.MediaType.PNG
        val pngBorderColor =
            if (mediaType == FileHandler.MediaType.PNG) AppColor.accentColor else currentLighthouseColors().outline
        Row(
            modifier = modifier
                .fillMaxWidth(1f)
                .defaultMinSize(minHeight = 36.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable(enabled = pngSelected) {
                    // Non-premium users never switch to PNG here. They get a premium request
                    // flagged with isPngSave, and the current type stays as it is.
                    if (isPremium) {
                        onUpdateImageType(FileHandler.MediaType.PNG)
                    } else {
                        onPremiumRequested(PremiumRequestReason(isWatermarkRemoval = false, isPngSave = true))
                    }
                }
                .border(
                    width = 2.dp,
                    color = pngBorderColor,
                    shape = RoundedCornerShape(size = 8.dp)
                )
                .testTag("pngItem"),
        ) {
            Text(
                text = stringResource(R.string.png),
                modifier = Modifier
                    .semantics {
                        selected = mediaType == FileHandler.MediaType.PNG
                    }
                    .padding(start = 12.dp)
                    .align(Alignment.CenterVertically),
                color = currentLighthouseColors().contentPrimary,
                style = currentLighthouseTypography().ltxButton2,
                textAlign = TextAlign.Start,
            )

            // Pro badge marking PNG as a premium option. It is shown whatever isPremium is.
            Image(
                painter = painterResource(id = R.drawable.pro),
                contentDescription = "save option",
                modifier = Modifier
                    .padding(start = 6.dp)
                    .size(16.dp)
                    .align(Alignment.CenterVertically)
            )

            Text(
                text = stringResource(R.string.png_points),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 12.dp, vertical = 6.dp)
                    .align(Alignment.CenterVertically),
                color = currentLighthouseColors().contentSecondary,
                style = currentLighthouseTypography().ltxBody1,
                textAlign = TextAlign.End,
            )
        }
    }
}

/**
 * Expandable card wrapper. It starts collapsed and toggles when the header is tapped. The other
 * parameters pass straight through to SaveSectionContent.
 */
@Composable
fun SaveSection(
    isPremium: Boolean,
    imageType: FileHandler.MediaType,
    imageCompression: ImageCompressionState,
    modifier: Modifier = Modifier,
    onPremiumRequested: (reason: PremiumRequestReason) -> Unit,
    onUpdateImageType: (mediaType: FileHandler.MediaType) -> Unit,
    onUpdateCompression: (item: ImageCompressionItem) -> Unit
) {
    // Uses plain remember, so the open or closed state lasts across recompositions but not across
    // activity recreation.
    val isSaveExpanded = remember { mutableStateOf(false) }

    // The chevron angle animates between 90 degrees when collapsed and 270 degrees when expanded.
    // The header reads chevronState.value, so it recomposes each animation frame.
    val chevronState = animateFloatAsState(
        targetValue = if (isExpanded(isSaveExpanded)) 270f else 90f,
        label = "rotationState"
    )

    // Flips the expansion flag. Reading it through isExpanded during composition makes the card,
    // header and chevron recompose.
    fun clickHandler() {
        isSaveExpanded.value = !isSaveExpanded.value
    }

    // animateContentSize uses a 300 ms FastOutSlowIn tween, so the height change from showing or
    // hiding the content is animated. clip comes before background so the fill follows the 16 dp
    // corners.
    ExpandableComponent(
        expanded = isExpanded(isSaveExpanded),
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(currentLighthouseColors().backgroundSecondary)
            .animateContentSize(
                animationSpec = tween(300, easing = FastOutSlowInEasing),
            ),
        header = {
            SaveSectionHeader(
                expanded = isExpanded(isSaveExpanded),
                mediaType = imageType,
                rotation = chevronState.value,
                modifier = Modifier.clickable {
                    clickHandler()
                },
            )
        }
    ) {
        // Callbacks are forwarded unchanged, so image type, premium requests and compression all
        // reach the caller of SaveSection.
        SaveSectionContent(
            isPremium = isPremium,
            mediaType = imageType,
            imageCompression = imageCompression,
            onPremiumRequested = onPremiumRequested,
            onUpdateImageType = onUpdateImageType,
            onUpdateCompression = onUpdateCompression
        )
    }
}

/**
 * Reads the state's value. Called inside composition, this subscribes the caller to changes of the
 * flag.
 */
fun isExpanded(isSaveExpanded: MutableState<Boolean>) = isSaveExpanded.value

/**
 * Stacks the type picker above the compression slider with 24 dp padding.
 */
@Composable
fun SaveSectionContent(
    isPremium: Boolean,
    mediaType: FileHandler.MediaType,
    imageCompression: ImageCompressionState,
    modifier: Modifier = Modifier,
    onPremiumRequested: (reason: PremiumRequestReason) -> Unit,
    onUpdateImageType: (mediaType: FileHandler.MediaType) -> Unit,
    onUpdateCompression: (item: ImageCompressionItem) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(24.dp),
    ) {
        ImageTypeComponent(
            isPremium = isPremium,
            mediaType = mediaType,
            onPremiumRequested = onPremiumRequested,
            onUpdateImageType = onUpdateImageType,
        )
        // The slider is skipped for an empty list. That keeps ImageCompressionComponent from
        // building the range 0f..-1f.
        if (imageCompression.itemList.isNotEmpty()) {
            ImageCompressionComponent(
                imageCompression,
                onUpdateCompression = onUpdateCompression
            )
        }
    }
}

/**
 * Fixed 60 dp row showing the title, then the current type name and the chevron pushed to the
 * right end. The type name switches to the emphasized color and title style while expanded.
 */
@Composable
fun SaveSectionHeader(
    expanded: Boolean,
    mediaType: FileHandler.MediaType,
    rotation: Float,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
    ) {
        Text(
            text = stringResource(R.string.photo),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = currentLighthouseColors().contentEmphasized,
            style = currentLighthouseTypography().ltxTitle2,
            textAlign = TextAlign.Start,

            )

        // The weight spacer takes all free width, pushing the type name and chevron against the
        // end padding.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = mediaType.mediaTypeName(),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = if (expanded) currentLighthouseColors().contentEmphasized else currentLighthouseColors().contentSecondary,
            style = if (expanded) currentLighthouseTypography().ltxTitle2 else currentLighthouseTypography().ltxBody2,
            textAlign = TextAlign.Start,

            )

        Image(
            painter = painterResource(
                id = R.drawable.arrow_small
            ),
            contentDescription = "",
            modifier = Modifier
                .height(14.dp)
                .width(32.dp)
                .align(Alignment.CenterVertically)
                .rotate(rotation),
            colorFilter = ColorFilter.tint(currentLighthouseColors().contentSecondary)
        )
    }
}

/**
 * Preview of two cards, premium and non-premium, sharing one imageType state. A type picked in
 * either card updates both headers.
 */
@Preview(showBackground = true)
@Composable
fun PreviewSaveBox() {
    AppTheme {
        var imageType by remember { mutableStateOf(FileHandler.MediaType.JPG) }

        // Every enum value becomes a slider stop, with MAX active. onUpdateCompression is empty,
        // so this state never changes and the thumb stays where it is dropped.
        val imageCompression = ImageCompressionState(
            itemList = ImageCompressionItem.values().toList(),
            active = ImageCompressionItem.MAX
        )

        Column(modifier = Modifier.fillMaxSize()) {
            SaveSection(
                isPremium = true,
                imageType = imageType,
                imageCompression = imageCompression,
                onPremiumRequested = {},
                onUpdateImageType = { imageType = it },
                onUpdateCompression = {

                }
            )

            // Non-premium card: tapping PNG calls the empty onPremiumRequested, so the type stays
            // as it was.
            SaveSection(
                isPremium = false,
                imageType = imageType,
                imageCompression = imageCompression,
                onPremiumRequested = {},
                onUpdateImageType = { imageType = it },
                onUpdateCompression = {

                }
            )
        }
    }
}
