/*
 * Loads the saved folder-path settings on a background scope and delivers them to a callback on
 * the main scope. invokeSuspend reads the stored preference under the key "settings", falling back
 * to a freshly constructed default object when the read throws, and then launches the inner class
 * on Repository.mainScope. That inner class captures the chosen settings object and calls the
 * outer instance's callback with it, so each run ends in one callback call.
 */
package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.FolderPathSettings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;


@DebugMetadata(
        c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$getAppSettings$1",
        f = "Repository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AppSettingsContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // One-argument function invoked on the main scope with the settings object.
    public final Function1 callback;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The body runs on a new copy bound to the given completion; the scope argument is not
        // used.
        AppSettingsContinuation instance = new AppSettingsContinuation(callback, completion);
        return instance.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        FolderPathSettings settings;
        try {
            // Any exception from the store, including one raised while the store is first resolved
            // through Koin, is caught below.
            settings = Repository.INSTANCE.getSettingsStore().readPref("settings", FolderPathSettings.class);
        } catch (Exception e) {
            // Defaults on failure mean the callback never sees a read error, and callers cannot
            // tell stored values from defaults.
            settings = new FolderPathSettings();
        }

        AppSettingsCallback continuation = new AppSettingsCallback(settings, null);
        // Handing off to mainScope keeps the callback off the IO worker that ran the read.
        BuildersKt.launch(Repository.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, continuation);
        return Unit.INSTANCE;
    }

    public AppSettingsContinuation(Function1 callback, Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Same callback, new completion; this is how launch creates the running instance.
        return (Continuation<Unit>) (Continuation)
                new AppSettingsContinuation(callback, completion);
    }

    @DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$getAppSettings$1$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
    final class AppSettingsCallback extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

        // The settings chosen by the outer coroutine, fixed at construction.
        private final FolderPathSettings settings;

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            Continuation completion = (Continuation) continuation;
            Intrinsics.checkNotNullParameter(completion, "completion");
            Unit unit = Unit.INSTANCE;
            ResultKt.throwOnFailure(unit);
            // Runs the outer callback directly when the lambda is called as a function rather than
            // started by launch.
            callback.invoke(settings);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            callback.invoke(settings);
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation)
                    new AppSettingsCallback(settings, completion);
        }

        AppSettingsCallback(FolderPathSettings settings, Continuation completion) {
            super(2, completion);
            this.settings = settings;
        }
    }
}
