package com.zalvalin.petpanion.utils.location;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Route look-up: builds a Directions request URL and reads the routes of its JSON answer. The
 * service URL is the system property "petpanion.directions.url" (default: Google's Directions API).
 */
public class MapUtils {

    private static final String DEFAULT_DIRECTIONS_URL = "https://maps.googleapis.com/maps/api/directions/json";

    public static String getDirectionsUrl(LatLng origin, LatLng dest) {
        String base = System.getProperty("petpanion.directions.url", DEFAULT_DIRECTIONS_URL);
        return base + "?origin=" + origin.latitude + "," + origin.longitude
                + "&destination=" + dest.latitude + "," + dest.longitude
                + "&sensor=false";
    }

    /**
     * One list per route, each the route's points in order as maps with "lat" and "lng".
     */
    public List<List<HashMap<String, String>>> parse(JSONObject jObject) {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        try {
            JSONArray jRoutes = jObject.getJSONArray("routes");
            for (int i = 0; i < jRoutes.length(); i++) {
                List<HashMap<String, String>> path = new ArrayList<>();
                JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");
                for (int j = 0; j < jLegs.length(); j++) {
                    JSONArray jSteps = jLegs.getJSONObject(j).getJSONArray("steps");
                    for (int k = 0; k < jSteps.length(); k++) {
                        String polyline = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points");
                        for (LatLng point : decodePoly(polyline)) {
                            HashMap<String, String> hm = new HashMap<>();
                            hm.put("lat", Double.toString(point.latitude));
                            hm.put("lng", Double.toString(point.longitude));
                            path.add(hm);
                        }
                    }
                }
                routes.add(path);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return routes;
    }

    /**
     * Decodes an encoded polyline: each coordinate is a zig-zag encoded difference from the
     * previous one in 1e-5 degrees, written in 5-bit chunks offset by 63, with 0x20 marking that
     * another chunk follows.
     */
    private List<LatLng> decodePoly(String encoded) {
        List<LatLng> poly = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < encoded.length()) {
            int[] result = new int[1];
            index = readValue(encoded, index, result);
            lat += result[0];
            if (index >= encoded.length()) {
                break;
            }
            index = readValue(encoded, index, result);
            lng += result[0];
            poly.add(new LatLng(lat / 1E5, lng / 1E5));
        }
        return poly;
    }

    private int readValue(String encoded, int index, int[] out) {
        int shift = 0;
        int value = 0;
        int chunk;
        do {
            chunk = encoded.charAt(index++) - 63;
            value |= (chunk & 0x1f) << shift;
            shift += 5;
        } while (chunk >= 0x20 && index < encoded.length());
        out[0] = (value & 1) != 0 ? ~(value >> 1) : (value >> 1);
        return index;
    }
}
