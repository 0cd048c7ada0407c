/*
 * Shows one inventory-check record, fetched by the "id" extra: the worker name, address, creation
 * date, goods list and an image grid. The intent's fromType picks the endpoint, the title, and
 * whether the bottom button is visible. fromType 1 uses MaterialsApi.getCheckGoodsItemUser; any
 * other value uses the other API class's getDecCheckGoodsItemUser. Both requests share one
 * callback that fills the views through showDetails. The first load and retries show the full
 * loading view. Pull-to-refresh reloads with only the refresh header showing, and the GIF header
 * image is swapped as the header is released and finishes.
 */
package com.soltatro.library.ui.goods.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.config.CommonImageBean;
import com.soltatro.framework.network.bean.materials.CheckGoodsItemUserBean;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.evaluate.adapter.InventoryMaterialAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.TagTextView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.ralneno.activity.ImagesActivity;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

import com.soltatro.framework.network.api.materials.MaterialsApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

public class ReturnMaterialDetailsActivity extends BaseSliderActivity {
    private RKAnimationButton redImageButton;
    private AutoLinearLayout loadingLayout;
    private AutoLinearLayout loadFailedLayout;
    private AutoRelativeLayout okLayout;
    private GifImageView gifImageView;
    private SmartRefreshLayout refreshLayout;

    private EmptyStateLayout loadingStateHelper;

    private TagTextView workerNameView;
    private TextView addressView;
    private TextView createTimeView;
    private AutoRecyclerView goodsList;
    private CommonRecyclerView imageList;

    private InventoryMaterialAdapter goodsAdapter;

    /**
     * Record id from the intent; fromType is read with a default of 0 when the extra is missing.
     */
    private String id;
    private int fromType;

