/*
 * Shows a store's home screen by getting a location, fetching the store's home info for that store
 * and position, then filling the header and showing one of two tab fragments. Control runs from
 * onCreate to initView to loadData, which either calls loadStoreInfo with a cached location or
 * first waits on a LocationHelper and then re-enters loadData. A successful response is kept in
 * storeInfo and drawn by showStoreInfo, which ends by selecting the home tab through switchTab.
 * Each fragment is built once, on its first selection, from storeId and storeInfo, and after that
 * is only hidden or shown; updateTabs restyles the tab bar to match.
 */
package com.soltatro.library.ui.store.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.bean.MapLocationBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.eshop.StoreHomeInfoBean;
import com.soltatro.framework.cache.LocationCache;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.store.goods.StoreGoodsFragment;
import com.soltatro.library.store.goods.StoreHomeFragment;
import com.soltatro.library.ui.goods.activity.SearchActivity;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.base.RKAppManager;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

import app.base.core.im.chat.helper.BuddyMessageSender;
import app.location.manager.LocationHelper;
import app.billing.match.EshopApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;

import java.util.ArrayList;
import java.util.List;
import network.constants.ResultCodes;

/**
 * 店铺首页
 */
public class MerchantHomeActivity extends BaseSliderActivity implements View.OnClickListener {


    public ImageView headImageBg;
    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;


    /**
     * Store logo, which takes the home tab button's place in the tab bar: updateTabs shows it
     * while the home tab is active and hides it otherwise.
     */
    public RKAnimationImageView logoImage;

    /**
     * Tab button that opens the home fragment; it is hidden while that tab is active.
     */
    private AutoLinearLayout imageLayout;
    private ImageView goodsImg;
    private TextView goodsTv;
    private AutoLinearLayout serviceLayout;

    private AutoLinearLayout okLayout;
    private RKAnimationLinearLayout searchLayout;

    private ImageView menuIcon;

    /**
     * Switches among loadingLayout, loadFailedLayout and okLayout; its retry reloads with the full
     * loading view.
     */
    private EmptyStateLayout loadHelper;

