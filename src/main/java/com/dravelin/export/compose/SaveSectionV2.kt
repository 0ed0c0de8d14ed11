/*
 * Draws a collapsible save-settings card where the user picks JPG or PNG as the export format.
 * SaveSectionV2 keeps only the expanded flag and the arrow angle. It hands ExpandableComponent a
 * header (SaveSectionHeader) and a body (SaveSectionContent, which wraps ImageTypeComponent). The
 * chosen format is never stored here: it arrives as imageType, and a tap only reports a new value
 * through the callbacks, so the caller must pass the updated type back in before the borders and
 * labels change. Picking PNG is gated by isPremiumUnlocked, and without it a premium request is
 * raised instead.
 */
package com.dravelin.export.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import com.dravelin.export.model.PremiumRequestReason
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUiComponents.ExpandableComponent
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.lighthouse.LocalLighthouseColors
import com.dravelin.lighthouse.LocalLighthouseTypography

/**
 * Shows one bordered row per format. The brand-colored border marks whichever type equals
 * fileType, and every other row gets the plain border color.
 */
@Composable
fun ImageTypeComponent(
    isPremiumUnlocked: Boolean,
    fileType: FileHandler.MediaType,
    modifier: Modifier = Modifier,
    onPremiumMissing: (PremiumRequestReason) -> Unit,
    onSaveSettingChanged: (FileHandler.MediaType) -> Unit
) {
    // The caller's modifier is applied only to this outer column; the rows build their own
    // modifiers from a fresh Modifier.
    Column(
        modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The JPG row has no enabled guard and no premium check, so tapping it while JPG is
        // already chosen reports JPG again.
        val jpegModifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 36.dp)
            .clickable(onClick = { onSaveSettingChanged(FileHandler.MediaType.JPG) })
            .border(
                width = 2.dp,
                color = if (fileType == FileHandler.MediaType.JPG) AppColor.brandColor else AppColor.borderColor,
                shape = RoundedCornerShape(8.dp)
            )

        // The test tag lets UI tests find this row directly.
        Row(
            modifier = jpegModifier.testTag("jpegItem"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically

        ) {
            // The selected flag sits on the label's semantics with mergeDescendants off, so
            // accessibility and tests read selection from this text node. alignByBaseline lines it
            // up with the smaller caption despite their different styles.
            Text(
                stringResource(id = R.string.edit_save_jpg),
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        selected = fileType == FileHandler.MediaType.JPG
                    }
                    .padding(start = 12.dp)
                    .alignByBaseline(),
                color = LocalLighthouseColors.current.contentPrimary,
                style = LocalLighthouseTypography.current.ltxBody1Emphasized,
                textAlign = TextAlign.Start
            )
            // fillMaxWidth takes the rest of the row and TextAlign.End pushes the caption to the
            // right edge.
            Text(
                stringResource(id = R.string.edit_save_recommended),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 6.dp)
                    .alignByBaseline(),
                color = LocalLighthouseColors.current.contentSecondary,
                style = LocalLighthouseTypography.current.ltxCaption1,
                textAlign = TextAlign.End
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // With enabled tied to fileType != PNG, the row ignores taps while PNG is current, so
        // neither callback fires.
        val pngModifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 36.dp)
            .clickable(
                enabled = fileType != FileHandler.MediaType.PNG,
                onClick = {
                    // PNG is a premium format; without premium a premium request is raised instead
                    if (isPremiumUnlocked) {
                        onSaveSettingChanged(FileHandler.MediaType.PNG)
                    } else {
                        // The format is left unchanged here; only the premium request goes out,
                        // and fileType stays as it was unless the caller changes it.
                        onPremiumMissing(
                            PremiumRequestReason(false, true)
                        )
                    }
                }
            )
            .border(
                width = 2.dp,
                color = if (fileType == FileHandler.MediaType.PNG) AppColor.brandColor else AppColor.borderColor,
                shape = RoundedCornerShape(8.dp)
            )
        // The test tag lets UI tests find this row directly.
        Row(
            modifier = pngModifier.testTag("pngItem"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(id = R.string.edit_save_png),
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        selected = fileType == FileHandler.MediaType.PNG
                    }
                    .padding(start = 12.dp)
                    .alignByBaseline(),
                color = LocalLighthouseColors.current.contentPrimary,
                style = LocalLighthouseTypography.current.ltxBody1Emphasized,
                textAlign = TextAlign.Start
            )
            // The star icon sits between the PNG label and its caption and shares their baseline,
            // marking the option as premium.
            Image(
                painterResource(R.drawable.premium_star),
                contentDescription = "save option",
                modifier = Modifier
                    .padding(start = 6.dp)
                    .size(16.dp)
                    .alignByBaseline()
            )

            // This caption follows the same pattern as the JPG caption: it fills the remaining
            // width and is right-aligned.
            Text(
                stringResource(id = R.string.edit_save_png_desc),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 6.dp)
                    .alignByBaseline(),
                color = LocalLighthouseColors.current.contentSecondary,
                style = LocalLighthouseTypography.current.ltxCaption1,
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * Shows the card collapsed with JPG chosen and premium locked. The callbacks do nothing, so taps
 * in the preview never change the format.
 */
@Preview
@Composable
private fun PreviewSaveBox() {
    AppTheme {
        SaveSectionV2(
            isPremiumUnlocked = false,
            imageType = FileHandler.MediaType.JPG,
            onPremiumRequested = {},
            onUpdateImageType = {}
        )
    }
}

/**
 * This is the entry point. It owns expansion state and passes the format and callbacks through
 * unchanged to the content.
 */
@Composable
internal fun SaveSectionV2(
    isPremiumUnlocked: Boolean,
    imageType: FileHandler.MediaType,
    modifier: Modifier = Modifier,
    onPremiumRequested: (PremiumRequestReason) -> Unit,
    onUpdateImageType: (FileHandler.MediaType) -> Unit
) {
    // The card starts collapsed. Because plain remember is used, it returns to collapsed whenever
    // this composable leaves and re-enters composition.
    var isSelected by remember {
        mutableStateOf(false)
    }
    // The angle animates between 90° when collapsed and 270° when expanded, a half turn of the
    // arrow each time the header is tapped. It uses the default animation spec because none is
    // given.
    val rotation by animateFloatAsState(
        targetValue = if (isSelected) 270f else 90f,
        label = "rotationState"
    )

    // Modifier order matters here. Padding comes before clip and background, so the 16dp margin
    // stays outside the rounded panel. Clip comes before background, so the fill gets the 16dp
    // corners. animateContentSize eases size changes over 300 ms when the body appears or
    // disappears.
    ExpandableComponent(
        expanded = isSelected,
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(LocalLighthouseColors.current.backgroundSecondary)
            .animateContentSize(tween(durationMillis = 300, easing = LinearOutSlowInEasing)),
        header = {
            val headerModifier = Modifier
                .clickable(onClick = { isSelected = !isSelected })
            SaveSectionHeader(
                isSelected = isSelected,
                fileType = imageType,
                rotation = rotation,
                modifier = headerModifier
            )
        },
        content = {
            SaveSectionContent(
                isPremiumUnlocked = isPremiumUnlocked,
                fileType = imageType,
                onPremiumMissing = onPremiumRequested,
                onSaveSettingChanged = onUpdateImageType
            )
        }
    )

}


/**
 * Adds 24dp of padding around the format picker. Its own modifier goes to this column, while
 * ImageTypeComponent receives the default one.
 */
@Composable
fun SaveSectionContent(
    isPremiumUnlocked: Boolean,
    fileType: FileHandler.MediaType,
    modifier: Modifier = Modifier,
    onPremiumMissing: (PremiumRequestReason) -> Unit,
    onSaveSettingChanged: (FileHandler.MediaType) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ImageTypeComponent(
            isPremiumUnlocked = isPremiumUnlocked,
            fileType = fileType,
            onPremiumMissing = onPremiumMissing,
            onSaveSettingChanged = onSaveSettingChanged
        )
    }
}

