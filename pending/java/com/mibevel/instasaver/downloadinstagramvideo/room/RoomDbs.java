package com.mibevel.instasaver.downloadinstagramvideo.room;

import androidx.annotation.Keep;

import r.u.i;

@Keep
public abstract class RoomDbs extends i {
    public abstract SavedPostsDao savedPostsDao();

    public abstract InstagramUserDao instagramUserDao();

    public abstract RecentsVisitedDao recentsUserDao();

}
