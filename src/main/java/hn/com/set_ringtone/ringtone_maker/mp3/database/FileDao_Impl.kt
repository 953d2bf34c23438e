/*
 * Reads and writes the file_selected table through one RoomDatabase: the constructor prepares the
 * statement objects that the write methods run, and the two queries map each cursor row, column by
 * column, into a FileEntity. The write methods assert that they are not inside a suspending
 * transaction and wrap their statement in a transaction. deleteFile and exists both go through
 * findByPath, so a path lookup comes before the delete by id. getAllFiles defers its work,
 * returning a Single whose callable runs the query when subscribed.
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
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Callable

/**
 * Each write below follows one shape: setTransactionSuccessful() is reached only if every statement
 * ran without throwing, and endTransaction() runs in finally on success and failure alike.
 */
@Suppress("UNCHECKED_CAST")
class FileDao_Impl(
  __db: RoomDatabase
) : FileDao() {
  /**
   * Shared by every method: each statement, query and transaction below goes through this
   * database.
   */
  val __db: RoomDatabase

  /**
   * Uses INSERT OR REPLACE, so an entity whose nonzero id already exists overwrites that row
   * instead of failing.
   */
  val __insertionAdapterOfFileEntity: EntityInsertionAdapter<FileEntity>

  private val __deletionAdapterOfFileEntity: EntityDeletionOrUpdateAdapter<FileEntity>

  private val __updateAdapterOfFileEntity: EntityDeletionOrUpdateAdapter<FileEntity>

  /**
   * Shared statement for deleteByContentUri: acquire() hands it out and release() must give it
   * back after each use.
   */
  private val __preparedStmtOfDeleteByPath: SharedSQLiteStatement

  val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfFileEntity = object : EntityInsertionAdapter<FileEntity>(__db) {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id. For example, an
      // entity from toFileEntity (id 0) always gets a new row, while id 7 targets row 7.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `file_selected` (`id`,`fileId`,`contentUri`,`path`,`name`,`parentName`,`size`,`duration`,`date`,`saveAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      // Parameters are 1-based and follow the column order in createQuery, so changing one means
      // changing the other.
      public override fun bind(statement: SupportSQLiteStatement, entity: FileEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.fileId)
        statement.bindString(3, entity.contentUri)
        statement.bindString(4, entity.path)
        statement.bindString(5, entity.name)
        statement.bindString(6, entity.parentName)
        statement.bindLong(7, entity.size)
        statement.bindLong(8, entity.duration)
        statement.bindLong(9, entity.date)
        statement.bindLong(10, entity.saveAt)
      }
    }
    // Created but not stored
    object : EntityInsertionAdapter<FileEntity>(__db) {
      public override fun createQuery(): String =
          "INSERT OR ABORT INTO `file_selected` (`id`,`fileId`,`contentUri`,`path`,`name`,`parentName`,`size`,`duration`,`date`,`saveAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: FileEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.fileId)
        statement.bindString(3, entity.contentUri)
        statement.bindString(4, entity.path)
        statement.bindString(5, entity.name)
        statement.bindString(6, entity.parentName)
        statement.bindLong(7, entity.size)
        statement.bindLong(8, entity.duration)
        statement.bindLong(9, entity.date)
        statement.bindLong(10, entity.saveAt)
      }
    }
    this.__deletionAdapterOfFileEntity = object : EntityDeletionOrUpdateAdapter<FileEntity>(__db) {
      // Only the id identifies the row, so the other fields of the entity passed in do not affect
      // which row is deleted.
      public override fun createQuery(): String =
          "DELETE FROM `file_selected` WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: FileEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    // The row with the entity's id gets every column of the entity.
    this.__updateAdapterOfFileEntity = object : EntityDeletionOrUpdateAdapter<FileEntity>(__db) {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `file_selected` SET `id` = ?,`fileId` = ?,`contentUri` = ?,`path` = ?,`name` = ?,`parentName` = ?,`size` = ?,`duration` = ?,`date` = ?,`saveAt` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: FileEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.fileId)
        statement.bindString(3, entity.contentUri)
        statement.bindString(4, entity.path)
        statement.bindString(5, entity.name)
        statement.bindString(6, entity.parentName)
        statement.bindLong(7, entity.size)
        statement.bindLong(8, entity.duration)
        statement.bindLong(9, entity.date)
        statement.bindLong(10, entity.saveAt)
        // Index 11 fills the WHERE clause. Because index 1 gets the same id, the update never
        // moves a row to a new id, and an id with no matching row changes nothing.
        statement.bindLong(11, entity.id.toLong())
      }
    }
    // Created but not stored
    object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE file_selected SET saveAt=? WHERE path = ?"
    }
    // Created but not stored
    object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE file_selected SET contentUri=?  WHERE path = ?"
    }
    this.__preparedStmtOfDeleteByPath = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "DELETE FROM file_selected WHERE path = ?"
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM file_selected"
    }
  }

  /**
   * endTransaction() sits in finally so it runs even when the adapter throws, for example on a constraint
   * error.
   */
  public override fun insert(entity: FileEntity): Unit {
    // Room throws here when this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfFileEntity.insert(entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun updateFile(entity: FileEntity): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // handle() returns the number of rows changed, which is ignored, so a missing row passes
      // silently.
      __updateAdapterOfFileEntity.handle(entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun deleteFile(file: AudioFile): Unit {
    // The lookup runs before the transaction starts. An unknown path returns without opening one,
    // and a found row is deleted by its id rather than by path. If several rows share the path,
    // only the one findByPath returns is removed.
    val entity: FileEntity = findByPath(file.path) ?: return
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // handle() binds, runs and releases the statement, returning it even if execution throws.
      __deletionAdapterOfFileEntity.handle(entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Deletes every row whose path column equals the argument, not only the first, and zero matches
   * is not an error.
   */
  public override fun deleteByContentUri(path: String): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByPath.acquire()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, path)
    try {
      __db.beginTransaction()
      try {
        // The affected-row count is discarded.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // Returns the statement to the shared holder whether the delete succeeded or threw, so later
      // calls can reuse it.
      __preparedStmtOfDeleteByPath.release(_stmt)
    }
  }

  public override fun getAllFiles(): Single<MutableList<FileEntity>> {
    // Ascending saveAt lists rows oldest-saved first: rows saved at 100 and 50 come out as 50,
    // then 100.
    val _sql: String = "SELECT * FROM file_selected ORDER BY saveAt ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return RxRoom.createSingle(object : Callable<MutableList<FileEntity>> {
      public override fun call(): MutableList<FileEntity> {
        // The cursor is closed in finally after each call, but the statement stays acquired for
        // later subscriptions.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column indices are looked up by name once, before the loop, and a missing column
          // throws here.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfFileId: Int = getColumnIndexOrThrow(_cursor, "fileId")
          val _cursorIndexOfContentUri: Int = getColumnIndexOrThrow(_cursor, "contentUri")
          val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfParentName: Int = getColumnIndexOrThrow(_cursor, "parentName")
          val _cursorIndexOfSize: Int = getColumnIndexOrThrow(_cursor, "size")
          val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfSaveAt: Int = getColumnIndexOrThrow(_cursor, "saveAt")
          // The list is sized from the cursor count, so an empty table gives an empty list, never
          // null.
          val _result: MutableList<FileEntity> = ArrayList<FileEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: FileEntity
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpFileId: Long
            _tmpFileId = _cursor.getLong(_cursorIndexOfFileId)
            val _tmpContentUri: String
            _tmpContentUri = _cursor.getString(_cursorIndexOfContentUri)
            val _tmpPath: String
            _tmpPath = _cursor.getString(_cursorIndexOfPath)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpParentName: String
            _tmpParentName = _cursor.getString(_cursorIndexOfParentName)
            val _tmpSize: Long
            _tmpSize = _cursor.getLong(_cursorIndexOfSize)
            val _tmpDuration: Long
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
            val _tmpDate: Long
            _tmpDate = _cursor.getLong(_cursorIndexOfDate)
            val _tmpSaveAt: Long
            _tmpSaveAt = _cursor.getLong(_cursorIndexOfSaveAt)
            _item = FileEntity(_tmpId, _tmpFileId, _tmpContentUri, _tmpPath, _tmpName,
                _tmpParentName, _tmpSize, _tmpDuration, _tmpDate, _tmpSaveAt)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query statement is released only when this callable is finalized, not at the end of
      // call().
      fun finalize() {
        _statement.release()
      }
    })
  }

  public override fun findByPath(path: String): FileEntity? {
    // LIMIT 1 returns at most one row even if several share the path. With no ORDER BY, which of
    // them comes back is up to SQLite.
    val _sql: String = "SELECT * FROM file_selected WHERE path = ?  LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, path)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfFileId: Int = getColumnIndexOrThrow(_cursor, "fileId")
      val _cursorIndexOfContentUri: Int = getColumnIndexOrThrow(_cursor, "contentUri")
      val _cursorIndexOfPath: Int = getColumnIndexOrThrow(_cursor, "path")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfParentName: Int = getColumnIndexOrThrow(_cursor, "parentName")
      val _cursorIndexOfSize: Int = getColumnIndexOrThrow(_cursor, "size")
      val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
      val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
      val _cursorIndexOfSaveAt: Int = getColumnIndexOrThrow(_cursor, "saveAt")
      val _result: FileEntity?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpFileId: Long
        _tmpFileId = _cursor.getLong(_cursorIndexOfFileId)
        val _tmpContentUri: String
        _tmpContentUri = _cursor.getString(_cursorIndexOfContentUri)
        val _tmpPath: String
        _tmpPath = _cursor.getString(_cursorIndexOfPath)
        val _tmpName: String
        _tmpName = _cursor.getString(_cursorIndexOfName)
        val _tmpParentName: String
        _tmpParentName = _cursor.getString(_cursorIndexOfParentName)
        val _tmpSize: Long
        _tmpSize = _cursor.getLong(_cursorIndexOfSize)
        val _tmpDuration: Long
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
        val _tmpDate: Long
        _tmpDate = _cursor.getLong(_cursorIndexOfDate)
        val _tmpSaveAt: Long
        _tmpSaveAt = _cursor.getLong(_cursorIndexOfSaveAt)
        _result = FileEntity(_tmpId, _tmpFileId, _tmpContentUri, _tmpPath, _tmpName, _tmpParentName,
            _tmpSize, _tmpDuration, _tmpDate, _tmpSaveAt)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      // The statement is released on every call here because the query runs synchronously, unlike
      // getAllFiles.
      _statement.release()
    }
  }

  public override fun exists(path: String): Boolean {
    __db.beginTransaction()
    try {
      // Returns true exactly when findByPath finds a row with that path, and the transaction only
      // brackets that read.
      val _result: Boolean = findByPath(path) != null
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }
}
