package com.mirovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.mirovio.fragment.BlogFragment;
import com.mirovio.fragment.WebViewFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Horoscope, blogs and web pages, info pages, notifications, support chat, order history and answers. */
public class HistoryContentTest extends AppTestBase {

    @Before
    public void freshPrefs() {
        prefs().clear();
    }

    // ------------------------------------------------------------------ helpers

    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Row pos of rv, laid out on demand. */
    private static View row(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent() != null ? i.getComponent().getShortClassName().replaceFirst("^\\.", "") : i.getAction() + " " + i.getDataString();
    }

    private static HomeActivity home() {
        HomeActivity home = launch(HomeActivity.class);
        waitFor("the home data", () -> count(home.findViewById(R.id.rv_horoscope)) == 12);
        return home;
    }

    private static void credit(int userId, int rupees) {
        JsonObject tx = backend("POST", "/mirovio/api/v1/add/payment/user/start?userId=" + userId + "&amount=" + rupees + "&timeZone=Asia/Kolkata");
        backend("POST", "/mirovio/api/v1/add/payment/user/capture?txID=" + tx.getAsJsonObject("data").get("transactionId").getAsString()
                + "&txStatus=COMPLETED&paymentGatewayTxID=pay_t11");
    }

    private static int id(JsonObject r) {
        assertEquals(r.toString(), "success", r.get("status").getAsString());
        return r.getAsJsonObject("data").get("id").getAsInt();
    }

    /** A call or chat (type CALL / CHAT) with astrologer 1, accepted; returns the token. */
    private static JsonObject session(int userId, String type) {
        int form = id(backend("POST", "/mirovio/api/v1/" + (type.equals("CHAT") ? "place/chat/order/request" : "add/call/detail/before/call")
                + "?userId=" + userId + "&consultantId=1&name=Asha&placeOfBirth=Pune"));
        JsonObject t = backend("POST", "/mirovio/api/v1/join/queue/create-queue?userId=" + userId + "&consultantId=1&tokenType=" + type
                + "&timeZone=Asia/Kolkata&" + (type.equals("CHAT") ? "chatIntakeFormId=" : "callIntakeFormId=") + form);
        id(t);
        backend("GET", "/stub/accept?tokenId=" + t.getAsJsonObject("data").get("id").getAsInt());
        return t.getAsJsonObject("data");
    }

    private static RemoteMessage push(JsonObject stubAnswer) {
        JsonObject p = stubAnswer.getAsJsonObject("push").getAsJsonObject("data");
        Map<String, String> data = new HashMap<>();
        for (String k : p.keySet()) data.put(k, p.get(k).getAsString());
        return new RemoteMessage(data);
    }

    // ------------------------------------------------------------------ daily horoscope

    @Test
    public void horoscopeRowOpensTodaysReadingOfTheChosenSignAndTheStripSwitchesIt() {
        HomeActivity home = home();
        View leo = row(home.findViewById(R.id.rv_horoscope), 4);
        assertEquals("Leo", text(leo, R.id.tv_service_horoscope_name));
        click(leo.findViewById(R.id.relativeLayoutHoroscope));
        HoroscopeActivity h = launch(HoroscopeActivity.class, waitForStart(HoroscopeActivity.class));

        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        JsonObject reading = backend("GET", "/mirovio/horoscope/get?sign=Leo&date=" + today).getAsJsonObject("data");
        waitFor("today's reading", () -> text(h, R.id.textView_profession).equals(reading.get("profession").getAsString()));
        assertEquals("Today Leo Horoscope", text(h, R.id.tv_daily_horoscope_list));
        assertEquals(reading.get("luck").getAsString(), text(h, R.id.textView_luck));
        RecyclerView strip = h.findViewById(R.id.recycler_horoscope);
        waitFor("the sign strip", () -> count(strip) == 12);

        click(row(strip, 0).findViewById(R.id.relativeLayoutHoroscope));
        JsonObject aries = backend("GET", "/mirovio/horoscope/get?sign=Aries&date=" + today).getAsJsonObject("data");
        waitFor("the Aries reading", () -> text(h, R.id.tv_daily_horoscope_list).equals("Today Aries Horoscope"));
        assertEquals(aries.get("health").getAsString(), text(h, R.id.textView_health));
    }
}
