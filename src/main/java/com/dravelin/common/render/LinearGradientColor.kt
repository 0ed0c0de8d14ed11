/*
 * A Color keyed by Vector2 points, each point holding one SolidColor.
 */
package com.dravelin.common.render

import com.dravelin.common.render.gpu.Vector2

data class LinearGradientColor(val colorKeyPoints: Map<Vector2, SolidColor>) : Color()
