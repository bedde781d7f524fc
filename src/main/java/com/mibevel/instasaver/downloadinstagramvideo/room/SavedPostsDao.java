package com.mibevel.instasaver.downloadinstagramvideo.room;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;

import com.velvolor.instaparsingengine.LinkParseResult;

import java.util.List;

@Keep
public interface SavedPostsDao {
    void insertNewPost(LinkParseResult post);

    /**
     * Varargs form, for inserting several posts in one call.
     */
    void insertNewPost(LinkParseResult... post);

    void update(LinkParseResult post);

    /**
     * The list arguments are List<String>, the type RoomListConverter handles. Returns an int.
     */
    int updatePost(String postPath, List<String> tags, List<String> videoUrls, List<String> photoUrls, List<String> photoUrlsFileNames, List<String> videoUrlsFileNames, boolean isBatch, String caption, String userName, String profileUrl, String postId, String originalUrl);

    List<LinkParseResult> findHerNoMatterHowYouDoThat(String pathName);

    List<LinkParseResult> getAll();

    LiveData<List<LinkParseResult>> getAllAndObserve();

    LiveData<List<LinkParseResult>> getAllAndObserveASC();

    /**
     * Deletes by post path.
     */
    void deletePost(String path);

    List<LinkParseResult> findPostsByUsername(String username);

    void delete(LinkParseResult post);

    void deleteAll();

}
