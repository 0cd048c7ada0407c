/*
 * Static helpers that check whether the Baidu or Amap apps are installed, convert coordinates
 * between GCJ-02 and BD-09, and start driving route planning in either app through a VIEW intent
 * with a custom URI. Destinations are taken as GCJ-02, so the Amap route uses them directly and
 * the Baidu route converts them first. The launch methods report failure by returning false
 * instead of throwing.
 */
package app.location.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.soltatro.library.base.BaseApplication;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * 工具：打开地图应用
 */
public class MapAppLauncher {

    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    private static final String AMAP_PACKAGE = "com.autonavi.minimap";

    /**
     * 判断是否有安装百度地图
     *
     * @return 是否安装了
     */
    public static boolean isBaiduMapInstalled() {
        return isAppInstalled(BAIDU_PACKAGE);
    }

    /**
     * 判断是否有安装高德地图
     *
     * @return 是否安装了
     */
    public static boolean isAmapInstalled() {
        return isAppInstalled(AMAP_PACKAGE);
    }

    // 通过包管理器判断，包名要在清单的 queries 中声明
    private static boolean isAppInstalled(String uri) {
        try {
            // Throws NameNotFoundException when the package is absent; flags 0 asks for no extra
            // package details.
            BaseApplication.getInstance().getPackageManager().getPackageInfo(uri, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 地图坐标转换 GCJ-02 -> 百度 BD-09
     *
     * @param latLng 经纬度
     * @return 经纬度
     */
    public static LatLng gcj02ToBd09(LatLng latLng) {
        // Works in polar form on longitude as x and latitude as y.
        double x = latLng.longitude;
        double y = latLng.latitude;
        // The radius and angle each get a small sine or cosine offset, and the result is then
        // shifted by fixed amounts.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        double bdLon = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new LatLng(bdLat, bdLon);
    }

    /**
     * 地图坐标转换 百度 BD-09 -> GCJ-02
     *
     * @param latLng 经纬度
     * @return 经纬度
     */
    public static LatLng bd09ToGcj02(LatLng latLng) {
        // Undoes the fixed shift first, then subtracts offsets computed from the shifted point, so
        // the result approximates the inverse of gcj02ToBd09 rather than matching it exactly.
        double x = latLng.longitude - 0.0065;
        double y = latLng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        double ggLon = z * Math.cos(theta);
        double ggLat = z * Math.sin(theta);
        return new LatLng(ggLat, ggLon);
    }

    /**
     * 打开高德地图导航
     *
     * @param context Context
     * @param lat     终点纬度
     * @param lon     终点经度
     * @param name    目的地
     * @return 接口调用是否成功
     */
    public static boolean openAmapRoute(Context context, double lat, double lon, String name) {
        // 终点坐标为高德地图的坐标，不用转换
        String url = "amapuri://route/plan?sourceApplication=maxuslife" +
                "&dlat=" + lat +
                "&dlon=" + lon +
                "&dname=" + name +
                "&dev=0" +
                "&t=0";
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(AMAP_PACKAGE);
        intent.setData(Uri.parse(url));
        // startActivity throws when no activity in the target package handles the URI; this is
        // caught and reported as false.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 打开百度地图导航
     *
     * @param context Context
     * @param lat     终点纬度
     * @param lon     终点经度
     * @param name    目的地
     * @return 接口调用是否成功
     */
    public static boolean openBaiduRoute(Context context, double lat, double lon, String name) {
        // 终点坐标为高德地图的坐标，需要转换为百度地图的坐标
        LatLng latLng = gcj02ToBd09(new LatLng(lat, lon));
        String url = "baidumap://map/direction?mode=driving&" +
                "&destination=latlng:" + latLng.latitude + "," + latLng.longitude + "|name:" + name;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(BAIDU_PACKAGE);
        intent.setData(Uri.parse(url));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
