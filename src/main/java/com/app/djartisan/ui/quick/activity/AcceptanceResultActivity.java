/*
 * Shows the acceptance results for one house and lets the user act on each acceptance form.
 * `start` packs the extras, and `initView` reads them, where `type` picks one of two modes. When
 * `type` is 3, a `PassiveAcceptAdapter` is filled by a query on `houseId`. For any other `type`,
 * the nested `GoodsAcceptAdapter`, `bindAcceptList` and `bindImageList` chain is filled by a query
 * on `dataList`, and the page is kept in `pageResult` for `submitAccept`. Data is reloaded on
 * pull-to-refresh, on retry from the failure layout, and when an activity result with code 26214
 * returns `RESULT_OK`. The bottom button either sends the passed or rectified form ids, or posts
 * two EventBus messages and leaves.
 */
package com.app.djartisan.ui.quick.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.quick.adapter.PassiveAcceptAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.accept.AcceptListBean;
import com.soltatro.framework.network.bean.accept.ResultAcceptanceListBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.decorate.AppAcceptFromListBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralneno.activity.ImagesActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;

import app.accept.AcceptApi;
import com.soltatro.framework.network.api.housestage.HouseStageApi;
import app.network.callback.ResponseCallback;
import app.route.navigation.PageNavigator;
import app.ui.dialog.LoadingDialog;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 描述: 验收结果提交
 */
@SuppressLint("NonConstantResourceId")
public class AcceptanceResultActivity extends BaseSliderActivity {
    /**
     * Pull-to-refresh container. Both the success-with-data path and the failure path of each
     * `loadData` callback call `finishRefresh` on it.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Refresh header animation, swapped between `loading1` and `loading` by the header callbacks
     * registered in `initView`.
     */
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    /**
     * Badge view, refreshed through `BadgeManager` on every `onResume`.
     */
    @BindView(R.id.red_image)
    RKAnimationButton mRedImage;
    /**
     * This view and the next two are handed to `EmptyStateLayout`, which switches among the
     * loading, failed and content layouts.
     */
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoading;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFail;
    @BindView(R.id.layout)
    AutoLinearLayout mOkLayout;
    @BindView(R.id.acceptance_result_crv)
    CommonRecyclerView mRecyclerView;
    /**
     * Hidden when `type` is 3. Otherwise its label and click behaviour depend on whether `type` is
     * 1.
     */
    @BindView(R.id.but)
    RKAnimationButton mBut;

    /**
     * Last non-empty page from the goods query. It stays null until that query succeeds, and it is
     * never set when `type` is 3. `submitAccept` reads it to collect form ids.
     */
    private PageResultBean<ResultAcceptanceListBean> pageResult;
    private String houseId, houseName;
    private int type;
    /**
     * Parsed from the JSON string passed as the "data" extra and sent unchanged as the goods query
     * argument.
     */
    private List<String> dataList;
    private EmptyStateLayout loadStateHelper;
    /**
     * Only one of these two adapters is created, chosen by `type`; the other stays null. Code for
     * one mode must therefore only use its own adapter.
     */
    private PassiveAcceptAdapter passiveAdapter;
    private GoodsAcceptAdapter acceptAdapter;

