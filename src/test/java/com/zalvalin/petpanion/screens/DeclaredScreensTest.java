/*
 * Opens each listed Activity directly under Robolectric with the extras its code reads, and checks
 * that it built a content view and did not finish. A signed-in user with one pet on the
 * replacement server supplies real pet data where a screen needs it. The open helper brings each
 * screen up with launch, lets the main looper idle, then asserts, using the screen's simple name
 * as the failure message.
 */
package com.zalvalin.petpanion.screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.zalvalin.petpanion.AppTest;
import com.zalvalin.petpanion.activity.ConfirmBookingActivity;
import com.zalvalin.petpanion.activity.ConsultationHistoryActivity;
import com.zalvalin.petpanion.activity.HealthListActivity;
import com.zalvalin.petpanion.activity.ListActivity;
import com.zalvalin.petpanion.activity.PathDrawActivity;
import com.zalvalin.petpanion.activity.PdfViewActivity;
import com.zalvalin.petpanion.activity.PdfViewerActivity;
import com.zalvalin.petpanion.activity.PetListClinicRecordActivity;
import com.zalvalin.petpanion.activity.SelectOptionActivity;
import com.zalvalin.petpanion.activity.SendRequestToVetActivity;
import com.zalvalin.petpanion.activity.SubscriptionActivity;
import com.zalvalin.petpanion.activity.SubscriptionPetDetailActivity;
import com.zalvalin.petpanion.activity.SymptomChekerActivity;
import com.zalvalin.petpanion.activity.VetBookingConfirmActivity;
import com.zalvalin.petpanion.activity.WeightGraphActivity;
import com.zalvalin.petpanion.activity.WeightGraphActivity_;
import com.zalvalin.petpanion.model.ScheduleNewAppointmentRequest;
import com.zalvalin.petpanion.model.ScheduleNewAppointmentResponse;
import com.zalvalin.petpanion.model.respDTO.respHealth.RespHealthDto;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.Pets;

/**
 * The declared screens no job of the running app opens: each starts with its layout and the
 * extras its code reads, without a crash.
 */
public class DeclaredScreensTest extends AppTest {

    @Test
    public void screensNothingStartsOpenWithTheirExtras() throws Exception {
        signedIn();
        int petId = addPet("Rex");
        Pets pets = server.area(Pets.class);
        // The server's pet row is turned by Gson into the app's PetsList model, the form the
        // weight graph screens read from the object extra.
        PetsList pet = new Gson().fromJson(pets.row(pets.pet(petId)), PetsList.class);

        open(WeightGraphActivity.class, intent(WeightGraphActivity.class).putExtra("object", pet));
        // Both WeightGraphActivity and WeightGraphActivity_ open with the same pet.
        open(WeightGraphActivity_.class, intent(WeightGraphActivity_.class).putExtra("object", pet));
        // The appointment response is written with unquoted names and single-quoted strings, which
        // Gson's default lenient parsing accepts.
        open(ConfirmBookingActivity.class, intent(ConfirmBookingActivity.class)
                .putExtra("scheduleAppointmentResponse", new Gson().fromJson("{new_appointment_id:7,appointment_date:'2026-12-20',"
                        + "service_type:1,appointment_time:{availability_start_time:'10:00:00',availability_end_time:'10:30:00'},"
                        + "vet:{f_name:'Amy',l_name:'Lee'},user:{f_name:'Jane',l_name:'Doe'},specialist:{specialist_name:'Vet'},"
                        + "payment:{payment_status:1,payment_type:1}}", ScheduleNewAppointmentResponse.class)));
        // An empty JSON object gives a request model with every field at its default.
        open(SymptomChekerActivity.class, intent(SymptomChekerActivity.class)
                .putExtra("isImmediateAdvice", false).putExtra("consultationType", 2)
                .putExtra("scheduleAppointmentRequest", new Gson().fromJson("{}", ScheduleNewAppointmentRequest.class)));
        open(SelectOptionActivity.class, intent(SelectOptionActivity.class)
                .putExtra("consultationType", 2).putExtra("isImmediateAdvice", true));
        open(SendRequestToVetActivity.class, intent(SendRequestToVetActivity.class).putExtra("quickAdviceAppointmentId", 1));
        open(VetBookingConfirmActivity.class, intent(VetBookingConfirmActivity.class));
        open(ConsultationHistoryActivity.class, intent(ConsultationHistoryActivity.class).putExtra("petId", petId));
        open(SubscriptionActivity.class, intent(SubscriptionActivity.class));
        open(SubscriptionPetDetailActivity.class, intent(SubscriptionPetDetailActivity.class));
        open(PetListClinicRecordActivity.class, intent(PetListClinicRecordActivity.class).putExtra("vetId", 101));
        // docUrl points at a file path on the replacement server.
        open(PdfViewActivity.class, intent(PdfViewActivity.class).putExtra("docUrl", server.url() + "files/record.pdf"));
        open(PdfViewerActivity.class, intent(PdfViewerActivity.class));
        // The dashboard stores the device's position before any route is drawn.
        prefs().putString("latitude", "51.51");
        prefs().putString("longitude", "-0.13");
        // The route ends a short distance from the stored position.
        open(PathDrawActivity.class, intent(PathDrawActivity.class).putExtra("lat", 51.5).putExtra("lon", -0.12));
        open(ListActivity.class, intent(ListActivity.class)
                .putStringArrayListExtra("ArrayList", new ArrayList<>(List.of("Barking"))).putExtra("check", "behaviour"));
        // An empty health list is enough for the screen to start.
        open(HealthListActivity.class, intent(HealthListActivity.class).putExtra("Healthadapter", new ArrayList<RespHealthDto>()));
    }

    /**
     * Explicit Intent from the application context, since no other screen starts these.
     */
    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * idle runs the work posted during start-up before the checks, so a crash or a finish from
     * that work fails the test under the screen's name.
     */
    private static <T extends Activity> void open(Class<T> type, Intent intent) {
        T screen = launch(type, intent);
        idle();
        assertNotNull(type.getSimpleName(), screen.findViewById(android.R.id.content));
        assertFalse(type.getSimpleName(), screen.isFinishing());
    }
}
