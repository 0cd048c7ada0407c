/*
 * Shows the user's bank cards in a pull-to-refresh list and returns the card the user picks to the
 * activity that opened it. initView wires the header buttons, the adapter, the refresh header and
 * the status helper, then calls loadData(1), which covers the whole screen with the loading
 * layout. Later reloads (pull-down, onRestart) call loadData(2), which keeps the current list
 * visible. A selected card comes back through setResult under the "data" extra, after which the
 * activity finishes.
 */
package com.soltatro.library.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.pay.BankCardInfoBean;
import com.soltatro.library.R;
import com.soltatro.library.adapter3.BankCardAdapter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.startup.AppConfig;
import app.push.util.BadgeManager;
import app.pay.PayApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;

public class BankCardListActivity extends BaseSliderActivity {

    // 红点图片
    private View redImage;

    // 加载布局
    private AutoLinearLayout loadingLayout;

    // 加载失败布局
    private AutoLinearLayout loadFailedLayout;
    /**
     * GIF inside the refresh header; the refresh listener swaps it between loading1 and loading as
     * the header is released and finished.
     */
    private GifImageView loadingGif;

    // 上啦刷新套件
    private SmartRefreshLayout refreshLayout;

    // 页面状态帮助类
    private EmptyStateLayout statusHelper;

    // 适配器
    private BankCardAdapter bankCardAdapter;

    private void initView() {
        // Defaults to 0 when the caller gave no extra; the value is only handed to the adapter.
        int fromType = getIntent().getIntExtra("fromType", 0);

        ImageView backImage = findViewById(R.id.back);
        TextView titleText = findViewById(R.id.title);
        ImageView red1Image = findViewById(R.id.menu01);
        redImage = findViewById(R.id.red_image);
        loadingLayout = findViewById(R.id.loading_layout);
        loadFailedLayout = findViewById(R.id.load_failed_layout);
        loadingGif = findViewById(R.id.gifImageView);
        AutoRecyclerView autoRecyclerView = findViewById(R.id.autoRecyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        RKAnimationLinearLayout addBut = findViewById(R.id.addBut);

        backImage.setImageResource(R.mipmap.artisan_03);
        titleText.setText("");
        titleText.setVisibility(View.VISIBLE);

        red1Image.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        red1Image.setVisibility(View.VISIBLE);


        backImage.setOnClickListener((View v) -> {
            if (!ClickUtil.isClickAllowed()) return;
            onBackPressed();
        });

        red1Image.setOnClickListener((View v) -> {
            if (!ClickUtil.isClickAllowed()) return;
            NewsActivity.start(activity);
        });

        addBut.setOnClickListener((View v) -> {
            if (!ClickUtil.isClickAllowed()) return;
            BankCardAddActivity.start(activity);
        });

        // Picking a non-null card returns it with RESULT_OK under "data" and closes the screen; a
        // null card is ignored and the list stays open.
        bankCardAdapter = new BankCardAdapter(activity, fromType) {
            @Override
            public void onCardSelected(BankCardInfoBean bankCard) {
                if (bankCard != null) {
                    Intent data = new Intent();
                    data.putExtra("data", bankCard);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        };
        autoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // A zero change duration stops rows from cross-fading when the list is replaced;
        // requireNonNull throws if the RecyclerView has no item animator.
        Objects.requireNonNull(autoRecyclerView.getItemAnimator()).setChangeDuration(0);
        autoRecyclerView.setAdapter(bankCardAdapter);

        loadingGif.setImageResource(R.mipmap.loading1);
        // Only pull-down refresh is used, so the onLoadMore override below is left empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader layout, boolean isDragging) {
                loadingGif.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader layout, int height, int maxDragHeight) {
                loadingGif.setImageResource(R.mipmap.loading);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down refresh passes type 2 so the loading layout does not hide the list
                // while the header is already animating.
                loadData(2);
            }
        });

        // Retry from the failed layout starts a full load again with type 1.
        statusHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, refreshLayout) {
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
        setContentView(R.layout.activity_bankcardlist);
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user comes back from another screen, for example after adding a card in
        // BankCardAddActivity, so the list is refreshed without the loading cover.
        loadData(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread-message dot is refreshed on every resume, so it also catches messages read in
        // NewsActivity.
        BadgeManager.updateBadge(redImage);
    }

    public static void start(Activity activity, int fromType) {
        Intent intent = new Intent(activity, BankCardListActivity.class);
        intent.putExtra("fromType", fromType);
        // 0x9999 (39321 in decimal) is the request code the caller must match in onActivityResult
        // before reading the "data" extra.
        activity.startActivityForResult(intent, 0x9999);
    }

    /**
     * 请求
     *
     * @param type 1.加载  2.刷新
     */
    private void loadData(int type) {
        // 如果是加载
        if (type == 1) {
            statusHelper.showLoading();
        }
        ResponseCallback<PageResultBean<BankCardInfoBean>> callback = new ResponseCallback<PageResultBean<BankCardInfoBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<BankCardInfoBean>> response) {
                statusHelper.showContent();
                PageResultBean<BankCardInfoBean> pageBean = response.getData();

                // A null page or an empty list clears the adapter with an empty list rather than
                // null; finishRefresh is called only in the non-empty branch.
                if (pageBean == null || CollectionUtils.isEmpty(pageBean.getList())) {
                    bankCardAdapter.setBankCards(new ArrayList<>(0));
                } else {
                    refreshLayout.finishRefresh();
                    bankCardAdapter.setBankCards(pageBean.getList());
                }
            }

            @Override
            public void onFailure(String errorCode, String responseString, Object o) {
                refreshLayout.finishRefresh();
                statusHelper.showErrorMessage(errorCode, responseString);
            }
        };
        // Chooses the backend by app type: types 1 and 5 share one PayApi, type 2 uses the other,
        // and any other value sends no request.
        switch (AppConfig.getAppType()) {
            case 1:
            case 5:
                PayApi.queryBankCards(callback);
                break;
            case 2:
                app.api.pay.PayApi.queryBankCards(callback);
                break;
        }
    }

}
