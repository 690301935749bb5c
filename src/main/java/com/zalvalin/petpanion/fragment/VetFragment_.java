/*
 * Shows vet options in three tabs: the user's own vets, nearby practices and a digital panel with
 * two cards for immediate advice and scheduled appointments. Own vets come from the backend
 * vetList endpoint. Nearby practices come from the backend vetListNearBy endpoint while isInUK is
 * true, and from a Google Places nearby search otherwise. The card states come from an
 * availability request whose flags, vetsOnline and availableSchedule, are read by setFindVetView
 * and by both card click handlers. onCreate must run first, because it creates sharedPreference,
 * locationManagerM and the Places query that later methods use. onCreateView binds the views
 * before anything touches progressBar or the adapters, and a one-shot "isConfirmBooking"
 * preference flag switches straight to the digital tab.
 */
package com.zalvalin.petpanion.fragment;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.FindVetActivity;
import com.zalvalin.petpanion.activity.ImmediateServicesActivity;
import com.zalvalin.petpanion.activity.PetListActivity;
import com.zalvalin.petpanion.adapter.FindVetTabAdapter;
import com.zalvalin.petpanion.adapter.FindVetsAdapter;
import com.zalvalin.petpanion.adapter.PlaceListAdapter;
import com.zalvalin.petpanion.adapter.VetListAdapter;
import com.zalvalin.petpanion.model.Clinic;
import com.zalvalin.petpanion.model.Place;
import com.zalvalin.petpanion.model.reqDTO.VetListReq;
import com.zalvalin.petpanion.model.respDTO.VetListRes;
import com.zalvalin.petpanion.model.respDTO.noOfVetavailableRes.AllResNoOfVetAvailable;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.UserPetListAllRes;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.AppAplication;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.HelperClass;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionBold;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.location.LocationManagerM;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the listener passed to LocationManagerM, but onLocationChanged does nothing, so
 * each list request reads the last known location at the moment a tab is tapped or the switch
 * changes.
 */
public class VetFragment_ extends Fragment implements LocationListener{

    /**
     * Bundle keys under which newInstance stores its two string arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    FindVetTabAdapter findVetTabAdapter;
    /**
     * These ButterKnife fields are null until onCreateView calls ButterKnife.bind, so any method
     * using them must run after that.
     */
    @BindView(R.id.tv_myVets)
    TextViewPetPanionBold tvMyVets;
    @BindView(R.id.tv_practice)
    TextViewPetPanionBold tvPractice;
    @BindView(R.id.tv_digitalMobile)
    TextViewPetPanionBold tvDigitalMobile;
    @BindView(R.id.tv_consultation_history)
    TextView tvConsultationHistory;
    @BindView(R.id.ll_practice)
    LinearLayout llPractice;
    @BindView(R.id.ll_switch)
    LinearLayout llSwitch;
    @BindView(R.id.ll_digital)
    LinearLayout ll_digital;
    /**
     * Starts at 0, becomes 1 after a successful immediate-advice tap and 2 after a successful
     * schedule tap; the delayed card reset does not set it back.
     */
    public int isImmediateAdvice = 0;
    /**
     * Backing list for the practice tab: nearbyVetList replaces the reference with the backend
     * list, while the Places path clears it and refills it in place; either way the same list
     * object is handed to practiceVetsAdapter.
     */
    List<Clinic> clinicList = new ArrayList<>();
    @BindView(R.id.rv_vets_practice)
    RecyclerView rvVetsPractice;

