/*
 * Walks the vet and appointment flows through the app's screens under Robolectric and checks what
 * the replacement server's Vets area stored. The flows are immediate advice with payment, retry
 * and refund; scheduled video consultations paid by plan, card or discount; and clinic bookings
 * with their cancellation. Input errors, nearby services and practices, and the removal of
 * location listeners are covered too. signIn builds the session directly: it registers a user and
 * a pet on the server, writes the preferences the app reads after login, and grants location
 * permission with a simulated GPS position. Each step taps a view and lets the looper run
 * simulated time; next checks which screen the last tap started and opens it, and results between
 * screens are passed back with receiveResult.
 */
package com.zalvalin.petpanion.vets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jaygoo.widget.RangeSeekBar;
import com.stripe.android.Stripe;
import com.suke.widget.SwitchButton;
import com.zalvalin.petpanion.AppTest;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.BookAppointmentActivity;
import com.zalvalin.petpanion.activity.CardListActivity;
import com.zalvalin.petpanion.activity.ConfirmBookingRequestActivity;
import com.zalvalin.petpanion.activity.DashboardActvity;
import com.zalvalin.petpanion.activity.FindVetActivity;
import com.zalvalin.petpanion.activity.FirstQuestionSymptomActivity;
import com.zalvalin.petpanion.activity.ImmediateServicesActivity;
import com.zalvalin.petpanion.activity.PetListActivity;
import com.zalvalin.petpanion.activity.PlaceListActivity;
import com.zalvalin.petpanion.activity.SecondQuestionSymptomActivity;
import com.zalvalin.petpanion.activity.SelectSymptomsActivity;
import com.zalvalin.petpanion.activity.SendingRequestToVetsActivity;
import com.zalvalin.petpanion.activity.ThirdQuestionSymptomActivity;
import com.zalvalin.petpanion.activity.UpcommingUppointmentActivity;
import com.zalvalin.petpanion.activity.VetDetailActivity;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;
import com.zalvalin.petpanion.utils.SharedPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import stubserver.Vets;

/** Vets and appointments, through the app's screens and the replacement server. */
@Config(qualifiers = "w411dp-h860dp-xhdpi")
public class VetsTest extends AppTest {

    /**
     * Ids of the user and pet that signIn registers, used in the request bodies and the
     * assertions.
     */
    private int userId, petId;

    /** A user with one dog registered at clinic 1, signed in as LoginActivity leaves it, near that clinic. */
    private void signIn() throws Exception {
        // Each test starts with card payments answered unpaid; the immediate-advice test sets the
        // flag to true just before paying.
        Stripe.nextPaymentPaidForTests = false;
        // Registration returns the user together with the token and uid stored below.
        JsonObject user = call("register", "{\"f_name\":\"Ann\",\"l_name\":\"Lee\",\"email_id\":\"ann@example.com\",\"password\":\"secret1\"}")
                .getAsJsonObject("response").getAsJsonObject("user");
        userId = user.get("user_id").getAsInt();
        // The pet's id from the add-pet answer is what the stored requests and bookings are
        // checked against.
        petId = call("user/add-pet", "{\"user_id\":" + userId + ",\"pet_name\":\"Rex\",\"pet_type\":1,\"gender\":1,\"breed_id\":1,"
                + "\"pets_additional_detail\":{\"isUK\":1,\"isRegWithVetClinic\":1,\"vet_clinic_id\":1}}")
                .getAsJsonObject("response").get("pet_id").getAsInt();
        Context app = RuntimeEnvironment.getApplication();
        SharedPreference p = SharedPreference.getInstance(app);
        // Clearing first drops any preferences a previous test left in the shared instance before
        // the login values are written.
        p.clearData();
        p.putString("authToken", user.get("token").getAsString());
        p.putString("user_id", String.valueOf(userId));
        p.putString("uid", user.get("uid").getAsString());
        p.putBoolean("login", true);
        // pets_added and totalPet 1 match the single pet just added.
        p.putBoolean("pets_added", true);
        p.putInt("totalPet", 1);
        // The stored position matches the simulated GPS position below, so stored and live
        // positions agree.
        p.putString("latitude", "51.535");
        p.putString("longitude", "-0.105");
        // Granting both location permissions lets the app's permission checks pass without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.535);
        here.setLongitude(-0.105);
        here.setTime(System.currentTimeMillis());
        // The GPS provider is enabled before the location is simulated, so listeners on it receive
        // the position.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
    }

