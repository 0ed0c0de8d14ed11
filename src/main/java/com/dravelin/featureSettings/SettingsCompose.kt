/*
 * Builds the settings screen with Jetpack Compose. SettingsCompose stacks a logo header, a
 * subscription button, rows of tappable text items divided by separators, and a version label, all
 * inside one scrolling column. Each tap is passed to a lambda taken from the SettingsActions
 * argument. Which rows and labels appear depends on Compose state values inside SettingsActions,
 * so changing those values recomposes the screen.
 */
package com.dravelin.featureSettings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.LargeLozengeButton
import com.dravelin.libUiComponents.LargeLozengeButtonStyle

/**
 * Draws one full-width row at least 44dp tall. The whole row takes the tap, not just the text. The
 * text is inset 20dp from the start and centred vertically, so rows taller than the minimum keep
 * it in the middle. The text colour defaults to the brand dark colour.
 */
@Composable
fun SettingsItem(titleRes: Int, onClick: () -> Unit, color: Color = AppColor.getBrandDarkColor()) {
    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .defaultMinSize(minHeight = 44.dp)
            .fillMaxWidth()
            .clickable { onClick() }) {
        Text(
            text = stringResource(id = titleRes),
            modifier = Modifier
                .padding(start = 20.dp)
                .fillMaxWidth()
                .align(Alignment.CenterVertically),
            color = color,
            style = AppTypography.bodyLarge
        )

    }
}

/**
 * Shows the subscription button with a fire icon, 52dp tall with 20dp side padding. The label
 * follows enabled: true picks subscription_item_inactive_pro and false picks
 * subscription_item_inactive_title.
 */
@Composable
fun ProButton(enabled: Boolean, onClick: () -> Unit) {
    val modifier: Modifier = Modifier
        .height(52.dp)
        .padding(horizontal= 20.dp)
        .fillMaxWidth()
    val textRes = if (enabled) {
        R.string.subscription_item_inactive_pro
    } else {
        R.string.subscription_item_inactive_title
    }

    LargeLozengeButton(
        text = stringResource(id = textRes),
        onClick = onClick,
        modifier = modifier,
        startIconRes = R.drawable.ic_fire1,
        style = LargeLozengeButtonStyle.SecondaryWhite
    )
}

/**
 * Draws a 1dp line in the highlight colour, inset 16dp on each side. padding is the vertical gap
 * in dp both above and below the line. For example, Separator(20f) uses 20 + 1 + 20 = 41dp of
 * height.
 */
@Composable
fun Separator(padding: Float) {
    Divider(
        Modifier.padding(vertical = padding.dp, horizontal = 16.dp),
        color = AppColor.getHighlightColor(),
        thickness = 1.dp,
        startIndent = 0.dp
    )
}


@Composable
fun SettingsCompose(actions: SettingsActions) {

    // The test tag, full-size fill and vertical scrolling are joined into one chain here. The
    // background is appended to this chain where the Column uses it.
    val modifier: Modifier = Modifier
        .testTag("SettingsCompose")
        .fillMaxSize()
        .verticalScroll(rememberScrollState())

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.background(AppColor.getTextColor())
    ) {
        Spacer(modifier = Modifier.height(70.dp))

        Row(
            modifier = Modifier
                .align(Alignment.Start)
                .padding(30.dp),
            verticalAlignment = Alignment.Top
        ) {
            Image(painter = painterResource(id = R.drawable.ic_launcher_foreground),
                contentDescription = null // decorative element
                ,
                modifier = Modifier.width(40.dp))
            Spacer(
                modifier = Modifier.width(12.dp)
            )
            Image(painter = painterResource(id = R.drawable.full_brand_light),
                contentDescription = null,
                modifier = Modifier
                    .width(140.dp)
                    .align(Alignment.CenterVertically))
        }
        Spacer(modifier = Modifier.height(26.dp))

        // isPremium.value is read during composition, so a change to that state redraws the button
        // with the other label.
        ProButton(actions.subscriptionSettings.isPremium.value, actions.subscriptionSettings.onClick)
        Separator(20f)

        // This row passes a fixed colour literal in place of the default brand colour, so it
        // stands apart from the rows below.
        SettingsItem(R.string.settings_whats_new, actions.onWhatsNewClick, Color(0xFFFFA070))

        SettingsItem(R.string.settings_open_source, actions.openSourceOnClick)
        SettingsItem(R.string.settings_terms, actions.termsOfUseOnClick)
        SettingsItem(R.string.settings_terms_t2i, actions.t2iTermsOfUseOnClick)
        SettingsItem(R.string.settings_refund_policy, actions.refundPolicyClick)
        SettingsItem(R.string.settings_privacypolicy, actions.privacyPolicyOnClick)
        SettingsItem(R.string.settings_privacy_setting, actions.privacySettingsOnClick)

        Separator(15f)

        SettingsItem(R.string.contact_us, actions.contactUsOnClick)

        // The update row is composed only while showAppUpdate holds true. It disappears as soon as
        // the state turns false.
        if (actions.showAppUpdate.value) {
            SettingsItem(R.string.settings_update, actions.updateOnClick)
        }

        // Exactly one account row appears. It is the profile-and-security row when isActive is
        // true, otherwise the log-in row. Both rows use the disabled colour but stay clickable.
        if (actions.loginSettingsState.isActive.value) {
            SettingsItem(R.string.login_settings_profile_and_security, actions.loginSettingsState.onYourAccount, AppColor.getDisabledColor())
        }else {
            SettingsItem(R.string.login_settings_log_in, actions.loginSettingsState.logInOnClick, AppColor.getDisabledColor())
        }

        Spacer(modifier = Modifier.weight(1f))
        // Shows the version as "appVersion (buildVersion)", for example "2.1 (45)". Only a double
        // tap calls secretSendLogByEmail; single taps do nothing. The "Version" test tag lets UI
        // tests find this label.
        Text(text = "${actions.appVersion} (${actions.buildVersion})", modifier = Modifier
            .padding(start = 30.dp, bottom = 18.dp)
            .pointerInput(Unit) {
                detectTapGestures(onDoubleTap = {
                    actions.secretSendLogByEmail()
                })
            }
            .testTag("Version"), color = AppColor.getSurfaceColor(), style = AppTypography.bodyLarge
        )

    }
}

/**
 * Supplies no-op handlers, a logged-in state, a non-premium subscription and a hidden update row.
 * The preview therefore shows the profile row and the subscription_item_inactive_title label. The
 * two empty strings are passed to LoginSettingsState by position.
 */
@Preview
@Composable
private fun PreviewSettingsCompose() {

    SettingsCompose(
        actions = SettingsActions(
        onWhatsNewClick = {},
        openSourceOnClick = {},
        termsOfUseOnClick = {},
        t2iTermsOfUseOnClick = {},
        refundPolicyClick = {},
        privacyPolicyOnClick = {},
        privacySettingsOnClick = {},
        contactUsOnClick = {},
        updateOnClick = {},
        secretSendLogByEmail = {},
        loginSettingsState = LoginSettingsState(
            isActive = mutableStateOf(true),
            "",
            "",
            onYourAccount = {},
            logInOnClick = {}
        ),
        showAppUpdate = mutableStateOf(false),
        subscriptionSettings = SubscriptionSettings(isPremium = mutableStateOf(false))
    ))
}
