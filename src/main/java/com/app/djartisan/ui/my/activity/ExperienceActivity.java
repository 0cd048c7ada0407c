/*
 * Shows an experience text passed in by the caller above a pull-to-refresh list of
 * ServicePointsBean items fetched through CraftsmanApi. initView sets up the list, the refresh
 * header and an EmptyStateLayout, then starts the first load. Every load goes through loadPage,
 * where pageType decides the loading, error and list-update behaviour. pageHelper is shared
 * between the request and its callbacks: it supplies the value sent with each request and keeps a
 * retry count that successful refreshes reset and failed load-mores decrement. Load more stays off
 * until a result comes back, and a no-data result turns it off again.
 */
package com.app.djartisan.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.my.adapter.ExperienceAdapter;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.craftsman.ServicePointsBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.network.callback.ResponseCallback;
import app.network.craftsman.CraftsmanApi;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

public class ExperienceActivity  extends BaseSliderActivity {

    @BindView(R.id.red_image)
    RKAnimationButton mRedImage;
    @BindView(R.id.experience)
    TextView mExperience;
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

    @BindView(R.id.state)
    View mState;
    /**
     * Created in initView; loadPage dereferences it, so loadPage must not run before initView.
     */
    private EmptyStateLayout pageHelper;
    private ExperienceAdapter adapter;

    private void initView() {
        // Gives the mState placeholder the full width and exactly the status bar's height in
        // pixels.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                RKWindowUtil.getStatusBarHeight(this));
        mState.setLayoutParams(linearParams);
        adapter=new ExperienceAdapter(activity);
        mAutoRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAutoRecyclerView.setAdapter(adapter);
        mGifImageView.setImageResource(R.mipmap.loading1);
        // Load more starts disabled; the callbacks in loadPage switch it on after a successful
        // page or a failure with any code other than no data.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPage(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPage(2);
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean success) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            // Swaps the header image to the loading resource once the user releases the pull;
            // onHeaderFinish swaps back to loading1 whether or not the refresh succeeded.
            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int offset, int height) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });
        // Retry from the failed-state layout restarts as a first load, so the loading state is
        // shown again before the request.
        pageHelper = new EmptyStateLayout(mLoadingLayout,mLoadFailedLayout,mRefreshLayout) {
            @Override
            protected void onRetry() {
                loadPage(1);
            }
        };
        loadPage(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience);
        // Null when the activity is started some other way than start(), since only start() puts
        // this extra.
        String experience = getIntent().getStringExtra("experience");
        mExperience.setText(experience);
        // initView dereferences the bound views, so it runs after setContentView.
        initView();
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, so the badge is brought up to date each time the screen comes
        // back to the front.
        BadgeManager.updateBadge(mRedImage);
    }


    @OnClick({R.id.back, R.id.menu01})
    public void onViewClicked(View view) {
        // A second click throttle on top of the listener's debouncing; a rejected click does
        // nothing at all.
        if (!ClickUtil.isClickAllowed()) {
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
     * The only method here that puts the experience extra that onCreate reads.
     */
    public static void start(Activity activity, String experience) {
        Intent intent = new Intent(activity,ExperienceActivity.class);
        intent.putExtra("experience",experience);
        activity.startActivity(intent);
    }
    // pageType: 1 first load, 2 refresh, 3 load more
    private void loadPage(final int pageType){
        // Only a first load calls showLoading before the request is sent.
        if (pageType == 1) {
            pageHelper.showLoading();
        }
        // The first argument is worked out by pageHelper from pageType, so earlier resetRetryCount
        // and decrementRetryCount calls change what later requests send.
        CraftsmanApi.queryArtisanEmpiricalValueList(pageHelper.resolveRetryCount(pageType), new ResponseCallback<PageResultBean<ServicePointsBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<ServicePointsBean>> resultBean) {
                 List<ServicePointsBean> experienceList = resultBean.getData().getList();
                 // An empty or missing list is handled as a failure with the no-data code rather
                 // than shown as an empty list.
                 if (CollectionUtils.isEmpty(experienceList)){
                     onFailure(ResultCodes.codeNoData);
                     return;
                 }
                 pageHelper.showContent();
                 // mRefreshLayout.finishRefresh() runs on both the success and failure paths, so neither
                 // outcome leaves the layout in a loading state.
                 mRefreshLayout.finishRefresh();
                 // Only a successful pull refresh resets pageHelper's retry count.
                 if (pageType == 2) {
                     pageHelper.resetRetryCount();
                 }
                // Load more appends to the adapter; a first load and a refresh both replace its
                // items.
                if (pageType == 3) {
                     adapter.addItems(experienceList);
                }else{
                     adapter.setItems(experienceList);
               }
                // Any page that reaches this point re-enables load more, including after an
                // earlier no-data result had disabled it.
                mRefreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onFailure(String code, String message, Object attach) {
                mRefreshLayout.finishRefresh();
                // The full error state shows for every first-load failure but, on a refresh, only
                // for no data; a refresh failing with another code just stops the header and keeps
                // the current list.
                if (pageType == 1||(pageType == 2&& code.equals(ResultCodes.codeNoData))) {
                     pageHelper.showErrorMessage(code,message);
                } else if (pageType == 3) {
                    if(!TextUtils.isEmpty(message)) {
                        ToastUtil.show(activity, message);
                    }
                    pageHelper.decrementRetryCount();
                }
                // For example, a no-data result disables load more, while a failure with any other
                // code leaves it enabled.
                mRefreshLayout.setEnableLoadMore(!code.equals(ResultCodes.codeNoData));
            }
        });

    }
}
