/*
 * Loads bitmaps from a content URI, a URL or a file, logs failures and rethrows them. URI decoding
 * runs on the IO dispatcher through the content resolver. URL and file loading go through Glide
 * extension functions with the memory cache skipped. Only ExecutionException is caught on those
 * two paths, and its cause is logged only when it is a GlideException.
 */
package com.dravelin.libUtil.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.bumptech.glide.load.engine.GlideException
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.extensions.downloadBitmapWithGlide
import com.dravelin.libUtil.extensions.loadBitmapWithGlide
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import kotlinx.coroutines.withContext
import timber.log.Timber

class DefaultBitmapRetriever @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dispatchers: InjectedDispatchers
) : BitmapRetriever {

    companion object {
        private val TAG = DefaultBitmapRetriever::class.java.simpleName
    }

    override suspend fun retrieveFromUri(uri: Uri): Bitmap {
        return try {
            // The blocking stream open and decode are moved to the IO dispatcher, off the caller's
            // thread.
            withContext(dispatchers.getIoDispatcher()) {
                context.contentResolver.openInputStream(uri).use {
                    BitmapFactory.decodeStream(it)
                }
            }
        } catch (e: Exception) {
            // Every Exception is caught here, including coroutine cancellation, and is logged with
            // the URI and rethrown unchanged.
            Timber.tag(TAG).e("Error fetching bitmap from URI: $uri.\n Error: ${e.message}")
            throw e
        }
    }

    override suspend fun retrieveFromUrl(url: String): Bitmap {
        return try {
            context.downloadBitmapWithGlide(url, skipMemoryCache = true)
        } catch (e: ExecutionException) {
            logGlideError(e.cause, url)
            throw e
        }
    }

    override suspend fun retrieveFromFile(file: File): Bitmap {
        return try {
            context.loadBitmapWithGlide(file, skipMemoryCache = true)
        } catch (e: ExecutionException) {
            logGlideError(e.cause, file.absolutePath)
            throw e
        }
    }

    /**
     * Logs only when the cause is a GlideException, using its first recorded cause. The url
     * parameter also receives file paths from retrieveFromFile.
     */
    private fun logGlideError(e: Throwable?, url: String) {
        if (e is GlideException) {
            // first() throws NoSuchElementException if the GlideException recorded no causes,
            // replacing the caught error.
            Timber.e(e.causes.first(), "Url: $url")
        }
    }
}
