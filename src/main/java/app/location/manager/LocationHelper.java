/*
 * Base class for screens that need location: a subclass supplies onLocationReceived and may
 * override onStart, and constructing it starts the whole flow. The constructor binds a
 * TencentLocationProvider to this helper and starts it at once if the permissions are held.
 * Otherwise it asks for them through RxPermissions, unless the AppSettingsCache flag is set, in
 * which case it only calls onStart. The provider calls back into cacheAndDeliver, which stores
 * each fix in LocationCache before the subclass sees it, and stopLocation forwards to the
 * provider.
 */
package app.location.manager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.cache.LocationCache;
import com.soltatro.framework.message.bean.MapLocationBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.jetbrains.annotations.NotNull;

import app.dialog.TwoButtonDialog;
import app.location.callback.LocationCallback;
import app.location.callback.TencentLocationProvider;
import app.startup.AppConfig;
import app.util.LocationSettingsOpener;
import app.util.PermissionChecker;

public abstract class LocationHelper {

    /**
     * Null when the helper was built with a null context, which is why stopLocation checks it.
     */
    private LocationCallback locator;

    @SuppressLint("CheckResult")
    public LocationHelper(Context context) {
        // Default is one fresh fix; the 2000 ms interval is passed along but single mode does not
        // use it.
        this(context, true, 2000);
    }

    @SuppressLint("CheckResult")
    public LocationHelper(Context context, int intervalMs) {
        // Continuous updates, one every intervalMs milliseconds, until stopLocation.
        this(context, false, intervalMs);
    }

    /**
     * @param context             context
     * @param singleFreshLocation 单次定位回调
     * @param intervalMs          定位时间间隔，毫秒
     */
    @SuppressLint("CheckResult")
    private LocationHelper(Context context, boolean singleFreshLocation, int intervalMs) {
        // Returns before anything starts, so no callback ever fires and locator stays null.
        if (context == null) {
            return;
        }
        this.locator = new TencentLocationProvider(this, intervalMs, singleFreshLocation);
        if (!PermissionChecker.needRequestPermissions(context, PERMISSIONS)) {
            // 已经获取了定位权限
            locator.startLocation();
        } else if (!AppSettingsCache.getInstance().isLocationPermissionGranted()) {
            // On this path context must be an Activity; any other Context throws
            // ClassCastException at this cast.
            RxPermissions permissionHelper = new RxPermissions((Activity) context);
            permissionHelper
                    .request(PERMISSIONS)
                    .subscribe(granted -> {
                        // request emits true only when every permission in PERMISSIONS was
                        // granted.
                        if (granted) {
                            // 获取定位权限后开启定位
                            locator.startLocation();
                        } else {
                            // Records the denial in the cached flag that the branch above checks.
                            AppSettingsCache.getInstance().toggleLocationPermission();
                            String tip = "开启后才能准确获得你的位置信息哦~";
                            // App type 2 gets its own explanation text.
                            if (AppConfig.getAppType() == 2) {
                                tip = "给您推荐订单时需要知道您所在的位置";
                            }
                            // Confirm opens the system location settings; cancel falls back to the
                            // onStart hook.
                            TwoButtonDialog dialog = new TwoButtonDialog(context)
                                    .setTitle("定位服务未开启")
                                    .setMessage(tip)
                                    .setConfirmTextColor("#ff1a1a")
                                    .setConfirmText("去开启")
                                    .setConfirmListener(v -> LocationSettingsOpener.openSettings(context))
                                    .setCancelListener(v -> LocationHelper.this.onStart());
                            dialog.show();

                        }
                    });
        } else {
            onStart();
        }
    }

    /**
     * Called by the provider for each successful fix; caching first means LocationCache already
     * holds the fix when the subclass runs.
     */
    public void cacheAndDeliver(@NotNull MapLocationBean locationBean) {
        LocationCache.getInstance().setLocation(locationBean);
        onLocationReceived(locationBean);
    }

    public void stopLocation() {
        if (locator != null) {
            locator.stopLocation();
        }
    }

    public abstract void onLocationReceived(@NotNull MapLocationBean locationBean);

    /**
     * Empty hook called when no fix is coming: permission handled earlier, dialog cancelled, or a
     * provider error.
     */
    public void onStart() {

    }

    /**
     * Fine and coarse location, used both for the check and for the runtime request.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    };


}
