/*
 * Builds the avatar pack intro screen: a swipeable image gallery on top and a bottom sheet below
 * it holding the pack info, the concept profile picker and a Continue button.
 * AvatarPackIntroCompose owns one piece of local state, openDialog, which the Continue button sets
 * and ConfirmationDialog reads as its visibility. Pressing Continue either calls onContinue at
 * once or opens the confirmation dialog, whose confirm button then calls onConfirm. A rate limit
 * dialog is laid over the screen whenever the caller passes a non-null rateStatus.
 */
package com.dravelin.featureAvatar.ui.packPreview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.rememberPagerState
import com.dravelin.featureAvatar.R
import com.dravelin.featureAvatar.ui.packPreview.data.ConceptProfile
import com.dravelin.featureAvatar.ui.packPreview.data.ConceptProfileImage
import com.dravelin.featureAvatar.ui.packPreview.data.ConceptProfilesUiModel
import com.dravelin.featureAvatar.ui.packPreview.data.ConceptUserProfileUiModel
import com.dravelin.featureAvatar.ui.packPreview.data.IntroPreviewUiModel
import com.dravelin.featureAvatar.ui.packPreview.ui.BottomSheet
import com.dravelin.featureAvatar.ui.packPreview.ui.Intro
import com.dravelin.featureAvatar.ui.packPreview.ui.toConceptProfilesComponent
import com.dravelin.featureAvatar.ui.packPreview.ui.toInfoComponent
import com.dravelin.libAiNetwork.model.ConceptType
import com.dravelin.libUiComponents.LargeLozengeButton
import com.dravelin.libUiComponents.PLAlertButton
import com.dravelin.libUiComponents.PLAlertButtonStyle
import com.dravelin.libUiComponents.PLAlertDialog
import com.dravelin.libUiComponents.rateLimit.SoftRateLimitDialog
import com.dravelin.lighthouse.currentLighthouseColors

/**
 * Stateless apart from openDialog and pagerState, so every outcome of a tap is reported to the
 * caller through the passed-in lambdas.
 */
@Composable
fun AvatarPackIntroCompose(
    onBack: () -> Unit,
    onContinue: () -> Unit,
    uiModel: IntroPreviewUiModel.Model,
    conceptProfilesUiModel: ConceptProfilesUiModel,
    onConceptProfileSelected: (ConceptUserProfileUiModel) -> Unit,
    onConceptProfileTryAgain: () -> Unit,
    onConfirm: () -> Unit,
    rateStatus: Int?,
    onProClicked: () -> Unit,
    onDismissRateLimit: () -> Unit
) {
    // Shared between the Continue button, which sets it, and ConfirmationDialog, which shows
    // itself while it is true; remember keeps the flag across recompositions.
    val openDialog = remember { mutableStateOf(false) }
    // Remembered here and passed into Intro, so the gallery's current page survives recomposition
    // of this screen.
    val pagerState = rememberPagerState()

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // weight(1f) gives the gallery only the height left over once the bottom sheet below it
        // has been measured, so the sheet keeps its full height and the images shrink.
        Box(modifier = Modifier.weight(1f)) {
            Intro(
                onBack,
                uiModel.galleryImageUrls,
                pagerState,
                modifier = Modifier.background(color = currentLighthouseColors().backgroundTertiary)
            )
            // Rounded top edge that joins the image area with the bottom sheet
            Box(
                modifier = Modifier
                    .background(
                        currentLighthouseColors().backgroundSecondary,
                        RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
                    )
                    .height(28.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            )
        }
        // Uses the same backgroundSecondary colour as the rounded strip above, so the strip and
        // the sheet read as one surface with curved top corners.
        Box(modifier = Modifier.background(color = currentLighthouseColors().backgroundSecondary)) {
            // The three lambdas are passed by position, so BottomSheet receives them in this
            // order: pack info, concept profile picker, Continue button.
            BottomSheet(modifier = Modifier,
                {
                    uiModel.toInfoComponent()
                },
                {
                    Spacer(modifier = Modifier.height(36.dp))
                    // Profile taps and retry requests go straight to the caller; this screen keeps
                    // no record of which profile is selected.
                    conceptProfilesUiModel.toConceptProfilesComponent(
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, end = 24.dp, top = 0.dp, bottom = 36.dp),
                        onConceptProfileSelected = onConceptProfileSelected,
                        onTryAgain = onConceptProfileTryAgain
                    )
                },
                {
                    // Continue can be pressed only in the Success or None state; any other
                    // ConceptProfilesUiModel subtype leaves it disabled.
                    val enabled =
                        (conceptProfilesUiModel is ConceptProfilesUiModel.Success || conceptProfilesUiModel is ConceptProfilesUiModel.None)
                    ContinueButton(enabled = enabled) {
                        // When the selection asks for confirmation, onContinue is not called here;
                        // the flow goes on only through the dialog's onConfirm.
                        if (conceptProfilesUiModel.shouldTriggerConfirmation) {
                            openDialog.value = true
                        } else {
                            // Clearing the flag here keeps the dialog hidden when this tap goes
                            // straight through to onContinue.
                            openDialog.value = false
                            onContinue()
                        }
                    }
                    // Bottom margin under the button, inside the sheet's secondary background.
                    Spacer(modifier = Modifier.height(16.dp))
                })
        }
    }

    // Always composed; openDialog as visibleState decides whether it shows. Cancel only hides
    // it and calls no outer callback.
    ConfirmationDialog(openDialog, onConfirm = onConfirm, onCancel = { openDialog.value = false })

    // A null rateStatus means no rate limit dialog; any non-null value is the limit shown.
    if (rateStatus != null) {
        // rateStatus is passed on as the limit value, for example 2 in the SitcomIntroRateLimit
        // preview.
        SoftRateLimitDialog(
            limit = rateStatus,
            messageRes = R.string.avatar_rate_limit_message,
            onOpenSubscribe = onProClicked,
            onDismiss = onDismissRateLimit,
        )
    }
}

