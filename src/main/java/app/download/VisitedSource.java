/*
 * Receives the recently visited rows found for the captured link's account. When that list is
 * empty, it loads every recent once, without observing them, into RecentsAddFunction, which gets
 * this object and so the link.
 */
package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.room.RecentsVisitedItem;
import com.velvolor.instaparsingengine.LinkParseResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Gets the recently visited rows of the saved post's account: an account not in the list yet is
 * added through RecentsAddFunction.
 */
public final class VisitedSource extends Lambda<Unit> implements Function1<List<RecentsVisitedItem>, Unit> {
    public final LinkParseResult link;

    public VisitedSource(LinkParseResult link) {
        super(1);
        this.link = link;
    }

    @Override
    public Unit invoke(List<RecentsVisitedItem> found) {
        // A null list adds nothing, just like a non-empty one. Only an empty list triggers the
        // load.
        if (found != null && found.isEmpty()) {
            Repository.INSTANCE.getAllRecentsOnlyAndDontFObserveThem(new RecentsAddFunction(this));
        }
        return Unit.INSTANCE;
    }
}
