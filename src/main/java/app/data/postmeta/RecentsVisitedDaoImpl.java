/*
 * Keeps a list of visited accounts in the `RecentsVisitedItem` table, each row holding an account
 * URL, an account name and a profile URL under an integer id. The constructor prepares one insert
 * adapter, one delete-by-id adapter and four reusable delete statements, which clear the table or
 * remove rows matching one column. Each write opens a transaction on the shared database, runs one
 * adapter or statement, marks success and always ends the transaction, so a failed write commits
 * nothing. Reads build items through the three-string constructor, then set the id; one query form
 * is `LiveData` that re-runs whenever the table changes.
 */
package app.data.postmeta;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.mibevel.instasaver.downloadinstagramvideo.room.RecentsVisitedDao;
import com.mibevel.instasaver.downloadinstagramvideo.room.RecentsVisitedItem;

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

public final class RecentsVisitedDaoImpl implements RecentsVisitedDao {
  /**
   * Shared by every adapter, statement and query in this class; each transaction here is opened
   * and closed on it.
   */
  public final RoomDatabase __db;

  /**
   * Reused by both the single-item and the list insert methods.
   */
  public final EntityInsertionAdapter<RecentsVisitedItem> __insertionAdapterOfRecentsVisitedItem;

  public final EntityDeletionOrUpdateAdapter<RecentsVisitedItem> __deletionAdapterOfRecentsVisitedItem;

