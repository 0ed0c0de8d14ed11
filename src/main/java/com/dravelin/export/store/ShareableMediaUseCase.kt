/*
 * Only holds an injected watermark generator and an empty companion object.
 */
package com.dravelin.export.store

import javax.inject.Inject

class ShareableMediaUseCase @Inject constructor (
    val stampWaterMarkOnBitmapGenerator: WaterMarkOnBitmapGenerator,
) {

    companion object
}
