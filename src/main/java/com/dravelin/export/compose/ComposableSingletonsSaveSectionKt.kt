/*
 * Holds one reusable composable that shows SaveSection with fixed values: a false flag, the JPG
 * media type, a compression state built from an empty list and MP_1, default Modifier and three
 * empty callbacks.
 */
package com.dravelin.export.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravelin.export.model.ImageCompressionItem
import com.dravelin.export.model.ImageCompressionState
import com.dravelin.libUtil.files.FileHandler

internal object ComposableSingletonsSaveSectionKt {
    @JvmField
    var saveSectionContent: @Composable () -> Unit = {
        SaveSection(
            false, FileHandler.MediaType.JPG, ImageCompressionState(
            emptyList(), ImageCompressionItem.MP_1),
            Modifier, {}, {}, {}
        )
    }
}
