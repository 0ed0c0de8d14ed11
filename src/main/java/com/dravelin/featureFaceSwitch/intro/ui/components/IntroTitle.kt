/*
 * Shows a string resource as a left-aligned intro heading in the onBrandColor color and the
 * displaySmall style, inset 20 dp on each side.
 */
package com.dravelin.featureFaceSwitch.intro.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dravelin.libStyle.AppColor
import com.dravelin.libStyle.AppTypography

@Composable
fun IntroTitle(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
) {
    // The caller's modifier comes before the padding, so any size or padding it sets applies
    // outside the 20 dp inset. TextAlign.Left stays left even in right-to-left layouts.
    Text(
        text = stringResource(textRes),
        modifier = modifier.padding(horizontal = 20.dp),
        color = AppColor.onBrandColor,
        style = AppTypography.displaySmall,
        textAlign = TextAlign.Left
    )
}
