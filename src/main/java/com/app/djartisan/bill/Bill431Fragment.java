/*
 * A Fragment for the quote home screen: it shows an advert banner and a list of study videos from
 * BillHomeViewModel, and starts a construction quote, a material quote or the quote record.
 * onViewReady builds the views, adapters and refresh listener, then calls observeViewModel. The
 * banner and video loads each report a success or an error through their own observer, and every
 * report bumps the shared finishedCount. When that count reaches two, the refresh ends and the
 * content state is shown. A quote click sets billType and asks for the condition data, and its
 * observer picks the next page from that type, the skill lists and a city check.
 */
package com.app.djartisan.bill;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.djartisan.R;
import com.app.djartisan.databinding.FragmentBill431Binding;
import com.app.djartisan.billing.adapter.BillStudyVideoAdapter;
import com.app.djartisan.bill.viewmodel.BillHomeViewModel;
import com.app.djartisan.ui.billing.adapter.AdvertBannerHelper;
import com.app.djartisan.ui.billing431.activity.Bill431Activity;
import com.app.djartisan.ui.billing431.activity.Bill431RecordActivity;
import com.app.djartisan.ui.billing431.activity.Bill431SkillActivity;
import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.cache.UserCache;
import com.soltatro.framework.network.bean.bill431.BillSkillBean;
import com.soltatro.framework.network.bean.common.CityBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.user.UserBean;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import app.base.fragment.BaseVmFragment;
import app.push.util.PushTagSync;
import artisan.api.AccountApi;
import app.network.callback.ResponseCallback;
import app.route.navigation.PageNavigator;
import app.util.CollectionUtils;
import app.util.MessageFactory;
import app.ui.dialog.LoadingDialog;
import app.dialog.TwoButtonDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import network.constants.ResultCodes;

@SuppressLint("NonConstantResourceId")
public class Bill431Fragment extends BaseVmFragment<BillHomeViewModel, FragmentBill431Binding> implements View.OnClickListener {

    private AdvertBannerHelper bannerAdapter;
    private BillStudyVideoAdapter skillAdapter;
    /**
     * Set by onClick: 1 for a construction quote, 2 for a material quote; the condition observer
     * reads it to choose the branch.
     */
    private int billType;
    /**
     * Counts finished banner and video loads, successes and errors alike; it is created and zeroed
     * in onViewReady.
     */
    private AtomicInteger finishedCount;
    /**
     * Set when a click asks for the condition data, so a value kept from an earlier load does not
     * open a page again when the view is recreated.
     */
    private boolean conditionRequested;

    /**
     *  获取城市编码和工种列表
     */
    private void requestData() {
        // The dialog is hidden by whichever of the condition or error observers fires next.
        LoadingDialog.showLoadingById(hostActivity, R.string.load2);
        // Set before the load so the condition observer accepts the answer to this request.
        conditionRequested = true;
        viewModel.loadCondition();
    }

    /**
     * 刷新用户信息
     */
    private void loadUserInfo() {
        // Fetches the current user and stores it in UserCache; a null payload or a failure leaves
        // the cache unchanged.
        AccountApi.getUserByToken(
                new ResponseCallback<UserBean>() {
                    @Override
                    public void onSuccess(ResultBean<UserBean> data) {
                        UserBean result = data.getData();
                        if (result == null) {
                            return;
                        }
                        UserCache.getInstance().setUserInfo(result);
                    }

                    @Override
                    public void onFailure(String code, String msg, Object obj) {
                    }
                });
    }

