/*
 * Runs the astrologer screens against the stub backend's seeded data, which the tests expect to
 * hold three astrologers for service 3. Screens are opened either from their real entry point, by
 * launching the intent another screen started, or directly after the service ids are put in the
 * preferences. Assertions read what is actually laid out in each RecyclerView by name (names, row,
 * chips, chip), so they follow the order on screen. Tests that need different data rewrite the
 * seed into a temporary file with seedWith and reset the stub; seedBack resets it again after such
 * a test so later tests see the usual data.
 */
package com.mirovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirovio.fragment.AboutAstrologerFragment;
import com.mirovio.fragment.GalleryAstrologerFragment;
import com.mirovio.fragment.ReviewAstrologerFragment;
import com.mirovio.fragment.SkillAstrologerFragment;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Astrologer jobs against stubs/backend: browse a service's astrologers (CategoryListActivity: rows,
 * wallet, paging, search, sort), filter (LanguageSkillFilterActivity), the offer list (MyOfferListActivity),
 * notify me, the astrologer profile and the intro video. A tall screen so that a list's rows are laid out.
 */
@Config(qualifiers = "h2000dp")
public class AstrologerTest extends AppTestBase {

    // ------------------------------------------------------------------ browse (CategoryListActivity)

    @Test
    public void serviceFromHomeListsItsAstrologersWithWallet() {
        // The wallet is topped up before any screen opens so the list's toolbar can show "₹
        // 250.0".
        int user = signedIn("browse@example.com");
        topUp(user, 250);
        HomeActivity home = launch(HomeActivity.class);
        RecyclerView services = home.findViewById(R.id.rv_service_category);
        waitFor("the service grid", () -> services.getChildCount() > 0);
        click(services.getChildAt(0).findViewById(R.id.constraintLayout)); // "Talk to Astrologer" (service 3)
        // Robolectric does not start the next activity by itself, so the intent Home started is
        // launched by hand.
        CategoryListActivity list = launch(CategoryListActivity.class, waitForStart(CategoryListActivity.class));

        RecyclerView rv = list.findViewById(R.id.rv_category_list);
        waitFor("the astrologers", () -> names(rv).size() == 3);
        // Exactly three items means the adapter added no loading row after a short first page.
        assertEquals("all on the first page: no loading row", 3, rv.getAdapter().getItemCount());
        assertEquals("nor a second page asked for", 0, currentPage(list));
        assertEquals("Talk to Astrologer", text(list, R.id.tvToolbarTitle));
        waitFor("the wallet", () -> text(list, R.id.tvToolbarAmount).equals("\u20B9 250.0"));
        assertEquals(Arrays.asList("Acharya Dev", "Tara Sen", "Pandit Raghav"), names(rv));

        View dev = row(rv, "Acharya Dev");
        assertEquals("Call", text(dev, R.id.tvChatCallReportQuestion));
        assertEquals("\u20B920.0 \u20B915.0/min", text(dev, R.id.tvChatCallPerMinutes)); // hot deal: Rs 5 off, old price struck
        assertEquals("4.6* |", text(dev, R.id.tvRating));
        assertEquals("120", text(dev, R.id.tvTotalRating));
        assertEquals("Hindi, English", text(dev, R.id.tvLanguage));
        assertEquals("Vedic, Vastu", text(dev, R.id.tvSkill));
        assertEquals("\u20B930.0/min", text(row(rv, "Tara Sen"), R.id.tvChatCallPerMinutes));
        View raghav = row(rv, "Pandit Raghav");
        assertEquals("Offline", text(raghav, R.id.tvChatCallReportQuestion));
        assertEquals(View.VISIBLE, raghav.findViewById(R.id.iconTextViewNotifyMe).getVisibility());
    }

