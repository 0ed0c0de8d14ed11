/*
 * Declares a Compose preview of the landing page inside the app theme. Every callback is an empty
 * lambda, and the settings are filled with fixed sample values. No view state, grid state or
 * categories are passed in.
 */
package com.dravelin.featureHome

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.dravelin.featureSettings.LoginSettingsState
import com.dravelin.featureSettings.SettingsActions
import com.dravelin.featureSettings.SubscriptionSettingAction
import com.dravelin.featureSettings.SubscriptionSettings
import com.dravelin.libStyle.AppTheme

@Preview
@Composable
fun PreviewLandingPage(){
    // AppTheme wraps the content so the preview uses the app's styling.
    AppTheme {
        // The hamburger and title view state and the grid state are null, and the category list is
        // empty, so no loaded content is passed to the page. FakeFeatureFlagsRepository provides
        // the feature flags.
        LandingPageContent(
            hideLoader = {},
            onStartEditClick = { _, _ -> },
            onStartEditCompositionClick = {},
            settingsActionsState = remember {
                // remember keeps one MutableState holding these SettingsActions across
                // recompositions of the preview. The login state is active and showAppUpdate is
                // false. The dialog texts are empty, the subscription action is NONE, and it has
                // no tag image, subtitle or tag text.
                mutableStateOf(
                    SettingsActions(
                        onWhatsNewClick = { },
                        openSourceOnClick = { },
                        termsOfUseOnClick = { },
                        refundPolicyClick = { },
                        t2iTermsOfUseOnClick = { },
                        privacyPolicyOnClick = { },
                        privacySettingsOnClick = { },
                        contactUsOnClick = { },
                        updateOnClick = { },
                        secretSendLogByEmail = { },
                        appVersion = "android23.40.0",
                        buildVersion = "2023.45.0",
                        showAppUpdate = mutableStateOf(false),
                        loginSettingsState = LoginSettingsState(
                            isActive = mutableStateOf(true),
                            confirmationDialogTitle = "",
                            messageDialog = "",
                            onYourAccount = { },
                            logInOnClick = { },
                        ),
                        subscriptionSettings = SubscriptionSettings(
                            actionType = SubscriptionSettingAction.NONE,
                            onClick = { },
                            tagImagePainter = null,
                            subtitle = null,
                            subscriptionTagText = null
                        ),
                    )
                )

            },
            hamburgerAndTitleViewState = null,
            gridState = null,
            featureFlagsRepository = FakeFeatureFlagsRepository(),
            topCategories = listOf(),
            showReviewRequest = {},
            getTemplateImageThumbnail = {}
        )
    }
}
