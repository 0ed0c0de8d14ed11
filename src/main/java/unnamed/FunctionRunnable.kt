/*
 * Wraps a function as a Runnable, and both kind branches simply invoke it.
 */
package unnamed

class FunctionRunnable(val action: () -> Unit, val kind: Int) : Runnable {
    override fun run() { when(kind) { 0 -> action(); else -> action() } }
}
