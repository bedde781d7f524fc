/*
 * Stores and reads LinkParseResult objects as rows of the postMetaData table through a Room
 * database, implementing SavedPostsDao. Each write method calls assertNotSuspendingTransaction and
 * runs one statement inside a transaction. That transaction commits only when
 * setTransactionSuccessful is reached and is ended in a finally block. Each read acquires a
 * RoomSQLiteQuery, walks a cursor and rebuilds objects field by field. The five list fields travel
 * as single strings through RoomListConverter in both directions, and isBatch travels as 1 or 0.
 * The two LiveData queries give their cursor-reading Callable to the invalidation tracker, so
 * results are produced again whenever postMetaData changes.
 */
package app.data.postmeta;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mibevel.instasaver.downloadinstagramvideo.room.RoomListConverter;
import com.mibevel.instasaver.downloadinstagramvideo.room.SavedPostsDao;
import com.velvolor.instaparsingengine.LinkParseResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

/**
 * Holds one database handle and five statement holders, all final and all set in the constructor.
 * The class keeps no other state, so each method works only from the table contents and its own
 * arguments.
 */
@SuppressWarnings("unchecked")
public final class PostMetaDataDaoImpl implements SavedPostsDao {
  /**
   * Shared by every method for transactions, cursor queries, compiling the statement in updatePost
   * and reaching the invalidation tracker behind the LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Writes all thirteen columns of a post. The column list in its SQL and the bind indexes 1 to 13
   * must stay in the same order, or values land in the wrong columns.
   */
  private final EntityInsertionAdapter<LinkParseResult> __insertionAdapterOfPostMeta;

  /**
   * Matches rows on id alone, so only the id of the object passed to delete matters.
   */
  private final EntityDeletionOrUpdateAdapter<LinkParseResult> __deletionAdapterOfPostMeta;

