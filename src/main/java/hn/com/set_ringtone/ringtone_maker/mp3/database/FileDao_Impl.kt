package hn.com.set_ringtone.ringtone_maker.mp3.database

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.rxjava3.RxRoom
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import java.util.concurrent.Callable

/**
 * Each write below follows one shape: p() is reached only if every statement ran without throwing,
 * and f() runs in finally on success and failure alike.
 */
@Suppress("UNCHECKED_CAST")
class FileDao_Impl(
  __db: RoomDatabase
) : FileDao() {
  private val __db: RoomDatabase

  private val __insertionAdapterOfFileEntity: EntityInsertionAdapter<FileEntity>

  private val __deletionAdapterOfFileEntity: EntityDeletionOrUpdateAdapter<FileEntity>

  private val __preparedStmtOfDeleteByPath: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfFileEntity = object : EntityInsertionAdapter<FileEntity>(__db) {
      // OR REPLACE means a row whose id already exists is overwritten in place rather than making
      // the insert fail.
      public override fun c(): String =
          "INSERT OR REPLACE INTO `file_selected` (`id`,`fileId`,`contentUri`,`path`,`name`,`parentName`,`size`,`duration`,`date`,`saveAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      // Bind indexes 1 to 10 must follow the column order in the SQL above; reordering either side
      // shifts values into the wrong columns.
      public override fun bind(statement: SupportSQLiteStatement, entity: FileEntity) {
        // nullif turns id 0 into NULL so SQLite assigns the next rowid, e.g. id 0 becomes a new
        // row 7, while id 5 replaces row 5.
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
      public override fun c(): String =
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
      public override fun c(): String =
          "DELETE FROM `file_selected` WHERE `id` = ?"

      // Only the id is matched, so the entity must carry the id read back from the table, not the
      // 0 used for new rows.
      public override fun bind(statement: SupportSQLiteStatement, entity: FileEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    // Created but not stored
    object : EntityDeletionOrUpdateAdapter<FileEntity>(__db) {
      public override fun c(): String =
          "UPDATE OR ABORT `file_selected` SET `id` = ?,`fileId` = ?,`contentUri` = ?,`path` = ?,`name` = ?,`parentName` = ?,`size` = ?,`duration` = ?,`date` = ?,`saveAt` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: FileEntity) {
        throw NullPointerException()
      }
    }
    // Created but not stored
    object : SharedSQLiteStatement(__db) {
      public override fun c(): String =
          "UPDATE file_selected SET saveAt=? WHERE path = ?"
    }
    // Created but not stored
    object : SharedSQLiteStatement(__db) {
      public override fun c(): String =
          "UPDATE file_selected SET contentUri=?  WHERE path = ?"
    }
    // One shared statement is reused across calls, so every borrow must be returned with
    // release().
    this.__preparedStmtOfDeleteByPath = object : SharedSQLiteStatement(__db) {
      public override fun c(): String =
          "DELETE FROM file_selected WHERE path = ?"
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun c(): String = "DELETE FROM file_selected"
    }
  }

  /**
   * f() sits in finally so it runs even when the adapter throws, for example on a constraint
   * error.
   */
  public override fun insert(entity: FileEntity): Unit {
    __db.b()
    __db.c()
    try {
      __insertionAdapterOfFileEntity.f(entity)
      __db.p()
    } finally {
      __db.f()
    }
  }

  public override fun deleteFile(file: AudioFile): Unit {
    // The stored row is looked up first because AudioFile has no table id; with no row for this
    // path nothing is touched. When several rows share the path, only the one findByPath returns
    // is deleted.
    val entity: FileEntity = findByPath(file.path) ?: return
    __db.b()
    __db.c()
    try {
      // The statement is released in the inner finally before the outer f(), so it is returned
      // even if execution throws.
      val _stmt: SupportSQLiteStatement = __deletionAdapterOfFileEntity.a()
      try {
        __deletionAdapterOfFileEntity.bind(_stmt, entity)
        _stmt.m()
      } finally {
        __deletionAdapterOfFileEntity.release(_stmt)
      }
      __db.p()
    } finally {
      __db.f()
    }
  }

  /**
   * The argument is compared with the path column, so every row with that exact path is deleted.
   */
  public override fun deleteByContentUri(path: String): Unit {
    __db.b()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByPath.a()
    var _argIndex: Int = 1
    _stmt.bindString(_argIndex, path)
    try {
      __db.c()
      try {
        _stmt.m()
        __db.p()
      } finally {
        __db.f()
      }
    } finally {
      __preparedStmtOfDeleteByPath.release(_stmt)
    }
  }

  public override fun getAllFiles(): SingleCreate<MutableList<FileEntity>> {
    // Oldest saveAt first; rows with equal saveAt come in no fixed order.
    val _sql: String = "SELECT * FROM file_selected ORDER BY saveAt ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.e(0, _sql)
    return RxRoom.a(object : Callable<MutableList<FileEntity>> {
      public override fun call(): MutableList<FileEntity> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false)
        try {
          // Column positions are taken once before any row is read and reused for each row, so the
          // order of columns from SELECT * does not matter.
          val _cursorIndexOfId: Int = CursorUtil.b(_cursor, "id")
          val _cursorIndexOfFileId: Int = CursorUtil.b(_cursor, "fileId")
          val _cursorIndexOfContentUri: Int = CursorUtil.b(_cursor, "contentUri")
          val _cursorIndexOfPath: Int = CursorUtil.b(_cursor, "path")
          val _cursorIndexOfName: Int = CursorUtil.b(_cursor, "name")
          val _cursorIndexOfParentName: Int = CursorUtil.b(_cursor, "parentName")
          val _cursorIndexOfSize: Int = CursorUtil.b(_cursor, "size")
          val _cursorIndexOfDuration: Int = CursorUtil.b(_cursor, "duration")
          val _cursorIndexOfDate: Int = CursorUtil.b(_cursor, "date")
          val _cursorIndexOfSaveAt: Int = CursorUtil.b(_cursor, "saveAt")
          // Capacity comes from the row count so the list does not grow while filling.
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
          // An empty table gives an empty list, never null.
          return _result
        } finally {
          _cursor.close()
        }
      }

      fun finalize() {
        _statement.k()
      }
    })
  }

  public override fun findByPath(path: String): FileEntity? {
    // Match is exact and case-sensitive under the default collation; LIMIT 1 keeps only the first
    // row when a path repeats.
    val _sql: String = "SELECT * FROM file_selected WHERE path = ?  LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.e(1, _sql)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, path)
    __db.b()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false)
    try {
      val _cursorIndexOfId: Int = CursorUtil.b(_cursor, "id")
      val _cursorIndexOfFileId: Int = CursorUtil.b(_cursor, "fileId")
      val _cursorIndexOfContentUri: Int = CursorUtil.b(_cursor, "contentUri")
      val _cursorIndexOfPath: Int = CursorUtil.b(_cursor, "path")
      val _cursorIndexOfName: Int = CursorUtil.b(_cursor, "name")
      val _cursorIndexOfParentName: Int = CursorUtil.b(_cursor, "parentName")
      val _cursorIndexOfSize: Int = CursorUtil.b(_cursor, "size")
      val _cursorIndexOfDuration: Int = CursorUtil.b(_cursor, "duration")
      val _cursorIndexOfDate: Int = CursorUtil.b(_cursor, "date")
      val _cursorIndexOfSaveAt: Int = CursorUtil.b(_cursor, "saveAt")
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
      // Cursor and query are both closed in finally, on the null path and when reading a column
      // throws.
      _cursor.close()
      _statement.k()
    }
  }

  public override fun exists(path: String): Boolean {
    // The answer depends only on whether findByPath matched a row.
    __db.c()
    try {
      val _result: Boolean = findByPath(path) != null
      __db.p()
      return _result
    } finally {
      __db.f()
    }
  }
}
