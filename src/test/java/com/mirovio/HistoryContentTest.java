/*
 * Drives the app's screens under Robolectric against a stub backend and checks that each screen
 * shows what the server returns. Each test seeds server state through backend(...), using both the
 * app's own API paths and /stub/... helpers, then launches or clicks into activities and reads
 * their views and the intents they start. Lists are read through row(), which lays a RecyclerView
 * out on demand, so reaching the last row also fires the app's own paging. Preferences are cleared
 * before every test. The order-history tests pair the six ViewPager tabs with their list ids by
 * index through TABS and LISTS, and drive the screen's lifecycle through an ActivityController.
 */
package com.mirovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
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
import com.mirovio.fragment.CallHistroyFragment;
import com.mirovio.fragment.ChatHistroyFragment;
import com.mirovio.fragment.MallHistroyFragment;
import com.mirovio.fragment.QuestionHistroyFragment;
import com.mirovio.fragment.ReportHistroyFragment;
import com.mirovio.fragment.WalletHistroyFragment;
import com.mirovio.fragment.WebViewFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Horoscope, blogs and web pages, info pages, notifications, support chat, order history and answers. */
public class HistoryContentTest extends AppTestBase {

    /**
     * Runs before every test, so no test inherits a sign-in or a stored service choice from an
     * earlier one.
     */
    @Before
    public void freshPrefs() {
        // Without this, a user signed in by an earlier test would make the FAQ page start
        // CategoryListActivity where LoginActivity is expected.
        prefs().clear();
    }

    // ------------------------------------------------------------------ helpers

    private static int count(RecyclerView rv) {
        // A list whose adapter is not set yet counts as empty instead of throwing, so waitFor
        // conditions can be polled before the screen has bound any data.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Row pos of rv, laid out on demand. */
    private static View row(RecyclerView rv, int pos) {
        // Scrolling first brings pos into the range that the next layout pass binds, because a
        // RecyclerView only creates holders for rows inside its laid-out area.
        rv.scrollToPosition(pos);
        // Exact 1080 x 4000 specs give the list a fixed, tall viewport, so several rows around pos
        // are bound in the same pass.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // Layout is what creates and binds the holders; it also runs the app's scroll and paging
        // logic, so laying out the last row can ask for the next page.
        rv.layout(0, 0, 1080, 4000);
        // If pos is still not bound, for example because it is past the adapter's count, the
        // holder is null and this line throws, which fails the test at that point.
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * The view found for id must be a TextView; any other view type fails here with a
     * ClassCastException.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so two calls in a row see two
     * different starts, and null means nothing more was started.
     */
    private static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent() != null ? i.getComponent().getShortClassName().replaceFirst("^\\.", "") : i.getAction() + " " + i.getDataString();
    }

    /**
     * Signs are loaded asynchronously, so callers get the home screen only once it is usable.
     */
    private static HomeActivity home() {
        HomeActivity home = launch(HomeActivity.class);
        // Twelve rows means one per zodiac sign, so the home data has arrived and been bound.
        waitFor("the home data", () -> count(home.findViewById(R.id.rv_horoscope)) == 12);
        return home;
    }

    /**
     * The whole response is the failure message, so a rejected request shows the server's answer
     * in the test report.
     */
    private static int id(JsonObject r) {
        assertEquals(r.toString(), "success", r.get("status").getAsString());
        // Returns data.id of a successful response, such as an intake form, question or report id.
        return r.getAsJsonObject("data").get("id").getAsInt();
    }

    /** A call or chat (type CALL / CHAT) with astrologer 1, accepted; returns the token. */
    private static JsonObject session(int userId, String type) {
        // The intake form is created first: a chat goes to place/chat/order/request and a call to
        // add/call/detail/before/call, and its id is passed to the queue below as chatIntakeFormId
        // or callIntakeFormId.
        int form = id(backend("POST", "/mirovio/api/v1/" + (type.equals("CHAT") ? "place/chat/order/request" : "add/call/detail/before/call")
                + "?userId=" + userId + "&consultantId=1&name=Asha&placeOfBirth=Pune"));
        // Creates the queue token of the given type for consultant 1, linked to the intake form
        // just made.
        JsonObject t = backend("POST", "/mirovio/api/v1/join/queue/create-queue?userId=" + userId + "&consultantId=1&tokenType=" + type
                + "&timeZone=Asia/Kolkata&" + (type.equals("CHAT") ? "chatIntakeFormId=" : "callIntakeFormId=") + form);
        // Called only for its success assertion; the id is read again from t below.
        id(t);
        // The stub accepts the token on the astrologer's side, so the session is running when this
        // method returns.
        backend("GET", "/stub/accept?tokenId=" + t.getAsJsonObject("data").get("id").getAsInt());
        // The token's data object carries its id, and for chats also a chatOrderId, which later
        // tests use to end or receive the chat.
        return t.getAsJsonObject("data");
    }

    /**
     * The stub's answer carries the push it would send under push.data.
     */
    private static RemoteMessage push(JsonObject stubAnswer) {
        JsonObject p = stubAnswer.getAsJsonObject("push").getAsJsonObject("data");
        Map<String, String> data = new HashMap<>();
        // RemoteMessage data is string to string, so every value is flattened with getAsString; a
        // numeric id such as 42 becomes "42".
        for (String k : p.keySet()) data.put(k, p.get(k).getAsString());
        return new RemoteMessage(data);
    }

    // ------------------------------------------------------------------ daily horoscope

    @Test
    public void horoscopeRowOpensTodaysReadingOfTheChosenSignAndTheStripSwitchesIt() {
        // Starts from the home screen so the tap path into the horoscope page is exercised, not
        // just the activity.
        HomeActivity home = home();
        // Row 4 of the strip is Leo, counting from Aries at row 0, as the assertion below
        // confirms.
        View leo = row(home.findViewById(R.id.rv_horoscope), 4);
        assertEquals("Leo", text(leo, R.id.tv_service_horoscope_name));
        click(leo.findViewById(R.id.relativeLayoutHoroscope));
        // Launches HoroscopeActivity with the very intent the tap started, so any extras the row
        // put in it reach the screen.
        HoroscopeActivity h = launch(HoroscopeActivity.class, waitForStart(HoroscopeActivity.class));

        // The date is in the same dd-MM-yyyy form as the app's query, so the server is asked for
        // the same reading the screen shows.
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        JsonObject reading = backend("GET", "/mirovio/horoscope/get?sign=Leo&date=" + today).getAsJsonObject("data");
        // The reading arrives asynchronously, so the wait is keyed on the profession text matching
        // the server's value.
        waitFor("today's reading", () -> text(h, R.id.textView_profession).equals(reading.get("profession").getAsString()));
        assertEquals("Today Leo Horoscope", text(h, R.id.tv_daily_horoscope_list));
        assertEquals(reading.get("luck").getAsString(), text(h, R.id.textView_luck));
        RecyclerView strip = h.findViewById(R.id.recycler_horoscope);
        // The strip of all twelve signs on the reading page loads separately, so it is awaited
        // before tapping a row.
        waitFor("the sign strip", () -> count(strip) == 12);

        // Tapping Aries at row 0 switches the reading in place, within the same activity.
        click(row(strip, 0).findViewById(R.id.relativeLayoutHoroscope));
        JsonObject aries = backend("GET", "/mirovio/horoscope/get?sign=Aries&date=" + today).getAsJsonObject("data");
        waitFor("the Aries reading", () -> text(h, R.id.tv_daily_horoscope_list).equals("Today Aries Horoscope"));
        assertEquals(aries.get("health").getAsString(), text(h, R.id.textView_health));
    }

    // ------------------------------------------------------------------ blogs and web pages

    private static WebViewFragment web(HomeActivity home) {
        // Web pages open as a WebViewFragment placed in the drawer_layout container; the assertion
        // message shows whatever fragment was found there instead.
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.drawer_layout);
        assertTrue(String.valueOf(f), f instanceof WebViewFragment);
        return (WebViewFragment) f;
    }

