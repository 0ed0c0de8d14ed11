/*
 * Runnable that invokes the database's queryCallback method a; every kind value, unknown ones
 * included, makes that same call.
 */
package unnamed

import androidx.room.QueryInterceptorDatabase

internal class QueryCallbackRunnable(private val database: QueryInterceptorDatabase,
    private val kind: Int)
  : Runnable {

  override fun run() {
    when (kind) {
      0 -> database.queryCallback.a()
      1 -> database.queryCallback.a()
      2 -> database.queryCallback.a()
      else -> database.queryCallback.a()
    }
  }
}
