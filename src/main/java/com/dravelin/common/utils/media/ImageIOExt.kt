/*
 * Reads an image's pixel size, MIME type, EXIF orientation and EXIF data from a content Uri
 * without decoding pixels. The Uri is opened twice because each reader consumes its own stream:
 * one stream goes to ExifInterface and the other to a bounds-only BitmapFactory decode.
 */
package com.dravelin.common.utils.media

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.dravelin.common.utils.media.models.ImageException
import com.dravelin.common.utils.media.models.ImageInfo
import java.io.FileNotFoundException

@Throws(ImageException::class, FileNotFoundException::class)
fun Uri.readImageInfo(context: Context): ImageInfo {
    val isForSize = context.contentResolver.openInputStream(this)
        ?: throw ImageException("Failed reading image uri")
    val isForExif = context.contentResolver.openInputStream(this)
        ?: throw ImageException("Failed reading image uri")

    val exifInterface = isForExif.use { ExifInterface(it) }
    val exifOrientation = ExifInterfaceUtils.readOrientation(exifInterface)
    val exifData = ExifInterfaceUtils.readExifData(exifInterface)

    val options = BitmapFactory.Options().apply {
        inScaled = false
        // Bounds-only decoding fills outWidth, outHeight and outMimeType but returns no bitmap, so
        // no pixel memory is allocated.
        inJustDecodeBounds = true
    }

    isForSize.use {
        BitmapFactory.decodeStream(it, null, options)
    }
    // A failed or unrecognised decode leaves the sizes at zero or below, which ends in
    // ImageException.
    if (options.outWidth > 0 && options.outHeight > 0) {
        return ImageInfo(options.outWidth, options.outHeight, options.outMimeType, exifOrientation, exifData)
    }

    throw ImageException("Failed reading image size")
}