    /** Lets layout and short timers run (simulated time). */
    private static void settle() {
        // 200 ms of simulated main-looper time; no real waiting happens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Row i of a list once the answers are in. */
    private static View row(RecyclerView list, int i) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out yet, so the
        // item count is awaited and a frame is run first.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        settle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A tap; ButterKnife takes one tap a frame, so the frame runs after it. */
    private static void tap(View v) {
        // performClick returns true only when a click listener handled the tap, so a view without
        // one fails here.
        assertTrue(v.performClick());
        settle();
    }

    private static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /**
     * A view inside the most recently shown dialog.
     */
    private static View inDialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /**
     * Robolectric only records the Intent a screen starts; this checks its target class and opens
     * it, so a step that starts the wrong screen fails at once.
     */
    private static <T extends Activity> T next(Class<T> type) {
        Intent intent = awaitStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /**
     * Opens a fresh dashboard and switches it to the vet tab.
     */
    private DashboardActvity vetTab() {
        DashboardActvity d = launch(DashboardActvity.class);
        tap(d, R.id.ll_vet);
        return d;
    }

    /** Chooses the first pet, then answers the symptom checker: a symptom, since two days ago, swelling. */
    private ThirdQuestionSymptomActivity answerSymptoms(PetListActivity pets) {
        tap(row(pets.findViewById(R.id.rv_pet_list), 0));
        tap(pets, R.id.tv_book_appointment);
        FirstQuestionSymptomActivity first = next(FirstQuestionSymptomActivity.class);
        // rl_ starts the symptom list for a result; its Intent is kept so the result can be handed
        // back.
        tap(first, R.id.rl_);
        Intent ask = awaitStarted();
        SelectSymptomsActivity select = launch(SelectSymptomsActivity.class, ask);
        tap(row(select.findViewById(R.id.recyclerview_symptoms), 0).findViewById(R.id.rl_main));
        tap(select, R.id.tv_done);
        // The symptom screen's result code and Intent are delivered to the first question screen
        // by hand.
        shadowOf(first).receiveResult(ask, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        tap(first, R.id.tv_next_);
        SecondQuestionSymptomActivity second = next(SecondQuestionSymptomActivity.class);
        tap(second, R.id.iv_calendar);
        // pickDate answers the date dialog that the calendar icon opened.
        pickDate(LocalDate.now().minusDays(2));
        settle();
        tap(second, R.id.tv_next_);
        ThirdQuestionSymptomActivity third = next(ThirdQuestionSymptomActivity.class);
        // Answer row 3 is Swelling, which the stored requests carry as their third answer.
        tap(row(third.findViewById(R.id.rv_answers), 3).findViewById(R.id.ll_main));
        return third;
    }

    /**
     * Waits for the consultation price of £ 30 so the fields are filled after the screen has
     * loaded, then enters a test card and an expiry three years ahead, written MM/YY.
     */
    private static CardListActivity fillCard(CardListActivity pay) {
        waitFor(() -> "\u00A3 30".equals(((TextView) pay.findViewById(R.id.tv_price)).getText().toString()));
        ((EditText) pay.findViewById(R.id.et_cardholder_name)).setText("Ann Lee");
        ((EditText) pay.findViewById(R.id.et_card_number)).setText("4242424242424242");
        ((EditText) pay.findViewById(R.id.et_expiry)).setText("12/" + (LocalDate.now().getYear() + 3) % 100);
        ((EditText) pay.findViewById(R.id.et_cvv)).setText("123");
        return pay;
    }

    @Test
    public void immediateAdviceIsSentToVetsAfterSymptomCheckerAndPayment() throws Exception {
        signIn();
        DashboardActvity dashboard = vetTab();
        // tv_digitalMobile shows the online services; the spinner hiding means their data has
        // arrived.
        tap(dashboard, R.id.tv_digitalMobile);
        waitFor(() -> dashboard.findViewById(R.id.progressBar_cyclic).getVisibility() == View.GONE);
        tap(dashboard, R.id.cardview_immediate_advice);
        ImmediateServicesActivity services = next(ImmediateServicesActivity.class);
        // The number of vets online must show before the video service is chosen.
        waitFor(() -> "6 vets online".equals(((TextView) services.findViewById(R.id.tv_video_user)).getText().toString()));
        tap(services, R.id.cv_video);
        tap(services, R.id.tv_continue);
        tap(answerSymptoms(next(PetListActivity.class)), R.id.btn_next);

        CardListActivity pay = fillCard(next(CardListActivity.class));
        // Setting the flag only now makes this one payment come back paid.
        Stripe.nextPaymentPaidForTests = true;
        tap(pay, R.id.btn_pay);
        SendingRequestToVetsActivity sending = next(SendingRequestToVetsActivity.class);
        // The first quick-advice request stored on the server holds the pet, consultation type 2
        // and the symptom answers in the order they were asked.
        JsonObject request = server.area(Vets.class).quickAdvice.get(0);
        assertEquals(petId, request.get("pet_id").getAsInt());
        assertEquals(2, request.get("consultation_type").getAsInt());
        assertEquals("Vomiting,", request.getAsJsonArray("symptom_checker_answers").get(0).getAsJsonObject().get("answer").getAsString());
        assertEquals("Swelling", request.getAsJsonArray("symptom_checker_answers").get(2).getAsJsonObject().get("answer").getAsString());
        waitFor(() -> request.get("advice_appointment_status").getAsInt() == 2);

        // No vet answers within the minute: the screen offers to send it again, then a refund.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, sending.findViewById(R.id.rl_retry_refund).getVisibility());
        tap(sending, R.id.tv_retry);
        // A retry moves the request to status 3, and a refund moves it to status 4 with the full
        // 30 refunded.
        waitFor(() -> request.get("advice_appointment_status").getAsInt() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        tap(sending, R.id.tv_refund);
        waitFor(() -> request.get("advice_appointment_status").getAsInt() == 4);
        assertEquals(30, request.getAsJsonObject("payment").get("refunded_amount").getAsInt());
        // The app's own answer (the refund's message) comes before the server stops.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
    }

    /** Vet tab, schedule card: a video slot tomorrow with the first vet free then, up to choosing the pet. */
    private PetListActivity scheduleVideoConsultation() {
        // Opens the vet tab the same way the immediate-advice test does, then takes the schedule
        // card instead.
        DashboardActvity dashboard = vetTab();
        tap(dashboard, R.id.tv_digitalMobile);
        waitFor(() -> dashboard.findViewById(R.id.progressBar_cyclic).getVisibility() == View.GONE);
        tap(dashboard, R.id.cardview_schedule_appointment);
        FindVetActivity find = next(FindVetActivity.class);
        tap(find, R.id.ll_video);
        tap(find, R.id.rl_date);
        // Tomorrow is picked; the slot list loads after that, and the progress bar hiding marks
        // its arrival.
        pickDate(LocalDate.now().plusDays(1));
        settle();
        waitFor(() -> find.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        tap(find, R.id.rl_slots);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The slot dialog's first item was chosen just above; the first vet free in that slot is
        // taken next.
        tap(row(find.findViewById(R.id.rv_vetListVideo), 0));
        tap(find, R.id.tv_continue);
        VetDetailActivity vet = next(VetDetailActivity.class);
        // The vet's schedule link starts the pet list, where answerSymptoms carries on.
        tap(vet, R.id.tv_vet_schedule);
        return next(PetListActivity.class);
    }

    @Test
    public void scheduledConsultationForPetOnPlanIsBookedWithoutPaymentAndCancelledFromDashboard() throws Exception {
        signIn();
        // The user's first subscription is read from the server and assigned to the pet through
        // the API.
        int plan = call("user/subscription-list", "{\"user_id\":" + userId + "}").getAsJsonObject("response")
                .getAsJsonArray("subcriptions").get(0).getAsJsonObject().get("user_subscription_id").getAsInt();
        call("user/assign-plan-to-pet", "{\"pet_id\":" + petId + ",\"user_subscription_id\":" + plan + "}");

        // With the pet on a plan, Next books straight away and no card screen follows.
        tap(answerSymptoms(scheduleVideoConsultation()), R.id.btn_next);
        waitFor(() -> !server.area(Vets.class).appointments.isEmpty());
        JsonObject booked = server.area(Vets.class).appointments.get(0);
        assertEquals(petId, booked.get("pet_id").getAsInt());
        assertEquals(2, booked.get("service_type").getAsInt());
        assertEquals(LocalDate.now().plusDays(1).toString(), booked.get("appointment_date").getAsString());
        // The stored booking names the plan and records nothing paid.
        assertEquals(plan, booked.get("user_subscription_id").getAsInt());
        assertEquals(0, booked.getAsJsonObject("payment").get("amount_paid").getAsInt());
        assertEquals("Vomiting,", booked.getAsJsonArray("symptom_checker_answers").get(0).getAsJsonObject().get("answer").getAsString());

        // Back on the dashboard, its card of the consultation cancels it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && inDialog(R.id.ok_btn) != null);
        // The success dialog's OK returns to the dashboard, whose upcoming list holds the new
        // booking.
        tap(inDialog(R.id.ok_btn));
        DashboardActvity home = next(DashboardActvity.class);
        tap(row(home.findViewById(R.id.rv_upcoming_appointment), 0).findViewById(R.id.tv_cancel));
        tap(inDialog(R.id.btn_yes));
        // Cancelling sets appointment_status 4 on the stored booking.
        waitFor(() -> booked.get("appointment_status").getAsInt() == 4);
    }

    @Test
    public void paymentAnsweredUnpaidBooksNothing() throws Exception {
        signIn();
        // The pet has no plan here, so the card screen follows, and signIn's flag makes the
        // payment come back unpaid.
        tap(answerSymptoms(scheduleVideoConsultation()), R.id.btn_next);
        CardListActivity pay = fillCard(next(CardListActivity.class));
        tap(pay, R.id.btn_pay);
        waitFor(() -> "The payment was not taken: payments can't be made here.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.area(Vets.class).appointments.isEmpty());
        assertFalse("the card screen takes input again", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void discountCodeToZeroBooksWithoutCard() throws Exception {
        signIn();
        tap(answerSymptoms(scheduleVideoConsultation()), R.id.btn_next);
        CardListActivity pay = next(CardListActivity.class);
        waitFor(() -> "\u00A3 30".equals(((TextView) pay.findViewById(R.id.tv_price)).getText().toString()));
        ((EditText) pay.findViewById(R.id.et_discount_code)).setText("free30");
        // free30 is typed in lower case, while the stored code reads FREE30.
        tap(pay, R.id.btn_apply);
        waitFor(() -> "\u00A3 0".equals(((TextView) pay.findViewById(R.id.tv_price)).getText().toString()));
        // With the price at £ 0 the pay button books without any card fields filled.
        tap(pay, R.id.btn_pay);
        waitFor(() -> !server.area(Vets.class).appointments.isEmpty());
        JsonObject payment = server.area(Vets.class).appointments.get(0).getAsJsonObject("payment");
        assertEquals("FREE30", payment.get("discount_code").getAsString());
        assertEquals(0, payment.get("amount_paid").getAsInt());
    }

    @Test
    public void checkedMistakesAreShown() throws Exception {
        signIn();
        Context app = RuntimeEnvironment.getApplication();
        PetsList rex = new PetsList();
        // A bare PetsList with only an id and a name is enough for the screens opened directly
        // below.
        rex.setPetId(petId);
        rex.setPetName("Rex");

        // Booking before an appointment type is chosen (the type list has not arrived yet).
        BookAppointmentActivity book = Robolectric.buildActivity(BookAppointmentActivity.class,
                new Intent(app, BookAppointmentActivity.class).putExtra("vetId", 1)
                        .putExtra("petId", new ArrayList<>(Collections.singletonList(petId)))).create().get();
        // The activity was only created, not started, before this tap.
        tap(book, R.id.tv_book_appointment);
        assertEquals("Please select appointment type", ShadowToast.getTextOfLatestToast());

        FirstQuestionSymptomActivity first = launch(FirstQuestionSymptomActivity.class,
                new Intent(app, FirstQuestionSymptomActivity.class).putExtra("pet_model", rex));
        tap(first, R.id.tv_next_);
        assertEquals("Please select symptom", ShadowToast.getTextOfLatestToast());
        // No next screen was started after the refused step.
        assertEquals(null, nextStarted());

        CardListActivity pay = fillCard(launch(CardListActivity.class, new Intent(app, CardListActivity.class)
                .putExtra("from", "symptom").putExtra("pet_model", rex).putExtra("isImmediateAdvice", true)));
        ((EditText) pay.findViewById(R.id.et_cardholder_name)).setText(" ");
        // A name of a single space counts as empty.
        tap(pay, R.id.btn_pay);
        assertEquals("Please enter card holder name", ShadowToast.getTextOfLatestToast());
        // An expiry typed without its slash.
        ((EditText) pay.findViewById(R.id.et_cardholder_name)).setText("Ann Lee");
        ((EditText) pay.findViewById(R.id.et_expiry)).setText("12" + (LocalDate.now().getYear() + 3) % 100);
        // Without the slash the expiry is refused as invalid card details, and no quick-advice
        // request reaches the server.
        tap(pay, R.id.btn_pay);
        waitFor(() -> "Please enter valid card details".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.area(Vets.class).quickAdvice.isEmpty());
    }

    @Test
    public void petServicesAreFoundNearbyThroughPlacesSearch() throws Exception {
        // Starts the replacement server's HTTPS side on port 443, which answers this test's places
        // searches.
        server.startHttps(443);
        signIn();
        DashboardActvity dashboard = launch(DashboardActvity.class);
        tap(dashboard, R.id.ll_search);
        RecyclerView services = dashboard.findViewById(R.id.rv_service);
        // The first service in the search tab is Pet Store; its row starts the place list.
        assertEquals("Pet Store", texts(row(services, 0)).get(0));
        tap(row(services, 0));
        PlaceListActivity places = next(PlaceListActivity.class);
        RecyclerView list = places.findViewById(R.id.place_list_recycler_view);
        assertTrue(texts(row(list, 0)).contains("Angel Pet Supplies"));
        tap(row(list, 0));
        // Tapping a place shows its address in a dialog.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("30 Chapel Market, London"));

        // Another service's keyword ("Pet Groomers", two words) lists its own places.
        tap(row(services, 3));
        // A new place list opens from the started Intent, and its results must not repeat the pet
        // store's.
        RecyclerView groomers = next(PlaceListActivity.class).findViewById(R.id.place_list_recycler_view);
        row(groomers, 0);
        assertTrue(texts(groomers).contains("Soho Suds Grooming"));
        assertFalse(texts(groomers).contains("Angel Pet Supplies"));
    }

    @Test
    public void practicesNearbyComeFromServerInUkAndFromPlacesElsewhere() throws Exception {
        server.startHttps(443);
        signIn();
        DashboardActvity dashboard = vetTab();
        tap(dashboard, R.id.tv_practice);
        RecyclerView practices = dashboard.findViewById(R.id.rv_vets_practice);
        // With the UK switch on, practices come from the server with distance, name and address;
        // the first lies 361m from the signed-in position.
        assertEquals(Arrays.asList("361m", "Islington Animal Clinic", "12 Upper Street, London N1 0PQ"), texts(row(practices, 0)));
        assertEquals("2733m", texts(row(practices, 1)).get(0));
        tap(row(practices, 0));
        // A practice from the server can be booked, so its dialog shows du_book.
        assertEquals(View.VISIBLE, inDialog(R.id.du_book).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();

        // Outside the UK the practices come from the Places search, which knows no clinic ids to book.
        Object serverLayout = practices.getLayoutManager();
        ((SwitchButton) dashboard.findViewById(R.id.switch_button_uk)).toggle(false);
        // The list gets a new layout manager when its source changes, which marks the Places
        // results as loaded.
        waitFor(() -> practices.getLayoutManager() != serverLayout);
        assertEquals("361m", texts(row(practices, 0)).get(0));
        tap(row(practices, 0));
        assertEquals("Islington Animal Clinic", ((TextView) inDialog(R.id.du_title)).getText().toString());
        // The same clinic coming from Places has no book button, only navigation.
        assertEquals(View.GONE, inDialog(R.id.du_book).getVisibility());
        assertEquals(View.VISIBLE, inDialog(R.id.du_navigate).getVisibility());
    }

    @Test
    public void vetTabLeftStopsItsLocationUpdates() throws Exception {
        signIn();
        // setup runs create, start and resume, so the dashboard is live before the vet tab is
        // chosen.
        ActivityController<DashboardActvity> dashboard = Robolectric.buildActivity(DashboardActvity.class).setup();
        tap(dashboard.get(), R.id.ll_vet);
        dashboard.pause().stop().destroy();
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // After destroy, no location listener may remain registered.
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void clinicBookingIsListedInUpcomingAndCancelled() throws Exception {
        signIn();
        DashboardActvity dashboard = vetTab();
        tap(dashboard, R.id.tv_myVets);
        // The first clinic under My vets opens a dialog whose book button starts the pet list.
        tap(row(dashboard.findViewById(R.id.rv_my_vets), 0));
        tap(inDialog(R.id.du_book));

        PetListActivity pets = next(PetListActivity.class);
        tap(row(pets.findViewById(R.id.rv_pet_list), 0));
        tap(pets, R.id.tv_book_appointment);

        BookAppointmentActivity book = next(BookAppointmentActivity.class);
        // The appointment type spinner must have entries before a date and a time are set.
        waitFor(() -> ((android.widget.Spinner) book.findViewById(R.id.spinner_appointment)).getCount() > 0);
        settle();
        tap(book, R.id.ll_date);
        LocalDate day = LocalDate.now().plusDays(3);
        pickDate(day);
        settle();
        ((RangeSeekBar) book.findViewById(R.id.seekbar_time)).setValue(3, 5);
        // setValue(3, 5) on the time bar is expected to give a 10:00 to 12:00 slot, as the stored
        // times below show.
        tap(book, R.id.tv_book_appointment);

        ConfirmBookingRequestActivity confirm = next(ConfirmBookingRequestActivity.class);
        // Confirming sends the booking; the server stores the clinic, the date three days ahead,
        // the times and the clinic's address.
        tap(confirm, R.id.tv_confirm);
        waitFor(() -> !server.area(Vets.class).appointments.isEmpty());
        JsonObject stored = server.area(Vets.class).appointments.get(0);
        assertEquals(1, stored.get("vet_clinic_id").getAsInt());
        assertEquals(day.toString(), stored.get("appointment_date").getAsString());
        assertEquals("10:00:00", stored.get("appointment_start_time").getAsString());
        assertEquals("12:00:00", stored.get("appointment_end_time").getAsString());
        assertEquals("12 Upper Street, London N1 0PQ", stored.get("address").getAsString());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(confirm.getString(R.string.your_appoinment_succe)));
        // btnAssign on the success dialog closes the confirm, booking and pet list screens
        // together.
        tap(inDialog(R.id.btnAssign));
        assertTrue(confirm.isFinishing() && book.isFinishing() && pets.isFinishing());

        // The dashboard opened by vetTab is still live and leads to the full upcoming list.
        tap(dashboard, R.id.tv_see_all_upcoming_appointment);
        UpcommingUppointmentActivity upcoming = next(UpcommingUppointmentActivity.class);
        RecyclerView list = upcoming.findViewById(R.id.rv_upcoming_appntmnt);
        // Exactly one upcoming appointment is expected, shown as Pending with the clinic's name.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        settle();
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("Islington Animal Clinic", "Pending")));
        tap(row(list, 0).findViewById(R.id.tv_cancel));
        tap(inDialog(R.id.btn_yes));
        // Cancelling sets status 4 and shows a toast.
        waitFor(() -> stored.get("appointment_status").getAsInt() == 4);
        waitFor(() -> "Appointment cancelled successfully".equals(ShadowToast.getTextOfLatestToast()));
    }
}
