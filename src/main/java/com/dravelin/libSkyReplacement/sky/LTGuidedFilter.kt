package com.dravelin.libSkyReplacement.sky

import com.dravelin.libOpenCv.OpenCv
import javax.inject.Inject
import org.opencv.core.Mat

/**
 * A helper class for performing a guided filter on a mask.
 */
class LTGuidedFilter @Inject constructor(
    private val openCv: OpenCv
) {

    /**
     * Filters [mask] guided by [guide] and returns a new mat holding the result.
     */
    fun filter(mask: Mat, guide: Mat, radius: Int, eps: Double): Mat {
        val filtered = openCv.matFactory.create()
        // The guide comes first and the mask second. The result goes into a new mat, which the
        // caller owns and must release.
        openCv.imgproc.applyCustomFilter(guide, mask, filtered, radius, eps)
        return filtered
    }
}
