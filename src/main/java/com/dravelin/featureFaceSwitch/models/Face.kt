package com.dravelin.featureFaceSwitch.models

import android.graphics.Bitmap

/**
 * Representing a detected face.
 * boundingBox is the bounding box surrounding a detected face.
 * cropBitmap is the bitmap of the face cropped using the bounding box.
 */
data class Face(
    val boundingBox: BoundingBox,
    val cropBitmap: Bitmap
) {
    /**
     * Faces are equal when their crop bitmaps match in size, config and pixels; bounding boxes are
     * not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Face) return false

        return cropBitmap.sameAs(other.cropBitmap)
    }

    override fun hashCode(): Int {
        var result = cropBitmap.width
        result = 31 * result + cropBitmap.height
        result = 31 * result + (cropBitmap.config?.hashCode() ?: 0)
        return result
    }
}
