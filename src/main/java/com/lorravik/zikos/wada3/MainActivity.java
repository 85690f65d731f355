/*
 * Runs the app's start screen: a button that opens page3 and then shows an interstitial ad, a
 * button that opens a privacy-policy dialog, and a banner ad. No ad loads until the consent check
 * in euroConsent decides how ads may be requested and stores that decision in the shared request
 * field. The decision is a plain request or one carrying the non-personalized extra, and it comes
 * from EEA location, stored consent status, or the choice made in a consent form. loadAds then
 * loads the banner and the first interstitial with that request, and each closed interstitial
 * triggers the next load with the same request. The consent callbacks use mInterstitialAd and
 * adView, which onCreate assigns only after calling euroConsent, so those callbacks have to arrive
 * after onCreate has finished.
 */
package com.lorravik.zikos.wada3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.net.MalformedURLException;
import java.net.URL;

public class MainActivity extends AppCompatActivity {
    /**
     * Opens page3 when tapped; the same tap also asks the interstitial to show.
     */
    Button btn1;
    /**
     * Container around the banner; the banner's listener makes it visible only after a banner ad
     * has loaded, so the area does not appear while no ad is available.
     */
    RelativeLayout admob;
    CheckBox rdRoboot;
    /**
     * Ad request shared by the banner and every interstitial load. It stays null until one of the
     * consent paths in euroConsent assigns it. Each path builds a new object instead of editing
     * the old one, so a reassignment affects only loads started afterwards.
     */
    private AdRequest request;

