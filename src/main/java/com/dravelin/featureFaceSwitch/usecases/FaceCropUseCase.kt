/*
 * Crops a rectangle out of a bitmap through an OpenCV matrix on the background dispatcher, logging
 * any failure before passing it on.
 */
package com.dravelin.featureFaceSwitch.usecases

import android.graphics.Bitmap
import android.graphics.Rect
import com.dravelin.libOpenCv.toCvRect
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.extensions.toBitmap
import com.dravelin.libUtil.extensions.toMat
import javax.inject.Inject
import kotlinx.coroutines.withContext
import timber.log.Timber

class FaceCropUseCase @Inject constructor(val dispatchers: InjectedDispatchers) {

    suspend fun cropBoundingBox(
        bitmap: Bitmap,
        rect: Rect,
    ): Bitmap {
        return try {
            withContext(dispatchers.background()) {
                // The rect must fit inside the bitmap for submat to succeed.
                bitmap.toMat().submat(rect.toCvRect()).toBitmap()
            }
        } catch (e: Exception) {
            Timber.a.o(e)
            // Rethrown after logging so callers still see the failure.
            throw e
        }
    }
}
