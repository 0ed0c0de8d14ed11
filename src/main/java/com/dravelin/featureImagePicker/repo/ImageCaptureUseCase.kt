/*
 * Builds, once per instance, a FileProvider content Uri for a fixed JPEG in the app cache
 * directory, under the authority of the application id plus ".fileprovider".
 */
package com.dravelin.featureImagePicker.repo

import android.app.Application
import android.net.Uri
import androidx.core.content.FileProvider
import com.dravelin.libUtil.model.BuildParams
import java.io.File
import javax.inject.Inject

class ImageCaptureUseCase @Inject constructor(context: Application, buildParams: BuildParams) {

    /**
     * The file name is fixed, so every instance points at the same cache file.
     */
    val captureUri: Uri = FileProvider.getUriForFile(
        context,
        "${buildParams.applicationId}.fileprovider",
        File(context.cacheDir, "picker_camera_result.jpg")
    )
}
