/*
 * Tests the paid flows: wallet recharge with coupons, paid questions and reports, the offer
 * session, the benefits screen and the coupon list. Before a checkout that should succeed, a test
 * calls CheckoutTestMode.paid with a payment id, which later shows up as the transaction's gateway
 * id; after each test it is set back to unpaid. Preferences are cleared before each test because
 * the screens share them. The helpers read the backend's stub tables to find a user's newest
 * transaction, order or token and the intake form it stored. They also save the preferences an
 * astrologer list would set before a form opens.
 */
package com.mirovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.razorpay.CheckoutTestMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Payment jobs: wallet recharge, paid question, report, free/offer session, more benefits, offers. */
public class PaymentTest extends AppTestBase {

    /** AstroKafePreference is a process-wide singleton: it keeps the last test's prefs unless cleared. */
    @Before
    public void freshPrefs() {
        // Runs before each test so values one test saved never steer another.
        prefs().clear();
    }

    @After
    public void backToUnpaid() {
        // Resetting after each test keeps unpaid as the default, which the unpaid-recharge test
        // relies on.
        CheckoutTestMode.unpaid();
    }

    // ------------------------------------------------------------------ wallet recharge

    @Test
    public void rechargeWithCouponAddsAmountAndCashbackWhenPaid() {
        int id = signedIn("recharge@example.com");
        WalletActivity w = launch(WalletActivity.class);
        RecyclerView packs = packs(w);
        assertEquals("₹ 100", ((TextView) packs.getChildAt(0).findViewById(R.id.tvAmount)).getText().toString());
        click(packs.getChildAt(0));
        Dialog sheet = waitForDialog(R.id.tv_sign_in);
        // GST is 18% of the pack: 100 gives 18.0 and a total of 118.0.
        assertEquals("₹ 18.0", text(sheet, R.id.tvRechargeGst1));
        assertEquals("₹ 118.0", text(sheet, R.id.tvRechargeFinalAmount1));

        EditText code = sheet.findViewById(R.id.etPutCode);
        // An unknown code is rejected with a toast before the valid code is tried.
        code.setText("NOPE");
        click(sheet.findViewById(R.id.tvApply));
        toast("Invalid coupon code");
        code.setText("FIRST50");
        click(sheet.findViewById(R.id.tvApply));
        waitFor("the cashback", () -> text(sheet, R.id.tvApplyMessage).equals("You will get ₹ 50 cashback after recharge."));

        // Only from here does the checkout succeed, so the recharge completes.
        CheckoutTestMode.paid("pay_wallet");
        click(sheet.findViewById(R.id.tv_sign_in));
        toast("Success");
        assertTrue(w.isFinishing());
        JsonObject tx = newest("txs", id);
        assertEquals("COMPLETED", tx.get("status").getAsString());
        assertEquals("pay_wallet", tx.get("paymentGatewayTxID").getAsString());
        assertEquals(18.0, tx.get("gst").getAsDouble(), 0.001);
        // The balance is the pack plus the coupon's cashback: 100 + 50 = 150; the GST is recorded
        // on the transaction but not credited.
        assertEquals(150.0, wallet(id), 0.001);
    }

    @Test
    public void unpaidRechargeIsLoggedFailedAndBalanceStays() {
        int id = signedIn("unpaid@example.com");
        WalletActivity w = launch(WalletActivity.class);
        click(packs(w).getChildAt(1));
        click(waitForDialog(R.id.tv_sign_in).findViewById(R.id.tv_sign_in));
        // A failed checkout still logs a FAILED transaction, leaves the balance at zero and keeps
        // the wallet screen open.
        toast("Payment failed. Rs 236 was not charged.");
        assertEquals("FAILED", newest("txs", id).get("status").getAsString());
        assertEquals(0.0, wallet(id), 0.001);
        assertFalse(w.isFinishing());
    }

    @Test
    public void couponNeedsAnAmountAndACode() {
        int id = signedIn("coupon@example.com");
        WalletActivity w = launch(WalletActivity.class);
        click(w.findViewById(R.id.relativeLayout1));
        // Applying a coupon before choosing a pack is refused first.
        click(w.findViewById(R.id.tvApply));
        toast("Please select amount");
        click(packs(w).getChildAt(0));
        Dialog sheet = waitForDialog(R.id.tv_sign_in);
        // With a pack chosen but no code, apply is refused and the cashback message stays hidden.
        click(sheet.findViewById(R.id.tvApply));
        toast("Enter coupon code");
        assertEquals(View.GONE, sheet.findViewById(R.id.relativeLayoutMessage).getVisibility());
        // Neither refusal creates a transaction.
        assertNull(newest("txs", id));
    }

