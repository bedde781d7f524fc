/*
 * Handles taps on the settings bottom sheet's menu, one action per kind, each run against target
 * cast to SettingsBottomSheet. Kind 0 builds and shows a language dialog listing sixteen names
 * through LanguageAdapter, kinds 1 and 4 start an activity, kind 2 opens a share chooser, and kind
 * 3 calls the sheet's optional refresh listener. Kind 5 opens a privacy policy link in a viewer,
 * and kind 6 shows a disclaimer dialog whose OK button closes it. Most branches close the sheet
 * with dismiss() after their work. The new dialogs are built on the host activity, so they are
 * separate from the sheet being dismissed.
 */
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



public final class SettingsClickListener implements View.OnClickListener {

    // Selects which menu action this listener performs
    public final int kind;
    /**
     * Must be a SettingsBottomSheet for every kind; kinds 0 and 3 also read and write its labels,
     * appContext and listener fields.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {

        // Kinds outside 0 to 6 hit the default branch, where throw null raises a
        // NullPointerException.
        switch (this.kind) {
            case 0:
                SettingsBottomSheet settingsBottomSheet = (SettingsBottomSheet) this.target;
                Dialog dialog = null;
                Activity activity = settingsBottomSheet.getActivity();
                if (activity != null) {
                    activity.getSharedPreferences("isLang", 0);
                }
                FragmentActivity dialogActivity = settingsBottomSheet.getActivity();
                if (dialogActivity != null) {
                    dialog = new Dialog(dialogActivity);
                }
                // If the sheet has no activity, dialog stays null and this check throws, so kind 0
                // needs the sheet attached.
                Intrinsics.checkNotNull(dialog);
                // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before
                // setContentView.
                dialog.requestWindowFeature(1);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_language_layout);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                // Color 0 is fully transparent, so the window draws no default background behind
                // the layout.
                window.setBackgroundDrawable(new ColorDrawable(0));
                Resources resources = settingsBottomSheet.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                // Both sizes are 90 percent of the screen, truncated by the int cast: a 1080 by
                // 2340 screen gives a 972 by 2106 dialog.
                int dialogWidth = (int) (resources.getDisplayMetrics().widthPixels * 0.9);
                Resources resources2 = settingsBottomSheet.getResources();
                Intrinsics.checkNotNullExpressionValue(resources2, "resources");
                int dialogHeight = (int) (resources2.getDisplayMetrics().heightPixels * 0.9);
                Window window2 = dialog.getWindow();
                Intrinsics.checkNotNull(window2);
                window2.setLayout(dialogWidth, dialogHeight);
                // A new list replaces the old one on every click, so reopening the dialog never
                // duplicates the sixteen entries; their order is the order the adapter receives.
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
                View listView = dialog.findViewById(R.id.recyclerView);
                Intrinsics.checkNotNullExpressionValue(listView, "dialog.findViewById(R.id.recyclerView)");
                RecyclerView recyclerView = (RecyclerView) listView;
                Context context = settingsBottomSheet.appContext;
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                Context context2 = settingsBottomSheet.appContext;
                // appContext must be set on the sheet before this click, or the check throws and
                // the dialog is never shown.
                Intrinsics.checkNotNull(context2);
                recyclerView.setAdapter(new LanguageAdapter(context2, settingsBottomSheet.labels));
                dialog.show();
                // dismiss() runs after show(); every case calls it except a share that throws.
                settingsBottomSheet.dismiss();
                return;
            case 1:
                SettingsBottomSheet helpSheet = (SettingsBottomSheet) this.target;
                Activity helpActivity = helpSheet.getActivity();
                // Without an activity nothing opens, but dismiss() still runs.
                if (helpActivity != null) {
                    Intent intent = new Intent(helpActivity, HowToDownloadActivity.class);
                    helpActivity.startActivity(intent);
                }
                helpSheet.dismiss();
                return;
            case 2:
                try {
                    // Any failure, including having no app to show the chooser, is swallowed, and
                    // dismiss() is then skipped.
                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    // The text is the share_text string, followed by a colon and the app link.
                    shareIntent.putExtra("android.intent.extra.TEXT", ((SettingsBottomSheet) this.target).getString(R.string.share_text) + ": https://share.example/app");
                    shareIntent.setType("text/plain");
                    ((SettingsBottomSheet) this.target).startActivity(Intent.createChooser(shareIntent, "Share via"));
                    ((SettingsBottomSheet) this.target).dismiss();
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 3:
                SettingsBottomSheet rateSheet = (SettingsBottomSheet) this.target;
                DataRefreshListener dataRefreshListener = rateSheet.listener;
                // The listener is optional; when it is null, the click only calls dismiss().
                if (dataRefreshListener != null) {
                    dataRefreshListener.onRefresh();
                }
                rateSheet.dismiss();
                return;
            case 4:
                SettingsBottomSheet settingsSheet = (SettingsBottomSheet) this.target;
                Activity settingsHost = settingsSheet.getActivity();
                if (settingsHost != null) {
                    Intent settingsIntent = new Intent(settingsHost, SettingsActivity.class);
                    settingsHost.startActivity(settingsIntent);
                }
                settingsSheet.dismiss();
                return;
            case 5:
                SettingsBottomSheet privacySheet = (SettingsBottomSheet) this.target;
                // Nothing catches here: no app to view the link, or a detached sheet, makes
                // startActivity throw, and dismiss() does not run.
                privacySheet.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://developer.example/privacy-policy")));
                privacySheet.dismiss();
                return;
            case 6:
                SettingsBottomSheet disclaimerSheet = (SettingsBottomSheet) this.target;
                Objects.requireNonNull(disclaimerSheet);
                // The ref holds the dialog so that DismissDialogListener, built below, can reach
                // the same Dialog when OK is tapped.
                Ref.ObjectRef dialogRef = new Ref.ObjectRef();
                dialogRef.element = null;
                Dialog disclaimerDialog = null;
                FragmentActivity hostActivity = disclaimerSheet.getActivity();
                if (hostActivity != null) {
                    disclaimerDialog = new Dialog(hostActivity);
                }
                dialogRef.element = disclaimerDialog;
                // As in kind 0, a sheet with no activity leaves the dialog null and this check
                // throws.
                Intrinsics.checkNotNull(disclaimerDialog);
                disclaimerDialog.requestWindowFeature(1);
                ((Dialog) dialogRef.element).setCancelable(true);
                ((Dialog) dialogRef.element).setContentView(R.layout.disclamer_dialog);
                Window disclaimerWindow = ((Dialog) dialogRef.element).getWindow();
                Intrinsics.checkNotNull(disclaimerWindow);
                disclaimerWindow.setBackgroundDrawable(new ColorDrawable(0));
                View disclaimerView = ((Dialog) dialogRef.element).findViewById(R.id.disclamer_tv);
                Intrinsics.checkNotNullExpressionValue(disclaimerView, "dialog.findViewById(R.id.disclamer_tv)");
                TextView textView = (TextView) disclaimerView;
                // Flag 8 is Paint.UNDERLINE_TEXT_FLAG; the OR keeps the view's other paint flags
                // while adding the underline.
                textView.setPaintFlags(textView.getPaintFlags() | 8);
                View okView = ((Dialog) dialogRef.element).findViewById(R.id.ok_tv);
                Intrinsics.checkNotNullExpressionValue(okView, "dialog.findViewById(R.id.ok_tv)");
                okView.setOnClickListener(new DismissDialogListener(dialogRef));
                ((Dialog) dialogRef.element).show();
                // The disclaimer dialog is built on the activity, so closing the sheet here leaves
                // it showing.
                disclaimerSheet.dismiss();
                return;
            default:
                throw null;
        }
    }

    public SettingsClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
