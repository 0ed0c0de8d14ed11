/*
 * Holds one composable RowScope lambda, which fits a Material Button content slot. It shows the
 * deny label from string resources in gray.
 */
package com.dravelin.featureImagePicker.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.dravelin.featureImagePicker.R

internal object PermissionGranterComposeSingletons {
    val lambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.picker_button_deny), color = Color.Gray)
    }
}
