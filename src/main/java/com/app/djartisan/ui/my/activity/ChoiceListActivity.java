/*
 * Shows the artisan's selected cases in a pull-to-refresh list loaded through
 * ArtisanProfileApi.selectCaseList, and opens ChoiceAddActivity for uploads. Every load goes
 * through loadPage, and its mode decides the overlay and how the adapter changes. Mode 1 shows the
 * full-screen loading state and is used for the first load and for retry. Mode 2 refreshes in
 * place after a pull-down, a return to the screen or a deletion. Mode 3 appends the next page.
 * loadingHelper and caseAdapter are shared by all modes and must exist before the first loadPage
 * call.
 */
package com.app.djartisan.ui.my.activity;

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
import com.app.djartisan.ui.my.adapter.CaseListAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.user.ArtisanCaseSelectListBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import artisan.api.ArtisanProfileApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 精选案例列表
 */
public class ChoiceListActivity extends BaseSliderActivity {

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
    @BindView(R.id.autoRecyclerView)
    AutoRecyclerView mAutoRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Switches between the loading, failed and content views, and its onRetry reloads in mode 1.
     * It also supplies the page argument sent to the API and adjusts the count behind it.
     */
    private EmptyStateLayout loadingHelper;

    // 案例列表适配器
    private CaseListAdapter caseAdapter;

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("我的精选案例");
        mMenuText.setText("上传");
        mMenuText.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);

        // 创建并设置适配器
        caseAdapter = new CaseListAdapter(activity) {
            @Override
            protected void onCaseDeleted() {
                loadPage(2);
            }
        };
        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAutoRecyclerView.setAdapter(caseAdapter);

        mGifImageView.setImageResource(R.mipmap.loading1);
        // Load-more stays off until a load succeeds. onSuccess turns it on, and onFailure turns it
        // off when the code is codeNoData.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPage(3);  // 加载下一页
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPage(2);  // 刷新当前页
            }

            // The header image switches to the animated loading image when the user releases the
            // pull, and back to loading1 when the refresh finishes.
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean success) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int headerHeight, int extendHeight) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });
        // Built after the listeners but before loadPage(1), because loadPage reads loadingHelper
        // in every mode.
        loadingHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mRefreshLayout) {
            @Override
            protected void onRetry() {
                loadPage(1); // 第一页
            }
        };
        loadPage(1); // 第一页
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choicelist);
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example after uploading in ChoiceAddActivity, refreshes
        // the list in mode 2 without the overlay.
        loadPage(2);
    }

    @OnClick({R.id.back, R.id.menuText})
    public void onViewClicked(View view) {
        // The click is handled only when ClickUtil.isFastClick() returns true.
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.back:
                    onBackPressed();
                    break;
                case R.id.menuText:
                    // 跳转到添加精选案例页面
                    ChoiceAddActivity.start(activity);
                    break;
            }
        }
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ChoiceListActivity.class));
    }

    /**
     * 加载分页数据
     * <p>
     * 根据不同的加载模式（首次加载、刷新、下一页）加载精选案例列表数据
     * 包含成功、失败和加载中的不同处理逻辑
     *
     * @param pageNum 加载模式：1 首次加载，2 刷新，3 加载下一页
     */
    private void loadPage(int pageNum) {
        if (pageNum == 1) {
            loadingHelper.showLoading();
        }
        // The page sent to the server is not pageNum itself but the value
        // loadingHelper.resolveRetryCount derives from the mode.
        ArtisanProfileApi.selectCaseList(loadingHelper.resolveRetryCount(pageNum), new ResponseCallback<PageResultBean<ArtisanCaseSelectListBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<ArtisanCaseSelectListBean>> data) {
                List<ArtisanCaseSelectListBean> list = data.getData().getList();
                // An empty list counts as a failure with codeNoData. An empty first load therefore
                // shows the error state, and an empty next page turns load-more off.
                if (CollectionUtils.isEmpty(list)) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                // On success the content is shown and the refresh finished before the adapter is
                // updated, the same order used in onFailure.
                loadingHelper.showContent();
                mRefreshLayout.finishRefresh();
                // Only a successful refresh resets the count kept by loadingHelper; a failed next
                // page lowers it in onFailure instead.
                if (pageNum == 2) {
                    loadingHelper.resetRetryCount();  // 重置重试计数
                }
                // 根据加载模式更新适配器
                if (pageNum == 3) {
                    caseAdapter.addCases(list);  // 追加数据
                } else {
                    caseAdapter.setCases(list);  // 设置新数据
                }
                // 设置加载状态
                mRefreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(String code, String msg, Object returnObj) {
                mRefreshLayout.finishRefresh();
                // 根据不同加载模式和错误码进行不同处理
                if (pageNum == 1 || pageNum == 2 && code.equals(ResultCodes.codeNoData)) {
                    loadingHelper.showErrorMessage(code, msg);
                } else if (pageNum == 3) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    loadingHelper.decrementRetryCount();  // 减少重试计数
                }
                mRefreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        });
    }

}
