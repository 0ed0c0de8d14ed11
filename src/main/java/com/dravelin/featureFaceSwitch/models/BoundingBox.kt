package com.dravelin.featureFaceSwitch.models

import android.graphics.Rect

/**
 * Bounding box surrounding a detected face.
 * faceBoundingBox is the tight bounding box around the face.
 * cropBoundingBox is the extended bounding box around the face.
 */
data class BoundingBox(
    val faceBoundingBox: Rect,
    val cropBoundingBox: Rect
)
