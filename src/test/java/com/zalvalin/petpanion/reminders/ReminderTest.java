package com.zalvalin.petpanion.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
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

    Seed seed;

    @Before
    public void seed() throws Exception {
        seed = new Seed(server);
    }

    @Test
    public void reminderSetThenListedEditedAndDeleted() {
        ActivityController<ReminderActivity> screen = Robolectric.buildActivity(ReminderActivity.class).setup();
        ReminderActivity list = screen.get();
        Seed.click(list.findViewById(R.id.iv_add));
        PetListForReminderActivity pick = launch(PetListForReminderActivity.class, nextStarted());
        Seed.tapRow(pick.findViewById(R.id.rv_pet_list), 0);
        Seed.click(pick.findViewById(R.id.tv_proceed));

        NewReminderActivity form = launch(NewReminderActivity.class, nextStarted());
        ((Spinner) form.findViewById(R.id.category_speener)).setSelection(2);
        Seed.click(form.findViewById(R.id.tv_alert));
        Seed.inDialog(NumberPicker.class, 0).setValue(1);
        Seed.inDialog(Button.class, 1).performClick();
        LocalDate day = LocalDate.now().plusDays(3);
        Seed.click(form.findViewById(R.id.tv_calender));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Seed.click(form.findViewById(R.id.tv_clock));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) form.findViewById(R.id.tv_repeat_days)).setText("7");
        ((EditText) form.findViewById(R.id.et_notes)).setText("Both ears");
        Seed.click(form.findViewById(R.id.tv_save_reminder));
        waitFor(form::isFinishing);

        Reminders stored = server.area(Reminders.class);
        JsonObject r = stored.reminders.get(0);
        assertEquals(seed.petId, r.get("pet_id").getAsInt());
        assertEquals(3, r.get("category_id").getAsInt());
        assertEquals(day.toString(), r.get("schedule_date").getAsString());
        assertEquals("09:30", r.get("schedule_time").getAsString());
        assertEquals(2, r.get("alert").getAsInt());
        assertEquals(7, r.get("repeat").getAsInt());

        screen.pause().resume();
        RecyclerView rows = list.findViewById(R.id.rv_reminder_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        Seed.tapRow(rows, 0);
        assertTrue(texts(rows).containsAll(java.util.List.of("Rex", day.toString(), "Ear cleaning", "1 day before")));

        NewReminderActivity edit = launch(NewReminderActivity.class, nextStarted());
        assertEquals("Both ears", ((EditText) edit.findViewById(R.id.et_notes)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_notes)).setText("Left ear only");
        Seed.click(edit.findViewById(R.id.tv_save_reminder));
        waitFor(edit::isFinishing);
        assertEquals("Left ear only", r.get("notes").getAsString());
        assertEquals(1, stored.reminders.size());

        screen.pause().resume();
        waitFor(() -> !list.findViewById(R.id.progressbar).isShown());
        list.onSwiped(rows.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT, 0);
        Seed.click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(2, r.get("status").getAsInt());
    }

    @Test
    public void newReminderNeedsPetDateTimeAlertRepeatAndAlertLeadTime() {
        PetListForReminderActivity pick = launch(PetListForReminderActivity.class);
        waitFor(() -> ((RecyclerView) pick.findViewById(R.id.rv_pet_list)).getAdapter().getItemCount() == 1);
        Seed.click(pick.findViewById(R.id.tv_proceed));
        assertEquals("Please select pet first", ShadowToast.getTextOfLatestToast());
        Seed.tapRow(pick.findViewById(R.id.rv_pet_list), 0);
        Seed.click(pick.findViewById(R.id.tv_proceed));

        NewReminderActivity form = launch(NewReminderActivity.class, nextStarted());
        Seed.click(form.findViewById(R.id.tv_save_reminder));
        assertEquals("Please select schedule date", ShadowToast.getTextOfLatestToast());
        ((android.widget.TextView) form.findViewById(R.id.tv_calender)).setText("2099-01-01");
        Seed.click(form.findViewById(R.id.tv_save_reminder));
        assertEquals("Please select schedule time", ShadowToast.getTextOfLatestToast());
        ((android.widget.TextView) form.findViewById(R.id.tv_clock)).setText("09:30 AM");
        Seed.click(form.findViewById(R.id.tv_save_reminder));
        assertEquals("Please select alert", ShadowToast.getTextOfLatestToast());
        ((android.widget.TextView) form.findViewById(R.id.tv_alert)).setText("None");
        Seed.click(form.findViewById(R.id.tv_save_reminder));
        assertEquals("Please enter repeat every - days", ShadowToast.getTextOfLatestToast());

        // A date 3 days ahead is too soon for a week's warning: choosing that alert clears it.
        ((EditText) form.findViewById(R.id.tv_repeat_days)).setText("1");
        LocalDate day = LocalDate.now().plusDays(3);
        Seed.click(form.findViewById(R.id.tv_calender));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Seed.click(form.findViewById(R.id.tv_alert));
        Seed.inDialog(NumberPicker.class, 0).setValue(2);
        Seed.inDialog(Button.class, 1).performClick();
        Seed.click(form.findViewById(R.id.tv_save_reminder));
        assertEquals("Please select schedule date", ShadowToast.getTextOfLatestToast());
        assertTrue(server.area(Reminders.class).reminders.isEmpty());
    }

    @Test
    public void historyRemindersTabListsThenDeletes() throws Exception {
        String day = LocalDate.now().plusDays(1).toString();
        Seed.post(server, "user/add-update-pet-reminder", "{\"user_id\":\"" + seed.userId + "\",\"pet_id\":" + seed.petId
                + ",\"category_id\":1,\"schedule_date\":\"" + day + "\",\"schedule_time\":\"08:00\",\"alert\":4,\"repeat\":1,\"notes\":\"\"}");
        UpcommingUppointmentActivity history = launch(UpcommingUppointmentActivity.class);
        Seed.click(history.findViewById(R.id.tv_reminders));
        RecyclerView rows = history.findViewById(R.id.rv_reminders);
        Seed.tapRow(rows, 0);
        assertTrue(texts(rows).containsAll(java.util.List.of("Rex", day, "Teeth cleaning", "At time of event")));
        nextStarted();

        history.onSwiped(rows.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT, 0);
        Seed.click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(2, server.area(Reminders.class).reminders.get(0).get("status").getAsInt());
    }
}
