/*
 * Tests records, sharing and lost-pet reports by walking the app's screens: each intent the app
 * starts is captured with awaitStarted or nextStarted and launched by hand. State is seeded
 * through the server's areas, such as Records.release, or through endpoint calls made with call
 * and quickAdvice. Results are checked against the areas' lists, such as shares and lostReports.
 * logIn runs before every test. The private helpers at the end hold the routes into screens and
 * the seeding of consultations.
 */
package com.zalvalin.petpanion.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;
import com.suke.widget.SwitchButton;
import com.zalvalin.petpanion.AppTest;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.ClinicalNoteActivity;
import com.zalvalin.petpanion.activity.ConfirmShareActivity;
import com.zalvalin.petpanion.activity.DashboardActvity;
import com.zalvalin.petpanion.activity.LostPetActivity;
import com.zalvalin.petpanion.activity.LostPetDetailActivity;
import com.zalvalin.petpanion.activity.PetDetailsActivity;
import com.zalvalin.petpanion.activity.PetListActivity;
import com.zalvalin.petpanion.activity.ShareCategoryListActivity;
import com.zalvalin.petpanion.activity.SharePetDataActivity;
import com.zalvalin.petpanion.activity.SymptomCheckerAnswerActivity;
import com.zalvalin.petpanion.activity.ViewHistoricalNoteActivity;
import com.zalvalin.petpanion.activity.ViewUploadActivity;
import com.zalvalin.petpanion.activity.WebViewActivity1;
import com.zalvalin.petpanion.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;

import stubserver.Pets;
import stubserver.Records;
import stubserver.Vets;
/** Records, sharing and lost pets, through the app's screens and the replacement server. */
public class RecordsTest extends AppTest {

    /** A dog of the user registered with clinic 1 and microchipped with company 1 (see addPet). */
    private static final String DOG = ",\"pet_type\":1,\"gender\":1,\"breed_id\":1,\"age\":\"3,0\",\"pets_additional_detail\":"
            + "{\"isUK\":1,\"isRegWithVetClinic\":1,\"vet_clinic_id\":1,\"isRegMicrochip\":1,\"microchip_company_id\":1}";

    /** Jane signed in, with the phone number login stores. */
    @Before
    public void logIn() throws Exception {
        signedIn();
        // The lost form prefills this number, as lostReportIsStoredAndItsNoticeShown asserts.
        prefs().putString("user_contact", "07700900123");
    }

