/*
 * Calls a() on the query and then a() on the database's d field, in that order, whatever the kind
 * value.
 */
package unnamed

import androidx.room.QueryInterceptorDatabase
import androidx.room.QueryInterceptorProgram
import androidx.sqlite.db.SupportSQLiteQuery

class QueryInterceptRunnable(
    val database: QueryInterceptorDatabase,
    val query: SupportSQLiteQuery,
    val program: QueryInterceptorProgram,
    val kind: Int
) : Runnable {

  override fun run() {
    when (kind) {
      0 -> {
        query.a()
        database.d.a()
      }
      else -> {
        query.a()
        database.d.a()
      }
    }
  }
}
