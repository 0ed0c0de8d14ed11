package com.dravelin.common.utils.android.lifecycle

/**
 * A value that is handed out once: the first [consume] returns it, later calls return null, so an
 * observer that comes back (a recreated view) does not act on the same event again.
 */
class SelfDisposableEvent<T>(private val value: T) {
    private var consumed = false

    @Synchronized
    fun consume(): T? {
        if (consumed) {
            return null
        }
        consumed = true
        return value
    }
}
