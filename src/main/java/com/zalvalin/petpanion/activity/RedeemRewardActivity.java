/*
 * Lets a user turn reward coins into planted sea trees at 100 coins per tree, and holds a list
 * adapter for charity rewards. onCreate reads the profile and tree count from the intent, works
 * out how many trees the coins can pay for, and sets up a text watcher. The add button, the minus
 * button and the typed count all write the same two fields, charityRewardPoint and
 * seaTreeCountValue, which callPlantTreeApi later sends. The server's reply appears in a dialog
 * whose OK button restarts the app at the dashboard. The inner adapter reads the activity's
 * userProfile to decide whether a donation may go ahead.
 */
package com.zalvalin.petpanion.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.ResponseModel;
import com.zalvalin.petpanion.model.respDTO.userProfileRes.UserProfile;
import com.zalvalin.petpanion.network.ApiCall;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemRewardActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextViewPetPanionRegular tvTitle;
    @BindView(R.id.tv_title_message)
    TextViewPetPanionRegular tvTitleMessage;
    @BindView(R.id.redeemRewardProgress)
    ProgressBar redeemRewardProgress;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_plant_tree)
    TextView tvPlantTree;
    @BindView(R.id.tv_trees_count)
    TextView tvTreesCount;
    @BindView(R.id.tv_mutiply_with)
    TextView tvMutiplyWith;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_coins_count)
    TextView tvCoinsCount;
    @BindView(R.id.ed_count)
    EditText edCount;
    /**
     * Tree count handed in by the caller. It is only displayed and never used in any sum.
     */
    String seaTreeCount;
    /**
     * Sent by callPlantTreeApi. It starts at 100 in onCreate, and each later value comes from
     * whichever of the add, minus or text-watcher paths ran last.
     */
    double charityRewardPoint;
    double seaTreeCountValue;
    UserProfile userProfile;
    String maxCountText;
    /**
     * Number of whole trees the coins can pay for. A value of 0 blocks both onViewAdd and
     * onViewPlant.
     */
    int maxCount;
    /**
     * Stays 0 when no profile is passed.
     */
    int coinsCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.redeem_reward);
        ButterKnife.bind(this);
        SegmentUtils.getInstance().callScreen(this, "redeemReward");
        tvTitle.setText("Redeem Rewards");

        if (getIntent() != null) {
            // Either extra may be absent. A missing profile leaves coinsCount at 0, which makes
            // maxCount 0.
            userProfile = (UserProfile) getIntent().getSerializableExtra("profile_data");
            seaTreeCount = getIntent().getStringExtra("seaTreeCount");
        }

        if (userProfile != null) {
            tvCoinsCount.setText(userProfile.getRewards()+" Coins");
            coinsCount=userProfile.getRewards();
        }

        // coinsCount / 100 is integer division, so the fraction is dropped before the result
        // widens to double: 250 coins gives 2, then 2.0.
        double dMax = (coinsCount / 100);

        // The double's text, such as "2.0", is cut at the dot and the left part parsed back, so
        // maxCount becomes 2.
        String maxInteger = String.valueOf(dMax);
        String[] split = maxInteger.split("\\.");
        if (split.length > 0) {
            maxCountText = split[0];
            maxCount = Integer.parseInt(maxCountText);
        }

        // Only more than 100 coins brings the button to full opacity, so exactly 100 stays dimmed
        // even though maxCount is 1. The enabled state is not changed here.
        if (coinsCount > 100) {
            rlMain.setAlpha(1f);
            tvPlantTree.setAlpha(1f);
        } else {
            tvPlantTree.setAlpha(0.5f);
        }


        // These defaults describe one tree at 100 points, so tapping plant before changing any
        // count sends 100 and 1.
        charityRewardPoint = 100.0f;
        seaTreeCountValue = 1.0;

        tvTreesCount.setText(seaTreeCount);


        //Listener set on ediitext count of tree
        edCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text leaves the fields and the button as they were. Text that is not a
                // whole int makes Integer.parseInt throw.
                String inputCount = s.toString().trim();
                if (!inputCount.isEmpty()) {
                    int count = Integer.parseInt(inputCount);
                    // For example, typing 4 gives 400 points.
                    int charityRewardNumber = count * 100;
                    tvResult.setText("" + charityRewardNumber);
                    // The typed count replaces whatever add or minus last set. tvCount is not
                    // updated, so the two displays can show different numbers.
                    charityRewardPoint = charityRewardNumber;
                    seaTreeCountValue = count;


                    // A count of zero, or one above maxCount, dims and disables the plant button.
                    // Any other count enables it.
                    if (count == 0 || count > maxCount) {
                        tvPlantTree.setAlpha(0.5f);
                        tvPlantTree.setEnabled(false);
                    } else {
                        tvPlantTree.setAlpha(1f);
                        tvPlantTree.setEnabled(true);

                    }


                }
            }
        });
    }

    /**
     * Shows the progress bar and hands the redeem call to ApiCall. Nothing in this class hides the
     * bar afterwards.
     */
    private void callRewardM() {
        redeemRewardProgress.setVisibility(View.VISIBLE);
        ApiInterface serviceInterface = ApiClient.getClient(RedeemRewardActivity.this).create(ApiInterface.class);
        Call<ResponseBody> call = serviceInterface.getRewardRedeem();
        new ApiCall(this).onRequestM(call);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Reads the displayed tvCount, not edCount. The count steps up by one until it equals
     * maxCount: with maxCount 2, taps go from 1 to 2 and then stop. Nothing happens when maxCount
     * is 0.
     */
    @OnClick(R.id.iv_add)
    public void onViewAdd() {
        String text = tvCount.getText().toString();
        int i = Integer.parseInt(text);
        int count = i + 1;
        int charityRewardNumber = count * 100;

        if (i != this.maxCount && this.maxCount != 0) {
            tvCount.setText("" + count);
            tvResult.setText("" + charityRewardNumber);
            charityRewardPoint=charityRewardNumber;
            seaTreeCountValue=count;
        }
    }

    /**
     * Steps down by one with a floor of 1: a count of 3 becomes 2 and 200 points, while a count of
     * 1 stays put.
     */
    @OnClick(R.id.iv_minus)
    public void onViewMinus() {

         String text = tvCount.getText().toString();
        int i = Integer.parseInt(text);
        if (i != 1) {
            int count = i - 1;
            int charityRewardNumber = count * 100;
            charityRewardPoint = charityRewardNumber;
            seaTreeCountValue = count;
            tvCount.setText(""+count);
            tvResult.setText("" + charityRewardNumber);
        }
    }

    @OnClick(R.id.tv_plant_tree)
    public void onViewPlant() {
        // maxCount is 0 below 100 coins, so the request is sent only when the coins cover at least
        // one tree.
        if(maxCount != 0) {
            callPlantTreeApi();
        }
    }

    private void callPlantTreeApi() {

        redeemRewardProgress.setVisibility(View.VISIBLE);
        // The points and tree count go in as doubles, and the user id goes in as the string read
        // from shared preferences.
        Map<String, Object> params = new HashMap<>();

        params.put("charity_organization_id", 9);
        params.put("charity_reward_point", this.charityRewardPoint);
        params.put("user_id", SharedPreference.getInstance(this).getString("user_id"));
        params.put("sea_tree_count", seaTreeCountValue);

        ApiInterface serviceInterface = ApiClient.getClient(this).create(ApiInterface.class);
        Call<ResponseBody> call = serviceInterface.donateSeaTress(params);

        // enqueue runs the request off the main thread. Retrofit on Android delivers these
        // callbacks on the main thread, which is why they can change views.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // The bar is hidden before the body check, so a reply with no body, such as an
                // error status, ends with nothing shown to the user.
                redeemRewardProgress.setVisibility(View.GONE);
                if (response.body() != null) {
                    try {
                        String resp = response.body().string();
                        JSONObject jsonObject = new JSONObject(resp);
                        // Missing keys read as false and an empty message, which takes the failure
                        // branch.
                        boolean success = jsonObject.optBoolean("success");
                        String message = jsonObject.optString("message");
                        if (success) {
                            JSONObject response1 = jsonObject.optJSONObject("response");
                            showAlert(message, success);

                        } else {
                            showAlert(message, success);
                        }

                    } catch (Exception ex) {
                        // Read or parse errors are logged and shown as a toast. Progress is already
                        // hidden.
                        ex.printStackTrace();
                        Toast.makeText(RedeemRewardActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                redeemRewardProgress.setVisibility(View.GONE);
                t.printStackTrace();
                Toast.makeText(RedeemRewardActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //Method show popup
    private void showAlert(String message, boolean success) {
        //custom dialog
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_ok);
        dialog.setCanceledOnTouchOutside(false);
        // With cancel disabled both here and on outside touch, the OK button is the only way to
        // leave the dialog.
        dialog.setCancelable(false);
        TextView heading_tv = (TextView) dialog.findViewById(R.id.tv_title);
        // On success a "Congratulations" heading appears. On failure the heading is hidden and
        // only the server message shows.
        if (success) {
            heading_tv.setVisibility(View.VISIBLE);
            heading_tv.setText("Congratulations");
        } else {
            heading_tv.setVisibility(View.GONE);
        }

        TextView title_tv = (TextView) dialog.findViewById(R.id.title_tv);
        TextView ok_btn = (TextView) dialog.findViewById(R.id.ok_btn);
        title_tv.setVisibility(View.VISIBLE);

        title_tv.setText(message);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity. The dashboard then starts with NEW_TASK and CLEAR_TOP, so back
                // does not return to this screen.
                finishAffinity();
                finish();
                Intent intent = new Intent(RedeemRewardActivity.this, DashboardActvity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        dialog.show();
    }


    /**
     * An inner, non-static adapter, so its rows read the activity's userProfile and call the
     * activity's getString and startActivityForResult. The list starts empty until addData appends
     * rows.
     */
    public class RedeemRewardAdapter extends RecyclerView.Adapter<RedeemRewardAdapter.ViewHolder> {

        ArrayList<ResponseModel> responseList;
        Context mContext;

        public RedeemRewardAdapter(Context mContext) {
            this.mContext = mContext;
            responseList = new ArrayList<>();

        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_redeem_reward_adapter, viewGroup, false);
            return new ViewHolder(itemView);
        }


        @Override
        public void onBindViewHolder(@NonNull RedeemRewardAdapter.ViewHolder holder, int position) {

            if (holder != null) {
                ResponseModel responseModel = responseList.get(position);
                holder.charityTypeName.setText(responseModel.charity_type_name);
                holder.tv_reward.setText(getString(R.string.donateCoins,responseModel.charity_reward_point));
                // Charity type 3 gets a Donate label and every other type gets Pet Boarding. The
                // click handler later branches on this label text.
                if (responseModel.getCharity_type_id() == 3) {
                    holder.donateBtn.setText("Donate");
                } else {
                    holder.donateBtn.setText("Pet Boarding");

                }

                // Images follow the row position, not the data. Only rows 0 to 2 get a Glide load
                // here.
                switch (position) {
                    case 0:
                        Glide.with(mContext).load(R.mipmap.donate).into(holder.iv_image);

                        break;

                    case 1:
                        Glide.with(mContext).load(R.mipmap.cat).into(holder.iv_image);
                        break;
                        case 2:
                        Glide.with(mContext).load(R.mipmap.dog_d).into(holder.iv_image);
                        break;
                }
                holder.donateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checks run in this order: the label first, then the 500-coin minimum
                        // on the current profile, then donateM with the position captured when the
                        // row was bound.
                        if("Pet Boarding".equals(holder.donateBtn.getText().toString())){
                            DialogUtil.okDialog(RedeemRewardActivity.this, "Coming Soon..");

                        }else if (userProfile.getRewards() < 500) {
                            DialogUtil.okDialog(RedeemRewardActivity.this, String.valueOf("You need 500 coins (" + getString(R.string.euro_sign) + "5) minimum to donate."));


                        } else {
                            donateM(position);

                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return responseList.size();
        }


        /**
         * Appends to the existing rows instead of replacing them, then redraws the whole list.
         */
        public void addData(ArrayList<ResponseModel> responseModel) {
            responseList.addAll(responseModel);
            notifyDataSetChanged();
        }


        /**
         * ButterKnife.bind in the constructor fills these four fields through the row binding
         * class, and a missing id throws when the holder is created.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.charityTypeName)
            TextView charityTypeName;
            @BindView(R.id.tv_reward)
            TextView tv_reward;
            @BindView(R.id.donateBtn)
            TextView donateBtn;
            @BindView(R.id.iv_image)
            ImageView iv_image;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }

        private void donateM(int position) {
            // Type 3 opens DonateRedeemActivity with the profile and the chosen reward model under
            // request code 99. Any other type only gets a toast.
            if (responseList.get(position).charity_type_id == 3) {
                ResponseModel reward = responseList.get(position);
                startActivityForResult(new Intent(RedeemRewardActivity.this, DonateRedeemActivity.class).putExtra("profile_data", userProfile).putExtra("charity type model", reward), 99);

            } else {
                Toast.makeText(RedeemRewardActivity.this, "Comming Soon...", Toast.LENGTH_SHORT).show();

            }
        }
    }

}
