/*
 * Serves as a base Activity for map screens that track their own markers. A subclass hands in its
 * TextureMapView through attachMapView, which fetches the TencentMap once and turns off the
 * built-in location dot. After that, every addMarker overload ends in one method that records the
 * marker, so clearMarkers can remove them all later. Camera moves subtract latitudeOffset from the
 * latitude, and locateCurrentPosition uses LocationHelper to place a marker and centre the map.
 * The gesture helpers, the camera calls and the lifecycle overrides all need attachMapView to have
 * been called first.
 */
package com.soltatro.framework.location.ui.activity;

import com.soltatro.framework.message.bean.MapLocationBean;
import com.soltatro.library.R;
import com.soltatro.library.date.BitmapUtils;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import app.location.manager.LocationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标记点的地图页面
 */
public class MarkerMapActivity extends BaseSliderActivity {

    public TextureMapView mapView;
    public TencentMap map;

    /**
     * 纬度偏移量
     */
    public double latitudeOffset = 0.002d;

    /**
     * Holds every marker added through addMarker, so clearMarkers can take them all off the map.
     */
    private final List<Marker> markers = new ArrayList<>();

    protected void setCompassEnabled2(boolean enabled) {
        map.getUiSettings().setCompassEnabled(enabled);
    }

    protected void setScrollEnabled(boolean enabled) {
        map.getUiSettings().setScrollGesturesEnabled(enabled);
    }

    protected void setZoomEnabled(boolean enabled) {
        map.getUiSettings().setZoomGesturesEnabled(enabled);
    }

    protected void setAllGesturesEnabled2(boolean enabled) {
        map.getUiSettings().setAllGesturesEnabled(enabled);
    }

    public void locateCurrentPosition() {
        // Neither callback clears existing markers. If onStart runs and a location arrives later,
        // both the fixed marker and the received one stay on the map and in the list.
        new LocationHelper(activity) {
            @Override
            public void onLocationReceived(@org.jetbrains.annotations.NotNull MapLocationBean bean) {
                MarkerMapActivity.this.addMarker(bean.getLatitude(), bean.getLongitude());
                MarkerMapActivity.this.centerMap(bean.getLatitude(), bean.getLongitude());
            }

            @Override
            public void onStart() {
                // 定位失败时使用默认坐标
                MarkerMapActivity.this.addMarker(28.233623, 112.875321);
                MarkerMapActivity.this.centerMap(28.233623, 112.875321);
            }
        };
    }

    public void attachMapView(TextureMapView mapView) {
        this.mapView = mapView;
        if (this.map == null) {
            this.map = mapView.getMap();
            // 关闭原生蓝点
            this.map.setMyLocationEnabled(false);
        }
        // This only drops the references: markers already on the map stay there, and clearMarkers
        // can no longer remove them.
        markers.clear();
    }

    public void clearMarkers() {
        // An empty list skips both the loop and the clear.
        if (markers.size() > 0) {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }
    }

    public BitmapDescriptor createMarkerIcon() {
        return BitmapUtils.toMapDescriptor(activity, R.mipmap.icon_location_orange_circle, 48);
    }

    public double getLatitudeOffset() {
        return latitudeOffset;
    }

    public void setLatitudeOffset(double latitudeOffset) {
        this.latitudeOffset = latitudeOffset;
    }

    public void moveCamera(double latitude, double longitude, float zoom) {
        // Only the latitude is shifted; the longitude passes through unchanged.
        LatLng latLng = new LatLng(latitude - latitudeOffset, longitude);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    public void moveCamera(LatLng latLng, float zoom) {
        moveCamera(latLng.latitude, latLng.longitude, zoom);
    }

    public void centerMap(LatLng latLng) {
        centerMap(latLng.latitude, latLng.longitude);
    }

    public Marker addMarker(double latitude, double longitude) {
        return addMarker(new LatLng(latitude, longitude));
    }

    public Marker addMarker(LatLng latLng) {
        return addMarker(latLng, createMarkerIcon());
    }

    public Marker addMarker(LatLng latLng, BitmapDescriptor descriptor) {
        MarkerOptions options = new MarkerOptions(latLng);
        options.draggable(false);
        // A z-index of 10 draws these markers above markers that have a lower z-index.
        options.zIndex(10f);
        options.flat(true);
        options.icon(descriptor);
        return addMarker(options);
    }

    public Marker addMarker(MarkerOptions options) {
        // Every addMarker overload ends here, so this is the only place a marker joins the
        // tracking list.
        Marker mMarker = map.addMarker(options);
        markers.add(mMarker);
        return mMarker;
    }

    public void centerMap(double latitude, double longitude) {
        // Uses zoom 16 and goes through moveCamera, so latitudeOffset applies here as well.
        moveCamera(latitude, longitude, 16f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each lifecycle callback forwards to the attached view after calling super. This throws
        // if attachMapView has not been called.
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }
}
