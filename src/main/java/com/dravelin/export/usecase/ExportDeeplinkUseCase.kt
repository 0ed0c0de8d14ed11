package com.dravelin.export.usecase

import com.dravelin.export.model.DeeplinkItem
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

/**
 * Holds the links the export page offers; ExportFragment fills it for the screen it came from.
 */
class ExportDeeplinkUseCase @Inject constructor() {
    val items = MutableStateFlow<List<DeeplinkItem>>(emptyList())
}
