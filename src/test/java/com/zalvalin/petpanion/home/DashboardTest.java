/*
 * Robolectric tests that drive DashboardActvity against the inherited stub server and compare what
 * the screen shows with the state seeded into that server. Each test first calls signedIn() and
 * then launches the activity. Loads finish asynchronously, so each test polls with waitFor until a
 * view shows the expected text before asserting. DUE_DOG is package-visible so that FeedTest can
 * reuse the same pet fields. Account.latestVersion is static and shared by every test in the JVM,
 * so the update test puts its value back in a finally block.
 */
package com.zalvalin.petpanion.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvalin.petpanion.AppTest;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.DashboardActvity;
import com.zalvalin.petpanion.utils.location.FetchLocation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;

import stubserver.Account;
import stubserver.Home;
import stubserver.Pets;

/** The home dashboard (tab 2 of DashboardActvity): scores, reminders, badge, coins, update check, invite. */
public class DashboardTest extends AppTest {

    /**
     * The total asserted on screen is the sum over exactly these eight keys of all_score, so this
     * list must match the scores the dashboard adds up.
     */
    private static final String[] SCORES = {"breed_score", "age_score", "weight_score", "vaccination_score",
            "parasite_score", "dental_score", "happiness_score", "health_score"};
    /** A dog's fields (see addPet) whose next vaccination is due in 30 days. */
    static final String DUE_DOG = ",\"pet_type\":1,\"gender\":1,\"breed_id\":1,\"age\":\"3,0\","
            + "\"pets_health\":{\"next_vaccination_date\":\"" + LocalDate.now().plusDays(30) + "\"}";

    /**
     * Seeds one pet, one notification, an appointment three days ahead and a GPS fix. It then
     * checks the scores, the badge, the reminder and appointment rows, a daily reward granted only
     * once, and the hand-off of the location.
     */
    @Test
    public void dashboardShowsScoresRemindersBadgeCoinsAndPosition() throws Exception {
        signedIn();
        int pet = addPet("Rex", DashboardTest.DUE_DOG);
        JsonObject note = new JsonObject();
        note.addProperty("message", "Your appointment is confirmed");
        // A single stored message, which the bell badge must later count as "1".
        server.area(Home.class).notify(user, note);
        JsonObject visit = new JsonObject();
        visit.addProperty("user_id", user);
        visit.addProperty("vet_clinic_id", 1);
        visit.addProperty("appointment_type_id", 2);
        // Three days ahead keeps it in the future, so it can appear under upcoming appointments;
        // LocalDate.toString gives the ISO yyyy-MM-dd form.
        visit.addProperty("appointment_date", LocalDate.now().plusDays(3).toString());
        visit.addProperty("appointment_start_time", "10:00");
        visit.addProperty("appointment_end_time", "10:30");
        visit.addProperty("address", "12 Upper Street");
        visit.addProperty("contact", "02070000101");
        JsonArray pets = new JsonArray();
        pets.add(pet);
        visit.add("pet_ids", pets);
        // Booked through the app's own endpoint; clinic 1 must later appear by name as "Islington
        // Animal Clinic".
        call("user/add-appointment", visit);
        // The fine-location grant lets the activity read the fix simulated below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.5);
        here.setLongitude(-0.12);
        // Gives the fix a current timestamp rather than zero.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        // setup() runs create, start and resume; the controller is kept so the test can pause and
        // resume the same instance later.
        ActivityController<DashboardActvity> c = Robolectric.buildActivity(DashboardActvity.class).setup();
        DashboardActvity a = c.get();
        TextView name = a.findViewById(R.id.tv_name);
        // The greeting is filled in from the loaded profile, so it marks the end of the first
        // load.
        waitFor(() -> name.getText().toString().equals("Hello, Jane Doe"));
        // Back on the dashboard from another screen: it loads again, now laid out.
        idle(Duration.ofSeconds(1));
        c.pause().resume();
        TextView breed = a.findViewById(R.id.iv12_breed);
        // Waits only for some whole number, since the expected value is read from the server just
        // below.
        waitFor(() -> breed.getText().toString().matches("\\d+"));

        // Expected values come from the server's stored scores, not constants: if the eight keys
        // held 10 each, tv_total_wellness_score must read "80".
        JsonObject score = server.area(Pets.class).pet(pet).getAsJsonObject("all_score");
        int total = 0;
        for (String k : SCORES) total += score.get(k).getAsInt();
        assertEquals(score.get("breed_score").getAsInt() + "", breed.getText().toString());
        assertEquals(total + "", text(a, R.id.tv_total_wellness_score));
        // rl_pet is the add-a-pet prompt, which the no-pet test below expects to be visible; with
        // a pet it is gone.
        assertEquals(View.GONE, a.findViewById(R.id.rl_pet).getVisibility());
        assertEquals("1", text(a, R.id.tv_notifi_count));
        assertTrue(texts(a.findViewById(R.id.rv_reminders_list)).contains("Next Vaccination"));
        assertTrue(texts(a.findViewById(R.id.rv_upcoming_appointment)).contains("Islington Animal Clinic"));
        // The daily login reward, granted once although the dashboard loaded several times today.
        waitFor(() -> text(a, R.id.tv_reward_points).equals(Home.DAILY_LOGIN_REWARD + ""));
        // The server must hold exactly one reward, not one per dashboard load.
        assertEquals(Home.DAILY_LOGIN_REWARD, server.area(Account.class).user(user).get("rewards").getAsInt());

        // The device's position is kept and handed to the service that looks up its address.
        assertEquals("51.5", prefs().getString("latitude"));
        // getNextStartedService consumes started services in order; the first one must be
        // FetchLocation, carrying the same coordinates that were stored in prefs.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FetchLocation.class.getName(), service.getComponent().getClassName());
        // A delta of 0 requires exactly the 51.5 simulated above.
        assertEquals(51.5, service.getDoubleExtra("latitude", 0), 0);
    }

