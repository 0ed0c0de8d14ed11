package com.dravelin.libOpenCv

import java.nio.ByteBuffer
import javax.inject.Inject
import org.opencv.core.Mat

class DefaultMatFactory @Inject constructor() : MatFactory {

    override fun create(): Mat {
        return Mat()
    }

    /*
    *this method has size 512*512 as a default value and only size is supported
     */
    override fun createFromBuffer(format: Int, data: ByteBuffer): Mat {
        // Always 512x512, so data must hold 512*512 times the pixel size of format, e.g. 1,048,576
        // bytes for 4-channel 8-bit.
        return Mat(512, 512, format, data)
    }
}
