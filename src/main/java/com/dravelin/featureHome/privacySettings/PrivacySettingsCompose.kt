/*
 * Draws a privacy settings screen with a top bar holding a close icon, one consent section and a
 * paragraph containing a tappable privacy policy link. The screen keeps no state of its own. It
 * reads consentGiven.value during composition, so it recomposes whenever that State changes. Every
 * user action leaves through a callback, so the caller must change the consent value before the
 * switch moves. PrivacySettingsScreen stacks the bar, PrivacySection and PrivacyDescription in a
 * column, and the preview renders it with consent off.
 */
package com.dravelin.featureHome.privacySettings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravelin.featureHome.R
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.ActionBarItem
import com.dravelin.libUiComponents.DarkActionBar
import com.dravelin.libUiComponents.LinkText
import com.dravelin.libUiComponents.TextWithHyperlink
import com.dravelin.lighthouse.currentLighthouseColors

@Composable
private fun PrivacyDescription(onClick: () -> Unit) {
    // The annotation is only matched in onClick and never opened; a click on any other link is
    // ignored.
    val linkText = LinkText(
        text = stringResource(R.string.encoding_advanced_settings_privacy_policy),
        annotation = "Privacy",
    )
    // The link words are passed as the format argument of the full sentence, so they appear inside
    // it. The same linkText is also passed in links. The onClick lambda calls the callback only
    // when the reported link equals linkText.
    TextWithHyperlink(
        fullText = stringResource(
            R.string.version_settings_view_item_optin_prompt_title,
            linkText.text
        ),
        links = listOf(linkText),
        style = AppTypography.labelSmall.copy(
            color = currentLighthouseColors().contentSecondary,
        ),
        modifier = Modifier
            .padding(top = 8.dp)
            .padding(horizontal = 16.dp),
        color = currentLighthouseColors().activeColor,
        onClick = { link ->
            if (link == linkText) onClick()
        }
    )
}

@Composable
fun PrivacySettingsScreen(
    consentGiven: State<Boolean>,
    onBack: () -> Unit,
    onFaceClick: () -> Unit,
    onPrivacyPolicy: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = currentLighthouseColors().backgroundPrimary),
        verticalArrangement = Arrangement.Top
    ) {

        // The single action item is the cross icon, which calls onBack. A transparent bar
        // background lets the column's primary background show through, and the bottom padding
        // separates the bar from the section below it.
        DarkActionBar(
            items = listOf(
                ActionBarItem(
                    icon = R.drawable.ic_cross,
                    onIconClick = onBack
                )
            ),
            null,
            modifier = Modifier
                .padding(bottom = 16.dp),
            textRes = R.string.privacy_settings_title,
            backgroundColor = Color.Transparent
        )
        // The row and the switch both call onFaceClick. Whichever one is tapped, the caller
        // decides the new consent value and feeds it back through consentGiven.
        PrivacySection(
            iconRes = R.drawable.ic_face_no_background_and_mask_off,
            titleRes = R.string.privacy_settings_subtitle_optin,
            descriptionRes = R.string.analytics_optin_header_body,
            isChecked = consentGiven.value,
            onClick = onFaceClick
        )

        PrivacyDescription(onPrivacyPolicy)
    }
}

@Composable
private fun PrivacySection(
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    isChecked: Boolean,
    onClick: () -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(vertical = 8.dp)
    ) {
        Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = stringResource(id = titleRes),
            color = currentLighthouseColors().contentPrimary,
            style = AppTypography.bodyLarge,
        )
        // clip is applied before background so that the background is drawn with rounded corners.
        // Because the whole 60dp row is clickable with the same onClick as the switch, a tap
        // anywhere on the row acts like a tap on the switch.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(currentLighthouseColors().backgroundSecondary)
                .height(60.dp)
                .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription makes accessibility services treat the icon as decorative.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
            // weight(1f) gives the description all the width left between the icon and the switch,
            // which pushes the switch to the row's end.
            Text(
                text = stringResource(id = descriptionRes),
                color = currentLighthouseColors().contentPrimary,
                style = AppTypography.titleSmall,
                modifier = Modifier.weight(1f)
            )
            // onCheckedChange ignores the new value it receives and only calls onClick. The switch
            // changes only after the caller updates isChecked. The "faceSwitch" tag lets UI tests
            // locate the switch.
            Switch(
                checked = isChecked,
                onCheckedChange = { onClick() },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag("faceSwitch")
            )
        }
    }
}

@Composable
private fun PreviewScreen() {
    // Consent starts as false and every callback does nothing, so the preview shows an unchecked
    // switch that stays unchecked when tapped.
    PrivacySettingsScreen(
        consentGiven = mutableStateOf(false),
        onBack = {},
        onFaceClick = {},
        onPrivacyPolicy = {}
    )
}
