/*
 * Declares the Room database and its three DAO accessors; RoomDbs_Impl supplies the implementation
 * and caches each DAO.
 */
package com.mibevel.instasaver.downloadinstagramvideo.room;

import androidx.annotation.Keep;

import androidx.room.RoomDatabase;

@Keep
public abstract class RoomDbs extends RoomDatabase {
    public abstract SavedPostsDao savedPostsDao();

    public abstract InstagramUserDao instagramUserDao();

    public abstract RecentsVisitedDao recentsUserDao();

}
