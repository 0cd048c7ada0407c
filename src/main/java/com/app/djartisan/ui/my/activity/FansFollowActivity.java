/*
 * Shows a two-tab page, each tab backed by a FansFollowFragment created with index 1 or 2, plus a
 * back button and a message button in the top bar. onCreate sets the layout and calls initView.
 * initView styles the bar, adds the tabs and attaches a ListPagerAdapter over the fragments and
 * tabTitles to a NoScrollViewPager. onResume refreshes the message badge.
 */
package com.app.djartisan.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.my.fragment.FansFollowFragment;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.library.adapter3.ListPagerAdapter;
import com.soltatro.library.date.TabLayoutHelper;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.bravoza.frame.library.view.animation.RKAnimationButton;

import app.push.util.BadgeManager;
import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FansFollowActivity extends BaseSliderActivity {

    /**
     * Order matters: index 0 pairs with newInstance(1) and index 1 with newInstance(2), both for
     * the tabs added in initView and for the adapter's title list.
     */
    public static final String[] tabTitles = new String[]{"关注", "优先推荐"};

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.red_image)
    RKAnimationButton mRedImage;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;

    /**
     * Needs no extras, because the content depends only on the two fixed fragment indexes.
     */
    public static void start(Activity from) {
        Intent intent = new Intent(from, FansFollowActivity.class);
        from.startActivity(intent);
    }

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("我的粉丝");
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);

        // The tabs are added before setupWithViewPager links the TabLayout to the pager, and the
        // adapter is attached only after that.
        mTabs.addTab(mTabs.newTab().setText(tabTitles[0]));
        mTabs.addTab(mTabs.newTab().setText(tabTitles[1]));
        mTabs.setupWithViewPager(mViewpager);
        List<Fragment> fragments = new ArrayList<>();

        fragments.add(FansFollowFragment.newInstance(1));
        fragments.add(FansFollowFragment.newInstance(2));

        // Fragments and titles are matched by position, so both lists must keep the same length
        // and order.
        ListPagerAdapter pagerAdapter = new ListPagerAdapter(getSupportFragmentManager(), fragments,
                Arrays.asList(tabTitles));
        mViewpager.setAdapter(pagerAdapter);
        // Runs last, once the tabs and the adapter are in place.
        TabLayoutHelper.setupTabs(activity, mTabs, mViewpager, "#F57341", "#666666", 30);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_follow);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BadgeManager.updateBadge(mRedImage);
    }

    @OnClick({R.id.back, R.id.menu01})
    public void onViewClicked(View view) {
        // Clicks rejected by the throttle are ignored entirely, with no navigation.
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
}
