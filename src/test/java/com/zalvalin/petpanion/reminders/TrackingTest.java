/*
 * Robolectric tests of pet walk tracking. Each walk starts with choosing a pet and a distance or
 * time goal and runs until the walk is ended or stored. seed() signs in, adds Rex, grants location
 * and storage permissions and enables the GPS provider on the shadow LocationManager. at() moves
 * the device to a new point, gpsService() runs the location service the walk screen started, and
 * walkFrom() goes from the dashboard card to the walk screen. After each walk, the tests check
 * what the server stored (goal, distance, route, seconds, snapshot link) and the history screens.
 * Other tests cover leaving a walk midway, a refused snapshot upload, an unknown position, an hour
 * goal, editing the daily goal and the chooser's checks.
 */
package com.zalvalin.petpanion.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvalin.petpanion.AppTest;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.ActivityTrackingActivity;
import com.zalvalin.petpanion.activity.DashboardActvity;
import com.zalvalin.petpanion.activity.PetDetailsActivity;
import com.zalvalin.petpanion.activity.SetDailyGoalActivity;
import com.zalvalin.petpanion.activity.TrackActivity;
import com.zalvalin.petpanion.activity.TrackHistoryActivity;
import com.zalvalin.petpanion.activity.TrackHistoryDetailActivity;
import com.zalvalin.petpanion.fragment.ActivityInfoFragment;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;
import com.zalvalin.petpanion.utils.location.LocationUpdatesService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.Pets;
import stubserver.Reminders;
import stubserver.StubServer;

public class TrackingTest extends AppTest {

    int petId;
    /**
     * Shadow of the app's LocationManager, set in seed() and fed positions by at().
     */
    ShadowLocationManager gps;

    @Before
    public void seed() throws Exception {
        signedIn();
        petId = addPet("Rex", ReminderTest.REX);
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so location and snapshot saving run without permission prompts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        gps = shadowOf(app.getSystemService(LocationManager.class));
        // The provider is enabled, so the simulated fixes below reach listeners on it.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * The map snapshot of a walk goes to the image host, which is the replacement server: the app
     * reads the host when it starts. The served Cloudinary SDK keeps its first set-up (its own
     * configuration is set here instead) and queues uploads until the network is validated, as a
     * device's is when online.
     */
    private void at(double lat, double lon) {
        // Each fix has 5 m accuracy and is stamped with the current wall and elapsed time, so it
        // counts as a fresh reading.
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        gps.simulateLocation(l);
        // Idling 5 s delivers the fix and advances the clocks. Four steps give at least 20 walk
        // seconds, as the first test checks.
        idle(Duration.ofSeconds(5));
    }

    /** The next screen the app starts that is an activity of the given type. */
    private static <T extends android.app.Activity> T next(Class<T> type) {
        // awaitStarted waits for a started intent for that activity type, and launch() builds the
        // activity from it.
        return launch(type, awaitStarted(type));
    }

    /** The dashboard's tracking card, the pet chosen with a distance goal: the walk screen it opens. */
    private static Intent walkFrom(DashboardActvity dashboard, String goal) {
        idle(Duration.ofSeconds(2));
        click(dashboard.findViewById(R.id.rl_activity_tracking));
        ActivityTrackingActivity choose = next(ActivityTrackingActivity.class);
        tapRow(choose.findViewById(R.id.rv_pet_list), 0);
        ((EditText) choose.findViewById(R.id.et_goal)).setText(goal);
        click(choose.findViewById(R.id.tv_start));
        // Returns the intent rather than the activity, so callers can launch it or build it with a
        // controller they drive themselves.
        return awaitStarted(TrackActivity.class);
    }

    private static View activityTab(PetDetailsActivity pet) {
        return pet.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ActivityInfoFragment).findFirst().get().getView();
    }

