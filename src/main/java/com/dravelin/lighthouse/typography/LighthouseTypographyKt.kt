/*
 * Builds the default LighthouseTypography once, when this file's class loads, from the
 * LighthouseTextStyles singleton and Material's stock typography.
 */
@file:JvmName("LighthouseTypographyKt")

package com.dravelin.lighthouse.typography

import androidx.compose.material.Typography

/**
 * Named arguments make field order irrelevant here. Typography() with no arguments keeps
 * Material's default font family, so Material components that read materialTypography do not use
 * the Work Sans family; only the ltx styles do.
 */
val defaultTypography: LighthouseTypography = LighthouseTypography(
    ltxTitleLarge = LighthouseTextStyles.ltxTitleLarge,
    ltxTitle1 = LighthouseTextStyles.ltxTitle1,
    ltxTitle2 = LighthouseTextStyles.ltxTitle2,
    ltxTitle3 = LighthouseTextStyles.ltxTitle3,
    ltxBody1 = LighthouseTextStyles.ltxBody1,
    ltxBody1Emphasized = LighthouseTextStyles.ltxBody1Emphasized,
    ltxBody2 = LighthouseTextStyles.ltxBody2,
    ltxBody2Emphasized = LighthouseTextStyles.ltxBody2Emphasized,
    ltxBody3 = LighthouseTextStyles.ltxBody3,
    ltxBody3Emphasized = LighthouseTextStyles.ltxBody3Emphasized,
    ltxFootnoteEmphasized = LighthouseTextStyles.ltxFootnoteEmphasized,
    ltxFootnote = LighthouseTextStyles.ltxFootnote,
    ltxButton1 = LighthouseTextStyles.ltxButton1,
    ltxButton2 = LighthouseTextStyles.ltxButton2,
    ltxCaption1 = LighthouseTextStyles.ltxCaption1,
    ltxCaption2 = LighthouseTextStyles.ltxCaption2,
    ltxCaption3 = LighthouseTextStyles.ltxCaption3,
    materialTypography = Typography()
)
