/*
 * Kotlin callback run with a boolean: it prints a fixed log line, puts the holder's post into the
 * host view model's pendingLink, then calls postMessage with false and null on the same view
 * model.
 */
package app.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhotoSavedAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final PhotoUpdatePostAction holder;

    @Override
    public final Unit invoke(Boolean obj) {
        // The flag is ignored; the same steps run for true and false.
        obj.booleanValue();
        System.out.println("onshi: balkoof");
        // The holder supplies both the fragment and the post, and both are read again on every
        // call.
        PhotosFragment photosFragment = holder.fragment;
        photosFragment.getHostViewModel().pendingLink.setValue(holder.post);
        // Loading is cleared only after the post is passed to pendingLink.
        holder.fragment.getHostViewModel().postMessage(false, null);
        return Unit.INSTANCE;
    }

    public PhotoSavedAction(PhotoUpdatePostAction holder) {
        super(1);
        this.holder = holder;
    }
}
