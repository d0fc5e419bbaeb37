package com.mirovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Service;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mirovio.adapter.CategoryListAdapter;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Consultation jobs (paid call/chat, queue, chat session, in-app call, pushes) against stubs/backend. */
public class ConsultationTest extends AppTestBase {

    private static final int TARA = 2; // seed: online, chat Rs 25/min, call Rs 30/min

    @Test
    public void startPaidChatFromListRechargesThenQueuesPrefilledForm() {
        int user = signedIn("chat-start@example.com");
        prefs().saveDataInt("ServiceCategoryId", 4);
        prefs().saveDataInt("ServiceId", 4);
        // an earlier intake form on the server prefills this one
        backend("POST", "/mirovio/api/v1/add/call/detail/before/call?userId=" + user + "&name=Asha%20Rao&gender=Female&placeOfBirth=Pune"
                + "&countrycode=%2B91&mobile=9876543210&dob=" + enc("12/3/1990,10:30"));

        CategoryListActivity list = launch(CategoryListActivity.class);
        View chat = astrologerButton(list, TARA);
        click(chat);
        Dialog d = waitForAlert();
        assertTrue(((TextView) d.findViewById(android.R.id.message)).getText().toString().contains("Please recharge"));
        click(((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE));
        assertNotNull(waitForStart(WalletActivity.class));

        topUp(user, 500);
        click(chat);
        assertNotNull(waitForStart(ReportListActivity.class));
        assertEquals(4, prefs().getDataInt("ReportQuestionCallChatValue"));

        ReportListActivity form = launch(ReportListActivity.class);
        waitFor("the prefill", () -> text(form, R.id.etFullName).equals("Asha Rao"));
        assertEquals("12/3/1990", text(form, R.id.tvDOB));
        assertEquals("10:30", text(form, R.id.tvTimeBirth));
        assertEquals("Pune", text(form, R.id.etBirthAddress));
        ((EditText) form.findViewById(R.id.etMobileNumber)).setText("9123456780");
        ((EditText) form.findViewById(R.id.etMyQuestion)).setText("Will I change my job this year?");
        click(form.findViewById(R.id.tvSubmitQuestion));
        assertNotNull(waitForStart(FreeSessionActivity.class));

        JsonObject token = latest("tokens", user);
        assertEquals("CHAT", token.get("type").getAsString());
        assertEquals("WAITING", token.get("state").getAsString());
        assertEquals(TARA, token.get("consultantId").getAsInt());
        JsonObject sent = find(state(), "forms", token.get("formId").getAsInt());
        assertEquals("Will I change my job this year?", sent.get("comment").getAsString());
        assertEquals("the typed mobile is the one sent", "9123456780", sent.get("mobile").getAsString());
    }


    @Test
    public void intakeFormChecksEachFieldAndTheQuestionLimit() {
        int user = signedIn("chat-checks@example.com");
        prefs().saveDataInt("ReportQuestionCallChatValue", 4);
        prefs().saveDataInt("AstrologerId", TARA);
        ReportListActivity form = launch(ReportListActivity.class);
        waitFor("the prefill answer", () -> !ShadowDialog.getLatestDialog().isShowing());
        View submit = form.findViewById(R.id.tvSubmitQuestion);

        assertEquals("Enter Name", submit(submit));
        ((EditText) form.findViewById(R.id.etFullName)).setText("Asha Rao");
        ((EditText) form.findViewById(R.id.etMobileNumber)).setText("987654321");
        assertEquals("Enter mobile number", submit(submit));
        ((EditText) form.findViewById(R.id.etMobileNumber)).setText("9876543210");
        ((TextView) form.findViewById(R.id.tvGender)).setText("");
        assertEquals("Enter Gender", submit(submit));
        ((TextView) form.findViewById(R.id.tvGender)).setText("Female");
        assertEquals("Enter DOB", submit(submit));
        click(form.findViewById(R.id.tvDOB));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 2, 12);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("12/3/1990", text(form, R.id.tvDOB));
        assertEquals("Enter Time of Birth", submit(submit));
        click(form.findViewById(R.id.tvTimeBirth));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(7, 5);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("7:05", text(form, R.id.tvTimeBirth));
        assertEquals("Enter Birth Address", submit(submit));
        ((EditText) form.findViewById(R.id.etBirthAddress)).setText("Pune");
        assertEquals("Enter question here", submit(submit));
        ((EditText) form.findViewById(R.id.etMyQuestion)).setText(new String(new char[101]).replace('\0', 'a'));
        assertEquals("Enter less than 100 charaters", submit(submit));
        assertNull("nothing was sent", latest("forms", user));
    }

