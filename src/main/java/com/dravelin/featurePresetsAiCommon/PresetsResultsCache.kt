package com.dravelin.featurePresetsAiCommon

import android.util.ArrayMap

/**
 * A cache for storing the results of template previews for specific parameters.
 * When full, all entries of the earliest inserted scene are removed.
 * A random seed is kept per scene until the scene is removed.
 */
internal class PresetsResultsCache<T> {
    val resultCache: LinkedHashMap<SceneAndIntensity, T> = linkedMapOf()
    private val seedsBySceneId: ArrayMap<String, Int> = ArrayMap()

    @Synchronized
    fun getSeedForScene(sceneId: String): Int {
        var seed: Int? = seedsBySceneId[sceneId]
        if (seed == null) {
            // Bounds are inclusive and never negative, so both 0 and Int.MAX_VALUE can be chosen.
            seed = (0..Int.MAX_VALUE).random()
            seedsBySceneId[sceneId] = seed
        }
        return seed
    }

    @Synchronized
    fun removeScene(id: String) {
        resultCache.keys.removeAll { it.id == id }
        seedsBySceneId.remove(id)
    }

    @Synchronized
    operator fun set(sceneAndIntensity: SceneAndIntensity, value: T) {
        // At 10 entries this evicts every intensity of the oldest scene and its seed, even when
        // the key being set already exists.
        if (resultCache.size >= CACHE_SIZE) {
            val first = resultCache.keys.first()
            removeScene(first.id)
        }
        resultCache[sceneAndIntensity] = value
    }

    fun getCachedPreset(sceneAndIntensity: SceneAndIntensity): T? = resultCache[sceneAndIntensity]

    @Synchronized
    fun clear() {
        resultCache.clear()
        seedsBySceneId.clear()
    }

    companion object {
        private const val CACHE_SIZE = 10
    }
}
