/*
 * Shows the service process steps for the sptId given at launch. initView builds the list adapter
 * and registers the LiveData observers in buildLayout before calling loadHowProcess, so the result
 * reaches an observer. A non-empty result gets a created final "完成服务" node appended and is shown.
 * An empty result or an error switches the state view instead.
 */
package com.app.djartisan.ui.call2.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.djartisan.R;
import com.app.djartisan.call.viewmodel2.CallHowServiceProcessViewModel;
import com.app.djartisan.databinding.ActivityHowAboutServiceBinding;
import com.app.djartisan.ui.call2.adapter.ServiceProcessAdapter;
import com.soltatro.framework.network.bean.call.CallHowServiceProcessBean;

import app.base.activity.BaseTitleActivity;
import app.util.CollectionUtils;

import java.util.List;
import network.constants.ResultCodes;

public class HowAboutServiceActivity extends BaseTitleActivity<CallHowServiceProcessViewModel, ActivityHowAboutServiceBinding> {
    private List<CallHowServiceProcessBean> processList;
    private ServiceProcessAdapter processAdapter;
    private String sptId;

    public static void launch(Activity activity, String sptId) {
        Intent intent = new Intent(activity, HowAboutServiceActivity.class);
        intent.putExtra("sptId", sptId);
        activity.startActivity(intent);
    }

    private void buildLayout() {
        viewModel.processList.observe(this, dataList -> {
            // A null or empty result shows the no-data error state rather than an empty list.
            if (CollectionUtils.isEmpty(dataList)) {
                stateManager.showError(ResultCodes.codeNoData);
                return;
            }
            stateManager.showContent();
            CallHowServiceProcessBean lastProcess = new CallHowServiceProcessBean();
            lastProcess.setNodeName("完成服务");
            // The extra node is appended to the list the LiveData delivered, and not to a copy.
            dataList.add(lastProcess);
            processAdapter.setItems(dataList);
        });

        viewModel.getErrorLiveData().observe(this, ui -> {
            stateManager.showError(ui.getCode(), ui.getErrorMsg());
        });
    }

    @Override
    public void initView() {
        super.initView();
        sptId = getIntent().getStringExtra("sptId");

        setBackIcon(R.mipmap.artisan_03);
        titleBinding.back.setOnClickListener(v -> onBackPressed());
        processAdapter = new ServiceProcessAdapter(activity);
        LinearLayoutManager lManager = new LinearLayoutManager(activity);
        binding.rvServiceProcess.setLayoutManager(lManager);
        binding.rvServiceProcess.setAdapter(processAdapter);

        buildLayout();
        // Runs after buildLayout so that the observers already exist when data arrives.
        viewModel.loadHowProcess(sptId);
    }

}
