/*
 * Records privacy consent for the Tencent map and location SDKs, then stores the location manager
 * singleton in BaseApplication, where TencentLocationProvider reads it; this must run before any
 * location request.
 */
package app.location.manager;

import android.content.Context;

import com.soltatro.library.base.BaseApplication;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;

public class LocationSdkInitializer {

    public static void initialize(Context context) {
        TencentMapInitializer.setAgreePrivacy(true);
        TencentLocationManager.setUserAgreePrivacy(true);
        BaseApplication.getInstance().setLocationManager(TencentLocationManager.getInstance(context));
    }
}
