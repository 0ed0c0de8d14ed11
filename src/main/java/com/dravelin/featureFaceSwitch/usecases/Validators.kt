/*
 * These are checks on crop boxes for the detection validators. The shorter side must exceed 128
 * pixels, and the box must lie within the image.
 */
package com.dravelin.featureFaceSwitch.usecases

import android.graphics.Bitmap
import android.graphics.Rect
import kotlin.math.min

val sizeValidator: (Rect, Bitmap) -> Boolean = { boundingBox, _ ->
    min(boundingBox.width(), boundingBox.height()) > 128
}

val boxInsideImageValidator: (Rect, Bitmap) -> Boolean = { boundingBox, image ->
    boundingBox.left >= 0 && boundingBox.top >= 0 &&
            boundingBox.right <= image.width && boundingBox.bottom <= image.height
}
