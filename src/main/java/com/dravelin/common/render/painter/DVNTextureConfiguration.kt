/*
 * Bundles five GPU textures, one per role: output, brush, eraser, edge-avoidance guide and
 * auxiliary.
 */
package com.dravelin.common.render.painter

import com.dravelin.common.render.gpu.GpuTexture2D

data class DVNTextureConfiguration(
    val outputTexture: GpuTexture2D,
    val brushTexture: GpuTexture2D,
    val eraserTexture: GpuTexture2D,
    val edgeAvoidanceGuideTexture: GpuTexture2D,
    val auxiliaryTexture: GpuTexture2D
)
