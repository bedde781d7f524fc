// Stand-in for Google Mobile Ads (play-services-ads), which can't be had here:
// the media area of a native ad view; shows a plain colour for the test ad's media.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context) { super(context); }

    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setMediaContent(MediaContent mediaContent) {
        if (mediaContent != null) setBackgroundColor(Color.rgb(158, 158, 158));
        else setBackground(null);
    }
}
