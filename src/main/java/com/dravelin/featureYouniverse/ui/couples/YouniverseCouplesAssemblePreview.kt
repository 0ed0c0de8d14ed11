/*
 * Previews the screen with both slots empty and processing off. The preview therefore shows the
 * "choose two" title, the visible tips and a disabled button.
 */
package com.dravelin.featureYouniverse.ui.couples

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
public fun YouniverseCouplesAssemblePreview() {
    // remember keeps these states across preview recompositions.
    val imageThumbA = remember { mutableStateOf<Uri?>(null) }
    val imageThumbB = remember { mutableStateOf<Uri?>(null) }
    CouplesAssemble(
        imageThumbA = imageThumbA,
        imageThumbB = imageThumbB,
        isProcessing = false,
        onClickA = {},
        onClickB = {},
        onSubmit = {},
        onClose = {},
        onOpenTou = {},
        onOpenTtiTou = {},
        onOpenPrivacyPolicy = {}
    )
}
