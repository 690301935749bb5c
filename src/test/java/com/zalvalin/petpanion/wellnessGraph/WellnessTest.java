/*
 * Drives the pet wellness wheel end to end under Robolectric native graphics, against the stub
 * server. Each test first calls openWheel, which signs in, stores a pet on the server, opens the
 * dashboard, clicks the pet card's wellness area and waits for the total score. Tests then open
 * sections by touching the wheel at computed angles. They walk each section's pages through the
 * fragment manager and the pager, and answer quizzes by clicking rows found by their text. Results
 * are checked on screen and in the pet JSON the server kept. The wheel and petId fields are set by
 * openWheel, and every instance helper reads them.
 */
package com.zalvalin.petpanion.wellnessGraph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalvalin.petpanion.AppTest;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.DashboardActvity;
import com.zalvalin.petpanion.activity.WeightGraphActivity3;
import com.zalvalin.petpanion.wellnessGraph.activity.BehaviourIssueWellnessActivity;
import com.zalvalin.petpanion.wellnessGraph.activity.HealthIssueWellnessActivity;
import com.zalvalin.petpanion.wellnessGraph.fragment.DentalWellnessFirstFragment;
import com.zalvalin.petpanion.wellnessGraph.fragment.HappinessWellnessFragment;
import com.zalvalin.petpanion.wellnessGraph.fragment.HealthWellnessFragment;
import com.zalvalin.petpanion.wellnessGraph.fragment.ParasiteWellnessFragment;
import com.zalvalin.petpanion.wellnessGraph.fragment.UpdateWeightFragment;
import com.zalvalin.petpanion.wellnessGraph.fragment.VaccinationWellnessFragment;
import com.zalvalin.petpanion.wellnessGraph.fragment.WeightFirstFragment;
import com.zalvalin.petpanion.wellnessGraph.fragment.weightSecondFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubserver.Pets;
import stubserver.StubServer;

