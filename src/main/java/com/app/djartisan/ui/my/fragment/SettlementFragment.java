/*
 * Shows the artisan's wallet: balances, plus a paged list of account records grouped by time tag,
 * with pull-to-refresh, load-more, a filter menu and a month picker. Every reload goes through
 * loadAccountDetails, whose pageType argument picks the behaviour: 1 is the first load or a retry
 * behind a loading screen, 2 is a refresh, 3 is load-more and 4 is a filter or month change. Types
 * 1, 2 and 4 also fetch the balance through loadBalance. Both requests land in fields that
 * refreshMoneyViews and the adapter read. initView must build the adapter and pageStateHelper
 * before the first load, because loadAccountDetails uses both.
 */
package com.app.djartisan.ui.my.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.common.NavigationHelper;
import com.app.djartisan.ui.my.activity.AccumulatedIncomeActivity;
import com.app.djartisan.ui.my.adapter.CapitalFlowMonthAdapter;
import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.pay.AccountDetailBean;
import com.soltatro.framework.network.bean.pay.BalanceBean;
import com.soltatro.library.city.fragment.BaseFragment;
import com.soltatro.library.ui.user.activity.PutForwardActivity;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

import app.api.pay.PayApi;
import app.network.callback.ResponseCallback;
import app.route.navigation.PageNavigator;
import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MoneyUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 结算记录
 */
@SuppressLint("NonConstantResourceId")
public class SettlementFragment extends BaseFragment {

    /**
     * Raw amount strings from the last successful balance call; they stay null until one arrives
     * and are parsed only when shown.
     */
    private String amountIncome, balance, warrantyBalance, frozenBalance;
    /**
     * Current server-side filters: selectedTag is the chosen month tag and selectedIndex the
     * chosen filter position; types 1 and 2 reset both, and type 4 keeps them.
     */
    private String selectedTag;
    /**
     * Time tag shown in the floating header, updated while scrolling; an empty type-4 result shows
     * it again.
     */
    private String currentTimeTag;
    private int selectedIndex;

