/*
 * Shows tutorial videos for call orders in a pull-to-refresh list. initView sets the title, the
 * list adapter and the refresh listener; a pull calls viewModel.loadData. Two observers handle the
 * result: page data fills the list and shows the content, while error data shows the error state
 * and empties the list. Both observers end the refresh, and loading more is turned off.
 */
package com.app.djartisan.ui.call.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.djartisan.R;
import com.app.djartisan.databinding.ActivityCallOrderCourseBinding;
import com.app.djartisan.call.viewmodel.CallStudyVideoViewModel;
import com.app.djartisan.ui.call2.adapter.CourseVideoAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import app.base.activity.BaseStoreActivity;
import app.util.CollectionUtils;

public class CallOrderCourseActivity extends BaseStoreActivity<CallStudyVideoViewModel, ActivityCallOrderCourseBinding>
        implements View.OnClickListener {

    private CourseVideoAdapter courseAdapter;

    @Override
    public void initView() {
        super.initView();
        binding.titleTop.title.setVisibility(View.VISIBLE);
        binding.titleTop.title.setText("呼叫订单教程");
        binding.titleTop.back.setImageResource(R.mipmap.artisan_03);
        binding.titleTop.back.setOnClickListener(this);


        courseAdapter = new CourseVideoAdapter(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(courseAdapter);

        // The header image shows loading1 while idle or finished and switches to loading once the
        // header is released. This way it matches the refresh state.
        binding.gifImageView.setImageResource(R.mipmap.loading1);
        // With load-more disabled, onLoadMore is not expected to fire, and it only ends the
        // refresh.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadData();
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean success) {
                binding.gifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int headerHeight, int extendHeight) {
                binding.gifImageView.setImageResource(R.mipmap.loading);
            }

        });

        // The refresh layout is the content view that the state manager reveals.
        initStateManager(binding.loading.getRoot(), binding.loadFail.getRoot(), binding.refreshLayout);
        viewModel.getStudyVideoPage().observe(this, pageResultBean -> {
            // Refreshing ends in both observers, so the spinner stops on success and on failure
            // alike.
            binding.refreshLayout.finishRefresh();
            stateManager.showContent();
            courseAdapter.setItems(pageResultBean.getList());
        });
        viewModel.getErrorData().observe(this, errorBean -> {
            binding.refreshLayout.finishRefresh();
            stateManager.showErrorMessage(errorBean.getCode(), errorBean.getErrorMsg());
            // Clearing the list keeps stale videos from showing behind the error state.
            courseAdapter.setItems(CollectionUtils.newEmptyList());
        });
    }


    @Override
    public void onClick(View view) {
        // Matches on the view instance rather than its id, since only the back view is registered
        // here.
        if (view == binding.titleTop.back) {
            onBackPressed();
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CallOrderCourseActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public Class<CallStudyVideoViewModel> getViewModelClass() {
        return CallStudyVideoViewModel.class;
    }

    @Override
    public ActivityCallOrderCourseBinding createBinding() {
        return ActivityCallOrderCourseBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public String getStoreKey() {
        return null;
    }

    @Override
    public boolean isStateManagerEnabled() {
        return false;
    }
}
