/*
 * Shows the learning videos for one skill package type. The id arrives as an intent extra and is
 * handed to the view model. Observers on its result and error LiveData rebuild the list or switch
 * the page state, and both stop the pull-to-refresh spinner. A pull-down refresh reloads through
 * the view model. The screen closes on the back button or on a matching EventBus message.
 */
package com.app.djartisan.ui.call2.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.djartisan.R;
import com.app.djartisan.databinding.ActivityCallOrderLearnBinding;
import com.app.djartisan.call.viewmodel2.CallLearnViewModel;
import com.app.djartisan.ui.call2.adapter.LearnVideoAdapter;
import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.call.CallLearnDetailBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import app.base.activity.BaseStoreActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallOrderLearnActivity extends BaseStoreActivity<CallLearnViewModel, ActivityCallOrderLearnBinding>
		implements View.OnClickListener {

	/**
	 * Read from the intent in initView; it defaults to 0 when started through start().
	 */
	private int formType = 0;
	private Long skillPackageTypeId;
	private LearnVideoAdapter learnAdapter;

	@Override
	public ActivityCallOrderLearnBinding createBinding() {
		return ActivityCallOrderLearnBinding.inflate(LayoutInflater.from(this));
	}

	/**
	 * Shortcut for the default form type 0.
	 */
	public static void start(Activity activity, Long skillPackageTypeId) {
		startWithFormType(activity, 0, skillPackageTypeId);
	}

	/**
	 * The extra keys here must match the ones read back in initView.
	 */
	public static void startWithFormType(Activity activity, int formType, Long skillPackageTypeId) {
		Intent intent = new Intent(activity, CallOrderLearnActivity.class);
		intent.putExtra("formType", formType);
		intent.putExtra("skillPackageTypeId", skillPackageTypeId);
		activity.startActivity(intent);
	}

	@Override
	public void initView() {
		super.initView();

		formType = getIntent().getIntExtra("formType", 0);
		// A missing or null extra reads back as 0L, so the view model always receives a non-null
		// id.
		skillPackageTypeId = getIntent().getLongExtra("skillPackageTypeId", 0L);

		binding.titleTop.title.setVisibility(View.VISIBLE);
		binding.titleTop.title.setText("呼叫订单学习");
		binding.titleTop.back.setImageResource(R.mipmap.artisan_03);
		binding.titleTop.back.setOnClickListener(this);

		// The id has to be in the view model before a refresh calls loadData.
		viewModel.setLearnId(skillPackageTypeId);

		// Each result replaces the adapter instead of updating the old one. The material id
		// becomes the skill id and the bean id becomes the order id, so the video items carry
		// both.
		viewModel.getLearnResult().observe(this, new Observer<CallLearnDetailBean>() {
			@Override
			public void onChanged(CallLearnDetailBean bean) {
				binding.refreshLayout.finishRefresh();
				stateManager.showSuccess();
				learnAdapter = new LearnVideoAdapter(activity, bean.getMoreVideoObj().getVideoList());
				learnAdapter.setSkillId(bean.getMaterialId());
				learnAdapter.setOrderId(bean.getId());
				binding.learnRecyclerView.setAdapter(learnAdapter);
			}
		});

		binding.learnRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

		// Errors end the spinner too, otherwise the header would stay stuck open, and they show
		// the error page for the returned code.
		viewModel.getErrorLiveData().observe(this, new Observer<UIErrorBean>() {
			@Override
			public void onChanged(UIErrorBean bean) {
				binding.refreshLayout.finishRefresh();
				stateManager.showError(bean.getCode());
			}
		});

		binding.gifImageView.setImageResource(R.mipmap.loading1);
		// Load-more is off, so only onRefresh ever triggers loading, and onLoadMore stays empty.
		binding.refreshLayout.setEnableLoadMore(false);
		binding.refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
			@Override
			public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, boolean b) {
				binding.gifImageView.setImageResource(R.mipmap.loading1);
			}

			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				viewModel.loadData();
			}

			@Override
			public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, int i, int i1) {
				binding.gifImageView.setImageResource(R.mipmap.loading);
			}

			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

			}
		});
		// The state manager toggles between the loading view, the fail view and the refresh layout
		// as content.
		initStateManager(binding.loadingView.getRoot(), binding.loadFail.getRoot(), binding.refreshLayout);
	}

	@Override
	public void onClick(View v) {
		if (v == binding.titleTop.back) {
			this.finish();
		}
	}

	/**
	 * Delivered on the main thread, and only because isBindEventBusHere returns true. A message
	 * whose what is 92356 closes this screen, and any other value is ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessage(Message msg) {
		switch (msg.what) {
			case 92356:
				finish();
				break;
		}
	}

	@Override
	public String getStoreKey() {
		return "CallOrderLearnActivity";
	}

	@Override
	public Class<CallLearnViewModel> getViewModelClass() {
		return CallLearnViewModel.class;
	}

	@Override
	public boolean isShowStatusBarPlaceColor() {
		return true;
	}

	@Override
	public boolean isBindEventBusHere() {
		return true;
	}
}
