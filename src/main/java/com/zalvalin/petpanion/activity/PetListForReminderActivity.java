/*
 * Shows the pets of the user whose id is stored in preferences so that one can be carried into a
 * new reminder. onCreate binds the views, attaches a SelectPetAdapter to the list and then starts
 * callUserPetListApi. That call sends the stored user_id through Retrofit and, on a successful
 * reply, passes the pets to the adapter. Clicks from the back icon, the proceed text and the
 * add-pet button all arrive in onViewClicked. Proceed forwards the adapter's first pet to
 * NewReminderActivity, and add-pet returns to the dashboard with the pets_edit flag set.
 */
package com.zalvalin.petpanion.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.SelectPetAdapter;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.UserPetListAllRes;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PetListForReminderActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_pet)
    RelativeLayout rlPet;
    @BindView(R.id.rv_pet_list)
    RecyclerView rvPetList;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_proceed)
    TextViewPetPanionRegular tvProceed;
    /**
     * Holds this activity and is used as the Toast context in onViewClicked.
     */
    Context context;


    /**
     * Last list received from the API. It is assigned only in the success branch of the callback
     * and stays null until then.
     */
    List<PetsList> petsList;
    SelectPetAdapter adapter;
    SharedPreference sharedPreference;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_list_for_reminder);
        ButterKnife.bind(this);
        SegmentUtils.getInstance().callScreen(PetListForReminderActivity.this, "petReminderSet");
        context = this;

        rvPetList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created empty here and filled later by setData in the API callback, so it
        // must exist before callUserPetListApi runs.
        adapter = new SelectPetAdapter(PetListForReminderActivity.this,1);
        rvPetList.setAdapter(adapter);
        // Must be assigned before callUserPetListApi, which reads user_id from it.
        sharedPreference = SharedPreference.getInstance(this);

        callUserPetListApi();
    }

    /**
     * One handler serves three views. addPetBtn has no field here, so only its click is bound.
     */
    @OnClick({R.id.iv_back, R.id.tv_proceed, R.id.addPetBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.addPetBtn:
                Intent intent2 = new Intent(PetListForReminderActivity.this, DashboardActvity.class);
                intent2.putExtra("pets_edit", true);
                // With CLEAR_TOP, any activities above an existing dashboard instance in the task
                // are removed rather than a further copy being stacked on top.
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);
                finish();
                break;
            case R.id.tv_proceed:
                // Proceeds only when the adapter's list has at least one entry, and only index 0
                // is sent. With three entries, the second and third are ignored. The cast throws
                // ClassCastException if PetsList is not Serializable.
                if (adapter.getPetList().size() != 0){
                    Intent intent1 = new Intent(PetListForReminderActivity.this,NewReminderActivity.class);
                    intent1.putExtra("petData", (Serializable) adapter.getPetList().get(0));
                    startActivity(intent1);
                    finish();
                }
                else {
                    Toast.makeText(context, "Please select pet first", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Shows the progress bar and queues the request asynchronously, so the method returns before
     * any data arrives. The callback decides the final visibility of the progress bar, rlPet,
     * tvProceed and the list.
     */
    public void callUserPetListApi() {
        progressBar.setVisibility(View.VISIBLE);

        HashMap<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("user_id", sharedPreference.getString("user_id"));

        ApiInterface apiService = ApiClient.getClient(PetListForReminderActivity.this).create(ApiInterface.class);
        Call<UserPetListAllRes> userPetListAllResCall = apiService.getUserPetList(stringStringMap);

        userPetListAllResCall.enqueue(new Callback<UserPetListAllRes>() {
            @Override
            public void onResponse(Call<UserPetListAllRes> call, Response<UserPetListAllRes> response) {
                // Hidden first so it goes away on every reply, including HTTP errors and null
                // bodies, where nothing else on screen changes.
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {

                    UserPetListAllRes userPetListAllRes = response.body();

                    if (userPetListAllRes != null) {
                        if (userPetListAllRes.getSuccess()) {

                            petsList = userPetListAllRes.getUserPetListRes().getPetsList();

                            rvPetList.setNestedScrollingEnabled(false);
                            rvPetList.setHasFixedSize(true);
                            // The second argument is passed as null. The adapter now owns what
                            // getPetList later returns to the proceed handler.
                            adapter.setData(petsList,null);
                            // rlPet is hidden when pets load and shown when the server reports no
                            // success.
                            rlPet.setVisibility(View.GONE);
                        } else {
                            // Hiding proceed and the list here means no pet can be forwarded after
                            // an unsuccessful reply.
                            rlPet.setVisibility(View.VISIBLE);
                            tvProceed.setVisibility(View.GONE);
                            rvPetList.setVisibility(View.GONE);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<UserPetListAllRes> call, Throwable t) {
                // If the throwable has no message, this logs "null===". Only the progress bar is
                // reset, so the list stays empty.
                Log.e("error", t.getMessage() + "===");
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
