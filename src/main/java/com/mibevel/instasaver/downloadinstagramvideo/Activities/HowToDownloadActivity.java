/*
 * Shows a fixed help layout. Its only behaviour is the close button, which finishes the activity
 * and returns to the screen that started it.
 */
package com.mibevel.instasaver.downloadinstagramvideo.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mibevel.instasaver.downloadinstagramvideo.R;

/**
 * The help screen: how to copy a link in Instagram and download it here.
 */
public final class HowToDownloadActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_download);
        findViewById(R.id.closeBtn).setOnClickListener(v -> finish());
    }
}
