// Stand-in for the Consent SDK, which no registry here serves: the form is a plain dialog that
// gives the privacy URL and one button for each option that the builder asked for. A choice is
// stored in ConsentInformation. Callbacks come on the main looper later.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class ConsentForm {
    private final Builder builder;
    private ConsentStatus choice;

    private ConsentForm(Builder builder) {
        this.builder = builder;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (builder.privacyUrl == null) {
                builder.listener.onConsentFormError("No privacy policy URL");
            } else {
                builder.listener.onConsentFormLoaded();
            }
        });
    }

    /**
     * Unlike the Consent SDK, whose show() reports onConsentFormError unless load() has finished,
     * this stub shows the dialog without any load, and its closed callback always passes false for
     * userPrefersAdFree.
     */
    public void show() {
        choice = ConsentStatus.UNKNOWN;
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context)
                .setTitle("Ads and your data")
                .setMessage("Privacy policy: " + builder.privacyUrl)
                .setOnDismissListener(d -> builder.listener.onConsentFormClosed(choice, false));
        if (builder.personalizedAdsOption) {
            dialog.setPositiveButton("Personalized ads", (d, which) -> choose(ConsentStatus.PERSONALIZED));
        }
        if (builder.nonPersonalizedAdsOption) {
            dialog.setNegativeButton("Non-personalized ads", (d, which) -> choose(ConsentStatus.NON_PERSONALIZED));
        }
        AlertDialog form = dialog.create();
        form.setOnShowListener(d -> builder.listener.onConsentFormOpened());
        form.show();
    }

    private void choose(ConsentStatus status) {
        choice = status;
        ConsentInformation.getInstance(builder.context).setConsentStatus(status);
    }

    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalizedAdsOption;
        private boolean nonPersonalizedAdsOption;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalizedAdsOption = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalizedAdsOption = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
