/*
 * Shows one goods order that is passed in as JSON, read-only, in a pull-to-refresh list. `start()`
 * puts the JSON into the "data" extra, and `initView` parses it once with Gson into `goods`.
 * `getActivityName` then shows `goods` either as a one-element list in `NotSendGoodsAdapter` or as
 * the no-data error state. Pull-to-refresh, the retry button and the first display all call
 * `getActivityName`, which only re-shows the object already in memory and never reloads it. The
 * title bar has back and message-center buttons, and the red dot is refreshed on every resume.
 */
package com.app.djartisan.ui.goods.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.goods.adapter.NotSendGoodsAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.order.SendGoodsBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.manager.FullyLinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.push.util.BadgeManager;
import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class NotSendGoodsActivity extends BaseSliderActivity {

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
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;
    @BindView(R.id.dataList)
    AutoRecyclerView mDataList;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Receives a fresh list holding only `goods` each time `getActivityName` shows content.
     */
    private NotSendGoodsAdapter adapter;
    /**
     * Switches among the loading, failed and content layouts; its `onRetry` runs `getActivityName`
     * again.
     */
    private EmptyStateLayout loadingManager;


    /**
     * Parsed once in `initView` and never changed after, so a retry after a null result shows the
     * same no-data error again. Gson returns null here when the "data" extra is missing.
     */
    private SendGoodsBean goods;

    /**
     * 显示传入的商品数据
     */
    private void getActivityName() {
        // Closes the refresh header first, so a pull-to-refresh ends in both the error branch and
        // the content branch.
        mRefreshLayout.finishRefresh();
        if (goods == null) {
            loadingManager.showErrorCode(ResultCodes.codeNoData);
        } else {
            loadingManager.showContent();
            // A new list is built on every call, so the adapter's orders are replaced rather than
            // appended to; repeated refreshes still show exactly one entry.
            List<SendGoodsBean> orders = new ArrayList<>();
            orders.add(goods);
            adapter.setOrders(orders);
        }
    }

    /**
     * 更新信息红点提示
     */
    private void updateRedDot() {
        // With the message button hidden, the dot is hidden too; otherwise `BadgeManager` decides
        // the dot's state from `mRedImage`.
        if (mMenu01.getVisibility() == View.GONE) {
            mRedImage.setVisibility(View.GONE);
        } else {
            //应用角标
            BadgeManager.updateBadge(mRedImage);
        }
    }

    private void initView() {
        // The TypeToken yields the `SendGoodsBean` type for Gson; the string is whatever the
        // caller passed to `start()`.
        goods = new Gson().fromJson(getIntent().getStringExtra("data"),
                new TypeToken<SendGoodsBean>() {
                }.getType());
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("不满足发货的商品");
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        // The layout manager and the nested-scroll and animator settings are applied twice; the
        // `FullyLinearLayoutManager` set below is the one left in effect.
        mDataList.setLayoutManager(new LinearLayoutManager(activity));
        mDataList.setNestedScrollingEnabled(false);
        // Throws if the list has no item animator; zero change duration keeps item updates from
        // cross-fading.
        Objects.requireNonNull(mDataList.getItemAnimator()).setChangeDuration(0);
        mDataList.setLayoutManager(new FullyLinearLayoutManager(activity));
        mDataList.setNestedScrollingEnabled(false);
        mDataList.getItemAnimator().setChangeDuration(0);
        adapter = new NotSendGoodsAdapter(activity);
        mDataList.setAdapter(adapter);
        mGifImageView.setImageResource(R.mipmap.loading1);
        // Load-more is turned off, so the empty `onLoadMore` below has no effect.
        mRefreshLayout.setEnableLoadMore(false);
        // The header GIF switches to the loading animation when the pull is released and back to
        // the first frame image when the header finishes.
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean isPullDown) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                getActivityName();
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int headerHeight, int maxDragHeight) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });
        // Must be created before the call below, because `getActivityName` uses `loadingManager`
        // as well as the adapter built above.
        loadingManager = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                getActivityName();
            }
        };
        getActivityName();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_send_goods);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateRedDot();
    }

    @OnClick({R.id.back, R.id.menu01})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        // Returns early when `ClickUtil.canClick()` reports a click that came too soon after the
        // last.
        if (!ClickUtil.canClick()) return;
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
     * `orderDetails` should be the JSON form of a `SendGoodsBean`; anything Gson parses to null
     * ends in the no-data state.
     */
    public static void start(Activity activity, String orderDetails) {
        Intent intent = new Intent(activity, NotSendGoodsActivity.class);
        intent.putExtra("data", orderDetails);
        activity.startActivity(intent);
    }

}
