/*
 * A Color pairing horizontal and vertical Vector2-to-SolidColor key point maps with a PorterDuff
 * blending mode.
 */
package com.dravelin.common.render

import android.graphics.PorterDuff
import com.dravelin.common.render.gpu.Vector2

data class RectangularGradientColor(
    val horizontalColorKeyPoints: Map<Vector2, SolidColor>,
    val verticalColorKeyPoints: Map<Vector2, SolidColor>,
    val blendingMode: PorterDuff.Mode
) : Color()
