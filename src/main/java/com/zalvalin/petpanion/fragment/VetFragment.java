/*
 * Runs a three-tab vet screen. The first tab asks the backend how many vets are available and
 * builds a choice list from the answer. The second lists the user's vets by their last known
 * location. The third lists nearby vets, taken from the backend or, when the UK switch is off,
 * from a Google Places nearby search. The radio group sets radioButtonNumber (0, 2 and 1 for the
 * first, second and third tab), and onResume reads it to pick the request to send. Each Retrofit
 * or Volley callback fills the shared VetListAdapter or a new FindVetTabAdapter, then toggles the
 * progress bar and the two recycler views.
 */
package com.zalvalin.petpanion.fragment;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.activity.FindVetActivity;
import com.zalvalin.petpanion.activity.ImmediateServicesActivity;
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
 * Serves as its own radio-group listener, location listener and FindVetTabAdapter callback, so
 * this is handed to the radio group, to LocationManagerM and to each FindVetTabAdapter it builds.
 */
public class VetFragment extends Fragment implements RadioGroup.OnCheckedChangeListener, LocationListener, FindVetTabAdapter.vetTabListener {
    /**
     * Bundle keys under which newInstance stores its two strings.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.progressBar_cyclic)
    ProgressBar progressBar;
    @BindView(R.id.rb_my_vets)
    RadioButton rbMyVets;
    @BindView(R.id.rb_vets_near_me)
    RadioButton rbVetsNearMe;
    @BindView(R.id.rb_findVets)
    RadioButton rbFindVets;
    @BindView(R.id.rg_tabs)
    RadioGroup rgTabs;
    @BindView(R.id.switch_button_uk)
    SwitchButton switchButtonUk;
    @BindView(R.id.tv_uk_label)
    TextViewPetPanionRegular tvUkLabel;
    GoogleMap googleMap;
    @BindView(R.id.rv_vets)
    RecyclerView rvVets;
    @BindView(R.id.rv_findVets)
    RecyclerView rvFindVets;
    @BindView(R.id.tv_continue)
    TextViewPetPanionRegular tvContinue;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextViewMedium tvTitle;

    /**
     * Both flags are set by the vet-count response and read when setFindVetView builds the tab
     * adapter. They are false until the first successful response.
     */
    boolean availableSchedule;
    boolean vetsOnline;

    @BindView(R.id.tv_name)
    TextViewPetPanionRegular tvName;

    private Unbinder unbinder;
    VetListAdapter adapter;
    FindVetsAdapter findVetsAdapter;
    LocationManagerM locationManagerM;
    /**
     * Holds the nearby clinics: nearbyVetList replaces it with the backend list, while
     * callNearestPetUsingGoogleApi clears and refills it in place.
     */
    List<Clinic> clinicList = new ArrayList<>();
    /**
     * Built once in onCreate from the stored coordinates, so later location fixes do not change
     * the Places query.
     */
    String locationQueryStringUrl = null;
    String FindNumberUrl = null;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Created in the constructor so it is non-null when passed to PlaceListAdapter.
     */
    private ArrayList<Place> mNearByPlaceArrayList;
    private String currentLocation;
    private PlaceListAdapter mPlaceListAdapter;
    /**
     * Tab state read by onResume: 0 is the find-vet tab, 2 is my-vets, 1 is nearby. The numbers do
     * not follow the child order, since child index 1 maps to 2 and index 2 maps to 1.
     */
    int radioButtonNumber = 0;
    boolean isFrombooking;
    /**
     * True only for the my-vets tab; it goes with every setData and clearData call on
     * VetListAdapter.
     */
    boolean isMyVet = true;
    FindVetTabAdapter findVetTabAdapter;
    LatLng currentLatLong, placeLatLong;
    SharedPreference sharedPreference;

