/*
 * Shows the user's pets for one vet clinic under the title "Request Medical Records". It reuses
 * the pet list layout and hides its action button. onCreate reads vetId, attaches a
 * PetClinicRecordAdapter, shows the spinner and starts callUserPetListApi. That request's callback
 * either hands the pets to the adapter or shows a dialog with the server's, HTTP or error message.
 * Back is the only click this activity handles itself.
 */
package com.zalvalin.petpanion.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.PetClinicRecordAdapter;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.UserPetListAllRes;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PetListClinicRecordActivity extends AppCompatActivity {
    @BindView(R.id.rl)
    LinearLayout rl;
    @BindView(R.id.rv_pet_list)
    RecyclerView rvPetList;
    @BindView(R.id.progressBar_cyclic)
    ProgressBar progressBar;
    @BindView(R.id.tv_book_appointment)
    TextViewPetPanionRegular tvBookAppointment;
    @BindView(R.id.tv_title)
    TextViewMedium tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextViewPetPanionRegular tvName;
    List<PetsList> petsList;
    PetClinicRecordAdapter adapter;

    SharedPreference sharedPreference;
    /**
     * Defaults to 0 when the "vetId" extra is absent, and is sent as vet_clinic_id.
     */
    Integer vetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_list);
        ButterKnife.bind(this);
        SegmentUtils.getInstance().callScreen(this,this.getClass().getSimpleName());
        tvTitle.setText("Request Medical Records");
        vetId = getIntent().getIntExtra("vetId", 0);
        rvPetList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PetClinicRecordAdapter(this);
        rvPetList.setAdapter(adapter);
        sharedPreference = SharedPreference.getInstance(this);
        // The shared layout's action button has no use on this screen, so it is hidden before any
        // data arrives.
        tvBookAppointment.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        callUserPetListApi();
    }


    public void callUserPetListApi() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", sharedPreference.getString("user_id"));
        // Unlike PetListActivity's request, the clinic id is added so the server can limit the
        // pets to that clinic.
        map.put("vet_clinic_id", vetId);
        Call<UserPetListAllRes> call = ApiClient.
                getClient(this).
                create(ApiInterface.class).getPetListAccordingToVet(map);
        call.enqueue(new Callback<UserPetListAllRes>() {
            @Override
            public void onResponse(Call<UserPetListAllRes> call, Response<UserPetListAllRes> response) {

                // Retrofit gives a null body for non-2xx responses. The dialog then shows the HTTP
                // status message, and the spinner is hidden first.
                UserPetListAllRes res = response.body();
                if (res == null) {
                    progressBar.setVisibility(View.GONE);
                    DialogUtil.showOkClickDialogDismiss(PetListClinicRecordActivity.this, response.message());
                    return;
                }
                // On success the list goes to the adapter, and only then is the spinner hidden.
                if (res.getSuccess()) {
                    petsList = res.getUserPetListRes().getPetsList();
                    rvPetList.setNestedScrollingEnabled(false);
                    rvPetList.setHasFixedSize(true);
                    adapter.setData(petsList, null);
                    progressBar.setVisibility(View.GONE);

                } else {
                    // A body with success false shows the server's own message.
                    DialogUtil.showOkClickDialogDismiss(PetListClinicRecordActivity.this, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<UserPetListAllRes> call, Throwable t) {
                // Network or parsing failures show the throwable's message in a dialog as well as
                // logging it.
                Log.e("error", t.getMessage()+"===");
                progressBar.setVisibility(View.GONE);
                DialogUtil.showOkClickDialogDismiss(PetListClinicRecordActivity.this, t.getMessage());
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
