package com.dravelin.libUtil.files

import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * Saves and copies the app's media: temporary files of the current project (under [subFolder]),
 * downloads, shareable uris and copies into the gallery.
 */
interface FileHandler {

    /** The folder, under the temporary folder, of the current project's files. */
    var subFolder: String?

    /** Copies [file] into the gallery as [type]. Returns its gallery uri, or null. */
    suspend fun saveMediaFileToGallery(file: File, type: MediaType): Uri?

    /** A content uri of [file] that other apps may read. */
    fun getFileUri(file: File): Uri

    suspend fun downloadFileToTemporaryStorage(url: String): Uri?

    fun copyFile(source: File, destination: File)

    suspend fun saveBitmapWithQualityCategory(bitmap: Bitmap, quality: PhotoQualityCategory): Uri?

    /**
     * A new temporary file named [prefix], random characters and [suffix] when [useSubFolder] is
     * true, else the file named [prefix] and [suffix], made if missing. Null if it can't be made.
     */
    suspend fun getTmpFile(prefix: String, suffix: String, useSubFolder: Boolean = true): File?

    /** Copies the content at [uri] into a cache file named [fileName]. */
    suspend fun saveFileToTemporaryStorage(uri: String, fileName: String): File?

    suspend fun saveBytesToTemporaryStorage(bytes: ByteArray, type: MediaType): Uri?

    suspend fun saveBitmapToTemporaryStorage(bitmap: Bitmap, type: MediaType, quality: Int = 100): Uri?

    // The names the callers use for the operations above.
    suspend fun saveToGallery(file: File, type: MediaType): Uri? = saveMediaFileToGallery(file, type)
    suspend fun copyToGallery(file: File, type: MediaType): Uri? = saveMediaFileToGallery(file, type)
    fun getUriForFile(file: File): Uri? = getFileUri(file)
    fun createShareUri(file: File): Uri? = getFileUri(file)
    fun createShareableUri(file: File): Uri? = getFileUri(file)
    fun toShareableUri(file: File): Uri = getFileUri(file)
    fun toShareableFile(file: File): Uri? = getFileUri(file)
    suspend fun downloadFile(url: String): Uri? = downloadFileToTemporaryStorage(url)
    /** Downloads [url] into temporary storage. Null if it can't be fetched. */
    suspend fun getUri(url: String): Uri? = downloadFileToTemporaryStorage(url)
    suspend fun createFile(prefix: String, suffix: String): File? = getTmpFile(prefix, suffix)
    suspend fun createFile(fileName: String): File = checkNotNull(getTmpFile(fileName, "", false))
    suspend fun createTmpFile(prefix: String, suffix: String, useSubFolder: Boolean): File? =
        getTmpFile(prefix, suffix, useSubFolder)
    suspend fun copyUriToFile(uri: String, fileId: String): File = checkNotNull(saveFileToTemporaryStorage(uri, fileId))
    suspend fun copyToFile(uri: String, fileId: String): File = checkNotNull(saveFileToTemporaryStorage(uri, fileId))
    suspend fun saveFile(uri: String, fileName: String): File = checkNotNull(saveFileToTemporaryStorage(uri, fileName))
    suspend fun saveBytes(bytes: ByteArray, type: MediaType): Uri = checkNotNull(saveBytesToTemporaryStorage(bytes, type))
    suspend fun saveToFile(bytes: ByteArray, type: MediaType): Uri = checkNotNull(saveBytesToTemporaryStorage(bytes, type))
    suspend fun saveBitmap(bitmap: Bitmap, quality: PhotoQualityCategory): Uri =
        checkNotNull(saveBitmapWithQualityCategory(bitmap, quality))
    suspend fun saveBitmapToFile(bitmap: Bitmap, quality: PhotoQualityCategory): Uri? =
        saveBitmapWithQualityCategory(bitmap, quality)
    suspend fun saveBitmap(bitmap: Bitmap, type: MediaType): Uri = checkNotNull(saveBitmapToTemporaryStorage(bitmap, type))
    suspend fun writeToTempFile(bitmap: Bitmap, type: MediaType): Uri = checkNotNull(saveBitmapToTemporaryStorage(bitmap, type))
    /** Saves [bitmap] as [mediaType]; without a bitmap, an empty file of that type. */
    suspend fun saveBitmapToTempFile(bitmap: Bitmap?, mediaType: MediaType): Uri = checkNotNull(
        if (bitmap == null) saveBytesToTemporaryStorage(ByteArray(0), mediaType)
        else saveBitmapToTemporaryStorage(bitmap, mediaType)
    )
    fun setProjectId(projectId: String?) {
        subFolder = projectId
    }
    fun projectDirectoryName(): String = subFolder.toString()

    enum class MediaType(
        val mimeType: String,
        val extension: String,
        val compressFormat: Bitmap.CompressFormat?,
        val relativePath: String,
        val contentUri: Uri,
        val fileNamePrefix: String,
    ) {
        JPG("image/jpeg", ".jpg", Bitmap.CompressFormat.JPEG, Environment.DIRECTORY_PICTURES,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "IMG_"),
        PNG("image/png", ".png", Bitmap.CompressFormat.PNG, Environment.DIRECTORY_PICTURES,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "IMG_"),
        @Suppress("DEPRECATION")
        WEBP("image/webp", ".webp", Bitmap.CompressFormat.WEBP, Environment.DIRECTORY_PICTURES,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "IMG_"),
        MP4("video/mp4", ".mp4", null, Environment.DIRECTORY_MOVIES,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "VID_");

        val fileExtension: String get() = extension
    }

    /** How a bitmap is encoded when saved: its format and its quality (0-100, unused by PNG). */
    sealed class PhotoQualityCategory(val mediaType: MediaType, val quality: Int) {
        val encoding: Encoding get() = Encoding(mediaType)

        /** Lossless, keeps transparency: masks, layers and images with alpha. */
        object Png : PhotoQualityCategory(MediaType.PNG, 100)
        object Jpg100 : PhotoQualityCategory(MediaType.JPG, 100)
        object Jpg90 : PhotoQualityCategory(MediaType.JPG, 90)
        object Jpg80 : PhotoQualityCategory(MediaType.JPG, 80)

        class Encoding(val mediaType: MediaType) {
            val compressFormat: Bitmap.CompressFormat? get() = mediaType.compressFormat
        }

        companion object {
            /** Masks and intermediary (layer) files keep every pixel; finished images are JPEG. */
            fun fromFlags(isMask: Boolean, isSourceQuality: Boolean, isIntermediary: Boolean): PhotoQualityCategory =
                when {
                    isMask || isIntermediary -> Png
                    isSourceQuality -> Jpg100
                    else -> Jpg90
                }

            fun of(isThumbnail: Boolean, isFilter: Boolean, imageHasAlpha: Boolean): PhotoQualityCategory =
                when {
                    imageHasAlpha -> Png
                    isThumbnail -> Jpg80
                    isFilter -> Jpg90
                    else -> Jpg100
                }

            /**
             * The category of an upload. There is no HEIC/HEIF media type here, so every choice of
             * encoders is written as JPEG, at full quality when [highQuality].
             */
            fun forEncoders(
                highQuality: Boolean,
                shouldUseHeicEncoder: Boolean,
                shouldUseHeifEncoder: Boolean,
            ): PhotoQualityCategory = if (highQuality) Jpg100 else Jpg90
        }
    }
}
