/*
 * Passes an item's id and resulting bitmap, which may be null, to the grid generator's
 * updateCustomItemBitmap.
 */
package com.dravelin.featureCutout.ai

import android.graphics.Bitmap

internal class ItemSelectedUpdater(
    private val receiver: AiBackgroundGridGeneratorUseCase,
) : ((String, Bitmap?) -> Unit) {
    override fun invoke(id: String, result: Bitmap?) {
        receiver.updateCustomItemBitmap(id, result)
    }
}
