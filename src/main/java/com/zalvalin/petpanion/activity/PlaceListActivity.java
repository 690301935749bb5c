/*
 * Lists places near the position saved in preferences that match a keyword from the launching
 * intent, using the Google Places nearby-search web service. onCreate builds the request URL from
 * the stored latitude and longitude, the encoded location_type extra and a 20000 m radius, and
 * getLocationOnGoogleMap queues it as a Volley request. The response handler turns each result
 * into a Place with a distance from the stored position and keeps the collected list ordered
 * nearest first. It then shows the list through PlaceListAdapter together with the ServiceDto from
 * the intent. The connectivity check only decides whether the progress bar appears, and the
 * request is queued either way.
 */
package com.zalvalin.petpanion.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.adapter.PlaceListAdapter;
import com.zalvalin.petpanion.model.Place;
import com.zalvalin.petpanion.model.respDTO.ServiceDto;
import com.zalvalin.petpanion.utils.AppAplication;
import com.zalvalin.petpanion.utils.HelperClass;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewMedium;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.location.LocationManagerM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaceListActivity extends AppCompatActivity {
    public static final String TAG = "PlaceListActivity";
    private GridLayoutManager mGridLayoutManager;
    /**
     * Stored position as "latitude,longitude", for example "12.97,77.59", inserted directly into
     * the location query parameter.
     */
    private String currentLocation;
    private RecyclerView mRecyclerView;
    private PlaceListAdapter mPlaceListAdapter;
    /**
     * Filled by the response handler and never cleared in this class. The adapter is given this
     * same list instance.
     */
    private ArrayList<Place> mNearByPlaceArrayList = new ArrayList<>();
    SharedPreference sharedPreference;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextViewMedium tvTitle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.tv_address)
    TextViewPetPanionRegular tvAddress;

    String address;
    double currentLat;
    double currentLon;
    /**
     * Read from the "object" intent extra and handed unchanged to the adapter.
     */
    ServiceDto serviceDto;
    LocationManagerM locationManagerM;

    @OnClick(R.id.iv_back)
    public void onBack(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_list);
        ButterKnife.bind(this);
        SegmentUtils.getInstance().callScreen(PlaceListActivity.this, "location");

        sharedPreference = SharedPreference.getInstance(this);

        tvTitle.setText("Services");

        // Looked up by hand because it has no @BindView field.
        mRecyclerView = (RecyclerView) findViewById(R.id.place_list_recycler_view);

        Intent intent = getIntent();
        String strPlaceType = intent.getStringExtra("location_type");
        intent.getStringExtra("location_name");
        serviceDto = (ServiceDto) getIntent().getSerializableExtra("object");

        tvAddress.setText(sharedPreference.getString("address"));

        currentLocation = sharedPreference.getString("latitude") + "," + sharedPreference.getString("longitude");

        // Uri.encode percent-escapes the keyword, so "pet shop" becomes "pet%20shop". The radius
        // is given in metres.
        String placesApiUrl = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=" + currentLocation + "&keyword=" + Uri.encode(strPlaceType) + "&radius=20000&key=YOUR_GOOGLE_PLACES_API_KEY";
        Log.d(TAG, placesApiUrl);
        // A missing connection only leaves the progress bar hidden, and the request below still
        // runs.
        if (checkInternetConnection()) {
            progressBar.setVisibility(View.VISIBLE);
        }
        getLocationOnGoogleMap(placesApiUrl);
    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected.
     */
    private boolean checkInternetConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    private void getLocationOnGoogleMap(String url) {
        JsonObjectRequest placesJsonObject = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Hidden before parsing so it is gone on every successful HTTP reply, even if
                // parsing fails.
                progressBar.setVisibility(View.GONE);
                try {
                    // A reply without "results" throws JSONException and goes to the catch below.
                    // An empty array skips all handling, so neither the empty view nor the list
                    // visibility changes.
                    JSONArray ele = response.getJSONArray("results");
                    if (ele.length() != 0) {
                        Log.e(TAG, "ele =>" + ele.length());
                        for (int i = 0; i < ele.length(); i++) {
                            JSONObject jsonObj = (JSONObject) ele.get(i);

                            String place_id = jsonObj.getString("place_id");
                            Double lat = jsonObj.getJSONObject("geometry")
                                    .getJSONObject("location")
                                    .getDouble("lat");

                            Double lng = jsonObj.getJSONObject("geometry")
                                    .getJSONObject("location")
                                    .getDouble("lng");

                            String name = jsonObj.getString("name");
                            String icon = jsonObj.getString("icon");
                            // The default is replaced by open_now read with getString, which turns
                            // a JSON boolean into the text "true" or "false".
                            String vicinity = "Status Not Available";

                            if (jsonObj.has("opening_hours")) {
                                if (jsonObj.getJSONObject("opening_hours").has("open_now")) {
                                    vicinity = jsonObj.getJSONObject("opening_hours").getString("open_now");
                                }
                            }
                            // Places without a rating are stored with 0.0.
                            Double rating = 0.0;
                            if (jsonObj.has("rating")) {
                                rating = jsonObj.getDouble("rating");
                            }

                            String formatted_address = "Address Not Available";

                            if (jsonObj.has("vicinity")) {
                                formatted_address = jsonObj.getString("vicinity");
                            }

                            // Rebuilt for each result. Element 0 is taken as latitude and element
                            // 1 as longitude. A non-numeric stored value throws
                            // NumberFormatException, which the JSONException handler does not
                            // catch.
                            String currentLoc = sharedPreference.getString("latitude") + "," + sharedPreference.getString("longitude");
                            String[] latLong = currentLoc.split(",");

                            // The helper's result is divided by 1000 and stored as text. For
                            // example, a helper value of 2500.0 becomes the string "2.5".
                            Double distance = HelperClass.getDistanceFromLatLonInKm(Double.parseDouble(latLong[0]), Double.parseDouble(latLong[1]), Double.parseDouble(String.valueOf(lat)), Double.parseDouble(String.valueOf(lng))) / 1000.0;

                            Place place = new Place(place_id, lat, lng, name, vicinity, rating, formatted_address, icon, String.valueOf(distance));

                            mNearByPlaceArrayList.add(place);
                            // The comparator compares the second distance to the first, which is
                            // descending order, and reverseOrder flips it to ascending. Distances
                            // "3.2", "0.8" and "1.5" end up as 0.8, 1.5, 3.2. The sort runs after
                            // every add, so the list is ordered at each step.
                            Collections.sort(mNearByPlaceArrayList, Collections.reverseOrder(new Comparator<Place>() {
                                @Override
                                public int compare(final Place object1, final Place object2) {
                                    return Double.compare(Double.parseDouble(String.valueOf(object2.getDistance())), Double.parseDouble(String.valueOf(object1.getDistance())));
                                }
                            }));

                        }

                        // This branch picks between the empty view and the list once the loop has
                        // finished.
                        if (mNearByPlaceArrayList.size() == 0) {
                            findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            findViewById(R.id.empty_view).setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            // A span count of 1 gives a single-column list.
                            mGridLayoutManager = new GridLayoutManager(PlaceListActivity.this, 1);
                            mPlaceListAdapter = new PlaceListAdapter(PlaceListActivity.this, mNearByPlaceArrayList);
                            mPlaceListAdapter.setServiceDto(serviceDto);
                            mRecyclerView.setLayoutManager(mGridLayoutManager);
                            mRecyclerView.setAdapter(mPlaceListAdapter);
                        }
                    }

                } catch (JSONException e) {
                    // A malformed result stops the loop. Places added before it stay in the list,
                    // but no adapter is attached for this reply.
                    Log.e(TAG, "catch =>" + e.getMessage());
                    progressBar.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors only hide the progress bar and log, leaving the list as
                // it was.
                progressBar.setVisibility(View.GONE);
                Log.d(TAG, error.toString());
            }
        }
        );


        // The request is added to the application-wide queue under the tag "jsonArrayTag", and the
        // response handler runs when it completes.
        AppAplication.getInstance().addToRequestQueue(placesJsonObject, "jsonArrayTag");
    }

}