    @Test
    public void startPaidCallQueuesVoipCallWithTheFormMobile() {
        int user = signedIn("call-start@example.com");
        topUp(user, 500);
        prefs().saveDataInt("ServiceCategoryId", 3);
        prefs().saveDataInt("ServiceId", 3);
        CategoryListActivity list = launch(CategoryListActivity.class);
        click(astrologerButton(list, TARA));
        assertNotNull(waitForStart(ReportListActivity.class));
        assertEquals(3, prefs().getDataInt("ReportQuestionCallChatValue"));

        ReportListActivity form = launch(ReportListActivity.class);
        waitFor("the account's mobile", () -> text(form, R.id.etMobileNumber).equals("9876543210"));
        ((EditText) form.findViewById(R.id.etFullName)).setText("Asha Rao");
        ((TextView) form.findViewById(R.id.tvDOB)).setText("12/3/1990");
        ((TextView) form.findViewById(R.id.tvTimeBirth)).setText("7:05");
        ((EditText) form.findViewById(R.id.etBirthAddress)).setText("Pune");
        click(form.findViewById(R.id.tvSubmitQuestion));
        assertNotNull(waitForStart(FreeSessionActivity.class));

        JsonObject token = latest("tokens", user);
        assertEquals("CALL", token.get("type").getAsString());
        assertEquals("WAITING", token.get("state").getAsString());
        assertEquals(TARA, token.get("consultantId").getAsInt());
        assertTrue(token.get("isVOIP").getAsBoolean());
        assertEquals("9876543210", token.get("callTo").getAsString());
        assertEquals("7:05", find(state(), "forms", token.get("formId").getAsInt()).get("dob").getAsString().split(",")[1]);
    }

    @Test
    public void waitInQueueShowsTimerAndOpensChatOnAcceptance() {
        int user = signedIn("queue-wait@example.com");
        JsonObject token = queuedChat(user);
        FreeSessionActivity wait = launch(FreeSessionActivity.class);
        waitFor("the queue timer", () -> text(wait, R.id.tvTimer).matches("\\d+:\\d+"));
        String before = text(wait, R.id.tvTimer);
        advance(1000);
        assertTrue(minutesSeconds(text(wait, R.id.tvTimer)) < minutesSeconds(before));
        waitFor("the wait-list banner", () -> text(wait, R.id.tvWaitList).startsWith("Waiting for Tara Sen"));

        push(backend("GET", "/stub/accept?tokenId=" + token.get("id").getAsInt()));
        assertEquals("chatPerMin_status", prefs().getDataString("Type"));
        advance(2000);
        waitFor("the acceptance", () -> text(wait, R.id.tvWaitList).contains("has accepted"));
        advance(1000);
        waitFor("the start button", () -> text(wait, R.id.tvTimer).equals("Start chat"));
        click(wait.findViewById(R.id.tvTimer));
        assertNotNull(waitForStart(ChatActivity.class));
        assertEquals(token.get("chatOrderId").getAsInt(), prefs().getDataInt("ChatOrderId"));
        assertEquals("INPROGRESS", latest("tokens", user).get("state").getAsString());
    }

    @Test
    public void waitListBannerCancelRemovesTheToken() {
        int user = signedIn("queue-cancel@example.com");
        queuedChat(user);
        prefs().saveDataInt("ServiceCategoryId", 4);
        prefs().saveDataInt("ServiceId", 4);
        CategoryListActivity list = launch(CategoryListActivity.class);
        View banner = list.findViewById(R.id.revealFrameLayout);
        waitFor("the wait-list banner", () -> banner.getVisibility() == View.VISIBLE);
        assertEquals("Tara Sen", text(list, R.id.tvAstrologerName));
        click(list.findViewById(R.id.tvSessionOffer));
        assertEquals("Successfully cancel", waitForToast());
        assertEquals(View.GONE, banner.getVisibility());
        JsonObject queue = backend("POST", "/mirovio/api/v1/join/queue/get/user/queue/check/v2?userId=" + user).getAsJsonObject("data");
        assertEquals(0, queue.getAsJsonArray("token").size());
        assertTrue(queue.get("allowed").getAsBoolean());
        assertEquals("CANCELLED", latest("tokens", user).get("state").getAsString());
    }

