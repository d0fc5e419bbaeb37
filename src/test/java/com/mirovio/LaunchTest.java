package com.mirovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Bootstrap (MyApplication) and launch (SplashActivity) against stubs/backend. */
public class LaunchTest extends AppTestBase {

    @Test
    public void bootstrapSavesAgoraAppIdAndCreatesEngine() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        waitFor("the Agora app id", () -> app.rtcEngine() != null);
        assertEquals("0f1e2d3c4b5a69788796a5b4c3d2e1f0", prefs().getDataString("AppId"));
    }

    @Test
    public void splashShowsOfferThenRoutesToLanguageWhenNoneSaved() {
        SplashActivity splash = launch(SplashActivity.class);
        waitFor("the launch offer", () -> splash.findViewById(R.id.relativeLayout).getVisibility() == View.VISIBLE);
        assertEquals("First consultation at just Rs 1", prefs().getDataString("DisplayText"));
        click(splash.findViewById(R.id.cardviewContinue));
        assertNotNull(waitForStart(LanguageActivity.class));
    }
}
