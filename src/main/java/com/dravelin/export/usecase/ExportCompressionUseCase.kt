package com.dravelin.export.usecase

import com.dravelin.export.model.ImageCompressionItem
import com.dravelin.export.model.ImageCompressionState
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

/**
 * The image quality choice of the export page; full size until the user picks another stop.
 */
class ExportCompressionUseCase @Inject constructor() {
    val imageCompressionState = MutableStateFlow(
        ImageCompressionState(ImageCompressionItem.values().toList(), ImageCompressionItem.MAX)
    )
}
