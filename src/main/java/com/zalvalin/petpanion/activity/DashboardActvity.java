/*
 * Hosts the app's five-page home screen: a view pager of pet, vet, dashboard, search and feed
 * pages driven by a custom tab row and a centre action button, while location updates run in the
 * background. onCreate adopts any fragments restored by the fragment manager, binds views, builds
 * the pager, picks the start tab from saved flags and intent extras, and starts location tracking.
 * Every tab change goes through tabSelection, which repaints the tab icons and labels and moves
 * the pager. Each location fix is saved to shared preferences as latitude and longitude strings
 * and handed to the FetchLocation service, whose address reply arrives through the static
 * PetPanionHandler.UIHandler and is saved as well. onPause stops location updates and onResume
 * restarts them.
 */
package com.zalvalin.petpanion.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akshay.library.CurveBottomBar;
import com.google.android.gms.location.LocationListener;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.fragment.DashboardFragment;
import com.zalvalin.petpanion.fragment.FeedFragment;
import com.zalvalin.petpanion.fragment.PetFragment;
import com.zalvalin.petpanion.fragment.SearchFragment;
import com.zalvalin.petpanion.fragment.VetFragment_;
import com.zalvalin.petpanion.interfaceListener.CallFragmentListener;
import com.zalvalin.petpanion.model.respDTO.dashboardRes.FeedList;
import com.zalvalin.petpanion.utils.CostomViewPagar;
import com.zalvalin.petpanion.utils.PetPanionHandler;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.location.FetchLocation;
import com.zalvalin.petpanion.utils.location.LocationManagerM;

public class DashboardActvity extends AppCompatActivity implements LocationListener, CallFragmentListener {

