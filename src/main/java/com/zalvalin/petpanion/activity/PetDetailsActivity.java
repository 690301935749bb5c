/*
 * Shows one pet's details on four fragment pages in a custom pager, driven by header labels, a
 * back control and a popup menu. onCreate reads the PetsList from the "pet_list_data" extra,
 * builds or reuses the fragments and sets up the pager. It then shows a progress dialog and calls
 * callPetDetailsApi. The Retrofit callback stores the returned PetsDetail and pushes it to all
 * four fragments through sendDataToAllFragments. The progress TextViews act as a step indicator
 * that onPageSelected and setOnBackClick light up to the current page. Back moves one page left
 * and finishes the activity only from the first page.
 */
package com.zalvalin.petpanion.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.fragment.ActivityInfoFragment;
import com.zalvalin.petpanion.fragment.AdditionalInfoFragment;
import com.zalvalin.petpanion.fragment.BasicInfoFragment;
import com.zalvalin.petpanion.fragment.HealthInfoFragment;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.PetDetailsAllRes;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.PetsDetail;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.CostomViewPagar;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PetDetailsActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    @BindView(R.id.imBack)
    ImageView ivBack;
    @BindView(R.id.tv_login)
    TextViewPetPanionRegular tvLogin;
    @BindView(R.id.view_progress_basic)
    TextView viewProgressBasic;
    @BindView(R.id.view_progress_health)
    TextView viewProgressHealth;
    @BindView(R.id.view_progress_activity)
    TextView viewProgressActivity;
    @BindView(R.id.view_progress_addition)
    TextView viewProgressAddition;
    @BindView(R.id.tv_basic)
    TextViewPetPanionRegular tvBasic;
    @BindView(R.id.tv_health)
    TextViewPetPanionRegular tvHealth;
    @BindView(R.id.tv_activity)
    TextViewPetPanionRegular tvActivity;
    @BindView(R.id.tv_additional)
    TextViewPetPanionRegular tvAdditional;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.viewPager_vp)
    CostomViewPagar viewPagerVp;
    @BindView(R.id.tv_continue)
    RelativeLayout tvContinue;
    @BindView(R.id.iv_pop_menu)
    ImageView ivPopMenu;

    /**
     * Start as new instances, but onCreate may swap them for fragments the FragmentManager has
     * restored.
     */
    BasicInfoFragment basicInfoFragment;
    HealthInfoFragment healthInfoFragment;
    ActivityInfoFragment activityInfoFragment;
    AdditionalInfoFragment additionalInfoFragment;
    /**
     * Comes from the intent; its pet id feeds both the details request and the share screen.
     */
    PetsList petsList;
    /**
     * Null until the details request succeeds; this is the object the edit screen receives.
     */
    PetsDetail petsDetail;
    SharedPreference sharedPreference;
    WhiteProgressDialog progressDialog;
    PopupWindow popupWindow;
    /**
     * Read from the "isFromTracking" extra, default false; when true, the pager jumps to the
     * Activity page once data arrives.
     */
    boolean isFromTracking;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_details);
        ButterKnife.bind(this);
        SegmentUtils.getInstance().callScreen(this,"PetDetails");
        ivPopMenu.setVisibility(View.VISIBLE);
         petsList=(PetsList)getIntent().getSerializableExtra("pet_list_data");
         sharedPreference=SharedPreference.getInstance(this);

        basicInfoFragment=new BasicInfoFragment();
        healthInfoFragment=new HealthInfoFragment();
        activityInfoFragment=new ActivityInfoFragment();
        additionalInfoFragment=new AdditionalInfoFragment();
        // After recreation the FragmentManager brings back the old fragments. Adopting them here
        // makes the adapter and sendDataToAllFragments use the attached instances rather than the
        // unattached new ones.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof BasicInfoFragment) basicInfoFragment=(BasicInfoFragment) f;
            if (f instanceof HealthInfoFragment) healthInfoFragment=(HealthInfoFragment) f;
            if (f instanceof ActivityInfoFragment) activityInfoFragment=(ActivityInfoFragment) f;
            if (f instanceof AdditionalInfoFragment) additionalInfoFragment=(AdditionalInfoFragment) f;
        }

        isFromTracking=getIntent().getBooleanExtra("isFromTracking",false);

        setupViewPager();
        // The dialog must exist before callPetDetailsApi, because every callback path calls
        // progressDialog.dismiss().
        progressDialog = new WhiteProgressDialog(this, 1);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        callPetDetailsApi();

    }

    /**
     * Registers the pages in index order: 0 Basic, 1 Health, 2 Activity, 3 Additional.
     * onPageSelected, setOnBackClick, the label clicks and the tracking jump all rely on these
     * indexes.
     */
    private void setupViewPager() {
        PetDetailsAdapter adapter = new PetDetailsAdapter(getSupportFragmentManager());

        adapter.addFragment(basicInfoFragment, "Basic");
        adapter.addFragment(healthInfoFragment, "Health");
        adapter.addFragment(activityInfoFragment, "Activity");
        adapter.addFragment(additionalInfoFragment, "Additional");

        viewPagerVp.setAdapter(adapter);
        viewPagerVp.setCurrentItem(0);

        // A limit of 4 is more than the three other pages, so every fragment stays alive while the
        // user moves between pages.
        viewPagerVp.setOffscreenPageLimit(4);

        viewPagerVp.disableScroll(true);

        // Page changes reach onPageSelected, which redraws the step markers.
        viewPagerVp.setOnPageChangeListener(this);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Markers are cumulative: page n shows markers 0 to n and hides the rest. For example,
     * position 2 shows Basic, Health and Activity and hides Additional. Basic is visible on every
     * page.
     */
    @Override
    public void onPageSelected(int position) {
        Log.e("sleted tab","=="+position);
        switch (position){
            case 0:viewProgressBasic.setVisibility(View.VISIBLE);
                viewProgressActivity.setVisibility(View.GONE);
                viewProgressHealth.setVisibility(View.GONE);
                viewProgressAddition.setVisibility(View.GONE);
                break;
            case 1:
                viewProgressBasic.setVisibility(View.VISIBLE);
                viewProgressActivity.setVisibility(View.GONE);
                viewProgressHealth.setVisibility(View.VISIBLE);
                viewProgressAddition.setVisibility(View.GONE);
                break;
            case 2:
                viewProgressBasic.setVisibility(View.VISIBLE);
                viewProgressActivity.setVisibility(View.VISIBLE);
                viewProgressHealth.setVisibility(View.VISIBLE);
                viewProgressAddition.setVisibility(View.GONE);
                break;
            case 3: viewProgressBasic.setVisibility(View.VISIBLE);
                viewProgressActivity.setVisibility(View.VISIBLE);
                viewProgressHealth.setVisibility(View.VISIBLE);
                viewProgressAddition.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The back icon uses the same step-back logic as the system back key. The four labels jump
     * straight to their page index, and the menu icon opens the popup anchored under it.
     */
    @OnClick({R.id.imBack, R.id.tv_basic, R.id.tv_health, R.id.tv_activity, R.id.tv_additional, R.id.iv_pop_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imBack:

                setOnBackClick(viewPagerVp.getCurrentItem());
                break;
            case R.id.tv_basic:
                viewPagerVp.setCurrentItem(0);
                break;
            case R.id.tv_health:
                viewPagerVp.setCurrentItem(1);
                break;
            case R.id.tv_activity:
                viewPagerVp.setCurrentItem(2);
                break;
            case R.id.tv_additional:
                viewPagerVp.setCurrentItem(3);
                break;
            case  R.id.iv_pop_menu:
                displayPopupWindow(view);
                break;
        }
    }

    /**
     * A new PopupWindow is built on each tap and kept in popupWindow so onClick can dismiss it.
     * Outside-touchable and focusable let a tap outside the window close it.
     */
    private void displayPopupWindow(View anchorView) {
        popupWindow = new PopupWindow(PetDetailsActivity.this);
        View layout = LayoutInflater.from(PetDetailsActivity.this).inflate(R.layout.popup_content, null);

        popupWindow.setContentView(layout);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        TextView tv_edit = (TextView) layout.findViewById(R.id.tv_edit);

        TextView tv_share = (TextView) layout.findViewById(R.id.tv_share);

        // Both items report to this activity's onClick, which tells them apart by view id.
        tv_edit.setOnClickListener(this);
        tv_share.setOnClickListener(this);

        popupWindow.showAsDropDown(anchorView);
    }


    /**
     * Steps back one page and sets the markers for the page it lands on; for example, from index 3
     * the pager goes to 2 with Basic, Health and Activity lit. From index 0 it resets the markers
     * to Basic only and finishes the activity.
     */
    public void setOnBackClick(int currentIndex) {
        switch (currentIndex) {
            case 0:
                viewProgressBasic.setVisibility(View.VISIBLE);
                viewProgressActivity.setVisibility(View.GONE);
                viewProgressHealth.setVisibility(View.GONE);
                viewProgressAddition.setVisibility(View.GONE);
                finish();
                break;
            case 1:
                viewPagerVp.setCurrentItem(viewPagerVp.getCurrentItem()-1);
                viewProgressBasic.setVisibility(View.VISIBLE);
                viewProgressActivity.setVisibility(View.GONE);
                viewProgressHealth.setVisibility(View.GONE);
                viewProgressAddition.setVisibility(View.GONE);
                break;
            case 2:
                viewPagerVp.setCurrentItem(viewPagerVp.getCurrentItem()-1);
                viewProgressBasic.setVisibility(View.VISIBLE);
                viewProgressActivity.setVisibility(View.GONE);
                viewProgressHealth.setVisibility(View.VISIBLE);
                viewProgressAddition.setVisibility(View.GONE);
                break;
            case 3:
                viewPagerVp.setCurrentItem(viewPagerVp.getCurrentItem()-1);
                viewProgressBasic.setVisibility(View.VISIBLE);
                viewProgressActivity.setVisibility(View.VISIBLE);
                viewProgressHealth.setVisibility(View.VISIBLE);
                viewProgressAddition.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The system back key takes the same page-by-page path, so the activity closes only from the
     * first page.
     */
    @Override
    public void onBackPressed() {
        setOnBackClick(viewPagerVp.getCurrentItem());
    }

    /**
     * Serves only the popup items, and each one closes the popup first. Edit passes petsDetail as
     * extra "object" to EditPetActivity. Share passes the intent's pet id under the key "pet id
     * key" to ShareCategoryListActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_edit:
                popupWindow.dismiss();
                Intent intent=new Intent(PetDetailsActivity.this,EditPetActivity.class);
                intent.putExtra("object",petsDetail);
                startActivity(intent);

                break;

            case R.id.tv_share:
                popupWindow.dismiss();
                Intent intent1=new Intent(PetDetailsActivity.this,ShareCategoryListActivity.class);
                intent1.putExtra("pet id key",petsList.getPetId());
                startActivity(intent1);


                break;

        }
    }

    /**
     * Sends user_id from SharedPreference and pet_id from the intent's PetsList, and handles the
     * reply asynchronously through Retrofit's enqueue.
     */
    public void callPetDetailsApi() {

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", sharedPreference.getString("user_id"));
        paramsMap.put("pet_id", String.valueOf(petsList.getPetId()));
        ApiInterface apiInterface = ApiClient.getClient(this).create(ApiInterface.class);

        Call<PetDetailsAllRes> dogListAllResCall = apiInterface.getPetDetails(paramsMap);

        dogListAllResCall.enqueue(new Callback<PetDetailsAllRes>() {
            @Override
            public void onResponse(Call<PetDetailsAllRes> call, Response<PetDetailsAllRes> response) {

                Log.e("response","=>"+response.body());
                // A null body means there is no parsed payload, as with a non-success HTTP reply.
                // In that case the dialog closes and the response's status message is shown before
                // returning.
                PetDetailsAllRes petDetailsAllRes=response.body();
                Log.e("fsd","=>"+new Gson().toJson(petDetailsAllRes));
                if(petDetailsAllRes==null){
                    progressDialog.dismiss();
                    DialogUtil.showOkClickDialogDismiss(PetDetailsActivity.this,response.message());
                    return;
                }

                // Only a true success flag stores the detail and sends it to the fragments;
                // otherwise the server's message is shown. The dialog is dismissed in both cases.
                if(petDetailsAllRes.getSuccess()){
                    petsDetail=petDetailsAllRes.getPetDetailRes().getPetsDetail();
                    sendDataToAllFragments(petDetailsAllRes.getPetDetailRes().getPetsDetail());

                }else {
                    DialogUtil.showOkClickDialogDismiss(PetDetailsActivity.this,response.body().getMessage());
                }
                progressDialog.dismiss();

            }

            @Override
            public void onFailure(Call<PetDetailsAllRes> call, Throwable t) {

                progressDialog.dismiss();
                Log.e("error",t.getMessage()+"===");

            }
        });
    }

    /**
     * Gives the same PetsDetail object to each fragment. When the screen was opened from tracking,
     * it then moves to page 2, which fires onPageSelected if the page changes.
     */
    public void sendDataToAllFragments(PetsDetail petsDetails){
        basicInfoFragment.setPetData(petsDetails);
        healthInfoFragment.setPetData(petsDetails);
        activityInfoFragment.setPetData(petsDetails);
        additionalInfoFragment.setPetData(petsDetails);
        if(isFromTracking){
            viewPagerVp.setCurrentItem(2);
        }

    }

   /**
    * Keeps fragments and titles in two parallel lists filled only by addFragment, so position n in
    * getItem and getPageTitle refers to the nth addFragment call.
    */
   class PetDetailsAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public PetDetailsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }
    }


}
