/*
 * Caches up to three bitmap-and-canvas pairs keyed by size, drops any entry left unused for five
 * seconds, and recycles each dropped bitmap.
 */
package com.dravelin.common.video_engine.drawers

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import com.google.common.cache.RemovalListener
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.render_types.Size
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LottieDrawer @Inject constructor() : DisposableResource {
    /**
     * Same settings as DrawableImageDrawer's cache, except that expiry is five seconds instead of
     * ten.
     */
    val bitmapsCache: Cache<Size, Pair<Bitmap, Canvas>> = CacheBuilder.newBuilder()
            .concurrencyLevel(1)
            .maximumSize(3)
            .expireAfterAccess(5, TimeUnit.SECONDS)
            .removalListener(RemovalListener<Size, Pair<Bitmap, Canvas>> {
                it.value?.first?.recycle()
            }).build()

    override fun dispose() {
        // Fires the removal listener for every entry, so all cached bitmaps are recycled.
        bitmapsCache.invalidateAll()
    }
}
