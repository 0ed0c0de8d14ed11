/*
 * Loads the selected layer's texture through the texture manager and converts it to a bitmap.
 */
package com.dravelin.featureFaceSwitch.toolbar

import android.graphics.Bitmap
import com.dravelin.libRender.texture.toBitmap

internal suspend fun FaceSwitchFeatureViewModel.currentImage(): Bitmap =
    requireSelectedLayer().textureId.let {
        val textureRefToShow = textureManager.loadTexture(it)
        textureRefToShow.texture.toBitmap()
    }
