/*
 * Captures the fragment and the post so that saving the post can run later as a no-argument
 * function.
 */
package app.download;

import com.velvolor.instaparsingengine.LinkParseResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stores a freshly downloaded post for the Home tab; ToggleHostAction then hands it to the
 * Downloads tab.
 */
public final class ResultReloader extends Lambda<Unit> implements Function0<Unit> {
    public final HomeFragment fragment;
    public final LinkParseResult target;

    public ResultReloader(HomeFragment fragment, LinkParseResult target) {
        super(0);
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        // ToggleHostAction receives this whole object, so whatever invokes it can reach both
        // fragment and target.
        Repository.INSTANCE.addNewPost(target, new ToggleHostAction(this));
        return Unit.INSTANCE;
    }
}