    // ------------------------------------------------------------------ helpers

    /** The chat/call button of an astrologer's row in the category list, once listed. */
    private static View astrologerButton(CategoryListActivity a, int astroId) {
        RecyclerView rv = a.findViewById(R.id.rv_category_list);
        final int[] pos = {-1};
        waitFor("astrologer " + astroId + " listed", () -> {
            CategoryListAdapter ad = (CategoryListAdapter) rv.getAdapter();
            for (int i = 0; ad != null && i < ad.getItemCount(); i++) {
                if (ad.getItem(i).getFirstname() != null && ad.getItem(i).getId() == astroId) { pos[0] = i; return true; }
            }
            return false;
        });
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos[0]).itemView.findViewById(R.id.relativeLayoutChat);
    }

    private static String submit(View button) {
        ShadowToast.reset();
        click(button);
        return ShadowToast.getTextOfLatestToast();
    }

    private static int minutesSeconds(String mmss) {
        String[] p = mmss.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /** A paid chat request with Tara, queued through the API (wallet topped up, intake form sent). */
    private static JsonObject queuedChat(int user) {
        topUp(user, 500);
        JsonObject form = backend("POST", "/mirovio/api/v1/place/chat/order/request?userId=" + user + "&name=Asha&gender=Female"
                + "&placeOfBirth=Pune&mobile=9876543210&countrycode=%2B91&comment=Career&dob=" + enc("12/3/1990,7:05"));
        JsonObject t = backend("POST", "/mirovio/api/v1/join/queue/create-queue?tokenType=CHAT&chatIntakeFormId="
                + form.getAsJsonObject("data").get("id").getAsInt() + "&userId=" + user + "&consultantId=" + TARA + "&timezone=Asia/Kolkata");
        assertEquals(t.toString(), "success", t.get("status").getAsString());
        return t.getAsJsonObject("data");
    }

    /** Delivers the push a stub call answered with to the messaging service the manifest registers. */
    private static void push(JsonObject stubAnswer) {
        Map<String, String> data = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : stubAnswer.getAsJsonObject("push").getAsJsonObject("data").entrySet()) {
            data.put(e.getKey(), e.getValue().getAsString());
        }
        deliver(data);
    }

    @SuppressWarnings("unchecked")
    private static void deliver(Map<String, String> data) {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(event, 0);
        assertEquals(1, found.size());
        try {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(found.get(0).serviceInfo.name);
            FirebaseMessagingService service = (FirebaseMessagingService) Robolectric.buildService(cls).create().get();
            service.onMessageReceived(new RemoteMessage(data));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog waitForAlert() {
        waitFor("an alert", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Pays money into the user's wallet the way a completed gateway payment does. */
    private static void topUp(int user, int amount) {
        JsonObject tx = backend("POST", "/mirovio/api/v1/add/payment/user/start?userId=" + user + "&amount=" + amount
                + "&gst=0&discount=0&paymentType=WALLET&timeZone=Asia/Kolkata");
        backend("POST", "/mirovio/api/v1/add/payment/user/capture?paymentGatewayTxID=pay_t&txStatus=COMPLETED&txID="
                + tx.getAsJsonObject("data").get("transactionId").getAsString());
    }

    private static JsonObject state() {
        return backend("GET", "/stub/state").getAsJsonObject("data");
    }

    /** The user's newest row of a server table. */
    private static JsonObject latest(String table, int user) {
        JsonObject last = null;
        for (JsonElement e : state().getAsJsonArray(table)) {
            if (e.getAsJsonObject().get("userId").getAsInt() == user) last = e.getAsJsonObject();
        }
        return last;
    }

    private static JsonObject find(JsonObject state, String table, int id) {
        for (JsonElement e : state.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
