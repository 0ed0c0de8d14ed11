/*
 * Draws a full-width bar with a back arrow pinned to the start edge and an optional centered
 * title. Tapping the arrow calls onBack. The title text comes from a string resource and uses the
 * current Lighthouse colors and typography.
 */
package com.dravelin.libUiComponents

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dravelin.lighthouse.currentLighthouseColors
import com.dravelin.lighthouse.currentLighthouseTypography

@Composable
fun IntroAppBar(@StringRes titleRes: Int? = null, modifier: Modifier = Modifier, onBack: () -> Unit) {
    Box(modifier = modifier.fillMaxWidth()) {
        // The first 10.dp padding sits outside the clickable and the second inside it, so the
        // arrow keeps a 10.dp margin while its tap area extends 10.dp past the icon on every side.
        Image(
            painter = painterResource(id = R.drawable.ic_back_arrow),
            contentDescription = stringResource(id = R.string.main_back_button),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(10.dp)
                .clickable(onClick = onBack)
                .padding(10.dp)
        )

        // A null titleRes leaves only the back arrow; no title is composed.
        titleRes?.let {
            Text(
                text = stringResource(titleRes),
                modifier = Modifier.align(Alignment.Center),
                color = currentLighthouseColors().contentPrimary,
                textAlign = TextAlign.Center,
                style = currentLighthouseTypography().ltxTitle2
            )
        }
    }
}
