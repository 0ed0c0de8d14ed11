/*
 * Declares the Work Sans family that every LighthouseTextStyles entry uses, mapping the Normal,
 * Medium and Bold weights to bundled font resources.
 */
@file:JvmName("LighthouseTextStylesKt")

package com.dravelin.lighthouse.typography

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * The cast throws ClassCastException if FontFamily() returns another subtype.
 */
val fontFamily: FontListFontFamily = FontFamily(
    androidx.compose.ui.text.font.Font(
        weight = FontWeight.Normal,
        resId = R.font.work_sans_regular
    ),
    Font(
        weight = FontWeight.Medium,
        resId = R.font.work_sans_medium,
    ),
    Font(
        weight = FontWeight.Bold,
        resId = R.font.work_sans_bold,
    )
) as FontListFontFamily
