// Stand-in for Google Mobile Ads, which no registry here serves: a loaded ad is ready on the main
// looper a second later, as after a download; show() uses it up in a plain full-screen placeholder
// dialog, and closing that dialog calls onAdClosed. It keeps the last request that it loaded.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private AdRequest request;
    private boolean ready;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
        // The ad is always ready a second later and onAdLoaded is never called, unlike the SDK,
        // which calls it on load.
        new Handler(Looper.getMainLooper()).postDelayed(() -> ready = true, 1000);
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen)
                .setTitle("Ad")
                .setMessage(adUnitId)
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> {
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                })
                .show();
    }
}
