/*
 * Wraps SimpleTypefaceProvider with a cache keyed by font file path. A path is loaded once and
 * then served from memory while it stays among the ten most recently used entries.
 */
package com.dravelin.common.video_engine.utils

import android.content.Context
import android.graphics.Typeface
import android.util.LruCache
import com.dravelin.common.storage.FilePath
import com.dravelin.common.video_engine.types.Font
import javax.inject.Inject

class LruCacheTypefaceProvider @Inject constructor(context: Context) :
    TypefaceProvider {

    private val simpleProvider = SimpleTypefaceProvider(
        context
    )
    private val cache = LruCache<FilePath, Typeface>(10)

    override fun loadTypeface(font: Font): Typeface {
        // Check, load and put all run under one lock, so concurrent callers asking for the same
        // path trigger only one load.
        synchronized(cache) {
            if (cache[font.filePath] == null) {
                cache.put(font.filePath, simpleProvider.loadTypeface(font))
            }
            return cache[font.filePath]
        }
    }
}
