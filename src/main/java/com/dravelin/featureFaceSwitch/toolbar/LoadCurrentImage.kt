package com.dravelin.featureFaceSwitch.toolbar

import android.graphics.Bitmap
import com.dravelin.libRender.texture.toBitmap

/**
 * Loads the texture of the current image as a [Bitmap].
 */
internal suspend fun FaceSwitchToolbarUseCase.loadCurrentImage(): Bitmap {
    // Looks up the current image's texture by id, then copies it to a bitmap.
    val managedTexture = textureManager.getTexture(currentImage().textureId).texture
    return managedTexture.toBitmap()
}
