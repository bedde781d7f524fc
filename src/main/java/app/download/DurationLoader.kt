/*
 * Reads a numeric metadata value from a media file in a Runnable and passes it to block on the UI
 * thread. The file is opened through a FileProvider URI whose authority is the package name plus
 * ".provider".
 */
package app.download

import android.app.Activity
import android.content.Context
import android.media.MediaMetadataRetriever
import androidx.core.content.FileProvider
import java.io.File

class DurationLoader(val context: Context?, val file: File?, val block: (Long) -> Unit) : Runnable {
    override fun run() {
        try {
            val applicationContext = context!!.applicationContext

            val uriForFile = FileProvider.getUriForFile(
                context,
                StringBuilder().apply {
                    append(applicationContext.packageName)
                    append(".provider")
                }.toString(),
                file!!
            )

            val mediaMetadataRetriever = MediaMetadataRetriever()
            // Released whether or not the file could be read.
            val parseLong = try {
                mediaMetadataRetriever.setDataSource(context, uriForFile)
                mediaMetadataRetriever.extractMetadata(9)!!.toLong()
            } finally {
                mediaMetadataRetriever.release()
            }
            (context as Activity).runOnUiThread {
                block(parseLong)
            }
        } catch (e: Exception) {
            // Any failure, such as a null context or file or a context that is not an Activity,
            // yields 0 here. This call runs on the thread running run, not on the UI thread.
            block(0L)
        }
    }
}
