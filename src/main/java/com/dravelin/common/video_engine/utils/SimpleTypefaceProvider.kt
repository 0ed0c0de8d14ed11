/*
 * Loads a font's typeface from the app assets or from a file under the files directory, depending
 * on the storage type of its path; a path with no storage type raises an error.
 */
package com.dravelin.common.video_engine.utils

import android.content.Context
import android.graphics.Typeface
import com.dravelin.common.storage.StorageType
import com.dravelin.common.video_engine.types.Font
import javax.inject.Inject

class SimpleTypefaceProvider @Inject constructor(val context: Context): TypefaceProvider {

    override fun loadTypeface(font: Font): Typeface {
        return when (font.filePath.storageType()) {
            StorageType.APPLICATION_ASSET -> Typeface.createFromAsset(context.assets, font.filePath.relativePath())
            StorageType.INTERNAL_STORAGE -> Typeface.createFromFile(font.filePath.absoluteURI(context.filesDir))
            null -> error("loadFont: storage type is null:$font")
        }
    }
}
