/*
 * Shows the string resource labelRes as centered text, using the primary content color and the
 * large title typography.
 */
package com.dravelin.featureFaceSwitch.intro.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dravelin.libStyle.AppTypography
import com.dravelin.lighthouse.currentLighthouseColors

@Composable
fun introLabel(
    @StringRes labelRes: Int,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so fillMaxSize and the 40dp horizontal
    // padding follow it. The padding is applied after filling, so the text area is the full width
    // minus 80dp in total.
    Text(
        text = stringResource(labelRes),
        modifier = modifier
            .fillMaxSize()
            .padding(
                horizontal = 40.dp
            ),
        color = currentLighthouseColors().contentPrimary,
        style = AppTypography.titleLarge,
        textAlign = TextAlign.Center
    )
}
