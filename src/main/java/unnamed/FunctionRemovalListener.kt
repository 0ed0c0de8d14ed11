/*
 * Adapts a Kotlin function to a Guava cache RemovalListener; every kind branch calls the callback
 * with the notification, so kind never changes the outcome.
 */
package unnamed

import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalNotification

class FunctionRemovalListener(val callback: (RemovalNotification<Any?, Any?>) -> Unit, val kind: Int) : RemovalListener<Any?, Any?> {
    override fun onRemoval(notification: RemovalNotification<Any?, Any?>) { when(kind) { 0 -> callback(notification); 1 -> callback(notification); 2 -> callback(notification); else -> callback(notification) } }
}
