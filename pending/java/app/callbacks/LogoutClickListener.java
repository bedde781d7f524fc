package app.callbacks;

import android.app.Dialog;
import android.view.View;

import app.download.PostActions;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.SettingsActivity;
import com.mibevel.instasaver.downloadinstagramvideo.R;
import com.mibevel.instasaver.downloadinstagramvideo.room.InstagramUserDao;

import java.util.Objects;

import w.p.c.h;

/**
 * Logout action: clears the stored users, shows a toast and dismisses the dialog held in
 * dialogRef.
 */
public final class LogoutClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final w.p.c.p_2 dialogRef;

    /**
     * Reads the activity's instagramUserDao when the action runs, not when it is created.
     */
    final class ClearUsersAction extends w.p.c.i implements w.p.b.a<w.k> {
        public ClearUsersAction() {
            super(0);
        }

        @Override // w.p.b.a
        public w.k a() {
            InstagramUserDao instagramUserDao = LogoutClickListener.this.activity.instagramUserDao;
            // If the DAO was never set, the action throws instead of deleting anything.
            if (instagramUserDao == null) {
                h.j("instagramUserDao");
                throw null;
            } else {
                instagramUserDao.deleteAll();
                return w.k.a;
            }
        }
    }

    public LogoutClickListener(SettingsActivity settingsActivity, w.p.c.p_2 dialogRef) {
        this.activity = settingsActivity;
        this.dialogRef = dialogRef;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.activity;
        ClearUsersAction clearUsersAction = new ClearUsersAction();
        Objects.requireNonNull(settingsActivity);
        h.e(clearUsersAction, "callback");
        // clear the stored users off the main thread
        b.g.b.d.a.Q(settingsActivity, null, null, new RunInWorkerContinuation(clearUsersAction, null), 3, null);
        // The toast and dismissal follow the launch at once, so they can happen before the delete
        // has finished.
        SettingsActivity settingsActivity2 = this.activity;
        String string = settingsActivity2.getString(R.string.user_logout);
        h.d(string, "getString(R.string.user_logout)");
        PostActions.showToast(settingsActivity2, string);
        ((Dialog) this.dialogRef.n).dismiss();
    }
}
