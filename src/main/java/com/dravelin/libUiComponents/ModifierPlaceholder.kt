package com.dravelin.libUiComponents

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Fills the element with [color] in [shape], standing in for content that is still loading. */
fun Modifier.placeholder(color: Color, shape: Shape): Modifier = background(color, shape)

/**
 * Debug builds use this to shuffle screen-reader traversal; in the app it changes nothing.
 */
fun Modifier.screenReaderDebugTraversalRoulette(): Modifier = this