  /**
   * Rewrites all thirteen columns of the row whose id equals the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<LinkParseResult> __updateAdapterOfPostMeta;

  /**
   * Taken from this holder and handed back around each deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Has one postId placeholder; deletePost acquires it, binds it and releases it within the same
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePost;

  /**
   * Only attaches query text and bind logic to the database. No SQL runs until one of the DAO
   * methods is called.
   */
  public PostMetaDataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPostMeta = new EntityInsertionAdapter<LinkParseResult>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that would break a uniqueness or other constraint
        // instead of failing the call. nullif(?, 0) turns an id of 0 into NULL, so an object that
        // was never stored does not claim row id 0. When id is an integer primary key, SQLite then
        // assigns a new one.
        return "INSERT OR IGNORE INTO `postMetaData` (`id`,`postPath`,`originalUrl`,`tags`,`videoUrls`,`photoUrls`,`photoUrlsFileNames`,`videoUrlsFileNames`,`isBatch`,`caption`,`userName`,`profileUrl`,`postId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinkParseResult value) {
        // The id is always bound, even when it is 0; the nullif in the SQL turns that case into
        // NULL.
        stmt.bindLong(1, value.getId());
        // Each nullable string is checked first because the statement's bindString does not take
        // null. A null field is stored as SQL NULL.
        if (value.getPostPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPostPath());
        }
        if (value.getOriginalUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOriginalUrl());
        }
        // The list is flattened into one string by RoomListConverter. If the converter returns
        // null, the column is left NULL rather than set to an empty string.
        final String _tmp = RoomListConverter.someObjectListToString(value.getTags());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Video URLs, photo URLs and both file-name lists go through the same converter, each into
        // its own column at indexes 5 to 8.
        final String _tmp_1 = RoomListConverter.someObjectListToString(value.getVideoUrls());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = RoomListConverter.someObjectListToString(value.getPhotoUrls());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3 = RoomListConverter.someObjectListToString(value.getPhotoUrlsFileNames());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        final String _tmp_4 = RoomListConverter.someObjectListToString(value.getVideoUrlsFileNames());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        // The boolean is stored as 1 or 0; the readers below turn any nonzero value back into
        // true.
        final int _tmp_5 = value.isBatch() ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
        if (value.getCaption() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCaption());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserName());
        }
        if (value.getProfileUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProfileUrl());
        }
        // postId is the key that deletePost, findPostsByPostId and updatePost search on.
        if (value.getPostId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPostId());
        }
      }
    };
    this.__deletionAdapterOfPostMeta = new EntityDeletionOrUpdateAdapter<LinkParseResult>(__db) {
      @Override
      public String createQuery() {
        // Only the id column decides which row is removed; the other fields of the object are not
        // compared.
        return "DELETE FROM `postMetaData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinkParseResult value) {
        // If no row has this id, the statement removes nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPostMeta = new EntityDeletionOrUpdateAdapter<LinkParseResult>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, id included, on the row found by the id. OR IGNORE makes an update
        // that would break a constraint skip that row silently instead of throwing.
        return "UPDATE OR IGNORE `postMetaData` SET `id` = ?,`postPath` = ?,`originalUrl` = ?,`tags` = ?,`videoUrls` = ?,`photoUrls` = ?,`photoUrlsFileNames` = ?,`videoUrlsFileNames` = ?,`isBatch` = ?,`caption` = ?,`userName` = ?,`profileUrl` = ?,`postId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinkParseResult value) {
        // Indexes 1 to 13 follow the SET list and match the insert adapter's order one for one.
        stmt.bindLong(1, value.getId());
        if (value.getPostPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPostPath());
        }
        if (value.getOriginalUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOriginalUrl());
        }
        // Uses the same flattening as the insert adapter. A stored list therefore reads back
        // through stringToSomeObjectList the same way, whichever path wrote it.
        final String _tmp = RoomListConverter.someObjectListToString(value.getTags());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = RoomListConverter.someObjectListToString(value.getVideoUrls());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = RoomListConverter.someObjectListToString(value.getPhotoUrls());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3 = RoomListConverter.someObjectListToString(value.getPhotoUrlsFileNames());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        final String _tmp_4 = RoomListConverter.someObjectListToString(value.getVideoUrlsFileNames());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        // The isBatch column is written with the same 1 or 0 encoding as on insert, so reads
        // cannot tell which path wrote the row.
        final int _tmp_5 = value.isBatch() ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
        if (value.getCaption() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCaption());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserName());
        }
        if (value.getProfileUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProfileUrl());
        }
        if (value.getPostId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPostId());
        }
        // Index 14 fills the WHERE clause with the same id as index 1. The row is found by its id
        // and keeps it.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row of the table is removed at once.
        final String _query = "DELETE FROM postMetaData";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePost = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Several rows can share a postId, and one call removes all of them.
        final String _query = "Delete  FROM postMetaData WHERE postId = ?";
        return _query;
      }
    };
  }

  /**
   * If the insert throws, the finally block ends the transaction without the success mark, so the
   * insert is rolled back.
   */
  @Override
  public void insertNewPost(final LinkParseResult post) {
    // This is Room's guard against running this blocking call from within a suspending
    // transaction; it throws in that case.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPostMeta.insert(post);
      // Marks the work for commit; the commit itself happens in endTransaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertNewPost(final LinkParseResult... posts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One statement is reused for every entity and released afterwards.
      __insertionAdapterOfPostMeta.insert(posts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LinkParseResult post) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count that handle returns is dropped, so the caller cannot tell whether a row
      // matched.
      __deletionAdapterOfPostMeta.handle(post);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LinkParseResult post) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the number of updated rows is not passed back. An object whose id has no
      // row changes nothing.
      __updateAdapterOfPostMeta.handle(post);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder before the transaction starts. It is handed
    // back in the finally block after endTransaction, so it is returned even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which this method does not use.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deletePost(final String postId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePost.acquire();
    // Bound before the transaction begins; index 1 is the only placeholder in the WHERE clause.
    _stmt.bindString(1, postId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing lets the next deletePost reuse the same compiled statement.
      __preparedStmtOfDeletePost.release(_stmt);
    }
  }

  /**
   * Runs synchronously on the caller's thread and returns a new list. An empty table yields an
   * empty list, not null.
   */
  @Override
  public List<LinkParseResult> getAll() {
    final String _sql = "SELECT * FROM postMetaData";
    // The second argument is 0 because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as SQLite returns it rather than a copied one, and null means the
    // query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column is looked up by name once per query, so the order produced by SELECT * does
      // not matter. A missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostPath = CursorUtil.getColumnIndexOrThrow(_cursor, "postPath");
      final int _cursorIndexOfOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUrl");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfVideoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrls");
      final int _cursorIndexOfPhotoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrls");
      final int _cursorIndexOfPhotoUrlsFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrlsFileNames");
      final int _cursorIndexOfVideoUrlsFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrlsFileNames");
      final int _cursorIndexOfBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isBatch");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUrl");
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
      // The list is sized from the row count, so it does not grow while rows are added.
      final List<LinkParseResult> _result = new ArrayList<LinkParseResult>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LinkParseResult _item;
        final String _tmpOriginalUrl;
        // getString returns null for a NULL column, so null fields written by the adapters come
        // back as null.
        _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
        final List<String> _tmpTags;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTags);
        // The stored string is parsed back into a list by the converter used on write. What a NULL
        // column turns into depends on stringToSomeObjectList.
        _tmpTags = RoomListConverter.stringToSomeObjectList(_tmp);
        final List<String> _tmpVideoUrls;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfVideoUrls);
        _tmpVideoUrls = RoomListConverter.stringToSomeObjectList(_tmp_1);
        final List<String> _tmpPhotoUrls;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPhotoUrls);
        _tmpPhotoUrls = RoomListConverter.stringToSomeObjectList(_tmp_2);
        final List<String> _tmpPhotoUrlsFileNames;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPhotoUrlsFileNames);
        _tmpPhotoUrlsFileNames = RoomListConverter.stringToSomeObjectList(_tmp_3);
        final List<String> _tmpVideoUrlsFileNames;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfVideoUrlsFileNames);
        _tmpVideoUrlsFileNames = RoomListConverter.stringToSomeObjectList(_tmp_4);
        final boolean _tmpBatch;
        final int _tmp_5;
        // isBatch comes back as 0 or 1. A NULL in this column reads as 0 through getInt and so
        // becomes false.
        _tmp_5 = _cursor.getInt(_cursorIndexOfBatch);
        _tmpBatch = _tmp_5 != 0;
        final String _tmpCaption;
        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpProfileUrl;
        _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
        final String _tmpPostId;
        _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
        // The constructor takes eleven values; id and postPath are not among them and are set
        // right after.
        _item = new LinkParseResult(_tmpOriginalUrl,_tmpTags,_tmpVideoUrls,_tmpPhotoUrls,_tmpPhotoUrlsFileNames,_tmpVideoUrlsFileNames,_tmpBatch,_tmpCaption,_tmpUserName,_tmpProfileUrl,_tmpPostId);
        // Setting id keeps the object tied to its row, so passing it later to delete or update
        // reaches the same row.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setPostPath(_cursor.getString(_cursorIndexOfPostPath));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to Room's pool. Both happen even if
      // building an object throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row with this postId, which may be several rows or none, in the order SQLite
   * yields them.
   */
  @Override
  public List<LinkParseResult> findPostsByPostId(final String postId) {
    final String _sql = "SELECT * FROM postMetaData WHERE postId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, postId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostPath = CursorUtil.getColumnIndexOrThrow(_cursor, "postPath");
      final int _cursorIndexOfOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUrl");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfVideoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrls");
      final int _cursorIndexOfPhotoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrls");
      final int _cursorIndexOfPhotoUrlsFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrlsFileNames");
      final int _cursorIndexOfVideoUrlsFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrlsFileNames");
      final int _cursorIndexOfBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isBatch");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUrl");
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
      // The row-to-object mapping here is the same as in getAll. A column change must be made in
      // all five readers of this class.
      final List<LinkParseResult> _result = new ArrayList<LinkParseResult>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LinkParseResult _item;
        final String _tmpOriginalUrl;
        _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
        final List<String> _tmpTags;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTags);
        _tmpTags = RoomListConverter.stringToSomeObjectList(_tmp);
        final List<String> _tmpVideoUrls;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfVideoUrls);
        _tmpVideoUrls = RoomListConverter.stringToSomeObjectList(_tmp_1);
        final List<String> _tmpPhotoUrls;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPhotoUrls);
        _tmpPhotoUrls = RoomListConverter.stringToSomeObjectList(_tmp_2);
        final List<String> _tmpPhotoUrlsFileNames;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPhotoUrlsFileNames);
        _tmpPhotoUrlsFileNames = RoomListConverter.stringToSomeObjectList(_tmp_3);
        final List<String> _tmpVideoUrlsFileNames;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfVideoUrlsFileNames);
        _tmpVideoUrlsFileNames = RoomListConverter.stringToSomeObjectList(_tmp_4);
        final boolean _tmpBatch;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfBatch);
        // Any nonzero stored value counts as a batch here, matching the 1 or 0 that the writers
        // store.
        _tmpBatch = _tmp_5 != 0;
        final String _tmpCaption;
        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpProfileUrl;
        _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
        final String _tmpPostId;
        _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
        // id and postPath are again set after construction because the constructor does not take
        // them.
        _item = new LinkParseResult(_tmpOriginalUrl,_tmpTags,_tmpVideoUrls,_tmpPhotoUrls,_tmpPhotoUrlsFileNames,_tmpVideoUrlsFileNames,_tmpBatch,_tmpCaption,_tmpUserName,_tmpProfileUrl,_tmpPostId);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setPostPath(_cursor.getString(_cursorIndexOfPostPath));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object goes back to Room's pool only after the cursor built from it is closed.
      _statement.release();
    }
  }

  /**
   * Returns all rows for one userName, in no set order.
   */
  @Override
  public List<LinkParseResult> findPostsByUsername(final String username) {
    final String _sql = "SELECT * FROM postMetaData WHERE userName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null username binds SQL NULL. Because userName = NULL is never true in SQL, such a call
    // returns an empty list even when rows have a NULL userName.
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostPath = CursorUtil.getColumnIndexOrThrow(_cursor, "postPath");
      final int _cursorIndexOfOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUrl");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfVideoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrls");
      final int _cursorIndexOfPhotoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrls");
      final int _cursorIndexOfPhotoUrlsFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrlsFileNames");
      final int _cursorIndexOfVideoUrlsFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrlsFileNames");
      final int _cursorIndexOfBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isBatch");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUrl");
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
      // Rows without a match leave this list empty, and the method still returns it rather than
      // null.
      final List<LinkParseResult> _result = new ArrayList<LinkParseResult>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LinkParseResult _item;
        final String _tmpOriginalUrl;
        _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
        final List<String> _tmpTags;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTags);
        _tmpTags = RoomListConverter.stringToSomeObjectList(_tmp);
        final List<String> _tmpVideoUrls;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfVideoUrls);
        _tmpVideoUrls = RoomListConverter.stringToSomeObjectList(_tmp_1);
        final List<String> _tmpPhotoUrls;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPhotoUrls);
        _tmpPhotoUrls = RoomListConverter.stringToSomeObjectList(_tmp_2);
        final List<String> _tmpPhotoUrlsFileNames;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPhotoUrlsFileNames);
        _tmpPhotoUrlsFileNames = RoomListConverter.stringToSomeObjectList(_tmp_3);
        final List<String> _tmpVideoUrlsFileNames;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfVideoUrlsFileNames);
        _tmpVideoUrlsFileNames = RoomListConverter.stringToSomeObjectList(_tmp_4);
        final boolean _tmpBatch;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfBatch);
        _tmpBatch = _tmp_5 != 0;
        final String _tmpCaption;
        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpProfileUrl;
        _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
        final String _tmpPostId;
        _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
        // Each row becomes a new object, so changing a returned post does not touch the table
        // until it is passed to update.
        _item = new LinkParseResult(_tmpOriginalUrl,_tmpTags,_tmpVideoUrls,_tmpPhotoUrls,_tmpPhotoUrlsFileNames,_tmpVideoUrlsFileNames,_tmpBatch,_tmpCaption,_tmpUserName,_tmpProfileUrl,_tmpPostId);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setPostPath(_cursor.getString(_cursorIndexOfPostPath));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds its SQL on every call, because the number of placeholders after each list column
   * depends on that list's size. It then binds values in placeholder order, runs the statement in
   * a transaction and returns the number of rows the UPDATE touched. Rows are picked by postId,
   * and the same postId is written back, so the matched rows keep their key.
   */
  @Override
  public int updatePost(final String originalUrl, final List<String> tags,
      final List<String> videoUrls, final List<String> photoUrls, final List<String> photoUrlsFileNames,
      final List<String> videoUrlsFileNames, final boolean isBatch, final String caption,
      final String userName, final String profileUrl, final String postId, final String postPath) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("UPDATE postMetaData SET originalUrl = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" , tags = ");
    // Each size is read before any binding. A null list throws NullPointerException here, before a
    // statement is compiled.
    final int _inputSize = tags.size();
    // appendPlaceholders writes one question mark per element, separated by commas, so a list of
    // three adds three placeholders.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" , videoUrls = ");
    final int _inputSize_1 = videoUrls.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(" , photoUrls = ");
    final int _inputSize_2 = photoUrls.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(" , photoUrlsFileNames = ");
    final int _inputSize_3 = photoUrlsFileNames.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    _stringBuilder.append(" , videoUrlsFileNames = ");
    final int _inputSize_4 = videoUrlsFileNames.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_4);
    _stringBuilder.append(" , isBatch = ");
    _stringBuilder.append("?");
    _stringBuilder.append(", caption = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" , userName = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" , profileUrl = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" , postId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" , postPath = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE postId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call instead of taken from a shared holder, because its text changes
    // with the list sizes.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Arguments are bound in placeholder order; the last placeholder repeats the postId value for the WHERE clause.
    int _argIndex = 1;
    // Index 1 always holds originalUrl, the first placeholder in the built text.
    if (originalUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, originalUrl);
    }
    // tags start at 2, right after originalUrl, and each element takes its own index.
    _argIndex = 2;
    for (String _item : tags) {
      // A null element inside a list is bound as SQL NULL at its own index, so it still uses up
      // one placeholder.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Each list starts binding right after the previous one ends. With sizes 2, 1, 0, 3 and 1,
    // tags uses indexes 2 and 3, videoUrls uses 4, photoUrls uses none, photoUrlsFileNames uses 5 to 7 and
    // videoUrlsFileNames uses 8.
    _argIndex = 2 + _inputSize;
    for (String _item_1 : videoUrls) {
      if (_item_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1;
    for (String _item_2 : photoUrls) {
      if (_item_2 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item_2);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2;
    for (String _item_3 : photoUrlsFileNames) {
      if (_item_3 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item_3);
      }
      _argIndex ++;
    }
    // videoUrlsFileNames is the last list; its start index is 2 plus the sizes of the four lists
    // before it.
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    for (String _item_4 : videoUrlsFileNames) {
      if (_item_4 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item_4);
      }
      _argIndex ++;
    }
    // After the lists come seven single values at fixed offsets from 2 plus the summed list sizes.
    // With all five lists of size 1 the sum is 5, so isBatch is at 7, caption at 8, userName at 9,
    // profileUrl at 10, postId at 11, postPath at 12 and the WHERE postId at 13.
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4;
    // true is bound as 1 and false as 0, the same encoding the adapters use.
    final int _tmp = isBatch ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    // Each following scalar adds one to the base offset, so inserting a new column here shifts
    // every later offset by one.
    _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4;
    if (caption == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, caption);
    }
    _argIndex = 4 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4;
    if (userName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userName);
    }
    _argIndex = 5 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4;
    if (profileUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profileUrl);
    }
    _argIndex = 6 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4;
    if (postId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postId);
    }
    // postPath sits after postId in the SET list even though the LinkParseResult constructor does
    // not take it.
    _argIndex = 7 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4;
    if (postPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postPath);
    }
    // A null postId binds NULL here. Because postId = NULL is never true in SQL, such a call
    // updates no row and returns 0.
    _argIndex = 8 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4;
    if (postId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postId);
    }
    // The transaction starts only after every value is bound, so a failure while binding leaves no
    // transaction open.
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows the UPDATE touched; 0 means no row had that
      // postId.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a LiveData that runs the query only while it is observed. The query runs again after
   * each change the invalidation tracker sees in postMetaData, and each run yields a fresh list in
   * no set order.
   */
  @Override
  public LiveData<List<LinkParseResult>> getAllAndObserve() {
    final String _sql = "SELECT * FROM postMetaData ";
    // Acquired once here and reused by every rerun of the Callable, so call does not release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array lists which tables trigger a rerun; false means each run is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"postMetaData"}, false, new Callable<List<LinkParseResult>>() {
      @Override
      public List<LinkParseResult> call() {
        // Runs on a background executor chosen by Room, not on the thread that called
        // getAllAndObserve.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPostPath = CursorUtil.getColumnIndexOrThrow(_cursor, "postPath");
          final int _cursorIndexOfOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUrl");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfVideoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrls");
          final int _cursorIndexOfPhotoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrls");
          final int _cursorIndexOfPhotoUrlsFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrlsFileNames");
          final int _cursorIndexOfVideoUrlsFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrlsFileNames");
          final int _cursorIndexOfBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isBatch");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUrl");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          // Each rerun builds a brand-new list, so an observer never sees a list that is later
          // changed in place.
          final List<LinkParseResult> _result = new ArrayList<LinkParseResult>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LinkParseResult _item;
            final String _tmpOriginalUrl;
            _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
            final List<String> _tmpTags;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTags);
            _tmpTags = RoomListConverter.stringToSomeObjectList(_tmp);
            final List<String> _tmpVideoUrls;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfVideoUrls);
            _tmpVideoUrls = RoomListConverter.stringToSomeObjectList(_tmp_1);
            final List<String> _tmpPhotoUrls;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPhotoUrls);
            _tmpPhotoUrls = RoomListConverter.stringToSomeObjectList(_tmp_2);
            final List<String> _tmpPhotoUrlsFileNames;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPhotoUrlsFileNames);
            _tmpPhotoUrlsFileNames = RoomListConverter.stringToSomeObjectList(_tmp_3);
            final List<String> _tmpVideoUrlsFileNames;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfVideoUrlsFileNames);
            _tmpVideoUrlsFileNames = RoomListConverter.stringToSomeObjectList(_tmp_4);
            final boolean _tmpBatch;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfBatch);
            // The same nonzero test as the synchronous readers keeps isBatch consistent between
            // observed and one-shot results.
            _tmpBatch = _tmp_5 != 0;
            final String _tmpCaption;
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpProfileUrl;
            _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
            final String _tmpPostId;
            _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            // id and postPath are filled in after construction, as in the other readers.
            _item = new LinkParseResult(_tmpOriginalUrl,_tmpTags,_tmpVideoUrls,_tmpPhotoUrls,_tmpPhotoUrlsFileNames,_tmpVideoUrlsFileNames,_tmpBatch,_tmpCaption,_tmpUserName,_tmpProfileUrl,_tmpPostId);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setPostPath(_cursor.getString(_cursorIndexOfPostPath));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed; the query object must stay usable for the next rerun.
          _cursor.close();
        }
      }

      // Hands the shared query back to Room's pool once the Callable is finalized. This is the
      // only place where that query is released.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The same observable query as getAllAndObserve, but rows arrive sorted by userName. SQLite
   * sorts NULL before any string in ascending order, so posts without a userName come first.
   */
  @Override
  public LiveData<List<LinkParseResult>> getAllAndObserveASC() {
    final String _sql = "SELECT * FROM postMetaData ORDER BY userName ASC";
    // Held across reruns just like the query in getAllAndObserve, and released only in finalize
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"postMetaData"}, false, new Callable<List<LinkParseResult>>() {
      @Override
      public List<LinkParseResult> call() {
        // Each rerun walks a new cursor over the sorted result, so the list order follows the
        // ORDER BY clause.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPostPath = CursorUtil.getColumnIndexOrThrow(_cursor, "postPath");
          final int _cursorIndexOfOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalUrl");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfVideoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrls");
          final int _cursorIndexOfPhotoUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrls");
          final int _cursorIndexOfPhotoUrlsFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrlsFileNames");
          final int _cursorIndexOfVideoUrlsFileNames = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrlsFileNames");
          final int _cursorIndexOfBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "isBatch");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUrl");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final List<LinkParseResult> _result = new ArrayList<LinkParseResult>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LinkParseResult _item;
            final String _tmpOriginalUrl;
            _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
            final List<String> _tmpTags;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTags);
            _tmpTags = RoomListConverter.stringToSomeObjectList(_tmp);
            final List<String> _tmpVideoUrls;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfVideoUrls);
            _tmpVideoUrls = RoomListConverter.stringToSomeObjectList(_tmp_1);
            final List<String> _tmpPhotoUrls;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPhotoUrls);
            _tmpPhotoUrls = RoomListConverter.stringToSomeObjectList(_tmp_2);
            final List<String> _tmpPhotoUrlsFileNames;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPhotoUrlsFileNames);
            _tmpPhotoUrlsFileNames = RoomListConverter.stringToSomeObjectList(_tmp_3);
            final List<String> _tmpVideoUrlsFileNames;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfVideoUrlsFileNames);
            _tmpVideoUrlsFileNames = RoomListConverter.stringToSomeObjectList(_tmp_4);
            final boolean _tmpBatch;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfBatch);
            // A stored 1 becomes true and a stored 0 becomes false, the same as in every other
            // reader.
            _tmpBatch = _tmp_5 != 0;
            final String _tmpCaption;
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpProfileUrl;
            _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
            final String _tmpPostId;
            _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            // Objects are added in cursor order, which keeps the userName sorting in the returned
            // list.
            _item = new LinkParseResult(_tmpOriginalUrl,_tmpTags,_tmpVideoUrls,_tmpPhotoUrls,_tmpPhotoUrlsFileNames,_tmpVideoUrlsFileNames,_tmpBatch,_tmpCaption,_tmpUserName,_tmpProfileUrl,_tmpPostId);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setPostPath(_cursor.getString(_cursorIndexOfPostPath));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing only the cursor leaves the sorted query ready for the next change
          // notification.
          _cursor.close();
        }
      }

      // Releases the query held across reruns when this Callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
