/*
 * inflate builds the bottom_sheat_layout tree and casts its root to LinearLayout. The constructor
 * then looks up each settings row by id once, so callers reach the rows as fields.
 */
package com.mibevel.instasaver.downloadinstagramvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mibevel.instasaver.downloadinstagramvideo.R;

/**
 * The settings sheet's rows.
 */
public final class BottomSheatLayoutBinding {
    public final LinearLayout root;
    /**
     * Typed as plain View, so they serve for click listeners and visibility. findViewById gives
     * null for any id the inflated tree lacks.
     */
    public final View rateusLl, languageLl, howToBwnLl, ppolicyLl, settingLl, shareAppLl, disclamerLl, deleteHistoryLl;

    private BottomSheatLayoutBinding(LinearLayout root) {
        this.root = root;
        rateusLl = root.findViewById(R.id.rateusLl);
        languageLl = root.findViewById(R.id.languageLl);
        howToBwnLl = root.findViewById(R.id.howToBwnLl);
        ppolicyLl = root.findViewById(R.id.ppolicyLl);
        settingLl = root.findViewById(R.id.settingLl);
        shareAppLl = root.findViewById(R.id.shareAppLl);
        disclamerLl = root.findViewById(R.id.disclamerLl);
        deleteHistoryLl = root.findViewById(R.id.deleteHistoryLl);
    }

    public static BottomSheatLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a parent given, LayoutInflater returns the parent rather
        // than the layout's root, so the cast and the lookups then act on the parent.
        return new BottomSheatLayoutBinding((LinearLayout) inflater.inflate(R.layout.bottom_sheat_layout, parent, attachToParent));
    }
}
