/*
 * Runs SQL against the ringtone_selected table for RingtoneDao. getByType reads one row of a type,
 * getAll emits every row as a Single sorted by saveAt, and the static upsert stores one ringtone.
 * The constructor builds statement holders on the shared RoomDatabase, and upsert uses the two
 * kept in fields. upsert first checks for an existing row of the type by calling getByType in its
 * own transaction. It then either inserts, or updates saveAt by content URI, in a second
 * transaction.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RingtoneDao_Impl extends RingtoneDao {
    /**
     * The database that every query, statement and transaction here runs on. upsert reaches it
     * through the instance it is given.
     */
    public final RoomDatabase database;
    /**
     * An OR REPLACE insert into ringtone_selected. upsert uses it when no ringtone of the type
     * exists, and again when the saveAt update matches no row.
     */
    public final EntityInsertionAdapter insertionAdapter;
    /**
     * A reusable UPDATE of saveAt keyed by contentUri. Callers acquire it, bind both arguments,
     * and release it afterwards.
     */
    public final SharedSQLiteStatement updateSaveAtStatement;
    public RingtoneDao_Impl(RoomDatabase database) {
        super();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<RingtoneEntity>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an entity with id 0 is written without an
                // explicit id. OR REPLACE then replaces a conflicting row instead of failing.
                return "INSERT OR REPLACE INTO `ringtone_selected` (`id`,`contentUri`,`name`,`type`,`saveAt`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RingtoneEntity value) {
                // Bind indices follow the column list: 1 id, 2 contentUri, 3 name, 4 type, 5
                // saveAt. Reordering either side puts values in the wrong columns.
                statement.bindLong(1, value.getId());
                statement.bindString(2, value.getContentUri());
                statement.bindString(3, value.getName());
                statement.bindLong(4, value.getType());
                statement.bindLong(5, value.getSaveAt());
            }
        };
        new EntityInsertionAdapter<RingtoneEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `ringtone_selected` (`id`,`contentUri`,`name`,`type`,`saveAt`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RingtoneEntity value) {
                statement.bindLong(1, value.getId());
                statement.bindString(2, value.getContentUri());
                statement.bindString(3, value.getName());
                statement.bindLong(4, value.getType());
                statement.bindLong(5, value.getSaveAt());
            }
        };
        new EntityInsertionAdapter<FileEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `file_selected` (`id`,`fileId`,`contentUri`,`path`,`name`,`parentName`,`size`,`duration`,`date`,`saveAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FileEntity value) {
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getFileId());
                statement.bindString(3, value.getContentUri());
                statement.bindString(4, value.getPath());
                statement.bindString(5, value.getName());
                statement.bindString(6, value.getParentName());
                statement.bindLong(7, value.getSize());
                statement.bindLong(8, value.getDuration());
                statement.bindLong(9, value.getDate());
                statement.bindLong(10, value.getSaveAt());
            }
        };
        new EntityDeletionOrUpdateAdapter<RingtoneEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ringtone_selected` WHERE `id` = ?";
            }

            // Never used; binding is not implemented.
            @Override
            public void bind(SupportSQLiteStatement statement, RingtoneEntity value) {
                throw null;
            }
        };
        new EntityDeletionOrUpdateAdapter<RingtoneEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `ringtone_selected` SET `id` = ?,`contentUri` = ?,`name` = ?,`type` = ?,`saveAt` = ? WHERE `id` = ?";
            }

            // Never used; binding is not implemented.
            @Override
            public void bind(SupportSQLiteStatement statement, RingtoneEntity value) {
                throw null;
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ringtone_selected WHERE contentUri = ?";
            }
        };
        this.updateSaveAtStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE ringtone_selected SET saveAt=? WHERE contentUri = ?";
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ringtone_selected";
            }
        };
    }

    // Inserts the ringtone when none of its type is stored yet, otherwise refreshes saveAt
    // of the row with its content URI, inserting it when no row has that URI. Returns whether
    // a ringtone of that type existed.
    public static boolean upsert(RingtoneDao_Impl impl, final RingtoneEntity ringtone) {
        // The result flag, set to true only when a ringtone of the given type is found before any
        // write.
        boolean exists;
        int _type;
        exists = false;
        _type = ringtone.getType();
        // This transaction wraps only the existence read; the write below opens its own
        // transaction.
        impl.database.beginTransaction();
        try {
            // Any row of the type counts, whatever its contentUri or name.
            if (impl.getByType(_type) != null) {
                exists = true;
            }
            impl.database.setTransactionSuccessful();
        } finally {
            impl.database.endTransaction();
        }
        // With no ringtone of this type, the ringtone is simply inserted. Example: an empty table
        // and a type-1 entity give one new row, and upsert returns false.
        if (!exists) {
            impl.database.assertNotSuspendingTransaction();
            impl.database.beginTransaction();
            try {
                impl.insertionAdapter.insert(ringtone);
                impl.database.setTransactionSuccessful();
            } finally {
                impl.database.endTransaction();
            }
        } else {
            // Wall-clock milliseconds become the new saveAt. getAll sorts by this column in
            // ascending order, so a refreshed ringtone moves to the end.
            long now = System.currentTimeMillis();
            impl.database.assertNotSuspendingTransaction();
            // Rows are matched by contentUri, so if the stored row of this type has another URI,
            // no row changes and the ringtone is inserted instead.
            SupportSQLiteStatement _stmt = impl.updateSaveAtStatement.acquire();
            // Argument 1 is the SET value and argument 2 is the WHERE contentUri, matching the
            // order of the statement's placeholders.
            _stmt.bindLong(1, now);
            _stmt.bindString(2, ringtone.getContentUri());
            // The outer finally hands the statement back even if the update or the insert throws.
            try {
                impl.database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows changed. Example: with a
                    // stored type-1 row whose URI is A, an upsert of type 1 with URI A changes 1
                    // row, so nothing is inserted and upsert returns true.
                    if (_stmt.executeUpdateDelete() == 0) {
                        impl.insertionAdapter.insert(ringtone);
                    }
                    impl.database.setTransactionSuccessful();
                } finally {
                    impl.database.endTransaction();
                }
            } finally {
                impl.updateSaveAtStatement.release(_stmt);
            }
        }
        // True means a ringtone of the type existed before the call, not that no row was inserted.
        return exists;
    }

    @Override
    public RingtoneEntity getByType(int type) {
        // LIMIT 1 stops at the first matching row. The query sets no order among several rows of
        // the same type.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ringtone_selected WHERE type = ?  LIMIT 1", 1);
        _statement.bindLong(1, type);
        this.database.assertNotSuspendingTransaction();
        RingtoneEntity ringtone = null;
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            // Columns are found by name, so these lookups throw if the table lacks any of the
            // five.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfContentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUri");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfSaveAt = CursorUtil.getColumnIndexOrThrow(_cursor, "saveAt");
            // With no matching row, ringtone stays null, which upsert reads as no ringtone of that
            // type.
            if (_cursor.moveToFirst()) {
                ringtone = new RingtoneEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfContentUri), _cursor.getString(_cursorIndexOfName), _cursor.getInt(_cursorIndexOfType), _cursor.getLong(_cursorIndexOfSaveAt));
            }
        } finally {
            // The cursor is closed and the query object goes back to Room's pool on both success
            // and exception.
            _cursor.close();
            _statement.release();
        }
        return ringtone;
    }

    @Override
    public Single<List<RingtoneEntity>> getAll() {
        // The query is acquired once per getAll call and shared by every subscription. Sorting by
        // ascending saveAt puts the oldest-stored ringtone first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ringtone_selected ORDER BY saveAt ASC", 0);
        // RxRoom.createSingle runs call() at subscription, so each subscriber reads the table
        // again rather than getting a cached list.
        return RxRoom.createSingle(new Callable<List<RingtoneEntity>>() {
            @Override
            public List<RingtoneEntity> call() {
                Cursor _cursor = DBUtil.query(RingtoneDao_Impl.this.database, _statement, false);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfContentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUri");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfSaveAt = CursorUtil.getColumnIndexOrThrow(_cursor, "saveAt");
                    // The capacity is the row count. An empty table yields an empty list, not
                    // null.
                    List<RingtoneEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new RingtoneEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfContentUri), _cursor.getString(_cursorIndexOfName), _cursor.getInt(_cursorIndexOfType), _cursor.getLong(_cursorIndexOfSaveAt)));
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The query object stays for later
                    // subscriptions and is released in finalize.
                    _cursor.close();
                }
            }

            @Override
            public final void finalize() {
                // Returns the query object to Room's pool once the callable is garbage collected.
                _statement.release();
            }
        });
    }
}
