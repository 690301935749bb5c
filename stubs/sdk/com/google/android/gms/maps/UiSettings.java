// Plain stand-in for Google Maps (play-services-maps): the map renderer needs Google Play services
// and can't be had here. The map keeps what is added to it and its camera, and draws only a plain
// background.
package com.google.android.gms.maps;

/** The map's on-screen controls; none is drawn here. */
public final class UiSettings {

    private boolean zoomControlsEnabled;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
