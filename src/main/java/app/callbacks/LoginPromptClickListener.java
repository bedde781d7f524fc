/*
 * Click handler for the controls of the login prompt built by LoginPromptDialog. The action code
 * picks the branch, dialog is the MaterialDialog to dismiss, and owner is the LoginPromptDialog
 * whose activity it drives. The closing actions dismiss the prompt and finish that activity. The
 * login action shows a loading dialog, resets and configures the activity's web view, attaches a
 * LoginWebViewClient and loads the activity's loginUrl. dialog and owner are held as Object and
 * cast on each click, so a value of the wrong type fails only when clicked.
 */
package app.callbacks;

import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.databinding.WebBinding;
import app.download.ProgressMessageDialog;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.InstaLoginActivity;
import com.mibevel.instasaver.downloadinstagramvideo.R;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.Intrinsics;

public final class LoginPromptClickListener implements View.OnClickListener {
    public LoginPromptClickListener(int action, Object dialog, Object owner) {
        this.action = action;
        this.dialog = dialog;
        this.owner = owner;
    }

    /**
     * Branch selector read in onClick; LoginPromptDialog passes 0, 1 or 2.
     */
    public final int action;
    public final Object dialog;
    public final Object owner;

    // 0 closes the prompt, 1 opens the login page in the web view, 2 closes the prompt as well.
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((MaterialDialog) this.dialog).dismiss();
                ((LoginPromptDialog) this.owner).activity.finish();
                return;
            case 1:
                ((MaterialDialog) this.dialog).dismiss();
                InstaLoginActivity activity = ((LoginPromptDialog) this.owner).activity;
                String string = activity.getString(R.string.loading_page);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.loading_page)");
                // The new loading dialog is stored on activity.loadingDialog as well as kept
                // locally, so code holding the activity can reach it and close it later.
                ProgressMessageDialog loadingDialog = activity.loadingDialog = new ProgressMessageDialog(activity, string, true);
                // Showing is wrapped so that a failure to display the loading dialog does not stop
                // the web view setup below.
                try {
                    loadingDialog.dialog.show();
                } catch (Exception ignored) {
                }
                // redirect_url is copied onto the activity before loadUrl, so it is in place
                // before the first page of the login flow loads.
                String redirectUrl = activity.getResources().getString(R.string.redirect_url);
                Intrinsics.checkNotNullExpressionValue(redirectUrl, "resources.getString(R.string.redirect_url)");
                activity.redirectUrl = redirectUrl;
                WebBinding binding = activity.binding;
                // binding is a late-initialised property, and each read throws
                // UninitializedPropertyAccessException if the activity has not set it yet, which
                // would stop this setup partway.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // History, form data and the cache, disk files included, are cleared first, so the
                // login page starts from a fresh web view state.
                binding.webview.clearHistory();
                WebBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.webview.clearFormData();
                WebBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.webview.clearCache(true);
                WebBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                WebView webView = binding4.webview;
                Intrinsics.checkNotNullExpressionValue(webView, "binding.webview");
                WebSettings settings = webView.getSettings();
                // JavaScript, popup windows, DOM storage, file access and app cache are enabled,
                // and a fixed mobile browser user-agent string is set, all before the page load
                // starts.
                settings.setJavaScriptEnabled(true);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                settings.setUserAgentString("Mozilla/5.0 (Linux; Android 6.0.1; SM-J500M Build/MMB29M) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/69.0.3497.100 Mobile Safari/537.36");
                settings.setDomStorageEnabled(true);
                settings.setAllowFileAccessFromFileURLs(true);
                settings.setAllowFileAccess(true);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                settings.setAppCacheEnabled(true);
                // Third-party cookies are accepted for this web view, so cookies from other
                // domains met during the login flow are stored too.
                CookieManager cookieManager = CookieManager.getInstance();
                WebBinding binding5 = activity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                cookieManager.setAcceptThirdPartyCookies(binding5.webview, true);
                WebBinding binding6 = activity.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                WebView webView2 = binding6.webview;
                Intrinsics.checkNotNullExpressionValue(webView2, "binding.webview");
                // The client is attached before loadUrl, so it handles the first page as well as
                // later ones.
                webView2.setWebViewClient(new LoginWebViewClient(activity));
                WebBinding binding7 = activity.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // loginUrl is read from the activity at tap time, not when the prompt was built.
                binding7.webview.loadUrl(activity.loginUrl);
                return;
            case 2:
                ((MaterialDialog) this.dialog).dismiss();
                ((LoginPromptDialog) this.owner).activity.finish();
                return;
            // Any code other than 0, 1 or 2 ends here, and throw null raises a
            // NullPointerException.
            default:
                throw null;
        }
    }
}
