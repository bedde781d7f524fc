/*
 * Kotlin one-argument function that closes the video viewer after a successful delete, reaching
 * VideoViewActivity through its VideoViewHost. The result is set before finish so the launching
 * screen receives itemDeleted.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;


import com.mibevel.instasaver.downloadinstagramvideo.Activities.VideoViewActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * True returns "itemDeleted" with RESULT_OK, releases the player and finishes; false does
 * nothing.
 */
public final class DeleteResultCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final VideoViewHost host;

    public DeleteResultCallback(VideoViewHost host) {
        super(1);
        this.host = host;
    }

    @Override
    public Unit invoke(Boolean deleted) {
        // Unboxing a null Boolean throws NullPointerException here, outside both try blocks.
        boolean isDeleted = deleted;
        if (isDeleted) {
            Intent returnIntent = new Intent();
            try {
                returnIntent.putExtra("itemDeleted", isDeleted);
                host.activity.setResult(Activity.RESULT_OK, returnIntent);
                VideoViewActivity activity = host.activity;
                Objects.requireNonNull(activity);
                // The inner try keeps a failing player release from skipping finish; the outer one
                // guards the result and finish steps.
                try {
                    SimpleExoPlayer player = activity.player;
                    // A null player is skipped and only finish runs.
                    if (player != null) {
                        player.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                host.activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
