/*
 * Checks that an image URI decodes into a bitmap, recycling it at once; decoding failures yield
 * false while cancellation still propagates.
 */
package com.dravelin.featureImagePicker.usecase

import android.net.Uri
import com.dravelin.libUtil.bitmap.BitmapRetriever
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import timber.log.Timber

class ValidateAssetUseCase @Inject constructor(
    private val bitmapRetriever: BitmapRetriever,
) {

    suspend fun isAssetValid(img : Uri) : Boolean {
        try {
            bitmapRetriever.retrieveFromUri(img).recycle()
        } catch (e : CancellationException) {
            // Rethrown first because the generic catch below would otherwise treat cancellation as
            // an invalid asset.
            throw e
        } catch (e : Exception) {
            Timber.tag(TAG)
            Timber.d("Got $e when creating bitmap to validate asset in import.")
            return false
        }
        return true
    }

    companion object {
        private const val TAG = "ValidateAssetUseCase"
    }
}
