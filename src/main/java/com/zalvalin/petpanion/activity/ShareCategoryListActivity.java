/*
 * Shows the list of share categories for one pet. onCreate binds the views, builds the list
 * adapter with the pet id from the intent, then requests the categories from the server. A
 * successful reply fills the adapter, and a reply the server marks as failed shows its message in
 * a dialog. A missing body or a failed call is only logged. A progress dialog covers the request
 * and is dismissed on every outcome.
 */
package com.zalvalin.petpanion.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.CategoryListAdapter;
import com.zalvalin.petpanion.model.respDTO.ShareCategoryListRes;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareCategoryListActivity extends AppCompatActivity {

    @BindView(R.id.tv_name)
    TextViewPetPanionRegular tvName;
    @BindView(R.id.tv_title)
    TextViewMedium tvTitle;
    @BindView(R.id.rv_category_list)
    RecyclerView rvCategoryList;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Created in initAdapter before the request starts, so it exists when a successful response
     * arrives.
     */
    CategoryListAdapter adapter;

    WhiteProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_category_list);
        ButterKnife.bind(this);
        SegmentUtils.getInstance().callScreen(this, "sharePetData");
        tvTitle.setText("Share your pet's data");

        // Must be created before shareCategoryList runs, because that method shows it straight
        // away.
        progressDialog = new WhiteProgressDialog(this, 1);

        initAdapter();
        shareCategoryList();
    }

    public void shareCategoryList() {
        progressDialog.show();
        ApiInterface apiInterface = ApiClient.getClient(ShareCategoryListActivity.this).create(ApiInterface.class);
        Call<ShareCategoryListRes> call = apiInterface.callSharePetCategoryList();
        call.enqueue(new Callback<ShareCategoryListRes>() {
            @Override
            public void onResponse(Call<ShareCategoryListRes> call, Response<ShareCategoryListRes> response) {
                // body() is null for non-2xx replies or empty bodies; in that case only the HTTP
                // code is logged and the list stays empty.
                ShareCategoryListRes res = response.body();
                // Dismissed before any branch, so each outcome of onResponse closes the dialog.
                progressDialog.dismiss();
                if (res == null) {
                    Log.e("error", response.code() + "===");
                    return;
                }
                if (res.getSuccess()) {
                    adapter.setData(res.getResponse());
                } else {
                    DialogUtil.showOkClickDialogDismiss(ShareCategoryListActivity.this, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ShareCategoryListRes> call, Throwable t) {
                // On a network or parsing failure the error is only logged; no message is shown
                // and the list keeps its current contents.
                Log.e("error", t.getMessage() + "===");
                progressDialog.dismiss();
            }
        });
    }

    public void initAdapter() {
        // Defaults to 0 when the launching intent carries no pet id, and the adapter receives that
        // value as is.
        int mPetId = getIntent().getIntExtra("pet id key", 0);
        adapter = new CategoryListAdapter(this, mPetId);
        rvCategoryList.setLayoutManager(new LinearLayoutManager(this));
        rvCategoryList.setAdapter(adapter);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
