/*
 * Shows either a single plan image or a set of design images for one acceptance form in a
 * two-column grid, with a remark and a button that opens goods details. onCreate reads
 * acceptFormId and fromType from the intent. initView then wires the views and calls loadByType,
 * which calls loadPlanInfo for fromType 1 or loadDesignInfo for fromType 2. Both loaders turn
 * their response into ImageAttr items for the shared ImageAdapter, set the remark, and store
 * buyAgainGoodsId and addressId for the bottom button. Pull-to-refresh and the retry action of the
 * state layout both go back through loadByType, so a refresh repeats the same request as the first
 * load.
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
import com.soltatro.framework.network.bean.accept.PlanInfoBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.R;
import com.soltatro.library.adapter.ImageAdapter;
import com.soltatro.library.ui.goods.activity.GoodsDetailsNewActivity;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.ralneno.bean.ImageAttr;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.push.util.BadgeManager;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 描述：设计图
 */

public class DesignListActivity extends BaseSliderActivity {

    private View redImage;
    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;

    private GifImageView loadingGif;
    private SmartRefreshLayout refreshLayout;

    private EmptyStateLayout statusHelper;

    private TextView remarkContent;
    /**
     * Written by the last successful response and read when the bottom button is tapped; it stays
     * null until a load succeeds.
     */
    private String buyAgainGoodsId;
    private ImageAdapter adapter;
    private String acceptFormId;
    /**
     * Picks the request in loadByType: 1 loads the plan image, 2 loads design images, and any
     * other value starts no request.
     */
    private int fromType;
    /**
     * Paired with buyAgainGoodsId and, like it, set only by a successful load.
     */
    private String addressId;

