/*
 * Shows the skill certification front page: two grids of skill types, one for the not-grouped list
 * and one for the grouped list, each under its own description, with the cached city name in the
 * title bar. initView builds both adapters, the pull-to-refresh header and an EmptyStateLayout,
 * then calls loadData(1). loadData fetches the front page and either fills both adapters or shows
 * the error state. Tapping a type calls loadCertificationInfo, which fetches that type's
 * certification info and opens a SkillPackageDialog with it. Pull-to-refresh and two EventBus
 * message codes both reload in place with loadData(2), which skips the full-screen loading view.
 */
package com.app.djartisan.ui.skill.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.common.RawResourceUris;
import com.app.djartisan.ui.skill.adapter.SkillTypeAdapter;
import com.app.djartisan.ui.skill.widget.SkillPackageDialog;
import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.skill.AppSkillCertificationInfoDto;
import com.soltatro.framework.network.bean.skill.SkillCertificationFrontPageDto;
import com.soltatro.framework.network.bean.skill.SkillTypeCertificationDto;
import com.soltatro.library.dialog3.PageRouter;
import com.soltatro.library.ui.thread.activity.SelectionCityActivity;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.network.skill.SkillCertificationApi;
import app.util.CollectionUtils;
import app.util.ClickUtil;
import app.ui.dialog.LoadingDialog;
import app.network.callback.ResponseCallback;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

