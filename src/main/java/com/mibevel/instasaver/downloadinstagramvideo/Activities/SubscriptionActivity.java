/*
 * The activity stores itself in the static activity field so that the purchase check can close it.
 * onDestroy clears that field only if it still points to this instance, so a newer instance that
 * replaced it is not unset. The three buttons share SubscriptionClickListener and are told apart
 * by 0, 1 and 2.
 */
package com.mibevel.instasaver.downloadinstagramvideo.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mibevel.instasaver.downloadinstagramvideo.R;

import unnamed.SubscriptionClickListener;

/**
 * The "remove ads" screen: buy the yearly subscription, read its details, or close.
 */
public final class SubscriptionActivity extends AppCompatActivity {
    /**
     * The open screen, which the purchase check closes once a subscription is confirmed.
     */
    @SuppressLint("StaticFieldLeak")
    public static Activity activity;
    /**
     * Read from the "openMainOnClose" extra, and false when the extra is absent.
     */
    public boolean openMainOnClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        activity = this;
        openMainOnClose = getIntent().getBooleanExtra("openMainOnClose", false);
        findViewById(R.id.buyBtn).setOnClickListener(new SubscriptionClickListener(0, this));
        findViewById(R.id.closeBtn).setOnClickListener(new SubscriptionClickListener(1, this));
        findViewById(R.id.detailsBtn).setOnClickListener(new SubscriptionClickListener(2, this));
    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
