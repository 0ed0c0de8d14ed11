/*
 * Calls statement.e.a() for every kind, since all five branches make the same call.
 */
package unnamed

import androidx.room.QueryInterceptorStatement

class StatementRunnable(val statement: QueryInterceptorStatement, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> statement.e.a()
            1 -> statement.e.a()
            2 -> statement.e.a()
            3 -> statement.e.a()
            else -> statement.e.a()
        }
    }
}