    /**
     * Created lazily by switchTab and reused afterwards, so each keeps the storeInfo it was built
     * with.
     */
    private Fragment imageFragment;
    private Fragment goodsFragment;
    /**
     * Replaced in onCreate by the intent extra that start() sets.
     */
    String storeId = "";
    /**
     * Holds the latest successful response and is set before showStoreInfo runs; it is null until
     * then.
     */
    StoreHomeInfoBean storeInfo;







    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_home);
        storeId = getIntent().getStringExtra("storeId");
        initView();
    }

    /**
     * 初始化
     */
    private void initView(){
        View stateBar = findViewById(R.id.state_bar);
        loadingLayout = (AutoLinearLayout) findViewById(R.id.loading_layout);
        loadFailedLayout = (AutoLinearLayout) findViewById(R.id.load_failed_layout);
        headImageBg = (ImageView) findViewById(R.id.head_image_bg);
        logoImage = (RKAnimationImageView) findViewById(R.id.image);
        imageLayout = (AutoLinearLayout) findViewById(R.id.image_layout);
        goodsImg = (ImageView) findViewById(R.id.goods_img);
        goodsTv = (TextView) findViewById(R.id.goods_tv);
        LinearLayout goodsLayout = (AutoLinearLayout) findViewById(R.id.goods_layout);
        serviceLayout = (AutoLinearLayout) findViewById(R.id.service_layout);
        okLayout = (AutoLinearLayout) findViewById(R.id.ok_layout);
        ImageView back = (ImageView) findViewById(R.id.back);
        searchLayout = (RKAnimationLinearLayout) findViewById(R.id.search);
        menuIcon = (ImageView) findViewById(R.id.menu01);
        // Tints the menu icon white.
        menuIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        // Sizes the placeholder view to the status bar height so the content below starts under
        // the status bar.
        stateBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                RKWindowUtil.getStatusBarHeight(this)));

        back.setOnClickListener(v -> {
            // Taps rejected by ClickUtil.isValidClick are dropped; every click handler in these
            // screens uses the same guard.
            if (!ClickUtil.isValidClick()) {
                return;
            }
            onBackPressed();
        });
        menuIcon.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }


            // Builds the three popup entries in display order (home, messages, share) and hands
            // them to MerchantHomeMenuAdapter along with the anchor icon.
            List itemEntities = new ArrayList<>();
            itemEntities.add(MessageFactory.createMenuItem(R.mipmap.spxqy_icon_shouye, "首页"));
            itemEntities.add(MessageFactory.createMenuItem(R.mipmap.spxqy_icon_xiaoxi, "消息"));
            itemEntities.add(MessageFactory.createMenuItem(R.mipmap.spxqy_icon_fenxiang, "分享"));
            new MerchantHomeMenuAdapter(this, activity, itemEntities, menuIcon, 2, 180);
        });
        // Both tabs go through onClick, and switchTab tells them apart by view id.
        goodsLayout.setOnClickListener(this);
        imageLayout.setOnClickListener(this);

        // A retry uses type 1, so the loading view appears again before the request.
        loadHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, okLayout) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };
        loadData(1);
    }

    /**
     * 切换效果
     */
    @Override
    public void onClick(View v) {
        if (!ClickUtil.isValidClick()) {
            return;
        }
        switchTab(v);
    }

    /**
     * Hides whichever fragments exist, then adds the requested one to R.id.container on its first
     * use and shows it, all in one committed transaction. A view other than the two tabs only
     * hides the fragments. A new fragment receives whatever storeInfo holds at that moment.
     */
    private void switchTab(View v) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (imageFragment != null) {
            transaction.hide(imageFragment);
        }

        if (goodsFragment != null) {
            transaction.hide(goodsFragment);
        }
        if (v.getId() == R.id.image_layout) {
            if (imageFragment == null) {
                imageFragment = StoreHomeFragment.newInstance(storeId, storeInfo);
                transaction.add(R.id.container, imageFragment);
            }
            transaction.show(imageFragment);
            updateTabs(1);
        } else if (v.getId() == R.id.goods_layout) {
            if (goodsFragment == null) {
                goodsFragment = StoreGoodsFragment.newInstance(storeId, storeInfo);
                transaction.add(R.id.container, goodsFragment);
            }
            transaction.show(goodsFragment);
            updateTabs(2);
        }
        transaction.commit();
    }

    @SuppressLint("HandlerLeak")
    public static void start(Activity activity, String storeId) {
        // Closes an already open MerchantHomeActivity through RKAppManager before launching the
        // new one with the storeId extra.
        RKAppManager.getAppManager().finishActivity(MerchantHomeActivity.class,1);
        Intent intent = new Intent(activity, MerchantHomeActivity.class);
        intent.putExtra("storeId", storeId);
        activity.startActivity(intent);
    }

    /**
     * Type 1 shows the full loading view first, and other values skip it. Without a cached
     * location it hands off to requestLocation, which calls back into loadData with the same type
     * once a location arrives.
     */
    public void loadData(int type) {
        if (type == 1) {
            loadHelper.showLoading();
        }
        MapLocationBean location = LocationCache.getInstance().getLocation();

        if (location == null) {
            requestLocation(type);
            return;
        }
        // Longitude comes first, matching the parameter order of loadStoreInfo.
        loadStoreInfo(location.getLongitude(), location.getLatitude());
    }






    /**
     * Index 1 (home) shows the logo in place of the home tab button and paints the goods tab grey
     * #333333 with its default icon. Any other index, such as 2 from the goods tab, hides the
     * logo, shows the home tab button and paints the goods tab #F0643C with its selected icon.
     */
    public void updateTabs(int index) {
        if (index == 1) {
            logoImage.setVisibility(View.VISIBLE);
            imageLayout.setVisibility(View.GONE);

            goodsImg.setImageResource(R.mipmap.store_icon_commodity_default);
            goodsTv.setTextColor(Color.parseColor("#333333"));
        } else {
            logoImage.setVisibility(View.GONE);
            imageLayout.setVisibility(View.VISIBLE);

            goodsImg.setImageResource(R.mipmap.store_icon_commodity_selected);
            goodsTv.setTextColor(Color.parseColor("#F0643C"));
        }
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any location request that requestLocation started.
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
    }

    private LocationHelper locationHelper;

    private void requestLocation(int type) {
        // Stops a previous helper before replacing it, so at most one helper is held at a time.
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
        locationHelper = new LocationHelper(activity) {
            @Override
            public void onLocationReceived(@org.jetbrains.annotations.NotNull MapLocationBean mapLocation) {


                // Re-enters loadData, which reads LocationCache again instead of using mapLocation
                // directly.
                loadData(type);
            }

            @Override
            public void onStart() {
                // On start the failed layout shows code 1001 with a message asking the user to
                // check location permission and reload. It stays until a later load result
                // replaces it.
                loadHelper.showErrorMessage("1001", "定位失败，请检查是否打开定位权限后重新加载");
            }
        };

    }

    private void loadStoreInfo(double longitude, double latitude) {

        EshopApi.queryAppStoreHome(storeId, longitude, latitude, new ResponseCallback<StoreHomeInfoBean>() {
            @Override
            public void onSuccess(ResultBean<StoreHomeInfoBean> result) {
                StoreHomeInfoBean data = result.getData();
                // A success with no data body goes to the failure path with
                // ResultCodes.codeNoData, so the error view shows instead of an empty screen.
                if (data == null) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                loadHelper.showContent();
                // Must be stored before showStoreInfo runs, because showStoreInfo ends in
                // switchTab, which passes storeInfo into a newly created fragment.
                storeInfo = data;

                showStoreInfo(data);

            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                loadHelper.showErrorMessage(code, msg);
            }
        });

    }

    private void showStoreInfo(StoreHomeInfoBean data) {
        // The listeners are set again on each successful load and capture that response's data,
        // replacing the earlier ones.
        searchLayout.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }

            SearchActivity.startWithStore(activity, storeId);
        });
        if (data.getHomeBackground() != null) {
            ImageLoadUtils.loadImage(headImageBg, data.getHomeBackground().getObjectUrl());
        }
        // A missing logo passes an empty string to the loader.
        ImageLoadUtils.loadImage(logoImage, data.getStoreLogo() == null ? "" : data.getStoreLogo().getObjectUrl());

        serviceLayout.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            // When the user is not logged in, the activity is handed to
            // BaseApplication.attachActivity and no chat starts.
            if (!LoginCache.getInstance().isLoggedIn()) {
                BaseApplication.getInstance().attachActivity(activity);
                return;
            }

            if (!TextUtils.isEmpty(data.getImAccount())) {
                BuddyMessageSender.startChat(activity, data.getImAccount());
            } else {
                ToastUtil.show(activity, "未获取到客服联系方式");
            }


        });
        // Selects the home tab after every successful load; on a reload the existing fragment is
        // only shown again, not rebuilt with the new data.
        switchTab(imageLayout);
    }

}
