/*
 * Shows a pull-to-refresh list of platform bill templates for one house. initView reads houseId
 * from the arguments that newInstance stores, then configures the recycler, refresh header and
 * empty-state helper before starting the first load. loadData uses loadType 1 for the first load
 * or a retry, 2 for pull-to-refresh and 3 for load-more. Its callback chooses between replacing
 * the list, appending to it, an error layout or a toast. Load-more starts disabled and is switched
 * on only by a successful page or a failure without the no-data code.
 */
package com.app.djartisan.ui.billing.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.billing.adapter.BillTemplateAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.billing.BillTemplateBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.city.fragment.BaseFragment;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import com.soltatro.framework.network.api.bill.BillTemplateApi;
import app.network.callback.ResponseCallback;
import app.route.navigation.AgreementNavigator;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class PlatformTemplateFragment extends BaseFragment {
    private BillTemplateAdapter adapter;
    /**
     * Switches between the loading, failed and content layouts. It also holds the counter that is
     * sent with each request and adjusted on refresh and on load-more failure.
     */
    private EmptyStateLayout loadingHelper;
    @BindView(R.id.autoRecyclerView)
    AutoRecyclerView mAutoRecyclerView;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * This stays null when the fragment is created without arguments.
     */
    private String houseId;


    @OnClick({R.id.to_acceptance})
    public void onViewClicked(View view) {
        // Clicks arriving too close together are dropped before the switch runs.
        if (!ClickUtil.isClickAllowed()) return;
        switch (view.getId()) {
            case R.id.to_acceptance:
                AgreementNavigator.openTemplateGuide(getActivity());
                break;
        }
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            houseId = getArguments().getString("houseId");
        }
        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAutoRecyclerView.setNestedScrollingEnabled(false);
        // A zero change duration stops updated rows from cross-fading. requireNonNull throws if
        // the recycler has no item animator.
        Objects.requireNonNull(mAutoRecyclerView.getItemAnimator()).setChangeDuration(0L);
        // The adapter gets mode 2, and deleteTemplate is overridden as a no-op, so a delete action
        // on a platform template does nothing here.
        adapter = new BillTemplateAdapter(getContext(), 2) {
            @Override
            protected void deleteTemplate(final BillTemplateBean billTemplateBean) {
            }
        };
        adapter.setHouseId(houseId);
        mAutoRecyclerView.setAdapter(adapter);

        mGifImageView.setImageResource(R.mipmap.loading1);
        // Load-more stays off until a page has loaded, so an empty or failed first load cannot
        // trigger an append.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadData(3);
            }

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadData(2);
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean success) {
                // When the header finishes, the gif goes back to the first image that initView
                // set. It switches to the other image while the header is released.
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int headerHeight, int extendHeight) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });
        // The retry action on the failed layout reloads as type 1, so the loading layout is shown
        // again.
        loadingHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };

        loadData(1);
    }

    @NonNull
    public static Fragment newInstance(String houseId) {
        Fragment fragment = new PlatformTemplateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("houseId", houseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadData(int loadType) {
        // Only the first load and retries cover the list with the loading layout. Refresh and
        // load-more keep the current rows visible.
        if (loadType == 1) {
            loadingHelper.showLoading();
        }
        ResponseCallback<PageResultBean<BillTemplateBean>> callback = new ResponseCallback<PageResultBean<BillTemplateBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<BillTemplateBean>> data) {
                // The content layout is shown before the result is checked. An empty or null page
                // then goes to onError with the no-data code instead of replacing the rows.
                loadingHelper.showContent();
                PageResultBean<BillTemplateBean> result = data.getData();
                if (result == null || CollectionUtils.isEmpty(result.getList())) {
                    // "00009999" marks an empty result
                    onError(ResultCodes.codeNoData);
                    return;
                }
                if (loadType == 2) {
                    // Only a successful refresh resets loadingHelper's counter.
                    loadingHelper.resetRetryCount();
                }
                // Load-more appends the new page. The first load and refresh replace the whole
                // list.
                if (loadType == 3) {
                    adapter.addTemplates(result.getList());
                } else {
                    adapter.setTemplates(result.getList());
                }
                // A null check is needed because the response can arrive after unbind has set the
                // bound views to null.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object bean) {
                // Example: a failed first load shows the error layout, and so does a refresh that
                // reports no data. A refresh that fails for another reason leaves the current rows
                // in place and only ends the refresh.
                if (loadType == 1 || (loadType == 2 && code.equals(ResultCodes.codeNoData))) {
                    loadingHelper.showErrorMessage(code, msg);
                } else if (loadType == 3) {
                    // A failed load-more shows the server message as a toast when there is one,
                    // then decrements loadingHelper's counter.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    loadingHelper.decrementRetryCount();
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    // After the no-data code, load-more is turned off. Any other failure leaves
                    // load-more on, so the user can try again.
                    mRefreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
                }
            }

        };
        // The second argument comes from loadingHelper, based on the load type of this request.
        BillTemplateApi.queryPlatformTemplateList(0, loadingHelper.resolveRetryCount(loadType), callback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platform_template;
    }
}