    @BindView(R.id.statue_bar)
    View mStateBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.data_layout)
    AutoRecyclerView mDataLayout;
    @BindView(R.id.layout01_tv01)
    TextView mLayout01Tv01;
    @BindView(R.id.layout02_tv02)
    TextView mLayout02Tv02;


    @BindView(R.id.layout01)
    AutoLinearLayout mLayout01;

    @BindView(R.id.layout01_tv02)
    TextView mLayout01Tv02;
    @BindView(R.id.layout02)
    AutoLinearLayout mLayout02;

    @BindView(R.id.layout02_tv01)
    TextView mLayout02Tv01;
    @BindView(R.id.float_layout)
    AutoLinearLayout mFloatLayout;
    @BindView(R.id.gifImageView)
    pl.droidsonroids.gif.GifImageView mGifImageView;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.tiem)
    TextView mTime;
    @BindView(R.id.outMoneyTotal)
    TextView mOutMoneyTotal;
    @BindView(R.id.moneyImage)
    ImageView mMoneyImage;
    @BindView(R.id.ok_layout)
    AutoRelativeLayout mOkLayout;
    @BindView(R.id.cumulative_money)
    RKAnimationButton mCumulativeMoney;

    /**
     * accountDetails is the flat list of every loaded record, extended by load-more;
     * groupedDetails is the same list regrouped by time tag, one entry for each adapter item.
     */
    private List<AccountDetailBean> accountDetails;
    private List<List<AccountDetailBean>> groupedDetails;
    private CapitalFlowMonthAdapter adapter;
    /**
     * Switches between the loading, failed and content layouts, supplies the page argument for
     * each request and triggers onRetry.
     */
    private EmptyStateLayout pageStateHelper;

    /**
     * The three listed message codes each trigger a refresh, which also clears the filters and
     * reloads the balance; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message msg) {
        switch (msg.what) {
            case 9902:
            case 660025:
            case 660032:
                loadAccountDetails(2);
                break;
        }
    }

    @OnClick({R.id.moneyImage, R.id.but, R.id.layout01, R.id.layout02, R.id.allLayout, R.id.back, R.id.month_layout})
    public void onViewClicked(View view) {
        // Taps that ClickUtil rejects do nothing.
        if (!ClickUtil.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:

                // Opening the revenue trend needs a login; otherwise the login screen opens
                // instead.
                if (!LoginCache.getInstance().isLoggedIn()) {

                    NavigationHelper.navigateToLogin(getActivity());
                    return;
                }
                // Falls back to an empty token when the cache holds no access-token object.
                String token = "";
                if (LoginCache.getInstance().getAccessToken() != null) {
                    token = LoginCache.getInstance().getAccessToken().getAccessToken();
                }
                PageNavigator.openRevenueTrend(activity, token);
                break;

            case R.id.but:
                navigateTo(PutForwardActivity.class);
                break;

            case R.id.layout01:
                // Each layout opens the same income screen with its own balance and its own type
                // number.
                AccumulatedIncomeActivity.start(getActivity(), warrantyBalance, 5);
                break;
            case R.id.layout02:
                AccumulatedIncomeActivity.start(getActivity(), frozenBalance, 6);
                break;
            // The filter menu and the month picker live in the adapter; their picks come back
            // through onFilterSelected and onTimeSelected in initView, and both reload with type
            // 4.
            case R.id.allLayout:
                adapter.showFilterMenu(mFloatLayout);
                break;
            case R.id.month_layout:
                adapter.showTimePicker();
                break;
            case R.id.moneyImage:
                // Flips the stored show-money setting and redraws, so the choice persists beyond
                // this fragment.
                AppSettingsCache.getInstance().setShowMoney(!AppSettingsCache.getInstance().isShowMoney());
                refreshMoneyViews();
                break;
        }
    }
    /**
     * Carries an empty argument bundle; the fragment reads no arguments.
     */
    public static Fragment newInstance() {
        Fragment fragment = new SettlementFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    @SuppressLint({"DefaultLocale", ""})
    private void refreshMoneyViews() {
        if (AppSettingsCache.getInstance().isShowMoney()) {
            mCumulativeMoney.setText("" + MoneyUtil.format(AmountParser.parse(amountIncome)) + "");
            mMoney.setText(MoneyUtil.format(AmountParser.parse(balance)));
            mLayout01Tv02.setText(MoneyUtil.format(AmountParser.parse(warrantyBalance)));
            mLayout02Tv02.setText(MoneyUtil.format(AmountParser.parse(frozenBalance)));
            mMoneyImage.setImageResource(R.mipmap.wallet_icon_kaiqi);
        } else {
            mCumulativeMoney.setText("");
            mMoney.setText("*****");
            mLayout01Tv02.setText("*****");
            mLayout02Tv02.setText("*****");
            mMoneyImage.setImageResource(R.mipmap.wallet_icon_guanbi);
        }
    }

    /**
     * Fetches the balances and redraws them; a null payload or a failure leaves the previous
     * values on screen.
     */
    public void loadBalance() {
        PayApi.getArtisanBalance(new ResponseCallback<BalanceBean>() {
            @Override
            public void onSuccess(ResultBean<BalanceBean> data) {
                BalanceBean balanceBean = data.getData();
                if (balanceBean != null) {
                    amountIncome = balanceBean.getAmountIncome();
                    balance = balanceBean.getBalance();
                    warrantyBalance = balanceBean.getWarrantyBalance();
                    frozenBalance = balanceBean.getFrozenBalance();
                    refreshMoneyViews();
                }
            }

            @Override
            public void onFailure(String code, String msg, Object data) {

            }
        });
    }




    /**
     * pageType 1 shows the loading state first. Types 1 and 2 clear the month tag and reset the
     * filter to position 0 in both the field and the adapter. Types 1, 2 and 4 fetch the balance
     * as well. Type 3 only appends the next page.
     */
    private void loadAccountDetails(int pageType) {
        if (pageType == 1) {
            pageStateHelper.showLoading();
        }
        if (pageType == 1 || pageType == 2 || pageType == 4) {
            if (pageType == 1 || pageType == 2) {
                selectedTag = null;
                selectedIndex = 0;
                adapter.setSelectedFilter(0);
            }
            loadBalance();
        }
        // The month tag is sent only when it is non-empty, else null; the page argument is asked
        // from pageStateHelper for this pageType.
        PayApi.queryAccountDetailPage(selectedIndex, !TextUtils.isEmpty(selectedTag) ? (selectedTag + "") : null, pageStateHelper.resolveRetryCount(pageType), new ResponseCallback<PageResultBean<AccountDetailBean>>() {
            @SuppressLint("")
            @RequiresApi(api = 24)
            @Override
            public void onSuccess(ResultBean<PageResultBean<AccountDetailBean>> data) {
                // The refresh indicator is stopped and the content shown on every success, before
                // the result is checked.
                mRefreshLayout.finishRefresh();
                pageStateHelper.showContent();
                PageResultBean<AccountDetailBean> pageResult = data.getData();
                // With no records, types 1 and 2 show the empty state and hide the floating
                // header. Type 4 keeps the header with the current tag so the user can still
                // change the filter. Load-more is switched off in every case.
                if (pageResult == null || CollectionUtils.isEmpty(pageResult.getList())) {
                    if (pageType == 1 || pageType == 2) {
                        pageStateHelper.showErrorCode("");
                        mFloatLayout.setVisibility(View.GONE);

                    } else if (pageType == 4) {
                        pageStateHelper.showErrorCode("");
                        mFloatLayout.setVisibility(View.VISIBLE);
                        mTime.setText(currentTimeTag);
                        mOutMoneyTotal.setText("");
                    }
                    mRefreshLayout.setEnableLoadMore(false);
                    return;
                }
                // Only a non-empty refresh or filter result calls resetRetryCount; a first load
                // and load-more do not.
                if (pageType == 2 || pageType == 4) {
                    pageStateHelper.resetRetryCount();
                }
                // Load-more appends to the loaded records; every other type replaces them.
                if (pageType == 3) {
                    accountDetails.addAll(pageResult.getList());
                } else {
                    accountDetails = pageResult.getList();
                }
                // group the records by their time tag, keeping the original order
                Map<String, List<AccountDetailBean>> detailMap = new LinkedHashMap<>();
                // Example: records tagged A, A, B, A give two groups, A holding the first, second
                // and fourth records and B the third, because a later A record joins the existing
                // group.
                for (AccountDetailBean bean : accountDetails) {

                    String tag = bean.getTimeTag();
                    List<AccountDetailBean> detailList = detailMap.get(tag);
                    if (detailList == null) {

                        detailList = new ArrayList<>();
                        detailMap.put(bean.getTimeTag(), detailList);
                    }
                    detailList.add(bean);
                }
                // The whole list is regrouped on every page, so a month split across two pages
                // ends up in one group.
                groupedDetails = new ArrayList<>(detailMap.values());
                adapter.setGroups(groupedDetails);
                mRefreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                mRefreshLayout.finishRefresh();
                // A first load, or a refresh failing with the listed code, clears the month tag
                // and shows the error state with the header hidden.
                if (pageType == 1 ||
                        (pageType == 2 && code.equals(""))) {
                    selectedTag = null;
                    pageStateHelper.showErrorMessage(code, msg);
                    mFloatLayout.setVisibility(View.GONE);

                } else if (pageType == 3) {
                    // A failed load-more shows the server message, if any, as a toast and calls
                    // decrementRetryCount, leaving the loaded records in place.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    pageStateHelper.decrementRetryCount();
                }
                // Whether load-more stays on depends only on the failure code.
                mRefreshLayout.setEnableLoadMore(!code.equals(""));
            }
        });
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settlement;
    }

    @Override
    protected void initView() {
        // Resets the filter state and creates an empty record list before any request;
        // pageStateHelper is built last, just before the first load.
        selectedIndex = 0;
        currentTimeTag = "";
        accountDetails = new ArrayList<>();
        // Sets the spacer's height to the status bar height so the content starts below the system
        // bar.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(activity));
        mStateBar.setLayoutParams(layoutParams1);
        adapter = new CapitalFlowMonthAdapter(activity, 1) {
            @Override
            public void onTimeSelected(String timeTag) {
                if (!TextUtils.isEmpty(timeTag)) {
                    selectedTag = timeTag;
                    loadAccountDetails(4);
                }
            }

            @Override
            public void onFilterSelected(int position) {
                selectedIndex = position;
                loadAccountDetails(4);
            }
        };
        mDataLayout.setLayoutManager(new LinearLayoutManager(activity));
        // A zero change duration makes item changes appear at once when setGroups replaces the
        // data; requireNonNull throws if the list has no item animator.
        Objects.requireNonNull(mDataLayout.getItemAnimator()).setChangeDuration(0);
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
                if (!recyclerView.canScrollVertically(-1)) {
                    mFloatLayout.setVisibility(View.GONE);

                } else {
                    mFloatLayout.setVisibility(View.VISIBLE);

                }
                if (groupedDetails == null) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = mDataLayout.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                int startPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                // That position is -1 when no item is fully visible; clamping turns it into 0, the
                // first group.
                startPosition = Math.max(startPosition, 0);
                if (startPosition >= adapter.getItemCount()) {
                    return;
                }
                // Reads groupedDetails by adapter position, relying on one adapter item for each
                // group, in the same order.
                List<AccountDetailBean> beans = groupedDetails.get(startPosition);
                if (CollectionUtils.isEmpty(beans)) {
                    return;
                }
                mTime.setText(beans.get(0).getTimeTag());
                currentTimeTag = beans.get(0).getTimeTag();
                // The totals come from the group's first record, which carries the whole month's
                // expense and income figures.
                mOutMoneyTotal.setText("" + MoneyUtil.format(beans.get(0).getMonthlyExpenses()) + "" + MoneyUtil.format(beans.get(0).getMonthlyIncome()));

            }

        });

        // The static frame is shown until the pull header is released.
        mGifImageView.setImageResource(R.mipmap.loading1);
        mRefreshLayout.setEnableLoadMore(false);

        // 下拉刷新
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            // Load-more maps to type 3 and pull-to-refresh to type 2; the release and finish
            // callbacks only swap the header image between the animated and the static one.
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadAccountDetails(3);
            }

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadAccountDetails(2);
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean success) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int offset, int bottomHeight) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });
        // A retry from the failed state runs a full first load, type 1.
        pageStateHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mRefreshLayout) {
            @Override
            protected void onRetry() {
                loadAccountDetails(1);
            }
        };
        // Draws the amounts, masked or not, before any data arrives, then starts the first load.
        refreshMoneyViews();
        loadAccountDetails(1);
    }
}
