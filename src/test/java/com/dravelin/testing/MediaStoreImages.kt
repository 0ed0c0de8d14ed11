package com.dravelin.testing

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.provider.MediaStore.Images.ImageColumns
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The device's photo library: a media-store provider on Robolectric's content resolver that lists
 * the photos [add]ed or saved to it (newest first); the resolver opens them.
 */
class MediaStoreImages : ContentProvider() {
    /** The photos in the library, oldest first: album and file. */
    val photos = mutableListOf<Pair<String, File>>()

    /** Saves [bitmap] as a JPEG in the album [bucket]; answers its media-store uri. */
    fun add(bucket: String, bitmap: Bitmap): Uri =
        store(bucket, File.createTempFile("photo", ".jpg").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) } })

    private fun store(bucket: String, file: File): Uri {
        photos += bucket to file
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photos.size.toString()).also {
            shadowOf(context!!.contentResolver).registerInputStreamSupplier(it) { file.inputStream() }
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) { file.outputStream() }
        }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
        MatrixCursor(projection).apply {
            photos.withIndex().reversed().forEach { (i, photo) ->
                addRow(projection!!.map {
                    when (it) {
                        ImageColumns._ID -> i + 1L
                        ImageColumns.BUCKET_ID -> photo.first.hashCode().toString()
                        ImageColumns.BUCKET_DISPLAY_NAME -> photo.first
                        else -> null
                    }
                })
            }
        }

    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/jpeg"
    /** A new photo in the album the app names (its relative path); the app then writes it. */
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        store(values?.getAsString(MediaStore.MediaColumns.RELATIVE_PATH).orEmpty(), File.createTempFile("saved", ".jpg"))
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        fun install(): MediaStoreImages = Robolectric.setupContentProvider(MediaStoreImages::class.java, MediaStore.AUTHORITY)

        /** 400 x 400 grey, with a disc of [skin] colour (a face to the face-detection stand-in) unless [face] is false. */
        fun portrait(face: Boolean = true, skin: Int = 0xffe0ac8c.toInt()): Bitmap {
            val pixels = IntArray(400 * 400) { i ->
                val dx = i % 400 - 200
                val dy = i / 400 - 200
                if (face && dx * dx + dy * dy < 90 * 90) skin else 0xff707070.toInt()
            }
            return Bitmap.createBitmap(pixels, 400, 400, Bitmap.Config.ARGB_8888)
        }
    }
}
