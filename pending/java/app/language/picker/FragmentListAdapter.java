package app.language.picker;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import kotlin.jvm.internal.Intrinsics;



/**
 * Starts with no pages. The page count is the size of fragments, so pages appear only once
 * fragments are added.
 */
public final class FragmentListAdapter extends j0 {
    public final List<Fragment> fragments;

    public FragmentListAdapter(b0 fragmentManager) {
        super(fragmentManager, 1);
        Intrinsics.checkNotNull(fragmentManager);
        this.fragments = new ArrayList<>();
    }

    @Override
    public int c() {
        return this.fragments.size();
    }
}
