/*
 * Starts a download from a save flag and a parsed link. It asks the repository for the app
 * settings and continues in PostDownloadAction with both values.
 */
package app.download;

import com.velvolor.instaparsingengine.LinkParseResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DownloadStarter extends Lambda<Unit> implements Function2<Boolean, LinkParseResult, Unit> {
    /**
     * Holds no state, so one shared instance is used.
     */
    public static final DownloadStarter INSTANCE = new DownloadStarter();

    public DownloadStarter() {
        super(2);
    }

    @Override
    public Unit invoke(Boolean shouldSave, LinkParseResult link) {
        Repository.INSTANCE.getAppSettings(new PostDownloadAction(link, shouldSave));
        return Unit.INSTANCE;
    }
}
