/*
 * Shows a paged list of lottery draw records with pull-to-refresh and load-more. initView wires
 * the refresh layout, the state manager and the RecyclerView, then observes the view model's page
 * and error LiveData and asks for the first page. The loadType field is shared between the refresh
 * callbacks and the page observer. Each callback sets it before calling loadPage, and the observer
 * reads it afterwards to decide whether the result is appended or replaces the list.
 */
package com.app.djartisan.ui.lotterydraw;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.djartisan.R;
import com.app.djartisan.databinding.ActivityLotteryDrawRecordBinding;
import com.app.djartisan.ui.lotterydraw.adapter.LotteryDrawAdapter;
import com.app.djartisan.ui.lotterydraw.viewmodel.LotteryDrawViewModel;
import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import app.base.activity.BaseStoreActivity;
import app.util.CollectionUtils;

/**
 * 抽奖记录
 */
public class LotteryDrawActivity extends BaseStoreActivity<LotteryDrawViewModel, ActivityLotteryDrawRecordBinding> {
    private LotteryDrawAdapter adapter;
    // 1 首次加载，2 重新加载，3 加载更多
    private int loadType= 1;

    @Override
    public void initView() {
        binding.titleTop.title.setText("");
        binding.titleTop.title.setVisibility(View.VISIBLE);
        binding.titleTop.back.setImageResource(R.mipmap.artisan_03);
        binding.titleTop.back.setOnClickListener(v -> onBackPressed());
        // Load-more and refresh set loadType before requesting, because the page observer reads it
        // to choose append or replace. The header callbacks only swap the loading image.
        binding.refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadType = 3;
                viewModel.loadPage(loadType);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadType = 2;
                viewModel.loadPage(loadType);
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, boolean b) {
                binding.gifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, int i, int i1) {
                binding.gifImageView.setImageResource(R.mipmap.loading);
            }
        });
        initStateManager(binding.loadingView.getRoot(), binding.loadFail.getRoot(), binding.refreshLayout);
        binding.rvLotteryDrawRecord.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new LotteryDrawAdapter(activity);
        binding.rvLotteryDrawRecord.setAdapter(adapter);
        initStateManager(binding.loadingView.getRoot(), binding.loadFail.getRoot(), binding.refreshLayout);
        // The view model takes its page number from this state manager through resolveRetryCount,
        // so it must be handed over before the first loadPage call below.
        viewModel.setLoader(stateManager);
        // Any page result switches to the content view. A refresh (type 2) also resets the retry
        // count. An empty list returns early, before finishRefresh and before load-more is
        // re-enabled.
        viewModel.getPageResult().observe(this, list -> {
            stateManager.showContent();
            if (loadType == 2) {
                stateManager.resetRetryCount();
            }
            if (CollectionUtils.isEmpty(list.getList())) return;
            // Type 3 appends after the rows already shown. Types 1 and 2 replace the whole list.
            if (loadType == 3) {
                adapter.addItems(list.getList());
            } else {
                adapter.setItems(list.getList());
            }
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.setEnableLoadMore(true);
        });
        viewModel.getErrorLiveData().observe(this, new Observer<UIErrorBean>() {
            @Override
            public void onChanged(UIErrorBean errorBean) {
                binding.refreshLayout.finishRefresh();
                // Load-more is switched on or off from the error code, and the code and message
                // are passed to the state manager's error view.
                binding.refreshLayout.setEnableLoadMore(!errorBean.getCode().equals(""));
                stateManager.showErrorMessage(errorBean.getCode(),errorBean.getErrorMsg());
            }
        });
        // The first request uses the initial loadType of 1.
        viewModel.loadPage(loadType);
    }

    @Override
    public Class<LotteryDrawViewModel> getViewModelClass() {
        return LotteryDrawViewModel.class;
    }

    /**
     * Opens the screen with no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LotteryDrawActivity.class));
    }

    @Override
    public ActivityLotteryDrawRecordBinding createBinding() {
        return ActivityLotteryDrawRecordBinding.inflate(LayoutInflater.from(this));
    }


}
