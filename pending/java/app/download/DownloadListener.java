package app.download;

import com.velvolor.instaparsingengine.LinkParseResult;

/**
 * Callbacks for the status, progress, result, start and failure of a download.
 */
public interface DownloadListener {
    void onStatus(int status);

    void onProgress(final boolean isDownloading, final int read, final int len,
                    final LinkParseResult link);

    void onResult(boolean set, LinkParseResult item);

    void onStart();

    void onError(Exception e);
}
