/*
 * Wraps the Tencent location manager kept in BaseApplication so that LocationHelper can get either
 * one fresh fix or periodic fixes. startLocation builds a listener that turns each successful fix
 * into a MapLocationBean and hands it to LocationHelper.cacheAndDeliver, while an error routes to
 * LocationHelper.onStart. In single mode no request object is built and a one-shot request is
 * delivered on the main looper. In continuous mode a periodic request is registered, which
 * stopLocation later removes through the listener field that the two methods share.
 */
package app.location.callback;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.soltatro.framework.message.bean.MapLocationBean;
import com.soltatro.library.base.BaseApplication;
import com.bravoza.frame.library.utils.Logger;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationRequest;

import app.location.manager.LocationHelper;

public class TencentLocationProvider implements LocationCallback {

    /**
     * Receives every fix and failure; this provider never owns the helper's lifecycle.
     */
    private final LocationHelper callback;
    /**
     * Only read in continuous mode; single-shot requests ignore it.
     */
    private final int intervalMs;
    // 定位单次回调
    private final boolean singleFreshLocation;
    //位置监听器
    private TencentLocationListener listener;

    public TencentLocationProvider(LocationHelper callback, int intervalMs, boolean singleFreshLocation) {
        this.callback = callback;
        this.intervalMs = intervalMs;
        this.singleFreshLocation = singleFreshLocation;
    }

    @Override
    public void stopLocation() {
        // One-shot requests are not unregistered here; a null listener means startLocation never
        // ran, so there is nothing to remove.
        if (!singleFreshLocation && listener != null) {
            BaseApplication.getInstance().getLocationManager().removeUpdates(listener);
        }
    }

    @Override
    public void startLocation() {
        // Stays null in single mode because requestSingleFreshLocation is given null for its
        // request.
        TencentLocationRequest request = null;
        if (!singleFreshLocation) {
            request = TencentLocationRequest.create();
            request.setInterval(intervalMs); // 设置定位时间间隔，毫秒 单位
            request.setRequestLevel(3);
            request.setAllowGPS(true);
            request.setIndoorLocationMode(true);
        }
        // 设置位置监听
        listener = new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation location, int error, String reason) {
                // Zero is the success code; any other value comes with a text reason.
                if (error == 0) {
                    // 定位成功
                    MapLocationBean locationBean = toMapLocationBean(location);
                    callback.cacheAndDeliver(locationBean);
                } else {
                    // 定位失败
                    Logger.e("demo", "fail_reason：" + reason);
                    // Failure calls the same onStart hook used when permission is refused, so
                    // subclasses handle "no fix" in one place.
                    callback.onStart();
                }
            }

            @Override
            public void onStatusUpdate(String name, int status, String desc) {
            }
        };
        // 注册位置监听器
        if (singleFreshLocation) {
            BaseApplication.getInstance().getLocationManager().requestSingleFreshLocation(null, listener, Looper.getMainLooper());
        } else {
            BaseApplication.getInstance().getLocationManager().requestLocationUpdates(request, listener);
        }
    }

    /**
     * Copies the address parts and coordinates of a fix into a new app bean for each callback.
     */
    @NonNull
    private MapLocationBean toMapLocationBean(TencentLocation location) {
        MapLocationBean locationBean = new MapLocationBean();
        locationBean.setAddress(location.getAddress());
        locationBean.setProvince(location.getProvince());
        locationBean.setCity(location.getCity());
        locationBean.setDistrict(location.getDistrict());
        locationBean.setCityCode(location.getCityCode());
        locationBean.setAdCode(location.getCityCode());
        locationBean.setLatitude(location.getLatitude());
        locationBean.setLongitude(location.getLongitude());
        return locationBean;
    }
}