/**
 * Takes the MutableState itself rather than a Boolean, so PLAlertDialog reads the same state
 * object that the Continue button writes. Both buttons are set to autoDismiss, and onDismiss is
 * wired to onCancel, so closing the dialog without pressing a button is handled the same way as
 * Cancel.
 */
@Composable
fun ConfirmationDialog(
    openDialog: MutableState<Boolean>,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    PLAlertDialog(
        title = stringResource(id = R.string.generate_continue_dialog_title),
        content = stringResource(id = R.string.generate_continue_dialog_body),
        buttons = listOf(
            PLAlertButton(
                label = stringResource(R.string.generate_continue_dialog_btn_action),
                style = PLAlertButtonStyle.CONFIRM, autoDismiss = true,
                onClick = onConfirm
            ),
            PLAlertButton(
                label = stringResource(R.string.common_cancel), style = PLAlertButtonStyle.DISMISS,
                autoDismiss = true,
                onClick = onCancel
            ),
        ),
        visibleState = openDialog,
        onDismiss = onCancel
    )
}

/**
 * Private helper that fixes the Continue button's label, its 48dp height, its 24dp horizontal
 * inset and its test tag; only enabled and onClick change between uses.
 */
@Composable
private fun ContinueButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The testTag "introButton" lets UI tests find this button; the modifier order puts the
    // padding inside the 48dp height and applies fillMaxWidth last.
    LargeLozengeButton(
        text = stringResource(id = R.string.continue_next),
        onClick = onClick,
        modifier = modifier
            .height(48.dp)
            .padding(horizontal = 24.dp)
            .testTag("introButton")
            .fillMaxWidth(),
        enabled = enabled
    )
}

/**
 * Preview with ConceptProfilesUiModel.None and no gallery images, so Continue is enabled and no
 * rate limit dialog is drawn because rateStatus is null.
 */
@Preview
@Composable
fun SitcomIntroPreview() {
    AvatarPackIntroCompose(
        onBack = {},
        onContinue = {},
        uiModel = IntroPreviewUiModel.Model(
            "You're in a sitcom",
            "Isn't it wizard??",
            emptyList()
        ),
        conceptProfilesUiModel = ConceptProfilesUiModel.None,
        onConceptProfileSelected = {},
        onConceptProfileTryAgain = {},
        onConfirm = {},
        rateStatus = null,
        onProClicked = {},
        onDismissRateLimit = {}
    )
}

/**
 * Preview with two concept profiles in the Success state and rateStatus = 2, so the soft rate
 * limit dialog is drawn over the screen with a limit of 2.
 */
@Preview
@Composable
fun SitcomIntroRateLimit() {
    AvatarPackIntroCompose(
        onBack = {},
        onContinue = {},
        uiModel = IntroPreviewUiModel.Model(
            "You're in a sitcom",
            "Isn't it wizard??",
            emptyList()
        ),
        conceptProfilesUiModel = ConceptProfilesUiModel.Success(
            listOf(
                ConceptUserProfileUiModel(
                    ConceptProfile.NewProfile,
                    ConceptProfileImage.UriImage(""),
                    0,
                    false
                ),
                ConceptUserProfileUiModel(
                    ConceptProfile.UserProfile("", "", ConceptType.PERSON),
                    ConceptProfileImage.UriImage(""),
                    0,
                    false
                ),
            ), false
        ),
        onConceptProfileSelected = {},
        onConceptProfileTryAgain = {},
        onConfirm = {},
        rateStatus = 2,
        onProClicked = {},
        onDismissRateLimit = {}
    )
}


/**
 * Same two-profile Success list as the rate limit preview but with rateStatus = null, showing the
 * profile picker with an enabled Continue button and no dialog.
 */
@Preview
@Composable
fun SitcomIntroWithConceptPreview() {
    AvatarPackIntroCompose(
        onBack = {},
        onContinue = {},
        uiModel = IntroPreviewUiModel.Model(
            "You're in a sitcom",
            "Isn't it wizard??",
            emptyList()
        ),
        conceptProfilesUiModel = ConceptProfilesUiModel.Success(
            listOf(
                ConceptUserProfileUiModel(
                    ConceptProfile.NewProfile,
                    ConceptProfileImage.UriImage(""),
                    0,
                    false
                ),
                ConceptUserProfileUiModel(
                    ConceptProfile.UserProfile("", "", ConceptType.PERSON),
                    ConceptProfileImage.UriImage(""),
                    0,
                    false
                ),
            ), false
        ),
        onConceptProfileSelected = {},
        onConceptProfileTryAgain = {},
        onConfirm = {},
        rateStatus = null,
        onProClicked = {},
        onDismissRateLimit = {}
    )
}
