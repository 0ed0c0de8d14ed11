/*
 * Holds export settings state: the selected media type, a premium flag, a premium flow derived
 * from billing, and the compression state.
 */
package com.dravelin.export.usecase

import android.content.SharedPreferences
import com.dravelin.export.model.ImageCompressionState
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libUtil.files.FileHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class ExportSettingsUseCase @Inject constructor(
    private val exportCompressionUseCase: ExportCompressionUseCase,
    val prefs: SharedPreferences,
    val photoleapBilling: PhotoleapBilling
) {
    val mediaType = MutableStateFlow(FileHandler.MediaType.JPG)
    val isPremium = MutableStateFlow(false)

    val premiumFlow = ExportPremiumFlow(photoleapBilling.premiumStatusFlow)

    /**
     * This is the same MutableStateFlow instance as exportCompressionUseCase's, so values set
     * through either one are seen by both.
     */
    val compressionState: MutableStateFlow<ImageCompressionState> =
        exportCompressionUseCase.imageCompressionState

    companion object
}
