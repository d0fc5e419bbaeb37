/*
 * Drives the login, registration, logout and profile screens under Robolectric against the
 * in-process backend that AppTestBase starts. Each test checks both what the user sees (toasts,
 * dialogs, finishing screens) and what is left behind in the preferences and on the server.
 * Helpers make users straight through backend calls (account, verifiedAccount), read OTPs back
 * from the stub (otpFor) and read the server's user record (user), so state can be set up without
 * the UI and checked after it. Every test starts signed out, and generated emails and mobiles keep
 * the users of different tests apart on the server the class shares.
 */
package com.mirovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;
import com.mirovio.util.Constant;
import com.mirovio.util.SessionManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Account jobs: log in, Google sign-in, mobile verification, forgot password, register, log out, profile. */
public class AccountTest extends AppTestBase {
    /**
     * Shared by email() and mobile(); the backend keeps every user made in the class, so each
     * generated address and number must differ from the earlier ones.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    /** AstroKafePreference is a singleton that outlives the test's application: start each test signed out. */
    @Before
    public void signedOut() { prefs().clear(); }

    private static String email() { return "account-" + SEQ.incrementAndGet() + "-" + System.nanoTime() + "@example.com"; }

    /**
     * Gives ten-digit numbers above 9100000000: with the counter at 4 this returns "9100000005".
     * Because email() advances the same counter, consecutive mobiles can skip values.
     */
    private static String mobile() { return String.valueOf(9100000000L + SEQ.incrementAndGet()); }

    /** A new account on the server (mobile not verified), as sign-up leaves it. */
    private static int account(String email, String password, String mobile, String cc) {
        // The country code is URL-encoded because a bare '+' in a query string would be read as a
        // space. The assertion message carries the whole response, so a failed sign-up shows the
        // server's reason, and the id is read from data.id.
        JsonObject r = backend("POST", "/mirovio/api/v1/customer/signup/by/email?appId=1&businessId=1&name=Ravi&email=" + enc(email)
                + "&password=" + enc(password) + "&mobile=" + mobile + "&country_code=" + enc(cc) + "&gcmId=t&registerBy=Android&timeZone=Asia/Kolkata");
        assertEquals(r.toString(), "success", r.get("status").getAsString());
        return r.getAsJsonObject("data").get("id").getAsInt();
    }

    private static int verifiedAccount(String email, String password, String mobile) {
        // Goes through the server's own OTP flow (send, read the code back from the stub, verify),
        // so the account ends with a verified +91 mobile as if it had been verified in the app.
        int id = account(email, password, mobile, "+91");
        backend("POST", "/mirovio/api/v1/user/send/otp?userId=" + id + "&mobile=" + mobile + "&countryCode=" + enc("+91"));
        JsonObject v = backend("POST", "/mirovio/signup/user/verify/otp/v2?userId=" + id + "&otp=" + otpFor(id) + "&timeZone=Asia/Kolkata&countryCode="
                + enc("+91") + "&mobile=" + mobile);
        assertEquals(v.toString(), "success", v.get("status").getAsString());
        return id;
    }

    private static String otpFor(int userId) {
        // Returns the code the stub recorded for this user's last OTP send; it only exists after a
        // send/otp call or an app step that triggers one.
        return backend("GET", "/stub/otp?userId=" + userId).getAsJsonObject("data").get("otp").getAsString();
    }

    private static JsonObject user(int id) {
        // The server-side record, used for fields the screens do not show, such as mobileVerified,
        // countryCode and languageId.
        return backend("GET", "/mirovio/api/v1/add/update/get/user/info?user_id=" + id).getAsJsonObject("data");
    }

    private static LoginActivity loginScreen() {
        LoginActivity a = launch(LoginActivity.class);
        // The login screen wires its buttons only after the push token arrives, so clicking before
        // a listener exists would do nothing and the test would wait in vain.
        waitFor("the push token (buttons wired)", () -> a.findViewById(R.id.tv_sign_in).hasOnClickListeners());
        return a;
    }

    /**
     * Sets the whole text in one step, unlike the key-by-key typing used for search fields in
     * AstrologerTest.
     */
    private static void type(Activity a, int id, String s) { ((EditText) a.findViewById(id)).setText(s); }

    private static void type(Dialog d, int id, String s) { ((EditText) d.findViewById(id)).setText(s); }

