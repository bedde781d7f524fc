/*
 * Implements RoomDbs on top of Room's open helper. createOpenHelper() wires a RoomOpenHelper whose
 * delegate creates, drops, opens and validates the postMetaData, user and RecentsVisitedItem
 * tables, then hands the result to the factory from DatabaseConfiguration. The invalidation
 * tracker watches the same three tables, and clearAllTables() empties them in one transaction. The
 * three DAO getters each build one implementation on first use, passing this database, so every
 * DAO shares its open helper and tracker. Table names, columns and the identity hash must stay in
 * agreement across createAllTables(), onValidateSchema(), createInvalidationTracker() and
 * clearAllTables().
 */
package com.mibevel.instasaver.downloadinstagramvideo.room;

import android.content.Context;

import app.data.postmeta.InstagramUserDaoImpl;
import app.data.postmeta.PostMetaDataDaoImpl;
import app.data.postmeta.RecentsVisitedDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class RoomDbs_Impl extends RoomDbs {
    /**
     * Each DAO is created on first request and cached here; volatile lets the unlocked fast path
     * in the getters see an instance fully built by another thread.
     */
    public volatile SavedPostsDao _savedPostsDao;
    public volatile InstagramUserDao _instagramUserDao;
    public volatile RecentsVisitedDao _recentsVisitedDao;

    /**
     * When the file opens, RoomOpenHelper compares the identity_hash stored in room_master_table
     * with the two hashes passed after the delegate. It throws IllegalStateException if neither
     * matches, so a schema change without a matching hash change stops the database from opening.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The version is 1. The first hash string equals the identity_hash that createAllTables() writes to
        // room_master_table, so change both together whenever the schema changes.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // createAllTables() uses CREATE TABLE IF NOT EXISTS, so it keeps existing rows. Its columns must
            // match the column maps checked in onValidateSchema().
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // tags, the four url and file name list columns and isBatch are NOT NULL, so
                // SQLite rejects any insert that leaves one of them null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `postMetaData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postPath` TEXT, `originalUrl` TEXT, `tags` TEXT NOT NULL, `videoUrls` TEXT NOT NULL, `photoUrls` TEXT NOT NULL, `photoUrlsFileNames` TEXT NOT NULL, `videoUrlsFileNames` TEXT NOT NULL, `isBatch` INTEGER NOT NULL, `caption` TEXT, `userName` TEXT, `profileUrl` TEXT, `postId` TEXT)");
                // The column is named sessionId, unlike the InstagramUser field sessinId.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userName` TEXT, `userId` TEXT, `sessionId` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentsVisitedItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountUrl` TEXT, `accountName` TEXT, `accountProfileUrl` TEXT)");
                // room_master_table keeps a single row under id 42; INSERT OR REPLACE overwrites
                // that row each time createAllTables() runs instead of adding another.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '905d78dd1ed1bbb423bec164c16896b4')");
            }

            // dropAllTables() drops all three tables and their rows. A null entry in mCallbacks throws
            // NullPointerException here.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drop order does not matter, because none of the tables has foreign keys, as the
                // empty foreign key sets in onValidateSchema() show.
                _db.execSQL("DROP TABLE IF EXISTS `postMetaData`");
                _db.execSQL("DROP TABLE IF EXISTS `user`");
                _db.execSQL("DROP TABLE IF EXISTS `RecentsVisitedItem`");
                if (RoomDbs_Impl.this.mCallbacks != null) {
                    int _size = RoomDbs_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        Objects.requireNonNull(RoomDbs_Impl.this.mCallbacks.get(_i));
                    }
                }

            }

            // As in dropAllTables(), a null callback entry throws NullPointerException.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (RoomDbs_Impl.this.mCallbacks != null) {
                    int _size = RoomDbs_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        Objects.requireNonNull(RoomDbs_Impl.this.mCallbacks.get(_i));
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored first, then change tracking is set up on it, and only
                // then does each callback's onOpen run, so callbacks see a database whose tracker
                // is ready.
                RoomDbs_Impl.this.mDatabase = _db;
                RoomDbs_Impl.this.internalInitInvalidationTracker(_db);
                if (RoomDbs_Impl.this.mCallbacks != null) {
                    int _size = RoomDbs_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        // A null entry in mCallbacks throws NullPointerException here as well,
                        // from the onOpen call.
                        RoomDbs_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }

            }

            // onPostMigrate() deliberately does nothing.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any Room FTS sync triggers before migrations alter the tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // onValidateSchema() checks the tables in order: postMetaData, then user, then RecentsVisitedItem. It
            // stops at the first one that differs from disk and returns false with an
            // Expected/Found message naming that table.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                
                // The capacity of 13 matches the thirteen postMetaData columns. The expected
                // TableInfo built from these maps is compared with TableInfo.read() of the actual
                // file, so a difference in any column's name, type, NOT NULL flag or primary key
                // position fails validation.
                HashMap<String, TableInfo.Column> _columnsPostMetaData = new HashMap<>(13);

                // true lines up with the NOT NULL columns of the CREATE statement, and 1 marks id,
                // the primary key. Keep both in step with createAllTables().
                _columnsPostMetaData.put("id",
                        new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsPostMetaData.put("postPath",
                        new TableInfo.Column("postPath", "TEXT", false, 0, null, 1));
                _columnsPostMetaData.put("originalUrl",
                        new TableInfo.Column("originalUrl", "TEXT", false, 0, null, 1));
                _columnsPostMetaData.put("tags",
                        new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
                _columnsPostMetaData.put("videoUrls",
                        new TableInfo.Column("videoUrls", "TEXT", true, 0, null, 1));
                _columnsPostMetaData.put("photoUrls",
                        new TableInfo.Column("photoUrls", "TEXT", true, 0, null, 1));
               _columnsPostMetaData.put("photoUrlsFileNames",
                        new TableInfo.Column("photoUrlsFileNames", "TEXT", true, 0, null, 1));
                _columnsPostMetaData.put("videoUrlsFileNames",
                        new TableInfo.Column("videoUrlsFileNames", "TEXT", true, 0, null, 1));
                _columnsPostMetaData.put("isBatch",
                        new TableInfo.Column("isBatch", "INTEGER", true, 0, null, 1));
                _columnsPostMetaData.put("caption",
                        new TableInfo.Column("caption", "TEXT", false, 0, null, 1));
                _columnsPostMetaData.put("userName",
                        new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
                _columnsPostMetaData.put("profileUrl",
                        new TableInfo.Column("profileUrl", "TEXT", false, 0, null, 1));
                _columnsPostMetaData.put("postId",
                        new TableInfo.Column("postId", "TEXT", false, 0, null, 1));

                // Empty sets mean no foreign keys or indices are expected, so adding either in
                // createAllTables() also requires adding it here.
                HashSet<TableInfo.ForeignKey> _foreignKeysPostMetaData = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesPostMetaData = new HashSet<>(0);
                TableInfo _infoPostMetaData = new TableInfo("postMetaData", _columnsPostMetaData, _foreignKeysPostMetaData, _indicesPostMetaData);
                TableInfo _existingPostMetaData = TableInfo.read(_db, "postMetaData");

                // Example: if an older file lacks the postId column, the column maps differ and
                // validation returns false with both table descriptions. RoomOpenHelper turns a
                // false result into an IllegalStateException carrying this message.
                if (!_infoPostMetaData.equals(_existingPostMetaData)) {
                    return new RoomOpenHelper.ValidationResult(false, "postMetaData(com.velvolor.instaparsingengine.LinkParseResult).\n Expected:\n" + _infoPostMetaData + "\n Found:\n" + _existingPostMetaData);
                } else {

                    // Capacity 4 matches the four user columns; only id is NOT NULL, as in the
                    // user CREATE statement.
                    HashMap<String, TableInfo.Column> _columnsUser = new HashMap<>(4);
                    _columnsUser.put("id",
                            new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                    _columnsUser.put("userName",
                            new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
                    _columnsUser.put("userId",
                            new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                    _columnsUser.put("sessionId",
                            new TableInfo.Column("sessionId", "TEXT", false, 0, null, 1));
                    HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<>(0);
                    HashSet<TableInfo.Index> _indicesUser = new HashSet<>(0);
                    TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
                    TableInfo _existingUser = TableInfo.read(_db, "user");

                    if (!_infoUser.equals(_existingUser)) {
                        return new RoomOpenHelper.ValidationResult(false, "user(com.mibevel.instasaver.downloadinstagramvideo.room.InstagramUser).\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser);
                    } else {
                        // This is reached only after postMetaData and user have matched. It has
                        // the same shape as user: four columns, with only id NOT NULL.
                        HashMap<String, TableInfo.Column> _columnsRecentsVisitedItem = new HashMap<>(4);
                        _columnsRecentsVisitedItem.put("id",
                                new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        _columnsRecentsVisitedItem.put("accountUrl",
                                new TableInfo.Column("accountUrl", "TEXT", false, 0, null, 1));
                        _columnsRecentsVisitedItem.put("accountName",
                                new TableInfo.Column("accountName", "TEXT", false, 0, null, 1));
                        _columnsRecentsVisitedItem.put("accountProfileUrl",
                                new TableInfo.Column("accountProfileUrl", "TEXT", false, 0, null, 1));
                        HashSet<TableInfo.ForeignKey> _foreignKeysRecentsVisitedItem = new HashSet<>(0);
                        HashSet<TableInfo.Index> _indicesRecentsVisitedItem = new HashSet<>(0);
                        TableInfo _infoRecentsVisitedItem = new TableInfo("RecentsVisitedItem", _columnsRecentsVisitedItem, _foreignKeysRecentsVisitedItem, _indicesRecentsVisitedItem);
                        TableInfo _existingRecentsVisitedItem = TableInfo.read(_db, "RecentsVisitedItem");
                        if (!_infoRecentsVisitedItem.equals(_existingRecentsVisitedItem)) {
                            return new RoomOpenHelper.ValidationResult(false, "RecentsVisitedItem(com.mibevel.instasaver.downloadinstagramvideo.room.RecentsVisitedItem).\n Expected:\n" + _infoRecentsVisitedItem + "\n Found:\n" + _existingRecentsVisitedItem);
                        } else {
                            // Passing all three checks returns valid with no message;
                            // room_master_table and any table not named above are not checked.
                            return new RoomOpenHelper.ValidationResult(true, null);
                        }
                    }
                }
            }
        }, "905d78dd1ed1bbb423bec164c16896b4", "f2ba674f15a127525d2006daba5831e5");
        // The file name comes from config.name, which Room leaves null for an in-memory database.
        // _openCallback receives the SQLite create, upgrade and open events and forwards them to
        // the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        // Building through the configured factory lets the same code run on whichever
        // SupportSQLiteOpenHelper.Factory the builder was given.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The empty maps mean there are no FTS shadow tables and no views. Only tables in the name
        // array are watched, so changes to a table left out of it would not reach invalidation
        // observers.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"postMetaData", "user", "RecentsVisitedItem"});
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

        try {
            // The three deletes share one transaction; if any of them throws, endTransaction()
            // runs without setTransactionSuccessful() and all of them roll back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `postMetaData`");
            _db.execSQL("DELETE FROM `user`");
            _db.execSQL("DELETE FROM `RecentsVisitedItem`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs even after a failed delete. A full WAL checkpoint moves logged pages into
            // the main file, and then VACUUM rebuilds the file to reclaim freed space. VACUUM is
            // skipped while a transaction is still open, because SQLite refuses VACUUM inside a
            // transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) _db.execSQL("VACUUM");
        }

    }

    /**
     * Double-checked locking: the unlocked read returns the cached DAO, and otherwise the lock on
     * this database makes concurrent first calls share a single InstagramUserDaoImpl.
     */
    @Override
    public InstagramUserDao instagramUserDao() {
        if (this._instagramUserDao != null) {
            return this._instagramUserDao;
        } else {
            synchronized (this) {
                if (this._instagramUserDao == null) {
                    this._instagramUserDao = new InstagramUserDaoImpl(this);
                }

                return this._instagramUserDao;
            }
        }
    }

    /**
     * Same lazy pattern, cached in _recentsVisitedDao; note that the accessor name, the field name
     * and RecentsVisitedDaoImpl all differ.
     */
    @Override
    public RecentsVisitedDao recentsUserDao() {
        if (this._recentsVisitedDao != null) {
            return this._recentsVisitedDao;
        } else {
            synchronized (this) {
                if (this._recentsVisitedDao == null) {
                    this._recentsVisitedDao = new RecentsVisitedDaoImpl(this);
                }

                return this._recentsVisitedDao;
            }
        }
    }

    /**
     * Same lazy pattern; SavedPostsDao is served by PostMetaDataDaoImpl.
     */
    @Override
    public SavedPostsDao savedPostsDao() {
        if (this._savedPostsDao != null) {
            return this._savedPostsDao;
        } else {
            synchronized (this) {
                if (this._savedPostsDao == null) {
                    this._savedPostsDao = new PostMetaDataDaoImpl(this);
                }
                return this._savedPostsDao;
            }
        }
    }
}
