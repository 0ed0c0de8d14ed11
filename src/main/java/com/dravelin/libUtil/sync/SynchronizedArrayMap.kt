/*
 * Wraps an ArrayMap so that each listed operation runs while holding this instance's monitor,
 * which lets threads share one map through these methods.
 */
package com.dravelin.libUtil.sync

import android.util.ArrayMap

/**
 * A concurrent [ArrayMap] instance
 */
class SynchronizedArrayMap<K, V> {

    val map = ArrayMap<K, V>()

    @Synchronized
    operator fun get(key: K): V? {
        return map[key]
    }

    @Synchronized
    fun keys(): Set<K> {
        // Copies the keys so callers can iterate over them after the lock is released.
        return map.keys.toSet()
    }

    @Synchronized
    fun getOrPut(key: K, defaultValue: () -> V): V? {
        return map.getOrPut(key, defaultValue)
    }

    @Synchronized
    fun remove(key: K): V? {
        return map.remove(key)
    }

    @Synchronized
    operator fun set(key: K, value: V) {
        map[key] = value
    }

    @Synchronized
    fun put(key: K, value: V) {
        map[key] = value
    }

    @Synchronized
    fun clear() {
        map.clear()
    }
}
