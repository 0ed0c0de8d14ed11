/*
 * Checks that DefaultOpenCvCore.copyTo fills an empty Mat from a 2 x 1 single-channel byte matrix
 * and keeps the value of each row in place.
 */
package com.dravelin.libOpenCv

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultOpenCvCoreTest {

    @Test
    fun copyToKeepsTheRowsInOrder() {
        // The native OpenCV library has to be loaded before any Mat is built.
        System.loadLibrary("opencv_java4")
        val src = Mat(2, 1, CvType.CV_8UC1).apply { put(0, 0, byteArrayOf(1, 2)) }
        val dst = Mat()
        DefaultOpenCvCore().copyTo(src, dst)
        assertEquals(1.0, dst.get(0, 0)[0], 0.0)
        assertEquals(2.0, dst.get(1, 0)[0], 0.0)
    }
}
