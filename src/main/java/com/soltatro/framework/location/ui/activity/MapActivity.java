/*
 * Shows one location on a Tencent map and offers navigation to it when the marker is tapped.
 * start() packs latitude, longitude and a description into the Intent, and onCreate reads them
 * back into fields. It then sets up the title bar, obtains the map once and adds a single marker
 * whose icon is a view that shows the description. It also centres the camera on the point at zoom
 * 14. Every lifecycle callback forwards to mapView, so it must be assigned in onCreate before they
 * run.
 */
package com.soltatro.framework.location.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.library.R;
import com.soltatro.library.date.BitmapUtils;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import app.location.manager.NavigationChooser;
import app.util.ClickUtil;

/**
 * 腾讯地图查看位置页（latitude、longitude为屏幕中心的位置）
 */
public class MapActivity extends BaseSliderActivity {

    /**
     * Assigned in onCreate and used by every lifecycle override, so those overrides depend on
     * onCreate having run first.
     */
    private TextureMapView mapView;
    private TencentMap map;
    private Marker marker;
    /**
     * The "" default does not last: onCreate overwrites it with getStringExtra, which gives null
     * when the Intent has no "locDesc" extra.
     */
    private String locDesc = "";
    private double latitude;
    private double longitude;

    /**
     * The extra keys written here must match the ones read in onCreate and in the marker click
     * listener.
     */
    public static void start(Activity activity, double latitude, double longitude, String locDesc) {
        Intent intent = new Intent(activity, MapActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("locDesc", locDesc);
        activity.startActivity(intent);
    }

    protected BitmapDescriptor createMarkerIcon() {
        return BitmapUtils.toMapDescriptor(activity, R.mipmap.icon_location_orange_circle, 48);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // A missing coordinate extra falls back to 0.0, so the marker and camera would sit at
        // latitude 0, longitude 0.
        latitude = getIntent().getDoubleExtra("latitude", 0.0);
        longitude = getIntent().getDoubleExtra("longitude", 0.0);
        locDesc = getIntent().getStringExtra("locDesc");
        mapView = (TextureMapView) findViewById(R.id.map);
        ImageView back = (ImageView) findViewById(R.id.back);
        TextView title = (TextView) findViewById(R.id.title);
        back.setImageResource(R.mipmap.artisan_03);
        // Taps that ClickUtil.isValidClick rejects are dropped before any navigation happens.
        back.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            onBackPressed();
        });
        title.setText("位置");
        title.setVisibility(View.VISIBLE);
        // On a new instance map is always null here. The guard means the map is fetched and the
        // listener is attached only once.
        if (map == null) {
            map = mapView.getMap();
            // Both branches return true, so every marker tap is reported as handled, including the
            // ones that are filtered out.
            map.setOnMarkerClickListener(marker -> {
                if (!ClickUtil.isValidClick()) {
                    return true;
                }
                // The coordinates are read again from the Intent rather than from the fields. They
                // hold the same values because the fields are only ever filled from that Intent.
                new NavigationChooser(activity,
                        getIntent().getDoubleExtra("latitude", 0.0),
                        getIntent().getDoubleExtra("longitude", 0.0),
                        getIntent().getStringExtra("locDesc"));
                return true;
            });
        }
        // Must run after map is assigned above, because addLocationMarker and moveCameraToLocation
        // both dereference it.
        addLocationMarker();
        moveCameraToLocation();
    }

    /**
     * 移动地图到指定位置
     */
    private void moveCameraToLocation() {
        LatLng latLng = new LatLng(latitude, longitude);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
    }

    /**
     * 添加Marker
     */
    private void addLocationMarker() {
        // Removing the previous marker first means repeated calls keep at most one location marker
        // on the map.
        if (marker != null) {
            marker.remove();
        }
        // 添加一个 maker 到地图中
        MarkerOptions markerOptions = createMarkerOptions();
        marker = map.addMarker(markerOptions);
        marker.setDraggable(false);
        marker.setClickable(true);
    }

    /**
     * 生成标记点
     */
    private MarkerOptions createMarkerOptions() {
        LatLng latLng = new LatLng(latitude, longitude);
        MarkerOptions options = new MarkerOptions(latLng);
        options.draggable(false);
        // Anchor (0.5, 1) puts the bottom centre of the icon on the coordinate, so the view points
        // down at the location.
        options.anchor(0.5f, 1f);
        // The inflated layout is rendered into the marker icon, so the marker shows locDesc as its
        // label instead of a fixed image.
        options.icon(BitmapDescriptorFactory.fromView(createMarkerView(locDesc)));
        return options;
    }

    /**
     * 生成marker的内容
     */
    public View createMarkerView(String name) {
        // Inflated with no parent because the view only becomes a marker bitmap and never joins
        // the window hierarchy.
        View view = View.inflate(activity, R.layout.item_map, null);
        TextView nameTv = (TextView) view.findViewById(R.id.name);
        nameTv.setText(name);
        return view;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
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