    // ------------------------------------------------------------------ paid question and report

    @Test
    public void askQuestionPaidFromWalletPlacesOrderAndDebitsIt() {
        int id = signedIn("question@example.com");
        // 500 covers the question's price, so the wallet pays and no checkout runs.
        topUp(id, 500);
        // The price is read from the server's listing so it matches what the app would have saved.
        String price = listedPrice(1, 1);
        chooseAstrologer(1, price, 1);
        ReportListActivity form = launch(ReportListActivity.class);
        // Submitting an empty form stops at the name; after the intake fields it stops at the
        // question.
        click(form.findViewById(R.id.tvSubmitQuestion));
        toast("Enter Name");
        fillIntake(form, "9123456780");
        click(form.findViewById(R.id.tvSubmitQuestion));
        toast("Enter Question Message");
        ((EditText) form.findViewById(R.id.etQuestion)).setText("When will I change my job?");
        click(form.findViewById(R.id.tvSubmitQuestion));

        // The payment screen is launched with the intent the form started, so it receives the
        // form's extras.
        PaymentDetailsActivity pay = launch(PaymentDetailsActivity.class, waitForStart(PaymentDetailsActivity.class));
        assertEquals("₹" + price, text(pay, R.id.tvAstrologerPriceDynamic));
        // Nothing is left to pay because the wallet covers the price.
        assertEquals("₹0.00", text(pay, R.id.tvTotalPayableAmountDynamic));
        click(pay.findViewById(R.id.tvPay));
        waitFor("the order confirmation", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && text(ShadowDialog.getLatestDialog(), android.R.id.message).startsWith("Congratulations - Your query has been submitted"));
        JsonObject q = newest("questions", id);
        assertEquals("PLACED", q.get("status").getAsString());
        // The wallet is debited by the listed price, for example 500 minus the listed price.
        assertEquals(500 - Double.parseDouble(price), wallet(id), 0.001);
        assertEquals("the mobile typed in the form", "9123456780", form(q).get("mobile").getAsString());
    }

    @Test
    public void bookReportChargesTheChosenReportsPrice() {
        int id = signedIn("report@example.com");
        // Mode 2 makes the list screen show reports instead of the question form.
        chooseAstrologer(2, listedPrice(2, 1), 1);
        ReportListActivity list = launch(ReportListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_report_list);
        waitFor("the report types", () -> rv.getChildCount() == 3);
        View love = null;
        for (int i = 0; i < rv.getChildCount(); i++)
            if ("Love Report".contentEquals(((TextView) rv.getChildAt(i).findViewById(R.id.tv_report_title)).getText())) love = rv.getChildAt(i);
        click(love.findViewById(R.id.tv_report_order));

        ReportQuestionActivity form = launch(ReportQuestionActivity.class, waitForStart(ReportQuestionActivity.class));
        fillIntake(form, "9123456780");
        ((EditText) form.findViewById(R.id.etQuestion)).setText("Will we marry this year?");
        click(form.findViewById(R.id.tvSubmitQuestion));

        PaymentDetailsActivity pay = launch(PaymentDetailsActivity.class, waitForStart(PaymentDetailsActivity.class));
        // The payment screen shows the chosen report's price, not the astrologer's listed one.
        assertEquals("₹399", text(pay, R.id.tvAstrologerPriceDynamic));
        CheckoutTestMode.paid("pay_report");
        click(pay.findViewById(R.id.tvPay));
        toast("Success");
        JsonObject tx = newest("txs", id);
        assertEquals("COMPLETED", tx.get("status").getAsString());
        assertEquals(399.0, tx.get("amount").getAsDouble(), 0.001);
        JsonObject report = newest("reports", id);
        assertEquals("PLACED", report.get("status").getAsString());
        // The gateway pays the report, so the untouched wallet stays at zero.
        assertEquals(0.0, wallet(id), 0.001);
        assertEquals("the mobile typed in the form", "9123456780", form(report).get("mobile").getAsString());
    }

    // ------------------------------------------------------------------ free/offer session, benefits, offers

    @Test
    public void offerSessionTopsUpWhenServerDemandsItThenQueues() {
        int id = signedIn("offer@example.com");
        // The device id and the login with the same hardware id tie this user to this device on
        // the server.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        backend("POST", "/mirovio/api/v1/login/user/by/email?email=offer%40example.com&password=secret1&hardwareId=device-1");
        // The promo astrologer saved here is the consultant the queue token must name.
        prefs().saveDataInt("AstrologerIdPromo", 2);
        OfferSessionFormActivity f = launch(OfferSessionFormActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfferSessionFormActivity.class).putExtra("TitleName", "Chat Form"));
        click(f.findViewById(R.id.tvSubmitQuestion));
        toast("Enter Name");
        fillIntake(f, "9123456780");
        ((EditText) f.findViewById(R.id.etMyQuestion)).setText("Will I travel abroad?");
        click(f.findViewById(R.id.tvSubmitQuestion));

