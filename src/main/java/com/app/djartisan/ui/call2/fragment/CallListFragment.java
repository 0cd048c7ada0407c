/*
 * Shows a paged order list with a search field, inside a parent HomeFragment whose refresh layout
 * it finishes and whose load-more switch it sets. All fetching goes through loadData(mode), which
 * calls CallApi2.queryCallServiceList with the current keyword and numbers taken from the
 * EmptyStateLayout's retry count. The mode decides whether a loading view shows, whether rows are
 * appended or replaced, and which failures produce the empty or error screen. IME search presses
 * and leaving search mode run through searchHandler, which reads the field's text into keyword
 * before a mode 2 load, and certain EventBus messages trigger a mode 4 reload.
 */
package com.app.djartisan.ui.call2.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.call2.adapter.CallListAdapter;
import com.app.djartisan.ui.craftsman.fragment.HomeFragment;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.call.CallServiceListBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.city.fragment.BaseFragment;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.artisan.call.CallApi2;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.KeyboardUtils;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import network.constants.ResultCodes;

/**
 * 订单列表
 */
@SuppressLint("NonConstantResourceId")
public class CallListFragment extends BaseFragment {


    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;

    @BindView(R.id.load_failed_but)
     RKAnimationButton mLoadFailedBut;

    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;

    @BindView(R.id.autoRecyclerView)
    AutoRecyclerView mAutoRecyclerView;

    @BindView(R.id.search)
    ClearWriteEditText mSearch;

    @BindView(R.id.searchTv)
    TextView mSearchTv;
    /**
     * 搜索关键字
     */
    private String keyword;

    /**
     * onViewClicked moves it from 0 to 1 before calling toggleSearch, which shows or hides the
     * field according to its value.
     */
    private int searchMode;//0:普通模式, 1: 搜索模式

    private CallListAdapter adapter;
    /**
     * Built in initView; loadData uses it for every request, so loadData must not run before
     * initView.
     */
    private EmptyStateLayout loadHelper;

    /**
     * The parent fragment, cast to HomeFragment; every load callback calls its mRefreshLayout, so
     * this fragment has to be hosted as a child of HomeFragment.
     */
    private HomeFragment homeFragment;

