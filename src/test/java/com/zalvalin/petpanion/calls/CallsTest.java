/*
 * Exercises the consultation features end to end: joining audio and video calls from a
 * notification, the review that follows, push messages moving the waiting screen on, chat messages
 * written to and read back from Firebase, recordings listed from settings, and an expired
 * appointment that opens nothing. Each test builds its situation through the helpers at the
 * bottom, which sign in, create a quick-advice request for a new pet and have a vet accept it. The
 * test then drives the screens and checks what the server's Calls and Vets areas stored. Time is
 * moved forward with idle and a Duration, so call lengths come out as exact seconds.
 */
package com.zalvalin.petpanion.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;
import com.zalvalin.petpanion.AppTest;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.AllCallRecordingActivity;
import com.zalvalin.petpanion.activity.NotificationActivity;
import com.zalvalin.petpanion.activity.RecordingListWithUserActivity;
import com.zalvalin.petpanion.activity.ReviewActivity;
import com.zalvalin.petpanion.activity.SendingRequestToVetsActivity;
import com.zalvalin.petpanion.activity.SettingActivity;
import com.zalvalin.petpanion.activity.VetChatActivity;
import com.zalvalin.petpanion.activity.VideoActivity;
import com.zalvalin.petpanion.activity.audio_module.VoiceActivity;
import com.zalvalin.petpanion.model.FindVetData;
import com.zalvalin.petpanion.utils.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.database.FirebaseDatabase;

import stubserver.Calls;
import stubserver.Vets;

/** Calls, reviews, chat, recordings and pushes, through the app's screens and the replacement server. */
public class CallsTest extends AppTest {

    @Test
    public void videoCallJoinedFromNotificationAndEndedSendsReviewThatIsStored() throws Exception {
        // push holds the data the server sent when the vet accepted; its room, vet and appointment
        // ids are checked against what the app does.
        JsonObject push = acceptedQuickAdvice(2);
        Intent call = tapNotification();
        assertEquals(VideoActivity.class.getName(), call.getComponent().getClassName());
        // The token handed to the call screen is checked on the server side: its video grant must
        // name the same room as the push.
        JsonObject grant = server.area(Calls.class).accept(call.getStringExtra("video_token"));
        assertEquals(push.get("room_name").getAsString(), grant.getAsJsonObject("grants").getAsJsonObject("video").get("room").getAsString());

        VideoActivity video = launch(VideoActivity.class, call);
        // Runs work due now without moving the clock, so the call connects with no time elapsed.
        idle(Duration.ZERO);
        assertEquals(push.get("vetUserName").getAsString(), text(video, R.id.tv_vet_name));
        assertEquals("Connected", text(video, R.id.tv_status));
        // Moving the clock 65 seconds must show up as "00:01:05" in the review intent and as 65
        // stored on the appointment.
        idle(Duration.ofSeconds(65));
        video.findViewById(R.id.tv_end_call).performClick();
        idle(Duration.ZERO);
        Intent review = awaitStarted();
        assertEquals("00:01:05", review.getStringExtra("totalTime"));

        // Reads the vet's rating_count before reviewing, so the final check can require exactly
        // one more rating.
        JsonObject vet = server.area(Vets.class).vet(push.get("vet_user_id").getAsInt());
        int ratings = vet.get("rating_count").getAsInt();
        ReviewActivity rate = launch(ReviewActivity.class, review);
        int appointment = push.get("new_appointment_id").getAsInt();
        // Waits for the call length to reach the appointment before rating, so the submit does not
        // race that update.
        waitFor(() -> stored(appointment).has("call_duration_seconds"));
        assertEquals(65, stored(appointment).get("call_duration_seconds").getAsInt());
        ((RatingBar) rate.findViewById(R.id.rb_vet)).setRating(4);
        ((EditText) rate.findViewById(R.id.ed_review)).setText("Very helpful");
        rate.findViewById(R.id.tv_submit).performClick();
        // The thank-you dialog appears only after the review request has been answered, so the
        // stored values can be checked right after it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Thank you!!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_tv)).getText().toString());
        assertEquals(4.0, stored(appointment).get("rating").getAsDouble(), 0);
        assertEquals("Very helpful", stored(appointment).get("review").getAsString());
        assertEquals(ratings + 1, vet.get("rating_count").getAsInt());
    }

