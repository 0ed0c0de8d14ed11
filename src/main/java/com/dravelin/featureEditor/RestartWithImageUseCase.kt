package com.dravelin.featureEditor

import android.net.Uri
import com.dravelin.featureEditor.usecase.NewLayerUseCase
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libState.LayerSource
import com.dravelin.libState.ProjectState
import javax.inject.Inject

class RestartWithImageUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val newLayerUseCase: NewLayerUseCase,
    private val loadingUseCase: LoadingUseCase
) {
    var imageUri: Uri? = null

    /**
     * Clears the undo history, then adds the image as a gallery layer. The loading flag is cleared
     * on success and on failure, and the result holds imageUri, not uri.
     */
    suspend fun restartWithImage(uri: Uri?): Result<Uri?> {
        loadingUseCase.setIsLoadingForKey("restart with image", true)
        projectState.resetHistory()
        return newLayerUseCase.addLayerFromUri(uri.toString(), LayerSource.GALLERY).also {
            loadingUseCase.setIsLoadingForKey("restart with image", false)
        }.map { imageUri }
    }
}
