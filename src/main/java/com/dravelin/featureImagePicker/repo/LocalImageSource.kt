/*
 * Reads every image row from the MediaStore external images table, newest modified first, and
 * groups the rows into buckets keyed by bucket id. getBuckets flattens the cursor into
 * LocalImageRow values, groups them, and sorts the groups with the Camera folder first and the
 * rest by name. It then returns a map that starts with an extra bucket holding every image.
 */
package com.dravelin.featureImagePicker.repo

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.dravelin.featureImagePicker.R
import com.dravelin.featureImagePicker.data.Image
import com.dravelin.featureImagePicker.data.ImageBucket
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject

/**
 * An image source that fetches local images from the device's [MediaStore]
 */
class LocalImageSource @Inject constructor(
    @ApplicationContext val context: Context
) : ImageSource {

    // MediaStore bucket ids are the hash of the lower-cased folder path
    private val cameraBucketId = (Environment.getExternalStorageDirectory().toString() +
            "/DCIM/Camera").lowercase(Locale.US).hashCode().toString()

    override fun getBuckets(): Map<String, ImageBucket> {
        // This is lazy, so the string resource is read only when some bucket's first row has no
        // display name.
        val defaultBucketName by lazy { context.getString(R.string.local_bucket_default_display_name) }

        @Suppress("LocalVariableName")
        val _ID = MediaStore.Images.ImageColumns._ID
        val BUCKET_ID = MediaStore.Images.ImageColumns.BUCKET_ID
        val BUCKET_DISPLAY_NAME = MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
        val DATE_MODIFIED = MediaStore.Images.ImageColumns.DATE_MODIFIED
        // DATE_MODIFIED is used only for ordering, so it stays out of the projection.
        val projection = arrayOf(_ID, BUCKET_ID, BUCKET_DISPLAY_NAME)
        val order = "$DATE_MODIFIED DESC"

        val all = arrayListOf<LocalImageRow>()
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            order
        )?.use { cursor ->
            all.ensureCapacity(cursor.count)
            // If the cursor is empty, the loop is skipped. If query returns null, the safe call
            // skips it. Either way the result holds only the all-photos bucket, with no images.
            if (cursor.moveToFirst()) {
                val idCol = cursor.getColumnIndexOrThrow(_ID)
                val bucketIdCol = cursor.getColumnIndexOrThrow(BUCKET_ID)
                val displayNameCol = cursor.getColumnIndexOrThrow(BUCKET_DISPLAY_NAME)

                do {
                    val id = cursor.getLong(idCol)
                    val uri: Uri =
                        Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString())
                    // The bucket id must be non-null, because assigning the platform string to a
                    // String type throws otherwise.
                    val bucketId: String = cursor.getString(bucketIdCol)
                    val displayName = cursor.getString(displayNameCol)
                    all.add(LocalImageRow(id, uri, bucketId, displayName))
                } while (cursor.moveToNext())
            }
        }

        // groupByTo keeps cursor order within each bucket, so each bucket's images stay newest
        // first.
        val listByBucket = all.groupByTo(mutableMapOf()) { it.bucketId }
        val buckets = listByBucket.map { entry ->
            val bucketId = entry.key
            // The bucket name comes from the bucket's first row and falls back to the localized
            // default when that is null.
            val displayName = entry.value.first().bucketName ?: defaultBucketName
            val images = entry.value.map {
                Image(
                    id = it.id, url = it.url
                )
            }
            ImageBucket(bucketId, displayName, images)
        }
            .sortedWith { b1, b2 ->
                val first = b1.bucketId == cameraBucketId
                val second = b2.bucketId == cameraBucketId
                // So that the Camera folder is always ordered first for convenience reasons.
                // Otherwise, we order by the bucket's name.
                if (first != second) -first.compareTo(second) else b1.bucketName.compareTo(b2.bucketName, ignoreCase = true)
            }
            .associateBy { it.bucketId }


        // This bucket reuses the full row list, so it holds every image once, newest first.
        val allPhotos = ImageBucket("", context.getString(R.string.all_photos), all.map {
            Image(id = it.id, url = it.url)
        })
        // Both maps keep insertion order, so the all-photos entry comes first, followed by the
        // buckets in sorted order.
        return mapOf(allPhotos.bucketId to allPhotos) + buckets
    }

    /** A flattened row read from the media store cursor */
    data class LocalImageRow(
        val id: Long,
        val url: Uri,
        val bucketId: String,
        val bucketName: String?
    )
}
