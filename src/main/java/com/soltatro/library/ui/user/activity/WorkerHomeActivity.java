/*
 * Shows one worker's profile screen: the intent's ids go to the view model, and each worker record
 * it emits is drawn into the header, skill and city tags, case images and a two-page tab pager.
 * The workerInfo field is empty until the first emission, and onClick ignores every tap except
 * back until then. tabType is shared between the sort buttons, the fragments created in setupTabs
 * and updateTabStyle. Pull-to-refresh asks the view model to reload, and both the data observer
 * and the error observer end the refresh animation.
 */
package com.soltatro.library.ui.user.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.soltatro.framework.component.ImageGridHelper;
import com.soltatro.framework.network.bean.account.WorkerInfoBean;
import com.soltatro.framework.network.bean.common.CityBean;
import com.soltatro.framework.network.bean.mypage.SkillPackageBean;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.databinding.ActivityWorkerhomeBinding;
import com.soltatro.library.date.TabLayoutHelper;
import com.soltatro.library.goods.details.dialog.CountdownViewTimer;
import com.soltatro.library.adapter3.ListPagerAdapter;
import com.soltatro.library.dialog2.SkillSelectDialog;
import com.soltatro.library.home.fragment.BaseListFragment;
import com.soltatro.library.home.fragment.WorkerEvaluateFragment;
import com.soltatro.library.home.fragment.WorkerHomeFragment;
import com.soltatro.library.viewmodel.WorkerHomeViewModel;
import com.soltatro.library.dialog3.SelectButtonDialog;
import com.soltatro.library.dialog3.listener.TabStyleListener;
import com.bravoza.frame.library.base.RKAppManager;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.utils.AutoUtils;

import app.base.core.im.chat.helper.BuddyMessageSender;
import app.network.eshop.ShopRequests;
import app.base.activity.BaseStoreActivity;
import app.dialog.ConfirmDialog;
import app.dialog.TwoButtonDialog;
import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;
import app.util.PhoneUtil;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 工匠主页
 */
public class WorkerHomeActivity extends BaseStoreActivity<WorkerHomeViewModel, ActivityWorkerhomeBinding> implements View.OnClickListener {

    /**
     * Assigned from the binding in initView before the observers are registered, because both
     * observer callbacks call finishRefresh on it.
     */
    public RefreshLayout refreshLayout;

    /**
     * Index 0 is the dynamic-feed tab and index 1 the evaluation tab. setupTabs adds each only
     * when its count is positive, so a title's index here is not always its pager position: with
     * no dynamics, the evaluation tab sits at position 0.
     */
    private static final String[] TAB_TITLES = {"施工动态", "业主评价"};
    /**
     * Kept in the same order as the pager pages and tabs, because onLoadMore and onPageSelected
     * look fragments up by pager position and cast them to BaseListFragment.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Passed to each fragment when setupTabs creates it, and to setSortType when a sort button is
     * tapped. updateTabStyle treats any value other than 1 like 2.
     */
    private int tabType = 2;//1=最新，2=最热


    /**
     * Stays null until the view model's worker LiveData first emits, which is why onClick returns
     * early for everything but back.
     */
    private WorkerInfoBean workerInfo;
    private String workerId;
    /**
     * Holds only the packages with isOpen == 1. It is rebuilt on every bind and decides both
     * whether the invite button shows and whether a tap launches directly or through a selection
     * dialog.
     */
    private List<SkillPackageBean> skillPackages;
    /**
     * Started in bindWorkerInfo only when the worker is not followed and the record's type is 1.
     */
    private CountdownViewTimer countDownHelper;

    @Override
    public Class<WorkerHomeViewModel> getViewModelClass() {
        return WorkerHomeViewModel.class;
    }

