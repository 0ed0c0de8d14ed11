/*
 * Exposes its ZoomPanHelper as quadProvider and declares CoercedScale, a mutable data holder.
 */
package com.dravelin.libZoom

import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad

class ZoomerConstrained(
    canvas: Quad,
    viewport: Quad,
    val quadProvider: ZoomPanHelper
) {

    data class CoercedScale(
        var scale: Float,
        var centreOffset: Point,
        var shouldDirectlySetValues: Boolean,
    )
}
