/*
 * Developer settings screen that shows and edits the flags and addresses held by the DebugCache
 * singleton. onCreate inflates the layout. init then binds the views and attaches one click
 * handler per row, and initView sets the header before the first refreshViews. Row handlers change
 * DebugCache directly or through a dialog, then redraw by calling refreshViews or close the
 * screen. refreshViews rebuilds every row from the cache, so the cache is the only source of what
 * is displayed.
 */
package com.soltatro.framework.debug.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.cache.DebugCache;
import com.bravoza.frame.library.utils.Logger;
import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;

import app.debug.address.AddressDialogs;
import app.debug.config.DebugConfigs;
import app.dialog.TwoButtonDialog;
import app.util.ClickUtil;

public class DebugActivity extends BaseSliderActivity {
    private ImageView backButton;
    private TextView titleText;
    private ImageView debugSwitch;
    private TextView serverText;
    private TextView channelText;
    private ImageView cacheSwitch;
    private TextView routeTagText;
    private ImageView reportSwitch;
    private ImageView tagSwitch;
    private TextView versionText;

    /**
     * Must run after setContentView, because every lookup reads the inflated layout. Every handler
     * returns early when ClickUtil.canClick() is false. Row ids pair with views in order, from
     * layout01 with debugSwitch through layout08 with versionText.
     */
    private void init() {
        backButton = findViewById(R.id.back);
        titleText = findViewById(R.id.title);
        debugSwitch = findViewById(R.id.layout01_image);
        serverText = findViewById(R.id.layout02_text);
        channelText = findViewById(R.id.layout03_text);
        cacheSwitch = findViewById(R.id.layout04_image);
        routeTagText = findViewById(R.id.layout05_text);
        reportSwitch = findViewById(R.id.layout06_image);
        tagSwitch = findViewById(R.id.layout07_image);
        versionText = findViewById(R.id.layout08_text);
        findViewById(R.id.back).setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            onBackPressed();
        });
        findViewById(R.id.layout01).setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // Leaving developer mode needs confirmation. Confirming clears the cache with reset(),
            // reapplies the log config and closes the screen instead of redrawing it. Entering
            // developer mode happens at once and also updates the on-screen log view through
            // initTag.
            if (DebugCache.getInstance().isDeveloper()) {
                new TwoButtonDialog(activity)
                        .setTitle("是否确定退去开发者模式？")
                        .setConfirmListener(v1 -> {
                            DebugCache.getInstance().reset();
                            DebugConfigs.applyLogConfig();
                            finish();
                        }).show();
            } else {
                DebugCache.getInstance().setDeveloper(true);
                DebugConfigs.applyLogConfig();
                refreshViews();
                initTag();
            }
        });
        findViewById(R.id.layout02).setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // The dialog is handed a callback to refreshViews, so a changed address is redrawn in
            // its row.
            AddressDialogs.showApiAddressDialog(activity, v1 -> refreshViews());
        });
        findViewById(R.id.layout03).setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            AddressDialogs.showH5AddressDialog(activity, v1 -> refreshViews());
        });
        findViewById(R.id.layout04).setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // Flips the route-tag flag; cacheSwitch is the view that displays it.
            DebugCache.getInstance().setRouteTag(!DebugCache.getInstance().isRouteTag());
            refreshViews();
        });
        findViewById(R.id.layout05).setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // Opens prefilled with the current tag. RouteTagDialog stores the confirmed text and
            // refreshes this screen itself.
            new RouteTagDialog(DebugActivity.this, activity)
                    .setTitleText("Route Tag")
                    .setHint("请输入调试路由标签（为空走默认）")
                    .setInputText(DebugCache.getInstance().getNetRouteTag())
                    .show();
        });
        findViewById(R.id.layout08).setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            AddressDialogs.showEnvDialog(activity, v1 -> refreshViews());
        });
        findViewById(R.id.layout06).setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // Flips the safe-access flag. refreshViews shows reportSwitch as open while this flag
            // is false.
            DebugCache.getInstance().setSafeAccessDebug(!DebugCache.getInstance().isSafeAccessDebug());
            refreshViews();
        });
        findViewById(R.id.layout07).setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            // After the logger flag flips, both the log config and the on-screen tag view are
            // updated from the cache.
            boolean value = !DebugCache.getInstance().isShowLogger();
            DebugCache.getInstance().setShowLogger(value);
            DebugConfigs.applyLogConfig();
            initTag();
            refreshViews();
        });
    }

    /** The on-screen log (its tag view) follows the developer flag and the logger switch. */
    private void initTag() {
        Logger.setLogEnableView(DebugCache.getInstance().isDeveloper() && DebugCache.getInstance().isShowLogger());
    }

    private void initView() {
        backButton.setImageResource(R.mipmap.artisan_03);
        titleText.setText("开发者");
        titleText.setVisibility(View.VISIBLE);
        refreshViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        init();
        initView();
    }

    /**
     * Plain launch with no extras, because the screen reads all of its values from DebugCache.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DebugActivity.class));
    }

    /**
     * Package-private so that RouteTagDialog can call it. It reads every value fresh from the
     * cache, so calling it repeatedly is harmless.
     */
    final void refreshViews() {
        DebugCache cache = DebugCache.getInstance();
        if (cache.isDeveloper()) {
            debugSwitch.setImageResource(R.mipmap.switch_open);
        } else {
            debugSwitch.setImageResource(R.mipmap.switch_shut);
        }
        serverText.setText(cache.getBaseUrl());
        channelText.setText(cache.getWebUrl());
        if (cache.isRouteTag()) {
            cacheSwitch.setImageResource(R.mipmap.switch_open);
        } else {
            cacheSwitch.setImageResource(R.mipmap.switch_shut);
        }
        routeTagText.setText(cache.getNetRouteTag());
        if (!cache.isSafeAccessDebug()) {
            reportSwitch.setImageResource(R.mipmap.switch_open);
        } else {
            reportSwitch.setImageResource(R.mipmap.switch_shut);
        }
        if (cache.isShowLogger()) {
            tagSwitch.setImageResource(R.mipmap.switch_open);
        } else {
            tagSwitch.setImageResource(R.mipmap.switch_shut);
        }
        // Types 0, 1 and 2 map to the release, development and trial labels. Any other value
        // leaves the previous text in place.
        switch (cache.getMiniProgramType()) {
            case 0:
                versionText.setText("正式版（线上版）");
                break;
            case 1:
                versionText.setText("测试版（小程序开发版）");
                break;
            case 2:
                versionText.setText("体验版（小程序对外测试版）");
                break;
        }
    }
}
