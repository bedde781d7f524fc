/*
 * ViewPager adapter whose pages are exactly the fragments in its list. The caller fills fragments,
 * and getItem(i) throws for any index outside it.
 */
package app.language.picker;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import kotlin.jvm.internal.Intrinsics;



public final class FragmentListAdapter extends FragmentStatePagerAdapter {
    public final List<Fragment> fragments;

    public FragmentListAdapter(FragmentManager fragmentManager) {
        // Flag 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page on screen is resumed.
        super(fragmentManager, 1);
        Intrinsics.checkNotNull(fragmentManager);
        this.fragments = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }
}
