/*
 * Collects requirement answers for one grab order across up to three pages: whole-house base
 * subjects, whole-house custom subjects and house spaces, in that order. initView reads the intent
 * extras and configures SpaceSubjectViewModel, and observeViewModel hands the loaded list to
 * setupTabs. For modes 0 and 1, setupTabs merges the server data with answers kept in
 * HouseSpaceCache under spaceKey and builds the ViewPager pages. The step button in onClick walks
 * forward page by page, validating required and out-of-range answers, and submitCollect warns
 * about unusual numbers before asking the view model to submit. Mode 2 shows the pages without the
 * bottom bar, and its step button does nothing.
 */
package com.app.djartisan.ui.call2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.djartisan.R;
import com.app.djartisan.cache.VideoCache;
import com.app.djartisan.common.RawResourceUris;
import com.app.djartisan.databinding.ActivityNeedCollectBinding;
import com.app.djartisan.call.cache.HouseSpaceCache;
import com.app.djartisan.call.dialog2.NeedCollectGuideDialog;
import com.app.djartisan.call.dialog2.SubjectWarnDialog;
import com.app.djartisan.call.viewmodel2.CallServiceProcessViewModel;
import com.app.djartisan.call.viewmodel2.SpaceSubjectViewModel;
import com.app.djartisan.ui.call2.fragment.AllHouseBaseFragment;
import com.app.djartisan.ui.call2.fragment.AllHouseCustomFragment;
import com.app.djartisan.ui.call2.fragment.HouseSpaceFragment;
import com.soltatro.framework.mvvi.store.VMStoreManager;
import com.soltatro.framework.network.bean.call.SpaceSubjectBean;
import com.soltatro.framework.network.bean.call.SubjectOptionBean;
import com.soltatro.framework.network.bean.call.SubjectTextBean;
import com.soltatro.framework.network.bean.call.SubjectsInfoBean;
import com.soltatro.library.dialog3.KeyboardAdjuster;
import com.soltatro.library.dialog3.PageRouter;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.base.activity.BaseStoreActivity;
import app.ui.dialog.LoadingDialog;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.KeyboardUtils;
import app.util.MessageFactory;
import app.util.NavigationBarUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import network.constants.ResultCodes;

