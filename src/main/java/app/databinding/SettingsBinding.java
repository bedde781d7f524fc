/*
 * Typed references to the settings screen's views, taken from an activity's content view.
 */
package app.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.mibevel.instasaver.downloadinstagramvideo.R;

/**
 * The settings screen's rows.
 */
public final class SettingsBinding {
    public final View loginRow, folderRow, backBtn;
    public final TextView loginLogoutTv, logInOutExp, folderPathTv;
    public final Switch darkModeSwitch, notifySwitch;

    /**
     * Build after setContentView, or Activity.findViewById finds nothing and every field is null.
     * The two Switch fields require those ids to be Switch views in the layout, or the assignment
     * throws.
     */
    public SettingsBinding(Activity activity) {
        loginRow = activity.findViewById(R.id.loginRow);
        loginLogoutTv = activity.findViewById(R.id.loginLogoutTv);
        logInOutExp = activity.findViewById(R.id.logInOutExp);
        darkModeSwitch = activity.findViewById(R.id.darkModeSwitch);
        notifySwitch = activity.findViewById(R.id.notifySwitch);
        folderRow = activity.findViewById(R.id.folderRow);
        folderPathTv = activity.findViewById(R.id.folderPathTv);
        backBtn = activity.findViewById(R.id.backBtn);
    }
}
