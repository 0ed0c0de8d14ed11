/*
 * Runs one of two Room multi-instance invalidation steps chosen by kind. Kind 0 acts only when
 * client.f is non-null: it stores f.z1(g, a) in d, then calls b.a(e). Any other kind calls b.c(e).
 */
package unnamed

import android.os.RemoteException
import android.util.Log
import androidx.room.MultiInstanceInvalidationClient

class InvalidationRegisterRunnable(val client: MultiInstanceInvalidationClient, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                try {
                    val service = client.f
                    if (service != null) {
                        client.d = service.z1(client.g, client.a)
                        client.b.a(client.e)
                    }
                } catch (e: RemoteException) {
                    // A RemoteException from z1 is logged and swallowed, so d keeps its earlier
                    // value and b.a is not called.
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                }
            }
            else -> client.b.c(client.e)
        }
    }
}
