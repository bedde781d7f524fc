// Stand-in for Google Mobile Ads (play-services-ads), which can't be had here:
// the older media view type, kept only so layouts and bindings that name it resolve.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) { super(context); }

    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }
}
