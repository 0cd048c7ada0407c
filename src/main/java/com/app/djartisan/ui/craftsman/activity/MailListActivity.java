/*
 * Shows a house's contact list, fetched for the houseId passed in the Intent. initView wires a
 * RecyclerView adapter, a pull-to-refresh layout with load-more disabled and an empty-state
 * helper, then starts the first load. loadList picks an API by the app type from AppConfig and
 * feeds the result to the adapter. Its page argument only decides whether the full-screen loading
 * state is shown. The initial load, refresh and retry all go through loadList.
 */
package com.app.djartisan.ui.craftsman.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.adapter.MailListAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.house.MailListBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.startup.AppConfig;
import app.house.api.HouseApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class MailListActivity extends BaseSliderActivity{
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.red_image)
    View mRedImage;
    @BindView(R.id.autoRecyclerView)
    AutoRecyclerView mAutoRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Receives the whole list on each successful load; it is given houseId when created.
     */
    private MailListAdapter mailAdapter;
    private EmptyStateLayout loadingHelper;
    /**
     * 房子id
     */
    private String houseId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maillist);
        houseId = getIntent().getStringExtra("houseId");
        initView();
    }

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("通讯录");
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);
        // The adapter, layout manager and empty-state helper are set up before the loadList(1)
        // call at the end, because the load callbacks use them.
        mailAdapter = new MailListAdapter(activity,houseId);
        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Change animations are set to zero length so replaced rows don't cross-fade.
        // requireNonNull throws if the list has no item animator.
        Objects.requireNonNull(mAutoRecyclerView.getItemAnimator()).setChangeDuration(0L);
        mAutoRecyclerView.setAdapter(mailAdapter);
        mGifImageView.setImageResource(R.mipmap.loading1);
        // Only pull-to-refresh is used; the load-more callback is left empty.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, boolean b) {
                // The header GIF switches to the loading image when the pull is released and back
                // to loading1 when the header finishes, so it animates only while a refresh runs.
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, int i, int j) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh passes 2 so the full-screen loading view stays hidden and only the
                // header shows progress. The request itself is the same whole-list fetch.
                loadList(2);
            }
        });
        //创建空状态页面
        loadingHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mRefreshLayout) {
            @Override
            protected void onRetry() {
                // Retry from the failure view passes 1 so the loading view is shown again.
                loadList(1);
            }
        };
        loadList(1);
    }

    @OnClick({R.id.back, R.id.menu01})
    public void onViewClicked(View view) {
        if(!ClickUtil.canClick()){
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

    @Override
    protected void onResume() {
        super.onResume();
        BadgeManager.updateBadge(mRedImage);
    }

    public static void start(Activity activity, String houseId) {
        Intent intent = new Intent(activity, MailListActivity.class);
        intent.putExtra("houseId", houseId);
        activity.startActivity(intent);
    }

    private void loadList(int page) {
        // Only page 1 switches to the loading view; any other value keeps the current content
        // visible during the request.
        if (page == 1) {
            loadingHelper.showLoading();
        }
        ResponseCallback<PageResultBean<MailListBean>> responseCallback = new ResponseCallback<PageResultBean<MailListBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<MailListBean>> dataBean) {
                PageResultBean<MailListBean> pageResultBean = dataBean.getData();
                // A null page or an empty list counts as no data and goes to the callback's error
                // handling instead of clearing the adapter.
                if (pageResultBean == null || CollectionUtils.isEmpty(pageResultBean.getList())) {
                    onErrorCode(ResultCodes.codeNoData);
                    return;
                }
                // The refresh header is finished on both success and failure, so a pull does not
                // keep spinning after a reply.
                loadingHelper.showSuccess();
                mRefreshLayout.finishRefresh();
                // The list is replaced rather than appended, matching the single whole-list load.
                mailAdapter.setBeans(pageResultBean.getList());
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                mRefreshLayout.finishRefresh();
                loadingHelper.showErrorMessage(code, msg);
            }
        };
        // 按应用类型选择接口，其它类型不请求
        switch (AppConfig.getAppType()) {
            // App types 1 and 5 use the HouseApi in app.house.api, and type 2 uses the HouseApi in
            // app.house. Both take the same houseId and callback.
            case 1:
            case 5:
                HouseApi.getMailList(houseId, responseCallback);
                break;
            case 2:
                app.house.HouseApi.getMailList(houseId, responseCallback);
                break;
        }
    }
}
