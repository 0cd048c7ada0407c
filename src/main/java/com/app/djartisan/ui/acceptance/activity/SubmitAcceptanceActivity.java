/*
 * Shows an order's acceptance items on two swipeable pages, "未完成" and "已完成", each a fragment given
 * the same order, order item, house and fromType values from the launching intent. Callers use
 * start, which fixes fromType at 1, or startWithType to choose it. onCreate sets the layout and
 * then initView sets up the header, tabs, pager and adapter. Taps on the back and message icons go
 * through onViewClicked.
 */
package com.app.djartisan.ui.acceptance.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.acceptance.fragment.SubmitAcceptanceDoneFragment;
import com.app.djartisan.ui.acceptance.fragment.SubmitNotAcceptanceFragment;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.library.date.TabLayoutHelper;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.adapter3.ListPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 交付验收
 **/
@SuppressLint("NonConstantResourceId")
public class SubmitAcceptanceActivity extends BaseSliderActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Page titles in page order. The fragment list in initView follows the same order: index 0
     * holds the not-done fragment and index 1 the done fragment.
     */
    public static final String[] tabTitles = new String[]{"未完成","已完成"};

    /**
     * Shortcut for startWithType that always passes fromType 1.
     */
    public static void start(Activity activity,String orderId,String orderItemId,String houseName,String houseId) {
        startWithType(activity, orderId, orderItemId,houseName,houseId,1);
    }

    /**
     * Stores the four identifiers and fromType as extras. initView reads them back under the same
     * keys, so renaming a key means changing both places.
     */
    public static void startWithType(Activity activity, String orderId, String orderItemId,String houseName,String houseId,int fromType) {
        Intent intent = new Intent(activity, SubmitAcceptanceActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderItemId", orderItemId);
        intent.putExtra("houseName", houseName);
        intent.putExtra("houseId", houseId);
        intent.putExtra("fromType", fromType);
        activity.startActivity(intent);
    }

    private void initView() {
        String orderId = getIntent().getStringExtra("orderId");
        String orderItemId = getIntent().getStringExtra("orderItemId");
        String houseName = getIntent().getStringExtra("houseName");
        String houseId = getIntent().getStringExtra("houseId");
        // A launch without the fromType extra reads it as 0.
        int fromType = getIntent().getIntExtra("fromType", 0);
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        mMenu01.setVisibility(View.VISIBLE);
        mTitle.setText("交付验收项");

        mTabs.addTab(mTabs.newTab().setText( tabTitles[0]));
        mTabs.addTab(mTabs.newTab().setText( tabTitles[1]));

        mTabs.setupWithViewPager(mViewpager);
        // Both fragments get identical arguments and differ only in their type.
        List<Fragment> fragments = new ArrayList<>();

        /*未完成*/
        fragments.add(SubmitNotAcceptanceFragment.newInstance(orderId,orderItemId,houseName,houseId,fromType));
        /*已完成*/
        fragments.add(SubmitAcceptanceDoneFragment.newInstance(orderId,orderItemId,houseName,houseId,fromType));

        // The adapter matches fragments to titles by position, so both lists need the same length
        // and order.
        ListPagerAdapter adapter = new ListPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabTitles));
        mViewpager.setAdapter(adapter);
        TabLayoutHelper.setupDefaultTabs(activity, mTabs, mViewpager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_acceptance);
        // initView runs after setContentView because it works on the layout's views.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick({R.id.back, R.id.menu01})
    public void onViewClicked(View view) {
        // Does nothing if ClickUtil rejects the tap. Otherwise back closes the screen through
        // onBackPressed and menu01 opens NewsActivity.
        if (!ClickUtil.isValidClick()) return;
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
