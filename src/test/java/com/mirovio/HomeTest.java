/*
 * Robolectric tests drive HomeActivity against the stub backend. Each test calls signedIn, may
 * seed wallet or session state through backend calls, and then opens the dashboard with home(),
 * which waits for the service grid to fill. The tests then check list counts, row texts, dialogs
 * and the next activity the screen asked to start. The count, row and holder helpers read
 * RecyclerViews, forcing a layout so a row has a bound view holder, and started reduces each
 * recorded intent to a short comparable string. Tests that change backend settings put them back
 * in a finally block so later tests see the defaults.
 */
package com.mirovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.mirovio.fragment.WebViewFragment;
import com.mirovio.util.SessionManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Home dashboard (HomeActivity) against stubs/backend. */
public class HomeTest extends AppTestBase {

    /** MyApplication's visibility flag is static: no chat screen is in front when a test starts. */
    @Before
    public void noChatInFront() {
        MyApplication.activityPaused();
    }

    /**
     * Returns 0 while no adapter is attached, so a waitFor condition can poll a list before its
     * data arrives instead of failing on a null adapter.
     */
    private static int count(HomeActivity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The text of view textId in row pos of the list listId (laid out on demand). */
    private static String row(HomeActivity a, int listId, int pos, int textId) {
        return ((TextView) holder(a, listId, pos).itemView.findViewById(textId)).getText().toString();
    }

    /**
     * Scrolls to pos and then runs an explicit measure and layout at a fixed 1080 by 2000 size,
     * because findViewHolderForAdapterPosition only finds rows that have been laid out. Without
     * this pass, rows past the first screen would come back null. The result can still be null if
     * pos is outside the adapter's range.
     */
    private static RecyclerView.ViewHolder holder(HomeActivity a, int listId, int pos) {
        RecyclerView rv = a.findViewById(listId);
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        return rv.findViewHolderForAdapterPosition(pos);
    }

    /**
     * Every test starts only after the grid holds exactly 7 entries, which is why grid positions 0
     * to 6 can be clicked safely later.
     */
    private static HomeActivity home() {
        HomeActivity home = launch(HomeActivity.class);
        waitFor("the service grid", () -> count(home, R.id.rv_service_category) == 7);
        return home;
    }

    /**
     * The offer popup is recognised as the dialog that contains a buttonCancel view.
     */
    private static Dialog offerDialog() {
        return waitForDialog(R.id.buttonCancel);
    }

    private static String started(HomeActivity home) {
        Intent i = shadowOf(home).getNextStartedActivity();
        return i == null ? null : i.getComponent() != null ? i.getComponent().getShortClassName().replaceFirst("^\\.", "") : i.getAction() + " " + i.getDataString();
    }

    @Test
    public void dashboardShowsServerSectionsWalletAndMallTab() {
        int uid = signedIn("home-dashboard@example.com");
        topUp(uid, 500);
        HomeActivity home = home();
        // After topUp(uid, 500) the toolbar wallet reads "₹ 500.0". Waiting on it together with
        // every section makes sure all of the dashboard's loads have finished before any row is
        // read.
        waitFor("every section", () -> count(home, R.id.rv_our_astrokafe) == 3 && count(home, R.id.rvLiveSessions) == 2
                && count(home, R.id.rvEPujaList) == 2 && count(home, R.id.rvOurProductList) == 2 && count(home, R.id.rvCategoryList) == 3
                && count(home, R.id.rvLiveList) == 2 && text(home, R.id.tvToolbarAmount).equals("₹ 500.0"));
        assertEquals("Talk to Astrologer", row(home, R.id.rv_service_category, 0, R.id.tv_service_category_name));
        assertEquals("Free Kundli", row(home, R.id.rv_service_category, 6, R.id.tv_service_category_name));
        assertEquals("Acharya Dev", row(home, R.id.rv_our_astrokafe, 0, R.id.tv_astrologer_name));
        // The third astrologer row shows "New" in the rating field instead of a number.
        assertEquals("New", row(home, R.id.rv_our_astrokafe, 2, R.id.tv_astrologer_rating));
        assertEquals(2, ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter().getCount());       // banners
        assertEquals(3, count(home, R.id.rv_astrokafe_blog));
        assertEquals(12, count(home, R.id.rv_horoscope));
        assertEquals(2, count(home, R.id.rvAstrologerMedia));
        assertEquals(2, count(home, R.id.rvFreeService));
        assertEquals("Match Making", row(home, R.id.rvFreeService, 1, R.id.tvName));
        assertEquals(View.VISIBLE, home.findViewById(R.id.relativelayoutLiveSessions).getVisibility());

        // Refreshing must replace each list's contents: the counts that follow are the same as
        // before, 3, 12 and 2, not doubled.
        home.onRefresh(); // pull to refresh loads every section again, without doubling any
        waitFor("the sections again", () -> count(home, R.id.rv_our_astrokafe) == 3 && count(home, R.id.rvLiveList) == 2);
        assertEquals(3, count(home, R.id.rv_astrokafe_blog));
        assertEquals(12, count(home, R.id.rv_horoscope));
        assertEquals(2, count(home, R.id.rvAstrologerMedia));

        // The Mall and Home tabs switch between the shopping-mall layout and the home scrollView,
        // so only one of the two is visible at a time.
        click(home.findViewById(R.id.tvMall));
        assertEquals(View.VISIBLE, home.findViewById(R.id.relative_layout_shopping_mall).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.scrollView).getVisibility());
        assertEquals(2, ((ViewPager) home.findViewById(R.id.viewPagerShop)).getAdapter().getCount());  // mall banners
        click(home.findViewById(R.id.tvHome));
        assertEquals(View.GONE, home.findViewById(R.id.relative_layout_shopping_mall).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.scrollView).getVisibility());
    }

    @Test
    public void offerPopupFromTheSessionOfferCall() {
        signedIn("home-offer@example.com");
        HomeActivity home = home();
        Dialog d = offerDialog();
        assertEquals("Talk or chat with an expert astrologer for 5 minutes at just Rs 1.", ((TextView) d.findViewById(R.id.tvMessage)).getText().toString());
        assertEquals("First session for Rs 1", text(home, R.id.tvPopUpMessage));
        // The chat button opens the offer list and records service id 4 in prefs before the next
        // screen reads it.
        click(d.findViewById(R.id.buttonChat));
        assertEquals("MyOfferListActivity", started(home));
        assertEquals(4, prefs().getDataInt("ServiceId"));
        // Cancelling closes the dialog but leaves the smaller reveal popup on screen.
        click(d.findViewById(R.id.buttonCancel));
        assertFalse(d.isShowing());
        assertEquals(View.VISIBLE, home.findViewById(R.id.revealFrameLayoutPopUp).getVisibility());
    }

    @Test
    public void noOfferPopupOnceTheFreeSessionIsUsed() {
        int uid = signedIn("home-offer-used@example.com");
        topUp(uid, 100);
        // Places a chat order, joins the free queue with it and ends that session, so the free
        // offer counts as used. The wallet drops from 100 to 99.0.
        JsonObject form = backend("POST", "/mirovio/api/v1/place/chat/order/request?userId=" + uid + "&name=Asha&consultantId=1");
        JsonObject t = backend("POST", "/mirovio/api/v1/join/queue/create-queue/free/v2?userId=" + uid + "&consultantId=1&tokenType=CHAT&timeZone=Asia/Kolkata&chatIntakeFormId="
                + form.getAsJsonObject("data").get("id").getAsInt());
        backend("GET", "/stub/end?tokenId=" + t.getAsJsonObject("data").get("id").getAsInt());
        HomeActivity home = home();
        waitFor("the wallet", () -> text(home, R.id.tvToolbarAmount).equals("₹ 99.0"));
        // No dialog at all may appear, and the reveal popup stays hidden as well.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertEquals(View.GONE, home.findViewById(R.id.revealFrameLayoutPopUp).getVisibility());
    }

    @Test
    public void drawerEntriesLeadToTheirScreens() {
        signedIn("home-drawer@example.com");
        HomeActivity home = home();
        NavigationView nav = home.findViewById(R.id.nav_view);
        int[] entries = {R.id.relativeLayoutOrderHistroy, R.id.relativeLayoutAboutUs, R.id.relativeLayoutHowToUse, R.id.relativeLayoutFAQ,
                R.id.relativeLayoutCustomSupport, R.id.relativeLayoutCongrats, R.id.relativeLayoutPrivacyPolicy};
        String[] screens = {"OrderActivity", "About_us_mirovio", "AppTutorial", "FAQActivity", "CustomerSupportActivity", "MoreBenefitActivity", "Privacy_policy"};
        // entries and screens are parallel arrays: clicking entries[i] must start screens[i], and
        // each started() call takes exactly one recorded intent.
        for (int i = 0; i < entries.length; i++) {
            click(nav.findViewById(entries[i]));
            assertEquals(screens[i], started(home));
        }
        click(nav.findViewById(R.id.relativeLayoutRateUs));
        assertEquals(Intent.ACTION_VIEW + " https://play.google.com/store/apps/details?id=com.example.app", started(home));
        click(nav.findViewById(R.id.relativeLayoutFreeKundli));
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(WebViewFragment.class.getSimpleName()));
        // The AstroMall entry switches to the mall tab within this activity instead of starting
        // another screen.
        click(nav.findViewById(R.id.relativeLayoutAstromall));
        assertEquals("AstroMall", text(home, R.id.tvToolbarTitle));
        assertEquals(View.VISIBLE, home.findViewById(R.id.relative_layout_shopping_mall).getVisibility());

        click(nav.findViewById(R.id.relativeLayoutLoginLogout));                // logout
        java.util.Set<String> restarted = new java.util.HashSet<>();
        // Logout records two starts whose order is not fixed, so the loop collects every pending
        // intent into a set until both have been seen.
        waitFor("the logout", () -> { for (String s; (s = started(home)) != null; ) restarted.add(s); return restarted.size() == 2; });
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("HomeActivity", "SplashActivity")), restarted);
        assertTrue(home.isFinishing());
        // Logout clears the login flag and the user id in prefs.
        assertEquals(0, prefs().getDataInt("Session_login"));
        assertEquals(0, prefs().getDataInt("UserId"));
    }

    @Test
    public void serviceGridRoutesByServiceId() {
        signedIn("home-services@example.com");
        HomeActivity home = home();
        click(holder(home, R.id.rv_service_category, 0).itemView);           // serviceId 3: talk
        assertEquals("CategoryListActivity", started(home));
        assertEquals(3, prefs().getDataInt("ServiceId"));
        click(holder(home, R.id.rv_service_category, 3).itemView);           // serviceId 2: report
        assertEquals("CategoryListActivity", started(home));
        // The report entry also stores its title for the category screen to read.
        assertEquals("Detailed Report", prefs().getDataString("ServiceTitleName"));
        click(holder(home, R.id.rv_service_category, 5).itemView);           // serviceId 6: live
        assertEquals("LiveSessionListActivity", started(home));
        click(holder(home, R.id.rv_service_category, 6).itemView);           // serviceId 7: external page
        assertEquals(Intent.ACTION_VIEW + " https://www.example.com/kundli", started(home));
        click(holder(home, R.id.rv_service_category, 4).itemView);           // serviceId 5: the Mall tab
        assertEquals(View.VISIBLE, home.findViewById(R.id.relative_layout_shopping_mall).getVisibility());
        assertEquals("AstroMall", text(home, R.id.tvToolbarTitle));
    }

    @Test
    public void serviceGridOutsideIndiaWithoutVoip() {
        signedIn("home-services-abroad@example.com");
        // A non-Indian time zone plus voip=false changes both the wallet format, "US$ 0.00"
        // instead of "₹", and the routes the grid takes.
        new SessionManager(RuntimeEnvironment.getApplication()).setTimeZone("America/New_York");
        backend("GET", "/stub/settings?voip=false");
        try {
            HomeActivity home = home();
            waitFor("the wallet", () -> text(home, R.id.tvToolbarAmount).equals("US$ 0.00"));
            // The offer popup is dismissed first, so the dialog looked for next is the one opened
            // by the grid click.
            click(offerDialog().findViewById(R.id.buttonCancel));
            click(holder(home, R.id.rv_service_category, 0).itemView);       // talk: not offered without VoIP
            assertEquals("Coming soon", ((TextView) waitForDialog(R.id.buttonOk).findViewById(R.id.tvMessage)).getText().toString());
            // A null here means the talk entry opened no screen and only showed the "Coming soon"
            // dialog.
            assertEquals(null, started(home));
            click(holder(home, R.id.rv_service_category, 4).itemView);       // mall: the ePuja product list
            assertEquals("ProductListActivity", started(home));
            // Outside India the mall entry opens the ePuja product list with category id 6 instead
            // of switching tabs.
            assertEquals(6, prefs().getDataInt("CatId"));
        } finally {
            // Sets VoIP back on for later tests, even when an assertion above fails.
            backend("GET", "/stub/settings?voip=true");
        }
    }

    @Test
    public void waitListBannerStartsTheAcceptedChatWhereMessagesArriveLive() {
        int uid = signedIn("home-waitlist@example.com");
        topUp(uid, 500);
        JsonObject form = backend("POST", "/mirovio/api/v1/place/chat/order/request?userId=" + uid + "&name=Asha&consultantId=1");
        JsonObject t = backend("POST", "/mirovio/api/v1/join/queue/create-queue?userId=" + uid + "&consultantId=1&tokenType=CHAT&timeZone=Asia/Kolkata&chatIntakeFormId="
                + form.getAsJsonObject("data").get("id").getAsInt());
        // The chat order id comes from the queue token and is checked later against what
        // HomeActivity stores in prefs.
        int chatOrderId = t.getAsJsonObject("data").get("chatOrderId").getAsInt();
        // The stub accepts the token, so HomeActivity shows the accepted-request banner rather
        // than a waiting one.
        backend("GET", "/stub/accept?tokenId=" + t.getAsJsonObject("data").get("id").getAsInt());

        HomeActivity home = home();
        waitFor("the wait-list banner", () -> home.findViewById(R.id.revealFrameLayout).getVisibility() == View.VISIBLE
                && text(home, R.id.tvSessionOffer).equals("Start Chat"));
        assertEquals("Acharya Dev has accepted your chat request", text(home, R.id.tvWaitList));
        assertEquals("Acharya Dev", text(home, R.id.tvAstrologerName));
        click(home.findViewById(R.id.tvSessionOffer));
        // Starting the chat finishes the dashboard.
        waitFor("the chat screen", () -> home.isFinishing());
        assertEquals("ChatActivity", started(home));
        assertEquals(chatOrderId, prefs().getDataInt("ChatOrderId"));

        // Under Robolectric, startActivity only records the intent, so the chat screen is built
        // and set up here by hand. It reads the ChatOrderId saved above.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class).setup();
        try {
            waitFor("the chat history", () -> ((TextView) chat.get().findViewById(R.id.tvAstrologerName)).getText().toString().equals("Acharya Dev"));
            JsonObject push = backend("GET", "/stub/astro/message?chatOrderId=" + chatOrderId + "&message=" + enc("Namaste Asha"))
                    .getAsJsonObject("push").getAsJsonObject("data");
            Map<String, String> data = new HashMap<>();
            // The stub's push payload is copied into a string map, with each JSON value read as a
            // string, to form the RemoteMessage data.
            for (String k : push.keySet()) data.put(k, push.get(k).getAsString());
            // The message is delivered through the service's onMessageReceived, as a real push
            // would be. The open chat list must then show it, growing from 0 to 1 item without a
            // reload.
            Robolectric.setupService(ChatActivity.MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
            RecyclerView list = chat.get().findViewById(R.id.recyclerViewChatList);
            waitFor("the live message", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        } finally {
            // The chat activity is paused, stopped and destroyed even on failure, so it does not
            // stay alive into later tests.
            chat.pause().stop().destroy();
        }
        // Runs any main-looper tasks posted during teardown before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
