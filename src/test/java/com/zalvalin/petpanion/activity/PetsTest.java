/*
 * Drives the pet screens end to end under Robolectric and checks both what they show and what the
 * server's pet store holds afterwards. Each test signs a user in through AppTest and usually seeds
 * one pet with userWithPet, then launches activities and walks them with the helpers here. rows
 * waits for a list to reach a row count, answer runs a screen started for a result and feeds its
 * result back, swipe fires the list's ItemTouchHelper callback directly, and confirm presses OK on
 * the newest dialog. profile stores the profile screen's controller in the static profileScreen,
 * so a later step can take that screen through its lifecycle.
 */
package com.zalvalin.petpanion.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalvalin.petpanion.AppTest;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import stubserver.Pets;
import stubserver.StubServer;

/** Pets: add through the four-step form, profile, edit, archive/unarchive, delete, weight readings. */
public class PetsTest extends AppTest {

    /** Signed in with one pet (Bella, 10 kg), stored as the add-pet request stores it; answers its id. */
    private int userWithPet() throws Exception {
        // The weight of 10 set here is the one reading weightList expects, and it is the value
        // logAWeightThenDeleteIt checks after deleting the newer reading.
        signedIn();
        return addPet("Bella", ",\"pet_type\":1,\"gender\":2,"
                + "\"breed_id\":1,\"isNeutered\":1,\"date_of_birth\":\"2020-4-1\",\"pet_colours\":[{\"colour_id\":2}],"
                + "\"pets_health\":{\"health_type\":2,\"weight\":\"10\",\"weight_type\":1,\"isHealthIssues\":2,"
                + "\"isAllergicIssues\":2,\"pet_disability\":1,\"eat_type\":1,\"eating_style\":1,\"eat_per_day\":2,\"snacks_per_day\":1},"
                + "\"pets_activity_behaviour\":{\"active_type\":2,\"trained_type\":1,\"isBehaviourIssues\":2,"
                + "\"isGoodWithStrangers\":1,\"isGoodWithChildrens\":1,\"isGoodWithDogs\":1,\"isGoodWithCats\":2},"
                + "\"pets_additional_detail\":{\"isUK\":1,\"isRegWithVetClinic\":2,\"isPersonalVetDoctor\":2,"
                + "\"isPetsInsurance\":2,\"isRegMicrochip\":2}");
    }

    private Pets pets() {
        // Typed view of the server's pet store, which the assertions read to see what the app's
        // requests saved.
        return server.area(Pets.class);
    }

    /** The list, once it shows count rows (some rows, when count is -1). */
    private static RecyclerView rows(View root, int id, int count) {
        RecyclerView rv = root.findViewById(id);
        // A count below zero accepts any non-empty list, as the breed and allergy pickers use.
        // Otherwise the laid-out child count must match exactly, so a count of 0 waits for the
        // list to empty.
        waitFor(() -> count < 0 ? rv.getChildCount() > 0 : rv.getChildCount() == count);
        return rv;
    }

