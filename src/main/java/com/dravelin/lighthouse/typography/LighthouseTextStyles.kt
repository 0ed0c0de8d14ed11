/*
 * Defines the app's fixed set of Compose text styles, one immutable TextStyle per role, all using
 * the shared Work Sans fontFamily declared at top level in this package. Each style pairs a size
 * in sp with a negative letter spacing in em, so the tightening scales with size, and a fixed line
 * height in sp. defaultTypography copies these values into a LighthouseTypography.
 */
package com.dravelin.lighthouse.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * The styles are eager vals of a singleton, so they are built once, when the object is first
 * accessed, and every reader shares the same instances.
 */
object LighthouseTextStyles {
    /**
     * Letter spacing is relative to size: -0.036em at 42sp is about -1.5sp between glyphs.
     */
    val ltxTitleLarge: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 42.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.036).em,
        lineHeight = 50.sp
    )

    val ltxTitle1: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.031).em,
        lineHeight = 40.sp
    )

    val ltxTitle2: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.025).em,
        lineHeight = 32.sp
    )

    /**
     * The 24sp line height is only 2sp above the 22sp size, tighter than the other titles, so
     * wrapped lines sit close together.
     */
    val ltxTitle3: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.018).em,
        lineHeight = 24.sp
    )

    val ltxBody1: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.022).em,
        lineHeight = 24.sp
    )

    /**
     * Emphasized variants repeat their base style and change only fontWeight to Bold, so a size or
     * spacing change must be made in both.
     */
    val ltxBody1Emphasized: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.022).em,
        lineHeight = 24.sp
    )

    val ltxBody2: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.019).em,
        lineHeight = 20.sp
    )

    val ltxBody2Emphasized: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.019).em,
        lineHeight = 20.sp
    )

    val ltxBody3: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.014).em,
        lineHeight = 18.sp
    )

    val ltxBody3Emphasized: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.014).em,
        lineHeight = 18.sp
    )

    val ltxFootnote: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = (-0.008).em,
        lineHeight = 16.sp
    )

    val ltxFootnoteEmphasized: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.008).em,
        lineHeight = 16.sp
    )

    /**
     * Same size, spacing and line height as ltxBody2, but Medium weight, which selects the
     * work_sans_medium resource.
     */
    val ltxButton1: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = (-0.019).em,
        lineHeight = 20.sp
    )

    val ltxButton2: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = (-0.014).em,
        lineHeight = 18.sp
    )

    /**
     * 13sp with an 18sp line height gives a ratio of about 1.38, looser than ltxCaption2's 16/12 =
     * 1.33.
     */
    val ltxCaption1: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = (-0.008).em,
        lineHeight = 18.sp
    )

    val ltxCaption2: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = (-0.01).em,
        lineHeight = 16.sp
    )

    /**
     * Smallest style: -0.01em at 10sp tightens glyphs by only 0.1sp.
     */
    val ltxCaption3: TextStyle = TextStyle(
        fontFamily = fontFamily,
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = (-0.01).em,
        lineHeight = 14.sp
    )
}