    /**
     * Built once in onCreate from the coordinates stored at that time, so later location changes
     * do not alter the Places search.
     */
    String locationQueryStringUrl = null;
    String FindNumberUrl = null;
    @BindView(R.id.tv_name)
    TextViewPetPanionRegular tvName;
    @BindView(R.id.rv_my_vets)
    RecyclerView rv_myVets;
    @BindView(R.id.tv_title)
    TextViewMedium tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_checkbox_immediate_advice)
    ImageView checkBoxImmediateAdvice;
    @BindView(R.id.iv_checkbox_schedule_appointment)
    ImageView checkBoxScheduleAppointment;
    @BindView(R.id.cardview_immediate_advice)
    CardView cardViewImmediateAdvice;
    @BindView(R.id.cardview_schedule_appointment)
    CardView cardViewScheduleAppointment;
    @BindView(R.id.rl_seekAdvice)
    RelativeLayout rlSeekAdvice;
    @BindView(R.id.rl_schedule_app)
    RelativeLayout rlScheduleApp;
    @BindView(R.id.tv_sorry)
    TextView tvSorry;
    @BindView(R.id.tv_sorry_schedule)
    TextView tvSorrySchedule;
    /**
     * Mirrors the "isConfirmBooking" preference and is re-read in both onCreateView and onResume.
     */
    boolean isFrombooking;

    FindVetsAdapter findVetsAdapter;
    SharedPreference sharedPreference;
    /**
     * One VetListAdapter for each RecyclerView; the practice adapter is attached to rvVetsPractice
     * only when a practice list response arrives.
     */
    VetListAdapter myVetsadapter,practiceVetsAdapter;
    /**
     * Passed to setData and clearData on both adapters; it is true only while the My Vets tab is
     * selected, and the UK switch also forces it false.
     */
    boolean isMyVet = true;
    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView.
     */
    private Unbinder unbinder;
    public VetFragment_() {
        // Required empty public constructor
    }

    public static VetFragment_ newInstance(String param1, String param2) {
        VetFragment_ fragment = new VetFragment_();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Opens PetListActivity with extra "from" set to "history".
     */
    @OnClick(R.id.tv_consultation_history)
    public void onViewHistory(View view) {
        startActivity(new Intent(getContext(), PetListActivity.class).putExtra("from", "history"));
    }
    /**
     * Shows the practice layout, hides the other two, gives the right-hand header the filled style
     * and then loads the list from the source that isInUK selects.
     */
    @OnClick(R.id.tv_practice)
    public void onViewPractice(View view) {
        isMyVet = false;
        ll_digital.setVisibility(View.GONE);
        llPractice.setVisibility(View.VISIBLE);
        rv_myVets.setVisibility(View.GONE);
        if(getActivity()!=null){
            tvPractice.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tvPractice.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_right_tab));


            tvDigitalMobile.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorSeekBarDefault));
            tvDigitalMobile.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_left_tab_white));
            tvMyVets.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorSeekBarDefault));
            tvMyVets.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_center_tab_white));
        }
        // Same branch as callPracticeList: in the UK case nothing is requested when no last
        // location is known, and no message is shown, unlike the My Vets tab.
        if(isInUK){
            Location location = locationManagerM.getLastKnowLocatioin();
            if(location!=null) {
                nearbyVetList(location);
            }
        }
        else{
            callNearestPetUsingGoogleApi();
        }

    }

    /**
     * Only changes visibility and header styling; no request is sent here, because the two cards
     * rely on flags already set by callNoOfVetAvailableApi.
     */
    @OnClick(R.id.tv_digitalMobile)
    public void onViewDigital(View view) {
        isMyVet = false;
        ll_digital.setVisibility(View.VISIBLE);
        llPractice.setVisibility(View.GONE);
        rv_myVets.setVisibility(View.GONE);
        if(getActivity()!=null){
            tvDigitalMobile.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tvDigitalMobile.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_left_tab));
            tvPractice.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorSeekBarDefault));
            tvMyVets.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorSeekBarDefault));
            tvMyVets.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_center_tab_white));
            tvPractice.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_right_tab_white));
        }
    }

    /**
     * Selects the My Vets tab and, when a last location exists, refreshes the list through
     * callVetList; without a location the user only gets a short toast.
     */
    @OnClick(R.id.tv_myVets)
    public void onViewMyvet(View view) {
        isMyVet = true;
        ll_digital.setVisibility(View.GONE);
        llPractice.setVisibility(View.GONE);
        rv_myVets.setVisibility(View.VISIBLE);
        if(getActivity()!=null){
            tvDigitalMobile.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorSeekBarDefault));
            tvDigitalMobile.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_left_tab_white));
            tvPractice.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorSeekBarDefault));
            tvMyVets.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tvMyVets.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_center_tab));
            tvPractice.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_right_tab_white));
        }
        Location location = locationManagerM.getLastKnowLocatioin();
        if(location!=null) {
            callVetList(location);
        }
        else{
            Log.e("TAG", "onResume: Enable location" );
            Toast.makeText(getContext(),"Enable location", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Stored coordinates joined as "latitude,longitude", for example "51.5,-0.12", and used to
     * build the Places query.
     */
    private String currentLocation;

    /**
     * Created in onCreate with this fragment as listener; location updates start there.
     */
    LocationManagerM locationManagerM;
    private GridLayoutManager mGridLayoutManager;
    private PlaceListAdapter mPlaceListAdapter;
    private ArrayList<Place> mNearByPlaceArrayList = new ArrayList<>();
    LatLng currentLatLong, placeLatLong;

    GoogleMap googleMap;

    @BindView(R.id.progressBar_cyclic)
    ProgressBar progressBar;

    /**
     * In a pager this method runs when the page becomes visible. Calling onResume directly repeats
     * the availability refresh and the booking-flag check on every swipe to this page, not only on
     * lifecycle resumes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            onResume();

        }
    }

    @BindView(R.id.tv_uk_label)
    TextViewPetPanionRegular tvUkLabel;
    @BindView(R.id.switch_button_uk)
    SwitchButton switchButtonUk;
    /**
     * Starts true, so the practice tab uses the backend nearby endpoint until the switch is turned
     * off.
     */
    boolean isInUK = true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreference = SharedPreference.getInstance(getActivity());
        currentLocation = sharedPreference.getString("latitude") + "," + sharedPreference.getString("longitude");
        locationManagerM = new LocationManagerM(this);
        locationManagerM.buildGoogleClientAndStartUpdates(getContext());

        Log.e("current location", currentLocation + "==");
        // Places nearby-search query for the keyword Vet within a radius of 20000 metres around
        // the stored coordinates.
        locationQueryStringUrl = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=" + currentLocation + "&keyword=Vet&radius=20000&key=YOUR_GOOGLE_PLACES_API_KEY";
    }

    /**
     * Order matters here: bind first, because initAdapter, the progress bar in
     * callNoOfVetAvailableApi and the switch listener all use bound views.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vet_, container, false);
        unbinder = ButterKnife.bind(this, view);
        SegmentUtils.getInstance().callScreen(getActivity(), this.getClass().getSimpleName());
        initAdapter();
        ivBack.setVisibility(View.GONE);
        // The flag is cleared after performClick, so one set flag leads to one switch to the
        // digital tab.
        isFrombooking = sharedPreference.getBoolean("isConfirmBooking");
        callNoOfVetAvailableApi();
        // Each toggle stores the new region, empties the practice list, reloads it from the
        // matching source and shows the spinner, which the request's callback hides again.
        switchButtonUk.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isInUK = isChecked;
                isMyVet = false;
                practiceVetsAdapter.clearData(isMyVet);
                callPracticeList();
                progressBar.setVisibility(View.VISIBLE);
                if(isChecked){
                    tvUkLabel.setText("Are you in UK?  Yes");
                }
                else{
                    tvUkLabel.setText("Are you in UK?  No");
                }
            }
        });

        if (isFrombooking) {
            tvDigitalMobile.performClick();
            sharedPreference.putBoolean("isConfirmBooking", false);
        }

        return view;
    }

    /**
     * Chooses the practice data source: the backend nearby endpoint with the last known location
     * when in the UK, otherwise the Places search built in onCreate.
     */
    private void callPracticeList() {
        if(isInUK){
            Location location = locationManagerM.getLastKnowLocatioin();
            if(location!=null) {
                nearbyVetList(location);
            }
        }
        else{
            callNearestPetUsingGoogleApi();
        }

    }

    /**
     * vetsOnline stays false until the first availability response, so taps before then always
     * show the dialog.
     */
    @OnClick(R.id.cardview_immediate_advice)
    public void onViewCardImm(View view) {
        if(vetsOnline) {
            isImmediateAdvice = 1;
            cardViewImmediateAdvice.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
            cardViewScheduleAppointment.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
            checkBoxImmediateAdvice.setImageResource(R.mipmap.ic_checkbox_right);
            checkBoxScheduleAppointment.setImageResource(R.mipmap.ic_checkbox_blue_circle);
            startActivity(new Intent(getContext(), ImmediateServicesActivity.class).putExtra("isImmediateAdvice", true));
            // Posting the reset 100 ms after launching the activity briefly shows the selected
            // state, then returns the card to white so it looks unselected when the user comes
            // back.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    cardViewImmediateAdvice.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
                    checkBoxImmediateAdvice.setImageResource(R.mipmap.ic_checkbox_blue_circle);
                }
            }, 100);
        }
        else{
            onVetTabShowDialog();
        }
    }
    /**
     * setFindVetView disables this card when no schedule is available, and a disabled view does
     * not deliver clicks. The dialog branch is therefore reached mainly by taps that land before
     * the first availability response.
     */
    @OnClick(R.id.cardview_schedule_appointment)
    public void onViewCardSchedule(View view) {
        if(availableSchedule) {
            isImmediateAdvice = 2;
            cardViewImmediateAdvice.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
            cardViewScheduleAppointment.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
            checkBoxScheduleAppointment.setImageResource(R.mipmap.ic_checkbox_right);
            checkBoxImmediateAdvice.setImageResource(R.mipmap.ic_checkbox_blue_circle);
            startActivity(new Intent(getContext(), FindVetActivity.class).putExtra("isImmediateAdvice", false));
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    cardViewScheduleAppointment.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
                    checkBoxScheduleAppointment.setImageResource(R.mipmap.ic_checkbox_blue_circle);
                }
            }, 100);
        }
        else{
            onVetTabShowDialog();
        }
    }

    /**
     * Shared by both cards, so the schedule card also shows the "no vet is online" text.
     */
    private void onVetTabShowDialog() {
        DialogUtil.showOkClickDialogDismiss(getActivity(),"Sorry no vet is online");


    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The user id is stored as a string and parsed with Integer.valueOf, which throws
     * NumberFormatException if it is missing or not numeric. A success result fills the My Vets
     * adapter, and an empty list also triggers a dialog. A false success shows the server message,
     * and a network failure shows a toast with the exception message.
     */
    private void callVetList(Location location) {
        VetListReq vetListReq = new VetListReq();
        vetListReq.setUserId(Integer.valueOf(sharedPreference.getString("user_id")));
        vetListReq.setUserLat(location.getLatitude());
        vetListReq.setUserLon(location.getLongitude());
        Log.e("LatLong","  : "+Integer.valueOf(sharedPreference.getString("user_id"))+" : "+location.getLatitude()+" : "+location.getLongitude());
        ApiInterface apiInterface = ApiClient.getClient(getContext()).create(ApiInterface.class);
        Call<VetListRes> call = apiInterface.vetList(vetListReq);

        call.enqueue(new Callback<VetListRes>() {
            @Override
            public void onResponse(Call<VetListRes> call, Response<VetListRes> response) {
                // The spinner is hidden on every response, including those with no body.
                progressBar.setVisibility(View.GONE);
                VetListRes vetListRes = response.body();
                // Retrofit leaves the body null for non-2xx responses, so those end here with no
                // message.
                if (vetListRes == null) {
                    return;
                }
                if(vetListRes.getSuccess()){
                    progressBar.setVisibility(View.GONE);
                    myVetsadapter.setData(vetListRes.getResponse(), isMyVet);
                    myVetsadapter.notifyDataSetChanged();
                    if(vetListRes.getResponse().size()<=0){
                        DialogUtil.showOkClickDialogDismiss(getActivity(),"No Vet Available");
                    }
                }
                else{
                    DialogUtil.showOkClickDialogDismiss(getActivity(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<VetListRes> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e("error", t.getMessage() + "===");
                Toast.makeText(getContext(), t.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }

        });

    }


    /**
     * Sends the same request as callVetList to the nearby endpoint. A successful body replaces
     * clinicList and attaches the practice adapter, while a false success empties the adapter.
     * Non-2xx responses only hide the spinner, and the body of a 2xx response is used without a
     * null check.
     */
    private void nearbyVetList(Location location) {
        VetListReq vetListReq = new VetListReq();
        vetListReq.setUserId(Integer.valueOf(sharedPreference.getString("user_id")));
        vetListReq.setUserLat(location.getLatitude());
        vetListReq.setUserLon(location.getLongitude());
        ApiInterface apiInterface = ApiClient.getClient(getContext()).create(ApiInterface.class);
        Call<VetListRes> call = apiInterface.vetListNearBy(vetListReq);
        call.enqueue(new Callback<VetListRes>() {
            @Override
            public void onResponse(Call<VetListRes> call, Response<VetListRes> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    VetListRes vetListRes = response.body();
                    if (vetListRes.getSuccess()) {
                        clinicList = vetListRes.getResponse();
                        practiceVetsAdapter.setData(clinicList, isMyVet);
                        // A GridLayoutManager with span 1 lays items out in a single column. The
                        // layout manager and adapter are reassigned on every successful response.
                        mGridLayoutManager = new GridLayoutManager(getContext(), 1);
                        mPlaceListAdapter = new PlaceListAdapter(getContext(), mNearByPlaceArrayList);
                        rvVetsPractice.setLayoutManager(mGridLayoutManager);
                        rvVetsPractice.setAdapter(practiceVetsAdapter);
                        practiceVetsAdapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);
                    }
                    else{
                        practiceVetsAdapter.clearData(isMyVet);
                    }
                }
            }

            @Override
            public void onFailure(Call<VetListRes> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e("error", t.getMessage() + "===");
            }
        });
    }


    /**
     * Only the My Vets list gets its adapter here; the practice RecyclerView receives
     * practiceVetsAdapter when nearby data arrives.
     */
    public void initAdapter() {
        practiceVetsAdapter = new VetListAdapter(getActivity());
        myVetsadapter = new VetListAdapter(getActivity());
        rv_myVets.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_myVets.setAdapter(myVetsadapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The updates onCreate started end with the fragment.
        locationManagerM.stopLocationUpdates();
    }

    /**
     * On first display both onCreateView and this method send the availability request, and
     * whichever response arrives last sets the flags. The booking flag is consumed here for
     * returns from other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        sharedPreference = SharedPreference.getInstance(getActivity());
        isFrombooking = sharedPreference.getBoolean("isConfirmBooking");
        callNoOfVetAvailableApi();
        if (isFrombooking) {
            tvDigitalMobile.performClick();
            sharedPreference.putBoolean("isConfirmBooking", false);
        }
    }

    /**
     * Empties clinicList, then sends a Volley GET for the Places search. Each result becomes a
     * Clinic carrying its place id, name, coordinates, icon, rating, address and a distance
     * measured from the stored coordinates. After the loop the practice RecyclerView is attached
     * and refreshed.
     */
    private void callNearestPetUsingGoogleApi() {
        clinicList.clear();

        JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.GET, locationQueryStringUrl, null,
                new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        progressBar.setVisibility(View.GONE);
                        Log.e("googleApi", response.toString());
                        try {
                            JSONArray nearbyPlaceArray = response.getJSONArray("results");

                            for (int i = 0; i < nearbyPlaceArray.length(); i++) {
                                JSONObject markerObject = (JSONObject) nearbyPlaceArray.get(i);
                                String placeid = markerObject.getString("place_id");

                                String placeName = markerObject.getString("name");

                                JSONObject placeGemoteryObject = markerObject.getJSONObject("geometry");
                                JSONObject placeLatLongObject = placeGemoteryObject.getJSONObject("location");

                                Double placeLatitude = (Double) placeLatLongObject.getDouble("lat");
                                Double placeLongitude = (Double) placeLatLongObject.getDouble("lng");

                                String vicinite = markerObject.getString("name");
                                String icon = markerObject.getString("icon");
                                Double ratingValString;
                                double distance;
                                // Rating is optional in each result; a missing rating becomes 0.0.
                                if (markerObject.has("rating")) {
                                    ratingValString = Double.valueOf(markerObject.getDouble("rating"));
                                } else {
                                    ratingValString=Double.valueOf(0.0);
                                }

                                String addressString;
                                // Vicinity is optional; when it is absent, the fixed text "Address
                                // Not Available" is shown as the address.
                                if (markerObject.has("vicinity")) {
                                    addressString = markerObject.getString("vicinity");
                                } else {
                                    addressString="Address Not Available";
                                }

                                // Joins and re-splits the stored coordinates, so "51.5" and
                                // "-0.12" give ["51.5", "-0.12"]; non-numeric values make
                                // parseDouble throw, and that exception is caught below.
                                final String[] data_vtc = (sharedPreference.getString("latitude")+","+sharedPreference.getString("longitude")).split(",");

                                // The place coordinates pass through String.valueOf and back,
                                // which keeps the same double. The distance is stored as text, so
                                // 2.5 becomes "2.5" and the sort parses it back.
                                distance = HelperClass.getDistanceFromLatLonInKm(Double.parseDouble(data_vtc[0]),Double.parseDouble(data_vtc[1]), Double.parseDouble(String.valueOf(placeLatitude)),Double.parseDouble(String.valueOf(placeLongitude)));



                                // Each value is written under two setter families, the
                                // current-place/near-vet fields and the vet-clinic fields, so both
                                // sets are filled for every Places result.
                                Clinic clinic = new Clinic();
                                clinic.setCurrentPlaceId(placeid);
                                clinic.setCurrentPlaceLatitude(placeLatitude);
                                clinic.setCurrentPlaceLongitude(placeLongitude);
                                clinic.setCurrentPlaceId(placeid);
                                clinic.setCurrentPlaceRating(ratingValString);
                                clinic.setCurrentPlaceAddress(addressString);

                                clinic.setVetClinicAddress(addressString);
                                clinic.setIcon(icon);
                                clinic.setVet_clinic_image(icon);
                                clinic.setNearVetsName(placeName);
                                clinic.setVetClinicName(placeName);
                                clinic.setNearVetDistance(String.valueOf(distance));
                                clinic.setDistance(String.valueOf(distance));
                                clinicList.add(clinic);
                                // reverseOrder wrapped around a comparator that already compares
                                // o2 to o1 gives ascending order by the numeric value of the
                                // distance text. The list is re-sorted
                                // and handed to the adapter after every place is added.
                                Collections.sort( clinicList, Collections.<Clinic>reverseOrder(new Comparator<Clinic>() {
                                    public int compare( Clinic o1, Clinic o2 )
                                    {
                                        return Double.compare( Double.parseDouble(o2.getNearVetDistance()), Double.parseDouble(o1.getNearVetDistance()) );
                                    }
                                }));
                                // The adapter receives the list on every iteration, but
                                // notifyDataSetChanged runs only once, after the loop.
                                practiceVetsAdapter.setData(clinicList, isMyVet);
                            }

                            // Runs only when every result parsed; an exception skips attaching the
                            // adapter.
                            mGridLayoutManager = new GridLayoutManager(getContext(), 1);
                            mPlaceListAdapter = new PlaceListAdapter(getContext(), mNearByPlaceArrayList);

                            rvVetsPractice.setLayoutManager(mGridLayoutManager);
                            rvVetsPractice.setAdapter(practiceVetsAdapter);
                            practiceVetsAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            Toast.makeText(getContext(), "Error : Finding vets" + e, Toast.LENGTH_SHORT).show();
                        }

                        // Hides the spinner whether parsing succeeded or failed.
                        progressBar.setVisibility(View.GONE);
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Log.d("NearVetResponse", String.valueOf(error.getMessage()));

            }
        });
        // Queued through the application singleton under the tag "jsonArrayTag"; Volley delivers
        // the listeners on the main thread, so they can touch views directly.
        AppAplication.getInstance().addToRequestQueue(request, "jsonArrayTag");
    }


    /**
     * Both flags default to false and are written only by the availability response.
     */
    boolean vetsOnline;
    boolean availableSchedule;
    /**
     * Shows the spinner and requests the vet counts. With status true, vetsOnline is true when
     * either the audio or the video count is non-zero, for example audio 0 and video 2. With
     * status false, both flags become false.
     */
    public void callNoOfVetAvailableApi() {
        progressBar.setVisibility(View.VISIBLE);
        ApiInterface apiInterface = ApiClient.getClient(getContext()).create(ApiInterface.class);
        Call<AllResNoOfVetAvailable> call = apiInterface.callNoOfVetAvailableApi();
        call.enqueue(new Callback<AllResNoOfVetAvailable>() {
            @Override
            public void onResponse(Call<AllResNoOfVetAvailable> call, Response<AllResNoOfVetAvailable> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    AllResNoOfVetAvailable allResNoOfVetAvailable = response.body();
                    if(allResNoOfVetAvailable!=null){
                        if(allResNoOfVetAvailable.isStatus()){
                            int noOfAvailableVetsAudio = allResNoOfVetAvailable.getNoOfVetAvailableRes().getAvailableForAudioCall();
                            int noOfAvailableVetsVideo = allResNoOfVetAvailable.getNoOfVetAvailableRes().getAvailableForVideoCall();
                            if(noOfAvailableVetsAudio== 0 && noOfAvailableVetsVideo==0){
                                vetsOnline =false;
                            }
                            else{
                                vetsOnline = true;
                            }
                            // Only an exact value of 1 enables scheduling; 0 or 2 both leave
                            // availableSchedule false.
                            if(allResNoOfVetAvailable.getNoOfVetAvailableRes().getAvailableForSchedule()==1){
                                availableSchedule = true;
                            }
                            else{
                                availableSchedule = false;
                            }
                        }
                        else{
                            vetsOnline =false;
                            availableSchedule = false;
                        }
                    }
                    // Also runs when the body is null, and then reapplies the previous flags.
                    // Non-2xx responses and failures leave the views unchanged.
                    setFindVetView();
                }
            }

            @Override
            public void onFailure(Call<AllResNoOfVetAvailable> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }

        });
    }

    /**
     * When vets are offline the immediate-advice area is dimmed to half opacity but stays
     * clickable, so its tap handler shows the dialog. The schedule card is dimmed and disabled
     * when no schedule is available.
     */
    private void setFindVetView() {
        if(vetsOnline){
            tvSorry.setVisibility(View.GONE);
            rlSeekAdvice.setAlpha(1);
        }
        else{
            tvSorry.setVisibility(View.VISIBLE);
            rlSeekAdvice.setAlpha(0.5f);
        }

        if(availableSchedule){
            tvSorrySchedule.setVisibility(View.GONE);
            rlScheduleApp.setAlpha(1);
            cardViewScheduleAppointment.setEnabled(true);
        }
        else{
            tvSorrySchedule.setVisibility(View.VISIBLE);
            rlScheduleApp.setAlpha(0.5f);
            cardViewScheduleAppointment.setEnabled(false);
        }
    }

    /**
     * Left empty; positions are taken from getLastKnowLocatioin when needed instead.
     */
    @Override
    public void onLocationChanged(Location location) {

    }
    /**
     * Filled by callUserPetListApi from the response.
     */
    List<PetsList> petList;
    /**
     * Posts the stored user id in a map and, when the body reports success, replaces petList with
     * the returned list. Failures are only logged, and no view is updated either way.
     */
    public void callUserPetListApi() {
        Map<String,String> map = new HashMap<>();
        map.put("user_id",sharedPreference.getString("user_id"));
        ApiInterface apiInterface = ApiClient.getClient(getContext()).create(ApiInterface.class);
        Call<UserPetListAllRes> call = apiInterface.getUserPetList(map);
        call.enqueue(new Callback<UserPetListAllRes>() {
            @Override
            public void onResponse(Call<UserPetListAllRes> call, Response<UserPetListAllRes> response) {
                UserPetListAllRes userPetListAllRes = response.body();
                if(userPetListAllRes != null && userPetListAllRes.getSuccess()){
                    petList = new ArrayList<>();
                    petList = userPetListAllRes.getUserPetListRes().getPetsList();
                }
            }

            @Override
            public void onFailure(Call<UserPetListAllRes> call, Throwable t) {
                Log.e("error", t.getMessage() + "===");
            }

        });
    }
}
