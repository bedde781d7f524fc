/*
 * Stores and reads `InstagramUser` rows in the `user` table through a Room database handle. The
 * constructor builds one insert adapter, one delete-by-id adapter, one update adapter and one
 * reusable delete-everything statement, all bound to the same database. Each write method opens a
 * transaction on that database, runs one of these, marks it successful and always ends it, so a
 * failing write commits nothing. Reads map cursor columns to new `InstagramUser` objects, either
 * once (`getAll`) or as `LiveData` that re-runs the query whenever the `user` table changes.
 */
package app.data.postmeta;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.mibevel.instasaver.downloadinstagramvideo.room.InstagramUser;
import com.mibevel.instasaver.downloadinstagramvideo.room.InstagramUserDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InstagramUserDaoImpl implements InstagramUserDao {
    /**
     * Database handle shared by every adapter, statement and query here; all transactions begin
     * and end on it.
     */
    public final RoomDatabase __db;

    /**
     * Writes new rows; built once in the constructor and reused by each call to
     * `insertInstagramUser`.
     */
    public final EntityInsertionAdapter<InstagramUser> __insertionAdapterOfInstagramUser;

    public final EntityDeletionOrUpdateAdapter<InstagramUser> __deletionAdapterOfInstagramUser;

    public final EntityDeletionOrUpdateAdapter<InstagramUser> __updateAdapterOfInstagramUser;

    /**
     * Compiled once and handed out through acquire/release, so each use must give it back.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public InstagramUserDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // An object with id 0, userName "a" and userId null is bound as (0, "a", NULL, sessionId);
        // `nullif(?, 0)` turns that 0 into NULL, so the database supplies the key rather than
        // storing 0.
        this.__insertionAdapterOfInstagramUser = new EntityInsertionAdapter<InstagramUser>(__db) {
            @Override
            public String createQuery() {
                // With OR IGNORE, a row that breaks a table constraint is skipped without an
                // exception, and the insert simply adds nothing.
                return "INSERT OR IGNORE INTO `user` (`id`,`userName`,`userId`,`sessionId`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final InstagramUser value) {
                statement.bindLong(1, value.getId());
                if (value.getUserName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUserName());
                }
                if (value.getUserId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getUserId());
                }
                // The value from `getSessinId` goes into the `sessionId` column; each null field
                // is bound as SQL NULL rather than as a string.
                if (value.getSessinId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getSessinId());
                }
            }
        };
        this.__deletionAdapterOfInstagramUser = new EntityDeletionOrUpdateAdapter<InstagramUser>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `user` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final InstagramUser value) {
                // Only the id is bound, so the other fields of the passed object play no part in
                // choosing the row.
                statement.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfInstagramUser = new EntityDeletionOrUpdateAdapter<InstagramUser>(__db) {
            @Override
            public String createQuery() {
                // The id fills both the SET slot and the WHERE slot, so the matched row keeps its
                // key. OR IGNORE skips an update that would break a constraint, and an id with no
                // row changes nothing.
                return "UPDATE OR IGNORE `user` SET `id` = ?,`userName` = ?,`userId` = ?,`sessionId` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final InstagramUser value) {
                statement.bindLong(1, value.getId());
                if (value.getUserName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUserName());
                }
                if (value.getUserId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getUserId());
                }
                if (value.getSessinId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getSessinId());
                }
                // Slot 5 is the WHERE id; it must match the id bound in slot 1 for the row to keep
                // its key.
                statement.bindLong(5, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM user";
                return _query;
            }
        };
    }

    @Override
    public void insertInstagramUser(final InstagramUser instagramUser) {
        // Rejects a call made while a suspending transaction is active on this database, since the
        // blocking transaction below would not join it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfInstagramUser.insert(instagramUser);
            // Reached only if the insert did not throw; without it `endTransaction` rolls the
            // insert back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final InstagramUser instagramUser) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes the row whose id equals the object's id; an object whose id matches no row
            // deletes nothing and raises no error.
            __deletionAdapterOfInstagramUser.handle(instagramUser);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final InstagramUser instagramUser) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Uses the update adapter built above, so the row is matched by id and every other
            // column is overwritten.
            __updateAdapterOfInstagramUser.handle(instagramUser);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in the finally
        // block after `endTransaction`, so it goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<InstagramUser> getAll() {
        final String _sql = "SELECT * FROM user";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Room's blocking query is used here, and it rejects a call on the main thread unless the
        // database allows that.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop; if a column is missing,
            // the lookup throws instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfSessinId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            // Sized from the cursor's row count; an empty table gives an empty list, never null.
            final List<InstagramUser> _result = new ArrayList<InstagramUser>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final InstagramUser _item;
                _item = new InstagramUser();
                final int _tmpId;
                // The id is read as an int to match `setId`.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _item.setUserName(_tmpUserName);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final String _tmpSessinId;
                _tmpSessinId = _cursor.getString(_cursorIndexOfSessinId);
                // A NULL column comes back from `getString` as null, so unset fields round-trip as
                // null.
                _item.setSessinId(_tmpSessinId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query both run even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<InstagramUser>> getAllAndObserve() {
        final String _sql = "SELECT * FROM user ";
        // Acquired once outside the callable and reused by every re-run, so it is not released
        // after each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The invalidation tracker re-runs the callable whenever the `user` table changes while
        // the LiveData is observed; `false` means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<List<InstagramUser>>() {
            @Override
            public List<InstagramUser> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfSessinId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final List<InstagramUser> _result = new ArrayList<InstagramUser>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final InstagramUser _item;
                        _item = new InstagramUser();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpUserName;
                        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        _item.setUserName(_tmpUserName);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        _item.setUserId(_tmpUserId);
                        final String _tmpSessinId;
                        _tmpSessinId = _cursor.getString(_cursorIndexOfSessinId);
                        _item.setSessinId(_tmpSessinId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the shared query stays alive for the next
                    // re-run.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the shared query to its pool once the callable is garbage-collected,
                // which is the only place it is released.
                _statement.release();
            }
        });
    }
}