/**
 * The header is stateless: the expanded flag, format and arrow angle all come from SaveSectionV2,
 * and the click handler arrives inside modifier.
 */
@Composable
fun SaveSectionHeader(
    isSelected: Boolean,
    fileType: FileHandler.MediaType,
    rotation: Float,
    modifier: Modifier = Modifier
) {
    // The fixed 60dp height with 8dp vertical padding leaves 44dp for the baseline-aligned title,
    // label and arrow.
    Row(
        modifier = modifier
            .fillMaxSize()
            .height(60.dp)
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val title = stringResource(R.string.edit_save_title)

        Text(
            text = title,
            modifier = Modifier.alignByBaseline(),
            color = LocalLighthouseColors.current.contentEmphasized,
            style = LocalLighthouseTypography.current.ltxTitle3,
            textAlign = TextAlign.Start
        )
        // The weighted spacer takes all free width, pushing the format label and arrow to the end
        // of the row.
        Spacer(
            modifier = Modifier.weight(1f)
        )

        // While expanded, the current format is drawn in the same title style and emphasized color
        // as the heading. While collapsed, it falls back to smaller secondary text.
        Text(
            text = mediaTypeLabel(fileType),
            modifier = Modifier.alignByBaseline(),
            color = if (isSelected) LocalLighthouseColors.current.contentEmphasized else LocalLighthouseColors.current.contentSecondary,
            style = if (isSelected) LocalLighthouseTypography.current.ltxTitle3 else LocalLighthouseTypography.current.ltxBody2,
            textAlign = TextAlign.Start
        )
        // The back-arrow drawable is turned by the animated angle rather than swapped, so it
        // points one way at 90° and the opposite way at 270°. It is always tinted with the
        // secondary content color.
        Image(
            painterResource(R.drawable.arrow_back),
            contentDescription = "",
            modifier = Modifier
                .height(14.dp)
                .width(32.dp)
                .alignByBaseline()
                .rotate(rotation),
            colorFilter = ColorFilter.tint(
                LocalLighthouseColors.current.contentSecondary
            )
        )
    }
}
