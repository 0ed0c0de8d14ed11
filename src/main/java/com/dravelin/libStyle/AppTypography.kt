/*
 * Builds the app's text styles from three bundled font faces (bold, medium and regular), each
 * exposed alone as a family and all together as appFontFamily. Every style goes through style(),
 * which sets size, weight, family, letter spacing and line height in sp, and then through
 * withLineHeightStyle, which drops font padding and centers text in its line height, trimming both
 * ends. The casts to FontListFontFamily hold because FontFamily built from fonts returns that
 * type.
 */
package com.dravelin.libStyle

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp
import com.dravelin.photoleap.R

/**
 * Holds the app's font families and text styles. All of them are built once, when the object is
 * initialized.
 */
object AppTypography {

  // region Font Family
  @JvmField
  val appFontFamily = FontFamily(
      Font(R.font.work_sans_bold, FontWeight.Bold),
      Font(R.font.work_sans_medium, FontWeight.Medium),
      Font(R.font.work_sans_regular, FontWeight.Normal)
  ) as FontListFontFamily

  /**
   * Only the bold file, passed to Font with no weight, so it is registered at Font's default
   * weight.
   */
  @JvmField
  val primaryFontFamily = FontFamily(Font(R.font.work_sans_bold)) as FontListFontFamily

  /**
   * Medium face only; every style using it also asks for FontWeight.Medium.
   */
  @JvmField
  val secondaryFontFamily = FontFamily(Font(R.font.work_sans_medium)) as FontListFontFamily

  /**
   * Regular face only; all Normal-weight styles but bodyMedium use it.
   */
  @JvmField
  val tertiaryFontFamily = FontFamily(Font(R.font.work_sans_regular)) as FontListFontFamily
  // endregion

  // region Typography

  @JvmField
  val displayLarge = style(42, FontWeight.Normal, tertiaryFontFamily, -1.5, 50)

  /**
   * Line heights run about 1.2 times the size, as here: 32sp text on 38sp lines.
   */
  @JvmField
  val displayMedium = style(32, FontWeight.Normal, tertiaryFontFamily, -1.0, 38)

  @JvmField
  val displaySmall = style(24, FontWeight.Normal, tertiaryFontFamily, -0.6, 29)

  @JvmField
  val headlineLarge = style(20, FontWeight.Normal, tertiaryFontFamily, -0.28, 25)

  /**
   * Same numbers as headlineSmall (18, -0.4, 24); only the bold face differs.
   */
  @JvmField
  val headlineMedium = style(18, FontWeight.Bold, primaryFontFamily, -0.4, 24)

  @JvmField
  val headlineSmall = style(18, FontWeight.Normal, tertiaryFontFamily, -0.4, 24)

  @JvmField
  val titleLarge = style(16, FontWeight.Bold, primaryFontFamily, -0.3, 21)

  @JvmField
  val titleMedium = style(16, FontWeight.Normal, tertiaryFontFamily, -0.3, 21)

  @JvmField
  val titleSmall = style(14, FontWeight.Bold, primaryFontFamily, -0.2, 19)

  @JvmField
  val bodyLarge = style(14, FontWeight.Normal, tertiaryFontFamily, -0.2, 19)

  /**
   * Shares size and spacing with bodyLarge (14, -0.2) but has tighter 17sp lines instead of 19sp.
   */
  @JvmField
  val bodyMedium = style(14, FontWeight.Normal, primaryFontFamily, -0.2, 17)

  @JvmField
  val bodyLargeEmphasis = style(16, FontWeight.Medium, secondaryFontFamily, -0.3, 21)

  @JvmField
  val bodySmallEmphasis = style(14, FontWeight.Medium, secondaryFontFamily, -0.2, 19)

  @JvmField
  val labelLarge = style(12, FontWeight.Bold, primaryFontFamily, -0.1, 16)

  /**
   * labelLarge's numbers (12, -0.1, 16) in the regular face instead of bold.
   */
  @JvmField
  val labelLargeEmphasis = style(12, FontWeight.Normal, tertiaryFontFamily, -0.1, 16)

  /**
   * The only 13sp style, with the smallest tightening, -0.04sp.
   */
  @JvmField
  val labelMedium = style(13, FontWeight.Medium, secondaryFontFamily, -0.04, 18)

  @JvmField
  val labelSmall = style(12, FontWeight.Medium, secondaryFontFamily, -0.1, 16)

  /**
   * The smallest style: 10sp text on 13sp lines.
   */
  @JvmField
  val labelTiny = style(10, FontWeight.Medium, secondaryFontFamily, -0.1, 13)
  // endregion

  private fun style(size: Int, weight: FontWeight, family: FontFamily, letterSpacing: Double, lineHeight: Int) =
      withLineHeightStyle(TextStyle(fontSize = size.sp, fontWeight = weight, fontFamily = family,
          letterSpacing = letterSpacing.sp, lineHeight = lineHeight.sp))

  /**
   * Copies the style with a new platform text style and a fixed line-height style: every style
   * passed in gets the same line-height style, and any it already had is discarded.
   */
  fun withLineHeightStyle(style: TextStyle): TextStyle = style.copy(
      platformStyle = PlatformTextStyle(includeFontPadding = false),
      lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.Both),
  )
}
