/*
 * Groups an injected export media store and a shareable media factory, and has no methods of its
 * own.
 */
package com.dravelin.text2image.ui.results

import com.dravelin.export.store.ExportMediaStore
import com.dravelin.export.store.ShareableMediaFactory
import javax.inject.Inject

class TextToImageExportUseCase @Inject constructor(
    val exportBitmapStore: ExportMediaStore,
    val shareableMediaFactory: ShareableMediaFactory
)
