/*
 * Tests live audio/video sessions: listing them, joining one, the live screen's chat and viewer
 * count, and the gift sheet paid from the wallet. Small helpers wait for the RTC engine, lay out
 * lists so their rows can be tapped, and read the backend's stub state to see who is watching.
 * They also turn a stub answer into a push message delivered straight to the app's messaging
 * service. openSession1 joins the user on the server before opening the live screen with the
 * extras a list would pass. So the screen and the server agree on who is watching.
 */
package com.mirovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mirovio.agora.LiveActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Live sessions, a channel's sessions, the live screen and gifts against stubs/backend. */
public class LiveTest extends AppTestBase {

    /**
     * The cast holds because Robolectric builds the manifest's application class.
     */
    private static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** The engine exists once MyApplication's app-id call returned; the live screen needs it. */
    private static void engineReady() {
        waitFor("the RTC engine", () -> app().rtcEngine() != null);
        // Granting recording, camera and storage up front lets the live screen start without
        // stopping at a permission request.
        shadowOf(app()).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private static RecyclerView rows(android.app.Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        // The wait ends only when the adapter holds exactly the expected count, so a different
        // number of rows keeps the test waiting.
        waitFor("rows of " + a.getResources().getResourceEntryName(id),
                () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        // Robolectric does not lay out views on its own; measuring and laying out in a 1000x2000
        // box makes getChildAt return bound row views that can be clicked.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    private static JsonObject session(int id) {
        // Every call re-reads the stub state, so the result reflects the server at that moment; it
        // returns null when no session has the id.
        for (JsonElement e : backend("GET", "/stub/state").getAsJsonObject("data").getAsJsonArray("liveSessions")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean watching(int sessionId, int userId) {
        JsonArray v = session(sessionId).getAsJsonArray("viewers");
        // Word boundaries keep one id from matching inside another; for user 1 and viewers [12],
        // no boundary sits between 1 and 2, so it does not match.
        return v != null && v.toString().matches(".*\\b" + userId + "\\b.*");
    }

    /** Another user, on the server only. */
    private static int signedInElsewhere(String email) {
        // The account is created on the server only; the app's own preferences still hold the user
        // signed in on the device.
        return backend("POST", "/mirovio/api/v1/customer/signup/by/email?appId=1&businessId=1&name=Tara&email=" + enc(email)
                + "&password=secret1&mobile=9876500000&country_code=91&gcmId=t2&registerBy=Android&timeZone=Asia/Kolkata&version=1.8.3")
                .getAsJsonObject("data").get("id").getAsInt();
    }

    private static void push(JsonObject stubAnswer) {
        Map<String, String> m = new HashMap<>();
        // RemoteMessage carries a string map, so each value of the stub's push.data is converted
        // to a string.
        for (Map.Entry<String, JsonElement> e : stubAnswer.getAsJsonObject("push").getAsJsonObject("data").entrySet()) {
            m.put(e.getKey(), e.getValue().getAsString());
        }
        // The service is built and its onMessageReceived called directly, the same entry point a
        // real push would reach.
        Robolectric.buildService(ChatActivity.MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(m));
        // Idling the main looper runs the UI updates the service posted before the test asserts on
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The live screen as the lists open it, after the user joined session 1 on the server. */
    private static LiveActivity openSession1(int userId) {
        // Joining on the server first makes the user a viewer, as tapping a list row would.
        backend("POST", "/mirovio/api/v1/join/live/session/user?sessionId=1&userId=" + userId);
        // The engine config's channel is set here because the live screen reads it rather than an
        // extra.
        app().engineConfig().setChannelName("live_tarot_1");
        Intent in = new Intent(app(), LiveActivity.class).putExtra("token", "0067a1b2c3live1").putExtra("consultantId", 2)
                .putExtra("chatOrderId", 1).putExtra("consultantName", "Meera").putExtra("consultantImage", "")
                .putExtra("key_client_role", 2);
        // The extras match what the lists send, so the screen behaves as if opened from a row.
        return launch(LiveActivity.class, in);
    }

    @Test
    public void liveSessionListJoinsAsAudience() {
        engineReady();
        LiveSessionListActivity list = launch(LiveSessionListActivity.class);
        RecyclerView rv = rows(list, R.id.rvAstrologerLiveList, 2);
        click(rv.getChildAt(0).findViewById(R.id.relativeLayoutHoroscope));
        // Signed out, tapping a live row goes to login instead of joining.
        waitForStart(LoginActivity.class);

        int uid = signedIn("live-list@example.com");
        // running sessions first: row 1 is session 2, which has not started
        click(rv.getChildAt(1).findViewById(R.id.relativeLayoutHoroscope));
        // A session that has not started shows a notice dialog and must not add the user as a
        // viewer.
        Dialog d = waitForDialog(R.id.tvMessage);
        assertEquals("You will be notified, when session will start.", ((TextView) d.findViewById(R.id.tvMessage)).getText().toString());
        assertFalse(watching(2, uid));
        click(d.findViewById(R.id.buttonCancel));
        assertFalse("Cancel closes it", d.isShowing());

        click(rv.getChildAt(0).findViewById(R.id.relativeLayoutHoroscope));
        // Tapping the running session joins it on the server and starts the live screen with its
        // chat order id.
        Intent live = waitForStart(LiveActivity.class);
        assertTrue(watching(1, uid));
        assertEquals(1, live.getIntExtra("chatOrderId", 0));
        // Launching the screen with the list's own intent checks that it configures the engine
        // from those extras.
        LiveActivity a = launch(LiveActivity.class, live);
        assertEquals("live_tarot_1", app().rtcEngine().getChannelName());
        // The client role set on the engine must equal the key_client_role extra the list sent.
        assertEquals(2, app().rtcEngine().getClientRole());
        assertEquals(live.getStringExtra("consultantName"), text(a, R.id.tvAstrologerName));
    }

    @Test
    public void homeLiveRowJoinsSession() {
        engineReady();
        int uid = signedIn("live-home@example.com");
        HomeActivity home = launch(HomeActivity.class);
        // The home screen's live row behaves like the list: it joins on the server and fills the
        // same extras.
        RecyclerView rv = rows(home, R.id.rvLiveSessions, 2);
        click(rv.getChildAt(0).findViewById(R.id.relativeLayoutHoroscope));
        Intent live = waitForStart(LiveActivity.class);
        assertTrue(watching(1, uid));
        assertEquals("0067a1b2c3live1", live.getStringExtra("token"));
        assertEquals(2, live.getIntExtra("key_client_role", 0));
        // The channel name is stored in the app's engine config by the row, not passed as an
        // extra.
        assertEquals("live_tarot_1", app().engineConfig().getChannelName());
    }

    @Test
    public void channelRowListsThatChannelsSessions() {
        engineReady();
        int uid = signedIn("live-channel@example.com");
        HomeActivity home = launch(HomeActivity.class);
        RecyclerView channels = rows(home, R.id.rvLiveList, 2);
        click(channels.getChildAt(0).findViewById(R.id.relativeLayoutHoroscope));
        // Tapping a channel opens that channel's own session list, keyed by the channel id extra.
        Intent in = waitForStart(LiveSessionIndivisualListActivity.class);
        assertEquals(1, in.getIntExtra("channelId", 0));

        LiveSessionIndivisualListActivity list = launch(LiveSessionIndivisualListActivity.class, in);
        assertEquals("Tarot Talks", text(list, R.id.tvToolbarTitle));
        // Only one session belongs to the first channel.
        RecyclerView rv = rows(list, R.id.rvAstrologerLiveList, 1);
        click(rv.getChildAt(0).findViewById(R.id.relativeLayoutHoroscope));
        Intent live = waitForStart(LiveActivity.class);
        assertEquals(1, live.getIntExtra("chatOrderId", 0));
        assertEquals("live_tarot_1", app().engineConfig().getChannelName());
        assertTrue(watching(1, uid));
    }

    @Test
    public void liveChatShowsPushesSendsAndLeaves() {
        engineReady();
        int uid = signedIn("live-chat@example.com");
        LiveActivity a = openSession1(uid);
        RecyclerView msgs = a.findViewById(R.id.recyclerView);

        // The stub builds the push a join would send for the given name; its liveCount must appear
        // in the counter.
        JsonObject joined = backend("GET", "/stub/live/join?sessionId=1&userName=Ravi");
        push(joined);
        assertEquals(joined.getAsJsonObject("data").get("liveCount").getAsInt() + " watching", text(a, R.id.tvCounter));
        int other = signedInElsewhere("live-chat-2@example.com");
        backend("POST", "/mirovio/api/v1/join/live/session/user?sessionId=1&userId=" + other);
        // The send endpoint's answer carries the push that would reach other viewers, which is
        // relayed to this screen.
        push(backend("POST", "/mirovio/api/v1/send/live/chat/message/user?chatOrderId=1&fromId=" + other
                + "&toId=2&message=Hari+Om&isConsultant=false&type=text"));
        // Rows are laid out again because the adapter grew after the pushes.
        msgs.measure(0, 0);
        msgs.layout(0, 0, 1000, 2000);
        // Two items: the join notice and the other user's message.
        assertEquals(2, msgs.getAdapter().getItemCount());
        assertEquals("Ravi joined", ((TextView) msgs.getChildAt(0).findViewById(R.id.tv_user_message)).getText().toString());
        assertEquals("Tara", ((TextView) msgs.getChildAt(1).findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("Hari Om", ((TextView) msgs.getChildAt(1).findViewById(R.id.tv_user_message)).getText().toString());

        ((EditText) a.findViewById(R.id.etTypeMessageHere)).setText("Namaste");
        click(a.findViewById(R.id.tvSend));
        // The own message is added to the list and the input cleared right after the click, before
        // the server confirms it.
        assertEquals(3, msgs.getAdapter().getItemCount());
        assertEquals("", text(a, R.id.etTypeMessageHere));
        // The server write is polled separately because it completes later; liveMessages may be
        // absent until the first message arrives.
        waitFor("the message on the server", () -> {
            JsonArray m = backend("GET", "/stub/state").getAsJsonObject("data").getAsJsonArray("liveMessages");
            for (JsonElement e : m == null ? new JsonArray() : m) {
                JsonObject x = e.getAsJsonObject();
                if ("Namaste".equals(x.get("message").getAsString()) && x.get("fromId").getAsInt() == uid) return true;
            }
            return false;
        });

        click(a.findViewById(R.id.imgCancel));
        waitFor("the live screen to close", a::isFinishing);
        // Closing the screen must also remove the user from the session's viewers on the server.
        assertFalse(watching(1, uid));
    }

    @Test
    public void giftSheetChecksSelectionAndWalletThenSends() {
        engineReady();
        int uid = signedIn("live-gift@example.com");
        LiveActivity a = openSession1(uid);
        click(a.findViewById(R.id.tvGift));
        // Opening the gift sheet hides the bottom bar; it must return once the sheet closes.
        assertEquals(View.GONE, a.findViewById(R.id.llLiveBottomBar).getVisibility());
        DialogFragment sheet = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("DannCustomDialog");
        View v = sheet.requireView();
        RecyclerView gifts = v.findViewById(R.id.recyclerView);
        waitFor("gifts", () -> gifts.getAdapter() != null && gifts.getAdapter().getItemCount() == 3);
        // A new user's wallet shows zero until topped up.
        waitFor("the wallet", () -> "₹0.0".equals(((TextView) v.findViewById(R.id.tv_wallet)).getText().toString()));

        // Resetting the toast shadow makes the next assertion see only the toast from this click.
        ShadowToast.reset();
        click(v.findViewById(R.id.tv_send));
        assertEquals("Please select gift", ShadowToast.getTextOfLatestToast());

        gifts.measure(0, 0);
        gifts.layout(0, 0, 1000, 2000);
        click(gifts.getChildAt(1).findViewById(R.id.relativeLayoutHoroscope)); // Diya, Rs 21
        ShadowToast.reset();
        click(v.findViewById(R.id.tv_send));
        // A 21 rupee gift against an empty wallet is refused with a recharge prompt.
        assertEquals("Please recharge wallet", ShadowToast.getTextOfLatestToast());
        click(v.findViewById(R.id.tv_recharge));
        waitForStart(WalletActivity.class);
        // Recharging starts the wallet screen and dismisses the sheet, which restores the bottom
        // bar.
        waitFor("the sheet to close", () -> a.getSupportFragmentManager().findFragmentByTag("DannCustomDialog") == null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llLiveBottomBar).getVisibility());

        topUp(uid, 100);
        // A new sheet is opened after the top-up, so its views and wallet text are read afresh.
        click(a.findViewById(R.id.tvGift));
        DialogFragment sheet2 = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("DannCustomDialog");
        View v2 = sheet2.requireView();
        RecyclerView gifts2 = v2.findViewById(R.id.recyclerView);
        waitFor("gifts", () -> gifts2.getAdapter() != null && gifts2.getAdapter().getItemCount() == 3);
        waitFor("the wallet", () -> "₹100.0".equals(((TextView) v2.findViewById(R.id.tv_wallet)).getText().toString()));
        gifts2.measure(0, 0);
        gifts2.layout(0, 0, 1000, 2000);
        click(gifts2.getChildAt(1).findViewById(R.id.relativeLayoutHoroscope));
        ShadowToast.reset();
        click(v2.findViewById(R.id.tv_send));
        assertEquals("Gift sent", waitForToast());
        // The wallet is debited by the gift's price: 100 minus 21 leaves 79.
        assertEquals(79.0, wallet(uid), 0.001);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llLiveBottomBar).getVisibility());
    }
}