    /** On a phone's screen the header shows the greeting, add-reminder and the settings gear; saved as target/start/dashboard.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h860dp-xhdpi")
    public void theHeaderFitsTheScreen() throws Exception {
        signedIn();
        DashboardActvity a = launch(DashboardActvity.class);
        waitFor(() -> text(a, R.id.tv_name).equals("Hello, Jane Doe"));
        // A second of idle time lets pending layout and loading settle before the screenshot is
        // taken.
        idle(Duration.ofSeconds(1));
        // NATIVE graphics mode renders real pixels, so the PNG shows the header at the configured
        // phone size.
        savePng(a, new File("target/start/dashboard.png"));
        View root = a.getWindow().getDecorView();
        // Each view must be visible and end no further right than the decor view's width; the
        // resource entry name in the message shows which view failed.
        for (int id : new int[]{R.id.tv_name, R.id.iv_add_reminder, R.id.iv_setting}) {
            Rect r = new Rect();
            assertTrue(a.getResources().getResourceEntryName(id),
                    a.findViewById(id).getGlobalVisibleRect(r) && r.right <= root.getWidth());
        }
    }

    /**
     * The pager opens on page 2. The controls are listed in page order, so clicking the n-th
     * control must select page n; for example, R.id.fab selects page 2.
     */
    @Test
    public void bottomBarSwitchesThePages() throws Exception {
        signedIn();
        DashboardActvity a = launch(DashboardActvity.class);
        assertEquals(2, a.vpDashboard.getCurrentItem());
        int[] tabs = {R.id.ll_pet, R.id.ll_vet, R.id.fab, R.id.ll_search, R.id.ll_feed};
        for (int page = 0; page < tabs.length; page++) {
            click(a.findViewById(tabs[page]));
            assertEquals(page, a.vpDashboard.getCurrentItem());
        }
    }

    @Test
    public void withoutPetsTheDashboardOffersToAddOneAndTrackingAsksForAPet() throws Exception {
        signedIn();
        DashboardActvity a = launch(DashboardActvity.class);
        // The wheel view going GONE marks that the no-pet state has loaded.
        waitFor(() -> a.findViewById(R.id.rl_wheel_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_pet).getVisibility());

        // Activity tracking needs a pet, so a dialog asks; confirming with sure_btn must switch to
        // page 0, the page that ll_pet selects.
        a.findViewById(R.id.rl_activity_tracking).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.sure_btn).performClick();
        assertEquals(0, a.vpDashboard.getCurrentItem());
    }

    @Test
    public void aNewerVersionOnTheServerOffersTheUpdate() throws Exception {
        signedIn();
        // The original value is kept so that the finally block can restore it even when an
        // assertion fails.
        String latest = Account.latestVersion;
        Account.latestVersion = "2.0";
        try {
            launch(DashboardActvity.class);
            // A one-element array, because the lambda cannot assign a local variable; it holds the
            // dialog that the poll finds.
            Dialog[] update = new Dialog[1];
            waitFor(() -> (update[0] = shown("Newer Version available")) != null);
            TextView later = update[0].findViewById(R.id.cancel_btn);
            assertEquals("Later", later.getText().toString());
            later.performClick();
            assertTrue(!update[0].isShowing());
        } finally {
            Account.latestVersion = latest;
        }
    }

    /**
     * Once the greeting shows, half a second of idle time gives the version check its chance; the
     * dialog's absence is the assertion, so it cannot be polled for.
     */
    @Test
    public void theAppsOwnVersionAsksForNoUpdate() throws Exception {
        signedIn();
        DashboardActvity a = launch(DashboardActvity.class);
        waitFor(() -> text(a, R.id.tv_name).equals("Hello, Jane Doe"));
        idle(Duration.ofMillis(500));
        assertEquals(null, shown("Newer Version available"));
    }

    /**
     * The chooser wraps an ACTION_SEND whose text must contain the store listing for the app's
     * package.
     */
    @Test
    public void inviteFriendsSharesTheStoreLinks() throws Exception {
        signedIn();
        DashboardActvity a = launch(DashboardActvity.class);
        a.findViewById(R.id.rl_invite_friends).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.zalvalin.petpanion"));
    }

    /**
     * Finds a shown dialog whose title_tv text equals title; the null check skips dialogs without
     * that view, and contentEquals compares the CharSequence without converting it.
     */
    private static Dialog shown(String title) {
        return shownDialog(d -> d.findViewById(R.id.title_tv) != null
                && title.contentEquals(((TextView) d.findViewById(R.id.title_tv)).getText()));
    }
}
