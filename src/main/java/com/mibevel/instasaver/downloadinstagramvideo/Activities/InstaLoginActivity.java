/*
 * onCreate builds the WebView binding and a loading dialog, then asks Repository for the most
 * recently logged-in Instagram user. InstaLoginCallback, given this activity and a
 * LoginPromptDialog, decides what happens next, so the activity's fields hold the state for that
 * callback and the ones after it. getCookie is a helper that reads a single cookie from the
 * WebView's CookieManager.
 */
package com.mibevel.instasaver.downloadinstagramvideo.Activities;

import android.os.Bundle;
import android.webkit.CookieManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mibevel.instasaver.downloadinstagramvideo.R;
import com.mibevel.instasaver.downloadinstagramvideo.WebviewCustom;

import app.callbacks.InstaLoginCallback;
import app.callbacks.LoginPromptDialog;
import app.databinding.WebBinding;
import app.download.ProgressMessageDialog;
import app.download.Repository;

/**
 * Instagram login, started for a result: returns the stored user in the "user" extra at once, or
 * asks to log in through Instagram's page in a WebView and returns the new session.
 */
public final class InstaLoginActivity extends AppCompatActivity {
    /**
     * SettingsActivity starts this screen with this request code.
     */
    public static final int REQUEST_CODE = 4040;

    public final String loginUrl = "https://www.instagram.com/accounts/login/";
    public final String homeUrl = "https://www.instagram.com/";
    public String redirectUrl;
    public String promptSubject;
    public WebBinding binding;
    public ProgressMessageDialog loadingDialog;
    public String currentCookies;
    public String cookies;
    public String session_id;
    public String userid;
    public boolean isLoggedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insta_login);
        binding = new WebBinding((ConstraintLayout) findViewById(R.id.loginRoot), (WebviewCustom) findViewById(R.id.webview));
        promptSubject = getString(R.string.private_posts_and_stories);
        loadingDialog = new ProgressMessageDialog(this, getString(R.string.loading_page), true);
        // Any exception from show is swallowed, so the user lookup below still runs without the
        // dialog.
        try {
            loadingDialog.dialog.show();
        } catch (Exception ignored) {
        }
        Repository.INSTANCE.loadRecentLoginedInstagramUser(new InstaLoginCallback(this,
                new LoginPromptDialog(this, getString(R.string.login_to_download), getString(R.string.login_detail))));
    }

    /**
     * The value of the named cookie set for url, or null.
     */
    public String getCookie(String url, String name) {
        // CookieManager returns every cookie for the URL as one semicolon-separated string, or
        // null when there are none.
        String all = CookieManager.getInstance().getCookie(url);
        if (all == null) {
            return null;
        }
        // Example: for "a=1; sessionid=x=y" and the name "sessionid", the second piece trims to
        // "sessionid=x=y" and splits at the first '=' only, so "x=y" is returned whole.
        for (String cookie : all.split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            // Pieces with no '=' are skipped, and when a name appears more than once the first
            // match wins.
            if (pair.length == 2 && pair[0].equals(name)) {
                return pair[1];
            }
        }
        return null;
    }
}
