/*
 * Shows the stages of one order item in two lists, configured and not configured, both filled from
 * CallApi2.getStageList using the id from the launching intent. loadStages drives every refresh.
 * Type 1 first shows the loading state. Any other value leaves the current screen in place while
 * it reloads; pull-to-refresh, onRestart and a stage deletion in the configured list all pass 2.
 * On success the adapters receive the lists, and the sort menu and bottom button are shown,
 * hidden, enabled or disabled by how many configured stages exist. On failure the refresh header
 * is closed and the error state is shown. The bottom button opens CallPreviewListActivity, and the
 * menu text opens ConstructionSequencingActivity with the configured stages.
 */
package com.app.djartisan.ui.call.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.call.adapter.ConstructionStageAdapter;
import com.app.djartisan.ui.call2.activity.CallPreviewListActivity;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.call.CallStewardStageBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.artisan.call.CallApi2;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * Description : 配置施工阶段
 */
public class ConstructionStageActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menuText)
    TextView mMenuText;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.configured_stage_list)
    AutoRecyclerView mConfiguredStageList;
    @BindView(R.id.configured_stage_list_layout)
    AutoLinearLayout mConfiguredStageListLayout;
    @BindView(R.id.not_configured_stage_list)
    AutoRecyclerView mNotConfiguredStageList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.but)
    RKAnimationButton mBut;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;

    private EmptyStateLayout stateHelper;
    private ConstructionStageAdapter configuredAdapter;
    private ConstructionStageAdapter notConfiguredAdapter;
    /**
     * Id sent with every stage request and passed to both adapters and to the screens opened from
     * here; it is read once in onCreate.
     */
    private Long orderItemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction_stage);
        // A missing extra gives 0, and that 0 is then used as the id for every request.
        orderItemId = getIntent().getLongExtra("grabOrderItemId", 0L);
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads without the loading overlay whenever the activity returns to the front, so
        // changes made in the sequencing or preview screens are picked up.
        loadStages(2);
    }

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("配置施工阶段");
        mTitle.setVisibility(View.VISIBLE);
        mMenuText.setText("自定义排序");
        mMenuText.setTextColor(Color.parseColor("#333333"));

        // Adapter for configured stages (mode 0). Deleting a stage triggers a quiet reload, so
        // both lists are rebuilt from the response.
        configuredAdapter = new ConstructionStageAdapter(activity, 0, orderItemId) {
            @Override
            protected void onStageDeleted() {
                loadStages(2);
            }
        };
        mConfiguredStageList.setLayoutManager(new LinearLayoutManager(activity));
        // Turns off the change animation so rebinding items on reload does not flicker;
        // requireNonNull throws if the list has no item animator.
        Objects.requireNonNull(mConfiguredStageList.getItemAnimator()).setChangeDuration(0L);
        // Nested scrolling is off so this list does not run its own nested scroll inside the
        // pull-to-refresh layout; the same is done for the second list below.
        mConfiguredStageList.setNestedScrollingEnabled(false);
        mConfiguredStageList.setAdapter(configuredAdapter);

        // Adapter for stages not yet configured (mode 1), with no deletion hook.
        notConfiguredAdapter = new ConstructionStageAdapter(activity, 1, orderItemId);
        mNotConfiguredStageList.setLayoutManager(new LinearLayoutManager(activity));
        Objects.requireNonNull(mNotConfiguredStageList.getItemAnimator()).setChangeDuration(0L);
        mNotConfiguredStageList.setNestedScrollingEnabled(false);
        mNotConfiguredStageList.setAdapter(notConfiguredAdapter);

        mGifImageView.setImageResource(R.mipmap.loading1);
        // Only pull-to-refresh is used, which is why onLoadMore below is left empty.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean success) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadStages(2);
            }

            // The released header shows the loading resource while refreshing; onHeaderFinish
            // above puts loading1 back when the refresh ends.
            @Override public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int height, int extendHeight) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });
        // Switches among the loading, failed and content layouts. Its retry reloads with type 1,
        // so the loading state shows again.
        stateHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadStages(1);
            }
        };
        // The first load shows the loading state before the request is sent.
        loadStages(1);
    }

    @OnClick({R.id.back, R.id.but})
    public void onViewClicked(View v) {
        // Taps are ignored whenever ClickUtil.canClick() returns false.
        if (!ClickUtil.canClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.but:
                // loadStages marks this button not clickable through its animation base when no
                // stage is configured.
                CallPreviewListActivity.start(activity, orderItemId);
                break;
            default:
                break;
        }
    }

    /**
     * The id is stored under the same extra key that onCreate reads back.
     */
    public static void start(Activity activity, Long orderItemId) {
        Intent intent = new Intent(activity, ConstructionStageActivity.class);
        intent.putExtra("grabOrderItemId", orderItemId);
        activity.startActivity(intent);
    }

    /**
     * Type 1 shows the loading layout before the request. Any other value, e.g. 2 from refresh,
     * restart or deletion, keeps the current content on screen until the response arrives.
     */
    private void loadStages(int type) {
        if (type == 1) {
            stateHelper.showLoading();
        }
        CallApi2.getStageList(orderItemId,
                new ResponseCallback<CallStewardStageBean>() {
                    @Override
                    public void onSuccess(ResultBean<CallStewardStageBean> response) {
                        CallStewardStageBean data = response.getData();
                        // A missing body and a response with both lists empty are treated alike:
                        // both go to the one-argument onFailure with ResultCodes.codeNoData
                        // instead of showing content.
                        if (data == null) {
                            onFailure(ResultCodes.codeNoData);
                            return;
                        }
                        if (CollectionUtils.isEmpty(data.getConfiguredStageList()) && CollectionUtils.isEmpty(data.getNotConfiguredStageList())) {
                            onFailure(ResultCodes.codeNoData);
                            return;
                        }
                        mRefreshLayout.finishRefresh();
                        stateHelper.showContent();
                        // The not-configured list is updated on every successful load, even when
                        // the configured list turns out empty.
                        notConfiguredAdapter.setStages(data.getNotConfiguredStageList());
                        // With no configured stages the menu and configured section are hidden and
                        // the button is disabled. The configured adapter and the menu click
                        // listener keep whatever they held before.
                        if (CollectionUtils.isEmpty(data.getConfiguredStageList())) {
                            mMenuText.setVisibility(View.GONE);
                            mConfiguredStageListLayout.setVisibility(View.GONE);
                            mBut.setBackgroundColor(Color.parseColor("#cacbcc"));
                            mBut.getRKViewAnimationBase().setOnClickable(false);
                            return;
                        }
                        // 只能有1个阶段才不能排序
                        if (data.getConfiguredStageList().size() > 1) {
                            mMenuText.setVisibility(View.VISIBLE);
                        } else {
                            mMenuText.setVisibility(View.GONE);
                        }
                        // With, say, three configured stages the menu shows, and with one it is
                        // hidden. After that the section and button are enabled and the list is
                        // bound.
                        mConfiguredStageListLayout.setVisibility(View.VISIBLE);
                        mBut.setBackgroundColor(Color.parseColor("#f57341"));
                        mBut.getRKViewAnimationBase().setOnClickable(true);
                        configuredAdapter.setStages(data.getConfiguredStageList());
                        // The listener is replaced on each successful load and captures this
                        // response's data, so the sequencing screen receives the latest configured
                        // list.
                        mMenuText.setOnClickListener(view -> {
                            if (!ClickUtil.canClick()) {
                                return;
                            }
                            ConstructionSequencingActivity.start(activity, data.getConfiguredStageList());
                        });
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg, Object extra) {
                        // Closes the refresh header so a failed pull stops, then lets the state
                        // helper show the error code and message.
                        mRefreshLayout.finishRefresh();
                        stateHelper.showErrorMessage(errorCode, errorMsg);
                    }
                });
    }
}
