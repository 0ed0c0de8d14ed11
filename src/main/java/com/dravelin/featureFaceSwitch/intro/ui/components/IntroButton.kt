/*
 * Wraps the library's large lozenge button as a full-width intro action whose label is resolved
 * from a string resource.
 */
package com.dravelin.featureFaceSwitch.intro.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravelin.libUiComponents.LargeLozengeButton

@Composable
fun IntroButton(@StringRes label: Int, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Padding comes before height, so the 48.dp height sits inside the 24.dp side and 16.dp bottom
    // insets, and the caller's modifier wraps all of them.
    val _modifier = modifier
        .fillMaxWidth()
        .padding(start = 24.dp, end = 24.dp, bottom = 16.dp)
        .height(48.dp)
    LargeLozengeButton(
        text = stringResource(id = label),
        onClick = onClick,
        modifier = _modifier,
    )
}
