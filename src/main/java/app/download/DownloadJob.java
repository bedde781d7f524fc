/*
 * Builds and runs the download batch for the post held in AppState.parseResult. It adds an
 * OpenConnectionAction to AppState.callbacks for each photo (only when the post path is non-empty)
 * and each video whose file is not already in AppState.rootSavePath, counting them in
 * AppState.queuedPhotos and AppState.queuedVideos. Every action in AppState.callbacks is then
 * launched as a LatchedAction coroutine, and this thread waits on a CountDownLatch until each has
 * ended. Finally every entry in AppState.connections gets its own DownloadFileTask; an empty queue
 * instead shows the downloadFailedTryAgain error.
 */
package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.R;
import com.velvolor.instaparsingengine.LinkParseResult;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.DownloadHandler$download$1$1$4", f = "DownloadHandler.kt", l = {}, m = "invokeSuspend")
public final class DownloadJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Holds the CoroutineScope the coroutine was started with, set by create or invoke;
    // invokeSuspend launches its child coroutines in it.
    public Object scope;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        DownloadJob job = new DownloadJob(completion);
        job.scope = value;
        return (Continuation<Unit>) (Continuation) job;
    }

    @Override
    public final Object invoke(final CoroutineScope value, final Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        final DownloadJob job = new DownloadJob(completion);
        job.scope = value;
        // Runs the whole body synchronously in a fresh instance; the body has no suspension point,
        // so its Unit result is returned directly.
        return job.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final Unit unit = Unit.INSTANCE;
        // throwOnFailure rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(result);
        final CoroutineScope scope = (CoroutineScope) this.scope;
        // parseResult is re-read from AppState at each use rather than cached, and any of those
        // reads may find it null.
        final LinkParseResult parseResult = AppState.parseResult;
        String postPath = null;
        if (parseResult != null) {
            postPath = parseResult.getPostPath();
        }
        int videoIndex = 0;
        // queue every photo of the post that is not saved yet
        if (postPath != null && postPath.length() != 0) {
            try {
                final LinkParseResult photoResult = AppState.parseResult;
                List<String> photoFileNames;
                int photoCount;
                // The loop bound is the file-name list size, and the URL list is indexed with the
                // same index.
                if (photoResult != null && (photoFileNames = photoResult.getPhotoUrlsFileNames()) != null) {
                    photoCount = photoFileNames.size();
                } else {
                    photoCount = 0;
                }
                for (int index = 0; index < photoCount; index++) {
                    final LinkParseResult current = AppState.parseResult;
                    if (current != null) {
                        if (current.size() > 0) {
                            // OpenConnectionAction reads these holders' element only when invoked, so
                            // it sees the values assigned below.
                            final Ref.ObjectRef<String> fileName = new Ref.ObjectRef<>();
                            fileName.element = "";
                            final LinkParseResult namesResult = AppState.parseResult;
                            List<String> photoNames;
                            Integer nameCount;
                            if (namesResult != null && (photoNames = namesResult.getPhotoUrlsFileNames()) != null) {
                                nameCount = photoNames.size();
                            } else {
                                nameCount = null;
                            }
                            // If the name list disappears between reads, checkNotNull throws and
                            // the catch ends the photo loop; photos already queued stay queued.
                            Intrinsics.checkNotNull(nameCount);
                            if (nameCount > 0) {
                                final LinkParseResult namesResult2 = AppState.parseResult;
                                Intrinsics.checkNotNull(namesResult2);
                                fileName.element = namesResult2.getPhotoUrlsFileNames().get(index);
                            }
                            final Ref.ObjectRef<String> url = new Ref.ObjectRef<>();
                            url.element = "";
                            final LinkParseResult urlsResult = AppState.parseResult;
                            List<String> photoUrls;
                            Integer urlCount;
                            if (urlsResult != null && (photoUrls = urlsResult.getPhotoUrls()) != null) {
                                urlCount = photoUrls.size();
                            } else {
                                urlCount = null;
                            }
                            Intrinsics.checkNotNull(urlCount);
                            if (urlCount > 0) {
                                final LinkParseResult urlsResult2 = AppState.parseResult;
                                List<String> photoUrls2;
                                if (urlsResult2 != null) {
                                    photoUrls2 = urlsResult2.getPhotoUrls();
                                } else {
                                    photoUrls2 = null;
                                }
                                Intrinsics.checkNotNull(photoUrls2);
                                // A URL list shorter than the name list makes get throw
                                // IndexOutOfBoundsException, which likewise abandons the remaining
                                // photos.
                                url.element = photoUrls2.get(index);
                            }
                            // Files already in the root save path are skipped. queuedPhotos counts
                            // only the photos actually queued, and DownloadFileTask compares its
                            // count against queuedPhotos + queuedVideos.
                            if (!PostActions.fileExists(AppState.rootSavePath, fileName.element)) {
                                AppState.callbacks.add(new OpenConnectionAction(0, url, fileName));
                                // Both counters are added to whatever values AppState already
                                // holds; nothing in this method resets them.
                                AppState.queuedPhotos++;
                            }
                        }
                    }
                }
            } catch (Exception ex) {}
        }
        // queue every video of the post that is not saved yet
        final LinkParseResult videoResult = AppState.parseResult;
        List<String> videoFileNames;
        if (videoResult != null) {
            videoFileNames = videoResult.getVideoUrlsFileNames();
        } else {
            videoFileNames = null;
        }
        // Videos are queued whether or not the post path is set.
        if (videoFileNames != null && !videoFileNames.isEmpty()) {
            try {
                final LinkParseResult countResult = AppState.parseResult;
                List<String> videoFileNames1;
                Integer videoCount;
                if (countResult != null && (videoFileNames1 = countResult.getVideoUrlsFileNames()) != null) {
                    videoCount = videoFileNames1.size();
                } else {
                    videoCount = null;
                }
                Intrinsics.checkNotNull(videoCount);
                final int length = videoCount;
                // videoIndex starts at 0 from its declaration; for three video names the loop
                // visits indexes 0, 1 and 2.
                for (; videoIndex < length; videoIndex++) {
                    final LinkParseResult current = AppState.parseResult;
                    if (current != null) {
                        final List<String> names = current.getVideoUrlsFileNames();
                        Intrinsics.checkNotNull(names);
                        final String videoFileName = names.get(videoIndex);
                        final LinkParseResult urlsResult = AppState.parseResult;
                        List<String> videoUrls;
                        String videoUrl;
                        if (urlsResult != null && (videoUrls = urlsResult.getVideoUrls()) != null) {
                            // A missing URL list gives null. OpenConnectionAction kind 1 then opens
                            // nothing for that file.
                            videoUrl = videoUrls.get(videoIndex);
                        } else {
                            videoUrl = null;
                        }
                        if (!PostActions.fileExists(AppState.rootSavePath, videoFileName)) {
                            // Kind 1 takes the plain strings, while the photo branch passes kind 0
                            // with the Ref holders.
                            AppState.callbacks.add(new OpenConnectionAction(1, videoUrl, videoFileName));
                            // queuedVideos counts queued videos. For example, 2 photos and 1 video
                            // queued make queuedPhotos + queuedVideos = 3.
                            AppState.queuedVideos++;
                        }
                    }
                }
            } catch (Exception ex2) {}
        }
        try {
            final List<Function0<Unit>> callbacks = AppState.callbacks;
            final int size = callbacks.size();
            // The latch counts one per queued action, matching the single countDown each
            // LatchedAction performs; with three queued actions, await returns after the third has
            // ended.
            final CountDownLatch latch = new CountDownLatch(size);
            // An empty queue, for instance when every file already exists, shows the error and
            // returns before any wait or download.
            if (callbacks.isEmpty()) {
                final String message = AppState.appContext.getString(R.string.downloadFailedTryAgain);
                Intrinsics.checkNotNullExpressionValue(message, "appContext.getString(R.s\u2026g.downloadFailedTryAgain)");
                Intrinsics.checkNotNullParameter(message, "msg");
                BuildersKt.launch(AppState.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorMessageAction(message, null));
                return unit;
            }
            // open every queued connection, then wait until all are opened
            for (final Function0<Unit> action : callbacks) {
                // Each action gets its own coroutine in the job's scope; whether they run in
                // parallel depends on that scope's dispatcher.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LatchedAction(action, null, scope, latch));
            }
            // Blocks this thread until every action has ended, normally or by throwing.
            latch.await();
            // Cleared only after the wait, so a later batch starts with an empty queue; an
            // exception before this line leaves the actions in the list.
            AppState.callbacks.clear();
            // Each map key becomes the file name and its value the connection; the map is read
            // only after all actions have ended.
            for (final Map.Entry<String, HttpURLConnection> entry : AppState.connections.entrySet()) {
                final String key = entry.getKey();
                final HttpURLConnection value = entry.getValue();
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadFileTask(key, value, null));
            }
        } catch (Exception ex3) {}
        return unit;
    }

    public DownloadJob(Continuation completion) {
        super(2, completion);
    }
}