public class SkillActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_city_iv)
    ImageView mTitleCityIv;
    @BindView(R.id.title_city_tv)
    TextView mTitleCityTv;
    @BindView(R.id.title_city_but)
    AutoLinearLayout mTitleCityBut;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFailedLayout;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.not_grouped_desc)
    TextView mNotGroupedDesc;
    @BindView(R.id.not_grouped_certification_list)
    AutoRecyclerView mNotGroupedCertificationList;
    @BindView(R.id.grouped_desc)
    TextView mGroupedDesc;
    @BindView(R.id.grouped_certification_list)
    AutoRecyclerView mGroupedCertificationList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Adapter for the not-grouped grid; a tap here only loads the certification info and opens the
     * dialog.
     */
    private SkillTypeAdapter notGroupedAdapter;
    /**
     * Adapter for the grouped grid; a tap also hands the raw resource URI stored under "V010" to
     * PageRouter.
     */
    private SkillTypeAdapter groupedAdapter;
    /**
     * Switches between the loading, failed and content views; its retry calls loadData(1), so the
     * loading view shows again.
     */
    private EmptyStateLayout loadingHelper;

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setText("技能认证");
        mTitle.setVisibility(View.VISIBLE);

        mTitleCityIv.setColorFilter(Color.parseColor("#333333"));
        mTitleCityBut.setVisibility(View.VISIBLE);
        notGroupedAdapter = new SkillTypeAdapter(activity) {
            @Override
            protected void onTypeClick(SkillTypeCertificationDto dto) {
                loadCertificationInfo(dto);
            }
        };
        // Two columns per row.
        mNotGroupedCertificationList.setLayoutManager(new GridLayoutManager(activity, 2));
        // A zero change duration makes items that setTypes changes redraw without the change
        // animation; requireNonNull throws at once if the list has no item animator.
        Objects.requireNonNull(mNotGroupedCertificationList.getItemAnimator()).setChangeDuration(0L);
        // Nested scrolling is off so the grid does not take scroll gestures for itself and the
        // outer layout scrolls instead.
        mNotGroupedCertificationList.setNestedScrollingEnabled(false);
        mNotGroupedCertificationList.setAdapter(notGroupedAdapter);
        groupedAdapter = new SkillTypeAdapter(activity) {
            @Override
            protected void onTypeClick(SkillTypeCertificationDto dto) {
                loadCertificationInfo(dto);
                // This line is the only difference between the two adapters: grouped types also
                // trigger PageRouter, right after the info request starts.
                PageRouter.getInstance().play(SkillActivity.this.activity, Uri.parse(RawResourceUris.rawUris.get("V010")));
            }
        };
        mGroupedCertificationList.setLayoutManager(new GridLayoutManager(activity, 2));
        Objects.requireNonNull(mGroupedCertificationList.getItemAnimator()).setChangeDuration(0L);
        mGroupedCertificationList.setNestedScrollingEnabled(false);
        mGroupedCertificationList.setAdapter(groupedAdapter);
        // loading1 is the idle header image; onHeaderReleased swaps in loading while a refresh
        // runs, and onHeaderFinish restores loading1.
        mGifImageView.setImageResource(R.mipmap.loading1);
        // Load-more is switched off, so only the pull-down refresh drives loadData from this
        // listener.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Type 2 keeps the current content on screen instead of showing the loading
                // layout.
                loadData(2);
            }

            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean success) {
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int headerHeight, int extendHeight) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });
        loadingHelper = new EmptyStateLayout(mLoadingLayout, mLoadFailedLayout, mRefreshLayout) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };
        // The first load uses type 1 so the loading layout covers the page until the request ends.
        loadData(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill);
        // initView uses the bound view fields, so it must run after setContentView.
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        // Either of these two codes triggers an in-place reload; any other message is ignored.
        if (message.what == 660019 || message.what == 92356) {
            loadData(2);
        }
    }

    @OnClick({R.id.back, R.id.title_city_but})
    public void onViewClicked(View view) {
        // Clicks that ClickUtil rejects are dropped before any navigation.
        if (!ClickUtil.isValidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.title_city_but:
                // The chosen city is not read here; it shows on the next loadData, which rereads
                // the cached name.
                readyGo(SelectionCityActivity.class);
                break;
            default:
                break;
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SkillActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Shows a blocking loading dialog, fetches the info list for the tapped type by its id and, if
     * the list is non-empty, hides the loading dialog and opens SkillPackageDialog titled with the
     * type's name.
     */
    private void loadCertificationInfo(SkillTypeCertificationDto dto) {
        LoadingDialog.showLoadingById(activity, R.string.load);
        SkillCertificationApi.getAppSkillCertificationInfo(dto.getId(),
                new ResponseCallback<ReturnList<AppSkillCertificationInfoDto>>() {
                    @Override
                    public void onSuccess(ResultBean<ReturnList<AppSkillCertificationInfoDto>> data) {
                        ReturnList<AppSkillCertificationInfoDto> returnList = data.getData();
                        if (returnList == null || CollectionUtils.isEmpty(returnList.getList())) {
                            // A null wrapper or an empty list goes to the callback's
                            // single-argument onFailure with codeNoData, and the return keeps a
                            // dialog from opening with nothing in it.
                            onFailure(ResultCodes.codeNoData);
                            return;
                        }
                        // The loading dialog is hidden before the package dialog is built, so the
                        // two are never shown together.
                        LoadingDialog.hideLoading();
                        new SkillPackageDialog(activity, dto.getName(), returnList.getList());
                    }

                    @Override
                    public void onFailure(String code, String msg, Object data) {
                        LoadingDialog.hideLoading();
                        // Failure only hides the loading dialog and toasts the message; the page
                        // content stays as it was.
                        ToastUtil.show(activity, msg);
                    }
                });
    }

    /**
     * Type 1 shows the full loading layout first; any other value, 2 here, refreshes in place. The
     * city label is reset on every call from the settings cache, so a city picked in
     * SelectionCityActivity shows once a reload runs.
     */
    private void loadData(int type) {
        mTitleCityTv.setText(AppSettingsCache.getInstance().getCityName());
        if (type == 1) {
            loadingHelper.showLoading();
        }
        SkillCertificationApi.getSkillPackageFrontPage(new ResponseCallback<SkillCertificationFrontPageDto>() {
            @Override
            public void onSuccess(ResultBean<SkillCertificationFrontPageDto> responseBean) {
                SkillCertificationFrontPageDto data = responseBean.getData();
                // The no-data message shows only when data is null or both lists are empty; one
                // non-empty list is enough to show content, and the other adapter then gets its
                // empty list.
                if (data == null || (CollectionUtils.isEmpty(data.getGroupedCertificationList()) && CollectionUtils.isEmpty(data.getNotGroupedCertificationList()))) {
                    loadingHelper.showErrorMessage(ResultCodes.codeNoData, "当前城市暂无可认证的技能");
                    return;
                }
                loadingHelper.showContent();
                // Ends the pull-down animation when this load came from a refresh.
                mRefreshLayout.finishRefresh();
                mNotGroupedDesc.setText(data.getNotGroupedDesc());
                notGroupedAdapter.setTypes(data.getNotGroupedCertificationList());
                mGroupedDesc.setText(data.getGroupedDesc());
                groupedAdapter.setTypes(data.getGroupedCertificationList());
            }

            @Override
            public void onFailure(String code, String msg, Object obj) {
                loadingHelper.showErrorMessage(code, msg);
                // The refresh animation is ended on failure too, so the header does not stay open.
                mRefreshLayout.finishRefresh();
            }
        });
    }
}
