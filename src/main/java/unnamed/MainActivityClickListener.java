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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;



/**
 * One listener class serves several buttons. kind picks the action, and target must be a
 * MainActivity for every kind, or the cast throws ClassCastException.
 */
public final class MainActivityClickListener implements View.OnClickListener {

    // Selects which click action this listener performs
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                int i = MainActivity.DEFAULT_VALUE;
                Objects.requireNonNull(mainActivity);
                SettingsBottomSheet settingsBottomSheet = new SettingsBottomSheet();
                FragmentActivity mainActivityInstance = mainActivity;
                FragmentManager fm = mainActivityInstance.getSupportFragmentManager();
                String tag = settingsBottomSheet.getTag();
                // Show the sheet through a fragment transaction
                settingsBottomSheet.show(fm, tag);
                return;
            case 1:
                MainActivity mainActivity2 = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity2, "activity");
                try {
                    PackageManager packageManager = mainActivity2.getPackageManager();
                    Intrinsics.checkNotNullExpressionValue(packageManager, "activity.packageManager");
                    boolean installed = true;
                    try {
                        // Flag 1 is GET_ACTIVITIES; only whether this lookup throws matters here.
                        packageManager.getPackageInfo("com.instagram.android", 1);
                    } catch (PackageManager.NameNotFoundException unused) {
                        installed = false;
                    }
                    if (installed) {
                        Intent intent = mainActivity2.getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                        // If the package is present but has no launch activity, nothing happens
                        // and no toast is shown.
                        if (intent == null) {
                            return;
                        }
                        mainActivity2.startActivity(intent);
                        return;
                    }
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(mainActivity2, "Instagram app not installed", 0).show();
                    return;
                } catch (Exception unused2) {
                    // Any other failure, such as startActivity throwing, shows the same
                    // not-installed toast.
                    Toast.makeText(mainActivity2, "Instagram app not installed", 0).show();
                    return;
                }
            case 2:
                MainActivity mainActivity3 = (MainActivity) this.target;
                // Each click flips the layout. When the flag is set, it switches to span 3 with
                // the list icon and clears the flag; otherwise it switches to span 2 with the grid
                // icon and sets the flag. The flag changes only after the icon and span are set.
                if (mainActivity3.tabSwitchEnabled) {
                    MainActivityBinding mainActivityBinding = mainActivity3.getBinding();
                    if (mainActivityBinding != null) {
                        mainActivityBinding.gridListSwitchImv.setImageResource(R.drawable.ic_list);
                        mainActivity3.getMainViewModel().position.setValue(3);
                        mainActivity3.tabSwitchEnabled = false;
                        return;
                    }
                    // A null binding leaves the flag, icon and span unchanged and ends in throw
                    // null.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MainActivityBinding mainActivityBinding2 = mainActivity3.getBinding();
                if (mainActivityBinding2 != null) {
                    mainActivityBinding2.gridListSwitchImv.setImageResource(R.drawable.ic_grid_view);
                    mainActivity3.getMainViewModel().position.setValue(2);
                    mainActivity3.tabSwitchEnabled = true;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Kinds 3 and 4 do the same thing: both open SubscriptionActivity.
            case 3:
                MainActivity mainActivity4 = (MainActivity) this.target;
                Intent intent2 = new Intent(mainActivity4, SubscriptionActivity.class);
                mainActivity4.startActivity(intent2);
                return;
            case 4:
                MainActivity mainActivity5 = (MainActivity) this.target;
                Intent intent3 = new Intent(mainActivity5, SubscriptionActivity.class);
                mainActivity5.startActivity(intent3);
                return;
            default:
                // Any kind outside 0 to 4 throws NullPointerException.
                throw null;
        }
    }

    public MainActivityClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
