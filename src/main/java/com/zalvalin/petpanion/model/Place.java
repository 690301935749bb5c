/*
 * Plain value holder set once through its constructor. It has no setters and no Gson annotations,
 * so every value comes from the code that builds it. placeId, openNow and rating are stored but
 * have no getter.
 */
package com.zalvalin.petpanion.model;

/**
 * A nearby place found by the Places search of PlaceListActivity. Built from the search result,
 * not parsed by Gson.
 */
public class Place {

    private String placeId;
    /**
     * The coordinates and rating are boxed Doubles and may be null; a caller that unboxes a null
     * one gets a NullPointerException.
     */
    private Double placeLatitude;
    private Double placeLongitude;
    private String placeName;
    private String openNow;
    private Double rating;
    private String placeAddress;
    private String mIcon;
    /**
     * Kept as text exactly as passed in; nothing here computes it.
     */
    private String distance;

    public Place(String placeId, Double placeLatitude, Double placeLongitude, String placeName, String openNow,
                 Double rating, String placeAddress, String mIcon, String distance) {
        this.placeId = placeId;
        this.placeLatitude = placeLatitude;
        this.placeLongitude = placeLongitude;
        this.placeName = placeName;
        this.openNow = openNow;
        this.rating = rating;
        this.placeAddress = placeAddress;
        this.mIcon = mIcon;
        this.distance = distance;
    }

    public Double getPlaceLatitude() {
        return placeLatitude;
    }

    public Double getPlaceLongitude() {
        return placeLongitude;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getPlaceAddress() {
        return placeAddress;
    }

    public String getmIcon() {
        return mIcon;
    }

    public String getDistance() {
        return distance;
    }
}