  /**
   * This and the next three statements are compiled once; each caller acquires one, binds,
   * executes and releases it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteViaProfileUrl;

  public final SharedSQLiteStatement __preparedStmtOfDeleteViaUserName;

  public final SharedSQLiteStatement __preparedStmtOfDeleteViaAccountUrl;

  public RecentsVisitedDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentsVisitedItem = new EntityInsertionAdapter<RecentsVisitedItem>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` sends an id of 0 as NULL so the database supplies the key; OR IGNORE
        // drops a row that breaks a constraint, without an error.
        final String _query = "INSERT OR IGNORE INTO `RecentsVisitedItem` (`id`,`accountUrl`,`accountName`,`accountProfileUrl`) VALUES (nullif(?, 0),?,?,?)";
        return _query;
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RecentsVisitedItem value) {
        // For an item ("u", null, "p") with id 0 the bindings are (0, "u", NULL, "p"); null
        // strings become SQL NULL.
        statement.bindLong(1, value.getId());
        if (value.getAccountUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAccountUrl());
        }
        if (value.getAccountName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAccountName());
        }
        if (value.getAccountProfileUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAccountProfileUrl());
        }
      }
    };
    this.__deletionAdapterOfRecentsVisitedItem = new EntityDeletionOrUpdateAdapter<RecentsVisitedItem>(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `RecentsVisitedItem` WHERE `id` = ?";
        return _query;
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RecentsVisitedItem value) {
        // Only the id selects the row to delete; the URL and name fields are ignored.
        statement.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecentsVisitedItem";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteViaProfileUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose profile URL equals the bound value, so duplicates are removed
        // together.
        final String _query = "Delete  FROM RecentsVisitedItem WHERE accountProfileUrl = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteViaUserName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on `accountName`, which `deleteViaUserName` binds.
        final String _query = "Delete  FROM RecentsVisitedItem WHERE accountName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteViaAccountUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete  FROM RecentsVisitedItem WHERE accountUrl = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertNewRecentlyVisitedItem(final RecentsVisitedItem recentsVisitedItem) {
    // Rejects a call made inside an active suspending transaction, since this method opens its own
    // blocking transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts through the shared adapter; if it throws, `setTransactionSuccessful` is skipped
      // and the insert is rolled back.
      __insertionAdapterOfRecentsVisitedItem.insert(recentsVisitedItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RecentsVisitedItem recentsVisitedItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row whose id equals the item's id; an unmatched id deletes nothing and raises
      // no error.
      __deletionAdapterOfRecentsVisitedItem.handle(recentsVisitedItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertNewRecentlyVisitedItems(final List<RecentsVisitedItem> recentsVisitedItems) {
    // All items share one transaction, so an exception part way through rolls back the rows
    // already inserted; an empty list commits no rows.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Bind and insert every item with one shared statement, released afterwards
      __insertionAdapterOfRecentsVisitedItem.insert(recentsVisitedItems);
      // Conflicting rows were skipped by OR IGNORE rather than thrown, so they do not stop this
      // commit.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after `endTransaction` in the finally block, so
    // the statement goes back even when the delete throws.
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
  public void deleteViaProfileUrl(final String profileUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteViaProfileUrl.acquire();
    // A null argument is bound as SQL NULL, and `accountProfileUrl = NULL` is never true in SQL,
    // so passing null deletes no rows.
    if (profileUrl == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, profileUrl);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends; the statement must not be used again after release.
      __preparedStmtOfDeleteViaProfileUrl.release(_stmt);
    }
  }

  @Override
  public void deleteViaUserName(final String userName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteViaUserName.acquire();
    // As with the profile URL, null binds as NULL and matches no row, not rows with a NULL name.
    if (userName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteViaUserName.release(_stmt);
    }
  }

  @Override
  public void deleteViaAccountUrl(final String accountUrl) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before `beginTransaction`, and the statement stays acquired until the
    // finally block releases it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteViaAccountUrl.acquire();
    if (accountUrl == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, accountUrl);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteViaAccountUrl.release(_stmt);
    }
  }

  @Override
  public List<RecentsVisitedItem> getAllOnly() {
    final String _sql = "SELECT * FROM RecentsVisitedItem";
    // Room's blocking query throws if this is called on the main thread and the database does not
    // allow that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name once before the loop; a missing column throws instead of
      // returning a wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccountUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUrl");
      final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
      final int _cursorIndexOfAccountProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "accountProfileUrl");
      // Capacity comes from the row count; an empty table yields an empty list.
      final List<RecentsVisitedItem> _result = new ArrayList<RecentsVisitedItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpAccountUrl;
        _tmpAccountUrl = _cursor.getString(_cursorIndexOfAccountUrl);
        final String _tmpAccountName;
        _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
        final String _tmpAccountProfileUrl;
        _tmpAccountProfileUrl = _cursor.getString(_cursorIndexOfAccountProfileUrl);
        final RecentsVisitedItem _item;
        // The three strings go to the constructor in the order URL, name, profile URL; a NULL
        // column arrives as null.
        _item = new RecentsVisitedItem(_tmpAccountUrl,_tmpAccountName,_tmpAccountProfileUrl);
        final int _tmpId;
        // The id is not a constructor argument, so it is set after construction.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and releasing the query both happen even if mapping throws.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<RecentsVisitedItem>> getAllAndObserve() {
    final String _sql = "SELECT * FROM RecentsVisitedItem";
    // Acquired once and shared by every re-run of the callable below, so it is released only in
    // `finalize`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query whenever `RecentsVisitedItem` is invalidated while the LiveData is
    // observed; `false` leaves the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RecentsVisitedItem"}, false, new Callable<List<RecentsVisitedItem>>() {
      @Override
      public List<RecentsVisitedItem> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccountUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUrl");
          final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
          final int _cursorIndexOfAccountProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "accountProfileUrl");
          final List<RecentsVisitedItem> _result = new ArrayList<RecentsVisitedItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpAccountUrl;
            _tmpAccountUrl = _cursor.getString(_cursorIndexOfAccountUrl);
            final String _tmpAccountName;
            _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
            final String _tmpAccountProfileUrl;
            _tmpAccountProfileUrl = _cursor.getString(_cursorIndexOfAccountProfileUrl);
            final RecentsVisitedItem _item;
            _item = new RecentsVisitedItem(_tmpAccountUrl,_tmpAccountName,_tmpAccountProfileUrl);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on each run, but the shared query is kept for the next run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the shared query to its pool when the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<RecentsVisitedItem> findByUsername(final String name) {
    final String _sql = "SELECT * FROM RecentsVisitedItem WHERE accountName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The single placeholder is slot 1, matching the size of 1 passed to `acquire`.
    int _argIndex = 1;
    // A null name binds NULL, and `accountName = NULL` matches nothing, so the result is an empty
    // list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccountUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUrl");
      final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
      final int _cursorIndexOfAccountProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "accountProfileUrl");
      // Every row with an equal name is returned; an equal name may appear in several rows.
      final List<RecentsVisitedItem> _result = new ArrayList<RecentsVisitedItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpAccountUrl;
        _tmpAccountUrl = _cursor.getString(_cursorIndexOfAccountUrl);
        final String _tmpAccountName;
        _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
        final String _tmpAccountProfileUrl;
        _tmpAccountProfileUrl = _cursor.getString(_cursorIndexOfAccountProfileUrl);
        final RecentsVisitedItem _item;
        _item = new RecentsVisitedItem(_tmpAccountUrl,_tmpAccountName,_tmpAccountProfileUrl);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecentsVisitedItem> findByAccountUrl(final String url) {
    final String _sql = "SELECT * FROM RecentsVisitedItem WHERE accountUrl = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null URL finds no rows, because SQL equality with NULL is never true.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccountUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUrl");
      final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
      final int _cursorIndexOfAccountProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "accountProfileUrl");
      // An empty list, not null, means no row has this account URL.
      final List<RecentsVisitedItem> _result = new ArrayList<RecentsVisitedItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpAccountUrl;
        _tmpAccountUrl = _cursor.getString(_cursorIndexOfAccountUrl);
        final String _tmpAccountName;
        _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
        final String _tmpAccountProfileUrl;
        _tmpAccountProfileUrl = _cursor.getString(_cursorIndexOfAccountProfileUrl);
        final RecentsVisitedItem _item;
        _item = new RecentsVisitedItem(_tmpAccountUrl,_tmpAccountName,_tmpAccountProfileUrl);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released after the cursor closes, whether mapping succeeded or threw.
      _statement.release();
    }
  }
}
