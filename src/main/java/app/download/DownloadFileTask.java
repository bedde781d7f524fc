/*
 * Runs one file download as a coroutine body: it streams an already opened HttpURLConnection into
 * a file of the given name under AppState.rootSavePath, reporting each chunk to
 * ProgressUpdateAction. The first task to run marks AppState.DownloadState active and launches
 * DownloadStartedCoroutine on the main scope. A finished copy raises AppState.finishedCount under
 * the ConnectionOpener lock, runs Repository's getMatchingPostForUrl once the count reaches the
 * queued total, and posts a TotalCompleteJob; a failed copy posts an ErrorMessageAction instead.
 */
package app.download;

import android.content.Context;
import android.util.Log;

import com.velvolor.instaparsingengine.LinkParseResult;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.DownloadHandler$download$1$1$4$4", f = "DownloadHandler.kt", l = {}, m = "invokeSuspend")
public final class DownloadFileTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Opened before this task is built; each branch of invokeSuspend disconnects it before
    // returning.
    public final HttpURLConnection connection;
    // Used as the child name under AppState.rootSavePath.
    public final String fileName;

    @Override
    public final Object invoke(final CoroutineScope scope, final Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The copy runs synchronously on the caller's thread, so this call returns only after the
        // whole download has ended, and it always returns Unit.
        final DownloadFileTask task = new DownloadFileTask(this.fileName, this.connection, completion);
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        final String fileName = this.fileName;
        final HttpURLConnection connection = this.connection;
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(connection, "conn");
        // Only a task that finds active false launches SaveFilesTask, then sets the flag; the lock
        // lets one task alone do so.
        synchronized (AppState.DownloadState.INSTANCE) {
            if (!AppState.DownloadState.active) {
                // The launch comes before the flag is set, but both happen inside the lock, so no
                // other task can see active still false in between.
                BuildersKt.launch(AppState.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadStartedCoroutine(null));
                AppState.DownloadState.active = true;
            }
        }
        try {
            final File file = new File(AppState.rootSavePath, fileName);
            // The directory must exist before createNewFile, which otherwise throws and sends
            // control to the outer catch.
            if (!AppState.rootSavePath.exists()) {
                AppState.rootSavePath.mkdirs();
            }
            file.createNewFile();
            // Any exception from here until the copy starts, such as a failed getInputStream or
            // FileOutputStream, goes to the outer catch.
            final InputStream input = new BufferedInputStream(connection.getInputStream());
            final OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
            final Context appContext = AppState.appContext;
            final ProgressUpdateAction instance = ProgressUpdateAction.instance;
            Intrinsics.checkNotNullParameter(input, "$this$copyTo0");
            Intrinsics.checkNotNullParameter(out, "out");
            Intrinsics.checkNotNullParameter(instance, "callback");
            long n = 0L;
            // copy the stream; a failed read marks the copy as failed with -1
            copy: {
                try {
                    // Each read fills at most 128000 bytes; a 300000-byte body takes at least
                    // three reads, for example 128000, 128000 and 44000, leaving n at 300000.
                    final byte[] buffer = new byte[128000];
                    readFailed: {
                        int n2;
                        try {
                            n2 = input.read(buffer);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            break readFailed;
                        }
                        while (true) {
                            // Only the end of stream leaves the copy block with n intact; leaving
                            // readFailed through either read exception falls through to n = -1.
                            if (n2 < 0) {
                                break copy;
                            }
                            out.write(buffer, 0, n2);
                            n += n2;
                            // The callback gets this chunk's size, not the running total n.
                            instance.invoke(n2);
                            try {
                                n2 = input.read(buffer);
                            } catch (Exception ex2) {
                                ex2.printStackTrace();
                                break;
                            }
                        }
                    }
                    n = -1L;
                } catch (Exception ex3) {
                    // A failed write, e.g. on a full disk, fails the copy too.
                    n = -1L;
                }
            }
            // A failed copy shows an error and closes everything, but does not raise finishedCount
            // or post a TotalCompleteJob.
            if (n <= -1L) {
                Log.d("onSeriousFailure", "bytesCopied <= -1L: ");
                Intrinsics.checkNotNullParameter("Download Error Occurred", "msg");
                BuildersKt.launch(AppState.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorMessageAction("Download Error Occurred", null));
                PostActions.closeQuietly(input);
                PostActions.closeQuietly(out);
                connection.disconnect();
            }
            else {
                // Raised once per finished copy, under the lock ConnectionOpener counts with. When it
                // reaches queuedPhotos + queuedVideos (3 of 3 in the example above), the post lookup runs.
                final int finished;
                synchronized (AppState.ConnectionOpener.INSTANCE) {
                    finished = ++AppState.finishedCount;
                }
                try {
                    // Because finishedCount was raised under the lock, each task sees its own
                    // count, and the lookup runs for a task whose count has reached the total;
                    // earlier tasks skip it but still post a TotalCompleteJob.
                    if (finished >= AppState.queuedPhotos + AppState.queuedVideos) {
                        final LinkParseResult parseResult = AppState.parseResult;
                        // A null parseResult passes a null URL to the lookup.
                        Repository.INSTANCE.getMatchingPostForUrl(parseResult != null ? parseResult.getOriginalUrl() : null, PostMatchCallback.INSTANCE);
                    }
                    BuildersKt.launch(AppState.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TotalCompleteJob(null));
                } catch (Exception ex4) {}
                PostActions.closeQuietly(input);
                PostActions.closeQuietly(out);
                connection.disconnect();
            }
        }
        catch (Exception ex9) {
            try {
                // Opening or file errors also raise finishedCount, but post no TotalCompleteJob,
                // and the streams are not closed here.
                synchronized (AppState.ConnectionOpener.INSTANCE) {
                    // Counting the failed file lets finishedCount still reach queuedPhotos +
                    // queuedVideos as the remaining tasks finish.
                    AppState.finishedCount++;
                }
                ex9.printStackTrace();
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }

    public DownloadFileTask(String fileName, HttpURLConnection connection, Continuation completion) {
        super(2, completion);
        this.fileName = fileName;
        this.connection = connection;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new DownloadFileTask(this.fileName, this.connection, completion);
    }
}