    /**
     * Kept as a field rather than a local because the form's own listener has to call show() on it
     * once loading finishes. It is assigned before form.load() is called, so it is set by the time
     * that callback runs.
     */
    private ConsentForm form;
    /**
     * Interstitial reused for every load; created in onCreate and then driven by loadAds, the
     * close listener and the button click.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Banner view looked up in onCreate and loaded once, from loadAds.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.activity_main);

        btn1 = (Button) findViewById(R.id.btn1);
        admob = (RelativeLayout) findViewById(R.id.admobb);
        rdRoboot = (CheckBox) findViewById(R.id.checkBox3);

        // Starts the consent lookup, whose answer comes back through a listener; the listener, not
        // onCreate, is what eventually calls loadAds.
        euroConsent();

        rdRoboot.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });


        //addmob
        mInterstitialAd = new InterstitialAd(this);

        // The ad unit id comes from a string resource and must be set before the first loadAd
        // call, which happens later from the consent callback.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial_ad_unit_id));

        // An interstitial can be shown only once per load, so closing one immediately starts
        // loading the next with the current request, ready for the next button tap.
        mInterstitialAd.setAdListener(  new AdListener() {
            @Override
            public void onAdClosed() {
                // Uses whatever request holds at that moment; a close can only follow a shown ad,
                // and an ad can only have been shown after loadAds ran with request set.
                requestNewInterstitial();
            }
        });

        adView = (AdView) findViewById(R.id.adView);
        // Fires on each successful banner load; a failed load leaves the container's visibility as
        // the layout set it.
        adView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                admob.setVisibility(View.VISIBLE);
            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The new screen is started first and show() is called right after, without
                // checking whether an interstitial has finished loading.
                Intent intent = new Intent(MainActivity.this, page3.class);
                startActivity(intent);
                // Runs on every tap. When a shown ad is closed, the close listener above starts
                // the next load.
                mInterstitialAd.show();

            }
        });
        //privacy
        Button pp = (Button) findViewById(R.id.btnpp);


        //onclick , PRIVACY POLICY & TERME
        pp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a modal dialog holding the full policy text, with YES and NO buttons.
                // Dismissing it with the back key or an outside touch runs neither button's
                // listener, so the app simply stays open.
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("Privacy Policy");
                // The message is built by concatenating literal fragments around the DevNameId
                // string resource, which is read again with getString at each place it appears.
                // The contact line at the end is built from DevNameIdmun. Changing either resource
                // changes every occurrence, and the text is rebuilt on each tap.
                builder.setMessage("By Clicking YES you Agree To this privacy policy & using this app, Or Click NO to Exit " +
                        "\n" +
                        " Privacy Policy\n" +
                        "\n" +
                        MainActivity.this.getString(R.string.DevNameId)+
                        " team has adopted this privacy policy (“Privacy Policy”) to explain how "+MainActivity.this.getString(R.string.DevNameId)+
                        " collects, stores, and uses the information collected in "+
                        "connection with "+MainActivity.this.getString(R.string.DevNameId)+
                        "’s Services.\n"+
                        "\n" +
                        "BY INSTALLING, USING, REGISTERING TO OR OTHERWISE ACCESSING THE SERVICES, YOU AGREE TO THIS PRIVACY "+
                        "POLICY AND GIVE AN EXPLICIT AND INFORMED CONSENT TO THE PROCESSING OF YOUR PERSONAL DATA IN "+
                        "ACCORDANCE WITH THIS PRIVACY POLICY. IF YOU DO NOT AGREE TO THIS PRIVACY POLICY, PLEASE DO "+
                        "NOT INSTALL, USE, REGISTER TO OR OTHERWISE ACCESS THE SERVICES. "+

                        MainActivity.this.getString(R.string.DevNameId) +
                        " reserves the right to modify this Privacy Policy at reasonable times, so please"+
                        " review it frequently. If "+MainActivity.this.getString(R.string.DevNameId) +
                        " makes material or significant changes to this Privacy Policy, "+MainActivity.this.getString(R.string.DevNameId) +
                        " may post a notice on "+MainActivity.this.getString(R.string.DevNameId) +
                        "’s website along with the updated Privacy Policy." +
                        " Your continued use of Services will signify your acceptance of the changes to this" +
                        " Privacy Policy.\n" +
                        "\n" +
                        "Non-personal data\n" +
                        "\n" +
                        "For purposes of this Privacy Policy, “non-personal data” means information that does not directly identify yo" +
                        "u. The types of non-personal data "+MainActivity.this.getString(R.string.DevNameId) +" may collect and use include" +
                        ", but are not limited to: application properties, including, but not limited to application name, pack" +
                        "age name and icon installed on your device. Your check-in (include like, recommendation) of a game wil" +
                        "l be disclosed to all "+MainActivity.this.getString(R.string.DevNameId)+
                        " users.\n" +
                        "\n" +
                        ""+MainActivity.this.getString(R.string.DevNameId)+" may use and disclose to "+MainActivity.this.getString(R.string.DevNameId) +
                        "’s partners and contractors the collected non-personal data for purposes of analyzing usage o" +
                        "f the Services, advertisement serving, managing and providing the Services and to further develop t" +
                        "he Services and other "+MainActivity.this.getString(R.string.DevNameId) +" services and products.\n" +
                        "\n" +
                        "You recognize and agree that the analytics companies utilized by "+MainActivity.this.getString(R.string.DevNameId) +" m" +
                        "ay combine the information collected with other information they have independently collected from " +
                        "other services or products relating to your activities. These companies collect and use information " +
                        "under their own privacy policies.\n" +
                        "\n" +
                        "Personal Data\n" +
                        "\n" +
                        "For purposes of this Privacy Policy, “personal data” means personally identifiable information that sp" +
                        "ecifically identifies you as an individual.\n" +
                        "\n" +
                        "Personal information collected by "+MainActivity.this.getString(R.string.DevNameId) +" is information voluntarily provi" +
                        "ded to us by you when you create your account or change your account\n" +
                        "\n" +
                        "information. The information includes your facebook id, name, gender, location and your friends’id on" +
                        " facebook. "+MainActivity.this.getString(R.string.DevNameId) +" also stores your game checkins, likes, dislikes, reco" +
                        "mmendations and messages.\n" +
                        "\n" +
                        ""+MainActivity.this.getString(R.string.DevNameId) +" may use collected personal data for purposes of analyz" +
                        "ing usage of the Services, providing customer and technical support, managing and providing Services" +
                        " (including managing advertisement serving) and to further develop the Services and other "+MainActivity.this.getString(R.string.DevNameId) +" s" +
                        "ervices and products. "+MainActivity.this.getString(R.string.DevNameId) +" may combine non-personal data with perso" +
                        "nal data.\n" +
                        "\n" +
                        "Please note that certain features of the Services may be able to connect to your social networking si" +
                        "tes to obtain additional information about you. In such cases, "+MainActivity.this.getString(R.string.DevNameId) +"" +
                        " may be able to collect certain information from your social networking profile when your social ne" +
                        "tworking site permits it, and when you consent to allow your social networking site to make that inf" +
                        "ormation available to "+MainActivity.this.getString(R.string.DevNameId) +". This information may include, but is not li" +
                        "mited to, your name, profile picture, gender, user ID, email address, your country, your language, y" +
                        "our time zone, the organizations and links on your profile page, the names and profile pictures of y" +
                        "our social networking site “friends” and other information you have included in your social networki" +
                        "ng site profile. "+MainActivity.this.getString(R.string.DevNameId) +" may associate and/or combine as well as use information" +
                        " collected by "+MainActivity.this.getString(R.string.DevNameId) +" and/or obtained through such social networking sites in" +
                        " accordance with this Privacy Policy.\n" +
                        "\n" +
                        "Disclosure and Transfer of Personal Data\n" +
                        "\n" +
                        ""+MainActivity.this.getString(R.string.DevNameId)+" collects and processes personal data on a voluntary basi" +
                        "s and it is not in the business of selling your personal data to third parties. Personal data may, h" +
                        "owever, occasionally be disclosed in accordance with applicable legislation and this Privacy Policy." +
                        " Additionally, "+MainActivity.this.getString(R.string.DevNameId) +" may disclose personal data to its parent companies a" +
                        "nd its subsidiaries in accordance with this Privacy Policy.\n" +
                        "\n" +
                        ""+MainActivity.this.getString(R.string.DevNameId) +" may hire agents and contractors to collect and process personal d" +
                        "ata on "+MainActivity.this.getString(R.string.DevNameId) +"’s behalf and in such cases such agents and contractors will be " +
                        "instructed to comply with our Privacy Policy and to use personal data only for the purposes for whic" +
                        "h the third party has been engaged by "+MainActivity.this.getString(R.string.DevNameId) +". These agents and contract" +
                        "ors may not use your personal data for their own marketing purposes. "+MainActivity.this.getString(R.string.DevNameId)+" " +
                        "may use third party service providers such as credit card processors, e-mail service providers, shipp" +
                        "ing agents, data analyzers and business intelligence providers. "+MainActivity.this.getString(R.string.DevNameId) +" has " +
                        "the right to share your personal data as necessary for the aforementioned third parties to provide th" +
                        "eir services for "+MainActivity.this.getString(R.string.DevNameId) +". "+MainActivity.this.getString(R.string.DevNameId)+" is not liabl" +
                        "e for the acts and omissions of these third parties, except as provided by mandatory law.\n" +
                        "\n" +
                        ""+MainActivity.this.getString(R.string.DevNameId) +" may disclose your personal data to third parties as required b" +
                        "y law enforcement or other government officials in connection with an investigation of fraud, intell" +
                        "ectual property infringements, or other activity that is illegal or may expose you or "+MainActivity.this.getString(R.string.DevNameId) +"" +
                        " to legal liability. "+MainActivity.this.getString(R.string.DevNameId) +" may also disclose your personal data to thi" +
                        "rd parties when "+MainActivity.this.getString(R.string.DevNameId) +" has a reason to believe that a disclosure i" +
                        "s necessary to address potential or actual injury or interference with "+MainActivity.this.getString(R.string.DevNameId) +"’s " +
                        "rights, property, operations, users or others who may be harmed or may suffer loss or damage, or "+MainActivity.this.getString(R.string.DevNameId) +" " +
                        "believes that such disclosure is necessary to protect "+MainActivity.this.getString(R.string.DevNameId)+" ’s rights, c" +
                        "ombat fraud and/or comply with a judicial proceeding, court order, or legal process served on "+MainActivity.this.getString(R.string.DevNameId) +"." +
                        " To the extent permitted by applicable law, "+MainActivity.this.getString(R.string.DevNameId) +" will make reason" +
                        "able efforts to notify you of such disclosure through "+MainActivity.this.getString(R.string.DevNameId) +"’s website or in an" +
                        "other reasonable manner.\n" +
                        "\n" +
                        "Safeguards\n" +
                        "\n" +
                        ""+MainActivity.this.getString(R.string.DevNameId)
                        +" follows generally accepted industry standards and maintains reasonable " +
                        "safeguards to attempt to ensure the security, integrity and privacy of the information in "+MainActivity.this.getString(R.string.DevNameId) +"’s po" +
                        "ssession. Only those persons with a need to process your personal data in connection with the fulfil" +
                        "lment of their tasks in accordance with the purposes of this Privacy Policy and for the purposes of " +
                        "performing technical maintenance, have access to your personal data in "+MainActivity.this.getString(R.string.DevNameId) +"’s p" +
                        "ossession. Personal data collected by "+MainActivity.this.getString(R.string.DevNameId) +" is stored in secure operati" +
                        "ng environments that are not available to the public. To prevent unauthorized on-line access to pers" +
                        "onal data, "+MainActivity.this.getString(R.string.DevNameId) +" maintains personal data behind a firewall-protec" +
                        "ted server. However, no system can be 100% secure and there is the possibility that despite "+MainActivity.this.getString(R.string.DevNameId) +"’s" +
                        " reasonable efforts, there could be unauthorized access to your personal data. By using the Services," +
                        " you assume this risk.\n" +
                        "\n" +
                        "Other\n" +
                        "\n" +
                        "Please be aware of the open nature of certain social networking and other open features of the Servic" +
                        "es "+MainActivity.this.getString(R.string.DevNameId) +" may make available to you. You may choose to disclose data about yo" +
                        "urself in the course of contributing user generated content to the Services. Any data that you disclo" +
                        "se in any of these forums, blogs, chats or the like is public information, and there is no expectatio" +
                        "n of privacy or confidentiality. "+MainActivity.this.getString(R.string.DevNameId) +" is not responsible for any perso" +
                        "nal data you choose to make public in any of these forums.\n" +
                        "\n" +
                        "If you are under 15 years of age or a minor in your country of residence, please ask your legal guard" +
                        "ian’s permission to use or access the Services. "+MainActivity.this.getString(R.string.DevNameId) +" takes children’s priv" +
                        "acy seriously, and encourages parents and/or guardians to play an active role in their children's onl" +
                        "ine experience at all times. "+MainActivity.this.getString(R.string.DevNameId) +" does not knowingly collect any pers" +
                        "onal information from children below the aforementioned age and if "+MainActivity.this.getString(R.string.DevNameId) +" learns tha" +
                        "t "+MainActivity.this.getString(R.string.DevNameId) +" has inadvertently gathered personal data from children under the afo" +
                        "rementioned age, "+MainActivity.this.getString(R.string.DevNameId) +" will take reasonable measures to promptly erase s" +
                        "uch personal data from "+MainActivity.this.getString(R.string.DevNameId) +"’s records.\n" +
                        "\n" +
                        ""+MainActivity.this.getString(R.string.DevNameId) +" may store and/or transfer your personal data to its affiliates an" +
                        "d partners in and outside of EU/EEA member states and the United States in accordance with mandatory " +
                        "legislation and this Privacy Policy. "+MainActivity.this.getString(R.string.DevNameId) +" may disclose your personal data" +
                        " to third parties in connection with a corporate merger, consolidation, restructuring, the sale of su" +
                        "bstantially all of "+MainActivity.this.getString(R.string.DevNameId) +"’s stock and/or assets or other corporate chang" +
                        "e, including, without limitation, during the course of any due diligence process provided, however, " +
                        "that this Privacy Policy shall continue to govern such personal data.\n" +
                        "\n" +
                        ""+MainActivity.this.getString(R.string.DevNameId)+" regularly reviews its compliance with this Privacy Policy. If " +
                        MainActivity.this.getString(R.string.DevNameId)+ " receives a formal written complaint from you, it is "+MainActivity.this.getString(R.string.DevNameId) +"’s poli" +
                        "cy to attempt to contact you directly to address any of your concerns. "+MainActivity.this.getString(R.string.DevNameId) +" will " +
                        "cooperate with the appropriate governmental authorities, including data protection authorities, to re" +
                        "solve any complaints regarding the collection, use, transfer or disclosure of personal data that cann" +
                        "ot be amicably resolved between you and "+MainActivity.this.getString(R.string.DevNameId) +".\n" +
                        "\n" +
                        "3rd party services\n" +
                        "\n" +
                        "We use 3rd party services in our apps. These services collect usage data in compliance with their Priv" +
                        "acy Policies. The services are described below.\n" +
                        "\n" +
                        "Advertising\n" +
                        "\n" +
                        "3rd party ad serving systems allow user data to be utilized for advertising communication purposes d" +
                        "isplayed in the form of banners and other advertisements on "+MainActivity.this.getString(R.string.DevNameId)+" " +
                        "apps, possibly based on user interests.\n" +
                        "\n" +
                        "Admob\n" +
                        "\n" +
                        "We use Admob by Google as the main ad server. Please see Admob Privacy Policy – https://www.google.co" +
                        "m/intl/en/policies/privacy/\n" +
                        "\n" +
                        "Analytics\n" +
                        "\n" +
                        "3rd party analytics services allow us to monitor and analyze app usage, better understand our audien" +
                        "ce and user behavior.\n" +
                        "\n" +
                        "Flurry\n" +
                        "\n" +
                        "We use Flurry Analytics to collect, monitor and analyze log data, including frequency of use, length" +
                        " of time spent in the app, in order to improve functionality and user-friendliness of our apps. Plea" +
                        "se see Flurry Privacy Policy – http://www.flurry.com/privacy-policy.html\n" +
                        "\n" +
                        "Google Analytics\n" +
                        "\n" +
                        "Google Analytics is an analysis service provided by Google Inc. Google utilizes the collected data to " +
                        "track and examine the use of "+MainActivity.this.getString(R.string.DevNameId)+" Apps, to prepare reports on user activities a" +
                        "nd share them with other Google services. Google may use the data to contextualize and personalize th" +
                        "e ads of its own advertising network. (http://www.google.com/intl/en/policies/privacy/)\n" +
                        "\n" +
                        "Children’s Online Privacy Protection Act Compliance\n" +
                        "\n" +
                        "We are in compliance with the requirements of COPPA, we do not collect any personal information from " +
                        "anyone under 13 years of age. Our products and services are all directed to people who are at least 1" +
                        "3 years old or older.\n" +
                        "\n" +
                        "Contact Us\n" +
                        "\n" +
                        "mail: Contact@"+MainActivity.this.getString(R.string.DevNameIdmun)
                        + ".com\n" +
                        "\n" +"\n");


                // add the buttons
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    // Acceptance only shows a toast. Nothing is stored, so the dialog shows again
                    // on the next tap, and no other code checks whether the user agreed.
                    public void onClick(DialogInterface dialog,  int id) {
                        Toast.makeText(getApplicationContext(),"You Agree To this privacy policy", Toast.LENGTH_SHORT).show();
                    }
                });
                // Refusing closes the dialog and then ends this activity.
                builder.setNegativeButton("NO ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The toast uses the application context so it stays valid after finish()
                        // tears down the activity.
                        Toast.makeText(getApplicationContext(),"Application Exit", Toast.LENGTH_SHORT).show();
                        // User cancelled the dialog
                        dialog.cancel();
                        // finish() closes only this activity; any other activity on the back
                        // stack, such as a page3 opened earlier, is left as it is.
                        finish();
                    }
                });

                // create the AlertDialog
                builder.show();

            }
        });



    }

    /**
     * Loads the interstitial with the request that the consent flow set. This is called once from
     * loadAds() and again after every close, so a load that fails is not retried until an ad has
     * been shown and closed.
     */
    private void requestNewInterstitial() {
        // Reads the field at call time rather than taking a parameter, so a request assigned by a
        // later consent path is picked up by the next reload.
        mInterstitialAd.loadAd(request);

    }

