package com.mibevel.instasaver.downloadinstagramvideo

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The login screen's WebView.
 */
class WebviewCustom @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
