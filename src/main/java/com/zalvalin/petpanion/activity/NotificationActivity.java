/*
 * Shows the user's notifications as a paged list and opens a call screen when a call notification
 * is tapped. onCreate binds the views, builds the adapter, reads the user id and requests the
 * first page. callNotificationM posts user_id, limit 10 and the current offset. onSuccess and
 * onError both hide the spinner and clear isLoading. The adapter and the activity share offset,
 * isLoading and isLastPage: binding the last row asks for the next page unless a request is
 * pending or an empty page has already come back. Row taps read the notification type and its JSON
 * data to choose between VideoActivity and VoiceActivity.
 */
package com.zalvalin.petpanion.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.audio_module.VoiceActivity;
import com.zalvalin.petpanion.interfaceListener.CancelAppointmentClickListener;
import com.zalvalin.petpanion.interfaceListener.OnServerListener;
import com.zalvalin.petpanion.model.BaseModel;
import com.zalvalin.petpanion.model.NotificationModel;
import com.zalvalin.petpanion.network.ApiCall;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.AppAplication;
import com.zalvalin.petpanion.utils.DateUtils;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.Util;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Also receives cancel taps from rows through CancelAppointmentClickListener, which the adapter is
 * given in onCreate.
 */
public class NotificationActivity extends AppCompatActivity implements OnServerListener, CancelAppointmentClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextViewPetPanionRegular tvTitle;
    @BindView(R.id.tv_title_message)
    TextViewPetPanionRegular tvTitleMessage;
    @BindView(R.id.rv_notification)
    RecyclerView rvNotification;
    @BindView(R.id.notiProgress)
    ProgressBar notiProgress;

    NotificationAdapter notificationAdapter;
    String userId;
    /**
     * Index of the first item of the next page. It grows by 10, which is the page size sent as
     * limit.
     */
    int offset = 0;
    /**
     * True from the moment a page is requested until onSuccess or onError runs. The adapter checks
     * it, so binding the last row again does not send a second request while one is pending.
     */
    boolean isLoading = false;
    /**
     * Set once a page comes back empty and never cleared, which stops any further paging.
     */
    boolean isLastPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        SegmentUtils.getInstance().callScreen(this, "notification");
        tvTitle.setText(getString(R.string.notification));
        tvTitleMessage.setText("");
        // The activity is passed both as the context and as the cancel listener.
        notificationAdapter = new NotificationAdapter(NotificationActivity.this, this);
        rvNotification.setLayoutManager(new LinearLayoutManager(NotificationActivity.this));
        rvNotification.setAdapter(notificationAdapter);

        // Read before the first request, since callNotificationM sends it as user_id.
        userId = SharedPreference.getInstance(NotificationActivity.this).getString("user_id");
        callNotificationM();

    }

    private void callNotificationM() {
        // Set first so the adapter's last-row check sees a request in flight.
        isLoading = true;
        notiProgress.setVisibility(View.VISIBLE);
        ApiInterface apiInterface = ApiClient.getClient(NotificationActivity.this).create(ApiInterface.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userId);
        // Example: offset 0 asks for items 0 to 9, and offset 10 asks for items 10 to 19.
        jsonObject.addProperty("limit", 10);
        jsonObject.addProperty("offset", offset);

        Call<ResponseBody> call = apiInterface.getNotifiation(jsonObject);
        new ApiCall(NotificationActivity.this).onRequestM(call);
    }

    /**
     * Parses the reply with Gson into BaseModel and appends the page's notifications when success
     * is true. A false success adds nothing and shows nothing; a null result shows the server
     * error toast.
     */
    @Override
    public void onSuccess(String result) {
        notiProgress.setVisibility(View.GONE);
        isLoading = false;
        if (result != null) {
            Gson gson = new GsonBuilder().create();
            BaseModel baseModel = gson.fromJson(result, BaseModel.class);
            if (baseModel != null) {
                if (baseModel.success) {
                    // An empty page is how the end of the list is detected. A short but non-empty
                    // page still allows one more request.
                    if (baseModel.response.notification_list.isEmpty()) {
                        isLastPage = true;
                    }
                    notificationAdapter.addData(baseModel.response.notification_list);
                }
            }
        } else {
            Toast.makeText(this, getString(R.string.serverError), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears isLoading so a later bind of the last row can request again.
     */
    @Override
    public void onError(String error) {
        notiProgress.setVisibility(View.GONE);
        isLoading = false;
        Toast.makeText(this, getString(R.string.serverError), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClickCancel(int newAppointmenId) {
        Toast.makeText(this, "  ", Toast.LENGTH_SHORT).show();
    }

    /**
     * Holds the notifications collected across pages, and drives paging and call launching from
     * row binds and taps.
     */
    public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

        Context mContext;
        ArrayList<NotificationModel> notificationList;
        CancelAppointmentClickListener cancelClickListener;

        public NotificationAdapter(Context context, CancelAppointmentClickListener cancelClickListener) {
            mContext = context;
            // Starts empty; items only arrive through addData.
            notificationList = new ArrayList<>();
            this.cancelClickListener = cancelClickListener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Each row inflates item_notification_adater without attaching it, and RecyclerView
            // attaches it.
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_notification_adater, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            NotificationModel model = notificationList.get(position);
            if (holder != null) {
                holder.tv_notification.setText(model.getMessage());
                holder.tv_date.setText(DateUtils.formatDateWithMonth(model.getCreatedAt()));
            }
            // Reaching the last item loads the next page
            if (position == notificationList.size() - 1 && !isLoading && !isLastPage) {
                // Trace: with 10 items loaded, binding position 9 while idle moves offset from 0
                // to 10 and requests the second page. isLoading then blocks a repeat until the
                // reply.
                offset = offset + 10;
                callNotificationM();
            }
            // Listeners are set again on every bind and capture that position's model, so a
            // recycled holder acts on the item it currently shows.
            holder.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Delegates to the listener given to the constructor, here the activity's
                    // onClickCancel.
                    cancelClickListener.onClickCancel(model.getNewAppointmentId());

                }
            });
            holder.rlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Types 13 and 15 are the only types that react to a tap. An expired
                    // appointment shows a toast instead of opening a call.
                    if (model.getNotificationType() == 13) {
                        if (model.isAppointmentExpired()) {
                            Toast.makeText(mContext, "Appointment time has expired", Toast.LENGTH_SHORT).show();
                        } else {
                            // For type 13 the voice call uses these top-level model fields for
                            // token, room and vet. The video call takes its token and room from
                            // the JSON data.
                            String accessToken = model.getAccessToken();
                            String roomName = model.getRoomName();
                            String vetUserId = model.getVetUserId();
                            String vetUserName = model.getVetUserName();

                            if (model.getData() != null) {
                                try {
                                    // new JSONObject throws on malformed data. optString returns
                                    // an empty string for a missing key, so an absent or unknown
                                    // consultation type opens nothing.
                                    JSONObject jsonObject = new JSONObject(model.getData());
                                    String consultationType = jsonObject.optString("consultation_type");
                                    String rname = jsonObject.optString("room_name");
                                    String vetId = jsonObject.optString("vet_uid");
                                    String newAppId = jsonObject.optString("new_appointment_id");
                                    String token = jsonObject.optString("accessToken");
                                    if (consultationType != null) {
                                        // '2' opens the video screen and '1' opens the voice
                                        // screen.
                                        if (consultationType.equalsIgnoreCase("2")) {
                                            // vetId is sent as an int here, so a non-numeric
                                            // vetUserId throws and the catch below ends the tap
                                            // without opening anything.
                                            mContext.startActivity(new Intent(mContext, VideoActivity.class)
                                                    .putExtra("video_token", token)
                                                    .putExtra("roomName", rname)
                                                    .putExtra("vetId", Integer.parseInt(vetUserId))
                                                    .putExtra("vetName", vetUserName)
                                                    .putExtra("newAppointmentId", newAppId));

                                        } else if (consultationType.equalsIgnoreCase("1")) {
                                            mContext.startActivity(new Intent(mContext, VoiceActivity.class)
                                                    .putExtra("audio_token", accessToken)
                                                    .putExtra("roomName", roomName)
                                                    .putExtra("vetId", vetUserId)
                                                    .putExtra("vetName", vetUserName)
                                                    .putExtra("fromTwillo", false)
                                                    .putExtra("vetUid", vetId)
                                                    .putExtra("newAppointmentId", newAppId));

                                        }
                                    }
                                } catch (Exception e) {
                                    // Any failure in parsing or launching is printed, and the tap
                                    // does nothing more.
                                    e.printStackTrace();
                                }
                            }

                        }
                    } else if (model.getNotificationType() == 15) {
                        // Util.cancelSound runs before the expiry check, so it runs even when the
                        // appointment has expired.
                        Util.cancelSound();
                        if (model.isAppointmentExpired()) {
                            Toast.makeText(mContext, "Appointment time has expired", Toast.LENGTH_SHORT).show();
                        } else {
                            String accessToken = model.getAccessToken();
                            String roomName = model.getRoomName();
                            if (model.getData() != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(model.getData());
                                    String consultationType = jsonObject.optString("consultation_type");
                                    String rname = jsonObject.optString("room_name");
                                    // Type 15 reads the vet from vet_user_id and the name from
                                    // vetUserName in the data. Type 13 uses model fields and
                                    // vet_uid instead.
                                    String vetId = jsonObject.optString("vet_user_id");
                                    String token = jsonObject.optString("accessToken");
                                    String newAppId = jsonObject.optString("new_appointment_id");
                                    String vetuUName = jsonObject.optString("vetUserName");
                                    String vetUidToken = jsonObject.optString("vet_uid");

                                    if (consultationType.equalsIgnoreCase("2")) {
                                        // Here vetId from the data is parsed to an int; an empty
                                        // or non-numeric value throws and is caught below.
                                        mContext.startActivity(new Intent(mContext, VideoActivity.class)
                                                .putExtra("video_token", token)
                                                .putExtra("roomName", rname)
                                                .putExtra("vetId", Integer.parseInt(vetId))
                                                .putExtra("vetName", vetuUName)
                                                .putExtra("newAppointmentId", newAppId));


                                    } else if (consultationType.equalsIgnoreCase("1")) {
                                        // The voice call still takes its token and room from the
                                        // model, and the vet id and name from the data.
                                        mContext.startActivity(new Intent(mContext, VoiceActivity.class)
                                                .putExtra("audio_token", accessToken)
                                                .putExtra("roomName", roomName)
                                                .putExtra("vetId", vetId)
                                                .putExtra("vetName", vetuUName)
                                                .putExtra("fromTwillo", false)
                                                .putExtra("vetName", vetuUName)
                                                .putExtra("vetUid", vetUidToken)
                                                .putExtra("newAppointmentId", newAppId)
                                        );
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            });


        }

        @Override
        public int getItemCount() {
            return notificationList.size();
        }

        /**
         * Appends the page to notificationList. onSuccess calls it for every successful reply,
         * including an empty last page.
         */
        public void addData(ArrayList<NotificationModel> list) {
            notificationList.addAll(list);
            // Rebinding the last item without new data would request the next page again endlessly
            if (!list.isEmpty()) {
                notifyDataSetChanged();
            }
        }

        /**
         * The fields are filled by ButterKnife.bind in the constructor, so they are ready by the
         * time onBindViewHolder runs.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_date)
            TextView tv_date;
            @BindView(R.id.tv_notification)
            TextView tv_notification;
            @BindView(R.id.rl_main)
            RelativeLayout rlMain;
            @BindView(R.id.tv_cancel)
            TextView tvCancel;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Shows a dialog with no title and a transparent window background. Its button dismisses it
     * and opens ListOfPlansActivity.
     */
    private void showAlertForAssignPlan() {
        final Dialog dialog = new Dialog(NotificationActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.congratulations_dialog);

        TextViewMedium btnClose = dialog.findViewById(R.id.btnAssign);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvMessage = dialog.findViewById(R.id.tv_message);


        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(AppAplication.getAppContext(), ListOfPlansActivity.class));
            }
        });
        // Neither an outside touch nor the back key closes it, so the button is the only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Bound to the back arrow; closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
