package com.dravelin.common.utils.android.lifecycle

/**
 * A value handed out once: the first [consume] returns it and every later one returns null, so a
 * LiveData event is not handled again when an observer resubscribes.
 */
class SelfDisposableEvent<T>(private val value: T) {
    private var isConsumed = false

    @Synchronized
    fun consume(): T? {
        if (isConsumed) return null
        isConsumed = true
        return value
    }
}
