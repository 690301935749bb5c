package com.zalvalin.petpanion.utils.location;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

/**
 * Position updates for a walk being tracked. While started it keeps the GPS and network providers
 * active and, on every new fix and on a 5-second timer, broadcasts the newest fix (unless it is the one sent last) to
 * the action str_receiver with String extras "latutide" and "longitude" and float "accuracy".
 */
public class LocationUpdatesService extends Service {

    public static final String str_receiver = "com.zalvalin.petpanion.location.updates";
    private static final String TAG = "LocationUpdatesService";
    private static final long INTERVAL = 5000;
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private static Handler timerHandler;
    private static Runnable timerTask;

    private LocationManager locationManager;
    private Location lastSent;
    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            sendIfNew(location);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("MissingPermission")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            for (String provider : PROVIDERS) {
                if (!locationManager.getAllProviders().contains(provider)) {
                    continue;
                }
                try {
                    locationManager.requestLocationUpdates(provider, INTERVAL, 0, listener, Looper.getMainLooper());
                } catch (SecurityException e) {
                    Log.e(TAG, "no location permission: " + e.getMessage());
                }
            }
        }
        startTimmer();
        return START_STICKY;
    }

    private void startTimmer() {
        stopTimmer();
        timerHandler = new Handler(Looper.getMainLooper());
        timerTask = new Runnable() {
            @Override
            public void run() {
                sendIfNew(newestFix());
                timerHandler.postDelayed(this, INTERVAL);
            }
        };
        timerHandler.post(timerTask);
    }

    public static void stopTimmer() {
        if (timerTask != null) {
            timerHandler.removeCallbacks(timerTask);
            timerTask = null;
        }
    }

    @SuppressLint("MissingPermission")
    private Location newestFix() {
        Location best = null;
        for (String provider : PROVIDERS) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                Log.e(TAG, provider + ": " + e.getMessage());
            }
        }
        return best;
    }

    private void sendIfNew(Location location) {
        if (location == null || (lastSent != null && location.getTime() == lastSent.getTime()
                && location.getLatitude() == lastSent.getLatitude()
                && location.getLongitude() == lastSent.getLongitude())) {
            return;
        }
        lastSent = location;
        Intent intent = new Intent(str_receiver);
        intent.setPackage(getPackageName());
        intent.putExtra("latutide", String.valueOf(location.getLatitude()));
        intent.putExtra("longitude", String.valueOf(location.getLongitude()));
        if (location.hasAccuracy()) {
            intent.putExtra("accuracy", location.getAccuracy());
        }
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        stopTimmer();
        if (locationManager != null) {
            locationManager.removeUpdates(listener);
        }
        super.onDestroy();
    }
}