    /** Clicks and returns the toast it brings (waiting for the server round trip where there is one). */
    private static String toastAfter(android.view.View v) {
        // Resetting first means waitForToast cannot return a toast left from an earlier step; it
        // returns the first toast shown after this click.
        ShadowToast.reset();
        click(v);
        return waitForToast();
    }

    /**
     * Fills both fields and clicks without waiting; each caller waits for its own outcome
     * (finishing, a dialog or a toast).
     */
    private static void signIn(LoginActivity a, String email, String password) {
        type(a, R.id.etEmail, email);
        type(a, R.id.etPassword, password);
        click(a.findViewById(R.id.tv_sign_in));
    }

    /** Runs body as if the phone were outside India (Constant.timeZone is read once per class loader). */
    private static void outsideIndia(Runnable body) throws Exception {
        // The new value is written straight into the static field's storage through
        // sun.misc.Unsafe, by base object and offset, not through Field.set.
        Field f = Constant.class.getField("timeZone");
        // Unsafe's instance is taken from its private theUnsafe field because its public factory
        // refuses application callers.
        Field uf = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        uf.setAccessible(true);
        sun.misc.Unsafe u = (sun.misc.Unsafe) uf.get(null);
        Object base = u.staticFieldBase(f);
        long off = u.staticFieldOffset(f);
        // The old value and the old default time zone are kept so the finally block restores both
        // even when an assertion inside body fails; otherwise later tests in the same class loader
        // would run as if abroad.
        Object was = u.getObject(base, off);
        TimeZone tz = TimeZone.getDefault();
        try {
            // Both the app constant and the JVM default time zone are switched, so code reading
            // either one sees Europe/London.
            u.putObject(base, off, "Europe/London");
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
            body.run();
        } finally {
            u.putObject(base, off, was);
            TimeZone.setDefault(tz);
        }
    }

    /**
     * Checks the login validations in order (empty email, empty password, then a wrong password
     * refused by the server with its own message, the screen staying open), then a correct login
     * that finishes the screen and stores the session, profile fields, token and time zone.
     */
    @Test
    public void loginChecksFieldsShowsServerReasonAndSavesSessionAndLanguage() {
        String email = email(), mobile = mobile();
        int id = verifiedAccount(email, "secret1", mobile);
        // The saved language choice is expected to reach the server during login; the last
        // assertion reads it back as languageId "1,2".
        prefs().saveDataString("SaveLanguage", "1,2");
        LoginActivity a = loginScreen();

        // Each later click fills one more field, so each toast comes from the next check in line.
        assertEquals("Enter email", toastAfter(a.findViewById(R.id.tv_sign_in)));
        type(a, R.id.etEmail, email);
        assertEquals("Enter password", toastAfter(a.findViewById(R.id.tv_sign_in)));
        type(a, R.id.etPassword, "wrong1");
        assertEquals("Wrong password", toastAfter(a.findViewById(R.id.tv_sign_in)));
        assertFalse(a.isFinishing());

        signIn(a, email, "secret1");
        waitFor("login to return", a::isFinishing);
        assertEquals(1, prefs().getDataInt("Session_login"));
        assertEquals(id, prefs().getDataInt("UserId"));
        assertEquals("Ravi", prefs().getDataString("UserName"));
        assertEquals(email, prefs().getDataString("Email"));
        assertEquals(mobile, prefs().getDataString("Mobile"));
        assertEquals("+91", prefs().getDataString("CountryCode"));
        assertEquals("test-fcm-token", prefs().getDataString("Token"));
        assertEquals("Asia/Kolkata", new SessionManager(RuntimeEnvironment.getApplication()).getTimeZone());
        assertEquals("1,2", user(id).get("languageId").getAsString());
    }

    /**
     * The Google button starts an activity for result; answering it with RESULT_CANCELED and no
     * data must give a "Please try again" toast and leave the user signed out on the login screen.
     */
    @Test
    public void googleSignInWithoutAccountStaysOnLogin() {
        LoginActivity a = loginScreen();
        ShadowToast.reset();
        click(a.findViewById(R.id.cardviewGoogleSignIn));
        ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull(sent);
        shadowOf(a).receiveResult(sent.intent, Activity.RESULT_CANCELED, null);
        assertTrue(waitForToast().startsWith("Please try again"));
        assertFalse(a.isFinishing());
        assertEquals(0, prefs().getDataInt("Session_login"));
    }

