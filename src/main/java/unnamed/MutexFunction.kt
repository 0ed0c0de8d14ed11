/*
 * Returns a new Mutex on every apply; kind 0 first casts the key, throwing unless it is a String,
 * while other kinds ignore the key.
 */
package unnamed

import java.util.function.Function
import kotlinx.coroutines.sync.Mutex

class MutexFunction(val kind: Int)  : Function<Any?, Any> {
    override fun apply(key: Any?): Any { return when(kind) { 0 -> { key as String; Mutex() }; else -> Mutex() } }

    companion object
    {
        @JvmField
        val mutexFactory = MutexFunction(0)
        @JvmField
        val checkedMutexFactory = MutexFunction(1)
    }
}
