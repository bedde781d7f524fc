/*
 * Describes one visited account by page url, name and profile url, stored as a row of the
 * RecentsVisitedItem table. Items come either from three plain strings or from a LinkParseResult;
 * in the second case the page url is built from the user name rather than copied.
 */
package com.mibevel.instasaver.downloadinstagramvideo.room;

import androidx.annotation.Keep;

import com.velvolor.instaparsingengine.LinkParseResult;

import java.io.Serializable;

@Keep
public final class RecentsVisitedItem implements Serializable {
    /**
     * Stays 0 until set; the table declares id as its autoincrement primary key.
     */
    private int id;
    private String accountUrl;
    private String accountName;
    private String accountProfileUrl;

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getAccountUrl() {
        return this.accountUrl;
    }

    public final void setAccountUrl(String accountUrl) {
        this.accountUrl = accountUrl;
    }

    public final String getAccountName() {
        return this.accountName;
    }

    public final void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public final String getAccountProfileUrl() {
        return this.accountProfileUrl;
    }

    public final void setAccountProfileUrl(String accountProfileUrl) {
        this.accountProfileUrl = accountProfileUrl;
    }

    public RecentsVisitedItem(String accountUrl, String accountName, String accountProfileUrl) {
        this.accountUrl = accountUrl;
        this.accountName = accountName;
        this.accountProfileUrl = accountProfileUrl;
    }

    // Builds the account's profile page url from the parsed user name.
    public RecentsVisitedItem(LinkParseResult data) {
        accountName = data.getUserName();
        accountProfileUrl = data.getProfileUrl();
        accountUrl = "https://www.instagram.com/" + accountName + "/?hl=en";
    }
}
