/*
 * Holds a detected face's boxes and its cropped image. Equality compares only the crop's pixels
 * through sameAs, so two faces with different boxes but identical crops are equal.
 */
package com.dravelin.libFaceDetection.usecase

import android.graphics.Bitmap

/** Represents detected face
 * @property boundingBox detected face bounding box
 * @property cropBitmap expanded detected crop
 */
class Face(val boundingBox: BoundingBox, val cropBitmap: Bitmap) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Face) {
            return false
        }
        return cropBitmap.sameAs(other.cropBitmap)
    }

    /**
     * Uses only width, height and config, which bitmaps equal under sameAs share, so equal faces
     * always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = cropBitmap.width
        result = 31 * result + cropBitmap.height
        result = 31 * result + (cropBitmap.config?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Face(boundingBox=$boundingBox, cropBitmap=$cropBitmap)"
    }
}
