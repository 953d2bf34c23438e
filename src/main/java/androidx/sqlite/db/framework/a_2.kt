/*
 * Builds cursors for framework SQLite queries, choosing the behaviour by a type code. With type 0,
 * the stored support query binds its arguments onto the compiled query before a plain cursor wraps
 * it. Any other type hands all four factory arguments to the stored function.
 */
package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

class a_2(@JvmField val target: Any, @JvmField val type: Int) : SQLiteDatabase.CursorFactory {
  override fun newCursor(
    
    db: SQLiteDatabase?,
    
    masterQuery: SQLiteCursorDriver?,
    
    editTable: String?,
    
    query: SQLiteQuery?
  ): Cursor {
    // Type 0 binds the arguments of a support query; any other type delegates to a cursor-building function
    return when (type) {
      0 -> {
        val supportQuery = target as SupportSQLiteQuery
        // The non-null assertion throws if no compiled query is passed. Binding has to happen
        // before the cursor is built on that query.
        supportQuery.bindTo(FrameworkSQLiteProgram(query!!))
        SQLiteCursor(masterQuery, editTable, query)
      }
      else -> {
        @Suppress("UNCHECKED_CAST")
        val function = target as (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> Any?
        function(db, masterQuery, editTable, query) as Cursor
      }
    }
  }
}
