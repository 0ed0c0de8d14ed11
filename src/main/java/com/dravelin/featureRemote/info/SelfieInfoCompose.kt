/*
 * Draws a selfie information screen: an icon, a title and a description in a column, with a
 * secondary lozenge button pinned to the bottom centre that passes taps to the caller's onClick.
 * The test tags icon, title, description and button let UI tests find each element.
 */
package com.dravelin.featureRemote.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dravelin.featureRemote.R
import com.dravelin.libStyle.AppTypography
import com.dravelin.libUiComponents.LargeLozengeButton
import com.dravelin.libUiComponents.LargeLozengeButtonStyle
import com.dravelin.lighthouse.currentLighthouseColors

@Composable
fun SelfieInfoCompose(onClick: () -> Unit) {
    // The Box lets the button overlay the column and align to the bottom centre whatever the
    // column's height.
    Box(Modifier.fillMaxWidth()) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.width(300.dp)
        ) {

            Image(
                painter = painterResource(R.drawable.ic_selfie_image_icon),
                contentDescription = stringResource(R.string.selfie_button_discover), modifier = Modifier.padding(bottom = 8.dp).testTag("icon")
            )

            Text(stringResource(R.string.selfie_button_discover),
                modifier = Modifier.testTag("title"),
                color = currentLighthouseColors().contentPrimary,
                style = AppTypography.displaySmall,
                textAlign = TextAlign.Center)

            Text(stringResource(R.string.selfie_button_description),
                modifier = Modifier.testTag("description"),
                color = currentLighthouseColors().contentPrimary,
                style = AppTypography.titleSmall,
                textAlign = TextAlign.Center)

        }

        LargeLozengeButton(
            text = stringResource(R.string.selfie_button_continue),
            onClick = onClick,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 48.dp)
                .size(48.dp)
                .testTag("button"),
            style = LargeLozengeButtonStyle.Secondary)
    }
}
