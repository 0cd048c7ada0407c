/*
 * Computes great-circle distances between latitude/longitude pairs in meters, using the haversine
 * formula on a sphere with the equatorial earth radius.
 */
package com.soltatro.library.date;

import com.soltatro.framework.network.bean.house.po.LocationBean;

/**
 * 地理相关: 经纬度计算
 */
public class GeoUtils {

    private static final double EARTH_RADIUS_KM = 6378.137;

    /**
     * 计算两个位置之间的距离
     */
    public static double getDistance(LocationBean bean, LocationBean bean1) {
        // A missing location yields 0, unlike calculateDistance, which reports -1 for a point at
        // exactly 0,0.
        if (bean == null || bean1 == null) {
            return 0;
        }
        return calculateDistance(bean.getLat(), bean.getLng(), bean1.getLat(), bean1.getLng());
    }

    /**
     * 计算经纬度点对应的地球表距离(单位: 米)
     */
    public static double calculateDistance(double lat1, double lng1, double lat2, double lng2) {
        if ((lat1 == 0 && lng1 == 0) || (lat2 == 0 && lng2 == 0)) {
            return -1; //若经纬度为默认没有
        }
        double lat1Rad = toRadians(lat1);
        double lat2Rad = toRadians(lat2);
        double a = lat1Rad - lat2Rad;
        double b = toRadians(lng1) - toRadians(lng2);
        // The haversine central angle is in radians; multiplying it by the radius in km gives km.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(lat1Rad) * Math.cos(lat2Rad) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS_KM;
        // Together these two steps multiply by 1000, which turns km into meters.
        s = s * 10000;
        s = s / 10;
        return s;
    }

    /**
     * 根据角度计算弧度
     */
    private static double toRadians(double degrees) {
        return degrees * Math.PI / 180;
    }

    public static void printSampleDistance(String[] args) {
        // These points barely differ in latitude and differ by 0.010278° in longitude, so the
        // printed distance is roughly 1009 m.
        double lat1 = 28.114579;
        double lng1 = 112.936498;
        double lat2 = 28.114598;
        double lng2 = 112.946776;
        double distance = GeoUtils.calculateDistance(lat1, lng1, lat2, lng2);
        System.out.println("args = " + distance);
    }
}
