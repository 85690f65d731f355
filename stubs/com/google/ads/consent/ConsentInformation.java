// Stand-in for the Consent SDK, which no registry here serves: no consent server. The status is
// the one that the consent form stored on this device, UNKNOWN until then; the region is the
// country of the configuration's locale. Answers come on the main looper later.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ConsentInformation {
    private static final Set<String> EEA_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO"));
    private static final String STATUS = "consent_status";
    private static ConsentInformation instance;

    private final Context context;

    private ConsentInformation(Context context) {
        this.context = context;
    }

    /** One instance for the application that the given context belongs to. */
    public static ConsentInformation getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new ConsentInformation(application);
        }
        return instance;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        for (String publisherId : publisherIds) {
            if (!publisherId.matches("pub-\\d+")) {
                handler.post(() -> listener.onFailedToUpdateConsentInfo(
                        "Invalid publisher id: \"" + publisherId + "\""));
                return;
            }
        }
        ConsentStatus status = ConsentStatus.valueOf(
                preferences().getString(STATUS, ConsentStatus.UNKNOWN.name()));
        handler.post(() -> listener.onConsentInfoUpdated(status));
    }

    /**
     * The locale's country decides here, and an empty one counts as EEA; the SDK asks its server
     * instead.
     */
    public boolean isRequestLocationInEeaOrUnknown() {
        String country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        return country.isEmpty() || EEA_COUNTRIES.contains(country);
    }

    void setConsentStatus(ConsentStatus status) {
        preferences().edit().putString(STATUS, status.name()).apply();
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }
}
