/*
 * Runs the appointment booking screen. It gathers an appointment type from a server-loaded
 * spinner, a date from a picker and an hour range from a range slider into one shared
 * BookAppointmentReq, then checks it and passes it to ConfirmBookingRequestActivity. Each
 * control's listener writes its own field of the request as the user acts, so any field stays null
 * until its control is used. validation reads those nulls to decide what is still missing. timeMap
 * turns slider positions into hour labels, and the slider's listener converts those labels into
 * 24-hour times for the request.
 */
package com.zalvalin.petpanion.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaygoo.widget.RangeSeekBar;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.Appointment;
import com.zalvalin.petpanion.model.Clinic;
import com.zalvalin.petpanion.model.reqDTO.BookAppointmentReq;
import com.zalvalin.petpanion.model.respDTO.AppointmentListRes;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookAppointmentActivity extends AppCompatActivity {
    private Calendar calendar;
    /**
     * Hold today's date, read in fetchDate, so the picker opens on the current day.
     */
    private int mYear, mMonth, mDay;

    @BindView(R.id.seekbar_time)
    RangeSeekBar seekbarTime;
    @BindView(R.id.tv_selected_date)
    TextViewMedium tvSelectedDate;
    @BindView(R.id.spinner_appointment)
    Spinner spinnerAppointment;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;

    /**
     * Display names for the spinner, in the same order as the server's Appointment list, so
     * spinner position i matches list element i.
     */
    private ArrayList<String> appintmentList;
    /**
     * Maps each slider position to an hour label, from 0 → "7am" up to 12 → "7pm", one hour per
     * step.
     */
    private HashMap<Integer, String> timeMap = new HashMap<>();
    private HashMap<Integer, String> mTimeMap = new HashMap<>();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextViewMedium tvTitle;
    @BindView(R.id.tv_name)
    TextViewPetPanionRegular tvName;
    @BindView(R.id.rl)
    LinearLayout rl;
    @BindView(R.id.et_notes)
    EditText etNotes;
    @BindView(R.id.tv_book_appointment)
    TextViewPetPanionRegular tvBookAppointment;
    /**
     * Filled in step by step by the spinner, slider and date listeners and then by validation, so
     * its null fields show which choices the user has not made yet.
     */
    BookAppointmentReq bookAppointmentReq = new BookAppointmentReq();
    Integer vetId;
    List<Integer> selectedPetIds;
    @BindView(R.id.tv_address)
    TextViewPetPanionRegular tvAddress;
    @BindView(R.id.tv_contact_no)
    TextViewPetPanionRegular tvContactNo;

    Clinic clinic;
    SharedPreference sharedPreference;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_appointment);
        SegmentUtils.getInstance().callScreen(BookAppointmentActivity.this, this.getClass().getSimpleName());
        ButterKnife.bind(this);
        sharedPreference = SharedPreference.getInstance(this);
        tvTitle.setText(getString(R.string.booking_an_appointmen));
        tvName.setText(getString(R.string.what_type_of_appnt));
        // Any exception while reading the clinic extra is swallowed, and the address and contact
        // views then keep their layout text.
        try {
            if(getIntent() != null){
                clinic = (Clinic) getIntent().getSerializableExtra("clinic");
                if(clinic.getVetClinicAddress() != null){
                    tvAddress.setText(clinic.getVetClinicAddress());
                }
                if(clinic.getClinicContact() != null) {
                    tvContactNo.setText(clinic.getClinicContact());
                }

            }

        }catch (Exception e){

        }
        // timeMap must be filled before the slider label is first set below and before the range
        // listener can fire.
        setTimeMap();
        setTimeMapToServer();
        // Asynchronous: the spinner stays empty until the response arrives.
        callAppintmentList();

        // Defaults to 0 when the caller passed no vetId.
        vetId = getIntent().getIntExtra("vetId",0);
        // Expects a serializable list of Integer ids, and each one is wrapped in its own map, e.g.
        // [3, 5] becomes [{pet_id=3}, {pet_id=5}].
        selectedPetIds = (List<Integer>) getIntent().getSerializableExtra("petId");
        clinic = (Clinic) getIntent().getSerializableExtra("clinic");

        bookAppointmentReq.setVetClinicId(vetId);
        List<HashMap> petList =new ArrayList<>();
        for (int petId: selectedPetIds){
            HashMap pet = new HashMap<>();
            pet.put("pet_id", petId);
            petList.add(pet);
        }

        bookAppointmentReq.setPetIds(petList);

        // Positions 4 and 7 show "11am to 2pm". The listener is attached only afterwards, so the
        // request's start and end times stay null until the user moves the slider.
        seekbarTime.setValue(4, 7);
        tvSelectedDate.setText(timeMap.get(4) + " to " + timeMap.get(7));

        seekbarTime.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Rounds each float thumb position to a slot index. A fraction above 0.5 rounds
                // up, anything else rounds down, so 4.6 gives 5 and 4.5 gives 4.
                int mainMin = 0;
                float minCheck = min - (int) min;

                if(minCheck > 0.5)
                    mainMin = (int) min + 1;
                else
                    mainMin = (int) min;

                int mainMax = 0;

                float maxCheck = max - (int) max;

                if(maxCheck > 0.5)
                    mainMax = (int) max + 1;
                else
                    mainMax = (int) max;

                Log.e("value", (min - (int) min) + "==");
                tvSelectedDate.setText(timeMap.get(mainMin) + " to " + timeMap.get(mainMax));
                String startTime = "";
                String endTime = "";
                // Turns a label into a 24-hour hour. For "am" the suffix is stripped ("9am" →
                // "9"). For "pm" the hour goes through % 12 + 12, so "12pm" → 12 and "2pm" → 14.
                if(timeMap.get(mainMin).contains("am")){
                    startTime =  timeMap.get(mainMin).replace("am","");
                }else {
                    startTime = String.valueOf(Integer.parseInt(timeMap.get(mainMin).replace("pm","")) % 12 + 12);
                }

                if(timeMap.get(mainMax).contains("am")){
                    endTime =  timeMap.get(mainMax).replace("am","");
                }else {
                    endTime = String.valueOf(Integer.parseInt(timeMap.get(mainMax).replace("pm","")) % 12 + 12);
                }


                // Times are sent as hour:00:00 with no zero padding, e.g. "9:00:00" or "14:00:00".
                bookAppointmentReq.setAppointmentStartTime(startTime + ":00:00");
                bookAppointmentReq.setAppointmentEndTime(endTime + ":00:00");
            }
        });
    }

    private void setTimeMap(){
        timeMap.put(0,"7am");
        timeMap.put(1,"8am");
        timeMap.put(2,"9am");
        timeMap.put(3,"10am");
        timeMap.put(4,"11am");
        timeMap.put(5,"12pm");
        timeMap.put(6,"1pm");
        timeMap.put(7,"2pm");
        timeMap.put(8,"3pm");
        timeMap.put(9,"4pm");
        timeMap.put(10,"5pm");
        timeMap.put(11,"6pm");
        timeMap.put(12,"7pm");
    }

    private void setTimeMapToServer(){
        mTimeMap.put(0,"7");
        mTimeMap.put(1,"8");
        mTimeMap.put(2,"9");
        mTimeMap.put(3,"10");
        mTimeMap.put(4,"11");
        mTimeMap.put(5,"12");
        mTimeMap.put(6,"1");
        mTimeMap.put(7,"2");
        mTimeMap.put(8,"3");
        mTimeMap.put(9,"4");
        mTimeMap.put(10,"5");
        mTimeMap.put(11,"6");
        mTimeMap.put(12,"7");
    }

    /**
     * Loads the appointment types. On success the spinner is filled, and when the server reports
     * failure its message is shown in a dialog. A non-2xx response or a network failure is only
     * logged.
     */
    private void callAppintmentList(){
        ApiInterface apiService = ApiClient.getClient(BookAppointmentActivity.this).create(ApiInterface.class);

        Call<AppointmentListRes> call = apiService.callAppintmentList();
        call.enqueue(new Callback<AppointmentListRes>() {
            @Override
            public void onResponse(Call<AppointmentListRes> call, Response<AppointmentListRes> response) {
                if (response.isSuccessful()) {
                    AppointmentListRes listRes = response.body();
                    if (listRes.getSuccess()) {
                        Log.e("cat breed", "" + listRes);
                        setWeightSpinner(listRes.getResponse());
                    } else {
                        DialogUtil.okDialog(BookAppointmentActivity.this, response.body().getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<AppointmentListRes> call, Throwable t) {
                Log.e("error", t.getMessage() + "===");
            }
        });
    }

    /**
     * Builds the spinner labels from each type's name, and the selection listener maps the chosen
     * position back to that type's id in the same list.
     */
    private void setWeightSpinner(List<Appointment> list) {
        appintmentList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            appintmentList.add( list.get(i).getAppointmentTypeName() + "");
        }
        ArrayAdapter aa = new ArrayAdapter(this, R.layout.item_spinner_view, appintmentList);
        aa.setDropDownViewResource(R.layout.item_spinner_view);
        spinnerAppointment.setAdapter(aa);

        spinnerAppointment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e("value", i + "==");
                bookAppointmentReq.setAppointmentTypeId(list.get(i).getAppointmentTypeId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    /**
     * The date text and its surrounding layout both open the date picker.
     */
    @OnClick({R.id.iv_back, R.id.tv_book_appointment,  R.id.tv_date, R.id.ll_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_book_appointment:
                validation();
                break;
            case R.id.tv_date:
                fetchDate();
                break;
            case R.id.ll_date:
                fetchDate();
                break;
        }
    }


    /**
     * The picker opens on today, but its minimum date is set to now plus 48 hours (1000*60*60*48 =
     * 172,800,000 ms), so dates earlier than that cannot be picked.
     */
    public void fetchDate() {
        calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {


                // The picker's month is 0-based, hence the +1. The screen shows day-month-year and
                // the request stores year-month-day, both unpadded, so monthOfYear 2 and day 5
                // give "5-3-…" and "…-3-5".
                String setDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                tvDate.setText(setDate);
                bookAppointmentReq.setAppointmentDate(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

            }
        }, mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis()+(1000*60*60*48));
        datePickerDialog.show();

    }
    /**
     * Copies the address, contact, notes, stored latitude and longitude and the fixed "+44" code
     * into the request. It then checks type, date, start time, end time, address and contact in
     * that order, shows a toast for only the first one missing, and opens the confirmation screen
     * only if all pass.
     */
    private void validation() {
        String address = tvAddress.getText().toString();
        String contact = tvContactNo.getText().toString();
        String notes = etNotes.getText().toString();

        bookAppointmentReq.setAddress(address);
        bookAppointmentReq.setContact(contact);
        bookAppointmentReq.setNotes(notes);
        bookAppointmentReq.setLat(Double.valueOf(sharedPreference.getString("latitude")));
        bookAppointmentReq.setLon(Double.valueOf(sharedPreference.getString("longitude")));
        bookAppointmentReq.setCountryCode("+44");

        if(bookAppointmentReq.getAppointmentTypeId() == null){
            Toast.makeText(BookAppointmentActivity.this, "Please select appointment type", Toast.LENGTH_LONG).show();
        }else  if(bookAppointmentReq.getAppointmentDate() == null){
            Toast.makeText(BookAppointmentActivity.this, "Please select appointment date", Toast.LENGTH_LONG).show();
        }else  if(bookAppointmentReq.getAppointmentStartTime() == null){
            Toast.makeText(BookAppointmentActivity.this, "Please select start time", Toast.LENGTH_LONG).show();
        }else  if(bookAppointmentReq.getAppointmentEndTime() == null){
            Toast.makeText(BookAppointmentActivity.this, "Please select end time", Toast.LENGTH_LONG).show();
        }
        else  if(address.isEmpty()){
            Toast.makeText(BookAppointmentActivity.this, "Please enter address", Toast.LENGTH_LONG).show();
        }else  if(contact.isEmpty()){
            Toast.makeText(BookAppointmentActivity.this, "Please enter contact", Toast.LENGTH_LONG).show();
        }
        else {
            // Hands this activity instance to ConfirmBookingRequestActivity through its static
            // field before starting it.
            ConfirmBookingRequestActivity.bookAppointmentActivity = BookAppointmentActivity.this;
            Intent intent = new Intent(BookAppointmentActivity.this, ConfirmBookingRequestActivity.class);
            intent.putExtra("object", bookAppointmentReq);
            intent.putExtra("clinic", clinic);
            // Passes the slider's display label, e.g. "11am to 2pm", rather than the 24-hour
            // values held in the request.
            intent.putExtra("appointmentTime", tvSelectedDate.getText().toString());
            startActivity(intent);
        }
    }
}
