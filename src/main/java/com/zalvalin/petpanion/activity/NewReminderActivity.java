/*
 * Lets the user create a reminder for a pet or edit an existing one, then posts it to the server.
 * onCreate fills the form from a "reminder_list" extra when editing; otherwise it only shows the
 * pet from the "petData" extra. The date, time and alert pickers each write a display string into
 * a view and a server-format value into serverDate, serverTime or alertId. The alert listener also
 * computes daysDifference, which fetchDate later uses to set the earliest day the user may pick.
 * Saving validates the form, sends one JSON body through ApiCall, and the result comes back
 * through the OnServerListener callbacks onSuccess or onError.
 */
package com.zalvalin.petpanion.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.MyOptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.interfaceListener.OnServerListener;
import com.zalvalin.petpanion.model.CommonRes;
import com.zalvalin.petpanion.model.respDTO.reminderListRes.ReminderList;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;
import com.zalvalin.petpanion.network.ApiCall;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.AppAplication;
import com.zalvalin.petpanion.utils.DateUtils;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.Util;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Acts as its own OnServerListener, so the network result for the save request is delivered to
 * onSuccess or onError on this instance.
 */
public class NewReminderActivity extends AppCompatActivity implements OnServerListener {
    // --------- Variable initializations ---------
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_calender)
    TextViewPetPanionRegular tvCalender;
    @BindView(R.id.tv_clock)
    TextViewPetPanionRegular tvClock;
    /**
     * Free-text repeat interval in days. Its text is parsed as an int when saving, and onCreate
     * fills it from the stored reminder's repeat value.
     */
    @BindView(R.id.tv_repeat_days)
    EditText tv_repeat_days;
    @BindView(R.id.tv_save_reminder)
    Button tvSaveReminder;
    @BindView(R.id.category_speener)
    Spinner categorySpinner;
    /**
     * Shows the chosen alert label. fetchDate and isValidation treat empty text as "no alert
     * chosen yet".
     */
    @BindView(R.id.tv_alert)
    TextView tvAlert;
    @BindView(R.id.iv_pet)
    RoundedImageView ivPet;
    @BindView(R.id.tv_pet_name)
    TextViewPetPanionRegular tvPetName;
    @BindView(R.id.et_notes)
    EditText etNotes;

    SharedPreference sharedPreference;
    WhiteProgressDialog progressDialog;

    /**
     * Initial year, 0-based month and day handed to the date picker; rewritten on each fetchDate
     * call.
     */
    int mYear, mMonth, mDay;
    /**
     * Calendar built by the latest fetchDate call. The date listener writes the picked day into
     * this same object and exposes it as scheduleCalendar.
     */
    Calendar calendar;
    /**
     * Date picked in this session, or null until the user picks one. The alert listener prefers it
     * over the stored schedule date.
     */
    Calendar scheduleCalendar;

    /**
     * Pet for a new reminder, taken from the "petData" extra; used only when reminderListData is
     * null.
     */
    PetsList petsListData;
    /**
     * Reminder being edited, taken from the "reminder_list" extra. When it is non-null the screen
     * works in edit mode and saving sends its pet_reminder_id.
     */
    ReminderList reminderListData;

    boolean everyDayChecked, everyWeekChecked, everyWeekDaysChecked, every2WeekChecked, everyMonthChecked;
    Dialog repeatDialog;
    Dialog untilDialog;
    MyOptionsPickerView alertPickeriview;
    /**
     * Values sent to the server: the date as yyyy-MM-dd and the time as 24-hour HH:mm. They are
     * kept apart from the display strings in tvCalender and tvClock.
     */
    String serverDate = "", serverTime = "", untilDate;
    int repeat = 1, forever = 2;
    /**
     * Alert code: the picker position plus one, so 1 to 5 in the order of the picker entries. 0
     * means no alert has been picked or loaded.
     */
    int alertId = 0;
    /**
     * Whole days from today to the schedule date, set by the alert listener. fetchDate adds it to
     * today for the minimum date when the alert code is neither 2 nor 3.
     */
    int daysDifference;
    //-------- Override methods -----------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_reminder);
        ButterKnife.bind(this);
        SegmentUtils.getInstance().callScreen(NewReminderActivity.this, this.getClass().getSimpleName());
        sharedPreference = SharedPreference.getInstance(this);
        // The progress dialog cannot be dismissed by tapping outside, so it stays up until a
        // server callback closes it.
        progressDialog = new WhiteProgressDialog(this, 1);
        progressDialog.setCanceledOnTouchOutside(false);
        setAlertPicker();
        // The spinner adapter must exist before the edit branch below calls setSelection on it.
        setCategorySpinner();
        reminderListData = (ReminderList) getIntent().getSerializableExtra("reminder_list");
        petsListData = (PetsList) getIntent().getSerializableExtra("petData");
        if (reminderListData != null){
            // Falls back to the default profile image when the pet image is null or empty.
            if(reminderListData.getPetImage() != null){
                if(!reminderListData.getPetImage().isEmpty()){
                    Glide.with(this).load(reminderListData.getPetImage()).into(ivPet);
                }else {
                    Glide.with(this).load(R.mipmap.ic_profile).into(ivPet);
                }
            }else {
                Glide.with(this).load(R.mipmap.ic_profile).into(ivPet);
            }
            tvPetName.setText(reminderListData.getPetName());
            tvCalender.setText(reminderListData.getScheduleDate());
            // The stored time is 24-hour and is shown in 12-hour form, while serverTime below
            // keeps the raw value for resending.
            tvClock.setText(DateUtils.time24To12(reminderListData.getScheduleTime()));
            tv_repeat_days.setText(String.valueOf(reminderListData.getRepeat()));
            etNotes.setText(reminderListData.getNotes());
            serverDate = reminderListData.getScheduleDate();
            serverTime = reminderListData.getScheduleTime();
            // Category ids start at 1 and follow the spinner order, so category id 3 selects
            // position 2.
            categorySpinner.setSelection(reminderListData.getCategoryId() - 1);
            alertId = reminderListData.getAlert();
            // Maps the stored alert code back to the same label the picker shows. Any other code
            // leaves tvAlert empty, so validation will ask for an alert.
            switch (alertId) {
                case 1:
                    tvAlert.setText(getString(R.string.one_hour));
                    break;

                case 2:
                    tvAlert.setText(getString(R.string.one_day));
                    break;

                case 3:
                    tvAlert.setText(getString(R.string.one_week));
                    break;

                case 4:
                    tvAlert.setText("At time of event");
                    break;

                case 5:
                    tvAlert.setText("None");
                    break;

            }
        }else {
            // New reminder: only the pet's image and name are shown, and date, time and alert stay
            // empty until picked.
            if(petsListData.getPetImage() != null){
                if(!petsListData.getPetImage().isEmpty()){
                    Glide.with(this).load(petsListData.getPetImage()).into(ivPet);
                }else {
                    Glide.with(this).load(R.mipmap.ic_profile).into(ivPet);
                }
            }else {
                Glide.with(this).load(R.mipmap.ic_profile).into(ivPet);
            }
            tvPetName.setText(petsListData.getPetName());
        }

    }

    // --------- Click implementation to layout elements ---------
    @OnClick({R.id.iv_back, R.id.tv_calender, R.id.tv_clock, R.id.tv_repeat_days, R.id.tv_save_reminder,R.id.tv_alert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_calender:
                fetchDate();
                break;
            case R.id.tv_clock:
                showTime(this, tvClock);
                break;
            case R.id.tv_save_reminder:
                // Disabled first so a second tap cannot send a duplicate request. It is enabled
                // again here when validation fails, or later in onSuccess or onError.
                tvSaveReminder.setEnabled(false);
                if (isValidation()) {
                    // A reminder id of 0 makes callReminderListApi leave out pet_reminder_id;
                    // editing passes the stored id instead.
                    if (reminderListData==null) callReminderListApi(petsListData.getPetId(),0);
                    else callReminderListApi(reminderListData.getPetId(),reminderListData.getPetReminderId());
                }else {
                    tvSaveReminder.setEnabled(true);
                }
                break;
            case R.id.tv_alert:
                alertPickeriview.show();
                break;
        }
    }

    // --------- Private methods and Utility methods methods ---------

    boolean isValidation() {
        // Checks the fields in order and toasts only the first empty one, so the user fixes one
        // field per tap.
        boolean isValid = true;
        if (TextUtils.isEmpty(tvCalender.getText().toString())) {
            isValid = false;
            Toast.makeText(this, "Please select schedule date", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tvClock.getText().toString())) {
            isValid = false;
            Toast.makeText(this, "Please select schedule time", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tvAlert.getText().toString())) {
            isValid = false;
            Toast.makeText(this, "Please select alert", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tv_repeat_days.getText().toString())) {
            isValid = false;
            Toast.makeText(this, "Please enter repeat every - days", Toast.LENGTH_SHORT).show();
        }
        return isValid;
    }



    // --------- DatePicker ---------

    public void fetchDate() {
        // With no alert chosen, the earliest pickable day is today. The minimum is set one second
        // in the past so that today itself stays selectable.
        if(tvAlert.getText().toString().isEmpty()) {
            calendar = Calendar.getInstance();
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog mDatePicker = new DatePickerDialog(this,R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker datepicker, int selectedYear, int selectedMonth, int selectDayOfMonth) {
                    // Zero-pads month and day to build yyyy-MM-dd. For example, month index 2 and
                    // day 5 give the year followed by "-03-05".
                    if ((selectedMonth + 1) < 10) {
                        if (selectDayOfMonth < 10)
                            serverDate = selectedYear + "-0" + (selectedMonth + 1) + "-0" + selectDayOfMonth;
                        else
                            serverDate = selectedYear + "-0" + (selectedMonth + 1) + "-" + selectDayOfMonth;
                    } else {
                        if (selectDayOfMonth < 10)
                            serverDate = selectedYear + "-" + (selectedMonth + 1) + "-0" + selectDayOfMonth;
                        else
                            serverDate = selectedYear + "-" + (selectedMonth + 1) + "-" + selectDayOfMonth;
                    }
                    tvCalender.setText(serverDate);
                    // scheduleCalendar now refers to the same object as calendar, so the picked
                    // day overwrites the calendar built for this dialog.
                    scheduleCalendar = calendar;
                    scheduleCalendar.set(Calendar.YEAR, selectedYear);
                    scheduleCalendar.set(Calendar.MONTH, selectedMonth);
                    scheduleCalendar.set(Calendar.DAY_OF_MONTH, selectDayOfMonth);
                }
            }, mYear, mMonth, mDay);
            mDatePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            mDatePicker.show();
        } else {
            // With an alert chosen, the earliest day moves forward by the alert's lead time: 1 day
            // for code 2 and 7 for code 3. For any other code it moves by daysDifference, which
            // the alert listener resets to 0 for those codes.
            int dayCount = daysDifference;
            if (2==alertId) dayCount = 1;
            else if (3==alertId) dayCount = 7;
            calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, dayCount);
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog mDatePicker = new DatePickerDialog(this,R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker datepicker, int selectedYear, int selectedMonth, int selectDayOfMonth) {
                    if ((selectedMonth + 1) < 10) {
                        if (selectDayOfMonth < 10)
                            serverDate = selectedYear + "-0" + (selectedMonth + 1) + "-0" + selectDayOfMonth;
                        else
                            serverDate = selectedYear + "-0" + (selectedMonth + 1) + "-" + selectDayOfMonth;
                    } else {
                        if (selectDayOfMonth < 10)
                            serverDate = selectedYear + "-" + (selectedMonth + 1) + "-0" + selectDayOfMonth;
                        else
                            serverDate = selectedYear + "-" + (selectedMonth + 1) + "-" + selectDayOfMonth;
                    }
                    tvCalender.setText(serverDate);
                    scheduleCalendar = calendar;
                    scheduleCalendar.set(Calendar.YEAR, selectedYear);
                    scheduleCalendar.set(Calendar.MONTH, selectedMonth);
                    scheduleCalendar.set(Calendar.DAY_OF_MONTH, selectDayOfMonth);
                }
            }, mYear, mMonth, mDay);
            // The minimum is today plus dayCount, so with code 3 the first selectable day is a
            // week away.
            mDatePicker.getDatePicker().setMinDate(calendar.getTimeInMillis());
            mDatePicker.show();
        }
    }

    // --------- TimePicker ---------

    public void showTime(Context context, TextView textView) {

        // Opens the dialog at the current time in 12-hour mode (last argument false). The listener
        // writes both the display text and serverTime.
        final Calendar myCalendar = Calendar.getInstance();
        TimePickerDialog.OnTimeSetListener date = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                myCalendar.set(Calendar.MINUTE, minute);

                String aMpM = "";
                aMpM = myCalendar.get(Calendar.AM_PM) == Calendar.AM ? "AM" : myCalendar.get(Calendar.AM_PM) == Calendar.PM ? "PM" : "";
                String time_hour = myCalendar.get(Calendar.HOUR) < 10 ? "0" + myCalendar.get(Calendar.HOUR) : "" + myCalendar.get(Calendar.HOUR);
                // Calendar.HOUR is 0 for both midnight and noon, which is displayed as 12.
                time_hour = myCalendar.get(Calendar.HOUR) == 0 ? "12" : "" + time_hour;
                String time_min = myCalendar.get(Calendar.MINUTE) < 10 ? "0" + myCalendar.get(Calendar.MINUTE) : "" + myCalendar.get(Calendar.MINUTE);
                String hours = hourOfDay + "";
                String mins = minute + "";
                if (hourOfDay < 10) hours = "0" + hourOfDay;
                if (minute < 10) mins = "0" + minute;
                // serverTime is 24-hour: picking 13:05 stores "13:05" and displays "01:05 PM".
                serverTime = hours + ":" + mins;
                textView.setText(time_hour + ":" + time_min + " " + aMpM);
            }
        };
        new TimePickerDialog(context, date, myCalendar.get(Calendar.HOUR_OF_DAY), myCalendar.get(Calendar.MINUTE), false).show();
    }

    // --------- Set category spinner ---------

    void setCategorySpinner() {
        // Order matters: the selected position plus one is the category_id sent to the server, and
        // onCreate selects categoryId minus one.
        List<String> categoryList = new ArrayList<>();
        categoryList.add(getString(R.string.teeth_cleaning));
        categoryList.add(getString(R.string.nail_trimming));
        categoryList.add(getString(R.string.ear_cleaning));
        categoryList.add(getString(R.string.bathing));
        categoryList.add(getString(R.string.training));
        categoryList.add(getString(R.string.medication));
        categoryList.add(getString(R.string.shopping));
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(NewReminderActivity.this, android.R.layout.simple_spinner_item, categoryList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(spinnerArrayAdapter);
    }


    // --------- Set alert in picker view ---------
    public void setAlertPicker() {
        alertPickeriview = new MyOptionsPickerView<>(NewReminderActivity.this);
        final List<String> data = new ArrayList<>();
        data.add(getString(R.string.one_hour));
        data.add(getString(R.string.one_day));
        data.add(getString(R.string.one_week));
        data.add("At time of event");
        data.add("None");
        alertPickeriview.setPicker(data);
        alertPickeriview.setCyclic(false);
        // Highlights the first entry when the picker opens; alertId changes only when the listener
        // fires.
        alertPickeriview.setSelectOptions(0);
        alertPickeriview.setOnoptionsSelectListener((MyOptionsPickerView.OnOptionsSelectListener) (options1, option2, options3) -> {
            // options1 is the 0-based index, so the third entry (index 2) gives alertId 3.
            alertId = options1 + 1;
            tvAlert.setText(data.get(options1) + "");
            // Defaults to now. It is replaced by the stored schedule date when editing and the
            // parse succeeds; otherwise the exception is logged and now remains.
            Calendar scheduledDate = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                scheduledDate.setTime(sdf.parse(reminderListData.getScheduleDate()));
            } catch (Exception ex) {
                Log.e("sdfsae", "=>" + ex.getMessage());
            }
            try {
                // If no date has been picked yet, scheduleCalendar is null and the stored date
                // (or now, for a new reminder) is used instead. Days are counted from today.
                daysDifference = getCountOfDays(new Date(), scheduleCalendar != null ? scheduleCalendar.getTime() : scheduledDate.getTime());
            } catch (Exception ex){}
            // Clear the chosen date when it falls before the alert lead time
            switch(alertId) {
                // Code 2 needs at least one day and code 3 at least seven. For example, a date 3
                // days away with code 3 is cleared, forcing a new pick through fetchDate with the
                // later minimum.
                case 2: if (daysDifference < 1)
                        tvCalender.setText("");
                    break;
                case 3: if (daysDifference < 7)
                        tvCalender.setText("");
                    break;
                // Other codes need no lead time, so fetchDate will allow today.
                default: daysDifference = 0;
            }
            Log.e("reminder", daysDifference + "===");
        });
    }


    // --------- Call api ---------

    void callReminderListApi(int petId, int petReminderId) {
        // The dialog stays up until onSuccess or onError dismisses it.
        progressDialog.show();
        JsonObject jsonObject = new JsonObject();
        // The id is sent only for an existing reminder and is left out for a new one.
        if (petReminderId > 0)
            jsonObject.addProperty("pet_reminder_id", petReminderId);
        jsonObject.addProperty("user_id", sharedPreference.getString("user_id"));
        jsonObject.addProperty("pet_id", petId);
        // The spinner position is converted back to a 1-based category id.
        jsonObject.addProperty("category_id", categorySpinner.getSelectedItemPosition() + 1);
        jsonObject.addProperty("schedule_date", serverDate);
        jsonObject.addProperty("schedule_time", serverTime);
        jsonObject.addProperty("alert", alertId);
        // repeat is sent as a number here but logged as a string in the analytics bundle below.
        jsonObject.addProperty("repeat", Integer.parseInt(tv_repeat_days.getText().toString()));
        jsonObject.addProperty("notes", etNotes.getText().toString());

        // The same form values are logged to Firebase Analytics under the event "level_end".
        Bundle addReminder = new Bundle();
        if (petReminderId > 0)
            addReminder.putString("pet_reminder_id", String.valueOf(petReminderId));
        addReminder.putString("user_id", sharedPreference.getString("user_id"));
        addReminder.putInt("pet_id", petId);
        addReminder.putInt("category_id", categorySpinner.getSelectedItemPosition() + 1);
        addReminder.putString("schedule_date", serverDate);
        addReminder.putString("schedule_time", serverTime);
        addReminder.putInt("alert", alertId);
        addReminder.putString("repeat", tv_repeat_days.getText().toString());
        addReminder.putString("notes", etNotes.getText().toString());
        AppAplication.mFirebaseAnalytics.logEvent("level_end", addReminder);

        Log.e("sdfsd", "=>" + new Gson().toJson(jsonObject));
        // ApiCall is given this activity, which implements OnServerListener, to receive the
        // outcome of the request.
        Call<ResponseBody> call = ApiClient.getClient(this).create(ApiInterface.class).addUpdateReminder(jsonObject);
        new ApiCall(this).onRequestM(call);
    }

    @Override
    public void onSuccess(String result) {
        // Parses the body into CommonRes. On success the screen closes; otherwise the server
        // message is shown and the user can edit the form and retry.
        CommonRes commonRes = new GsonBuilder().create().fromJson(result, CommonRes.class);
        if (commonRes.getSuccess()) {
            finish();
        } else
            Toast.makeText(this, "" + commonRes.getMessage(), Toast.LENGTH_SHORT).show();
        // Re-enabled in both branches, which undoes the disable done on tap.
        tvSaveReminder.setEnabled(true);
        progressDialog.dismiss();
    }

    @Override
    public void onError(String result) {
        // Expects the error body in the same CommonRes shape and shows its message to the user.
        CommonRes commonRes = new GsonBuilder().create().fromJson(result, CommonRes.class);
        tvSaveReminder.setEnabled(true);
        Toast.makeText(this, "" + commonRes.getMessage(), Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard, then finishes directly without calling super.
        Util.hideSoftKeyboard(this);
        finish();
    }

    /**
     * Counts calendar days from the later of startDate and now to endDate. Both ends are cut to
     * midnight, so the time of day is ignored.
     */
    public int getCountOfDays(Date startDate, Date endDate) {
        Date currentDate = new Date();
        int startyear,startmonth, startday;
        if (startDate.after(currentDate)) {
            Calendar sDate = Calendar.getInstance();
            sDate.setTime(startDate);
            startyear = sDate.get(Calendar.YEAR);
            startmonth = sDate.get(Calendar.MONTH);
            startday = sDate.get(Calendar.DATE);
        } else {
            Calendar sDate = Calendar.getInstance();
            sDate.setTime(currentDate);
            startyear = sDate.get(Calendar.YEAR);
            startmonth = sDate.get(Calendar.MONTH);
            startday = sDate.get(Calendar.DATE);
        }
        Calendar eDate = Calendar.getInstance();
        eDate.setTime(endDate);
        int endyear = eDate.get(Calendar.YEAR);
        int endmonth = eDate.get(Calendar.MONTH);
        int endday = eDate.get(Calendar.DATE);
        Calendar date1 = Calendar.getInstance();
        Calendar date2 = Calendar.getInstance();
        // clear() drops hour, minute, second and millisecond, so after set() only the date parts
        // remain.
        date1.clear();
        date1.set(startyear, startmonth, startday);
        date2.clear();
        date2.set(endyear, endmonth, endday);
        long diff = date2.getTimeInMillis() - date1.getTimeInMillis();
        // Rounding absorbs days of 23 or 25 hours around daylight-saving changes; for example, 71
        // hours becomes 2.96 and rounds to 3. An end before the start gives a negative count.
        float dayCount = (float) diff / (24 * 60 * 60 * 1000);
        return Math.round(dayCount);
    }
}
