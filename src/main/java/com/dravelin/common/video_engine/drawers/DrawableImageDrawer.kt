/*
 * Keeps a small cache of bitmap-and-canvas pairs keyed by size, next to an injected empty texture
 * pointer, and recycles each bitmap as its entry leaves the cache.
 */
package com.dravelin.common.video_engine.drawers

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import com.google.common.cache.RemovalListener
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.ObjectTexturePointer
import com.dravelin.common.render.render_types.Size
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DrawableImageDrawer @Inject constructor(
        val emptyTexturePointer: ObjectTexturePointer,
) : DisposableResource {
    /**
     * Holds at most three sizes, and each entry is dropped after ten seconds without access.
     */
    val bitmapsCache: Cache<Size, Pair<Bitmap, Canvas>> = CacheBuilder.newBuilder()
    .concurrencyLevel(1)
    .maximumSize(3)
    .expireAfterAccess(10, TimeUnit.SECONDS)
    .removalListener(RemovalListener<Size, Pair<Bitmap, Canvas>> {
        // Recycling makes a removed bitmap unusable, so a caller must not keep drawing into a pair
        // after its entry is evicted.
        it.value?.first?.recycle()
    }).build()
    override fun dispose() {
        // invalidateAll runs the removal listener for every entry, so every cached bitmap is
        // recycled here.
        bitmapsCache.invalidateAll()
    }
}
