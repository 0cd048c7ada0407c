/*
 * Shows the goods of one skill package as a list, with pull-to-refresh and no load-more. onCreate
 * reads the package id and title text from the intent. initView sets up the adapter, the refresh
 * listener and an EmptyStateLayout, then calls loadGoods(1). loadGoods(1) first shows the
 * full-screen loading state, while loadGoods(2), used by pull-to-refresh, keeps the list visible.
 * Both end the refresh and pass a non-empty list to the adapter, and an empty or failed response
 * goes to the helper's error state.
 */
package com.app.djartisan.ui.skill.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.skill.adapter.SkillGoodsListAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.skill.DecGoodsStandardDto;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.network.skill.SkillCertificationApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

public class SkillGoodsListActivity extends BaseSliderActivity {

    /**
     * Defaults to 0 when the intent has no such extra.
     */
    private Long skillPackageId;
    /**
     * Prefix of the screen title; a missing extra leaves it null, which string concatenation
     * renders as "null".
     */
    private String titleText;

    private SkillGoodsListAdapter adapter;
    private EmptyStateLayout pageHelper;

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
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

    @OnClick({R.id.back})
    public void onViewClicked() {
        // Goes back only when ClickUtil.isFastClick() returns true.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_goods_list);
        skillPackageId = getIntent().getLongExtra("skillPackageId", 0);
        titleText = getIntent().getStringExtra("titleText");
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        // A fixed suffix is appended to the passed title text.
        mTitle.setText(titleText + "包商品");
        mTitle.setVisibility(View.VISIBLE);

        adapter = new SkillGoodsListAdapter(activity);
        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAutoRecyclerView.setAdapter(adapter);

        // The header image is loading1 at rest, switches to loading when the header is released,
        // and returns to loading1 when the header finishes.
        mGifImageView.setImageResource(R.mipmap.loading1);
        // Load-more is turned off, matching the empty onLoadMore below.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean success) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Type 2 skips showLoading, so the current list stays on screen while the header
                // refreshes.
                loadGoods(2);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int headerHeight, int maxDragHeight) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });

        // Retry from the failed view does a full load with the loading state.
        pageHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mRefreshLayout) {
            @Override
            protected void onRetry() {
                loadGoods(1);
            }
        };
        loadGoods(1);
    }

    /**
     * Both extra keys must match the ones onCreate reads.
     */
    public static void start(Activity activity, Long skillPackageId, String titleText) {
        Intent intent = new Intent(activity, SkillGoodsListActivity.class);
        intent.putExtra("skillPackageId", skillPackageId);
        intent.putExtra("titleText", titleText);
        activity.startActivity(intent);
    }

    private void loadGoods(int type) {
        // Any type other than 1 leaves the current view in place during the request.
        if (type == 1) {
            pageHelper.showLoading();
        }
        SkillCertificationApi.searchSkillPackageGoodsList(
                skillPackageId,
                new ResponseCallback<ReturnList<DecGoodsStandardDto>>() {
                    @Override
                    public void onSuccess(ResultBean<ReturnList<DecGoodsStandardDto>> data) {
                        List<DecGoodsStandardDto> list = data.getData().getList();
                        // An empty list goes to onError with the no-data code instead of clearing
                        // the adapter, so it shows the error state.
                        if (CollectionUtils.isEmpty(list)) {
                            onError(ResultCodes.codeNoData);
                            return;
                        }

                        pageHelper.showContent();
                        // The refresh is finished on both success and failure, so a pull started
                        // by type 2 always closes.
                        mRefreshLayout.finishRefresh();
                        // Replaces the adapter's goods with the new list.
                        adapter.setGoods(list);
                    }

                    @Override
                    public void onFailure(String code, String msg, Object arg1) {
                        // Closes a pending pull refresh before switching to the error view.
                        mRefreshLayout.finishRefresh();
                        pageHelper.showErrorMessage(code, msg);
                    }
                });
    }
}
