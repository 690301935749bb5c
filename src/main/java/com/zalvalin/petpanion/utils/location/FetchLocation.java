/*
 * Reverse geocoding runs on the IntentService worker thread, one intent at a time. The first
 * match's address lines are joined into one comma-separated string and handed to the shared UI
 * handler, so the result reaches the screen's thread.
 */
package com.zalvalin.petpanion.utils.location;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Message;
import android.util.Log;

import com.zalvalin.petpanion.utils.PetPanionHandler;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Turns the "latitude"/"longitude" extras into a street address and posts it as a String msg.obj
 * to PetPanionHandler.UIHandler. Nothing is posted when no address is found.
 */
public class FetchLocation extends IntentService {

    private static final String TAG = "FetchLocation";

    public FetchLocation() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // Missing extras default to 0, so an intent without coordinates geocodes the point 0,0
        // instead of failing.
        double latitude = intent.getDoubleExtra("latitude", 0);
        double longitude = intent.getDoubleExtra("longitude", 0);
        String address = null;
        try {
            // At most one result is requested. An unreachable service (IOException) or
            // out-of-range coordinates (IllegalArgumentException) leave address null.
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                address = toText(addresses.get(0));
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "geocoding failed: " + e.getMessage());
        }
        // UIHandler is a static field that may be unset when no screen is listening; the address
        // is then dropped.
        if (address != null && PetPanionHandler.UIHandler != null) {
            Message msg = Message.obtain();
            msg.obj = address;
            PetPanionHandler.UIHandler.sendMessage(msg);
        }
    }

    private String toText(Address address) {
        StringBuilder text = new StringBuilder();
        // The loop is skipped when there are no lines, because getMaxAddressLineIndex returns -1;
        // lines "1 Main St" and "Springfield" give "1 Main St, Springfield".
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(address.getAddressLine(i));
        }
        if (text.length() == 0 && address.getLocality() != null) {
            text.append(address.getLocality());
        }
        // Returns null rather than an empty string, so onHandleIntent posts nothing.
        return text.length() == 0 ? null : text.toString();
    }
}