    /**
     * The Bundle is empty, and no arguments are read by this class.
     */
    public static Fragment newInstance() {
        Fragment fragment = new Bill431Fragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void observeViewModel() {
        viewModel.getAdvertData().observe(getViewLifecycleOwner(), advert -> {
            binding.rootTopBanner.setVisibility(View.VISIBLE);
            // The banner's shape comes from the advert's own width and length values, so
            // differently shaped adverts keep their proportions.
            bannerAdapter.applyAspectRatio(binding.rootTopBanner, advert.getBitWidth(), advert.getBitLength(), 32);
            bannerAdapter.setCornerRadius(24);
            bannerAdapter.setAdverts(advert.getAdvertsList());
            bannerAdapter.setupBannerPaged();
            finishedCount.getAndIncrement();
            // Either result of each load counts once, so the pair ends the refresh in any order;
            // e.g. a banner success makes 1 and a video error makes 2, which calls finishRefresh
            // and showContent.
            if (finishedCount.get() >= 2){
                binding.refreshLayout.finishRefresh();
                stateManager.showContent();
            }
        });

        viewModel.getErrorData().observe(getViewLifecycleOwner(), errorBean -> {
            // A failed banner load hides the banner but still counts, so the refresh does not wait
            // for it forever.
            binding.rootTopBanner.setVisibility(View.GONE);
            finishedCount.getAndIncrement();
            if (finishedCount.get() >= 2){
                binding.refreshLayout.finishRefresh();
                stateManager.showContent();
            }
        });

        viewModel.getStudyVideoPage().observe(getViewLifecycleOwner(), studyVideoPageBean -> {
            binding.studyTitle.setVisibility(View.VISIBLE);
            binding.studyList.setVisibility(View.VISIBLE);
            skillAdapter.setVideos(studyVideoPageBean.getList());
            finishedCount.getAndIncrement();
            if (finishedCount.get() >= 2){
                binding.refreshLayout.finishRefresh();
                stateManager.showContent();
            }
        });

        viewModel.getVideoErrorData().observe(getViewLifecycleOwner(), errorBean -> {
            binding.studyTitle.setVisibility(View.GONE);
            binding.studyList.setVisibility(View.GONE);
            // The list is emptied as well as hidden, so videos from an earlier load are not kept
            // behind the hidden view.
            skillAdapter.setVideos(CollectionUtils.newEmptyList());
            finishedCount.getAndIncrement();
            if (finishedCount.get() >= 2){
                binding.refreshLayout.finishRefresh();
                stateManager.showContent();
            }
        });

        viewModel.getConditionData().observe(getViewLifecycleOwner(), condition -> {
            // Only answers that a click asked for are acted on; clearing the flag right away makes
            // a second emission of the same value do nothing.
            if (!conditionRequested) {
                return;
            }
            conditionRequested = false;
            LoadingDialog.hideLoading();
            // 材料报价
            if (billType == 2) {
                // An empty list does nothing beyond hiding the dialog. A single skill opens the
                // quote page directly with that skill's id. Several skills open the chooser with
                // the whole condition.
                if (CollectionUtils.isEmpty(condition.getMaterialSptList())){

                } else if (condition.getMaterialSptList().size() == 1){
                    BillSkillBean skill = condition.getMaterialSptList().get(0);
                    Bill431Activity.launchWithoutSource(hostActivity, billType, 1, skill.getId());
                } else {
                    Bill431SkillActivity.start(hostActivity, condition, billType);
                }
            } else {
                // 城市列表
                List<CityBean> cities = condition.getCityCodes();
                // A construction quote needs the certification flag to equal 1 and a non-empty
                // city list; otherwise the user info is refreshed and the certification page
                // opens.
                if (condition.getHasSkillCertification() == 1 && !CollectionUtils.isEmpty(cities)) {
                    // The city must match first. If it does not, the dialog only switches the city
                    // and opens no quote page, so the user has to tap the quote button again.
                    if (!isCityMatched(cities)) {
                        // 确认后切换到第一个城市
                        new TwoButtonDialog(hostActivity)
                                .setTitle("是否切换？")
                                .setMessage("您所选的城市与您认证技能包的城市不一致，是否进行切换")
                                .setConfirmTextColor("#f53b3b")
                                .setConfirmText("同意切换")
                                .setConfirmListener(dialog -> {
                                    // Only the first city in the list is offered; a null entry
                                    // shows the failure toast and nothing is stored.
                                    CityBean city = cities.get(0);
                                    if (city == null) {
                                        ToastUtil.show(hostActivity, "切换城市失败，获取到城市信息");
                                        return;
                                    }
                                    ToastUtil.show(hostActivity, "当前城市已切换到" + city.getCityName());
                                    // The new city is cached, push tags are synced and a message
                                    // built from code 660019 is posted on the default EventBus for
                                    // other screens.
                                    AppSettingsCache.getInstance().setCity(city);
                                    PushTagSync.syncTags();
                                    EventBus.getDefault().post(MessageFactory.create(660019));
                                }).show();
                    } else {
                        // Same rule as the material branch, applied to the construction skill
                        // list.
                        if (CollectionUtils.isEmpty(condition.getConstructionSptList())){

                        } else if (condition.getConstructionSptList().size() == 1){
                            BillSkillBean skill = condition.getConstructionSptList().get(0);
                            Bill431Activity.launchWithoutSource(hostActivity, billType, 1, skill.getId());
                        } else {
                            Bill431SkillActivity.start(hostActivity, condition, billType);
                        }
                    }
                } else {
                    // 技能未认证或无城市信息
                    loadUserInfo();
                    PageNavigator.openCraftsmanCertification(hostActivity);
                }
            }
        });

        // Clearing the flag here means a later condition value is ignored until the next click.
        // The no-data code gets a fixed toast, and any other error shows the server message.
        viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), errorBean -> {
            LoadingDialog.hideLoading();
            conditionRequested = false;
            if (ResultCodes.codeNoData.equals(errorBean.getCode())){
                ToastUtil.show(hostActivity, "暂无数据");
                return;
            }
            ToastUtil.show(hostActivity, errorBean.getErrorMsg());
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bill_construction:
                // 施工报价
                billType = 1;
                requestData();
                break;
            case R.id.bill_material:
                // 材料报价
                billType = 2;
                requestData();
                break;
            case R.id.bill_record:
                // 报价记录
                Bill431RecordActivity.start(hostActivity);
                break;
            default:
                break;
        }
    }

