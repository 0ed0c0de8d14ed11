/*
 * Holds what PropMaskProcessor.drawMask needs: the viewport size plus the base and mask layers'
 * properties, whose layout instructions place the prop.
 */
package com.dravelin.featureAiTransform.props

import android.util.Size
import com.dravelin.libState.LayerProperties

data class PropMaskModel(
        val viewportSize: Size,
        val baseLayerProperties: LayerProperties,
        // layer properties that represent mask manipulation
        val maskLayerProperties: LayerProperties
)
