/*
 * loadIfNeeded is the single entry. It reads the stored ads flag first. Only when the flag is off
 * does it build one AdLoader per call, whose native-ad handler is a UnifiedAdInflater for the
 * given layout and container, and whose listener is a NativeLoadCallback carrying onLoaded and the
 * placement's unit id.
 */
package nativeads

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.adhelper.AdHelper
import app.ads.AdPlacement
import app.ads.NativeLoadCallback
import app.ads.UnifiedAdInflater
import app.prefs.PrefsHolder
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest

/**
 * Loads an AdMob native ad into a container unless ads were removed, in which case the container
 * is hidden.
 */
object NativeAdLoader {
    fun loadIfNeeded(context: Context, container: FrameLayout, layoutId: Int, placement: AdPlacement, onLoaded: () -> Unit) {
        // Any failure reading the preference counts as ads not removed, so an error there leads to
        // a request rather than a hidden slot.
        val adsRemoved = try {
            PrefsHolder.sharedPreferences.getBoolean("adsRemoved", false)
        } catch (e: Exception) {
            false
        }
        // On this path no request is made and onLoaded is never called.
        if (adsRemoved) {
            container.visibility = View.GONE
            return
        }
        val unitId = AdHelper.unitId(placement)
        AdLoader.Builder(context, unitId)
            .forNativeAd(UnifiedAdInflater(context, layoutId, container))
            .withAdListener(NativeLoadCallback(onLoaded, unitId))
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
