/*
 * Passes bitmaps between callers by id: encodeBitmap stores a bitmap in a shared map under a
 * random UUID string, and decodeBitmap removes and returns it. Every map access is synchronized on
 * the map, because the expiry coroutine runs on a default-dispatcher thread.
 */
package com.dravelin.libUtil.bitmap

import android.graphics.Bitmap
import androidx.collection.ArrayMap
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.uuid.UUIDProvider
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DefaultBitmapInterchange @Inject constructor(
    dispatcher: InjectedDispatchers,
    private val uuidProvider: UUIDProvider
) : BitmapInterchange {

    companion object {
        private val timeout = 60.seconds.toLong(DurationUnit.MILLISECONDS)
    }

    private var scope: CoroutineScope = CoroutineScope(dispatcher.getDefaultDispatcher())

    private val bitmaps = ArrayMap<String, Bitmap>()

    override fun decodeBitmap(id: String): Bitmap? {
        // Removing instead of reading makes each id decodable once. Repeated, unknown or expired
        // ids yield null.
        return synchronized(bitmaps) { bitmaps.remove(id) }
    }

    override fun encodeBitmap(bitmap: Bitmap): String {
        val id = uuidProvider.randomUUID().toString()
        synchronized(bitmaps) { bitmaps[id] = bitmap }
        // Drop the bitmap automatically after the timeout in case it is never retrieved.
        scope.launch {
            delay(timeout)
            synchronized(bitmaps) { bitmaps.remove(id) }
        }
        return id
    }
}
