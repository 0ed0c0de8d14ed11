package com.dravelin.export.usecase

import android.net.Uri
import com.dravelin.export.model.PrintItem
import com.dravelin.featurePrint.zazzle.usecases.ZazzleUseCase
import com.dravelin.libFeatureFlag.FeatureFlags
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

class ExportPrintUseCase @Inject constructor(
    val featureFlags: FeatureFlags,
    val zazzleUseCase: ZazzleUseCase,
    val enhanceUseCase: ExportEnhanceUseCase
) {
    /**
     * Starts empty.
     */
    val printItems = MutableStateFlow<List<PrintItem>>(emptyList())

    /**
     * Always suspends for three seconds before the uri is requested from the Zazzle repository:
     * the category page of the uploaded image, tracked under the given id.
     */
    suspend fun createUri(title: String, mimeType: String): Uri {
        delay(3000)
        return zazzleUseCase.zazzleRepository.fetchCategory(title, mimeType) as Uri
    }

    companion object
}
