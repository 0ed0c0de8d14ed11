/*
 * Hands out reusable objects under one lock: take pops the last idle item or creates one through
 * factory, and recycle resets it with onRecycle and pushes it back. Disposing releases tracked
 * resources and then gives idle items, not ones still taken, to onDispose.
 */
package com.dravelin.libRender.util

import timber.log.Timber
import java.util.WeakHashMap

/**
 * Allows reusing compute heavy resources such as [Drawer]s or [Buffer]s.
 */
class ObjectPool<T>(
    initialSize: Int,
    initialFactoryFunction: () -> T,
    private val onRecycle: ((T) -> Unit)? = null,
    private val onDispose: ((T) -> Unit)? = null,
    private val expectedSize: Int? = null
)
    : AutoDisposableResource() {

    /**
     * Replacing this affects only objects created afterwards, not ones already pooled.
     */
    var factoryFunction: () -> T = initialFactoryFunction

    // Objects are only tracked when an expected size is given.
    private val monitoredObjects = expectedSize?.let { WeakHashMap<T, Unit>(initialSize) }

    /**
     * Declared before available so that it exists when the constructor pre-fills the pool, which
     * means the initial objects are counted too.
     */
    private val factory: () -> T = {
        val t = factoryFunction()
        monitoredObjects?.let {
            monitoredObjects[t] = Unit
            Timber.d("Object $t created for pool. Current size = ${monitoredObjects.size}")
            // Collected objects drop out of the weak map, so with expectedSize 2 the warning fires
            // once a third object is alive at the same time.
            if (monitoredObjects.size > expectedSize!!) {
                Timber.w("*** WARNING Pool count exceeds expected size $expectedSize. " +
                        "You might have a leak. Look for traditional object leaks, " +
                        "or suspend functions that take a long time to complete " +
                        "and that use this object. Current size = ${monitoredObjects.size}. Last object created: $t")
            }
        }
        t
    }

    private val lock = Object()
    private val available =
        mutableListOf<T>().apply { repeat(initialSize) { add(factory()); } }

    fun take(): T {
        synchronized(lock) {
            val item = if (available.isEmpty()) factory() else available.removeAt(available.lastIndex)
            return item
        }
    }

    fun takePair(): List<T> = synchronized(lock) {

        mutableListOf<T>().apply {
            repeat(2) {
                add(take())
            }
        }
    }

    fun recycle(item: T): Boolean = synchronized(lock) {
        // Recycling an item that is already idle throws IllegalArgumentException before onRecycle
        // runs.
        require(!available.contains(item))
        onRecycle?.invoke(item)
        available.add(item)
    }

    override fun dispose() {
        super.dispose()
        clear()
    }

    @Suppress("unused")
    fun recycleAll(listT: List<T>) {
        synchronized(lock) { listT.forEach { recycle(it) } }
    }


    @Suppress("MemberVisibilityCanBePrivate")
    fun clear() {
        synchronized(lock) {
            onDispose?.let {
                available.forEach {
                    onDispose.invoke(it)
                }
            }
            available.clear()
        }
    }

}
