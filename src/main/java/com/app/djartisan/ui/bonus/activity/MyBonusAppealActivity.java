/*
 * Shows the detail of one appeal, whose id comes in the launching intent, and fills the bound
 * views with it. onCreate reads the id and then calls initView. initView sets up the title bar,
 * pull-to-refresh and an EmptyStateLayout, then starts the first load. loadAppeal is the only path
 * to the server: type 1 (first load and retry) shows the loading layout first, and type 2 (pull
 * refresh) does not. showAppeal turns the result code into status text and decides whether the
 * outcome block is shown. Back and menu clicks share one handler.
 */
package com.app.djartisan.ui.bonus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.component.ImageGridHelper;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.vellatec.AwardAppealVellatecBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;

import app.vellatec.VellatecApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.ImageLoadUtils;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * 申诉
 */
public class MyBonusAppealActivity extends BaseSliderActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.red_image)
    View mRedImage;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.status)
    TagTextView mStatus;
    @BindView(R.id.modifyDate)
    TextView mModifyDate;
    @BindView(R.id.msg)
    TextView mMsg;
    @BindView(R.id.view)
    AutoLinearLayout mView;
    @BindView(R.id.workerHead)
    RKAnimationImageView mWorkerHead;
    @BindView(R.id.workerName)
    TagTextView mWorkerName;
    @BindView(R.id.createDate)
    TextView mCreateDate;
    @BindView(R.id.description)
    TextView mDescription;
    @BindView(R.id.images)
    RKFlowLayout mImages;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Switches between the loading layout, the failed layout and the refresh layout that holds the
     * content; its onRetry reloads with type 1.
     */
    private EmptyStateLayout loadState;
    /**
     * Set once in onCreate and sent with every detail request; when the intent has no "appealId"
     * extra it is 0.
     */
    private Long appealId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybonusappeal);
        // Read before initView because initView ends with loadAppeal, which sends this id.
        appealId = getIntent().getLongExtra("appealId", 0);
        initView();
    }

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("申诉");
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);
        mGifImageView.setImageResource(R.mipmap.loading1);
        // Load more stays off because the screen shows a single record, which is also why
        // onLoadMore is empty.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Type 2 skips showLoading, so the content stays visible under the refresh header
                // while the request runs.
                loadAppeal(2);
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean isDragging) {
                // Puts loading1 back when the header finishes, so the next drag starts from that
                // image rather than the release image.
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int height, int maxDragHeight) {
                // Swaps the header image to loading once the header is released and the refresh
                // begins.
                mGifImageView.setImageResource(R.mipmap.loading);
            }

        });
        // Created after the refresh listener but before the first load, because loadAppeal(1)
        // calls loadState.showLoading().
        loadState = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mRefreshLayout) {
            @Override
            protected void onRetry() {
                loadAppeal(1);
            }
        };
        loadAppeal(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on create, so the badge view is updated again after
        // coming back from another screen such as the news page.
        BadgeManager.updateBadge(mRedImage);
    }

    @OnClick({R.id.back, R.id.menu01})
    public void onViewClicked(View view) {
        // The click is handled only when ClickUtil.isFastClick() returns true; otherwise it is
        // dropped before the switch.
        if (!ClickUtil.isFastClick()) {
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


    /**
     * Puts the id under "appealId", the same key onCreate reads with getLongExtra.
     */
    public static void start(Activity activity, Long appealId) {
        Intent intent = new Intent(activity, MyBonusAppealActivity.class);
        intent.putExtra("appealId", appealId);
        activity.startActivity(intent);
    }

    /**
     * 申诉详情
     */
    private void loadAppeal(int type) {
        // Only type 1 shows the loading layout; type 2 leaves the current content in place until a
        // reply arrives.
        if (type == 1) {
            loadState.showLoading();
        }
        VellatecApi.getDecAwardAppealVellatec(appealId, new ResponseCallback<AwardAppealVellatecBean>() {
            @Override
            public void onSuccess(ResultBean<AwardAppealVellatecBean> data) {
                AwardAppealVellatecBean bean = data.getData();
                // A reply without data is passed to the callback's onError with
                // ResultCodes.codeNoData, and nothing is rendered or finished here.
                if (bean == null) {
                    onError(ResultCodes.codeNoData);
                    return;
                }
                // The content layout is shown and the refresh header closed before the views are
                // filled, on both first load and refresh.
                loadState.showContent();
                mRefreshLayout.finishRefresh();
                showAppeal(bean);
            }

            @Override
            public void onFailure(String code, String msg, Object extra) {
                // The refresh is finished on failure too, so the header is not left open whatever
                // the outcome.
                mRefreshLayout.finishRefresh();
                // For type 1 every failure replaces the screen with the error layout. For type 2
                // only codeNoData does. For example, a refresh that fails with some other code
                // keeps the detail already shown.
                if (type == 1 || (type == 2 && code.equals(ResultCodes.codeNoData))) {
                    loadState.showErrorMessage(code, msg);
                }
            }
        });
    }

    /**
     * 展示申诉内容
     */
    private void showAppeal(AwardAppealVellatecBean bean) {
        // Result 1 means rejected and 2 means upheld; both show the modify date and the outcome
        // block. Any other value, such as 0, shows the pending state: mModifyDate holds waiting
        // text instead of a date and mView is hidden.
        if (bean.getResult() == 1) {
            mStatus.setText("申诉失败");
            mModifyDate.setText(DateFormatter.toDayString(bean.getModifyDate()));
            mView.setVisibility(View.VISIBLE);
            mMsg.setText("平台已驳回您的申诉，维持原判罚");
        } else if (bean.getResult() == 2) {
            mStatus.setText("申诉成功");
            mModifyDate.setText(DateFormatter.toDayString(bean.getModifyDate()));
            mView.setVisibility(View.VISIBLE);
            mMsg.setText("平台已撤回对您进行的所有惩罚");
        } else {
            mStatus.setText("申诉中");
            mModifyDate.setText("平台正在核实中，请等待");
            mView.setVisibility(View.GONE);
        }

        // The fields below are filled whatever the result, with mine_icon_weidengl as the avatar
        // placeholder.
        ImageLoadUtils.loadImage(mWorkerHead, bean.getAvatarUrl(), R.mipmap.mine_icon_weidengl);
        mWorkerName.setText(bean.getRealName());
        mCreateDate.setText(DateFormatter.toDayString(bean.getCreateDate()));
        mDescription.setText(bean.getAppealContent());
        // ImageGridHelper fills the flow layout from the appeal's attached file list.
        ImageGridHelper.showFileImages(mImages, bean.getFileDtoList());
    }

}