        Dialog sheet = waitForDialog(R.id.tv_sign_in);
        assertEquals("₹ 1.00", text(sheet, R.id.tvRechargeAmount1));
        assertEquals("₹ 0.18", text(sheet, R.id.tvRechargeGst1));
        // The offer price is 1.00, with 18% GST of 0.18 making 1.18.
        assertEquals("₹ 1.18", text(sheet, R.id.tvRechargeFinalAmount1));
        // The server demanded a top-up, so no queue token exists until the payment completes.
        assertNull("no queue token before the top-up", newest("tokens", id));
        CheckoutTestMode.paid("pay_offer");
        click(sheet.findViewById(R.id.tv_sign_in));
        // After payment the app queues the session and opens the free-session screen.
        waitForStart(FreeSessionActivity.class);

        JsonObject token = newest("tokens", id);
        assertEquals(2, token.get("consultantId").getAsInt());
        assertEquals("CHAT", token.get("type").getAsString());
        assertTrue(token.get("free").getAsBoolean());
        assertEquals("COMPLETED", newest("txs", id).get("status").getAsString());
        // The top-up is spent on the session, leaving the wallet at zero.
        assertEquals("the top-up paid the session", 0.0, wallet(id), 0.001);
        assertEquals("the mobile typed in the form", "9123456780", form(token).get("mobile").getAsString());

