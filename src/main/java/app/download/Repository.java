/*
 * Single shared entry point for the app's local data: it holds the Room DAOs, a lazily resolved
 * preferences store and two coroutine scopes. initDatabase must run before any DAO getter or any
 * background task that touches a DAO, otherwise the getters throw. Each public operation launches
 * a coroutine class on the IO-backed scope, which is this object's own coroutine context; those
 * classes do the blocking work and then launch a second coroutine on mainScope to call the
 * caller's function. runOnMainThread and the getMatchingPostForUrl fallback go straight to
 * mainScope.
 */
package app.download;

import android.content.Context;

import app.download.database.DatabaseClient;
import com.mibevel.instasaver.downloadinstagramvideo.FolderPathSettings;
import com.mibevel.instasaver.downloadinstagramvideo.room.InstagramUser;
import com.mibevel.instasaver.downloadinstagramvideo.room.InstagramUserDao;
import com.mibevel.instasaver.downloadinstagramvideo.room.RecentsVisitedDao;
import com.mibevel.instasaver.downloadinstagramvideo.room.RecentsVisitedItem;
import com.mibevel.instasaver.downloadinstagramvideo.room.RoomDbs;
import com.mibevel.instasaver.downloadinstagramvideo.room.SavedPostsDao;
import com.velvolor.instaparsingengine.LinkParseResult;

import java.util.List;
import java.util.Objects;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.context.KoinContextHandler;


