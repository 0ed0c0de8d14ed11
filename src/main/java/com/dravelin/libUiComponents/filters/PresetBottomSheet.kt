package com.dravelin.libUiComponents.filters

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * Content that draws nothing and ignores its padding argument.
 */
@Suppress("UNUSED_PARAMETER")
private val bottomSheetLambda: @Composable (PaddingValues) -> Unit = { }
