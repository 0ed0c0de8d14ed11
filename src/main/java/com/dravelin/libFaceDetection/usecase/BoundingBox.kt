package com.dravelin.libFaceDetection.usecase

import android.graphics.Rect

/**
 * An axis-aligned rectangle that describes
 * - faceBoundingBox:
 * A figure that covers the area in which the face is detected.
 * - cropBoundingBox:
 * An expanded face bounding box to reasonably include the entire head.
 */
data class BoundingBox(val faceBoundingBox: Rect, val cropBoundingBox: Rect)
