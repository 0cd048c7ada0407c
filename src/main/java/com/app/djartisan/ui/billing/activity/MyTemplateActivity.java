/*
 * Shows the user's bill templates for one billType in a list with pull-to-refresh and load-more.
 * Every fetch goes through loadTemplates, whose loadType selects the behaviour: 1 for the first
 * load or a retry, with a loading state; 2 for a refresh that replaces the list; 3 for load-more
 * that appends to it. EventBus message 4409 and each successful delete trigger a refresh. Tapping
 * a row's delete goes from the adapter back to deleteTemplate. The sort menu is shown only when a
 * replacing load returns more than one template. The "but" button opens BillEditActivity with a
 * default name.
 */
package com.app.djartisan.ui.billing.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.billing.adapter.BillTemplateAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.billing.BillTemplateBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.ui.dialog.LoadingDialog;
import com.soltatro.framework.network.api.bill.BillTemplateApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 我的模板
 */
@SuppressLint("NonConstantResourceId")
public class MyTemplateActivity extends BaseSliderActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menuText)
    TextView mMenuText;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.item_list)
    AutoRecyclerView mAutoRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;

    /**
     * 加载错误状态帮助
     */
    private EmptyStateLayout stateHelper;

    @SuppressLint("SetTextI18n")
    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("我的模板");
        mTitle.setVisibility(View.VISIBLE);
        mMenuText.setText("调整顺序");
        mMenuText.setVisibility(View.GONE);
        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAutoRecyclerView.setNestedScrollingEnabled(false);
        // A change duration of zero makes rows redraw at once, without the fade of the default
        // change animation.
        Objects.requireNonNull(mAutoRecyclerView.getItemAnimator()).setChangeDuration(0L);
        // The anonymous subclass forwards each row's delete request to this activity's
        // deleteTemplate.
        adapter = new BillTemplateAdapter(activity, 1) {
            @Override
            protected void deleteTemplate(BillTemplateBean bean) {
                MyTemplateActivity.this.deleteTemplate(bean);
            }
        };
        adapter.setBillParams(billType, sourceType);
        mAutoRecyclerView.setAdapter(adapter);
        mGifImageView.setImageResource(R.mipmap.loading1);
        // Load-more stays off until a load succeeds, and is then enabled in the success callback.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadTemplates(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadTemplates(2);
            }

            // Puts the loading1 image back after the header finishes. The header swaps to the
            // loading image when it is released.
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, boolean y) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, int y, int height) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });
        stateHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadTemplates(1);
            }
        };
        loadTemplates(1);
    }


    /**
     * Holds the list shown on screen. setTemplates replaces it and addTemplates appends to it.
     */
    private BillTemplateAdapter adapter;

    /**
     * Both values come from the launching intent, default to 0, and are passed to the adapter and
     * to every screen opened from here.
     */
    private int billType;
    private int sourceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_template);
        billType = getIntent().getIntExtra("billType", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        initView();
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * EventBus接收消息
     *
     * @param msgEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message msgEvent) {
        switch (msgEvent.what) {
            // Posted by ModifyTemplateNameActivity after a save or rename; it triggers a refresh.
            case 4409:
                loadTemplates(2);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.back, R.id.but, R.id.menuText})
    public void onViewClicked(View view) {
        if (!ClickUtil.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menuText:
                BillTemplateSortActivity.start(activity, billType);
                break;
            case R.id.but:
                // The default name is "我的模板" followed by the current compact date and time. The
                // two empty strings are passed through as they stand.
                BillEditActivity.start(activity, "", "", "我的模板" + DateFormatter.currentCompactDateTime(), billType, sourceType);
                break;
        }
    }

    /**
     * 开始
     *
     * @param activity 当前页面
     */
    public static void start(Activity activity, int billType, int sourceType) {
        Intent intent = new Intent(activity, MyTemplateActivity.class);
        intent.putExtra("billType", billType);
        intent.putExtra("sourceType", sourceType);
        activity.startActivity(intent);
    }

    // loadType: 1 first load, 2 refresh, 3 load more
    private void loadTemplates(final int loadType) {
        if (loadType == 1) {
            // Only the first load shows the full loading state. Refresh and load-more rely on the
            // refresh layout's own indicators.
            stateHelper.showLoading();
        }
        ResponseCallback<PageResultBean<BillTemplateBean>> callback = new ResponseCallback<PageResultBean<BillTemplateBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<BillTemplateBean>> s) {
                // The content layout is shown before the data is checked. An empty result is then
                // passed to onFailureCode with the no-data code.
                stateHelper.showContent();
                PageResultBean<BillTemplateBean> data = s.getData();
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    onFailureCode(ResultCodes.codeNoData);
                    return;
                }
                if (loadType == 2) {
                    // A successful refresh resets the state helper's retry count.
                    stateHelper.resetRetryCount();
                }
                if (loadType == 3) {
                    adapter.addTemplates(data.getList());
                } else {
                    // Sorting needs at least two templates, so a single result hides the menu.
                    // This is checked only on replacing loads, not after appending.
                    if (data.getList().size() == 1) {
                        mMenuText.setVisibility(View.GONE);
                    } else {
                        mMenuText.setVisibility(View.VISIBLE);
                    }
                    adapter.setTemplates(data.getList());
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    // Once any load succeeds, load-more is turned on for the following pages.
                    mRefreshLayout.setEnableLoadMore(true);
                }

            }

            @Override
            public void onFailure(String errorCode, String msg, Object o) {
                // The error state replaces the list on a failed first load, or on a refresh that
                // finds no data. A refresh that fails with any other code keeps the current list.
                if (loadType == 1 || (loadType == 2 && errorCode.equals(ResultCodes.codeNoData))) {
                    stateHelper.showErrorMessage(errorCode, msg);
                    mMenuText.setVisibility(View.GONE);
                } else if (loadType == 3) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    // A failed load-more calls decrementRetryCount, so the next load-more asks
                    // resolveRetryCount again from a lower count.
                    stateHelper.decrementRetryCount();
                }

                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    // A no-data code turns load-more off, and any other failure leaves it on so
                    // the user can try again.
                    mRefreshLayout.setEnableLoadMore(!errorCode.equals(ResultCodes.codeNoData));
                }
            }
        };
        // The loadType is converted by resolveRetryCount, and that result is the second argument
        // of the query.
        BillTemplateApi.queryMyTemplateList(billType, stateHelper.resolveRetryCount(loadType), callback);
    }

    private void deleteTemplate(BillTemplateBean bean) {
        LoadingDialog.showLoadingById(activity, R.string.submit);
        BillTemplateApi.deleteTemplate(bean.getId(), new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> s) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "删除成功");
                // After a delete the list is reloaded with a refresh, so that deleting the last
                // template reaches the no-data state.
                loadTemplates(2);
            }

            @Override
            public void onFailure(String errorCode, String msg, Object o) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });
    }
}
