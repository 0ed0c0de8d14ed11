/*
 * Holds three reusable composable lambdas for the export gallery: two page overlays pinned to a
 * Box's top-end corner and a footer aligned to a Column's end, with an empty string as its text
 * argument.
 */
package com.dravelin.export.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object ComposableSingletonsExportGalleryKt {
    @JvmField
    var firstPageOverlay: @Composable BoxScope.() -> Unit = {
        PageOverlay(Modifier.align(Alignment.TopEnd))
    }

    @JvmField
    var footerContent: @Composable ColumnScope.() -> Unit = {
        Footer(Modifier.align(Alignment.End), "")
    }

    @JvmField
    var secondPageOverlay: @Composable BoxScope.() -> Unit = {
        PageOverlay(Modifier.align(Alignment.TopEnd))
    }
}
