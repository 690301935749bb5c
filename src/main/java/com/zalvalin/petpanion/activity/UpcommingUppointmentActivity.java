/*
 * Shows the user's appointments and pet reminders in two tabbed lists. From this screen the user
 * can cancel a pending appointment or delete a reminder by swiping it left. onCreate wires both
 * lists and loads appointments. Tapping the reminders tab fetches reminders through ApiCall, and
 * the reply is parsed in onSuccess. A swipe records the row in deletedIndex and opens a confirm
 * dialog; onClickOk and onClickCancel read that index, so the swipe must come first. Cancelling
 * runs from the inner adapter's Cancel button through a confirm dialog to cancelledAppointmentt,
 * and a successful reply reloads the list.
 */
package com.zalvalin.petpanion.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.ReminderAdapter;
import com.zalvalin.petpanion.interfaceListener.OnDialogClicklistener;
import com.zalvalin.petpanion.interfaceListener.OnServerListener;
import com.zalvalin.petpanion.model.CommonRes;
import com.zalvalin.petpanion.model.respDTO.dashboardRes.UpcomingAppointmentList;
import com.zalvalin.petpanion.model.respDTO.reminderListRes.ReminderList;
import com.zalvalin.petpanion.model.respDTO.reminderListRes.ReminderListAllRes;
import com.zalvalin.petpanion.model.respDTO.upcomingAppointmentRes.UpcomingAppointmentAllRes;
import com.zalvalin.petpanion.model.respDTO.upcomingAppointmentRes.UpcomingAppointmentRes;
import com.zalvalin.petpanion.network.ApiCall;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.DateUtils;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.ReminderItemTouchHelper;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.Util;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcommingUppointmentActivity extends AppCompatActivity implements OnServerListener, ReminderItemTouchHelper.RecyclerItemTouchHelperListener, OnDialogClicklistener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextViewPetPanionRegular tvTitle;
    @BindView(R.id.tv_title_message)
    TextViewPetPanionRegular tvTitleMessage;

    @BindView(R.id.rv_upcoming_appntmnt)
    RecyclerView rvUpcomingAppntmnt;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rv_reminders)
    RecyclerView rvReminders;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.tv_reminders)
    TextView tvReminders;

    WhiteProgressDialog progressDialog;
    SharedPreference sharedPreferences;
    UpcomingAppointAdapter upcomingAppointAdapter;
    /**
     * After a load this list is no longer what is drawn: setData gives the adapter the server's
     * list and leaves this field referring to the empty list made in onCreate.
     */
    ArrayList<UpcomingAppointmentList> upcomingAppointmentList;
    /**
     * Set together in onSwiped; deletedIndex is the row the confirm dialog acts on and the row
     * redrawn when deletion is cancelled or fails.
     */
    ReminderList deletedItem;
    Calendar calendar;
    int deletedIndex;
    ReminderAdapter reminderAdapter;
    /**
     * Null until the reminders tab is first used; callRemindersApi swaps in an empty list and
     * onSuccess the server's list, and onSwiped and deleteReminder index into it.
     */
    ArrayList<ReminderList> reminderList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcomming_uppointment);
        ButterKnife.bind(this);
        tvTitle.setText("History");
        tvTitleMessage.setText("");
        SegmentUtils.getInstance().callScreen(this, getClass().getSimpleName());
        // Captured once here, so the adapter compares pending appointment dates with the moment
        // the screen was created, not with the time each row is bound.
        calendar = Calendar.getInstance();
        progressDialog = new WhiteProgressDialog(this, 0);
        progressDialog.setCanceledOnTouchOutside(false);
        sharedPreferences = SharedPreference.getInstance(this);
        upcomingAppointmentList = new ArrayList<>();
        upcomingAppointAdapter = new UpcomingAppointAdapter(this, upcomingAppointmentList);
        rvUpcomingAppntmnt.setLayoutManager(new LinearLayoutManager(this));
        rvUpcomingAppntmnt.setAdapter(upcomingAppointAdapter);

        rvReminders.setLayoutManager(new LinearLayoutManager(this));
        rvReminders.setItemAnimator(new DefaultItemAnimator());

        // Five alert-time labels for ReminderAdapter; three come from string resources and two are
        // fixed text.
        ArrayList<String> reminderTime = new ArrayList<>();
        reminderTime.add(getString(R.string.one_hour));
        reminderTime.add(getString(R.string.one_day));
        reminderTime.add(getString(R.string.one_week));
        reminderTime.add("At time of event");
        reminderTime.add("None");
        reminderAdapter = new ReminderAdapter(this, reminderTime);
        rvReminders.setAdapter(reminderAdapter);

        // Drag flags 0 and swipe direction LEFT allow only left swipes on reminder rows, and each
        // one calls onSwiped on this activity.
        ReminderItemTouchHelper itemTouchHelperCallback = new ReminderItemTouchHelper(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(rvReminders);

        // Shown before the first load; either callback of callUpcomingAppointmentApi dismisses it.
        progressDialog.show();
        callUpcomingAppointmentApi();
    }


    /**
     * Requests cancellation of one appointment by sending appointment_status 4, the status the
     * adapter draws as Cancelled with the overlay image.
     */
    public void cancelledAppointmentt(int appointmentId) {

        progressDialog.show();
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("appointment_id", appointmentId);
        objectHashMap.put("appointment_status", 4);

        Call<CommonRes> cancelAppointmentRes = ApiClient.getClient(this).create(ApiInterface.class).cancelledAppointment(objectHashMap);
        cancelAppointmentRes.enqueue(new Callback<CommonRes>() {
            @Override
            public void onResponse(Call<CommonRes> call, Response<CommonRes> response) {
                if (response.isSuccessful()) {
                    CommonRes res = response.body();
                    // The server's message is toasted whatever getSuccess returns; only a
                    // successful reply reloads the appointments.
                    Toast.makeText(UpcommingUppointmentActivity.this, res.getMessage(), Toast.LENGTH_LONG).show();
                    if (res.getSuccess()) {
                        callUpcomingAppointmentApi();
                    }
                }
                // The reload is asynchronous, so the dialog closes here before the new list
                // arrives; a non-2xx reply only closes the dialog with no message.
                progressDialog.dismiss();

            }

            @Override
            public void onFailure(Call<CommonRes> call, Throwable t) {
                // A network failure is only logged; the user sees the dialog close and nothing
                // else.
                Log.e("error", t.getMessage() + "===");
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Fetches appointments for the stored user_id. A null body or success false leaves the current
     * rows as they are, and the progress dialog is dismissed on every outcome.
     */
    void callUpcomingAppointmentApi() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", sharedPreferences.getString("user_id"));
        Call<UpcomingAppointmentAllRes> upcomingAppointmentRes = ApiClient.getClient(this).create(ApiInterface.class).getUpcomingAppointment(hashMap);
        upcomingAppointmentRes.enqueue(new Callback<UpcomingAppointmentAllRes>() {
            @Override
            public void onResponse(Call<UpcomingAppointmentAllRes> call, Response<UpcomingAppointmentAllRes> response) {
                UpcomingAppointmentAllRes upcomingAppointmentAllRes = response.body();
                if (upcomingAppointmentAllRes != null && upcomingAppointmentAllRes.getSuccess()) {
                    UpcomingAppointmentRes upcomingAppointmentRes = upcomingAppointmentAllRes.getUpcomingAppointmentRes();
                    upcomingAppointAdapter.setData(upcomingAppointmentRes.getUpcomingAppointmentList());

                }
                progressDialog.dismiss();

            }

            @Override
            public void onFailure(Call<UpcomingAppointmentAllRes> call, Throwable t) {
                Log.e("error", t.getMessage() + "===");
                progressDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onSuccess(String responseString) {
        ReminderListAllRes reminderListAllRes = new GsonBuilder().create().fromJson(responseString, ReminderListAllRes.class);
        if (reminderListAllRes.getSuccess()) {
            reminderList = new ArrayList<>();
            reminderList = reminderListAllRes.getReminderRes().getReminderList();
            reminderAdapter.setPetList(reminderList);
        } else {
            DialogUtil.showOkClickDialogDismiss(this, reminderListAllRes.getMessage());
        }
        progressDialog.dismiss();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String responseString) {
        progressBar.setVisibility(View.GONE);
        progressDialog.dismiss();
    }


    @Override
    public void onClickOk() {
        deleteReminder(deletedIndex);
    }

    /**
     * Deletion is sent as an update of the same reminder through addUpdateReminder: every field is
     * copied from reminderList and status is set to 2. A request goes out only for a pos inside
     * the list, e.g. with three reminders pos 0 to 2.
     */
    private void deleteReminder(int pos) {
        progressDialog.show();
        JsonObject jsonObject = new JsonObject();
        if (pos <= reminderList.size() - 1) {
            jsonObject.addProperty("pet_reminder_id", reminderList.get(pos).getPetReminderId());
            jsonObject.addProperty("user_id", sharedPreferences.getString("user_id"));
            jsonObject.addProperty("pet_id", reminderList.get(pos).getPetId());
            jsonObject.addProperty("category_id", reminderList.get(pos).getCategoryId());
            jsonObject.addProperty("schedule_date", reminderList.get(pos).getScheduleDate());
            jsonObject.addProperty("schedule_time", reminderList.get(pos).getScheduleTime());
            jsonObject.addProperty("alert", reminderList.get(pos).getAlert());
            jsonObject.addProperty("repeat", reminderList.get(pos).getRepeat());
            jsonObject.addProperty("status", 2);

            Call<ResponseBody> callApi = ApiClient.getClient(this).create(ApiInterface.class).addUpdateReminder(jsonObject);
            callApi.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    progressBar.setVisibility(View.GONE);
                    // On success the list is reloaded from the server, not trimmed locally;
                    // success false or a non-2xx reply redraws deletedIndex so the swiped row
                    // slides back into place.
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            String responseString = response.body().string();
                            JSONObject jsonObject = new JSONObject(responseString);
                            boolean isSuccess = jsonObject.optBoolean("success");
                            String message = jsonObject.optString("message");
                            Log.e("TAG", "onResponse: " + message);
                            if (isSuccess) {
                                callRemindersApi();
                            } else {
                                Toast.makeText(UpcommingUppointmentActivity.this, message, Toast.LENGTH_SHORT).show();
                                reminderAdapter.notifyItemChanged(deletedIndex);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        reminderAdapter.notifyItemChanged(deletedIndex);
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure shows the error text and restores the swiped row.
                    progressDialog.dismiss();
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(UpcommingUppointmentActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    reminderAdapter.notifyItemChanged(deletedIndex);
                    Log.e("error", t.getMessage() + "===");
                }
            });
        }
    }

    @Override
    public void onClickCancel() {
        Log.e("TAG", "onClickCancel: " + deletedIndex);
        Log.e("TAG", "onClickCancel: " + deletedIndex);
        reminderAdapter.notifyItemChanged(deletedIndex);
    }


    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof ReminderAdapter.ViewHolder) {
            if (viewHolder.getAdapterPosition() >= reminderList.size()) {
                reminderAdapter.notifyItemChanged(position);
                return;
            }
            String name = reminderList.get(viewHolder.getAdapterPosition()).getPetName();
            deletedItem = reminderList.get(viewHolder.getAdapterPosition());
            deletedIndex = position;
            Log.e("TAG", "onSwiped: " + position);
            Log.e("TAG", "onSwiped: " + deletedIndex);
            Log.e("TAG", "onSwiped: " + viewHolder.getAdapterPosition());
            DialogUtil.showOkCancelCallbackDialog(this, getString(R.string.are_sure_you_want_to_delte), this);

        }
    }

    /**
     * Draws one row per appointment; each row's Cancel button opens the confirm dialog that leads
     * to cancelledAppointmentt.
     */
    public class UpcomingAppointAdapter extends RecyclerView.Adapter<UpcomingAppointAdapter.ViewHolder> {
        Context mContext;
        ArrayList<UpcomingAppointmentList> upcomingAppointmentList;
        private HashMap<Integer, String> timeMap;

        /**
         * Swaps in the new list reference and redraws every row.
         */
        public void setData(ArrayList<UpcomingAppointmentList> upcomingAppointmentList) {
            this.upcomingAppointmentList = upcomingAppointmentList;
            notifyDataSetChanged();

        }

        public UpcomingAppointAdapter(Context mContext, ArrayList<UpcomingAppointmentList> upcomingAppointmentList) {
            timeMap = new HashMap<>();
            this.mContext = mContext;
            this.upcomingAppointmentList = upcomingAppointmentList;
            setTimeMap();
        }

        /**
         * Slot numbers 1 to 13 map to hourly labels from 7am to 7pm, one hour per step; e.g. slot
         * 6 gives 12pm.
         */
        private void setTimeMap() {
            timeMap.put(1, "7am");
            timeMap.put(2, "8am");
            timeMap.put(3, "9am");
            timeMap.put(4, "10am");
            timeMap.put(5, "11am");
            timeMap.put(6, "12pm");
            timeMap.put(7, "1pm");
            timeMap.put(8, "2pm");
            timeMap.put(9, "3pm");
            timeMap.put(10, "4pm");
            timeMap.put(11, "5pm");
            timeMap.put(12, "6pm");
            timeMap.put(13, "7pm");

        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_upcoming_adapter2, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The clinic image is loaded only when both the clinic detail and its image URL are
            // present.
            if (upcomingAppointmentList.get(position).getVetClinicDetail() != null && upcomingAppointmentList.get(position).getVetClinicDetail().getVetClinicImage() != null) {
                Glide.with(mContext).load(upcomingAppointmentList.get(position).getVetClinicDetail().getVetClinicImage()).into(holder.ivProfile);
            }

            // Old appointments show the clinic name, their own start and end times and the
            // address; the rest show the vet and the booked availability window and hide the
            // address.
            if (upcomingAppointmentList.get(position).isOldAppointment()) {
                if (upcomingAppointmentList.get(position).getVetClinicDetail() != null) {
                    holder.tvName.setText(upcomingAppointmentList.get(position).getVetClinicDetail().getVetClinicName());
                }
                holder.tvTime.setText(Util.convertSecHourFormat(upcomingAppointmentList.get(position).getAppointmentStartTime()) + " - " + Util.convertSecHourFormat(upcomingAppointmentList.get(position).getAppointmentEndTime()));
                holder.tvAddress.setText(upcomingAppointmentList.get(position).getAddress());
                holder.tvAddress.setVisibility(View.VISIBLE);

            } else {
                if (upcomingAppointmentList.get(position).getVet() != null) {
                    // With a first name present the label is first and last name joined by a
                    // space; otherwise the full name field is used.
                    if (upcomingAppointmentList.get(position).getVet().getFName() != null) {
                        holder.tvName.setText(upcomingAppointmentList.get(position).getVet().getFName() + " " + upcomingAppointmentList.get(position).getVet().getLName());
                    } else {
                        holder.tvName.setText(upcomingAppointmentList.get(position).getVet().getFullname());
                    }
                }
                if (upcomingAppointmentList.get(position).getAppointmentTime() != null) {
                    holder.tvTime.setText(Util.convertSecHourFormat(upcomingAppointmentList.get(position).getAppointmentTime().getAvailabilityStartTime()) + " - " + Util.convertSecHourFormat(upcomingAppointmentList.get(position).getAppointmentTime().getAvailabilityEndTime()));
                }
                holder.tvAddress.setVisibility(View.GONE);
            }
            holder.tvDate.setText(Util.convertDate1(upcomingAppointmentList.get(position).getAppointmentDate()));
            int status = upcomingAppointmentList.get(position).getAppointmentStatus();
            // The listener is reattached on each bind and looks up the appointment at this bind's
            // position when tapped.
            holder.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAlertDialog(upcomingAppointmentList.get(position).getAppointmentId());
                }

                ;
            });
            // Status picks the label text, tint and visibility of Cancel and the overlay; a status
            // outside 1 to 4 leaves those views as the recycled row last had them.
            switch (status) {

                case 1:
                    holder.tvStatus.setText("Pending");
                    holder.tvStatus.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.color_yellow));
                    holder.ivCancelled.setVisibility(View.GONE);
                    // Cancel is shown only when the appointment date is not before the activity's
                    // captured calendar time; e.g. a date earlier than when the screen opened
                    // hides it.
                    Date date = DateUtils.getDate(upcomingAppointmentList.get(position).getAppointmentDate());
                    if (date.before(calendar.getTime())) {
                        holder.tvCancel.setVisibility(View.GONE);
                    } else {
                        holder.tvCancel.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    holder.tvStatus.setText("Accepted");
                    holder.tvStatus.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.color_green));
                    holder.tvCancel.setVisibility(View.GONE);
                    holder.ivCancelled.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.tvStatus.setText("Cancelled");
                    holder.tvStatus.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.red));
                    holder.tvCancel.setVisibility(View.GONE);
                    holder.ivCancelled.setVisibility(View.GONE);
                    break;
                case 4:
                    // The overlay is shown; the status label and cancel button are reset so no
                    // values bound earlier remain.
                    holder.tvStatus.setText("Cancelled");
                    holder.tvStatus.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.red));
                    holder.tvCancel.setVisibility(View.GONE);
                    holder.ivCancelled.setVisibility(View.VISIBLE);
                    break;
            }


        }

        @Override
        public int getItemCount() {
            return upcomingAppointmentList.size();
        }

        /**
         * Looks up the row's views once per inflated item; ivCancelled is the overlay shown only
         * for status 4.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivProfile, ivCancelled;
            TextView tvName, tvDate, tvTime, tvStatus, tvAddress, tvCancel, tvJoint;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ivCancelled = itemView.findViewById(R.id.iv_cancelled);

                ivProfile = itemView.findViewById(R.id.iv_user);
                tvName = itemView.findViewById(R.id.tv_name);
                tvStatus = itemView.findViewById(R.id.tv_upointment_status);
                tvDate = itemView.findViewById(R.id.tv_date);
                tvTime = itemView.findViewById(R.id.tv_time);
                tvAddress = itemView.findViewById(R.id.tv_address);
                tvCancel = itemView.findViewById(R.id.tv_cancel);
            }
        }
    }

    /**
     * Appointments tab: shows that list, hides reminders and swaps tab colors and backgrounds; it
     * does not reload appointments.
     */
    @OnClick(R.id.tv_appointment)
    public void onViewClicked(View view) {
        rvUpcomingAppntmnt.setVisibility(View.VISIBLE);
        rvReminders.setVisibility(View.GONE);
        tvAppointment.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvAppointment.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_left_tab));
        tvReminders.setTextColor(ContextCompat.getColor(this, R.color.colorSeekBarDefault));
        tvReminders.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_right_tab_white));
    }

    @OnClick(R.id.tv_reminders)
    public void onViewAttachment(View view) {
        rvUpcomingAppntmnt.setVisibility(View.GONE);
        rvReminders.setVisibility(View.VISIBLE);
        tvAppointment.setTextColor(ContextCompat.getColor(this, R.color.colorSeekBarDefault));
        tvAppointment.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_left_tab_white));
        tvReminders.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvReminders.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_right_tab));
        callRemindersApi();
    }


    /**
     * Uses the inline progress bar instead of the dialog. reminderList is reset to empty before
     * the request, so any swipe before the reply fails the size check in onSwiped. The activity
     * passes itself to ApiCall, and onSuccess parses this reply.
     */
    private void callRemindersApi() {
        progressDialog.dismiss();
        reminderList = new ArrayList<>();
        progressBar.setVisibility(View.VISIBLE);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", sharedPreferences.getString("user_id"));

        Call<ResponseBody> callApi = ApiClient.getClient(this).create(ApiInterface.class).getReminderList(jsonObject);
        ApiCall apiCall = new ApiCall(this);
        apiCall.onRequestM(callApi);
    }

    /**
     * The clicked view's tag is expected to hold the Dialog, which is dismissed before the
     * cancellation request is sent.
     */
    private void showAlertDialog(Integer appointmentId) {

        DialogUtil.showCancelDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = (Dialog) v.getTag();
                dialog.dismiss();
                cancelledAppointmentt(appointmentId);
            }
        });
    }
}
