/*
 * Keeps textures by uuid in insertion order, evicts the oldest entry when the limit is reached,
 * and lowers the limit on demand. put and shrink change the map at once on the caller's thread,
 * while clear and every dispose are posted to the render engine.
 */
package com.dravelin.libRender.texture

import com.dravelin.common.render.gpu.Texture
import com.dravelin.libRender.engine.PLRenderEngine

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.max
import kotlin.math.min

import timber.log.Timber

@Singleton
class TextureCache @Inject constructor(private val renderEngine: PLRenderEngine) {
  private val cache = LinkedHashMap<String, Texture>()
  companion object {
    fun shrink(cache: TextureCache) {
      val size = cache.cache.size
      // Keeps at least 3 entries and removes at most 10. With 15 entries, overflow is 12, so 10
      // are evicted, oldest first.
      val overflow = max(0, size - 3)
      val shrinkAmount = min(overflow, 10)
      Timber.tag("TextureCache")
      Timber.i("Shrinking texture cache by $shrinkAmount elements to ${cache.maxSize - shrinkAmount}")
      if (shrinkAmount > 0) {
        val iterator = cache.cache.iterator()
        repeat(shrinkAmount) {
          val entry = iterator.next()
          cache.renderEngine.post { entry.value.dispose() }
          iterator.remove()
        }
      }
      // Each call lowers the limit by 10 but never below 3, so 100 becomes 90 and 8 becomes 3.
      cache.maxSize = max(3, cache.maxSize - 10)
    }
  }

  private var maxSize: Int = 100

  /** The cached textures by processor uuid. */
  val textures: Map<String, Texture> get() = cache

  /** Evicts the oldest entries and lowers the limit, as [shrink] does. */
  fun trim() = shrink(this)

  fun clear() {
    renderEngine.post {
      for (value in cache.values) {
        value.dispose()
      }
      cache.clear()
    }
  }

  fun put(uuid: String, texture: Texture) {
    // A replaced texture is disposed later on the render thread. Putting an existing uuid again
    // keeps its original position, because LinkedHashMap doesn't reorder a reinserted key.
    val previous = cache[uuid]
    renderEngine.post {
      previous?.let {
        it.dispose()
      }
    }

    // At or above the limit, the first (oldest-inserted) entry is evicted before the new one is
    // added.
    if (cache.size >= maxSize) {
      val elementToRemove = cache.entries.first()
      renderEngine.post {
        elementToRemove.value.dispose()
      }
      cache.remove(elementToRemove.key)
    }

    cache[uuid] = texture
  }
}