    private void initView() {
        ImageView backImg = findViewById(R.id.back);
        TextView topTitle = findViewById(R.id.title);
        ImageView menuImg = findViewById(R.id.menu01);
        redImage = findViewById(R.id.red_image);
        loadingLayout = findViewById(R.id.loading_layout);
        loadFailedLayout = findViewById(R.id.load_failed_layout);
        loadingGif = findViewById(R.id.gifImageView);
        AutoRecyclerView autoRecyclerView = findViewById(R.id.autoRecyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        remarkContent = findViewById(R.id.remark_content);
        RKAnimationButton rkAnimationButton = findViewById(R.id.but);
        backImg.setImageResource(R.mipmap.artisan_03);
        topTitle.setText("设计图");
        topTitle.setVisibility(View.VISIBLE);
        menuImg.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        menuImg.setVisibility(View.VISIBLE);
        backImg.setOnClickListener(v -> {
            if (ClickUtil.isNotFastClick()) {
                onBackPressed();
            }
        });
        menuImg.setOnClickListener(v -> {
            if (ClickUtil.isNotFastClick()) {
                NewsActivity.start(activity);
            }
        });
        // Passes the ids that the last load stored, with the type constant 5; a tap before any
        // load has succeeded passes nulls.
        rkAnimationButton.setOnClickListener(v -> GoodsDetailsNewActivity.startDetailsWithType(activity, buyAgainGoodsId, addressId, 5));
        adapter = new ImageAdapter(activity);
        // Two columns, so the images appear in pairs; for example, five design images fill three
        // rows.
        autoRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        // A zero change duration stops the item animator from cross-fading cells when setImages
        // rebinds them; requireNonNull throws if the RecyclerView has no item animator.
        Objects.requireNonNull(autoRecyclerView.getItemAnimator()).setChangeDuration(0);
        autoRecyclerView.setAdapter(adapter);
        loadingGif.setImageResource(R.mipmap.loading1);
        // Only pull-down refresh is used, so onLoadMore stays empty because there is nothing to
        // page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean success) {
                // Restores the idle header image once the refresh finishes, undoing the swap made
                // in onHeaderReleased.
                loadingGif.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
               // Type 2 skips showLoading, so the current content stays visible under the refresh
               // header while the request runs.
               loadByType(2);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int fraction, int maxDragHeight) {
                // Switches the header image when the user releases the pull, so the refresh in
                // progress shows a different resource.
                loadingGif.setImageResource(R.mipmap.loading);
            }
        });

        // Retry from the failed view reloads with type 1, which shows the loading layout again.
        statusHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, refreshLayout) {
            @Override
            protected void onRetry() {
                loadByType(1);
            }
        };
        // Runs only after statusHelper is assigned, because loadByType calls it.
        loadByType(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_designlist);
        // Both extras are written by start; a missing fromType defaults to 0, which matches
        // neither branch in loadByType.
        acceptFormId = getIntent().getStringExtra("acceptFormId");
        fromType = getIntent().getIntExtra("fromType", 0);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updates the badge view on every resume, including the return from NewsActivity opened by
        // the menu icon.
        BadgeManager.updateBadge(redImage);
    }

    private void loadPlanInfo() {
        app.decorate.AcceptFormApi.getIchnography(acceptFormId, new ResponseCallback<PlanInfoBean>() {
            @Override
            public void onSuccess(ResultBean<PlanInfoBean> resultBean) {
                PlanInfoBean planInfoBean = resultBean.getData();
                // Null data is passed to onErrorCode with the no-data code instead of showing an
                // empty grid.
                if (planInfoBean != null) {
                    statusHelper.showContent();
                    // Ends the header animation that a pull-refresh started.
                    refreshLayout.finishRefresh();
                    List<ImageAttr> images = new ArrayList<>();
                    // This response carries at most one image, so the list gets zero or one entry;
                    // with none, setImages receives an empty list and the grid is cleared.
                    if (planInfoBean.getImage() != null) {
                        ImageAttr imageAttr = new ImageAttr();
                        imageAttr.url = planInfoBean.getImage().getImageUrl();
                        imageAttr.imageId = planInfoBean.getImage().getFormImageId();
                        imageAttr.name = planInfoBean.getImage().getImageName();
                        images.add(imageAttr);
                    }
                    adapter.setImages(images);
                    // An empty or null remark becomes "", so text left from an earlier load is
                    // cleared.
                    remarkContent.setText(TextUtils.isEmpty(planInfoBean.getRemark()) ?
                            "" : planInfoBean.getRemark());
                    buyAgainGoodsId = planInfoBean.getBuyAgainGoodsId();
                    addressId = planInfoBean.getAddressId();
                } else {
                    onErrorCode(ResultCodes.codeNoData);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object object) {
                // Failure also stops the refresh header, then hands the code and message to
                // statusHelper.
                refreshLayout.finishRefresh();
                statusHelper.showErrorMessage(code, msg);
            }
        });
    }

    /**
     * Callers pass fromType 1 for the plan image or 2 for design images; see loadByType.
     */
    public static void start(Activity activity, String acceptFormId, int fromType) {
        Intent intent = new Intent(activity, DesignListActivity.class);
        intent.putExtra("acceptFormId", acceptFormId);
        intent.putExtra("fromType", fromType);
        activity.startActivity(intent);
    }

    private void loadDesignInfo() {
        app.decorate.AcceptFormApi.getDesignImage(acceptFormId, new ResponseCallback<DesignInfoBean>() {
            @Override
            public void onSuccess(ResultBean<DesignInfoBean> resultBean) {
                DesignInfoBean designInfoBean = resultBean.getData();
                if (designInfoBean != null) {
                    statusHelper.showContent();
                    refreshLayout.finishRefresh();
                    List<ImageAttr> images = new ArrayList<>();
                    // Each returned image becomes one ImageAttr, in the order the server sent
                    // them; when the list check fails, the grid is cleared with an empty list.
                    if (!CollectionUtils.isEmpty(designInfoBean.getImages())) {
                        for (DesignInfoBean.ImagesBean imageInfo : designInfoBean.getImages()) {
                            ImageAttr imageAttr = new ImageAttr();
                            imageAttr.url = imageInfo.getImageUrl();
                            imageAttr.imageId = imageInfo.getFormImageId();
                            imageAttr.name = imageInfo.getImageName();
                            images.add(imageAttr);
                        }
                    }
                    adapter.setImages(images);
                    remarkContent.setText(TextUtils.isEmpty(designInfoBean.getRemark()) ?
                            "" : designInfoBean.getRemark());
                    buyAgainGoodsId = designInfoBean.getBuyAgainGoodsId();
                    addressId = designInfoBean.getAddressId();
                } else {
                    onErrorCode(ResultCodes.codeNoData);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object object) {
                refreshLayout.finishRefresh();
                statusHelper.showErrorMessage(code, msg);
            }
        });
    }

    /**
     * Type 1 is the first load or a retry and shows the loading layout; type 2 comes from
     * pull-to-refresh and leaves the content on screen. For example, fromType 2 with type 2 calls
     * only loadDesignInfo.
     */
    private void loadByType(int type){
        if (type == 1){
            statusHelper.showLoading();
        }
        switch (fromType) {
            case 1:
                loadPlanInfo();
                break;
            case 2:
                loadDesignInfo();
                break;
        }
    }

}
