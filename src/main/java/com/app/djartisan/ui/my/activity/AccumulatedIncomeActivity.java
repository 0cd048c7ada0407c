/*
 * Shows account detail records for one income source, grouped by month. The amount comes from the
 * intent, and the screen offers pull-to-refresh, load-more, a month filter through the adapter's
 * time picker and a floating month header that follows scrolling. loadData takes a load type from
 * 1 to 4. The type decides whether the loading view shows, whether the month filter is cleared,
 * which page number the state layout resolves, and whether the new records are appended or replace
 * the list. Every successful load regroups all records held so far and hands the groups to the
 * adapter. The scroll listener reads those same groups to label the header.
 */
package com.app.djartisan.ui.my.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.dialog.FrozenMoneyDialog;
import com.app.djartisan.dialog.WarraMoneyDialog;
import com.app.djartisan.ui.my.adapter.CapitalFlowMonthAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.pay.AccountDetailBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.api.pay.PayApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MoneyUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;

@SuppressLint("NonConstantResourceId")
public class AccumulatedIncomeActivity extends BaseSliderActivity {
    @BindView(R.id.money_type)
    TextView mMoneyType;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private CapitalFlowMonthAdapter adapter;
    private EmptyStateLayout stateLayout;
    @BindView(R.id.month_tv)
    TextView mMonthTv;
    @BindView(R.id.float_layout)
    AutoLinearLayout mFloatLayout;
    @BindView(R.id.data_layout)
    AutoRecyclerView mDataLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.red_image)
    View mRedImage;
    private String monthTag;
    /**
     * Holds every record loaded so far across pages. groupedRecords holds the same records split
     * into one list per timeTag, and the scroll listener indexes it by adapter position.
     */
    private List<AccountDetailBean> records;
    private List<List<AccountDetailBean>> groupedRecords;
    /**
     * A fromType of 5 selects the alternative title, the alternative label and the
     * WarraMoneyDialog instead of the FrozenMoneyDialog.
     */
    private int fromType; // 入账来源

    @SuppressLint("DefaultLocale")
    private void initView() {
        records = new ArrayList<>();
        mBack.setImageResource(R.mipmap.artisan_03);
        // Defaults to 0 when the starter passed no value.
        fromType = getIntent().getIntExtra("fromType", 0);
        mTitle.setText(fromType ==5?"":"");
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        // The amount string from the intent is parsed by AmountParser and then formatted by
        // MoneyUtil for display.
        mMoney.setText(MoneyUtil.format(AmountParser.parse(getIntent().getStringExtra("money"))));
        mMoneyType.setText(fromType ==5?"":"");
        // Picking a non-empty month stores it in monthTag, shows it in the header and reloads with
        // type 4. That request queries only that month and replaces the list.
        adapter = new CapitalFlowMonthAdapter(activity, 2) {
            @Override
            public void onTimeSelected(String timeTag) {
                if (!TextUtils.isEmpty(timeTag)) {
                    monthTag = timeTag;
                    mMonthTv.setText(timeTag);
                    loadData(4);
                }
            }
        };
        mDataLayout.setLayoutManager(new LinearLayoutManager(activity));
        // requireNonNull throws if the RecyclerView has no item animator. A zero change duration
        // makes rebinding a group update in place without a cross-fade.
        Objects.requireNonNull(mDataLayout.getItemAnimator()).setChangeDuration(0L);
        mDataLayout.setAdapter(adapter);
        mDataLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @SuppressLint("")
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The float header is hidden when the list is at the top and cannot scroll up, and
                // shown otherwise.
                if (!recyclerView.canScrollVertically(-1)) {
                    mFloatLayout.setVisibility(View.GONE);
                } else {
                    mFloatLayout.setVisibility(View.VISIBLE);
                }
                if (groupedRecords == null) return; // 等待组装数据完成
                RecyclerView.LayoutManager layoutMgr = mDataLayout.getLayoutManager();
                if (layoutMgr == null) return;
                // 找到可视区所展示的头部数据项
                int position = Math.max(((LinearLayoutManager) layoutMgr).findFirstCompletelyVisibleItemPosition(), 0);
                // The position is then used as an index into groupedRecords, so it is first
                // bounded by the adapter's item count.
                if (position >= adapter.getItemCount()) return;
                List<AccountDetailBean> items = groupedRecords.get(position);
                if (CollectionUtils.isEmpty(items)) return; // 数据不存在
                // The header takes the month tag of the first record in the visible group.
                mMonthTv.setText(items.get(0).getTimeTag());//设置为可视区展示的数据
            }
        });
        mGifImageView.setImageResource(R.mipmap.loading1);
        // Load-more stays off until a successful page switches it on in loadData.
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
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, boolean b) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, int height, int extra) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });
        // A retry from the failed view repeats the first-load path, including the loading view and
        // the cleared month filter.
        stateLayout = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mRefreshLayout) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };
        loadData(1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accumulatedincome);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the unread badge on every return to this screen.
        BadgeManager.updateBadge(mRedImage);
    }

    @OnClick({R.id.back, R.id.menu01,R.id.float_layout,R.id.money_type_layout})
    public void onViewClicked(View view) {
        // Clicks that ClickUtil does not allow, such as rapid repeats, are dropped before any
        // action.
        if (!ClickUtil.isClickAllowed()) return;
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menu01:
                NewsActivity.start(activity);
                break;
            // Opens a different explanation dialog depending on fromType.
            case R.id.money_type_layout:
                if (fromType==5){
                    new WarraMoneyDialog(activity).show();
                }else {
                    new FrozenMoneyDialog(activity).show();
                }
                break;
            case R.id.float_layout:
                adapter.showTimePicker();
                break;
        }
    }

    /**
     * @param context  上下文
     * @param fromType 入账来源
     */
    public static void start(Activity context, String money, int fromType) {
        Intent intent = new Intent(context, AccumulatedIncomeActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("fromType", fromType);
        context.startActivity(intent);
    }

    // loadType：1 首次加载，2 重新加载，3 加载更多，4 按月筛选
    private void loadData(int loadType) {
        // Only the first load shows the full loading view. The other types rely on the refresh
        // layout's own indicators.
        if (loadType == 1) {
            stateLayout.showLoading();
        }

        // First load and refresh clear the month filter. Load-more (type 3) keeps the current
        // month so the next page stays in that filter, and type 4 keeps the month just set by the
        // picker.
        if (loadType == 1 || loadType == 2) {
            monthTag = null;
        }
        // The month is sent only when it is non-empty, and the page number comes from the state
        // layout for this load type.
        PayApi.queryAccountDetailPage(fromType, !TextUtils.isEmpty(monthTag) ? (monthTag + "") : null, stateLayout.resolveRetryCount(loadType),
                new ResponseCallback<PageResultBean<AccountDetailBean>>() {
                    @Override
                    public void onSuccess(ResultBean<PageResultBean<AccountDetailBean>> data) {
                        mRefreshLayout.finishRefresh();
                        PageResultBean<AccountDetailBean> page = data.getData();
                        // On an empty page, types 1 and 2 show the error view and hide the float
                        // header. Type 4 shows the error view but keeps the header visible so
                        // another month can be picked. Type 3 only turns load-more off.
                        if (page == null || CollectionUtils.isEmpty(page.getList())) { // 数据不存在
                            if (loadType == 1 || loadType == 2) {
                                stateLayout.showErrorCode("");
                                mFloatLayout.setVisibility(View.GONE);
                            } else if (loadType == 4) {
                                stateLayout.showErrorCode("");
                                mFloatLayout.setVisibility(View.VISIBLE);
                            }
                            mRefreshLayout.setEnableLoadMore(false);
                            return;
                        }
                        stateLayout.showContent();
                        // Refresh and month filtering start a new result set, so the retry count
                        // is reset here.
                        if (loadType == 2 || loadType == 4) {
                            // 重置加载失败的重试次数
                            stateLayout.resetRetryCount();
                        }
                        // records = page.getList() keeps the server's list object, so later
                        // load-more pages are added into that object.
                        if (loadType == 3) {
                            records.addAll(page.getList());
                        } else {
                            records = page.getList();
                        }
                        // LinkedHashMap keeps the order in which each timeTag is first seen, and
                        // grouping is by key, not by adjacency. For example, tags A, A, B, A give
                        // two groups: A with 3 records and B with 1.
                        Map<String, List<AccountDetailBean>> recordMap = new LinkedHashMap<>(); // 按年月分组
                        for (AccountDetailBean record : records) {
                            List<AccountDetailBean> list = recordMap.get(record.getTimeTag());
                            if (list == null) {
                                recordMap.put(record.getTimeTag(), list = new ArrayList<>());
                            }
                            list.add(record);
                        }
                        // All records are regrouped on every success, so a month whose records
                        // span two pages ends up as a single group.
                        groupedRecords = new ArrayList<>(recordMap.values());
                        adapter.setGroups(groupedRecords);
                        mRefreshLayout.setEnableLoadMore(true);
                    }

                    @Override
                    public void onFailure(String resultCode, String resultMsg, Object data) {
                        mRefreshLayout.finishRefresh();
                        // A failed first load always shows the error view. A failed refresh shows
                        // it only for a matching result code. In both cases the month filter is
                        // cleared and the float header is hidden.
                        if (loadType == 1 || (loadType == 2 && resultCode.equals(""))) {
                            monthTag = null;
                            stateLayout.showErrorMessage(resultCode, resultMsg);
                            mFloatLayout.setVisibility(View.GONE);
                        } else if (loadType == 3) {
                            if (!TextUtils.isEmpty(resultMsg)) {
                                ToastUtil.show(activity, resultMsg);
                            }
                            stateLayout.decrementRetryCount();
                        }
                        // Load-more is switched on or off from the result code, whatever the load
                        // type.
                        mRefreshLayout.setEnableLoadMore(!resultCode.equals(""));
                    }
                });
    }


}
