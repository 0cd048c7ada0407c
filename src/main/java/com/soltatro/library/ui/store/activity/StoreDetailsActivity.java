/*
 * Shows a store's profile: logo, name, sales description, address with a map link, an optional
 * qualifications entry and a set of brand tags. It follows the same flow as the category screen:
 * initView wires the views, refresh header and EmptyStateLayout, loadDetails fetches a
 * StoreDetailInfoBean for storeId, and showDetails fills the views. Brand tags are built in code
 * by createBrandButton and sized from their text length. Pull-to-refresh reloads without the full
 * loading view, and the message badge is refreshed on each resume.
 */
package com.soltatro.library.ui.store.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.location.ui.activity.MapActivity;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.eshop.StoreDetailInfoBean;
import com.soltatro.library.R;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoViewGroup;
import com.zhy.autolayout.utils.AutoUtils;

import app.billing.match.EshopApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.ImageLoadUtils;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 店铺详情
 */
public class StoreDetailsActivity extends BaseSliderActivity {

    /**
     * Message badge, updated by BadgeManager in onResume.
     */
    private RKAnimationButton redImage;

    /**
     * 没有数据 or 加载中
     */
    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;

    private GifImageView loadingGif;

    private RKAnimationImageView headImage;
    private TextView nameTv;
    private TextView descTv;
    private TextView mapTv;
    /**
     * Row holding the address; a tap opens the map at the store's coordinates.
     */
    private AutoLinearLayout mapLayout;
    /**
     * Qualifications entry, shown only when the response's state is 1.
     */
    private AutoLinearLayout qualificationLayout;
    /**
     * Holds the brand tags; cleared and refilled on each load.
     */
    private RKFlowLayout brandFlowLayout;
    /**
     * Wrapper around the brand tags, hidden when there are no brands.
     */
    private RKAnimationLinearLayout brandListLayout;
    private SmartRefreshLayout refreshLayout;
    private EmptyStateLayout loadHelper;

