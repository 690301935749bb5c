/*
 * Lets the user pick one of their pets and then routes on, depending on how the screen was opened:
 * assigning a subscription plan, opening clinical notes, starting the symptom flow, or booking
 * with a vet. onCreate reads the launch extras that set the button label and branch, then starts
 * callUserPetListApi, whose callback fills petsList and the adapter and may update
 * isShowPaymentPage and userSubscriptionId. onViewClicked reads the adapter's selection and turns
 * a position into a pet through getSelectedPet, which indexes petsList, so positions must line up
 * with what the list response delivered. The plan branch goes through a confirmation dialog to
 * callApiToAssignPet, which finishes with RESULT_OK on success.
 */
package com.zalvalin.petpanion.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.SelectPetAdapter;
import com.zalvalin.petpanion.model.Clinic;
import com.zalvalin.petpanion.model.ScheduleNewAppointmentRequest;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.UserPetListAllRes;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PetListActivity extends AppCompatActivity {
    @BindView(R.id.rl)
    LinearLayout rl;

    @BindView(R.id.rv_pet_list)
    RecyclerView rvPetList;
    @BindView(R.id.progressBar_cyclic)
    ProgressBar progressBar;
    @BindView(R.id.tv_book_appointment)
    TextViewPetPanionRegular tvBookAppointment;
    @BindView(R.id.rl_pet)
    RelativeLayout rlPet;
    @BindView(R.id.ll_pet_list)
    LinearLayout llPetList;
    @BindView(R.id.tv_title)
    TextViewMedium tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextViewPetPanionRegular tvName;
    /**
     * Null until a successful list response. The same list object is handed to the adapter, so
     * adapter positions index straight into it.
     */
    List<PetsList> petsList;
    SelectPetAdapter adapter;

    SharedPreference sharedPreference;
    /**
     * Read with a default of 0 when the extra is absent, and forwarded unchanged to
     * BookAppointmentActivity.
     */
    Integer vetId;
    /**
     * "plans" and "history" are matched case-insensitively and take priority over every other
     * path. Null means the symptom or booking path.
     */
    String from;
    Clinic clinic;
    boolean isFromSymptomChecker;
    /**
     * Stays null when isImmediateAdvice is set, and is then forwarded as a null extra to the
     * symptom flow.
     */
    ScheduleNewAppointmentRequest scheduleNewAppointmentRequest;
    /**
     * The -1 start value is always replaced in onCreate by the stored "totalPet" count.
     */
    int totalPets = -1;
    boolean isImmediateAdvice;
    /**
     * Taken from the "consultationType" extra (default 0) and only forwarded to the symptom flow.
     */
    int consulationType;
    /**
     * Replaced by the server value when the pet list arrives; a value of 2 makes the response
     * handler pick up an existing subscription id, except when a plan is being assigned.
     */
    int isShowPaymentPage = 1;
    int petId;
    /**
     * Starts as the "userSubscriptionId" extra (0 if absent) and, unless a plan is being
     * assigned, may be replaced by a pet's subscription id from the list response.
     */
    int userSubscriptionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_list);
        ButterKnife.bind(this);
        SegmentUtils.getInstance().callScreen(this, this.getClass().getSimpleName());
        tvTitle.setText("Select your pet");

        if (getIntent() != null) {
            from = getIntent().getStringExtra("from");
            vetId = getIntent().getIntExtra("vetId", 0);
            userSubscriptionId = getIntent().getIntExtra("userSubscriptionId", 0);
            clinic = (Clinic) getIntent().getSerializableExtra("clinic");
            isFromSymptomChecker = getIntent().getBooleanExtra("isFromSymptomChecker", false);
            isImmediateAdvice = getIntent().getBooleanExtra("isImmediateAdvice", false);
            consulationType = getIntent().getIntExtra("consultationType", 0);
            if (!isImmediateAdvice) {
                scheduleNewAppointmentRequest = (ScheduleNewAppointmentRequest) getIntent().getSerializableExtra("scheduleAppointmentRequest");
            }
            // The from check runs after this one, so its label wins. For example,
            // isFromSymptomChecker true with from "plans" ends up showing "Assign Pet".
            if (isFromSymptomChecker) {
                tvBookAppointment.setText("Continue");
            } else {
                tvBookAppointment.setText("Book An Appointment");
            }
            if (from != null) {
                if (from.equalsIgnoreCase("plans")) {
                    tvBookAppointment.setText("Assign Pet");
                } else if (from.equalsIgnoreCase("history")) {
                    tvBookAppointment.setText("Continue");
                }
            }

        }

        // Only an exact 0 shows the add-pet panel and hides the list and button. Any other stored
        // value shows the list and leaves rlPet as the layout sets it.
        totalPets = SharedPreference.getInstance(this).getInt("totalPet");
        if (totalPets == 0) {
            rlPet.setVisibility(View.VISIBLE);
            llPetList.setVisibility(View.GONE);
            tvBookAppointment.setVisibility(View.GONE);
        } else {
            llPetList.setVisibility(View.VISIBLE);
            tvBookAppointment.setVisibility(View.VISIBLE);
        }

        rvPetList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectPetAdapter(this, 1);
        rvPetList.setAdapter(adapter);
        // Must be assigned before callUserPetListApi, which reads "user_id" from it straight away.
        sharedPreference = SharedPreference.getInstance(this);
        // Stays visible until one of the list request callbacks hides it.
        progressBar.setVisibility(View.VISIBLE);
        callUserPetListApi();
    }


    @OnClick(R.id.addPet_btn)
    public void onView(View view) {
        // Sets the "loadPet" flag before opening the dashboard. This activity is not finished, so
        // back returns here.
        sharedPreference.putBoolean("loadPet", true);
        Intent intent = new Intent(this, DashboardActvity.class);
        startActivity(intent);
    }


    /**
     * Sends only the stored user_id. The request runs asynchronously, and Retrofit delivers both
     * callbacks on the main thread, so they can touch views directly.
     */
    public void callUserPetListApi() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", sharedPreference.getString("user_id"));

        Call<UserPetListAllRes> call = ApiClient.
                getClient(this).
                create(ApiInterface.class).getUserPetList(map);
        call.enqueue(new Callback<UserPetListAllRes>() {
            @Override
            public void onResponse(Call<UserPetListAllRes> call, Response<UserPetListAllRes> response) {
                progressBar.setVisibility(View.GONE);
                UserPetListAllRes res = response.body();
                // Retrofit gives a null body for non-2xx responses, so HTTP errors land here
                // rather than in onFailure.
                if (res == null) {
                    DialogUtil.showOkClickDialogDismiss(PetListActivity.this, "Unable to load pets. Please try again.");
                    return;
                }
                if (res.getSuccess()) {
                    petsList = res.getUserPetListRes().getPetsList();
                    isShowPaymentPage = res.getUserPetListRes().getIsShowPaymentPage();

                    // Take the subscription of the first pet that already has one
                    if (isShowPaymentPage == 2 && !"plans".equalsIgnoreCase(from)) {
                        for (PetsList pet : petsList) {
                            if ((pet.getUserSubscription() != null) && (pet.getUserSubscription().getUserSubscriptionId() != null)) {
                                userSubscriptionId = pet.getUserSubscription().getUserSubscriptionId();
                                break;
                            }
                        }
                    }

                    rvPetList.setNestedScrollingEnabled(false);
                    rvPetList.setHasFixedSize(true);
                    // From here on, adapter positions match petsList indices, which getSelectedPet
                    // depends on.
                    adapter.setData(petsList, null);
                    progressBar.setVisibility(View.GONE);
                } else {
                    // A body with success false shows the server's own message.
                    DialogUtil.showOkClickDialogDismiss(PetListActivity.this, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<UserPetListAllRes> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e("error", t.getMessage() + "===");
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_book_appointment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_book_appointment:
                // -1 means no pet is selected.
                int selectedPetPosition = adapter.getSelectedPosition();
                // A from value other than "plans" or "history" reaches neither inner branch, so
                // the button then does nothing.
                if (from != null) {
                    if (from.equalsIgnoreCase("plans")) {
                        if (selectedPetPosition != -1) {
                            if ((getSelectedPet(selectedPetPosition).getUserSubscription()) != null) {
                                // The listener expects the clicked view's tag to hold the Dialog
                                // it dismisses.
                                DialogUtil.showOkClickDialog(this, "This pet is already under a plan.", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ((Dialog) view.getTag()).dismiss();
                                    }
                                });
                            } else {
                                showDialogAssignPet(selectedPetPosition);
                            }
                        } else {
                            Toast.makeText(this, "Select a pet", Toast.LENGTH_SHORT).show();
                        }
                    } else if (from.equalsIgnoreCase("history")) {
                        if (selectedPetPosition != -1) {
                            PetsList pet = getSelectedPet(selectedPetPosition);
                            Intent intent = new Intent(this, ClinicalNoteActivity.class).putExtra("petId", pet.getPetId());
                            startActivity(intent);
                        } else {
                            Toast.makeText(this, "Select a pet", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (isFromSymptomChecker) {
                    if (selectedPetPosition != -1) {
                        // Forwards the possibly updated isShowPaymentPage and userSubscriptionId
                        // from the list response, along with a copy of the chosen pet.
                        Intent intent = new Intent(this, FirstQuestionSymptomActivity.class);
                        intent.putExtra("pet_model", getSelectedPet(selectedPetPosition));
                        intent.putExtra("isShowPaymentPage", isShowPaymentPage);
                        intent.putExtra("userSubscriptionId", userSubscriptionId);
                        intent.putExtra("isImmediateAdvice", isImmediateAdvice);
                        intent.putExtra("consultationType", consulationType);
                        intent.putExtra("scheduleAppointmentRequest", scheduleNewAppointmentRequest);
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "Select a pet", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Booking reads the adapter's selected-pet list instead of the single selected
                    // position, so it can forward more than one pet.
                    if (adapter.getSelectedPetList().size() != 0) {
                        // A static field of ConfirmBookingRequestActivity keeps this instance so
                        // that activity can reach it.
                        ConfirmBookingRequestActivity.petListActivity = this;
                        Intent intent = new Intent(this, BookAppointmentActivity.class);
                        intent.putExtra("vetId", vetId);
                        // The cast throws ClassCastException at runtime if the adapter's list is
                        // not Serializable.
                        intent.putExtra("petId", (Serializable) adapter.getSelectedPetList());
                        intent.putExtra("clinic", clinic);
                        startActivity(intent);
                    } else {
                        DialogUtil.selectPet(this);
                    }

                }

                break;
        }
    }

    private void showDialogAssignPet(int selectedPetPosition) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the yes_no_dialog layout's own shape show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.yes_no_dialog);

        TextViewMedium btnNo = dialog.findViewById(R.id.btn_no);
        TextViewMedium btnYes = dialog.findViewById(R.id.btn_yes);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        ImageView imageView = dialog.findViewById(R.id.iv_cross);
        TextView messageText = dialog.findViewById(R.id.tv_message);


        messageText.setText("Are you sure you want to assign it to " + getSelectedPet(selectedPetPosition).getPetName() + " ?");
        tvTitle.setText("Confirmation");

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The spinner is shown before the request, and callApiToAssignPet hides it on
                // every outcome.
                progressBar.setVisibility(View.VISIBLE);
                callApiToAssignPet(selectedPetPosition);
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // With both cancel paths off, only the cross, No or Yes can close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void callApiToAssignPet(int selectedPetPosition) {
        Map<String, Object> map = new HashMap<>();
        map.put("pet_id", getSelectedPet(selectedPetPosition).getPetId());
        // For "plans" the list response never overwrites this value, so it is the id passed in by
        // the caller.
        map.put("user_subscription_id", userSubscriptionId);
        Call<ResponseBody> call = ApiClient.
                getClient(this).
                create(ApiInterface.class).callForAssignPlanToPet(map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx response or empty body skips parsing and shows no message. Only the
                // spinner is hidden below.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        // string() consumes the body stream, so it can be read only once.
                        String jsonData = response.body().string();
                        JSONObject Jobject = new JSONObject(jsonData);
                        // optBoolean returns false for a missing key, so a reply without "success"
                        // is treated as a failure and its optString message (empty if absent) is
                        // toasted.
                        boolean status = Jobject.optBoolean("success");
                        String message = Jobject.optString("message");
                        Log.e("TAG", "onResponse: " + message);
                        if (status) {
                            Intent intent = new Intent();
                            // Tells a caller that started this screen for a result that the plan
                            // was assigned, then closes it.
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            Toast.makeText(PetListActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Parse errors are only printed. The spinner is still hidden after the try
                        // block.
                        e.printStackTrace();
                    }
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(PetListActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a new PetsList by copying twelve fields from petsList at the given position. The
     * subscription object is shared by reference, not copied. Throws if petsList is null or the
     * position is out of range.
     */
    private PetsList getSelectedPet(int selectedPetPosition) {
        PetsList pet = new PetsList();
        pet.setAge(petsList.get(selectedPetPosition).getAge());
        pet.setAllScore(petsList.get(selectedPetPosition).getAllScore());
        pet.setBreedId(petsList.get(selectedPetPosition).getBreedId());
        pet.setBreedName(petsList.get(selectedPetPosition).getBreedName());
        pet.setColourId(petsList.get(selectedPetPosition).getColourId());
        pet.setDateOfBirth(petsList.get(selectedPetPosition).getDateOfBirth());
        pet.setGender(petsList.get(selectedPetPosition).getGender());
        pet.setPetName(petsList.get(selectedPetPosition).getPetName());
        pet.setPetImage(petsList.get(selectedPetPosition).getPetImage());
        pet.setPetId(petsList.get(selectedPetPosition).getPetId());
        pet.setUserSubscription(petsList.get(selectedPetPosition).getUserSubscription());
        pet.setUserId(petsList.get(selectedPetPosition).getUserId());
        return pet;
    }
}
