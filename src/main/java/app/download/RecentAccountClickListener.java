/*
 * Opens the account URL of a tapped recent-visits row through PostActions.openInInstagram. The
 * constructor stores a kind code, an index, the row's item and the observer, all fixed for the
 * listener's lifetime. On each tap, onClick casts the two Object fields to their real types,
 * switches on kind, and resolves the Context through the observer's fragment only at that moment.
 * The Context and the account URL are both null-checked before the open call, so a missing URL
 * ends in an exception rather than a silent no-op.
 */
package app.download;

import android.content.Context;
import android.view.View;

import app.download.PostActions;
import app.download.RecentVisitsObserver;

import com.mibevel.instasaver.downloadinstagramvideo.room.RecentsVisitedItem;
import kotlin.jvm.internal.Intrinsics;


/**
 * Opens the account URL of a recent-visits row. observer must be a RecentVisitsObserver and item a
 * RecentsVisitedItem, or the casts throw ClassCastException.
 */
public final class RecentAccountClickListener implements View.OnClickListener {

    /**
     * Held as Object and cast to RecentVisitsObserver on each tap; only its fragment field is
     * read, to supply the Context for the open call.
     */
    public final Object observer;
    /**
     * Held as Object and cast to RecentsVisitedItem on each tap; getAccountUrl is called then, not
     * here, so the URL used is whatever the item returns at click time.
     */
    public final Object item;
    // Selects which click action this listener performs
    public final int kind;
    public final int index;

    /**
     * Runs once per tap. It returns normally after the open call; a failed cast, a detached
     * fragment, a null account URL or an unknown kind each end the tap with an exception instead.
     */
    @Override
    public final void onClick(View view) {

        // Kinds 0 to 7 all do the same thing. Each takes the context from the observer's host at
        // click time, not at construction, then passes the item's account URL to
        // PostActions.openInInstagram. Editing one case leaves the other seven as they are.
        switch (this.kind) {
            // For example, kind 3 reaches case 3 and opens the item's URL exactly as kind 0 would,
            // while kind 8 falls through to default and throws.
            case 0:
                RecentVisitsObserver recentVisitsObserver = (RecentVisitsObserver) this.observer;
                RecentsVisitedItem recentsVisitedItem = (RecentsVisitedItem) this.item;
                // requireContext throws IllegalStateException when the fragment has no host at tap
                // time, so a tap arriving after detach fails here before any URL is read.
                Context requireContext = recentVisitsObserver.fragment.requireContext();
                // Kotlin's runtime check, which throws NullPointerException labelled
                // requireContext() if the value is null.
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                String accountUrl = recentsVisitedItem.getAccountUrl();
                // A row whose account URL is null throws NullPointerException here, so PostActions
                // is never called with a null URL.
                Intrinsics.checkNotNull(accountUrl);
                // Control leaves through the return below, so only one open happens per tap.
                PostActions.openInInstagram(requireContext, accountUrl);
                return;
            case 1:
                RecentVisitsObserver recentVisitsObserver2 = (RecentVisitsObserver) this.observer;
                RecentsVisitedItem recentsVisitedItem2 = (RecentsVisitedItem) this.item;
                Context requireContext2 = recentVisitsObserver2.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                String accountUrl2 = recentsVisitedItem2.getAccountUrl();
                Intrinsics.checkNotNull(accountUrl2);
                PostActions.openInInstagram(requireContext2, accountUrl2);
                return;
            case 2:
                RecentVisitsObserver recentVisitsObserver3 = (RecentVisitsObserver) this.observer;
                RecentsVisitedItem recentsVisitedItem3 = (RecentsVisitedItem) this.item;
                Context requireContext3 = recentVisitsObserver3.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                String accountUrl3 = recentsVisitedItem3.getAccountUrl();
                Intrinsics.checkNotNull(accountUrl3);
                PostActions.openInInstagram(requireContext3, accountUrl3);
                return;
            case 3:
                RecentVisitsObserver recentVisitsObserver4 = (RecentVisitsObserver) this.observer;
                RecentsVisitedItem recentsVisitedItem4 = (RecentsVisitedItem) this.item;
                Context requireContext4 = recentVisitsObserver4.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                String accountUrl4 = recentsVisitedItem4.getAccountUrl();
                Intrinsics.checkNotNull(accountUrl4);
                PostActions.openInInstagram(requireContext4, accountUrl4);
                return;
            case 4:
                RecentVisitsObserver recentVisitsObserver5 = (RecentVisitsObserver) this.observer;
                RecentsVisitedItem recentsVisitedItem5 = (RecentsVisitedItem) this.item;
                Context requireContext5 = recentVisitsObserver5.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
                String accountUrl5 = recentsVisitedItem5.getAccountUrl();
                Intrinsics.checkNotNull(accountUrl5);
                PostActions.openInInstagram(requireContext5, accountUrl5);
                return;
            case 5:
                RecentVisitsObserver recentVisitsObserver6 = (RecentVisitsObserver) this.observer;
                RecentsVisitedItem recentsVisitedItem6 = (RecentsVisitedItem) this.item;
                Context requireContext6 = recentVisitsObserver6.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext()");
                String accountUrl6 = recentsVisitedItem6.getAccountUrl();
                Intrinsics.checkNotNull(accountUrl6);
                PostActions.openInInstagram(requireContext6, accountUrl6);
                return;
            case 6:
                RecentVisitsObserver recentVisitsObserver7 = (RecentVisitsObserver) this.observer;
                RecentsVisitedItem recentsVisitedItem7 = (RecentsVisitedItem) this.item;
                Context requireContext7 = recentVisitsObserver7.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext7, "requireContext()");
                String accountUrl7 = recentsVisitedItem7.getAccountUrl();
                Intrinsics.checkNotNull(accountUrl7);
                PostActions.openInInstagram(requireContext7, accountUrl7);
                return;
            case 7:
                RecentVisitsObserver recentVisitsObserver8 = (RecentVisitsObserver) this.observer;
                RecentsVisitedItem recentsVisitedItem8 = (RecentsVisitedItem) this.item;
                Context requireContext8 = recentVisitsObserver8.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext8, "requireContext()");
                String accountUrl8 = recentsVisitedItem8.getAccountUrl();
                Intrinsics.checkNotNull(accountUrl8);
                PostActions.openInInstagram(requireContext8, accountUrl8);
                return;
            default:
                // Any kind outside 0 to 7 throws NullPointerException.
                throw null;
        }
    }

    /**
     * The argument order is kind, index, item, observer. Item is given first and the observer second,
     * the reverse of the field order above.
     */
    public RecentAccountClickListener(int kind, int index, Object item, Object observer) {
        // All four fields are final, so a listener is bound to one row and one action; showing a
        // different row needs a new instance.
        this.kind = kind;
        this.index = index;
        // The third argument becomes item and the fourth becomes observer; if a caller swaps them,
        // the constructor still succeeds and the mistake only surfaces as ClassCastException on
        // the first tap.
        this.item = item;
        this.observer = observer;
    }
}