    @Override
    public ActivityWorkerhomeBinding createBinding() {
        return ActivityWorkerhomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isSliderEnabled() {
        return true;
    }

    @Override
    public String getStoreKey() {
        return "WorkerHomeActivity";
    }

    @Override
    public void initView() {
        // Created before observeViewModel runs, so bindWorkerInfo can always clear it.
        skillPackages = new ArrayList<>();

        // The start helpers put "" for any id the caller omits. These reads return null only when
        // the screen is launched some other way.
        String houseId = getIntent().getStringExtra("houseId");
        String grabOrderId = getIntent().getStringExtra("grabOrderId");
        String orderId = getIntent().getStringExtra("orderId");
        workerId = getIntent().getStringExtra("workerId");

        binding.titleLayout.back.setVisibility(View.VISIBLE);
        binding.titleLayout.back.setImageResource(R.mipmap.artisan_03);

        binding.titleLayout.menu01.setImageResource(R.mipmap.home_icon_share);
        binding.titleLayout.menu01.setColorFilter(Color.parseColor("#333333"));
        binding.titleLayout.menu01.setVisibility(View.VISIBLE);

        // The ids are handed to the view model before the observers are registered.
        viewModel.setHouseId(houseId);
        viewModel.setGrabOrderId(grabOrderId);
        viewModel.setOrderId(orderId);
        viewModel.setWorkerId(workerId);

        refreshLayout = binding.refreshLayout;

        binding.gifImageView.setImageResource(R.mipmap.loading1);
        // Load-more is switched off here, so the onLoadMore override below only matters if it is
        // enabled again elsewhere.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            // Asks the list fragment on the current pager page to load, with argument 3.
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                ((BaseListFragment) fragments.get(binding.viewpager.getCurrentItem())).loadData(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Reloads through the view model. The refresh ends in whichever observer receives
                // the result.
                viewModel.refreshData();
            }

            // onHeaderReleased and onHeaderFinish swap the header image between two resources
            // while the pull-to-refresh header is active.
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean success) {
                binding.gifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int headerHeight, int maxDragHeight) {
                binding.gifImageView.setImageResource(R.mipmap.loading);
            }
        });


        binding.scrollViewP.setOnCustomScrollChangeListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // This threshold is how far the scroll must go before the header and case sections are
            // out of view. For example, an info height of 600, a case height of 400 and a scaled
            // 32 of 32 give 1032. A scrollY of 1032 gives a ratio of 1.0 and shows the floating
            // tab bar, while 900 gives about 0.87 and hides it.
            float totalHeight = binding.infoLayout.getHeight() + binding.caseLayout.getHeight() + AutoUtils.getPercentHeightSize(32);
            float mScrollY = binding.scrollViewP.getScrollY();
            float curPercentage = mScrollY / totalHeight;
            // Visibility is checked first so setVisibility runs only on a real change, not on
            // every scroll event.
            if (curPercentage >= 1 && binding.flTabsLayout.getVisibility() == View.GONE) {
                binding.flTabsLayout.setVisibility(View.VISIBLE);
            }

            if (curPercentage < 1 && binding.flTabsLayout.getVisibility() == View.VISIBLE) {
                binding.flTabsLayout.setVisibility(View.GONE);
            }
        });
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The pager sits inside a scroll view. Each selected page's root is measured without
            // limits to get its full content height, and that height is then forced onto the
            // pager. Any exception is printed and ignored, so the pager keeps its previous height.
            @Override
            public void onPageSelected(int position) {
                /* 当页面切换后，重新计算viewPager的高度，设置给viewPager */
                try {
                    View rootView = ((BaseListFragment) fragments.get(position)).rootView;
                    rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    int height = rootView.getMeasuredHeight();
                    // Replaces the pager's layout params with full-width LinearLayout params at
                    // the measured height.
                    binding.viewpager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A single listener serves every clickable view, and onClick branches on the view id. Each
        // pair, such as newBest and flNewBest, is an in-content button and its copy in the
        // floating bar.
        setOnClickListeners(this, binding.titleLayout.back, binding.titleLayout.menu01, binding.cityLayout, binding.fansLayout, binding.recommendLayout,
                binding.iconMessage, binding.iconPhone, binding.focusBut, binding.focusHimBut, binding.caseTitleLayout, binding.shareLayout,
                binding.recommendBut, binding.inviteComeBut, binding.newBest, binding.hotBest, binding.flNewBest, binding.flHotBest);
        // 初始化状态管理（加载/错误状态视图）
        initStateManager(binding.loading.getRoot(), binding.loadFail.getRoot(), binding.refreshLayout);

        // Registered after refreshLayout is assigned, because both callbacks use it.
        observeViewModel();

        // The countdown runs for 40000 ms with 1000 ms ticks, is tied to the floating worker-info
        // layout, and is also handed to the view model.
        countDownHelper = new CountdownViewTimer(40000L, 1000L, binding.flWorkerInfoLayout, activity);
        viewModel.setCountDown(countDownHelper);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // A tap is dropped whenever ClickUtil.isFastClick returns false.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        // 工匠信息未加载时只响应返回
        if (id != R.id.back && workerInfo == null) {
            return;
        }
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.icon_message) {
            // Opens chat only when an IM account is present. Otherwise a toast is shown.
            // bindWorkerInfo already hides the icon in that case.
            if (!TextUtils.isEmpty(workerInfo.getImAccount())) {
                BuddyMessageSender.startChat(activity, workerInfo.getImAccount());
            } else {
                ToastUtil.show(activity, "未获取到联系方式");
            }
        } else if (id == R.id.icon_phone) {
            if (!TextUtils.isEmpty(workerInfo.getMobile())) {
                PhoneUtil.call(activity, workerInfo.getMobile());
            } else {
                ToastUtil.show(activity, "未获取到联系方式");
            }
        } else if (id == R.id.recommend_but) {
            // When already recommended (mark 1), a one-item confirmation dialog must be accepted
            // before submitting. Otherwise the submit goes straight through. In both cases the
            // current mark is passed unchanged.
            if (workerInfo.getRecommendMark() == 1) {
                List<Message> selects = new ArrayList<>();
                selects.add(MessageFactory.create(1, "取消优先推荐"));
                // The dialog items are Message objects built by MessageFactory. getItemText reads
                // the label by casting obj to String.
                new SelectButtonDialog<Message>(activity, "确认要取消优先推荐吗？", selects, Color.parseColor("#FF1A1A"), Color.parseColor("#007AFF")) {
                    @Override
                    protected String getItemText(Message plotInfoListBean) {
                        return (String) plotInfoListBean.obj;
                    }

                    @Override
                    protected void onItemSelected(Message obtain, int postFix) {
                        viewModel.submitOrder(activity, workerId, workerInfo.getRecommendMark());
                    }
                }.show();
            } else {
                viewModel.submitOrder(activity, workerId, workerInfo.getRecommendMark());
            }
        } else if (id == R.id.focus_but || id == R.id.focus_him_but) {
            // Both follow buttons share this branch. Unfollowing (mark 1) needs a confirmation
            // through TwoButtonDialog, while following submits at once with the current mark.
            if (workerInfo.getFollowMark() == 1) {
                new TwoButtonDialog(activity).setTitle("提示").setMessage("确定取消关注该工匠吗？").setCancelText("取消").setConfirmText("确定").setConfirmTextColor("#3388ff").setConfirmListener(dialogView -> {
                    viewModel.confirmOrder(activity, workerId, workerInfo.getFollowMark());
                }).show();
            } else {
                viewModel.confirmOrder(activity, workerId, workerInfo.getFollowMark());
            }
        } else if (id == R.id.share_layout || id == R.id.menu01) {
            // Uses the same name fallback as bindWorkerInfo: the real name when non-empty, else
            // the nickname.
            String realName = TextUtils.isEmpty(workerInfo.getRealName()) ? workerInfo.getNickname() : workerInfo.getRealName();
            ShopRequests.requestArtisanName(workerId, realName, workerInfo.getAvatarUrl());
        } else if (id == R.id.case_title_layout) {
            HisCaseActivity.start(activity, workerId);
        } else if (id == R.id.invite_come_but) {
            // The button is hidden when there are no open packages, but this guard also covers a
            // stale tap.
            if (CollectionUtils.isEmpty(skillPackages)) {
                return;
            }

            if (skillPackages.size() == 1) {
                //只有一种技能包
                SkillPackageBean skillPackageBean = skillPackages.get(0);

                // With exactly one open package, its type id is parsed with AmountParser and
                // passed straight on, along with its name and the worker id.
                BaseApplication.getInstance().showFeatureUnavailable(activity, AmountParser.parse(skillPackageBean.getSkillPackageTypeId()), skillPackageBean.getSkillPackageTypeName(), workerId);
            } else {
                //多种技能包
                new SkillSelectDialog(activity, skillPackages) {
                    // Makes the same call as the single-package branch, using the package the user
                    // chose.
                    @Override
                    public void onSkillSelected(SkillPackageBean skillPackage) {
                        BaseApplication.getInstance().showFeatureUnavailable(activity, AmountParser.parse(skillPackage.getSkillPackageTypeId()), skillPackage.getSkillPackageTypeName(), workerId);
                    }
                };
            }
        } else if (id == R.id.new_best || id == R.id.fl_new_best) {
            // Switches to the "newest" sort (1), restyles both button pairs, then passes the new
            // sort to every list fragment.
            tabType = 1;
            updateTabStyle();

            // fragments is empty when setupTabs has not run or returned early. Any entry that is
            // not a BaseListFragment is skipped.
            if (!CollectionUtils.isEmpty(fragments)) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof BaseListFragment) {
                        BaseListFragment baseListFragment = (BaseListFragment) fragment;
                        baseListFragment.setSortType(tabType);
                    }
                }
            }
        } else if (id == R.id.hot_best || id == R.id.fl_hot_best) {
            // Mirrors the newest branch with sort value 2.
            tabType = 2;
            updateTabStyle();

            if (!CollectionUtils.isEmpty(fragments)) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof BaseListFragment) {
                        BaseListFragment baseListFragment = (BaseListFragment) fragment;
                        baseListFragment.setSortType(tabType);
                    }
                }
            }
        } else if (id == R.id.city_layout) {
            // cityRight is visible only when there are more than three cities, so the full list is
            // shown only then. For example, cities A, B, C and D produce "A；B；C；D；", with a
            // trailing separator.
            if (binding.cityRight.getVisibility() == View.VISIBLE) {
                StringBuilder stringBuilder = new StringBuilder();
                if (!CollectionUtils.isEmpty(workerInfo.getArtisanServiceCityList())) {
                    for (CityBean cityBean : workerInfo.getArtisanServiceCityList()) {
                        stringBuilder.append(cityBean.getCityName()).append("；");
                    }
                }

                new ConfirmDialog(activity).setTitle("TA的服务城市").setMessage(stringBuilder.toString()).setMessageColor("#333333").setConfirmText("我知道了").setConfirmTextColor("#3388ff").show();
            }
        }
    }

    /* 更新TABS切换的状态 */
    private void updateTabStyle() {
        // Keeps the in-content and floating copies identical. The selected sort gets a white
        // background and bold orange text, and the other gets a grey background and normal grey
        // text.
        if (tabType == 1) {
            binding.newBest.setBackgroundColor(Color.WHITE);
            binding.newBest.setTextColor(Color.parseColor("#f57341"));
            binding.newBest.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            binding.flNewBest.setBackgroundColor(Color.WHITE);
            binding.flNewBest.setTextColor(Color.parseColor("#f57341"));
            binding.flNewBest.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            binding.hotBest.setBackgroundColor(Color.parseColor("#f4f5f9"));
            binding.hotBest.setTextColor(Color.parseColor("#666666"));
            binding.hotBest.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            binding.flHotBest.setBackgroundColor(Color.parseColor("#f4f5f9"));
            binding.flHotBest.setTextColor(Color.parseColor("#666666"));
            binding.flHotBest.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            binding.hotBest.setBackgroundColor(Color.WHITE);
            binding.hotBest.setTextColor(Color.parseColor("#f57341"));
            binding.hotBest.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            binding.flHotBest.setBackgroundColor(Color.WHITE);
            binding.flHotBest.setTextColor(Color.parseColor("#f57341"));
            binding.flHotBest.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            binding.newBest.setBackgroundColor(Color.parseColor("#f4f5f9"));
            binding.newBest.setTextColor(Color.parseColor("#666666"));
            binding.newBest.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            binding.flNewBest.setBackgroundColor(Color.parseColor("#f4f5f9"));
            binding.flNewBest.setTextColor(Color.parseColor("#666666"));
            binding.flNewBest.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Each overload fills the missing ids with "" and forwards to the five-argument version.
     */
    public static void start(Context context, String workerId) {
        start(context, "", workerId, "", "");
    }

    public static void start(Context context, String houseId, String workerId) {
        start(context, houseId, workerId, "", "");
    }

    public static void start(Context context, String houseId, String workerId, String orderId) {
        start(context, houseId, workerId, "", orderId);
    }

    public static void start(Context context, String houseId, String workerId, String grabOrderId, String orderId) {
        // A null or empty workerId launches nothing.
        if (TextUtils.isEmpty(workerId)) {
            return;
        }
        // Calls the app manager's finishActivity for this class, with argument 1, before building
        // the new intent.
        RKAppManager.getAppManager().finishActivity(WorkerHomeActivity.class, 1);
        Intent intent = new Intent(context, WorkerHomeActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("workerId", workerId);
        intent.putExtra("grabOrderId", grabOrderId);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    private void bindWorkerInfo(WorkerInfoBean data) {
        ImageLoadUtils.loadImage(binding.head, data.getAvatarUrl(), R.mipmap.mine_icon_weidengl);
        ImageLoadUtils.loadImage(binding.flHead, data.getAvatarUrl(), R.mipmap.mine_icon_weidengl);

        // Both the in-content and floating name views show the real name, falling back to the
        // nickname when it is empty.
        if (!TextUtils.isEmpty(data.getRealName())) {
            binding.name.setText(data.getRealName());
            binding.flName.setText(data.getRealName());
        } else {
            binding.name.setText(data.getNickname());
            binding.flName.setText(data.getNickname());
        }
        binding.likedNum.setText(StringUtils.toStringSafe(data.getThumbNumber()));
        binding.fansNum.setText(StringUtils.toStringSafe(data.getFollowNumber()));
        binding.recommendNum.setText(StringUtils.toStringSafe(data.getRecommendNumber()));

        // Contact icons appear only when the matching contact field is non-empty.
        if (TextUtils.isEmpty(data.getMobile())) {
            binding.iconPhone.setVisibility(View.GONE);
        } else {
            binding.iconPhone.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(data.getImAccount())) {
            binding.iconMessage.setVisibility(View.GONE);
        } else {
            binding.iconMessage.setVisibility(View.VISIBLE);
        }

        //是否优先推荐按钮状态
        if (data.getRecommendMark() == 1) {
            // Mark 1 shows a greyed "already recommended" state, and any other value shows the
            // orange prompt.
            binding.recommendBut.setText("已优先推荐");
            binding.recommendBut.getRKViewAnimationBase().setStrokeColor(Color.parseColor("#eeeeee"));
            binding.recommendBut.setTextColor(Color.parseColor("#999999"));
        } else {
            binding.recommendBut.setText("下单优先推荐");
            binding.recommendBut.getRKViewAnimationBase().setStrokeColor(Color.parseColor("#f57341"));
            binding.recommendBut.setTextColor(Color.parseColor("#f57341"));
        }

        //是否关注按钮状态
        if (data.getFollowMark() == 1) {
            // Mark 1 shows a greyed "followed" state. Any other value shows the orange follow
            // button and may start the countdown.
            binding.focusHimBut.setText("已关注");
            binding.focusHimBut.setBackgroundColor(Color.parseColor("#eeeeee"));
            binding.focusHimBut.setTextColor(Color.parseColor("#999999"));
        } else {
            binding.focusHimBut.setText("关注TA");
            binding.focusHimBut.setBackgroundColor(Color.parseColor("#f57341"));
            binding.focusHimBut.setTextColor(Color.WHITE);

            // The countdown starts only for an unfollowed worker whose record type is 1.
            if (data.getType() == 1) {
                countDownHelper.start();
                countDownHelper.setEnabled(true);
            }
        }

        //技能包
        binding.skillAdd.removeAllViews();
        skillPackages.clear();
        if (!CollectionUtils.isEmpty(data.getSkillPackageTypeList())) {
            binding.skillAdd.setVisibility(View.VISIBLE);

            for (int i = 0; i < data.getSkillPackageTypeList().size(); i++) {
                SkillPackageBean skillPackageBean = data.getSkillPackageTypeList().get(i);
                if (skillPackageBean.getIsOpen() == 1) {     //收集已开通的技能包
                    skillPackages.add(skillPackageBean);
                }
                // Only the first three packages become tags, but every open package is collected
                // whatever its position. For example, with five packages where only indexes 3 and
                // 4 are open, three tags appear, skillPackages holds 2, and the invite button
                // shows.
                if (i < 3) {
                    RKAnimationButton addSkillView = viewModel.createSkillTag(activity, skillPackageBean);
                    binding.skillAdd.addView(addSkillView);
                }
            }
        } else {
            binding.skillAdd.setVisibility(View.GONE);
        }
        //只要有开通的技能包才显示‘邀约进场’按钮
        if (CollectionUtils.isEmpty(skillPackages)) {
            binding.inviteComeBut.setVisibility(View.GONE);
        } else {
            binding.inviteComeBut.setVisibility(View.VISIBLE);
        }

        //服务城市
        binding.cityAdd.removeAllViews();
        if (!CollectionUtils.isEmpty(data.getArtisanServiceCityList())) {
            binding.cityLayout.setVisibility(View.VISIBLE);

            for (int i = 0; i < data.getArtisanServiceCityList().size(); i++) {
                CityBean cityBean = data.getArtisanServiceCityList().get(i);
                // Only the first three cities become tags. The arrow below signals that more
                // exist.
                if (i < 3) {
                    RKAnimationButton cityView = viewModel.createTagButton(activity, cityBean.getCityName(), "#f4f5f9", "#333333");
                    binding.cityAdd.addView(cityView);
                }
            }

            if (data.getArtisanServiceCityList().size() > 3) {
                binding.cityRight.setVisibility(View.VISIBLE);
            } else {
                binding.cityRight.setVisibility(View.GONE);
            }
        } else {
            binding.cityLayout.setVisibility(View.GONE);
        }

        //案例图片
        if (!CollectionUtils.isEmpty(data.getCaseImageList())) {
            binding.caseLayout.setVisibility(View.VISIBLE);
            // Size value passed to ImageGridHelper for each case image.
            int mImageSize = 224;
            ImageGridHelper.showFileImagesWithSize(binding.caseImages, data.getCaseImageList(), mImageSize);
        } else {
            binding.caseLayout.setVisibility(View.GONE);
        }

        // The tab pager is built only for record types 1 and 2. For any other type, tabs and
        // fragments are left as they were.
        if (data.getType() == 1 || data.getType() == 2) {
            updateTabStyle();
            setupTabs();
        }

    }

    /**
     * Rebuilds the fragment list from the dynamic and evaluation counts, and binds both TabLayouts
     * to the one pager through a single adapter. It reads the workerInfo field, so that field must
     * be set before this runs.
     */
    private void setupTabs() {
        fragments.clear();
        // When both counts are zero or below, only the empty view shows and no tabs are built.
        // With dynamics 0 and evaluations 5, only the evaluation tab is created.
        if (workerInfo.getDynamicSize() <= 0 && workerInfo.getEvaluateSize() <= 0) {
            binding.noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        binding.noDataLayout.setVisibility(View.GONE);

        TabStyleListener tabsStyle = new TabStyleListener(binding.tabs, R.style.SelectTabWorker, R.style.UnSelectTabWorker);
        TabStyleListener flTabsStyle = new TabStyleListener(binding.flTabs, R.style.SelectTabWorker, R.style.UnSelectTabWorker);

        // Each TabStyleListener applies the selected and unselected styles within its own
        // TabLayout.
        binding.tabs.addOnTabSelectedListener(tabsStyle);
        binding.flTabs.addOnTabSelectedListener(flTabsStyle);

        List<String> titles = new ArrayList<>();

        if (workerInfo.getDynamicSize() > 0) {
            binding.tabs.addTab(binding.tabs.newTab().setText(TAB_TITLES[0]));
            binding.flTabs.addTab(binding.flTabs.newTab().setText(TAB_TITLES[0]));

            fragments.add(WorkerHomeFragment.newInstance(workerId, tabType));
            titles.add(TAB_TITLES[0]);
        }

        if (workerInfo.getEvaluateSize() > 0) {
            binding.tabs.addTab(binding.tabs.newTab().setText(TAB_TITLES[1]));
            binding.flTabs.addTab(binding.flTabs.newTab().setText(TAB_TITLES[1]));

            fragments.add(WorkerEvaluateFragment.newInstance(workerId, tabType));
            titles.add(TAB_TITLES[1]);
        }

        // Both TabLayouts follow the same pager, so changing page from either one moves the other
        // as well.
        binding.tabs.setupWithViewPager(binding.viewpager);
        binding.flTabs.setupWithViewPager(binding.viewpager);

        ListPagerAdapter adapter = new ListPagerAdapter(getSupportFragmentManager(), fragments, titles);
        binding.viewpager.setAdapter(adapter);

        TabLayoutHelper.setupDefaultTabs(activity, binding.tabs, binding.viewpager);

        TabLayoutHelper.setupDefaultTabs(activity, binding.flTabs, binding.viewpager);

        // The initial styles are applied by hand: tab 0 as selected and, when two tabs exist, tab
        // 1 as unselected.
        tabsStyle.onTabSelected(binding.tabs.getTabAt(0));
        flTabsStyle.onTabSelected(binding.flTabs.getTabAt(0));

        if (fragments.size() > 1) {
            tabsStyle.onTabUnselected(binding.tabs.getTabAt(1));
            flTabsStyle.onTabUnselected(binding.flTabs.getTabAt(1));
        }
    }

    private void observeViewModel() {
        // The record is stored before binding because setupTabs and onClick read the workerInfo
        // field.
        viewModel.getWorkerLD().observe(this, info -> {
            stateManager.showContent();
            refreshLayout.finishRefresh();
            workerInfo = info;
            bindWorkerInfo(info);
        });
        // On error the refresh is ended and the error view shows the code and message. workerInfo
        // keeps any earlier record.
        viewModel.getErrorLiveData().observe(this, uiErrorBean -> {
            refreshLayout.finishRefresh();
            stateManager.showError(uiErrorBean.getCode(), uiErrorBean.getErrorMsg());
        });
    }
}
