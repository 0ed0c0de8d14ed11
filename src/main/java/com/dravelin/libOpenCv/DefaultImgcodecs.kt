/*
 * Implements Imgcodecs by passing each file's absolute path straight to OpenCV's imwrite and
 * imread, adding no checks of its own.
 */
package com.dravelin.libOpenCv

import java.io.File
import javax.inject.Inject
import org.opencv.core.Mat

class DefaultImgcodecs @Inject constructor() : Imgcodecs {

    override fun write(image: Mat, file: File) {
        org.opencv.imgcodecs.Imgcodecs.imwrite(file.absolutePath, image)
    }

    override fun read(file: File): Mat? {
        return org.opencv.imgcodecs.Imgcodecs.imread(file.absolutePath)
    }
}
