package app.download;

import android.content.Context;

import app.download.database.DatabaseClient;
import com.mibevel.instasaver.downloadinstagramvideo.FolderPathSettings;
import com.mibevel.instasaver.downloadinstagramvideo.room.InstagramUserDao;
import com.mibevel.instasaver.downloadinstagramvideo.room.RecentsVisitedDao;
import com.mibevel.instasaver.downloadinstagramvideo.room.RoomDbs;
import com.mibevel.instasaver.downloadinstagramvideo.room.SavedPostsDao;
import com.velvolor.instaparsingengine.LinkParseResult;

import java.util.List;
import java.util.Objects;

import y.a.b.d;

/**
 * Single shared instance. DAOs, the database and the init flag are static, so every caller shares
 * one set of them.
 */
public final class Repository implements
        y.a.b.e, o.a.t_2 {

    /**
     * Other code reads this instance directly, and the continuations use it when they need the
     * DAOs or the settings store.
     */
    public static final Repository INSTANCE = new Repository();

    /**
     * Set only at the end of initDatabase, after all three DAOs are assigned. Later calls then
     * return without touching the database.
     */
    public static boolean initialized = false;

    public static RoomDbs database;

    public static InstagramUserDao instagramUserDao;
    public static SavedPostsDao postMetaDataDao;
    public static RecentsVisitedDao recentVisitedDao;

    public static final w.c settingsStoreLazy;

    public static final o.a.t_2 mainScope;

    public final o.a.t_2 scope = b.g.b.d.a.a(o.a.y_2.a);

    static {
        // This runs when the class is first loaded, so Koin must already be started. If it throws
        // here, class initialization fails and every later use of Repository fails as well.
        d koinApplication = y.a.b.f.a.a;
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        y.a.b.o.a rootScope = koinApplication.a.b;
        // the settings store is resolved from Koin on first use
        settingsStoreLazy = b.g.b.d.a.S(() -> rootScope.b(w.p.c.q_2.a(PrefsStore.class), null, null));
        mainScope = b.g.b.d.a.b();
    }

    /**
     * Valid only after initDatabase. If the field is unset, the call below runs and the method
     * ends by throwing; it never returns null.
     */
    public static final InstagramUserDao getInstagramUserDao(Repository repository) {
        InstagramUserDao dao = instagramUserDao;
        if (dao == null) {
            w.p.c.h.j("instagramUserDao");
            throw null;
        }
        return dao;
    }

    public static final SavedPostsDao getPostMetaDataDao(Repository repository) {
        SavedPostsDao dao = postMetaDataDao;
        if (dao == null) {
            w.p.c.h.j("postMetaDataDao");
            throw null;
        }
        return dao;
    }

    public static final RecentsVisitedDao getRecentVisitedDao(Repository repository) {
        RecentsVisitedDao dao = recentVisitedDao;
        if (dao == null) {
            w.p.c.h.j("recentVisitedDao");
            throw null;
        }
        return dao;
    }

    /**
     * Returns the URL with the domain prefix removed. Unless it contains "story_media", everything
     * from "igshid" onward is also cut off. On any exception the input is returned unchanged.
     */
    public static final String extractPostId(Repository repository, String originalUrl) {
        Objects.requireNonNull(repository);
        try {
            w.p.c.h.c(originalUrl);
            String domain = "https://www.instagram.com/";
            int startMatch = 0;
            int domainStartIndex = w.u.f.h(originalUrl, domain, startMatch, false, 6);
            domain = "https://instagram.com/";
            int shortDomainStartIndex = w.u.f.h(originalUrl, domain, startMatch, false, 6);
            // skip the length of the matched domain prefix
            int indexSlice;
            if (domainStartIndex > -1) {
                indexSlice = 26;
            } else if (shortDomainStartIndex > -1) {
                indexSlice = 22;
            } else {
                indexSlice = 0;
            }

            String newUrl;
            String storyMarker = "story_media";
            if (w.u.f.h(originalUrl, storyMarker, startMatch, false, 6) > -1) {
                newUrl = originalUrl.substring(indexSlice, originalUrl.length());
                w.p.c.h.d(newUrl, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            } else {
                String igshidMarker = "igshid";
                // If the end index from the igshid lookup is negative or below indexSlice,
                // substring throws. The catch then returns the input URL unchanged.
                newUrl = originalUrl.substring(indexSlice, w.u.f.h(originalUrl, igshidMarker, startMatch, false, 6));
                w.p.c.h.d(newUrl, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            }
            originalUrl = newUrl;
        } catch (Exception e) {
            e.printStackTrace();
            w.p.c.h.c(originalUrl);
        }
        return originalUrl;
    }

    /**
     * Must run before any DAO getter. Repeat calls are ignored once initialized is true.
     */
    public void initDatabase(Context context) {
        w.p.c.h.e(context, "context");
        if (!initialized) {
            DatabaseClient dbClient = DatabaseClient.getInstance(context);
            w.p.c.h.d(dbClient, "DatabaseClient.getInstance(context)");
            database = dbClient.database;
            RoomDbs dbInstance = database;
            w.p.c.h.c(dbInstance);
            postMetaDataDao = dbInstance.savedPostsDao();
            dbInstance = database;
            w.p.c.h.c(dbInstance);
            instagramUserDao = dbInstance.instagramUserDao();
            dbInstance = database;
            w.p.c.h.c(dbInstance);
            recentVisitedDao = dbInstance.recentsUserDao();
            // Set last so the flag is never true while a DAO field is still unassigned.
            initialized = true;
        }
    }

    /**
     * The first call resolves PrefsStore from Koin. Later calls reuse that value.
     */
    public PrefsStore getSettingsStore() {
        return (PrefsStore) settingsStoreLazy.getValue();
    }

    public void runInAWorker(w.p.b.a<w.k> callback) {
        w.p.c.h.e(callback, "callback");
        b.g.b.d.a.Q(this, null, null, new WorkerContinuation(callback, null), 3, null);
    }

    public void getAppSettings(w.p.b.l<? super FolderPathSettings, w.k> callback) {
        w.p.c.h.e(callback, "callback");
        b.g.b.d.a.Q(this, null, null, new AppSettingsContinuation(callback, null), 3, null);
    }

    public void addNewPost(LinkParseResult post, w.p.b.l<? super Boolean, w.k> callback) {
        w.p.c.h.e(post, "post");
        w.p.c.h.e(callback, "callback");
        // The lock covers only handing the task off, not the insert itself.
        synchronized (this) {
            b.g.b.d.a.Q(INSTANCE, null, null, new AddNewPostContinuation(null, post, callback), 3, null);
        }
    }

    /**
     * The callback gets the matching posts. It gets null if scheduling or the lookup throws, so
     * callers must handle null.
     */
    public void getMatchingPostForUrl(String url, w.p.b.l<? super List<LinkParseResult>, w.k> callback) {
        w.p.c.h.e(callback, "callback");
        try {
            b.g.b.d.a.Q(this, null, null, new MatchingPostContinuation(url, callback, null), 3, null);
        } catch (Exception e) {
            e.printStackTrace();
            b.g.b.d.a.Q(mainScope, null, null, new MatchingPostFallbackContinuation(callback, null), 3, null);
        }
    }

    /**
     * The same callback runs on both success and failure, so the caller cannot tell whether the
     * delete happened.
     */
    public void delePostByPostId(LinkParseResult post, w.p.b.a<w.k> callback) {
        w.p.c.h.e(post, "post");
        w.p.c.h.e(callback, "callback");
        b.g.b.d.a.Q(this, null, null, new DeletePostContinuation(post, callback, null), 3, null);
    }

    public void runOnMainThread(w.p.b.a<w.k> callback) {
        w.p.c.h.e(callback, "callback");
        b.g.b.d.a.Q(mainScope, null, null, new MainThreadContinuation(callback, null), 3, null);
    }

    @Override
    public w.m.f g() {
        return scope.g();
    }

    @Override
    public y.a.b.a h() {
        // Same started-check as the static initializer. This throws rather than returning null.
        d koinApplication = y.a.b.f.a.a;
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return koinApplication.a;
    }
}