    private void initView() {
        AutoLinearLayout butLayout = findViewById(R.id.but_layout);
        Button button = findViewById(R.id.but);
        okLayout = findViewById(R.id.ok_layout);
        workerNameView = findViewById(R.id.worker_name);
        addressView = findViewById(R.id.house_address);
        createTimeView = findViewById(R.id.create_time);
        goodsList = findViewById(R.id.data_list01);
        imageList = findViewById(R.id.data_list02);
        ImageView backButton = findViewById(R.id.back);
        TextView titleView = findViewById(R.id.title);
        ImageView messageButton = findViewById(R.id.menu01);
        redImageButton = (RKAnimationButton) findViewById(R.id.red_image);
        loadingLayout = (AutoLinearLayout) findViewById(R.id.loading_layout);
        loadFailedLayout = (AutoLinearLayout) findViewById(R.id.load_failed_layout);
        gifImageView = (GifImageView) findViewById(R.id.gifImageView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        backButton.setImageResource(R.mipmap.artisan_03);
        // fromType must already be read from the intent. A value of 1 picks one title; 0, 2 and
        // any other value pick the other.
        titleView.setText(fromType == 1 ? "清点剩余材料详情" : "清点材料");
        titleView.setVisibility(View.VISIBLE);
        messageButton.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        messageButton.setVisibility(View.VISIBLE);
        goodsList.setNestedScrollingEnabled(false);
        Objects.requireNonNull(goodsList.getItemAnimator()).setChangeDuration(0);
        goodsList.setLayoutManager(new LinearLayoutManager(activity));
        goodsAdapter = new InventoryMaterialAdapter(activity);
        goodsList.setAdapter(goodsAdapter);

        backButton.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            onBackPressed();
        });
        messageButton.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            NewsActivity.start(activity);
        });

        // Only fromType 2 shows the bottom button; 0, 1 and any other value hide it, though its
        // click listener is still set.
        if (fromType == 2) {
            butLayout.setVisibility(View.VISIBLE);
        } else {
            butLayout.setVisibility(View.GONE);
        }
        button.setOnClickListener(v -> {
            if (!ClickUtil.isValidClick()) {
                return;
            }
            // Passes this record's id to BaseApplication.handleCheckGoods.
            BaseApplication.getInstance().handleCheckGoods(activity, id);
        });

        // The header GIF resource is loading1 at rest and loading while the released header is
        // refreshing; onHeaderFinish sets it back.
        gifImageView.setImageResource(R.mipmap.loading1);
        // Load-more is turned off, which is why onLoadMore below is empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderFinish(RefreshHeader refreshHeader, boolean isDragging) {
                gifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Type 2 skips the full loading view, so the current content stays visible under
                // the refresh header.
                loadDetails(2);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onHeaderReleased(RefreshHeader refreshHeader, int i, int i1) {
                gifImageView.setImageResource(R.mipmap.loading);
            }
        });

        // Retry uses type 1, which brings back the full loading view.
        loadingStateHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, okLayout) {
            @Override
            protected void onRetry() {
                loadDetails(1);
            }
        };
        // First load, with type 1.
        loadDetails(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_materails_details);
        id = getIntent().getStringExtra("id");
        // Missing extra gives 0, which takes the non-1 branches: the second title, a hidden button
        // and the getDecCheckGoodsItemUser endpoint.
        fromType = getIntent().getIntExtra("fromType", 0);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Only calls super; nothing is registered here that would need releasing.
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BadgeManager.updateBadge(redImageButton);
    }

    /**
     * Started without a result; this screen never calls setResult.
     */
    public static void start(Activity activity, String id, int fromType) {
        Intent intent = new Intent(activity, ReturnMaterialDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("fromType", fromType);
        activity.startActivity(intent);
    }

    /**
     * Only type 1 shows the full loading view; type 2 from refresh leaves the current layout as it
     * is.
     */
    private void loadDetails(int type) {
        if (type == 1) {
            loadingStateHelper.showLoading();
        }

        ResponseCallback<CheckGoodsItemUserBean> callback = new ResponseCallback<CheckGoodsItemUserBean>() {
            @Override
            public void onSuccess(ResultBean<CheckGoodsItemUserBean> data) {
                CheckGoodsItemUserBean userBean = data.getData();
                // A successful response with no data goes to the callback's one-argument onFailure
                // with the no-data code, so the views are not filled.
                if (userBean == null) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }

                // Both the state view and the refresh header are settled before the views are
                // filled.
                loadingStateHelper.showContent();
                refreshLayout.finishRefresh();

                userBean.getGoodsList();
                showDetails(userBean);
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                refreshLayout.finishRefresh();
                loadingStateHelper.showErrorMessage(code, msg);
            }
        };
        // The else branch names the other MaterialsApi by its full package, because the imported
        // class has the same simple name.
        if (fromType == 1) {
            MaterialsApi.getCheckGoodsItemUser(id, callback);
        } else {
            app.materials.api.MaterialsApi.getDecCheckGoodsItemUser(id, callback);
        }
    }

    private void showDetails(CheckGoodsItemUserBean userBean) {
        // An empty tag list, so the name view gets only the worker's name.
        ArrayList<TagTextView.TagItem> tags = new ArrayList<>();
        workerNameView.setItemTags(userBean.getRealName(), tags);
        addressView.setText(userBean.getAddress());
        createTimeView.setText(userBean.getCreateDate());

        // With an empty or null goods list, the list is hidden, but the adapter keeps whatever
        // items an earlier load gave it.
        if (!CollectionUtils.isEmpty(userBean.getGoodsList())) {
            goodsAdapter.setItems(userBean.getGoodsList());
            goodsList.setVisibility(View.VISIBLE);
        } else {
            goodsList.setVisibility(View.GONE);
        }

        // The image grid is rebuilt only when there are images; otherwise it is hidden.
        List<CommonImageBean> beans = userBean.getImages();
        if (!CollectionUtils.isEmpty(beans)) {
            showImages(beans);
            imageList.setVisibility(View.VISIBLE);
        } else {
            imageList.setVisibility(View.GONE);
        }
    }

    private void showImages(List<CommonImageBean> cloneList) {
        // A new adapter is built on each call, so a refresh replaces the grid's whole item list.
        imageList.setAdapter(new CommonRecyclerAdapter<CommonImageBean>(cloneList, imageList, imageList, 3, 3) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_common_img_layout;
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView rv, ViewGroup v) {
            }

            @Override
            protected void bindItem(com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter.CommonViewHolder holder, CommonImageBean item, int i) {
                RKAnimationImageView imageView = (RKAnimationImageView) holder.findView(R.id.inner_comment_bg);
                ImageLoadUtils.loadImage(imageView, item.getObjectUrl(), R.mipmap.default_image);
                imageView.setOnClickListener(v -> {
                    if (!ClickUtil.isValidClick()) {
                        return;
                    }
                    // The URL list is built from the full list on each tap, and position i opens
                    // the viewer at the tapped image. For example, tapping the third of five
                    // images passes i = 2 with all five URLs.
                    List<String> strings = new ArrayList<>();
                    for (CommonImageBean image : cloneList) {
                        strings.add(image.getObjectUrl());
                    }
                    ImagesActivity.start((Activity) context, strings, i);
                });
            }

            @Override
            protected void onItemClick(int i) {
            }
        }.withoutItemDecoration());
    }
}
