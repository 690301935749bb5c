// Plain stand-in for Google Maps (play-services-maps): the map renderer needs Google Play services
// and can't be had here. The map keeps what is added to it and its camera, and draws only a plain
// background.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A platform fragment showing the map: a plain View with the background colour. */
public class MapFragment extends Fragment {

    static final int BACKGROUND_COLOR = 0xFFE5E3DF;

    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(BACKGROUND_COLOR);
        return view;
    }

    /** Calls back on the main thread with this fragment's map (the same one each time). */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (map == null) {
            map = new GoogleMap(this);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
