/*
 * Shared callback that adds each downloaded chunk's byte count to AppState.downloadedBytes. It
 * turns the running total into a whole percentage of AppState.totalLength and launches
 * ProgressUpdateCoroutine on AppState.mainScope with that value.
 */
package app.download;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProgressUpdateAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final ProgressUpdateAction instance = new ProgressUpdateAction();

    public ProgressUpdateAction() {
        super(1);
    }

    @Override
    public Unit invoke(Integer obj) {
        int intValue = ((Number) obj).intValue();
        // Locking on ConnectionOpener.INSTANCE keeps concurrent chunk counts from losing updates to
        // downloadedBytes.
        synchronized (AppState.ConnectionOpener.INSTANCE) {
            AppState.downloadedBytes += (long) intValue;
            // The division is done in double and then truncated to int: 250 of 1000 bytes gives
            // 25, and 999 of 1000 gives 99. A totalLength of 0 gives Infinity or NaN, which the
            // cast turns into Integer.MAX_VALUE or 0.
            int percent = (int) ((((double) AppState.downloadedBytes) / AppState.totalLength) * ((float) 100));
            BuildersKt.launch(AppState.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressUpdateCoroutine(percent, null));
        }
        return Unit.INSTANCE;
    }
}