    /**
     * The account exists with +91 but an unverified mobile, so login opens a mobile dialog
     * prefilled with that number. Switching the picker to phone code 977 before OK must make the
     * server send the OTP and store "+977" on the user.
     */
    @Test
    public void unverifiedMobileInIndiaIsVerifiedByServerOtpWithTheChosenCountryCode() {
        String email = email(), mobile = mobile();
        int id = account(email, "secret1", mobile, "+91");
        LoginActivity a = loginScreen();
        signIn(a, email, "secret1");
        Dialog mobileDialog = waitForDialog(R.id.etMobile);
        assertEquals(mobile, ((TextView) mobileDialog.findViewById(R.id.etMobile)).getText().toString());
        ((CountryCodePicker) mobileDialog.findViewById(R.id.etCountryCode)).setCountryForPhoneCode(977);
        click(mobileDialog.findViewById(R.id.buttonOk));

        Dialog otpDialog = waitForDialog(R.id.etOTP);
        String otp = otpFor(id);
        // Picks a code that cannot be the real one: if the real OTP is "1111", "2222" is typed,
        // otherwise "1111".
        type(otpDialog, R.id.etOTP, otp.equals("1111") ? "2222" : "1111");
        assertEquals("Enter correct otp", toastAfter(otpDialog.findViewById(R.id.buttonOk)));
        // A wrong code keeps the OTP dialog up and saves no session.
        assertTrue(otpDialog.isShowing());
        assertEquals(0, prefs().getDataInt("Session_login"));

        type(otpDialog, R.id.etOTP, otp);
        click(otpDialog.findViewById(R.id.buttonOk));
        waitFor("login to return", a::isFinishing);
        assertEquals(1, prefs().getDataInt("Session_login"));
        assertEquals(id, prefs().getDataInt("UserId"));
        assertEquals(mobile, prefs().getDataString("Mobile"));
        JsonObject u = user(id);
        assertTrue(u.get("mobileVerified").getAsBoolean());
        assertEquals("+977", u.get("countryCode").getAsString());
    }

    /**
     * Runs the same unverified-mobile login with the phone set outside India: the dialog
     * preselects the account's +44, pressing OK must toast "verification failed", the dialog stays
     * up and nobody is signed in.
     */
    @Test
    public void unverifiedMobileOutsideIndiaFirebaseFailureIsShown() throws Exception {
        String email = email(), mobile = mobile();
        int id = account(email, "secret1", mobile, "+44");
        outsideIndia(() -> {
            LoginActivity a = loginScreen();
            signIn(a, email, "secret1");
            Dialog mobileDialog = waitForDialog(R.id.etMobile);
            assertEquals("44", ((CountryCodePicker) mobileDialog.findViewById(R.id.etCountryCode)).getSelectedCountryCode());
            assertEquals("verification failed", toastAfter(mobileDialog.findViewById(R.id.buttonOk)));
            assertTrue(mobileDialog.isShowing());
            assertFalse(a.isFinishing());
            assertEquals(0, prefs().getDataInt("Session_login"));
        });
        // Checked after outsideIndia has restored the time zone: the server still marks the mobile
        // unverified.
        assertFalse(user(id).get("mobileVerified").getAsBoolean());
    }