    /** Opens the activity the host started for a result, acts there, and hands the result back. */
    private static void answer(Activity host, Consumer<Activity> act) {
        // The started intent is reused to launch the screen, so the screen receives the extras the
        // host put on it.
        Intent started = awaitStarted();
        Activity screen;
        try {
            screen = launch(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started);
        } catch (ClassNotFoundException e) {
            // A started class that cannot be loaded fails the test as an assertion instead of a
            // checked exception.
            throw new AssertionError(e);
        }
        act.accept(screen);
        // Replays the result code and intent the screen set into the host against the original
        // intent, so the host sees them as a normal result. act must finish its work on the screen
        // before this runs.
        shadowOf(host).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** Ends a swipe on a row as the list's ItemTouchHelper reports it. */
    private static void swipe(RecyclerView rv, int row, int direction) throws Exception {
        // ItemTouchHelper keeps its callback in a private field, so reflection reads it; if the
        // library renames that field, this line throws NoSuchFieldException.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        // An ItemTouchHelper attaches itself as an item decoration, so scanning the decorations
        // finds it. Each one found gets onSwiped for the view holder at row; a list with none is
        // left untouched.
        for (int i = 0; i < rv.getItemDecorationCount(); i++)
            if (rv.getItemDecorationAt(i) instanceof ItemTouchHelper)
                ((ItemTouchHelper.Callback) callback.get(rv.getItemDecorationAt(i)))
                        .onSwiped(rv.findViewHolderForAdapterPosition(row), direction);
        // Lets the confirmation dialog and any posted work from the callback run before the caller
        // continues.
        idle();
    }

    private static void confirm() {
        // The confirmation may appear only after posted work, so this waits until the newest
        // dialog has an OK button before clicking it.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        idle();
    }

    /** The dashboard's pet tab (with the first card shown, when count is 1). */
    private static DashboardActvity petTab(Intent intent, int count) {
        // count goes straight to rows, so 1 waits for exactly one card and 0 for an empty list.
        DashboardActvity d = launch(DashboardActvity.class, intent);
        // Clicking the pet tab button brings the pet fragment's list into view before rows looks
        // it up.
        click(d.findViewById(R.id.ll_pet));
        rows(d.findViewById(R.id.rv_pet_fragment).getRootView(), R.id.rv_pet_fragment, count);
        return d;
    }

    private static DashboardActvity petTab(int count) {
        // Launches the dashboard with a plain intent, for tests that reach the tab without coming
        // from another screen.
        return petTab(new Intent(RuntimeEnvironment.getApplication(), DashboardActvity.class), count);
    }

    /** The first pet's profile, opened from its card. */
    private static ActivityController<PetDetailsActivity> profileScreen;

    private static PetDetailsActivity profile() {
        DashboardActvity d = petTab(1);
        ((RecyclerView) d.findViewById(R.id.rv_pet_fragment)).getChildAt(0).findViewById(R.id.cv_see_details).performClick();
        // The controller is kept in profileScreen so the weight-saving test can later pause, stop
        // and destroy this exact screen. It is built from the intent the card click started.
        profileScreen = Robolectric.buildActivity(PetDetailsActivity.class, nextStarted()).setup();
        PetDetailsActivity details = profileScreen.get();
        // The seeded pet's name appears only once the details have loaded into the screen.
        waitFor(() -> screen(details).contains("Bella"));
        return details;
    }

    /** The profile's health tab with its weight readings listed (the one reading the pet was added with). */
    private static View weightList(PetDetailsActivity details) {
        // The fragment's view is taken before the tab click. rows then waits for exactly one
        // reading: the one the pet was added with.
        View health = details.healthInfoFragment.getView();
        click(details.findViewById(R.id.tv_health));
        click(health.findViewById(R.id.tvList));
        rows(health, R.id.rv_list, 1);
        return health;
    }

    /** The pet tab's panel shown when there are no pets. */
    private static View noPets(DashboardActvity d) {
        // The empty-state panel is a sibling of the list, so it is found through the list's
        // parent.
        return ((View) d.findViewById(R.id.rv_pet_fragment).getParent()).findViewById(R.id.rl_pet);
    }

    private static String screen(Activity a) {
        // Joins every text under the decor view with "|", so one contains check covers the whole
        // screen. Checks such as "Rex|My Dog" depend on that separator and on the texts lying next
        // to each other.
        return String.join("|", texts(a.getWindow().getDecorView()));
    }

    /** Walks the Basic step: name, birth date, breed (from the breed list) and the first colour. */
    private static void basicStep(AddPetActivity add, String name) {
        View basic = add.basicFragment.getView();
        // The colour spinner gets its adapter once the colours have loaded. Waiting for it keeps
        // the later steps from racing that load.
        waitFor(() -> ((Spinner) basic.findViewById(R.id.spinner_color)).getAdapter() != null);
        ((EditText) basic.findViewById(R.id.et_pet_name)).setText(name);
        click(basic.findViewById(R.id.ll_date));
        // The add test expects this date stored as 2021-03-05 and shown on the profile as
        // 05-03-2021.
        pickDate(LocalDate.of(2021, 3, 5));
        click(basic.findViewById(R.id.tv_breed_name));
        // Picks row index 2 of the breed list; the add test asserts that this breed is stored as
        // Beagle.
        answer(add, list -> rows(list.getWindow().getDecorView(), R.id.rv_breed_list, -1).getChildAt(2)
                .findViewById(R.id.tv_breed).performClick());
    }

    @Test
    public void addPetThenSeeItInPetTabAndProfile() throws Exception {
        signedIn();
        // Grants camera and storage access up front, so tapping the photo starts the image chooser
        // instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        uploadsToServer();
        AddPetActivity add = launch(AddPetActivity.class);
        View basic = add.basicFragment.getView();
        // Photo: the chooser hands back an image, which is uploaded.
        File photo = File.createTempFile("rex", ".png");
        // Writes a real 4x4 PNG, so the app has a readable image file to upload.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(basic.findViewById(R.id.iv_pet));
        // Answers the chooser's intent directly with RESULT_OK and the file's Uri as its data.
        shadowOf(add).receiveResult(awaitStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Dialog uploading = ShadowDialog.getLatestDialog();
        // The newest dialog is taken as the upload progress. Waiting for it to close means the
        // upload has finished before the form moves on.
        waitFor(() -> !uploading.isShowing());
        basicStep(add, "Rex");
        // A colour of the user's own, added through the dialog, is picked for the pet.
        click(basic.findViewById(R.id.tv_add_color));
        Dialog colour = ShadowDialog.getLatestDialog();
        ((EditText) colour.findViewById(R.id.du_et_color_name)).setText("Liver");
        colour.findViewById(R.id.du_ok).performClick();
        // Waits for the custom colour to appear as the one entry in the pet's colour list.
        rows(basic, R.id.rv_colors, 1);
        click(basic.findViewById(R.id.bnt_continue));

        View health = add.healthFragment.getView();
        ((EditText) health.findViewById(R.id.et_weight)).setText("12.5");
        click(health.findViewById(R.id.iv_just_right));
        click(health.findViewById(R.id.rb_alrgy_yes));
        click(health.findViewById(R.id.ll_allergy));
        // The allergy picker is answered by tapping its first row and then Done; the profile check
        // at the end expects Pollen.
        answer(add, list -> {
            rows(list.getWindow().getDecorView(), R.id.allergy_list_listview, -1).getChildAt(0).performClick();
            list.findViewById(R.id.tv_done).performClick();
        });
        click(health.findViewById(R.id.btn_continue));
        click(add.activityFragment.getView().findViewById(R.id.btn_continue));

        View more = add.additionalFragment.getView();
        click(more.findViewById(R.id.toggle_vet_clinic));
        click(more.findViewById(R.id.tv_spinner_vetclinic));
        // Typing "Isl" must narrow the clinic list to exactly one row, which is picked. Its name
        // is then checked in the stored additional details.
        answer(add, list -> {
            ((EditText) list.findViewById(R.id.et_search)).setText("Isl");
            rows(list.getWindow().getDecorView(), R.id.rv_vetenery_clinic_list, 1).getChildAt(0).performClick();
        });
        click(more.findViewById(R.id.btn_continue));
        // The last Continue submits the whole form; this waits until the user's single pet appears
        // in the store.
        waitFor(() -> pets().pets(user).size() == 1);
        JsonObject pet = pets().pets(user).get(0);
        assertEquals("Rex", pet.get("pet_name").getAsString());
        assertEquals("Beagle", pet.get("breed_name").getAsString());
        assertEquals("2021-03-05", pet.get("date_of_birth").getAsString());
        assertEquals("Liver", pet.getAsJsonArray("pet_colours").get(0).getAsJsonObject().get("colour_name").getAsString());
        String image = pet.get("pet_image").getAsString();
        // The stored image must be a URL that starts with server.url(), and the rest of that URL
        // must be a key of server.files. This shows the uploaded photo was both stored and linked
        // to the pet.
        assertTrue(image, image.startsWith(server.url()) && server.files.containsKey(image.substring(server.url().length())));
        assertEquals("Islington Animal Clinic", pet.getAsJsonObject("pets_additional_detail").get("vet_clinic_name").getAsString());
        // Dismissing the success dialog starts the dashboard, whose intent nextStarted then
        // returns.
        confirm();

        DashboardActvity dashboard = petTab(nextStarted(), 1);
        String card = String.join("|", texts(((RecyclerView) dashboard.findViewById(R.id.rv_pet_fragment)).getChildAt(0)));
        // The card must show the name directly followed by "My Dog", plus the breed and the 12.5
        // weight with "Kg".
        assertTrue(card, card.contains("Rex|My Dog") && card.contains("Beagle") && card.contains("12.5 Kg"));
        ((RecyclerView) dashboard.findViewById(R.id.rv_pet_fragment)).getChildAt(0).findViewById(R.id.cv_see_details).performClick();
        PetDetailsActivity details = launch(PetDetailsActivity.class, nextStarted());
        waitFor(() -> screen(details).contains("Islington Animal Clinic"));
        String shown = screen(details);
        // The profile shows the birth date day first (05-03-2021 for the stored 2021-03-05) and
        // writes the weight with "kg".
        assertTrue(shown, shown.contains("Rex") && shown.contains("Beagle") && shown.contains("Liver")
                && shown.contains("05-03-2021") && shown.contains("Pollen") && shown.contains("12.5 kg"));
    }

    @Test
    public void editANameOnTheProfileThenSeeItChanged() throws Exception {
        int petId = userWithPet();
        // Its age given as years and months ("3,0"), with no date of birth.
        pets().pet(petId).addProperty("date_of_birth", "0000-00-00");
        pets().pet(petId).addProperty("age", "3,0");
        PetDetailsActivity details = profile();
        click(details.findViewById(R.id.iv_pop_menu));
        // The edit action lives in a popup window rather than the activity's layout, so it is
        // reached through popupWindow's content view.
        details.popupWindow.getContentView().findViewById(R.id.tv_edit).performClick();
        EditPetActivity edit = launch(EditPetActivity.class, nextStarted());
        EditText name = edit.basicFragment.getView().findViewById(R.id.et_pet_name);
        // Waits for the form to be filled from the saved pet before changing the name; otherwise
        // the load could overwrite the new text.
        waitFor(() -> name.getText().toString().equals("Bella"));
        name.setText("Bella Rose");
        click(edit.basicFragment.getView().findViewById(R.id.bnt_continue));
        // Each Continue must move the view pager one page on. The latest toast is the assertion
        // message, so if a step refuses, the failure shows why.
        assertEquals(ShadowToast.getTextOfLatestToast(), 1, edit.viewPagerVp.getCurrentItem());
        click(edit.healthFragment.getView().findViewById(R.id.btn_continue));
        assertEquals(ShadowToast.getTextOfLatestToast(), 2, edit.viewPagerVp.getCurrentItem());
        click(edit.activityFragment.getView().findViewById(R.id.btn_continue));
        assertEquals(ShadowToast.getTextOfLatestToast(), 3, edit.viewPagerVp.getCurrentItem());
        click(edit.additionalFragment.getView().findViewById(R.id.btn_continue));
        confirm();
        assertEquals("Bella Rose", pets().pet(petId).get("pet_name").getAsString());
        // The age string must come back unchanged, so the edit kept the years-and-months form even
        // with no real birth date.
        assertEquals("3,0", pets().pet(petId).get("age").getAsString());
        DashboardActvity dashboard = petTab(nextStarted(), 1);
        assertTrue(screen(dashboard).contains("Bella Rose"));
    }

    @Test
    public void archiveFromPetTabThenUnarchive() throws Exception {
        int petId = userWithPet();
        DashboardActvity dashboard = petTab(1);
        // A left swipe on the card, once confirmed, archives the pet.
        swipe(dashboard.findViewById(R.id.rv_pet_fragment), 0, ItemTouchHelper.LEFT);
        confirm();
        // The server answers before the app's callback redraws the tab: wait for both.
        waitFor(() -> pets().pets(user).isEmpty() && noPets(dashboard).getVisibility() == View.VISIBLE);
        // The pet record still exists although it is gone from the user's pet list, so archiving
        // does not delete it.
        assertTrue(pets().pet(petId) != null);
        assertEquals(View.VISIBLE, noPets(dashboard).getVisibility());

        SettingActivity settings = launch(SettingActivity.class);
        click(settings.findViewById(R.id.rl_archive));
        ArchiveActivity archive = launch(ArchiveActivity.class, nextStarted());
        // The archive screen's list uses the same rv_pet_fragment id as the pet tab.
        RecyclerView archived = rows(archive.getWindow().getDecorView(), R.id.rv_pet_fragment, 1);
        assertTrue(screen(archive).contains("Bella"));
        // A left swipe in the archive, once confirmed, puts the pet back in the active list and
        // empties the archive list.
        swipe(archived, 0, ItemTouchHelper.LEFT);
        confirm();
        waitFor(() -> pets().pets(user).size() == 1);
        rows(archive.getWindow().getDecorView(), R.id.rv_pet_fragment, 0);
    }

    @Test
    public void deleteFromPetTab() throws Exception {
        int petId = userWithPet();
        DashboardActvity dashboard = petTab(1);
        // A right swipe deletes. Unlike archiving, the pet's record itself disappears from the
        // store.
        swipe(dashboard.findViewById(R.id.rv_pet_fragment), 0, ItemTouchHelper.RIGHT);
        confirm();
        waitFor(() -> pets().pet(petId) == null);
        assertEquals(View.VISIBLE, noPets(dashboard).getVisibility());
    }

    @Test
    public void logAWeightThenDeleteIt() throws Exception {
        int petId = userWithPet();
        PetDetailsActivity details = profile();
        View health = weightList(details);
        click(health.findViewById(R.id.tv_update_weight));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_weight_updated)).setText("11.5");
        dialog.findViewById(R.id.du_ok).performClick();
        // Saving the reading adds a row: 2 rows in the list and 2 entries in weight_graph.
        RecyclerView list = rows(health, R.id.rv_list, 2);
        assertEquals(2, pets().pet(petId).getAsJsonArray("weight_graph").size());
        assertTrue(screen(details).contains("11.5 Kg"));

        // Swipes row 0 to delete it. The checks below expect 10.0 to remain as the weight, which
        // ties row 0 to the 11.5 reading just added.
        swipe(list, 0, ItemTouchHelper.LEFT);
        confirm();
        rows(health, R.id.rv_list, 1);
        List<?> left = pets().pet(petId).getAsJsonArray("weight_graph").asList();
        assertEquals(1, left.size());
        assertEquals(10.0, pets().pet(petId).getAsJsonObject("pets_health").get("weight").getAsDouble(), 0);
    }

