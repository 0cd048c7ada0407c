/*
 * Shows a worker's cases in a list with pull-to-refresh and load-more, for the worker id passed as
 * the "workerId" intent extra. initView sets up the title bar, refresh listener, state manager and
 * adapter, hands the id to the ViewModel, and only then registers the observers in observeData.
 * Refresh calls loadCases(2) and load-more calls loadCases(3). The observers read
 * viewModel.getType() to decide whether a page is appended or replaces the list, and how an error
 * is shown. Load-more starts disabled; a result turns it on, and an error with
 * ResultCodes.codeNoData turns it off.
 */
package com.soltatro.library.ui.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.library.R;
import com.soltatro.library.adapter3.WorkerCaseAdapter2;
import com.soltatro.library.databinding.ActivityHisCaseBinding;
import com.soltatro.library.viewmodel.HisCaseViewModel;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import app.base.activity.BaseStoreActivity;
import app.push.util.BadgeManager;
import network.constants.ResultCodes;

public class HisCaseActivity extends BaseStoreActivity<HisCaseViewModel, ActivityHisCaseBinding>
      implements View.OnClickListener {

  /**
   * Created in initView before observeData runs, so the observers can always reach it.
   */
  private WorkerCaseAdapter2 adapter;

  /**
   * Sets up event observers from the ViewModel.
   */
   private void observeData() {
      // 案例列表数据监听
      viewModel.getWorkerCaseLD().observe(this, resultBean -> {
            // Any result replaces the loading or error view with content and stops the refresh
            // header, whatever triggered the load.
            stateManager.showContent();
            binding.refreshLayout.finishRefresh();
            // Only a pull-to-refresh (type 2) reports refresh success to the state manager.
            if (viewModel.getType() == 2) {
               stateManager.onRefreshSuccess();
            }
            // Type 3 (load-more) appends the page to the list, while every other type replaces it.
            // So a refresh drops pages loaded earlier.
            if (viewModel.getType() == 3) {
               adapter.addWorkerCases(resultBean.getList());
            } else {
               adapter.setWorkerCases(resultBean.getList());
            }
            // 更新是否可以加载更多状态
            binding.refreshLayout.setEnableLoadMore(true);
         }
      );

      // 错误信息监听
      viewModel.getErrorLiveData().observe(this,
            uiErrorBean -> {
               binding.refreshLayout.finishRefresh();
               // Type 1 shows the full error view for any error. A refresh shows it only for
               // codeNoData; any other refresh error keeps the current list on screen.
               if (viewModel.getType() == 1 ||
                     (viewModel.getType() == 2 && uiErrorBean.getCode().equals(ResultCodes.codeNoData))
               ) {
                  stateManager.showError(uiErrorBean.getCode(), uiErrorBean.getErrorMsg());
               }
               // A failed load-more keeps the list, shows a toast only when the message is
               // non-empty, and tells the state manager the load-more failed.
               if (viewModel.getType() == 3) {
                  if (!TextUtils.isEmpty(uiErrorBean.getErrorMsg())) {
                     ToastUtil.show(activity, uiErrorBean.getErrorMsg());
                  }
                  stateManager.onLoadMoreFailure();
               }
               // 设置刷新库是否可以加载更多 默认true表示可以 00009999不需要
               binding.refreshLayout.setEnableLoadMore(!uiErrorBean.getCode().equals(ResultCodes.codeNoData));
            });
   }

   @SuppressLint("SetTextI18n")
   @Override
   public void initView() {
      // Null when the activity is started without the extra; start() is the path that sets it.
      String workerId = getIntent().getStringExtra("workerId");
      binding.titleLayout.back.setVisibility(View.VISIBLE);
      binding.titleLayout.back.setImageResource(R.mipmap.artisan_03);
      binding.titleLayout.menu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
      binding.titleLayout.menu01.setVisibility(View.VISIBLE);
      binding.titleLayout.title.setText("TA的案例");
      binding.titleLayout.title.setVisibility(View.VISIBLE);
      binding.gifImageView.setImageResource(R.mipmap.loading1);
      // Stays off until the first result or error updates it, so load-more cannot fire before any
      // list exists.
      binding.refreshLayout.setEnableLoadMore(false);
      binding.refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
         @Override
         public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            viewModel.loadCases(3);
         }

         @Override
         public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            viewModel.loadCases(2);
         }

         @Override
         public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, boolean b) {
            // Puts the header image back once the header finishes; onHeaderReleased swaps it while
            // loading runs.
            binding.gifImageView.setImageResource(R.mipmap.loading1);
         }

         @Override
         public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, int i, int i1) {
            binding.gifImageView.setImageResource(R.mipmap.loading);
         }
      });

      setOnClickListeners(this, binding.titleLayout.back, binding.titleLayout.menu01);
      // The state manager has to exist before setNet passes it to the ViewModel on the next line.
      initStateManager(binding.loading.getRoot(), binding.loadFail.getRoot(),
            binding.refreshLayout);
      viewModel.setNet(stateManager);
      viewModel.setWorkerId(workerId);

      adapter = new WorkerCaseAdapter2(activity);
      binding.caseList.setLayoutManager(new LinearLayoutManager(activity));
      binding.caseList.setAdapter(adapter);

      // Registered after the adapter and worker id are set, because the callbacks use both.
      observeData(); // 设置事件监听

   }

   @Override
   public void onClick(View view) {
      if (view.getId() == R.id.back) {
         onBackPressed();
      } else if (view.getId() == R.id.menu01) {
         NewsActivity.start(activity);
      }
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Runs on every resume, so the badge also updates after returning from NewsActivity.
      BadgeManager.updateBadge(binding.titleLayout.redImage);
   }

   public static void start(Activity mActivity, String workerId) {
      Intent intent = new Intent(mActivity, HisCaseActivity.class);
      intent.putExtra("workerId", workerId);
      mActivity.startActivity(intent);
   }

   @Override
   public Class<HisCaseViewModel> getViewModelClass() {
      return HisCaseViewModel.class;
   }

   @Override
   public ActivityHisCaseBinding createBinding() {
      return ActivityHisCaseBinding.inflate(getLayoutInflater());
   }
}