    /**
     * "98765" has only five digits and is refused on the phone before any request; the real number
     * leads to the OTP dialog and then the new-password dialog, where a mismatched confirmation is
     * refused before the change is sent.
     */
    @Test
    public void forgotPasswordByOtpThenLoginWithTheNewPassword() {
        String email = email(), mobile = mobile();
        int id = verifiedAccount(email, "secret1", mobile);
        LoginActivity a = loginScreen();
        click(a.findViewById(R.id.tvForgotPassword));
        Dialog d = waitForDialog(R.id.etMobile);
        type(d, R.id.etMobile, "98765");
        assertEquals("Enter valid mobile number", toastAfter(d.findViewById(R.id.buttonOk)));
        type(d, R.id.etMobile, mobile);
        click(d.findViewById(R.id.buttonOk));

        Dialog otpDialog = waitForDialog(R.id.etOTP);
        type(otpDialog, R.id.etOTP, otpFor(id));
        click(otpDialog.findViewById(R.id.buttonOk));
        Dialog pw = waitForDialog(R.id.etNewPassword);
        type(pw, R.id.etNewPassword, "newpass9");
        type(pw, R.id.etConfirmPassword, "newpass8");
        assertEquals("Password not matched", toastAfter(pw.findViewById(R.id.buttonOk)));
        type(pw, R.id.etConfirmPassword, "newpass9");
        assertEquals("Password has change successfully", toastAfter(pw.findViewById(R.id.buttonOk)));

        // The latest toast is still the password-change message, so waiting for its text to become
        // "Wrong password" shows the server refused the old password.
        signIn(a, email, "secret1");
        waitFor("the old password refused", () -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        signIn(a, email, "newpass9");
        waitFor("login to return", a::isFinishing);
        assertEquals(id, prefs().getDataInt("UserId"));
    }

    /**
     * Walks the sign-up validations one field at a time; only when every field passes on the phone
     * does the taken email reach the server, which refuses it.
     */
    @Test
    public void registerChecksFieldsRefusesTakenEmailAndVerifiesNewUsersMobile() {
        String taken = email();
        account(taken, "secret1", mobile(), "+91");
        String email = email(), mobile = mobile();
        prefs().saveDataString("SaveLanguage", "2");
        RegisterActivity a = launch(RegisterActivity.class);
        waitFor("the push token (buttons wired)", () -> a.findViewById(R.id.tv_sign_up).hasOnClickListeners());
        TextView signUp = a.findViewById(R.id.tv_sign_up);

        assertEquals("Enter Name", toastAfter(signUp));
        type(a, R.id.et_fulll_name, "Meera");
        type(a, R.id.et_mobile, "98765");
        // The expected text has two spaces before "Mobile" and must match the app's message
        // exactly.
        assertEquals("Enter 10 digits  Mobile number", toastAfter(signUp));
        type(a, R.id.et_mobile, mobile);
        type(a, R.id.etEmail, "meera@example");
        assertEquals("Enter valid email", toastAfter(signUp));
        type(a, R.id.etEmail, taken);
        assertEquals("Enter Password", toastAfter(signUp));
        type(a, R.id.et_password, "secret1");
        assertEquals("This e-mail is already registered", toastAfter(signUp));

        type(a, R.id.etEmail, email);
        click(signUp);
        Dialog mobileDialog = waitForDialog(R.id.etMobile);
        ((CountryCodePicker) mobileDialog.findViewById(R.id.etCountryCode)).setCountryForPhoneCode(977);
        click(mobileDialog.findViewById(R.id.buttonOk));
        Dialog otpDialog = waitForDialog(R.id.etOTP);
        JsonObject sent = null;
        // The app never shows the new user's id, so it is found in the stub's record of sent OTPs
        // by matching the mobile; if several match, the last one wins.
        for (JsonElement o : backend("GET", "/stub/state").getAsJsonObject("data").getAsJsonArray("otps")) {
            if (o.getAsJsonObject().get("mobile").getAsString().equals(mobile)) sent = o.getAsJsonObject();
        }
        assertNotNull(sent);
        assertEquals("+977", sent.get("countryCode").getAsString());
        int id = sent.get("userId").getAsInt();
        assertEquals(email, user(id).get("email").getAsString());

        type(otpDialog, R.id.etOTP, otpFor(id));
        click(otpDialog.findViewById(R.id.buttonOk));
        waitFor("sign-up to return", a::isFinishing);
        assertEquals(1, prefs().getDataInt("Session_login"));
        assertEquals(id, prefs().getDataInt("UserId"));
        assertEquals("Meera", prefs().getDataString("UserName"));
        JsonObject u = user(id);
        assertTrue(u.get("mobileVerified").getAsBoolean());
        assertEquals("+977", u.get("countryCode").getAsString());
        assertEquals("2", u.get("languageId").getAsString());
    }

    /** The Google path with an account (the stand-in never yields one): its mobile dialog and OTP use the account's country. */
    @Test
    public void googleAccountWithUnverifiedMobileKeepsItsCountryCode() throws Exception {
        // Reflection reaches the private GoogleSignInAccount constructor and LoginActivity's
        // private initGoogleLogin, so the account-handling path runs with the email of an account
        // registered with +977.
        String email = email(), mobile = mobile();
        int id = account(email, "secret1", mobile, "+977");
        LoginActivity a = loginScreen();
        Constructor<GoogleSignInAccount> c = GoogleSignInAccount.class.getDeclaredConstructor(String.class, String.class, String.class, Uri.class);
        c.setAccessible(true);
        Method m = LoginActivity.class.getDeclaredMethod("initGoogleLogin", GoogleSignInAccount.class);
        m.setAccessible(true);
        m.invoke(a, c.newInstance("g-" + id, email, "Ravi", null));

        Dialog mobileDialog = waitForDialog(R.id.etMobile);
        // The picker reports the code without the plus sign, "977" for the account's "+977".
        assertEquals("977", ((CountryCodePicker) mobileDialog.findViewById(R.id.etCountryCode)).getSelectedCountryCode());
        click(mobileDialog.findViewById(R.id.buttonOk));
        Dialog otpDialog = waitForDialog(R.id.etOTP);
        type(otpDialog, R.id.etOTP, otpFor(id));
        click(otpDialog.findViewById(R.id.buttonOk));
        waitFor("login to return", a::isFinishing);
        assertEquals(id, prefs().getDataInt("UserId"));
        assertEquals("+977", user(id).get("countryCode").getAsString());
    }

    @Test
    public void logoutFromDrawerClearsSessionAndRestarts() {
        // signedIn saves a session directly, so Home opens signed in; logging out must start
        // SplashActivity, set Session_login and UserId back to 0 and finish Home.
        signedIn(email());
        HomeActivity home = launch(HomeActivity.class);
        click(home.findViewById(R.id.relativeLayoutLoginLogout));
        assertNotNull(waitForStart(SplashActivity.class));
        assertEquals(0, prefs().getDataInt("Session_login"));
        assertEquals(0, prefs().getDataInt("UserId"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void logoutFromProfileClearsSessionAndRestarts() {
        // Same logout from the profile screen, which also shows a confirmation toast; the toast
        // shadow is reset first so that toast is the one read.
        signedIn(email());
        UserProfileActivity p = launch(UserProfileActivity.class);
        ShadowToast.reset();
        click(p.findViewById(R.id.rl_Logout));
        assertNotNull(waitForStart(SplashActivity.class));
        assertEquals("Sign Out successfully", waitForToast());
        assertEquals(0, prefs().getDataInt("Session_login"));
        assertEquals(0, prefs().getDataInt("UserId"));
        assertTrue(p.isFinishing());
    }

    @Test
    public void profileShowsServerDataAndWalletAndLeadsToWalletAndOrders() {
        String email = email();
        // A top-up of 250 must appear as "₹ 250.0", and language 2 saved on the server must be the
        // one drawn in white (asserted as English) while the other stays a different colour.
        int id = signedIn(email);
        topUp(id, 250);
        backend("POST", "/mirovio/user/api/v1/save/user/language?userId=" + id + "&languageId=2");
        UserProfileActivity p = launch(UserProfileActivity.class);
        waitFor("the profile", () -> text(p, R.id.textViewUserName).equals("Asha"));
        waitFor("the wallet", () -> text(p, R.id.tv_wallet_amount_ruppees).equals("₹ 250.0"));
        assertEquals(email, text(p, R.id.textViewUserEmail));
        assertEquals("9876543210", text(p, R.id.textViewUserMobile));
        TextView marked = p.findViewById(R.id.tvLanguageSecondary), other = p.findViewById(R.id.tvLanguageNamePrimary);
        assertEquals(android.graphics.Color.WHITE, marked.getCurrentTextColor());
        assertEquals("English", marked.getText().toString());
        assertEquals("Hindi", other.getText().toString());
        assertTrue(other.getCurrentTextColor() != android.graphics.Color.WHITE);

        // Each click must start the named screen; waitForStart drops intents for any other screen
        // on the way.
        click(p.findViewById(R.id.tv_add_balance));
        assertNotNull(waitForStart(WalletActivity.class));
        click(p.findViewById(R.id.rl_previous_consultations));
        assertNotNull(waitForStart(OrderActivity.class));
    }

    @Test
    public void deactivateFromProfileThenLoginIsRefused() {
        String email = email();
        signedIn(email);
        UserProfileActivity p = launch(UserProfileActivity.class);
        // The deactivate toast is not checked; the preferences are then cleared so the next login
        // behaves like a fresh sign-in, which the server must refuse with its deactivation
        // message.
        toastAfter(p.findViewById(R.id.imageDeactive));
        prefs().clear();
        LoginActivity a = loginScreen();
        ShadowToast.reset();
        signIn(a, email, "secret1");
        assertEquals("This account has been deactivated", waitForToast());
        assertFalse(a.isFinishing());
        assertEquals(0, prefs().getDataInt("Session_login"));
    }
}
