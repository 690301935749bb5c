/*
 * Shows the signed-in user's subscription plans in a scrolling list fetched from the server, and
 * lets the user pick a plan to assign to a pet. onCreate binds the views, starts the asynchronous
 * fetch and attaches an adapter over the still-empty list. The fetch callback replaces that list
 * with parsed Subscription objects and reattaches the adapter. Tapping a plan's assign action
 * opens PetListActivity with request code 3, and an OK result from that screen runs the fetch
 * again so the list reflects the new assignment.
 */
package com.zalvalin.petpanion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.PlanDetailsAdapter;
import com.zalvalin.petpanion.model.Subscription;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself with the adapter as its ItemClickListener, so row clicks come back through
 * onAssignPetClick.
 */
public class ListOfPlansActivity extends AppCompatActivity implements PlanDetailsAdapter.ItemClickListener {
    @BindView(R.id.rv_plans)
    RecyclerView rvPlans;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextViewMedium tvTitle;
    @BindView(R.id.tv_name)
    TextViewPetPanionRegular tvName;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_not_found)
    TextView tvNotFound;

    PlanDetailsAdapter planDetailsAdapter;
    SharedPreference sharedPreference;
    /**
     * Holds only the most recently parsed entry; each loop pass overwrites it before the entry is
     * added to the list.
     */
    Subscription subscriptionModel;
    /**
     * Replaced by a new list on every successful fetch, so an adapter built earlier keeps pointing
     * at the old list until setAdapterOfPlans runs again.
     */
    List<Subscription> subscriptionPlansDataLists = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_of_plans);
        ButterKnife.bind(this);
        sharedPreference = SharedPreference.getInstance(this);
        tvTitle.setText("List of Plans");

        // The fetch is asynchronous, so the next line runs first and gives the RecyclerView an
        // adapter over the empty list until the response arrives.
        callSubscriptionList();
        setAdapterOfPlans();

    }

    private void callSubscriptionList() {
        progressBar.setVisibility(View.VISIBLE);
        Map<String, Object> params = new HashMap<>();
        // The request is scoped by the user_id stored in SharedPreference.
        params.put("user_id", sharedPreference.getString("user_id"));

        ApiClient.getClient(this).create(ApiInterface.class).callForSubscriptionList(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The spinner is hidden on every response before any checks, so it also disappears
                // for error statuses and empty bodies.
                progressBar.setVisibility(View.GONE);
                // An unsuccessful status or a null body is ignored: no message is shown and the
                // current rows stay.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String jsonStr = response.body().string();
                        JSONObject mainObj = new JSONObject(jsonStr);
                        // optBoolean gives false and optString gives an empty string when a key is
                        // absent, so a reply without "success" takes the not-found branch.
                        boolean success = mainObj.optBoolean("success");
                        String message = mainObj.optString("message");
                        if (success) {
                            // A fresh list means a reload after an assignment replaces the rows
                            // rather than appending duplicates.
                            subscriptionPlansDataLists = new ArrayList<>();
                            JSONObject resObj = mainObj.optJSONObject("response");
                            if (resObj != null) {
                                // The key is read exactly as spelled here; a missing or empty
                                // array leaves the new list empty.
                                JSONArray subsArr = resObj.optJSONArray("subcriptions");
                                if (subsArr != null && subsArr.length() > 0) {
                                    for (int i = 0; i < subsArr.length(); i++) {
                                        JSONObject subObj = subsArr.getJSONObject(i);
                                        Gson gson = new Gson();
                                        // Each array element is turned back into text and mapped
                                        // by Gson onto Subscription's fields.
                                        subscriptionModel = gson.fromJson(subObj.toString(), Subscription.class);
                                        subscriptionPlansDataLists.add(subscriptionModel);
                                        // The adapter is rebuilt after every element. For example,
                                        // three entries create three adapters, and the last one
                                        // covers all three.
                                        setAdapterOfPlans();
                                    }
                                }
                            }
                        } else {
                            tvNotFound.setVisibility(View.VISIBLE);
                            Toast.makeText(ListOfPlansActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(ListOfPlansActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(ListOfPlansActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e("error", t.getMessage() + "===");
            }
        });
    }

    /**
     * Each call creates a new adapter and layout manager over the current list. The activity is
     * passed both as context and as click listener.
     */
    private void setAdapterOfPlans() {
        planDetailsAdapter = new PlanDetailsAdapter(ListOfPlansActivity.this, subscriptionPlansDataLists, ListOfPlansActivity.this);
        rvPlans.setLayoutManager(new LinearLayoutManager(ListOfPlansActivity.this));
        rvPlans.setAdapter(planDetailsAdapter);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onAssignPetClick(Integer userSubscriptionId) {
        Intent i = new Intent(ListOfPlansActivity.this, PetListActivity.class)
                .putExtra("from","plans")
                .putExtra("userSubscriptionId",userSubscriptionId);
        startActivityForResult(i,3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 with RESULT_OK reloads the list; a cancelled pick leaves the rows as
        // they are.
        if (requestCode == 3 && resultCode == RESULT_OK){
            callSubscriptionList();
        }
    }
}
