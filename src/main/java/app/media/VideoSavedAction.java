/*
 * One-argument callback that stores the owner's post as the host view model's pending link and
 * clears the loading message. Its Boolean argument is unboxed but not used, so a null argument
 * throws.
 */
package app.media;

import com.mibevel.instasaver.downloadinstagramvideo.Fragments.UpdatePostAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoSavedAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final UpdatePostAction owner;

    @Override
    public final Unit invoke(Boolean obj) {
        obj.booleanValue();
        owner.fragment.getHostViewModel().pendingLink.setValue(owner.post);
        owner.fragment.getHostViewModel().postMessage(false, null);
        return Unit.INSTANCE;
    }

    public VideoSavedAction(UpdatePostAction owner) {
        super(1);
        this.owner = owner;
    }
}
