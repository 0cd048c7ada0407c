/*
 * Shows the list of rectification records, either the user's own list or, when opened with
 * fromType 1, the records for one house. Loading runs through loadRecords with a mode: 1 for the
 * first load behind the loading and failure screens, 2 for pull-to-refresh and 3 for load-more.
 * Each mode issues one AcceptApi request, and its callback uses the mode to decide whether to
 * replace or append the adapter's items, update the notice text and switch between content and
 * error views. Load-more stays off until a request succeeds. Tapping a record row opens
 * RectificationActivity for that record's id.
 */
package com.app.djartisan.ui.quick.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.accept.RectifyBean;
import com.soltatro.framework.network.bean.accept.ToolsRectifyRecordListBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.date.SpannableHelper;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;

import app.accept.AcceptApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.CollectionUtils;
import app.util.ClickUtil;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class RectificationRecordActivity extends BaseSliderActivity {

    @BindView(R.id.red_image)
    RKAnimationButton mRedImage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoading;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFail;
    @BindView(R.id.layout)
    AutoLinearLayout mOkLayout;
    @BindView(R.id.acceptance_result_crv)
    CommonRecyclerView mRecyclerView;
    @BindView(R.id.notice)
    TextView mNotice;
    /**
     * Switches among mLoading, mLoadFail and mOkLayout and supplies the first argument of every
     * request through resolveRetryCount. Its onRetry restarts a first load.
     */
    private EmptyStateLayout loadHelper;
    private RectifyAdapter rectifyAdapter;
    // 房屋id
    private String houseId;
    /**
     * A value of 1 selects the per-house query in loadRecords. Any other value, including the
     * default 0 when the extra is missing, selects the user's own list and leaves houseId unused.
     */
    private int fromType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rectification_record);
        // Both extras are read before initView because initView's first loadRecords call already
        // uses houseId and fromType.
        houseId = getIntent().getStringExtra("houseId");
        fromType = getIntent().getIntExtra("fromType", 0);
        initView();
    }

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("整改记录");
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);
        rectifyAdapter = new RectifyAdapter(mRecyclerView,mRecyclerView,1,0);
        rectifyAdapter.withoutItemDecoration();
        mRecyclerView.setAdapter(rectifyAdapter);
        mGifImageView.setImageResource(R.mipmap.loading1);
        // Load-more starts disabled so nothing can page before the first list arrives. The success
        // path turns it on.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadRecords(2);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadRecords(3);
            }

            // The gif switches to the moving loading image when the pull is released and back to
            // the still frame when the header finishes.
            @Override
            public void onHeaderFinish(RefreshHeader headerLayout, boolean isDragging) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(RefreshHeader headerLayout, int currentPos, int headerHeight) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });
        // Created before the first loadRecords call because that call immediately uses it to show
        // the loading view and resolve the retry count.
        loadHelper = new EmptyStateLayout(mLoading, mLoadFail, mOkLayout) {
            @Override
            protected void onRetry() {
                loadRecords(1);
            }
        };
        loadRecords(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the badge on every resume, so the count is refreshed after returning from
        // another screen such as NewsActivity.
        BadgeManager.updateBadge(mRedImage);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({R.id.back, R.id.menu01})
    public void onViewClicked(View view) {
        // A tap rejected by ClickUtil.canClick() does nothing for either button.
        if (!ClickUtil.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
        }
    }

    public static void start(Activity activity, String houseId, int fromType) {
        Intent intent = new Intent(activity, RectificationRecordActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("fromType", fromType);
        activity.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    private void loadRecords(int loadType) {
        if (loadType == 1) {
            loadHelper.showLoading();
        }
        ResponseCallback<ToolsRectifyRecordListBean> callback =
                new ResponseCallback<ToolsRectifyRecordListBean>() {
                    @Override
                    public void onSuccess(ResultBean<ToolsRectifyRecordListBean> data) {
                        ToolsRectifyRecordListBean bean = data.getData();
                        // A missing body or an empty list is reported through onFailureCode with
                        // the no-data code rather than being shown as an empty list.
                        if (bean == null|| CollectionUtils.isEmpty(bean.getRectifyList())) {
                            onFailureCode(ResultCodes.codeNoData);
                            return;
                        }
                        // A successful pull-to-refresh resets the retry count that later requests
                        // resolve from.
                        if (loadType == 2) {
                            loadHelper.resetRetryCount();
                        }
                        loadHelper.showContent();
                        mRefreshLayout.finishRefresh();
                        // The tip is only replaced on a first load or a refresh, so a load-more
                        // page keeps the tip from the earlier page.
                        if (loadType == 1 || loadType ==2) {
                            if (TextUtils.isEmpty(bean.getTip())) {
                                mNotice.setVisibility(View.GONE);
                            } else {
                                mNotice.setVisibility(View.VISIBLE);
                                mNotice.setText(SpannableHelper.hintSpan(activity, bean.getTip()));
                            }
                        }
                        // Load-more appends the page, while the other two modes replace the list.
                        // For example, a refresh returning 5 records leaves exactly those 5.
                        if (loadType == 3) {
                            rectifyAdapter.addItems(bean.getRectifyList());
                        } else {
                            rectifyAdapter.setItems(bean.getRectifyList());
                        }
                        mRefreshLayout.setEnableLoadMore(true);
                    }

                    @Override
                    public void onFailure(String code, String msg, Object cause) {
                        mRefreshLayout.finishRefresh();
                        // A first load always shows the error view. A refresh shows it only for
                        // the no-data code; otherwise the old list stays. A load-more failing with
                        // code E and message M toasts M when M is non-empty and steps the retry
                        // count back.
                        if (loadType == 1 || (loadType == 2 && code.equals(ResultCodes.codeNoData))) {
                            loadHelper.showErrorMessage(code, msg);
                        } else if (loadType == 3) {
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtil.show(activity, msg);
                            }
                            loadHelper.decrementRetryCount();
                        }
                        // Paging is switched off only for the no-data code, so after a network
                        // error on load-more the user can pull for more again.
                        mRefreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
                    }
                };

        // Both queries take the resolved retry count as their first argument, but only the
        // per-house query sends houseId.
        if(fromType ==1){
            AcceptApi.searchToolRectifyList(loadHelper.resolveRetryCount(loadType), houseId, callback);
        }else {
            AcceptApi.searchMyRectifyList(loadHelper.resolveRetryCount(loadType), callback);
        }
    }

    /**
     * Binds each RectifyBean to one row of adapter_accptance_record_layout showing its technology
     * name, time and state.
     */
    private class RectifyAdapter extends CommonRecyclerAdapter<RectifyBean> {

        public RectifyAdapter(CommonRecyclerView target, ViewGroup layoutManagerTarget, int type, int flag) {
            super(null, target, layoutManagerTarget, type, flag);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.adapter_accptance_record_layout;
        }

        @Override
        protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup container) {

        }

        @Override
        protected void bindItem(CommonRecyclerAdapter.CommonViewHolder commonViewHolder, RectifyBean rectifyBean, int position) {
            RKAnimationLinearLayout mLayout = (RKAnimationLinearLayout) commonViewHolder.findView(R.id.layout);
            TextView nodeName = (TextView) commonViewHolder.findView(R.id.node_name);
            TextView nodeTime = (TextView) commonViewHolder.findView(R.id.node_time);
            TextView nodeState = (TextView) commonViewHolder.findView(R.id.node_state);
            nodeName.setText(rectifyBean.getTechnologyName());
            nodeTime.setText(rectifyBean.getRectifyTime());
            // Only state 1 shows as in progress (整改中). Every other value, including 0 or any
            // unknown code, shows as completed (整改完成).
            nodeState.setText(rectifyBean.getRectifyState() == 1 ? "整改中" : "整改完成");
            // The lambda captures this row's bean and is set again on each bind, so a recycled row
            // opens the record it currently shows, passing type 1 to RectificationActivity.
            mLayout.setOnClickListener(v -> {
                if (!ClickUtil.canClick()) {
                    return;
                }
                RectificationActivity.startWithType(activity, rectifyBean.getRectifyId(),1);
            });
        }

        @Override
        protected void onItemClick(int itemPosition) {

        }
    }
}
