/*
 * Callbacks through which a download reports its start, a progress status, byte progress for the
 * link being fetched, the final result and errors.
 */
package app.download;

import com.velvolor.instaparsingengine.LinkParseResult;

public interface DownloadListener {
    void onDownloadProgress(int status);

    void onDownloadUpdate(final boolean isDownloading, final int read, final int len,
                    final LinkParseResult link);

    void onResult(boolean set, LinkParseResult item);

    void onDownloadStarted();

    void onDownloadError(Exception e);
}
