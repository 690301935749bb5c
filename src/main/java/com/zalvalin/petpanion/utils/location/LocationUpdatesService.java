/*
 * Two sources feed sendIfNew: provider callbacks, registered once per service instance, and a
 * main-looper timer that re-reads the newest cached fix. Because duplicates are dropped, a timer
 * tick that finds no newer fix sends nothing. The timer fields are static, so stopTimmer can be
 * called without a service reference; onDestroy cancels both sources.
 */
package com.zalvalin.petpanion.utils.location;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * Position updates for a walk being tracked. While started it keeps the GPS and network providers
 * active and, on every new fix and on a 5-second timer, broadcasts the newest fix (unless it is the one sent last) to
 * the action str_receiver with String extras "latutide" and "longitude" and float "accuracy".
 */
public class LocationUpdatesService extends Service {

    public static final String str_receiver = "com.zalvalin.petpanion.location.updates";
    private static final long INTERVAL = 5000;

    /**
     * Shared by all instances; startTimmer cancels the previous task first, so only one timer runs
     * at a time.
     */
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

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated start requests arrive here. The null check registers the provider listener only
        // once, while the timer restarts on every call.
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            LocationManagerM.requestUpdates(locationManager, INTERVAL, listener);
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
                sendIfNew(LocationManagerM.newestFix(locationManager));
                // Reschedules itself, so it keeps running until stopTimmer removes the callback.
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

    private void sendIfNew(Location location) {
        // A fix matching the last one sent in time, latitude and longitude is skipped. The same
        // coordinates with a newer time are still sent.
        if (location == null || (lastSent != null && location.getTime() == lastSent.getTime()
                && location.getLatitude() == lastSent.getLatitude()
                && location.getLongitude() == lastSent.getLongitude())) {
            return;
        }
        lastSent = location;
        Intent intent = new Intent(str_receiver);
        // Restricts delivery to receivers inside this app's package.
        intent.setPackage(getPackageName());
        // Receivers must read this exact key spelling.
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
            // Stops provider callbacks; locationManager is still null if onStartCommand never ran.
            locationManager.removeUpdates(listener);
        }
        super.onDestroy();
    }
}
