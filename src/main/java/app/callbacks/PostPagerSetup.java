/*
 * Fills PostActivity's pager from its post and opens it at position. It reads the activity's
 * binding and post only when invoked, so both must be ready by then.
 */
package app.callbacks;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.PostActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Sets up PostActivity's pager: its adapter over the post, the page counter and the first page.
 */
public final class PostPagerSetup extends Lambda<Unit> implements Function0<Unit> {
    public final PostActivity activity;
    /**
     * Index of the page to open first; it must fall within the adapter's page count.
     */
    public final int position;

    public PostPagerSetup(PostActivity activity, int position) {
        super(0);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public Unit invoke() {
        activity.getBinding().viewPager.setAdapter(activity.new PostViewAdapter(activity.getPost()));
        // Registered before setCurrentItem so the jump to position reaches the page counter;
        // PageCounterListener gets this setup object and reaches activity through it.
        activity.getBinding().viewPager.registerOnPageChangeCallback(new PageCounterListener(this));
        // false jumps to the page without the scrolling animation.
        activity.getBinding().viewPager.setCurrentItem(position, false);
        return Unit.INSTANCE;
    }
}
