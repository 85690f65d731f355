// Stand-in for Google Mobile Ads' AdMob adapter, which no registry here serves: the class is only
// a key for network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
