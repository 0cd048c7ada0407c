/*
 * Shows the details of one grab order, identified by the "grabOrderId" intent extra, and lets the
 * craftsman grab it. onCreate calls initView, which sets up the header, pull-to-refresh and a
 * loading/failed/content switcher, then calls loadDetail. loadDetail needs a cached location;
 * without one it creates a LocationHelper whose callback calls loadDetail again. A successful
 * response goes to bindDetail, which fills the header, builds two or three tabbed pages, and then
 * either starts a QueueCountDownTimer on the grab button or enables grabbing. When the countdown
 * ends it reloads the details. Each response cancels the shared countDownTimer first, so a timer
 * from an earlier response is stopped before bindDetail can start another.
 */
package com.app.djartisan.ui.grabSheet.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.call.dialog2.TwoButtonTitleDialog;
import com.app.djartisan.ui.grabSheet.fragment.ArtificialFragment;
import com.app.djartisan.ui.grabSheet.fragment.DesignChartFragment;
import com.app.djartisan.ui.grabSheet.fragment.PositionFragment;
import com.soltatro.framework.cache.LocationCache;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.bean.MapLocationBean;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.craftsman.GrabListDetailBean;
import com.soltatro.library.adapter3.ListPagerAdapter;
import com.soltatro.library.city.fragment.BaseFragment;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.date.TabLayoutHelper;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.MyScrollView;
import com.soltatro.library.widget.view.TagTextView;
import com.soltatro.library.widget.view.WrapContentHeightViewPager;
import com.google.android.material.tabs.TabLayout;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.ui.dialog.LoadingDialog;
import app.location.manager.LocationHelper;
import app.network.craftsman.CraftsmanApi;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.util.ClickUtil;
import app.util.MessageFactory;
import app.util.MoneyUtil;
import app.util.PriceSpans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class GrabDetailsActivity extends BaseSliderActivity {


    //什么项目
    public final static String[] TAB_TITLES = {"人工费用", "工地位置"};
    //什么项目
    public final static String[] TAB_TITLES_WITH_DESIGN = {"人工费用", "设计图纸", "工地位置"};
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.red_image)
    View mRedImage;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.houseName)
    TagTextView mHouseName;
    @BindView(R.id.houseMember)
    TextView mHouseMember;
    @BindView(R.id.skill_package)
    RKAnimationButton mSkillBut;
    //工资
    @BindView(R.id.workertotal)
    TextView mWorkerTotal;
    @BindView(R.id.distance)
    TextView mDistance;
    @BindView(R.id.but01)
    RKAnimationButton mBut01;
    @BindView(R.id.but_layout)
    AutoLinearLayout mButLayout;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.line2)
    View mLine2;
    @BindView(R.id.tabs2)
    TabLayout mTabs2;
    @BindView(R.id.tabs_layout)
    AutoLinearLayout mTabsLayout;
    @BindView(R.id.viewpager)
    WrapContentHeightViewPager mViewpager;
    @BindView(R.id.viewpagerLayout)
    AutoLinearLayout mViewpagerLayout;
    @BindView(R.id.scrollView)
    MyScrollView mScrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.ok_layout)
    AutoRelativeLayout mOkLayout;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    /**
     * Kept so a pending location request can be stopped when a new one replaces it or the activity
     * is destroyed.
     */
    private LocationHelper locationListener;
    @BindView(R.id.moneyNotice)
    TextView mMoneyNoticeTv;
    @BindView(R.id.tv_cancel_info)
    TextView tvCancelInfo;
    /**
     * Pager pages. bindDetail clears and refills this list, and adjustViewPagerHeight indexes it
     * by page position.
     */
    private List<Fragment> fragments;
    /**
     * Switches between the loading, failed and content layouts. Its retry reloads with loadType 1,
     * so the loading layout shows again.
     */
    private EmptyStateLayout statusHelper;

    /**
     * Read once in onCreate and passed unchanged to getGrabInfo. It is null if the extra was not
     * supplied.
     */
    private String grabOrderId;

    /**
     * Non-null only while a countdown started by bindDetail is pending. cancelCountDown stops it
     * and resets it to null.
     */
    private QueueCountDownTimer countDownTimer;

    /**
     * 抢单按钮的排队倒计时
     */
    private class QueueCountDownTimer extends CountDownTimer {

        private static final int TICK_INTERVAL_MS = 1000;
        private final TextView countdownText;

        /**
         * @param millisInFuture  倒计时的总时间，毫秒
         * @param countdownText   要显示的按钮
         */
        QueueCountDownTimer(long millisInFuture, TextView countdownText) {
            // Ticks once a second. For example, 90000 ms gives roughly 90 label updates before
            // onFinish runs.
            super(millisInFuture, TICK_INTERVAL_MS);
            this.countdownText = countdownText;
        }

        @Override
        public void onFinish() {
            // Reloading after destroy would touch views and the state switcher of a dead screen,
            // so a late finish is ignored.
            if (isDestroyed()) {
                return;
            }
            //倒计时时间已经到了，请求刷新一下当前订单状态
            loadDetail(2);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // Exceptions from formatting or setText are only printed, so a bad tick cannot crash
            // the screen.
            try {
                if (countdownText == null) {
                    return;
                }
                // A positive remainder is shown as "queueing, remaining …". Otherwise the timer
                // stops itself and reloads with loadType 2, which keeps the current content on
                // screen instead of the loading layout.
                if (millisUntilFinished > 0) {
                    countdownText.setText("排队中，还剩" + DateFormatter.formatDurationChineseFull(millisUntilFinished));
                } else {
                    cancel();
                    //倒计时结束，重新加载详情
                    loadDetail(2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grabdetails);
        // Read before initView because initView's first loadDetail sends this id.
        grabOrderId = getIntent().getStringExtra("grabOrderId");
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the countdown keeps onFinish from reloading. Stopping the location helper
        // keeps its callback from calling loadDetail after destroy.
        super.onDestroy();

        //取消未完成的倒计时
        cancelCountDown();

        if (this.locationListener != null) {
            this.locationListener.stopLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the unread badge each time the screen returns to the foreground, for example
        // after coming back from NewsActivity.
        BadgeManager.updateBadge(mRedImage);
    }

    @OnClick({R.id.back, R.id.menu01})
    public void onViewClicked(View view) {

        // When ClickUtil refuses the click, the method returns early and nothing happens.
        if (!ClickUtil.canClick()) {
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

    private void initView() {
        fragments = new ArrayList<>();

        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("详情");
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);
        // The sticky tab bar starts hidden. The scroll listener below shows it once the pager
        // section has scrolled up to the top.
        mTabsLayout.setVisibility(View.GONE);

        mScrollView.setOnCustomScrollChangeListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            float topFloat = mViewpagerLayout.getTop();
            // Compares the scroll offset with the pager's top. For example, with top 600, a
            // scrollY of 450 gives 0.75 and the tabs stay hidden, while a scrollY of 600 or more
            // gives at least 1 and they show.
            if (mScrollView.getScrollY() / topFloat >= 1f) {
                // Visibility is changed only when it actually flips, not on every scroll event.
                if (mTabsLayout.getVisibility() == View.GONE) {
                    mTabsLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (mTabsLayout.getVisibility() == View.VISIBLE) {
                    mTabsLayout.setVisibility(View.GONE);
                }
            }
        });

        mGifImageView.setImageResource(R.mipmap.loading1);
        // Only pull-down refresh is used, so the load-more callback below stays empty.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener() {
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader p0, boolean p1) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout p0) {
                // A pull refresh reloads with loadType 2, so the content stays visible. Both
                // loadDetail callbacks call finishRefresh to end the header animation.
                loadDetail(2);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader p0, int p1, int p2) {
                // The header shows the loading image while the refresh runs and goes back to
                // loading1 when the header finishes.
                mGifImageView.setImageResource(R.mipmap.loading);
            }

            @Override
            public void onHeaderMoving(com.scwang.smartrefresh.layout.api.RefreshHeader p0, boolean p1, float p2, int p3, int p4, int p5) {
            }

            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout p0) {
            }
        });

        statusHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                loadDetail(1);
            }
        };
        // The first load uses loadType 1, which shows the loading layout until a response arrives.
        loadDetail(1);
    }


    //使ViewPager的高度跟随当前fragment高度变化
    private void adjustViewPagerHeight(int currentPosition) {
        try {
            //获取当前显示的Fragment
            BaseFragment fragment = (BaseFragment) fragments.get(currentPosition);

            View root = fragment.rootView;

            // 计算fragment的view实际需要的高度
            root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int contentHeight = root.getMeasuredHeight();
            //更新ViewPager的LayoutParams
            mViewpager.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, contentHeight));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same extra key that onCreate reads.
     */
    public static void start(Activity activity, String grabOrderId) {
        Intent intent = new Intent(activity, GrabDetailsActivity.class);
        intent.putExtra("grabOrderId", grabOrderId);
        activity.startActivity(intent);
    }

    /**
     * Any earlier helper is stopped before it is replaced, so only the newest one can trigger a
     * reload.
     */
    private void requestLocation(final int loadType) {
        if (this.locationListener != null) {
            this.locationListener.stopLocation();
        }
        this.locationListener = new LocationHelper(activity) {
            @Override
            public void onLocationReceived(@org.jetbrains.annotations.NotNull MapLocationBean location) {
                // Retries the load with the same loadType once a location is delivered.
                loadDetail(loadType);
            }

            @Override
            public void onStart() {
                // When the helper calls onStart, the failed layout shows code "1001" and a message
                // asking the user to enable location permission and reload.
                statusHelper.showErrorMessage("1001", "定位失败，请检查是否打开定位权限后重新加载");
            }
        };
    }

    @SuppressLint("SetTextI18n")
    private void bindDetail(GrabListDetailBean data) {
        mHouseMember.setText(data.getHouseMember());

        // If the server sends no colours, the label falls back to orange text on white.
        // Color.parseColor throws for a malformed colour string.
        String skillPackageTypeColour = TextUtils.isEmpty(data.getSkillPackageTypeColour())? "#F57341" : data.getSkillPackageTypeColour();
        String skillPackageTypeBgColour = TextUtils.isEmpty(data.getSkillPackageTypeBgColour())? "#FFFFFF" : data.getSkillPackageTypeBgColour();

        mSkillBut.setBackgroundColor(Color.parseColor(skillPackageTypeBgColour));
        mSkillBut.setTextColor(Color.parseColor(skillPackageTypeColour));
        mSkillBut.setText(data.getSkillPackageTypeName());

        mDistance.setText(data.getHouseDistance());
        mHouseName.setItemTags(data.getHouseName(), new ArrayList<>());
        //工费
        if (MoneyUtil.isValidAmount(data.getAlsoMoney()) && MoneyUtil.isValidAmount(data.getTotalMoney())
                && data.getAlsoMoney() < data.getTotalMoney()) {
            mWorkerTotal.setText(PriceSpans.formatPlainPrice("可得\t", data.getAlsoMoney()));
        } else {
            mWorkerTotal.setText(PriceSpans.formatPlainPrice(data.getTotalMoney()));
        }

        // The replacement warning appears from two changes up: a count of 2 shows it, and a count
        // of 1 hides it.
        if (data.getChangeArtCount() >= 2) {
            tvCancelInfo.setVisibility(View.VISIBLE);
            tvCancelInfo.setText("该业主已累计更换" + data.getChangeArtCount() + "次工匠");
        } else {
            tvCancelInfo.setVisibility(View.GONE);
        }

        // The page list is rebuilt on every successful load, since a refresh binds the details
        // again.
        fragments.clear();
        // A null or zero image flag gives two pages; a positive value adds the design drawings
        // page in the middle.
        if (data.getIsHouseImages() != null && data.getIsHouseImages() > 0) {
            // Both the in-page tabs (mTabs2) and the sticky tabs (mTabs) are attached to the same
            // pager, so selecting a tab in either one moves the same page.
            mTabs2.addTab(mTabs2.newTab().setText(TAB_TITLES_WITH_DESIGN[0]));
            mTabs2.addTab(mTabs2.newTab().setText(TAB_TITLES_WITH_DESIGN[1]));
            mTabs2.addTab(mTabs2.newTab().setText(TAB_TITLES_WITH_DESIGN[2]));
            mTabs2.setupWithViewPager(mViewpager);
            mTabs.addTab(mTabs.newTab().setText(TAB_TITLES_WITH_DESIGN[0]));
            mTabs.addTab(mTabs.newTab().setText(TAB_TITLES_WITH_DESIGN[1]));
            mTabs.addTab(mTabs.newTab().setText(TAB_TITLES_WITH_DESIGN[2]));
            mTabs.setupWithViewPager(mViewpager);

            fragments.add(ArtificialFragment.newInstance(data.getOrderId()));
            fragments.add(DesignChartFragment.newInstance(data));
            fragments.add(PositionFragment.newInstance(data));
            // The adapter receives the same fragment list and matching titles, so position i pairs
            // fragments.get(i) with title i.
            ListPagerAdapter fragmentAdapter = new ListPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(TAB_TITLES_WITH_DESIGN));
            mViewpager.setAdapter(fragmentAdapter);
        } else {
            mTabs2.addTab(mTabs2.newTab().setText(TAB_TITLES[0]));
            mTabs2.addTab(mTabs2.newTab().setText(TAB_TITLES[1]));
            mTabs2.setupWithViewPager(mViewpager);
            mTabs.addTab(mTabs.newTab().setText(TAB_TITLES[0]));
            mTabs.addTab(mTabs.newTab().setText(TAB_TITLES[1]));
            mTabs.setupWithViewPager(mViewpager);

            fragments.add(ArtificialFragment.newInstance(data.getOrderId()));
            fragments.add(PositionFragment.newInstance(data));
            ListPagerAdapter fragmentAdapter = new ListPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(TAB_TITLES));
            mViewpager.setAdapter(fragmentAdapter);
        }
        //设置默认样式
        TabLayoutHelper.setupDefaultTabs(activity, mTabs, mViewpager);
        // Applies the same default tab styling to both bars so they look identical.
        TabLayoutHelper.setupDefaultTabs(activity, mTabs2, mViewpager);

        // Each newly selected page resizes the pager, because the pages have different content
        // heights.
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adjustViewPagerHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int position, float i1, int i2) {

            }
        });

        // The value is used as milliseconds, as the timer's total duration. A positive value means
        // grabbing has not opened yet; zero or negative means it is open now.
        long countDown = data.getCountDownTime();
        if (countDown > 0) {
            //还未到可以抢的时间，开始倒计时
            this.countDownTimer = new QueueCountDownTimer(countDown, mBut01);
            mBut01.setBackgroundColor(Color.parseColor("#FDE3D9"));
            mBut01.setTextColor(Color.parseColor("#FABBA3"));
            this.countDownTimer.start();
            // The button stays unclickable until a reload after the countdown binds a non-positive
            // countdown.
            mBut01.getRKViewAnimationBase().setOnClickable(false);
        } else {
            //已开始抢单
            mBut01.getRKViewAnimationBase().setOnClickable(true);
            // The orange button with white text marks the active grab state.
            mBut01.setBackgroundColor(Color.parseColor("#F57341"));
            mBut01.setTextColor(Color.parseColor("#FFFFFF"));
            mBut01.setText("立即抢单");
            mBut01.setOnClickListener(v -> {

                // Repeated taps rejected by ClickUtil do not open the dialog.
                if (!ClickUtil.canClick()) {
                    return;
                }

                // grabOrder is passed as the dialog's confirm action, so the grab is sent only
                // after the user confirms the warning about offline deals.
                new TwoButtonTitleDialog(activity, () -> grabOrder(data),
                        "确定抢单吗？", "严禁工匠将施工订单转为线下交易, 一经发现, 平台将给予工匠停单处罚",
                        "取消", "确定抢单");

            });
        }

    }


    /**
     * loadType 1 shows the full loading layout. Any other value, here 2 from refresh or the
     * countdown, loads behind the current content.
     */
    private void loadDetail(final int loadType) {
        if (loadType == 1) {
            statusHelper.showLoading();
        }
        // Coordinates come from the location cache. If it is empty, a location request is made and
        // this call returns; with loadType 1 the loading layout stays up meanwhile.
        MapLocationBean location = LocationCache.getInstance().getLocation();
        if (location == null) {
            requestLocation(loadType);
            return;
        }
        CraftsmanApi.getGrabInfo(location.getLatitude(), location.getLongitude(), grabOrderId, new ResponseCallback<GrabListDetailBean>() {
                    @Override
                    public void onSuccess(ResultBean<GrabListDetailBean> result) {
                        // Stops any running countdown before binding, so the new detail's timer
                        // replaces the old one.
                        cancelCountDown();
                        GrabListDetailBean data = result.getData();
                        // Null data is passed to handleErrorCode as the no-data code, and nothing
                        // is bound.
                        if (data == null) {
                            handleErrorCode(ResultCodes.codeNoData);
                            return;
                        }
                        mRefreshLayout.finishRefresh();
                        statusHelper.showContent();
                        bindDetail(data);
                    }

                    @Override
                    public void onFailure(String code, String msg, Object o) {
                        // On failure the countdown is stopped, any pull refresh ends, and the
                        // failed layout shows the server's code and message.
                        cancelCountDown();
                        mRefreshLayout.finishRefresh();
                        statusHelper.showErrorMessage(code, msg);
                    }
                }
        );
    }


    private void grabOrder(GrabListDetailBean data) {
        // The submitting dialog is hidden again in both callbacks.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        CraftsmanApi.setWorkerGrab(data.getGrabOrderId(), data.getOrderId(), data.getHouseId(), new ResponseCallback<Object>() {
                    @Override
                    public void onSuccess(ResultBean<Object> result) {
                        LoadingDialog.hideLoading();
                        ToastUtil.show(activity, "抢单成功");
                        // On success the order list for this house opens; 2 and false are passed
                        // through as they are.
                        HouseOrderListActivity.start(activity, data.getHouseId(), data.getHouseName(),
                                data.getOrderId(), 2, false);
                    }

                    @Override
                    public void onFailure(String code, String msg, Object o) {
                        LoadingDialog.hideLoading();
                        // Only the order-taken code disables the button for good: greyed,
                        // unclickable and relabelled, with message 4408 posted on the default
                        // EventBus. Other codes only show the toast.
                        if (code.equals(ResultCodes.codeOrderTaken)) {
                            cancelCountDown();
                            //已被工匠抢单
                            mBut01.setBackgroundColor(Color.parseColor("#BBBBBB"));
                            mBut01.setTextColor(Color.parseColor("#FFFFFF"));
                            mBut01.getRKViewAnimationBase().setOnClickable(false);
                            org.greenrobot.eventbus.EventBus.getDefault().post(MessageFactory.create(4408));
                            mBut01.setText("已被工匠抢单");
                        }
                        // Every failure shows the server message, including the order-taken case.
                        ToastUtil.show(activity, msg);
                    }
                }
        );
    }


    /**
     * 取消剩余的倒计时
     */
    private void cancelCountDown() {
        // The null check makes repeated calls harmless, and the null reset tells later calls that
        // no timer is running.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

}