    @Test
    public void nextPagesLoadAsTheListScrolls() throws Exception {
        // Adds ten deep copies of the second seeded astrologer with ids 4 to 13 and names "Guru 4"
        // to "Guru 13", giving 13 in all; deepCopy leaves the original entry untouched.
        seedWith(seed -> { // 13 astrologers: a page is 10
            JsonArray astrologers = seed.getAsJsonArray("astrologers");
            for (int id = 4; id <= 13; id++) {
                JsonObject a = astrologers.get(1).getAsJsonObject().deepCopy();
                a.addProperty("id", id);
                a.addProperty("firstname", "Guru " + id);
                astrologers.add(a);
            }
        });
        signedIn("pages@example.com");
        CategoryListActivity list = categoryList(3);
        RecyclerView rv = list.findViewById(R.id.rv_category_list);
        // 11 items are the first ten astrologers plus the loading row at position 10.
        waitFor("the first page", () -> rv.getAdapter().getItemCount() == 11); // 10 + the loading row
        assertFalse(names(rv).contains("Pandit Raghav"));

        // Scrolling to the loading row asks for page two; the three remaining rows replace it,
        // giving 13 with no loading row because the page is short.
        rv.scrollToPosition(10);
        waitFor("the second page", () -> rv.getAdapter().getItemCount() == 13); // all 13 in: no loading row, no third page
        rv.scrollToPosition(12);
        // Pandit Raghav only appears once the second page has arrived and the list is scrolled to
        // its end.
        waitFor("the last row", () -> names(rv).contains("Pandit Raghav"));
    }

