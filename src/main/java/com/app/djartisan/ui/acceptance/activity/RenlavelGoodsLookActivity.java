/*
 * Shows the matched goods of one acceptance form as tabbed pages, one page per stage. onCreate
 * reads the form id and a starting page index from the intent, links the tabs to the pager, and
 * loads the stage list through RenlavelApi; EmptyStateLayout switches between loading, error and
 * content views, and its retry repeats the load. After a successful load the adapter receives the
 * stages, the tab mode is chosen by stage count, and the pager moves to the requested page.
 */
package com.app.djartisan.ui.acceptance.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.ui.acceptance.fragment.RenlavelGoodsLookFragment;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.renlavel.RenlavelStageBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.google.android.material.tabs.TabLayout;
import com.zhy.autolayout.AutoLinearLayout;

import app.renlavel.RenlavelApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import network.constants.ResultCodes;

/**
 * 匹配商品列表界面
 */
@SuppressLint("NonConstantResourceId")
public class RenlavelGoodsLookActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.ok_layout)
    AutoLinearLayout mOkLayout;

    private StagePagerAdapter stagePagerAdapter;
    private Long acceptFormId;
    /**
     * Page to select once stages have loaded; 0 when the intent has no such extra.
     */
    private int position;
    private EmptyStateLayout loadingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renlavel_goods_look);

        // 0 is used when the intent carries no form id.
        acceptFormId = getIntent().getLongExtra("acceptFormId", 0);
        position = getIntent().getIntExtra("position", 0);
        initView();
    }

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("匹配商品列表");
        mTitle.setVisibility(View.VISIBLE);
        // Tabs are linked before the adapter is set, so they rebuild from the adapter's titles
        // when it is attached and whenever its data changes.
        mTabs.setupWithViewPager(mViewpager);
        stagePagerAdapter = new StagePagerAdapter(getSupportFragmentManager(), acceptFormId);
        mViewpager.setAdapter(stagePagerAdapter);

        loadingHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mOkLayout) {
            @Override
            protected void onRetry() {
                // Retry repeats the same stage-list request.
                getActivityName();
            }
        };

        getActivityName();
    }

    @OnClick({R.id.back, R.id.menuText})
    public void onViewClicked(View view) {
        if (!ClickUtil.canClick()) {
            return;
        }
        // menuText is routed to this handler too, but only back has an action.
        if (view.getId() == R.id.back) {
            onBackPressed();
        }
    }

    /**
     * @param activity     当前界面对象
     * @param acceptFormId 验收得单ID
     */
    public static void start(Activity activity, Long acceptFormId, int position) {
        // Static entry point; position selects the initial tab after loading.
        Intent intent = new Intent(activity, RenlavelGoodsLookActivity.class);
        intent.putExtra("acceptFormId", acceptFormId);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    /**
     * Builds one RenlavelGoodsLookFragment per stage. Each page's title is the stage name, and the
     * page count follows the loaded stage list.
     */
    private static class StagePagerAdapter extends FragmentPagerAdapter {

        /**
         * The adapter's own copy of the stages, so later changes to the list passed to setStages
         * do not affect the pages.
         */
        private final List<RenlavelStageBean> stages = new ArrayList<>();
        private final Long formId;

        StagePagerAdapter(FragmentManager fm, Long acceptFormId) {
            super(fm);
            this.formId = acceptFormId;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets the form id plus the stage id at its index; position must be below
            // getCount().
            return RenlavelGoodsLookFragment.newInstance(formId, stages.get(position).getStageId());
        }

        @Override
        public int getCount() {
            return stages.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return stages.get(position).getStageName();
        }

        public List<RenlavelStageBean> getStages() {
            return stages;
        }

        void setStages(List<RenlavelStageBean> stages) {
            this.stages.clear();
            this.stages.addAll(stages);
            // Tells the pager and the linked tabs to rebuild pages and titles from the new list.
            notifyDataSetChanged();
        }
    }

    /**
     * Loads the stage list for acceptFormId and fills the pager; also run by the retry action.
     */
    private void getActivityName(){
        loadingHelper.showLoading();
        RenlavelApi.queryStageList(acceptFormId, new ResponseCallback<ReturnList<RenlavelStageBean>>() {
            @Override
            public void onSuccess(ResultBean<ReturnList<RenlavelStageBean>> bean) {
                List<RenlavelStageBean> stages = bean.getData().getList();
                // An empty list is reported as a no-data failure instead of showing a pager with
                // no tabs.
                if (CollectionUtils.isEmpty(stages)){
                    onFailureCode(ResultCodes.codeNoData);
                    return;
                }
                loadingHelper.showContent();
                stagePagerAdapter.setStages(stages);
                // More than three stages scroll: 4 stages give scrollable tabs, while 3 or fewer
                // share the bar width in fixed mode.
                if (stagePagerAdapter.getCount() > 3) {
                    mTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    mTabs.setTabMode(TabLayout.MODE_FIXED);
                }
                // ViewPager clamps an index past the last page, so position 5 with 3 stages
                // selects page 2.
                mViewpager.setCurrentItem(position);
            }

            @Override
            public void onFailure(String failureType, String message, Object cause) {
                // Shows the error view with the failure type and message; retrying from there
                // calls getActivityName again.
                loadingHelper.showErrorMessage(failureType,message);
            }
        });
    }
}
