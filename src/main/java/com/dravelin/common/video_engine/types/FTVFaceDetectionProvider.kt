package com.dravelin.common.video_engine.types

import org.opencv.core.RotatedRect

/**
 * Gives the bounding box of the face a Facetune layer works on.
 */
interface FTVFaceDetectionProvider {
    fun faceRect(): RotatedRect

    interface Factory {
        fun create(): FTVFaceDetectionProvider
    }
}