    /**
     * Handles message 1, which drops focus and the keyboard, snapshots the field text into keyword
     * and runs a mode 2 load; both the IME action and toggleSearch post to it.
     */
    @SuppressLint("HandlerLeak")
    private final Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mSearch != null) {
                mSearch.clearFocus();
            }
            KeyboardUtils.hideSoftInput(getActivity());

            // Reset first so that a missing field or null text searches with an empty keyword
            // rather than the previous one.
            keyword = "";
            if (mSearch != null && mSearch.getText() != null) {
                keyword = mSearch.getText().toString();
            }
            loadData(2);
        }
    };

    private void toggleSearch() {
        // In search mode the label gives way to the edit field, which takes focus and opens the
        // keyboard.
        if (searchMode == 1) {
            mSearchTv.setVisibility(View.GONE);
            mSearch.setVisibility(View.VISIBLE);
            mSearch.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mSearch, 0);
        } else {
            // Leaving search mode empties the field and hides the keyboard, then posts an
            // immediate search, so the list reloads with an empty keyword.
            mSearchTv.setVisibility(View.VISIBLE);
            mSearch.setVisibility(View.GONE);
            mSearch.setText("");
            if (mSearch != null) {
                mSearch.clearFocus();
            }
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mSearch.getWindowToken(), 0);
            // Removing pending message 1 first cancels a delayed IME search, so only this reload
            // runs.
            searchHandler.removeMessages(1);
            searchHandler.sendEmptyMessageDelayed(1, 0);
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message msg) {
        // Codes 4441, 9901, 660019 and 660025 reload the list in mode 4; any other code is
        // ignored.
        switch (msg.what) {
            case 4441:
            case 9901:
            case 660019:
            case 660025:
                loadData(4);
                break;
        }
    }

    @OnClick(R.id.searchTv)
    public void onViewClicked(View view) {
        // Click taps that ClickUtil treats as too fast are dropped before the mode switch.
        if (!ClickUtil.isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.searchTv:
                if (searchMode == 0) {
                    searchMode = 1;
                    toggleSearch();
                }
                break;
        }
    }


    public static CallListFragment newInstance() {
        return new CallListFragment();
    }

    @Override
    protected void initView() {

        homeFragment = (HomeFragment) getParentFragment();

        // Nested scrolling is off and change animations last 0 ms, so row updates redraw in place
        // without a fade.
        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAutoRecyclerView.setNestedScrollingEnabled(false);
        Objects.requireNonNull(mAutoRecyclerView.getItemAnimator()).setChangeDuration(0L);
        adapter = new CallListAdapter(activity);
        mAutoRecyclerView.setAdapter(adapter);

        // Each search action restarts a 500 ms delay, so several presses within that time cause
        // one search. Returning true consumes the action.
        mSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchHandler.removeMessages(1);
                searchHandler.sendEmptyMessageDelayed(1, 500);
                return true;
            }
            return false;
        });

        // A retry from the failed view reruns the first-load path with its loading view.
        loadHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mAutoRecyclerView) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };

        loadData(1);
    }

    /**
     * 外部传入搜索关键字
     */
    public void setKeyword(String input) {
        keyword = input;
    }

    public void loadData(final int mode) {
        // Only mode 1 shows the loading view; the other modes keep the current content visible
        // while they wait.
        if (mode == 1) {
            loadHelper.showLoading();
        }

        ResponseCallback<PageResultBean<CallServiceListBean>> callback = new ResponseCallback<PageResultBean<CallServiceListBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<CallServiceListBean>> bean) {
                // The content view is shown before the data is checked. A null or empty page is
                // then passed to onFailure as codeNoData, so empty results take the failure path.
                loadHelper.showContent();
                PageResultBean<CallServiceListBean> data = bean.getData();
                if (data == null || CollectionUtils.isEmpty(data.getList())) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                // A successful search resets the retry count kept by loadHelper.
                if (mode == 2) {
                    loadHelper.resetRetryCount();
                }
                // Mode 3 appends rows to the adapter; every other mode replaces them.
                if (mode == 3) {
                    adapter.addItems(data.getList());
                } else {
                    adapter.setItems(data.getList());
                }

                homeFragment.mRefreshLayout.finishRefresh();

                homeFragment.mRefreshLayout.setEnableLoadMore(true);

            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                homeFragment.mRefreshLayout.finishRefresh();
                // Load-more is turned off only for a no-data result; other error codes leave it
                // on.
                homeFragment.mRefreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));

                // Mode 1 shows the retry screen for any failure, while modes 2 and 4 show it only
                // for no data; their other failures keep the current list.
                if (mode == 1 || (mode == 2 && code.equals(ResultCodes.codeNoData)) || (mode == 4 && code.equals(ResultCodes.codeNoData))) {
                    if (code.equals(ResultCodes.codeNoData)) {
                        loadHelper.showRetryState(ResultCodes.codeNoData, "您当前还没有订单，去抢单看看吧～", R.mipmap.img_weigenghuangongjiang);
                        mLoadFailedBut.setVisibility(View.VISIBLE);
                        mLoadFailedBut.setText("去抢单");
                        // The button is reused for the no-data case and switches HomeFragment to
                        // tab 2 when pressed, subject to the fast-click check.
                        mLoadFailedBut.setOnClickListener(v -> {
                            if (!ClickUtil.isNotFastClick()) {
                                return;
                            }
                            if (homeFragment != null) {
                                homeFragment.switchTab(2);
                            }
                        });
                    } else {
                        // The label is set back here because an earlier no-data failure may have
                        // left it reading the grab-order text.
                        mLoadFailedBut.setText("重新加载");
                        loadHelper.showErrorMessage(code, msg);
                    }
                } else if (mode == 3) {
                    // Mode 3 failures only show a toast with any message, then step loadHelper's
                    // retry count back by one.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    loadHelper.decrementRetryCount();
                }
            }
        };
        // Mode 4 passes 1 and getRetryCount() times 10, so a count of 3 gives 30. Other modes pass
        // resolveRetryCount(mode) and a fixed 10.
        if (mode == 4) {
            CallApi2.queryCallServiceList(keyword, 1, loadHelper.getRetryCount() * 10, callback);
        } else {
            CallApi2.queryCallServiceList(keyword, loadHelper.resolveRetryCount(mode), 10, callback);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_call_list;
    }

}
