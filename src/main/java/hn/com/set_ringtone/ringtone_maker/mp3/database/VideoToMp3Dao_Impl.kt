/*
 * Stores and reads VideoToMp3Entity rows in the video_to_mp3 table through Room. The constructor
 * prepares the SQL once: an insert adapter that replaces on conflict, and shared delete statements
 * that are acquired before each use and released after it. getAll returns a Single that runs its
 * query when subscribed and maps each cursor row back into an entity, oldest saveAt first.
 * removeAndInsert wraps deleteIfExists and the insert in one outer transaction, so rows that
 * already hold the same input path are removed before the new entity is written, and both steps
 * commit or roll back together. The companion helpers take the DAO instance as a parameter and
 * open their own transactions, which nest inside that outer one.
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

public class VideoToMp3Dao_Impl : VideoToMp3Dao {
  /**
   * Database that every adapter, statement and query here runs against; the companion helpers
   * reach it through this public field to open transactions.
   */
  public val database: RoomDatabase

  /**
   * Writes one entity with INSERT OR REPLACE; removeAndInsert is the only caller in this class.
   */
  public val insertionAdapter: EntityInsertionAdapter<VideoToMp3Entity>

  /**
   * Clears the whole table; SharedSQLiteStatement compiles the SQL once and hands the compiled
   * statement out through acquire and release.
   */
  public val deleteAllStatement: SharedSQLiteStatement

  /**
   * Deletes every row whose inputPath matches the bound argument, so rows that share a path are
   * removed together; deleteIfExists binds the path and releases the statement afterwards.
   */
  public val deleteByInputPathStatement: SharedSQLiteStatement

  public constructor(database: RoomDatabase) {
    this.database = database
    this.insertionAdapter = object : EntityInsertionAdapter<VideoToMp3Entity>(database) {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh key: binding id 0
      // creates a new row, while binding id 5 overwrites row 5 because of OR REPLACE.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `video_to_mp3` (`id`,`fileName`,`title`,`artist`,`album`,`trackNo`,`genre`,`year`,`startTime`,`endTime`,`frequency`,`channel`,`fadeInt`,`fadeOut`,`volume`,`bitrate`,`formatValue`,`formatText`,`formatExtension`,`isRetainFormatAndBitrate`,`coverPath`,`inputPath`,`saveAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Positions 1 to 23 follow the column list in createQuery, so adding or reordering a column
      // means changing both together, and the readers below that look columns up by name.
      protected override fun bind(statement: SupportSQLiteStatement, entity: VideoToMp3Entity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.fileName)
        statement.bindString(3, entity.title)
        statement.bindString(4, entity.artist)
        statement.bindString(5, entity.album)
        statement.bindString(6, entity.trackNo)
        statement.bindString(7, entity.genre)
        statement.bindString(8, entity.year)
        statement.bindLong(9, entity.startTime)
        statement.bindLong(10, entity.endTime)
        statement.bindLong(11, entity.frequency.toLong())
        statement.bindLong(12, entity.channel.toLong())
        statement.bindDouble(13, entity.fadeInt.toDouble())
        statement.bindDouble(14, entity.fadeOut.toDouble())
        statement.bindDouble(15, entity.volume.toDouble())
        statement.bindString(16, entity.bitrate)
        statement.bindString(17, entity.formatValue)
        statement.bindString(18, entity.formatText)
        statement.bindString(19, entity.formatExtension)
        // Booleans are stored as 1 or 0, and the readers treat any non-zero value as true.
        val _tmp: Int = if (entity.isRetainFormatAndBitrate) 1 else 0
        statement.bindLong(20, _tmp.toLong())
        statement.bindString(21, entity.coverPath)
        statement.bindString(22, entity.inputPath)
        statement.bindLong(23, entity.saveAt)
      }
    }
    // Same column mapping with INSERT OR ABORT, where a clashing key fails the statement instead
    // of replacing the row.
    object : EntityInsertionAdapter<VideoToMp3Entity>(database) {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `video_to_mp3` (`id`,`fileName`,`title`,`artist`,`album`,`trackNo`,`genre`,`year`,`startTime`,`endTime`,`frequency`,`channel`,`fadeInt`,`fadeOut`,`volume`,`bitrate`,`formatValue`,`formatText`,`formatExtension`,`isRetainFormatAndBitrate`,`coverPath`,`inputPath`,`saveAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: VideoToMp3Entity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.fileName)
        statement.bindString(3, entity.title)
        statement.bindString(4, entity.artist)
        statement.bindString(5, entity.album)
        statement.bindString(6, entity.trackNo)
        statement.bindString(7, entity.genre)
        statement.bindString(8, entity.year)
        statement.bindLong(9, entity.startTime)
        statement.bindLong(10, entity.endTime)
        statement.bindLong(11, entity.frequency.toLong())
        statement.bindLong(12, entity.channel.toLong())
        statement.bindDouble(13, entity.fadeInt.toDouble())
        statement.bindDouble(14, entity.fadeOut.toDouble())
        statement.bindDouble(15, entity.volume.toDouble())
        statement.bindString(16, entity.bitrate)
        statement.bindString(17, entity.formatValue)
        statement.bindString(18, entity.formatText)
        statement.bindString(19, entity.formatExtension)
        val _tmp: Int = if (entity.isRetainFormatAndBitrate) 1 else 0
        statement.bindLong(20, _tmp.toLong())
        statement.bindString(21, entity.coverPath)
        statement.bindString(22, entity.inputPath)
        statement.bindLong(23, entity.saveAt)
      }
    }
    object : EntityDeletionOrUpdateAdapter<VideoToMp3Entity>(database) {
      protected override fun createQuery(): String =
          "DELETE FROM `video_to_mp3` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: VideoToMp3Entity) {
        throw NullPointerException()
      }
    }
    object : EntityDeletionOrUpdateAdapter<VideoToMp3Entity>(database) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `video_to_mp3` SET `id` = ?,`fileName` = ?,`title` = ?,`artist` = ?,`album` = ?,`trackNo` = ?,`genre` = ?,`year` = ?,`startTime` = ?,`endTime` = ?,`frequency` = ?,`channel` = ?,`fadeInt` = ?,`fadeOut` = ?,`volume` = ?,`bitrate` = ?,`formatValue` = ?,`formatText` = ?,`formatExtension` = ?,`isRetainFormatAndBitrate` = ?,`coverPath` = ?,`inputPath` = ?,`saveAt` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: VideoToMp3Entity) {
        throw NullPointerException()
      }
    }
    this.deleteAllStatement = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "DELETE FROM video_to_mp3"
    }
    this.deleteByInputPathStatement = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String = "DELETE FROM video_to_mp3 WHERE inputPath = ?"
    }
  }

  /**
   * The query statement is acquired here but run only when the Single is subscribed; the callable
   * runs the query again on each subscription, and an empty table yields an empty list rather than
   * an error.
   */
  public override fun getAll(): Single<ArrayList<VideoToMp3Entity>> {
    val _sql: String = "SELECT * FROM video_to_mp3 ORDER BY saveAt ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return RxRoom.createSingle(object : Callable<ArrayList<VideoToMp3Entity>> {
      public override fun call(): ArrayList<VideoToMp3Entity> {
        // false means no cancellation signal is passed; the cursor is closed in finally even when
        // a column lookup throws.
        val _cursor: Cursor = query(this@VideoToMp3Dao_Impl.database, _statement, false)
        try {
          // Column positions are resolved by name once per query; getColumnIndexOrThrow throws
          // IllegalArgumentException if the result lacks a column.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "fileName")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfArtist: Int = getColumnIndexOrThrow(_cursor, "artist")
          val _cursorIndexOfAlbum: Int = getColumnIndexOrThrow(_cursor, "album")
          val _cursorIndexOfTrackNo: Int = getColumnIndexOrThrow(_cursor, "trackNo")
          val _cursorIndexOfGenre: Int = getColumnIndexOrThrow(_cursor, "genre")
          val _cursorIndexOfYear: Int = getColumnIndexOrThrow(_cursor, "year")
          val _cursorIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, "startTime")
          val _cursorIndexOfEndTime: Int = getColumnIndexOrThrow(_cursor, "endTime")
          val _cursorIndexOfFrequency: Int = getColumnIndexOrThrow(_cursor, "frequency")
          val _cursorIndexOfChannel: Int = getColumnIndexOrThrow(_cursor, "channel")
          val _cursorIndexOfFadeIn: Int = getColumnIndexOrThrow(_cursor, "fadeInt")
          val _cursorIndexOfFadeOut: Int = getColumnIndexOrThrow(_cursor, "fadeOut")
          val _cursorIndexOfVolume: Int = getColumnIndexOrThrow(_cursor, "volume")
          val _cursorIndexOfBitrate: Int = getColumnIndexOrThrow(_cursor, "bitrate")
          val _cursorIndexOfFormatValue: Int = getColumnIndexOrThrow(_cursor, "formatValue")
          val _cursorIndexOfFormatText: Int = getColumnIndexOrThrow(_cursor, "formatText")
          val _cursorIndexOfFormatExtension: Int = getColumnIndexOrThrow(_cursor, "formatExtension")
          val _cursorIndexOfIsRetainFormatAndBitrate: Int = getColumnIndexOrThrow(_cursor,
              "isRetainFormatAndBitrate")
          val _cursorIndexOfCoverPath: Int = getColumnIndexOrThrow(_cursor, "coverPath")
          val _cursorIndexOfInputPath: Int = getColumnIndexOrThrow(_cursor, "inputPath")
          val _cursorIndexOfSaveAt: Int = getColumnIndexOrThrow(_cursor, "saveAt")
          // Presized to the row count, so adding the rows never has to grow the list.
          val _result: ArrayList<VideoToMp3Entity> = ArrayList<VideoToMp3Entity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: VideoToMp3Entity
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpFileName: String
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName)
            val _tmpTitle: String
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            val _tmpArtist: String
            _tmpArtist = _cursor.getString(_cursorIndexOfArtist)
            val _tmpAlbum: String
            _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum)
            val _tmpTrackNo: String
            _tmpTrackNo = _cursor.getString(_cursorIndexOfTrackNo)
            val _tmpGenre: String
            _tmpGenre = _cursor.getString(_cursorIndexOfGenre)
            val _tmpYear: String
            _tmpYear = _cursor.getString(_cursorIndexOfYear)
            val _tmpStartTime: Long
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime)
            val _tmpEndTime: Long
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime)
            val _tmpFrequency: Int
            _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency)
            val _tmpChannel: Int
            _tmpChannel = _cursor.getInt(_cursorIndexOfChannel)
            val _tmpFadeIn: Float
            _tmpFadeIn = _cursor.getFloat(_cursorIndexOfFadeIn)
            val _tmpFadeOut: Float
            _tmpFadeOut = _cursor.getFloat(_cursorIndexOfFadeOut)
            val _tmpVolume: Float
            _tmpVolume = _cursor.getFloat(_cursorIndexOfVolume)
            val _tmpBitrate: String
            _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate)
            val _tmpFormatValue: String
            _tmpFormatValue = _cursor.getString(_cursorIndexOfFormatValue)
            val _tmpFormatText: String
            _tmpFormatText = _cursor.getString(_cursorIndexOfFormatText)
            val _tmpFormatExtension: String
            _tmpFormatExtension = _cursor.getString(_cursorIndexOfFormatExtension)
            val _tmpIsRetainFormatAndBitrate: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsRetainFormatAndBitrate)
            // Reverses the 1/0 encoding used by bind: 0 reads as false, while 1 or any other
            // number reads as true.
            _tmpIsRetainFormatAndBitrate = _tmp != 0
            val _tmpCoverPath: String
            _tmpCoverPath = _cursor.getString(_cursorIndexOfCoverPath)
            val _tmpInputPath: String
            _tmpInputPath = _cursor.getString(_cursorIndexOfInputPath)
            val _tmpSaveAt: Long
            _tmpSaveAt = _cursor.getLong(_cursorIndexOfSaveAt)
            _item = VideoToMp3Entity(_tmpId,_tmpFileName,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpTrackNo,_tmpGenre,_tmpYear,_tmpStartTime,_tmpEndTime,_tmpFrequency,_tmpChannel,_tmpFadeIn,_tmpFadeOut,_tmpVolume,_tmpBitrate,_tmpFormatValue,_tmpFormatText,_tmpFormatExtension,_tmpIsRetainFormatAndBitrate,_tmpCoverPath,_tmpInputPath,_tmpSaveAt)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Every subscription reuses the same statement, so it is handed back to Room only when the
      // callable itself is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Replaces what is stored for the entity's input path: rows with that path are deleted and the
   * entity is inserted, both in one transaction.
   */
  public override fun removeAndInsert(entity: VideoToMp3Entity) {
    // Outer transaction: the transactions that deleteIfExists opens nest inside this one, so a
    // failing insert also rolls back the delete. Example: an entity with path a.mp4 and an
    // existing row for a.mp4 leave one row for a.mp4 afterwards, the new one.
    database.beginTransaction()
    try {
      deleteIfExists(this, entity)
      insertionAdapter.insert(entity)
      // Without this mark, endTransaction rolls back both the delete and the insert.
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  public companion object {
    @JvmStatic
    public fun existsByInputPath(impl: VideoToMp3Dao_Impl, path: String): Boolean {
      // LIMIT 1 stops at the first match, however many rows share the path.
      val _sql: String = "SELECT * FROM video_to_mp3 WHERE inputPath = ?  LIMIT 1"
      val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
      var _argIndex: Int = 1
      _statement.bindString(_argIndex, path)
      // Room's check that this thread is not inside a coroutine transaction before the blocking
      // query runs.
      impl.database.assertNotSuspendingTransaction()
      val _cursor: Cursor = query(impl.database, _statement, false)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_cursor, "fileName")
        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
        val _cursorIndexOfArtist: Int = getColumnIndexOrThrow(_cursor, "artist")
        val _cursorIndexOfAlbum: Int = getColumnIndexOrThrow(_cursor, "album")
        val _cursorIndexOfTrackNo: Int = getColumnIndexOrThrow(_cursor, "trackNo")
        val _cursorIndexOfGenre: Int = getColumnIndexOrThrow(_cursor, "genre")
        val _cursorIndexOfYear: Int = getColumnIndexOrThrow(_cursor, "year")
        val _cursorIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, "startTime")
        val _cursorIndexOfEndTime: Int = getColumnIndexOrThrow(_cursor, "endTime")
        val _cursorIndexOfFrequency: Int = getColumnIndexOrThrow(_cursor, "frequency")
        val _cursorIndexOfChannel: Int = getColumnIndexOrThrow(_cursor, "channel")
        val _cursorIndexOfFadeIn: Int = getColumnIndexOrThrow(_cursor, "fadeInt")
        val _cursorIndexOfFadeOut: Int = getColumnIndexOrThrow(_cursor, "fadeOut")
        val _cursorIndexOfVolume: Int = getColumnIndexOrThrow(_cursor, "volume")
        val _cursorIndexOfBitrate: Int = getColumnIndexOrThrow(_cursor, "bitrate")
        val _cursorIndexOfFormatValue: Int = getColumnIndexOrThrow(_cursor, "formatValue")
        val _cursorIndexOfFormatText: Int = getColumnIndexOrThrow(_cursor, "formatText")
        val _cursorIndexOfFormatExtension: Int = getColumnIndexOrThrow(_cursor, "formatExtension")
        val _cursorIndexOfIsRetainFormatAndBitrate: Int = getColumnIndexOrThrow(_cursor,
            "isRetainFormatAndBitrate")
        val _cursorIndexOfCoverPath: Int = getColumnIndexOrThrow(_cursor, "coverPath")
        val _cursorIndexOfInputPath: Int = getColumnIndexOrThrow(_cursor, "inputPath")
        val _cursorIndexOfSaveAt: Int = getColumnIndexOrThrow(_cursor, "saveAt")
        val _result: Boolean
        // moveToFirst is false on an empty result, which gives false; otherwise the first row is
        // mapped into an entity and the answer is true.
        if (_cursor.moveToFirst()) {
          val _item: VideoToMp3Entity = VideoToMp3Entity(
              id = _cursor.getInt(_cursorIndexOfId),
              fileName = _cursor.getString(_cursorIndexOfFileName),
              title = _cursor.getString(_cursorIndexOfTitle),
              artist = _cursor.getString(_cursorIndexOfArtist),
              album = _cursor.getString(_cursorIndexOfAlbum),
              trackNo = _cursor.getString(_cursorIndexOfTrackNo),
              genre = _cursor.getString(_cursorIndexOfGenre),
              year = _cursor.getString(_cursorIndexOfYear),
              startTime = _cursor.getLong(_cursorIndexOfStartTime),
              endTime = _cursor.getLong(_cursorIndexOfEndTime),
              frequency = _cursor.getInt(_cursorIndexOfFrequency),
              channel = _cursor.getInt(_cursorIndexOfChannel),
              fadeInt = _cursor.getFloat(_cursorIndexOfFadeIn),
              fadeOut = _cursor.getFloat(_cursorIndexOfFadeOut),
              volume = _cursor.getFloat(_cursorIndexOfVolume),
              bitrate = _cursor.getString(_cursorIndexOfBitrate),
              formatValue = _cursor.getString(_cursorIndexOfFormatValue),
              formatText = _cursor.getString(_cursorIndexOfFormatText),
              formatExtension = _cursor.getString(_cursorIndexOfFormatExtension),
              isRetainFormatAndBitrate = _cursor.getInt(_cursorIndexOfIsRetainFormatAndBitrate) !=
                  0,
              coverPath = _cursor.getString(_cursorIndexOfCoverPath),
              inputPath = _cursor.getString(_cursorIndexOfInputPath),
              saveAt = _cursor.getLong(_cursorIndexOfSaveAt),
          )
          _result = _item != null
        } else {
          _result = false
        }
        return _result
      } finally {
        _cursor.close()
        // Unlike in getAll, the statement is released as soon as the lookup finishes, because the
        // query runs only once here.
        _statement.release()
      }
    }

    // Looks up the entity's input path inside a transaction and, if a row exists, deletes it
    @JvmStatic
    public fun deleteIfExists(impl: VideoToMp3Dao_Impl, entity: VideoToMp3Entity) {
      val inputPath: String = entity.inputPath
      val database: RoomDatabase = impl.database
      database.beginTransaction()
      // The lookup commits in its own transaction before the delete starts; when called outside
      // removeAndInsert, the check and the delete commit separately.
      val exists: Boolean = try {
        val found: Boolean = existsByInputPath(impl, inputPath)
        database.setTransactionSuccessful()
        found
      } finally {
        database.endTransaction()
      }
      // Nothing is run when no row matches, so a path that is not yet stored leaves the table
      // untouched.
      if (exists) {
        database.assertNotSuspendingTransaction()
        // The acquired statement goes back through release in the outer finally, even if the
        // delete throws, so the shared statement can be handed out again.
        val _stmt: SupportSQLiteStatement = impl.deleteByInputPathStatement.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, inputPath)
        try {
          database.beginTransaction()
          try {
            // Removes every row with this path, not only the one the lookup found.
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
          } finally {
            database.endTransaction()
          }
        } finally {
          impl.deleteByInputPathStatement.release(_stmt)
        }
      }
    }
  }
}
