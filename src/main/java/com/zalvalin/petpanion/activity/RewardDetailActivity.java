/*
 * Lists the reward coins earned by the stored user. onCreate binds the views, wires a RecyclerView
 * to the inner adapter and reads user_id from SharedPreference. It then posts that id through
 * ApiInterface.getReward via ApiCall, with the activity itself as listener. onSuccess parses the
 * raw JSON string into BaseModelArray and, when its success flag is true, appends its response
 * list to the adapter. A null string or an onError call hides the spinner and shows the
 * serverError text.
 */
package com.zalvalin.petpanion.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.zalvalin.petpanion.interfaceListener.OnServerListener;
import com.zalvalin.petpanion.model.BaseModelArray;
import com.zalvalin.petpanion.model.ResponseModel;
import com.zalvalin.petpanion.network.ApiCall;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class RewardDetailActivity extends AppCompatActivity implements OnServerListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextViewPetPanionRegular tvTitle;
    @BindView(R.id.tv_title_message)
    TextViewPetPanionRegular tvTitleMessage;
    @BindView(R.id.rv_reward_detail)
    RecyclerView rvRewardDetail;
    /**
     * Created in onCreate before callRewardM, so it exists by the time results are added.
     */
    RewardDetailAdapter rewardDetailAdapter;
    String userId;
    @BindView(R.id.rewardDetailProgress)
    ProgressBar rewardDetailProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_detail);
        ButterKnife.bind(this);
        // Reports this screen to SegmentUtils under the fixed name "rewardDetail".
        SegmentUtils.getInstance().callScreen(this, "rewardDetail");
        tvTitle.setText("Reward Details");
        rewardDetailAdapter = new RewardDetailAdapter(this);
        rvRewardDetail.setLayoutManager(new LinearLayoutManager(this));
        rvRewardDetail.setAdapter(rewardDetailAdapter);
        // May be null when nothing was stored; Gson's addProperty then sends user_id as a JSON
        // null.
        userId = SharedPreference.getInstance(this).getString("user_id");
        callRewardM();
    }

    private void callRewardM() {
        rewardDetailProgress.setVisibility(View.VISIBLE);
        ApiInterface apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", userId);
        Call<ResponseBody> call = apiInterface.getReward(jsonObject);
        // The activity is passed as the OnServerListener; its onSuccess and onError below hide the
        // spinner and handle the outcome.
        ApiCall apiCall = new ApiCall(this);
        apiCall.onRequestM(call);
    }

    @Override
    public void onSuccess(String tag) {
        rewardDetailProgress.setVisibility(View.GONE);
        if (tag != null) {
            Gson gson = new GsonBuilder().create();
            BaseModelArray modelArray = gson.fromJson(tag, BaseModelArray.class);
            // A reply with success false leaves the list empty and shows no message.
            if (modelArray != null && modelArray.success) {
                rewardDetailAdapter.addData(modelArray.response);
            }
        } else {
            Toast.makeText(this, getString(R.string.serverError), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error) {
        rewardDetailProgress.setVisibility(View.GONE);
        Toast.makeText(this, getString(R.string.serverError), Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Non-static inner class that keeps its own list, which only grows through addData.
     */
    public class RewardDetailAdapter extends RecyclerView.Adapter<RewardDetailAdapter.ViewHolder> {
        ArrayList<ResponseModel> rewardListM;
        Context mContext;

        public RewardDetailAdapter(Context mContext) {
            this.mContext = mContext;
            rewardListM = new ArrayList<>();
        }

        @NonNull
        @Override
        public RewardDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RewardDetailAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_reward_detail_apter, parent, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RewardDetailAdapter.ViewHolder holder, int position) {
            // Each row joins reward_point and reward_for_name, so 50 and "Daily login" shows "50
            // coins Daily login".
            holder.tv_reward.setText(rewardListM.get(position).reward_point + " coins " + rewardListM.get(position).reward_for_name);
        }

        @Override
        public int getItemCount() {
            return rewardListM.size();
        }

        public void addData(ArrayList<ResponseModel> responseArrayModels) {
            // Appends to what is already listed; notifyDataSetChanged then redraws every row.
            rewardListM.addAll(responseArrayModels);
            notifyDataSetChanged();
        }

        /**
         * Holds each row's single text view, so binding does not repeat findViewById.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_reward;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_reward = itemView.findViewById(R.id.tv_reward);
            }
        }
    }
}
