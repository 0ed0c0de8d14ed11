package com.dravelin.featureCutout.ai

import android.graphics.Bitmap
import android.graphics.Color
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import javax.inject.Inject
import kotlinx.coroutines.withContext

class AiBackgroundMaskValidationUseCase @Inject constructor(
    private val dispatchers: InjectedDispatchers
) {

    // A mask counts as empty when it matches an all-black bitmap of the same size and config.
    suspend fun isMaskEmpty(mask: Bitmap): Boolean = withContext(dispatchers.defaultDispatcher) {
        // sameAs also compares size and config, so the reference copies both from the mask. A
        // full-size bitmap is allocated on every call.
        val emptyBitmap = Bitmap.createBitmap(mask.width, mask.height, mask.config).apply {
            eraseColor(Color.BLACK)
        }
        emptyBitmap.sameAs(mask)
    }

    companion object
}
