/*
 * Handles the logout button in a dialog. It launches a coroutine on the activity that deletes
 * every stored user through the activity's DAO, then shows a logout toast and dismisses the dialog
 * held in the shared ref. The toast and the dismissal run as soon as launch returns, without
 * waiting for the delete to finish.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import app.download.PostActions;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.SettingsActivity;
import com.mibevel.instasaver.downloadinstagramvideo.R;
import com.mibevel.instasaver.downloadinstagramvideo.room.InstagramUserDao;

import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class LogoutClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final Ref.ObjectRef dialogRef;

    /**
     * Zero-argument callback handed to the coroutine; it reads instagramUserDao when it runs, not
     * when the click happens.
     */
    final class ClearUsersAction extends Lambda<Unit> implements Function0<Unit> {
        public ClearUsersAction() {
            super(0);
        }

        @Override // Function0
        public Unit invoke() {
            InstagramUserDao instagramUserDao = LogoutClickListener.this.activity.instagramUserDao;
            // The DAO is a late-initialised field; if it is still unset, this throws
            // UninitializedPropertyAccessException inside the coroutine.
            if (instagramUserDao == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instagramUserDao");
                throw null;
            } else {
                instagramUserDao.deleteAll();
                return Unit.INSTANCE;
            }
        }
    }

    public LogoutClickListener(SettingsActivity settingsActivity, Ref.ObjectRef dialogRef) {
        this.activity = settingsActivity;
        this.dialogRef = dialogRef;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.activity;
        ClearUsersAction clearUsersAction = new ClearUsersAction();
        // SettingsActivity is the CoroutineScope passed to launch, so the job belongs to the
        // activity's scope.
        Objects.requireNonNull(settingsActivity);
        Intrinsics.checkNotNullParameter(clearUsersAction, "callback");
        // clear the stored users off the main thread
        BuildersKt.launch(settingsActivity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RunInWorkerContinuation(clearUsersAction, null));
        String string = settingsActivity.getString(R.string.user_logout);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.user_logout)");
        PostActions.showToast(settingsActivity, string);
        ((Dialog) this.dialogRef.element).dismiss();
    }
}
