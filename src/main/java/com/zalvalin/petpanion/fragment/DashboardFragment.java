/*
 * Builds the home dashboard screen for a pet owner and keeps it current. Dashboard data arrives
 * from `callDashboardApi`, which is triggered on resume, on visibility, on local "MyData"
 * broadcasts, on a socket appointment event and after a cancellation; it fills the greeting, the
 * appointment and reminder carousels, the wellness-score wheel and the pet-count views. The
 * wheel's radius callback places the score labels around a circle once. A successful dashboard
 * load also starts voice-call registration, which chains an access-token fetch to `Voice.register`
 * using the FCM token saved earlier by `firebaseToken`. Views are bound in `onCreateView`, which
 * must run before `onViewCreated` uses them and before `checkForUpdate` reads the preference store
 * and API service it creates.
 */
package com.zalvalin.petpanion.fragment;

import static android.content.ContentValues.TAG;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.Socket;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.koushikdutta.ion.Ion;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.ActivityTrackingActivity;
import com.zalvalin.petpanion.activity.DashboardActvity;
import com.zalvalin.petpanion.activity.ListOfPlansActivity;
import com.zalvalin.petpanion.activity.LoginActivity;
import com.zalvalin.petpanion.activity.NotificationActivity;
import com.zalvalin.petpanion.activity.PetListForReminderActivity;
import com.zalvalin.petpanion.activity.RedeemRewardActivity;
import com.zalvalin.petpanion.activity.RewardDetailActivity;
import com.zalvalin.petpanion.activity.SettingActivity;
import com.zalvalin.petpanion.activity.TrackActivity;
import com.zalvalin.petpanion.activity.UpcommingUppointmentActivity;
import com.zalvalin.petpanion.activity.VideoActivity;
import com.zalvalin.petpanion.activity.audio_module.VoiceActivity;
import com.zalvalin.petpanion.adapter.ReminderListAdapterDashboard;
import com.zalvalin.petpanion.adapter.UpcomingBookingAdapter;
import com.zalvalin.petpanion.interfaceListener.OnContinueClick;
import com.zalvalin.petpanion.model.CommonRes;
import com.zalvalin.petpanion.model.respDTO.dashboardRes.AllScore;
import com.zalvalin.petpanion.model.respDTO.dashboardRes.DashboardAllRes;
import com.zalvalin.petpanion.model.respDTO.dashboardRes.DashboardRes;
import com.zalvalin.petpanion.model.respDTO.dashboardRes.UpcomingAppointmentList;
import com.zalvalin.petpanion.model.respDTO.reminderListRes.ReminderList;
import com.zalvalin.petpanion.model.respDTO.userProfileRes.UserProfile;
import com.zalvalin.petpanion.model.respDTO.userProfileRes.UserProfileAllRes;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.AppAplication;
import com.zalvalin.petpanion.utils.Const;
import com.zalvalin.petpanion.utils.CostomViewPagar;
import com.zalvalin.petpanion.utils.DateUtils;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.SocketClass;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionBold;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.Util;
import com.zalvalin.petpanion.wellnessGraph.WheelView;
import com.twilio.voice.RegistrationException;
import com.twilio.voice.RegistrationListener;
import com.twilio.voice.Voice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardFragment extends Fragment implements View.OnClickListener, WheelView.OnGetRadius, UpcomingBookingAdapter.ItemClickListener {
    /**
     * Argument keys written by `newInstance` and read back in `onCreate` into `mParam1` and
     * `mParam2`.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Base address of the token endpoint; `retrieveAccessToken` appends the identity and
     * push-credential query parameters to it.
     */
    private static final String TWILIO_ACCESS_TOKEN_SERVER_URL = "https://voice.example:8443/v1/accesstoken";
    @BindView(R.id.btn_check_details)
    Button btnCheckDetails;
    @BindView(R.id.btn_reedem)
    Button btnReedem;
    @BindView(R.id.iv_add_reminder)
    ImageView ivAddReminder;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_name)
    TextViewPetPanionRegular tvName;
    @BindView(R.id.fl_notification)
    RelativeLayout flNotification;
    @BindView(R.id.rv_upcoming_appointment)
    RecyclerView rvUpcomingAppointment;
    @BindView(R.id.rv_reminders_list)
    RecyclerView rvRemindersList;
    @BindView(R.id.tv_reward_points)
    TextViewPetPanionBold tvRewardPoints;
    @BindView(R.id.progressBar)
    ProgressBar pvCoinsProgressBar;
    @BindView(R.id.tv_activity_tracking)
    TextView tvActivityTracking;
    @BindView(R.id.tv_title)
    TextViewMedium tvTitle;
    @BindView(R.id.upcommingRl)
    RelativeLayout upcommingRl;
    @BindView(R.id.rl_pet)
    RelativeLayout rlPet;
    @BindView(R.id.rl_wheel_view)
    RelativeLayout rlWheelView;
    @BindView(R.id.tv_see_all_upcoming_appointment)
    TextViewPetPanionRegular tvSeeAllAppointment;
    @BindView(R.id.scroll)
    HorizontalScrollView horizontalScrollview;
    @BindView(R.id.rl_invite_friends)
    LinearLayout rlInviteFriends;
    @BindView(R.id.tv_notifi_count)
    TextView tvNotifiCount;
    @BindView(R.id.ll)
    RelativeLayout ll;
    @BindView(R.id.rl_activity_tracking)
    LinearLayout rlActivityTracking;
    @BindView(R.id.audioBtn)
    Button audioBtn;
    /**
     * Pet count from the last successful dashboard load; zero makes the activity-tracking tile
     * show the add-pet dialog instead of opening tracking.
     */
    int totelPets;
    /**
     * Shared dialog created once in `onCreateView` and reused by `showAlertForAssignPlan`, which
     * replaces its content view each time it is shown.
     */
    public Dialog dialog;
    /**
     * String form of the dashboard's sea-tree count, passed as an extra to the redeem screen; it
     * stays null until a dashboard load succeeds.
     */
    String seaTreeCount;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    private TextView tvTotalWellnessScore;
    private String mParam1;
    private String mParam2;
    private WheelView wheelView;
    /**
     * Set after the first radius callback so that `assignViews` runs only once and does not add
     * the score views to `imageViews2` a second time.
     */
    private boolean isWidthGet;
    /**
     * Circle radius used by `showCircleMenu`; `getRadius` stores the wheel's radius plus 10
     * pixels.
     */
    private int radius;
    private LinearLayout llCenter;
    DashboardRes dashboardRes;
    private TextView iv11;
    private TextView iv12Breed;
    private TextView iv13Weight;
    private TextView iv14Parasite;
    private TextView iv15Vaccintaion;
    private TextView iv16Health;
    private TextView iv17Happiness;
    private TextView iv18Dental;
    private TextView iv19Age;
    private TextView iv20;
    private UpcomingBookingAdapter upcomingBookingAdapter;
    /**
     * Replaced by the list from each dashboard response; the adapter gets the new list through
     * `setData`, not through this reference.
     */
    ArrayList<UpcomingAppointmentList> upcomingAppointmentList;
    ArrayList<ReminderList> petReminderList;

    private ReminderListAdapterDashboard reminderListAdapterDashboard;
    ApiInterface apiService;
    private CostomViewPagar vpDashboard;
    private Unbinder unbinder;
    OnContinueClick onContinueListener;
    private DashboardActvity dashboardActvity;
    DashboardActvity.FeedSelectionListener feedSelectionListener;
    UserProfile userProfile;
    SharedPreference sharedPreference;
    /**
     * Static socket obtained from `SocketClass`; every fragment instance registers its listeners
     * on this one object and removes them in `onDestroyView`.
     */
    public static Socket _socket;
    /**
     * Per-user event name built in `socletListener`; it is kept so that `onDestroyView` can remove
     * the listener from the same event.
     */
    private String appointmentEvent;
    private Emitter.Listener onConnectListener;
    private Emitter.Listener onAppointmentListener;
    private Emitter.Listener onDisconnectListener;
    /**
     * Becomes true in `onResume`; `retrieveAccessToken` and `showAlertForAssignPlan` do nothing
     * while it is false.
     */
    boolean isActive;
    /**
     * Built when the instance is created and passed to `Voice.register`; it only logs the success
     * or the error code and message.
     */
    RegistrationListener registrationListener = registrationListener();
    /**
     * Voice access token from the last successful fetch; `registerForCallInvites` skips
     * registration while it is null.
     */
    String audioAcessToken;
    /**
     * FCM token stored by `firebaseToken`; it stays null until that task completes successfully.
     */
    String fcmtoken;

    /**
     * The activity supplies this listener; nothing else shown here reads it.
     */
    public void setListener(DashboardActvity.FeedSelectionListener feedSelectionListener) {
        this.feedSelectionListener = feedSelectionListener;
    }


    public DashboardFragment() {
        // Required empty public constructor
    }

    /**
     * Factory that stores both parameters in the argument bundle, so they survive recreation and
     * reach `onCreate`.
     */
    public static DashboardFragment newInstance(String param1, String param2) {
        DashboardFragment fragment = new DashboardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cast without a check, so the host must be a `DashboardActvity`; the reference is later
        // used for tab selection and for the view pager in the assign-plan dialog.
        dashboardActvity = (DashboardActvity) getActivity();
        setUpcomingBookingView();
        initView(view);
        checkForUpdate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Register to receive "MyData" broadcasts.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mMessageReceiver,
                new IntentFilter("MyData"));
    }

    // Refreshes the dashboard whenever a "MyData" broadcast arrives.
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            callDashboardApi();
            if (intent == null || intent.getAction().isEmpty()) {
            } else {
                if (intent.getAction().equalsIgnoreCase("AssignPet")) {
                    showAlertForAssignPlan();


                }
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // Unregister since the fragment is not visible
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMessageReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _socket.off(Socket.EVENT_CONNECT, onConnectListener)
                .off(appointmentEvent, onAppointmentListener)
                .off(Socket.EVENT_DISCONNECT, onDisconnectListener);
        // Releases the ButterKnife bindings, after which the bound view fields are null.
        // `setProfileData` checks for this.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        unbinder = ButterKnife.bind(this, view);
        SegmentUtils.getInstance().callScreen(getActivity(), this.getClass().getSimpleName());
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ivAddReminder.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        flNotification.setOnClickListener(this);
        tvSeeAllAppointment.setOnClickListener(this);
        // `checkForUpdate` uses this service instance, while the other network calls each build
        // their own from `ApiClient`.
        apiService = ApiClient.getClient(getContext()).create(ApiInterface.class);
        btnCheckDetails.setOnClickListener(this);
        btnReedem.setOnClickListener(this);
        rlInviteFriends.setOnClickListener(this);
        rlActivityTracking.setOnClickListener(this);
        // The audio button opens the voice screen with no extras, unlike `videoClick`, which
        // passes vet and appointment details.
        audioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), VoiceActivity.class));

            }
        });
        sharedPreference = SharedPreference.getInstance(getActivity());
        firebaseToken();
        socletListener();


        // Logs a share analytics event carrying the device manufacturer and brand each time the
        // view is created.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT, android.os.Build.MANUFACTURER);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, Build.BRAND);
        AppAplication.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle);

        return view;
    }

    /**
     * Connects the shared socket and subscribes to connect, disconnect and a per-user appointment
     * event. Only the appointment event does any work: it refreshes the dashboard.
     */
    private void socletListener() {
        SocketClass.connectSocket();
        _socket = SocketClass.getMsocket();
        // Example: a stored user_id of "42" gives the event name
        // "scheduledAppointmentitsTimeToConnectSocketEvent_1_42".
        appointmentEvent = "scheduledAppointmentitsTimeToConnectSocketEvent_" + "1" + "_" + sharedPreference.getString("user_id");
        // Each listener is also assigned to a field inside the chained call, so `onDestroyView`
        // can pass the same instances to `off`.
        _socket.on(Socket.EVENT_CONNECT, onConnectListener = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
            }
        }).on(appointmentEvent, onAppointmentListener = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                callDashboardApi();
            }
        }).on(Socket.EVENT_DISCONNECT, onDisconnectListener = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d(TAG, "call: disconnect");
            }
        });


    }

    /**
     * Builds the callback for `Voice.register`: success logs a line, and failure logs the error
     * code and message formatted with `Locale.US`.
     */
    private RegistrationListener registrationListener() {
        return new RegistrationListener() {
            @Override
            public void onRegistered(@NonNull String accessToken, @NonNull String fcmToken) {
                Log.d(TAG, "Successfully registered FCM");
            }

            @Override
            public void onError(@NonNull RegistrationException error, @NonNull String accessToken,
                                @NonNull String fcmToken) {
                String message = String.format(Locale.US, "Registration Error: %d, %s",
                        error.getErrorCode(), error.getMessage());
                Log.e(TAG, message);


            }
        };
    }

    /**
     * Sends device and app details to the update check and shows the update dialog when the
     * response reports success. `Integer.parseInt` on the stored user id throws before any request
     * is sent if the value is not numeric.
     */
    private void checkForUpdate() {
        Map<String, Object> params = new HashMap<>();
        params.put("device_name", Build.MODEL);
        params.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        params.put("unique_id", Build.ID);
        // The os_type and app fields are fixed values sent with every check.
        params.put("os_type", 2);
        params.put("version", Util.getPackgeName(getContext()));
        params.put("model_name", Build.MODEL);
        params.put("user_id", Integer.parseInt(sharedPreference.getString("user_id")));
        params.put("app", 1);
        params.put("brand", Build.MODEL);
        apiService.callForCheckUpdate(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The raw body is parsed by hand. `response.data.update_type` picks the dialog
                // variant, and a missing `data` object or a parse error ends in the catch, which
                // only prints the trace.
                if (response.body() != null) {
                    try {
                        String jsonResponse = response.body().string();
                        JSONObject resObject = new JSONObject(jsonResponse);
                        boolean success = resObject.optBoolean("success");
                        String message = resObject.optString("message");
                        if (success) {
                            JSONObject responseObject = resObject.optJSONObject("response");
                            JSONObject data = responseObject.optJSONObject("data");
                            // `optInt` returns 0 when the key is absent, which `showAlert` treats
                            // like any value other than 2, giving the dismissible "Later" variant.
                            int updateType = data.optInt("update_type");
                            showAlert(updateType);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.tv_title)
    public void onViewClicked(View view) {
        if (getActivity() instanceof DashboardActvity) {
            ((DashboardActvity) getActivity()).tabSelection(0);
        }
    }

    /**
     * Shows a non-cancelable update dialog. Type 2 labels the second button "Cancel" and ends the
     * process when tapped; any other type labels it "Later" and only dismisses the dialog.
     */
    private void showAlert(int type) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.ok_cancel_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView titleTv = dialog.findViewById(R.id.title_tv);
        TextView cancelBtn = dialog.findViewById(R.id.cancel_btn);
        TextView okBtn = dialog.findViewById(R.id.ok_btn);
        cancelBtn.setVisibility(View.VISIBLE);
        okBtn.setText("Update");
        if (type == 2) {
            cancelBtn.setText("Cancel");
        } else {
            cancelBtn.setText("Later");
        }
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 2) {
                    System.exit(0);
                } else {
                    dialog.dismiss();
                }
            }
        });
        titleTv.setText("Newer Version available");
        // "Update" dismisses the dialog, opens the store listing through an ACTION_VIEW intent and
        // then exits the process, whatever the type.
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zalvalin.petpanion&hl=en")));
                System.exit(0);

            }
        });
        dialog.show();
    }

    /**
     * Called after each successful dashboard load. When the fragment is active and attached, it
     * fetches a voice access token for the stored "uid" asynchronously, saves it as
     * "audioAcessToken" and then registers for call invites. On failure it only logs.
     */
    private void retrieveAccessToken() {
        SharedPreference.getInstance(getContext()).getString("firstName");
        String accessTokenUrl = TWILIO_ACCESS_TOKEN_SERVER_URL + "?identity=" + SharedPreference.getInstance(getContext()).getString("uid") + "&pushCredSid=" + "YOUR_PUSH_CREDENTIAL_SID";
        if (isActive && getContext() != null) {
            // `Ion.with(this)` ties the request to this fragment; the callback runs later, so the
            // token saved here can be newer than the one in `audioAcessToken` at call time.
            Ion.with(this)
                    .load(accessTokenUrl)
                    .asString()
                    .setCallback((e, accessToken) -> {
                        if (e == null) {
                            Log.d(TAG, "Access token retrieved");

                            audioAcessToken = accessToken;
                            SharedPreference.getInstance(getContext()).putString("audioAcessToken", accessToken);
                            registerForCallInvites();
                        } else {
                            Log.e(TAG, "retrieveAccessToken: Error retrieving access token. Unable to make calls");
                        }
                    });
        }
    }

    /**
     * Registers for incoming voice calls over FCM with the current access token and the FCM token;
     * without an access token it only logs an error.
     */
    private void registerForCallInvites() {
        Log.i(TAG, "Registering with FCM");
        if (audioAcessToken != null) {
            Voice.register(audioAcessToken, Voice.RegistrationChannel.FCM, fcmtoken, registrationListener);
        } else
            Log.e(TAG, "registerForCallInvites: Access token is null");
    }

    /**
     * Fetches the Firebase instance token asynchronously, keeps it in `fcmtoken` and saves it
     * under "fcmToken". A failed task logs a warning and leaves both unchanged.
     */
    private void firebaseToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "getInstanceId failed", task.getException());
                            return;
                        }
                        // Get new Instance ID token
                        fcmtoken = task.getResult().getToken();
                        SharedPreference.getInstance(getContext()).putString("fcmToken", fcmtoken);
                        // Log
                        Log.d(TAG, "fcmToken received");

                    }
                });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            sharedPreference = SharedPreference.getInstance(getActivity());
            callDashboardApi();
            Log.e("user visible", "dashboard fragment");
            if (Const.coordinats != null)
                Log.e("dashboard", Const.coordinats.size() + "====");
        }
    }

    /**
     * Creates empty lists and horizontal adapters for appointments and reminders, so later
     * responses only call `setData` on existing adapters. This fragment is the adapter's click
     * listener for cancel and call actions.
     */
    public void setUpcomingBookingView() {
        upcomingAppointmentList = new ArrayList<>();
        petReminderList = new ArrayList<>();
        rvUpcomingAppointment.setNestedScrollingEnabled(false);
        upcomingBookingAdapter = new UpcomingBookingAdapter(getActivity(), upcomingAppointmentList, this);
        rvUpcomingAppointment.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvUpcomingAppointment.setAdapter(upcomingBookingAdapter);
        setReminderAdapter();
    }

    private void setReminderAdapter() {
        reminderListAdapterDashboard = new ReminderListAdapterDashboard(getContext(), petReminderList);
        // Nested scrolling is turned off on both carousels, like the appointment list above.
        rvRemindersList.setNestedScrollingEnabled(false);
        rvRemindersList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvRemindersList.setAdapter(reminderListAdapterDashboard);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_reminder:
                startActivity(new Intent(getActivity(), PetListForReminderActivity.class));
                break;
            case R.id.iv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.tv_see_all_upcoming_appointment:
                startActivity(new Intent(getActivity(), UpcommingUppointmentActivity.class));
                break;
            // Does nothing until `getUserProfile` has set `userProfile`.
            case R.id.btn_reedem:
                if (userProfile != null)
                    startActivityForResult(new Intent(getActivity(), RedeemRewardActivity.class).putExtra("profile_data", userProfile).putExtra("seaTreeCount", seaTreeCount), 99);
                break;
            case R.id.btn_check_details:
                startActivity(new Intent(getActivity(), RewardDetailActivity.class));
                break;
            case R.id.fl_notification:
                tvNotifiCount.setVisibility(View.GONE);
                startActivity(new Intent(getActivity(), NotificationActivity.class));
                break;
            case R.id.rl_invite_friends:
                shareOnOther();
                break;
            // With no pets, it shows a dialog whose confirm button jumps to tab 0. Otherwise
            // `Const.isFromBack` chooses between resuming tracking with "isFromContinue" and
            // opening a new tracking screen.
            case R.id.rl_activity_tracking:
                if (totelPets == 0) {
                    final Dialog dialog = new Dialog(getContext());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.dialog_add_pet_to_access_feature);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    ImageView crossIv = dialog.findViewById(R.id.iv_cross);
                    TextView sureBtn = dialog.findViewById(R.id.sure_btn);
                    // The dialog is stored as the button's tag, but the listener below dismisses
                    // it through the captured local variable.
                    sureBtn.setTag(dialog);
                    sureBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            if (getActivity() instanceof DashboardActvity) {
                                ((DashboardActvity) getActivity()).tabSelection(0);
                            }
                        }
                    });
                    crossIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    if (Const.isFromBack) {
                        Intent intent = new Intent(getActivity(), TrackActivity.class);
                        intent.putExtra("isFromContinue", true);
                        startActivity(intent);
                    } else
                        startActivity(new Intent(getActivity(), ActivityTrackingActivity.class));
                }
                break;
        }
    }


    /**
     * Opens the system chooser with a plain-text invitation that contains both store listings.
     */
    private void shareOnOther() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String shareBody = "Hey! I have dicovered petPanion app to stay on top of my pet's health and wellbeing.Join me tody! #petwellnessscore" + " Links of App and Playstore" + "\n" + "https://play.google.com/store/apps/details?id=com.zalvalin.petpanion" + "\n\n" + "https://apps.apple.com/us/app/petpanion/id1493403817?ls=1" + "\n";
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sendIntent, "Share"));


    }

    /**
     * Requests the dashboard for the stored user and applies the result to the views, the
     * preference store and the adapters. `userLoginReward` is 1 on the first call of each day and
     * 0 after that.
     */
    void callDashboardApi() {
        HashMap<String, Object> params = new HashMap<>();
        // Example: a stored "old_date" from the previous day differs from today, so today's date
        // is saved and the reward flag is 1; later calls the same day send 0.
        if (!sharedPreference.getString("old_date").equalsIgnoreCase(DateUtils.getCurrentDate())) {
            sharedPreference.putString("old_date", DateUtils.getCurrentDate());
            params.put("userLoginReward", 1);
        } else {
            params.put("userLoginReward", 0);
        }
        params.put("user_id", sharedPreference.getString("user_id"));
        // A new service is created for each call rather than reusing `apiService`.
        Call<DashboardAllRes> call = ApiClient.getClient(getContext()).create(ApiInterface.class).getDashboard(params);
        Log.e("fsd", "=>" + new Gson().toJson(params));
        call.enqueue(new Callback<DashboardAllRes>() {
            @Override
            public void onResponse(Call<DashboardAllRes> call, Response<DashboardAllRes> response) {
                try {
                    String s = "";
                    if (response.isSuccessful()) {
                        DashboardAllRes res = response.body();
                        Log.e("sfs", "=>" + new Gson().toJson(res));

                        if (res != null) {
                            if (res.getSuccess()) {
                                // This local variable hides the `dashboardRes` field, which is
                                // never assigned here.
                                DashboardRes dashboardRes = res.getDashboardRes();
                                sharedPreference.putString("uid", res.getDashboardRes().getUid());
                                sharedPreference.putString("user_name", res.getDashboardRes().getUserName());
                                sharedPreference.putString("privacyPolicy", res.getDashboardRes().getPrivacy_policy_url());
                                sharedPreference.putString("termsAndCondition", res.getDashboardRes().getTerms_condition_url());
                                tvName.setText("Hello, " + res.getDashboardRes().getUserName());
                                sharedPreference.putString("user_image", res.getDashboardRes().getUserImage());
                                seaTreeCount = dashboardRes.getSeaTreeCount() + "";
                                // Each successful load starts another token fetch and another
                                // voice registration.
                                retrieveAccessToken();
                                upcomingAppointmentList = dashboardRes.getUpcomingAppointmentList();
                                Log.e("sfs", "=>" + new Gson().toJson(upcomingAppointmentList));
                                petReminderList = dashboardRes.getPetReminderList();

                                // The carousel container and "see all" link are shown when either
                                // list has entries and hidden only when both are empty.
                                if (upcomingAppointmentList.size() > 0 || petReminderList.size() > 0) {
                                    horizontalScrollview.setVisibility(View.VISIBLE);
                                    tvSeeAllAppointment.setVisibility(View.VISIBLE);
                                } else {
                                    horizontalScrollview.setVisibility(View.GONE);
                                    tvSeeAllAppointment.setVisibility(View.GONE);
                                }

                                // A null or zero unread count leaves the badge as it was; it is
                                // hidden only when the notification icon is tapped.
                                if (dashboardRes.getUnreadCount() != null && dashboardRes.getUnreadCount() != 0) {
                                    tvNotifiCount.setVisibility(View.VISIBLE);
                                    tvNotifiCount.setText(String.valueOf(dashboardRes.getUnreadCount()));
                                }

                                // Scores can only be drawn after `assignViews` has found the score
                                // views, which happens after the wheel first reports its radius.
                                // Loads before that skip the scores.
                                if (iv14Parasite != null)
                                    setData(res.getDashboardRes().getAllScore());
                                reminderListAdapterDashboard.setData(petReminderList);
                                rvRemindersList.setVisibility(View.VISIBLE);
                                // Only the first appointment gets a joined pet name. Example: pets
                                // "Max" and "Bella" give "Max,Bella". Later appointments are
                                // passed to the adapter unchanged.
                                if (upcomingAppointmentList.size() > 0 && upcomingAppointmentList.get(0).getAppointmentPetDetail() != null) {
                                    for (int i = 0; i < upcomingAppointmentList.get(0).getAppointmentPetDetail().size(); i++) {

                                        if (s.isEmpty())
                                            s = upcomingAppointmentList.get(0).getAppointmentPetDetail().get(i).getPetName();
                                        else
                                            s = s + "," + upcomingAppointmentList.get(0).getAppointmentPetDetail().get(i).getPetName();
                                    }
                                    upcomingAppointmentList.get(0).setPetName(s);
                                }
                                upcomingBookingAdapter.setData(upcomingAppointmentList);
                                // A null pet total leaves `totelPets` and both layouts as they
                                // were. Zero shows the add-pet layout instead of the wheel.
                                if (dashboardRes.getTotalPetAdded() != null) {
                                    totelPets = dashboardRes.getTotalPetAdded();
                                    sharedPreference.putInt("totalPet", totelPets);
                                    if (dashboardRes.getTotalPetAdded() == 0) {
                                        rlWheelView.setVisibility(View.GONE);
                                        rlPet.setVisibility(View.VISIBLE);
                                    } else {
                                        rlWheelView.setVisibility(View.VISIBLE);
                                        rlPet.setVisibility(View.GONE);
                                    }
                                }
                                // Any unassigned plans trigger the plan dialog, which still
                                // requires the fragment to be active and the pager to be on page
                                // 2.
                                if (res.getDashboardRes().getNoOfUnassignedPlans() != null && res.getDashboardRes().getNoOfUnassignedPlans() != 0) {
                                    showAlertForAssignPlan();
                                }

                            } else {
                                Log.e("dashboard", res.getMessage() + "===");

                            }
                        }
                    } else if (response.code() < 500) {
                        SharedPreference.getInstance(AppAplication.getAppContext()).clearData();
                        Intent intent = new Intent(AppAplication.getAppContext(), LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        AppAplication.getAppContext().startActivity(intent);
                    }
                } catch (Exception e) {
                    Log.e("efsd", "=>" + e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<DashboardAllRes> call, Throwable t) {
                Log.e("error", t.getMessage() + "===");
            }
        });
    }

    /**
     * Shows the shared dialog offering to assign purchased plans, only while the fragment is
     * active and the host pager is on page 2. Its button dismisses the dialog and opens the plan
     * list from the application context.
     */
    private void showAlertForAssignPlan() {
        if (isActive) {
            if (dashboardActvity.vpDashboard.getCurrentItem() == 2) {
                // Setting the content view again each time reuses the dialog created in
                // `onCreateView`.
                dialog.setContentView(R.layout.congratulations_dialog);
                TextViewMedium medium = dialog.findViewById(R.id.btnAssign);
                TextView titleTv = dialog.findViewById(R.id.tv_title);
                TextView messageTv = dialog.findViewById(R.id.tv_message);
                medium.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        startActivity(new Intent(AppAplication.getAppContext(), ListOfPlansActivity.class));

                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                    }
                });
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        VoiceActivity._vetId = 0;
        VoiceActivity.newAppointmentId = "";
        callDashboardApi();
        isActive = true;
        if (sharedPreference != null) {
            getUserProfile();
        }
    }

    /**
     * Loads the user profile; a successful response stores it for the redeem action and updates
     * the reward views. A failure is ignored.
     */
    void getUserProfile() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", sharedPreference.getString("user_id"));
        Call<UserProfileAllRes> call = ApiClient.getClient(getContext()).create(ApiInterface.class).getUserProfile(params);
        call.enqueue(new Callback<UserProfileAllRes>() {
            @Override
            public void onResponse(Call<UserProfileAllRes> call, Response<UserProfileAllRes> response) {
                UserProfileAllRes res = response.body();

                if (res != null) {
                    if (res.getSuccess()) {
                        userProfile = res.getUserProfile();
                        setProfileData();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserProfileAllRes> call, Throwable t) {

            }
        });
    }

    /**
     * The null check stops updates after `onDestroyView` has unbound the views. The progress bar's
     * value is the raw reward count, and the greeting uses the name saved by the last dashboard
     * load.
     */
    private void setProfileData() {
        if (tvRewardPoints == null) return;
        tvRewardPoints.setText(userProfile.getRewards() + "");
        pvCoinsProgressBar.setProgress(userProfile.getRewards());

        tvName.setText("Hello, " + sharedPreference.getString("user_name"));
    }

    /**
     * Configures the wheel: this fragment receives its radius, fills arrive over 500 ms, and it
     * gets four text labels, a single drawable and white label text. The check listener set here
     * does nothing and is replaced in `assignViews`.
     */
    private void initView(View view) {
        //wheelView
        wheelView = (WheelView) view.findViewById(R.id.wheelView);
        wheelView.setRadiusListener(DashboardFragment.this);
        //wheelView
        int blue = getResources().getColor(R.color.blue);
        int red = getResources().getColor(R.color.blue);
        int blue2 = getResources().getColor(R.color.blue);
        int red2 = getResources().getColor(R.color.blue);
        int blue3 = getResources().getColor(R.color.blue);
        int red3 = getResources().getColor(R.color.blue);
        int blue4 = getResources().getColor(R.color.blue);
        wheelView.setColorDuration(500);
        wheelView.setOnCheckListener(new WheelView.OnCheckListener() {
            @Override
            public void onCheck(int position) {
            }
        });
        String[] texts = {"菜单1", "菜单2", "菜单3",
                "菜单4"
        };

        int[] res = {R.drawable.ic_launcher_background};

        wheelView.setMenu(texts, res);

        wheelView.setMenuTextColor(Color.WHITE);


    }

    @Override
    public void getRadius(int radius) {
        this.radius = radius;
        this.radius = radius + 10;
        if (!isWidthGet) {
            assignViews(getView());
            isWidthGet = true;
        }
    }

    /**
     * Moves each score view from its resting place to a point on a circle around it, animating x
     * and y together over 500 ms.
     */
    private void showCircleMenu() {
        // Spread the score views evenly around a circle of the wheel's radius
        for (int i = 0; i < imageViews2.size(); i++) {
            PointF end = new PointF();
            // The step is an integer division. With the nine views from `assignViews`, 360 / 8 =
            // 45 degrees; view 2 gets 90 degrees, so it moves about (0, 210) for a radius of 210,
            // straight down because screen y grows downward.
            double angle = (360 / (imageViews2.size() - 1)) * (i) * (Math.PI / 180);
            end.x = (float) Math.cos(angle) * radius;
            end.y = (float) Math.sin(angle) * radius;

            ObjectAnimator translationX = ObjectAnimator.ofFloat(imageViews2.get(i), "translationX", 0f, end.x);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(imageViews2.get(i), "translationY", 0f, end.y);

            AnimatorSet animSet = new AnimatorSet();
            animSet.setDuration(500);
            animSet.play(translationX).with(translationY);
            animSet.start();

        }
    }

    /**
     * Views in placement order: index 0 is `iv20`, then age, dental, happiness, health,
     * vaccination, parasite, weight and breed. `iv11` is looked up but not placed.
     */
    private List<View> imageViews2 = new ArrayList<>();

    /**
     * Looks up the total and per-category score views, queues them for circular placement and
     * starts the animation. Tapping the center or any wheel segment then selects tab 0 and moves
     * the pager to page 0.
     */
    private void assignViews(View view) {
        View whiteView = (View) view.findViewById(R.id.white_view);

        tvTotalWellnessScore = (TextView) view.findViewById(R.id.tv_total_wellness_score);

        iv20 = (TextView) view.findViewById(R.id.iv20);
        imageViews2.add(iv20);

        iv19Age = (TextView) view.findViewById(R.id.iv19_age);
        imageViews2.add(iv19Age);

        iv18Dental = (TextView) view.findViewById(R.id.iv18_dental);
        imageViews2.add(iv18Dental);

        iv17Happiness = (TextView) view.findViewById(R.id.iv17_happiness);
        imageViews2.add(iv17Happiness);

        iv16Health = (TextView) view.findViewById(R.id.iv16_health);
        imageViews2.add(iv16Health);

        iv15Vaccintaion = (TextView) view.findViewById(R.id.iv15_vaccination);
        imageViews2.add(iv15Vaccintaion);

        iv14Parasite = (TextView) view.findViewById(R.id.iv14_parasite);
        imageViews2.add(iv14Parasite);

        iv13Weight = (TextView) view.findViewById(R.id.iv13_weight);
        imageViews2.add(iv13Weight);

        iv12Breed = (TextView) view.findViewById(R.id.iv12_breed);
        imageViews2.add(iv12Breed);

        iv11 = (TextView) view.findViewById(R.id.iv11);

        showCircleMenu();

        whiteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // `vpDashboard` is null unless the activity called `setViewPager` before this tap.
                vpDashboard.setCurrentItem(0);
                dashboardActvity.tabSelection(0);
            }
        });

        wheelView.setOnCheckListener(new WheelView.OnCheckListener() {
            @Override
            public void onCheck(int position) {
                dashboardActvity.tabSelection(0);
                vpDashboard.setCurrentItem(0);
            }
        });


    }

    /**
     * Writes each category score truncated to a whole number, and a total computed from the
     * unrounded sum. Example: two scores of 10.6 each display 10, but they add 21.2, which becomes
     * 21.
     */
    private void setData(AllScore dashboardRes) {
        if (iv14Parasite != null) {
            iv14Parasite.setText(dashboardRes.getParasiteScore().intValue() + "");
            iv13Weight.setText(dashboardRes.getWeightScore().intValue() + "");
            iv12Breed.setText(dashboardRes.getBreedScore().intValue() + "");
            iv19Age.setText(dashboardRes.getAgeScore().intValue() + "");
            iv18Dental.setText(dashboardRes.getDentalScore().intValue() + "");
            iv17Happiness.setText(dashboardRes.getHappinessScore().intValue() + "");
            iv16Health.setText(dashboardRes.getHealthScore().intValue() + "");
            iv15Vaccintaion.setText(dashboardRes.getVaccinationScore().intValue() + "");
            int totalScoer = (int) (dashboardRes.getParasiteScore() + dashboardRes.getWeightScore() + dashboardRes.getBreedScore() + dashboardRes.getAgeScore() + dashboardRes.getDentalScore() + dashboardRes.getHappinessScore() + dashboardRes.getHealthScore() + dashboardRes.getVaccinationScore());

            tvTotalWellnessScore.setText(totalScoer + "");
        }
    }

    /**
     * The host supplies its pager here; `assignViews` relies on it for the center and wheel taps.
     */
    public void setViewPager(CostomViewPagar vpDashboard) {
        this.vpDashboard = vpDashboard;
    }

    /**
     * Sets the tracking tile label from `Const.isFromBack` while the view exists. Without a view
     * it resets `isFromBack` to false instead.
     */
    public void changeActivity() {
        if (getView() != null) {
            if (Const.isFromBack) {
                if (tvActivityTracking != null)
                    tvActivityTracking.setText("Continue Tracking");
            } else {
                if (tvActivityTracking != null)
                    tvActivityTracking.setText("Activity Tracking");
            }
        } else {
            Const.isFromBack = false;
        }
    }


    @Override
    public void cancelClick(Integer appointmentId) {
        showAlertDialog(appointmentId);

    }

    @Override
    public void videoClick(UpcomingAppointmentList upcomingAppointmentModel, int type) {
        if (type == 2) {
            Intent intent = new Intent(getContext(), VideoActivity.class);
            intent.putExtra("video_token", upcomingAppointmentModel.getUserDataForTwilio().getAccessTokenForUser());
            intent.putExtra("roomName", upcomingAppointmentModel.getUserDataForTwilio().getRoomName());
            intent.putExtra("newAppointmentId", String.valueOf(upcomingAppointmentModel.getNewAppointmentId()));
            intent.putExtra("vetId", upcomingAppointmentModel.getVet().getVetUserId());
            if (upcomingAppointmentModel.getVet().getFName() != null)
                intent.putExtra("vetName", upcomingAppointmentModel.getVet().getFName() + " " + upcomingAppointmentModel.getVet().getLName());
            else
                intent.putExtra("vetName", upcomingAppointmentModel.getVet().getFullname());
            startActivity(intent);
        } else if (type == 1) {
            Intent intent = new Intent(getContext(), VoiceActivity.class);
            intent.putExtra("vetId", upcomingAppointmentModel.getVet().getVetUserId());
            intent.putExtra("newAppointmentId", String.valueOf(upcomingAppointmentModel.getNewAppointmentId()));
            intent.putExtra("vetUid", upcomingAppointmentModel.getVetUid());
            if (upcomingAppointmentModel.getVet().getFName() != null)
                intent.putExtra("vetName", upcomingAppointmentModel.getVet().getFName() + " " + upcomingAppointmentModel.getVet().getLName());
            else
                intent.putExtra("vetName", upcomingAppointmentModel.getVet().getFullname());
            intent.putExtra("fromTwillo", false);
            // The voice screen is started with NEW_TASK, while the video screen is not.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Requests a room name and token for an appointment by the stored email, then opens the video
     * screen with them. When the response reports no success, its message is shown as a toast.
     */
    private void callForVideoToken(UpcomingAppointmentList upcomingAppointmentModel) {
        Map<String, Object> params = new HashMap<>();
        params.put("email_id", SharedPreference.getInstance(getContext()).getString("user_email"));

        params.put("new_appointment_id", upcomingAppointmentModel.getNewAppointmentId());
        apiService.callForGetUserVoiceCallRecording(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        String jsonResponse = response.body().string();
                        JSONObject resObject = new JSONObject(jsonResponse);
                        boolean success = resObject.optBoolean("success");
                        String message = resObject.optString("message");
                        if (success) {
                            JSONObject responseObject = resObject.optJSONObject("response");
                            // Without a `response` object the call ends silently; `optString`
                            // gives empty strings for missing room or token keys.
                            if (responseObject != null) {
                                String room = responseObject.optString("room");
                                String token = responseObject.optString("twilioToken");

                                Intent intent = new Intent(getContext(), VideoActivity.class);
                                intent.putExtra("video_token", token);
                                intent.putExtra("roomName", room);
                                intent.putExtra("newAppointmentId", String.valueOf(upcomingAppointmentModel.getNewAppointmentId()));
                                intent.putExtra("vetId", upcomingAppointmentModel.getVet().getVetUserId());
                                intent.putExtra("vetName", upcomingAppointmentModel.getVet().getFName() + " " + upcomingAppointmentModel.getVet().getLName());
                                startActivity(intent);
                            }

                        } else {
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Shows the shared cancel dialog. The click handler expects the tapped view's tag to hold the
     * dialog, which it dismisses before sending the cancellation.
     */
    private void showAlertDialog(Integer appointmentId) {
        DialogUtil.showCancelDialog(getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = (Dialog) v.getTag();
                dialog.dismiss();
                cancelledAppointmentt(appointmentId);
            }
        });
    }

    /**
     * Sends status 4 for the appointment and shows the server message. A successful cancellation
     * reloads the dashboard so the carousel drops the appointment; a failed request is only
     * logged.
     */
    public void cancelledAppointmentt(int appointmentId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("new_appointment_id", appointmentId);
        params.put("appointment_status", 4);
        Call<CommonRes> call = ApiClient.getClient(getContext()).create(ApiInterface.class).cancelAppointment(params);
        call.enqueue(new Callback<CommonRes>() {
            @Override
            public void onResponse(Call<CommonRes> call, Response<CommonRes> response) {
                if (response.isSuccessful()) {
                    CommonRes res = response.body();
                    Toast.makeText(getContext(), res.getMessage(), Toast.LENGTH_LONG).show();
                    if (res.getSuccess()) {
                        callDashboardApi();
                    }

                }

            }

            @Override
            public void onFailure(Call<CommonRes> call, Throwable t) {
                Log.e("error", t.getMessage() + "===");
            }
        });
    }

}
