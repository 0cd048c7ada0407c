/*
 * Builds a screen with a status-bar spacer, the current city name and two tabs. Each tab holds a
 * BillTwoTypesOrderFragment in a ViewPager. initView sizes the spacer, reads the city from
 * AppSettingsCache and then builds the tabs and pages. While event delivery is enabled, onMessage
 * reacts on the main thread to two message codes: one refetches user info, and the other refreshes
 * the city label. Tapping the city button opens SelectionCityActivity.
 */
package com.app.djartisan.ui.billing.fragment;

import android.annotation.SuppressLint;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.library.city.fragment.BaseFragment;
import com.soltatro.library.login.LoginHelper;
import com.soltatro.library.adapter3.ListPagerAdapter;
import com.soltatro.library.date.TabLayoutHelper;
import com.soltatro.library.ui.thread.activity.SelectionCityActivity;
import com.google.android.material.tabs.TabLayout;
import com.bravoza.frame.library.utils.RKWindowUtil;

import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 算钱
 */
@SuppressLint("NonConstantResourceId")
public class WorkerBillFragment extends BaseFragment {
    /**
     * These titles label the tabs and are also given to the pager adapter. Their order must match
     * the order of the fragments in setupTabs.
     */
    private final static String[] tabTitles = new String[]{"开材料单","开施工单"};
    @BindView(R.id.statue_bar)
    View mStateBar;
    @BindView(R.id.city_tv)
    TextView mCityTv;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;


    public static Fragment newInstance() {

        return new WorkerBillFragment();
    }

    private void setupTabs() {
        mTabs.addTab(mTabs.newTab().setText(tabTitles[0]));
        mTabs.addTab(mTabs.newTab().setText(tabTitles[1]));
        mTabs.setupWithViewPager(mViewpager);

        List<Fragment> fragmentList = new ArrayList<>();
        // The first page is built with arguments (2,1) and the second with (1,1), matching the two
        // titles in order.
        fragmentList.add(BillTwoTypesOrderFragment.newInstance(2,1));
        fragmentList.add(BillTwoTypesOrderFragment.newInstance(1,1));
        // The child fragment manager makes this fragment the owner of the pages, so they follow
        // its lifecycle.
        ListPagerAdapter adapter = new ListPagerAdapter(getChildFragmentManager(),
                fragmentList,
                Arrays.asList(tabTitles)
        );

        // set up the ViewPager with the fragments
        mViewpager.setAdapter(adapter);

        // set up the tabs
        TabLayoutHelper.setupDefaultTabs(activity, mTabs, mViewpager);
    }

    @Override
    protected void initView() {
        // The spacer's height is set to the status-bar height, which pushes the content below the
        // status bar. The params type assumes the spacer's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RKWindowUtil.getStatusBarHeight(activity));
        mStateBar.setLayoutParams(layoutParams);
        mCityTv.setText(AppSettingsCache.getInstance().getCityName());
        setupTabs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message msg) {
        // Message codes other than these two are ignored.
        switch (msg.what) {
            case 9908:
                LoginHelper.fetchUserInfo();
                break;
            case 660019:
                mCityTv.setText(AppSettingsCache.getInstance().getCityName());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worker_bill;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @OnClick({R.id.city_but})
    public void onViewClicked(View view) {
        // Clicks arriving too close together are dropped before the switch runs.
        if (!ClickUtil.isClickAllowed()) return;
        switch (view.getId()) {
            case R.id.city_but:
                navigateTo(SelectionCityActivity.class);
                break;
        }
    }

}
