package com.zalvalin.petpanion.utils.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.location.LocationListener;

/**
 * Reads the device position through Android's LocationManager (GPS and network providers) and
 * hands every fix to the listener the screen implements. Without location permission no update is
 * requested and getLastKnowLocatioin() returns null.
 */
public class LocationManagerM {

    private static final String TAG = "LocationManagerM";
    private static final long UPDATE_INTERVAL = 5000;
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationListener listener;
    private LocationManager locationManager;
    private final android.location.LocationListener providerListener = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            listener.onLocationChanged(location);
        }
    };

    public LocationManagerM(LocationListener listener) {
        this.listener = listener;
    }

    @SuppressLint("MissingPermission")
    public void buildGoogleClientAndStartUpdates(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        requestUpdates(locationManager, UPDATE_INTERVAL, providerListener);
    }

    /**
     * Asks the GPS and network providers the device has for fixes every interval, on the main
     * looper; LocationUpdatesService asks the same way.
     */
    @SuppressLint("MissingPermission")
    static void requestUpdates(LocationManager locationManager, long interval, android.location.LocationListener to) {
        for (String provider : PROVIDERS) {
            if (!locationManager.getAllProviders().contains(provider)) {
                continue;
            }
            try {
                locationManager.requestLocationUpdates(provider, interval, 0, to, Looper.getMainLooper());
            } catch (SecurityException e) {
                Log.e(TAG, "no location permission: " + e.getMessage());
            }
        }
    }

    /**
     * The most recent fix any provider holds, or null.
     */
    public Location getLastKnowLocatioin() {
        return locationManager == null ? null : newestFix(locationManager);
    }

    /**
     * The newest fix the GPS and network providers hold, or null; LocationUpdatesService reads it too.
     */
    @SuppressLint("MissingPermission")
    static Location newestFix(LocationManager locationManager) {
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

    public void stopLocationUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(providerListener);
        }
    }
}
