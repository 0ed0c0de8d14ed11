/*
 * Supplies SQLite cursors in one of two ways chosen by id: id 0 binds a SupportSQLiteQuery's
 * arguments to the framework query and wraps it in an SQLiteCursor, and any other id forwards all
 * four arguments to a stored lambda and casts its result to Cursor.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram

class CursorFactoryAdapter(val target: Any?, val id: Int) : SQLiteDatabase.CursorFactory {
  @Suppress("Unchecked_cast")
  override fun newCursor(db: SQLiteDatabase?, masterQuery: SQLiteCursorDriver?, editTable: String?,
             query: SQLiteQuery?): Cursor? {
    when(id) {
      0 -> {
        val supportQuery = target as SupportSQLiteQuery
        // Binding happens before the cursor is built; a null query throws here.
        supportQuery.bindTo(FrameworkSQLiteProgram(query!!))
        return SQLiteCursor(masterQuery, editTable, query)
      }

      else -> {
        target as ((SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> Any?)
        return target(db, masterQuery, editTable, query) as Cursor?
      }
    }
  }
}
