package com.dravelin.common.utils.android.lifecycle

/**
 * A value handed out once: the first [consume] returns it and every later one returns null, so a
 * LiveData event is not handled again when an observer resubscribes.
 */
class SelfDisposableEvent<T>(private val value: T) {
    var isConsumed = false
        private set

    @Synchronized
    fun consume(): T? {
        if (isConsumed) return null
        isConsumed = true
        return value
    }

    /** The value, whether or not it was consumed. */
    fun peek(): T = value
}
