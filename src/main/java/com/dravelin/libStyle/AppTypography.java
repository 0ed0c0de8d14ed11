package com.dravelin.libStyle;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextForegroundStyle;
import androidx.compose.ui.unit.TextUnitKt;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the app's font families and text styles. All of them are static finals, built once when
 * the class is initialized.
 */
@StabilityInferred
public final class AppTypography {

  /**
   * This must stay above every style field. Static initializers run in textual order, and each
   * style calls withLineHeightStyle through this instance, so moving it lower would make those
   * calls run on null.
   */
  @NotNull public static final AppTypography instance = new AppTypography();

  // region Font Family
  @NotNull
  public static final FontListFontFamily appFontFamily = (FontListFontFamily) FontFamilyKt.a(new Font[] {
      FontKt.a(2131296259, FontWeight.g, 12),
      FontKt.a(2131296258, FontWeight.h, 12),
      FontKt.a(2131296257, FontWeight.j, 12)
  });

  /**
   * Each single-font family reuses one of the three font resources in appFontFamily. Primary,
   * secondary and tertiary take them in the listed order.
   */
  @NotNull
  public static final FontListFontFamily primaryFontFamily = (FontListFontFamily) FontFamilyKt.a(
      FontKt.a(2131296259, null, 14)
  );

  @NotNull
  public static final FontListFontFamily secondaryFontFamily = (FontListFontFamily) FontFamilyKt.a(
      FontKt.a(2131296258, null, 14)
  );

  @NotNull
  public static final FontListFontFamily tertiaryFontFamily = (FontListFontFamily) FontFamilyKt.a(
      FontKt.a(2131296257, null, 14)
  );
  // endregion

  // region Typography

  @NotNull
  public static final TextStyle displayLarge = instance.withLineHeightStyle(new TextStyle(
      0L,
      TextUnitKt.e(42),
      FontWeight.j,
      null,
      tertiaryFontFamily,
      null,
      TextUnitKt.c(-1.5),
      null,
      null,
      null,
      TextUnitKt.e(50),
      196441));

  @NotNull
  public static final TextStyle displayMedium = instance.withLineHeightStyle(new TextStyle(
      0L,
      TextUnitKt.e(32),
      FontWeight.j,
      null,
      tertiaryFontFamily,
      null,
      TextUnitKt.e(-1),
      null,
      null,
      null,
      TextUnitKt.e(38),
      196441));

  @NotNull
  public static final TextStyle displaySmall = instance.withLineHeightStyle(new TextStyle(
      0L,
      TextUnitKt.e(24),
      FontWeight.j,
      null,
      tertiaryFontFamily,
      null,
      TextUnitKt.c(-0.6),
      null,
      null,
      null,
      TextUnitKt.e(29),
      196441));

  @NotNull
  public static final TextStyle headlineLarge = instance.withLineHeightStyle(new TextStyle(
      0L,
      TextUnitKt.e(20),
      FontWeight.j,
      null,
      tertiaryFontFamily,
      null,
      TextUnitKt.c(-0.28),
      null,
      null,
      null,
      TextUnitKt.e(25),
      196441));
  /**
   * This differs from headlineSmall only in weight and family. Size, spacing and line values are
   * the same.
   */
  @NotNull
  public static final TextStyle headlineMedium = instance.withLineHeightStyle(new TextStyle(
      0L,
      TextUnitKt.e(18),
      FontWeight.g,
      null,
      primaryFontFamily,
      null,
      TextUnitKt.c(-0.4),
      null,
      null,
      null,
      TextUnitKt.e(24),
      196441));

  @NotNull
  public static final TextStyle headlineSmall = instance.withLineHeightStyle(new TextStyle(
      0L,
      TextUnitKt.e(18),
      FontWeight.j,
      null,
      tertiaryFontFamily,
      null,
      TextUnitKt.c(-0.4),
      null,
      null,
      null,
      TextUnitKt.e(24),
      196441));

  @NotNull
  public static final TextStyle titleLarge = instance.withLineHeightStyle(new TextStyle(
      0L,
      TextUnitKt.e(16),
      FontWeight.g,
      null,
      primaryFontFamily,
      null,
      TextUnitKt.c(-0.3),
      null,
      null,
      null,
      TextUnitKt.e(21),
      196441));
  /**
   * This repeats titleLarge's numbers with the weight and family used by the display styles.
   */
  @NotNull
  public static final TextStyle titleMedium = instance.withLineHeightStyle(new TextStyle(
      0L,
      TextUnitKt.e(16),
      FontWeight.j,
      null,
      tertiaryFontFamily,
      null,
      TextUnitKt.c(-0.3),
      null,
      null,
      null,
      TextUnitKt.e(21),
      196441));

  @NotNull
  public static final TextStyle titleSmall = instance.withLineHeightStyle(new TextStyle(
      0L,
      TextUnitKt.e(14),
      FontWeight.g,
      null,
      primaryFontFamily,
      null,
      TextUnitKt.c(-0.2),
      null,
      null,
      null,
      TextUnitKt.e(19),
      196441));
  @NotNull
  public static final TextStyle bodyLarge = instance.withLineHeightStyle(new TextStyle(
      0L,
      TextUnitKt.e(14),
      FontWeight.j,
      null,
      tertiaryFontFamily,
      null,
      TextUnitKt.c(-0.2),
      null,
      null,
      null,
      TextUnitKt.e(19),
      196441));

