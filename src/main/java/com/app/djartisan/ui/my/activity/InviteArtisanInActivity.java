/*
 * Lists the artisans the user has invited, page by page, with pull-to-refresh and load-more. The
 * menu shows the invite poster for the cached user's invite code. loadInvites takes the page to
 * request from loadState.resolveRetryCount, so EmptyStateLayout holds the paging counter. A
 * successful refresh resets that counter and a failed next page steps it back. Load-more starts
 * off, is turned on by any non-empty page and is turned off by an empty result.
 */
package com.app.djartisan.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.djartisan.R;
import com.app.djartisan.dialog.InvitePosterDialog;
import com.app.djartisan.ui.my.adapter.InviteArtisanAdapter;
import com.soltatro.framework.cache.UserCache;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.share.InviteArtisanBean;
import com.soltatro.framework.network.bean.user.UserBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoRecyclerView;

import app.artisan.share.ShareApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;

/**
 * Invite artisans to join: the artisans the user has invited, page by page, and an invite entry
 * that shows the user's invite poster. It shows the same list page as the order-taking records.
 */
public class InviteArtisanInActivity extends BaseSliderActivity {

    private SmartRefreshLayout refreshLayout;
    private InviteArtisanAdapter adapter;
    private EmptyStateLayout loadState;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, InviteArtisanInActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_houseworkerlist);
        ImageView back = findViewById(R.id.back);
        back.setImageResource(R.mipmap.artisan_03);
        back.setOnClickListener(v -> onBackPressed());
        TextView title = findViewById(R.id.title);
        title.setText("邀请工匠入驻");
        title.setVisibility(View.VISIBLE);
        findViewById(R.id.search).setVisibility(View.GONE);
        TextView menu = findViewById(R.id.menuText);
        menu.setText("邀请");
        menu.setVisibility(View.VISIBLE);
        menu.setOnClickListener(v -> {
            // The tap is dropped unless isFastClick returns true.
            if (!ClickUtil.isFastClick()) {
                return;
            }
            UserBean user = UserCache.getInstance().getUserInfo();
            // With no cached user, or an empty invite code, a toast is shown and no poster opens.
            if (user == null || TextUtils.isEmpty(user.getInviteCode())) {
                ToastUtil.show(activity, "未获取到邀请码");
                return;
            }
            InvitePosterDialog.showInvitePoster(activity, user.getInviteCode());
        });
        adapter = new InviteArtisanAdapter(activity);
        AutoRecyclerView list = findViewById(R.id.autoRecyclerView);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Off until a first page arrives, so an empty or failed first load cannot trigger
        // onLoadMore.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                loadInvites(2);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                loadInvites(3);
            }
        });
        loadState = new EmptyStateLayout(findViewById(R.id.loading_layout), findViewById(R.id.load_failed_layout), refreshLayout) {
            @Override
            protected void onRetry() {
                loadInvites(1);
            }
        };
        loadInvites(1);
    }

    /** loadType 1 is the first load or a retry, 2 a pull-down refresh, 3 the next page. */
    private void loadInvites(int loadType) {
        if (loadType == 1) {
            loadState.showLoading();
        }
        // resolveRetryCount(loadType) yields the page to ask for; the reset after a refresh and
        // the step back after a failed next page keep it in line with the list on screen.
        ShareApi.queryManagerShareList(loadState.resolveRetryCount(loadType), new ResponseCallback<InviteArtisanBean>() {
            @Override
            public void onSuccess(ResultBean<InviteArtisanBean> result) {
                InviteArtisanBean page = result.getData();
                // A null page or empty list, including an empty next page, goes to onFailure with
                // EMPTY_CODE, where finishRefresh and the load-more switch are handled.
                if (page == null || CollectionUtils.isEmpty(page.getList())) {
                    onFailure(EmptyStateLayout.EMPTY_CODE);
                    return;
                }
                loadState.showContent();
                refreshLayout.finishRefresh();
                if (loadType == 2) {
                    // Only a successful refresh resets the counter; a failed refresh leaves the
                    // paging position where it was.
                    loadState.resetRetryCount();
                }
                // A next page is appended, while a first load or a refresh replaces the whole
                // list.
                if (loadType == 3) {
                    adapter.addInvites(page.getList());
                } else {
                    adapter.setInvites(page.getList());
                }
                // Any non-empty page turns load-more back on, even after an earlier empty result
                // switched it off.
                refreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                refreshLayout.finishRefresh();
                // The error view replaces the list only on a first load, or on a refresh that came
                // back empty; a refresh that fails with any other code keeps the old list on
                // screen.
                if (loadType == 1 || (loadType == 2 && code.equals(EmptyStateLayout.EMPTY_CODE))) {
                    loadState.showErrorMessage(code, msg);
                } else if (loadType == 3) {
                    // A failed next page shows only a toast, and only if the server sent a
                    // message, so the loaded rows stay visible.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(activity, msg);
                    }
                    // Steps back the counter that resolveRetryCount reads, undoing the advance
                    // made for this failed page.
                    loadState.decrementRetryCount();
                }
                // After an error other than empty, load-more stays on so the user can pull again.
                // After an empty result it goes off, so for example an empty third page ends
                // paging until a refresh or retry returns rows.
                refreshLayout.setEnableLoadMore(!code.equals(EmptyStateLayout.EMPTY_CODE));
            }
        });
    }
}
