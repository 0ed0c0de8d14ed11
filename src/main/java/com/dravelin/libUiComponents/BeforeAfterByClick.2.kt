package com.dravelin.libUiComponents

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * Shows the info arrow drawable, with its accessibility label fixed to "Before".
 */
private val beforeAfterIconLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.vd_info_arrow),
        contentDescription = "Before"
    )
}
