package app.ads

import android.app.Activity
import android.content.Context
import android.os.RemoteException
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import b.g.b.c.a.c0.b_2
import b.g.b.c.e.a.v80
import b.g.b.c.e.a.yt
import com.mibevel.instasaver.downloadinstagramvideo.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Fills container with a NativeAdView built from layoutId. Nothing is shown when layoutId is -1 or
 * the context is not an Activity, because the inflater is taken only from an Activity.
 */
class UnifiedAdInflater(
    private val context: Context,
    private val layoutId: Int,
    private val container: FrameLayout
) : b_2.c {

    override fun a(ad: b_2) {
        val adView = if (layoutId != -1) {
            val inflater = (context as? Activity)?.layoutInflater
            // Inflated with a null parent and then wrapped in a NativeAdView, which becomes the
            // view added to container.
            val inflatedView = inflater?.inflate(layoutId, null)
            inflatedView?.let {
                val nativeAdView = NativeAdView(context)
                nativeAdView.addView(it)
                nativeAdView
            }
        } else {
            null
        }

        // Old views are removed only once a new view exists, so a failed inflate leaves the
        // previous content in place.
        adView?.let {
            container.removeAllViews()
            populateUnifiedNativeAdView(ad, it)
            container.addView(it)
        }
    }

    private fun populateUnifiedNativeAdView(
        nativeAd: b_2,
        adView: NativeAdView
    ) {
        val headlineTextView = adView.findViewById<TextView>(R.id.titleTv)
        // Ad fields are read from the implementation; a RemoteException is logged and treated as a missing value.
        val nativeAdImpl = nativeAd as v80
        headlineTextView.text = try {
            nativeAdImpl.a_4.b()
        } catch (e: RemoteException) {
            b.g.b.c.a.x.a.J2("", e)
            null
        }
        adView.headlineView = headlineTextView


        val mediaView = adView.findViewById<MediaView>(R.id.mediaView)
        adView.mediaView = mediaView

        adView.headlineView = adView.findViewById(R.id.titleTv)
        adView.bodyView = adView.findViewById(R.id.descriptionTv)
        adView.callToActionView = adView.findViewById(R.id.adActionButton)
        adView.iconView = adView.findViewById(R.id.adIconImageView)

        (adView.headlineView as TextView).text = try {
            nativeAdImpl.a_4.b()
        } catch (e: RemoteException) {
            b.g.b.c.a.x.a.J2("", e)
            null
        }


        // findViewById gives null when the layout lacks R.id.mediaView, and media content is then
        // skipped.
        if (mediaView != null) {
            adView.mediaView.setMediaContent(
                try {
                    if (nativeAdImpl.a_4.y() != null) yt(nativeAdImpl.a_4.y()) else null
                } catch (e: RemoteException) {
                    b.g.b.c.a.x.a.J2("", e)
                    null
                }
            )
        }


        val body = try {
            nativeAdImpl.a_4.g()
        } catch (e: RemoteException) {
            b.g.b.c.a.x.a.J2("", e)
            null
        }
        // The body row shows only for a non-null value. A RemoteException counts as null and hides
        // the row, and the call-to-action below follows the same rule.
        if (body == null) {
            adView.bodyView.visibility = View.GONE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = try {
                nativeAdImpl.a_4.g()
            } catch (e: RemoteException) {
                b.g.b.c.a.x.a.J2("", e)
                null
            }
        }


        val callToAction = try {
            nativeAdImpl.a_4.j()
        } catch (e: RemoteException) {
            b.g.b.c.a.x.a.J2("", e)
            null
        }
        if (callToAction == null) {
            adView.callToActionView.visibility = View.GONE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = try {
                nativeAdImpl.a_4.j()
            } catch (e: RemoteException) {
                b.g.b.c.a.x.a.J2("", e)
                null
            }
        }


        // The icon view is hidden when c is null and shown only after its drawable is set.
        if (nativeAdImpl.c == null) {
            adView.iconView.visibility = View.GONE
        } else {
            val icon = nativeAdImpl.c
            (adView.iconView as ImageView).setImageDrawable(icon.b_4)
            adView.iconView.visibility = View.VISIBLE
        }


        // setNativeAd comes last, after every asset view is assigned and filled.
        adView.setNativeAd(nativeAd)
    }
}