    /**
     * Loads the banner and the first interstitial once the consent flow has set request. A path
     * that leaves request unset loads no ads.
     */
    private void loadAds() {
        // The banner is loaded only here, so it gets exactly one load per call to loadAds. Loads
        // after that come from the banner view's own refresh, not from this code.
        adView.loadAd(request);
        requestNewInterstitial();
    }

    /**
     * Asks the consent SDK for the consent state tied to the publisher id in resources, then picks
     * how ads are requested. Outside the EEA, ads use a plain request. Inside it, or when location
     * is unknown, the stored status decides: PERSONALIZED gives a plain request, NON_PERSONALIZED
     * gives a request with the npa extra, and any other status opens a consent form whose result
     * decides instead. Each branch that sets request also calls loadAds and show(). The failure
     * callback does neither.
     */
    public void euroConsent(){
        // The consent SDK object is fetched here with the activity as context, only to start the
        // update.
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        // One publisher id, read from resources; the update is requested for exactly this array.
        String[] publisherIds = {getString(R.string.idPublisher)};
        // Both callbacks below run later, after the SDK has tried to fetch consent information,
        // not during this call.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {

                // Fetched again inside the callback, this time with the application context, to
                // read the location result of the update that just finished.
                ConsentInformation consentInformation = ConsentInformation.getInstance(getApplicationContext());

                // True when the request location is in the EEA or could not be determined. Only in
                // that case does the stored consent status affect the ad request.
                if(consentInformation.isRequestLocationInEeaOrUnknown()){

                    // The stored status already permits personalized ads, so a request without
                    // extras is used.
                    if(consentStatus == ConsentStatus.PERSONALIZED){
                        request = new AdRequest.Builder().build();
                        loadAds();
                        // show() is called right after the loads are started, without waiting for
                        // the interstitial's load to finish.
                        mInterstitialAd.show();
                    }
                    else if(consentStatus == ConsentStatus.NON_PERSONALIZED){
                        // Setting the npa key to "1" in the AdMob adapter's extras bundle is how
                        // the Mobile Ads SDK is told to serve non-personalized ads for every load
                        // made with this request.
                        Bundle extras = new Bundle();
                        extras.putString("npa", "1");
                        request = new AdRequest.Builder()
                                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                .build();
                        loadAds();
                        // As in the personalized branch, show() follows immediately after loads
                        // are started.
                        mInterstitialAd.show();

                    }

                    else{

                        // Stays null if the privacy-policy resource cannot be parsed as a URL.
                        URL privacyUrl = null;


                        try {
                            // The URL comes from a string resource. A malformed value is caught
                            // below, its stack trace is printed, and null is passed to the form
                            // builder.
                            privacyUrl = new URL(getString(R.string.linkPrivacyPolicy));
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }


                        // The form is built with the activity as context because it is shown as a
                        // dialog over this screen.
                        form = new ConsentForm.Builder(MainActivity.this, privacyUrl)


                                .withListener(new ConsentFormListener() {
                                    @Override
                                    public void onConsentFormLoaded() {
                                        // The form can be shown only after loading finishes, so
                                        // show() is called here rather than right after load().
                                        form.show();
                                    }

                                    @Override
                                    public void onConsentFormOpened() {

                                    }

                                    @Override
                                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {

                                        // At most one of the two checks below can match, since the
                                        // status holds a single value. Any other result, such as
                                        // UNKNOWN, leaves request unset, and no ads load for this
                                        // activity.
                                        if(consentStatus == ConsentStatus.PERSONALIZED){
                                            request = new AdRequest.Builder().build();
                                            loadAds();
                                            mInterstitialAd.show();
                                        }
                                        // Same request shape as the stored NON_PERSONALIZED branch
                                        // above, so either way of reaching this status produces
                                        // identical ad requests.
                                        if(consentStatus == ConsentStatus.NON_PERSONALIZED){
                                            Bundle extras = new Bundle();
                                            extras.putString("npa", "1");
                                            request = new AdRequest.Builder()
                                                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                                    .build();
                                            // userPrefersAdFree is not read, and no ad-free option
                                            // was added to the form, so only the returned status
                                            // matters here.
                                            loadAds();
                                            mInterstitialAd.show();

                                        }
                                    }

                                    // Fails open. If the form cannot load or show, ads are
                                    // requested without the non-personalized extra, and the SDK's
                                    // error text is shown to the user.
                                    @Override
                                    public void onConsentFormError(String errorDescription) {
                                        // request is assigned before loadAds runs, because both
                                        // the banner load and the interstitial load read it.
                                        request = new AdRequest.Builder().build();
                                        loadAds();
                                        mInterstitialAd.show();
                                        Toast.makeText(MainActivity.this, errorDescription, Toast.LENGTH_SHORT).show();
                                    }
                                })
                                .withPersonalizedAdsOption()
                                .withNonPersonalizedAdsOption()
                                .build();

                        // Starts the form load; onConsentFormLoaded or onConsentFormError is
                        // called when it finishes.
                        form.load();
                    }
                }

                else{
                    // Outside the EEA no consent form is used and a request without extras is
                    // always built.
                    request = new AdRequest.Builder().build();
                    loadAds();
                    // Same sequence as the other branches: assign request, start both loads, then
                    // call show() right away.
                    mInterstitialAd.show();

                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String reason) {
                // Only the SDK's reason is shown. request stays null, loadAds is never called, and
                // nothing retries, so this activity instance shows no ads.
                Toast.makeText(MainActivity.this, reason, Toast.LENGTH_SHORT).show();

            }
        });
    }
}