public class CallNeedCollectActivity
        extends BaseStoreActivity<SpaceSubjectViewModel, ActivityNeedCollectBinding>
        implements View.OnClickListener {

    /**
     * Appended to spaceKey to form flagKey, the cache entry that records whether the server list
     * for this order has already been stored.
     */
    public static final String FLAG_KEY_SUFFIX = "flag";
    /**
     * Appended to the grabOrderId string to form spaceKey, under which HouseSpaceCache holds this
     * order's spaces.
     */
    public static final String SPACE_KEY_SUFFIX = "2022";
    /**
     * Static, so the value written by the most recent setupTabs run in mode 0 or 1 is visible
     * across instances; true when a base or custom page exists.
     */
    public static boolean hasSubjects = true;

    /**
     * Intent extra "type", 0 when absent; setupTabs treats 0 and 1 through the cache path and 2
     * separately, and initView hides the bottom bar for 2.
     */
    private int collectType;
    /**
     * Page index that the step button acts on. Only the step button and tab clicks in modes 0 and
     * 1 change it; swiping the ViewPager does not.
     */
    private int currentTab;
    /**
     * Intent extra, 0 when absent; it is used to build spaceKey and is passed to the view model
     * and the space page.
     */
    private Long grabOrderId;
    /**
     * Parallel to tabButtons: highlightTab reads both lists with the same index, so setupTabs
     * always appends to them together.
     */
    private List<AutoLinearLayout> tabLayouts = new ArrayList<>();
    /**
     * Created in initView; setupTabs appends the visible tab buttons in page order and wires their
     * click listeners by index.
     */
    private List<RKAnimationButton> tabButtons;
    /**
     * Titles in page order, read by CollectPagerAdapter.getPageTitle.
     */
    private List<String> tabTitles;
    /**
     * Pages in the fixed order base, custom, space, skipping absent ones, so a page's index
     * depends on which pages exist; hasTab finds a page by its type instead.
     */
    private List<Fragment> fragments;
    /**
     * Cache key for this order's space list, set in initView before any cache access.
     */
    private String spaceKey = "";
    /**
     * Cache flag key; once set, setupTabs reads the list from the cache instead of saving the
     * server list again.
     */
    private String flagKey = "";

    /**
     * Null unless the server base space has base subjects; callers check hasTab(1) before using
     * it.
     */
    private AllHouseBaseFragment baseFragment;
    /**
     * Null unless the base space has custom subjects; callers check hasTab(2) first.
     */
    private AllHouseCustomFragment customFragment;
    /**
     * Null unless non-base spaces exist; onResume uses it only as a presence check.
     */
    private HouseSpaceFragment spaceFragment;

    /**
     * Step-button labels for the three-page flow, indexed by currentTab. Two-page flows also use
     * index 2, the final label, on their last page.
     */
    private final String[] stepLabels = {"选择全房个性化", "选择房屋空间", "提交"};
    /**
     * Labels for the base-plus-custom pair, indexed by tab position.
     */
    private final String[] customStepLabels = {"选择全房个性化", "提交"};
    /**
     * Labels used when the two pages include the space page.
     */
    private final String[] spaceStepLabels = {"选择房屋空间", "提交"};

    private final String incompleteTip = "您还有选项未填写，请先填写后再进行下一步";
    /**
     * One-element array used as an out-parameter: isRequiredFilled and areRequiredFilled write the
     * nesting depth they reached, and indexOfMissingRequired resets it and adds it to the row
     * index.
     */
    private int[] errorIndexHolder = {0};
    /**
     * Snapshot of navigation-bar presence taken in initView; onResume compares it against the
     * current value to decide whether to relayout.
     */
    private boolean hasNavBar = false;

    // ══════════════════════════════════════════════════
    //  公开入口 & 生命周期
    // ══════════════════════════════════════════════════

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Only the initial press is examined, so moves and releases pass straight through.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            // isTouchOutsideEditText returns false for a null or non-EditText focus, so inside
            // this branch currentFocus is a non-null EditText.
            if (isTouchOutsideEditText(currentFocus, motionEvent)) {
                if (!(currentFocus instanceof EditText)) {
                    hideKeyboard(currentFocus.getWindowToken());
                }
                // Clearing focus lets a tap anywhere outside the field end editing without
                // consuming the touch.
                currentFocus.clearFocus();
            }
        }
        // The event is always dispatched normally, so the tapped view still receives it.
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public int getStatusBarPlaceColor() {
        // Matches the title bar background colour that initView sets, so the status bar area and
        // the title bar look continuous.
        return ContextCompat.getColor(activity, R.color.c_gray_f2f2f2);
    }

    @Override
    public void initView() {
        // KeyboardAdjuster is attached before any views are configured.
        KeyboardAdjuster.attach(this);
        // Defaults to 1 when the extra is missing; the value ends up in viewModel.orderId below.
        long houseDecorateTypeId = getIntent().getLongExtra("houseDecorateTypeId", 1L);
        grabOrderId = getIntent().getLongExtra("grabOrderId", 0L);
        collectType = getIntent().getIntExtra("type", 0);
        // Example: grabOrderId 15 gives spaceKey "152022" and flagKey "152022flag", so each
        // order's cached answers stay separate.
        spaceKey = grabOrderId + SPACE_KEY_SUFFIX;
        flagKey = spaceKey + FLAG_KEY_SUFFIX;

        binding.titleLayout.getRoot().setBackgroundColor(getResources().getColor(R.color.c_gray_f2f2f2));
        binding.titleLayout.title.setVisibility(View.VISIBLE);
        binding.titleLayout.title.setText("需求收集");
        binding.titleLayout.back.setVisibility(View.VISIBLE);
        binding.titleLayout.back.setImageResource(R.mipmap.artisan_03);
        binding.titleLayout.back.setOnClickListener(this);
        binding.butNeedCollectStep.setOnClickListener(this);
        binding.butCalculator.setOnClickListener(this);
        binding.layoutCalculatorView.setOnClickListener(this);
        binding.imgLeftClose.setOnClickListener(this);
        // Mode 2 hides the bottom bar and the calculator entry points; onClick also returns early
        // for the step button in this mode.
        if (collectType == 2) {
            binding.bottomLayout.setVisibility(View.GONE);
            binding.butCalculator.setVisibility(View.GONE);
            binding.layoutCalculatorView.setVisibility(View.GONE);
        }
        // Must exist before setupTabs appends to it; tabLayouts is already created at field
        // initialisation.
        tabButtons = new ArrayList<>();
        viewModel.mode = collectType;
        viewModel.callId = grabOrderId;
        // The state manager switches among the loading, failed and content views; it is handed to
        // the view model through setUiHandler below.
        initStateManager(binding.loadingView.getRoot(), binding.loadFailedView.getRoot(), binding.okLayout);
        viewModel.setUiHandler(stateManager);
        viewModel.orderId = houseDecorateTypeId;
        // Observers are registered only after mode, callId and orderId are set on the view model.
        observeViewModel();
        // Stored so that onResume can detect a change in navigation-bar presence while the
        // activity was in the background.
        hasNavBar = NavigationBarUtils.hasNavigationBar(activity);
    }

    @Override
    public void onClick(View view) {
        // Clicks that ClickUtil rejects for the 300 interval are dropped, which filters rapid
        // repeated taps on any of these views.
        if (!ClickUtil.isClickAllowed(300)) {
            return;
        }
        // The checks below are separate ifs, but each compares against a different view, so at
        // most one applies per click.
        if (view.getId() == R.id.back) {
            onBackPressed();
        }
        // Opens the calculator overlay and dismisses the soft keyboard so it does not cover the
        // overlay.
        if (view == binding.butCalculator) {
            binding.layoutCalculatorView.setVisibility(View.VISIBLE);
            KeyboardUtils.hideSoftInput(activity);
        }
        if (view == binding.imgLeftClose) {
            binding.layoutCalculatorView.setVisibility(View.GONE);
        }
        AutoRelativeLayout layoutCalculatorView = binding.layoutCalculatorView;
        // The step button's behaviour depends on how many pages exist and which types they are;
        // exactly one of the size blocks below matches.
        if (view == binding.butNeedCollectStep) {
            // Mode 2 has no step flow.
            if (collectType == 2) {
                return;
            }
            // With a single page, exactly one of hasTab(1), hasTab(2) and hasTab(3) is true, so at
            // most one submit path runs.
            if (fragments.size() == 1) {
                if (hasTab(1)) {
                    // Passing false keeps the pager where it is; there is only one page anyway,
                    // and the failing row is still selected.
                    if (!validateBasePageAt(false)) {
                        return;
                    }
                    // Even when nothing is marked required, submitting requires at least one
                    // answered subject.
                    int count = countFilledInSubjects(baseFragment.getSubjects());
                    if (count == 0) {
                        ToastUtil.show(activity, "请填写需求收集内容！");
                        return;
                    }
                    submitCollect();
                }
                if (hasTab(2)) {
                    // ensureCustomComplete returns -1 when valid, 0 for a missing required answer
                    // and 1 for an out-of-range value; any code above -1 stops here.
                    int flag = ensureCustomComplete(0, false);
                    if (flag > -1) {
                        return;
                    }
                    int count = countFilledInSubjects(customFragment.getSubjects());
                    if (count == 0) {
                        ToastUtil.show(activity, "请填写需求收集内容！");
                        return;
                    }
                    submitCollect();
                }
                // Only the space page exists, so validation reads the cached space list rather
                // than a fragment.
                if (hasTab(3)) {
                    if (!validateSpaceTabs()) {
                        ToastUtil.show(activity, "还有空间数据未填写，请填写或删除后再提交");
                    } else {
                        submitCollect();
                    }
                }
            }
            // Two pages: on tab 0 the first page is validated and the pager advances; on tab 1 the
            // first page is checked again before the second one and submission.
            if (fragments.size() == 2) {
                if (hasTab(1) && hasTab(2)) {
                    if (currentTab == 0) {
                        if (!validateBasePage()) {
                            return;
                        }
                        baseFragment.onResume();
                        // Writing this page's bean as the cached base space lets
                        // buildAbnormalSubjectList, which reads getBaseSpace(spaceKey), see these
                        // answers.
                        HouseSpaceCache.getInstance().replaceBaseSpace(spaceKey, baseFragment.getSpaceSubjectBean());
                        currentTab = 1;
                        binding.viewpager.setCurrentItem(1);
                        // Uses the final label from stepLabels for the second and last page of
                        // this pair.
                        binding.butNeedCollectStep.setText(stepLabels[2]);
                    } else if (currentTab == 1) {
                        if (!validateBasePage()) {
                            return;
                        }
                        // ensureCustomStep(2) moves the pager to page 1 and shows stepLabels[2] on
                        // failure; any result above -1 blocks submission.
                        int flag = ensureCustomStep(2);
                        if (flag > -1) {
                            return;
                        }
                        submitCollect();
                    }
                }
                // Base plus space: the same advance step as above, then space validation on the
                // last page.
                if (hasTab(1) && hasTab(3)) {
                    if (currentTab == 0) {
                        if (!validateBasePage()) {
                            return;
                        }
                        baseFragment.onResume();
                        HouseSpaceCache.getInstance().replaceBaseSpace(spaceKey, baseFragment.getSpaceSubjectBean());
                        currentTab = 1;
                        binding.viewpager.setCurrentItem(1);
                        binding.butNeedCollectStep.setText(stepLabels[2]);
                    } else if (currentTab == 1) {
                        if (!validateBasePage()) {
                            return;
                        }
                        // On failure the user stays on the space page with a toast; nothing else
                        // changes.
                        if (!validateSpaceTabs()) {
                            ToastUtil.show(activity, "还有空间数据未填写，请填写或删除后再提交");
                        } else {
                            submitCollect();
                        }
                    }
                }
                // Custom plus space: the custom page is first here, so validateCustomPage finds it
                // at index 0.
                if (hasTab(2) && hasTab(3)) {
                    if (currentTab == 0) {
                        if (!validateCustomPage()) {
                            return;
                        }
                        customFragment.onResume();
                        // There is no base page in this pair, so the custom page's bean is written
                        // as the cached base space.
                        HouseSpaceCache.getInstance().replaceBaseSpace(spaceKey, customFragment.getSpaceSubjectBean());
                        currentTab = 1;
                        binding.viewpager.setCurrentItem(1);
                        binding.butNeedCollectStep.setText(stepLabels[2]);
                    } else if (currentTab == 1) {
                        if (!validateCustomPage()) {
                            return;
                        }
                        if (!validateSpaceTabs()) {
                            ToastUtil.show(activity, "还有空间数据未填写，请填写或删除后再提交");
                        } else {
                            submitCollect();
                        }
                    }
                }
            }
            // Three pages: tab 0 validates base and advances, tab 1 validates base and custom and
            // advances, and tab 2 validates all three before submitting.
            if (fragments.size() == 3) {
                if (currentTab == 0) {
                    if (!validateBasePage()) {
                        return;
                    }
                    baseFragment.onResume();
                    HouseSpaceCache.getInstance().replaceBaseSpace(spaceKey, baseFragment.getSpaceSubjectBean());
                    currentTab = 1;
                    binding.viewpager.setCurrentItem(1);
                    binding.butNeedCollectStep.setText(stepLabels[currentTab]);
                } else if (currentTab == 1) {
                    if (!validateBasePage()) {
                        return;
                    }
                    if (!validateCustomPage()) {
                        return;
                    }
                    customFragment.onResume();
                    HouseSpaceCache.getInstance().replaceBaseSpace(spaceKey, baseFragment.getSpaceSubjectBean());
                    currentTab = 2;
                    binding.viewpager.setCurrentItem(2);
                    binding.butNeedCollectStep.setText(stepLabels[currentTab]);
                } else if (currentTab == 2) {
                    if (!validateBasePage()) {
                        return;
                    }
                    if (!validateCustomPage()) {
                        return;
                    }
                    if (!validateSpaceTabs()) {
                        // Keeps the pager on the last page and refreshes its label while the toast
                        // explains the failure.
                        binding.viewpager.setCurrentItem(currentTab);
                        binding.butNeedCollectStep.setText(stepLabels[currentTab]);
                        ToastUtil.show(activity, "还有空间数据未填写，请填写或删除后再提交");
                    } else {
                        submitCollect();
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        // Acts only on message 8231, only while VideoCache.needGuide() returns false, and at most
        // once per activity instance because scrollHandled is set immediately.
        if (message.what == 8231 && !VideoCache.getInstance().needGuide() && !scrollHandled) {
            scrollHandled = true;
            // Delayed by 100 ms on the ViewPager, so the visible-row lookup runs after the current
            // message has been handled.
            binding.viewpager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The base page is preferred; the custom page is scanned only when no base
                    // page exists.
                    if (hasTab(1)) {
                        if (baseFragment.getLayoutManager() == null) {
                            return;
                        }
                        // Scans the visible rows in order; the first one with subject explanations
                        // gets the guide dialog, anchored at that row's top offset, and
                        // setNeedGuide is recorded before returning.
                        int first = baseFragment.getLayoutManager().findFirstVisibleItemPosition();
                        int last = baseFragment.getLayoutManager().findLastVisibleItemPosition();
                        for (int i = first; i <= last; i++) {
                            if (CollectionUtils.isNotEmpty(
                                    baseFragment.getSubjects().get(i).getSubjectExplains())) {
                                View itemView = baseFragment.getLayoutManager().findViewByPosition(i);
                                int top = itemView.getTop();
                                new NeedCollectGuideDialog(activity, top).show();
                                VideoCache.getInstance().setNeedGuide();
                                return;
                            }
                        }
                    } else if (hasTab(2)) {
                        if (customFragment.getLayoutManager() == null) {
                            return;
                        }
                        int first = customFragment.getLayoutManager().findFirstVisibleItemPosition();
                        int last = customFragment.getLayoutManager().findLastVisibleItemPosition();
                        for (int i = first; i <= last; i++) {
                            if (CollectionUtils.isNotEmpty(
                                    customFragment.getSubjects().get(i).getSubjectExplains())) {
                                View itemView = customFragment.getLayoutManager().findViewByPosition(i);
                                int top = itemView.getTop();
                                new NeedCollectGuideDialog(activity, top).show();
                                VideoCache.getInstance().setNeedGuide();
                                return;
                            }
                        }
                    }
                }
            }, 100L);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The navigation bar is queried again and the content layout is remeasured only when its
        // presence changed since the last check.
        if (hasNavBar != NavigationBarUtils.hasNavigationBar(activity)) {
            hasNavBar = NavigationBarUtils.hasNavigationBar(activity);
            binding.okLayout.requestLayout();
        }
        // The base and custom pages are refreshed by calling their onResume directly; the space
        // page is notified instead through the EventBus message 8226.
        if (baseFragment != null) {
            baseFragment.onResume();
        }
        if (customFragment != null) {
            customFragment.onResume();
        }
        if (spaceFragment != null) {
            EventBus.getDefault().post(MessageFactory.create(8226));
        }
    }

    // ══════════════════════════════════════════════════
    //  内部 Adapter
    // ══════════════════════════════════════════════════

    class CollectPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * setupTabs passes behavior 1, which is FragmentStatePagerAdapter's
         * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is resumed by the pager.
         */
        public CollectPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            // Returns the instances that setupTabs already built, so the adapter order is the
            // fragments order and the tab order.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            // tabTitles is filled in step with fragments, so the indices correspond.
            return tabTitles.get(position);
        }
    }

    // ══════════════════════════════════════════════════
    //  数据准备 & 合并
    // ══════════════════════════════════════════════════

    /** 根据返回的空间科目列表初始化 ViewPager / Fragment / Tab */
    private void setupTabs(int vm, List<SpaceSubjectBean> spaceSubjectEntity) {
        // Modes 0 and 1 go through HouseSpaceCache; only mode 0 also restores cached answers over
        // the server data, while mode 1 takes the server answers as they are.
        if (vm < 2) {
            List<SpaceSubjectBean> cachedList;
            // On the first load for this order the server list is saved and the flag is set; later
            // loads read the earlier list back from the cache instead.
            if (HouseSpaceCache.getInstance().hasCache(flagKey)) {
                cachedList = HouseSpaceCache.getInstance().getSubjects(spaceKey);
            } else {
                HouseSpaceCache.getInstance().saveList(spaceKey, spaceSubjectEntity);
                HouseSpaceCache.getInstance().setFlag(flagKey, true);
                cachedList = spaceSubjectEntity;
            }
            // The first bean flagged as the base space; null when the server sends none, in which
            // case no base or custom page is created.
            SpaceSubjectBean serverBase = findBaseSpace(spaceSubjectEntity);
            SpaceSubjectBean cachedBase = HouseSpaceCache.getInstance().getBaseSpace(spaceKey);
            // Cached base answers fill empty text values and add choices onto the server base;
            // copyAnswers never clears anything the server already holds.
            if (vm == 0 && serverBase != null && cachedBase != null) {
                copySpaceAnswers(serverBase, cachedBase);
            }
            // expandSubjects returns a clone whose lists also contain the linked subjects of
            // chosen options as separate rows.
            if (serverBase != null) {
                serverBase = expandSubjects(serverBase);
            }

            tabTitles = new ArrayList<>();
            fragments = new ArrayList<>();

            // Each page is added only when its subject list is non-empty, and its button and
            // layout are appended at the same time so the tab indices match the page indices.
            if (serverBase != null) {
                if (CollectionUtils.isNotEmpty(serverBase.getBaseSubjects())) {
                    tabTitles.add("全房基础信息");
                    tabButtons.add(binding.butBase);
                    tabLayouts.add(binding.layoutButBase);
                    binding.butBase.setVisibility(View.VISIBLE);
                    binding.layoutButBase.setVisibility(View.VISIBLE);
                    baseFragment = AllHouseBaseFragment.newInstance(serverBase, vm, spaceKey);
                    fragments.add(baseFragment);
                }
                if (CollectionUtils.isNotEmpty(serverBase.getCustomSubjects())) {
                    tabTitles.add("全房个性化");
                    tabButtons.add(binding.butCustom);
                    tabLayouts.add(binding.layoutButCustom);
                    binding.butCustom.setVisibility(View.VISIBLE);
                    binding.layoutButCustom.setVisibility(View.VISIBLE);
                    customFragment = AllHouseCustomFragment.newInstance(serverBase, vm, spaceKey);
                    fragments.add(customFragment);
                }
            }

            // The space page exists only when the server reports non-base spaces, whatever the
            // cache contains.
            List<SpaceSubjectBean> nonBaseFromServer = filterNonBaseSpaces(spaceSubjectEntity);
            if (CollectionUtils.isNotEmpty(nonBaseFromServer)) {
                tabTitles.add("房屋空间");
                tabButtons.add(binding.butHouseSpace);
                tabLayouts.add(binding.layoutButHouseSpace);
                binding.butHouseSpace.setVisibility(View.VISIBLE);
                binding.layoutButHouseSpace.setVisibility(View.VISIBLE);

                List<SpaceSubjectBean> merged;
                // mergeSpaceSubjects keeps only spaces present in both lists, in cache order,
                // taking the structure from the server and the answers and name from the cache.
                if (vm == 0) {
                    List<SpaceSubjectBean> serverNonBase = filterNonBaseSpaces(spaceSubjectEntity);
                    List<SpaceSubjectBean> cacheNonBase = filterNonBaseSpaces(cachedList);
                    merged = mergeSpaceSubjects(serverNonBase, cacheNonBase);
                } else {
                    merged = filterNonBaseSpaces(spaceSubjectEntity);
                }
                // Both merge results are fresh ArrayLists, so adding the expanded base here does
                // not modify the server or cache lists.
                if (serverBase != null) {
                    merged.add(serverBase);
                }
                // The cache list for spaceKey becomes the merged spaces plus the base, which later
                // validation and submission read.
                HouseSpaceCache.getInstance().saveList(spaceKey, merged);
                // The space page receives only the non-base entries, not the base space just
                // appended.
                spaceFragment = HouseSpaceFragment.newInstance(
                        filterNonBaseSpaces(merged), grabOrderId, spaceKey, vm);
                fragments.add(spaceFragment);
            }
            // With up to three pages, a limit of 2 keeps every page attached, so none is destroyed
            // when moving between the first and last.
            if (fragments.size() >= 2) {
                binding.viewpager.setOffscreenPageLimit(2);
            }
            binding.viewpager.setAdapter(new CollectPagerAdapter(getSupportFragmentManager(), 1));
            binding.viewpager.setCurrentItem(0);
            // A single page hides the tab strip and shows the submit label directly.
            if (fragments.size() == 1) {
                binding.layoutTabTitle.setVisibility(View.GONE);
                binding.butNeedCollectStep.setText("提交");
            } else {
                // Example: with base and space pages, clicking tab 1 sets currentTab to 1 and the
                // label to spaceStepLabels[1]; with three pages, the label is stepLabels[pos].
                highlightTab(0);
                for (int i = 0; i < tabButtons.size(); i++) {
                    final int pos = i;
                    tabButtons.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            KeyboardUtils.hideSoftInput(activity);
                            currentTab = pos;
                            if (CollectionUtils.isNotEmpty(fragments)) {
                                if (fragments.size() == 3) {
                                    binding.butNeedCollectStep.setText(stepLabels[pos]);
                                }
                                if (fragments.size() == 2) {
                                    if (hasTab(1) && hasTab(2)) {
                                        binding.butNeedCollectStep.setText(customStepLabels[pos]);
                                    }
                                    if (hasTab(2) && hasTab(3)) {
                                        binding.butNeedCollectStep.setText(spaceStepLabels[pos]);
                                    }
                                    if (hasTab(1) && hasTab(3)) {
                                        binding.butNeedCollectStep.setText(spaceStepLabels[pos]);
                                    }
                                }
                            }
                            highlightTab(pos);
                            binding.viewpager.setCurrentItem(pos, true);
                        }
                    });
                }
            }
            // Only the cache path updates this flag; mode 2 leaves the previous value.
            hasSubjects = hasTab(1) || hasTab(2);
        }
        // Mode 2 skips the cache: expandSpaces flattens the server beans in place, and only the
        // space page is given spaceKey.
        if (vm == 2) {
            spaceSubjectEntity = expandSpaces(spaceSubjectEntity);
            SpaceSubjectBean baseSpaceEntity = findBaseSpace(spaceSubjectEntity);
            fragments = new ArrayList<>();
            tabTitles = new ArrayList<>();

            if (baseSpaceEntity != null) {
                if (CollectionUtils.isNotEmpty(baseSpaceEntity.getBaseSubjects())) {
                    // An empty key is passed here, so this page is not tied to this order's cache
                    // entry.
                    baseFragment = AllHouseBaseFragment.newInstance(baseSpaceEntity, vm, "");
                    fragments.add(baseFragment);
                    tabTitles.add("全房基础信息");
                    tabButtons.add(binding.butBase);
                    tabLayouts.add(binding.layoutButBase);
                    binding.butBase.setVisibility(View.VISIBLE);
                    binding.layoutButBase.setVisibility(View.VISIBLE);
                }
                if (CollectionUtils.isNotEmpty(baseSpaceEntity.getCustomSubjects())) {
                    customFragment = AllHouseCustomFragment.newInstance(baseSpaceEntity, vm, "");
                    fragments.add(customFragment);
                    tabTitles.add("全房个性化");
                    tabButtons.add(binding.butCustom);
                    tabLayouts.add(binding.layoutButCustom);
                    binding.butCustom.setVisibility(View.VISIBLE);
                    binding.layoutButCustom.setVisibility(View.VISIBLE);
                }
            }

            List<SpaceSubjectBean> nonBaseList = filterNonBaseSpaces(spaceSubjectEntity);
            if (CollectionUtils.isNotEmpty(nonBaseList)) {
                spaceFragment = HouseSpaceFragment.newInstance(nonBaseList, grabOrderId, spaceKey, vm);
                fragments.add(spaceFragment);
                tabTitles.add("房屋空间");
                tabButtons.add(binding.butHouseSpace);
                tabLayouts.add(binding.layoutButHouseSpace);
                binding.butHouseSpace.setVisibility(View.VISIBLE);
                binding.layoutButHouseSpace.setVisibility(View.VISIBLE);
            }

            binding.viewpager.setAdapter(new CollectPagerAdapter(getSupportFragmentManager(), 1));
            binding.viewpager.setCurrentItem(0);

            if (fragments.size() == 1) {
                binding.layoutTabTitle.setVisibility(View.GONE);
            } else {
                highlightTab(0);
                // In mode 2 a tab click only switches page and highlight; currentTab and the step
                // label stay unchanged, since the step button does nothing in this mode.
                for (int i = 0; i < tabButtons.size(); i++) {
                    final int pos = i;
                    tabButtons.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            highlightTab(pos);
                            binding.viewpager.setCurrentItem(pos, true);
                        }
                    });
                }
            }
        }
        // With only the space page the calculator entry is hidden; in mode 2 initView has already
        // hidden it.
        if (fragments.size() == 1 && hasTab(3)) {
            binding.butCalculator.setVisibility(View.GONE);
        }
        // Registered in every mode so the tab highlight follows swipes; the calculator visibility
        // is adjusted only in modes 0 and 1.
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                highlightTab(position);
                // The calculator is hidden on the space page: position 2 with three pages, and
                // position 1 when a space page is one of two. A base-plus-custom pair leaves it
                // untouched.
                if (vm < 2) {
                    if (fragments.size() == 3) {
                        if (position >= 2) {
                            binding.butCalculator.setVisibility(View.GONE);
                        } else {
                            binding.butCalculator.setVisibility(View.VISIBLE);
                        }
                    }
                    if (fragments.size() == 2 && hasTab(3)) {
                        if (position >= 1) {
                            binding.butCalculator.setVisibility(View.GONE);
                        } else {
                            binding.butCalculator.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /** 在列表中查找 isBaseSpace 为 1 的基础空间 */
    private SpaceSubjectBean findBaseSpace(List<SpaceSubjectBean> list) {
        // Returns the first match or null. getIsBaseSpace is unboxed, so every bean must carry the
        // flag.
        for (SpaceSubjectBean bean : list) {
            if (bean.getIsBaseSpace().intValue() == 1) {
                return bean;
            }
        }
        return null;
    }

    /** 过滤出 isBaseSpace 为 0 的非基础空间列表 */
    private List<SpaceSubjectBean> filterNonBaseSpaces(List<SpaceSubjectBean> list) {
        List<SpaceSubjectBean> result = new ArrayList<>();
        // Null or empty input gives a new empty list; the result is always a new mutable list,
        // which setupTabs relies on when it appends the base space.
        if (CollectionUtils.isEmpty((Collection) list)) {
            return result;
        }
        for (SpaceSubjectBean bean : list) {
            // Beans whose flag is neither 0 nor 1 belong to neither this list nor findBaseSpace's
            // result.
            if (bean.getIsBaseSpace().intValue() == 0) {
                result.add(bean);
            }
        }
        return result;
    }

    /** 对基础空间做拷贝后展开子科目 */
    private SpaceSubjectBean expandSubjects(SpaceSubjectBean bean) {
        // The server bean's own lists are left as they are; the flattened lists are set on the
        // copy returned by cloneObj.
        SpaceSubjectBean expanded = bean.cloneObj(bean);
        if (CollectionUtils.isNotEmpty(bean.getBaseSubjects())) {
            expanded.setBaseSubjects(flattenSubjects(bean.getBaseSubjects()));
        }
        if (CollectionUtils.isNotEmpty(bean.getCustomSubjects())) {
            expanded.setCustomSubjects(flattenSubjects(bean.getCustomSubjects()));
        }
        return expanded;
    }

    /** 对列表中每个空间就地展开子科目 */
    private List<SpaceSubjectBean> expandSpaces(List<SpaceSubjectBean> list) {
        List<SpaceSubjectBean> result = new ArrayList<>();
        // Unlike expandSubjects, the beans are changed in place; the returned list holds the same
        // objects as the input.
        for (SpaceSubjectBean bean : list) {
            if (CollectionUtils.isNotEmpty(bean.getBaseSubjects())) {
                bean.setBaseSubjects(flattenSubjects(bean.getBaseSubjects()));
            }
            if (CollectionUtils.isNotEmpty(bean.getCustomSubjects())) {
                bean.setCustomSubjects(flattenSubjects(bean.getCustomSubjects()));
            }
            result.add(bean);
        }
        return result;
    }

    /** 展平科目列表，将已选选项的 relationalSubjects 递归展开为平铺列表 */
    private List<SubjectsInfoBean> flattenSubjects(List<SubjectsInfoBean> list) {
        List<SubjectsInfoBean> flat = new ArrayList<>();
        if (CollectionUtils.isEmpty((Collection) list)) {
            return flat;
        }
        // Example: A has a chosen option linking B and C, and B has a chosen option linking D; the
        // result is A, B, C, D, with direct children before grandchildren.
        for (SubjectsInfoBean subject : list) {
            flat.add(subject);
            flat.addAll(collectRelationalChildren(subject));
        }
        return flat;
    }

    /** 收集 subject 选中选项的所有 relationalSubjects（递归展开） */
    private List<SubjectsInfoBean> collectRelationalChildren(SubjectsInfoBean subject) {
        List<SubjectsInfoBean> result = new ArrayList<>();
        // Text subjects (type 3) and any higher types have no options to follow, so they
        // contribute no children.
        if (subject.getOptionType() > 2 || CollectionUtils.isEmpty((Collection) subject.getSubjectOptions())) {
            return result;
        }
        for (SubjectOptionBean option : subject.getSubjectOptions()) {
            // Only chosen options contribute; linked subjects under unchosen options stay hidden.
            if (option.getIsChoice() == 1 && CollectionUtils.isNotEmpty(option.getRelationalSubjects())) {
                result.addAll(option.getRelationalSubjects());
                result.addAll(collectNestedChildren(option.getRelationalSubjects()));
            }
        }
        return result;
    }

    /** 递归展开 relationalSubjects 列表 */
    private List<SubjectsInfoBean> collectNestedChildren(List<SubjectsInfoBean> list) {
        List<SubjectsInfoBean> result = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            for (SubjectsInfoBean sub : list) {
                result.addAll(collectRelationalChildren(sub));
            }
        }
        return result;
    }

    /** 合并服务器最新数据与本地缓存数据 */
    private List<SpaceSubjectBean> mergeSpaceSubjects(List<SpaceSubjectBean> serverList,
                                                      List<SpaceSubjectBean> cacheList) {
        List<SpaceSubjectBean> merged = new ArrayList<>();
        // Cache spaces with no server match are dropped, and server spaces absent from the cache
        // are not added. A duplicated id produces one entry per match.
        for (SpaceSubjectBean cacheBean : cacheList) {
            for (SpaceSubjectBean serverBean : serverList) {
                if (cacheBean.getId().equals(serverBean.getId())) {
                    // The server bean is cloned before answers are copied in, so the server list
                    // is not modified; the result is cloned again before it is stored.
                    SpaceSubjectBean copy = serverBean.cloneObj(serverBean);
                    copySpaceAnswers(copy, cacheBean);
                    copy.setName(cacheBean.getName());
                    merged.add(copy.cloneObj(copy));
                }
            }
        }
        return merged;
    }

    private void copySpaceAnswers(SpaceSubjectBean target, SpaceSubjectBean source) {
        // Each list is merged only when both sides have entries.
        if (!CollectionUtils.isEmpty((Collection) target.getBaseSubjects())
                && !CollectionUtils.isEmpty((Collection) source.getBaseSubjects())) {
            mergeSubjectLists(target.getBaseSubjects(), source.getBaseSubjects());
        }
        if (!CollectionUtils.isEmpty((Collection) target.getCustomSubjects())
                && !CollectionUtils.isEmpty((Collection) source.getCustomSubjects())) {
            mergeSubjectLists(target.getCustomSubjects(), source.getCustomSubjects());
        }
    }

    /** 按 id 匹配逐个拷贝科目答案 */
    private void mergeSubjectLists(List<SubjectsInfoBean> target, List<SubjectsInfoBean> source) {
        // Pairs subjects by id with nested loops; each source subject with a matching id is
        // applied in turn.
        if (!CollectionUtils.isEmpty((Collection) target) && !CollectionUtils.isEmpty((Collection) source)) {
            for (SubjectsInfoBean targetSub : target) {
                for (SubjectsInfoBean sourceSub : source) {
                    if (targetSub.getId().equals(sourceSub.getId())) {
                        copyAnswers(targetSub, sourceSub);
                    }
                }
            }
        }
    }

    private void copyAnswers(SubjectsInfoBean target, SubjectsInfoBean source) {
        if (target == null || source == null) {
            return;
        }
        // Type 3 is a text answer: the cached text is copied only when the target is empty, so a
        // value already on the target wins.
        if (source.getOptionType() == 3) {
            if (target.getSubjectText() != null
                    && source.getSubjectText() != null) {
                if (TextUtils.isEmpty(target.getSubjectText().getTextValue())
                        && !TextUtils.isEmpty(source.getSubjectText().getTextValue())) {
                    target.getSubjectText().setTextValue(source.getSubjectText().getTextValue());
                }
            }
        } else {
            // Every chosen source option marks the target option with the same id as chosen and
            // recurses into their linked subjects. Target choices are never cleared, and source
            // options are iterated without a null check.
            for (SubjectOptionBean srcOpt : source.getSubjectOptions()) {
                if (srcOpt.getIsChoice() == 1) {
                    for (SubjectOptionBean tgtOpt : target.getSubjectOptions()) {
                        if (srcOpt.getId().equals(tgtOpt.getId())) {
                            // Linked subjects are merged only when both options carry them.
                            tgtOpt.setIsChoice(1);
                            if (CollectionUtils.isNotEmpty(srcOpt.getRelationalSubjects())
                                    && CollectionUtils.isNotEmpty(tgtOpt.getRelationalSubjects())) {
                                mergeSubjectsById(tgtOpt.getRelationalSubjects(), srcOpt.getRelationalSubjects());
                            }
                        }
                    }
                }
            }
        }
    }

    private void mergeSubjectsById(List<SubjectsInfoBean> target, List<SubjectsInfoBean> source) {
        for (SubjectsInfoBean tgt : target) {
            for (SubjectsInfoBean src : source) {
                if (tgt.getId().equals(src.getId())) {
                    copyAnswers(tgt, src);
                }
            }
        }
    }

    // ══════════════════════════════════════════════════
    //  提交
    // ══════════════════════════════════════════════════

    /** 汇总超出正常范围的数值科目，按基础数据 / 全房个性化 / 房屋空间分组并插入标题行 */
    private List<SubjectsInfoBean> buildAbnormalSubjectList() {
        // Reads the base space from the cache, the copy that the step flow last wrote with
        // replaceBaseSpace.
        SpaceSubjectBean baseSpace = HouseSpaceCache.getInstance().getBaseSpace(spaceKey);
        List<SubjectsInfoBean> result = new ArrayList<>();
        if (baseSpace != null) {
            if (CollectionUtils.isNotEmpty(baseSpace.getBaseSubjects())) {
                List<SubjectsInfoBean> abnormal = collectAbnormalTexts(baseSpace.getBaseSubjects());
                if (CollectionUtils.isNotEmpty(abnormal)) {
                    SubjectsInfoBean header = new SubjectsInfoBean();
                    header.setTitle("基础数据");
                    // Header rows carry optionType 20229998. submitCollect flags only type-3 rows,
                    // so headers pass through unchanged.
                    header.setOptionType(20229998);
                    result.add(header);
                    result.addAll(abnormal);
                }
            }
            if (CollectionUtils.isNotEmpty(baseSpace.getCustomSubjects())) {
                List<SubjectsInfoBean> abnormal = collectAbnormalTexts(baseSpace.getCustomSubjects());
                if (CollectionUtils.isNotEmpty(abnormal)) {
                    SubjectsInfoBean header = new SubjectsInfoBean();
                    header.setTitle("全房个性化");
                    header.setOptionType(20229998);
                    result.add(header);
                    result.addAll(abnormal);
                }
            }
        }
        // Spaces are read through getNonBaseSpaces. The nested collector also descends into the
        // linked subjects of chosen options, while the base and custom groups only check top-level
        // rows.
        List<SpaceSubjectBean> spaces = HouseSpaceCache.getInstance().getNonBaseSpaces(spaceKey);
        // All spaces share one header, added only when at least one space has a flagged value.
        List<SubjectsInfoBean> spaceAbnormal = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(spaces)) {
            // Each space's base and custom lists are scanned, including answers nested under
            // chosen options.
            for (SpaceSubjectBean space : spaces) {
                if (CollectionUtils.isNotEmpty(space.getBaseSubjects())) {
                    spaceAbnormal.addAll(collectAbnormalNested(space.getBaseSubjects()));
                }
                if (CollectionUtils.isNotEmpty(space.getCustomSubjects())) {
                    spaceAbnormal.addAll(collectAbnormalNested(space.getCustomSubjects()));
                }
            }
            // With no flagged values the space group is omitted entirely; an empty result makes
            // submitCollect submit directly.
            if (CollectionUtils.isNotEmpty(spaceAbnormal)) {
                SubjectsInfoBean header = new SubjectsInfoBean();
                header.setTitle("房屋空间");
                header.setOptionType(20229998);
                result.add(header);
                result.addAll(spaceAbnormal);
            }
        }
        return result;
    }

    /** 收集当前层级中超出正常范围的数值科目 */
    private List<SubjectsInfoBean> collectAbnormalTexts(List<SubjectsInfoBean> list) {
        // This check uses the normal range, unlike page validation, which uses the valid range, so
        // a value can pass validation and still be listed here.
        List<SubjectsInfoBean> result = new ArrayList<>();
        for (SubjectsInfoBean item : list) {
            // Only numeric text rows with a text bean are checked; checkNormalRange returns -1 for
            // empty values, so unanswered rows are never listed.
            if (item.getOptionType() == 3 && item.getSubjectText() != null
                    && checkNormalRange(item.getSubjectText().getTextValue(), item.getSubjectText()) > -1) {
                result.add(item);
            }
        }
        return result;
    }

    /** 递归收集超出正常范围的数值科目，包括已选选项下的关联科目 */
    private List<SubjectsInfoBean> collectAbnormalNested(List<SubjectsInfoBean> list) {
        // Same check as collectAbnormalTexts, applied recursively.
        List<SubjectsInfoBean> result = new ArrayList<>();
        for (SubjectsInfoBean item : list) {
            if (item.getOptionType() == 3 && item.getSubjectText() != null
                    && checkNormalRange(item.getSubjectText().getTextValue(), item.getSubjectText()) > -1) {
                result.add(item);
            }
            // Recursion follows only chosen options on option-type subjects, mirroring how
            // flattenSubjects exposes linked rows.
            if (item.getOptionType() <= 2 && CollectionUtils.isNotEmpty(item.getSubjectOptions())) {
                for (SubjectOptionBean option : item.getSubjectOptions()) {
                    if (option.getIsChoice() == 1 && CollectionUtils.isNotEmpty(option.getRelationalSubjects())) {
                        result.addAll(collectAbnormalNested(option.getRelationalSubjects()));
                    }
                }
            }
        }
        return result;
    }

    private void submitCollect() {
        // The abnormal list is rebuilt from the cache at each submit attempt.
        List<SubjectsInfoBean> abnormalList = buildAbnormalSubjectList();
        if (CollectionUtils.isNotEmpty(abnormalList)) {
            SubjectsInfoBean warningHeader = new SubjectsInfoBean();
            // The warning header goes first and carries optionType 20229997; the flagging loop
            // below skips it along with the group headers.
            warningHeader.setOptionType(20229997);
            warningHeader.setTitle("检测到以下数值可能存在异常，请先仔细检查数据是否无误，然后再确认");
            abnormalList.add(0, warningHeader);

            // Each numeric row in the warning is marked with an error description and errorType 1.
            for (SubjectsInfoBean item : abnormalList) {
                if (item.getOptionType() == 3) {
                    item.setShowError(true);
                    item.setErrorDesc("检测到当前数值可能存在异常，请仔细核对");
                    item.setErrorType(1);
                }
            }

            // Submission happens only when the user confirms; any other outcome leaves the page as
            // it was.
            new SubjectWarnDialog(activity, abnormalList, new SubjectWarnDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    LoadingDialog.showLoading(activity, "提交中...");
                    viewModel.submitSpaceSubjects(grabOrderId, viewModel.buildSubmitList(spaceKey));
                }
            }).show();
        } else {
            // Without flagged values, submission starts straight away. Both paths build the submit
            // list from spaceKey at the moment of submission.
            LoadingDialog.showLoading(activity, "提交中...");
            viewModel.submitSpaceSubjects(grabOrderId, viewModel.buildSubmitList(spaceKey));
        }
    }

    // ══════════════════════════════════════════════════
    //  ViewModel 连线
    // ══════════════════════════════════════════════════

    private void observeViewModel() {
        viewModel.spaceSubjects.observe(this, data -> {
            // A null or empty response shows the no-data error state, and no pages are built.
            if (CollectionUtils.isEmpty((Collection) data)) {
                stateManager.showError(ResultCodes.codeNoData);
                return;
            }
            stateManager.showContent();
            // The page setup runs with the mode read from the intent.
            setupTabs(collectType, data);
        });

        // Load errors go to the state manager's error view with the server code and message.
        viewModel.getErrorLiveData().observe(this, error ->
                stateManager.showErrorMessage(error.getCode(), error.getErrorMsg()));

        // On success the loading dialog closes, the "V013" raw resource is played, the process
        // view model stored under "CallServiceProcessActivity" reloads, and this activity closes.
        viewModel.submitResult.observe(this, data -> {
            LoadingDialog.hideLoading();
            ToastUtil.show(activity, "已提交");
            String url = RawResourceUris.rawUris.get("V013");
            PageRouter.getInstance().play(activity, Uri.parse(url));
            VMStoreManager.getInstance()
                    .getViewModel("CallServiceProcessActivity", this, CallServiceProcessViewModel.class)
                    .loadProcess();
            onBackPressed();
        });

        // A submit failure only closes the loading dialog and shows the message, so the user can
        // try again.
        viewModel.error.observe(this, error -> {
            LoadingDialog.hideLoading();
            ToastUtil.show(activity, error.getErrorMsg());
        });
    }

    // ══════════════════════════════════════════════════
    //  校验方法
    // ══════════════════════════════════════════════════

    public boolean validateBasePage() {
        // Required answers are checked before ranges; the first failure moves to page 0, resets
        // the label and selects the row. The base page is always page 0 when it exists.
        int idx = indexOfMissingRequired(baseFragment.getSubjects());
        if (idx >= 0) {
            ToastUtil.show(activity, "您还有选项未填写，请先填写后再进行下一步");
            // Jumping back here lets the three-page flow re-check the base page from any later
            // tab.
            binding.viewpager.setCurrentItem(0);
            binding.butNeedCollectStep.setText(stepLabels[0]);
            baseFragment.selectPosition(idx);
            return false;
        }
        // The range check uses the valid range through isAbnormalText, and it highlights the row
        // without a toast.
        idx = indexOfAbnormalSubject(baseFragment.getSubjects());
        if (idx > -1) {
            binding.viewpager.setCurrentItem(0);
            binding.butNeedCollectStep.setText(stepLabels[0]);
            baseFragment.highlightPosition(idx);
            return false;
        }
        return true;
    }

    /**
     * Same checks as validateBasePage, but the pager and label change only when scroll is true;
     * the row is selected or highlighted either way.
     */
    public boolean validateBasePageAt(boolean scroll) {
        int idx = indexOfMissingRequired(baseFragment.getSubjects());
        if (idx >= 0) {
            ToastUtil.show(activity, "您还有选项未填写，请先填写后再进行下一步");
            if (scroll) {
                binding.viewpager.setCurrentItem(0);
                binding.butNeedCollectStep.setText(stepLabels[0]);
            }
            baseFragment.selectPosition(idx);
            return false;
        }
        idx = indexOfAbnormalSubject(baseFragment.getSubjects());
        if (idx > -1) {
            if (scroll) {
                binding.viewpager.setCurrentItem(0);
                binding.butNeedCollectStep.setText(stepLabels[0]);
            }
            baseFragment.highlightPosition(idx);
            return false;
        }
        return true;
    }

    /**
     * The custom page is located by its position in the fragments list.
     */
    public boolean validateCustomPage() {
        // The page index is 1 when a base page precedes this one and 0 otherwise. The label is
        // stepLabels[1] in both cases.
        int idx = indexOfMissingRequired(customFragment.getSubjects());
        if (idx >= 0) {
            ToastUtil.show(activity, "您还有选项未填写，请先填写后再进行下一步");
            // indexOf finds the position of customFragment in the page list, so the pager moves to
            // the correct page whether or not a base page precedes it.
            binding.viewpager.setCurrentItem(fragments.indexOf(customFragment));
            binding.butNeedCollectStep.setText(stepLabels[1]);
            customFragment.selectPosition(idx);
            return false;
        }
        idx = indexOfAbnormalSubject(customFragment.getSubjects());
        if (idx > -1) {
            binding.viewpager.setCurrentItem(fragments.indexOf(customFragment));
            binding.butNeedCollectStep.setText(stepLabels[1]);
            customFragment.highlightPosition(idx);
            return false;
        }
        return true;
    }

    /**
     * @return -1=OK, 0=missing, 1=abnormal
     */
    public int ensureCustomStep(int currentTabIdx) {
        // Always moves the pager on failure.
        return ensureCustomStepAt(currentTabIdx, true);
    }

    public int ensureCustomStepAt(int currentTabIdx, boolean scroll) {
        // On failure the pager goes to page 1 with stepLabels[currentTabIdx]; the caller in
        // onClick passes 2, the final label.
        int idx = indexOfMissingRequired(customFragment.getSubjects());
        if (idx >= 0) {
            ToastUtil.show(activity, "您还有选项未填写，请先填写后再进行下一步");
            if (scroll) {
                // A fixed index 1: the only caller runs when base and custom pages are both
                // present, which puts the custom page second.
                binding.viewpager.setCurrentItem(1);
                binding.butNeedCollectStep.setText(stepLabels[currentTabIdx]);
            }
            customFragment.selectPosition(idx);
            return 0;
        }
        idx = indexOfAbnormalSubject(customFragment.getSubjects());
        if (idx > -1) {
            if (scroll) {
                binding.viewpager.setCurrentItem(1);
                binding.butNeedCollectStep.setText(stepLabels[currentTabIdx]);
            }
            customFragment.highlightPosition(idx);
            return 1;
        }
        return -1;
    }

    /**
     * @return -1=OK, 0=missing, 1=abnormal
     */
    public int ensureCustomComplete(int currentTabIdx, boolean scroll) {
        // Same checks and return codes as ensureCustomStepAt; onClick calls it with scroll false
        // in the single-page case, so only the row is selected.
        int idx = indexOfMissingRequired(customFragment.getSubjects());
        if (idx >= 0) {
            ToastUtil.show(activity, "您还有选项未填写，请先填写后再进行下一步");
            if (scroll) {
                binding.viewpager.setCurrentItem(1);
                binding.butNeedCollectStep.setText(stepLabels[currentTabIdx]);
            }
            customFragment.selectPosition(idx);
            return 0;
        }
        idx = indexOfAbnormalSubject(customFragment.getSubjects());
        if (idx > -1) {
            if (scroll) {
                binding.viewpager.setCurrentItem(1);
                binding.butNeedCollectStep.setText(stepLabels[currentTabIdx]);
            }
            customFragment.highlightPosition(idx);
            return 1;
        }
        return -1;
    }

    private boolean validateSpaceTabs() {
        // Reads the cached list rather than the space page. A null or empty result returns false,
        // so submission is blocked.
        List<SpaceSubjectBean> spaces = filterNonBaseSpaces(HouseSpaceCache.getInstance().getSubjects(spaceKey));
        if (CollectionUtils.isEmpty((Collection) spaces)) {
            return false;
        }
        // First pass: any space with an unanswered required subject fails the whole check.
        for (SpaceSubjectBean space : spaces) {
            if (CollectionUtils.isNotEmpty(space.getBaseSubjects())) {
                if (indexOfMissingRequired(space.getBaseSubjects()) >= 0) {
                    return false;
                }
            }
            if (CollectionUtils.isNotEmpty(space.getCustomSubjects())) {
                if (indexOfMissingRequired(space.getCustomSubjects()) >= 0) {
                    return false;
                }
            }
        }
        // Second pass: every space must have at least one answer. A space with no subjects at all
        // returns true at once, so spaces after it are not examined.
        for (SpaceSubjectBean space : spaces) {
            if (CollectionUtils.isEmpty((Collection) space.getBaseSubjects())
                    && CollectionUtils.isEmpty((Collection) space.getCustomSubjects())) {
                // Example: spaces A with answers, B with no subject lists and C with nothing
                // answered return true at B.
                return true;
            }
            if (countFilledInSpace(space) == 0) {
                return false;
            }
        }
        return true;
    }

    // ══════════════════════════════════════════════════
    //  必填 & 异常校验递归实现
    // ══════════════════════════════════════════════════

    private int indexOfMissingRequired(List<SubjectsInfoBean> list) {
        // Null or empty lists report nothing missing.
        if (CollectionUtils.isEmpty((Collection) list)) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            SubjectsInfoBean entry = list.get(i);
            // Reset before each entry so that the depth recorded for one subject does not carry
            // over to the next.
            errorIndexHolder[0] = 0;
            if (entry.getIsRequired() == 1 && !isRequiredFilled(entry, 0)) {
                // Adds the nesting depth to the row index. Example: a required row 4 whose chosen
                // option links an unanswered required child records depth 1 and returns 5, the row
                // where flattenSubjects places the first linked subject.
                return i + errorIndexHolder[0];
            }
        }
        return -1;
    }

    private int indexOfAbnormalSubject(List<SubjectsInfoBean> list) {
        if (CollectionUtils.isEmpty((Collection) list)) {
            return -1;
        }
        // Checks each row on its own, with no recursion; linked subjects are covered because the
        // lists are flattened.
        for (int i = 0; i < list.size(); i++) {
            SubjectsInfoBean entry = list.get(i);
            errorIndexHolder[0] = 0;
            if (isAbnormalText(entry)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 递归判断科目及其关联子科目是否都已填写
     */
    private boolean isRequiredFilled(SubjectsInfoBean root, int currentIdx) {
        // Records the depth on entry, so after a failure the holder keeps the depth of the last
        // call entered.
        errorIndexHolder[0] = currentIdx;
        if (root.getIsRequired() != 1) {
            return true;
        }
        // A type-3 subject needs non-empty text; it must carry a text bean, since it is read
        // without a null check.
        if (root.getOptionType() == 3) {
            return !TextUtils.isEmpty(root.getSubjectText().getTextValue());
        }
        // A required option-type subject with no options can never be satisfied, and neither can
        // any type above 3.
        if (root.getOptionType() > 2 || CollectionUtils.isEmpty((Collection) root.getSubjectOptions())) {
            return false;
        }
        // Each chosen option overwrites filled, so the last chosen option decides. Example: a
        // chosen leaf option followed by a chosen option with an incomplete child gives false.
        boolean filled = false;
        for (SubjectOptionBean option : root.getSubjectOptions()) {
            if (option.getIsChoice() == 1 && CollectionUtils.isEmpty((Collection) option.getRelationalSubjects())) {
                filled = true;
            }
            if (option.getIsChoice() == 1 && CollectionUtils.isNotEmpty(option.getRelationalSubjects())) {
                // The linked subjects are checked one level deeper, which is how the holder ends
                // up with the depth.
                filled = areRequiredFilled(option.getRelationalSubjects(), currentIdx + 1);
            }
        }
        return filled;
    }

    private boolean areRequiredFilled(List<SubjectsInfoBean> list, int currentIdx) {
        // Stops at the first child that is not filled, leaving the holder at the depth of the
        // failing check.
        errorIndexHolder[0] = currentIdx;
        for (SubjectsInfoBean entry : list) {
            if (!isRequiredFilled(entry, currentIdx)) {
                return false;
            }
        }
        return true;
    }

    /** 判断数值科目的填写值是否超出合法范围 */
    private boolean isAbnormalText(SubjectsInfoBean root) {
        // Only numeric text rows are checked, against the hard valid range; empty values give -1
        // and never count as abnormal.
        if (root.getOptionType() == 3 && root.getSubjectText() != null) {
            return checkValidRange(root.getSubjectText().getTextValue(), root.getSubjectText()) > -1;
        }
        return false;
    }

    /** 判断填写值是否超出正常范围：1 高于上限，0 低于下限，-1 在范围内或未填写 */
    public int checkNormalRange(String value, SubjectTextBean bean) {
        // An empty value counts as in range. A non-numeric value makes Float.parseFloat throw
        // NumberFormatException.
        if (TextUtils.isEmpty(value)) {
            return -1;
        }
        // The minimum is checked after the maximum, so if both bounds are violated the result is
        // 0.
        float num = Float.parseFloat(value);
        int result = -1;
        if (!TextUtils.isEmpty(bean.getNormalMax())) {
            float max = Float.parseFloat(bean.getNormalMax());
            // A flag of 1 makes the bound inclusive. Example: max "100" with flag 0 turns 100 into
            // 1, while flag 1 keeps it at -1.
            if (bean.getNormalMaxEquals() == 1) {
                if (num > max) {
                    result = 1;
                }
            } else if (num >= max) {
                result = 1;
            }
        }
        // Example: min "10" with flag 0 turns 10 into 0; with flag 1 only values below 10 do.
        if (!TextUtils.isEmpty(bean.getNormalMin())) {
            float min = Float.parseFloat(bean.getNormalMin());
            if (bean.getNormalMinEquals() == 1) {
                if (num < min) {
                    result = 0;
                }
            } else if (num <= min) {
                result = 0;
            }
        }
        return result;
    }

    /** 判断填写值是否超出合法范围：1 高于上限，0 低于下限，-1 在范围内或未填写 */
    public int checkValidRange(String value, SubjectTextBean bean) {
        // Same logic as checkNormalRange, using the valid bounds and the getMaxEquals/getMinEquals
        // flags.
        if (TextUtils.isEmpty(value)) {
            return -1;
        }
        // Throws NumberFormatException for a non-numeric value, as in checkNormalRange.
        float num = Float.parseFloat(value);
        int result = -1;
        if (!TextUtils.isEmpty(bean.getValidMax())) {
            float max = Float.parseFloat(bean.getValidMax());
            if (bean.getMaxEquals() == 1) {
                if (num > max) {
                    result = 1;
                }
            } else if (num >= max) {
                result = 1;
            }
        }
        if (!TextUtils.isEmpty(bean.getValidMin())) {
            float min = Float.parseFloat(bean.getValidMin());
            if (bean.getMinEquals() == 1) {
                if (num < min) {
                    result = 0;
                }
            } else if (num <= min) {
                result = 0;
            }
        }
        return result;
    }

    // ══════════════════════════════════════════════════
    //  计数方法
    // ══════════════════════════════════════════════════

    public int countFilledInSpace(SpaceSubjectBean space) {
        // Sums the counts over the base and custom lists; callers only compare the total against
        // zero.
        int total = 0;
        if (CollectionUtils.isNotEmpty(space.getBaseSubjects())) {
            for (SubjectsInfoBean item : space.getBaseSubjects()) {
                total += countFilledOptions(item, 0);
            }
        }
        if (CollectionUtils.isNotEmpty(space.getCustomSubjects())) {
            for (SubjectsInfoBean item : space.getCustomSubjects()) {
                total += countFilledOptions(item, 0);
            }
        }
        return total;
    }

    public int countFilledInSubjects(List<SubjectsInfoBean> list) {
        // Null or empty input gives 0, which onClick treats as nothing answered.
        if (CollectionUtils.isEmpty((Collection) list)) {
            return 0;
        }
        int total = 0;
        if (CollectionUtils.isNotEmpty(list)) {
            for (SubjectsInfoBean item : list) {
                total += countFilledOptions(item, 0);
            }
        }
        return total;
    }

    /** 统计已填写的数值或已选中的选项数 */
    private int countFilledOptions(SubjectsInfoBean root, int currentIdx) {
        int count = 0;
        // A text subject counts 1 when it has text; it must carry a text bean.
        if (root.getOptionType() == 3) {
            return TextUtils.isEmpty(root.getSubjectText().getTextValue()) ? 0 : 1;
        }
        // Counts chosen options and stops after the first chosen option without linked subjects.
        // Options must be non-null for non-text types.
        for (SubjectOptionBean option : root.getSubjectOptions()) {
            if (option.getIsChoice() != 1) {
                continue;
            }
            count++;
            if (CollectionUtils.isEmpty((Collection) option.getRelationalSubjects())) {
                break;
            }
            currentIdx += currentIdx;
            if (currentIdx <= 3) {
                count += countFilledInList(option.getRelationalSubjects(), currentIdx);
            }
        }
        return count;
    }

    /**
     * Visits each subject through countFilledOptions and returns 0, so linked subjects add nothing
     * to the caller's count.
     */
    private int countFilledInList(List<SubjectsInfoBean> list, int currentIdx) {
        for (SubjectsInfoBean item : list) {
            countFilledOptions(item, currentIdx);
        }
        return 0;
    }

    // ══════════════════════════════════════════════════
    //  Tab 切换 UI 辅助
    // ══════════════════════════════════════════════════

    private boolean hasTab(int tabType) {
        // 1 is the base page, 2 the custom page and 3 the space page, matched by instanceof; any
        // other value gives false. fragments must already be set by setupTabs.
        switch (tabType) {
            case 1:
                for (Fragment f : fragments) {
                    if (f instanceof AllHouseBaseFragment) return true;
                }
                break;
            case 2:
                for (Fragment f : fragments) {
                    if (f instanceof AllHouseCustomFragment) return true;
                }
                break;
            case 3:
                for (Fragment f : fragments) {
                    if (f instanceof HouseSpaceFragment) return true;
                }
                break;
        }
        return false;
    }

    /** 将第 position 个 tab 标记为选中状态，其余标记为未选中 */
    private void highlightTab(int position) {
        // Assumes tabButtons and tabLayouts have the same length, which setupTabs maintains by
        // appending to both together.
        for (int i = 0; i < tabButtons.size(); i++) {
            RKAnimationButton button = tabButtons.get(i);
            AutoLinearLayout layout = tabLayouts.get(i);
            // The selected tab gets a white button and the selected background; every other tab
            // gets the grey colour.
            if (position == i) {
                markButtonSelected(button);
                layout.setBackgroundResource(R.mipmap.bg_tab_call_selected);
            } else {
                markButtonUnselected(button);
                layout.setBackgroundColor(getResources().getColor(R.color.c_gray_e6e6e6));
            }
        }
    }

    private void markButtonSelected(RKAnimationButton btn) {
        btn.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void markButtonUnselected(RKAnimationButton btn) {
        btn.setBackgroundColor(getResources().getColor(R.color.c_gray_e6e6e6));
    }

    /**
     * Set by onMessage the first time it schedules the guide lookup, so later 8231 messages are
     * ignored for this instance.
     */
    private boolean scrollHandled = false;

    // ══════════════════════════════════════════════════
    //  Activity 生命周期 & 输入法
    // ══════════════════════════════════════════════════

    public static void launch(Activity activity, Long houseDecorateTypeId, Long grabOrderId, int type) {
        // The extra keys must match the ones initView reads.
        Intent intent = new Intent(activity, CallNeedCollectActivity.class);
        intent.putExtra("houseDecorateTypeId", houseDecorateTypeId);
        intent.putExtra("grabOrderId", grabOrderId);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    private boolean isTouchOutsideEditText(View currentFocus, MotionEvent motionEvent) {
        if (currentFocus == null || !(currentFocus instanceof EditText)) {
            return false;
        }
        // Bounds are taken in window coordinates and compared with the event's x and y as
        // dispatched to the activity.
        int[] location = {0, 0};
        currentFocus.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int bottom = currentFocus.getHeight() + top;
        int right = currentFocus.getWidth() + left;
        // The comparisons are strict, so a touch exactly on an edge counts as outside. Example: a
        // field spanning x 100 to 300 treats x 100 as outside.
        return !(motionEvent.getX() > ((float) left)) || !(motionEvent.getX() < ((float) right))
                || !(motionEvent.getY() > ((float) top)) || !(motionEvent.getY() < ((float) bottom));
    }

    private void hideKeyboard(IBinder token) {
        // A null token is ignored.
        if (token != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        // onMessage is an EventBus subscriber, and this flag returns true for this activity.
        return true;
    }

    @Override
    public Class<SpaceSubjectViewModel> getViewModelClass() {
        // The base activity creates the viewModel field from this class.
        return SpaceSubjectViewModel.class;
    }

    @Override
    public ActivityNeedCollectBinding createBinding() {
        // Supplies the binding that every binding reference in this activity uses.
        return ActivityNeedCollectBinding.inflate(getLayoutInflater());
    }
}
