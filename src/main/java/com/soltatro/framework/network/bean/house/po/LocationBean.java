/*
 * Holds a longitude and latitude pair in primitive doubles behind boxed Double accessors, so
 * passing null to either setter throws NullPointerException on unboxing.
 */
package com.soltatro.framework.network.bean.house.po;

public class LocationBean {

    private double lng;
    private double lat;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public LocationBean(){}

    /**
     * Takes longitude first, then latitude.
     */
    public LocationBean( double lngs,double lats){
        this.lng=lngs;
        this.lat=lats;
    }

}
