/*
 * Describes the four kinds of background the Add Background filter can add: a solid color int, a
 * gradient model, a fitted optional bitmap, or a tiled pattern with an optional fill color and a
 * repeat that defaults to 5.
 */
package com.dravelin.libCutout

import android.graphics.Bitmap

import com.dravelin.libGradient.GradientProcessorModel
import com.dravelin.libProcessor.process.ProcessorModel
import com.dravelin.libRender.color.Color

import java.util.UUID

/**
 * Model that represent parameters of Add Background filter.
 */
sealed class AddBackgroundModel : ProcessorModel {
    /**
     * Each instance gets a fresh random id when it is built, and equals ignores it because it is
     * not a constructor property.
     */
    override val uuid: String = UUID.randomUUID().toString()

    override val hasAlpha: Boolean = false

    data class SolidColor(val color: Int) : AddBackgroundModel()

    data class Gradient(val gradient: GradientProcessorModel) : AddBackgroundModel()

    data class ImageFit(val bitmap: Bitmap? = null) : AddBackgroundModel()

    data class ImageTile(
        val name: String,
        val pattern: Bitmap,
        val backgroundFill: Color?,
        val repeat: Float = 5f
    ) : AddBackgroundModel()
}