/**
 * The wellness wheel (WeightGraphActivity3) and its sections, opened from the pet tab's card.
 * Native graphics: the screen scrolls to the wheel's pivot before it shows a section, and only
 * the native mode works the pivot out as a device does.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WellnessTest extends AppTest {

    /** Rex's fields (see addPet). */
    static final String BEAGLE = ",\"pet_type\":1,\"breed_id\":3,\"age\":\"4\","
            + "\"pets_health\":{\"weight\":12,\"weight_type\":1}";
    /**
     * Wheel positions: touch aims at position × 45°. With y growing downward, WEIGHT = 7 lands at
     * 315°, which is up and to the right of the centre.
     */
    static final int BREED = 0, AGE = 1, DENTAL = 2, HAPPINESS = 3, HEALTH = 4, VACCINATION = 5, PARASITE = 6, WEIGHT = 7;

    /**
     * Activity under test, set by openWheel; every lookup of views or pages goes through it.
     */
    WeightGraphActivity3 wheel;
    /**
     * Id the server gave the pet in openWheel; stored() uses it to read the pet back.
     */
    int petId;

    /** Opens the wheel as the app does: pet tab, the pet card's wellness area; waits for the scores. */
    private void openWheel(String pet) throws Exception {
        signedIn();
        petId = addPet("Rex", pet);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DashboardActvity.class).putExtra("pets_edit", true);
        DashboardActvity dash = launch(DashboardActvity.class, i);
        RecyclerView list = dash.findViewById(R.id.rv_pet_fragment);
        // The pet list fills asynchronously, so the first card must exist before its wellness area
        // is clicked.
        until(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.ll_wellness_view).performClick();
        // The click only records the start request; launch builds the wheel from the Intent that
        // awaitStarted hands back.
        wheel = launch(WeightGraphActivity3.class, awaitStarted(WeightGraphActivity3.class));
        // The total label stays empty until the wellness scores have arrived and been drawn.
        until(() -> !total().isEmpty());
    }

    private String total() {
        return text(wheel, R.id.tv_total_wellness_score);
    }

    /** Touches the wheel's section at that position (section i is centred at i × 45°, clockwise from the right). */
    private void touch(int position) {
        View w = wheel.findViewById(R.id.wheelView);
        double a = Math.toRadians(position * 45);
        // A radius of 0.3 × the shorter side puts the touch inside the ring, away from the centre
        // hub. For a 1000×800 view, DENTAL (2) gives a = 90° and r = 240, so the touch lands at
        // (500, 640), straight below the centre.
        float r = Math.min(w.getWidth(), w.getHeight()) * 0.3f;
        touch(w, w.getWidth() / 2f + (float) Math.cos(a) * r, w.getHeight() / 2f + (float) Math.sin(a) * r);
    }

    /** Opens a section from the wheel and waits until its pages show. */
    private void tap(int position) {
        touch(position);
        // A section counts as open only once both its title and its pager are visible.
        until(() -> wheel.findViewById(R.id.tv_selected_text).getVisibility() == View.VISIBLE
                && wheel.findViewById(R.id.vp_wellness).getVisibility() == View.VISIBLE);
        // Lets page loading and animations finish before a test reads the pages.
        settle();
    }

    /** Waits, the main looper's clock moving on, until the condition holds. */
    private static void until(BooleanSupplier condition) {
        // Polls in 50 ms steps of looper time.
        waitFor(Duration.ofMillis(50), condition);
    }

    /** The showing dialog that holds this text (other screens' dialogs may show meanwhile). */
    private static Dialog dialogWith(String text) {
        // The one-element array lets the lambda keep the dialog it matched, because a lambda
        // cannot assign a local variable.
        Dialog[] found = new Dialog[1];
        // Matches on all texts in the dialog's decor view, so the text may sit in any child view.
        until(() -> (found[0] = shownDialog(d -> texts(d.getWindow().getDecorView()).toString().contains(text))) != null);
        return found[0];
    }

    /** Closes the open section through the wheel's centre. */
    private void closeSection() {
        // Clicks the hub view directly, without touch geometry;
        // centreTakesATouchAndClosesTheSection covers a real touch.
        wheel.findViewById(R.id.ll).performClick();
        settle();
    }

    private static void settle() {
        // Each settle advances two seconds of looper time.
        idle(Duration.ofSeconds(2));
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : wheel.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return (T) f;
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The drawable the page's score label was given. */
    private static int label(Fragment f) {
        // Robolectric's drawable shadow records the resource id the drawable was made from, so
        // tests compare it with R.drawable constants.
        return shadowOf(((ImageView) f.getView().findViewById(R.id.iv_score_label)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static void click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        // Every click through this helper is followed by a settle.
        settle();
    }

    /** The current page of the section pager. */
    private Fragment current() {
        androidx.viewpager.widget.ViewPager vp = wheel.findViewById(R.id.vp_wellness);
        int item = vp.getCurrentItem();
        // Asks the adapter for the fragment at the current index; the tests rely on getting back
        // the page already on screen.
        return (Fragment) vp.getAdapter().instantiateItem(vp, item);
    }

    /** Clicks the row of an answer list on the current page that shows this text. */
    private void answer(String text) {
        // The dental, happiness and health quiz pages all use this same id for their answer list.
        RecyclerView rv = current().getView().findViewById(R.id.rv_dental_answer);
        clickRow(rv, text);
    }

    /** Taps the row showing this text (where the row takes taps: the text or the row around it). */
    private static void clickRow(RecyclerView rv, String text) {
        // Forces layout so the rows exist as views before they are searched.
        layOut(rv);
        View v = find(rv, text);
        if (v == null) throw new AssertionError("no row " + text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    private static View find(View v, String text) {
        // Hidden or gone subtrees are skipped, so an invisible row with the same text is never
        // chosen.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Requires the whole text to match exactly, not a substring; the search is depth-first and
        // returns the first match in child order.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private JsonObject stored() {
        // Reads the pet as the server stored it, so tests check what the app sent as well as what
        // it shows.
        return server.area(Pets.class).pet(petId);
    }

    @Test
    public void wheelShowsScoresAndBreedAndAgePanels() throws Exception {
        openWheel(BEAGLE);
        // Beagle (low breed risk), 4 years of a 13-year life span, 12 kg in its 9-14 kg range,
        // no vaccination or parasite dates, dental not yet answered.
        assertEquals("10", text(wheel, R.id.iv12_breed));
        assertEquals("10", text(wheel, R.id.iv19_age));
        assertEquals("10", text(wheel, R.id.iv13_weight));
        assertEquals("0", text(wheel, R.id.iv15_vaccination));
        assertEquals("0", text(wheel, R.id.iv14_parasite));
        assertEquals("5", text(wheel, R.id.iv18_dental));
        // 55 = breed 10 + age 10 + weight 10 + vaccination 0 + parasite 0 + dental 5, plus
        // happiness 10 and health 10, the starting scores other tests read on their pages.
        assertEquals("55", total());

        tap(BREED);
        assertEquals("Breed", text(wheel, R.id.tv_selected_text));
        assertTrue(texts(wheel.findViewById(R.id.vp_wellness)).toString().contains("As an Beagle,Rex's risk"));
        closeSection();
        tap(AGE);
        assertEquals("Age", text(wheel, R.id.tv_selected_text));
        // 15 + 9 + 2 × 5 human years.
        assertTrue(texts(wheel.findViewById(R.id.vp_wellness)).contains("34years"));
    }

    /** The centre shows "Wellness" over the total, and a touch on what shows of it closes the open section. */
    @Test
    public void centreTakesATouchAndClosesTheSection() throws Exception {
        openWheel(BEAGLE);
        tap(BREED);
        View hub = wheel.findViewById(R.id.ll);
        Rect shown = new Rect();
        // Uses the part of the hub actually drawn in the window, and requires it to be over 40 px
        // tall so the touch has room to land on it.
        assertTrue("the centre has a size and lies in the window", hub.getGlobalVisibleRect(shown) && shown.height() > 40);
        assertEquals(Arrays.asList("Wellness", "55"), texts(hub));
        // Sends a real touch through the decor view at the centre of that visible rectangle.
        touch(wheel.getWindow().getDecorView(), shown.centerX(), shown.centerY());
        settle();
        // A closed section hides the pager entirely (GONE).
        assertEquals(View.GONE, wheel.findViewById(R.id.vp_wellness).getVisibility());
        // Opening another section afterwards proves the touch left the wheel usable.
        tap(AGE);
        assertEquals("Age", text(wheel, R.id.tv_selected_text));
    }

    @Test
    public void weightUpdateIsShownAndEmptyWeightRefused() throws Exception {
        openWheel(BEAGLE);
        tap(WEIGHT);
        WeightFirstFragment first = page(WeightFirstFragment.class);
        assertEquals("Score 10", text(first, R.id.tv_score));
        click(first, R.id.tv_update_weight);
        UpdateWeightFragment update = page(UpdateWeightFragment.class);
        EditText weight = update.getView().findViewById(R.id.et_weight);
        // The field is prefilled from the stored weight of 12.
        assertEquals("12.0", weight.getText().toString());

        weight.setText("");
        click(update, R.id.tv_update_weight);
        // An empty weight is refused with a toast and nothing is saved.
        assertEquals("Please enter weight value", ShadowToast.getTextOfLatestToast());

        weight.setText("20");
        click(update, R.id.tv_update_weight);
        // At 20 kg, Rex is above the 9–14 kg range, so weight drops from 10 to 0 and the total
        // from 55 to 45.
        until(() -> text(first, R.id.tv_score).equals("Score 0"));
        assertEquals("45", total());
        assertEquals("20.0 Kg", text(page(weightSecondFragment.class), R.id.tv_weight_pet));
        // Delta 0: the stored weight must be exactly 20.
        assertEquals(20, stored().getAsJsonObject("pets_health").get("weight").getAsDouble(), 0);
    }

    @Test
    public void vaccinationDateUpdateIsShown() throws Exception {
        openWheel(BEAGLE);
        tap(VACCINATION);
        VaccinationWellnessFragment page = page(VaccinationWellnessFragment.class);
        assertEquals("Score 0", text(page, R.id.tv_score));
        assertEquals("Unknown", text(page, R.id.tv_status));

        // A due date two months ahead gives the status "Upcoming" and a score of 10, raising the
        // total from 55 to 65.
        LocalDate next = LocalDate.now().plusMonths(2);
        click(page, R.id.tv_update);
        pickDate(next);
        settle();
        until(() -> text(page, R.id.tv_score).equals("Score 10"));
        assertEquals("Upcoming", text(page, R.id.tv_status));
        assertEquals("65", total());
        // The stored date must be in ISO year-month-day form, which is what LocalDate.toString
        // produces.
        assertEquals(next.toString(), stored().getAsJsonObject("pets_health").get("next_vaccination_date").getAsString());
    }

    @Test
    public void parasiteDatesUpdateIsShown() throws Exception {
        openWheel(BEAGLE);
        tap(PARASITE);
        ParasiteWellnessFragment page = page(ParasiteWellnessFragment.class);
        assertEquals("Score 0", text(page, R.id.tv_score));

        LocalDate flea = LocalDate.now().plusDays(20);
        click(page, R.id.tv_flea_update);
        pickDate(flea);
        settle();
        // The flea date alone yields half the parasite score.
        until(() -> text(page, R.id.tv_score).equals("Score 5"));
        assertEquals("Attention!", text(page, R.id.tv_attention_label));
        // The date label must end with the day and the abbreviated English month.
        assertTrue(text(page, R.id.tv_flea_date).endsWith(flea.format(DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH))));
        click(page, R.id.tv_worming_update);
        pickDate(LocalDate.now().plusDays(40));
        settle();
        // Adding a worming date brings the score to 10, and the total reaches 55 + 10 = 65.
        until(() -> text(page, R.id.tv_score).equals("Score 10"));
        assertEquals("Well done !", text(page, R.id.tv_attention_label));
        assertEquals("65", total());
    }

    /** A section the server answers with an error leaves the wheel free for another section. */
    @Test
    public void sectionAnsweredWithAServerErrorLeavesTheWheelUsable() throws Exception {
        openWheel(BEAGLE);
        // The error route is installed before the touch, so the dental request fails with status
        // 500.
        server.route("user/dental-wellness", r -> {
            r.status = 500;
            return StubServer.fail("Server error");
        });
        // Uses touch rather than tap because the section's pages never show.
        touch(DENTAL);
        // The wheel is disabled while the request runs; waiting until it is enabled again means
        // the failure has been handled.
        until(() -> wheel.findViewById(R.id.wheelView).isEnabled());
        tap(AGE);
        assertEquals("Age", text(wheel, R.id.tv_selected_text));
    }

    @Test
    public void dentalQuizSubmittedAndScoreShown() throws Exception {
        openWheel(BEAGLE);
        tap(DENTAL);
        assertEquals("Score 5", text(page(DentalWellnessFirstFragment.class), R.id.tv_score));
        click(page(DentalWellnessFirstFragment.class), R.id.tv_start_dental);
        answer("None of the above");
        click(current(), R.id.tv_next);
        answer("No");
        click(current(), R.id.tv_next);
        // Dental rises from 5 to 10, so the total goes from 55 to 60.
        until(() -> total().equals("60"));
        assertEquals("Score 10", text(page(DentalWellnessFirstFragment.class), R.id.tv_score));
    }

    @Test
    public void happinessQuizSubmittedAndScoreShown() throws Exception {
        openWheel(BEAGLE);
        tap(HAPPINESS);
        HappinessWellnessFragment start = page(HappinessWellnessFragment.class);
        assertEquals("Score 10", text(start, R.id.tv_score));
        // A score of 10 gets the green label; later tests expect orange at 5 and red at 0.
        assertEquals(R.drawable.bg_wellness_green_active, label(start));
        click(start, R.id.tv_start_dental);
        // Q1: behaviour issues, chosen on their own screen.
        click(current(), R.id.tv_update);
        // The behaviour picker is a separate activity, so the test builds it from the captured
        // Intent.
        Intent pick = awaitStarted(BehaviourIssueWellnessActivity.class);
        BehaviourIssueWellnessActivity issues = launch(BehaviourIssueWellnessActivity.class, pick);
        clickRow(issues.findViewById(R.id.rv_behavior), "Excessive barking");
        issues.findViewById(R.id.tv_done).performClick();
        // The picker's result is handed back to the wheel by hand, as the system would deliver it.
        shadowOf(wheel).receiveResult(pick, shadowOf(issues).getResultCode(), shadowOf(issues).getResultIntent());
        settle();
        assertTrue(texts(current().getView()).toString().contains("Excessive barking"));
        click(current(), R.id.tv_next);
        // Q2: activity level, chosen in a dialog.
        click(current(), R.id.tv_update);
        Dialog level = shownDialog(d -> d.findViewById(R.id.rv_active) != null);
        clickRow(level.findViewById(R.id.rv_active), "Active");
        level.findViewById(R.id.btn_update).performClick();
        click(current(), R.id.tv_next);
        answer("None of the above");
        click(current(), R.id.tv_next);
        answer("No");
        click(current(), R.id.tv_next);
        // Happiness falls from 10 to 5 with these answers, so the total drops from 55 to 50.
        until(() -> total().equals("50"));
        assertEquals("Score 5", text(page(HappinessWellnessFragment.class), R.id.tv_score));
        assertEquals(R.drawable.bg_wellness_orange_active, label(page(HappinessWellnessFragment.class)));
        JsonObject behaviour = stored().getAsJsonObject("pets_activity_behaviour");
        // Checks that the activity level and behaviour issue chosen above reached the server with
        // their ids.
        assertEquals(3, behaviour.get("active_type").getAsInt());
        assertEquals(1, behaviour.getAsJsonArray("behaviourIssueArray").get(0).getAsJsonObject().get("behaviour_issue_id").getAsInt());
    }

    @Test
    public void healthQuizSubmittedAndScoreShown() throws Exception {
        // Extra pet fields are appended to the beagle JSON, so the registration state comes from
        // the stored pet.
        openWheel(BEAGLE + ",\"pets_additional_detail\":{\"isRegWithVetClinic\":2}");
        tap(HEALTH);
        HealthWellnessFragment start = page(HealthWellnessFragment.class);
        assertEquals("Score 10", text(start, R.id.tv_score));
        assertEquals(R.drawable.bg_wellness_green_active, label(start));
        click(start, R.id.tv_start_dental);
        assertEquals("Not registered with any vet", text(current(), R.id.tv_request));
        // With no vet registration, the record-request action is not offered.
        assertEquals(View.GONE, current().getView().findViewById(R.id.tv_update).getVisibility());
        click(current(), R.id.tv_next);
        // Q2: health issues, chosen on their own screen.
        click(current(), R.id.tv_update);
        Intent pick = awaitStarted(HealthIssueWellnessActivity.class);
        HealthIssueWellnessActivity issues = launch(HealthIssueWellnessActivity.class, pick);
        clickRow(issues.findViewById(R.id.rv_behavior), "Arthritis");
        issues.findViewById(R.id.tv_done).performClick();
        shadowOf(wheel).receiveResult(pick, shadowOf(issues).getResultCode(), shadowOf(issues).getResultIntent());
        settle();
        click(current(), R.id.tv_next);
        answer("None of the above");
        click(current(), R.id.tv_next);
        answer("Very well under control");
        click(current(), R.id.tv_next);
        // Health falls from 10 to 0, so the total drops from 55 to 45.
        until(() -> total().equals("45"));
        assertEquals("Score 0", text(page(HealthWellnessFragment.class), R.id.tv_score));
        assertEquals(R.drawable.bg_wellness_red_active, label(page(HealthWellnessFragment.class)));
        assertEquals(1, stored().getAsJsonObject("pets_health").getAsJsonArray("healthIssueArray").size());
    }

    @Test
    public void healthQuizRequestsMedicalRecords() throws Exception {
        // A UK pet registered with a clinic, so medical records can be requested from that clinic.
        openWheel(BEAGLE + ",\"pets_additional_detail\":{\"isUK\":1,\"isRegWithVetClinic\":1,\"vet_clinic_id\":1}");
        tap(HEALTH);
        click(page(HealthWellnessFragment.class), R.id.tv_start_dental);
        assertEquals("Not requested", text(current(), R.id.tv_request));
        click(current(), R.id.tv_update);
        Dialog consent = dialogWith("authorise Islington Animal Clinic to release");
        // Confirms the consent dialog, found by the text of its button.
        find(consent.getWindow().getDecorView(), "Confirm").performClick();
        // Dismissing the confirmation keeps it from matching later dialog lookups.
        dialogWith("Your request has been sent to Islington Animal Clinic").dismiss();
        // The next visit shows the request as made.
        closeSection();
        tap(HEALTH);
        click(page(HealthWellnessFragment.class), R.id.tv_start_dental);
        assertEquals("Requested, waiting to be uploaded", text(current(), R.id.tv_request));
    }

    @Test
    public void offlineSectionShowsConnectionMessage() throws Exception {
        openWheel(BEAGLE);
        ConnectivityManager cm = (ConnectivityManager) wheel.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app treats itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        touch(DENTAL);
        dialogWith("Please check your internet connection!!");
        // While offline, the section's pages must not open.
        assertFalse(wheel.findViewById(R.id.vp_wellness).getVisibility() == View.VISIBLE);
    }
}
