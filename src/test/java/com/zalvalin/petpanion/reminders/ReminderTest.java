/*
 * Robolectric tests drive the reminder screens against the server held by the AppTest base, then
 * check the JSON rows that server stored. Before each test, seed() signs in and adds one pet, Rex,
 * so every pet list has a single row. The flows run from the reminder list to the pet picker to
 * the form, passing each started intent to launch() to open the next screen. Choices in the alert
 * dialog are made through widgets that inDialog() finds by walking the latest dialog's view tree.
 * Deleting a reminder sets its status rather than removing it from the server's list.
 */
package com.zalvalin.petpanion.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalvalin.petpanion.AppTest;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.NewReminderActivity;
import com.zalvalin.petpanion.activity.PetListForReminderActivity;
import com.zalvalin.petpanion.activity.ReminderActivity;
import com.zalvalin.petpanion.activity.UpcommingUppointmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.Reminders;

public class ReminderTest extends AppTest {

    /** Rex's fields (see addPet). */
    static final String REX = ",\"pet_type\":1,\"gender\":1,\"breed_id\":1,\"date_of_birth\":\"2020-01-01\","
            + "\"pets_health\":{\"weight\":\"12\",\"weight_type\":1},\"pets_activity_behaviour\":{\"active_type\":2,\"trained_type\":1},"
            + "\"pets_additional_detail\":{\"isUK\":1}";
    /**
     * The id addPet returns for Rex, compared with pet_id in the stored reminders.
     */
    int petId;

    @Before
    public void seed() throws Exception {
        signedIn();
        // Sign-in runs before the pet is added, and every test starts with Rex as the only pet.
        petId = addPet("Rex", REX);
    }

