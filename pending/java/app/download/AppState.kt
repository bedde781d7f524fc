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
        var parseResult: LinkParseResult? = null
        @Volatile var running = false
        var attempts = 0
        var retries = 0
        @Volatile var failureCount = 0
        @Volatile var downloadedBytes = 0L
        @Volatile var totalLength = 0L
        val callbacks: MutableList<() -> Unit> = mutableListOf()
        var connections = mutableMapOf<String, HttpURLConnection>()

    }
    object DownloadState {
        var active = false
    }
    object ConnectionOpener {
        /**
         * A failure increments failureCount instead of throwing; on success the connection is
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
                    // The lock serialises concurrent additions to totalLength.
                    totalLength += if (Build.VERSION.SDK_INT >= 24) openConnection.contentLengthLong else openConnection.contentLength.toLong()
                }
                connections[fileName] = openConnection
            } catch (e: Exception) {
                failureCount++
                e.printStackTrace()
            }
        }
    }
}
