// Plain stand-in for Google Maps (play-services-maps): the map renderer needs Google Play services
// and can't be had here. The map keeps what is added to it and its camera, and draws only a plain
// background.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** A camera move, applied by GoogleMap to its current position and view size. */
public final class CameraUpdate {

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    private static final double TILE_DP = 256;

    private final CameraPosition position;
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    /** Moves to position as given. */
    CameraUpdate(CameraPosition position) {
        this(position, null, 0f, null, 0);
    }

    /** Moves to target at zoom, keeping tilt and bearing. */
    CameraUpdate(LatLng target, float zoom) {
        this(null, target, zoom, null, 0);
    }

    /** Shows bounds, padding px inside the view's edges. */
    CameraUpdate(LatLngBounds bounds, int padding) {
        this(null, null, 0f, bounds, padding);
    }

    private CameraUpdate(CameraPosition position, LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density) {
        if (position != null) {
            return position;
        }
        if (target != null) {
            return new CameraPosition(target, zoom, current.tilt, current.bearing);
        }
        if (widthPx <= 0 || heightPx <= 0) {
            throw new IllegalStateException("The map has no size yet: it has not been laid out.");
        }
        LatLng sw = bounds.southwest;
        LatLng ne = bounds.northeast;
        LatLng center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
        // Web Mercator: at zoom z the world is TILE_DP * 2^z dp wide.
        double widthDp = (widthPx - 2.0 * padding) / density;
        double heightDp = (heightPx - 2.0 * padding) / density;
        double lngFraction = (ne.longitude - sw.longitude) / 360.0;
        double latFraction = (mercatorY(ne.latitude) - mercatorY(sw.latitude)) / (2 * Math.PI);
        double fit = MAX_ZOOM;
        if (widthDp > 0 && lngFraction > 0) {
            fit = Math.min(fit, log2(widthDp / TILE_DP / lngFraction));
        }
        if (heightDp > 0 && latFraction > 0) {
            fit = Math.min(fit, log2(heightDp / TILE_DP / latFraction));
        }
        float fitZoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, fit));
        return new CameraPosition(center, fitZoom, current.tilt, current.bearing);
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 * Math.log((1 + sin) / (1 - sin));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
