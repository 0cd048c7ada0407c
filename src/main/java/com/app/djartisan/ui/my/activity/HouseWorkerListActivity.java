/*
 * Lists the craftsman's order-taking records, with a keyword search box and a menu link to the
 * history earnings page. initView sets up the list, pull refresh, search and state views, then
 * loads once. Every request goes through loadRecords. Its loadType (1 first load or retry, 2
 * refresh or search, 3 load more) picks the state view, whether rows replace or extend the
 * adapter's data, and how loadState's count moves. The keyword is kept in a field and sent with
 * every request, including refreshes and load-more pages after a search.
 */
package com.app.djartisan.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.my.adapter.HouseWorkerListAdapter;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.craftsman.TotalOrderTakingBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.network.craftsman.CraftsmanApi;
import app.network.callback.ResponseCallback;
import app.route.navigation.PageNavigator;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.KeyboardUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 接单记录
 */
public class HouseWorkerListActivity extends BaseSliderActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.autoRecyclerView)
    AutoRecyclerView mAutoRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * 历史拿钱记录
     */
    @BindView(R.id.menuText)
    TextView mMenuText;
    @BindView(R.id.search)
    ClearWriteEditText mSearch;
    /**
     * Null until the first search, so the first loads send null. After a search it holds the box
     * text, or "" when the text is null, until the next search.
     */
    private String keyword;

    private HouseWorkerListAdapter adapter;
    private EmptyStateLayout loadState;

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("接单记录");
        mTitle.setVisibility(View.VISIBLE);
        // This text is the entry to the history earnings page, which onViewClicked opens.
        mMenuText.setText("历史拿钱记录");
        mMenuText.setVisibility(View.VISIBLE);

        adapter = new HouseWorkerListAdapter(activity);
        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAutoRecyclerView.setAdapter(adapter);

        mGifImageView.setImageResource(R.mipmap.loading1);
        // Load more stays off until a request returns rows, so an empty first load cannot lead to
        // loadRecords(3).
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadRecords(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadRecords(2);
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean success) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int height, int maxHeight) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });

        // Only the keyboard's search action runs a query. Other actions return false and keep the
        // editor's default handling.
        mSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mSearch.clearFocus();
                KeyboardUtils.hideKeyboard(activity);
                keyword = mSearch.getText() == null ? "" : mSearch.getText().toString();
                // A search runs as a refresh (2). On success the matches replace the list and the
                // count is reset; with no matches the error view is shown.
                loadRecords(2);
                return true;
            }
            return false;
        });

        // Retry from the failed view runs the first load again, with its loading view.
        loadState = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mRefreshLayout) {
            @Override
            protected void onRetry() {
                loadRecords(1);
            }
        };

        loadRecords(1);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_houseworkerlist);
        initView();
    }

    @OnClick({R.id.back, R.id.menuText})
    public void onViewClicked(View view) {
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menuText:
                // Passes the current access token string, or "" when LoginCache holds no token, so
                // the call never receives null.
                PageNavigator.openHistoryEarnings(activity,LoginCache.getInstance().getAccessToken()!=null?LoginCache.getInstance().getAccessToken().getAccessToken():"");
                break;
            default:
                break;
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HouseWorkerListActivity.class);
        activity.startActivity(intent);
    }

    private void loadRecords(int loadType) {
        if (loadType == 1) {
            loadState.showLoading();
        }
        // Sends the current keyword and the value loadState derives from loadType, so the three
        // load kinds can send different values.
        CraftsmanApi.getWorkerOrderTakingList(keyword, loadState.resolveRetryCount(loadType), new ResponseCallback<PageResultBean<TotalOrderTakingBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<TotalOrderTakingBean>> resultBean) {
                List<TotalOrderTakingBean> list = resultBean.getData().getList();
                // An empty page goes to onError with the no-data code, and the adapter is not
                // touched in this branch.
                if (CollectionUtils.isEmpty(list)) {
                    onError(ResultCodes.codeNoData);
                    return;
                }
                loadState.showContent();
                mRefreshLayout.finishRefresh();
                // A successful refresh or search resets loadState's count, since its rows replace
                // the list below.
                if (loadType == 2) {
                    loadState.resetRetryCount();
                }
                // Example: a load more (3) appends its rows with addData, while types 1 and 2
                // replace everything with setData.
                if (loadType == 3) {
                    adapter.addData(list);
                } else {
                    adapter.setData(list);
                }
                mRefreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                mRefreshLayout.finishRefresh();
                // The error view covers the list after a failed first load. On a refresh or search
                // it appears only for the no-data code; other failures keep the current rows.
                if (loadType == 1 || (loadType == 2 && code.equals(ResultCodes.codeNoData))) {
                    loadState.showErrorMessage(code, msg);
                } else if (loadType == 3) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    loadState.decrementRetryCount();
                }
                // Load more is turned off only for the no-data code, so other failures still allow
                // another attempt.
                mRefreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        });
    }
}
