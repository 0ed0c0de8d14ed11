/*
 * Extension helpers that turn a Texture into a bitmap, a Size, or a TextureWrapper with the
 * default transform.
 */
package com.dravelin.libRender.texture

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Size

import com.dravelin.common.render.gpu.Texture
import com.dravelin.libUtil.extensions.flipVertically

fun Texture.toBitmap(): Bitmap {
  val original = readBitmap()
  val matrix = Matrix()
  // The read bitmap is mirrored about its horizontal middle into a new bitmap, and the original is
  // recycled so only the flipped copy remains.
  matrix.flipVertically(original.height / 2f)
  val correct = Bitmap.createBitmap(original, 0, 0, original.width,
      original.height, matrix, true)
  original.recycle()
  return correct
}


fun Texture.toSize(): Size = Size(width, height)

fun Texture.toTextureWrapper() = TextureWrapper(this, size=toSize())
