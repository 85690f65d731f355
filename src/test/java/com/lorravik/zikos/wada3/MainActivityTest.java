/*
 * Robolectric tests that start MainActivity, drive it by clicking its views and dialogs, and check
 * what it shows and what its ad requests carry. The consent form, banner and interstitial are the
 * stubs, which post their callbacks to the main looper instead of calling them directly. Each step
 * is therefore followed by idle(), or by waitForTheInterstitial() for the interstitial's delayed
 * readiness. Dialogs are found only through ShadowAlertDialog's latest one, so "no new dialog" is
 * checked by identity against the previous one. A second start() in the same test reads the
 * consent choice that the first one stored.
 */
package com.lorravik.zikos.wada3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Must match the title set in the ConsentForm stub's show(); it tells the consent form apart
     * from the ad and policy dialogs.
     */
    private static final String FORM_TITLE = "Ads and your data";

    private static MainActivity start() {
        // setup() runs the lifecycle to resumed, and idle() then runs the tasks the stubs posted
        // meanwhile, such as consent answers and the banner's onAdLoaded.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs only the tasks that are due now; delayed tasks stay queued and the clock does not
        // move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the interstitial that the app asked for finish loading. */
    private static void waitForTheInterstitial() {
        // One second matches the 1000 ms delay in the InterstitialAd stub's loadAd, after which
        // ready becomes true; a longer delay there needs a longer wait here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static AlertDialog latestDialog() {
        // Includes dialogs that were already dismissed; test code relies on it being null before
        // any dialog is built in a test.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static CharSequence title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle();
    }

    /** The "npa" extra of the request that the given ad last loaded, or null without one. */
    private static String npa(Object ad) {
        // Reads the private "request" field of the AdView or InterstitialAd stub; the map is keyed
        // by AdMobAdapter.class, and a missing bundle means a request built without extras.
        Object request = ReflectionHelpers.getField(ad, "request");
        Map<Class<?>, Bundle> extras = ReflectionHelpers.getField(request, "networkExtras");
        Bundle admob = extras.get(AdMobAdapter.class);
        return admob == null ? null : admob.getString("npa");
    }

    private static Object banner(MainActivity activity) {
        return activity.findViewById(R.id.adView);
    }

    private static Object interstitial(MainActivity activity) {
        // Looked up by name at run time, so renaming the field in MainActivity breaks these tests
        // only when they run.
        return ReflectionHelpers.getField(activity, "mInterstitialAd");
    }

    private static void assertStarted(MainActivity activity, Class<?> started) {
        // getNextStartedActivity removes one intent from a queue, so each call checks one further
        // start; if nothing was started it gives null and this throws a NullPointerException
        // instead of failing an assertion.
        assertEquals(started.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startShowsTheBannerOnceItLoads() {
        MainActivity activity = start();
        // admobb is a different id from the adView banner; it is expected to be visible once
        // idle() ran onAdLoaded.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.admobb).getVisibility());
    }

    @Test
    public void btn1OpensPage3AndShowsAnInterstitialWhenOneIsReady() {
        MainActivity activity = start();
        View btn1 = activity.findViewById(R.id.btn1);

        // None loaded yet: page3 opens and nothing else shows.
        btn1.performClick();
        assertStarted(activity, page3.class);
        // The stub's show() returns early while no ad is ready, so no dialog exists yet.
        assertNull(latestDialog());

        waitForTheInterstitial();
        btn1.performClick();
        assertStarted(activity, page3.class);
        AlertDialog ad = latestDialog();
        assertTrue(ad.isShowing());
        assertEquals("Ad", title(ad));

        // Closing it loads the next one.
        ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(ad.isShowing());
        waitForTheInterstitial();
        btn1.performClick();
        // Fails if the app did not load again after the close, because show() would then do
        // nothing and the old dialog would stay the latest.
        assertNotSame(ad, latestDialog());
        assertTrue(latestDialog().isShowing());
    }

    @Test
    public void privacyPolicyYesKeepsTheAppOpenAndNoExits() {
        MainActivity activity = start();
        View btnpp = activity.findViewById(R.id.btnpp);

        btnpp.performClick();
        AlertDialog policy = latestDialog();
        assertEquals("Privacy Policy", title(policy));
        String text = shadowOf(policy).getMessage().toString();
        String name = activity.getString(R.string.DevNameId);
        // The message is checked by exact phrases built around the DevNameId string, so rewording
        // the policy text breaks these checks.
        assertTrue(text.contains("\n" + name + " team has adopted this privacy policy"));
        assertTrue(text.contains("track and examine the use of " + name + " Apps"));
        assertTrue(text.endsWith("Contact@" + activity.getString(R.string.DevNameIdmun) + ".com\n\n\n"));
        policy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("You Agree To this privacy policy", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        btnpp.performClick();
        // The second click builds a new policy dialog, which is now the latest.
        latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("Application Exit", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void outsideTheEeaNoFormAndTheDefaultRequest() {
        MainActivity activity = start();
        // Passes if a dialog was created but is not showing.
        assertFalse(latestDialog() != null && latestDialog().isShowing());
        assertNull(npa(banner(activity)));
        assertNull(npa(interstitial(activity)));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void inTheEeaTheChoiceIsStoredAndTheAdsFollowIt() {
        MainActivity activity = start();
        AlertDialog form = latestDialog();
        assertEquals(FORM_TITLE, title(form));
        assertEquals("Personalized ads", form.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        // The negative button stores NON_PERSONALIZED in the "consent" preferences; idle() then
        // delivers onConsentFormClosed.
        form.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("1", npa(banner(activity)));
        assertEquals("1", npa(interstitial(activity)));
        waitForTheInterstitial();
        activity.findViewById(R.id.btn1).performClick();
        AlertDialog ad = latestDialog();
        assertEquals("Ad", title(ad));
        assertTrue(ad.isShowing());

        // The next start: no form, and non-personalized ads.
        MainActivity next = start();
        // Unchanged latest dialog: the second start showed neither a form nor an ad, since its
        // interstitial is not ready yet.
        assertSame(ad, latestDialog());
        assertEquals("1", npa(banner(next)));
        assertEquals("1", npa(interstitial(next)));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void inTheEeaClosingTheFormWithoutAChoiceAsksAgainAtTheNextStart() {
        start();
        AlertDialog form = latestDialog();
        // With an ad ready, any show() after the form closes would build a new dialog, which the
        // assertSame below would catch.
        waitForTheInterstitial();
        // Cancelling dismisses without a button, so choose() never runs, the choice stays UNKNOWN
        // and nothing is stored.
        form.cancel();
        idle();
        assertSame(form, latestDialog());
        assertFalse(form.isShowing());

        start();
        // Nothing was stored, so the next start builds a new form.
        assertNotSame(form, latestDialog());
        assertEquals(FORM_TITLE, title(latestDialog()));
    }
}