    @Test
    public void walkTrackedThenStoredAndShownInHistory() throws Exception {
        // The snapshot link is later expected to start with server.url(), so uploads go to this
        // server.
        uploadsToServer();
        // A position is known before the dashboard opens, so the walk can start.
        at(51.5000, -0.1200);
        DashboardActvity dashboard = launch(DashboardActvity.class);
        TrackActivity track = launch(TrackActivity.class, walkFrom(dashboard, "1"));
        JsonObject goal = server.area(Pets.class).pet(petId).getAsJsonObject("pet_goal_detail");
        // Goal text "1" is stored as a distance goal (goal_type 1) of 1.0.
        assertEquals(1, goal.get("goal_type").getAsInt());
        assertEquals(1.0, goal.get("distance").getAsDouble(), 0.001);

        click(track.findViewById(R.id.iv_start_btn));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric records started services without running them, so the service is created and
        // started here.
        Robolectric.buildService(LocationUpdatesService.class, service).create().startCommand(0, 1);
        waitFor(() -> track.findViewById(R.id.iv_end_btn).getVisibility() == View.VISIBLE);
        // North along a meridian, 0.005 degrees (0.345 miles) a step: the 1-mile goal is passed on the third.
        for (int i = 1; i <= 4; i++) at(51.5000 + 0.005 * i, -0.1200);
        // Four steps of 0.345 miles add up to 1.38 miles.
        assertTrue(texts(track.getWindow().getDecorView()).contains("1.38 miles"));
        android.app.Dialog reached = ShadowDialog.getLatestDialog();
        // The goal dialog shows the distance at the third step: 3 × 0.345 = 1.035, shown as 1.04.
        assertTrue(texts(reached.getWindow().getDecorView()).toString().contains("Distance: 1.04 miles"));
        click(reached.findViewById(R.id.btnAssign));

        PetDetailsActivity pet = next(PetDetailsActivity.class);
        JsonObject walk = server.area(Reminders.class).walks(petId).get(0);
        assertEquals(1.38, walk.get("distance_travel").getAsDouble(), 0.01);
        // Five points: the start position plus the four steps.
        assertEquals(5, walk.getAsJsonArray("coordinates").size());
        assertTrue(walk.get("seconds").getAsInt() >= 20);
        assertTrue(walk.get("path_image").getAsString().startsWith(server.url()));
        ViewPager pages = pet.findViewById(R.id.viewPager_vp);
        // The pet screen opens on page 2, the Activity tab, before its track-history link is used.
        waitFor(() -> pages.getCurrentItem() == 2);
        click(activityTab(pet).findViewById(R.id.tv_track_history));

        TrackHistoryActivity history = next(TrackHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.rv_track_history);
        tapRow(rows, 0);
        assertTrue(texts(rows).contains("Distance : 1.38 Miles"));
        TrackHistoryDetailActivity detail = next(TrackHistoryDetailActivity.class);
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Rex", "Distance : 1.38 Miles",
                "Time : 0:00:" + walk.get("seconds").getAsInt() + " Hours")));
    }

    /** The GPS service the walk screen started (others passed over), running as the system would run it. */
    private static ServiceController<LocationUpdatesService> gpsService() {
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Other started services are skipped until the LocationUpdatesService intent comes up.
        while (!service.getComponent().getClassName().equals(LocationUpdatesService.class.getName()))
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        return Robolectric.buildService(LocationUpdatesService.class, service).create().startCommand(0, 1);
    }

    /** A latitude from which the screen's law of cosines, meeting the same point, rounds above 1. */
    private static double roundsAboveOne(double from) {
        // Climbs in 0.0001° steps with no upper bound, so it runs until the floating-point sum
        // exceeds 1.
        for (double lat = from; ; lat += 0.0001) {
            double r = lat * Math.PI / 180.0;
            if (Math.sin(r) * Math.sin(r) + Math.cos(r) * Math.cos(r) * Math.cos(0.0) > 1) return lat;
        }
    }

    @Test
    public void walkLeftMidwayThenContinuedKeepsItsRoute() throws Exception {
        uploadsToServer();
        at(51.5000, -0.1200);
        DashboardActvity dashboard = launch(DashboardActvity.class);
        // A goal of 50 is not reached. The controller lets the test pause, stop and destroy the
        // screen itself.
        ActivityController<TrackActivity> left = Robolectric.buildActivity(TrackActivity.class, walkFrom(dashboard, "50")).setup();
        click(left.get().findViewById(R.id.iv_start_btn));
        ServiceController<LocationUpdatesService> gps1 = gpsService();
        waitFor(() -> left.get().findViewById(R.id.iv_end_btn).getVisibility() == View.VISIBLE);
        at(51.5050, -0.1200);
        at(51.5100, -0.1200);
        left.get().onBackPressed();
        // The timer is read before the screen is destroyed, to compare after the resume.
        String timer = text(left.get(), R.id.tv_timer);
        left.pause().stop().destroy();
        gps1.destroy();
        // The destroyed screen no longer listens for sensor events.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class)).hasListener(left.get()));
        idle(Duration.ofMinutes(1));

        // Back on the dashboard, the walk goes on from where it was; standing still adds nothing.
        click(dashboard.findViewById(R.id.rl_activity_tracking));
        TrackActivity track = next(TrackActivity.class);
        // A minute has passed, but the resumed screen shows the timer as it was when left.
        assertEquals(timer, text(track, R.id.tv_timer));
        gpsService();
        double still = roundsAboveOne(51.52);
        at(still, -0.1200);
        // The second fix at the same point is where the sum rounds above 1, and it must add no
        // distance.
        at(still, -0.1200);
        // Distance from 51.5 to still along the meridian, at 60 × 1.1515 miles a degree. For
        // example, 0.005° gives 0.345 miles.
        double miles = (still - 51.5) * 60 * 1.1515;
        assertTrue(texts(track.getWindow().getDecorView()).contains(String.format("%.2f", miles) + " miles"));
        click(track.findViewById(R.id.iv_end_btn));
        next(PetDetailsActivity.class);
        JsonObject walk = server.area(Reminders.class).walks(petId).get(0);
        assertEquals(miles, walk.get("distance_travel").getAsDouble(), 0.001);
        List<Double> route = walk.getAsJsonArray("coordinates").asList().stream()
                .map(p -> p.getAsJsonObject().get("latitude").getAsDouble()).collect(Collectors.toList());
        // The route keeps the three points from before leaving and 51.51 again on resuming. Both
        // readings at still are kept.
        assertEquals(List.of(51.5, 51.505, 51.51, 51.51, still, still), route);
    }

    @Test
    public void walkEndsWithoutStorageAccessAndAfterARefusedUpload() throws Exception {
        // As on a phone of today: no storage permission to grant, and the storage root is not the app's.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A temporary file, not a directory, stands as the storage root.
        ShadowEnvironment.setExternalStorageDirectory(File.createTempFile("not", ".dir").toPath());
        uploadsToServer();
        at(51.5000, -0.1200);
        DashboardActvity dashboard = launch(DashboardActvity.class);
        TrackActivity track = launch(TrackActivity.class, walkFrom(dashboard, "50"));
        click(track.findViewById(R.id.iv_start_btn));
        gpsService();
        waitFor(() -> track.findViewById(R.id.iv_end_btn).getVisibility() == View.VISIBLE);
        at(51.5050, -0.1200);

        // The image host refuses the snapshot: the wait ends with the reason, and end can be tapped again.
        JsonObject refused = JsonParser.parseString("{\"error\":{\"message\":\"Upload refused\"}}").getAsJsonObject();
        // route() returns the handler it replaces, which is put back below so the second end
        // succeeds.
        StubServer.Handler uploads = server.route("v1_1/petpanion/auto/upload", r -> {
            r.status = 400;
            return refused;
        });
        click(track.findViewById(R.id.iv_end_btn));
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Upload refused"));
        // The refusal closes the waiting dialog, and no walk is stored.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.area(Reminders.class).walks(petId).isEmpty());
        server.route("v1_1/petpanion/auto/upload", uploads);
        click(track.findViewById(R.id.iv_end_btn));
        next(PetDetailsActivity.class);
        assertEquals(1, server.area(Reminders.class).walks(petId).size());
    }

    @Test
    public void walkStartsOnceAPositionIsKnownAndAnHourGoalIsReached() throws Exception {
        ActivityTrackingActivity choose = launch(ActivityTrackingActivity.class);
        tapRow(choose.findViewById(R.id.rv_pet_list), 0);
        ((RadioButton) choose.findViewById(R.id.rb_time)).performClick();
        ((EditText) choose.findViewById(R.id.et_goal)).setText("60");
        click(choose.findViewById(R.id.tv_start));
        Intent walk = awaitStarted(TrackActivity.class);
        // No position is known yet, so tapping start leaves the start button showing with a toast.
        TrackActivity unplaced = launch(TrackActivity.class, walk);
        click(unplaced.findViewById(R.id.iv_start_btn));
        assertEquals(View.VISIBLE, unplaced.findViewById(R.id.iv_start_btn).getVisibility());
        assertEquals("Your position is not known yet", ShadowToast.getTextOfLatestToast());

        // The position is saved as strings in the preferences and read by the screen launched next
        // from the same intent.
        prefs().putString("latitude", "51.5");
        prefs().putString("longitude", "-0.12");
        TrackActivity track = launch(TrackActivity.class, walk);
        // The first start is refused; tapped again, the walk starts and its clock runs once a second.
        StubServer.Handler starts = server.route("user/add-update-daily-pet-goal", r -> StubServer.fail("Not started"));
        click(track.findViewById(R.id.iv_start_btn));
        // After the refused start, the progress bar hides and start is offered again.
        waitFor(() -> track.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, track.findViewById(R.id.iv_start_btn).getVisibility());
        server.route("user/add-update-daily-pet-goal", starts);
        click(track.findViewById(R.id.iv_start_btn));
        waitFor(() -> track.findViewById(R.id.iv_end_btn).getVisibility() == View.VISIBLE);
        // At 59 minutes no goal dialog is shown; two more minutes pass the 60-minute goal.
        idle(Duration.ofMinutes(59));
        assertNull(shownDialog(d -> d.findViewById(R.id.btnAssign) != null));
        idle(Duration.ofMinutes(2));
        android.app.Dialog reached = shownDialog(d -> d.findViewById(R.id.btnAssign) != null);
        assertTrue(texts(reached.getWindow().getDecorView()).toString().contains("Time: 1:00:00"));
    }

    @Test
    public void dailyGoalSetFromPetDetailThenShown() throws Exception {
        // Seeds a distance goal of 2, which the edit screen must show.
        call("user/add-update-pet-goal", "{\"user_id\":" + user + ",\"pet_id\":" + petId
                + ",\"goal_type\":1,\"distance\":2,\"time\":0}");
        // The pet extra is built from the server's own row, as the pet list would pass it.
        PetsList row = new Gson().fromJson(server.area(Pets.class).row(server.area(Pets.class).pet(petId)), PetsList.class);
        PetDetailsActivity pet = launch(PetDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PetDetailsActivity.class).putExtra("pet_list_data", row));
        View editGoal = activityTab(pet).findViewById(R.id.tv_edit_goal);
        waitFor(() -> editGoal.getVisibility() == View.VISIBLE);
        click(editGoal);

        // The edit screen is started for a result, and that request is delivered back below.
        Intent request = shadowOf(pet).getNextStartedActivityForResult().intent;
        SetDailyGoalActivity edit = launch(SetDailyGoalActivity.class, request);
        assertEquals("2", ((EditText) edit.findViewById(R.id.et_goal)).getText().toString());
        ((RadioButton) edit.findViewById(R.id.rb_time)).performClick();
        ((EditText) edit.findViewById(R.id.et_goal)).setText("45");
        click(edit.findViewById(R.id.tv_save));
        waitFor(edit::isFinishing);
        JsonObject goal = server.area(Pets.class).pet(petId).getAsJsonObject("pet_goal_detail");
        // Choosing time with 45 stores goal_type 2 and time 45.
        assertEquals(2, goal.get("goal_type").getAsInt());
        assertEquals(45, goal.get("time").getAsInt());

        // Back on the pet's Activity tab, the goal now opens as saved.
        shadowOf(pet).receiveResult(request, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        click(editGoal);
        SetDailyGoalActivity again = launch(SetDailyGoalActivity.class, shadowOf(pet).getNextStartedActivityForResult().intent);
        assertTrue(((RadioButton) again.findViewById(R.id.rb_time)).isChecked());
        assertEquals("45", ((EditText) again.findViewById(R.id.et_goal)).getText().toString());
    }

    @Test
    public void walkNeedsAPetAndAGoal() throws Exception {
        ActivityTrackingActivity choose = launch(ActivityTrackingActivity.class);
        click(choose.findViewById(R.id.tv_start));
        assertEquals("Please select pet first", ShadowToast.getTextOfLatestToast());
        tapRow(choose.findViewById(R.id.rv_pet_list), 0);
        click(choose.findViewById(R.id.tv_start));
        assertEquals("Please enter your goal", ShadowToast.getTextOfLatestToast());
        // A null here means neither failed check started the walk screen.
        assertNull(nextStarted());
    }
}
