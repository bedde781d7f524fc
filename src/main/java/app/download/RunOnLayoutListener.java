/*
 * Runs an action on the next global layout of a view's tree, then unregisters itself so it fires
 * once. If the action throws, the removal is skipped and the listener runs again on the next
 * layout.
 */
package app.download;

import android.view.View;
import android.view.ViewTreeObserver;

public class RunOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Runnable action;
    public final View view;

    public RunOnLayoutListener(Runnable action, View view) {
        this.action = action;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        try {
            action.run();
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