    /**
     * Called from `onCreate` right after `setContentView`. It reads the intent extras, sets up the
     * header and the mode-specific list, wires refreshing, and then starts the first load.
     */
    private void initView() {
        // The anonymous `TypeToken` subclass keeps the generic `List<String>` type so Gson can
        // build a typed list from the JSON array.
        dataList = new Gson().fromJson(getIntent().getStringExtra("data"), new TypeToken<List<String>>() {
        }.getType());
        houseName = getIntent().getStringExtra("houseName");
        houseId = getIntent().getStringExtra("houseId");
        type = getIntent().getIntExtra("type", 0);
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("验收结果");
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);
        // Mode 3 shows a flat, read-only list with no bottom button.
        if (type == 3) {
            mBut.setVisibility(View.GONE);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            // A zero change duration makes item updates redraw at once instead of cross-fading.
            Objects.requireNonNull(mRecyclerView.getItemAnimator()).setChangeDuration(0L);
            mRecyclerView.setNestedScrollingEnabled(false);
            passiveAdapter = new PassiveAcceptAdapter(activity);
            mRecyclerView.setAdapter(passiveAdapter);
        } else {
            mBut.setVisibility(View.VISIBLE);
            // For example, `type` 1 shows "发送给业主", which leads to `submitAccept`; `type` 0 or 2
            // shows "完成", which only posts events and goes back.
            mBut.setText(type == 1 ? "发送给业主" : "完成");
            acceptAdapter = new GoodsAcceptAdapter(mRecyclerView, mRecyclerView, 1, 0);
            acceptAdapter.withoutItemDecoration();
            mRecyclerView.setAdapter(acceptAdapter);
        }
        mGifImageView.setImageResource(R.mipmap.loading1);
        // Each query fetches one page with no page argument, so only pull-down refresh is enabled.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load type 2 reloads without switching to the loading layout, since the refresh
                // header already shows progress.
                loadData(2);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean isPulling) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int headerHeight, int extendHeight) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });
        // Retrying from the failed layout runs a full load (type 1), which shows the loading
        // layout again.
        loadStateHelper = new EmptyStateLayout(mLoading, mLoadFail, mOkLayout) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };
        // The first load uses type 1 so the loading layout covers the empty list until data
        // arrives.
        loadData(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 26214 is handled. A `RESULT_OK` for it triggers a silent reload, so
        // form states changed on another screen show up here.
        switch (requestCode) {
            case 26214:
                if (resultCode == RESULT_OK) {
                    loadData(2);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acceptance_result);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the badge reflects any change made while this
        // screen was hidden.
        BadgeManager.updateBadge(mRedImage);
    }

    @OnClick({R.id.back, R.id.menu01, R.id.but})
    public void onViewClicked(View view) {
        // Clicks rejected by `ClickUtil.canClick()` are dropped before any branch runs.
        if (!ClickUtil.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                // Message codes 4369 and 8738 are posted before leaving. The same pair is posted
                // by the "完成" button and after a successful send.
                EventBus.getDefault().post(MessageFactory.create(4369));
                EventBus.getDefault().post(MessageFactory.create(8738));
                onBackPressed();
                break;
            case R.id.but:
                // Only `type` 1 sends results; every other type behaves like the back button.
                if (type == 1) {
                    submitAccept();
                } else {
                    EventBus.getDefault().post(MessageFactory.create(4369));
                    EventBus.getDefault().post(MessageFactory.create(8738));
                    onBackPressed();
                }
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
        }
    }

    /**
     * `dataString` must be a JSON array of strings, because `initView` parses it as
     * `List<String>`. `houseId` is the query key when `type` is 3, and `houseName` and `houseId`
     * are passed on to `RectifyAndPassActivity`.
     */
    public static void start(Activity activity, String dataString, String houseName, String houseId, int type) {
        Intent intent = new Intent(activity, AcceptanceResultActivity.class);
        intent.putExtra("data", dataString);
        intent.putExtra("houseName", houseName);
        intent.putExtra("houseId", houseId);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * 绑定图片信息
     */
    private void bindImageList(CommonRecyclerView crv, List<AcceptListBean.ImageListBean> details) {
        // Replaces the adapter of the given inner list on each bind. Tapping any image opens
        // `ImagesActivity` with every URL of `details`, starting at the tapped position. For
        // example, tapping the second of three images passes three URLs and index 1.
        crv.setAdapter(new CommonRecyclerAdapter<AcceptListBean.ImageListBean>(details, crv, crv, 3, 3) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_inner_comment_layout;
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {

            }

            @Override
            protected void bindItem(CommonViewHolder holder, AcceptListBean.ImageListBean item, int position) {
                RKAnimationImageView testImage = (RKAnimationImageView) holder.findView(R.id.inner_comment_bg);
                ImageLoadUtils.loadImage(testImage, item.getImageUrl());
                //点击图片 看大图
                testImage.setOnClickListener(v -> {
                            if (!ClickUtil.canClick()) {
                                return;
                            }
                            List<String> images = new ArrayList<>();
                            for (AcceptListBean.ImageListBean imageBean : details) {
                                images.add(imageBean.getImageUrl());
                            }
                            ImagesActivity.start((Activity) context, images, position);
                        }
                );
            }

            @Override
            protected void onItemClick(int position) {

            }
        }.withoutItemDecoration());
    }

    /**
     * 提交验收
     */
    private void submitAccept() {
        // Collects the form id of every accept entry whose state is 2 or 3, across all goods
        // groups. For example, entries with states 1, 2, 3 and 4 yield the ids of the second and
        // third. With no loaded page, the list sent is empty. The loading dialog is hidden in both
        // callbacks.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        List<String> list = new ArrayList<>();
        if (pageResult != null && !CollectionUtils.isEmpty(pageResult.getList())) {
            for (ResultAcceptanceListBean bean : pageResult.getList()) {
                if (CollectionUtils.isEmpty(bean.getAcceptList())) {
                    continue;
                }
                for (AcceptListBean acceptBean : bean.getAcceptList()) {
                    if (acceptBean.getState() == 2 || acceptBean.getState() == 3) {
                        list.add(acceptBean.getAcceptFormId());
                    }
                }
            }
        }
        AcceptApi.sendAcceptResults(list, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "发送成功");
                // The activity is finished first, then the same two messages as the back button
                // are posted.
                finish();
                EventBus.getDefault().post(MessageFactory.create(4369));
                EventBus.getDefault().post(MessageFactory.create(8738));
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });


    }

    /**
     * One row per goods group, showing the goods name. Its nested list of accept forms is bound
     * through `bindAcceptList`.
     */
    private class GoodsAcceptAdapter extends CommonRecyclerAdapter<ResultAcceptanceListBean> {

        public GoodsAcceptAdapter(CommonRecyclerView crv, ViewGroup vg, int type, int col) {
            // Starts with no data; loadData fills it through setItems after a successful query.
            super(null, crv, vg, type, col);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.adapter_passive_acceptance_layout;
        }

        @Override
        protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {

        }

        @Override
        protected void bindItem(CommonViewHolder holder, ResultAcceptanceListBean item, int position) {
            TextView acceptType = (TextView) holder.findView(R.id.accept_type);
            CommonRecyclerView crv = (CommonRecyclerView) holder.findView(R.id.item_crv);
            acceptType.setText(item.getGoodsName());
            // Groups without accept forms hide the inner list, so a recycled row does not keep
            // another group's forms.
            if (!CollectionUtils.isEmpty(item.getAcceptList())) {
                crv.setVisibility(View.VISIBLE);
                bindAcceptList(crv, item.getAcceptList());
            } else {
                crv.setVisibility(View.GONE);
            }
        }

        @Override
        protected void onItemClick(int position) {

        }
    }

    /**
     * 绑定验收单列表
     */
    private void bindAcceptList(CommonRecyclerView crv, List<AcceptListBean> acceptList) {
        // Builds a new inner adapter each time a group row is bound. Each form row shows its
        // technology name, its images, and two buttons whose labels and actions depend on the form
        // state.
        crv.setAdapter(new CommonRecyclerAdapter<AcceptListBean>(acceptList, crv, crv, 1, 0) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_acceptance_result01_layout;
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {

            }

            @Override
            protected void bindItem(CommonViewHolder holder, AcceptListBean item, int position) {
                TextView name = (TextView) holder.findView(R.id.name);
                CommonRecyclerView crv = (CommonRecyclerView) holder.findView(R.id.item_crv);
                RKAnimationButton but01 = (RKAnimationButton) holder.findView(R.id.but01);
                RKAnimationButton but02 = (RKAnimationButton) holder.findView(R.id.but02);
                View line = holder.findView(R.id.line);
                AutoLinearLayout layout = (AutoLinearLayout) holder.findView(R.id.layout);
                name.setText(item.getTechnologyName());
                //底部线 只有最后一条隐藏
                if (position == acceptList.size() - 1) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
                if (!CollectionUtils.isEmpty(item.getImageList())) {
                    crv.setVisibility(View.VISIBLE);
                    bindImageList(crv, item.getImageList());
                } else {
                    crv.setVisibility(View.GONE);
                }
                // Tapping the row body opens the delivery details for the form's technology id.
                layout.setOnClickListener(view -> {
                    if (!ClickUtil.canClick()) {
                        return;
                    }
                    PageNavigator.openDeliveryDetails(activity, item.getTechnologyId());
                });
                // States 1 and 4 can still be acted on; states 2 and 3 show a grey, non-clickable
                // result label with the second button hidden. Any other state leaves the buttons
                // untouched.
                switch (item.getState()) {
                    case 1:
                    case 4:
                        but01.setText("要求整改");
                        but02.setText("验收通过");
                        //要求整改
                        but01.setOnClickListener(v -> {
                                    // Mode 1 opens the rectification flow for this form.
                                    RectifyAndPassActivity.launch(activity, houseName,  houseId, item, 1);
                                }
                        );
                        //验收通过
                        but02.setOnClickListener(v -> {
                                    // Without a voucher the form is passed directly through
                                    // `HouseStageApi` with an empty string and null. With a
                                    // voucher, `RectifyAndPassActivity` opens in mode 2.
                                    if (item.getIsSubmitVoucher() == 0) {//未提交凭证
                                        LoadingDialog.showLoadingById(activity, R.string.submit);
                                        HouseStageApi.acceptPass(item.getAcceptFormId(), "", null, new AcceptanceResultCallback(AcceptanceResultActivity.this));
                                    } else {
                                        RectifyAndPassActivity.launch(activity,houseName,  houseId, item, 2);
                                    }
                                }
                        );
                        break;
                    case 2:
                        but01.setText("已验收通过");
                        but01.setClickable(false);
                        but02.setVisibility(View.GONE);
                        but01.setTextColor(Color.parseColor("#999999"));
                        break;
                    case 3:
                        but01.setText("已要求整改");
                        but01.setClickable(false);
                        but02.setVisibility(View.GONE);
                        but01.setTextColor(Color.parseColor("#999999"));
                        break;
                }
            }

            @Override
            protected void onItemClick(int position) {

            }
        }.withoutItemDecoration());
    }

    /**
     * 加载数据
     */
    @SuppressLint("SetTextI18n")
    final void loadData(int loadType) {
        // Load type 1 shows the loading layout first; type 2 is the silent reload used by refresh
        // and by the activity result.
        if (loadType == 1) {
            loadStateHelper.showLoading();
        }
        if (type != 3) {
            // The second argument is 1 for `type` 1 and 0 for any other non-3 type.
            AcceptApi.searchStewardAcceptResultsList(dataList, type == 1 ? 1 : 0, new ResponseCallback<PageResultBean<ResultAcceptanceListBean>>() {
                @Override
                public void onSuccess(ResultBean<PageResultBean<ResultAcceptanceListBean>> data) {
                    PageResultBean<ResultAcceptanceListBean> page = data.getData();
                    // A null page or an empty list is passed to the callback's `onError` as
                    // `codeNoData`, before `finishRefresh` or `showSuccess` is reached.
                    if (page == null || CollectionUtils.isEmpty(page.getList())) {
                        onError(ResultCodes.codeNoData);
                        return;
                    }
                    mRefreshLayout.finishRefresh();
                    loadStateHelper.showSuccess();
                    // The page is stored before the adapter is updated, so `submitAccept` always
                    // sends ids from what was last shown.
                    pageResult = page;
                    acceptAdapter.setItems(page.getList());
                }

                @Override
                public void onFailure(String code, String msg, Object data) {
                    mRefreshLayout.finishRefresh();
                    loadStateHelper.showErrorMessage(code, msg);
                }
            });
        } else {
            // Mode 3 queries by `houseId`. It returns a different bean type, so `pageResult` is
            // left untouched here.
            AcceptApi.searchStewardOrderAcceptResultList(houseId, new ResponseCallback<PageResultBean<AppAcceptFromListBean>>() {
                @Override
                public void onSuccess(ResultBean<PageResultBean<AppAcceptFromListBean>> data) {
                    PageResultBean<AppAcceptFromListBean> page = data.getData();
                    if (page == null || CollectionUtils.isEmpty(page.getList())) {
                        onError(ResultCodes.codeNoData);
                        return;
                    }
                    loadStateHelper.showSuccess();
                    mRefreshLayout.finishRefresh();
                    passiveAdapter.setList(page.getList());
                }

                @Override
                public void onFailure(String code, String msg, Object data) {
                    mRefreshLayout.finishRefresh();
                    loadStateHelper.showErrorMessage(code, msg);
                }
            });
        }
    }
}