    private static String loaded(WebViewFragment f) {
        // The shadow WebView records the last URL loaded into it without fetching it, so the check
        // is on the address alone.
        return shadowOf((WebView) f.getView().findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /**
     * The list is first filled page by page, then a row is opened.
     */
    @Test
    public void blogsListPageByPageAndOpenInTheWebView() {
        HomeActivity home = home();
        click(home.findViewById(R.id.rl_read_astrology_blogs));
        // The blog list is looked up by the tag "BlogFragment" that the home screen's transaction
        // uses.
        BlogFragment blogs = (BlogFragment) home.getSupportFragmentManager().findFragmentByTag("BlogFragment");
        RecyclerView rv = blogs.getView().findViewById(R.id.rv_blog_list);
        waitFor("the first page", () -> count(rv) > 0);
        row(rv, count(rv) - 1);                                               // the last row in view asks for the next page
        // A page size of 100 fetches every article at once, giving the total the paged list must
        // reach.
        JsonObject all = backend("GET", "/app/api/v1/blog/article/get?pageNo=0&pageSize=100");
        // The count equals the total only when the last page has arrived and no extra loading row
        // is left at the end.
        waitFor("the last page", () -> count(rv) == all.getAsJsonArray("data").size());
        JsonObject second = all.getAsJsonArray("data").get(1).getAsJsonObject();
        assertEquals(second.get("title").getAsString(), text(row(rv, 1), R.id.tv_blog_title));

        click(row(rv, 1));
        // Idling the main looper lets the pending fragment transaction commit before web() looks
        // for the page.
        shadowOf(Looper.getMainLooper()).idle();
        WebViewFragment page = web(home);
        assertEquals("Blog", text(page.getView(), R.id.tvToolbarTitle));
        assertEquals(second.get("url").getAsString(), loaded(page));
    }

    /**
     * Three entry points into the same web page fragment, each checked for its toolbar title and
     * URL.
     */
    @Test
    public void webPagesForAHomeBlogAMediaItemAndFreeKundli() {
        HomeActivity home = home();
        // The same home screen data the app shows, so expected URLs come from the server and not
        // from constants.
        JsonObject data = backend("GET", "/api/api/v1/get/common/data/for/home/screen?pageNo=0&pageSize=10&isAdmin=false&appId=1").getAsJsonObject("data");

        // Row 0 of the blog carousel must load the URL of blogArticle[0].
        click(row(home.findViewById(R.id.rv_astrokafe_blog), 0));
        assertEquals(data.getAsJsonArray("blogArticle").get(0).getAsJsonObject().get("url").getAsString(), loaded(web(home)));
        up(web(home).getView().findViewById(R.id.toolbar));                 // the back arrow closes the page
        // Closing the page leaves no fragment in the container, so the next click starts from a
        // clean home screen.
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.drawer_layout));

        // Row 1 of the media list corresponds to newsMedia[1], and the page is titled News.
        click(row(home.findViewById(R.id.rvAstrologerMedia), 1));
        assertEquals("News", text(web(home).getView(), R.id.tvToolbarTitle));
        assertEquals(data.getAsJsonArray("newsMedia").get(1).getAsJsonObject().get("url").getAsString(), loaded(web(home)));
        up(web(home).getView().findViewById(R.id.toolbar));

        // Free Kundli is opened from the navigation drawer and loads a fixed URL rather than one
        // from the home data.
        click(((NavigationView) home.findViewById(R.id.nav_view)).findViewById(R.id.relativeLayoutFreeKundli));
        assertEquals("Free Kundli", text(web(home).getView(), R.id.tvToolbarTitle));
        assertEquals("https://www.brand.example/free-kundli?type=webview", loaded(web(home)));
    }