        // Once used, More Benefits no longer offers the free session.
        MoreBenefitActivity more = launch(MoreBenefitActivity.class);
        // The offer check sets isVOIPCall when it finishes, so the test waits on that flag before
        // reading the popup.
        waitFor("the offer check", () -> prefs().getDataBoolean("isVOIPCall"));
        assertEquals(View.GONE, more.findViewById(R.id.revealFrameLayoutPopUp).getVisibility());
        // Signing out and clearing the flag lets a second check run; the device has used the
        // offer, so it stays hidden.
        prefs().saveDataInt("Session_login", 0);                             // nor, signed out, on this device
        prefs().saveDataBoolean("isVOIPCall", false);
        MoreBenefitActivity out = launch(MoreBenefitActivity.class);
        waitFor("the offer check", () -> prefs().getDataBoolean("isVOIPCall"));
        assertEquals(View.GONE, out.findViewById(R.id.revealFrameLayoutPopUp).getVisibility());
    }

    @Test
    public void moreBenefitsListsServerBenefitsAndLeadsToOfferFormOrLogin() {
        // Started signed out, so the popup's chat button leads to login.
        MoreBenefitActivity out = launch(MoreBenefitActivity.class);
        RecyclerView rv = out.findViewById(R.id.rvMoreBenefits);
        waitFor("the benefits", () -> rv.getChildCount() == 2);
        assertEquals("How MiroVio works", ((TextView) rv.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Cashback on recharge", ((TextView) rv.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        // The offer popup appears only after the benefits and the offer check have loaded.
        waitFor("the offer popup", () -> out.findViewById(R.id.revealFrameLayoutPopUp).getVisibility() == View.VISIBLE);
        click(out.findViewById(R.id.tvPopUpChat));
        waitForStart(LoginActivity.class);

        signedIn("benefits@example.com");
        MoreBenefitActivity in = launch(MoreBenefitActivity.class);
        waitFor("the offer popup", () -> in.findViewById(R.id.revealFrameLayoutPopUp).getVisibility() == View.VISIBLE);
        assertEquals("First session for Rs 1", text(in, R.id.tvPopUpMessage));
        // Signed in, the call button opens the offer form titled for a call.
        click(in.findViewById(R.id.tvPopUpCall));
        assertEquals("Call Form", waitForStart(OfferSessionFormActivity.class).getStringExtra("TitleName"));
    }

    @Test
    public void offersListsTheServersCoupons() {
        signedIn("offers@example.com");
        OfferActivity o = launch(OfferActivity.class);
        RecyclerView rv = o.findViewById(R.id.rvOffer);
        // Both coupons must be listed, with the no-data text hidden.
        waitFor("the offers", () -> rv.getChildCount() == 2);
        assertEquals("FIRST50", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_coupon_code_value)).getText().toString());
        assertEquals("FLAT20", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_coupon_code_value)).getText().toString());
        assertEquals("Expire on: 2099-12-31", ((TextView) rv.getChildAt(0).findViewById(R.id.tvExpireDate)).getText().toString());
        assertEquals(View.GONE, o.findViewById(R.id.tvNoData).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    private static void toast(String expected) {
        // String.valueOf turns a missing toast into "null", so the comparison fails cleanly
        // instead of throwing.
        waitFor("toast \"" + expected + "\"", () -> expected.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Same as the activity helper, but reads a view inside a dialog.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static RecyclerView packs(WalletActivity w) {
        RecyclerView packs = w.findViewById(R.id.rvWalletAmountList);
        // The wallet screen lists four recharge packs; tests tap them by position.
        waitFor("the recharge packs", () -> packs.getChildCount() == 4);
        return packs;
    }

    /** The intake form as a user fills it (the date and time pickers write these texts). */
    private static void fillIntake(Activity a, String mobile) {
        ((EditText) a.findViewById(R.id.etFullName)).setText("Asha Rao");
        ((EditText) a.findViewById(R.id.etMobileNumber)).setText(mobile);
        ((Spinner) a.findViewById(R.id.spinnerGender)).setSelection(1);
        ((TextView) a.findViewById(R.id.tvDOB)).setText("12/3/1990");
        ((TextView) a.findViewById(R.id.tvTimeBirth)).setText("6:05");
        ((EditText) a.findViewById(R.id.etBirthAddress)).setText("Pune");
        // Selecting the spinner's second entry should show Female; the wait covers the selection
        // listener running later.
        waitFor("the gender", () -> "Female".contentEquals(((TextView) a.findViewById(R.id.tvGender)).getText()));
    }

    /** What CategoryListAdapter saves when "Ask Query" (1) or "Report" (2) is tapped on an astrologer, and the wallet HomeActivity saved. */
    private static void chooseAstrologer(int mode, String price, int astrologerId) {
        // Both price keys and both wallet keys are written because the screens read them under
        // either name.
        prefs().saveDataString("AstrologerPrice", price);
        prefs().saveDataString("AstrologerPrice1", price);
        prefs().saveDataInt("AstrologerId", astrologerId);
        prefs().saveDataInt("ReportQuestionCallChatValue", mode);
        prefs().saveDataInt("CheckCallFromAstrologerOrNot", 2);
        // The wallet comes from the server for the signed-in user and is saved as text, for
        // example "500.0".
        String wallet = "" + wallet(prefs().getDataInt("UserId"));
        prefs().saveDataString("AstrologerWalletAmount", wallet);
        prefs().saveDataString("AstrologerWalletAmount1", wallet);
    }

    /** The astrologer's listed price for a service (1 question, 2 report), less the offer, as CategoryListAdapter computes it. */
    private static String listedPrice(int serviceId, int astrologerId) {
        // Lists astrologers for the given service, so the price read is that service's price.
        JsonObject r = backend("GET", "/mirovio/api/v1/mirovio/get/astrologer/list?appId=1&businessId=1&consultantTypeId=1&pageNo=0&pageSize=20"
                + "&serviceId=" + serviceId + "&timezone=Asia/Kolkata");
        for (JsonElement e : r.getAsJsonArray("data")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("id").getAsInt() != astrologerId) continue;
            double price = a.get("price").getAsDouble();
            // With an offer, the value is subtracted: a price of 100 with offer value "20" returns
            // "80.0".
            return String.valueOf(a.get("hasOffer").getAsBoolean() ? price - Double.parseDouble(a.get("offerValue").getAsString()) : price);
        }
        // Fails the test if the astrologer is not in the first page of 20.
        throw new AssertionError("astrologer " + astrologerId + " not listed");
    }

    /** Credits the wallet as a paid recharge does: payment start, then capture COMPLETED. */
    private static JsonObject newest(String table, int userId) {
        // Returns the last row of the table with this user id, in the server's order, or null when
        // the table is absent or has none.
        JsonObject last = null;
        JsonElement rows = backend("GET", "/stub/state").getAsJsonObject("data").get(table);
        if (rows != null)
            for (JsonElement e : rows.getAsJsonArray())
                if (e.getAsJsonObject().get("userId").getAsInt() == userId) last = e.getAsJsonObject();
        return last;
    }

    /** The intake form stored with an order. */
    private static JsonObject form(JsonObject order) {
        // Finds the form whose id matches the order's formId and fails the test when none does.
        for (JsonElement e : backend("GET", "/stub/state").getAsJsonObject("data").getAsJsonArray("forms"))
            if (e.getAsJsonObject().get("id").getAsInt() == order.get("formId").getAsInt()) return e.getAsJsonObject();
        throw new AssertionError("no form " + order.get("formId"));
    }
}
