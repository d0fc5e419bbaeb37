/*
 * Drives the app's consultation screens under Robolectric against a stub backend, checking both
 * what the screens show and the rows the server ends up holding. Each test signs a user in and
 * seeds server rows through backend calls or the queuedChat, queuedCall and runningChat helpers.
 * It then opens screens with open, which records every controller so closeScreens can tear it down
 * after the test. Pushes are built from a stub answer's push data by push and handed by deliver to
 * the one messaging service the manifest declares, and then the main looper is idled. Assertions
 * read the server through state, latest and find, and read the chat screen through its static
 * message list.
 */
package com.mirovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mirovio.adapter.CategoryListAdapter;
import com.mirovio.model.ChatHistroy;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Consultation jobs (paid call/chat, queue, chat session, in-app call, pushes) against stubs/backend. */
public class ConsultationTest extends AppTestBase {

    /**
     * Used both as the consultantId sent to the queue endpoints and as the id matched against
     * adapter rows in astrologerButton.
     */
    private static final int TARA = 2; // seed: online, chat Rs 25/min, call Rs 30/min

    /**
     * Walks the full paid-chat start: a first tap with an empty wallet must offer a recharge, and
     * a tap after topping up must open the intake form. The form is prefilled from the earlier
     * server form, and submitting it must create a waiting CHAT token that points at the submitted
     * form.
     */
    @Test
    public void startPaidChatFromListRechargesThenQueuesPrefilledForm() {
        // The user's wallet starts without enough balance, which the first tap below relies on.
        int user = signedIn("chat-start@example.com");
        // Category and service id 4 select the chat list; the call test uses 3 for the same two
        // keys.
        prefs().saveDataInt("ServiceCategoryId", 4);
        prefs().saveDataInt("ServiceId", 4);
        // an earlier intake form on the server prefills this one
        backend("POST", "/mirovio/api/v1/add/call/detail/before/call?userId=" + user + "&name=Asha%20Rao&gender=Female&placeOfBirth=Pune"
                + "&countrycode=%2B91&mobile=9876543210&dob=" + enc("12/3/1990,10:30"));

        // The chat button is looked up once and clicked twice, so the same row view must still be
        // attached after returning from the wallet step.
        CategoryListActivity list = open(CategoryListActivity.class).get();
        View chat = astrologerButton(list, TARA);
        click(chat);
        // The recharge prompt is an AlertDialog whose message text lives in the platform's
        // android.R.id.message view.
        Dialog d = waitForAlert();
        assertTrue(((TextView) d.findViewById(android.R.id.message)).getText().toString().contains("Please recharge"));
        // The positive button leads to the wallet screen, not to the form.
        click(((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE));
        assertNotNull(waitForStart(WalletActivity.class));

        // Rs 500 is enough for the second tap to pass the balance check and go straight to the
        // form.
        topUp(user, 500);
        click(chat);
        assertNotNull(waitForStart(ReportListActivity.class));
        // The pref carries the service id chosen in the list (4 here, 3 in the call test), and the
        // form reads it later to decide between chat and call.
        assertEquals(4, prefs().getDataInt("ReportQuestionCallChatValue"));

        // The form is opened afresh because waitForStart only sees the started intent; it does not
        // run the activity.
        ReportListActivity form = open(ReportListActivity.class).get();
        // The prefill arrives asynchronously, so the name field is polled until it matches the
        // server form.
        waitFor("the prefill", () -> text(form, R.id.etFullName).equals("Asha Rao"));
        // The server's dob value "12/3/1990,10:30" is split on the comma into the date field and
        // the time field.
        assertEquals("12/3/1990", text(form, R.id.tvDOB));
        assertEquals("10:30", text(form, R.id.tvTimeBirth));
        assertEquals("Pune", text(form, R.id.etBirthAddress));
        Spinner gender = form.findViewById(R.id.spinnerGender);
        // The spinner's item order puts Male at position 0, which is what the next line depends
        // on.
        assertEquals("Female", gender.getSelectedItem());   // the spinner shows the prefilled gender ...
        gender.setSelection(0);                              // ... so picking Male changes it
        // The spinner's listener copies the selection into tvGender, and that text view, not the
        // spinner, is what gets submitted.
        waitFor("the chosen gender", () -> text(form, R.id.tvGender).equals("Male"));
        ((EditText) form.findViewById(R.id.etMobileNumber)).setText("9123456780");
        ((EditText) form.findViewById(R.id.etMyQuestion)).setText("Will I change my job this year?");
        click(form.findViewById(R.id.tvSubmitQuestion));
        assertNotNull(waitForStart(FreeSessionActivity.class));

        // The newest token of this user is the one the submit just created.
        JsonObject token = latest("tokens", user);
        assertEquals("CHAT", token.get("type").getAsString());
        assertEquals("WAITING", token.get("state").getAsString());
        assertEquals(TARA, token.get("consultantId").getAsInt());
        // The token only carries formId, so the submitted form is looked up by id in the server
        // state.
        JsonObject sent = find(state(), "forms", token.get("formId").getAsInt());
        assertEquals("Will I change my job this year?", sent.get("comment").getAsString());
        // The prefill supplied 9876543210, so this shows the edited field wins over the prefilled
        // value.
        assertEquals("the typed mobile is the one sent", "9123456780", sent.get("mobile").getAsString());
        assertEquals("Male", sent.get("gender").getAsString());
    }

    /**
     * Clicks submit after each field is filled in turn and expects a toast naming the next missing
     * field. It ends with a question over the 100-character limit, and no form may reach the
     * server at any step.
     */
    @Test
    public void intakeFormChecksEachFieldAndTheQuestionLimit() {
        int user = signedIn("chat-checks@example.com");
        // Seeding the pref and consultant directly skips the list screen; 4 selects the chat flow.
        prefs().saveDataInt("ReportQuestionCallChatValue", 4);
        prefs().saveDataInt("AstrologerId", TARA);
        ReportListActivity form = open(ReportListActivity.class).get();
        // The form shows a dialog while it asks the server for an earlier form; fields are edited
        // only after it closes, so a late prefill cannot overwrite them.
        waitFor("the prefill answer", () -> !ShadowDialog.getLatestDialog().isShowing());
        View submit = form.findViewById(R.id.tvSubmitQuestion);

        // With every field empty, the name is the first check that fails.
        assertEquals("Enter Name", submit(submit));
        ((EditText) form.findViewById(R.id.etFullName)).setText("Asha Rao");
        ((EditText) form.findViewById(R.id.etMobileNumber)).setText("987654321");
        assertEquals("Enter mobile number", submit(submit));
        ((EditText) form.findViewById(R.id.etMobileNumber)).setText("9876543210");
        ((TextView) form.findViewById(R.id.tvGender)).setText(""); // the gender spinner fills it; no choice yet
        assertEquals("Enter Gender", submit(submit));
        ((TextView) form.findViewById(R.id.tvGender)).setText("Female");
        assertEquals("Enter DOB", submit(submit));
        click(form.findViewById(R.id.tvDOB));
        // The date field opens a DatePickerDialog, taken as the latest dialog Robolectric saw.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so 2 is March; the field shows day/month/year without padding,
        // giving "12/3/1990".
        date.updateDate(1990, 2, 12);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("12/3/1990", text(form, R.id.tvDOB));
        assertEquals("Enter Time of Birth", submit(submit));
        click(form.findViewById(R.id.tvTimeBirth));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hour 7 and minute 5 are shown as "7:05": the hour is unpadded and the minute is padded
        // to two digits.
        time.updateTime(7, 5);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("7:05", text(form, R.id.tvTimeBirth));
        assertEquals("Enter Birth Address", submit(submit));
        ((EditText) form.findViewById(R.id.etBirthAddress)).setText("Pune");
        assertEquals("Enter question here", submit(submit));
        ((EditText) form.findViewById(R.id.etMyQuestion)).setText(new String(new char[101]).replace('\0', 'a'));
        assertEquals("Enter less than 100 charaters", submit(submit));
        // latest returns null when the user has no row in that table, so no submit reached the
        // server.
        assertNull("nothing was sent", latest("forms", user));
    }

    /**
     * Runs the paid-call start from the list with enough balance. The form's mobile is prefilled
     * from the account, and the queued token must be a VOIP CALL whose callTo is that mobile.
     */
    @Test
    public void startPaidCallQueuesVoipCallWithTheFormMobile() {
        // Topping up before opening the list means the first tap passes the balance check and goes
        // straight to the form.
        int user = signedIn("call-start@example.com");
        topUp(user, 500);
        prefs().saveDataInt("ServiceCategoryId", 3);
        prefs().saveDataInt("ServiceId", 3);
        CategoryListActivity list = open(CategoryListActivity.class).get();
        click(astrologerButton(list, TARA));
        assertNotNull(waitForStart(ReportListActivity.class));
        assertEquals(3, prefs().getDataInt("ReportQuestionCallChatValue"));

        ReportListActivity form = open(ReportListActivity.class).get();
        // The mobile field is filled from the signed-in account asynchronously, so it is polled
        // before the other fields are typed.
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
        // A call queued from the form is expected to be an in-app VOIP call, not a phone call.
        assertTrue(token.get("isVOIP").getAsBoolean());
        assertEquals("9876543210", token.get("callTo").getAsString());
        // The form's dob is stored as "date,time", so element 1 after splitting on the comma is
        // the time of birth.
        assertEquals("7:05", find(state(), "forms", token.get("formId").getAsInt()).get("dob").getAsString().split(",")[1]);
    }

    /**
     * Opens the waiting screen for a queued chat and checks several steps in order. The countdown
     * must run, a timer push must replace the subtitle and extend the wait, and an accept push
     * must turn the timer into a start button that opens the chat and moves the token to
     * INPROGRESS.
     */
    @Test
    public void waitInQueueShowsTimerAndOpensChatOnAcceptance() {
        int user = signedIn("queue-wait@example.com");
        JsonObject token = queuedChat(user);
        FreeSessionActivity wait = open(FreeSessionActivity.class).get();
        // The timer is polled until it reads "m:ss"; before that it may hold placeholder text.
        waitFor("the queue timer", () -> text(wait, R.id.tvTimer).matches("\\d+:\\d+"));
        String before = text(wait, R.id.tvTimer);
        // Advancing the main looper clock by one second runs the countdown's pending ticks.
        advance(1000);
        // minutesSeconds turns both readings into seconds, so "5:30" before and "5:29" after
        // compare as 330 > 329.
        assertTrue(minutesSeconds(text(wait, R.id.tvTimer)) < minutesSeconds(before));
        waitFor("the wait-list banner", () -> text(wait, R.id.tvWaitList).startsWith("Waiting for Tara Sen"));
        // the server adds minutes to the wait
        Map<String, String> more = new HashMap<>();
        // These three keys are what the messaging service reads for a timer push; timer is given
        // as a string, like any push data value.
        more.put("type", "timer_notification");
        more.put("sub_title", "Tara will take your chat shortly");
        more.put("timer", "2");
        deliver(more);
        assertEquals("Tara will take your chat shortly", text(wait, R.id.tvLooking));
        // The wait must now exceed 360 seconds; the current text is passed as the failure message
        // so a wrong reading is visible.
        assertTrue(text(wait, R.id.tvTimer), minutesSeconds(text(wait, R.id.tvTimer)) > 6 * 60);

        // The stub marks the token accepted and answers with the push the app would receive, which
        // push delivers.
        push(backend("GET", "/stub/accept?tokenId=" + token.get("id").getAsInt()));
        // Handling the accept push stores this value in the Type pref.
        assertEquals("chatPerMin_status", prefs().getDataString("Type"));
        // The accept message appears after a delay, so the clock is advanced before polling for
        // it.
        advance(2000);
        waitFor("the acceptance", () -> text(wait, R.id.tvWaitList).contains("has accepted"));
        advance(1000);
        // After the accept banner, the timer view is reused as the start button.
        waitFor("the start button", () -> text(wait, R.id.tvTimer).equals("Start chat"));
        click(wait.findViewById(R.id.tvTimer));
        assertNotNull(waitForStart(ChatActivity.class));
        // Tapping start stores the token's chatOrderId for the chat screen.
        assertEquals(token.get("chatOrderId").getAsInt(), prefs().getDataInt("ChatOrderId"));
        assertEquals("INPROGRESS", latest("tokens", user).get("state").getAsString());
    }

    /**
     * With a chat queued, the list screen shows the wait-list banner for the consultant. Its
     * cancel action must toast, hide the banner and leave the server with no queued token, with
     * the user allowed to queue again.
     */
    @Test
    public void waitListBannerCancelRemovesTheToken() {
        int user = signedIn("queue-cancel@example.com");
        queuedChat(user);
        prefs().saveDataInt("ServiceCategoryId", 4);
        prefs().saveDataInt("ServiceId", 4);
        CategoryListActivity list = open(CategoryListActivity.class).get();
        View banner = list.findViewById(R.id.revealFrameLayout);
        // The banner appears only after the list screen learns of the queued token from the
        // server, so its visibility is polled.
        waitFor("the wait-list banner", () -> banner.getVisibility() == View.VISIBLE);
        assertEquals("Tara Sen", text(list, R.id.tvAstrologerName));
        click(list.findViewById(R.id.tvSessionOffer));
        assertEquals("Successfully cancel", waitForToast());
        assertEquals(View.GONE, banner.getVisibility());
        // This queue check is the endpoint the app uses; after the cancel its token array is empty
        // and allowed is true.
        JsonObject queue = backend("POST", "/mirovio/api/v1/join/queue/get/user/queue/check/v2?userId=" + user).getAsJsonObject("data");
        assertEquals(0, queue.getAsJsonArray("token").size());
        assertTrue(queue.get("allowed").getAsBoolean());
        assertEquals("CANCELLED", latest("tokens", user).get("state").getAsString());
    }

    /**
     * Covers a running chat screen: history loads from the server, the session countdown ticks
     * down, and a typed message is listed, cleared and stored. A gallery picture is uploaded as an
     * image message, and the history reload afterwards must not duplicate earlier messages.
     */
    @Test
    public void chatSessionShowsHistoryCountdownAndSendsTextAndImage() throws Exception {
        int user = signedIn("chat-session@example.com");
        int order = runningChat(user);
        // The stub stores a consultant message in the chat before the screen opens, so the history
        // holds exactly one entry.
        backend("GET", "/stub/astro/message?chatOrderId=" + order + "&message=Namaste");
        ActivityController<ChatActivity> screen = open(ChatActivity.class);
        ChatActivity chat = screen.get();
        waitFor("the history", () -> shown().size() == 1);
        assertEquals("Namaste", shown().get(0).getMessage());
        assertTrue(shown().get(0).getConsultant());
        assertEquals("Tara Sen", text(chat, R.id.tvAstrologerName));
        // The countdown reads "HH:MM:SS" with an hour of 00.
        waitFor("the countdown", () -> text(chat, R.id.tvTimer).matches("00:\\d\\d:\\d\\d"));
        String left = text(chat, R.id.tvTimer);
        advance(2000);
        // Both readings have the same fixed-width layout, so string order matches time order:
        // "00:04:59" sorts before "00:05:01".
        assertTrue(text(chat, R.id.tvTimer).compareTo(left) < 0);

        ((EditText) chat.findViewById(R.id.etTypeMessageHere)).setText("Hello");
        click(chat.findViewById(R.id.tvSend));
        // The sent text is appended to the shown list at once, before the server write is checked.
        assertEquals("Hello", shown().get(1).getMessage());
        assertEquals("", text(chat, R.id.etTypeMessageHere));
        // The upload is asynchronous, so the server's message count is polled until the text
        // arrives.
        waitFor("the text on the server", () -> messages(order).size() == 2);
        assertFalse(messages(order).get(1).get("isConsultant").getAsBoolean());

        // attach a picture from the gallery; coming back from the picker resumes the chat
        shadowOf(chat.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(chat.findViewById(R.id.imgGalley));
        // The picker is started for a result; its intent is kept so the result can be matched back
        // to it.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real temp file with the decoded bytes is what the provider hands out, so the upload
        // has content to send.
        File picture = File.createTempFile("chat", ".png");
        Files.write(picture.toPath(), Base64.getDecoder().decode(PNG));
        // The provider reads this static field, so it must be set before the provider is created
        // and queried.
        GalleryProvider.picked = picture;
        Robolectric.setupContentProvider(GalleryProvider.class, "media");
        // The result is delivered while the screen is paused, then the screen resumes, as when
        // returning from a real picker.
        screen.pause();
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        screen.resume();
        waitFor("the image on the server", () -> messages(order).size() == 3);
        JsonObject image = messages(order).get(2);
        assertEquals("image", image.get("type").getAsString());
        String url = image.get("message").getAsString();
        assertTrue(url, url.startsWith("http://203.0.113.10:8082/mirovio/img/upload/"));
        // The stub answers a GET on an uploaded file with its byte count, so this checks that the
        // whole file arrived.
        assertEquals("<" + picture.length() + " bytes>", server.call("GET", url.substring(url.indexOf("/mirovio/"))));
        // After the upload the chat reloads its history behind a dialog; counting starts only once
        // that dialog closes.
        waitFor("the history reload", () -> !ShadowDialog.getLatestDialog().isShowing());
        int namaste = 0;
        // Counts how many times the first message appears; a reload that appended instead of
        // replacing would give 2.
        for (ChatHistroy.ChatHistroyData m : shown()) if (m.getMessage().equals("Namaste")) namaste++;
        assertEquals("each message shows once", 1, namaste);
    }

    /**
     * Tapping send with an empty input must neither list a message nor store one on the server.
     */
    @Test
    public void emptyMessageIsNotSent() {
        int user = signedIn("chat-empty@example.com");
        int order = runningChat(user);
        ChatActivity chat = open(ChatActivity.class).get();
        // The history load runs behind a dialog; waiting for it to close keeps its result from
        // arriving after the checks.
        waitFor("the history", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(chat.findViewById(R.id.tvSend));
        assertEquals(0, shown().size());
        assertEquals(0, messages(order).size());
    }

    /**
     * Ending a chat needs a confirmation: cancelling it keeps the token running, and confirming
     * completes it and opens the rating dialog. That dialog requires a rating, then a comment,
     * before it stores a review, toasts and moves to the orders screen.
     */
    @Test
    public void endChatAsksConfirmationThenNeedsRatingAndCommentAndStoresReview() {
        int user = signedIn("chat-end@example.com");
        int order = runningChat(user);
        ChatActivity chat = open(ChatActivity.class).get();
        waitFor("the history", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(chat.findViewById(R.id.tvCancel));
        // The first confirmation is dismissed with its cancel button; the token must stay
        // INPROGRESS.
        click(waitForDialog(R.id.buttonCancel).findViewById(R.id.buttonCancel));
        assertEquals("INPROGRESS", latest("tokens", user).get("state").getAsString());
        click(chat.findViewById(R.id.tvCancel));
        click(waitForDialog(R.id.buttonCancel).findViewById(R.id.buttonOk));

        // The rating dialog is found by its rating bar view, and by then the token is already
        // COMPLETED.
        Dialog rate = waitForDialog(R.id.ratingBar);
        assertEquals("COMPLETED", latest("tokens", user).get("state").getAsString());
        View ok = rate.findViewById(R.id.buttonOk);
        // With no rating set, submit only toasts; the comment check comes after the rating check.
        assertEquals("Enter rating", submit(ok));
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(3);
        assertEquals("Enter comment", submit(ok));
        assertNull(latest("reviews", user));
        ((EditText) rate.findViewById(R.id.etComment)).setText("Clear and kind");
        // Clears the earlier "Enter comment" toast so waitForToast sees the one from this click.
        ShadowToast.reset();
        click(ok);
        assertEquals("Chat end Successfully", waitForToast());
        assertNotNull(waitForStart(OrderActivity.class));
        JsonObject review = latest("reviews", user);
        assertEquals(order, review.get("orderId").getAsInt());
        assertEquals("CHAT", review.get("serviceType").getAsString());
        // The three stars set above come back from the server as the number 3.0.
        assertEquals(3.0, review.get("rating").getAsDouble(), 0);
        assertEquals("Clear and kind", review.get("review").getAsString());
    }

    /**
     * Rings the user for a queued VOIP call through a push. Accepting in the popup must move the
     * token to INPROGRESS and start the voice screen with the room's name and id. The voice screen
     * must then join that channel on the application's call engine with those values.
     */
    @Test
    public void incomingCallAcceptTellsServerAndJoinsTheAgoraChannel() {
        int user = signedIn("voip-accept@example.com");
        queuedCall(user);
        // The waiting screen is open so the call push arrives while a screen of the app is
        // running.
        open(FreeSessionActivity.class).get();
        // The stub creates a room for the user's call; its data holds roomName and roomId, and the
        // answer also carries the push to deliver.
        JsonObject ring = backend("GET", "/stub/voip?userId=" + user);
        JsonObject room = ring.getAsJsonObject("data");
        push(ring);
        Intent incoming = waitForStart(CallingPopUpActivity.class);
        // Gives every media source the shadow player is asked to play a 10-second length with no
        // preparation delay, so the popup can play its ringtone.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        // The popup is opened with the exact intent the push started, so it sees the extras the
        // push put there.
        CallingPopUpActivity popup = open(CallingPopUpActivity.class, incoming).get();
        assertEquals("Tara Sen", text(popup, R.id.contact_name_call));
        click(popup.findViewById(R.id.iconAccept));
        Intent call = waitForStart(VoiceChatViewActivity.class);
        assertEquals("INPROGRESS", latest("tokens", user).get("state").getAsString());
        assertEquals(room.get("roomName").getAsString(), call.getStringExtra("channelName"));
        // The room id travels to the voice screen under the extra name "token".
        assertEquals(room.get("roomId").getAsString(), call.getStringExtra("token"));

        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The engine belongs to the application object and is created asynchronously, so it is
        // polled until present.
        waitFor("the app's Agora engine", () -> app.rtcEngine() != null);
        // Audio recording is granted before the voice screen opens, so it can join without asking.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        VoiceChatViewActivity voice = open(VoiceChatViewActivity.class, call).get();
        waitFor("the channel joined", () -> text(voice, R.id.tvStatus).equals("Connected"));
        assertEquals(room.get("roomName").getAsString(), app.rtcEngine().getChannelName());
        assertEquals(room.get("roomId").getAsString(), app.rtcEngine().getToken());
    }

    /**
     * Rejecting an incoming call in the popup must cancel the user's token and mark the room
     * REJECTED on the server.
     */
    @Test
    public void incomingCallRejectTellsServer() {
        int user = signedIn("voip-reject@example.com");
        queuedCall(user);
        JsonObject room = backend("GET", "/stub/voip?userId=" + user).getAsJsonObject("data");
        // No push opens the popup here, so the room values it needs are put straight into the
        // prefs.
        prefs().saveDataString("roomId", room.get("roomId").getAsString());
        prefs().saveDataString("roomName", room.get("roomName").getAsString());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        CallingPopUpActivity popup = open(CallingPopUpActivity.class).get();
        click(popup.findViewById(R.id.iconReject));
        // The popup finishes itself after the reject call, so the check waits for that before
        // reading the server.
        waitFor("the popup to close", popup::isFinishing);
        assertEquals("CANCELLED", latest("tokens", user).get("state").getAsString());
        assertEquals("REJECTED", latest("rooms", user).get("state").getAsString());
    }

    /**
     * Sends four kinds of push in turn and checks the local broadcast each one sends on the
     * "REQUEST_ACCEPT" action. The receiver collects them in order, so each step reads the next
     * index of the list.
     */
    @Test
    public void pushesReachTheirBroadcasts() {
        int user = signedIn("push-broadcast@example.com");
        List<Intent> got = new ArrayList<>();
        BroadcastReceiver r = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) { got.add(i); }
        };
        // Registered on the application's LocalBroadcastManager before any push, so the first
        // broadcast is at index 0.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(r, new IntentFilter("REQUEST_ACCEPT"));
        try {
            int order = runningChat(user);
            // Ending a chat by its order id yields a broadcast asking for feedback.
            push(backend("GET", "/stub/end?chatOrderId=" + order));
            assertEquals("feedback", got.get(0).getStringExtra("callCheck"));

            Map<String, String> timer = new HashMap<>();
            timer.put("type", "timer_notification");
            timer.put("sub_title", "Tara will join in a few minutes");
            timer.put("timer", "3");
            deliver(timer);
            assertEquals("Tara will join in a few minutes", got.get(1).getStringExtra("timerNotification"));
            // The timer value arrives as the string "3" in the push and is rebroadcast as an int
            // extra.
            assertEquals(3, got.get(1).getIntExtra("timer", 0));

            // A call is queued after the chat so the stub can ring the same user.
            queuedCall(user);
            JsonObject ring = backend("GET", "/stub/voip?userId=" + user);
            push(ring);
            Intent voip = got.get(2);
            assertEquals("INAPP_VOIPCALL", voip.getStringExtra("voipCallCheck"));
            assertEquals(ring.getAsJsonObject("data").get("roomId").getAsString(), voip.getStringExtra("roomId"));
            // The call's end time in the broadcast is the token's maxSec from the server.
            assertEquals(latest("tokens", user).get("maxSec").getAsInt(), voip.getIntExtra("endTime", 0));
            assertEquals("Tara Sen", voip.getStringExtra("consultantName"));

            // The user accepts the call through the API, which the end push below acts on.
            backend("POST", "/mirovio/calling/accept/or/reject/voip/call?userId=" + user + "&type=ACCEPTED_BY_USER");
            push(backend("GET", "/stub/end?tokenId=" + latest("tokens", user).get("id").getAsInt()));
            assertEquals("TOKEN_END", got.get(3).getStringExtra("voipCallCheckType"));
            // Besides broadcasting, the end push stores its type in the Type pref.
            assertEquals("TOKEN_END", prefs().getDataString("Type"));
        } finally {
            // Unregistering in finally keeps this receiver from collecting broadcasts of later
            // tests even when an assertion fails.
            LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).unregisterReceiver(r);
        }
    }

    /**
     * Checks where pushes lead depending on what is on screen. A chat message with the chat closed
     * posts a notification that opens it, and with the chat open it is appended to the list
     * instead. A support reply in the background and a general notice each post a notification
     * that opens their own screen.
     */
    @Test
    public void pushesReachTheirScreensAndNotifications() {
        int user = signedIn("push-screens@example.com");
        int order = runningChat(user);
        MyApplication.activityPaused(); // no screen of the app in front (other tests may leave theirs resumed)
        // The shadow NotificationManager records posted notifications, so tests read them by id.
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        // a chat message while the chat is not on screen: a notification that opens it
        push(backend("GET", "/stub/astro/message?chatOrderId=" + order + "&message=Namaste"));
        // Notifications are read under id 0; each later push replaces the one before, which is why
        // the count below stays at 1.
        Notification n = shadowOf(nm).getNotification(0);
        assertEquals("Tara Sen", shadowOf(n).getContentTitle().toString());
        assertEquals("Namaste", shadowOf(n).getContentText().toString());
        // The content intent is a PendingIntent; its saved intent names the screen a tap would
        // open.
        assertEquals(ChatActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // ... and on screen: appended to the conversation
        ActivityController<ChatActivity> screen = open(ChatActivity.class);
        // The history already holds the first message, so the next push makes the count 2.
        waitFor("the history", () -> shown().size() == 1);
        push(backend("GET", "/stub/astro/message?chatOrderId=" + order + "&message=Are%20you%20there%3F"));
        assertEquals(2, shown().size());
        assertEquals("Are you there?", shown().get(1).getMessage());
        // Still one notification: a message for the chat on screen adds none.
        assertEquals(1, shadowOf(nm).size());
        // The chat is destroyed here; closeScreens skips it later because it checks isDestroyed
        // first.
        screen.pause().stop().destroy();

        // support reply while the app is in the background: a notification that opens the support chat
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.pid = android.os.Process.myPid();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(java.util.Collections.singletonList(process));
        push(backend("GET", "/stub/support/reply?userId=" + user + "&message=How%20can%20we%20help%3F"));
        // The support reply replaces the notification under id 0.
        n = shadowOf(nm).getNotification(0);
        assertEquals("How can we help?", shadowOf(n).getContentText().toString());
        assertEquals(CustomerSupportActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // general: opens the notification list
        push(backend("GET", "/stub/notify?userId=" + user + "&title=Offer&message=Half%20price%20today"));
        // The general notification again replaces id 0 and carries its own title and text.
        n = shadowOf(nm).getNotification(0);
        assertEquals("Offer", shadowOf(n).getContentTitle().toString());
        assertEquals("Half price today", shadowOf(n).getContentText().toString());
        assertEquals(NotificationActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ helpers

    /** The chat/call button of an astrologer's row in the category list, once listed. */
    private static View astrologerButton(CategoryListActivity a, int astroId) {
        // Returns the row's chat/call view once the adapter lists the given consultant, after
        // laying the list out so a view holder exists for that row.
        RecyclerView rv = a.findViewById(R.id.rv_category_list);
        // A one-element array holds the found position because the lambda can only capture
        // effectively final locals.
        final int[] pos = {-1};
        waitFor("astrologer " + astroId + " listed", () -> {
            CategoryListAdapter ad = (CategoryListAdapter) rv.getAdapter();
            for (int i = 0; ad != null && i < ad.getItemCount(); i++) {
                // Rows with a null first name are skipped, so only a fully loaded row of this
                // consultant matches.
                if (ad.getItem(i).getFirstname() != null && ad.getItem(i).getId() == astroId) { pos[0] = i; return true; }
            }
            return false;
        });
        // Robolectric does not lay views out by itself; measuring and laying out at 1080 by 4000
        // px creates view holders for the rows that fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos[0]).itemView.findViewById(R.id.relativeLayoutChat);
    }

    /** Opens a screen; it is closed after the test (its receivers and timers go with it). */
    private <T extends Activity> ActivityController<T> open(Class<T> cls) {
        // Builds an explicit intent for the class, as when opening a screen with no extras.
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    private <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        // setup() runs the lifecycle through create, start, resume and visible.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        // Recorded so closeScreens can destroy it after the test.
        opened.add(c);
        // Runs main-looper tasks posted during setup, such as view updates, before the caller
        // reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /**
     * Filled by open, emptied by nothing; JUnit makes a fresh instance per test, so it only holds
     * this test's screens.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Pauses, stops and destroys every screen the test opened that is not destroyed yet, so their
     * receivers and timers do not reach into later tests.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    /** A running (accepted and started) paid chat with Tara; the chat screen's prefs are set. */
    private static int runningChat(int user) {
        // Queues a chat, has the stub accept it, then has the user receive it through the API,
        // leaving the token running.
        JsonObject t = queuedChat(user);
        int order = t.get("chatOrderId").getAsInt();
        backend("GET", "/stub/accept?tokenId=" + t.get("id").getAsInt());
        backend("POST", "/mirovio/api/v1/receive/chat/by/user?chatOrderId=" + order);
        // These prefs are what the chat screen reads when it opens; they must be set before
        // open(ChatActivity.class).
        prefs().saveDataInt("ChatOrderId", order);
        prefs().saveDataInt("AstrologerId", TARA);
        prefs().saveDataInt("CheckChat", 2);
        return order;
    }

    /** A paid in-app call request with Tara, queued through the API. */
    private static void queuedCall(int user) {
        // Rs 500 is topped up first so the queue endpoint finds enough balance.
        topUp(user, 500);
        // Call intake forms use the call-detail endpoint; the form's id links it to the queued
        // token.
        JsonObject form = backend("POST", "/mirovio/api/v1/add/call/detail/before/call?userId=" + user + "&name=Asha&gender=Female"
                + "&placeOfBirth=Pune&mobile=9876543210&countrycode=%2B91&dob=" + enc("12/3/1990,7:05"));
        // isVOIP=true makes the queued call an in-app call, which the VOIP stub rings.
        JsonObject t = backend("POST", "/mirovio/api/v1/join/queue/create-queue?tokenType=CALL&isVOIP=true&callIntakeFormId="
                + form.getAsJsonObject("data").get("id").getAsInt() + "&userId=" + user + "&consultantId=" + TARA + "&timezone=Asia/Kolkata");
        // The full answer is the failure message, so a refused queue shows the server's reason.
        assertEquals(t.toString(), "success", t.get("status").getAsString());
    }

    /** What the chat screen lists. */
    private static List<ChatHistroy.ChatHistroyData> shown() {
        // A static list on ChatActivity: the screen fills it, and the tests read it after the
        // screen has updated it.
        return ChatActivity.chatHistroyDataList_arraylist;
    }

    /** The messages the server holds for a chat. */
    private static List<JsonObject> messages(int order) {
        // Keeps the server's order of the messages, so index 0 is the first message of the chat.
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state().getAsJsonArray("messages")) {
            if (e.getAsJsonObject().get("chatOrderId").getAsInt() == order) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** A 1x1 PNG, the picture the gallery hands back. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    /** Host part: the device's media store for one picked picture (its file path and content). */
    public static class GalleryProvider extends ContentProvider {
        /**
         * Set by the test before the provider is registered; query and openFile both serve this
         * one file for any URI.
         */
        static File picked;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // One row in the DATA column gives code that reads a picked image's file path through
            // MediaStore the temp file's path.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{picked.getAbsolutePath()});
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Read-only access is all the upload needs; the descriptor reads the same temp file.
            return ParcelFileDescriptor.open(picked, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        /**
         * Insert, delete and update are not used by the picker flow and change nothing.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Clears earlier toasts so the returned text comes from this click; it is null when the click
     * shows no toast.
     */
    private static String submit(View button) {
        ShadowToast.reset();
        click(button);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Turns "m:ss" into seconds, e.g. "6:05" gives 6 * 60 + 5 = 365.
     */
    private static int minutesSeconds(String mmss) {
        String[] p = mmss.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /** A paid chat request with Tara, queued through the API (wallet topped up, intake form sent). */
    private static JsonObject queuedChat(int user) {
        // Tops up Rs 500, places the chat request through the API to create its intake form, then
        // queues a CHAT token for that form.
        topUp(user, 500);
        JsonObject form = backend("POST", "/mirovio/api/v1/place/chat/order/request?userId=" + user + "&name=Asha&gender=Female"
                + "&placeOfBirth=Pune&mobile=9876543210&countrycode=%2B91&comment=Career&dob=" + enc("12/3/1990,7:05"));
        JsonObject t = backend("POST", "/mirovio/api/v1/join/queue/create-queue?tokenType=CHAT&chatIntakeFormId="
                + form.getAsJsonObject("data").get("id").getAsInt() + "&userId=" + user + "&consultantId=" + TARA + "&timezone=Asia/Kolkata");
        assertEquals(t.toString(), "success", t.get("status").getAsString());
        // Returns the token's data, which carries the id and chatOrderId the callers use.
        return t.getAsJsonObject("data");
    }

    /** Delivers the push a stub call answered with to the messaging service the manifest registers. */
    private static void push(JsonObject stubAnswer) {
        // Flattens the stub's push.data into strings, the form in which push data reaches the app.
        Map<String, String> data = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : stubAnswer.getAsJsonObject("push").getAsJsonObject("data").entrySet()) {
            data.put(e.getKey(), e.getValue().getAsString());
        }
        deliver(data);
    }

    @SuppressWarnings("unchecked")
    private static void deliver(Map<String, String> data) {
        // Finds services in the app's package that handle the messaging event action, as declared
        // in the manifest.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(event, 0);
        // Exactly one handler must be declared, or it would be unclear which service receives the
        // push.
        assertEquals(1, found.size());
        try {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(found.get(0).serviceInfo.name);
            // The service is built and created by Robolectric so it has a context, then given the
            // message directly.
            FirebaseMessagingService service = (FirebaseMessagingService) Robolectric.buildService(cls).create().get();
            service.onMessageReceived(new RemoteMessage(data));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // Idles the main looper so work the service posted, such as broadcasts or screen updates,
        // runs before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog waitForAlert() {
        // Both conditions are needed: the latest dialog may be a progress dialog or one already
        // dismissed.
        waitFor("an alert", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Pays money into the user's wallet the way a completed gateway payment does. */
    private static JsonObject state() {
        // Each call fetches a fresh snapshot of the stub's whole state, so reads after an action
        // see its effect.
        return backend("GET", "/stub/state").getAsJsonObject("data");
    }

    /** The user's newest row of a server table. */
    private static JsonObject latest(String table, int user) {
        // Keeps the last matching row, so with rows appended in creation order it is the user's
        // newest; null when the user has none.
        JsonObject last = null;
        for (JsonElement e : state().getAsJsonArray(table)) {
            if (e.getAsJsonObject().get("userId").getAsInt() == user) last = e.getAsJsonObject();
        }
        return last;
    }

    /**
     * Finds a row of a table by its id in a given snapshot, or returns null when none matches.
     */
    private static JsonObject find(JsonObject state, String table, int id) {
        for (JsonElement e : state.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static void advance(long ms) {
        // Moves the main looper's clock forward and runs every task due within that span, such as
        // timer ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
