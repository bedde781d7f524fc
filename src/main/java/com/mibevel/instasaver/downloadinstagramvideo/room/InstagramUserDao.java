/*
 * Declares the operations on stored InstagramUser rows: insert, update, delete one or all, and
 * full reads either once as a list or as LiveData.
 */
package com.mibevel.instasaver.downloadinstagramvideo.room;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;

import java.util.List;

@Keep
public interface InstagramUserDao {
    void insertInstagramUser(InstagramUser user);

    void update(InstagramUser user);

    List<InstagramUser> getAll();

    LiveData<List<InstagramUser>> getAllAndObserve();

    void delete(InstagramUser user);

    void deleteAll();
}
