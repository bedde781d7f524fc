package com.mibevel.instasaver.downloadinstagramvideo

import android.os.Environment
import java.io.File

/**
 * Where downloads are saved, stored as JSON under "settings". The defaults put every post in
 * InstaSaver inside the device's public Download folder.
 */
class FolderPathSettings(
    val savePath: String = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaSaver").path,
    val picturesPath: String = savePath,
    val videosPath: String = savePath
)
