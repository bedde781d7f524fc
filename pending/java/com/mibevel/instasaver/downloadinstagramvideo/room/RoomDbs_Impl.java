package com.mibevel.instasaver.downloadinstagramvideo.room;

import android.content.Context;

import app.data.postmeta.InstagramUserDaoImpl;
import app.data.postmeta.PostMetaDataDaoImpl;
import app.data.postmeta.RecentsVisitedDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import r.u.g;
import r.u.j;

/**
 * Owns the schema for three tables and gives out a single instance of each DAO.
 */
public final class RoomDbs_Impl extends RoomDbs {
    public volatile SavedPostsDao _savedPostsDao;
    public volatile InstagramUserDao _instagramUserDao;
    public volatile RecentsVisitedDao _recentsVisitedDao;

    @Override
    public r.w.a.c createOpenHelper(r.u.a config) {
        // The version is 1. The first hash string equals the identity_hash that a() writes to
        // room_master_table, so change both together whenever the schema changes.
        j _openCallback = new j(config, new j.a(1) {
            // a() uses CREATE TABLE IF NOT EXISTS, so it keeps existing rows. Its columns must
            // match the column maps checked in g().
            @Override
            public void a(r.w.a.b_2 _db) {
                ((r.w.a.g.a) _db).n.execSQL("CREATE TABLE IF NOT EXISTS `postMetaData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postPath` TEXT, `originalUrl` TEXT, `tags` TEXT NOT NULL, `videoUrls` TEXT NOT NULL, `photoUrls` TEXT NOT NULL, `photoUrlsFileNames` TEXT NOT NULL, `videoUrlsFileNames` TEXT NOT NULL, `isBatch` INTEGER NOT NULL, `caption` TEXT, `userName` TEXT, `profileUrl` TEXT, `postId` TEXT)");
                ((r.w.a.g.a) _db).n.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userName` TEXT, `userId` TEXT, `sessionId` TEXT)");
                ((r.w.a.g.a) _db).n.execSQL("CREATE TABLE IF NOT EXISTS `RecentsVisitedItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountUrl` TEXT, `accountName` TEXT, `accountProfileUrl` TEXT)");
                ((r.w.a.g.a) _db).n.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((r.w.a.g.a) _db).n.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '905d78dd1ed1bbb423bec164c16896b4')");
            }

            // b() drops all three tables and their rows. A null entry in mCallbacks throws
            // NullPointerException here.
            @Override
            public void b(r.w.a.b_2 _db) {
                ((r.w.a.g.a) _db).n.execSQL("DROP TABLE IF EXISTS `postMetaData`");
                ((r.w.a.g.a) _db).n.execSQL("DROP TABLE IF EXISTS `user`");
                ((r.w.a.g.a) _db).n.execSQL("DROP TABLE IF EXISTS `RecentsVisitedItem`");
                if (RoomDbs_Impl.this.mCallbacks != null) {
                    int _size = RoomDbs_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        Objects.requireNonNull(RoomDbs_Impl.this.mCallbacks.get(_i));
                    }
                }

            }

            // As in b(), a null callback entry throws NullPointerException.
            @Override
            public void c(r.w.a.b_2 _db) {
                if (RoomDbs_Impl.this.mCallbacks != null) {
                    int _size = RoomDbs_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        Objects.requireNonNull(RoomDbs_Impl.this.mCallbacks.get(_i));
                    }
                }

            }

            @Override
            public void d(r.w.a.b_2 _db) {
                // mDatabase is assigned before the invalidation tracker is set up and before the
                // callbacks run, so all of them see the same open database.
                RoomDbs_Impl.this.mDatabase = _db;
                RoomDbs_Impl.this.internalInitInvalidationTracker(_db);
                if (RoomDbs_Impl.this.mCallbacks != null) {
                    int _size = RoomDbs_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        RoomDbs_Impl.this.mCallbacks.get(_i).a(_db);
                    }
                }

            }

            // e() deliberately does nothing.
            @Override
            public void e(r.w.a.b_2 _db) {
            }

            @Override
            public void f(r.w.a.b_2 _db) {
                r.u.q.b_2.a(_db);
            }

            // g() checks the tables in order: postMetaData, then user, then RecentsVisitedItem. It
            // stops at the first one that differs from disk and returns false with an
            // Expected/Found message naming that table.
            @Override
            public j.b_2 g(r.w.a.b_2 _db) {
                
                // Capacity 13 matches the thirteen postMetaData columns.
                HashMap<String, r.u.q.d.a> _columnsPostMetaData = new HashMap<>(13);

                // true lines up with the NOT NULL columns of the CREATE statement, and 1 marks id,
                // the primary key. Keep both in step with a().
                _columnsPostMetaData.put("id",
                        new r.u.q.d.a("id", "INTEGER", true, 1, null, 1));
                _columnsPostMetaData.put("postPath",
                        new r.u.q.d.a("postPath", "TEXT", false, 0, null, 1));
                _columnsPostMetaData.put("originalUrl",
                        new r.u.q.d.a("originalUrl", "TEXT", false, 0, null, 1));
                // tags and the four url and file-name lists are NOT NULL, so the converter must
                // always produce text for them.
                _columnsPostMetaData.put("tags",
                        new r.u.q.d.a("tags", "TEXT", true, 0, null, 1));
                _columnsPostMetaData.put("videoUrls",
                        new r.u.q.d.a("videoUrls", "TEXT", true, 0, null, 1));
                _columnsPostMetaData.put("photoUrls",
                        new r.u.q.d.a("photoUrls", "TEXT", true, 0, null, 1));
               _columnsPostMetaData.put("photoUrlsFileNames",
                        new r.u.q.d.a("photoUrlsFileNames", "TEXT", true, 0, null, 1));
                _columnsPostMetaData.put("videoUrlsFileNames",
                        new r.u.q.d.a("videoUrlsFileNames", "TEXT", true, 0, null, 1));
                _columnsPostMetaData.put("isBatch",
                        new r.u.q.d.a("isBatch", "INTEGER", true, 0, null, 1));
                _columnsPostMetaData.put("caption",
                        new r.u.q.d.a("caption", "TEXT", false, 0, null, 1));
                _columnsPostMetaData.put("userName",
                        new r.u.q.d.a("userName", "TEXT", false, 0, null, 1));
                _columnsPostMetaData.put("profileUrl",
                        new r.u.q.d.a("profileUrl", "TEXT", false, 0, null, 1));
                _columnsPostMetaData.put("postId",
                        new r.u.q.d.a("postId", "TEXT", false, 0, null, 1));

                HashSet<r.u.q.d.b_2> _foreignKeysPostMetaData = new HashSet<>(0);
                HashSet<r.u.q.d.d_2> _indicesPostMetaData = new HashSet<>(0);
                r.u.q.d _infoPostMetaData = new r.u.q.d("postMetaData", _columnsPostMetaData, _foreignKeysPostMetaData, _indicesPostMetaData);
                r.u.q.d _existingPostMetaData = r.u.q.d.a(_db, "postMetaData");

                if (!_infoPostMetaData.equals(_existingPostMetaData)) {
                    // postMetaData is described under LinkParseResult, the type that SavedPostsDao
                    // stores.
                    return new j.b_2(false, "postMetaData(com.velvolor.instaparsingengine.LinkParseResult).\n Expected:\n" + _infoPostMetaData + "\n Found:\n" + _existingPostMetaData);
                } else {

                    // Capacity 4 matches the user columns. The column here is sessionId.
                    HashMap<String, r.u.q.d.a> _columnsUser = new HashMap<>(4);
                    _columnsUser.put("id",
                            new r.u.q.d.a("id", "INTEGER", true, 1, null, 1));
                    _columnsUser.put("userName",
                            new r.u.q.d.a("userName", "TEXT", false, 0, null, 1));
                    _columnsUser.put("userId",
                            new r.u.q.d.a("userId", "TEXT", false, 0, null, 1));
                    _columnsUser.put("sessionId",
                            new r.u.q.d.a("sessionId", "TEXT", false, 0, null, 1));
                    HashSet<r.u.q.d.b_2> _foreignKeysUser = new HashSet<>(0);
                    HashSet<r.u.q.d.d_2> _indicesUser = new HashSet<>(0);
                    r.u.q.d _infoUser = new r.u.q.d("user", _columnsUser, _foreignKeysUser, _indicesUser);
                    r.u.q.d _existingUser = r.u.q.d.a(_db, "user");

                    if (!_infoUser.equals(_existingUser)) {
                        return new j.b_2(false, "user(com.mibevel.instasaver.downloadinstagramvideo.room.InstagramUser).\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser);
                    } else {
                        HashMap<String, r.u.q.d.a> _columnsRecentsVisitedItem = new HashMap<>(4);
                        _columnsRecentsVisitedItem.put("id",
                                new r.u.q.d.a("id", "INTEGER", true, 1, null, 1));
                        _columnsRecentsVisitedItem.put("accountUrl",
                                new r.u.q.d.a("accountUrl", "TEXT", false, 0, null, 1));
                        _columnsRecentsVisitedItem.put("accountName",
                                new r.u.q.d.a("accountName", "TEXT", false, 0, null, 1));
                        _columnsRecentsVisitedItem.put("accountProfileUrl",
                                new r.u.q.d.a("accountProfileUrl", "TEXT", false, 0, null, 1));
                        HashSet<r.u.q.d.b_2> _foreignKeysRecentsVisitedItem = new HashSet<>(0);
                        HashSet<r.u.q.d.d_2> _indicesRecentsVisitedItem = new HashSet<>(0);
                        r.u.q.d _infoRecentsVisitedItem = new r.u.q.d("RecentsVisitedItem", _columnsRecentsVisitedItem, _foreignKeysRecentsVisitedItem, _indicesRecentsVisitedItem);
                        r.u.q.d _existingRecentsVisitedItem = r.u.q.d.a(_db, "RecentsVisitedItem");
                        if (!_infoRecentsVisitedItem.equals(_existingRecentsVisitedItem)) {
                            return new j.b_2(false, "RecentsVisitedItem(com.mibevel.instasaver.downloadinstagramvideo.room.RecentsVisitedItem).\n Expected:\n" + _infoRecentsVisitedItem + "\n Found:\n" + _existingRecentsVisitedItem);
                        } else {
                            return new j.b_2(true, null);
                        }
                    }
                }
            }
        }, "905d78dd1ed1bbb423bec164c16896b4", "f2ba674f15a127525d2006daba5831e5");
        // Only the context is checked. The name is passed through unchanged.
        Context _context = config.b;
        String _name = config.c;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            // The configured factory has to be the framework one.
            r.w.a.g.d factory = (r.w.a.g.d) config.a;
            return new r.w.a.g.c(_context, _name, _openCallback);
        }
    }

    @Override
    public g createInvalidationTracker() {
        // There are no shadow tables or views, so only the three listed tables are tracked.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new g(this, _shadowTablesMap, _viewTables, new String[]{"postMetaData", "user", "RecentsVisitedItem"});
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread.
        super.assertNotMainThread();
        r.w.a.b_2 _db = super.getOpenHelper().b();

        try {
            // All three deletes share one transaction, so either every table is emptied or none
            // is.
            super.beginTransaction();
            ((r.w.a.g.a) _db).n.execSQL("DELETE FROM `postMetaData`");
            ((r.w.a.g.a) _db).n.execSQL("DELETE FROM `user`");
            ((r.w.a.g.a) _db).n.execSQL("DELETE FROM `RecentsVisitedItem`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction ends first because SQLite refuses VACUUM inside an open transaction.
            // The checkpoint and VACUUM run even if a delete threw.
            super.endTransaction();
            ((r.w.a.g.a) _db).e(new r.w.a.a("PRAGMA wal_checkpoint(FULL)")).close();
            if (!((r.w.a.g.a) _db).b()) ((r.w.a.g.a) _db).n.execSQL("VACUUM");
        }

    }

    @Override
    public InstagramUserDao instagramUserDao() {
        // This is double-checked lazy creation. The volatile field lets this unlocked read see a
        // fully built DAO, and the second check under the lock keeps it to one instance.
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

    @Override
    public RecentsVisitedDao recentsUserDao() {
        // Same double-checked creation as instagramUserDao().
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

    @Override
    public SavedPostsDao savedPostsDao() {
        // Same double-checked creation as instagramUserDao().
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
