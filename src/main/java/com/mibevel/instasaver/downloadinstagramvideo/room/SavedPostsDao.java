/*
 * Declares the operations on saved posts, each held as a LinkParseResult: single and varargs
 * insert, whole-object update, field-by-field update, lookups by post id and user name, full reads
 * as a list or as LiveData, and deletes.
 */
package com.mibevel.instasaver.downloadinstagramvideo.room;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;

import com.velvolor.instaparsingengine.LinkParseResult;

import java.util.List;

@Keep
public interface SavedPostsDao {
    void insertNewPost(LinkParseResult post);

    void insertNewPost(LinkParseResult... posts);

    void update(LinkParseResult post);

    /**
     * The parameter names mirror the postMetaData columns, apart from id.
     */
    int updatePost(String originalUrl, List<String> tags, List<String> videoUrls, List<String> photoUrls, List<String> photoUrlsFileNames, List<String> videoUrlsFileNames, boolean isBatch, String caption, String userName, String profileUrl, String postId, String postPath);

    List<LinkParseResult> findPostsByPostId(String postId);

    List<LinkParseResult> getAll();

    LiveData<List<LinkParseResult>> getAllAndObserve();

    LiveData<List<LinkParseResult>> getAllAndObserveASC();

    /**
     * Deletes by post id.
     */
    void deletePost(String postId);

    List<LinkParseResult> findPostsByUsername(String username);

    void delete(LinkParseResult post);

    void deleteAll();

}
