/*
 * Each function is a design-time Compose preview that wraps one sample body in AppTheme, so the
 * sample takes its colors and typography from the app theme rather than the defaults; the previews
 * share no state, need no call order and run only in the preview tooling.
 */
package com.dravelin.photoleap.featureToolbar.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dravelin.libStyle.AppTheme

@Composable
@Preview
fun ButtonPreviewSelected() {
    AppTheme { reshapeSelectedPreview() }
}

@Composable
@Preview
fun ButtonPreviewEnabled() {
    AppTheme { reshapeButtonPreview() }
}

@Composable
@Preview
fun ButtonPreviewInjectedColorUnSelectedDirty() {
    AppTheme { colorBadgePreview() }
}

@Composable
@Preview
fun ButtonPreviewBadge() {
    AppTheme { reshapeBadgeIconPreview() }
}


@Composable
@Preview
fun ButtonPreviewCircleSelected() {
    AppTheme { colorSelectedPreview() }
}

/**
 * Previews from here down are private but still show in the preview pane, because the Preview
 * annotation works regardless of visibility.
 */
@Composable
@Preview
private fun ButtonPreviewCircle() {
    AppTheme { colorButtonPreview() }
}

@Composable
@Preview
private fun ButtonPreviewDisabled() {
    AppTheme { reshapeBadgePreview() }
}

@Composable
@Preview
private fun ButtonPreviewInjectedColorSelected() {
    AppTheme { colorDisabledPreview() }
}

@Composable
@Preview
private fun ButtonPreviewInjectedColorSelectedDirty() {
    AppTheme { colorSelectedBadgePreview() }
}

@Composable
@Preview
private fun RowPreview() {
    AppTheme { rowOfButtonsPreview() }
}
