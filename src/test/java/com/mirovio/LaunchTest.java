/*
 * Drives app start-up through real activities in Robolectric, from the application's bootstrap to
 * the splash screen's launch offer, version gate and connectivity check, and on to the language
 * picker. Each test starts activities with AppTestBase helpers and reads or changes server state
 * with backend(...) calls. It also reads the preferences the screens write. The force-update test
 * puts the shared minimum-version setting back in a finally block, so later tests see the normal
 * launch.
 */
package com.mirovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.mirovio.util.SessionManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Bootstrap (MyApplication), launch (SplashActivity) and choose language (LanguageActivity) against stubs/backend. */
public class LaunchTest extends AppTestBase {

    @Test
    public void bootstrapSavesAgoraAppIdAndCreatesEngine() {
        // The application object exists before the test runs, but its app-id request completes
        // later, so the test waits for the engine instead of checking it at once.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        waitFor("the Agora app id", () -> app.rtcEngine() != null);
        // The id the bootstrap saved must equal, character for character, the value the backend
        // serves.
        assertEquals("0f1e2d3c4b5a69788796a5b4c3d2e1f0", prefs().getDataString("AppId"));
    }

    @Test
    public void splashShowsOfferThenRoutesToLanguageWhenNoneSaved() {
        SplashActivity splash = launch(SplashActivity.class);
        // The offer layout only turns visible once the offer has loaded, so every splash test
        // waits for it before reading the saved text.
        waitFor("the launch offer", () -> splash.findViewById(R.id.relativeLayout).getVisibility() == View.VISIBLE);
        assertEquals("First consultation at just Rs 1", prefs().getDataString("DisplayText"));
        click(splash.findViewById(R.id.cardviewContinue));
        // A fresh user has no saved language, so continuing must start LanguageActivity; a
        // non-null intent from waitForStart is the proof.
        assertNotNull(waitForStart(LanguageActivity.class));
    }

    @Test
    public void splashOutsideIndiaSavesConversionRateAndRoutesHomeWhenLanguageSaved() {
        // The user needs a server account because the language is saved per user id.
        int uid = signedIn("launch-abroad@example.com");
        // Setting a zone outside India makes the splash fetch and save a conversion rate; the
        // preference key is spelled as the app spells it.
        new SessionManager(RuntimeEnvironment.getApplication()).setTimeZone("America/New_York");
        // With a language already saved on the server, continuing skips the picker and goes
        // straight home.
        backend("POST", "/mirovio/user/api/v1/save/user/language?userId=" + uid + "&languageId=2");
        SplashActivity splash = launch(SplashActivity.class);
        waitFor("the launch offer", () -> splash.findViewById(R.id.relativeLayout).getVisibility() == View.VISIBLE);
        assertEquals("0.012", prefs().getDataString("ForienRate"));
        click(splash.findViewById(R.id.cardviewContinue));
        assertNotNull(waitForStart(HomeActivity.class));
    }

    @Test
    public void forceUpdateDialogLeadsToTheStore() {
        // A minimum version above the installed one makes the splash show the update dialog
        // instead of the offer.
        backend("GET", "/stub/settings?minAppVersion=9.0");
        // The setting lives on the shared backend, so the finally block restores it even if an
        // assertion fails; otherwise every later launch would stop at this dialog.
        try {
            SplashActivity splash = launch(SplashActivity.class);
            Dialog d = waitForDialog(R.id.buttonOkay);
            assertEquals("A new version of MiroVio is available. Please update to continue.",
                    ((TextView) d.findViewById(R.id.tvMessage)).getText().toString());
            click(d.findViewById(R.id.buttonOkay));
            // getNextStartedActivity pops the intent the Okay button started, which must be a VIEW
            // intent for the store page.
            Intent store = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.mirovio", store.getDataString());
            assertTrue(splash.isFinishing());
            // The forced update ends the launch before the offer layout is ever shown.
            assertEquals(View.GONE, splash.findViewById(R.id.relativeLayout).getVisibility());   // no launch offer
        } finally {
            backend("GET", "/stub/settings?minAppVersion=1.8.0");
        }
    }

    @Test
    public void noInternetDialogRetriesAndExits() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored later to simulate coming back online.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network is how the shadow reports no connectivity.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = launch(SplashActivity.class);
        Dialog first = waitForDialog(R.id.buttonChat);
        click(first.findViewById(R.id.buttonChat));                 // retry while still offline: asked again
        Dialog second = ShadowDialog.getLatestDialog();
        // Retrying while still offline must dismiss the first dialog and show a new one, not
        // re-show the same instance.
        assertTrue(second != first && second.isShowing() && !first.isShowing());
        shadowOf(cm).setActiveNetworkInfo(online);
        click(second.findViewById(R.id.buttonChat));                // retry online: the launch goes on
        waitFor("the launch offer", () -> splash.findViewById(R.id.relativeLayout).getVisibility() == View.VISIBLE);

        // The second half uses a fresh splash and a fresh dialog to check the exit button, which
        // must finish the activity.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity other = launch(SplashActivity.class);
        click(waitForDialog(R.id.buttonCall).findViewById(R.id.buttonCall));   // exit
        assertTrue(other.isFinishing());
    }

    @Test
    public void languageNeedsAChoice() {
        LanguageActivity lang = launch(LanguageActivity.class);
        click(lang.findViewById(R.id.cardview_sign_in));
        // Pressing continue with no language selected only shows the toast and starts nothing.
        assertEquals("Please select language", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(lang).getNextStartedActivity());
    }

    @Test
    public void languageChoiceIsSavedOnTheServerAndLeadsHome() {
        int uid = signedIn("launch-language@example.com");
        LanguageActivity lang = launch(LanguageActivity.class);
        // Both cards are selected before continuing, so the server should store both ids.
        click(lang.findViewById(R.id.cardViewPrimary));
        click(lang.findViewById(R.id.cardViewSecondary));
        click(lang.findViewById(R.id.cardview_sign_in));
        assertNotNull(waitForStart(HomeActivity.class));
        // The server keeps the chosen ids as one comma-separated string, so selecting both cards
        // in this order reads back as "1,2".
        assertEquals("1,2", backend("GET", "/mirovio/user/api/v1/get/language?userId=" + uid).get("languageId").getAsString());
    }
}