    /** The navigation (back arrow) button of a toolbar. */
    private static void up(View toolbar) {
        // The toolbar is treated as a ViewGroup so its direct children can be searched.
        android.view.ViewGroup g = (android.view.ViewGroup) toolbar;
        // The first ImageButton among the toolbar's direct children is taken as the navigation
        // button and clicked.
        for (int i = 0; i < g.getChildCount(); i++)
            if (g.getChildAt(i) instanceof android.widget.ImageButton) { click(g.getChildAt(i)); return; }
        // Fails the test when the toolbar has no such child, e.g. when no navigation icon was set.
        throw new AssertionError("no navigation button");
    }

    // ------------------------------------------------------------------ info pages

    @Test
    public void infoPagesExpandCollapseAndLeadToTheListOrLogin() {
        // Before anyone signs in, the FAQ page's call to action must go to login.
        FAQActivity faq = launch(FAQActivity.class);
        assertEquals("FAQs", text(faq, R.id.tvToolbarTitle));
        click(faq.findViewById(R.id.rl_talk_astrologer));
        assertEquals("LoginActivity", started(faq));                          // not signed in

        // Everything from here on runs as a signed-in user.
        signedIn("info@example.com");
        About_us_mirovio about = launch(About_us_mirovio.class);
        click(about.findViewById(R.id.rl_chat_astrologer));
        // While signed in, the About page opens the astrologer list directly.
        assertEquals("CategoryListActivity", started(about));
        // The chosen service is handed over through preferences: service 4, titled "Chat with
        // Astrologer".
        assertEquals(4, prefs().getDataInt("ServiceId"));
        assertEquals("Chat with Astrologer", prefs().getDataString("ServiceTitleName"));

        AppTutorial tutorial = launch(AppTutorial.class);
        View answer = tutorial.findViewById(R.id.rl_talk_to_astrologer);
        // Each tutorial answer starts collapsed behind its plus icon.
        assertEquals(View.GONE, answer.getVisibility());
        // Plus expands the answer and swaps itself for the minus icon; minus below reverses both.
        click(tutorial.findViewById(R.id.iv_talk_plus));
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.iv_talk_minus).getVisibility());
        assertEquals(View.GONE, tutorial.findViewById(R.id.iv_talk_plus).getVisibility());
        click(tutorial.findViewById(R.id.iv_talk_minus));
        assertEquals(View.GONE, answer.getVisibility());
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.iv_talk_plus).getVisibility());
        click(tutorial.findViewById(R.id.rl_talk_astrologer));
        assertEquals("CategoryListActivity", started(tutorial));
        // The tutorial's link stores category 3 rather than a service id.
        assertEquals(3, prefs().getDataInt("ServiceCategoryId"));

        Privacy_policy privacy = launch(Privacy_policy.class);
        assertEquals("Privacy Policy", text(privacy, R.id.tvToolbarTitle));
        up(privacy.findViewById(R.id.toolbar));
        // On the privacy page, the back arrow finishes the activity.
        assertTrue(privacy.isFinishing());

        HomeActivity home = home();
        NavigationView nav = home.findViewById(R.id.nav_view);
        click(nav.findViewById(R.id.relativeLayoutShare));
        // The share intent is read directly because started() would render it as its action and
        // data only, leaving out the EXTRA_TEXT checked below.
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", share.getStringExtra(Intent.EXTRA_TEXT));
        // The social links open their pages through ACTION_VIEW with the link as the intent's
        // data.
        click(nav.findViewById(R.id.iv_facebook));
        assertEquals(Intent.ACTION_VIEW + " https://www.facebook.com/examplebrand", started(home));
        click(nav.findViewById(R.id.iconTextViewYouTube));
        assertEquals(Intent.ACTION_VIEW + " https://youtube.com/channel/EXAMPLE_CHANNEL_ID", started(home));
    }

    // ------------------------------------------------------------------ notifications

    @Test
    public void bellShowsTheNotificationsPageByPage() {
        // Twelve notifications are seeded before the home screen opens, two more than the ten the
        // first page is awaited for.
        for (int i = 1; i <= 12; i++) backend("GET", "/stub/notify?title=" + enc("Offer " + i) + "&message=" + enc("Talk at Rs " + i));
        HomeActivity home = home();
        click(home.findViewById(R.id.imageNotification));
        NotificationActivity n = launch(NotificationActivity.class, waitForStart(NotificationActivity.class));
        RecyclerView rv = n.findViewById(R.id.rvNotification);
        // At least ten rows means the first page is bound, possibly with a loading row after it.
        waitFor("the first page", () -> count(rv) >= 10);
        row(rv, count(rv) - 1);
        waitFor("the second page", () -> count(rv) == 12);               // 10 + a loading row, then 12
        // Newest first: Offer 12 is at row 0 and Offer 1 at row 11.
        assertEquals("Offer 12", text(row(rv, 0), R.id.tv_notification_title));
        assertEquals("Talk at Rs 12", text(row(rv, 0), R.id.tv_submenu_offer));
        assertEquals("Offer 1", text(row(rv, 11), R.id.tv_notification_title));
    }

    // ------------------------------------------------------------------ customer support

    @Test
    public void supportChatShowsHistorySendsAndShowsAPushedReply() {
        // Support history is kept per user id, so the id returned at sign-in is used in the stub
        // and server queries.
        int uid = signedIn("support@example.com");
        // A reply seeded before the screen opens makes the history hold exactly one message.
        backend("GET", "/stub/support/reply?userId=" + uid + "&message=" + enc("Welcome to MiroVio support"));
        HomeActivity home = home();
        click(((NavigationView) home.findViewById(R.id.nav_view)).findViewById(R.id.relativeLayoutCustomSupport));
        CustomerSupportActivity s = launch(CustomerSupportActivity.class, waitForStart(CustomerSupportActivity.class));
        RecyclerView rv = s.findViewById(R.id.recyclerViewSupportChat);
        waitFor("the history", () -> count(rv) == 1);
        assertEquals("Welcome to MiroVio support", text(row(rv, 0), R.id.tv_astrologer_message));

        ((EditText) s.findViewById(R.id.etSupportMessage)).setText("My report is late");
        click(s.findViewById(R.id.tvSendSupport));
        // The sent message shows at row 1 straight away; the server's copy is awaited separately
        // below.
        assertEquals("My report is late", text(row(rv, 1), R.id.tv_user_message));
        // Two entries on the server means the sent message was stored next to the seeded reply.
        waitFor("the message on the server", () -> backend("GET", "/chat/api/v1/get/chat/support/history?pageno=0&pagesize=10&userId=" + uid)
                .getAsJsonArray("data").size() == 2);

        // The stub stores a second reply and answers with the push it would send, turned here into
        // a RemoteMessage.
        RemoteMessage reply = push(backend("GET", "/stub/support/reply?userId=" + uid + "&message=" + enc("It is on its way")));
        // The push is handed straight to the app's messaging service, as delivery of a message
        // would do, and must reach the open support screen.
        Robolectric.setupService(ChatActivity.MyFirebaseMessagingService.class).onMessageReceived(reply);
        waitFor("the pushed reply", () -> count(rv) == 3);
        assertEquals("It is on its way", text(row(rv, 2), R.id.tv_astrologer_message));
    }

    // ------------------------------------------------------------------ order history

    private static final Class<?>[] TABS = {CallHistroyFragment.class, ChatHistroyFragment.class, QuestionHistroyFragment.class,
            ReportHistroyFragment.class, MallHistroyFragment.class, WalletHistroyFragment.class};
    /**
     * Paired by index with TABS: calls and chats share the list id rvChatHistroylist, and mall and
     * wallet share rvOrderHistroy.
     */
    private static final int[] LISTS = {R.id.rvChatHistroylist, R.id.rvChatHistroylist, R.id.rvQuestionHistroy, R.id.rvReportHistroy,
            R.id.rvOrderHistroy, R.id.rvOrderHistroy};

    /** The fragment of tab page, shown. */
    private static Fragment page(OrderActivity orders, int page) {
        ((ViewPager) orders.findViewById(R.id.viewPagerOrder)).setCurrentItem(page);
        // Idling lets the pager attach the tab's fragment and create its view before the search
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        // Only a fragment of the tab's class that has a view counts as shown; one without a view
        // is passed over.
        for (Fragment f : orders.getSupportFragmentManager().getFragments())
            if (TABS[page].isInstance(f) && f.getView() != null) return f;
        // Fails when the tab's fragment was never created or has no view.
        throw new AssertionError("no " + TABS[page].getSimpleName());
    }

    /**
     * The tab's list, found by its index-paired id in LISTS.
     */
    private static RecyclerView tab(OrderActivity orders, int page) {
        return page(orders, page).getView().findViewById(LISTS[page]);
    }

    /** Scrolls the list to its end until it holds n rows (every page loaded, no loading row). */
    private static void complete(RecyclerView list, int n) {
        // Each poll lays out the last row, which asks for the next page; the wait ends only when
        // the list is non-empty, its last row holds no loadmore_progress and the count is exactly
        // n. For calls, ten rows plus a loading row make 11 rows with a spinner, so polling
        // continues until the eleventh call replaces it.
        waitFor(n + " rows", () -> count(list) > 0 && row(list, count(list) - 1).findViewById(R.id.loadmore_progress) == null && count(list) == n);
    }

    /** The tab fragment's own "a page is on its way" flag. */
    private static boolean loading(Fragment f) {
        // isLoading is private to each tab class, so it is read by reflection.
        try {
            // getDeclaredField looks only at the fragment's own class, not its superclasses, so
            // each tab class must declare the field itself.
            java.lang.reflect.Field loading = f.getClass().getDeclaredField("isLoading");
            loading.setAccessible(true);
            // Any reflection failure, such as a missing field, is turned into an AssertionError so
            // the test fails with the cause attached.
            return loading.getBoolean(f);
        } catch (ReflectiveOperationException e) { throw new AssertionError(e); }
    }

    /** A question to astrologer 1, paid from the wallet; returns its id. */
    private static int question(int uid, String text) {
        // The question is placed first, then paid with paymentType QUESTION through the final
        // order call.
        int q = id(backend("POST", "/mirovio/api/v1/query/order/place?userId=" + uid + "&consultantId=1&name=Asha&gender=Female&dob=1-1-1990&placeOfBirth=Pune&question=" + enc(text)));
        backend("POST", "/mirovio/api/v1/final/order/place/by/user?userId=" + uid + "&consultantId=1&paymentType=QUESTION&questionId=" + q);
        return q;
    }

    private static int report(int uid) {
        // Reports go to consultant 2 and are paid with paymentType REPORT; the row later shows
        // ₹399.00.
        int r = id(backend("POST", "/mirovio/api/v1/book/report?userId=" + uid + "&consultantId=2&reportType=" + enc("Love Report") + "&name=Asha&placeOfBirth=Pune&comment=" + enc("Marriage")));
        backend("POST", "/mirovio/api/v1/final/order/place/by/user?userId=" + uid + "&consultantId=2&paymentType=REPORT&reportId=" + r);
        return r;
    }

    /**
     * Eleven of each order type, one more than a page of ten, so every tab needs a second page.
     */
    @Test
    public void orderHistoryTabsShowTheServersOrdersPageByPage() {
        // Orders are seeded for this user only, so every tab count depends on this loop alone.
        int uid = signedIn("orders@example.com");
        // 8000 in the wallet pays for eleven calls, chats, questions, reports and mall orders.
        topUp(uid, 8000);
        for (int i = 0; i < 11; i++) {                                       // 11 of each: a second page everywhere
            // Each call ends after 150 seconds; the first row then reads "Duration: 3 minutes" and
            // ₹60.00.
            backend("GET", "/stub/end?tokenId=" + session(uid, "CALL").get("id").getAsInt() + "&durationInSec=150");
            JsonObject chat = session(uid, "CHAT");
            // The user side receives each chat, which the running chat's INPROGRESS status on row
            // 0 relies on.
            backend("POST", "/mirovio/api/v1/receive/chat/by/user?chatOrderId=" + chat.get("chatOrderId").getAsInt());
            // The eleventh chat (i = 10) is left running, and as the newest it is row 0 of the
            // chat tab.
            if (i < 10) backend("GET", "/stub/end?tokenId=" + chat.get("id").getAsInt() + "&durationInSec=60");
            question(uid, "Will I travel abroad? " + i);
            report(uid);
            // One mall order per round, for product 1 on consultant-free terms, filling the mall
            // tab to eleven.
            backend("POST", "/mirovio/product-type/astromall/order/create?userId=" + uid + "&productId=1&quantity=1&timezone=Asia/Kolkata"
                    + "&name=Asha&email=a%40example.com&mobile=9876543210&countrycode=91&gender=Female&dob=1-1-1990&timeofbirth=10:00&placeOfBirth=Pune&comment=Puja");
        }

        // History is reached through the drawer so the screen is opened the way a user would open
        // it.
        HomeActivity home = home();
        click(((NavigationView) home.findViewById(R.id.nav_view)).findViewById(R.id.relativeLayoutOrderHistroy));
        // An ActivityController is kept so the screen's lifecycle can be cycled later on.
        ActivityController<OrderActivity> screen = Robolectric.buildActivity(OrderActivity.class, waitForStart(OrderActivity.class)).setup();
        OrderActivity orders = screen.get();
        assertEquals("Order History", text(orders, R.id.tvToolbarTitle));
        // Six pages, one per entry in TABS.
        assertEquals(6, ((ViewPager) orders.findViewById(R.id.viewPagerOrder)).getAdapter().getCount());

        RecyclerView calls = tab(orders, 0);
        Fragment callTab = page(orders, 0);
        waitFor("the first page", () -> count(calls) == 11);                 // 10 calls and the loading row
        // While the proxy port points at 1, the request for the second page fails.
        System.setProperty("http.proxyPort", "1");                           // the next page finds no server ...
        // Laying out row 10, the loading row, asks for the second page, which then fails.
        row(calls, 10);
        // The failure must remove the loading row again (back to 10) and clear isLoading so a
        // later scroll may ask once more.
        waitFor("the failed page", () -> count(calls) == 10 && !loading(callTab));
        assertEquals(View.GONE, callTab.getView().findViewById(R.id.tvNoData).getVisibility());   // the calls shown stay, with no "No data found"
        System.setProperty("http.proxyPort", String.valueOf(server.port())); // ... and, scrolled again, arrives without dropping a row
        // Row 9 is the last row now, so laying it out asks for the second page a second time.
        row(calls, 9);
        complete(calls, 11);
        View c = row(calls, 0);
        assertEquals("Astrologer Name: Acharya Dev", text(c, R.id.tvAstrologer));
        assertEquals("Duration: 3 minutes", text(c, R.id.tvDuration1));
        assertEquals("₹60.00", text(c, R.id.tvDeducation1));
        assertEquals("Name: Asha", text(c, R.id.tvName));

        RecyclerView chats = tab(orders, 1);
        complete(chats, 11);
        // The running chat is newest, so row 0 shows INPROGRESS.
        assertEquals("Status: INPROGRESS", text(row(chats, 0), R.id.tvStatus));

        RecyclerView questions = tab(orders, 2);
        complete(questions, 11);
        // Questions are newest first, so row 0 is the one placed with i = 10.
        assertEquals("Query: Will I travel abroad? 10", text(row(questions, 0), R.id.tvQuestion));
        assertEquals("Order Status : Pending", text(row(questions, 0), R.id.tvstatus));

        RecyclerView reports = tab(orders, 3);
        complete(reports, 11);
        assertEquals("Love Report", text(row(reports, 0), R.id.tvReport));
        assertEquals("₹399.00", text(row(reports, 0), R.id.tvPrice));

        RecyclerView mall = tab(orders, 4);
        complete(mall, 11);
        assertEquals("Navagraha Shanti Puja", text(row(mall, 0), R.id.tvOrderName));

        // The wallet tab's expected size comes from the server, as top-ups and payments together
        // decide it.
        int entries = backend("GET", "/mirovio/api/v1/get/money/of/user/wallet?pageNo=0&pageSize=100&userId=" + uid).getAsJsonArray("data").size();
        complete(tab(orders, 5), entries);

        // back on the history (after reading an answer, a chat ...), scrolling a tab neither repeats nor drops rows
        int[] rows = {11, 11, 11, 11, 11, entries};
        for (int i = 0; i < TABS.length; i++) {
            Fragment f = page(orders, i);
            RecyclerView list = f.getView().findViewById(LISTS[i]);
            complete(list, rows[i]);
            // A full pause, stop, restart, start and resume cycle stands for leaving the history
            // and coming back.
            screen.pause().stop().restart().start().resume();
            // A 1600-pixel high list shows only some rows, as a phone would, so scrolling matters
            // again.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1600);                                   // a phone screen of rows, flung to the end
            // Scrolling 100000 pixels goes far past the end, giving the paging logic every chance
            // to ask again.
            list.scrollBy(0, 100_000);
            // The count is checked only once no page is on its way, so a late page that repeated
            // or dropped rows would show in it.
            waitFor("no page on its way", () -> !loading(f));
            assertEquals(TABS[i].getSimpleName(), rows[i], count(list));
        }
    }

    /** Opens the rating dialog of a history row and fills it (rating 0 = untouched). */
    private static Dialog rate(View row, float stars, String comment) {
        // The feedback card of the row opens the rating dialog.
        click(row.findViewById(R.id.cardviewViewFeedback));
        // The dialog is recognised by holding a ratingBar view.
        Dialog d = waitForDialog(R.id.ratingBar);
        ((RatingBar) d.findViewById(R.id.ratingBar)).setRating(stars);
        ((EditText) d.findViewById(R.id.etComment)).setText(comment);
        // Submits whatever was filled in; callers check the toast, the dialog and the stub's
        // stored reviews for the outcome.
        click(d.findViewById(R.id.buttonOk));
        return d;
    }

    /**
     * Reads the stub's whole state and scans its stored reviews.
     */
    private static JsonObject review(int userId, String type) {
        JsonObject state = backend("GET", "/stub/state").getAsJsonObject("data");
        // Returns the first review matching both user id and service type, so the call and
        // question tests can share one stub state.
        if (state.has("reviews")) for (com.google.gson.JsonElement e : state.getAsJsonArray("reviews"))
            if (e.getAsJsonObject().get("userId").getAsInt() == userId && e.getAsJsonObject().get("serviceType").getAsString().equals(type)) return e.getAsJsonObject();
        // No "reviews" key or no match both give null.
        return null;
    }

    /**
     * A rated call must show its review at once and allow a later edit.
     */
    @Test
    public void ratingAPastCallIsSentAndCanBeEdited() {
        // This user has a single ended call, so row 0 of the calls tab is that call.
        int uid = signedIn("rate@example.com");
        topUp(uid, 500);
        JsonObject call = session(uid, "CALL");
        backend("GET", "/stub/end?tokenId=" + call.get("id").getAsInt() + "&durationInSec=60");
        OrderActivity orders = launch(OrderActivity.class);
        RecyclerView calls = tab(orders, 0);
        waitFor("the call", () -> count(calls) >= 1);
        // Before any review the row shows the rateandreviewus string.
        assertEquals(orders.getString(R.string.rateandreviewus), text(row(calls, 0), R.id.tvFeedback));

        Dialog d = rate(row(calls, 0), 5, "Very clear answers");
        // "Successfully submit" is the toast the app shows once the review was accepted.
        waitFor("the thanks", () -> "Successfully submit".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(d.isShowing());
        View c = row(calls, 0);
        assertEquals("Edit Review", text(c, R.id.tvFeedback));
        assertEquals("Very clear answers", text(c, R.id.tvComment));
        calls.getAdapter().notifyItemChanged(0);                             // drawn again (scrolled away and back): still rated
        assertEquals("Very clear answers", text(row(calls, 0), R.id.tvComment));
        // Calls are stored under the serviceType CALLING.
        JsonObject rv = review(uid, "CALLING");
        assertEquals(5.0, rv.get("rating").getAsDouble(), 0);
        // Five stars bring up a further store prompt, dismissed with its Later button before the
        // next step.
        click(waitForDialog(R.id.buttonLater).findViewById(R.id.buttonLater));      // the store prompt after 4+ stars

        // The same card now reopens the dialog to edit the review, here to 3 stars.
        Dialog edit = rate(row(calls, 0), 3, "Clear answers");
        waitFor("the edited review", () -> !edit.isShowing());
        assertEquals(3.0, review(uid, "CALLING").get("rating").getAsDouble(), 0);
        // The row shows the edited comment without reopening the screen.
        assertEquals("Clear answers", text(row(calls, 0), R.id.tvComment));

        View chats = page(orders, 1).getView();                              // no chats: said so, with no spinner left turning
        waitFor("no chats", () -> chats.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chats.findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void ratingNeedsStarsAndAComment() {
        int uid = signedIn("rating-check@example.com");
        topUp(uid, 500);
        int q = question(uid, "Is this a good year for a new house?");
        // The question is answered through the stub before the history is opened.
        backend("GET", "/stub/answer?questionId=" + q + "&answer=" + enc("Yes, after June."));
        OrderActivity orders = launch(OrderActivity.class);
        RecyclerView questions = tab(orders, 2);
        waitFor("the answered question", () -> count(questions) >= 1);

        // Stars left at 0 with a comment must be refused with "Enter rating".
        Dialog d = rate(row(questions, 0), 0, "Helpful");
        assertEquals("Enter rating", waitForToast());
        ((RatingBar) d.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) d.findViewById(R.id.etComment)).setText("");
        // Now with 4 stars but an empty comment, submitting must be refused with "Enter comment".
        click(d.findViewById(R.id.buttonOk));
        assertEquals("Enter comment", waitForToast());
        // A refused rating keeps the dialog open.
        assertTrue(d.isShowing());
        // Neither refused attempt reached the server.
        assertNull(review(uid, "QUESTION"));
    }

    // ------------------------------------------------------------------ answers, chat image

    @Test
    public void historyRowsOpenTheAnswerOfAQuestionAndAReport() {
        // One answered question and one answered report, each opened from its history row.
        int uid = signedIn("answers@example.com");
        topUp(uid, 1000);
        int q = question(uid, "Which career suits me?");
        backend("GET", "/stub/answer?questionId=" + q + "&answer=" + enc("Teaching suits you."));
        int r = report(uid);
        // A report answer carries remedies as well as the answer text.
        backend("GET", "/stub/answer?reportId=" + r + "&answer=" + enc("A good year for marriage.") + "&remedies=" + enc("Fast on Fridays."));
        OrderActivity orders = launch(OrderActivity.class);

        RecyclerView questions = tab(orders, 2);
        waitFor("the question", () -> count(questions) >= 1);
        assertEquals("Order Status : Answered", text(row(questions, 0), R.id.tvstatus));
        click(row(questions, 0).findViewById(R.id.cardviewViewView));
        // The row's view card starts the details screen, launched with that same intent.
        QuestionHistoryDetailsActivity qd = launch(QuestionHistoryDetailsActivity.class, waitForStart(QuestionHistoryDetailsActivity.class));
        waitFor("the answer", () -> text(qd, R.id.tvStatusDynamic).equals("Answered"));
        assertEquals("Which career suits me?", text(qd, R.id.tvMyQuestionDynamic));
        assertEquals("Teaching suits you.", text(qd, R.id.tvAnswerDynamicQuestion));
        // A text answer is shown in relativeLayoutTextAnswer.
        assertEquals(View.VISIBLE, qd.findViewById(R.id.relativeLayoutTextAnswer).getVisibility());

        RecyclerView reports = tab(orders, 3);
        waitFor("the report", () -> count(reports) >= 1);
        click(row(reports, 0).findViewById(R.id.cardviewViewView));
        // Reports open the same details activity as questions.
        QuestionHistoryDetailsActivity rd = launch(QuestionHistoryDetailsActivity.class, waitForStart(QuestionHistoryDetailsActivity.class));
        waitFor("the report answer", () -> text(rd, R.id.tvStatusDynamic).equals("Answered"));
        assertEquals("Love Report", text(rd, R.id.tvReportNameDynamic));
        assertEquals("₹399.00", text(rd, R.id.tvPaidAmountDynamic));
        assertEquals("A good year for marriage.", text(rd, R.id.tvAnswerDynamic));
        assertEquals("Fast on Fridays.", text(rd, R.id.tvRemediesDynamic));
    }

    /**
     * Opening a running chat from history goes into the chat itself, whose image opens full
     * screen.
     */
    @Test
    public void runningChatReopenedFromHistoryShowsItsImageFullScreenAndZoomable() {
        int uid = signedIn("image@example.com");
        topUp(uid, 500);
        // The chat is accepted and received, so it is running when history loads.
        int order = session(uid, "CHAT").get("chatOrderId").getAsInt();
        backend("POST", "/mirovio/api/v1/receive/chat/by/user?chatOrderId=" + order);
        String image = "http://203.0.113.10:8082/mirovio/img/kundli_chart.png";
        // The stub posts the image URL as an astrologer message of type image.
        backend("GET", "/stub/astro/message?chatOrderId=" + order + "&type=image&message=" + enc(image));

        OrderActivity orders = launch(OrderActivity.class);
        RecyclerView chats = tab(orders, 1);
        waitFor("the running chat", () -> count(chats) >= 1);
        // A single chat fits on one page, so no loading row follows it.
        assertEquals("the only page: no loading row", 1, count(chats));
        // Nor did the tab ask for a second page.
        assertEquals("nor a second page asked for", 0, currentPage(page(orders, 1)));
        click(row(chats, 0).findViewById(R.id.cardviewViewView));
        // Opening the chat finishes the history screen and hands the order over in preferences as
        // ChatOrderId.
        assertTrue(orders.isFinishing());
        assertEquals(order, prefs().getDataInt("ChatOrderId"));
        ActivityController<ChatActivity> chat =
                Robolectric.buildActivity(ChatActivity.class, waitForStart(ChatActivity.class)).setup();
        // The chat activity is paused, stopped and destroyed in finally, even when a wait or click
        // fails.
        try {
            RecyclerView list = chat.get().findViewById(R.id.recyclerViewChatList);
            waitFor("the chat history", () -> count(list) == 1);
            click(row(list, 0).findViewById(R.id.img_astrologer_message));
        } finally {
            chat.pause().stop().destroy();
        }
        // The full-screen intent carries the image's URL under "Image_url".
        Intent full = waitForStart(FullScreenActivity.class);
        assertEquals(image, full.getStringExtra("Image_url"));
        FullScreenActivity f = launch(FullScreenActivity.class, full);
        android.widget.ImageView img = f.findViewById(R.id.imgFullImage);
        // The picture is loaded asynchronously, so the wait is for any drawable to be set.
        waitFor("the picture", () -> img.getDrawable() != null);
        // One ACTION_DOWN at (10, 10) is enough for the zoom handler to have set its scale type.
        img.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(android.widget.ImageView.ScaleType.MATRIX, img.getScaleType());      // PhotoView took it over
    }
}
