/*
 * Lets the user choose among several design plans for a house. openById shows a loading dialog and
 * fetches every plan for the house. It treats an empty result as a failure, opens
 * WorkingPlanActivity directly for one plan, and otherwise starts this screen with the whole list
 * serialized into the "list" extra. initView decodes that extra, shows a count message and fills
 * WorkingPlanListAdapter. onResume keeps the message badge current.
 */
package com.app.djartisan.ui.quick.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.quick.adapter.WorkingPlanListAdapter;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.decorate.WorkingPlanBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoRecyclerView;

import app.ui.dialog.LoadingDialog;
import app.design.DesignApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.CollectionUtils;
import app.util.ClickUtil;

import java.util.List;
import network.constants.ResultCodes;

public class WorkingPlanListActivity extends BaseSliderActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.red_image)
    RKAnimationButton mRedImage;
    @BindView(R.id.tag)
    TextView mTag;
    @BindView(R.id.autoRecyclerView)
    AutoRecyclerView mAutoRecyclerView;

    /**
     * This is the usual entry point: it decides which screen opens, and callers never need to call
     * start themselves.
     */
    public static void openById(Activity activity, Long houseId) {
        LoadingDialog.showLoadingById(activity, R.string.load);
        DesignApi.getAllDesignImages(houseId, new ResponseCallback<ReturnList<WorkingPlanBean>>() {
            @Override
            public void onSuccess(ResultBean<ReturnList<WorkingPlanBean>> data) {
                List<WorkingPlanBean> list = data.getData().getList();
                // A null or empty list is reported through notifyFailure with codeNoData and the
                // "no drawings" message instead of opening any screen.
                if (CollectionUtils.isEmpty(list)) {
                    notifyFailure(ResultCodes.codeNoData, "暂无设计图");
                    return;
                }
                // The dialog is dismissed before navigating so it does not linger over the next
                // screen.
                LoadingDialog.hideLoading();
                // several plans open the chooser list, a single one opens directly
                if (list.size() > 1) {
                    // For example, three plans open this chooser, while exactly one goes to
                    // WorkingPlanActivity.
                    WorkingPlanListActivity.start(activity, list);
                } else {
                    WorkingPlanActivity.start(activity, list.get(0));
                }
            }

            @Override
            public void onFailure(String errorCode, String msg, Object data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });
    }

    /**
     * The banner text is built by concatenation, which the suppressed lint check would flag.
     */
    @SuppressLint("SetTextI18n")
    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("设计图");
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);
        WorkingPlanListAdapter adapter = new WorkingPlanListAdapter(activity);
        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAutoRecyclerView.setAdapter(adapter);
        // Decodes the JSON array written by start under the same "list" key; Gson yields null if
        // the extra is missing.
        List<WorkingPlanBean> list = new Gson().fromJson(getIntent().getStringExtra("list"), new TypeToken<List<WorkingPlanBean>>() {
        }.getType());
        if(list==null){
            return;
        }
        // The message embeds the plan count, so three plans read "当前有3套及以上设计图，请选择查看".
        mTag.setText("当前有"+list.size()+"套及以上设计图，请选择查看");
        adapter.setBeans(list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_working_plan_list);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge on every resume, so it reflects messages read on other screens.
        BadgeManager.updateBadge(mRedImage);
    }

    @OnClick({R.id.back, R.id.menu01})
    public void onViewClicked(View view) {
        // Taps are ignored whenever ClickUtil.canClick reports false.
        if (!ClickUtil.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu01:
                //消息
                NewsActivity.start(activity);
                break;
        }
    }

    /**
     * The key "list" and the List<WorkingPlanBean> type must match what initView decodes.
     */
    public static void start(Activity activity, List<WorkingPlanBean> list) {
        Intent intent = new Intent(activity, WorkingPlanListActivity.class);
        intent.putExtra("list", new Gson().toJson(list));
        activity.startActivity(intent);
    }
}
