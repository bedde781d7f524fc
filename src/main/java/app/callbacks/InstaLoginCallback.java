/*
 * Kotlin one-argument function that ends the login step on InstaLoginActivity: it hides the
 * loading dialog, then shows the login prompt when the user is null, or returns the user to the
 * caller as a RESULT_OK extra and finishes.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import app.download.ProgressMessageDialog;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.InstaLoginActivity;
import com.mibevel.instasaver.downloadinstagramvideo.room.InstagramUser;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InstaLoginCallback extends Lambda<Unit> implements Function1<InstagramUser, Unit> {
    public final InstaLoginActivity activity;
    public final LoginPromptDialog loginPrompt;

    public InstaLoginCallback(InstaLoginActivity activity, LoginPromptDialog loginPrompt) {
        super(1);
        this.activity = activity;
        this.loginPrompt = loginPrompt;
    }

    @Override
    public Unit invoke(InstagramUser user) {
        System.out.println("lg: yes two act ");
        ProgressMessageDialog progressDialog = activity.loadingDialog;
        // A null loadingDialog throws NullPointerException here, before the try, so neither branch
        // below runs.
        Objects.requireNonNull(progressDialog);
        try {
            // Dismiss failures are swallowed so the user check still happens.
            progressDialog.dialog.dismiss();
        } catch (Exception e) {}
        if (user == null) {
            System.out.println("lg: creating act new insta user");
            loginPrompt.showDialog();
        } else {
            System.out.println("lg : old act insta saver");
            Intent intent = new Intent();
            intent.putExtra("user", user);
            // setResult has to come before finish for the result to reach the caller.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
