package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.UrlQuerySanitizer;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.databinding.WebBinding;
import app.download.CreateLoggedUserCoroutine;
import app.download.ProgressMessageDialog;
import app.download.Repository;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.InstaLoginActivity;
import com.mibevel.instasaver.downloadinstagramvideo.R;
import com.mibevel.instasaver.downloadinstagramvideo.room.InstagramUser;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Drives the login WebView: records cookies as resources load, returns the user once logged in,
 * and cancels the activity on any load error.
 */
public final class LoginWebViewClient extends WebViewClient {
    public final InstaLoginActivity activity;

    public LoginWebViewClient(InstaLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        // Runs for every resource, so currentCookies holds the cookie string for the latest URL,
        // which may be null.
        activity.currentCookies = CookieManager.getInstance().getCookie(url);
        try {
            String sessionId = activity.getCookie(url, "sessionid");
            String csrfToken = activity.getCookie(url, "csrftoken");
            String dsUserId = activity.getCookie(url, "ds_user_id");
            // All three cookies are present once the user has logged in
            if (sessionId != null && csrfToken != null && dsUserId != null) {
                // Nothing here clears isLoggedIn, so later loads without these cookies keep the
                // earlier values.
                activity.isLoggedIn = true;
                activity.session_id = sessionId;
                activity.userid = dsUserId;
                activity.cookies = activity.currentCookies;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ProgressMessageDialog progressDialog = activity.loadingDialog;
        Objects.requireNonNull(progressDialog);
        try {
            progressDialog.dialog.dismiss();
        } catch (Exception e) {}
        StringsKt.startsWith(url, activity.homeUrl, true);
        if (activity.isLoggedIn) {
            System.out.println("uio: yes execute dnnn no 1");
            try {
                InstagramUser user = new InstagramUser();
                user.setUserName(null);
                String userId = activity.userid;
                // A null userid or session_id throws here; the catch below swallows it, so the
                // activity stays open with no result set.
                if (userId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userid");
                }
                user.setUserId(userId);
                System.out.println("zabooza:  user id is " + user.getUserId());
                String sessionId = activity.session_id;
                if (sessionId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("session_id");
                }
                user.setSessinId(sessionId);
                Repository repository = Repository.INSTANCE;
                IgnoreUserStored callback = IgnoreUserStored.INSTANCE;
                Objects.requireNonNull(repository);
                // Store the logged-in user in the background; storing encrypts its object in place,
                // so it gets a copy and the caller keeps the plain ids.
                InstagramUser stored = new InstagramUser();
                stored.setUserId(userId);
                stored.setSessinId(sessionId);
                BuildersKt.launch(repository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreateLoggedUserCoroutine(stored, callback, null));
                WebBinding binding = activity.binding;
                // The WebView is destroyed before the result is set and must not be used after
                // this.
                binding.webview.destroy();
                Intent intent = new Intent();
                // Uses the same "user" extra and RESULT_OK as InstaLoginCallback, so the caller
                // handles a stored user and a new login alike.
                intent.putExtra("user", user);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                System.out.println("uio: yes executed");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The login page's start wipes all cookies, so each login begins signed out; later pages
        // keep the session cookies the login set. With a null callback, completion is not reported.
        if (StringsKt.startsWith(url, activity.loginUrl, true)) {
            CookieManager.getInstance().removeAllCookies(null);
        }
        ProgressMessageDialog progressDialog = activity.loadingDialog;
        Objects.requireNonNull(progressDialog);
        try {
            // The same dialog is dismissed in onPageFinished and in InstaLoginCallback.
            progressDialog.dialog.show();
        } catch (Exception e) {}
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Below API 23 this reports only the page itself; the request overload below forwards
        // only main-frame failures, so a failed image or script does not cancel the login.
        Toast.makeText(activity, activity.getString(R.string.ftoLogin) + " " + description, Toast.LENGTH_LONG).show();
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
        // Forwards a failure of the page itself to the older overload, so both API paths cancel
        // the same way.
        if (req.isForMainFrame()) onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        System.out.println("zoxi: url is " + url);
        String redirectUrl = activity.redirectUrl;
        // A missing redirectUrl throws here, outside any try, before the URL is checked.
        if (redirectUrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("redirectUrl");
        }
        // When the URL starts with redirectUrl, the WebView loads the URL itself and true is
        // returned; other URLs return false and load normally.
        if (StringsKt.startsWith(url, redirectUrl, true)) {
            try {
                view.loadUrl(url);
                UrlQuerySanitizer.getAllButNulLegal().sanitize(url);
            } catch (Exception e) {
                Log.e("WebViewClient", "shouldOverrideUrlLoading: " + e);
            }
            return true;
        }
        return false;
    }
}
