/*
 * Shows a titled screen with three tabbed pages, each built for the house id that the launching
 * intent carries under the "houseId" extra. start and startForHouse put the id into the intent,
 * and onCreate reads it back before initView hands it to each page's factory method. The tabs are
 * linked to the pager and filled from a fragment list and a title array that must stay in the same
 * order. A main-thread event-bus message whose what equals 4420 switches the pager to the second
 * page.
 */
package com.app.djartisan.ui.billing.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.billing.fragment.BillRecordFragment;
import com.app.djartisan.ui.billing.fragment.MyTemplateFragment;
import com.app.djartisan.ui.billing.fragment.PlatformTemplateFragment;
import com.soltatro.library.adapter3.ListPagerAdapter;
import com.soltatro.library.date.TabLayoutHelper;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：开单界面
 */
@SuppressLint("NonConstantResourceId")
public class BillStartActivity extends BaseSliderActivity {

    /**
     * Passes an empty house id, so the pages receive "" rather than null.
     */
    public static void start(Activity activity) {
        startForHouse(activity, "");
    }

    /**
     * Index-matched to the fragments added in initView: entry 0 goes with MyTemplateFragment, 1
     * with PlatformTemplateFragment, 2 with BillRecordFragment.
     */
    public static final String[] tabTitles = new String[]{"我的模板", "平台模板", "已开清单"};

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;

    /**
     * Null when the intent has no "houseId" extra, because getStringExtra returns null for a
     * missing key.
     */
    private String houseId;

    /**
     * 作用于当前页面的初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_start);
        // Must run before initView, because each page's newInstance receives the id at
        // construction.
        houseId = getIntent().getStringExtra("houseId");
        initView();
    }

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("开单");
        mTitle.setVisibility(View.VISIBLE);
        //创建多个Fragment
        List<Fragment> fragments = new ArrayList<>();
        // The order of these adds sets the page indexes that onMessage and the tab titles rely on.
        fragments.add(MyTemplateFragment.newInstance(houseId));
        fragments.add(PlatformTemplateFragment.newInstance(houseId));
        fragments.add(BillRecordFragment.newInstance(houseId));
        //tab和ViewPager联动
        mTabs.setupWithViewPager(mViewpager);
        //指定tab的模型
        mTabs.setTabMode(TabLayout.MODE_FIXED);
        //一个填充整个TabLayout大小的tab出现在屏幕上（fixed类型tab时使用）
        mTabs.setTabGravity(TabLayout.GRAVITY_FILL);
        //Adapter
        ListPagerAdapter listPagerAdapter = new ListPagerAdapter(getSupportFragmentManager(), fragments
                , Arrays.asList(tabTitles));
        // setupWithViewPager was called first, and by default TabLayout watches for the pager's
        // adapter changing, so setting the adapter here is what builds the tabs from its page
        // titles.
        mViewpager.setAdapter(listPagerAdapter);
        TabLayoutHelper.setupDefaultTabs(activity, mTabs, mViewpager);
    }

    /**
     * 收到 4420 消息时切换到平台模板页
     *
     * @param message 事件消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        // Index 1 is the PlatformTemplateFragment page. Any other what value is ignored.
        if (message.what == 4420) {
            mViewpager.setCurrentItem(1);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @OnClick({R.id.back, R.id.menu01})
    public void onViewClicked(View view) {
        // When ClickUtil refuses the click, the handler returns without acting.
        if (!ClickUtil.isClickAllowed()) {
            return;
        }
        if (view.getId() == R.id.back) {
            onBackPressed();
        }
    }

    /**
     * Each call starts a new instance, with the given id stored under the same "houseId" key that
     * onCreate reads.
     */
    public static void startForHouse(Activity activity, String houseId) {
        Intent intent = new Intent(activity, BillStartActivity.class);
        intent.putExtra("houseId", houseId);
        activity.startActivity(intent);
    }
}
