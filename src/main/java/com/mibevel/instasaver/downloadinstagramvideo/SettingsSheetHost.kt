package com.mibevel.instasaver.downloadinstagramvideo

import app.download.DataRefreshListener

/**
 * What the settings sheet needs from its host activity.
 */
interface SettingsSheetHost : DataRefreshListener
