/*
 * Builds and shows the login prompt for an InstaLoginActivity as a no-argument function whose
 * invoke returns Unit. showDialog inflates the custom layout into a MaterialDialog and writes the
 * message from titleText, the activity's promptSubject and detailText. It then gives the close
 * icon, the login button and the later text a LoginPromptClickListener with codes 0, 1 and 2, and
 * each listener holds this dialog and this object.
 */
package app.callbacks;

import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.InstaLoginActivity;
import com.mibevel.instasaver.downloadinstagramvideo.R;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginPromptDialog extends Lambda<Unit> implements Function0<Unit> {
    public final InstaLoginActivity activity;
    public final String titleText;
    public final String detailText;

    @Override
    public Unit invoke() {
        showDialog();
        return Unit.INSTANCE;
    }

    public final void showDialog() {
        MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
        // With cancelable off, back presses and taps outside do not close it; the three controls
        // handle closing.
        dialog.cancelable(false);
        dialog.cornerRadius(12.0F, null);
        DialogCustomViewExtKt.customView(dialog, R.layout.login__instagram__story, null, false, false, false, false);
        View customView = DialogCustomViewExtKt.getCustomView(dialog);
        // Example: titleText Log in to save, promptSubject this reel and detailText It takes a
        // moment give Log in to save this reel. It takes a moment.
        View findViewById = customView.findViewById(R.id.loginTextTv);
        Intrinsics.checkNotNullExpressionValue(findViewById, "customView.findViewById<\u2026xtView>(R.id.loginTextTv)");
        ((TextView) findViewById).setText(titleText + " " + activity.promptSubject + ". " + detailText);
        ((ImageView) customView.findViewById(R.id.closeImageView)).setOnClickListener(new LoginPromptClickListener(0, dialog, this));
        ((Button) customView.findViewById(R.id.loginAndDownloadButton)).setOnClickListener(new LoginPromptClickListener(1, dialog, this));
        ((TextView) customView.findViewById(R.id.laterTv)).setOnClickListener(new LoginPromptClickListener(2, dialog, this));
        dialog.show();
    }

    public LoginPromptDialog(InstaLoginActivity activity, String titleText, String detailText) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = activity;
        this.titleText = titleText;
        this.detailText = detailText;
    }
}
