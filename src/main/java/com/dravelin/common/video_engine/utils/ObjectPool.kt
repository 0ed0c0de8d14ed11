/*
 * Reuses objects instead of creating new ones. The pool starts with initialSize instances, obtain
 * hands one out or builds a fresh one when empty, and recycle puts it back. All access goes
 * through one lock, which obtainMany and recycleAll re-enter once per item.
 */
package com.dravelin.common.video_engine.utils

class ObjectPool<T>(
    initialSize: Int,
    private val factoryFunction: () -> T,
    private val onRecycle: ((T) -> Unit)? = null,
    private val onDispose: ((T) -> Unit)? = null,
) {
    private val lock = Object()
    private val pool = ArrayList<T>(initialSize).apply {
        repeat(initialSize) { add(factoryFunction()) }
    }

    fun obtain(): T = synchronized(lock) {
        // Takes from the end so removal is constant time, which makes reuse last-in, first-out.
        if (pool.isEmpty()) factoryFunction() else pool.removeAt(pool.lastIndex)
    }

    fun obtainMany(amount: Int): List<T> = synchronized(lock) {
        val list = ArrayList<T>(amount)
        repeat(amount) { list.add(obtain()) }
        list
    }

    fun recycle(t: T): Boolean = synchronized(lock) {
        // Recycling an instance that is already pooled throws IllegalArgumentException before
        // onRecycle runs.
        require(!pool.contains(t))
        onRecycle?.invoke(t)
        pool.add(t)
    }

    fun recycleAll(listT: List<T>) = synchronized(lock) { listT.forEach(::recycle) }

    fun clear() = synchronized(lock) {
        // onDispose reaches only pooled objects; instances still handed out are left alone.
        if (onDispose != null) pool.forEach(onDispose::invoke)
        pool.clear()
    }
}
