package com.dravelin.featureUncrop

import android.util.Size
import com.dravelin.featureUncrop.results.UncropResult
import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance, so the interceptor and the layer provider read the same crop settings.
 */
@Singleton
class UncropState @Inject constructor() {

    var isProcessing: Boolean = false
    var enabled: Boolean = false
    var result: UncropResult? = null

    /**
     * cropQuad is in VIEW spaces
     * The px dimensions of the crop are therefore the width and height of the cropQuad.
     */
    var cropQuad: Quad = unitQuad
    /**
     * 1f means no zoom. It is used as both the x and y scale.
     */
    var zoom: Float = 1f

    /**
     * center is in VIEW spaces
     */
    var center: Point = origin

    companion object {
        /**
         * Defaults are a 1x1 crop and a zero center offset.
         */
        val unitQuad = Quad.fromSize(Size(1, 1))
        val origin = Point.zero
    }
}
