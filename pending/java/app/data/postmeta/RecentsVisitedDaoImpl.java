package app.data.postmeta;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.mibevel.instasaver.downloadinstagramvideo.room.RecentsVisitedDao;
import com.mibevel.instasaver.downloadinstagramvideo.room.RecentsVisitedItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import r.s.m;
import r.u.i;
import r.u.k;
import r.u.n;
import r.w.a.f;
import r.w.a.g.e;

/**
 * Data access for the RecentsVisitedItem table. Each write runs in its own transaction, so a
 * statement that throws commits nothing.
 */
public final class RecentsVisitedDaoImpl implements RecentsVisitedDao {
  public final i __db;

  public final r.u.c<RecentsVisitedItem> __insertionAdapterOfRecentsVisitedItem;

  public final r.u.b_2<RecentsVisitedItem> __deletionAdapterOfRecentsVisitedItem;

  public final n __preparedStmtOfDeleteAll;

  public final n __preparedStmtOfDeleteViaProfileUrl;

  public final n __preparedStmtOfDeleteViaUserName;

  public final n __preparedStmtOfDeleteViaAccountUrl;

  public RecentsVisitedDaoImpl(final i __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentsVisitedItem = new r.u.c<RecentsVisitedItem>(__db) {
      @Override
      public String b() {
        // nullif turns an id of 0 into NULL, so new items are never stored under key 0. OR IGNORE
        // skips a row that breaks a constraint without raising, so to the caller a dropped insert
        // looks the same as a stored one.
        final String _query = "INSERT OR IGNORE INTO `RecentsVisitedItem` (`id`,`accountUrl`,`accountName`,`accountProfileUrl`) VALUES (nullif(?, 0),?,?,?)";
        return _query;
      }

      // Positions follow the INSERT column list: 1 id, 2 accountUrl, 3 accountName, 4
      // accountProfileUrl.
      @Override
      public void d(final f statement, final RecentsVisitedItem value) {
        ((e) statement).n.bindLong(1, value.getId());
        if (value.getAccountUrl() == null) {
          ((e) statement).n.bindNull(2);
        } else {
          ((e) statement).n.bindString(2, value.getAccountUrl());
        }
        if (value.getAccountName() == null) {
          ((e) statement).n.bindNull(3);
        } else {
          ((e) statement).n.bindString(3, value.getAccountName());
        }
        if (value.getAccountProfileUrl() == null) {
          ((e) statement).n.bindNull(4);
        } else {
          ((e) statement).n.bindString(4, value.getAccountProfileUrl());
        }
      }
    };
    this.__deletionAdapterOfRecentsVisitedItem = new r.u.b_2<RecentsVisitedItem>(__db) {
      @Override
      public String b() {
        // Matches on id alone, and the other fields of the passed item play no part.
        final String _query = "DELETE FROM `RecentsVisitedItem` WHERE `id` = ?";
        return _query;
      }

      @Override
      public void d(final f statement, final RecentsVisitedItem value) {
        ((e) statement).n.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new n(__db) {
      @Override
      public String b() {
        final String _query = "DELETE FROM RecentsVisitedItem";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteViaProfileUrl = new n(__db) {
      @Override
      public String b() {
        // Removes every row with that profile URL, not only the first.
        final String _query = "Delete  FROM RecentsVisitedItem WHERE accountProfileUrl = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteViaUserName = new n(__db) {
      @Override
      public String b() {
        final String _query = "Delete  FROM RecentsVisitedItem WHERE accountName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteViaAccountUrl = new n(__db) {
      @Override
      public String b() {
        final String _query = "Delete  FROM RecentsVisitedItem WHERE accountUrl = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertNewRecentlyVisitedItem(final RecentsVisitedItem recentsVisitedItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentsVisitedItem.e(recentsVisitedItem);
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
      __deletionAdapterOfRecentsVisitedItem.e(recentsVisitedItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is inserted inside one transaction, so if any item throws, none of the list is
   * kept. An empty list commits an empty transaction. Under OR IGNORE, an item that hits a
   * constraint is skipped on its own while the rest still go in.
   */
  @Override
  public void insertNewRecentlyVisitedItems(final List<RecentsVisitedItem> recentsVisitedItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Bind and insert every item with one shared statement, released afterwards
      final f _stmt = __insertionAdapterOfRecentsVisitedItem.a();
      try {
        for (RecentsVisitedItem _entity : recentsVisitedItems) {
          // Each item binds all four positions again, overwriting the previous item's values
          // before the statement runs.
          __insertionAdapterOfRecentsVisitedItem.d(_stmt, _entity);
          ((r.w.a.g.f) _stmt).a();
        }
      } finally {
        // The shared statement is handed back in finally even when an item throws. The outer
        // finally then ends the transaction without committing.
        __insertionAdapterOfRecentsVisitedItem.c(_stmt);
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final f _stmt = __preparedStmtOfDeleteAll.a();
    __db.beginTransaction();
    try {
      ((r.w.a.g.f) _stmt).b();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.c(_stmt);
    }
  }

  /**
   * A null profileUrl is bound as SQL NULL. Because `accountProfileUrl = NULL` is never true in
   * SQL, a null argument deletes nothing, not even rows whose column is NULL.
   */
  @Override
  public void deleteViaProfileUrl(final String profileUrl) {
    __db.assertNotSuspendingTransaction();
    final f _stmt = __preparedStmtOfDeleteViaProfileUrl.a();
    if (profileUrl == null) {
      ((e) _stmt).n.bindNull(1);
    } else {
      ((e) _stmt).n.bindString(1, profileUrl);
    }
    // The argument is bound before the transaction starts, and only the execution runs inside it.
    __db.beginTransaction();
    try {
      ((r.w.a.g.f) _stmt).b();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteViaProfileUrl.c(_stmt);
    }
  }

  /**
   * Deletes every row with that accountName. As in deleteViaProfileUrl, a null argument matches no
   * row.
   */
  @Override
  public void deleteViaUserName(final String userName) {
    __db.assertNotSuspendingTransaction();
    final f _stmt = __preparedStmtOfDeleteViaUserName.a();
    if (userName == null) {
      ((e) _stmt).n.bindNull(1);
    } else {
      ((e) _stmt).n.bindString(1, userName);
    }
    __db.beginTransaction();
    try {
      ((r.w.a.g.f) _stmt).b();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteViaUserName.c(_stmt);
    }
  }

  /**
   * Deletes every row with that accountUrl. A null argument matches no row.
   */
  @Override
  public void deleteViaAccountUrl(final String accountUrl) {
    __db.assertNotSuspendingTransaction();
    final f _stmt = __preparedStmtOfDeleteViaAccountUrl.a();
    if (accountUrl == null) {
      ((e) _stmt).n.bindNull(1);
    } else {
      ((e) _stmt).n.bindString(1, accountUrl);
    }
    __db.beginTransaction();
    try {
      ((r.w.a.g.f) _stmt).b();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteViaAccountUrl.c(_stmt);
    }
  }

  /**
   * Loads every row at once. An empty table gives an empty list.
   */
  @Override
  public List<RecentsVisitedItem> getAllOnly() {
    final String _sql = "SELECT * FROM RecentsVisitedItem";
    final k _statement = k.e(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = r.u.q.b_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = m.f(_cursor, "id");
      final int _cursorIndexOfAccountUrl = m.f(_cursor, "accountUrl");
      final int _cursorIndexOfAccountName = m.f(_cursor, "accountName");
      final int _cursorIndexOfAccountProfileUrl = m.f(_cursor, "accountProfileUrl");
      final List<RecentsVisitedItem> _result = new ArrayList<RecentsVisitedItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpAccountUrl;
        _tmpAccountUrl = _cursor.getString(_cursorIndexOfAccountUrl);
        final String _tmpAccountName;
        _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
        final String _tmpAccountProfileUrl;
        _tmpAccountProfileUrl = _cursor.getString(_cursorIndexOfAccountProfileUrl);
        final RecentsVisitedItem _item;
        // The constructor takes accountUrl, accountName and accountProfileUrl in that order. The
        // id is not a constructor argument and is set afterwards.
        _item = new RecentsVisitedItem(_tmpAccountUrl,_tmpAccountName,_tmpAccountProfileUrl);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and statement are released whether mapping succeeded or threw.
      _cursor.close();
      _statement.o();
    }
  }

  @Override
  public LiveData<List<RecentsVisitedItem>> getAllAndObserveASC() {
    final String _sql = "SELECT * FROM RecentsVisitedItem";
    final k _statement = k.e(_sql, 0);
    // Tied to the RecentsVisitedItem table: the callable reruns after each change to it.
    return __db.getInvalidationTracker().b(new String[]{"RecentsVisitedItem"}, false, new Callable<List<RecentsVisitedItem>>() {
      @Override
      public List<RecentsVisitedItem> call() {
        final Cursor _cursor = r.u.q.b_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = m.f(_cursor, "id");
          final int _cursorIndexOfAccountUrl = m.f(_cursor, "accountUrl");
          final int _cursorIndexOfAccountName = m.f(_cursor, "accountName");
          final int _cursorIndexOfAccountProfileUrl = m.f(_cursor, "accountProfileUrl");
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
          // Only the cursor is closed per run. The statement is kept for the next run.
          _cursor.close();
        }
      }

      // Releases the shared statement once the callable is finalized.
      @Override
      public void finalize() {
        _statement.o();
      }
    });
  }

  /**
   * Returns every row whose accountName equals name, or an empty list if none match. A null name
   * is bound as NULL, and `= NULL` matches nothing, so null always yields an empty list.
   */
  @Override
  public List<RecentsVisitedItem> findThePostIfItExistsViaUsername(final String name) {
    final String _sql = "SELECT * FROM RecentsVisitedItem WHERE accountName = ?";
    final k _statement = k.e(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.k(_argIndex);
    } else {
      _statement.n(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = r.u.q.b_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = m.f(_cursor, "id");
      final int _cursorIndexOfAccountUrl = m.f(_cursor, "accountUrl");
      final int _cursorIndexOfAccountName = m.f(_cursor, "accountName");
      final int _cursorIndexOfAccountProfileUrl = m.f(_cursor, "accountProfileUrl");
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
      _statement.o();
    }
  }

  /**
   * Returns every row whose accountUrl equals url. A null url matches nothing and yields an empty
   * list.
   */
  @Override
  public List<RecentsVisitedItem> findThePostIfItExistsAccountUrl(final String url) {
    final String _sql = "SELECT * FROM RecentsVisitedItem WHERE accountUrl = ?";
    final k _statement = k.e(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.k(_argIndex);
    } else {
      _statement.n(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = r.u.q.b_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = m.f(_cursor, "id");
      final int _cursorIndexOfAccountUrl = m.f(_cursor, "accountUrl");
      final int _cursorIndexOfAccountName = m.f(_cursor, "accountName");
      final int _cursorIndexOfAccountProfileUrl = m.f(_cursor, "accountProfileUrl");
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
      _statement.o();
    }
  }
}
