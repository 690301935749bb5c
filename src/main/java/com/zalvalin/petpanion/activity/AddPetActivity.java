/*
 * Runs a four-page pet-creation wizard: Basic, Health, Activity and Additional fragments sit in a
 * pager and report through one shared OnContinueClick listener. Each report carries the AddPetReq
 * built so far. The listener hands it to the next fragment through setDate and moves the pager on;
 * on the last page it posts the request to the server. Progress indicators above the pager show
 * every step up to the current one, and back navigation goes back one page or, from the first
 * page, returns to the dashboard. A successful add updates SharedPreference, sends an analytics
 * track event built from the request, and opens the dashboard once the user confirms.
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
import com.segment.analytics.Properties;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.fragment.ActivityFragment;
import com.zalvalin.petpanion.fragment.AdditionalFragment;
import com.zalvalin.petpanion.fragment.BasicFragment;
import com.zalvalin.petpanion.fragment.HealthFragment;
import com.zalvalin.petpanion.interfaceListener.OnContinueClick;
import com.zalvalin.petpanion.model.CommonRes;
import com.zalvalin.petpanion.model.reqDTO.addPetReq.AddPetReq;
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
import retrofit2.Retrofit;

public class AddPetActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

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

    int tabPos;
    WhiteProgressDialog progressDialog;
    Context context;
    SharedPreference sharedPreference;
    /**
     * These instances are used on a first launch; when state is being restored, onCreate swaps
     * them for the fragment manager's existing instances so setListener and setDate reach the
     * fragments actually on screen.
     */
    BasicFragment basicFragment = new BasicFragment();
    HealthFragment healthFragment = new HealthFragment();
    AdditionalFragment additionalFragment = new AdditionalFragment();
    ActivityFragment activityFragment = new ActivityFragment();
    private boolean isClick;
    List<String> eatStyleList = new ArrayList<>(Arrays.asList("Basic", "Health", "Activity",
            "Additional"));
    /**
     * Holds the most recent request reported by any page; each page passes the whole request, not
     * only its own fields.
     */
    AddPetReq addPetReqModel;
    PetsDetail petsDetail;

    /**
     * The branch is chosen from the pager's current item, not from which fragment called, so any
     * call is treated as Continue on the visible page. For example, Continue on page 0 forwards
     * the request to healthFragment and moves to page 1; the same call on page 3 submits it.
     */
    OnContinueClick onContinueClick = new OnContinueClick() {
        @Override
        public void onSelectitem(AddPetReq addPetReq, String title) {
            addPetReqModel = addPetReq;

            if (viewPagerVp.getCurrentItem() == 0) {

                // The health page gets the request twice: as a serializable argument under
                // "add_pet_model" and through setDate.
                Bundle bundle = new Bundle();
                bundle.putSerializable("add_pet_model", addPetReq);
                healthFragment.setArguments(bundle);
                healthFragment.setDate(addPetReq);
                viewPagerVp.setCurrentItem(1);

            } else if (viewPagerVp.getCurrentItem() == 1) {
                activityFragment.setDate(addPetReq);
                addPetReq.getPetsHealth();
                addPetReq.getPetType();

                viewPagerVp.setCurrentItem(2);

            } else if (viewPagerVp.getCurrentItem() == 2) {
                additionalFragment.setDate(addPetReq);
                viewPagerVp.setCurrentItem(3);

            } else {
                // Last page: submit the pet
                callAddPet(addPetReq);
            }
        }


    };

    /**
     * Views must be bound before setupViewPager, which uses viewPagerVp, and fragments must be
     * restored before it so the adapter holds the same instances the fragment manager reattaches.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pet);
        ButterKnife.bind(this);
        SegmentUtils.getInstance().callScreen(this,"addPet");
        context = AddPetActivity.this;
        sharedPreference = SharedPreference.getInstance(this);
        // The dialog is created once here and reused by every callAddPet call.
        progressDialog = new WhiteProgressDialog(context, 1);
        // On recreation the fragment manager has already re-added the page fragments; adopting
        // them keeps the fields pointing at live instances instead of the unattached ones created
        // at field initialisation.
        if (savedInstanceState != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BasicFragment) basicFragment = (BasicFragment) fragment;
                else if (fragment instanceof HealthFragment) healthFragment = (HealthFragment) fragment;
                else if (fragment instanceof ActivityFragment) activityFragment = (ActivityFragment) fragment;
                else if (fragment instanceof AdditionalFragment) additionalFragment = (AdditionalFragment) fragment;
            }
        }
        setupViewPager();
        // Listeners are set on every onCreate so that restored fragment instances also report to
        // this activity's listener.
        basicFragment.setListener(onContinueClick);
        healthFragment.setListener(onContinueClick);
        activityFragment.setListener(onContinueClick);
        additionalFragment.setListener(onContinueClick);

    }

    /**
     * The order of addFragment calls sets the page indices 0 to 3 that the listener,
     * onPageSelected and setOnBackClick all switch on.
     */
    private void setupViewPager() {
        OrderListFragmentPagerAdapter orderListFragmentPagerAdapter = new OrderListFragmentPagerAdapter(getSupportFragmentManager());
        orderListFragmentPagerAdapter.addFragment(basicFragment, "Basic");
        orderListFragmentPagerAdapter.addFragment(healthFragment, "Health");
        orderListFragmentPagerAdapter.addFragment(activityFragment, "Activity");
        orderListFragmentPagerAdapter.addFragment(additionalFragment, "Additional");
        viewPagerVp.setAdapter(orderListFragmentPagerAdapter);
        viewPagerVp.setCurrentItem(0);
        // Keeping four pages offscreen keeps all three non-visible pages alive, so data entered on
        // earlier pages is not lost when their views would otherwise be destroyed.
        viewPagerVp.setOffscreenPageLimit(4);
        viewPagerVp.disableScroll(true);

        // The listener is attached after setCurrentItem(0), so the starting indicator state comes
        // from the layout, not from onPageSelected.
        viewPagerVp.setOnPageChangeListener(this);
    }

    /**
     * Both iv_back and ll are routed here, but only iv_back matches a case; a click on ll does
     * nothing.
     */
    @OnClick({R.id.iv_back, R.id.ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                setOnBackClick(viewPagerVp.getCurrentItem());
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Page i shows the indicators for steps 0 through i and hides the rest. For example, i = 2
     * shows basic, health and activity and hides addition. This runs for both Continue and back
     * moves, since both go through setCurrentItem.
     */
    @Override
    public void onPageSelected(int i) {
        Log.e("sleted tab", "==" + i);
        switch (i) {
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
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Keeps fragments and titles in two parallel lists indexed by page position.
     * FragmentPagerAdapter calls getItem only for positions the fragment manager has no fragment
     * for, so after restoration the manager's instances are reused.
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

        /**
         * All pages must be added before the adapter is set on the pager, because the pager reads
         * getCount when the adapter is attached.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

    }

    /**
     * Retrofit delivers these callbacks on the main thread, so dialogs and activity changes can be
     * made directly inside them. The progress dialog is shown before the call and dismissed first
     * in both callbacks.
     */
    private void callAddPet(AddPetReq addPetReq) {
        progressDialog.show();
        Retrofit retrofit = ApiClient.getClient(this);
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        apiInterface.callAddPet(addPetReq).enqueue(
                new Callback<CommonRes>() {
                    @Override
                    public void onResponse(Call<CommonRes> call, Response<CommonRes> response) {
                        progressDialog.dismiss();
                        // A response that is not successful only dismisses the progress dialog; no
                        // message is shown.
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                // Stores the constant 1 under "totalPet" rather than adding to a
                                // previous count.
                                sharedPreference.putInt("totalPet",1);

                                // Builds the analytics properties by reading the nested health,
                                // activity-behaviour and additional-detail objects and the colour
                                // list directly, so all of them must be non-null in the submitted
                                // request.
                                Properties properties = new Properties();
                                properties.put("pet_name",addPetReq.getPetName());
                                properties.put("pet_health_issues",addPetReq.getPetsHealth().getIsHealthIssues());
                                properties.put("pet_breed",addPetReq.getBreedId());
                                properties.put("pet_dob",addPetReq.getDateOfBirth());

                                // Colour objects become an int array of their ids in list order.
                                // For example, colours with ids 3 and 7 give [3, 7]; an empty list
                                // gives an empty array.
                                int[] ids = new int[addPetReq.getPetColours().size()];

                                for (int i = 0; i < addPetReq.getPetColours().size(); i++) {
                                    ids[i] = addPetReq.getPetColours().get(i).getPetColourId();
                                }

                                properties.put("pet_color",ids);

                                properties.put("pet_gender",addPetReq.getGender());
                                properties.put("pet_neutured",addPetReq.getIsNeutered());
                                properties.put("pet_age",addPetReq.getAge());
                                properties.put("pet_weight_kg",addPetReq.getPetsHealth().getWeight());


                                // A new array is allocated for each list, so reusing the variable
                                // does not change arrays already stored in properties.
                                ids = new int[addPetReq.getPetsHealth().getAllericIssueArray().size()];
                                for (int i = 0; i < addPetReq.getPetsHealth().getAllericIssueArray().size(); i++) {
                                    ids[i] = addPetReq.getPetsHealth().getAllericIssueArray().get(i);
                                }

                                properties.put("pet_allergy", ids);



                                properties.put("pet_next_vaccination_date", addPetReq.getPetsHealth().getNextVaccinationDate());
                                properties.put("pet_next_flea_treatment", addPetReq.getPetsHealth().getFleaControlDate());
                                properties.put("pet_eating_style", addPetReq.getPetsHealth().getEatingStyle());
                                properties.put("pet_daily_meals", addPetReq.getPetsHealth().getEatPerDay());
                                properties.put("pet_daily_snacks", addPetReq.getPetsHealth().getSnacksPerDay());

                                ids = new int[addPetReq.getPetsActivityBehaviour().getBehaviourIssueArray().size()];
                                for (int i = 0; i < addPetReq.getPetsActivityBehaviour().getBehaviourIssueArray().size(); i++) {
                                    ids[i] = addPetReq.getPetsActivityBehaviour().getBehaviourIssueArray().get(i);
                                }

                                properties.put("pet_behaviour", ids);

                                properties.put("pet_registered_vet",addPetReq.getPetsAdditionalDetail().getIsRegWithVetClinic());
                                properties.put("pet_registered_microchip",addPetReq.getPetsAdditionalDetail().getMicrochipNumber());

                                properties.put("pet_id",addPetReq.getPetId());

                                // The event is sent before the success dialog appears, so it is
                                // recorded even if the user never confirms.
                                SegmentUtils.getInstance().callTrack(AddPetActivity.this, SegmentUtils.TRACK.PET_ADDED,properties);


                                // The dashboard opens only after the user taps OK. Setting
                                // "pets_added" happens there too. FLAG_ACTIVITY_CLEAR_TOP clears
                                // any activities above an existing dashboard instance, and
                                // finish() then removes this wizard.
                                DialogUtil.showOkClickDialog(context, response.body().getMessage(),
                                        view -> {
                                            ((Dialog) view.getTag()).dismiss();
                                            sharedPreference.putBoolean("pets_added", true);
                                            Intent intent = new Intent(context, DashboardActvity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            finish();
                                        });

                            } else {
                                // When the server reports failure, its message is shown and the
                                // wizard stays on the last page, so Continue can submit again.
                                DialogUtil.showOkClickDialogDismiss(context, response.body().getMessage());
                            }
                        }
                    }


                    @Override
                    public void onFailure(Call<CommonRes> call, Throwable t) {
                        Log.e("error", t.getMessage() + "===");
                        progressDialog.dismiss();
                        // Some throwables have a null message, so the dialog falls back to the
                        // throwable's string form.
                        DialogUtil.showOkClickDialogDismiss(context, t.getMessage() != null ? t.getMessage() : t.toString());

                    }
                });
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
     * Back is never passed to the superclass; it always goes through setOnBackClick, so the system
     * back button and iv_back behave the same.
     */
    @Override
    public void onBackPressed() {
        setOnBackClick(viewPagerVp.getCurrentItem());
    }

    /**
     * From page 0, finishAffinity closes this activity and the ones below it in the task before
     * the dashboard starts. From pages 1 to 3, the pager moves back one page and the indicators
     * are set for that target page. For example, from 3 the pager lands on 2 with basic, health
     * and activity shown. Any other position does nothing.
     */
    public void setOnBackClick(int position) {
        switch (position) {
            case 0:
                viewProgressBasic.setVisibility(View.VISIBLE);
                viewProgressActivity.setVisibility(View.GONE);
                viewProgressHealth.setVisibility(View.GONE);
                viewProgressAddition.setVisibility(View.GONE);
                finishAffinity();
                startActivity(new Intent(this, DashboardActvity.class));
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
}
