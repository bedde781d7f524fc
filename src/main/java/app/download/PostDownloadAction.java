/*
 * Runs once the app settings arrive, choosing the save folder and starting a download. Below API
 * 29 the general save path is used. From 29 on, the pictures or videos path is used, depending on
 * whether the link is a video post. A folder already set on AppState.parseResult wins, and a newly
 * chosen one is written back to it; the result goes to AppState.rootSavePath. It then launches a
 * started coroutine if none is active, optionally deletes an existing copy of the post, and
 * launches the download job on the IO scope.
 */
package app.download;

import android.os.Build;

import com.mibevel.instasaver.downloadinstagramvideo.FolderPathSettings;
import com.velvolor.instaparsingengine.LinkParseResult;

import java.io.File;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PostDownloadAction extends Lambda<Unit> implements Function1<FolderPathSettings, Unit> {
    public final LinkParseResult link;
    public final Boolean shouldSave;

    public PostDownloadAction(LinkParseResult link, Boolean shouldSave) {
        super(1);
        this.link = link;
        this.shouldSave = shouldSave;
    }

    @Override
    public Unit invoke(FolderPathSettings folderPathSettings) {
        // z is true when the current result has no usable post path (null result, null path or
        // empty string), so a folder from the settings must be chosen.
        boolean z;
        String postPath;
        File file;
        try {
            // Resolve the folder the post is saved to, reusing the path already set on the current result
            if (Build.VERSION.SDK_INT < 29) {
                // API 28 and below: one folder for every media type, with no split by photo or
                // video.
                LinkParseResult parseResult = AppState.parseResult;
                if (parseResult == null || (postPath = parseResult.getPostPath()) == null || postPath.length() == 0) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    // For example, with no stored path the settings' save path becomes the folder
                    // and is recorded on parseResult. A later call on the same result then reuses
                    // that path instead of re-reading the settings.
                    file = new File(folderPathSettings.getSavePath());
                    LinkParseResult parseResult2 = AppState.parseResult;
                    if (parseResult2 != null) {
                        parseResult2.setPostPath(file.toString());
                    }
                } else {
                    LinkParseResult parseResult3 = AppState.parseResult;
                    file = new File(parseResult3 != null ? parseResult3.getPostPath() : null);
                }
                AppState.rootSavePath = file;
            } else if (this.link != null) {
                // Any failure while choosing the folder is swallowed, and the method continues
                // with the earlier rootSavePath.
                try {
                    // Photo posts use the pictures path. The else-if below re-checks isVideoPost
                    // and uses the videos path.
                    if (!this.link.isVideoPost()) {
                        LinkParseResult parseResult4 = AppState.parseResult;
                        if (parseResult4 == null || (postPath = parseResult4.getPostPath()) == null || postPath.length() == 0) {
                            z = true;
                        } else {
                            z = false;
                        }
                        if (z) {
                            file = new File(folderPathSettings.getPicturesPath());
                            LinkParseResult parseResult5 = AppState.parseResult;
                            if (parseResult5 != null) {
                                parseResult5.setPostPath(file.toString());
                            }
                        } else {
                            LinkParseResult parseResult6 = AppState.parseResult;
                            file = new File(parseResult6 != null ? parseResult6.getPostPath() : null);
                        }
                        AppState.rootSavePath = file;
                    } else if (this.link.isVideoPost()) {
                        LinkParseResult parseResult7 = AppState.parseResult;
                        if (parseResult7 == null || (postPath = parseResult7.getPostPath()) == null || postPath.length() == 0) {
                            z = true;
                        } else {
                            z = false;
                        }
                        if (z) {
                            file = new File(folderPathSettings.getVideosPath());
                            LinkParseResult parseResult8 = AppState.parseResult;
                            if (parseResult8 != null) {
                                parseResult8.setPostPath(file.toString());
                            }
                        } else {
                            LinkParseResult parseResult9 = AppState.parseResult;
                            file = new File(parseResult9 != null ? parseResult9.getPostPath() : null);
                        }
                        AppState.rootSavePath = file;
                    }
                } catch (Exception ignored) {
                }
            }
            // DownloadStartedCoroutine is launched only while the flag is false. The flag is set
            // right after the launch, not inside the coroutine, and this method never clears it.
            if (!AppState.DownloadState.active) {
                BuildersKt.launch(AppState.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadStartedCoroutine(null));
                AppState.DownloadState.active = true;
            }
            // Only an explicit TRUE triggers the delete; null and FALSE skip it. Each listed photo
            // and video file under the link's post path is removed first, then the post record,
            // with ProcessLinkAction as the repository callback. Errors here are ignored, so the
            // download job still launches.
            if (Boolean.TRUE.equals(this.shouldSave) && this.link != null) {
                try {
                    for (String fileName : this.link.getPhotoUrlsFileNames()) {
                        PostActions.deleteMediaFile(AppState.appContext, new File(this.link.getPostPath(), fileName));
                    }
                    for (String fileName : this.link.getVideoUrlsFileNames()) {
                        PostActions.deleteMediaFile(AppState.appContext, new File(this.link.getPostPath(), fileName));
                    }
                    Repository.INSTANCE.deletePostByPostId(this.link, new ProcessLinkAction(this));
                } catch (Exception ignored) {
                }
            }
            // If the IO scope is unset, the thrown exception goes to the outer catch, which
            // reports a failure instead of launching the job.
            CoroutineScope defaultScope = AppState.ioScope;
            if (defaultScope != null) {
                BuildersKt.launch(defaultScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadJob(null));
            } else {
                throw new UninitializedPropertyAccessException("lateinit property defaultScope has not been initialized");
            }
        } catch (Exception e) {
            // Any failure not caught above, including the missing scope, ends here. The failure
            // message is launched on the main scope and the exception does not propagate.
            e.printStackTrace();
            BuildersKt.launch(AppState.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorMessageAction("Download Failed! Try again", null));
        }
        return Unit.INSTANCE;
    }
}
