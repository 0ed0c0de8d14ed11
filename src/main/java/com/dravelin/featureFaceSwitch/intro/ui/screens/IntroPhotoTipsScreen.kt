/*
 * Builds the photo-tips intro step as extension composables on FaceSwitchIntroUiModel.PhotoTips,
 * so the model's fields are read directly as receiver properties. photoTipsScreen fills the slots
 * of IntroPhotoTipsComponent with the app bar, the model's title, the tips content and a continue
 * button. photoTipsContent supplies that content: a good-photos example box above a bad-photos
 * one.
 */
package com.dravelin.featureFaceSwitch.intro.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravelin.featureFaceSwitch.R
import com.dravelin.featureFaceSwitch.intro.models.FaceSwitchIntroUiModel
import com.dravelin.featureFaceSwitch.intro.ui.components.IntroButton
import com.dravelin.featureFaceSwitch.intro.ui.components.IntroPhotoTipsComponent
import com.dravelin.featureFaceSwitch.intro.ui.components.TipExampleBox
import com.dravelin.featureFaceSwitch.intro.ui.components.IntroTitle
import com.dravelin.libUiComponents.IntroAppBar

/**
 * onBack and onContinue are only passed through to the bar and button, so navigation stays with
 * the caller; the testTag "continueButton" lets Compose UI tests find the button.
 */
@Composable
fun FaceSwitchIntroUiModel.PhotoTips.photoTipsScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onContinue: () -> Unit
) {
    IntroPhotoTipsComponent(
        modifier = modifier,
        appBar = {
            IntroAppBar(
                onBack = onBack
            )
        },
        title = {
            IntroTitle(textRes = titleRes)
        },
        content = {
            photoTipsContent()
        },
        button = {
            IntroButton(
                label = buttonLabelRes,
                modifier = Modifier.testTag("continueButton"),
                onClick = onContinue
            )
        }
    )
}

@Composable
fun FaceSwitchIntroUiModel.PhotoTips.photoTipsContent(
    modifier: Modifier = Modifier
) {
    // Both boxes end up with the same 16.dp horizontal padding: the first through itemModifier,
    // the second through an identical inline modifier.
    val itemModifier = Modifier.padding(horizontal = 16.dp)
    Column(modifier = modifier) {
        // Section labels and icons are fixed here, while blurbs and photos come from the receiver,
        // so each PhotoTips model varies only those.
        TipExampleBox(
            title = stringResource(id = R.string.photo_tips_good_photos_label),
            blurb = stringResource(id = introGoodPhotosDescription),
            photos = introGoodPhotos,
            imageRes = R.drawable.ic_good,
            modifier = itemModifier
        )

        Spacer(Modifier.height(16.dp))

        TipExampleBox(
            title = stringResource(id = R.string.photo_tips_bad_photos_label),
            blurb = stringResource(id = introBadPhotosDescription),
            photos = introBadPhotos,
            imageRes = R.drawable.ic_bad,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}
