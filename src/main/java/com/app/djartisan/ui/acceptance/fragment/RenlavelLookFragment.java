/*
 * Shows the acceptance table groups for one form and stage, with a row of second-category tabs
 * that filter them and a bottom button that opens RenlavelGoodsLookActivity. initView builds the
 * adapters and then sends the first request straight away. A successful response is kept in
 * tableData and grouped by second-category id, and tab selection filters locally from these two. A
 * pull-to-refresh reloads without showing the loading view; the first load and a retry do show it.
 */
package com.app.djartisan.ui.acceptance.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.acceptance.activity.RenlavelGoodsLookActivity;
import com.app.djartisan.ui.acceptance.adapter.RenlavelAdapter;
import com.app.djartisan.ui.acceptance.adapter.RenlavelSecondTableAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.renlavel.RenlavelSecondTableBean;
import com.soltatro.framework.network.bean.renlavel.RenlavelTableBean;
import com.soltatro.framework.network.bean.renlavel.RenlavelTableGroupBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.city.fragment.BaseFragment;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.renlavel.RenlavelApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class RenlavelLookFragment extends BaseFragment {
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
    @BindView(R.id.bottom_layout)
    AutoLinearLayout mBottomLayout;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;
    @BindView(R.id.second_table_crv)
    CommonRecyclerView mSecondTableCrv;
    @BindView(R.id.split_line)
    View mSplitLine;
    private RenlavelAdapter adapter;
    private EmptyStateLayout stateLayoutHelper;
    private Long acceptFormId;
    private Long stageId;
    /**
     * Table groups grouped by second-category id, in the order each id first appears in the list;
     * groups with a null id fall under the null key.
     */
    private Map<Long, List<RenlavelTableGroupBean>> groupsBySecondCategory;
    /**
     * Latest non-empty response, read by the tab callback; null until the first successful load.
     */
    private RenlavelTableBean tableData;
    private RenlavelSecondTableAdapter secondTableAdapter;
    /**
     * Passed on to RenlavelGoodsLookActivity. It is 0 when the argument is missing.
     */
    private int position;

    @OnClick(R.id.bottom_but)
    public void onViewClicked() {
        // Returns without doing anything when ClickUtil does not allow the click.
        if (!ClickUtil.isClickAllowed()) {
            return;
        }
        // Only acceptFormId and position are passed; stageId is not.
        RenlavelGoodsLookActivity.start(activity, acceptFormId, position);

    }

    @Override
    protected void initView() {
        groupsBySecondCategory = new LinkedHashMap<>();
        // Without arguments the ids stay null and position stays 0. A missing key reads as 0.
        if (getArguments() != null) {
            acceptFormId = getArguments().getLong("acceptFormId");
            stageId = getArguments().getLong("stageId");
            position = getArguments().getInt("position");
        }
        adapter = new RenlavelAdapter(activity);
        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAutoRecyclerView.setAdapter(adapter);

        secondTableAdapter = new RenlavelSecondTableAdapter(mSecondTableCrv, mSecondTableCrv, 2, 0) {
            @Override
            public void onSecondCategorySelected(Long secondCategoryId) {
                if (secondCategoryId == null) {
                    adapter.setItems(tableData == null ?
                            new ArrayList<>(0) : tableData.getRenlavelTableList());
                } else {
                    List<RenlavelTableGroupBean> tableGroupBeans = groupsBySecondCategory.get(secondCategoryId);
                    if (CollectionUtils.isEmpty(tableGroupBeans)) {
                        adapter.setItems(new ArrayList<>(0));
                    } else {
                        adapter.setItems(tableGroupBeans);
                    }
                }
            }
        };
        secondTableAdapter.withoutItemDecoration();
        mSecondTableCrv.setAdapter(secondTableAdapter);

        mGifImageView.setImageResource(R.mipmap.loading1);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Status 2 reloads without covering the list with the loading view.
                loadTableData(2);
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, boolean b) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, int i, int i1) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });
        // Must be assigned before the loadTableData(1) call below, because that call starts with
        // stateLayoutHelper.showLoading().
        stateLayoutHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadTableData(1);
            }
        };
        loadTableData(1);
    }

    /**
     * acceptFormId and stageId are unboxed by putLong, so a null value throws
     * NullPointerException.
     */
    public static Fragment newInstance(Long acceptFormId, Long stageId, int position) {
        Fragment fragment = new RenlavelLookFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("acceptFormId", acceptFormId);
        bundle.putLong("stageId", stageId);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    // loadStatus 1 shows the loading view, 2 is a pull-to-refresh
    private void loadTableData(int loadStatus) {
        // Only the first load and a retry show the loading view; a refresh keeps the current
        // content visible until the response arrives.
        if (loadStatus == 1) {
            stateLayoutHelper.showLoading();
        }
        RenlavelApi.queryRenlavelTable(acceptFormId, stageId, new ResponseCallback<RenlavelTableBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(ResultBean<RenlavelTableBean> data) {
                RenlavelTableBean tableBean = data.getData();
                // A null body or an empty table list is sent to the callback's onError with the
                // no-data code and is never shown as content.
                if (tableBean == null || CollectionUtils.isEmpty(tableBean.getRenlavelTableList())) {
                    onError(ResultCodes.codeNoData);
                    return;
                }
                stateLayoutHelper.showContent();
                mRefreshLayout.finishRefresh();
                tableData = tableBean;
                adapter.setItems(tableBean.getRenlavelTableList());
                // The bottom button row is made visible only by a successful non-empty load.
                mBottomLayout.setVisibility(View.VISIBLE);
                // Clearing first means a reload does not add the same groups to the map again.
                groupsBySecondCategory.clear();
                // Example: groups G1 (category 3), G2 (category null) and G3 (category 3) give {3:
                // [G1, G3], null: [G2]}.
                for (RenlavelTableGroupBean tableGroupBean : tableBean.getRenlavelTableList()) {
                    List<RenlavelTableGroupBean> list = groupsBySecondCategory.get(tableGroupBean.getSecondCategoryId());
                    if (list == null) {
                        list = new ArrayList<>();
                        groupsBySecondCategory.put(tableGroupBean.getSecondCategoryId(), list);
                    }
                    list.add(tableGroupBean);
                }
                // With no categories the split line is shown and the tab row is emptied. When tabs
                // are present the line is hidden.
                if (CollectionUtils.isEmpty(tableBean.getCategoryList())) {
                    mSplitLine.setVisibility(View.VISIBLE);
                    secondTableAdapter.setItems(new ArrayList<>(0));
                } else {
                    mSplitLine.setVisibility(View.GONE);
                    for (RenlavelSecondTableBean secondTableBean : tableBean.getCategoryList()) {
                        // Entries with a null id are marked selected; that id makes the tab
                        // callback show the full table list.
                        if (secondTableBean.getSecondCategoryId() == null) {
                            secondTableBean.setSelect(true);
                        }
                    }
                    secondTableAdapter.setItems(tableBean.getCategoryList());
                }
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                // On failure, a refresh also replaces the content with the error view.
                stateLayoutHelper.showErrorMessage(code, msg);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_renlavel_look;
    }
}
