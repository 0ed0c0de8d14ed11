package com.dravelin.libFaceDetection.usecase

import com.dravelin.common.utils.area

/** Holds the detected face list
 * @property faceList detected faces
 * @property sortedFaces detected faces sorted by face area, largest first
 */
class FaceDetectionModel(val faceList: List<Face>) {

    /**
     * Computed once at construction. The sort is stable, so faces with equal area keep their order
     * from faceList.
     */
    val sortedFaces: List<Face> = faceList.sortedByDescending { it.boundingBox.faceBoundingBox.area() }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FaceDetectionModel) {
            return false
        }
        // Equality uses only faceList, in list order, matching hashCode.
        return !(faceList != other.faceList)
    }

    override fun hashCode(): Int {
        return faceList.hashCode()
    }

    override fun toString(): String {
        return "FaceDetectionModel(faceList=$faceList)"
    }
}
