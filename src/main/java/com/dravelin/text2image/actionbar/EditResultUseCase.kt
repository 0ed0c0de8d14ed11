/*
 * Turns the selected text-to-image result into an image file for editing. It looks up the selected
 * id in the shared state, requires a finished result, and passes that result's display bitmap to
 * the file handler at Jpg90 quality.
 */
package com.dravelin.text2image.actionbar

import android.net.Uri
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.text2image.TextToImageState
import com.dravelin.text2image.results.ResultDto
import javax.inject.Inject

class EditResultUseCase @Inject constructor(
    private val state: TextToImageState,
    private val fileHandler: FileHandler,
) {

    /** Writes the selected result's bitmap to a file; returns null if writing fails. */
    suspend fun prepareResultToEdit(): Uri? {
        // A missing selection or an unfinished result throws IllegalStateException instead of
        // returning null; only the file write is guarded.
        val selectedResult = state.results[state.selectedResultId]
            ?: error("Can't save a result when there is no selected result")
        val resultDisplayBitmap = (selectedResult as? ResultDto.Success)
            ?.displayBitmap
            ?: error("Can't save a result which is not ready")
        return try {
            fileHandler.saveBitmapToFile(
                resultDisplayBitmap,
                FileHandler.PhotoQualityCategory.Jpg90
            )
        } catch (e: Exception) {
            null
        }
    }
}
