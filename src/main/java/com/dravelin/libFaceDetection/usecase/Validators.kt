/*
 * Gives two crop-box checks to pass to addValidator. One requires both sides over 128 pixels, and
 * the other requires the box to lie fully inside the image.
 */
package com.dravelin.libFaceDetection.usecase

import android.graphics.Bitmap
import android.graphics.Rect
import kotlin.math.min

/**
 * A 129x200 box passes, and a 128x500 box fails.
 */
val sizeValidator: (Rect, Bitmap) -> Boolean =
    { boundingBox, _ ->
        min(boundingBox.width(), boundingBox.height()) > 128
    }

val boxInsideImageValidator: (Rect, Bitmap) -> Boolean =
    { boundingBox, image ->
        boundingBox.left >= 0 &&
            boundingBox.top >= 0 &&
            boundingBox.right <= image.width &&
            boundingBox.bottom <= image.height
    }
