/*
 * Shows the user's reward credit and a list of charities fetched from the server; tapping a row's
 * donate button sends a donation, and on success hands the charity reward point back to the caller
 * and closes. Both the list request and the donation go through `ApiCall` and finish in the shared
 * `onSuccess`/`onError`, which tell them apart by the `isDonate` flag set just before each
 * request. The inner adapter reads the activity's state directly (`userProfile`, `charityTypeM`,
 * `apiInterface`, the progress bar), so `callRewardM` must create `apiInterface` before any
 * donation can be sent.
 */
package com.zalvalin.petpanion.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.interfaceListener.OnServerListener;
import com.zalvalin.petpanion.model.BaseModel;
import com.zalvalin.petpanion.model.CharityModel;
import com.zalvalin.petpanion.model.ResponseModel;
import com.zalvalin.petpanion.model.respDTO.userProfileRes.UserProfile;
import com.zalvalin.petpanion.network.ApiCall;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class DonateRedeemActivity extends AppCompatActivity implements OnServerListener {

    /**
     * These views are assigned by `DonateRedeemActivity_ViewBinding` when `ButterKnife.bind(this)`
     * runs in `onCreate`, and are null before then.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextViewPetPanionRegular tvTitle;

    @BindView(R.id.tv_title_message)
    TextViewPetPanionRegular tvTitleMessage;

    @BindView(R.id.rv_redeem)
    RecyclerView rvRedeem;

    @BindView(R.id.redeemRewardProgress)
    ProgressBar redeemRewardProgress;

    @BindView(R.id.creditTv)
    TextView creditTv;

    /**
     * Read from the "profile_data" extra; supplies the credit shown and the `user_id` sent with
     * each donation.
     */
    UserProfile userProfile;
    RedeemRewardAdapter redeemRewardAdapter;

    /**
     * Supplies the reward point and charity type id for every donation, and the point value
     * returned to the caller on success.
     */
    ResponseModel charityTypeM;
    // Tells onSuccess whether the pending response is for a donation or for the charity list
    boolean isDonate;

    /**
     * Created in `callRewardM` and reused by `donateM`.
     */
    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate_redeem);
        // Must run before any bound view is touched below.
        ButterKnife.bind(this);
        SegmentUtils.getInstance().callScreen(this, "charityList");

        tvTitle.setText("Redeem Rewards");
        // Both extras are required: `userProfile` is dereferenced two lines down, and
        // `charityTypeM` is read on each donation and on donation success.
        userProfile = (UserProfile) getIntent().getSerializableExtra("profile_data");
        charityTypeM= (ResponseModel) getIntent().getSerializableExtra("charity type model");

        // Appending "" turns the value into a String so `setText` shows it as text; an int passed
        // alone would pick the resource-id overload.
        creditTv.setText(userProfile.getRewards()+"");

        redeemRewardAdapter = new RedeemRewardAdapter(this);
        rvRedeem.setLayoutManager(new LinearLayoutManager(this));
        rvRedeem.setAdapter(redeemRewardAdapter);

        // Runs after the adapter is attached, so the rows added on success appear at once.
        callRewardM();

    }

    private void callRewardM() {
        redeemRewardProgress.setVisibility(View.VISIBLE);
        apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
        JsonObject request = new JsonObject();
        // Requests the first page only: up to 10 charities from offset 0 with an empty search key;
        // no later page is requested in this class.
        request.addProperty("limit", 10);
        request.addProperty("offset", 0);
        request.addProperty("searchKey", "");
        // Cleared before the call so `onSuccess` routes this response to the adapter.
        isDonate=false;
        Call<ResponseBody> call = apiInterface.getCharityList(request);
        new ApiCall(DonateRedeemActivity.this).onRequestM(call);
    }

    @Override
    public void onSuccess(String response) {
        // Hidden for either request type; the donate guard in `donateM` depends on this.
        redeemRewardProgress.setVisibility(View.GONE);
        if (response != null) {
            Gson gson = new GsonBuilder().create();
            BaseModel baseModel = gson.fromJson(response, BaseModel.class);
            if (baseModel != null && baseModel.success) {
                // A successful donation returns `RESULT_OK` with the point value under the key
                // "charety_reward_point", spelled as here, then closes the screen.
                if (isDonate) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("charety_reward_point", charityTypeM.charity_reward_point);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                } else {

                    // Appends to the rows already shown rather than replacing them.
                    redeemRewardAdapter.addData(baseModel.response.charityList);
                }
            } else if(isDonate) {
                Toast.makeText(this, baseModel != null ? baseModel.message : getString(R.string.serverError), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getString(R.string.serverError), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside touch; its OK button closes the activity.
     */
    public void okDialog(String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onError(String error) {
        // Hiding the progress bar here also reopens the donate guard, so the user can retry after
        // a failed request.
        redeemRewardProgress.setVisibility(View.GONE);
        Toast.makeText(this, getString(R.string.serverError), Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * An inner (non-static) class, so it can read the activity's fields directly.
     */
    public class RedeemRewardAdapter extends RecyclerView.Adapter<RedeemRewardAdapter.ViewHolder> {

        ArrayList<CharityModel> responseList;
        Context mContext;

        public RedeemRewardAdapter(Context context) {
            mContext = context;
            responseList = new ArrayList<>();
        }

        @Override
        public RedeemRewardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with `attachToRoot` false because `RecyclerView` adds the row itself.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_redeem_donate_adapter, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            if (holder == null)
                return;

            CharityModel charityModel = responseList.get(position);
            holder.charityName.setText(charityModel.charity_organization_name);

            // Glide loads the logo asynchronously into the row's image view, tied to `mContext`'s
            // lifecycle.
            Glide.with(mContext)
                    .load(charityModel.charity_organization_logo)
                    .into(holder.donateImage);
        }

        @Override
        public int getItemCount() {
            return responseList.size();
        }

        /**
         * `addAll` throws on a null list, so the server response must carry `charityList`.
         */
        public void addData(ArrayList<CharityModel> responseList) {
            this.responseList.addAll(responseList);
            notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.charityName)
            TextView charityName;
            @BindView(R.id.donateImage)
            ImageView donateImage;
            @BindView(R.id.donateBtn)
            TextView donateBtn;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The listener is set once per holder; `getLayoutPosition` is read at click time,
                // so a recycled holder donates to the row it currently shows.
                donateBtn.setOnClickListener(v -> {
                    donateM(getLayoutPosition());
                });
            }
        }

        private void donateM(int position) {
            // Skips the tap while a donation is in flight. Example: a second tap before the first
            // reply returns here; after `onSuccess` or `onError` hides the progress bar, a tap
            // goes through.
            if (isDonate && redeemRewardProgress.getVisibility() == View.VISIBLE) {
                return;
            }
            CharityModel charityModel = responseList.get(position);
            JsonObject request = new JsonObject();

            // Combines the user, the charity type's point value and id, and the tapped row's
            // organization id into one donation request.
            request.addProperty("user_id", userProfile.getUserId());
            request.addProperty("charity_reward_point", Integer.valueOf(charityTypeM.charity_reward_point));
            request.addProperty("charity_type_id", Integer.valueOf(charityTypeM.charity_type_id));
            request.addProperty("charity_organization_id", Integer.valueOf(charityModel.charity_organization_id));

            // Set before the call so `onSuccess` takes the donation branch.
            isDonate=true;
            redeemRewardProgress.setVisibility(View.VISIBLE);
            Call<ResponseBody> call = apiInterface.getDonate(request);
            new ApiCall(mContext).onRequestM(call);
        }
    }
}
