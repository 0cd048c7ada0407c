// Stand-in for the Tencent map SDK's Projection: Web Mercator around the map's camera, whose target sits at the
// view's centre.
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Projection {
    private final TencentMap map;

    Projection(TencentMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        double worldSize = 256 * Math.pow(2, map.zoom);
        double cx = (map.target.longitude + 180) / 360 * worldSize;
        double sin = Math.sin(Math.toRadians(map.target.latitude));
        double cy = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
        double x = cx + point.x - map.view.getWidth() / 2.0;
        double y = cy + point.y - map.view.getHeight() / 2.0;
        double lng = x / worldSize * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize))));
        return new LatLng(lat, lng);
    }
}
