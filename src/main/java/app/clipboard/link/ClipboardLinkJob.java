package app.clipboard.link;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.mibevel.instasaver.downloadinstagramvideo.R;
import com.mibevel.instasaver.downloadinstagramvideo.Services.ClippingService;
import com.mibevel.instasaver.downloadinstagramvideo.Services.ClippingService.ClipboardListener.ClipboardReadTask;
import com.velvolor.instaparsingengine.DownloadableLink;
import com.velvolor.instaparsingengine.Parser;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Coroutine body that parses the clipboard text in whatever context launched it, then launches a
 * second coroutine on the service's main scope to check permission and show the notification. The
 * captured listener and text are copied into each new instance that create or invoke builds.
 */
@DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.Services.ClippingService$ClipboardListener$onPrimaryClipChanged$1$1", f = "ClippingService.kt", l = {}, m = "invokeSuspend")
public final class ClipboardLinkJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Clipboard contents to parse, passed unchanged to each new instance.
    public final /* synthetic */ String clipText;
    // Route to the owning service: listener.owner.service supplies the main scope and the Context
    // used for toasts and preferences.
    public final /* synthetic */ ClipboardReadTask listener;

    public ClipboardLinkJob(ClipboardReadTask listener, String clipText, Continuation continuation) {
        // Arity 2 matches the Function2 signature of (scope, continuation).
        super(2, continuation);
        this.listener = listener;
        this.clipText = clipText;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Each call returns a fresh instance bound to the given completion, so separate launches
        // never share state.
        return (Continuation<Unit>) (Continuation) new ClipboardLinkJob(this.listener, this.clipText, completion);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Runs a fresh copy at once; the body has no suspension points, so it finishes inside this
        // call before Unit is returned.
        ClipboardLinkJob job = new ClipboardLinkJob(this.listener, this.clipText, completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure, before any parsing happens.
        ResultKt.throwOnFailure($result);
        // Parsing runs here, before any switch to the main scope.
        DownloadableLink mostRecentNormalizedLink = Parser.INSTANCE.mostRecentNormalizedLink(this.clipText);
        // The toast and notification below are dispatched through this scope.
        CoroutineScope mainScope = this.listener.owner.service.mainScope;

        // Nested coroutine that reads the captured mostRecentNormalizedLink and the enclosing
        // job's listener without changing either.
        @DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.Services.ClippingService$ClipboardListener$onPrimaryClipChanged$1$1$1", f = "ClippingService.kt", l = {}, m = "invokeSuspend")
        final class LinkNotificationJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

            LinkNotificationJob(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<Unit>) (Continuation) new LinkNotificationJob(completion);
            }

            @Override
            public final Object invoke(CoroutineScope obj, Continuation<? super Unit> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                LinkNotificationJob job = new LinkNotificationJob(completion);
                Unit unit = Unit.INSTANCE;
                job.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                ResultKt.throwOnFailure($result);
                // A null download link means the parser found nothing usable, so neither a toast
                // nor a notification is shown.
                if (mostRecentNormalizedLink.getDownloadLink() != null) {
                    ClippingService clippingService = ClipboardLinkJob.this.listener.owner.service;
                    DownloadableLink link = mostRecentNormalizedLink;

                    Objects.requireNonNull(clippingService);
                    // If storage-write permission is not granted, the user gets only a short toast
                    // and no notification.
                    if (ContextCompat.checkSelfPermission(clippingService, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(clippingService, clippingService.getString(R.string.storagePermissionDenied), Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            // Notification is opt-in: isNotified defaults to false, so nothing is
                            // shown until that preference has been stored as true.
                            SharedPreferences sharedPreferences = clippingService.getSharedPreferences("isLang", Context.MODE_PRIVATE);
                            if (sharedPreferences.getBoolean("isNotified", false)) {
                                String.valueOf(link.getOriginalLink());
                                clippingService.showNotification();
                            }
                        } catch (Exception unused) {
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }

        // EmptyCoroutineContext adds nothing, so the job runs on the scope's own dispatcher, and
        // DEFAULT start schedules it immediately.
        BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LinkNotificationJob(null));
        // Returns without waiting for the launched notification job to finish.
        return Unit.INSTANCE;
    }
}