  /**
   * This shares bodyLarge's size and spacing but uses the primary family and a tighter line value,
   * 17 instead of 19.
   */
  @NotNull
  public static final TextStyle bodyMedium = instance.withLineHeightStyle(new TextStyle(
      0L,
      TextUnitKt.e(14),
      FontWeight.j,
      null,
      primaryFontFamily,
      null,
      TextUnitKt.c(-0.2),
      null,
      null,
      null,
      TextUnitKt.e(17),
      196441));

  @NotNull
  public static final TextStyle bodyLargeEmphasis = instance.withLineHeightStyle(new TextStyle(
      0L,
      TextUnitKt.e(16),
      FontWeight.h,
      null,
      secondaryFontFamily,
      null,
      TextUnitKt.c(-0.3),
      null,
      null,
      null,
      TextUnitKt.e(21),
      196441));

  @NotNull
  public static final TextStyle bodySmallEmphasis = instance.withLineHeightStyle(new TextStyle(
      0L,
      TextUnitKt.e(14),
      FontWeight.h,
      null,
      secondaryFontFamily,
      null,
      TextUnitKt.c(-0.2),
      null,
      null,
      null,
      TextUnitKt.e(19),
      196441));

  @NotNull
  public static final TextStyle labelLarge = instance.withLineHeightStyle(new TextStyle(
      0L,
      TextUnitKt.e(12),
      FontWeight.g,
      null,
      primaryFontFamily,
      null,
      TextUnitKt.c(-0.1),
      null,
      null,
      null,
      TextUnitKt.e(16),
      196441));
  /**
   * This is labelLarge with the tertiary family and weight. The numeric values match.
   */
  @NotNull
  public static final TextStyle labelLargeEmphasis = instance.withLineHeightStyle(new TextStyle(
      0L,
      TextUnitKt.e(12),
      FontWeight.j,
      null,
      tertiaryFontFamily,
      null,
      TextUnitKt.c(-0.1),
      null,
      null,
      null,
      TextUnitKt.e(16),
      196441));

  @NotNull
  public static final TextStyle labelMedium = instance.withLineHeightStyle(new TextStyle(
      0L,
      TextUnitKt.e(13),
      FontWeight.h,
      null,
      secondaryFontFamily,
      null,
      TextUnitKt.c(-0.04),
      null,
      null,
      null,
      TextUnitKt.e(18),
      196441));
  /**
   * This uses the same 12/16 values as labelLarge but the secondary family and weight.
   */
  @NotNull
  public static final TextStyle labelSmall = instance.withLineHeightStyle(new TextStyle(
      0L,
      TextUnitKt.e(12),
      FontWeight.h,
      null,
      secondaryFontFamily,
      null,
      TextUnitKt.c(-0.1),
      null,
      null,
      null,
      TextUnitKt.e(16),
      196441));

  @NotNull
  public static final TextStyle labelTiny = instance.withLineHeightStyle(new TextStyle(
      0L,
      TextUnitKt.e(10),
      FontWeight.h,
      null,
      secondaryFontFamily,
      null,
      TextUnitKt.c(-0.1),
      null,
      null,
      null,
      TextUnitKt.e(13),
      196441));
  // endregion

  // Copies the style, applying a fixed line-height style and a new platform text style.
  public final TextStyle withLineHeightStyle(TextStyle style) {
    // A new PlatformTextStyle replaces whatever the input carried. Its paragraph part feeds the
    // ParagraphStyle below, so both halves of the result come from one object.
    PlatformTextStyle platformTextStyle = new PlatformTextStyle();
    // Every style passed in gets this same line-height style, and any line-height style it already
    // had is discarded.
    LineHeightStyle lineHeightStyle = new LineHeightStyle(LineHeightStyle.Alignment.b, 16);
    long textColor = style.a.c();


    // All span fields are copied unchanged except the last argument, which is passed as null.
    SpanStyle spanStyle = new SpanStyle(

        Color.c(textColor, style.a.c()) ? style.a.a : TextForegroundStyle.Companion.a.a(textColor),
        style.a.b,
        style.a.c,
        style.a.d,
        style.a.e,
        style.a.f,
        style.a.g,
        style.a.h,
        style.a.i,
        style.a.j,
        style.a.k,
        style.a.l,
        style.a.m,
        style.a.n,
        null);

    // Paragraph fields are copied, except the platform part and the line-height style, which come
    // from the objects built above.
    ParagraphStyle paragraphStyle =new ParagraphStyle(
        style.b.a,
        style.b.b,
        style.b.c,
        style.b.d,
        platformTextStyle.b,
        lineHeightStyle,
        style.b.g,
        style.b.h);

    TextStyle retVal = new TextStyle(spanStyle,paragraphStyle,platformTextStyle);

    return retVal;
  }
}