    @Test
    public void reminderSetThenListedEditedAndDeleted() {
        ActivityController<ReminderActivity> screen = Robolectric.buildActivity(ReminderActivity.class).setup();
        ReminderActivity list = screen.get();
        click(list.findViewById(R.id.iv_add));
        // The add button starts the picker; nextStarted() takes that intent and launch() opens it
        // as a real activity.
        PetListForReminderActivity pick = launch(PetListForReminderActivity.class, nextStarted());
        tapRow(pick.findViewById(R.id.rv_pet_list), 0);
        click(pick.findViewById(R.id.tv_proceed));

        NewReminderActivity form = launch(NewReminderActivity.class, nextStarted());
        ((Spinner) form.findViewById(R.id.category_speener)).setSelection(2);
        click(form.findViewById(R.id.tv_alert));
        // The first NumberPicker in the alert dialog: value 1 is stored as alert 2 and shown as "1
        // day before".
        inDialog(NumberPicker.class, 0).setValue(1);
        // The second Button in the dialog's tree order confirms the picked value.
        inDialog(Button.class, 1).performClick();
        // Three days ahead, so the date is in the future for the form.
        LocalDate day = LocalDate.now().plusDays(3);
        click(form.findViewById(R.id.tv_calender));
        pickDate(day);
        click(form.findViewById(R.id.tv_clock));
        // The clock field opens a TimePickerDialog; 9:30 set here is stored as "09:30".
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) form.findViewById(R.id.tv_repeat_days)).setText("7");
        ((EditText) form.findViewById(R.id.et_notes)).setText("Both ears");
        click(form.findViewById(R.id.tv_save_reminder));
        // Saving is asynchronous, so the test polls until the form finishes after the server
        // accepts it.
        waitFor(form::isFinishing);

        Reminders stored = server.area(Reminders.class);
        // The test keeps this JsonObject and reads it again after the edit, so the assertions that
        // follow rely on the edit updating the same stored object.
        JsonObject r = stored.reminders.get(0);
        assertEquals(petId, r.get("pet_id").getAsInt());
        assertEquals(3, r.get("category_id").getAsInt());
        assertEquals(day.toString(), r.get("schedule_date").getAsString());
        assertEquals("09:30", r.get("schedule_time").getAsString());
        assertEquals(2, r.get("alert").getAsInt());
        assertEquals(7, r.get("repeat").getAsInt());

        // Pausing and resuming the list makes it load again, now with the new reminder.
        screen.pause().resume();
        RecyclerView rows = list.findViewById(R.id.rv_reminder_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // The row's texts are read after the tap, and the tap also starts the edit form used
        // below.
        tapRow(rows, 0);
        assertTrue(texts(rows).containsAll(java.util.List.of("Rex", day.toString(), "Ear cleaning", "1 day before")));

        NewReminderActivity edit = launch(NewReminderActivity.class, nextStarted());
        // The edit form comes prefilled from the stored reminder.
        assertEquals("Both ears", ((EditText) edit.findViewById(R.id.et_notes)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_notes)).setText("Left ear only");
        // The alert chosen again, the stored date kept.
        click(edit.findViewById(R.id.tv_alert));
        inDialog(NumberPicker.class, 0).setValue(1);
        inDialog(Button.class, 1).performClick();
        click(edit.findViewById(R.id.tv_save_reminder));
        waitFor(edit::isFinishing);
        assertEquals("Left ear only", r.get("notes").getAsString());
        assertEquals(day.toString(), r.get("schedule_date").getAsString());
        // Still one reminder: saving from the edit form updated the row instead of adding a new
        // one.
        assertEquals(1, stored.reminders.size());

        screen.pause().resume();
        // The swipe must wait until loading ends, or the view holder at position 0 may not be
        // there yet.
        waitFor(() -> !list.findViewById(R.id.progressbar).isShown());
        // The swipe callback is called directly, and the confirm dialog's ok_btn accepts the
        // delete.
        list.onSwiped(rows.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        // The deleted reminder stays in the server's list with status 2.
        assertEquals(2, r.get("status").getAsInt());
    }

    @Test
    public void newReminderNeedsPetDateTimeAlertRepeatAndAlertLeadTime() {
        PetListForReminderActivity pick = launch(PetListForReminderActivity.class);
        // The pet rows load asynchronously, so the test waits for Rex before tapping proceed with
        // nothing selected.
        waitFor(() -> ((RecyclerView) pick.findViewById(R.id.rv_pet_list)).getAdapter().getItemCount() == 1);
        click(pick.findViewById(R.id.tv_proceed));
        assertEquals("Please select pet first", ShadowToast.getTextOfLatestToast());
        tapRow(pick.findViewById(R.id.rv_pet_list), 0);
        click(pick.findViewById(R.id.tv_proceed));

        NewReminderActivity form = launch(NewReminderActivity.class, nextStarted());
        // Each save shows a toast for the first empty field in this order: date, time, alert,
        // repeat. Filling each field directly on its TextView skips the pickers.
        click(form.findViewById(R.id.tv_save_reminder));
        assertEquals("Please select schedule date", ShadowToast.getTextOfLatestToast());
        ((android.widget.TextView) form.findViewById(R.id.tv_calender)).setText("2099-01-01");
        click(form.findViewById(R.id.tv_save_reminder));
        assertEquals("Please select schedule time", ShadowToast.getTextOfLatestToast());
        ((android.widget.TextView) form.findViewById(R.id.tv_clock)).setText("09:30 AM");
        click(form.findViewById(R.id.tv_save_reminder));
        assertEquals("Please select alert", ShadowToast.getTextOfLatestToast());
        ((android.widget.TextView) form.findViewById(R.id.tv_alert)).setText("None");
        click(form.findViewById(R.id.tv_save_reminder));
        assertEquals("Please enter repeat every - days", ShadowToast.getTextOfLatestToast());

        // A date 3 days ahead is too soon for a week's warning: choosing that alert clears it.
        ((EditText) form.findViewById(R.id.tv_repeat_days)).setText("1");
        LocalDate day = LocalDate.now().plusDays(3);
        click(form.findViewById(R.id.tv_calender));
        pickDate(day);
        click(form.findViewById(R.id.tv_alert));
        // Value 2 picks the week's warning. Because the date is only three days ahead, the form
        // clears the date, and the save below fails on it.
        inDialog(NumberPicker.class, 0).setValue(2);
        inDialog(Button.class, 1).performClick();
        click(form.findViewById(R.id.tv_save_reminder));
        assertEquals("Please select schedule date", ShadowToast.getTextOfLatestToast());
        // No rejected save reached the server.
        assertTrue(server.area(Reminders.class).reminders.isEmpty());
    }

    @Test
    public void historyRemindersTabListsThenDeletes() throws Exception {
        String day = LocalDate.now().plusDays(1).toString();
        // The reminder is seeded through the API. Category 1 is listed as "Teeth cleaning" and
        // alert 4 as "At time of event".
        call("user/add-update-pet-reminder", "{\"user_id\":\"" + user + "\",\"pet_id\":" + petId
                + ",\"category_id\":1,\"schedule_date\":\"" + day + "\",\"schedule_time\":\"08:00\",\"alert\":4,\"repeat\":1,\"notes\":\"\"}");
        UpcommingUppointmentActivity history = launch(UpcommingUppointmentActivity.class);
        // Switches the history screen to its reminders tab.
        click(history.findViewById(R.id.tv_reminders));
        RecyclerView rows = history.findViewById(R.id.rv_reminders);
        tapRow(rows, 0);
        assertTrue(texts(rows).containsAll(java.util.List.of("Rex", day, "Teeth cleaning", "At time of event")));
        // Takes the intent started by the row tap off the queue.
        nextStarted();

        history.onSwiped(rows.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        // As in the first test, the delete sets status 2 on the stored row.
        assertEquals(2, server.area(Reminders.class).reminders.get(0).get("status").getAsInt());
    }

    /** The view of that type at that index in the latest dialog. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T inDialog(Class<T> type, int index) {
        // Matches are collected in depth-first order, parent before children. get(index) throws
        // IndexOutOfBoundsException if the dialog has fewer views of that type.
        java.util.List<View> found = new java.util.ArrayList<>();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type, found);
        return (T) found.get(index);
    }

    private static void find(View v, Class<?> type, java.util.List<View> out) {
        // The unchecked cast in inDialog holds because only instances of type are added here.
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), type, out);
    }
}
