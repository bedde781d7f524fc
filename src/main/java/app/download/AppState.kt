package app.download

import android.content.Context
import android.os.Build
import com.velvolor.instaparsingengine.LinkParseResult
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Process-wide download state; each lateinit field must be assigned before first use.
 */
class AppState {
    companion object {
        lateinit var appContext: Context
        lateinit var rootSavePath: File
        lateinit var listener: DownloadListener
        lateinit var mainScope: CoroutineScope
        lateinit var ioScope: CoroutineScope
        @JvmField var parseResult: LinkParseResult? = null
        @JvmField @Volatile var running = false
        @JvmField var queuedPhotos = 0
        @JvmField var queuedVideos = 0
        @JvmField @Volatile var finishedCount = 0
        @JvmField @Volatile var downloadedBytes = 0L
        @JvmField @Volatile var totalLength = 0L
        @JvmField val callbacks: MutableList<() -> Unit> = mutableListOf()
        @JvmField var connections = mutableMapOf<String, HttpURLConnection>()

        /**
         * The download entry for a parsed post: clears what the previous download left, then asks
         * whether the post is saved already (ParseResultCallback), which starts the download if not.
         */
        @JvmStatic
        fun download(result: LinkParseResult) {
            parseResult = null
            running = false
            queuedPhotos = 0
            queuedVideos = 0
            finishedCount = 0
            downloadedBytes = 0L
            totalLength = 0L
            callbacks.clear()
            connections.clear()
            DownloadState.active = false
            Repository.INSTANCE.getMatchingPostForUrl(result.originalUrl, ParseResultCallback(DownloadStarter.INSTANCE, result))
        }
    }
    object DownloadState {
        @JvmField var active = false
    }
    object ConnectionOpener {
        /**
         * A failure increments finishedCount instead of throwing; on success the connection is
         * stored under fileName.
         */
        fun openConnection(url: String, fileName: String) {
            try {
                val openConnection = URL(url).openConnection() as HttpURLConnection
                // Zero disables both timeouts, so connect and read wait without limit.
                openConnection.connectTimeout = 0
                openConnection.readTimeout = 0
                openConnection.setInstanceFollowRedirects(true)
                synchronized(this) {
                    // contentLengthLong needs API 24; older devices fall back to the Int length.
                    // An unknown length (-1) adds nothing. The lock serialises concurrent
                    // additions to totalLength and to the map of connections.
                    totalLength += (if (Build.VERSION.SDK_INT >= 24) openConnection.contentLengthLong else openConnection.contentLength.toLong()).coerceAtLeast(0)
                    connections[fileName] = openConnection
                }
            } catch (e: Exception) {
                synchronized(this) { finishedCount++ }
                e.printStackTrace()
            }
        }
    }
}
