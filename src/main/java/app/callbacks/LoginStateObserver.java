package app.callbacks;

import android.widget.TextView;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.SettingsActivity;
import com.mibevel.instasaver.downloadinstagramvideo.R;

import java.util.List;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;


/**
 * Keeps the settings screen's login row in step with the stored user list. Each change sets
 * isLoggedIn and both labels together, so they never disagree.
 */
public final class LoginStateObserver<T> implements Observer {
    public final SettingsActivity activity;

    public LoginStateObserver(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    /**
     * obj must be a List; any other type fails the cast before anything is updated.
     */
    @Override // Observer
    public void onChanged(Object obj) {
        // a non-empty list of stored users means someone is logged in
        if (((List) obj).size() > 0) {
            SettingsActivity settingsActivity = this.activity;
            settingsActivity.isLoggedIn = true;
            TextView textView = settingsActivity.getBinding().loginLogoutTv;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.loginLogoutTv");
            textView.setText(this.activity.getString(R.string.logout));
            TextView textView2 = this.activity.getBinding().logInOutExp;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.logInOutExp");
            textView2.setText(this.activity.getString(R.string.logout_frm_insta));
            return;
        }
        // An empty list marks the activity logged out and switches both labels back to the login
        // prompt.
        SettingsActivity settingsActivity2 = this.activity;
        settingsActivity2.isLoggedIn = false;
        TextView textView3 = settingsActivity2.getBinding().loginLogoutTv;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.loginLogoutTv");
        textView3.setText(this.activity.getString(R.string.login));
        TextView textView4 = this.activity.getBinding().logInOutExp;
        Intrinsics.checkNotNullExpressionValue(textView4, "binding.logInOutExp");
        textView4.setText(this.activity.getString(R.string.please_login));
    }
}
