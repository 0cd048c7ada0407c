/*
 * Lists the user's own templates for a bill type passed in the intent and lets rows be reordered
 * by dragging. loadData is the single path to the server: type 1 is the first load or a retry, 2
 * is pull-to-refresh, and 3 is load-more. Each call builds a callback that decides, by that type,
 * how the status layout, the adapter and the refresh control react. EmptyStateLayout switches
 * among the loading, failed and content layouts and also supplies the page value through
 * resolveRetryCount, resetRetryCount and decrementRetryCount. Drag moves go straight to
 * adapter.moveTemplate.
 */
package com.app.djartisan.ui.billing.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.billing.adapter.BillTemplateSortAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.billing.BillTemplateBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.dialog3.listener.DragSwipeCallback;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

import com.soltatro.framework.network.api.bill.BillTemplateApi;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;
import app.util.ClickUtil;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 功能描述：我的模板的顺序调整
 */
@SuppressLint("NonConstantResourceId")
public class BillTemplateSortActivity extends BaseSliderActivity {

    //调整界面
    public static void start(Activity activity, int billType) {
        // The bill type travels as an int extra; onCreate falls back to 0 when it is missing.
        Intent intent = new Intent(activity, BillTemplateSortActivity.class);
        intent.putExtra("billType", billType);
        activity.startActivity(intent);
    }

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
    @BindView(R.id.autoRecyclerView)
    AutoRecyclerView mAutoRecyclerView;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;
    @BindView(R.id.action_bar)
    AutoRelativeLayout mActionBar;
    @BindView(R.id.state)
    View mState;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private BillTemplateSortAdapter adapter;
    private EmptyStateLayout statusHelper;
    private int billType;

    /**
     * 作用于当前页面的初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_adjust_tempalate);
        billType = getIntent().getIntExtra("billType", 0);
        initView();
    }

    /**
     * Returns false to the base class's status-bar colour flag; initView sizes mState to the
     * status-bar height itself.
     */
    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("我的模板调整顺序");
        mTitle.setVisibility(View.VISIBLE);
        mMenuText.setText("保存");
        mMenuText.setTextColor(Color.parseColor("#f57341"));
        mMenuText.setVisibility(View.VISIBLE);
        mActionBar.setBackgroundColor(Color.parseColor("#f3f3f5"));
        // Gives the mState spacer exactly the status-bar height, so the action bar sits below the
        // status bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(this));
        mState.setLayoutParams(params);

        adapter = new BillTemplateSortAdapter(activity);
        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAutoRecyclerView.setAdapter(adapter);

        // Each drag the callback reports as a from/to pair, for example (0, 2), is passed
        // unchanged to adapter.moveTemplate.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new DragSwipeCallback(
                (fromPosition, toPosition) -> adapter.moveTemplate(fromPosition, toPosition)));
        itemTouchHelper.attachToRecyclerView(mAutoRecyclerView);
        mGifImageView.setImageResource(R.mipmap.loading1);
        // Load-more stays off until a non-empty page arrives, so onLoadMore cannot fire before any
        // data exists.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(2);
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean isDragging) {
                // The header image is reset to loading1 when the header finishes, and changed to
                // loading when it is released.
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int offset, int extendHeight) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });
        // A retry from the failed layout repeats the first-load path, including showLoading.
        statusHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };
        // Called last, because the callback uses statusHelper, the adapter and mRefreshLayout, and
        // all three must already exist.
        loadData(1);
    }

    @OnClick({R.id.back, R.id.menuText})
    public void onViewClicked() {
        if (!ClickUtil.isClickAllowed()) {
            return;
        }
        // Both back and the menu text reach this handler, and either one closes the screen after
        // the click gate passes.
        this.onBackPressed();
    }

    // type：1 首次加载，2 刷新，3 加载更多
    private void loadData(int type) {
        if (type == 1) {
            // Type 1 calls showLoading before the request, while onSuccess calls showContent;
            // later branches depend on that order.
            statusHelper.showLoading();
        }
        // The callback captures this call's type, so overlapping requests each react according to
        // their own type.
        ResponseCallback<PageResultBean<BillTemplateBean>> callback = new ResponseCallback<PageResultBean<BillTemplateBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<BillTemplateBean>> data) {
                // showContent runs on every success, before the result is checked.
                statusHelper.showContent();
                PageResultBean<BillTemplateBean> pageResult = data.getData();
                // A null page or an empty list counts as no data and goes to onError with
                // codeNoData.
                if (pageResult != null && !CollectionUtils.isEmpty(pageResult.getList())) {
                    if (type == 2) {
                        // A successful refresh resets the helper's counter before the list is
                        // replaced.
                        statusHelper.resetRetryCount();
                    }
                    // Load-more appends the rows; types 1 and 2 replace the whole list.
                    if (type == 3) {
                        adapter.addTemplates(pageResult.getList());
                    } else {
                        adapter.setTemplates(pageResult.getList());
                    }
                    // The field is read into a local and checked for null, because unbind clears
                    // it and a response can arrive after that.
                    SmartRefreshLayout mRefreshLayout = BillTemplateSortActivity.this.mRefreshLayout;
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.setEnableLoadMore(true);
                    }
                } else {
                    onError(ResultCodes.codeNoData);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                // For type 1, any failure shows the error layout. Type 2 shows it only for
                // codeNoData, so a refresh that fails with another code leaves the current list on
                // screen. Type 3 shows a toast when msg is not empty and steps the helper's
                // counter back.
                if (type == 1 || (type == 2 && code.equals(ResultCodes.codeNoData))) {
                    statusHelper.showErrorMessage(code, msg);
                } else if (type == 3) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    statusHelper.decrementRetryCount();
                }
                SmartRefreshLayout mRefreshLayout = BillTemplateSortActivity.this.mRefreshLayout;
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    // After a failure, load-more is disabled only when the code is codeNoData; it
                    // stays enabled after any other code.
                    mRefreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
                }
            }
        };
        // The page argument comes from statusHelper.resolveRetryCount(type), so it depends on the
        // counter state that the branches above maintain.
        BillTemplateApi.queryMyTemplateList(billType, statusHelper.resolveRetryCount(type), callback);
    }

}
