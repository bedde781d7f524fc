package app.callbacks;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.VideoViewActivity;

/**
 * The video screen that DeleteResultCallback answers for.
 */
public final class VideoViewHost {
    public final VideoViewActivity this$0;

    public VideoViewHost(VideoViewActivity activity) {
        this.this$0 = activity;
    }
}
