/*
 * Routes clicks from the main screen to one of five actions, chosen by the kind passed to the
 * constructor and run against target, which every kind casts to MainActivity. Kind 0 opens the
 * settings bottom sheet, kind 1 launches the Instagram app or shows a toast, kind 2 flips the
 * grid/list toggle and the view model's position, and kinds 3 and 4 both open
 * SubscriptionActivity. The listener keeps no state of its own; the toggle state lives in the
 * activity's tabSwitchEnabled field.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import app.databinding.MainActivityBinding;
import app.media.SettingsBottomSheet;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.MainActivity;
import com.mibevel.instasaver.downloadinstagramvideo.Activities.SubscriptionActivity;
import com.mibevel.instasaver.downloadinstagramvideo.R;

import java.util.Objects;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;



public final class MainActivityClickListener implements View.OnClickListener {

    // Selects which click action this listener performs
    public final int kind;
    /**
     * Must be a MainActivity for every kind; any other object makes the cast in onClick throw
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // A kind outside 0 to 4 reaches the default branch, where throw null raises a
        // NullPointerException.
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                Objects.requireNonNull(mainActivity);
                SettingsBottomSheet settingsBottomSheet = new SettingsBottomSheet();
                FragmentManager fm = mainActivity.getSupportFragmentManager();
                // The sheet was just created and has not been added, so getTag() gives null and it
                // is shown without a tag.
                String tag = settingsBottomSheet.getTag();
                // Show the sheet through a fragment transaction
                settingsBottomSheet.show(fm, tag);
                return;
            case 1:
                MainActivity activity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "activity");
                try {
                    PackageManager packageManager = activity.getPackageManager();
                    Intrinsics.checkNotNullExpressionValue(packageManager, "activity.packageManager");
                    boolean installed = true;
                    try {
                        // Flag 1 is GET_ACTIVITIES; the returned info is ignored, and only a
                        // NameNotFoundException, which clears installed, matters.
                        packageManager.getPackageInfo("com.instagram.android", 1);
                    } catch (PackageManager.NameNotFoundException unused) {
                        installed = false;
                    }
                    if (installed) {
                        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                        // The package can be installed yet have no launcher activity; then the
                        // click does nothing and shows no toast.
                        if (intent == null) {
                            return;
                        }
                        activity.startActivity(intent);
                        return;
                    }
                    Toast.makeText(activity, "Instagram app not installed", Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception unused2) {
                    Toast.makeText(activity, "Instagram app not installed", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 2:
                MainActivity layoutHost = (MainActivity) this.target;
                // Each click flips the flag: true sets the list icon and position 3 and then
                // clears it, false sets the grid icon and position 2 and then sets it. Starting
                // from false, clicks give positions 2, 3, 2.
                if (layoutHost.tabSwitchEnabled) {
                    MainActivityBinding listBinding = layoutHost.getBinding();
                    if (listBinding != null) {
                        listBinding.gridListSwitchImv.setImageResource(R.drawable.ic_list);
                        layoutHost.getMainViewModel().position.setValue(3);
                        layoutHost.tabSwitchEnabled = false;
                        return;
                    }
                    // A null binding throws UninitializedPropertyAccessException here, so the
                    // throw null after it never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MainActivityBinding gridBinding = layoutHost.getBinding();
                if (gridBinding != null) {
                    gridBinding.gridListSwitchImv.setImageResource(R.drawable.ic_grid_view);
                    layoutHost.getMainViewModel().position.setValue(2);
                    layoutHost.tabSwitchEnabled = true;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 3:
                MainActivity proHost = (MainActivity) this.target;
                Intent proIntent = new Intent(proHost, SubscriptionActivity.class);
                proHost.startActivity(proIntent);
                return;
            case 4:
                // Same as kind 3: both open SubscriptionActivity with no extras.
                MainActivity premiumHost = (MainActivity) this.target;
                Intent premiumIntent = new Intent(premiumHost, SubscriptionActivity.class);
                premiumHost.startActivity(premiumIntent);
                return;
            default:
                throw null;
        }
    }

    public MainActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