    /**
     * Mirrors the UK switch. In the nearby tab it chooses the backend list when true and the
     * Places search when false.
     */
    boolean isInUK = true;
    @BindView(R.id.ll_switch)
    LinearLayout llSwitch;
    /**
     * Filled by callUserPetListApi when the pet-list request succeeds.
     */
    List<PetsList> petList;


    public VetFragment() {
        // Required empty public constructor
        mNearByPlaceArrayList = new ArrayList<>();
    }


    /**
     * Packs the two strings into the arguments bundle under the keys above.
     */
    public static VetFragment newInstance(String param1, String param2) {
        VetFragment fragment = new VetFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The tab listener is registered only here, after onCreateView has returned. Any setChecked
     * call made inside onCreateView therefore fires no onCheckedChanged.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rgTabs.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds the location string from the two stored preferences, for example "51.5" and
        // "-0.12" give "51.5,-0.12", and starts location updates that later loaders read as a last
        // known fix.
        super.onCreate(savedInstanceState);
        sharedPreference = SharedPreference.getInstance(getActivity());
        currentLocation = sharedPreference.getString("latitude") + "," + sharedPreference.getString("longitude");
        locationManagerM = new LocationManagerM(this);
        locationManagerM.buildGoogleClientAndStartUpdates(getContext());
        Log.e("current location", currentLocation + "==");

        // Puts the stored location, the keyword Vet and a radius of 20000 metres into the Places
        // nearby-search URL, with the key as the last query field.
        locationQueryStringUrl = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=" + currentLocation + "&keyword=Vet&radius=" + 20000 + "&key=" + "YOUR_PLACES_API_KEY";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vet, container, false);
        // Binding must come first, because initAdapter and the lines after it use the bound views.
        unbinder = ButterKnife.bind(this, view);
        SegmentUtils.getInstance().callScreen(getActivity(), getClass().getSimpleName());
        initAdapter();
        ivBack.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        isFrombooking = sharedPreference.getBoolean("isConfirmBooking");
        // Turning the switch moves the screen into the nearby-tab state and reruns onResume's
        // dispatch. With the switch off, that dispatch sends the Places search.
        switchButtonUk.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isInUKITaly) {
                isInUK = isInUKITaly;
                isMyVet = false;
                radioButtonNumber = 1;
                progressBar.setVisibility(View.VISIBLE);
                rvVets.setVisibility(View.GONE);
                onResume();
                if (isInUKITaly) {
                    tvUkLabel.setText("Are you in UK?  Yes");
                } else {
                    tvUkLabel.setText("Are you in UK?  No");
                }
            }
        });


        llSwitch.setVisibility(View.GONE);
        // On a freshly created fragment radioButtonNumber is 0, so the vet count is fetched. It is
        // skipped only when the field still holds a nearby or my-vets value from an earlier view.
        if (radioButtonNumber != 1 && radioButtonNumber != 2) {
            callNoOfVetAvailableApi();
        }
        // Arriving from a booking checks the find-vet button. The tab listener is not yet
        // registered, so the count request above fills that tab. The flag is cleared here, before
        // onResume reads it.
        if (isFrombooking) {
            rbFindVets.setChecked(true);
            radioButtonNumber = 0;
            sharedPreference.putBoolean("isConfirmBooking", false);
        }
        return view;
    }

    /**
     * Reruns onResume's tab dispatch whenever the fragment becomes visible. The activity check
     * skips it while the fragment has none, since onResume reads preferences through
     * getActivity().
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (getActivity() != null) {
                onResume();
            }
        }
    }

    /**
     * Posts the user id and the fix to the vetList endpoint and shows the result in rvVets, hiding
     * the find-vet list first. Integer.valueOf throws NumberFormatException if the stored user_id
     * is not a decimal integer.
     */
    private void callVetList(Location location) {
        VetListReq vetListReq = new VetListReq();
        vetListReq.setUserId(Integer.valueOf(sharedPreference.getString("user_id")));
        vetListReq.setUserLat(location.getLatitude());
        vetListReq.setUserLon(location.getLongitude());
        Log.e("LatLong", "  : " + Integer.valueOf(sharedPreference.getString("user_id")) + " : " +
                location.getLatitude() + " : " + location.getLongitude());
        rvFindVets.setVisibility(View.GONE);
        Call<VetListRes> call = ApiClient.getClient(getContext()).create(ApiInterface.class).vetList(vetListReq);
        call.enqueue(new Callback<VetListRes>() {
            @Override
            public void onResponse(Call<VetListRes> call, Response<VetListRes> response) {
                progressBar.setVisibility(View.GONE);
                VetListRes vetListRes = response.body();
                // Retrofit gives a null body for non-2xx responses. In that case the list is left
                // as it was, with only the progress bar hidden.
                if (vetListRes == null) {
                    return;
                }
                if (vetListRes.getSuccess()) {
                    progressBar.setVisibility(View.GONE);
                    rvVets.setVisibility(View.VISIBLE);
                    rvFindVets.setVisibility(View.GONE);
                    adapter.setData(vetListRes.getResponse(), isMyVet);
                    adapter.notifyDataSetChanged();
                    // A successful but empty list hides rvVets and shows a toast instead of an
                    // empty view.
                    if (vetListRes.getResponse().size() > 0) {
                        rvVets.setVisibility(View.VISIBLE);
                    } else {
                        rvVets.setVisibility(View.GONE);
                        Toast.makeText(getContext(), "No Vet Available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    rvVets.setVisibility(View.GONE);
                    DialogUtil.showOkClickDialogDismiss(getActivity(), response.body().getMessage());
                }
            }

            // Network or parsing failures hide the progress bar and show the throwable's message
            // as a toast.
            @Override
            public void onFailure(Call<VetListRes> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e("error", t.getMessage() + "===");
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Same request shape as callVetList, but sent to the vetListNearBy endpoint. On success the
     * result also replaces clinicList.
     */
    private void nearbyVetList(Location location) {
        VetListReq vetListReq = new VetListReq();
        vetListReq.setUserId(Integer.valueOf(sharedPreference.getString("user_id")));
        vetListReq.setUserLat(location.getLatitude());
        vetListReq.setUserLon(location.getLongitude());
        Call<VetListRes> call = ApiClient.getClient(getContext()).create(ApiInterface.class).vetListNearBy(vetListReq);
        call.enqueue(new Callback<VetListRes>() {
            @Override
            public void onResponse(Call<VetListRes> call, Response<VetListRes> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    VetListRes vetListRes = response.body();
                    if (vetListRes.getSuccess()) {
                        clinicList = vetListRes.getResponse();
                        adapter.setData(clinicList, isMyVet);
                        // A GridLayoutManager with a span of 1 lays items out as a single column,
                        // like the linear manager set in initAdapter.
                        mGridLayoutManager = new GridLayoutManager(getContext(), 1);
                        mPlaceListAdapter =
                                new PlaceListAdapter(getContext(), mNearByPlaceArrayList);
                        rvVets.setLayoutManager(mGridLayoutManager);
                        rvVets.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        rvVets.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    } else {
                        // A response whose success flag is false empties the adapter rather than
                        // keeping the previous tab's rows.
                        adapter.clearData(isMyVet);
                    }
                }
            }

            @Override
            public void onFailure(Call<VetListRes> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Log.e("error", t.getMessage() + "===");
            }
        });
        // Runs right after the request is queued, so rvVets shows its current contents while the
        // response is pending.
        rvVets.setVisibility(View.VISIBLE);
    }

    /**
     * Gives rvVets a vertical linear layout and the shared adapter. It must run before any loader
     * calls adapter.setData.
     */
    public void initAdapter() {
        adapter = new VetListAdapter(getActivity());
        rvVets.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvVets.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The updates onCreate started end with the fragment.
        locationManagerM.stopLocationUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();
        sharedPreference = SharedPreference.getInstance(getActivity());
        isFrombooking = sharedPreference.getBoolean("isConfirmBooking");
        if (isFrombooking) {
            radioButtonNumber = 0;
        }
        // The my-vets tab needs a last known fix before it can send a request.
        if (radioButtonNumber == 2) {
            // A null fix only logs and hides the progress bar. The current list stays as it is.
            Location location = locationManagerM.getLastKnowLocatioin();
            if (location != null) {
                callVetList(location);
            } else {
                Log.e("TAG", "onResume: Enable location");
                progressBar.setVisibility(View.GONE);
            }
        } else if (radioButtonNumber == 1) {
            // Only the backend path needs a fix. The Places path uses the URL already built from
            // stored coordinates.
            if (isInUK) {
                Location location = locationManagerM.getLastKnowLocatioin();
                if (location != null) {
                    nearbyVetList(location);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            } else {
                callNearestPetUsingGoogleApi();
            }
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        View radioButton = rgTabs.findViewById(i);
        int index = rgTabs.indexOfChild(radioButton);
        switch (index) {
            case 0:
                Log.e("Clicked ", "findVet");
                isMyVet = false;
                radioButtonNumber = 0;
                llSwitch.setVisibility(View.GONE);
                tvContinue.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // The count response rebuilds the find-vet adapter, and the list is made visible
                // now so it shows as soon as setFindVetView fills it.
                callNoOfVetAvailableApi();
                rvFindVets.setVisibility(View.VISIBLE);
                rvVets.setVisibility(View.GONE);
                break;
            case 1:
                isMyVet = true;
                // Set before calling onResume, because that call reads radioButtonNumber to choose
                // callVetList.
                radioButtonNumber = 2;
                llSwitch.setVisibility(View.GONE);
                tvContinue.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                onResume();
                rvVets.setVisibility(View.VISIBLE);
                rvFindVets.setVisibility(View.GONE);

                break;
            case 2:
                isMyVet = false;
                radioButtonNumber = 1;
                // Only this tab shows the UK switch. Both lists stay hidden until a loader makes
                // rvVets visible.
                llSwitch.setVisibility(View.VISIBLE);
                tvContinue.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                onResume();
                rvFindVets.setVisibility(View.GONE);
                rvVets.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Clears clinicList first so backend results from the other path don't mix with Places
     * results. Each result becomes a Clinic holding its id, name, coordinates, icon, rating and
     * address, plus a distance from the stored user location.
     */
    private void callNearestPetUsingGoogleApi() {
        clinicList.clear();
        JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.GET, locationQueryStringUrl, null,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressBar.setVisibility(View.GONE);
                        Log.e("googleApi", response.toString());

                        try {

                            JSONArray array = response.getJSONArray("results");
                            // With no results the loop is skipped and setData is not called. The
                            // adapter is still reattached and notified below.
                            if (array.length() != 0) {
                                for (int j = 0; j < array.length(); j++) {
                                    JSONObject currentPlace = (JSONObject) array.get(j);
                                    String currentPlaceId = currentPlace.getString("place_id");
                                    String currentPlaceName = currentPlace.getString("name");
                                    Double currentPlaceLatitude =
                                            currentPlace.getJSONObject("geometry").getJSONObject("location").getDouble("lat");
                                    Double currentPlaceLongitude =
                                            currentPlace.getJSONObject("geometry").getJSONObject("location").getDouble("lng");
                                    String currentPlaceName1 = currentPlace.getString("name");

                                    // getString throws JSONException if a result lacks an icon,
                                    // and the catch below ends the whole loop.
                                    String icon = currentPlace.getString("icon");

                                    // A missing rating becomes 0.0, and a missing vicinity becomes
                                    // a fixed placeholder text.
                                    Double currentPlaceRating = 0.0;
                                    if (currentPlace.has("rating")) {
                                        currentPlaceRating = currentPlace.getDouble("rating");
                                    }
                                    String currentPlaceAddress;
                                    if (currentPlace.has("vicinity")) {
                                        currentPlaceAddress = currentPlace.getString("vicinity");
                                    } else {
                                        currentPlaceAddress = "Address Not Available";
                                    }
                                    String userLocation = sharedPreference.getString("latitude") + "," + sharedPreference.getString("longitude");
                                    // Splitting on the comma recovers the two stored values, for
                                    // example "51.5,-0.12" gives 51.5 and -0.12. A non-numeric
                                    // stored value throws NumberFormatException, which the catch
                                    // below handles.
                                    String[] latLongUser = userLocation.split(",");
                                    double Lat = Double.parseDouble(latLongUser[0]);
                                    double Lng = Double.parseDouble(latLongUser[1]);

                                    // Converting each Double to text and back yields the same
                                    // value, which is then passed to
                                    // HelperClass.getDistanceFromLatLonInKm.
                                    double distance = HelperClass.getDistanceFromLatLonInKm(Lat, Lng, Double.parseDouble(String.valueOf(currentPlaceLatitude)), Double.parseDouble(String.valueOf(currentPlaceLongitude)));
                                    Clinic clinic = new Clinic();
                                    clinic.setCurrentPlaceId(currentPlaceId);
                                    clinic.setCurrentPlaceLatitude(currentPlaceLatitude);
                                    clinic.setCurrentPlaceLongitude(currentPlaceLongitude);
                                    clinic.setCurrentPlaceId(currentPlaceId);
                                    clinic.setCurrentPlaceRating(currentPlaceRating);
                                    clinic.setCurrentPlaceAddress(currentPlaceAddress);
                                    clinic.setVetClinicAddress(currentPlaceAddress);
                                    clinic.setIcon(icon);
                                    clinic.setVet_clinic_image(icon);
                                    clinic.setNearVetsName(currentPlaceName);
                                    clinic.setVetClinicName(currentPlaceName);
                                    // The distance is kept as a string, so the comparator below
                                    // has to parse it back for each comparison.
                                    clinic.setNearVetDistance(String.valueOf(distance));
                                    clinic.setDistance(String.valueOf(distance));
                                    clinicList.add(clinic);
                                    // The two reversals cancel, so clinics are ordered by
                                    // ascending distance. The values are compared as numbers.
                                    Collections.sort(clinicList, Collections.reverseOrder(new Comparator<Clinic>() {
                                        @Override
                                        public int compare(Clinic lhs, Clinic rhs) {
                                            // Parsing as numbers puts "9.5" before "10.2", even
                                            // though string order would put "10.2" first.
                                            return Double.compare(Double.parseDouble(rhs.getNearVetDistance()), Double.parseDouble(lhs.getNearVetDistance()));
                                        }
                                    }));
                                    adapter.setData(clinicList, isMyVet);
                                }
                            }
                            rvVets.setVisibility(View.VISIBLE);
                            mGridLayoutManager = new GridLayoutManager(getContext(), 1);
                            mPlaceListAdapter =
                                    new PlaceListAdapter(getContext(), mNearByPlaceArrayList);
                            rvVets.setLayoutManager(mGridLayoutManager);
                            rvVets.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            Toast.makeText(getContext(), "Error : " + e, Toast.LENGTH_SHORT).show();
                        }
                        rvVets.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);

                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Log.d("NearVetResponse", String.valueOf(error.getMessage()));
            }
        });

        // Adds the request to the queue held by AppAplication under a tag. Volley delivers both
        // listeners on the main thread, so they may touch views directly.
        AppAplication.getInstance().addToRequestQueue(getRequest, "jsonArrayTag");
    }


    @OnClick(R.id.tv_continue)
    public void onViewClicked() {
        // Requires setFindVetView to have run, since findVetTabAdapter is only assigned there. A
        // value of 1 opens immediate services, 2 opens vet search, and any other value asks for a
        // choice.
        switch (findVetTabAdapter.isImmediateAdvice) {
            case 1:
                startActivity(new Intent(getActivity(), ImmediateServicesActivity.class).putExtra("isImmediateAdvice", true));
                break;
            case 2:
                startActivity(new Intent(getActivity(), FindVetActivity.class).putExtra("isImmediateAdvice", false));
                break;
            default:
                Toast.makeText(getActivity(), "Please select any one", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }


    /**
     * Builds a new FindVetTabAdapter each time with the current flags, so the tab reflects the
     * latest count response.
     */
    void setFindVetView() {
        progressBar.setVisibility(View.GONE);
        rvFindVets.setVisibility(View.VISIBLE);
        rvVets.setVisibility(View.GONE);
        rvFindVets.setLayoutManager(new LinearLayoutManager(getActivity()));
        findVetTabAdapter = new FindVetTabAdapter(getActivity(), vetsOnline, availableSchedule, this);
        rvFindVets.setAdapter(findVetTabAdapter);

    }

    /**
     * Fetches audio, video and schedule availability, sets the two flags, then rebuilds the
     * find-vet tab.
     */
    public void callNoOfVetAvailableApi() {
        progressBar.setVisibility(View.VISIBLE);
        ApiInterface noOfVetApiInterface = ApiClient.getClient(getContext()).create(ApiInterface.class);

        Call<AllResNoOfVetAvailable> allResNoOfVetAvailableCall = noOfVetApiInterface.callNoOfVetAvailableApi();
        allResNoOfVetAvailableCall.enqueue(new Callback<AllResNoOfVetAvailable>() {
            @Override
            public void onResponse(Call<AllResNoOfVetAvailable> call, Response<AllResNoOfVetAvailable> response) {
                progressBar.setVisibility(View.GONE);
                AllResNoOfVetAvailable allResNoOfVetAvailable = response.body();
                if (allResNoOfVetAvailable != null) {
                    if (allResNoOfVetAvailable.isStatus()) {
                        int audioCall = allResNoOfVetAvailable.getNoOfVetAvailableRes().getAvailableForAudioCall();
                        int videoCall = allResNoOfVetAvailable.getNoOfVetAvailableRes().getAvailableForVideoCall();
                        // A vet counts as online if either count is non-zero, for example audio 0
                        // and video 2 gives true.
                        if (audioCall == 0 && videoCall == 0) {
                            vetsOnline = false;
                        } else {
                            vetsOnline = true;
                        }
                        // Scheduling counts as available only for exactly 1, so 0 or 2 gives
                        // false.
                        if (allResNoOfVetAvailable.getNoOfVetAvailableRes().getAvailableForSchedule() == 1) {
                            availableSchedule = true;
                        } else {
                            availableSchedule = false;
                        }
                    } else {
                        vetsOnline = false;
                        availableSchedule = false;
                    }
                }
                // Also runs for a null body, which keeps the previous flags. A request failure
                // skips it and only hides the progress bar.
                setFindVetView();
            }

            @Override
            public void onFailure(Call<AllResNoOfVetAvailable> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Sends the stored user_id as a field map and keeps the returned pet list in petList on
     * success.
     */
    public void callUserPetListApi() {
        Map<String, String> userPetListObject = new HashMap<>();
        userPetListObject.put("user_id", sharedPreference.getString("user_id"));
        ApiInterface userPetListApiInterface = ApiClient.getClient(getContext()).create(ApiInterface.class);
        Call<UserPetListAllRes> call = userPetListApiInterface.getUserPetList(userPetListObject);
        call.enqueue(new Callback<UserPetListAllRes>() {
            @Override
            public void onResponse(Call<UserPetListAllRes> call, Response<UserPetListAllRes> response) {
                UserPetListAllRes userPetListAllRes = response.body();
                if (userPetListAllRes != null && userPetListAllRes.getSuccess()) {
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

    @Override
    public void onVetTabShowDialog() {
        DialogUtil.showOkClickDialogDismiss(getActivity(), "Sorry no vet is online");
    }

    @Override
    public void onItemTap() {

    }
}
