/*
 * Shows a map with two markers and draws the route between them. One marker is at the place passed
 * in the launching intent, the other at the last saved device position. onCreate reads both
 * positions and asks for the map. onMapReady then places the markers, frames both points and
 * requests directions. The JSON reply is turned into routes by MapUtils, and setPolylines draws
 * one polyline, replacing any earlier one.
 */
package com.zalvalin.petpanion.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.location.MapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PathDrawActivity extends FragmentActivity implements OnMapReadyCallback {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_login)
    TextViewPetPanionRegular tvLogin;
    /**
     * Set in onMapReady, and used by setMarker, loadLatLngMap, BoundMarkers and setPolylines.
     */
    private GoogleMap mMap;
    LatLng placeLatLong, currentLatLong;
    public Marker placeMarker, currentMarker;
    /**
     * The route currently drawn. setPolylines removes it before adding a new one, so at most one
     * route line shows.
     */
    Polyline polyline;

    SharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_path_drow);
        ButterKnife.bind(this);
        sharedPreference = SharedPreference.getInstance(this);
        tvLogin.setText(getString(R.string.google_location));

        SegmentUtils.getInstance().callScreen(this, getClass().getSimpleName());

        // Missing extras default to 0.0, which puts the destination marker at latitude 0,
        // longitude 0.
        double placeLat = getIntent().getDoubleExtra("lat", 0.0);
        double placeLong = getIntent().getDoubleExtra("lon", 0.0);
        placeLatLong = new LatLng(placeLat, placeLong);

        // Saved coordinates are stored as strings. A value that is not a number makes parseDouble
        // throw, and onCreate fails.
        double currentLat = Double.parseDouble(sharedPreference.getString("latitude"));
        double currentlong = Double.parseDouble(sharedPreference.getString("longitude"));
        currentLatLong = new LatLng(currentLat, currentlong);


        // The map loads asynchronously; everything that touches mMap waits for onMapReady.
        MapFragment mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * Shows both positions on the map and requests the route between them.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.setMyLocationEnabled(true);

        // Markers are added before the directions request, so both points show even if the route
        // never arrives.
        setMarker();
        getDirectionPath(currentLatLong, placeLatLong);
    }

    /**
     * Both markers use the same hue (180) and an anchor just left of the icon's bottom centre, so
     * only their positions tell them apart.
     */
    private void setMarker() {
        currentMarker = mMap.addMarker(new MarkerOptions().flat(false).
                icon(BitmapDescriptorFactory.defaultMarker(180)).
                anchor(0.45f, 1.0f).
                position(currentLatLong));

        placeMarker = mMap.addMarker(new MarkerOptions().flat(false).
                icon(BitmapDescriptorFactory.defaultMarker(180)).
                anchor(0.45f, 1.0f).
                position(placeLatLong));


        // Starts a zoom-15 camera move to the current position over 50 ms. getDirectionPath
        // follows at once with a move that frames both markers.
        loadLatLngMap(currentLatLong);
    }

    private void loadLatLngMap(LatLng latLng) {
        // Does nothing if the map or the position is absent.
        if (mMap != null) {
            if (latLng != null)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15), 50, null);

        }
    }


    /**
     * Frames the two points first, then fetches directions from the URL that MapUtils builds from
     * them.
     */
    private void getDirectionPath(LatLng currentLatLng, LatLng placeLatLng) {
        BoundMarkers(currentLatLng, placeLatLng);

        String url = MapUtils.getDirectionsUrl(currentLatLng, placeLatLng);
        AndroidNetworking.get(url)
                .setTag("test")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("response", response + "====");
                        if (response != null) {
                            try {
                                MapUtils directionsJSONParser = new MapUtils();

                                // MapUtils.parse yields one list per route, each a list of maps
                                // whose 'lat' and 'lng' strings setPolylines reads.
                                List<List<HashMap<String, String>>> resultlist = directionsJSONParser.parse(response);
                                setPolylines(resultlist);
                            } catch (Exception e) {
                                // A parse or drawing failure is only logged; the map keeps its
                                // markers and any earlier route.
                                try {
                                    e.printStackTrace();
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A network failure is only logged, and no route is drawn.
                        Log.e("response", anError + "====");
                    }
                });

    }

    /**
     * Builds the smallest bounds that hold both points and animates the camera to them with 50 px
     * padding.
     */
    private void BoundMarkers(LatLng source, LatLng dest) {

        //Calculate the bounds that contain both markers
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        b.include(source);
        b.include(dest);
        LatLngBounds bounds = b.build();

        // newLatLngBounds throws if the map view has not been laid out yet; the empty catch then
        // leaves the camera where it was.
        try {
            //Change the padding as per needed
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
        } catch (Exception e) {
        }
    }

    /**
     * Removes the old line first, so an empty result leaves the map with no route at all. With two
     * routes, lineOptions ends up holding route index 1.
     */
    private void setPolylines(List<List<HashMap<String, String>>> result) {
        ArrayList<LatLng> points = null;
        PolylineOptions lineOptions = null;

        if (polyline != null) {
            polyline.remove();
        }
        // Traversing through all the routes
        for (int i = 0; i < result.size(); i++) {
            points = new ArrayList();
            lineOptions = new PolylineOptions();

            // Fetching i-th route
            List<HashMap<String, String>> path = result.get(i);

            // Fetching all the points in i-th route
            for (int j = 0; j < path.size(); j++) {
                HashMap<String, String> point = path.get(j);

                // Points arrive as strings; a missing or malformed value throws here, and the
                // caller's catch logs it.
                double lat = Double.parseDouble(point.get("lat"));
                double lng = Double.parseDouble(point.get("lng"));
                LatLng position = new LatLng(lat, lng);

                points.add(position);
            }

            // Adding all the points in the route to LineOptions
            lineOptions.addAll(points);
            lineOptions.width(8);
            lineOptions.color(getResources().getColor(R.color.dark_pink));
        }

        // Drawing the polyline of the last route in the Google Map
        if (lineOptions != null) {
            polyline = mMap.addPolyline(lineOptions);
        }
    }

    /**
     * Bound to the back arrow; closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
