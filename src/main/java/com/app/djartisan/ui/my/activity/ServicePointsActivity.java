/*
 * Shows the craftsman's service points: the caller passes in a figure that appears in the header,
 * and a list from CraftsmanApi fills a refreshable RecyclerView. All loading goes through
 * loadPage, whose argument picks the mode. Mode 1 is the first load or a retry from the error view
 * and shows the loading state, mode 2 is pull-to-refresh, and mode 3 is load-more, which appends.
 * EmptyStateLayout switches between the loading, failure and content views and supplies the
 * request argument. Load-more stays disabled until a load succeeds.
 */
package com.app.djartisan.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.my.adapter.ServicePointsAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.craftsman.ServicePointsBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.network.craftsman.CraftsmanApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

public class ServicePointsActivity extends BaseSliderActivity {

    @BindView(R.id.red_image)
    RKAnimationButton   mRedImage;
    @BindView(R.id.serviceIntegral)
    TextView            mServiceIntegral;
    @BindView(R.id.loading_layout)
    AutoLinearLayout    mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout    mLoadFailedLayout;
    @BindView(R.id.gifImageView)
    GifImageView        mGifImageView;
    @BindView(R.id.autoRecyclerView)
    AutoRecyclerView    mAutoRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout  mRefreshLayout;
    @BindView(R.id.state)
    View                mState;

    /**
     * Created once in initView and reused for every load; setData replaces its list and addData
     * appends to it.
     */
    private ServicePointsAdapter adapter;
    private EmptyStateLayout pageLoader;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_points);

        // A missing extra yields null, which the TextView shows as empty text.
        String serviceIntegral = getIntent().getStringExtra("serviceIntegral");
        mServiceIntegral.setText(serviceIntegral);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BadgeManager.updateBadge(mRedImage);
    }

    private void initView() {
        // Sizes the mState placeholder to the status bar height.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                RKWindowUtil.getStatusBarHeight(this));
        mState.setLayoutParams(linearLayoutParams);

        adapter = new ServicePointsAdapter(activity);
        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAutoRecyclerView.setAdapter(adapter);

        mGifImageView.setImageResource(R.mipmap.loading1);
        // Load-more starts off and is switched on only after a successful load, so onLoadMore
        // cannot fire before the first page arrives.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPage(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPage(2);
            }

            // The header GIF switches to R.mipmap.loading when the pull is released and back to
            // loading1 when the header finishes, so the image follows the refresh phase.
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean isDragging) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int offset, int extendHeight) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });

        pageLoader = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mRefreshLayout) {
            @Override
            protected void onRetry() {
                loadPage(1);
            }
        };

        // Must run after pageLoader is assigned, because loadPage(1) calls
        // pageLoader.showLoading().
        loadPage(1);

    }

    /**
     * Callers pass the score text as the serviceIntegral extra that onCreate reads back.
     */
    public static void start(Activity activity, String serviceIntegral) {
        Intent intent = new Intent(activity, ServicePointsActivity.class);
        intent.putExtra("serviceIntegral",serviceIntegral);
        activity.startActivity(intent);
    }

    @OnClick({R.id.back, R.id.menu01})
    public void onViewClicked(View view) {
        // Returns early when ClickUtil refuses the click; this check is in addition to the
        // binding's debouncing listener.
        if (!ClickUtil.isClickAllowed()) return;

        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
            default:
                break;
        }
    }

    private void loadPage(int page) {
        // Only the first load and retries show the full loading view; refresh and load-more rely
        // on the refresh layout's own indicators.
        if (page == 1) {
            pageLoader.showLoading();
        }

        CraftsmanApi.getArtisanServicePointsList(pageLoader.resolveRetryCount(page), new ResponseCallback<PageResultBean<ServicePointsBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<ServicePointsBean>> result) {
                List<ServicePointsBean> servicePointsList = result.getData().getList();
                // An empty or null list does not count as success: it is reported as codeNoData
                // through onFailureCode, and no empty list is shown.
                if (CollectionUtils.isEmpty(servicePointsList)) {
                    onFailureCode(ResultCodes.codeNoData);
                    return;
                }
                pageLoader.showContent();
                mRefreshLayout.finishRefresh();
                // Only a successful pull-to-refresh resets the retry counter; a first load or a
                // load-more leaves it as it is.
                if (page == 2) {
                    pageLoader.resetRetryCount();
                }
                // Load-more appends, while the first load and refresh replace the list, so a
                // refresh after several load-mores drops the appended items.
                if (page == 3) {
                    adapter.addData(servicePointsList);
                } else {
                    adapter.setData(servicePointsList);
                }
                mRefreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(String code, String msg, Object result) {
                mRefreshLayout.finishRefresh();
                // Example: a first load that fails with any code shows the error view. A refresh
                // that fails with codeNoData also shows it, but a refresh that fails with another
                // code only stops the spinner and keeps the current list.
                if (page == 1 || (page == 2 && code.equals(ResultCodes.codeNoData))) {
                    pageLoader.showErrorMessage(code, msg);
                } else if (page == 3) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    pageLoader.decrementRetryCount();
                }
                // Any codeNoData failure turns load-more off, so reaching the end of the list
                // stops triggering requests; any other code switches it on.
                mRefreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        });
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }
}
