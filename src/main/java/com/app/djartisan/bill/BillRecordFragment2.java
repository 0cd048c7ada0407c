/*
 * A Fragment that shows a pull-to-refresh, paged list of quote records for one bill type given in
 * its arguments. onViewReady reads the type, wires the refresh listener, adapter and state
 * manager, configures BillingRecordViewModel, then starts observing. Refresh calls loadPage(2) and
 * load-more calls loadPage(3). The result and error observers branch on viewModel.getPageNum()
 * with those same values to decide whether to replace or append the rows and how to report a
 * failure.
 */
package com.app.djartisan.bill;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.djartisan.R;
import com.app.djartisan.databinding.FragmentBillRecord431Binding;
import com.app.djartisan.billing.adapter.BillingRecordAdapter;
import com.app.djartisan.bill.viewmodel.BillingRecordViewModel;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import app.base.fragment.BaseVmFragment;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class BillRecordFragment2 extends BaseVmFragment<BillingRecordViewModel, FragmentBillRecord431Binding> {

    private BillingRecordAdapter recordAdapter;

    /**
     * Read from the arguments; it stays 0 when there are no arguments or the key is missing.
     */
    private int billType;

    @Override
    public Class<BillingRecordViewModel> getViewModelClass() {
        return BillingRecordViewModel.class;
    }

    public static BillRecordFragment2 newInstance(int billType) {
        BillRecordFragment2 fragment = new BillRecordFragment2();
        Bundle bundle = new Bundle();
        // The same key is read back in onViewReady.
        bundle.putInt("billType", billType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onViewReady() {
        if (getArguments() != null) {
            billType = getArguments().getInt("billType", 0);
        }
        binding.gifImageView.setImageResource(R.mipmap.loading1);
        // Load-more stays off until the first page arrives, so an empty screen cannot be paged.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 上拉加载更多
                viewModel.loadPage(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // 下拉刷新
                viewModel.loadPage(2);
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean isDragging) {
                binding.gifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int headerHeight, int extendHeight) {
                binding.gifImageView.setImageResource(R.mipmap.loading);
            }
        });
        recordAdapter = new BillingRecordAdapter(hostActivity);
        recordAdapter.setRecordParams(billType, 1);
        binding.autoRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.autoRecyclerView.setAdapter(recordAdapter);
        // 监听页面状态
        initStateManager(binding.loading.getRoot(),
                binding.loadFail.getRoot(),
                binding.okLayout);

        viewModel.setPageSize(billType);
        // 列表请求
        viewModel.setRequestFactory(stateManager);
        // 数据监听
        observeData();
    }

    /**
     * 监听页面数据
     */
    private void observeData() {
        // 监听请求结果
        viewModel.getRecordPage().observe(this, pageResultBean -> {
            stateManager.showContent();
            binding.refreshLayout.finishRefresh();
            // Only a refresh result also informs the state manager that the refresh succeeded.
            if (viewModel.getPageNum() == 2) {
                stateManager.onRefreshSuccess();
            }
            // A load-more page is added after the existing rows; any other page replaces them, so
            // a refresh drops the old list.
            if (viewModel.getPageNum() == 3) {
                recordAdapter.appendRecords(pageResultBean.getList());
            } else {
                recordAdapter.setRecords(pageResultBean.getList());
            }
            // Load-more is re-enabled after every successful page.
            binding.refreshLayout.setEnableLoadMore(true);
        });

        // 监听请求错误
        viewModel.getErrorLiveData().observe(this, errorBean -> {
            binding.refreshLayout.finishRefresh();
            // A failure with page number 1, or a refresh that found no data, replaces the list
            // with the error view. A failed load-more only shows a toast, when a message exists,
            // and keeps the rows. Any other refresh error just stops the spinner.
            if (viewModel.getPageNum() == 1
                    || (viewModel.getPageNum() == 2 && errorBean.getCode().equals(ResultCodes.codeNoData))) {
                stateManager.showError(errorBean.getCode(), errorBean.getErrorMsg());
            } else if (viewModel.getPageNum() == 3) {
                if (!TextUtils.isEmpty(errorBean.getErrorMsg())) {
                    ToastUtil.show(hostActivity, errorBean.getErrorMsg());
                }
                stateManager.onLoadMoreFailed();
            }
            // A no-data code turns load-more off, so an empty page ends paging. Any other error
            // leaves it on for a retry.
            binding.refreshLayout.setEnableLoadMore(!errorBean.getCode().equals(ResultCodes.codeNoData));
        });
    }

    @Override
    public FragmentBillRecord431Binding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentBillRecord431Binding.inflate(inflater, container, false);
    }

    @Override
    public boolean isSharedStore() {
        return false;
    }

    @Override
    public String getStoreKey() {
        return null;
    }
}
