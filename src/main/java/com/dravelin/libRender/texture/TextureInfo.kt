/*
 * Records a texture's size and estimated byte count. The two-argument constructor stamps the
 * access time with the current wall-clock milliseconds.
 */
package com.dravelin.libRender.texture

import android.util.Size

data class TextureInfo(val size: Size, val estimatedBytes: Long, val accessTime: Long) {
  constructor(size: Size, estimatedBytes: Long) : this(size, estimatedBytes, System.currentTimeMillis())
}
