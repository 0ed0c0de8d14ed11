/*
 * Draws an intro screen's top bar with a back-arrow image pinned to the start edge, which calls
 * onBack when tapped, and an optional centered title taken from a string resource and styled with
 * the Lighthouse theme colors and typography.
 */
package com.dravelin.featureFaceSwitch.intro.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dravelin.featureFaceSwitch.R
import com.dravelin.lighthouse.LocalLighthouseColors
import com.dravelin.lighthouse.LocalLighthouseTypography

@Composable
internal fun IntroAppBar(
    @StringRes title: Int? = null,
    modifier: Modifier = Modifier,
    onBack: () -> Unit
) {
    // fillMaxSize is added to the caller's modifier, so the bar's height comes from that modifier
    // or the parent's constraints.
    Box(modifier = modifier.fillMaxSize()) {
        // The padding before clickable leaves 10dp outside the tap area, and the padding after it
        // grows the tap target by 10dp around the icon.
        Image(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = stringResource(R.string.ui_back_button_content_description),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(10.dp)
                .clickable(onClick = onBack)
                .padding(10.dp)
        )
        // When the title is null, only the back button is drawn.
        if (title != null) {
            Text(
                text = stringResource(title),
                modifier = Modifier.align(Alignment.Center),
                color = LocalLighthouseColors.current.contentPrimary,
                style = LocalLighthouseTypography.current.ltxTitle2,
                textAlign = TextAlign.Center
            )
        }
    }
}