    private String storeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storedetails);
        // Key must match the extra that start() puts.
        storeId = getIntent().getStringExtra("storeId");
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        ImageView back = (ImageView) findViewById(R.id.back);
        TextView title = (TextView) findViewById(R.id.title);
        ImageView menu01 = (ImageView) findViewById(R.id.menu01);
        redImage = (RKAnimationButton) findViewById(R.id.red_image);
        loadingLayout = (AutoLinearLayout) findViewById(R.id.loading_layout);
        loadFailedLayout = (AutoLinearLayout) findViewById(R.id.load_failed_layout);
        loadingGif = (GifImageView) findViewById(R.id.gifImageView);
        headImage = (RKAnimationImageView) findViewById(R.id.head_image);
        nameTv = (TextView) findViewById(R.id.name);
        descTv = (TextView) findViewById(R.id.store_desc);
        mapTv = (TextView) findViewById(R.id.mapTv);
        mapLayout = (AutoLinearLayout) findViewById(R.id.layout01);
        qualificationLayout = (AutoLinearLayout) findViewById(R.id.layout02);
        brandFlowLayout = (RKFlowLayout) findViewById(R.id.brandInfoDTOList);
        brandListLayout = (RKAnimationLinearLayout) findViewById(R.id.brandInfoDTOListLayout);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        back.setImageResource(R.mipmap.artisan_03);
        back.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            onBackPressed();
        });
        menu01.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            NewsActivity.start(activity);
        });
        title.setText("店铺详情");
        title.setVisibility(View.VISIBLE);
        menu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        menu01.setVisibility(View.VISIBLE);

        // Static header frame shown while idle; the listener below swaps it for the animated frame
        // during a refresh.
        loadingGif.setImageResource(R.mipmap.loading1);

        // Only pull-down refresh is used, which is why onLoadMore is left empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean success) {
                loadingGif.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Type 2 skips the full loading view because the refresh header already shows
                // progress.
                loadDetails(2);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int offset, int percent) {
                loadingGif.setImageResource(R.mipmap.loading);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
            }
        });

        // A retry uses type 1, so the loading view shows again.
        loadHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, refreshLayout) {
            @Override
            protected void onRetry() {
                loadDetails(1);
            }
        };

        loadDetails(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badge reflects messages read on other screens.
        BadgeManager.updateBadge(redImage);
    }


    public static void start(Activity activity, String storeId) {
        Intent intent = new Intent(activity, StoreDetailsActivity.class);
        intent.putExtra("storeId", storeId);
        activity.startActivity(intent);
    }

    /**
     * Type 1 covers the first load and retries and shows the full loading view; type 2 covers
     * pull-to-refresh.
     */
    private void loadDetails(int type) {
        if (type == 1) {
            loadHelper.showLoading();
        }
        EshopApi.queryStoreAppInfo(storeId, new ResponseCallback<StoreDetailInfoBean>() {
            @Override
            public void onSuccess(ResultBean<StoreDetailInfoBean> result) {
                StoreDetailInfoBean data = result.getData();
                // A success with no body goes to the failure path with codeNoData.
                if (data == null) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                loadHelper.showContent();

                // Success and failure both end the refresh, so the header stops on either outcome.
                refreshLayout.finishRefresh();

                showDetails(data);

            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                refreshLayout.finishRefresh();
                loadHelper.showErrorMessage(code, msg);
            }
        });
    }

    /**
     * Runs after each successful load, so every text, visibility and listener is replaced from the
     * newest response.
     */
    private void showDetails(StoreDetailInfoBean data) {
        // Without a logo the image is left as it was; with one, R.mipmap.default_image is passed
        // along to the loader.
        if (data.getStoreLogo() != null) {
            ImageLoadUtils.loadImage(headImage, data.getStoreLogo().getObjectUrl(), R.mipmap.default_image);
        }
        nameTv.setText(data.getStoreName());
        descTv.setText(data.getSalesDesc());
        mapTv.setText(data.getAddress());
        mapLayout.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            // Passes latitude first, then longitude, then the store name, in the order
            // MapActivity.start takes them.
            MapActivity.start(activity, data.getStoreLat(), data.getStoreLon(), data.getStoreName());
        });
        // Only state 1 shows the qualifications entry, and any other value hides it; the click
        // listener below is set in both cases.
        if (data.getState() == 1) {
            qualificationLayout.setVisibility(View.VISIBLE);
        } else {
            qualificationLayout.setVisibility(View.GONE);
        }
        qualificationLayout.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            StoreDetailsQualificationsActivity.start(activity, storeId);
        });

        //品牌
        if (data.getBrandList() != null && data.getBrandList().size() > 0) {
            brandListLayout.setVisibility(View.VISIBLE);
            // Clears the old tags first so a refresh does not append duplicates.
            brandFlowLayout.removeAllViews();
            for (String s : data.getBrandList()) {
                brandFlowLayout.addView(createBrandButton(s));
            }
        } else {
            brandListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a brand tag sized with AutoUtils from design values: margin 16, height 50 and width
     * (length + 2) × 28. For example, "ABCD" gives 6 × 28 = 168 design units before scaling. The
     * text is grey on white at size 24, with a corner of 6 and a light stroke of width 1.
     */
    private View createBrandButton(String text) {
        int margin = AutoUtils.getPercentWidthSizeBigger(16);
        int paddingHeight = AutoUtils.getPercentWidthSizeBigger(28);
        int width = AutoUtils.getPercentWidthSizeBigger(50);
        RKAnimationButton button = new RKAnimationButton(activity, null, android.R.attr.borderlessButtonStyle);

        // The width grows with the character count plus two characters of room; the second
        // argument, held in the variable named width, is the height.
        ViewGroup.MarginLayoutParams lp = new AutoViewGroup.LayoutParams(((text.length()) + 2) * paddingHeight, width);

        // Only the right and bottom margins are set, spacing tags from their neighbours in the
        // flow layout.
        lp.setMargins(0, 0, margin, margin);
        button.setLayoutParams(lp);
        // Padding is zeroed so the computed width alone decides how much text fits.
        button.setPadding(0, 0, 0, 0);
        button.setTextColor(Color.parseColor("#666666"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentWidthSize(24));
        button.setBackgroundColor(Color.parseColor("#FFFFFF"));
        button.getRKViewAnimationBase().setRroundCorner(6);
        button.getRKViewAnimationBase().setStrokeWidth(1);
        button.getRKViewAnimationBase().setStrokeColor(Color.parseColor("#F3F3F3"));
        // The animation base gets setOnClickable(false), and no listener is attached here, so tags
        // only display text.
        button.getRKViewAnimationBase().setOnClickable(false);
        button.setText(text);
        return button;
    }
}
