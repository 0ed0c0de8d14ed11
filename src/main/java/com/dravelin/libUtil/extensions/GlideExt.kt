/*
 * Loads a bitmap through Glide from a URL or a local file, running the blocking request future on
 * the IO dispatcher so the caller suspends instead of blocking its thread.
 */
package com.dravelin.libUtil.extensions

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context.downloadBitmapWithGlide(url: String, skipMemoryCache: Boolean): Bitmap {
    return withContext(Dispatchers.IO) {
        // get() waits until decoding finishes and throws if the load fails; skipMemoryCache
        // bypasses only Glide's in-memory cache.
        Glide.with(this@downloadBitmapWithGlide).asBitmap().skipMemoryCache(skipMemoryCache).load(url)
                .submit().get()
    }
}

suspend fun Context.loadBitmapWithGlide(file: File, skipMemoryCache: Boolean): Bitmap {
    return withContext(Dispatchers.IO) {
        Glide.with(this@loadBitmapWithGlide).asBitmap().skipMemoryCache(skipMemoryCache).load(file)
                .submit().get()
    }
}
