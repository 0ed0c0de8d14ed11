/*
 * Keeps a small cache of bitmap and canvas pairs keyed by size, holding at most three entries,
 * each dropped five seconds after it was last accessed; any eviction or dispose recycles the
 * bitmap.
 */
package com.dravelin.common.video_engine.drawers

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.common.cache.CacheBuilder
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.render_types.Size
import java.util.concurrent.TimeUnit

class AnimatedGifDrawer : DisposableResource {

    // Evicted entries recycle their bitmap
    private val bitmapsCache = CacheBuilder.newBuilder()
        .concurrencyLevel(1)
        .maximumSize(3)
        .expireAfterAccess(5, TimeUnit.SECONDS)
        .removalListener<Size, Pair<Bitmap, Canvas>> { it.value?.first?.recycle() }
        .build<Size, Pair<Bitmap, Canvas>>()

    override fun dispose() {
        // Invalidating fires the removal listener for every entry, so each cached bitmap is
        // recycled here.
        bitmapsCache.invalidateAll()
    }
}
