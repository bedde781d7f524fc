/*
 * Declares the operations on RecentsVisitedItem rows: single and bulk insert, lookups by account
 * url or user name, deletes by account url, user name, profile url, entity or all rows, and full
 * reads as a list or as LiveData.
 */
package com.mibevel.instasaver.downloadinstagramvideo.room;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;

import java.util.List;

@Keep
public interface RecentsVisitedDao {
    void insertNewRecentlyVisitedItem(RecentsVisitedItem item);

    List<RecentsVisitedItem> findByAccountUrl(String accountUrl);

    void deleteViaAccountUrl(String url);

    void deleteViaUserName(String username);

    void deleteViaProfileUrl(String profileUrl);

    LiveData<List<RecentsVisitedItem>> getAllAndObserve();

    List<RecentsVisitedItem> getAllOnly();

    void delete(RecentsVisitedItem item);

    void insertNewRecentlyVisitedItems(List<RecentsVisitedItem> recentsVisitedItems);

    List<RecentsVisitedItem> findByUsername(String username);

    void deleteAll();

}
