package com.dravelin.common.render.gpu

/**
 * What the GPU reports: renderer and vendor names, the GL ES version (major in the high 16 bits,
 * minor in the low ones, e.g. 0x30002 for 3.2) and its size limits in pixels.
 */
data class GpuDeviceInfo(
    @JvmField val renderer: String,
    @JvmField val vendor: String,
    @JvmField val glVersion: Int,
    @JvmField val maxTextureSize: Int,
    @JvmField val maxRenderSize: Int,
)
