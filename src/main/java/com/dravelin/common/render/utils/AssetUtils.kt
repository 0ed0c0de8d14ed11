/*
 * Reads an Android asset fully into memory and decodes the bytes with OpenCV into a Mat; loadImage
 * just forwards to decodeAsset.
 */
package com.dravelin.common.render.utils

import android.content.Context
import java.io.ByteArrayOutputStream
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.imgcodecs.Imgcodecs

object AssetUtils {

    /**
     * Load an image from assets into a Mat.
     */
    @JvmStatic
    @JvmOverloads
    fun loadImage(context: Context, path: String): Mat {
        return decodeAsset(context, path)
    }

    @JvmStatic
    fun decodeAsset(context: Context, filePath: String): Mat {
        context.assets.open(filePath).use { input ->
            ByteArrayOutputStream(input.available()).use { buffer ->
                val data = ByteArray(4096)
                var bytesRead: Int
                while (input.read(data).also { bytesRead = it } != -1) {
                    buffer.write(data, 0, bytesRead)
                }
                val bytes = buffer.toByteArray()
                val mat = Mat(1, bytes.size, CvType.CV_8U)
                mat.put(0, 0, bytes)
                // IMREAD_UNCHANGED keeps the image's own channel count and depth, such as an alpha
                // channel.
                val picture = Imgcodecs.imdecode(mat, Imgcodecs.IMREAD_UNCHANGED)
                // The temporary byte Mat is freed here; the caller must release the returned Mat.
                mat.release()
                return picture
            }
        }
    }
}
