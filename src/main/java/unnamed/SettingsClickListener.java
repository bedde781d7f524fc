package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DataRefreshListener;
import app.language.picker.LanguageAdapter;
import app.media.DismissDialogListener;
import app.media.SettingsBottomSheet;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.HowToDownloadActivity;
import com.mibevel.instasaver.downloadinstagramvideo.Activities.SettingsActivity;
import com.mibevel.instasaver.downloadinstagramvideo.R;

import java.util.ArrayList;
import java.util.Objects;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;



/**
 * One listener class serves the rows of the settings sheet. kind picks the action, and target must
 * be a SettingsBottomSheet for every kind.
 */
public final class SettingsClickListener implements View.OnClickListener {

    // Selects which menu action this listener performs
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {

        switch (this.kind) {
            case 0:
                SettingsBottomSheet settingsBottomSheet = (SettingsBottomSheet) this.target;
                Dialog dialog = null;
                Activity activity = settingsBottomSheet.getActivity();
                if (activity != null) {
                    activity.getSharedPreferences("isLang", 0);
                }
                FragmentActivity activity1 = settingsBottomSheet.getActivity();
                if (activity1 != null) {
                    dialog = new Dialog(activity1);
                }
                // dialog is still null when the sheet has no activity; the calls below need a real
                // dialog.
                Intrinsics.checkNotNull(dialog);
                // 1 is FEATURE_NO_TITLE; it has to be requested before setContentView.
                dialog.requestWindowFeature(1);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_language_layout);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                // A transparent window background, so only the layout's own background shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
                Resources resources = settingsBottomSheet.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                // The dialog takes 90% of the screen, truncated: a 1080 x 2340 px screen gives a
                // 972 x 2106 px dialog.
                int i = (int) (resources.getDisplayMetrics().widthPixels * 0.9);
                Resources resources2 = settingsBottomSheet.getResources();
                Intrinsics.checkNotNullExpressionValue(resources2, "resources");
                int i2 = (int) (resources2.getDisplayMetrics().heightPixels * 0.9);
                Window window2 = dialog.getWindow();
                Intrinsics.checkNotNull(window2);
                window2.setLayout(i, i2);
                // A new list is built on every click, so reopening the dialog does not add the
                // names twice. The order here is the order shown.
                settingsBottomSheet.labels = new ArrayList<>();
                settingsBottomSheet.labels.add("English");
                settingsBottomSheet.labels.add("Chinese (中文)");
                settingsBottomSheet.labels.add("French (Française)");
                settingsBottomSheet.labels.add("Turkish (Türk)");
                settingsBottomSheet.labels.add("Arabic (عربى)");
                settingsBottomSheet.labels.add("Spanish (española)");
                settingsBottomSheet.labels.add("Indonesia");
                settingsBottomSheet.labels.add("Dutch (Nederlands)");
                settingsBottomSheet.labels.add("Filipino (Pilipino)");
                settingsBottomSheet.labels.add("Italiano");
                settingsBottomSheet.labels.add("Malay (Melayu)");
                settingsBottomSheet.labels.add("Russian (русский)");
                settingsBottomSheet.labels.add("Hindi (हिंदी)");
                settingsBottomSheet.labels.add("Thai (ไทย)");
                settingsBottomSheet.labels.add("Japanese (日本人)");
                settingsBottomSheet.labels.add("Portuguese");
                View findViewById = dialog.findViewById(R.id.recyclerView);
                Intrinsics.checkNotNullExpressionValue(findViewById, "dialog.findViewById(R.id.recyclerView)");
                RecyclerView recyclerView = (RecyclerView) findViewById;
                Context context = settingsBottomSheet.appContext;
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                Context context2 = settingsBottomSheet.appContext;
                Intrinsics.checkNotNull(context2);
                recyclerView.setAdapter(new LanguageAdapter(context2, settingsBottomSheet.labels));
                dialog.show();
                // dismiss() runs after show(); every case calls it except a share that throws.
                settingsBottomSheet.dismiss();
                return;
            case 1:
                SettingsBottomSheet settingsBottomSheet2 = (SettingsBottomSheet) this.target;
                Activity activity2 = settingsBottomSheet2.getActivity();
                // Without an activity nothing opens, but dismiss() still runs.
                if (activity2 != null) {
                    Intent intent = new Intent(activity2, HowToDownloadActivity.class);
                    activity2.startActivity(intent);
                }
                settingsBottomSheet2.dismiss();
                return;
            case 2:
                try {
                    // Any failure, including having no app to show the chooser, is swallowed, and
                    // dismiss() is then skipped.
                    Intent intent2 = new Intent();
                    intent2.setAction("android.intent.action.SEND");
                    intent2.putExtra("android.intent.extra.TEXT", ((SettingsBottomSheet) this.target).getString(R.string.share_text) + ": https://share.example/app");
                    intent2.setType("text/plain");
                    ((SettingsBottomSheet) this.target).startActivity(Intent.createChooser(intent2, "Share via"));
                    ((SettingsBottomSheet) this.target).dismiss();
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 3:
                SettingsBottomSheet settingsBottomSheet4 = (SettingsBottomSheet) this.target;
                DataRefreshListener dataRefreshListener = settingsBottomSheet4.listener;
                // The listener is optional; when it is null, the click only calls dismiss().
                if (dataRefreshListener != null) {
                    dataRefreshListener.onRefresh();
                }
                settingsBottomSheet4.dismiss();
                return;
            case 4:
                SettingsBottomSheet settingsBottomSheet5 = (SettingsBottomSheet) this.target;
                Activity activity3 = settingsBottomSheet5.getActivity();
                if (activity3 != null) {
                    Intent intent3 = new Intent(activity3, SettingsActivity.class);
                    activity3.startActivity(intent3);
                }
                settingsBottomSheet5.dismiss();
                return;
            case 5:
                SettingsBottomSheet settingsBottomSheet6 = (SettingsBottomSheet) this.target;
                // Handled by whichever app takes VIEW for this address.
                settingsBottomSheet6.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://developer.example/privacy-policy")));
                settingsBottomSheet6.dismiss();
                return;
            case 6:
                SettingsBottomSheet settingsBottomSheet7 = (SettingsBottomSheet) this.target;
                Objects.requireNonNull(settingsBottomSheet7);
                // dialogRef holds the dialog and is passed to DismissDialogListener, so the OK
                // button acts on the same dialog shown here.
                Ref.ObjectRef dialogRef = new Ref.ObjectRef();
                dialogRef.element = null;
                Dialog disclaimerDialog = null;
                FragmentActivity hostActivity = settingsBottomSheet7.getActivity();
                if (hostActivity != null) {
                    disclaimerDialog = new Dialog(hostActivity);
                }
                dialogRef.element = disclaimerDialog;
                Intrinsics.checkNotNull(disclaimerDialog);
                disclaimerDialog.requestWindowFeature(1);
                ((Dialog) dialogRef.element).setCancelable(true);
                ((Dialog) dialogRef.element).setContentView(R.layout.disclamer_dialog);
                Window window3 = ((Dialog) dialogRef.element).getWindow();
                Intrinsics.checkNotNull(window3);
                window3.setBackgroundDrawable(new ColorDrawable(0));
                View findViewById2 = ((Dialog) dialogRef.element).findViewById(R.id.disclamer_tv);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "dialog.findViewById(R.id.disclamer_tv)");
                TextView textView = (TextView) findViewById2;
                // 8 is Paint.UNDERLINE_TEXT_FLAG; the OR keeps the flags already set.
                textView.setPaintFlags(textView.getPaintFlags() | 8);
                View findViewById3 = ((Dialog) dialogRef.element).findViewById(R.id.ok_tv);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "dialog.findViewById(R.id.ok_tv)");
                ((TextView) findViewById3).setOnClickListener(new DismissDialogListener(dialogRef));
                ((Dialog) dialogRef.element).show();
                settingsBottomSheet7.dismiss();
                return;
            default:
                // Any kind outside 0 to 6 throws NullPointerException.
                throw null;
        }
    }

    public SettingsClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