    @Test
    public void voiceCallJoinedFromNotificationIsRecordedAndEndsInReview() throws Exception {
        JsonObject push = acceptedQuickAdvice(1);
        Intent call = tapNotification();
        assertEquals(VoiceActivity.class.getName(), call.getComponent().getClassName());

        VoiceActivity voice = launch(VoiceActivity.class, call);
        Calls calls = server.area(Calls.class);
        // Joining the voice call makes the app register a recording. Its user, vet and appointment
        // ids must match the push.
        waitFor(() -> !calls.recordings.isEmpty());
        JsonObject recording = calls.recordings.get(0);
        assertEquals(user, recording.get("user_id").getAsInt());
        assertEquals(push.get("vet_user_id").getAsInt(), recording.get("vet_user_id").getAsInt());
        assertEquals(push.get("new_appointment_id").getAsInt(), recording.get("new_appointment_id").getAsInt());
        assertEquals("Connected", text(voice, R.id.tv_status));

        idle(Duration.ofSeconds(30));
        voice.findViewById(R.id.tv_end_call).performClick();
        idle(Duration.ZERO);
        Intent review = awaitStarted();
        assertEquals(ReviewActivity.class.getName(), review.getComponent().getClassName());
        // getIntExtra falls back to 0, which no vet in the push has, so a missing vetId fails
        // here.
        assertEquals(push.get("vet_user_id").getAsInt(), review.getIntExtra("vetId", 0));
        launch(ReviewActivity.class, review);
        int appointment = push.get("new_appointment_id").getAsInt();
        waitFor(() -> stored(appointment).has("call_duration_seconds"));
        assertEquals(30, stored(appointment).get("call_duration_seconds").getAsInt());
        // The recording is served as MP3 frames of 1152 samples at 44.1 kHz, 104 bytes each.
        byte[] audio = fetch(recording.get("recording_url").getAsString());
        // audio.length / 104 counts whole frames using integer division, and each frame lasts 1152
        // / 44100 s. Thirty seconds is about 1148 frames, and 1148 * 1152 / 44100 ≈ 29.99, which
        // rounds to 30.
        assertEquals(30, Math.round(audio.length / 104 * 1152 / 44100.0));
    }