    @Override
    public Class<BillHomeViewModel> getViewModelClass() {
        return BillHomeViewModel.class;
    }

    @Override
    protected void onViewReady() {
        finishedCount = new AtomicInteger();
        // The spacer at the top is sized to the status bar height, so the content starts below it.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                RKWindowUtil.getStatusBarHeight(hostActivity));
        binding.statueBar.setLayoutParams(lp);
        setOnClickListeners(this, binding.billConstruction, binding.billMaterial, binding.billRecord);
        bannerAdapter = new AdvertBannerHelper(binding.topBanner);
        skillAdapter = new BillStudyVideoAdapter(hostActivity);
        binding.studyList.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.studyList.setAdapter(skillAdapter);
        finishedCount.set(0);
        binding.gifImageView.setImageResource(R.mipmap.loading1);
        binding.refreshLayout.setEnableLoadMore(false);
        // Load-more is disabled, so only pull-to-refresh matters here. Its completion comes
        // through the load observers via finishedCount, not through this listener. The header
        // image switches to the animated one on release and back when the header finishes.
        binding.refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                viewModel.refreshData();
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean isDragging) {
                binding.gifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int headerHeight, int extendHeight) {
                binding.gifImageView.setImageResource(R.mipmap.loading);
            }
        });
        // The refresh layout serves as the content view, between the loading and failure views.
        initStateManager(binding.loading.getRoot(), binding.loadFail.getRoot(), binding.refreshLayout);
        // Registered last because the observers use bannerAdapter, skillAdapter and finishedCount,
        // which must already exist.
        observeViewModel();
    }

    /**
     * 城市是否匹配
     */
    private boolean isCityMatched(List<CityBean> cities) {
        // Returns true when the cached city code is non-empty and equals the code of any listed
        // city. An empty cached code never matches, so the switch dialog is shown.
        for (CityBean city : cities) {
            if (!TextUtils.isEmpty(AppSettingsCache.getInstance().getCityCode()) &&
                    AppSettingsCache.getInstance().getCityCode().equals(city.getCityCode())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public FragmentBill431Binding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentBill431Binding.inflate(inflater, container, false);
    }

    @Override
    public boolean isSharedStore() {
        return false;
    }

    @Override
    public String getStoreKey() {
        return null;
    }
}
