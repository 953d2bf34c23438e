/*
 * Implements the Room database for four tables (file_selected, ringtone_selected, video_to_mp3 and
 * ringtone_history) at schema version 3. createOpenHelper wires a RoomOpenHelper delegate into the
 * SQLite helper factory. On a new file the delegate creates the tables and stamps
 * room_master_table. It can check that each table's columns match the expected shape, and on every
 * open it stores the handle and prepares the invalidation tracker. The tracker watches the same
 * four table names, so observers of DAO queries learn of writes. DAOs are built lazily against
 * this instance, and clearAllTables empties every table in one transaction.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Collections

class MyDatabase_Impl : MyDatabase() {
  /**
   * Each DAO is built on first access and then reused for the life of this database object.
   * Kotlin's lazy is synchronized by default, so concurrent first calls still share one instance.
   */
  private val `_fileDao` by lazy {
    FileDao_Impl(this)
  }

  private val `_ringtoneDao` by lazy {
    RingtoneDao_Impl(this)
  }

  private val `_videoToMp3Dao` by lazy {
    VideoToMp3Dao_Impl(this)
  }

  private val `_ringtoneHistoryDao` by lazy {
    RingtoneHistoryDao_Impl(this)
  }

  /**
   * Room calls this while initializing the database. The returned helper's callback is the
   * RoomOpenHelper built here, so every create, upgrade and open of the file passes through the
   * delegate below.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate(3) carries the schema version. The two strings after the delegate are the identity
    // hash and legacy hash that RoomOpenHelper compares with the value stored in room_master_table
    // when the file is opened.
    val _openCallback = androidx.room.RoomOpenHelper(config, object :
        androidx.room.RoomOpenHelper.Delegate(3) {
      // Runs when the file has no schema yet, and IF NOT EXISTS skips tables already present.
      // Column names, types and NOT NULL flags here must agree with onValidateSchema, or
      // validation of the file fails.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `file_selected` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileId` INTEGER NOT NULL, `contentUri` TEXT NOT NULL, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `parentName` TEXT NOT NULL, `size` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `date` INTEGER NOT NULL, `saveAt` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ringtone_selected` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contentUri` TEXT NOT NULL, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `saveAt` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `video_to_mp3` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT NOT NULL, `title` TEXT NOT NULL, `artist` TEXT NOT NULL, `album` TEXT NOT NULL, `trackNo` TEXT NOT NULL, `genre` TEXT NOT NULL, `year` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `frequency` INTEGER NOT NULL, `channel` INTEGER NOT NULL, `fadeInt` REAL NOT NULL, `fadeOut` REAL NOT NULL, `volume` REAL NOT NULL, `bitrate` TEXT NOT NULL, `formatValue` TEXT NOT NULL, `formatText` TEXT NOT NULL, `formatExtension` TEXT NOT NULL, `isRetainFormatAndBitrate` INTEGER NOT NULL, `coverPath` TEXT NOT NULL, `inputPath` TEXT NOT NULL, `saveAt` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ringtone_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ringtoneSetType` INTEGER NOT NULL, `fileId` INTEGER NOT NULL, `contentUri` TEXT NOT NULL, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `date` INTEGER NOT NULL, `saveAt` INTEGER NOT NULL)")
        // The fixed id keeps room_master_table at a single row. INSERT OR REPLACE overwrites that
        // row instead of adding a second one, so the stored hash is always the current one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '46e23f133781131ec446409b6bfe2e81')")
      }

      // Drops the four data tables but leaves room_master_table in place. createAllTables rewrites
      // its row afterwards with INSERT OR REPLACE.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `file_selected`")
        db.execSQL("DROP TABLE IF EXISTS `ringtone_selected`")
        db.execSQL("DROP TABLE IF EXISTS `video_to_mp3`")
        db.execSQL("DROP TABLE IF EXISTS `ringtone_history`")
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.javaClass
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.javaClass
          }
        }
      }

      // Runs on every open, after any create or migration step has finished.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The handle is stored before the tracker is set up, because the tracker and the base
        // class's transaction helpers work through this database.
        mDatabase = db
        // Prepares the invalidation tracker on this connection so that writes to the four observed
        // tables can be detected. User callbacks below therefore run against a ready tracker.
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
      }

      // Removes any triggers named for Room's FTS content sync. None of the four tables is an FTS
      // table, so normally nothing is found.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file. It returns at the first mismatch, checking in the order file_selected,
      // ringtone_selected, video_to_mp3, ringtone_history. RoomOpenHelper rejects the database
      // with the returned message.
      public override fun onValidateSchema(db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        // Capacity 10 equals the number of columns in file_selected.
        val _columnsFileSelected = HashMap<String, TableInfo.Column>(10)
        // The arguments are name, SQL type affinity, not-null, primary-key position (1 for id, 0
        // for every other column), default value (none) and origin.
        _columnsFileSelected.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFileSelected.put("fileId", TableInfo.Column("fileId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFileSelected.put("contentUri", TableInfo.Column("contentUri", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFileSelected.put("path", TableInfo.Column("path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFileSelected.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFileSelected.put("parentName", TableInfo.Column("parentName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFileSelected.put("size", TableInfo.Column("size", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFileSelected.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFileSelected.put("date", TableInfo.Column("date", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFileSelected.put("saveAt", TableInfo.Column("saveAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys or indices are expected, so an index added to the file outside Room
        // would make the comparison below fail.
        val _foreignKeysFileSelected = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFileSelected = HashSet<TableInfo.Index>(0)
        val _infoFileSelected = TableInfo("file_selected", _columnsFileSelected,
            _foreignKeysFileSelected, _indicesFileSelected)
        val _existingFileSelected = TableInfo.read(db, "file_selected")
        // Equality covers columns, foreign keys and indices. For example, if a migration left
        // parentName nullable, its not-null flag differs and this branch returns the
        // Expected/Found dump.
        if (!_infoFileSelected.equals(_existingFileSelected)) {
          return RoomOpenHelper.ValidationResult(false,
              "file_selected(hn.com.set_ringtone.ringtone_maker.mp3.database.FileEntity).\n Expected:\n" +
              _infoFileSelected + "\n Found:\n" + _existingFileSelected)
        }
        // ringtone_selected has 5 columns, matching this capacity and its CREATE statement.
        val _columnsRingtoneSelected = HashMap<String, TableInfo.Column>(5)
        _columnsRingtoneSelected.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRingtoneSelected.put("contentUri", TableInfo.Column("contentUri", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRingtoneSelected.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRingtoneSelected.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRingtoneSelected.put("saveAt", TableInfo.Column("saveAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRingtoneSelected = HashSet<TableInfo.ForeignKey>(0)
        val _indicesRingtoneSelected = HashSet<TableInfo.Index>(0)
        val _infoRingtoneSelected = TableInfo("ringtone_selected", _columnsRingtoneSelected,
            _foreignKeysRingtoneSelected, _indicesRingtoneSelected)
        val _existingRingtoneSelected = TableInfo.read(db, "ringtone_selected")
        if (!_infoRingtoneSelected.equals(_existingRingtoneSelected)) {
          return RoomOpenHelper.ValidationResult(false,
              "ringtone_selected(hn.com.set_ringtone.ringtone_maker.mp3.database.RingtoneEntity).\n Expected:\n" +
              _infoRingtoneSelected + "\n Found:\n" + _existingRingtoneSelected)
        }
        // video_to_mp3 has 23 columns, matching this capacity and its CREATE statement.
        val _columnsVideoToMp3 = HashMap<String, TableInfo.Column>(23)
        _columnsVideoToMp3.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoToMp3.put("fileName", TableInfo.Column("fileName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoToMp3.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoToMp3.put("artist", TableInfo.Column("artist", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoToMp3.put("album", TableInfo.Column("album", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoToMp3.put("trackNo", TableInfo.Column("trackNo", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoToMp3.put("genre", TableInfo.Column("genre", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoToMp3.put("year", TableInfo.Column("year", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoToMp3.put("startTime", TableInfo.Column("startTime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoToMp3.put("endTime", TableInfo.Column("endTime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoToMp3.put("frequency", TableInfo.Column("frequency", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoToMp3.put("channel", TableInfo.Column("channel", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // REAL here must match the REAL in the CREATE statement. A file holding this column as
        // INTEGER or TEXT would fail validation.
        _columnsVideoToMp3.put("fadeInt", TableInfo.Column("fadeInt", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoToMp3.put("fadeOut", TableInfo.Column("fadeOut", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoToMp3.put("volume", TableInfo.Column("volume", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoToMp3.put("bitrate", TableInfo.Column("bitrate", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoToMp3.put("formatValue", TableInfo.Column("formatValue", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoToMp3.put("formatText", TableInfo.Column("formatText", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoToMp3.put("formatExtension", TableInfo.Column("formatExtension", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoToMp3.put("isRetainFormatAndBitrate",
            TableInfo.Column("isRetainFormatAndBitrate", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoToMp3.put("coverPath", TableInfo.Column("coverPath", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoToMp3.put("inputPath", TableInfo.Column("inputPath", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoToMp3.put("saveAt", TableInfo.Column("saveAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVideoToMp3 = HashSet<TableInfo.ForeignKey>(0)
        val _indicesVideoToMp3 = HashSet<TableInfo.Index>(0)
        val _infoVideoToMp3 = TableInfo("video_to_mp3", _columnsVideoToMp3,
            _foreignKeysVideoToMp3, _indicesVideoToMp3)
        val _existingVideoToMp3 = TableInfo.read(db, "video_to_mp3")
        if (!_infoVideoToMp3.equals(_existingVideoToMp3)) {
          return RoomOpenHelper.ValidationResult(false,
              "video_to_mp3(hn.com.set_ringtone.ringtone_maker.mp3.database.VideoToMp3Entity).\n Expected:\n" +
              _infoVideoToMp3 + "\n Found:\n" + _existingVideoToMp3)
        }
        // ringtone_history has 10 columns: the file_selected set without parentName, plus
        // ringtoneSetType.
        val _columnsRingtoneHistory = HashMap<String, TableInfo.Column>(10)
        _columnsRingtoneHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRingtoneHistory.put("ringtoneSetType", TableInfo.Column("ringtoneSetType",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRingtoneHistory.put("fileId", TableInfo.Column("fileId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRingtoneHistory.put("contentUri", TableInfo.Column("contentUri", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRingtoneHistory.put("path", TableInfo.Column("path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRingtoneHistory.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRingtoneHistory.put("size", TableInfo.Column("size", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRingtoneHistory.put("duration", TableInfo.Column("duration", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRingtoneHistory.put("date", TableInfo.Column("date", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRingtoneHistory.put("saveAt", TableInfo.Column("saveAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRingtoneHistory = HashSet<TableInfo.ForeignKey>(0)
        val _indicesRingtoneHistory = HashSet<TableInfo.Index>(0)
        val _infoRingtoneHistory = TableInfo("ringtone_history", _columnsRingtoneHistory,
            _foreignKeysRingtoneHistory, _indicesRingtoneHistory)
        val _existingRingtoneHistory = TableInfo.read(db, "ringtone_history")
        if (!_infoRingtoneHistory.equals(_existingRingtoneHistory)) {
          return RoomOpenHelper.ValidationResult(false,
              "ringtone_history(hn.com.set_ringtone.ringtone_maker.mp3.database.RingtoneHistoryEntity).\n Expected:\n" +
              _infoRingtoneHistory + "\n Found:\n" + _existingRingtoneHistory)
        }
        // Reached only when all four tables match their expected definitions.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "46e23f133781131ec446409b6bfe2e81", "76bb84673fe31cada5327860907b9515")
    // The file name and callback come from the configuration Room built. The factory in that
    // configuration decides which SQLite implementation backs the helper.
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build()
    val _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * No FTS shadow tables and no views are declared, so both maps are empty and only the four
   * listed table names are observed. A new entity table must be added to this list for its queries
   * to be notified of changes.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = HashMap<String, String>(0)
    val _viewTables = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "file_selected",
        "ringtone_selected", "video_to_mp3", "ringtone_history")
  }

  /**
   * Deletes every row in all four tables inside one transaction. Either all tables are emptied,
   * or, if a statement throws, none are.
   */
  public override fun clearAllTables() {
    // Throws when called on the main thread, because the deletes, the checkpoint and the VACUUM
    // all block.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `file_selected`")
      _db.execSQL("DELETE FROM `ringtone_selected`")
      _db.execSQL("DELETE FROM `video_to_mp3`")
      _db.execSQL("DELETE FROM `ringtone_history`")
      super.setTransactionSuccessful()
    } finally {
      // Runs whether or not the deletes succeeded. Without setTransactionSuccessful the work rolls
      // back here, and the exception still propagates after the finally block.
      super.endTransaction()
      // A full WAL checkpoint copies the write-ahead log back into the main file, so the VACUUM
      // that follows can actually shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction. If the caller already had an outer transaction
      // open, endTransaction only closes the nested level, and the VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Each DAO maps to an empty list, meaning none of them declares a type converter that Room must
   * supply when the database is built.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(FileDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(RingtoneDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(VideoToMp3Dao::class.java, Collections.emptyList())
    _typeConvertersMap.put(RingtoneHistoryDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are required, and getAutoMigrations returns none. Any upgrade from an
   * older version must therefore come from migrations supplied through the configuration.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations = ArrayList<Migration>()
    return _autoMigrations
  }

  /**
   * Satisfies the abstract accessors in MyDatabase by returning the lazily built instances, so
   * repeated calls return the same DAO object.
   */
  public override val fileDao: FileDao get() = `_fileDao`

  public override val ringtoneDao: RingtoneDao get() = `_ringtoneDao`

  public override val videoToMp3Dao: VideoToMp3Dao get() = `_videoToMp3Dao`

  public override val ringtoneHistoryDao: RingtoneHistoryDao get() = `_ringtoneHistoryDao`
}
