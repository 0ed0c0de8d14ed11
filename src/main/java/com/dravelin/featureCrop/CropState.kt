package com.dravelin.featureCrop

import android.util.Size
import com.dravelin.libMaths.Point
import com.dravelin.libMaths.Quad
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds crop state that is shared across multiple classes.
 */
@Singleton
class CropState @Inject constructor() {

    var size: Size = Size(0, 0)
    var baseQuad: Quad? = null
    /**
     * 0 means no fixed ratio; the pinch code then uses the base quad's ratio.
     */
    var aspectRatio: Float = 0f
    var currentQuad: Quad? = null
    var zoom: Float = 1.0f
    /**
     * Stored as a fraction of the canvas size, not in pixels.
     */
    var centreOffset: Point = Point.zero
    /**
     * Decides which content size the pinch zoom uses.
     */
    var cropMode: CropMode = CropMode.LAYER

    /**
     * Returns the base quad, failing if it has not been set.
     */
    fun requireBaseQuad(): Quad = checkNotNull(baseQuad) {
        "Can't resize a quad that doesn't exist"
    }

    /**
     * Returns the current quad, failing if it has not been set.
     */
    fun requireCurrentQuad() : Quad = checkNotNull(currentQuad) {
        "Can't resize a quad that doesn't exist"
    }

    enum class CropMode {
        LAYER,
        CANVAS,
        CANVAS_SINGLE_LAYER
    }
}
