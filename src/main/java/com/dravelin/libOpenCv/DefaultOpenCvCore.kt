/*
 * Implements OpenCvCore by forwarding each call to OpenCV's Core functions or Mat methods, writing
 * results into the output Mat supplied by the caller.
 */
package com.dravelin.libOpenCv

import javax.inject.Inject
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.core.Scalar

class DefaultOpenCvCore @Inject constructor() : OpenCvCore {

    override fun flip(input: Mat, output: Mat, flipCode: Int) {
        Core.flip(input, output, flipCode)
    }

    override fun invert(input: Mat, output: Mat) {
        // Inversion is an element-wise bitwise NOT, so for 8-bit data 0 becomes 255 and 200
        // becomes 55.
        Core.bitwise_not(input, output)
    }

    override fun countNonZero(input: Mat): Int {
        return Core.countNonZero(input)
    }

    override fun merge(channels: List<Mat>, destination: Mat) {
        Core.merge(channels, destination)
    }

    override fun setTo(input1: Mat, input2: Scalar, dst: Mat) {
        // dst is passed as the mask, so only elements of input1 where dst is nonzero are set to
        // input2.
        input1.setTo(input2, dst)
    }

    override fun split(multiChannelInput: Mat, output: MutableList<Mat>) {
        Core.split(multiChannelInput, output)
    }

    override fun mean2(input: Mat): Scalar {
        return Core.mean(input)
    }

    override fun copyTo(src: Mat, dst: Mat) {
        src.copyTo(dst)
    }

    override fun copyMakeBorder(src: Mat, dst: Mat, top: Int, bottom: Int, left: Int, right: Int) {
        // New border pixels repeat the nearest edge pixel instead of using a constant value.
        Core.copyMakeBorder(src, dst, top, bottom, left, right, Core.BORDER_REPLICATE)
    }
}
