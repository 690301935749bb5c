/*
 * Records a pet walk on a Google map toward a daily distance or time goal and reports its start
 * and end to the server. Start needs a known position; it posts the start request, launches
 * LocationUpdatesService and listens for its broadcasts. Each broadcast fix passes through
 * onLocationChangeUpdaterUi, which grows the drawn track, stores the point and sums miles, while
 * runTimer counts seconds and either goal can raise one popup. End snapshots the map, uploads the
 * image, sends the end request with points, distance and seconds, then leaves the screen. Static
 * fields on Const carry points, seconds, pets and the start response so a later instance can
 * continue.
 */
package com.zalvalin.petpanion.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.cloudinary.android.MediaManager;
import com.cloudinary.android.callback.ErrorInfo;
import com.cloudinary.android.callback.UploadCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvalin.petpanion.R;
import com.zalvalin.petpanion.model.respDTO.dailyGoalRes.DailyGoalAllRes;
import com.zalvalin.petpanion.model.respDTO.dailyGoalRes.DailyGoalRes;
import com.zalvalin.petpanion.model.respDTO.userPetListRes.PetsList;
import com.zalvalin.petpanion.network.ApiClient;
import com.zalvalin.petpanion.network.ApiInterface;
import com.zalvalin.petpanion.utils.Const;
import com.zalvalin.petpanion.utils.DialogUtil;
import com.zalvalin.petpanion.utils.SegmentUtils;
import com.zalvalin.petpanion.utils.SharedPreference;
import com.zalvalin.petpanion.utils.TextViewPetPanionRegular;
import com.zalvalin.petpanion.utils.WhiteProgressDialog;
import com.zalvalin.petpanion.utils.location.LocationManagerM;
import com.zalvalin.petpanion.utils.location.LocationUpdatesService;
import com.zalvalin.petpanion.utils.location.MapUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own map-ready callback, location listener and sensor listener. Location fixes mostly
 * arrive through the broadcast receiver rather than onLocationChanged.
 */
