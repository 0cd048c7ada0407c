/*
 * Shows the house's to-do items on two tabs, pending and processed, each backed by its own
 * NeedToBeDoneFragment. start puts the house id in the intent. initView passes it, with tab index
 * 0 or 1, to the fragments held by a ViewPager linked to the TabLayout. Results from activities
 * started from here are forwarded to every attached fragment.
 */
package com.soltatro.library.ui.house.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.library.R;
import com.soltatro.library.adapter3.ListPagerAdapter;
import com.soltatro.library.ui.taskstack.pending.NeedToBeDoneFragment;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.date.TabLayoutHelper;
import com.google.android.material.tabs.TabLayout;

import app.util.ClickUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class NeedToBeDoneActivity extends BaseSliderActivity {
    /**
     * Index 0 is pending and 1 is processed. The same order is used for the fragment indexes and
     * for the adapter titles, so tab text and page content line up.
     */
    public static final String[] tabTitles = new String[] {"待处理", "已处理"};

    public static void start(Activity activity, String houseId) {
        Intent intent = new Intent(activity, NeedToBeDoneActivity.class);
        intent.putExtra("houseId", houseId);
        activity.startActivity(intent);
    }

    private void initView() {
        String houseId = getIntent().getStringExtra("houseId");

        ImageView backIcon = this.findViewById(R.id.back);
        TextView title = this.findViewById(R.id.title);
        ImageView menuIcon = this.findViewById(R.id.menu01);
        TabLayout tabLayout = this.findViewById(R.id.tabs);
        ViewPager viewPager = this.findViewById(R.id.viewpager);

        backIcon.setImageResource(R.mipmap.artisan_03);
        title.setVisibility(View.VISIBLE);
        menuIcon.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
        menuIcon.setVisibility(View.VISIBLE);

        title.setText("我的待办");
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[1]));
        // Tabs are added here, and the pager is linked before its adapter is set. Both paths take
        // their text from tabTitles, so the labels match either way.
        tabLayout.setupWithViewPager(viewPager);

        List<Fragment> listFragments = new ArrayList<>();
        listFragments.add(NeedToBeDoneFragment.newInstance(0, houseId));
        listFragments.add(NeedToBeDoneFragment.newInstance(1, houseId));
        // The fragment list and the title list must have the same length and order, two entries
        // each here.
        viewPager.setAdapter(new ListPagerAdapter(getSupportFragmentManager(), listFragments, Arrays.asList(tabTitles)));
        TabLayoutHelper.setupDefaultTabs(activity, tabLayout, viewPager);

        backIcon.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick()){
                return;
            }
            onBackPressed();
        });
        menuIcon.setOnClickListener(view -> {
            if (!ClickUtil.isValidClick()){
                return;
            }
            NewsActivity.start(activity);
        });
    }

    /**
     * 收到其他activity返回的结果时，转发给当前的各个fragment
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment the manager holds receives the result whatever its request code, so each
        // fragment must check the code itself.
        if (getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_to_be_done);
        initView();
    }

    /**
     * The remaining lifecycle overrides only call the superclass.
     */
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

}
