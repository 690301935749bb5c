/*
 * Shows the first health question: whether the vet has uploaded the pet's medical record, with a
 * status line and a button to request the record. Before the view is created, the host sets the
 * pet id and name, the clinic name, the registration flag and the request status. setData turns
 * the flag and status into text in onViewCreated. Tapping update shows a consent dialog built from
 * the stored user name, the pet name and the clinic name. Confirming it posts a request through
 * the API and reports the server's message in a dialog.
 */
package com.zalvalin.petpanion.wellnessGraph.fragment.healthQuestion;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.respDTO.commonResp.RespCommon;
import com.zalvalin.petpanion.model.respDTO.happinessWellnessRes.BehaviourIssueList;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealthQuestionFragment1 extends Fragment {


    @BindView(R.id.tv_back)
    TextViewMedium tvBack;
    @BindView(R.id.tv_next)
    TextViewMedium tvNext;
    @BindView(R.id.tv_update)
    TextViewMedium tvUpdate;
    @BindView(R.id.tv_request)
    TextViewPetPanionRegular tvRequest;
    @BindView(R.id.tv_question)
    TextViewPetPanionRegular tvQuestion;
    ViewPager viewPager;
    /**
     * Created in onCreate, so requestMedicalRecord can run only after onCreate.
     */
    WhiteProgressDialog progressDialog;
    /**
     * Read by setData: 1, 2 and 3 each choose a status text, and any other value leaves
     * tvRequest's text as the layout set it.
     */
    int requestStatus;
    private SharedPreference sharedPreference;
    /**
     * Filled only by setLists.
     */
    ArrayList<BehaviourIssueList> lists = new ArrayList<>();
    ArrayList<Integer> selectedIssueList;
    /**
     * Only the value 2 is tested: it hides the update button and reports that no vet is
     * registered. Every other value shows the button.
     */
    int isRegWithVetClinic;
    private Unbinder unbinder;

    public String getVetClicnicName() {
        return vetClicnicName;
    }

    public void setVetClicnicName(String vetClicnicName) {
        this.vetClicnicName = vetClicnicName;
    }

    String vetClicnicName;

    public int getIsRegWithVetClinic() {
        return isRegWithVetClinic;
    }

    public void setIsRegWithVetClinic(int isRegWithVetClinic) {
        this.isRegWithVetClinic = isRegWithVetClinic;
    }

    public int getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(int requestStatus) {
        this.requestStatus = requestStatus;
    }

    public void setPetId(int petId) {
        this.petId = petId;
    }

    int petId;

    /**
     * Appends each element to the existing list without clearing it, so repeated calls accumulate
     * entries. A null argument throws when the loop starts.
     */
    public void setLists(List<BehaviourIssueList> lists1) {
        for (BehaviourIssueList list1 : lists1) {
            lists.add(list1);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both objects need the activity and are read later by the update click and by
        // requestMedicalRecord.
        sharedPreference = SharedPreference.getInstance(getActivity());
        progressDialog = new WhiteProgressDialog(getActivity(), 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_question_first, container, false);
        unbinder = ButterKnife.bind(this, view);

        SegmentUtils.getInstance().callScreen(getActivity(), getClass().getSimpleName());

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(0);
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(2);
            }
        });

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The name comes from the "user_name" preference. String concatenation writes an
                // unset name, petName or vetClicnicName as "null" in the consent text.
                String name = sharedPreference.getString("user_name");
                String owner_name = "I, " + name + ", hereby certify that I am the owner" +
                        " or authorised agent of the pet owner of " + petName + ". " +
                        "I request and authorise " + vetClicnicName + " to release the medical records for the below pet(s) to Example Co (trading as Demo App)." +
                        " I release the Veterinary Entity and staff from any legal responsibility and liability for the release of information to the extent indicated as authorised herein.";
                // The dialog helpers store the shown dialog in the clicked view's tag
                DialogUtil.dialogMedical(getActivity(), owner_name, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Dialog dialog = (Dialog) view.getTag();
                        dialog.dismiss();
                        // Uses petId as it stands at click time, so a later setPetId call changes
                        // which pet is requested.
                        requestMedicalRecord(petId);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Dialog dialog = (Dialog) view.getTag();
                        dialog.dismiss();
                    }
                });

            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    String petName;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData();
    }


    private void setData() {
        // petName must be set before onViewCreated; concatenation renders an unset value as
        // "null".
        tvQuestion.setText("Firstly, let's check whether " + petName + "'s medical record has been uploaded by your vet.");


        // For example, flag 1 with status 2 shows the button and "Requested, waiting to be
        // uploaded". Flag 2 shows "Not registered with any vet" whatever the status is.
        if (isRegWithVetClinic == 2) {
            tvRequest.setText("Not registered with any vet");
            tvUpdate.setVisibility(View.GONE);
        } else {
            tvUpdate.setVisibility(View.VISIBLE);
            switch (requestStatus) {

                case 1:

                    tvRequest.setText("Not requested");
                    break;
                case 2:
                    tvRequest.setText("Requested, waiting to be uploaded");
                    break;
                case 3:
                    tvRequest.setText("Uploaded");
                    break;
            }
        }


    }


    public void requestMedicalRecord(int petId) {

        // Shown before the call and dismissed in both callbacks.
        progressDialog.show();
        HashMap<String, Object> hashMap = new HashMap<>();
        // The user id is read as a string from preferences and sent with the integer pet id as the
        // request's fields.
        hashMap.put("user_id", sharedPreference.getString("user_id"));
        hashMap.put("pet_id", petId);
        ApiInterface apiInterface = ApiClient.getClient(getContext()).create(ApiInterface.class);
        // enqueue returns at once. Retrofit runs the callbacks later on Android's main thread,
        // which lets them touch dialogs directly.
        apiInterface.requestMedicalRecord(hashMap).enqueue(new Callback<RespCommon>() {
            @Override
            public void onResponse(Call<RespCommon> call, Response<RespCommon> response) {
                // Retrofit yields a null body for an unsuccessful HTTP status. The progress dialog
                // is dismissed before that check, so this case ends with no message.
                RespCommon respCommon = response.body();
                progressDialog.dismiss();
                if (respCommon == null) {
                    return;
                }
                // The success flag chooses between a congratulation dialog, whose button closes it
                // through the view tag, and a plain dismissable dialog. Both show the server's
                // message.
                if (respCommon.getSuccess()) {
                    DialogUtil.congratulationDialog(getActivity(), response.body().getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Dialog dialog = (Dialog) view.getTag();
                            dialog.dismiss();
                        }
                    });
                } else {
                    DialogUtil.showOkClickDialogDismiss(getActivity(), response.body().getMessage());
                }

            }

            @Override
            public void onFailure(Call<RespCommon> call, Throwable t) {
                // Network or conversion failures are only logged, and the progress dialog is
                // closed.
                Log.e("error", t.getMessage() + "===");
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Must be called before onViewCreated for the question text to include the name.
     */
    public void setPetName(String petName) {
        this.petName = petName;
    }


    public interface SwitchWeightListener {
        void onUpdateWeight();

        void nextFragment();
    }
}
