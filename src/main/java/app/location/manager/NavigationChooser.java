/*
 * Shows a two-item dialog when constructed, letting the user choose Amap or Baidu and then opening
 * driving directions to the stored destination. Position 0 means Amap and any other position means
 * Baidu. Each missing app or failed launch produces a toast instead of an error.
 */
package app.location.manager;

import android.app.Activity;

import com.soltatro.library.dialog3.SelectButtonDialog;
import com.bravoza.frame.library.view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class NavigationChooser {
    private Activity activity;
    private double latitude;
    private double longitude;
    private String address;

    public NavigationChooser(Activity activity, double latitude, double longitude, String address) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        List<String> map = new ArrayList<>();
        map.add("高德地图");
        map.add("百度地图");
        // The dialog is shown straight from the constructor, so creating the object is what
        // displays it.
        new SelectButtonDialog<String>(activity, "选择导航方式", map) {
            @Override
            protected void onItemSelected(String item, int position) {
                launchNavigation(position);
            }

            @Override
            protected String getItemText(String item) {
                return item;
            }
        }.show();
    }

    private void launchNavigation(int position) {
        // Positions follow the list order above: 0 is Amap and 1 is Baidu.
        if (position == 0) {
            if (!MapAppLauncher.isAmapInstalled()) {
                ToastUtil.show(activity, "请安装高德地图APP");
                return;
            }
            if (!MapAppLauncher.openAmapRoute(activity, latitude, longitude, address)) {
                ToastUtil.show(activity, "打开高德地图失败");
            }
        } else {
            if (!MapAppLauncher.isBaiduMapInstalled()) {
                ToastUtil.show(activity, "请安装百度地图APP");
                return;
            }
            if (!MapAppLauncher.openBaiduRoute(activity, latitude, longitude, address)) {
                ToastUtil.show(activity, "打开百度地图失败");
            }
        }
    }
}