    /**
     * Seeds a finished consultation whose answers carry an image and a PDF. It follows the vet
     * tab, consultation history and pet list to the clinical notes, then opens the note and the
     * symptom answers, where the image opens a viewer dialog and the PDF opens WebViewActivity.
     */
    @Test
    public void consultationNotesAreListedAndOpenedWithTheSymptomAnswers() throws Exception {
        int pet = addPet("Rex", DOG);
        // Both files are on the stub server and are joined with a comma into the files field of
        // the third answer.
        String photo = server.url() + "files/rex.jpg", report = server.url() + "files/bloods.pdf";
        int appointment = finishedConsultation(pet, "Vomiting,Lethargy", photo + "," + report);

        DashboardActvity home = launch(DashboardActvity.class);
        click(home.findViewById(R.id.ll_vet));
        click(home.findViewById(R.id.tv_consultation_history));
        PetListActivity pets = launch(PetListActivity.class, awaitStarted());
        RecyclerView petRows = pets.findViewById(R.id.rv_pet_list);
        // Exactly one row, for the one pet added.
        waitFor(() -> petRows.getChildCount() == 1);
        click(petRows.getChildAt(0));
        // With the pet's row chosen, this button leads on to ClinicalNoteActivity for that pet.
        click(pets.findViewById(R.id.tv_book_appointment));

        ClinicalNoteActivity notes = launch(ClinicalNoteActivity.class, awaitStarted());
        RecyclerView rows = notes.findViewById(R.id.rv_history);
        waitFor(() -> rows.getChildCount() == 1);
        // The expected doctor is looked up through the appointment's vet_user_id; the row shows
        // "Dr. " plus first and last name.
        JsonObject vet = server.area(Vets.class).vet(server.area(Vets.class).appointments.get(0).get("vet_user_id").getAsInt());
        assertTrue(texts(rows).contains("Dr. " + vet.get("f_name").getAsString() + " " + vet.get("l_name").getAsString()));
        click(rows.getChildAt(0).findViewById(R.id.tv_view_note));

        ViewHistoricalNoteActivity note = launch(ViewHistoricalNoteActivity.class, awaitStarted());
        assertEquals("View Clinical Note", text(note, R.id.tv_title));
        assertTrue(texts(note.findViewById(R.id.rv_complaint)).contains("Vomiting"));
        // The third answer, "Eating less,", must appear in the general history.
        assertTrue(text(note, R.id.ed_general_history).contains("Eating less"));
        click(note.findViewById(R.id.tv_symptom_checker_answer));
        Intent open = awaitStarted();
        // The answers screen is opened with the consultation's new_appointment_id as its
        // "newAppointmentId" extra.
        assertEquals(appointment, open.getIntExtra("newAppointmentId", 0));

        // A device starts the image loader's provider with the app; Robolectric only on demand.
        Robolectric.setupContentProvider(PicassoProvider.class);
        SymptomCheckerAnswerActivity answers = launch(SymptomCheckerAnswerActivity.class, open);
        waitFor(() -> "Vomiting,Lethargy".equals(text(answers, R.id.tv_first_answer)));
        RecyclerView files = answers.findViewById(R.id.rv_attachments);
        // Two attachments, one per comma-separated URL.
        waitFor(() -> files.getChildCount() == 2);
        click(files.getChildAt(0).findViewById(R.id.attach));
        ViewGroup viewer = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The image opens in a shown dialog whose content is a ViewPager.
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && viewer.getChildAt(0) instanceof ViewPager);
        click(files.getChildAt(1).findViewById(R.id.attach));
        Intent doc = nextStarted();
        assertEquals(WebViewActivity.class.getName(), doc.getComponent().getClassName());
        // The PDF opens in WebViewActivity with its URL unchanged.
        assertEquals(report, doc.getStringExtra("url"));
    }

    /**
     * Records released by the clinic appear under the notes screen's attachments tab, open in
     * WebViewActivity1 and are served as real PDF bytes.
     */
    @Test
    public void attachmentOfTheClinicOpensInTheDocumentViewer() throws Exception {
        int pet = addPet("Rex", DOG);
        // The request is sent first, then release gives the pet clinic-uploaded records.
        call("user/request-for-medical-records", petOf(pet));
        server.area(Records.class).release(pet);

        ClinicalNoteActivity notes = launch(ClinicalNoteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClinicalNoteActivity.class).putExtra("petId", pet));
        click(notes.findViewById(R.id.tv_attachments));
        RecyclerView rows = notes.findViewById(R.id.rv_attachments);
        // Two rows are expected, and at least one is marked as uploaded by the vet.
        waitFor(() -> rows.getChildCount() == 2);
        assertTrue(texts(rows).contains("Uploaded by Vet"));
        click(rows.getChildAt(0).findViewById(R.id.iv_download));
        Intent open = nextStarted();
        // Row 0's download must pass the URL of the server's first record for the pet.
        String url = server.area(Records.class).records(pet).get(0).get("records").getAsString();
        assertEquals(url, open.getStringExtra("url"));

        WebViewActivity1 doc = launch(WebViewActivity1.class, open);
        assertEquals("Documents", text(doc, R.id.tv_title));
        assertEquals(url, shadowOf((WebView) doc.findViewById(R.id.webView)).getLastLoadedUrl());
        // ISO_8859_1 maps each byte to one char, so the binary body can be checked for the PDF's
        // leading "%PDF-" signature.
        assertTrue(new String(fetch(url), StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
    }

    /**
     * The consent dialog names the user and clinic 1, which DOG registers. Confirming must set the
     * server's request status to 2 and show a second dialog with btnAssign. A freshly opened
     * profile then offers to view the records.
     */
    @Test
    public void requestingMedicalRecordsIsStoredAndTurnsTheButtonIntoViewRecords() throws Exception {
        int pet = addPet("Rex", DOG);
        PetDetailsActivity profile = profile();
        TextView button = profile.findViewById(R.id.tv_req_medical_records);
        assertEquals("Request medical records", button.getText().toString());
        click(button);
        TextView consent = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        assertTrue(consent.getText().toString().startsWith("I, Jane Doe, hereby certify"));
        assertTrue(consent.getText().toString().contains("Islington Animal Clinic"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        // Two polls: first the server must record status 2, then the confirmation dialog must
        // appear.
        waitFor(() -> server.area(Records.class).requestStatus(pet) == 2);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnAssign) != null);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString()
                .startsWith("Your request has been sent to Islington Animal Clinic"));

        // A new profile instance is opened, so the button text comes from a fresh load.
        TextView again = profile().findViewById(R.id.tv_req_medical_records);
        assertEquals("VIEW MEDICAL RECORDS", again.getText().toString());
    }

    /**
     * After release, the profile's records button opens ViewUploadActivity with the released rows.
     * An upload by the owner adds a third record at the front.
     */
    @Test
    public void releasedRecordsAreViewedFromTheProfile() throws Exception {
        int pet = addPet("Rex", DOG);
        call("user/request-for-medical-records", petOf(pet));
        server.area(Records.class).release(pet);

        click(profile().findViewById(R.id.tv_req_medical_records));
        Intent open = nextStarted();
        assertEquals(ViewUploadActivity.class.getName(), open.getComponent().getClassName());
        ViewUploadActivity records = launch(ViewUploadActivity.class, open);
        RecyclerView rows = records.findViewById(R.id.rv_medical_record);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("Rex", text(records, R.id.tv_pet_name));
        click(rows.getChildAt(1).findViewById(R.id.iv_download));
        // Row 1's download must pass the URL of record 1, so rows keep the server's order.
        assertEquals(server.area(Records.class).records(pet).get(1).get("records").getAsString(), nextStarted().getStringExtra("url"));

        // The owner uploads a record of their own: the file goes to the image host, its url to the server.
        uploadsToServer();
        // A small file that begins with the PDF signature stands as the picked scan.
        File scan = File.createTempFile("scan", ".pdf");
        Files.write(scan.toPath(), "%PDF-1.4".getBytes(StandardCharsets.UTF_8));
        click(records.findViewById(R.id.tv_upload));
        // The file is delivered as the result of the picker that tv_upload started.
        shadowOf(records).receiveResult(awaitStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(scan)));
        // Two released records plus the new one make three; the new one is first, marked
        // uploaded_by 1, with a URL on the server.
        waitFor(() -> server.area(Records.class).records(pet).size() == 3);
        JsonObject mine = server.area(Records.class).records(pet).get(0);
        assertEquals(1, mine.get("uploaded_by").getAsInt());
        assertTrue(mine.get("records").getAsString().startsWith(server.url()));
    }

    /**
     * Shares through the Veterinarian category, which is category 2. Email is on by default, so
     * sharePasswordVia must be 1 and the email and password must be stored as typed.
     */
    @Test
    public void petDataSharedFromTheProfileIsStored() throws Exception {
        int pet = addPet("Rex", DOG);
        SharePetDataActivity form = shareForm(pet);
        type(form, R.id.et_password, "secret1");
        type(form, R.id.et_confirm_pass, "secret1");
        type(form, R.id.et_email, "vet@example.com");
        click(form.findViewById(R.id.tv_share));
        Intent done = awaitStarted();
        assertEquals(ConfirmShareActivity.class.getName(), done.getComponent().getClassName());

        JsonObject share = server.area(Pets.class).shares.get(0);
        assertEquals(pet, share.get("pet_id").getAsInt());
        assertEquals(user, share.get("user_id").getAsInt());
        assertEquals(2, share.get("share_category_id").getAsInt());
        assertEquals("vet@example.com", share.get("share_email_id").getAsString());
        assertEquals("secret1", share.get("password").getAsString());
        assertEquals(1, share.get("sharePasswordVia").getAsInt());
    }

    @Test
    public void petDataSharedByTextMessageOnlyIsStored() throws Exception {
        // Turning email off and password-by-text on must store sharePasswordVia 2, and the phone
        // number is typed instead of an email.
        SharePetDataActivity form = shareForm(addPet("Rex", DOG));
        // Email (on at the start) off, text message on.
        ((SwitchButton) form.findViewById(R.id.switch_button_email)).toggle(false);
        ((SwitchButton) form.findViewById(R.id.switch_button_password)).toggle(false);
        type(form, R.id.et_password, "secret1");
        type(form, R.id.et_confirm_pass, "secret1");
        type(form, R.id.et_phone_number, "07700900123");
        click(form.findViewById(R.id.tv_share));
        assertEquals(ConfirmShareActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals(2, server.area(Pets.class).shares.get(0).get("sharePasswordVia").getAsInt());
    }

    /**
     * Each submit stops at the first failing check, in this order: a password under six
     * characters, then a confirmation mismatch, then an email without a valid format. Nothing is
     * started and no share is stored.
     */
    @Test
    public void shareFormRefusesShortOrUnmatchedPasswordsAndABadEmail() throws Exception {
        SharePetDataActivity form = shareForm(addPet("Rex", DOG));
        type(form, R.id.et_password, "abc");
        click(form.findViewById(R.id.tv_share));
        assertEquals("Please enter at least 6 digit password", error(form, R.id.et_password));
        type(form, R.id.et_password, "secret1");
        type(form, R.id.et_confirm_pass, "secret2");
        click(form.findViewById(R.id.tv_share));
        assertEquals("Password do not match", error(form, R.id.et_confirm_pass));
        type(form, R.id.et_confirm_pass, "secret1");
        type(form, R.id.et_email, "vet-at-example");
        click(form.findViewById(R.id.tv_share));
        assertEquals("Please enter valid email", error(form, R.id.et_email));
        assertNull(nextStarted());
        assertTrue(server.area(Pets.class).shares.isEmpty());
    }

    /**
     * Reports yesterday as the last-seen day. The server must store it in ISO form, while the
     * notice shows year, month and day without zero padding, so month 3 and day 5 read "3" and
     * "5". The microchip row passes the site of microchip company 1.
     */
    @Test
    public void lostReportIsStoredAndItsNoticeShown() throws Exception {
        int pet = addPet("Rex", DOG);
        LostPetActivity form = lostForm();
        assertEquals("07700900123", text(form, R.id.et_last_seen_phone));
        LocalDate day = LocalDate.now().minusDays(1);
        pickLastSeenOn(form, day);
        type(form, R.id.tv_last_seen_from, "Hyde Park");
        type(form, R.id.et_remark, "Red collar, answers to Rex");
        click(form.findViewById(R.id.tv_report));
        Intent notice = awaitStarted();
        assertEquals(LostPetDetailActivity.class.getName(), notice.getComponent().getClassName());

        JsonObject report = server.area(Pets.class).lostReports.get(0);
        assertEquals(pet, report.get("pet_id").getAsInt());
        assertEquals(day.toString(), report.get("last_seen_on").getAsString());
        assertEquals("Hyde Park", report.get("last_from").getAsString());
        assertEquals("Red collar, answers to Rex", report.get("notes").getAsString());

        LostPetDetailActivity detail = launch(LostPetDetailActivity.class, notice);
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Rex", "Male", "Hyde Park", "Red collar, answers to Rex")));
        // getMonthValue and getDayOfMonth are ints, so single digits stay unpadded.
        assertEquals(day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth(), text(detail, R.id.tv_last_seen_on));
        click(detail.findViewById(R.id.tv_microchip));
        assertEquals("https://petlog.example.org", nextStarted().getStringExtra("link"));
    }

    /**
     * Checks are made in order: a pet must be selected, then the last-seen day, then the place,
     * then the remark, each with its own toast. No report is stored.
     */
    @Test
    public void lostFormAsksForThePetTheDatePlaceAndRemark() throws Exception {
        addPet("Rex", DOG);
        DashboardActvity home = lostTab();
        click(home.findViewById(R.id.tv_my_pet_lost));
        // With no pet chosen, the button only shows a toast and starts nothing.
        assertEquals("Please select pet first", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        LostPetActivity form = lostForm();
        click(form.findViewById(R.id.tv_report));
        assertEquals("Select last seen on", ShadowToast.getTextOfLatestToast());
        pickLastSeenOn(form, LocalDate.now());
        click(form.findViewById(R.id.tv_report));
        assertEquals("Enter last seen from", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_last_seen_from, "Hyde Park");
        click(form.findViewById(R.id.tv_report));
        assertEquals("Enter remark", ShadowToast.getTextOfLatestToast());
        assertTrue(server.area(Pets.class).lostReports.isEmpty());
    }

    // ---- ways into the screens

    /** The first pet's profile, opened from its card on the dashboard's pet tab. */
    private PetDetailsActivity profile() {
        DashboardActvity home = launch(DashboardActvity.class);
        click(home.findViewById(R.id.ll_pet));
        RecyclerView cards = home.findViewById(R.id.rv_pet_fragment);
        // Exactly one card, for the one pet added.
        waitFor(() -> cards.getChildCount() == 1);
        click(cards.getChildAt(0).findViewById(R.id.cv_see_details));
        PetDetailsActivity profile = launch(PetDetailsActivity.class, awaitStarted());
        TextView name = profile.findViewById(R.id.tv_pet_name);
        // A non-empty pet name shows that the details have loaded.
        waitFor(() -> name.getText().length() > 0);
        return profile;
    }

    /** The profile's menu → Share → the vet category: the share form. */
    private SharePetDataActivity shareForm(int pet) {
        PetDetailsActivity profile = profile();
        click(profile.findViewById(R.id.iv_pop_menu));
        // The menu is a PopupWindow, found through the application shadow's latest popup.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(R.id.tv_share));
        Intent list = awaitStarted();
        // The category list gets the pet id under the extra key "pet id key".
        assertEquals(pet, list.getIntExtra("pet id key", 0));
        ShareCategoryListActivity categories = launch(ShareCategoryListActivity.class, list);
        RecyclerView rows = categories.findViewById(R.id.rv_category_list);
        // Three categories, of which the second must be "Veterinarian", matching share_category_id
        // 2.
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals("Veterinarian", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_category)).getText().toString());
        click(rows.getChildAt(1));
        return launch(SharePetDataActivity.class, awaitStarted());
    }

    /** The feed tab's Lost page. */
    private DashboardActvity lostTab() {
        DashboardActvity home = launch(DashboardActvity.class);
        click(home.findViewById(R.id.ll_feed));
        click(home.findViewById(R.id.tv_lost));
        return home;
    }

    /** The lost form of the first pet, chosen on the Lost page. */
    private LostPetActivity lostForm() {
        DashboardActvity home = lostTab();
        // The pet list is looked up from the button upward, so it is the list on the same page as
        // the button.
        RecyclerView pets = near(home.findViewById(R.id.tv_my_pet_lost), R.id.rv_pet_list);
        waitFor(() -> pets.getChildCount() == 1);
        // The pet must be selected before the button, or the "Please select pet first" toast stops
        // the flow.
        click(pets.getChildAt(0));
        click(home.findViewById(R.id.tv_my_pet_lost));
        return launch(LostPetActivity.class, awaitStarted());
    }

    /** The view with that id nearest to v: in v's parent, else in its parent's parent, ... */
    private static <T extends View> T near(View v, int id) {
        // Starts at v itself, then moves one parent up on each step.
        for (View p = v; ; p = (View) p.getParent()) {
            T found = p.findViewById(id);
            if (found != null) return found;
        }
    }

    private static void pickLastSeenOn(LostPetActivity form, LocalDate day) {
        click(form.findViewById(R.id.tv_last_seen_on));
        // The picker's maximum date must not be after now, so future days cannot be chosen.
        assertTrue(pickDate(day).getDatePicker().getMaxDate() <= System.currentTimeMillis());
    }

    // ---- the user, pets and consultations, seeded through the server's areas

    /** A quick-advice video call of the pet that a vet took and that lasted ten minutes; answers its new_appointment_id. */
    private int finishedConsultation(int pet, String symptoms, String files) throws Exception {
        // Three answers: question 1 holds the symptoms, question 2 the duration and question 3 the
        // history with the files.
        JsonArray answers = new JsonArray();
        String[][] given = {{"1", symptoms, ""}, {"2", "2 days", ""}, {"3", "Eating less,", files}};
        for (String[] g : given) {
            JsonObject a = new JsonObject();
            a.addProperty("question_id", Integer.parseInt(g[0]));
            a.addProperty("answer", g[1]);
            a.addProperty("files", g[2]);
            answers.add(a);
        }
        JsonObject body = new JsonObject();
        body.addProperty("user_id", user);
        body.addProperty("pet_id", pet);
        body.addProperty("consultation_type", 2);
        body.add("symptom_checker_answers", answers);
        // quickAdvice creates the consultation, and accepted has a vet take it; its reply gives
        // new_appointment_id.
        int id = accepted(quickAdvice(body)).get("new_appointment_id").getAsInt();
        JsonObject d = new JsonObject();
        d.addProperty("new_appointment_id", id);
        d.addProperty("duration", "00:10:00");
        // A duration of "00:10:00" records the ten-minute call.
        call("user/update-call-duration", d);
        return id;
    }

    /**
     * The body of a medical-records request for the user's pet.
     */
    private JsonObject petOf(int pet) {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", user);
        body.addProperty("pet_id", pet);
        return body;
    }

    /** A finger's tap: down and up on the view. */
    private static void tap(View v) {
        touch(v, 1, 1);
        idle();
    }

    /**
     * Returns null when no error is set on the field, otherwise its text.
     */
    private static String error(Activity a, int id) {
        CharSequence e = ((TextView) a.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }
}
