/*
 * Shows a two-tab acceptance screen for one house. The house name and id come from the intent
 * extras set by start. On creation the header is filled in and the server is asked for the
 * acceptance state through checkStewardAcceptState. statusHelper shows the loading layout during
 * the request and the failure layout on error, and retrying re-issues the same request. On success
 * the tabs and their two fragments are built, and the second tab may be preselected. The header's
 * menu text opens the acceptance result screen.
 */
package com.app.djartisan.ui.quick.activity;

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
import com.app.djartisan.ui.quick.fragment.ActiveAcceptanceFragment;
import com.app.djartisan.ui.quick.fragment.PassiveAcceptanceFragment;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.accept.CheckStewardAcceptStateBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.adapter3.ListPagerAdapter;
import com.soltatro.library.date.TabLayoutHelper;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.google.android.material.tabs.TabLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import com.soltatro.framework.network.api.housestage.HouseStageApi;
import network.constants.ResultCodes;

/**
 * 主动验收
 */
@SuppressLint("NonConstantResourceId")
public class HouseKeeperAcceptanceActivity extends BaseSliderActivity {
    /**
     * Index order must match the fragment order in setupTabs: index 0 is the active fragment and
     * index 1 the passive one, which is the page selected when showType is 2.
     */
    public static final String[] TAB_TITLES = new String[]{"主动验收", "工匠提交"};

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menuText)
    TextView mMenuTv;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Switches among the loading, failure and content (mOkLayout) layouts; it must exist before
     * getActivityName runs because that method calls showLoading on it.
     */
    private EmptyStateLayout statusHelper;
    /**
     * Read from the intent extras; null if the activity was started without them, and passed on
     * unchanged to the API call and both fragments.
     */
    private String houseName;
    private String houseId;

    /**
     * Runs from onCreate after setContentView, using the bound views, and ends by issuing the
     * first state request.
     */
    private void initView() {
        houseName = getIntent().getStringExtra("houseName");
        houseId = getIntent().getStringExtra("houseId");
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setVisibility(View.VISIBLE);
        mMenuTv.setText("验收结果");
        mMenuTv.setVisibility(View.VISIBLE);
        mTitle.setText("选择验收节点");
        // A retry simply repeats the state request, which shows the loading layout again.
        statusHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                getActivityName();
            }
        };
        getActivityName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_acceptance);
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns early when ClickUtil.canClick reports false, so a rejected tap does nothing.
     */
    @OnClick({R.id.back, R.id.menuText})
    public void onViewClicked(View view) {
        if (!ClickUtil.canClick())
            return;
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.menuText:
                // Passes an empty string as the first argument and 3 as the last, together with
                // this screen's house name and id.
                AcceptanceResultActivity.start(activity, "", houseName, houseId, 3);
                break;
        }
    }


    /**
     * Null data is handed to the callback's onErrorCode with codeNoData, so neither showContent
     * nor setupTabs runs; only non-null data reveals the content and builds the tabs.
     */
    private void getActivityName() {
        statusHelper.showLoading();
        // 判断当前主动验收和提交工匠验收哪个状态
        HouseStageApi.checkStewardAcceptState(houseId, new ResponseCallback<CheckStewardAcceptStateBean>() {
            @Override
            public void onSuccess(ResultBean<CheckStewardAcceptStateBean> stateBean) {
                CheckStewardAcceptStateBean bean = stateBean.getData();
                if (bean == null) {
                    onErrorCode(ResultCodes.codeNoData);
                    return;
                }
                statusHelper.showContent();
                setupTabs(bean);
            }

            @Override
            public void onFailure(String code, String msg, Object o) {
                statusHelper.showErrorMessage(code, msg);
            }
        });
    }

    /**
     * The extra keys must match the ones initView reads.
     */
    public static void start(Activity activity, String houseName, String houseId) {
        Intent intent = new Intent(activity, HouseKeeperAcceptanceActivity.class);
        intent.putExtra("houseName", houseName);
        intent.putExtra("houseId", houseId);
        activity.startActivity(intent);
    }

    /**
     * Called once per successful state response. isPopup goes only to the active fragment, and
     * both pages use TAB_TITLES for their titles.
     */
    private void setupTabs(CheckStewardAcceptStateBean bean) {
        mTabs.addTab(mTabs.newTab().setText(TAB_TITLES[0]));
        mTabs.addTab(mTabs.newTab().setText(TAB_TITLES[1]));
        mTabs.setupWithViewPager(mViewpager);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ActiveAcceptanceFragment.newInstance(houseName, houseId, bean.getIsPopup()));
        fragments.add(PassiveAcceptanceFragment.newInstance(houseName, houseId));
        ListPagerAdapter adapter = new ListPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(TAB_TITLES));
        mViewpager.setAdapter(adapter);
        // Example: showType 2 opens the pager on the "工匠提交" page at index 1; any other value
        // leaves it on index 0.
        if (bean.getShowType()==2){
            mViewpager.setCurrentItem(1);
        }
        // Runs after the adapter and current item are set, so the helper sees the final tabs and
        // selection.
        TabLayoutHelper.setupDefaultTabs(activity, mTabs, mViewpager);
    }

    /**
     * These three layouts are the ones passed to statusHelper in initView.
     */
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;
}
