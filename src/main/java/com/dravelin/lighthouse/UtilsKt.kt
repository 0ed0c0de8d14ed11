/*
 * Holds top-level values that Java sees on class UtilsKt: a private Shadow in translucent black
 * with blur radius 4, and a public Int zero.
 */
@file:JvmName("UtilsKt")

package com.dravelin.lighthouse

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow

private val shadow = Shadow(
    color = Color(red = 0f, green = 0f, blue = 0f, alpha = 0.24f),
    blurRadius = 4f
)

@JvmField
public val zero: Int = 0
