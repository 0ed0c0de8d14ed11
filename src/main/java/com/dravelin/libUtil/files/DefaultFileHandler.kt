/*
 * Handles the app's file storage: publishing media files to the shared gallery, keeping scratch
 * files under a private temporary directory, and converting bitmaps, byte arrays, URLs and content
 * URIs into local files. Bitmaps are compressed to bytes, the bytes are written to a file obtained
 * from getTmpFile, and a file URI is returned. All scratch files share one tmpDir, which is
 * cleared when the handler is constructed and again whenever subFolder changes to a different
 * value. Blocking work runs on the injected IO dispatcher.
 */
package com.dravelin.libUtil.files

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.extensions.copyUriToFile
import com.dravelin.libUtil.model.BuildParams
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The default implementation of our [FileHandler]
 */
@Module
@InstallIn(SingletonComponent::class)
class DefaultFileHandler @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dispatchers: InjectedDispatchers,
    private val buildParams: BuildParams,
) : FileHandler {

    /**
     * Root for scratch files; getTmpFile places every file one level down, in a folder named after
     * subFolder.
     */
    private val tmpDir = File(context.filesDir, "tmp_project_files")

    init {
        tmpDir.mkdirs()
        // Removes leftovers from earlier runs, including tmpDir itself; getTmpFile recreates the
        // needed folders with mkdirs before each use.
        tmpDir.deleteRecursively()
    }


    override var subFolder: String? = null
        set(value) {
            // Assigning the current value again keeps existing files. Any real change wipes all of
            // tmpDir, not just the old subfolder.
            if (field != value) {
                tmpDir.deleteRecursively()
                field = value
            }
        }

    companion object {
        /**
         * Returns list of all alphanumeric chars([0-9][A-Z][a-z])
         */
        private val alphanumericChars: List<Char> = ('0'..'9') + ('A'..'Z') + ('a'..'z')
    }

    /**
     * Save a media file in the external memory
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    override suspend fun saveMediaFileToGallery(
        file: File,
        type: FileHandler.MediaType
    ): Uri? = withContext(dispatchers.getIoDispatcher()) {
        // Set in exactly one of the two API-level branches and returned at the end.
        val savedUri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val currentTime = SimpleDateFormat("dd_MM_yyyy_HH_mm_ss", Locale.ROOT).format(
                Date()
            )
            val randomString = generateRandomString()
            // The name is a fixed prefix, the time formatted as dd_MM_yyyy_HH_mm_ss, and five
            // random characters. The random part keeps two saves in the same second from getting
            // the same name.
            val appNameWithDate = "Photoleap_${currentTime}_$randomString"
            // Everything after the first dot is kept, so "a.tar.gz" yields "tar.gz"; a name
            // without a dot ends up with a trailing ".".
            val fileExtension = getFileExtension(file.name)
            val fileName = "$appNameWithDate.$fileExtension"
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, type.mimeType.toString())
                put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
                put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis())
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    type.relativePath + File.separator + "Photoleap"
                )
            }

            val contentResolver = context.contentResolver
            // insert can return null; the !! below then throws, the catch wraps it in an
            // IOException, and no delete is attempted.
            savedUri = contentResolver.insert(type.contentUri, values)

            try {
                contentResolver.openOutputStream(savedUri!!).use { os ->
                    FileInputStream(file).use { inputStream ->
                        inputStream.copyTo(os!!)
                    }
                }
            } catch (e: Exception) {
                // Removes the just-created media row so a failed copy does not leave an empty
                // entry in the gallery.
                if (savedUri != null) {
                    context.contentResolver.delete(savedUri, null, null)
                }
                throw IOException(e)
            }

        } else {
            // Before Q, every media type is written under the public Pictures directory, whatever
            // type.relativePath says.
            val path = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Photoleap")
            if (!path.exists()) {
                path.mkdirs()
            }
            val currentTime = SimpleDateFormat("dd_MM_yyyy_HH_mm_ss", Locale.ROOT).format(
                Date()
            )
            val randomString = generateRandomString()
            val fileExtension = getFileExtension(file.name)
            // Unlike the Q branch, this name has no app prefix: only the time, the random part and
            // the extension.
            val fileName = "${currentTime}_$randomString.$fileExtension"
            val targetFile = File(
                path,
                fileName
            ).apply {
                setReadable(true, false)
                setWritable(true, false)
            }

            // Move the file into the public Photoleap folder, copying it when it can't be renamed.
            if (!file.renameTo(targetFile)) {
                // A successful rename moves the source away; the copy fallback leaves the source
                // file in place.
                copyFile(file, targetFile)
            }

            val contentResolver = context.contentResolver
            val values = ContentValues().apply {
                // The DATA column registers the file by its absolute path, which is how the
                // MediaStore indexes it on these older API levels.
                put(MediaStore.MediaColumns.DATA, targetFile.path)
                put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis())
                put(MediaStore.MediaColumns.MIME_TYPE, type.mimeType.toString())
            }
            savedUri = contentResolver.insert(type.contentUri, values)
        }

        // Can be null on older API levels if the insert fails, because that branch does not check
        // the result.
        savedUri
    }

    /**
     * Returns the extension of the file name without the dot(.)
     *
     * Example: IMG_2000.png => png
     */
    private fun getFileExtension(fileName: String): String {
        // Taking the name part first keeps dots in directory names from being read as the
        // extension.
        val name = File(fileName).name
        val dotIndex = name.indexOf('.')
        return if (dotIndex == -1) "" else name.substring(dotIndex + 1)
    }

    /**
     * Generates random alphanumeric string (example: 18Xyz) of length 5
     */
    private fun generateRandomString(): String {
        val stringLength = 5
        val sb = StringBuilder(stringLength)
        // Draws from 62 characters, so 62^5 = 916,132,832 strings are possible.
        for (i in 0 until stringLength) sb.append(alphanumericChars.random())
        return sb.toString()
    }

    override fun getFileUri(file: File): Uri {
        // The authority must match a FileProvider declared for this application id. FileProvider
        // throws IllegalArgumentException for files outside its configured paths.
        return FileProvider.getUriForFile(
                context,
                buildParams.applicationId + ".fileprovider",
                file
        )
    }

    override suspend fun downloadFileToTemporaryStorage(url: String): Uri? =
        withContext(dispatchers.getIoDispatcher()) {
            try {
                // Returns null when no temp file could be created.
                val tempFile = getTmpFile("file-", ".tmp") ?: return@withContext null
                FileOutputStream(File(tempFile.path)).use { outputStream ->
                    val bytes = URL(url).openStream().use { it.readBytes() }
                    outputStream.write(bytes)
                }
                Uri.fromFile(tempFile)
            } catch (e: IOException) {
                Timber.tag("DefaultFileHandler")
                    .e(e, "exception while downloading file to tmp storage")
                null
            }
        }

    @Throws(IOException::class)
    override fun copyFile(source: File, destination: File) {
        // Deleting first, then creating the parent directories, lets the copy replace any existing
        // file, even one in a folder that does not exist yet.
        destination.delete()
        destination.parentFile?.mkdirs()
        FileOutputStream(destination).channel.use { outputChannel ->
            FileInputStream(source).channel.use { inputChannel ->
                inputChannel.transferTo(0, inputChannel.size(), outputChannel)
            }
        }
    }

    override suspend fun saveBitmapWithQualityCategory(
        bitmap: Bitmap,
        quality: FileHandler.PhotoQualityCategory
    ): Uri? =
        saveBitmapToTemporaryStorage(bitmap, quality.mediaType, quality.quality)

    override suspend fun getTmpFile(
        prefix: String,
        suffix: String,
        useSubFolder: Boolean
    ): File? =
        withContext(dispatchers.getIoDispatcher()) {
            try {
                if (useSubFolder) {
                    // A null subFolder becomes a folder literally named "null".
                    val subDir = File(tmpDir, subFolder.toString())
                    subDir.mkdirs()
                    // createTempFile inserts a unique random part between prefix and suffix, so
                    // the extra createNewFile does nothing. A prefix shorter than three characters
                    // throws, and the catch then returns null.
                    File.createTempFile(prefix, suffix, subDir).apply {
                        createNewFile()
                    }
                } else {
                    val subDir = File(tmpDir, subFolder.toString())
                    subDir.mkdirs()
                    // A fixed name: repeated calls return the same file, and createNewFile leaves
                    // any existing one untouched.
                    File(subDir, "$prefix$suffix").apply { createNewFile() }
                }

            } catch (e: Exception) {
                Timber.d(e)
                null
            }
        }

    override suspend fun saveFileToTemporaryStorage(uri: String, fileName: String): File? {
        // Lives under cacheDir, not tmpDir, so neither the init cleanup nor a subFolder change
        // removes it. The directory is created on the caller's thread, before the dispatcher
        // switch.
        val dir = File(context.cacheDir, "images").apply { mkdirs() }
        return withContext(dispatchers.getIoDispatcher()) {
            Uri.parse(uri).copyUriToFile(context, dir.path, fileName)
        }
    }

    override suspend fun saveBytesToTemporaryStorage(
        bytes: ByteArray,
        type: FileHandler.MediaType
    ): Uri? =
        withContext(dispatchers.getIoDispatcher()) {
            val currentTime = SimpleDateFormat("dd_MM_yyyy_HH_mm_ss", Locale.ROOT).format(
                Date()
            )
            val randomString = generateRandomString()
            val appNameWithDate = "${type.fileNamePrefix}${currentTime}_$randomString"

            val tmpFile = (getTmpFile(appNameWithDate, type.fileExtension)
                ?: throw IOException("tmp file not created"))
            FileOutputStream(tmpFile).use { it.write(bytes) }
            Uri.fromFile(tmpFile)
        }

    override suspend fun saveBitmapToTemporaryStorage(
        bitmap: Bitmap,
        type: FileHandler.MediaType,
        quality: Int
    ): Uri? = withContext(dispatchers.getIoDispatcher()) {
        val bytes: ByteArray
        ByteArrayOutputStream().use {
            // The whole compressed image is buffered in memory before being saved through
            // saveBytesToTemporaryStorage.
            bitmap.compress(type.compressFormat, quality, it)
            bytes = it.toByteArray()
        }
        saveBytesToTemporaryStorage(bytes, type)
    }
}
