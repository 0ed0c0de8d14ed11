/*
 * Mutable settings for the slider's value hint. By default the hint shows on thumb press, in light
 * gray and the default font.
 */
package com.dravelin.photoleap.featureToolbar.slider

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.SystemFontFamily
import androidx.compose.ui.unit.TextUnit

class SliderHintConfig internal constructor() {
    var visibility: SliderHintVisibility = SliderHintVisibility.OnThumbPress
    var color: Color = Color.LightGray
    var fontFamily: SystemFontFamily = FontFamily.Default
    var fontSize: TextUnit = TextUnit.Unspecified
    /**
     * The default keeps one decimal place, e.g. 2.46f gives "2.5", with the separator taken from
     * the default locale.
     */
    var format: (Float) -> String = { "%.1f".format(it) }
}
