/*
 * Stores and reads ringtone history rows in the ringtone_history table through a Room database.
 * getAll and getByType each return an RxJava Single that runs its query when subscribed and maps
 * every cursor row into a RingtoneHistoryEntity. existsByPath and saveOrUpdate in the companion
 * run synchronously on the caller's thread. saveOrUpdate ties the pieces together: it checks
 * whether the path is stored, then either inserts through the kept insertion adapter or rewrites
 * saveAt through the kept shared statement, all under one outer transaction. Only __db, the
 * insertion adapter and the saveAt statement are held after construction.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.database

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.rxjava3.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class RingtoneHistoryDao_Impl(
  __db: RoomDatabase
) : RingtoneHistoryDao() {
  /**
   * Not private, so the companion functions, which receive the instance as impl, can reach the
   * database through it.
   */
  val __db: RoomDatabase

  /**
   * The only insert path, used by saveOrUpdate; OR REPLACE makes a row whose id collides with an
   * existing one overwrite that row instead of failing.
   */
  private val __insertionAdapterOfRingtoneHistoryEntity: EntityInsertionAdapter<RingtoneHistoryEntity>

  /**
   * Reused by saveOrUpdate to rewrite saveAt on every row with a given path; callers must acquire
   * it, bind both parameters, run it, then release it.
   */
  private val __preparedStmtOfUpdateSaveAt: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfRingtoneHistoryEntity =
        object : EntityInsertionAdapter<RingtoneHistoryEntity>(__db) {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh key: an entity with id
      // 0 becomes a new row, while one with id 5 replaces row 5 if that row exists.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ringtone_history` (`id`,`ringtoneSetType`,`fileId`,`contentUri`,`path`,`name`,`size`,`duration`,`date`,`saveAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      // Binding positions 1 through 10 follow the column order in the query text, so changing one
      // side without the other puts values into the wrong columns.
      override fun bind(statement: SupportSQLiteStatement, entity: RingtoneHistoryEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.ringtoneSetType.toLong())
        statement.bindLong(3, entity.fileId)
        statement.bindString(4, entity.contentUri)
        statement.bindString(5, entity.path)
        statement.bindString(6, entity.name)
        statement.bindLong(7, entity.size)
        statement.bindLong(8, entity.duration)
        statement.bindLong(9, entity.date)
        statement.bindLong(10, entity.saveAt)
      }
    }
    // The following adapters and statements are created but not kept
    object : EntityInsertionAdapter<RingtoneHistoryEntity>(__db) {
      override fun createQuery(): String =
          "INSERT OR ABORT INTO `ringtone_history` (`id`,`ringtoneSetType`,`fileId`,`contentUri`,`path`,`name`,`size`,`duration`,`date`,`saveAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: RingtoneHistoryEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.ringtoneSetType.toLong())
        statement.bindLong(3, entity.fileId)
        statement.bindString(4, entity.contentUri)
        statement.bindString(5, entity.path)
        statement.bindString(6, entity.name)
        statement.bindLong(7, entity.size)
        statement.bindLong(8, entity.duration)
        statement.bindLong(9, entity.date)
        statement.bindLong(10, entity.saveAt)
      }
    }
    object : EntityDeletionOrUpdateAdapter<RingtoneHistoryEntity>(__db) {
      override fun createQuery(): String =
          "UPDATE OR ABORT `ringtone_history` SET `id` = ?,`ringtoneSetType` = ?,`fileId` = ?,`contentUri` = ?,`path` = ?,`name` = ?,`size` = ?,`duration` = ?,`date` = ?,`saveAt` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: RingtoneHistoryEntity): Unit {
        throw NullPointerException()
      }
    }
    object : EntityDeletionOrUpdateAdapter<RingtoneHistoryEntity>(__db) {
      override fun createQuery(): String = "DELETE FROM `ringtone_history` WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: RingtoneHistoryEntity): Unit {
        throw NullPointerException()
      }
    }
    // Parameter 1 is the new saveAt value and parameter 2 the path to match; every matching row is
    // updated, not just one.
    this.__preparedStmtOfUpdateSaveAt = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "UPDATE ringtone_history SET saveAt=? WHERE path = ?"
    }
    object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "UPDATE ringtone_history SET contentUri=?  WHERE path = ?"
    }
    object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "DELETE FROM ringtone_history WHERE path = ?"
    }
    object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "DELETE FROM ringtone_history"
    }
  }

  /**
   * Returns rows with the oldest saveAt first. The query runs again on each subscription, and an
   * empty table yields an empty list.
   */
  override fun getAll(): Single<List<RingtoneHistoryEntity>> {
    val _sql: String = "SELECT * FROM ringtone_history ORDER BY saveAt ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return RxRoom.createSingle(object : Callable<List<RingtoneHistoryEntity>> {
      public override fun call(): List<RingtoneHistoryEntity> {
        // The cursor is closed in finally, whether mapping succeeds or throws.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once per query, so a missing column throws
          // before any row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRingtoneSetType: Int = getColumnIndexOrThrow(_cursor, "ringtoneSetType")
          val _cursorIndexOfFileId: Int = getColumnIndexOrThrow(_cursor, "fileId")
          val _cursorIndexOfContentUri: Int = getColumnIndexOrThrow(_cursor, "contentUri")
          val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfSize: Int = getColumnIndexOrThrow(_cursor, "size")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfSaveAt: Int = getColumnIndexOrThrow(_cursor, "saveAt")
          // Sized to the row count, so the list never has to grow while it is filled.
          val _result: MutableList<RingtoneHistoryEntity> =
              ArrayList<RingtoneHistoryEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: RingtoneHistoryEntity
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpRingtoneSetType: Int
            _tmpRingtoneSetType = _cursor.getInt(_cursorIndexOfRingtoneSetType)
            val _tmpFileId: Long
            _tmpFileId = _cursor.getLong(_cursorIndexOfFileId)
            val _tmpContentUri: String
            _tmpContentUri = _cursor.getString(_cursorIndexOfContentUri)
            val _tmpPath: String
            _tmpPath = _cursor.getString(_cursorIndexOfPath)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpSize: Long
            _tmpSize = _cursor.getLong(_cursorIndexOfSize)
            val _tmpDuration: Long
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
            val _tmpDate: Long
            _tmpDate = _cursor.getLong(_cursorIndexOfDate)
            val _tmpSaveAt: Long
            _tmpSaveAt = _cursor.getLong(_cursorIndexOfSaveAt)
            _item = RingtoneHistoryEntity(_tmpId,_tmpRingtoneSetType,_tmpFileId,_tmpContentUri,_tmpPath,_tmpName,_tmpSize,_tmpDuration,_tmpDate,_tmpSaveAt)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The pooled query object is returned only when this callable is garbage collected, because
      // the same bound statement serves every subscription to the Single.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Uses the same row mapping as getAll, but keeps only rows of the given ringtoneSetType and puts
   * the newest saveAt first. The argument is bound once here, so every subscription queries the
   * same type.
   */
  override fun getByType(ringtoneSetType: Int): Single<List<RingtoneHistoryEntity>> {
    val _sql: String = "SELECT * FROM ringtone_history WHERE ringtoneSetType = ? ORDER BY saveAt DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, ringtoneSetType.toLong())
    return RxRoom.createSingle(object : Callable<List<RingtoneHistoryEntity>> {
      public override fun call(): List<RingtoneHistoryEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRingtoneSetType: Int = getColumnIndexOrThrow(_cursor, "ringtoneSetType")
          val _cursorIndexOfFileId: Int = getColumnIndexOrThrow(_cursor, "fileId")
          val _cursorIndexOfContentUri: Int = getColumnIndexOrThrow(_cursor, "contentUri")
          val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfSize: Int = getColumnIndexOrThrow(_cursor, "size")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfSaveAt: Int = getColumnIndexOrThrow(_cursor, "saveAt")
          val _result: MutableList<RingtoneHistoryEntity> =
              ArrayList<RingtoneHistoryEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: RingtoneHistoryEntity
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpRingtoneSetType: Int
            _tmpRingtoneSetType = _cursor.getInt(_cursorIndexOfRingtoneSetType)
            val _tmpFileId: Long
            _tmpFileId = _cursor.getLong(_cursorIndexOfFileId)
            val _tmpContentUri: String
            _tmpContentUri = _cursor.getString(_cursorIndexOfContentUri)
            val _tmpPath: String
            _tmpPath = _cursor.getString(_cursorIndexOfPath)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpSize: Long
            _tmpSize = _cursor.getLong(_cursorIndexOfSize)
            val _tmpDuration: Long
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
            val _tmpDate: Long
            _tmpDate = _cursor.getLong(_cursorIndexOfDate)
            val _tmpSaveAt: Long
            _tmpSaveAt = _cursor.getLong(_cursorIndexOfSaveAt)
            _item = RingtoneHistoryEntity(_tmpId,_tmpRingtoneSetType,_tmpFileId,_tmpContentUri,_tmpPath,_tmpName,_tmpSize,_tmpDuration,_tmpDate,_tmpSaveAt)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public companion object {
    @JvmStatic
    public fun existsByPath(impl: RingtoneHistoryDao_Impl, path: String): Boolean {
      val _sql: String = "SELECT * FROM ringtone_history WHERE path = ?  LIMIT 1"
      val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
      var _argIndex: Int = 1
      _statement.bindString(_argIndex, path)
      val __db: RoomDatabase = impl.__db
      // Throws if a coroutine-based Room transaction is active, since this read blocks the calling
      // thread.
      __db.assertNotSuspendingTransaction()
      val _cursor: Cursor = query(__db, _statement, false, null)
      val _result: RingtoneHistoryEntity?
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfRingtoneSetType: Int = getColumnIndexOrThrow(_cursor, "ringtoneSetType")
        val _cursorIndexOfFileId: Int = getColumnIndexOrThrow(_cursor, "fileId")
        val _cursorIndexOfContentUri: Int = getColumnIndexOrThrow(_cursor, "contentUri")
        val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
        val _cursorIndexOfSize: Int = getColumnIndexOrThrow(_cursor, "size")
        val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
        val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
        val _cursorIndexOfSaveAt: Int = getColumnIndexOrThrow(_cursor, "saveAt")
        if (_cursor.moveToFirst()) {
          val _tmpId: Int
          _tmpId = _cursor.getInt(_cursorIndexOfId)
          val _tmpRingtoneSetType: Int
          _tmpRingtoneSetType = _cursor.getInt(_cursorIndexOfRingtoneSetType)
          val _tmpFileId: Long
          _tmpFileId = _cursor.getLong(_cursorIndexOfFileId)
          val _tmpContentUri: String
          _tmpContentUri = _cursor.getString(_cursorIndexOfContentUri)
          val _tmpPath: String
          _tmpPath = _cursor.getString(_cursorIndexOfPath)
          val _tmpName: String
          _tmpName = _cursor.getString(_cursorIndexOfName)
          val _tmpSize: Long
          _tmpSize = _cursor.getLong(_cursorIndexOfSize)
          val _tmpDuration: Long
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
          val _tmpDate: Long
          _tmpDate = _cursor.getLong(_cursorIndexOfDate)
          val _tmpSaveAt: Long
          _tmpSaveAt = _cursor.getLong(_cursorIndexOfSaveAt)
          _result = RingtoneHistoryEntity(_tmpId,_tmpRingtoneSetType,_tmpFileId,_tmpContentUri,_tmpPath,_tmpName,_tmpSize,_tmpDuration,_tmpDate,_tmpSaveAt)
        } else {
          _result = null
        }
      } finally {
        _cursor.close()
        // Unlike in the Single queries, the query object is released right away, because this call
        // uses it only once.
        _statement.release()
      }
      return _result != null
    }

    // Inserts the entity when its path is unknown, otherwise refreshes its saveAt time
    @JvmStatic
    public fun saveOrUpdate(impl: RingtoneHistoryDao_Impl, entity: RingtoneHistoryEntity): Boolean {
      val path: String = entity.path
      val __db: RoomDatabase = impl.__db
      __db.beginTransaction()
      // The existence check and the insert or update that follows run in one transaction.
      try {
      // hasUpdated is true when the path was already stored, and that value is returned: false
      // means a new row was inserted, true means only saveAt changed.
      val hasUpdated: Boolean = existsByPath(impl, path)
      if (!hasUpdated) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
          // These inner begin and end calls nest inside the outer transaction opened above, so the
          // insert becomes permanent only when the outer endTransaction commits.
          impl.__insertionAdapterOfRingtoneHistoryEntity.insert(entity)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } else {
        // The update takes the current clock, not entity.saveAt, and ignores every other field of
        // entity. For example, saving a stored path at time 5000 sets saveAt to 5000 on each row
        // with that path, and their old name and contentUri stay as they were.
        val saveAt: Long = System.currentTimeMillis()
        __db.assertNotSuspendingTransaction()
        val _preparedStmt: SharedSQLiteStatement = impl.__preparedStmtOfUpdateSaveAt
        val _stmt: SupportSQLiteStatement = _preparedStmt.acquire()
        _stmt.bindLong(1, saveAt)
        _stmt.bindString(2, path)
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          // The shared statement is handed back even if the update throws, so later calls can
          // acquire it again.
          _preparedStmt.release(_stmt)
        }
      }
      // Marks the outer transaction successful just before the return, and the finally below then
      // commits it. If anything above throws, this line is skipped and all the work rolls back.
      __db.setTransactionSuccessful()
      return hasUpdated
      } finally {
        __db.endTransaction()
      }
    }
  }
}
