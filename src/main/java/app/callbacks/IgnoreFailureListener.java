/*
 * Task failure listener that takes the exception and does nothing with it, exposed as one shared
 * INSTANCE.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;

public final class IgnoreFailureListener implements OnFailureListener {
    public static final IgnoreFailureListener INSTANCE = new IgnoreFailureListener();

    @Override
    public final void onFailure(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "it");
    }
}