public class TrackActivity extends FragmentActivity implements OnMapReadyCallback, LocationListener,
        SensorEventListener {
    @BindView(R.id.tv_timer)
    TextViewPetPanionRegular tvTimer;
    @BindView(R.id.tv_miles)
    TextViewPetPanionRegular tvMiles;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_start_btn)
    ImageView ivStartBtn;
    @BindView(R.id.iv_end_btn)
    ImageView ivEndBtn;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Created by the first showMarker call that has a position, then only moved. The info-window
     * click and the rotation animation both act on it.
     */
    public Marker currentMarker;
    /**
     * Rebuilt on every fix. Until the first fix arrives, onSensorChanged returns early, because
     * the declination it adds comes from here.
     */
    private GeomagneticField geoField;
    /**
     * Pink track line created in onMapReady and extended by updateTrack; after a back press during
     * tracking it is refilled with the saved points.
     */
    private Polyline gpsTrack;
    /**
     * Last accepted position. Before tracking it is seeded from stored preferences; while tracking
     * each fix under 30 m accuracy replaces it. The start point, the end point and every distance
     * leg read it.
     */
    LatLng currentLatLng;
    LocationManagerM locationManagerM;
    private GoogleMap mMap;
    /**
     * Gates fix handling: while false, fixes only refresh geoField. Start or continue sets it, and
     * a successful snapshot upload clears it.
     */
    private boolean isStartTrack = false;
    private float heading;
    LatLng startLatLng, endLatLng;
    private boolean isMiles, isKm, isTime;
    /**
     * With a pet list, the first pet's distance goal. Without one, the given goal scaled by 1609
     * for miles or 1000 for km.
     */
    private double goalDistance = 0.0;
    /**
     * In minutes; runTimer compares whole elapsed minutes against it.
     */
    private int goalTimeDuration = 0;
    /**
     * Requested together in onCreate when any one is missing, and again when end is tapped without
     * the write-storage grant.
     */
    String[] PERMISSIONS = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.FOREGROUND_SERVICE"
    };
    int PERMISSION_ALL = 1;
    SharedPreference sharedPreference;
    String lat;
    Polyline polyline;
    /**
     * Pets walked in this session. The goal comes from the first one, and the start request has
     * one entry per pet.
     */
    ArrayList<PetsList> petListForGoal;
    private Intent intentService;
    /**
     * startDailyGoalResList comes from the start response and is also kept in Const for
     * continuing. The end request has one entry per item of it, not per pet.
     */
    ArrayList<DailyGoalRes> startDailyGoalResList, endDailyGoalResList;
    /**
     * URL of the uploaded map snapshot. It is set in the upload's onSuccess just before the end
     * request reads it.
     */
    String pathImage;
    WhiteProgressDialog progressDialog;
    Uri mapUri;
    ArrayList<Location> locations;


    /**
     * Receives the fixes LocationUpdatesService broadcasts. It is registered on start or continue
     * and unregistered in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Double latitude = 0.0;
            Double longitude = 0.0;
            float accuracy = 10f;
            // Coordinates arrive as string extras under the keys "latutide" and "longitude".
            // Accuracy defaults to 10 m when absent, which passes the 30 m filter.
            latitude = Double.valueOf(intent.getStringExtra("latutide"));
            longitude = Double.valueOf(intent.getStringExtra("longitude"));
            accuracy = intent.getFloatExtra("accuracy", 10);
            // The provider name is left empty and altitude stays 0, so geoField is computed at sea
            // level for broadcast fixes.
            Location location = new Location("");
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setAccuracy(accuracy);
            onLocationChangeUpdaterUi(location);
        }
    };
    private final int INCREMENT = 10;
    private final int ONE_SECOND = 1;
    private boolean running;
    private int time = 100;
    private int seconds = 0;
    boolean isFromContinue, isPopUpShow;
    Vibrator vibe;
    int mPreBearing = 0, zoomLevel = 0;
    /**
     * The timer's handler; onDestroy clears its queue so no tick runs once the screen is gone.
     */
    Handler handler;
    /**
     * Set only from the first pet's goal. Without a pet list it stays 0, so neither the distance
     * check nor the time check can raise a popup, and the info window shows the time goal.
     */
    int goalType;

    /**
     * Chooses between continuing and a new session, reads the goal, checks GPS and permissions,
     * then requests the map and registers the rotation sensor. Tracking starts on the start
     * button, or at once when continuing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track);
        ButterKnife.bind(this);
        // Reports the screen by its simple class name to SegmentUtils.
        SegmentUtils.getInstance().callScreen(this, this.getClass().getSimpleName());
        locations = new ArrayList<>();
        progressDialog = new WhiteProgressDialog(this, 0);
        // Not cancelable, so the user cannot dismiss it while uploadPathImage runs.
        progressDialog.setCancelable(false);

        sharedPreference = SharedPreference.getInstance(this);
        // The stored latitude string is kept in lat; an empty value means no stored position, and
        // later checks test that before parsing. The longitude read here is discarded and read
        // again where it is needed.
        lat = sharedPreference.getString("latitude");
        sharedPreference.getString("longitude");

        // Continuing restores the pet list, points, elapsed seconds and start response from Const,
        // restarts the timer at once and takes location updates again.
        isFromContinue = getIntent().getBooleanExtra("isFromContinue", false);
        if (isFromContinue) {
            petListForGoal = Const.petsLists;
            isStartTrack = true;
            // updateButton starts the timer by posting to the main looper. The first tick
            // therefore runs after onCreate returns and already sees the seconds restored just
            // below.
            updateButton(ivStartBtn);
            ivStartBtn.setVisibility(View.GONE);
            ivEndBtn.setVisibility(View.VISIBLE);
            seconds = Const.seconds;
            startDailyGoalResList = Const.startDailyGoalResList;
            // Rebuilds totalDistance from the saved points. currentLatLng is not set in this
            // branch, so unless onMapReady seeds it, the first new fix adds no leg and only
            // becomes the next starting point.
            calculateDistance();
            intentService = new Intent(this, LocationUpdatesService.class);
            startService(intentService);
            ContextCompat.registerReceiver(this, broadcastReceiver,
                    new IntentFilter(LocationUpdatesService.str_receiver),
                    ContextCompat.RECEIVER_NOT_EXPORTED);

        } else {
            // A new session starts without the points of an earlier one.
            Const.coordinats = null;
            petListForGoal = (ArrayList<PetsList>) getIntent().getSerializableExtra("petListForGoal");
            Const.petsLists = petListForGoal;
            // Only a stored position lets start be tapped at once, because fixes are ignored until
            // tracking begins.
            if (!lat.isEmpty()) {
                double lati = Double.parseDouble(sharedPreference.getString("latitude"));
                double longi = Double.parseDouble(sharedPreference.getString("longitude"));
                currentLatLng = new LatLng(lati, longi);
            }
        }

        if (petListForGoal != null) {
            // Only the first pet's goal is read; the other pets in the list share it.
            goalType = petListForGoal.get(0).getPetGoalDetail().getGoalType();
            if (goalType == 1) {
                goalDistance = petListForGoal.get(0).getPetGoalDetail().getDistance();
            } else {
                goalTimeDuration = petListForGoal.get(0).getPetGoalDetail().getTime();
            }
        } else {
            // Without a pet list the goal is a number in the string extra "goal", plus unit flags.
            // Example: goal "2" gives goalDistance 3218.0 with isMiles and 2000.0 with isKm, while
            // goalTimeDuration becomes 2 whichever flag is set.
            String goal = getIntent().getStringExtra("goal");
            int goalD = Integer.parseInt(goal);
            isMiles = getIntent().getBooleanExtra("isMiles", false);
            isKm = getIntent().getBooleanExtra("isKm", false);
            isTime = getIntent().getBooleanExtra("isTime", false);
            if (isMiles) {
                goalDistance = goalD * 1609;
            } else if (isKm) {
                goalDistance = goalD * 1000;
            }
            goalTimeDuration = goalD;
        }

        vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // A disabled GPS provider only prompts the user; onCreate continues either way.
        statusCheck();
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }

        MapFragment mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.map);
        // Loads the map asynchronously; onMapReady then sets mMap, the track line and the marker.
        mapFragment.getMapAsync((OnMapReadyCallback) this);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorGravity = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        sensorMagnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Only the rotation vector is registered, which matches the one sensor type
        // onSensorChanged handles.
        sensorManager.registerListener(this, sensorGravity, SensorManager.SENSOR_DELAY_NORMAL);

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        // The flag is static, so all instances share it; onDestroy clears it again.
        isPause = true;
        super.onPause();
    }

    static boolean isPause = false;

    /**
     * Clears the timer queue so no tick touches the views after destruction, removes the sensor
     * listener, stops the location service if one was started and unregisters the receiver.
     */
    @Override
    protected void onDestroy() {
        LocationUpdatesService.stopTimmer();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        sensorManager.unregisterListener(this);
        super.onDestroy();
        isPause = false;
        if (intentService != null) {
            stopService(intentService);
        }
        // Unregistering a receiver that was never registered, as when start was never tapped,
        // throws. The exception is caught and logged.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception ex) {
            Log.v("error", ex.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Handles one fix from the receiver or from onLocationChanged. Every fix refreshes geoField.
     * Only a fix better than 30 m while tracking changes the track, the stored points, the
     * distance and the position.
     */
    private void onLocationChangeUpdaterUi(Location location) {
        Log.e("updated_lat_lon", location.getLatitude() + "  " +
                location.getLongitude() + "===" + location.getAccuracy());
        geoField = new GeomagneticField(
                Double.valueOf(location.getLatitude()).floatValue(),
                Double.valueOf(location.getLongitude()).floatValue(),
                Double.valueOf(location.getAltitude()).floatValue(),
                System.currentTimeMillis()
        );

        if (location.getAccuracy() < 30 && isStartTrack) {
            // updateTrack and showMarker run before currentLatLng is replaced. The drawn line and
            // the marker therefore use the previous accepted point and trail the stored points by
            // one fix.
            updateTrack();
            showMarker();

            if (Const.coordinats == null) {
                Const.coordinats = new ArrayList<>();
            }
            // Kept in arrival order, a repeated point included.
            Const.coordinats.add(new LatLng(location.getLatitude(), location.getLongitude()));

            // The leg runs from the previous accepted point to this fix. Example: two fixes 0.01
            // degrees of latitude apart add about 0.69 miles, shown as "0.69 miles".
            if (currentLatLng != null) {
                totalDistance += distance(currentLatLng.latitude, currentLatLng.longitude,
                        location.getLatitude(), location.getLongitude());
                tvMiles.setText(String.format("%.2f", totalDistance) + " miles");
                if (goalType == 1) {
                    // totalDistance is in miles and is compared directly with the pet goal's
                    // distance. The popup's button ends the walk by clicking the end button.
                    if (totalDistance > goalDistance && !isPopUpShow) {
                        isPopUpShow = true;
                        vibe.vibrate(2000);
                        DialogUtil.dialogDailyGoalTarget(this, tvTimer.getText().toString(),
                                totalDistance, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ivEndBtn.performClick();
                                    }
                                });
                    }
                }
            }

            // Replaced only after the leg is summed, because the sum needs the old value.
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());

            // adjust compass bearing to true north
            this.heading += geoField.getDeclination();
            // The rotation derived from heading is only logged; the marker is turned by
            // onSensorChanged instead.
            int rotation = Math.round(-this.heading / 360 + 180);
            Log.e("rotate", rotation + "===");
        }
    }

    /**
     * Sets up the map once it loads: zoom controls, the pink track line and the info window. After
     * a back press during tracking, it also redraws the saved points.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setZoomControlsEnabled(true);
        PolylineOptions lineOptionsa = new PolylineOptions();
        lineOptionsa.color(getResources().getColor(R.color.colorPink));
        lineOptionsa.width(10);
        gpsTrack = mMap.addPolyline(lineOptionsa);

        mMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter(getApplicationContext()));

        // Tapping the info window toggles it on the current marker.
        mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                if (currentMarker.isInfoWindowShown()) {
                    currentMarker.hideInfoWindow();
                } else {
                    currentMarker.showInfoWindow();
                }
            }
        });

        // isFromBack is set by onBackPressed during tracking and cleared by a successful end. The
        // saved points go into gpsTrack, so later fixes extend them, and also into a separate red
        // line that stays as drawn.
        if (Const.isFromBack) {
            ArrayList<LatLng> points = new ArrayList<LatLng>();
            PolylineOptions lineOptions = new PolylineOptions();
            if (Const.coordinats != null) {
                for (LatLng p : Const.coordinats) {
                    double lat = p.latitude;
                    double lng = p.longitude;
                    LatLng latLng = new LatLng(lat, lng);
                    points.add(latLng);
                    // setPoints runs once per point with the growing list; the last call leaves
                    // gpsTrack holding every saved point.
                    gpsTrack.setPoints(points);
                }
            } else {
                // With no saved points, the stored position seeds currentLatLng so start can be
                // tapped.
                if (!lat.isEmpty()) {
                    double lati = Double.parseDouble(sharedPreference.getString("latitude"));
                    double longi = Double.parseDouble(sharedPreference.getString("longitude"));
                    currentLatLng = new LatLng(lati, longi);
                }
            }
            lineOptions.addAll(points);
            lineOptions.width(10);
            lineOptions.color(Color.RED);
            mMap.addPolyline(lineOptions);
        }

        // Places the marker if a position is already known; otherwise the first accepted fix
        // places it.
        showMarker();
    }

    @Override
    public void onLocationChanged(Location location) {
        // A directly delivered fix takes the same path as a broadcast fix.
        onLocationChangeUpdaterUi(location);
    }

    /**
     * Appends the current position to the track line and refits the camera to all its points. It
     * does nothing without a position.
     */
    private void updateTrack() {
        List<LatLng> points = gpsTrack.getPoints();
        if (null != currentLatLng) {
            points.add(currentLatLng);
            gpsTrack.setPoints(points);
            BoundMarkers(points);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_end_btn, R.id.iv_start_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_start_btn:
                if (currentLatLng == null) {
                    Toast.makeText(this, "Your position is not known yet", Toast.LENGTH_SHORT).show();
                    break;
                }
                isStartTrack = true;
                intentService = new Intent(this, LocationUpdatesService.class);
                startService(intentService);
                ContextCompat.registerReceiver(this, broadcastReceiver,
                        new IntentFilter(LocationUpdatesService.str_receiver),
                        ContextCompat.RECEIVER_NOT_EXPORTED);
                // The progress bar stays until the start request answers. The start button is
                // swapped for end only on a successful answer.
                progressBar.setVisibility(View.VISIBLE);
                // Start needs currentLatLng, checked above. Before tracking, the only sources are the
                // stored position or the onMapReady restore, because fixes are ignored until
                // isStartTrack is set. startLatLng must be set before callStartTrackApi reads it.
                startLatLng = new LatLng(currentLatLng.latitude, currentLatLng.longitude);
                callStartTrackApi();
                // The timer starts here, without waiting for the start request to succeed.
                updateButton(ivStartBtn);
                break;
            case R.id.iv_end_btn:
                // End always begins with the map snapshot; the upload and the end request follow
                // from its callbacks. Without the write grant, permissions are requested and
                // nothing else happens, so end must be tapped again.
                if (checkWriteExternalPermission()) {
                    captureScreen();
                    Log.e("error", "take");
                } else {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
                    Log.e("error", "denay");

                }

                break;
        }
    }


    /**
     * Sends one start entry per pet, all with the same start point and the same local clock time
     * as HH:mm:ss. On success it keeps the returned daily-goal list for the end request and for
     * continuing, then shows the end button.
     */
    void callStartTrackApi() {
        String time = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date());
        JsonObject finalObject = new JsonObject();
        JsonArray array = new JsonArray();
        for (int i = 0; i < petListForGoal.size(); i++) {
            JsonObject object = new JsonObject();
            if (petListForGoal.get(i).getPetGoalDetail() != null &&
                    petListForGoal.get(i).getPetGoalDetail().getPetGoalId() != null) {
                object.addProperty("pet_goal_id", petListForGoal.get(i).getPetGoalDetail().getPetGoalId());
            }

            object.addProperty("user_id", petListForGoal.get(i).getUserId());
            object.addProperty("pet_id", petListForGoal.get(i).getPetId());
            object.addProperty("start_lat", startLatLng.latitude);
            object.addProperty("start_lon", startLatLng.longitude);
            object.addProperty("start_time", time);
            array.add(object);
        }
        finalObject.add("pet_goal", array);
        Call<DailyGoalAllRes> call = ApiClient.getClient(this).create(ApiInterface.class).
                createStartTrackEndTrack(finalObject);
        call.enqueue(new Callback<DailyGoalAllRes>() {
            @Override
            public void onResponse(Call<DailyGoalAllRes> call, Response<DailyGoalAllRes> response) {
                progressBar.setVisibility(View.GONE);
                // An unsuccessful HTTP status or a false success flag only hides the progress bar,
                // so the start button stays shown.
                if (response.isSuccessful()) {
                    DailyGoalAllRes res = response.body();
                    if (res.getSuccess()) {
                        startDailyGoalResList = new ArrayList<>();
                        startDailyGoalResList = res.getDailyGoalResList();
                        Const.startDailyGoalResList = startDailyGoalResList;
                        ivStartBtn.setVisibility(View.GONE);
                        ivEndBtn.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<DailyGoalAllRes> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(TrackActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /* goal_type 1 = miles, 2 = time */

    double totalDistance;

    /**
     * Sends one end entry per daily goal from the start response, each with the same end point,
     * time, distance, seconds, image URL and full point list. The totalDistance parameter shadows
     * the field. endLatLng and pathImage must be set first, as uploadPathImage does.
     */
    void callEndTrackApi(String end_time, double totalDistance) {
        JsonObject finalObject = new JsonObject();
        JsonArray array = new JsonArray();

        for (int i = 0; i < startDailyGoalResList.size(); i++) {
            JsonObject object = new JsonObject();
            object.addProperty("pet_daliy_goal_id", startDailyGoalResList.get(i).getPetDaliyGoalId());
            object.addProperty("pet_goal_id", startDailyGoalResList.get(i).getPetGoalId());
            object.addProperty("user_id", startDailyGoalResList.get(i).getUserId());
            object.addProperty("pet_id", startDailyGoalResList.get(i).getPetId());
            object.addProperty("schedule_date", startDailyGoalResList.get(i).getScheduleDate());
            object.addProperty("end_lat", endLatLng.latitude);
            object.addProperty("end_lon", endLatLng.longitude);
            object.addProperty("distance_travel", totalDistance);
            object.addProperty("end_time", end_time);
            // The timer's count at the moment the request is built.
            object.addProperty("seconds", seconds);
            object.addProperty("path_image", pathImage);

            JsonArray coordinats = new JsonArray();
            // Points are written in arrival order as latitude/longitude objects; a null list gives
            // an empty array.
            if (Const.coordinats != null) {
                for (LatLng p : Const.coordinats) {
                    JsonObject object1 = new JsonObject();
                    double lat = p.latitude;
                    double lng = p.longitude;
                    object1.addProperty("latitude", lat);
                    object1.addProperty("longitude", lng);
                    coordinats.add(object1);
                }
            }

            object.add("coordinates", coordinats);
            array.add(object);
        }

        finalObject.add("pet_goal", array);
        Call<DailyGoalAllRes> call = ApiClient.getClient(this).create(ApiInterface.class).
                createStartTrackEndTrack(finalObject);
        call.enqueue(new Callback<DailyGoalAllRes>() {
            @Override
            public void onResponse(Call<DailyGoalAllRes> call, Response<DailyGoalAllRes> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    DailyGoalAllRes res = response.body();
                    if (res.getSuccess()) {
                        endDailyGoalResList = new ArrayList<>();
                        endDailyGoalResList = res.getDailyGoalResList();
                        // Clearing isFromBack keeps a later screen from redrawing this walk's
                        // points.
                        Const.isFromBack = false;
                        // A single pet leads to its detail screen with that pet; several pets lead
                        // to the dashboard.
                        if (petListForGoal.size() == 1) {
                            Intent intent = new Intent(TrackActivity.this, PetDetailsActivity.class)
                                    .putExtra("isFromTracking", true)
                                    .putExtra("pet_list_data", petListForGoal.get(0));
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(TrackActivity.this, DashboardActvity.class)
                                    .putExtra("pets_edit", true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();

                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<DailyGoalAllRes> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(TrackActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The first time a position is known, creates the marker and zooms to level 15 over 50 ms.
     * After that it only moves the marker and leaves the camera to BoundMarkers.
     */
    private void showMarker() {
        if (currentLatLng != null) {
            if (currentMarker == null) {
                // The anchor places the icon's bottom edge, slightly left of centre, on the
                // position.
                currentMarker = mMap.addMarker(new MarkerOptions()
                        .flat(false)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.mipmap.ic_direction_markder))
                        .anchor(0.45f, 1.0f)
                        .position(currentLatLng));

                if (mMap != null && currentLatLng != null)
                    mMap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                    currentLatLng, 15), 50,
                            null);
            } else
                currentMarker.setPosition(currentLatLng);
        }
    }

    /**
     * Zooms the camera to the current position at level 15 over 50 ms without touching the marker.
     * It needs both the map and a position.
     */
    private void setMarker() {

        if (mMap != null && currentLatLng != null)
            mMap.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                            currentLatLng, 15), 50,
                    null);
    }


    /**
     * Fetches a route between two points from the URL MapUtils builds, parses it with MapUtils and
     * draws it with setPolylines. Parse errors and request errors are only logged.
     */
    private void getDirectionPath(LatLng source, LatLng dest) {
        String url = MapUtils.getDirectionsUrl(source, dest);
        AndroidNetworking.get(url)
                .setTag("test")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("response", response.toString() + "====");

                        if (response != null) {
                            try {
                                MapUtils parser = new MapUtils();
                                // Parse the JSON into route
                                List<List<HashMap<String, String>>> routes = parser.parse(response);
                                setPolylines(routes);
                            } catch (Exception e) {
                                try {
                                    e.printStackTrace();
                                } catch (Exception jsonEx) {
                                    jsonEx.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        Log.e("response", error.toString() + "====");
                    }
                });

    }


    /*bounding makers*/
    private void BoundMarkers(List<LatLng> markerList) {
        // Fits the camera to every point with 150 px padding. Building bounds from an empty list
        // throws, but updateTrack always passes at least the point it just added.
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        for (int i = 0; i < markerList.size(); i++) {
            //extend bounds of map for every point
            b.include(markerList.get(i));
        }
        LatLngBounds bounds = b.build();
        // Camera errors, such as a map that has not been laid out yet, are swallowed. zoomLevel
        // records the zoom read just after the animation starts.
        try {
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
            zoomLevel = (int) mMap.getCameraPosition().zoom;
        } catch (Exception ex) {

        }
    }


    /**
     * Replaces the last drawn route: the kept polyline is removed first. Each path's "lat" and
     * "lng" strings are then parsed into a dark pink line of width 8.
     */
    private void setPolylines(List<List<HashMap<String, String>>> listPoints) {
        if (polyline != null)
            polyline.remove();
        ArrayList<LatLng> points = null;
        PolylineOptions polylineOptions = null;

        for (int i = 0; i < listPoints.size(); i++) {
            points = new ArrayList<LatLng>();
            polylineOptions = new PolylineOptions();
            List<HashMap<String, String>> path = listPoints.get(i);

            for (int j = 0; j < path.size(); j++) {
                HashMap<String, String> point = path.get(j);

                double lat = Double.parseDouble(point.get("lat"));
                double lng = Double.parseDouble(point.get("lng"));
                LatLng position = new LatLng(lat, lng);

                points.add(position);
            }

            polylineOptions.addAll(points);
            polylineOptions.width(8);
            polylineOptions.color(getResources().getColor(R.color.dark_pink));
        }
        polyline = mMap.addPolyline(polylineOptions);
    }

    /**
     * This only starts the timer, and the button is ignored. A timer already running is kept, so
     * seconds advance once per second however often start is tapped.
     */
    private void updateButton(ImageView button) {
        runTimer();
    }

    /**
     * Only the GPS provider is checked, so network location being on does not suppress the prompt.
     */
    public void statusCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * Tapping outside cannot cancel the dialog; Yes opens location settings and No closes it.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }


    /*timer count*/
    private void runTimer() {
        // Only one tick chain runs; a second call returns at once. Each tick shows seconds as
        // H:MM:SS, stores them in Const for continuing, checks the time goal, increments the count
        // and reposts itself 1000 ms later.
        if (running) {
            return;
        }
        running = true;
        handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as "1:02:05".
                int hours = seconds / 3600;
                int minutes = (seconds % 3600) / 60;
                int secs = seconds % 60;
                Log.e("minutes", "" + minutes);
                String time = String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, secs);
                tvTimer.setText(time);

                // Stored before the increment, so a continued session resumes at the value just
                // shown.
                Const.seconds = seconds;

                // The goal counts whole minutes since the start, so a 90-minute goal fires when
                // seconds reaches 5400. isPopUpShow is shared with the distance goal, so only one
                // goal popup ever shows.
                if (seconds / 60 >= goalTimeDuration) {
                    if (goalType == 2) {
                        if (!isPopUpShow) {
                            isPopUpShow = true;
                            showDialog();
                        }
                    }
                }

                if (running) {
                    seconds++;
                }

                handler.postDelayed(this, 1000);
            }
        });
    }

    /**
     * Returns false at the first permission not granted. With a null context or a null list it
     * returns true without checking anything.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    /*show dialog when goal achived*/
    private void showDialog() {
        // Vibrates for 2 s and shows the goal dialog with the timer text and the miles walked. Its
        // button ends the walk through the end button's click.
        vibe.vibrate(2000);
        DialogUtil.dialogDailyGoalTarget(this, tvTimer.getText().toString(), totalDistance, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivEndBtn.performClick();
            }
        });
    }

    /*calculate distance between two coordinates*/
    private double distance(double lat1, double lon1, double lat2, double lon2) {

        // Spherical law of cosines: this gives the cosine of the central angle between the two
        // points.
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));

        // Rounding can push the cosine of a zero angle just above 1, where acos gives NaN.
        dist = Math.acos(Math.min(dist, 1));
        dist = rad2deg(dist);
        // Degrees of arc times 60 nautical miles per degree times 1.1515 gives statute miles.
        // Example: 1 degree gives 60 × 1.1515 = 69.09 miles.
        dist = dist * 60 * 1.1515;
        return dist;
    }

    /*convert deg to rad*/
    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    /*convert rad to deg*/
    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    //create custom infowindows
    public class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        /**
         * getInfoWindow returns null, so the map keeps its default frame and shows getInfoContents
         * inside it. With a pet list, each showing rewrites goalDistance or goalTimeDuration from
         * the goal detail of its first pet; without one, the goal given at start is shown.
         */
        private Context context;

        /**
         * Keeps the application context, used only to get the layout inflater.
         */
        public MarkerInfoWindowAdapter(Context context) {
            this.context = context.getApplicationContext();
        }


        /**
         * Copies the screen's miles text into the window. It labels the goal in miles for a
         * distance goal and in minutes otherwise.
         */
        @Override
        public View getInfoContents(Marker marker) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.map_marker_info_window, null);
            TextView tvDistance = (TextView) view.findViewById(R.id.tv_distance);
            TextView tvGoal = (TextView) view.findViewById(R.id.tv_miles);
            tvDistance.setText(tvMiles.getText().toString());
            // A distance goal implies a pet list, because goalType is set only from one.
            if (goalType == 1) {
                goalDistance = petListForGoal.get(0).getPetGoalDetail().getDistance();
                tvGoal.setText("Daily Goal " + goalDistance + " miles");
            } else {
                if (petListForGoal != null) {
                    goalTimeDuration = petListForGoal.get(0).getPetGoalDetail().getTime();
                }
                tvGoal.setText("Daily Goal " + goalTimeDuration + " min");
            }

            return view;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            return null;
        }
    }


    /*find bearing*/
    private double getBearing(LatLng begin, LatLng end) {
        // Each coordinate is rounded to four decimals by formatting and reparsing before the
        // trigonometry.
        double Llat1 = Double.parseDouble(new DecimalFormat("##.####").format(begin.latitude));
        double Llong1 = Double.parseDouble(new DecimalFormat("##.####").format(begin.longitude));

        double Llat2 = Double.parseDouble(new DecimalFormat("##.####").format(end.latitude));
        double Llong2 = Double.parseDouble(new DecimalFormat("##.####").format(end.longitude));

        //Calculate bearing between points
        double deltaLong = Llong2 - Llong1;
        double y = Math.sin(deltaLong) * Math.cos(Llat2);
        double x = (Math.cos(Llat1) * Math.sin(Llat2)) -
                (Math.sin(Llat1) * Math.cos(Llat2) * Math.cos(deltaLong));
        double bearRadian = Math.atan2(y, x);
        double bearDegree = Math.toDegrees(bearRadian);
        // atan2 gives -180 to 180 degrees; adding 360 and taking the remainder maps this to 0 up
        // to 360, and the result is then mirrored. Example: -90 becomes 270, then 90; an exact 0
        // comes out as 360.
        double compassBearing = (bearDegree + 360) % 360;
        compassBearing = 360 - compassBearing;
        return compassBearing;
    }


    /**
     * True while an animation runs; rotateMarker ignores new targets until it finishes.
     */
    private boolean isMarkerRotating;

    /**
     * Turns the marker linearly from its present rotation to toRotation over 2000 ms, stepping
     * every 16 ms.
     */
    private void rotateMarker(final Marker marker, final float toRotation) {
        if (!isMarkerRotating) {
            final Handler handler = new Handler();

            final long start = SystemClock.uptimeMillis();
            final float startRotation = marker.getRotation();
            final long duration = 2000;
            final Interpolator interpolator = new LinearInterpolator();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    isMarkerRotating = true;

                    long elapsed = SystemClock.uptimeMillis() - start;
                    float t = interpolator.getInterpolation((float) elapsed / duration);
                    float rot = t * toRotation + (1 - t) * startRotation;
                    // A blended angle below -180 is halved. Example: -200 is set as -100, while
                    // -170 is set unchanged.
                    float bearing = -rot > 180 ? rot / 2 : rot;
                    marker.setRotation(bearing);
                    if (t < 1.0) {
                        // Post again 16ms later.
                        handler.postDelayed(this, 16);
                    } else {
                        isMarkerRotating = false;
                    }
                }
            });
        }
    }

    /**
     * Copies the current camera and changes only its bearing, applied at once without animation.
     */
    private void updateCamera(float bearing) {
        CameraPosition currentPlace = new CameraPosition.Builder(mMap.getCameraPosition()).bearing(bearing).build();
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(currentPlace));
    }


    /*sensor events for changes*/
    private SensorManager sensorManager;
    private Sensor sensorGravity;
    private Sensor sensorMagnetic;

    float[] mGravity;
    float[] mGeomagnetic;
    /**
     * Sixteen elements, so getRotationMatrixFromVector fills a 4x4 matrix; getOrientation also
     * accepts that size.
     */
    private float[] mRotationMatrix = new float[16];


    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ROTATION_VECTOR:
                break;
            default:
                // not concerned with this type
                return;
        }
        if (geoField == null) {
            // we aren't ready yet
            return;
        }

        // convert the rotation-vector to a 4x4 matrix.
        SensorManager.getRotationMatrixFromVector(mRotationMatrix, event.values);


        float[] orientation = new float[3];
        SensorManager.getOrientation(mRotationMatrix, orientation);

        // 0 = azimuth, 1 = pitch, 2 = roll
        float azimuthForCameraMode = (float) (Math.toDegrees(orientation[0]) + geoField.getDeclination());

        rotateMarker(currentMarker, azimuthForCameraMode);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        Log.e("Accuray", accuracy + "");
    }


    /**
     * Both branches finish the screen. Only during tracking is isFromBack set, so the next
     * screen's onMapReady redraws the saved points. onDestroy then stops the location service and
     * the timer.
     */
    @Override
    public void onBackPressed() {
        if (isStartTrack) {
            Const.isFromBack = true;
            finish();
        } else {
            finish();
        }
    }

    /**
     * Snapshots the map asynchronously, writes it as a full-quality JPEG to the cache directory,
     * then starts the upload. A write failure is only logged, so nothing is uploaded and end must
     * be tapped again.
     */
    public void captureScreen() {
        GoogleMap.SnapshotReadyCallback callback = new GoogleMap.SnapshotReadyCallback() {

            Uri bmpUri;

            @Override
            public void onSnapshotReady(Bitmap bitmap) {
                Bitmap bmp = bitmap;

                Date now = new Date();
                DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);

                // The app's own folder: from Android 10 the storage root is not the app's to write.
                String sd = getCacheDir().toString();

                FileOutputStream fileOutputStream;
                try {
                    // The file name is the Date's default text form plus ".jpg".
                    File myFile = new File(sd + "/" + now + ".jpg");
                    fileOutputStream = new FileOutputStream(myFile);
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

                    fileOutputStream.flush();
                    fileOutputStream.close();

                    bmpUri = Uri.fromFile(myFile);
                    mapUri = bmpUri;
                    uploadPathImage();

                } catch (FileNotFoundException e) {
                    Log.d("ImageCapture", "FileNotFoundException");
                    Log.d("ImageCapture", e.getMessage());

                } catch (IOException e) {
                    Log.d("ImageCapture", "IOException");
                    Log.d("ImageCapture", e.getMessage());
                }
            }
        };
        mMap.snapshot(callback);
    }

    /**
     * Saves a snapshot as a quality-90 JPEG in the app's private files under a yyyyMMdd_HHmmss
     * name, then registers it with saveImage. saveImage runs even when the write failed.
     */
    private void googlMapScrenshot() {
        GoogleMap.SnapshotReadyCallback callback = new GoogleMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap snapshot) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
                String currentTimeStamp = sdf.format(new Date());
                String filename = currentTimeStamp + ".jpg";

                OutputStream fout = null;

                try {
                    fout = openFileOutput(filename, Context.MODE_PRIVATE);
                    snapshot.compress(Bitmap.CompressFormat.JPEG, 90, fout);
                    fout.flush();
                    fout.close();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                saveImage(filename);
            }
        };
        mMap.snapshot(callback);

    }

    /**
     * Inserts a MediaStore image row whose DATA column points at the private file path; the
     * returned URI is only logged. An empty name skips the insert.
     */
    public void saveImage(String filename) {
        File outputFile = getFileStreamPath(filename);
        Log.e("file path", outputFile.getAbsolutePath() + "");
        if (!filename.equals("")) {
            ContentValues values = new ContentValues(2);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.DATA, outputFile.getAbsolutePath());
            Uri outputFileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Log.e("final uri", outputFileUri + "");
        } else {
            System.out.println("ERROR");
        }
    }
    /**
     * The end request is sent only from onSuccess, after the snapshot URL is known. The end point
     * and end time are taken at upload completion, not when end was tapped. A failed upload hides
     * the progress and shows why, so end can be tapped again.
     */
    private void uploadPathImage() {
        progressDialog.show();
        MediaManager.get().upload(mapUri).callback(new UploadCallback() {
            @Override
            public void onStart(String requestId) {
            }

            @Override
            public void onProgress(String requestId, long bytes, long totalBytes) {
                Double progress = (double) bytes / totalBytes;
            }

            @Override
            public void onSuccess(String requestId, Map resultData) {
                progressDialog.dismiss();
                // The upload result's "url" entry becomes the path image sent with the end
                // request.
                pathImage = (String) resultData.get("url");
                // Tracking stops once the image is uploaded, so later fixes no longer add points
                // or distance.
                isStartTrack = false;
                progressBar.setVisibility(View.VISIBLE);
                // The end point is the last accepted position, not a fresh fix.
                endLatLng = new LatLng(currentLatLng.latitude, currentLatLng.longitude);
                String end_time = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
                        .format(new Date());

                callEndTrackApi(end_time, totalDistance);
            }

            @Override
            public void onError(String requestId, ErrorInfo error) {
                progressDialog.dismiss();
                Toast.makeText(TrackActivity.this, "" + error.getDescription(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onReschedule(String requestId, ErrorInfo error) {
            }
        }).dispatch();
    }

    /*check write permission*/
    private boolean checkWriteExternalPermission() {
        String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
        // checkCallingOrSelfPermission reports this app's own grant when no IPC call is in
        // progress. From Android 13 the permission is never granted; the snapshot needs none there.
        int res = this.checkCallingOrSelfPermission(permission);
        return (res == PackageManager.PERMISSION_GRANTED) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /**
     * Adds up the legs between neighbouring points in the order they arrived. The first point
     * only seeds the start. With fewer than two points nothing is added. The sum is added to
     * whatever totalDistance already holds.
     */
    private void calculateDistance() {
        if (Const.coordinats != null) {
            int i = 0;
            double lat = 0, lng = 0;
            for (LatLng p : Const.coordinats) {
                if (i == 0) {
                    lat = p.latitude;
                    lng = p.longitude;
                } else {
                    // Example: points A, B and C add distance(A, B) plus distance(B, C), after
                    // which lat and lng hold C.
                    totalDistance += distance(lat, lng, p.latitude, p.longitude);
                    lat = p.latitude;
                    lng = p.longitude;
                }
                i++;
            }
        }
    }
}