public final class Repository implements
        KoinComponent, CoroutineScope {

    /**
     * Eager singleton; the static DAO fields and scopes are shared by every use through it.
     */
    public static final Repository INSTANCE = new Repository();

    /**
     * Set once initDatabase has filled the DAO fields; later calls then skip the work.
     */
    public static boolean initialized = false;

    /**
     * Null until initDatabase runs.
     */
    public static RoomDbs database;

    /**
     * Filled only by initDatabase and read through the static getters below, which reject null.
     */
    public static InstagramUserDao instagramUserDao;
    public static SavedPostsDao postMetaDataDao;
    public static RecentsVisitedDao recentVisitedDao;

    /**
     * getSettingsStore casts its value to PrefsStore; the default Kotlin lazy is synchronized, so
     * concurrent first calls resolve it once.
     */
    public static final Lazy settingsStoreLazy;

    /**
     * Main-thread scope from MainScope(); every result callback is launched here so it runs on the
     * main thread.
     */
    public static final CoroutineScope mainScope;

    /**
     * IO dispatcher scope; getCoroutineContext returns its context, so launch(this, ...) runs the
     * work classes on IO threads.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    static {
        // The Koin context is read once, when the class loads, and captured by the lazy
        // initializer below.
        Koin koin = KoinContextHandler.INSTANCE.get();
        // the settings store is resolved from Koin on first use
        settingsStoreLazy = LazyKt.lazy(() -> koin.get(Reflection.getOrCreateKotlinClass(PrefsStore.class), null, null));
        mainScope = CoroutineScopeKt.MainScope();
    }

    public static final InstagramUserDao getInstagramUserDao(Repository repository) {
        InstagramUserDao dao = instagramUserDao;
        if (dao == null) {
            // Throws Kotlin's UninitializedPropertyAccessException when initDatabase has not run;
            // that call always throws, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("instagramUserDao");
            throw null;
        }
        return dao;
    }

    public static final SavedPostsDao getPostMetaDataDao(Repository repository) {
        SavedPostsDao dao = postMetaDataDao;
        if (dao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("postMetaDataDao");
            throw null;
        }
        return dao;
    }

    public static final RecentsVisitedDao getRecentVisitedDao(Repository repository) {
        RecentsVisitedDao dao = recentVisitedDao;
        if (dao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recentVisitedDao");
            throw null;
        }
        return dao;
    }

    /**
     * Derives the key used to store and look up saved posts by cutting a fixed host prefix off the
     * URL and, for non-story URLs, everything from igshid on.
     */
    public static final String extractPostId(Repository repository, String originalUrl) {
        Objects.requireNonNull(repository);
        try {
            Intrinsics.checkNotNull(originalUrl);
            String domain = "https://www.instagram.com/";
            int startMatch = 0;
            int domainStartIndex = originalUrl.indexOf(domain);
            domain = "https://instagram.com/";
            int shortDomainStartIndex = originalUrl.indexOf(domain);
            // skip the length of the matched domain prefix
            int indexSlice;
            if (domainStartIndex > -1) {
                // 26 is the length of the long host prefix with www, and 22 below is the short one
                // without it; the slice is counted from index 0, not from where the prefix was
                // found.
                indexSlice = 26;
            } else if (shortDomainStartIndex > -1) {
                indexSlice = 22;
            } else {
                // No known prefix: the URL is kept from its start.
                indexSlice = 0;
            }

            String newUrl;
            String storyMarker = "story_media";
            // Story links keep everything after the prefix, igshid included.
            if (originalUrl.indexOf(storyMarker) > -1) {
                newUrl = originalUrl.substring(indexSlice, originalUrl.length());
                Intrinsics.checkNotNullExpressionValue(newUrl, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            } else {
                String igshidMarker = "igshid";
                // A URL without igshid is kept to its end. If the end index is below indexSlice,
                // substring throws, and the catch then returns the input URL unchanged.
                int end = originalUrl.indexOf(igshidMarker);
                newUrl = originalUrl.substring(indexSlice, end > -1 ? end : originalUrl.length());
                Intrinsics.checkNotNullExpressionValue(newUrl, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            }
            // Example: the long prefix followed by p/ABC/?igshid=x has igshid at index 33, so the
            // result is characters 26 to 32, p/ABC/?.
            originalUrl = newUrl;
        } catch (Exception e) {
            e.printStackTrace();
            // The URL is non-null here unless the null check in the try threw; in that case this
            // check throws again and the exception leaves the method.
            Intrinsics.checkNotNull(originalUrl);
        }
        return originalUrl;
    }

    public void initDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only the first call opens the database; later calls, even with another context, change
        // nothing.
        if (!initialized) {
            DatabaseClient dbClient = DatabaseClient.getInstance(context);
            Intrinsics.checkNotNullExpressionValue(dbClient, "DatabaseClient.getInstance(context)");
            database = dbClient.database;
            RoomDbs dbInstance = database;
            Intrinsics.checkNotNull(dbInstance);
            postMetaDataDao = dbInstance.savedPostsDao();
            dbInstance = database;
            Intrinsics.checkNotNull(dbInstance);
            instagramUserDao = dbInstance.instagramUserDao();
            dbInstance = database;
            Intrinsics.checkNotNull(dbInstance);
            recentVisitedDao = dbInstance.recentsUserDao();
            // Set last, so if any DAO lookup above throws the flag stays false and the next call
            // retries.
            initialized = true;
        }
    }

    public PrefsStore getSettingsStore() {
        return (PrefsStore) settingsStoreLazy.getValue();
    }

    public void runInAWorker(Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Runs on this object's IO scope; the action executes on a worker thread and nothing is
        // posted back.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WorkerContinuation(callback, null));
    }

    public void getAppSettings(Function1<? super FolderPathSettings, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppSettingsContinuation(callback, null));
    }

    public void addNewPost(LinkParseResult post, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(post, "post");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The lock covers only starting the coroutine; the insert itself runs later on the IO
        // scope, outside it.
        synchronized (this) {
            // Launches on INSTANCE's IO scope rather than this one's.
            BuildersKt.launch(INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddNewPostContinuation(null, post, callback));
        }
    }

    public void getMatchingPostForUrl(String url, Function1<? super List<LinkParseResult>, Unit> callback) {
        // url is not null-checked; a null url reaches extractPostId and comes back as a null
        // result.
        Intrinsics.checkNotNullParameter(callback, "callback");
        try {
            // Only a throw from launch itself lands in the catch below; errors inside the lookup
            // are handled by MatchingPostContinuation.
            BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MatchingPostContinuation(url, callback, null));
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback still answers the caller, sending null on the main scope.
            BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MatchingPostFallbackContinuation(callback, null));
        }
    }

    public void deletePostByPostId(LinkParseResult post, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(post, "post");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The post must already carry an id; DeletePostContinuation reports a missing one through
        // the same callback as success.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeletePostContinuation(post, callback, null));
    }

    public void runOnMainThread(Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Goes straight to mainScope; no IO work happens first.
        BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainThreadContinuation(callback, null));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // The IO scope's context is what every launch(this, ...) call inherits.
        return scope.getCoroutineContext();
    }

    @Override
    public Koin getKoin() {
        // Looks up the global Koin context on each call rather than reusing the one captured in
        // the static block.
        return KoinContextHandler.INSTANCE.get();
    }

    public void loadPosts(Function1<? super List<LinkParseResult>, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPostsCoroutine(callback, null));
    }

    public void cleanSweepRecentlyVisitedData(Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CleanSweepCoroutine(callback, null));
    }

    public void loadRecentLoginedInstagramUser(Function1<? super InstagramUser, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadRecentUserCoroutine(callback, null));
    }

    public void getAllRecentsOnlyAndDontFObserveThem(Function1<? super List<RecentsVisitedItem>, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetAllRecentsCoroutine(callback, null));
    }

    public void findRecentlySavedAccountItemByUsername(String username, Function1<? super List<RecentsVisitedItem>, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // username is passed on without a null check.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FindRecentByUsernameCoroutine(username, callback, null));
    }
}
