/*
 * Shows the stage progress list for one house. On creation it sizes a status-bar spacer, attaches
 * HouseStageAdapter and loads the list with searchHouseStageList. If the list comes back empty or
 * null, it falls back to getHouseStageState to decide whether to prompt the user to configure
 * stages. An event bus message with what equal to 1911 reloads the list. Header and button taps
 * open the news screen, the configuration dialog or SelectHouseStageListActivity, and each resume
 * refreshes the red badge.
 */
package com.app.djartisan.ui.quick.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.quick.adapter.HouseStageAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.housestage.HouseStageListBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.MyScrollView;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

import app.dialog.TwoButtonDialog;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import com.soltatro.framework.network.api.housestage.HouseStageApi;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import network.constants.ResultCodes;

/**
 * 阶段进度页面
 */
@SuppressLint("NonConstantResourceId")
public class HouseStageListActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.red_image)
    View mRedImage;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.scrollView)
    MyScrollView mMyScrollView;
    @BindView(R.id.data_list)
    AutoRecyclerView mDataList;
    @BindView(R.id.no_data)
    AutoLinearLayout mNoDataLayout;
    @BindView(R.id.action_bar)
    AutoRelativeLayout mActionBar;
    @BindView(R.id.state)
    View mState;

    /**
     * Its content view is mMyScrollView, which also holds the list and the no-data layout.
     */
    private EmptyStateLayout statusHelper;
    private HouseStageAdapter adapter;
    /**
     * Read once in initView and reused by every API call and by both launches of
     * SelectHouseStageListActivity.
     */
    private String houseId;

    private void initView() {
        mActionBar.setBackgroundColor(ContextCompat.getColor(activity, R.color.public_bg));
        // The mState spacer gets exactly the status bar's height, so the header sits below the
        // system bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                RKWindowUtil.getStatusBarHeight(this)
        );
        mState.setLayoutParams(params);
        houseId = getIntent().getStringExtra("houseId");
        String houseName = getIntent().getStringExtra("houseName");
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("阶段进度");
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);
        adapter = new HouseStageAdapter(activity, houseId, houseName);
        mDataList.setLayoutManager(new LinearLayoutManager(activity));
        // The list sits inside mMyScrollView, so nested scrolling is turned off and the outer
        // scroll view handles scrolling.
        mDataList.setNestedScrollingEnabled(false);
        // A zero change duration makes item updates redraw at once without a cross-fade;
        // requireNonNull throws if the item animator has been removed.
        Objects.requireNonNull(mDataList.getItemAnimator()).setChangeDuration(0L);
        mDataList.setAdapter(adapter);
        statusHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mMyScrollView) {
            @Override
            protected void onRetry() {
                loadStageList();
            }
        };
        loadStageList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_stage_list);
        initView();
    }

    /**
     * Delivered on the main thread. Only what == 1911 triggers a reload, and every other code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message msg) {
        switch (msg.what) {
            case 1911:
                loadStageList();
                break;
        }
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        // Returns false; initView sizes mState as this screen's own status-bar spacer.
        return false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the red badge each time the screen returns to the foreground, such as after
        // leaving NewsActivity.
        BadgeManager.updateBadge(mRedImage);
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returns true; onMessage only receives events while the activity is registered with the
        // event bus.
        return true;
    }

    @OnClick({R.id.back, R.id.menu01, R.id.to_add, R.id.to_edit_stage})
    public void onViewClicked(View view) {
        // Returns early when ClickUtil.canClick reports false, so a rejected tap does nothing.
        if (!ClickUtil.canClick())
            return;
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu01: // 消息
                NewsActivity.start(activity);
                break;
            case R.id.to_add: // 添加阶段
                showConfigDialog();
                break;
            case R.id.to_edit_stage: // 编辑阶段
                // Passes 1 here, while the configuration dialog passes 0 for the same screen.
                SelectHouseStageListActivity.launch(activity, houseId, 1);
                break;
        }
    }


    public static void start(Activity activity, String houseId, String houseName) {
        Intent intent = new Intent(activity, HouseStageListActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseName", houseName);
        activity.startActivity(intent);
    }

    /**
     * Reached only from loadStageList when the list is null or empty, and it does not show the
     * loading layout again. Example: isConfiguration 0 shows the no-data layout and the
     * configuration dialog; isConfiguration 1 with an empty list shows the error state instead,
     * and its retry reloads the list.
     */
    private void getActivityName() {
        HouseStageApi.getHouseStageState(houseId, new ResponseCallback<HouseStageListBean>() {
            @Override
            public void onSuccess(ResultBean<HouseStageListBean> stateBean) {
                HouseStageListBean bean = stateBean.getData();
                // Null data is handed to the callback's onErrorCode with codeNoData before any
                // content is shown.
                if (bean == null) {
                    onErrorCode(ResultCodes.codeNoData);
                    return;
                }
                statusHelper.showContent();
                if (bean.getIsConfiguration() == 0) { // 为0时弹框提示需要去配置
                    mNoDataLayout.setVisibility(View.VISIBLE);
                    showConfigDialog();
                } else {
                    statusHelper.showErrorCode(ResultCodes.codeNoData);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object o) {
                statusHelper.showErrorMessage(code, msg);
            }
        });
    }

    private void loadStageList() {
        statusHelper.showLoading();
        HouseStageApi.searchHouseStageList(houseId, new ResponseCallback<HouseStageListBean>() {
            @Override
            public void onSuccess(ResultBean<HouseStageListBean> resultBean) {
                // Content is shown before the data is checked, so it stays visible while
                // getActivityName's follow-up request runs.
                statusHelper.showContent();
                HouseStageListBean bean = resultBean.getData();
                if (bean == null || CollectionUtils.isEmpty(bean.getList())) {
                    getActivityName();
                } else {
                    // A non-empty list hides the no-data layout that an earlier empty result may
                    // have shown.
                    mNoDataLayout.setVisibility(View.GONE);
                    adapter.setStages(bean.getList());
                }
            }

            @Override
            public void onFailure(String code, String msg, Object o) {
                statusHelper.showErrorMessage(code, msg);
            }
        });
    }

    /**
     * Shared by the add-stage button and the isConfiguration 0 case. Confirming launches stage
     * selection with 0, and no cancel listener is set.
     */
    private void showConfigDialog() {
        new TwoButtonDialog(activity)
                .setTitle("请配置装修阶段")
                .setConfirmText("去配置")
                .setConfirmListener(v -> {
                    SelectHouseStageListActivity.launch(activity, houseId, 0);
                })
                .show();
    }
}
