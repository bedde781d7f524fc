/*
 * Binds a LinearLayout holding a RecyclerView. The RecyclerView passed as videoItemInfo is stored
 * in the field progressBar.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {
    public final RecyclerView progressBar;
    public final LinearLayout rootView;

    public ListBinding(LinearLayout rootView, RecyclerView videoItemInfo) {
        this.rootView = rootView;
        this.progressBar = videoItemInfo;
    }
}
