/*
 * Adapts a Kotlin function to java.util.function.Consumer, and every branch on kind passes the
 * accepted value to the function unchanged.
 */
package unnamed

import java.util.function.Consumer

/** Consumer implementation based on function. */
class FunctionConsumer(val function: (Any) -> Unit, val kind: Int) :
        Consumer<Any?> {
    override fun accept(it: Any?) {
        when (kind) {
            0 -> (function as (Any?) -> Unit).invoke(it)
            1 -> (function as (Any?) -> Unit).invoke(it)
            else -> (function as (Any?) -> Unit).invoke(it)
        }
    }
}