    @Test
    public void weightDeleteCancelledOrRefusedThenScreenLeftWhileSaving() throws Exception {
        int petId = userWithPet();
        PetDetailsActivity details = profile();
        View health = weightList(details);
        RecyclerView list = health.findViewById(R.id.rv_list);
        // Records the start of every range the adapter reports as changed, to show that a
        // cancelled swipe redraws its row.
        List<Integer> redrawn = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                redrawn.add(start);
            }
        });
        swipe(list, 0, ItemTouchHelper.LEFT);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        idle();
        // Cancelling must put the swiped row back, seen as exactly one change notice at position
        // 0.
        assertEquals(List.of(0), redrawn);

        // Routes the delete-weight endpoint to fail with a message, so the app's refusal path runs
        // on the next confirmed swipe.
        server.route("user/delete-pet-weight-stat", r -> StubServer.fail("Not deleted"));
        swipe(list, 0, ItemTouchHelper.LEFT);
        confirm();
        // No progress dialog left showing means the refused request has completed and its handling
        // has run.
        waitFor(() -> shownDialog(d -> d instanceof WhiteProgressDialog) == null);

        click(health.findViewById(R.id.tv_update_weight));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_weight_updated)).setText("11.5");
        dialog.findViewById(R.id.du_ok).performClick();
        OkHttpClient http = (OkHttpClient) ApiClient.getClient(details).callFactory();
        while (http.dispatcher().runningCallsCount() > 0) Thread.sleep(10);
        // Destroys the profile through its lifecycle while the save's response may still be
        // waiting to be handled. idle then runs that handling after the screen is gone.
        profileScreen.pause().stop().destroy();
        idle();
        // Two readings remain: the refused delete removed nothing, and the save made before
        // leaving the screen was stored.
        assertEquals(2, pets().pet(petId).getAsJsonArray("weight_graph").size());
    }

    @Test
    public void eachFormStepRefusesAMissingAnswer() throws Exception {
        signedIn();
        AddPetActivity add = launch(AddPetActivity.class);
        click(add.basicFragment.getView().findViewById(R.id.bnt_continue));
        // The expected toast text includes its trailing space, so it must match exactly.
        assertEquals("Add pet name! ", ShadowToast.getTextOfLatestToast());

        basicStep(add, "Tom");
        Spinner colours = add.basicFragment.getView().findViewById(R.id.spinner_color);
        // Selecting spinner position 3 adds one colour to the pet's colour list, letting the basic
        // step pass without a custom colour.
        colours.setSelection(3);
        rows(add.basicFragment.getView(), R.id.rv_colors, 1);
        click(add.basicFragment.getView().findViewById(R.id.bnt_continue));
        View health = add.healthFragment.getView();
        click(health.findViewById(R.id.rb_alrgy_yes));
        click(health.findViewById(R.id.btn_continue));
        // Answering yes to allergies without picking one keeps the form on the health step.
        assertEquals("Select allergy type! ", ShadowToast.getTextOfLatestToast());

        // Switching the answer to no removes the need to pick an allergy, so Continue goes on.
        click(health.findViewById(R.id.rb_alrgy_no));
        click(health.findViewById(R.id.btn_continue));
        click(add.activityFragment.getView().findViewById(R.id.btn_continue));
        View more = add.additionalFragment.getView();
        click(more.findViewById(R.id.toggle_vet_clinic));
        click(more.findViewById(R.id.btn_continue));
        // Turning the vet-clinic toggle on without choosing a clinic is refused.
        assertEquals("Please select a veterinary!", ShadowToast.getTextOfLatestToast());

        // Outside the UK the clinic is typed in a form of its own, which wants a name.
        ((com.suke.widget.SwitchButton) more.findViewById(R.id.switch_button_uk)).setChecked(false);
        click(more.findViewById(R.id.toggle_vet_clinic));
        // Opens the clinic form used outside the UK. The form is answered by pressing save with no
        // name, which must be refused.
        click(more.findViewById(R.id.iv_add));
        answer(add, form -> {
            form.findViewById(R.id.btn_save).performClick();
            assertEquals("Please enter name", ShadowToast.getTextOfLatestToast());
        });
        // No step got as far as submitting, so no pet was stored.
        assertTrue(pets().pets(user).isEmpty());
    }
}
