/*
 * Holds the video screen so a callback can reach VideoViewActivity through one final field.
 */
package app.callbacks;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.VideoViewActivity;

/**
 * The video screen that DeleteResultCallback answers for.
 */
public final class VideoViewHost {
    public final VideoViewActivity activity;

    public VideoViewHost(VideoViewActivity activity) {
        this.activity = activity;
    }
}