    @Test
    public void pushesMoveTheWaitingScreenOnToTheCall() throws Exception {
        int quick = quickAdvice(2);
        // Opens the waiting screen with the extras it reads: the source and the request id as a
        // string.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SendingRequestToVetsActivity.class)
                .putExtra("from", "vet").putExtra("quickAdviceAppointmentId", String.valueOf(quick));
        SendingRequestToVetsActivity waiting = launch(SendingRequestToVetsActivity.class, open);
        // The server's status for the request must reach 2 before any push is delivered.
        waitFor(() -> server.area(Vets.class).quickAdvice(quick).get("advice_appointment_status").getAsInt() == 2);

        Map<String, String> reviewing = new HashMap<>();
        reviewing.put("notification_type", "18");
        // A data message carrying only this notification type must change the waiting text as
        // asserted below.
        deliver(reviewing);
        idle(Duration.ZERO);
        assertEquals("Your information is being reviewed by a vet", text(waiting, R.id.text));

        // The first vet the request was sent to accepts it, and the server answers with the push
        // data for that acceptance.
        int vetId = server.area(Vets.class).quickAdvice(quick).getAsJsonArray("requested_vets").get(0).getAsInt();
        JsonObject accepted = server.area(Vets.class).acceptQuickAdvice(quick, vetId);
        Map<String, String> data = new HashMap<>();
        // Each value is turned into a string, because FCM data messages carry only strings.
        for (Map.Entry<String, JsonElement> e : accepted.entrySet()) data.put(e.getKey(), e.getValue().getAsString());
        deliver(data);
        idle(Duration.ZERO);
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.ll_timer).getVisibility());
        // Right after the acceptance only the countdown shows; no screen starts until five more
        // seconds have passed.
        assertNull(nextStarted());
        idle(Duration.ofSeconds(5));
        Intent call = nextStarted();
        assertEquals(VideoActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(vetId, call.getIntExtra("vetId", 0));
        assertEquals(accepted.get("new_appointment_id").getAsString(), call.getStringExtra("newAppointmentId"));
        assertEquals(accepted.get("room_name").getAsString(), call.getStringExtra("roomName"));
        // The token passed to the call must be one the server accepts.
        assertNotNull(server.area(Calls.class).accept(call.getStringExtra("video_token")));
    }

    @Test
    public void chatMessageIsWrittenAndReadBackWithTheVetsReply() throws Exception {
        logIn();
        // Converts vet 101's server record into the app's model, to pass it as the vet_data extra.
        FindVetData vet = new Gson().fromJson(server.area(Vets.class).vet(101), FindVetData.class);
        // push() generates a unique child key on the client, giving this test a conversation of
        // its own.
        String key = FirebaseDatabase.getInstance().getReference().child("conversation").push().getKey();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VetChatActivity.class)
                .putExtra("conversationKey", key).putExtra("vet_data", vet);
        VetChatActivity chat = launch(VetChatActivity.class, open);
        assertEquals("Amelia Hart", text(chat, R.id.tv_vet_name));

        ((EditText) chat.findViewById(R.id.et_chat_box)).setText("Rex is limping");
        chat.findViewById(R.id.iv_send).performClick();
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        waitFor(() -> texts(list).contains("Rex is limping"));

        Map<String, Object> reply = new HashMap<>();
        reply.put("date", 1.0);
        reply.put("message", "Please send a photo");
        reply.put("messageType", 1);
        reply.put("userID", vet.getUid());
        Map<String, Object> update = new HashMap<>();
        // Writes the reply with a multi-path update under /message/<key>/<new key>, with the vet's
        // uid as the sender, so the screen sees a message from the other side.
        update.put("/message/" + key + "/" + FirebaseDatabase.getInstance().getReference().push().getKey(), reply);
        FirebaseDatabase.getInstance().getReference().updateChildren(update);
        waitFor(() -> texts(list).contains("Please send a photo"));
        assertEquals(2, list.getAdapter().getItemCount());
        // The user's own message has view type 1 and the vet's reply type 2, so the adapter tells
        // sender and receiver apart.
        assertEquals(1, list.getAdapter().getItemViewType(0));
        assertEquals(2, list.getAdapter().getItemViewType(1));
    }

    @Test
    public void recordingsAreListedPerVetFromSettings() throws Exception {
        logIn();
        JsonObject body = new JsonObject();
        body.addProperty("callSid", "CA0123456789abcdef0123456789abcdef");
        body.addProperty("recordingSid", "RE0123456789abcdef0123456789abcdef");
        body.addProperty("from", user);
        body.addProperty("to", 103);
        body.addProperty("callFrom", 2);
        body.addProperty("call_type", 1);
        // Registers a voice-call recording directly through the server's recordVoiceCall call,
        // from the user to vet 103.
        call("recordVoiceCall", body);

        // A device starts the image loader's provider with the app; Robolectric only on demand.
        Robolectric.setupContentProvider(PicassoProvider.class);
        SettingActivity settings = launch(SettingActivity.class);
        settings.findViewById(R.id.rl_recordings).performClick();
        AllCallRecordingActivity all = launch(AllCallRecordingActivity.class, awaitStarted());
        RecyclerView vets = all.findViewById(R.id.rv_call_recording_list);
        // One card per vet with recordings, and here only vet 103 has any.
        waitFor(() -> vets.getAdapter() != null && vets.getChildCount() == 1);
        assertTrue(texts(vets).contains("Priya Shah"));
        vets.getChildAt(0).findViewById(R.id.mcardview).performClick();
        Intent open = awaitStarted();
        // Tapping the vet's card opens that vet's recordings, passing the vet id as vetId.
        assertEquals(103, open.getIntExtra("vetId", 0));

        RecordingListWithUserActivity recordings = launch(RecordingListWithUserActivity.class, open);
        RecyclerView rows = recordings.findViewById(R.id.rv_recordings);
        waitFor(() -> rows.getChildCount() == 1);
        // The row's tv_address view must show the stored createdAt string unchanged.
        assertEquals(server.area(Calls.class).recordings.get(0).get("createdAt").getAsString(),
                ((TextView) rows.getChildAt(0).findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void callNotificationOfAnAppointmentThatIsOverOpensNothing() throws Exception {
        JsonObject push = acceptedQuickAdvice(2);
        // Moves the accepted appointment's date to yesterday, so its notification points at a call
        // that is over.
        for (JsonObject a : server.area(Vets.class).appointments)
            if (a.get("appointment_id").getAsInt() == push.get("new_appointment_id").getAsInt())
                a.addProperty("appointment_date", LocalDate.now().minusDays(1).toString());
        NotificationActivity list = launch(NotificationActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_notification);
        waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.rl_main).performClick();
        assertEquals("Appointment time has expired", ShadowToast.getTextOfLatestToast());
        // Besides the toast, tapping the row must start no screen at all.
        assertNull(nextStarted());
    }

    // ---- the user, the vet's side and the push service

    /** Signs in (with the uid the dashboard stores) and grants what a call asks for. */
    private void logIn() throws Exception {
        // Stores the uid from the sign-in answer in prefs under "uid", where the chat and call
        // screens look for it, then grants microphone and camera.
        prefs().putString("uid", signedIn().get("uid").getAsString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    /** A paid quick-advice request of a new user's pet (1 audio, 2 video). */
    private int quickAdvice(int type) throws Exception {
        // Each call signs in again and adds a new pet named Rex before the request is created
        // through the quickAdvice(body) overload.
        logIn();
        JsonObject body = new JsonObject();
        body.addProperty("user_id", user);
        body.addProperty("pet_id", addPet("Rex"));
        body.addProperty("consultation_type", type);
        return quickAdvice(body);
    }

    /** A quick-advice request a vet has taken: the push data the server sent. */
    private JsonObject acceptedQuickAdvice(int type) throws Exception {
        return accepted(quickAdvice(type));
    }

    /** Opens the notifications and taps the newest; answers the screen it starts. */
    private Intent tapNotification() {
        // Row 0 is taken as the newest notification; the intent its tap starts is returned so the
        // caller can check and launch it.
        NotificationActivity list = launch(NotificationActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_notification);
        waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.rl_main).performClick();
        return awaitStarted();
    }

    /** Hands the app's push service a data message, as FCM does. */
    private static void deliver(Map<String, String> data) {
        Bundle bundle = new Bundle();
        // Copies each pair into the bundle that RemoteMessage reads its data from.
        for (Map.Entry<String, String> e : data.entrySet()) bundle.putString(e.getKey(), e.getValue());
        // A new service instance is created for every message, so no state carries over between
        // deliveries.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(bundle));
    }

    private JsonObject stored(int appointment) {
        // Searches the server's appointments on every call, so waitFor sees later updates. An
        // unknown id fails the test instead of returning null.
        for (JsonObject a : server.area(Vets.class).appointments)
            if (a.get("appointment_id").getAsInt() == appointment) return a;
        throw new AssertionError("no appointment " + appointment);
    }
}
