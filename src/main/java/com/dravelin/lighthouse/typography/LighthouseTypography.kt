/*
 * Bundles Material's Typography with the app's own named styles in one immutable value, so a theme
 * can pass them around together.
 */
package com.dravelin.lighthouse.typography

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/**
 * The generated copy() lets a caller swap single styles; positional construction must follow this
 * order, where ltxFootnoteEmphasized comes before ltxFootnote.
 */
data class LighthouseTypography(
    val materialTypography: Typography,
    val ltxTitleLarge: TextStyle,
    val ltxTitle1: TextStyle,
    val ltxTitle2: TextStyle,
    val ltxTitle3: TextStyle,
    val ltxBody1: TextStyle,
    val ltxBody1Emphasized: TextStyle,
    val ltxBody2: TextStyle,
    val ltxBody2Emphasized: TextStyle,
    val ltxBody3: TextStyle,
    val ltxBody3Emphasized: TextStyle,
    val ltxFootnoteEmphasized: TextStyle,
    val ltxFootnote: TextStyle,
    val ltxButton1: TextStyle,
    val ltxButton2: TextStyle,
    val ltxCaption1: TextStyle,
    val ltxCaption2: TextStyle,
    val ltxCaption3: TextStyle,
)
