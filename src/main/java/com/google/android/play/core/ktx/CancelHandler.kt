package com.google.android.play.core.ktx

/**
 * Cancellation handler of a coroutine continuation. Calls back stored [callback] as a
 * reaction to event.
 */
internal class CancelHandler : (Throwable?) -> Unit {
    lateinit var callback: () -> Unit

    /**
     * callback must be assigned before cancellation, or this call throws.
     */
    override fun invoke(cause: Throwable?) {
        callback()
    }
}
