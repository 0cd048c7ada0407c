/*
 * Screen that shows the design images of one acceptance form in a two-column grid, plus an
 * optional remark. initView wires the header buttons, pull-to-refresh and an EmptyStateLayout,
 * then starts the first load. loadDesigns picks an API by app mode and feeds the response into the
 * adapter and the remark views. The first load and retries show the loading state, while
 * pull-to-refresh relies on the refresh header and ends it on both success and failure.
 */
package com.soltatro.library.ui.acceptance.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.accept.DesignInfoBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.R;
import com.soltatro.library.adapter.ImageAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.ralneno.bean.ImageAttr;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.acceptance.ReplacementApi;
import app.startup.AppConfig;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.decorate.CraftsmanApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 设计图
 */
public class RenlavelDesignImageActivity extends BaseSliderActivity {

    private String acceptFormId;//验收单id

    private ImageAdapter adapter;

    /**
     * Switches between the loading, failed and content views; its retry reloads with type 1.
     */
    private EmptyStateLayout stateLayoutHelper;

    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;
    /**
     * Refresh header animation; its image is swapped when the header is released and when it
     * finishes.
     */
    private GifImageView gifImage;
    private SmartRefreshLayout refreshLayout;

    private AutoLinearLayout remarkLayout;

    private TextView remarkContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renlavel_degisn_image);
        // getStringExtra returns null if the extra is missing; the value is passed to the API
        // unchanged.
        acceptFormId = getIntent().getStringExtra("acceptFormId");
        initView();
    }

    /**
     * Badge view that is refreshed on every resume.
     */
    private View redImage;

    private void initView() {
        ImageView backButton = (ImageView) findViewById(R.id.back);
        TextView titleView = (TextView) findViewById(R.id.title);
        ImageView menuButton = (ImageView) findViewById(R.id.menu01);
        remarkLayout = (AutoLinearLayout) findViewById(R.id.remark_layout);
        redImage = findViewById(R.id.red_image);

        loadingLayout = (AutoLinearLayout) findViewById(R.id.loading_layout);
        loadFailedLayout = (AutoLinearLayout) findViewById(R.id.load_failed_layout);
        gifImage = (GifImageView) findViewById(R.id.gifImageView);


        AutoRecyclerView autoRecyclerView = (AutoRecyclerView) findViewById(R.id.autoRecyclerView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        remarkContent = (TextView) findViewById(R.id.remark_content);

        backButton.setImageResource(R.mipmap.artisan_03);
        titleView.setText("设计图");
        titleView.setVisibility(View.VISIBLE);
        menuButton.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        menuButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(view -> {
            // Both header buttons ignore taps that ClickUtil rejects.
            if (!ClickUtil.isClickAllowed()){
                return;
            }
            onBackPressed();
        });


        menuButton.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()){
                return;
            }
            NewsActivity.start(activity);
        });


        adapter = new ImageAdapter(activity);

        autoRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        // A zero change duration stops the cross-fade that ItemAnimator plays when an item is
        // rebound, which avoids image flicker on refresh; requireNonNull throws if the animator
        // was removed.
        Objects.requireNonNull(autoRecyclerView.getItemAnimator()).setChangeDuration(0L);
        autoRecyclerView.setAdapter(adapter);
        gifImage.setImageResource(R.mipmap.loading1);
        // Only pull-down refresh is used, so onLoadMore is empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Type 2 skips the full-screen loading state because the refresh header already
                // shows progress.
                loadDesigns(2);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader headerLayout, boolean isHeader) {
                gifImage.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader headerLayout, int headerHeight, int extendHeight) {
                // Release switches the header to the second image, and finishing restores the
                // first for the next pull.
                gifImage.setImageResource(R.mipmap.loading);
            }
        });

        stateLayoutHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, refreshLayout) {
            @Override
            protected void onRetry() {
                // Retry repeats the initial load and shows the loading state again.
                loadDesigns(1);
            }
        };

        loadDesigns(1);
    }

    /**
     * The extra key must match the one read in onCreate.
     */
    public static void start(Activity activity, String acceptFormId) {
        Intent intent = new Intent(activity, RenlavelDesignImageActivity.class);
        intent.putExtra("acceptFormId", acceptFormId);
        activity.startActivity(intent);
    }


    /**
     * @param loadType 1：初次加载或重试，其他：仅请求数据
     */
    private void loadDesigns(int loadType) {
        // Other types leave the current views untouched until the response arrives.
        if (loadType == 1) {
            stateLayoutHelper.showLoading();
        }

        ResponseCallback callback = new ResponseCallback<DesignInfoBean>() {
            @Override
            public void onSuccess(ResultBean<DesignInfoBean> data) {
                DesignInfoBean designInfoBean = data.getData();
                // A success without data is sent down the callback's error path with the no-data
                // code instead of showing an empty grid.
                if (designInfoBean == null) {
                    onError(ResultCodes.codeNoData);
                    return;
                }
                stateLayoutHelper.showContent();
                refreshLayout.finishRefresh();

                // The adapter always receives a list, which is empty when the response has no
                // images.
                List<ImageAttr> images = new ArrayList<>();
                if (!CollectionUtils.isEmpty(designInfoBean.getImages())) {
                    for (DesignInfoBean.ImagesBean bean : designInfoBean.getImages()) {
                        ImageAttr image = new ImageAttr();
                        image.url = bean.getImageUrl();
                        image.imageId = bean.getFormImageId();
                        image.name = bean.getImageName();
                        images.add(image);
                    }
                }

                adapter.setImages(images);

                // A null or empty remark hides the whole remark block.
                if (TextUtils.isEmpty(designInfoBean.getRemark())) {
                    remarkLayout.setVisibility(View.GONE);
                } else {
                    remarkLayout.setVisibility(View.VISIBLE);
                    remarkContent.setText(designInfoBean.getRemark());
                }
            }

            @Override
            public void onFailure(String code, String msg, Object source) {
                // Ends a pending pull-to-refresh before showing the error, so the header does not
                // stay open.
                refreshLayout.finishRefresh();
                stateLayoutHelper.showErrorMessage(code, msg);
            }
        };

        // Modes 1 and 5 call CraftsmanApi and mode 2 calls ReplacementApi; for any other mode no
        // request is sent.
        switch (AppConfig.getMode()) {
            case 1: {
                CraftsmanApi.getRenlavelUploadDesignImages(acceptFormId, callback);
                break;
            }
            case 2: {
                ReplacementApi.getRenlavelDesignImages(acceptFormId, callback);
                break;
            }
            case 5: {
                CraftsmanApi.getRenlavelUploadDesignImages(acceptFormId, callback);
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge each time the screen comes back to the foreground, for example after
        // returning from another screen.
        BadgeManager.updateBadge(redImage);
    }
}
