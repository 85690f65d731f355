// Stand-in for Google Mobile Ads, which no registry here serves: the callbacks that this app uses.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
