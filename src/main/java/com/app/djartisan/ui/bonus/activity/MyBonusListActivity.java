/*
 * Shows the award records in a vertical RecyclerView with pull-to-refresh and load more. loadList
 * is the only path to the server: type 1 is the first load and retry, type 2 is refresh and type 3
 * is load more. The request's argument comes from loadState, based on the type. Load more starts
 * off and is turned on after the first page that has data. After a failure it is turned back on or
 * off depending on whether the code is codeNoData.
 */
package com.app.djartisan.ui.bonus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.bonus.adapter.MyBonusListAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.vellatec.AwardVellatecBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.vellatec.VellatecApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 我的奖罚
 */
public class MyBonusListActivity extends BaseSliderActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.red_image)
    View mRedImage;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.autoRecyclerView)
    AutoRecyclerView mAutoRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Switches between the loading, failed and content layouts; its onRetry calls loadList(1).
     */
    private EmptyStateLayout loadState;
    private MyBonusListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonuslist);
        initView();
    }

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("我的奖罚");
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);
        // The adapter is created once and kept. Type 3 loads (load more) append to its data and all
        // other loads replace it.
        adapter = new MyBonusListAdapter(activity);
        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAutoRecyclerView.setAdapter(adapter);
        mGifImageView.setImageResource(R.mipmap.loading1);
        // Off until a load returns data, so a load more cannot start before the first page is
        // shown.
        mRefreshLayout.setEnableLoadMore(false);
        // Load more loads with type 3, which appends, and refresh with type 2, which replaces the
        // data.
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadList(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadList(2);
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean isDragging) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int height, int maxDragHeight) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }

        });
        // Created before the first loadList(1), because that call uses both showLoading and
        // resolveRetryCount on it.
        loadState = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mRefreshLayout) {
            @Override
            protected void onRetry() {
                loadList(1);
            }
        };
        // First load; it shows the loading layout and then either the list or the error layout.
        loadList(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BadgeManager.updateBadge(mRedImage);
    }

    @OnClick({R.id.back, R.id.menu01})
    public void onViewClicked(View view) {
        // The click is handled only when ClickUtil.isFastClick() returns true.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
        }
    }


    /**
     * Needs no extras because the list request takes no id.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyBonusListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 我的奖罚-列表
     */
    private void loadList(int type) {
        // Only type 1 blanks the screen with the loading layout; refresh and load more keep the
        // list visible.
        if (type == 1) {
            loadState.showLoading();
        }
        // The request argument is computed by loadState from the type. resetRetryCount after a
        // successful refresh and decrementRetryCount after a failed load more are the only other
        // calls this activity makes on it.
        VellatecApi.queryDecAwardVellatec(loadState.resolveRetryCount(type), new ResponseCallback<PageResultBean<AwardVellatecBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<AwardVellatecBean>> data) {
                List<AwardVellatecBean> list = data.getData().getList();
                // An empty list is sent to onError with ResultCodes.codeNoData instead of reaching
                // the adapter.
                if (CollectionUtils.isEmpty(list)) {
                    onError(ResultCodes.codeNoData);
                    return;
                }
                loadState.showContent();
                mRefreshLayout.finishRefresh();
                // Only a successful refresh resets loadState's value.
                if (type == 2) {
                    loadState.resetRetryCount();
                }
                if (type == 3) {
                    adapter.appendBeans(list);
                } else {
                    adapter.setBeans(list);
                }
                // Turned on after every successful load, including a refresh that follows an
                // earlier codeNoData failure.
                mRefreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                // The refresh is finished on every failure, including failures of load more
                // requests.
                mRefreshLayout.finishRefresh();
                // Type 1 shows the error layout for any code. Type 2 shows it only for codeNoData,
                // so a refresh failing with another code keeps the old list. Type 3 never shows
                // it.
                if (type == 1 || (type == 2 && code.equals(ResultCodes.codeNoData))) {
                    loadState.showErrorMessage(code, msg);
                } else if (type == 3) {
                    // A load-more failure with a non-empty message shows it as a toast; then
                    // loadState's value is stepped back by one.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    loadState.decrementRetryCount();
                }
                // codeNoData turns load more off and any other code turns it on. For example, a
                // load more that gets an empty list stops further paging, while a failure with any
                // other code leaves it on for another try.
                mRefreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        });
    }

}
