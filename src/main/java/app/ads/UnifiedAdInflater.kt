/*
 * Turns a loaded native ad into a view inside the given container. When the ad arrives, the
 * listener inflates the layout named by layoutId and wraps it in a new NativeAdView. It then fills
 * that view's headline, media, body, call-to-action and icon from the ad, and makes it the
 * container's only child. Inflation needs the context to be an Activity and layoutId not to be -1.
 * Otherwise the ad is dropped and the container keeps whatever it already showed.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.mibevel.instasaver.downloadinstagramvideo.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Registered as the native-ad loaded callback; a layoutId of -1 turns display off without failing.
 */
class UnifiedAdInflater(
    private val context: Context,
    private val layoutId: Int,
    private val container: FrameLayout
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        val adView = if (layoutId != -1) {
            val inflater = (context as? Activity)?.layoutInflater
            // A null root means the layout's own root layout_ attributes are not applied when it
            // is inflated.
            val inflatedView = inflater?.inflate(layoutId, null)
            inflatedView?.let {
                val nativeAdView = NativeAdView(context)
                nativeAdView.addView(it)
                nativeAdView
            }
        } else {
            null
        }

        adView?.let {
            // Clearing first leaves only the newest ad in the container when several loads arrive.
            container.removeAllViews()
            populateUnifiedNativeAdView(ad, it)
            container.addView(it)
        }
    }

    /**
     * The layout is expected to hold titleTv, descriptionTv, adActionButton and adIconImageView.
     * The body, call-to-action and icon views are used without a null check, so a layout missing
     * one of them throws here.
     */
    private fun populateUnifiedNativeAdView(
        nativeAd: NativeAd,
        adView: NativeAdView
    ) {
        val headlineTextView = adView.findViewById<TextView>(R.id.titleTv)
        headlineTextView.text = nativeAd.headline
        adView.headlineView = headlineTextView


        val mediaView = adView.findViewById<MediaView>(R.id.mediaView)
        adView.mediaView = mediaView

        adView.headlineView = adView.findViewById(R.id.titleTv)
        adView.bodyView = adView.findViewById(R.id.descriptionTv)
        adView.callToActionView = adView.findViewById(R.id.adActionButton)
        adView.iconView = adView.findViewById(R.id.adIconImageView)

        (adView.headlineView as TextView).text = nativeAd.headline


        // Media content is set only when the layout has a mediaView, so layouts without one still
        // work.
        if (mediaView != null) {
            adView.mediaView.setMediaContent(nativeAd.mediaContent)
        }


        val body = nativeAd.body
        // The body row shows only for a non-null value, and the call-to-action below follows the
        // same rule.
        if (body == null) {
            adView.bodyView.visibility = View.GONE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }


        val callToAction = nativeAd.callToAction
        if (callToAction == null) {
            adView.callToActionView.visibility = View.GONE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }


        // The icon view is hidden when the icon is null and shown only after its drawable is set.
        if (nativeAd.icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            val icon = nativeAd.icon
            (adView.iconView as ImageView).setImageDrawable(icon.drawable)
            adView.iconView.visibility = View.VISIBLE
        }


        // The ad is bound only after every asset view has been assigned and filled.
        adView.setNativeAd(nativeAd)
    }
}