    @Test
    public void searchStartsAtTheFourthCharacterNotUnder() {
        signedIn("search@example.com");
        CategoryListActivity list = categoryList(3);
        RecyclerView rv = list.findViewById(R.id.rv_category_list);
        waitFor("the astrologers", () -> names(rv).size() == 3);
        EditText search = list.findViewById(R.id.search_et);

        // The adapter and its count are kept: a search replaces or clears the rows, so the same
        // adapter with the same count after "ndi" shows no search ran.
        RecyclerView.Adapter<?> all = rv.getAdapter();
        int rows = all.getItemCount();
        type(search, "ndi"); // would match Hindi and Pandit: two astrologers
        assertEquals(rows, all.getItemCount()); // a search would have cleared the list at once
        assertEquals(all, rv.getAdapter());
        // Appending "t" makes "ndit", the fourth character, which starts the search.
        type(search, "t");
        waitFor("the search result", () -> names(rv).equals(Arrays.asList("Pandit Raghav")));

        RecyclerView.Adapter<?> found = rv.getAdapter();
        // Deleting back to "ndi" leaves the result adapter at one row: falling under four
        // characters neither searches again nor restores the list.
        search.getText().delete(3, 4); // back to "ndi"
        assertEquals(1, found.getItemCount());
        // Clearing the text brings back the whole list.
        search.setText("");
        waitFor("the whole list again", () -> names(rv).size() == 3);
        // Four characters that match nobody must empty the list and show the no-data label.
        type(search, "zzzz");   // matches nobody: the old rows go
        waitFor("no data found", () -> list.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        assertTrue(names(rv).isEmpty());
    }

    @Test
    public void sortDialogOrdersTheList() throws Exception {
        // Pandit Raghav takes offer sessions too: three on the offer list, where rating and experience orders differ
        seedWith(seed -> seed.getAsJsonArray("astrologers").get(2).getAsJsonObject().addProperty("freeOffer", true));
        signedIn("sort@example.com");
        CategoryListActivity list = categoryList(3);
        RecyclerView rv = list.findViewById(R.id.rv_category_list);
        waitFor("the astrologers", () -> names(rv).size() == 3);

        click(list.findViewById(R.id.ll_sorting));
        // The sort dialog is waited for by its option row, then that row is clicked; the same is
        // done for each choice.
        click(waitForDialog(R.id.relativeLayoutRadioButton3).findViewById(R.id.relativeLayoutRadioButton3)); // Rating: Low to High
        waitFor("rating order", () -> names(rv).equals(Arrays.asList("Pandit Raghav", "Tara Sen", "Acharya Dev")));
        click(list.findViewById(R.id.ll_sorting));
        click(waitForDialog(R.id.relativeLayoutRadioButton5).findViewById(R.id.relativeLayoutRadioButton5)); // Experience: High to Low
        waitFor("experience order", () -> names(rv).equals(Arrays.asList("Pandit Raghav", "Acharya Dev", "Tara Sen")));

        // The offer list is launched directly; its sort dialog is opened from imageSorting rather
        // than ll_sorting.
        MyOfferListActivity offers = launch(MyOfferListActivity.class); // the same dialog on the offer list
        RecyclerView orv = offers.findViewById(R.id.rv_category_list);
        waitFor("the offer astrologers", () -> names(orv).size() == 3);
        click(offers.findViewById(R.id.imageSorting));
        click(waitForDialog(R.id.relativeLayoutRadioButton3).findViewById(R.id.relativeLayoutRadioButton3));
        waitFor("rating order", () -> names(orv).equals(Arrays.asList("Pandit Raghav", "Tara Sen", "Acharya Dev")));
    }

    // ------------------------------------------------------------------ filter (LanguageSkillFilterActivity)

    @Test
    public void filterAppliesChosenLanguagesAndSkillsAndResetClearsThem() {
        // Tapping chips draws them pressed, and Apply starts the list with the chosen names joined
        // by commas, here "Tamil,Vastu"; the filtered list must then hold only Acharya Dev and
        // Tara Sen.
        signedIn("filter@example.com");
        CategoryListActivity list = categoryList(3);
        waitFor("the astrologers", () -> names(list.findViewById(R.id.rv_category_list)).size() == 3);
        click(list.findViewById(R.id.ll_filter));
        LanguageSkillFilterActivity filter = launch(LanguageSkillFilterActivity.class, waitForStart(LanguageSkillFilterActivity.class));
        RecyclerView languages = filter.findViewById(R.id.rvLanguage);
        RecyclerView skills = filter.findViewById(R.id.rvSkill);
        waitFor("languages and skills", () -> chips(languages).size() == 3 && chips(skills).size() == 4);
        assertEquals(Arrays.asList("Hindi", "English", "Tamil"), chips(languages));
        assertEquals(Arrays.asList("Vedic", "Tarot", "Numerology", "Vastu"), chips(skills));

        click(chip(languages, "Tamil").findViewById(R.id.relativeLayout));
        click(chip(skills, "Vastu").findViewById(R.id.relativeLayout));
        assertTrue("a tapped chip is drawn chosen", pressed(chip(languages, "Tamil")) && pressed(chip(skills, "Vastu")));
        click(filter.findViewById(R.id.tvToolbarApply));
        Intent applied = waitForStart(CategoryListActivity.class);
        assertEquals("Tamil,Vastu", applied.getStringExtra("FilterValue"));
        CategoryListActivity filtered = launch(CategoryListActivity.class, applied);
        RecyclerView rv = filtered.findViewById(R.id.rv_category_list);
        waitFor("the filtered list", () -> names(rv).equals(Arrays.asList("Acharya Dev", "Tara Sen")));

        // Opening the filter again shows Tamil still pressed, so the choice is kept between
        // launches; Reset starts a fresh filter screen with nothing pressed, and its Apply sends
        // an empty FilterValue.
        LanguageSkillFilterActivity again = launch(LanguageSkillFilterActivity.class);
        RecyclerView languages2 = again.findViewById(R.id.rvLanguage);
        waitFor("the languages", () -> chips(languages2).size() == 3);
        assertTrue(pressed(chip(languages2, "Tamil")));
        click(again.findViewById(R.id.tvToolbarReset));
        LanguageSkillFilterActivity reset = launch(LanguageSkillFilterActivity.class, waitForStart(LanguageSkillFilterActivity.class));
        RecyclerView languages3 = reset.findViewById(R.id.rvLanguage);
        waitFor("the languages", () -> chips(languages3).size() == 3);
        assertFalse(pressed(chip(languages3, "Tamil")));
        click(reset.findViewById(R.id.tvToolbarApply));
        assertEquals("", waitForStart(CategoryListActivity.class).getStringExtra("FilterValue"));
    }

    @Test
    public void filterShowsNoDataWhenTheServerHasNoneOrNothingMatches() throws Exception {
        // Removes every skill and adds a language no astrologer has, so the filter screen gets no
        // skills (the "No Data" toast) and applying Bengali must leave the list empty.
        seedWith(seed -> {
            seed.add("skills", new JsonArray());
            JsonObject bengali = new JsonObject();
            bengali.addProperty("languageId", 4);
            bengali.addProperty("value", "Bengali"); // no astrologer speaks it
            seed.getAsJsonArray("languages").add(bengali);
        });
        signedIn("nodata@example.com");
        // The filter screen reads the service ids from the preferences, set directly here since no
        // list screen led to it.
        prefs().saveDataInt("ServiceCategoryId", 3);
        prefs().saveDataInt("ServiceId", 3);
        LanguageSkillFilterActivity filter = launch(LanguageSkillFilterActivity.class);
        assertEquals("No Data", waitForToast());
        RecyclerView languages = filter.findViewById(R.id.rvLanguage);
        waitFor("the languages", () -> chips(languages).size() == 4);
        assertEquals(0, ((RecyclerView) filter.findViewById(R.id.rvSkill)).getAdapter().getItemCount());

        click(chip(languages, "Bengali").findViewById(R.id.relativeLayout));
        click(filter.findViewById(R.id.tvToolbarApply));
        CategoryListActivity list = launch(CategoryListActivity.class, waitForStart(CategoryListActivity.class));
        waitFor("no data found", () -> list.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        assertEquals("No data found", text(list, R.id.tvNoData));
        assertTrue(names(list.findViewById(R.id.rv_category_list)).isEmpty());
        // onRefresh is called as a pull-down would call it and must bring back the unfiltered
        // list.
        list.onRefresh();   // pulled down: the whole list comes back
        waitFor("the list after a pull", () -> names(list.findViewById(R.id.rv_category_list)).size() == 3);
    }

    // ------------------------------------------------------------------ offer list (MyOfferListActivity)

    @Test
    public void offerListRowsLeadToTheOfferSessionForm() {
        int other = signedIn("offer-other@example.com");
        signedIn("offer@example.com");
        prefs().saveDataInt("ServiceCategoryId", 3);
        prefs().saveDataInt("ServiceId", 3);
        prefs().saveDataString("ServiceTitleName", "Talk to Astrologer");
        MyOfferListActivity offers = launch(MyOfferListActivity.class);
        RecyclerView rv = offers.findViewById(R.id.rv_category_list);
        waitFor("the offer astrologers", () -> names(rv).size() == 2);
        assertEquals(Arrays.asList("Acharya Dev", "Tara Sen"), names(rv)); // Pandit Raghav takes no offer sessions
        assertEquals("\u20B930.0/min", text(row(rv, "Tara Sen"), R.id.tvChatCallPerMinutes));
        EditText search = offers.findViewById(R.id.search_et);
        // Searching starts only at the fourth key, "Tara".
        type(search, "Tara"); // one key at a time: searched at the fourth
        waitFor("the search result", () -> names(rv).equals(Arrays.asList("Tara Sen")));
        RecyclerView.Adapter<?> found = rv.getAdapter();
        search.getText().delete(3, 4); // "Tar": no search under four characters
        assertEquals(1, found.getItemCount());

        click(row(rv, "Tara Sen").findViewById(R.id.relativeLayoutChat));
        Intent form = waitForStart(OfferSessionFormActivity.class);
        assertEquals("Call Form", form.getStringExtra("TitleName"));
        // Tara Sen's id, 2, is stored for the offer form.
        assertEquals(2, prefs().getDataInt("AstrologerIdPromo"));

        click(row(rv, "Tara Sen").findViewById(R.id.relative_layout_img_rating_username_category));
        AstrologerProfileActivity profile = launch(AstrologerProfileActivity.class, waitForStart(AstrologerProfileActivity.class));
        waitFor("the profile", () -> text(profile, R.id.tvAstrologerProfileName).equals("Tara Sen"));

        // Acharya Dev busy with another user's chat: his Call still books the form with him
        topUp(other, 500);
        // As the other user: a chat intake form, a queue entry, the stub's accept and the user's
        // receive, which leaves astrologer 1 in a live chat.
        int intake = backend("POST", "/mirovio/api/v1/place/chat/order/request?userId=" + other + "&consultantId=1&name=Ravi")
                .getAsJsonObject("data").get("id").getAsInt();
        int order = backend("POST", "/mirovio/api/v1/join/queue/create-queue?userId=" + other + "&tokenType=CHAT&chatIntakeFormId=" + intake
                + "&consultantId=1&timezone=Asia/Kolkata").getAsJsonObject("data").get("chatOrderId").getAsInt();
        backend("GET", "/stub/accept?userId=" + other);
        backend("POST", "/mirovio/api/v1/receive/chat/by/user?chatOrderId=" + order);
        RecyclerView again = launch(MyOfferListActivity.class).findViewById(R.id.rv_category_list);
        waitFor("the offer astrologers", () -> names(again).size() == 2);
        click(row(again, "Acharya Dev").findViewById(R.id.relativeLayoutChat));
        assertEquals("Call Form", waitForStart(OfferSessionFormActivity.class).getStringExtra("TitleName"));
        // The value is read before the stub ends the chat and asserted after it, so a failing
        // assertion still frees Acharya Dev for other tests.
        int promo = prefs().getDataInt("AstrologerIdPromo");
        backend("GET", "/stub/end?chatOrderId=" + order);                   // Acharya Dev free again for the other tests
        assertEquals(1, promo);

        // a row that showed Tara Sen, reused for Acharya Dev (who has an intro video), no longer opens her profile
        RecyclerView.Adapter a = again.getAdapter();
        int tara = again.getChildAdapterPosition(row(again, "Tara Sen")), dev = again.getChildAdapterPosition(row(again, "Acharya Dev"));
        // A fresh view holder is bound first to Tara's position and then to Acharya Dev's, as
        // recycling would do; after the second binding relativeLayoutAllinclude must carry no
        // click listener from the first.
        RecyclerView.ViewHolder reused = a.createViewHolder(again, a.getItemViewType(tara));
        a.bindViewHolder(reused, tara);
        a.bindViewHolder(reused, dev);
        assertFalse(reused.itemView.findViewById(R.id.relativeLayoutAllinclude).hasOnClickListeners());
    }

    // ------------------------------------------------------------------ notify me

    @Test
    public void notifyMeOnAnOfflineAstrologerIsRecordedAndNamesThem() {
        // Tapping notify on the offline Pandit Raghav must show a popup naming him and leave an
        // active subscription in the stub's notifySubs for this user with astroId 3 and
        // astroService 3; if several match, the last is kept.
        int user = signedIn("notify@example.com");
        CategoryListActivity list = categoryList(3);
        RecyclerView rv = list.findViewById(R.id.rv_category_list);
        waitFor("the astrologers", () -> names(rv).size() == 3);
        click(row(rv, "Pandit Raghav").findViewById(R.id.iconTextViewNotifyMe));
        Dialog popup = waitForDialog(R.id.buttonOk);
        assertEquals("Pandit Raghav", ((TextView) popup.findViewById(R.id.tvMessage)).getText().toString());

        JsonObject sub = null;
        for (JsonElement e : backend("GET", "/stub/state").getAsJsonObject("data").getAsJsonArray("notifySubs")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("userId").getAsInt() == user) sub = s;
        }
        assertNotNull(sub);
        assertEquals(3, sub.get("astroId").getAsInt());
        assertEquals(3, sub.get("astroService").getAsInt());
        assertTrue(sub.get("isActive").getAsBoolean());
    }

    // ------------------------------------------------------------------ profile and intro video

    @Test
    public void profileFromARowShowsThatAstrologersTabs() {
        int user = signedIn("profile@example.com");
        // Gives Tara Sen (astrologer 2) one finished, reviewed chat by Asha, the row the review
        // tab must show.
        reviewChatWith(user, 2, "Very clear reading");
        CategoryListActivity list = categoryList(3);
        RecyclerView rv = list.findViewById(R.id.rv_category_list);
        waitFor("the astrologers", () -> names(rv).size() == 3);
        click(row(rv, "Tara Sen").findViewById(R.id.relative_layout_img_rating_username_category));
        AstrologerProfileActivity profile = launch(AstrologerProfileActivity.class, waitForStart(AstrologerProfileActivity.class));
        waitFor("the profile", () -> text(profile, R.id.tvAstrologerProfileName).equals("Tara Sen"));
        assertEquals("English, Tamil", text(profile, R.id.tvAstrologerProfileLanguage));

        // Tabs are checked at positions 0 (about), 1 (gallery), 3 (reviews) and 4 (skills);
        // position 2 is not checked.
        ViewPager pager = profile.findViewById(R.id.viewPagerAstrologer);
        assertEquals("Tara reads tarot and numbers for career and relationships.",
                text(tab(profile, pager, 0, AboutAstrologerFragment.class).getView(), R.id.textViewAbout));
        RecyclerView gallery = tab(profile, pager, 1, GalleryAstrologerFragment.class).getView().findViewById(R.id.rvAstrologergalleryList);
        waitFor("the gallery", () -> gallery.getChildCount() == 1);
        click(gallery.getChildAt(0).findViewById(R.id.relativeLayoutGallery));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // The image viewer's ViewPager is found by walking the dialog's view tree, and must show
        // the single gallery image from its first item.
        ViewPager viewer = pagerIn(shown.getWindow().getDecorView()); // the image viewer, on the tapped image
        assertEquals(1, viewer.getAdapter().getCount());
        assertEquals(0, viewer.getCurrentItem());
        shown.dismiss();
        RecyclerView reviews = tab(profile, pager, 3, ReviewAstrologerFragment.class).getView().findViewById(R.id.rv_astrologer_review_list);
        waitFor("the review", () -> reviews.getChildCount() == 1);
        assertEquals("Very clear reading", text(reviews.getChildAt(0), R.id.tvReviewText));
        assertEquals("Asha", text(reviews.getChildAt(0), R.id.tvReviewUserName));
        RecyclerView skills = tab(profile, pager, 4, SkillAstrologerFragment.class).getView().findViewById(R.id.rv_astrologer_skill_list);
        waitFor("the skills", () -> skills.getChildCount() == 2);
        assertEquals("Tarot", text(skills.getChildAt(0), R.id.tvSkillName));
        assertEquals("Numerology", text(skills.getChildAt(1), R.id.tvSkillName));
    }

    @Test
    public void introVideoIconPlaysTheAstrologersVideo() {
        signedIn("video@example.com");
        CategoryListActivity list = categoryList(3);
        RecyclerView rv = list.findViewById(R.id.rv_category_list);
        waitFor("the astrologers", () -> names(rv).size() == 3);
        assertEquals(View.GONE, row(rv, "Tara Sen").findViewById(R.id.iconTextViewYoutube).getVisibility());
        click(row(rv, "Acharya Dev").findViewById(R.id.iconTextViewYoutube));
        Intent video = waitForStart(YouTubeVideosActivity.class);
        // The channel_id extra carries the video id; the player's private "player" and "videoId"
        // fields are read with ReflectionHelpers to see that this video was loaded.
        assertEquals("dQw4w9WgXcQ", video.getStringExtra("channel_id"));
        YouTubeVideosActivity player = launch(YouTubeVideosActivity.class, video);
        YouTubePlayerView view = player.findViewById(R.id.youtube_view);
        Object youTubePlayer = ReflectionHelpers.getField(view, "player");
        waitFor("the video", () -> "dQw4w9WgXcQ".equals(ReflectionHelpers.getField(youTubePlayer, "videoId")));
    }

    // ------------------------------------------------------------------ helpers

    @After
    public void seedBack() {
        // clearProperty returns the previous value, so the stub is reset only after a test used
        // seedWith; with the property cleared, later tests do not see the changed data.
        if (System.clearProperty("mirovio.seed") != null) backend("GET", "/stub/reset");
    }

    /** Restarts the backend state from stubs/backend/seed.json as changed here (before any user is made). */
    private static void seedWith(Consumer<JsonObject> change) throws Exception {
        // The seed path is relative, so it resolves against the working directory, which must be
        // the project root.
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(seed);
        // The temporary file is removed when the JVM exits, not after the test.
        File f = File.createTempFile("seed", ".json");
        f.deleteOnExit();
        Files.write(f.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("mirovio.seed", f.getPath());
        // The reset makes the stub reload its state from the file the property names.
        backend("GET", "/stub/reset");
    }

    private static CategoryListActivity categoryList(int service) {
        // The list screen reads its service ids and title from these preference keys.
        prefs().saveDataInt("ServiceCategoryId", service);
        prefs().saveDataInt("ServiceId", service);
        prefs().saveDataString("ServiceTitleName", "Talk to Astrologer");
        return launch(CategoryListActivity.class);
    }

    /** A finished chat with the astrologer, rated by the user (what the review tab lists). */
    private static void reviewChatWith(int user, int astrologer, String review) {
        // 500 in the wallet pays for the chat; the order then goes through intake form, queue, the
        // stub's accept and a 60-second end before the five-star review is posted.
        topUp(user, 500);
        int form = backend("POST", "/mirovio/api/v1/place/chat/order/request?userId=" + user + "&consultantId=" + astrologer + "&name=Asha")
                .getAsJsonObject("data").get("id").getAsInt();
        int order = backend("POST", "/mirovio/api/v1/join/queue/create-queue?userId=" + user + "&tokenType=CHAT&chatIntakeFormId=" + form
                + "&consultantId=" + astrologer + "&timezone=Asia/Kolkata").getAsJsonObject("data").get("chatOrderId").getAsInt();
        backend("GET", "/stub/accept?userId=" + user);
        backend("GET", "/stub/end?chatOrderId=" + order + "&durationInSec=60");
        JsonObject r = backend("POST", "/mirovio/api/v1/astro/give/review?serviceType=CHAT&orderId=" + order + "&rating=5&review=" + enc(review));
        assertEquals(r.toString(), "success", r.get("status").getAsString());
    }

    private static void type(EditText e, String keys) {
        // Each append fires the text watchers once, so they see "t", "ta", "tar", "tara" and not
        // one jump to the full text.
        for (char c : keys.toCharArray()) e.getText().append(c); // one key at a time, as on a keyboard
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Names on the astrologer rows laid out, top to bottom. */
    private static List<String> names(RecyclerView rv) {
        // Only laid-out children are read, so rows scrolled off screen are missing; children
        // without tvUsername, such as the loading row, are skipped.
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView n = rv.getChildAt(i).findViewById(R.id.tvUsername);
            if (n != null) l.add(n.getText().toString());
        }
        return l;
    }

    /**
     * Returns the first laid-out row with that name; the AssertionError lists the visible names to
     * show what was there instead.
     */
    private static View row(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView n = rv.getChildAt(i).findViewById(R.id.tvUsername);
            if (n != null && n.getText().toString().equals(name)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + name + " in " + names(rv));
    }

    private static List<String> chips(RecyclerView rv) {
        List<String> l = new ArrayList<>();
        // Every child is expected to have tvLanguageName; a child without one would end in a
        // NullPointerException.
        for (int i = 0; i < rv.getChildCount(); i++) l.add(text(rv.getChildAt(i), R.id.tvLanguageName));
        return l;
    }

    private static View chip(RecyclerView rv, String name) {
        // Returns the first chip with that exact text, or fails listing the chips shown.
        for (int i = 0; i < rv.getChildCount(); i++) if (text(rv.getChildAt(i), R.id.tvLanguageName).equals(name)) return rv.getChildAt(i);
        throw new AssertionError("no chip " + name + " in " + chips(rv));
    }

    /** A chosen chip is drawn pressed. */
    private static boolean pressed(View chip) {
        // Compares the resource id Robolectric recorded for the background drawable with the
        // pressed filter background.
        return shadowOf(chip.findViewById(R.id.relativeLayout).getBackground()).getCreatedFromResId() == R.drawable.rounded_corner_filter_press;
    }

    /**
     * Depth-first search of the view tree; returns the first ViewPager found, or null when there
     * is none.
     */
    private static ViewPager pagerIn(View v) {
        if (v instanceof ViewPager) return (ViewPager) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            ViewPager p = pagerIn(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    private static <T extends Fragment> T tab(AstrologerProfileActivity a, ViewPager pager, int position, Class<T> cls) {
        // Switching without smooth scrolling makes the pager create that page's fragment on the
        // next looper idle.
        pager.setCurrentItem(position, false);
        final Object[] f = new Object[1];
        waitFor("tab " + position, () -> {
            // Returns the first fragment of that class with a view; since the pager also keeps
            // neighbouring pages, it may have been created before this tab was selected.
            for (Fragment x : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(x) && x.getView() != null) { f[0] = x; return true; }
            return false;
        });
        return cls.cast(f[0]);
    }
}
