/*
 * Bottom dialog that offers route navigation to a fixed latitude, longitude and address in either
 * of two map apps. Each option button calls openMapApp with a code. openMapApp checks through
 * MapAppLauncher that the app is installed, asks it to open a route, and shows a toast when the
 * app is missing or the launch reports failure. Cancel only dismisses the dialog.
 */
package com.soltatro.library.dialog3;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.soltatro.library.R;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.location.manager.MapAppLauncher;
import app.util.ClickUtil;

/**
 * 地图导航选择弹窗
 */
public class NavigationDialog {
    private final Activity activity;
    private final RKDialog dialog;
    private final double latitude;
    private final double longitude;
    private final String address;

    public NavigationDialog(Activity activity, double latitude, double longitude, String address) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        View view = LayoutInflater.from(activity).inflate(R.layout.diaolog_navigation, null);
        TextView bdMap = view.findViewById(R.id.bd_map);
        TextView gdMap = view.findViewById(R.id.gd_map);
        TextView cancel = view.findViewById(R.id.cancel);
        dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setBackgroundColorRes(android.R.color.transparent)
                        .setRroundCorner(0))
                .setCustomView(view).setBottomDisplay(true).build();
        // Choosing a map app leaves the dialog open; only cancel dismisses it.
        cancel.setOnClickListener(v -> dialog.dismiss());
        bdMap.setOnClickListener(view1 -> {
            // The map buttons act only when ClickUtil.isFastClick returns true.
            if (!ClickUtil.isFastClick()) return;
            openMapApp(1);
        });
        gdMap.setOnClickListener(view1 -> {
            if (!ClickUtil.isFastClick()) return;
            openMapApp(0);
        });
    }

    public void show() {
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                // The window background is set on each show, skipped when the window is null.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
            }
            dialog.show();
        }
    }

    /**
     * 打开地图应用并导航
     */
    private void openMapApp(int map) {
        // 判断是否是高德地图
        if (map == 0) {
            // 检查高德地图是否已安装
            if (!MapAppLauncher.isAmapInstalled()) {
                ToastUtil.show(activity, "请安装高德地图APP");
                return;
            }
            // 打开高德地图路线规划
            boolean result = MapAppLauncher.openAmapRoute(activity, latitude, longitude, address);
            if (!result) {
                ToastUtil.show(activity, "打开高德地图失败");
            }
        } else {
            // 检查百度地图是否已安装
            if (!MapAppLauncher.isBaiduMapInstalled()) {
                ToastUtil.show(activity, "请安装百度地图APP");
                return;
            }
            // 打开百度地图路线规划
            boolean result = MapAppLauncher.openBaiduRoute(activity, latitude, longitude, address);
            if (!result) {
                ToastUtil.show(activity, "打开百度地图失败");
            }
        }
    }
}
