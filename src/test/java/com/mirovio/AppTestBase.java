/*
 * Base for the app's Robolectric tests: for each test class it starts the stub backend on a free
 * local port and routes the JVM's HTTP proxy to it, and before each test it resets the app's
 * static state. Its helpers pump the paused main looper (waitFor, click, launch), so posted work
 * and network callbacks only run when a helper idles it. Other helpers call the backend in process
 * and set up users, wallet money and a saved session without the UI. All subclasses share these
 * helpers and the one server per class.
 */
package com.mirovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirovio.backend.BackendServer;
import com.mirovio.util.AstroKafePreference;
import com.mirovio.util.SessionManager;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URLEncoder;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Host part of the tests: one stubs/backend server per test class on a free port of 127.0.0.1, with the
 * JVM proxy pointed at it before the app (MyApplication) sends anything, and parked on 127.0.0.1:1 after.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DeviceSpinnerShadow.class, com.razorpay.CheckoutTestMode.class}, instrumentedPackages = "com.razorpay")
public abstract class AppTestBase {
    // One server per test class: users, orders and wallet money made by one test stay visible to
    // the next, which is why callers use unique emails or restore what they change.
    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        // Port 0 lets the server take a free port, read back through port().
        server = BackendServer.start(0);
        // With these proxy properties every plain-http request in the JVM goes through the local
        // server, whatever host the app addresses.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        List<Proxy> route = ProxySelector.getDefault().select(URI.create("http://203.0.113.10:8082/mirovio/"));
        InetSocketAddress to = (InetSocketAddress) route.get(0).address();
        if (to == null || !"127.0.0.1".equals(to.getHostString()) || to.getPort() != server.port()) {
            throw new IllegalStateException("the app's server address is not routed to the local backend: " + route);
        }
    }

    @AfterClass
    public static void stopBackend() {
        // Requests made after the class is done go to port 1, where this server no longer listens,
        // not to the app's real address.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
        server.stop();
    }

    @Before
    public void freshApp() throws Exception {
        // Registers Picasso's content provider in this test's application so Picasso has a context
        // to build from.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // The preference singleton outlives Robolectric's per-test application: let it bind to this test's one.
        java.lang.reflect.Field single = AstroKafePreference.class.getDeclaredField("astroKafePreference");
        single.setAccessible(true);
        // With the static instance cleared, the next getInstance builds a new preference object
        // bound to the current application.
        single.set(null, null);
        MyApplication.activityPaused(); // the static visibility flag, too
    }

    /** Runs the paused main looper until cond holds (10 s at most). */
    protected static void waitFor(String what, BooleanSupplier cond) {
        // Polls for at most 10 s: each round idles the main looper so posted work, such as network
        // results delivered to the main thread, can run, then tests cond; the 10 ms sleep gives
        // background threads time between rounds.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        fail("timed out waiting for " + what);
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume; idling afterwards runs what
        // those steps posted.
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Waits until an activity of cls is started and returns its intent. */
    protected static Intent waitForStart(Class<?> cls) {
        // A one-element array holds the match because the lambda cannot assign a local variable.
        final Intent[] seen = new Intent[1];
        waitFor("start of " + cls.getSimpleName(), () -> {
            Intent i;
            // Drains the started-activity queue: intents for other classes are discarded, so a
            // later waitForStart cannot find them.
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) { seen[0] = i; return true; }
            }
            return false;
        });
        return seen[0];
    }

    protected static String waitForToast() {
        // Returns whatever toast is latest, which may predate the caller's action unless
        // ShadowToast was reset first.
        waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog waitForDialog(int viewId) {
        // Requiring a showing dialog that contains viewId keeps an earlier dialog, still the
        // latest or already dismissed, from being taken for the one expected.
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The page a paged screen last asked for (its own currentPage). */
    protected static int currentPage(Object screen) {
        try {
            // Only fields declared on the screen's own class are found; a currentPage inherited
            // from a superclass ends in an AssertionError.
            java.lang.reflect.Field f = screen.getClass().getDeclaredField("currentPage");
            f.setAccessible(true);
            return f.getInt(screen);
        } catch (ReflectiveOperationException e) { throw new AssertionError(e); }
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void click(View v) {
        // performClick runs the listener at once; idling afterwards runs what it posted.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static AstroKafePreference prefs() {
        // After freshApp clears the singleton, the first call here binds the preferences to the
        // current test's application.
        return AstroKafePreference.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Answers one stub-only or API call of the backend in process. */
    protected static JsonObject backend(String method, String pathAndQuery) {
        // server.call answers in process, with no HTTP round trip, and the reply must be a JSON
        // object.
        return new JsonParser().parse(server.call(method, pathAndQuery)).getAsJsonObject();
    }

    protected static String enc(String s) {
        try { return URLEncoder.encode(s, "UTF-8"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    /** Adds money to a user's wallet the way a completed gateway payment does. */
    protected static void topUp(int userId, int rupees) {
        // Starts a WALLET payment, then captures it as COMPLETED using the transactionId the start
        // returned, so the amount lands in the wallet.
        JsonObject tx = backend("POST", "/mirovio/api/v1/add/payment/user/start?userId=" + userId + "&amount=" + rupees
                + "&gst=0&discount=0&paymentType=WALLET&timeZone=Asia/Kolkata");
        backend("POST", "/mirovio/api/v1/add/payment/user/capture?paymentGatewayTxID=pay_test&txStatus=COMPLETED&txID="
                + tx.getAsJsonObject("data").get("transactionId").getAsString());
    }

    protected static double wallet(int userId) {
        // Reads the top-level amount of the wallet reply; the page parameters only limit the
        // history listed with it.
        return backend("GET", "/mirovio/api/v1/get/money/of/user/wallet?pageNo=0&pageSize=1&userId=" + userId).get("amount").getAsDouble();
    }

    /** Signs up a user on the backend and saves the session the app's login would save. */
    protected static int signedIn(String email) {
        // Every user made here is named Asha with mobile 9876543210 and country code "91" (no
        // plus), so each call needs an email not yet used in the class.
        JsonObject r = backend("POST", "/mirovio/api/v1/customer/signup/by/email?appId=1&businessId=1&name=Asha&email=" + enc(email)
                + "&password=secret1&mobile=9876543210&country_code=91&gcmId=t&registerBy=Android&timeZone=Asia/Kolkata&version=1.8.3");
        assertEquals(r.toString(), "success", r.get("status").getAsString());
        int id = r.getAsJsonObject("data").get("id").getAsInt();
        AstroKafePreference p = prefs();
        // These are the keys the app's login stores; screens read them to treat the user as signed
        // in.
        p.saveDataInt("Session_login", 1);
        p.saveDataInt("UserId", id);
        p.saveDataString("UserName", "Asha");
        p.saveDataString("Email", email);
        p.saveDataString("Mobile", "9876543210");
        p.saveDataString("CountryCode", "91");
        new SessionManager(RuntimeEnvironment.getApplication()).setTimeZone("Asia/Kolkata");
        return id;
    }
}