    @BindView(R.id.customBottomBar)
    CurveBottomBar cbb;
    @BindView(R.id.iv_pet)
    ImageView ivPet;
    @BindView(R.id.tv_pet)
    TextViewPetPanionRegular tvPet;
    @BindView(R.id.iv_vet)
    ImageView ivVet;
    @BindView(R.id.tv_vet)
    TextViewPetPanionRegular tvVet;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_search)
    TextViewPetPanionRegular tvSearch;
    @BindView(R.id.iv_feed)
    ImageView ivFeed;
    @BindView(R.id.tv_feed)
    TextViewPetPanionRegular tvFeed;
    @BindView(R.id.vp_dashboard)
    public CostomViewPagar vpDashboard;
    @BindView(R.id.ll_pet)
    LinearLayout llPet;
    @BindView(R.id.ll_vet)
    LinearLayout llVet;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_feed)
    LinearLayout llFeed;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    /**
     * Created in setViewPager; its getItem returns the two fragment fields below for positions 2
     * and 4, so those fields must point at the instances the pager really shows.
     */
    private HomePagerAdapter pagerAdapter;
    Context context;
    private DashboardFragment dashboardFragment = new DashboardFragment();
    private FeedFragment feedFragment = new FeedFragment();

    private BottomNavigationMenuView menuView;
    private static final int PERMISSION_REQUEST_CODE_LOCATION = 101;
    private static DashboardActvity instance;
    SharedPreference sharedPreference;
    LocationManagerM locationManagerM;
    /**
     * Latest coordinates, written both by the delayed last-known read in getCurrentLocation and by
     * onLocationChanged.
     */
    double currentLat, currentLon;
    FeedList feedList;
    boolean loadPet, isFrombooking;
    /**
     * Set in onPause so that onResume restarts location updates only after a real pause, not on
     * the first resume that follows onCreate.
     */
    private boolean locationPaused;


    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "dashboard");
        // onPause stopped updates on the old LocationManagerM; getCurrentLocation builds a fresh
        // one and starts again.
        if (locationPaused) {
            locationPaused = false;
            getCurrentLocation();
        }
        dashboardFragment.changeActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_actvity);
        // After recreation the fragment manager already holds the restored fragments, so the
        // fields are pointed at those instances; otherwise setListener, setViewPager and
        // setFeedList would reach fresh fragments that are never displayed. This must run before
        // setViewPager and setListener below.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DashboardFragment) {
                dashboardFragment = (DashboardFragment) fragment;
            } else if (fragment instanceof FeedFragment) {
                feedFragment = (FeedFragment) fragment;
            }
        }
        ButterKnife.bind(this);
        context = DashboardActvity.this;
        sharedPreference = SharedPreference.getInstance(this);
        SegmentUtils.getInstance().callScreen(this, getClass().getSimpleName());
        loadPet = sharedPreference.getBoolean("loadPet");
        setViewPager();
        getCurrentLocation();
        // The dashboard page reports a chosen feed item through this listener, which forwards it
        // to the feed page.
        dashboardFragment.setListener(feedSelectionListener);
        Log.e("token", FirebaseInstanceId.getInstance().getToken() + "==");

    }

    /**
     * Sets up the curved bottom bar, picking the curve radius from screen density by running the
     * checks in order so the last matching one wins; for density 2.5 the radius ends at 50, and
     * for density 3.0 at 80.
     */
    void setCurveBottomBar() {
        cbb.inflateMenu(R.menu.bottom_menu);
        cbb.setBottomBarColor(getResources().getColor(R.color.white));
        cbb.setCurveRadius(50);
        // 160 dp in pixels, used only in the log line below; at density 2.0 this is 320.
        int numberInPixels = (int) (160 * getResources().getDisplayMetrics().density);
        int radius = 0;
        if (getResources().getDisplayMetrics().density >= 1.5) {
            radius = 30;
        }
        if (getResources().getDisplayMetrics().density >= 1) {
            radius = 15;
        }
        if (getResources().getDisplayMetrics().density >= 2) {
            radius = 50;
        }
        if (getResources().getDisplayMetrics().density >= 3) {
            radius = 80;
        }
        if (getResources().getDisplayMetrics().density >= 4) {
            radius = 120;
        }

        cbb.setCurveRadius(radius);
        Log.e("value", numberInPixels + "" + "===" + getResources().getDisplayMetrics().density + "====" + radius + "===" + convertPxToDp(DashboardActvity.this, 250f));
        customNavigationBar();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here keeps location callbacks from arriving while the screen is not in the
        // foreground.
        locationManagerM.stopLocationUpdates();
        locationPaused = true;
    }

    /**
     * Builds the pager and chooses the start tab; later checks override earlier ones, so the order
     * of priority is booking confirmation, then loadPet, then the pets_edit extra, then the
     * dashboard (tab 2) by default. With loadPet and isConfirmBooking both true, the screen opens
     * on tab 1.
     */
    void setViewPager() {
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        vpDashboard.setAdapter(pagerAdapter);
        // A limit of 4 on each side keeps all five pages alive at once, so switching tabs does not
        // rebuild them.
        vpDashboard.setOffscreenPageLimit(4);
        vpDashboard.disableScroll(true);
        // Gives the dashboard page a reference to the pager, so that page can switch tabs itself.
        dashboardFragment.setViewPager(vpDashboard);
        if (getIntent().getBooleanExtra("pets_edit", false)) {
            tabSelection(0);
        } else {
            tabSelection(2);
        }

        if (loadPet) {
            tabSelection(0);
        }

        isFrombooking = sharedPreference.getBoolean("isConfirmBooking");
        if (isFrombooking) {
            tabSelection(1);
        }

    }

    /**
     * Starts location updates with this activity as the listener, then reads the last known fix
     * once a second later, which gives the client time to connect. It also installs the shared
     * handler that receives the resolved address.
     */
    void getCurrentLocation() {
        locationManagerM = new LocationManagerM(DashboardActvity.this);
        locationManagerM.buildGoogleClientAndStartUpdates(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Location mCurrentLocation = locationManagerM.getLastKnowLocatioin();
                // With no fix yet, nothing is stored and no service is started; onLocationChanged
                // supplies the first values later.
                if (mCurrentLocation != null) {
                    currentLat = mCurrentLocation.getLatitude();
                    currentLon = mCurrentLocation.getLongitude();
                    sharedPreference.putString("latitude", String.valueOf(currentLat));
                    sharedPreference.putString("longitude", String.valueOf(currentLon));
                    Intent intent = new Intent(getApplicationContext(), FetchLocation.class);
                    intent.putExtra("latitude", currentLat);
                    intent.putExtra("longitude", currentLon);
                    startService(intent);
                }

            }
        }, 1000);

        // The handler is created on the main thread, so the address messages from FetchLocation
        // are handled on the UI thread. msg.obj must be a String or the cast fails; the value is
        // saved under "address".
        PetPanionHandler.UIHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                Log.e("fetchLocation", msg.obj + "===");
                String address = (String) msg.obj;
                sharedPreference.putString("address", address);
                return true;
            }
        });
    }

    /**
     * Divides by screen density; for example 250 px at density 2.5 gives 100 dp.
     */
    public float convertPxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    private void customNavigationBar() {
        // Relies on the curve bar's first child being its BottomNavigationMenuView. Each icon is
        // then resized to 25 dp square, which is 75 px at density 3.
        menuView = (BottomNavigationMenuView) cbb.getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            final View iconView = menuView.getChildAt(i).findViewById(R.id.icon);
            final ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // set your height here
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, displayMetrics);
            // set your width here
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, displayMetrics);
            iconView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Puts back the default icons for menu slots 0, 1, 3 and 4 and leaves slot 2 as it is.
     */
    void setHomeIcon() {
        cbb.getMenu().getItem(0).setIcon(R.drawable.ic_pet);
        cbb.getMenu().getItem(1).setIcon(R.drawable.ic_vet);
        cbb.getMenu().getItem(3).setIcon(R.drawable.ic_search);
        cbb.getMenu().getItem(4).setIcon(R.drawable.ic_feed);
    }

    @Override
    public void onLocationChanged(Location location) {
        currentLat = location.getLatitude();
        currentLon = location.getLongitude();
        sharedPreference.putString("latitude", String.valueOf(currentLat));
        sharedPreference.putString("longitude", String.valueOf(currentLon));
        Log.e("onlocationchange", location.getLatitude() + "==" + location.getLongitude());
        Intent intent = new Intent(getApplicationContext(), FetchLocation.class);
        intent.putExtra("latitude", currentLat);
        intent.putExtra("longitude", currentLon);
        startService(intent);

    }

    /**
     * The action button opens the dashboard page. The four tab rows open their own pages and also
     * close the dashboard page's dialog if it is showing, so it does not stay over the new page.
     */
    @OnClick({R.id.fab, R.id.ll_pet, R.id.ll_vet, R.id.ll_search, R.id.ll_feed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab:
                tabSelection(2);
                break;
            case R.id.ll_pet:
                tabSelection(0);
                if (dashboardFragment != null && dashboardFragment.dialog != null && dashboardFragment.dialog.isShowing()) {
                    dashboardFragment.dialog.dismiss();
                }
                break;
            case R.id.ll_vet:
                tabSelection(1);
                if (dashboardFragment != null && dashboardFragment.dialog != null && dashboardFragment.dialog.isShowing()) {
                    dashboardFragment.dialog.dismiss();
                }
                break;
            case R.id.ll_search:
                tabSelection(3);
                if (dashboardFragment != null && dashboardFragment.dialog != null && dashboardFragment.dialog.isShowing()) {
                    dashboardFragment.dialog.dismiss();
                }
                break;
            case R.id.ll_feed:
                tabSelection(4);
                if (dashboardFragment != null && dashboardFragment.dialog != null && dashboardFragment.dialog.isShowing()) {
                    dashboardFragment.dialog.dismiss();
                }
                break;
        }
    }

    /**
     * Page indices are 0 pet, 1 vet, 2 dashboard, 3 search and 4 feed. Each case highlights one
     * tab and resets the rest. Case 2 highlights none, because the dashboard is reached through
     * the centre button. Values outside 0 to 4 change nothing. The pager jumps to the page without
     * animation.
     */
    public void tabSelection(int value) {
        switch (value) {
            case 0:
                ivPet.setImageResource(R.drawable.ic_pet_selected);
                ivVet.setImageResource(R.drawable.ic_vet);
                ivSearch.setImageResource(R.drawable.ic_search_unselected);
                ivFeed.setImageResource(R.drawable.ic_feed);
                tvPet.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvVet.setTextColor(getResources().getColor(R.color.colorBlack));

                tvSearch.setTextColor(getResources().getColor(R.color.colorBlack));
                tvFeed.setTextColor(getResources().getColor(R.color.colorBlack));
                vpDashboard.setCurrentItem(0, false);
                break;
            case 1:
                ivPet.setImageResource(R.drawable.ic_pet);
                ivVet.setImageResource(R.drawable.ic_vet_selected);
                ivSearch.setImageResource(R.drawable.ic_search_unselected);
                ivFeed.setImageResource(R.drawable.ic_feed);
                tvPet.setTextColor(getResources().getColor(R.color.colorBlack));
                tvVet.setTextColor(getResources().getColor(R.color.colorPrimary));

                tvSearch.setTextColor(getResources().getColor(R.color.colorBlack));
                tvFeed.setTextColor(getResources().getColor(R.color.colorBlack));
                vpDashboard.setCurrentItem(1, false);
                break;
            case 2:
                ivPet.setImageResource(R.drawable.ic_pet);
                ivVet.setImageResource(R.drawable.ic_vet);
                ivSearch.setImageResource(R.drawable.ic_search_unselected);
                ivFeed.setImageResource(R.drawable.ic_feed);
                tvPet.setTextColor(getResources().getColor(R.color.colorBlack));
                tvVet.setTextColor(getResources().getColor(R.color.colorBlack));

                tvSearch.setTextColor(getResources().getColor(R.color.colorBlack));
                tvFeed.setTextColor(getResources().getColor(R.color.colorBlack));
                vpDashboard.setCurrentItem(2, false);

                break;
            case 3:
                ivPet.setImageResource(R.drawable.ic_pet);
                ivVet.setImageResource(R.drawable.ic_vet);
                ivSearch.setImageResource(R.drawable.ic_search_selected);
                ivFeed.setImageResource(R.drawable.ic_feed);
                tvPet.setTextColor(getResources().getColor(R.color.colorBlack));
                tvVet.setTextColor(getResources().getColor(R.color.colorBlack));

                tvSearch.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvFeed.setTextColor(getResources().getColor(R.color.colorBlack));
                vpDashboard.setCurrentItem(3, false);
                break;
            case 4:
                ivPet.setImageResource(R.drawable.ic_pet);
                ivVet.setImageResource(R.drawable.ic_vet);
                ivSearch.setImageResource(R.drawable.ic_search_unselected);
                ivFeed.setImageResource(R.drawable.ic_feed_selected);
                tvPet.setTextColor(getResources().getColor(R.color.colorBlack));
                tvVet.setTextColor(getResources().getColor(R.color.colorBlack));
                tvSearch.setTextColor(getResources().getColor(R.color.colorBlack));
                tvFeed.setTextColor(getResources().getColor(R.color.colorPrimary));
                vpDashboard.setCurrentItem(4, false);
                break;

        }

    }

    @Override
    public void onSelectFragment(int value) {
        tabSelection(value);
    }

    public interface FeedSelectionListener {
        void OnFeedSelect(FeedList feedListSelected);
    }

    /**
     * Keeps the chosen item, passes it to the feed page before switching to it, and then opens tab
     * 4 so the page shows that item.
     */
    FeedSelectionListener feedSelectionListener = new FeedSelectionListener() {
        @Override
        public void OnFeedSelect(FeedList feedListSelected) {
            feedList = feedListSelected;
            feedFragment.setFeedList(feedList);
            tabSelection(4);
        }
    };

    /**
     * Builds the five pages. Pet, vet and search are created fresh on each request, while the
     * dashboard and feed pages reuse the activity's fields so the activity can call into them
     * directly.
     */
    public class HomePagerAdapter extends FragmentStatePagerAdapter {

        public HomePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);

        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new PetFragment();
                case 1:
                    return new VetFragment_();
                case 2:
                    return dashboardFragment;
                case 3:
                    return new SearchFragment();
            }
            // Any position not matched above, which with a count of 5 is only 4, returns the feed
            // page.
            return feedFragment;
        }

        @Override
        public int getCount() {
            return 5;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 99 returns to the dashboard tab; other results
        // leave the current tab in place.
        if (RESULT_OK == resultCode) {
            if (requestCode == 99) {
                tabSelection(2);
            }
        }
    }

}
