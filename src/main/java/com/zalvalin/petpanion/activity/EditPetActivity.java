/*
 * Lets the user edit an existing pet through four steps (basic, health, activity, additional),
 * each a fragment page in a pager whose scrolling is switched off, so the page changes only when
 * code calls setCurrentItem. The pet being edited comes in as the serializable "object" extra and
 * is handed to every fragment. Each fragment reports its filled-in AddPetReq through the shared
 * OnContinueClick listener, which hands the request to the next fragment via setDate and moves the
 * pager forward. On the last page the request is sent with callUpdatePet. Back navigation goes one
 * page back and closes the screen only from the first page, while onPageSelected and
 * setOnBackClick keep the progress indicators in step with the current page.
 */
package com.zalvalin.petpanion.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.fragment.ActivityFragment;
import com.zalvalin.petpanion.fragment.AdditionalFragment;
import com.zalvalin.petpanion.fragment.BasicFragment;
import com.zalvalin.petpanion.fragment.HealthFragment;
import com.zalvalin.petpanion.interfaceListener.OnContinueClick;
import com.zalvalin.petpanion.model.reqDTO.addPetReq.AddPetReq;
import com.zalvalin.petpanion.model.respDTO.commonResp.RespCommon;
import com.zalvalin.petpanion.model.respDTO.petDetailsRes.PetsDetail;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.CostomViewPagar;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditPetActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_login)
    TextViewPetPanionRegular tvLogin;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.viewPager_vp)
    CostomViewPagar viewPagerVp;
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
    @BindView(R.id.tv_continue)
    RelativeLayout tvContinue;
    /**
     * These instances are created eagerly but may be replaced in onCreate by fragments the
     * fragment manager restored, so code must never cache them before restoredFragment has run.
     */
    BasicFragment basicFragment = new BasicFragment();
    HealthFragment healthFragment = new HealthFragment();
    AdditionalFragment additionalFragment = new AdditionalFragment();
    ActivityFragment activityFragment = new ActivityFragment();
    List<String> eatStyleList = new ArrayList<>(Arrays.asList("Basic", "Health", "Activity", "Additional"));
    SharedPreference sharedPreference;
    Context context;
    WhiteProgressDialog progressDialog;
    /**
     * The pet being edited. It must be non-null by the time callAddPet runs, because its pet id is
     * copied into the request there.
     */
    PetsDetail petsDetail;
    private boolean isClick;
    int tabPos;
    /**
     * Shared by all four fragments. It branches on the page currently shown, not on which fragment
     * called. From page 0, 1 or 2 it forwards the request to the next fragment and advances one
     * page; from any other page it submits. Example: a continue on page 1 passes the request to
     * activityFragment and moves the pager to page 2.
     */
    OnContinueClick onContinueClick = new OnContinueClick() {
        @Override
        public void onSelectitem(AddPetReq addPetReqModel, String value) {
            // Keeps the latest request on the activity, so the most recent step's data is held
            // there as well.
            EditPetActivity.this.addPetReqModel = addPetReqModel;
            if (viewPagerVp.getCurrentItem() == 0) {
                // The health step receives the request twice, as the "add_pet_model" argument and
                // through setDate. The same pairing is used when the Health label is tapped.
                Bundle bundle=new Bundle();
                bundle.putSerializable("add_pet_model",addPetReqModel);
                healthFragment .setArguments(bundle);
                healthFragment.setDate(addPetReqModel);
                viewPagerVp.setCurrentItem(1);
            } else if (viewPagerVp.getCurrentItem() == 1) {
                activityFragment.setDate(addPetReqModel);
                viewPagerVp.setCurrentItem(2);
            } else if (viewPagerVp.getCurrentItem() == 2) {
                additionalFragment.setDate(addPetReqModel);
                viewPagerVp.setCurrentItem(3);
            } else {
                callAddPet(addPetReqModel);
            }
        }
    };

    /**
     * Sends the accumulated request as an update of the existing pet. The progress dialog is shown
     * before the call and dismissed in both callbacks, so it never stays up after a reply or a
     * failure.
     */
    private void callAddPet(AddPetReq addPetReqModel) {
        // The pet id ties the update to the pet that was opened; without it the request carries
        // only whatever id the fragments set.
        addPetReqModel.setPetId(petsDetail.getPetId());
        // The allergic issue id is forced to 0 on every submit. This requires getPetsHealth to be
        // non-null by now.
        addPetReqModel.getPetsHealth().setAllergicIssueId(0);
        progressDialog.show();
        ApiInterface apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
        apiInterface.callUpdatePet(addPetReqModel).enqueue(new Callback<RespCommon>() {
            @Override
            public void onResponse(Call<RespCommon> call, Response<RespCommon> response) {
                progressDialog.dismiss();
                // There are three outcomes. An HTTP success with the success flag set shows a
                // dialog that leaves for the dashboard. An HTTP success without the flag shows the
                // server message. A non-2xx reply shows the HTTP status message.
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        DialogUtil.showOkClickDialog(context, response.body().getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The click handler expects the clicked view's tag to hold the
                                // dialog, so it can dismiss it before navigating.
                                Dialog dialog = (Dialog) v.getTag();
                                dialog.dismiss();
                                Intent intent = new Intent(context, DashboardActvity.class);
                                intent.putExtra("pets_edit",true);
                                // With CLEAR_TOP, an existing dashboard instance in the task has
                                // the activities above it removed. The dashboard also receives
                                // pets_edit=true.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        });
                    } else {
                        DialogUtil.showOkClickDialogDismiss(context, response.body().getMessage());
                    }
                } else {
                    DialogUtil.showOkClickDialogDismiss(context, response.message());
                }

            }

            @Override
            public void onFailure(Call<RespCommon> call, Throwable t) {
                Log.e("error", t.getMessage() + "===");
                progressDialog.dismiss();
                // It falls back to toString when the throwable has no message, so the dialog
                // always has some text.
                DialogUtil.showOkClickDialogDismiss(context, t.getMessage() != null ? t.getMessage() : t.toString());
            }
        });
    }

    AddPetReq addPetReqModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pet);
        ButterKnife.bind(this);
        context = this;
        sharedPreference = SharedPreference.getInstance(this);
        SegmentUtils.getInstance().callScreen(this, "editPet");
        progressDialog = new WhiteProgressDialog(context, 1);
        petsDetail = (PetsDetail) getIntent().getSerializableExtra("object");
        // After recreation, FragmentPagerAdapter finds its pages by the tag
        // "android:switcher:<pager id>:<position>". The restored instances must be the ones that
        // get the listener and pet details, or those calls would land on fresh fragments that are
        // never shown.
        basicFragment = restoredFragment(0, basicFragment);
        healthFragment = restoredFragment(1, healthFragment);
        activityFragment = restoredFragment(2, activityFragment);
        additionalFragment = restoredFragment(3, additionalFragment);

        setupViewPager();
        // Each fragment, whether restored or new, gets the same listener. It is set after
        // setupViewPager has handed the fragments to the adapter.
        basicFragment.setListener(onContinueClick);
        healthFragment.setListener(onContinueClick);
        activityFragment.setListener(onContinueClick);
        additionalFragment.setListener(onContinueClick);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T restoredFragment(int position, T fallback) {
        Fragment f = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager_vp + ":" + position);
        return f != null ? (T) f : fallback;
    }

    /**
     * The order of addFragment calls fixes page indices 0 to 3. The listener, onViewClicked,
     * onPageSelected and setOnBackClick all depend on those indices.
     */
    private void setupViewPager() {

        OrderListFragmentPagerAdapter adapter = new OrderListFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(basicFragment, "Basic");
        adapter.addFragment(healthFragment, "Health");
        adapter.addFragment(activityFragment, "Activity");
        adapter.addFragment(additionalFragment, "Additional");


        viewPagerVp.setAdapter(adapter);
        viewPagerVp.setCurrentItem(0);
        // A limit of 4 keeps every one of the four pages alive. Jumping between steps therefore
        // keeps each fragment's entered data instead of destroying its view.
        viewPagerVp.setOffscreenPageLimit(4);
        viewPagerVp.disableScroll(true);
        // Registering the activity here makes each page change update the progress indicators in
        // onPageSelected.
        viewPagerVp.setOnPageChangeListener(this);
        basicFragment.setPetsDetail(petsDetail);
        healthFragment.setPetsDetail(petsDetail);
        activityFragment.setPetsDetail(petsDetail);
        additionalFragment.setPetsDetail(petsDetail);
    }

    // Jumping to a later step first passes the data entered so far through the earlier steps.
    @OnClick({R.id.iv_back, R.id.tv_basic, R.id.tv_health, R.id.tv_activity, R.id.tv_additional, R.id.ll})
    public void onViewClicked(View view) {
        // Any exception thrown while pulling data out of a step is logged and swallowed, and the
        // pager then stays on its current page.
        try {
            switch (view.getId()) {

                case R.id.iv_back:
                    setOnBackClick(viewPagerVp.getCurrentItem());

                    break;
                case R.id.tv_activity:
                    // Example: tapping Activity while on page 0 takes basic's request, lets health
                    // add to it, passes the result to activity, and only then shows page 2.
                    AddPetReq petReq = basicFragment.getContinueClick();
                    healthFragment.setDate(petReq);
                    petReq = healthFragment.getContinueClick();

                    activityFragment.setDate(petReq);

                    viewPagerVp.setCurrentItem(2);

                    break;
                case R.id.tv_additional:
                    petReq = basicFragment.getContinueClick();
                    healthFragment.setDate(petReq);
                    petReq = healthFragment.getContinueClick();

                    activityFragment.setDate(petReq);
                    petReq = activityFragment.getContinueClick();

                    additionalFragment.setDate(petReq);
                    viewPagerVp.setCurrentItem(3);

                    break;
                case R.id.tv_basic:
                    // Going back to Basic only moves the pager; no data is passed.
                    viewPagerVp.setCurrentItem(0);

                    break;
                case R.id.tv_health:
                    Bundle bundle=new Bundle();
                    AddPetReq petReq1= basicFragment.getContinueClick();
                    bundle.putSerializable("add_pet_model",petReq1);
                    healthFragment.setArguments(bundle);

                    healthFragment.setDate(petReq1);

                    viewPagerVp.setCurrentItem(1);

                    break;
                // The ll view reaches this branch and does nothing.
                default:
                    break;
            }
        } catch (Exception e) {
            Log.e("asdf", e.getMessage());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.e("sleted tab", "==" + position);
        switch (position) {

            case 0:
                viewProgressBasic.setVisibility(View.VISIBLE);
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
            case 3:
                viewProgressBasic.setVisibility(View.VISIBLE);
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
     * The two lists are kept index-aligned by addFragment, which must run before setAdapter.
     * getItem returns the prebuilt instances; FragmentPagerAdapter calls it only for pages with no
     * fragment already stored under their tag.
     */
    public class OrderListFragmentPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        private ArrayList<String> list;

        public OrderListFragmentPagerAdapter(FragmentManager manager) {
            super(manager);
        }


        @Override
        public Fragment getItem(int position) {
            Log.e("fragmentCalled", position + "--");
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // The title at the same index as the fragment, for example "Health" for position 1.
            return mFragmentTitleList.get(position);
        }
    }

    private void initializeTabClick() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("tab", tab.getPosition() + "==" + tabLayout.getSelectedTabPosition());
                if (tab.getPosition() == 0) {
                    tabLayout.getChildAt(1).setOnTouchListener(null);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * From page 0 it closes the screen. From pages 1 to 3 it moves back one page and sets the
     * indicators to match the new page. Example: position 3 goes to page 2 with basic, health and
     * activity shown. Any other position does nothing.
     */
    public void setOnBackClick(int position) {
        switch (position) {
            case 0:


                viewProgressBasic.setVisibility(View.VISIBLE);
                viewProgressActivity.setVisibility(View.GONE);
                viewProgressHealth.setVisibility(View.GONE);
                viewProgressAddition.setVisibility(View.GONE);
                // Only the first page ends the activity; back from any later page stays inside the
                // flow.
                finish();

                break;
            case 1:
                viewPagerVp.setCurrentItem(viewPagerVp.getCurrentItem() - 1);

                viewProgressBasic.setVisibility(View.VISIBLE);
                viewProgressActivity.setVisibility(View.GONE);
                viewProgressHealth.setVisibility(View.GONE);
                viewProgressAddition.setVisibility(View.GONE);
                break;
            case 2:
                viewPagerVp.setCurrentItem(viewPagerVp.getCurrentItem() - 1);

                viewProgressBasic.setVisibility(View.VISIBLE);
                viewProgressActivity.setVisibility(View.GONE);
                viewProgressHealth.setVisibility(View.VISIBLE);
                viewProgressAddition.setVisibility(View.GONE);
                break;
            case 3:
                viewPagerVp.setCurrentItem(viewPagerVp.getCurrentItem() - 1);

                viewProgressBasic.setVisibility(View.VISIBLE);
                viewProgressActivity.setVisibility(View.VISIBLE);
                viewProgressHealth.setVisibility(View.VISIBLE);
                viewProgressAddition.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * System back goes through the same step logic, so it walks back through the pages instead of
     * closing the screen mid-edit.
     */
    @Override
    public void onBackPressed() {
        setOnBackClick(viewPagerVp.getCurrentItem());
    }
}
