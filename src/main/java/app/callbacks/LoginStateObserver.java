/*
 * Observer that mirrors the stored-user list into SettingsActivity. It sets the activity's
 * isLoggedIn flag and rewrites both the login/logout label and its explanation line on every
 * change, so the screen always follows the latest list. The cast assumes each emitted value is a
 * non-null List.
 */
package app.callbacks;

import android.widget.TextView;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.SettingsActivity;
import com.mibevel.instasaver.downloadinstagramvideo.R;

import java.util.List;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;


public final class LoginStateObserver<T> implements Observer {
    public final SettingsActivity activity;

    public LoginStateObserver(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // Observer
    public void onChanged(Object obj) {
        // a non-empty list of stored users means someone is logged in
        if (((List) obj).size() > 0) {
            // Logged-in branch: the label offers logout, and the return skips the logged-out texts
            // below.
            SettingsActivity settingsActivity = this.activity;
            settingsActivity.isLoggedIn = true;
            TextView loginLogoutTv = settingsActivity.getBinding().loginLogoutTv;
            Intrinsics.checkNotNullExpressionValue(loginLogoutTv, "binding.loginLogoutTv");
            loginLogoutTv.setText(this.activity.getString(R.string.logout));
            TextView logInOutExp = this.activity.getBinding().logInOutExp;
            Intrinsics.checkNotNullExpressionValue(logInOutExp, "binding.logInOutExp");
            logInOutExp.setText(this.activity.getString(R.string.logout_frm_insta));
            return;
        }
        // An empty list of size 0 falls through to here: the flag is cleared and the label offers
        // login instead.
        SettingsActivity settingsActivity = this.activity;
        settingsActivity.isLoggedIn = false;
        TextView loginLogoutTv = settingsActivity.getBinding().loginLogoutTv;
        Intrinsics.checkNotNullExpressionValue(loginLogoutTv, "binding.loginLogoutTv");
        loginLogoutTv.setText(this.activity.getString(R.string.login));
        TextView logInOutExp = this.activity.getBinding().logInOutExp;
        Intrinsics.checkNotNullExpressionValue(logInOutExp, "binding.logInOutExp");
        logInOutExp.setText(this.activity.getString(R.string.please_login));
    }
}
