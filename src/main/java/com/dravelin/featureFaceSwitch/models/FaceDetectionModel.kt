package com.dravelin.featureFaceSwitch.models

/**
 * Represents the result of face detection.
 * faceList is a list of faces that were detected.
 */
data class FaceDetectionModel(val faceList: List<Face>) {
    val sortedFaceList: List<Face>

    init {
        // Largest face (by area of its face bounding box) first
        sortedFaceList = faceList.sortedByDescending {
            // A 10x20 box (area 200) sorts before 12x15 (180); the sort is stable, so equal areas
            // keep faceList order.
            val rect = it.boundingBox.faceBoundingBox
            rect.height() * rect.width()
        }
    }

    /**
     * Only faceList is compared, since sortedFaceList is derived from it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaceDetectionModel) return false

        if (faceList != other.faceList) return false

        return true
    }

    override fun hashCode(): Int {
        return faceList.hashCode()
    }

    companion object
}
