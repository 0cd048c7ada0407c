/*
 * Shows a craftsman's profile page: it fetches the worker's profile from an account endpoint
 * chosen by app type, then fills the header with avatar, name, counts and up to three medals, plus
 * a row of action buttons driven by server button codes. The loadData type argument threads
 * through the whole flow: 1 is the first load, with a loading state and tab setup; 2 is a
 * pull-to-refresh that also reloads the current fragment; any other value only re-renders the
 * header. Button taps go through performAction, whose success reloads with type 4. Scrolling fades
 * the title bar and toggles a pinned tab strip. A registered message listener triggers reloads and
 * passes cropped picker images on to upload and then to the background update.
 */
package com.soltatro.library.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.component.ChatMessageHub;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.account.WorkerInfoBean;
import com.soltatro.framework.network.bean.common.ButtonBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.resources.FileUpLoadBean;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.date.ImagePicker;
import com.soltatro.library.date.TabLayoutHelper;
import com.soltatro.library.dialog3.SelectButtonDialog;
import com.soltatro.library.adapter3.ListPagerAdapter;
import com.soltatro.library.home.fragment.ArtisanCaseFragment;
import com.soltatro.library.home.fragment.ArtisanEvaluateFragment;
import com.soltatro.library.home.fragment.ArtisanHomeFragment;
import com.soltatro.library.home.fragment.BaseListFragment;
import com.soltatro.library.city.fragment.BaseFragment;
import com.soltatro.library.goods.details.dialog.CountdownViewTimer;
import com.soltatro.library.ui.house.activity.AppChangeCraftsmanDetailActivity;
import com.soltatro.library.ui.house.activity.ChangeCraftsmanActivity;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.MyScrollView;
import com.soltatro.library.widget.view.WrapContentHeightViewPager;
import com.google.android.material.tabs.TabLayout;
import com.ralneno.activity.ImagesActivity;
import com.ralneno.loader.GlideImageLoader;
import com.bravoza.frame.library.base.RKAppManager;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.AutoViewGroup;
import com.zhy.autolayout.utils.AutoUtils;

import app.startup.AppConfig;
import app.startup.CallbackRegistry;
import app.ui.dialog.LoadingDialog;
import app.dialog.TwoButtonDialog;
import app.base.core.im.chat.helper.BuddyMessageSender;
import app.api.account.AccountApi;
import app.decorate.CraftsmanApi;
import app.network.account.WorkerAccountApi;
import app.network.callback.ResponseCallback;
import app.network.eshop.ShopRequests;
import app.network.artisan.ArtisanRequests;
import app.image.ImageUploader;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;
import app.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 工匠个人主页
 */
public class ArtisanHomeActivity extends BaseSliderActivity {

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    /**
     * Binds views, wires handlers and creates the three page fragments. It must run after
     * setContentView and after workerId is read from the Intent in onCreate, because the fragments
     * are built with workerId and the closing loadData(1) sends it in the request.
     */
    private void initView() {
        publishLayout = findViewById(R.id.publish_layout);
        focusOnText = findViewById(R.id.focus_on_tv);
        skillTitle = findViewById(R.id.skill_title);
        AutoLinearLayout loadingLayout = findViewById(R.id.loading_layout);
        AutoLinearLayout loadFailedLayout = findViewById(R.id.load_failed_layout);
        focusOnLayout = findViewById(R.id.focus_on_layout);
        loadingGif = findViewById(R.id.gifImageView);
        tabsLayout = findViewById(R.id.tabs_layout);
        tabsLayoutSecondary = findViewById(R.id.tabs_layout02);
        homeBgImage = findViewById(R.id.homeBg);
        nameText = findViewById(R.id.name);
        msgIcon = findViewById(R.id.msg_icon);
        focusOnCount = findViewById(R.id.focus_on);
        viewsCount = findViewById(R.id.views);
        badgeLayout = findViewById(R.id.add_badge);
        AutoLinearLayout badgeView = findViewById(R.id.badge);
        viewPager = findViewById(R.id.viewpager);
        avatarImage = findViewById(R.id.image);
        addButtonLayout = findViewById(R.id.addBut);
        topLayout = findViewById(R.id.layout01);
        avatarImageCollapsed = findViewById(R.id.image03);
        nameTextCollapsed = findViewById(R.id.name03);
        bottomLayout = findViewById(R.id.layout03);
        RKAnimationButton awaitBtn = findViewById(R.id.but);
        scrollView = findViewById(R.id.scrollView_p);
        refreshLayout = findViewById(R.id.refreshLayout);
        backButton = findViewById(R.id.back);
        shareButton = findViewById(R.id.share);
        headerLayout = findViewById(R.id.fl_layout);
        backButton.setOnClickListener(v -> {
            // Every click handler starts with ClickUtil.canClick so that rapid repeat taps are
            // dropped.
            if (!ClickUtil.canClick()) return;
            onBackPressed();
        });
        shareButton.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) return;
            // Name and avatar fall back to empty strings when the profile has not loaded yet, so
            // sharing still works before the first response.
            String name = "";
            String avatarUrl = "";
            if (workerInfo != null) {
                name = workerInfo.getRealName();
                avatarUrl = workerInfo.getAvatarUrl();
            }

            // The share request depends on app type; any type other than 1, 2 or 5 does nothing on
            // tap.
            switch (AppConfig.getAppType()) {
                case 2:
                    ArtisanRequests.requestWorkerArtisan(workerId, name, avatarUrl);
                    break;
                case 1:
                case 5:
                    ShopRequests.requestArtisanName(workerId, name, avatarUrl);
                    break;
            }

        });
        awaitBtn.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) return;
            // Sends the same code as the 8006 face button, so it takes the follow request path in
            // performAction and, on success, hides bottomLayout.
            performAction("8006");
        });
        badgeView.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) return;
            WorkerBadgeActivity.start(activity, workerId);
        });
        homeBgImage.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) return;
            // Only the owner (isOwner == 1) may change the background; the current image is passed
            // on so the picker can offer to view it.
            if (workerInfo.getIsOwner() == 1) {
                showImagePicker(workerInfo.getBackgroundImage());
            }
        });

        publishLayout.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) return;
            BaseApplication.getInstance().openPublishCase(activity);
        });
        // The state layout switches between loading, failed and content. Retry repeats the first
        // load (type 1), so tabs are built once a retry succeeds.
        statusHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, refreshLayout) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };
        // The bar alpha is updated on every scroll. The pinned tab strip is handled only while
        // topLayout is visible and there is more than one page. For example, if the threshold
        // scales to 596 px, a scrollY of 300 gives 0.5 and tabsLayout is hidden, while 700 gives
        // about 1.17 and tabsLayout is shown, but only if the in-content strip tabsLayoutSecondary
        // is visible.
        scrollView.setOnCustomScrollChangeListener((l, t, oldl, oldt) -> {
            updateScrollAlpha();
            if (topLayout.getVisibility() == View.VISIBLE) {
                float minScrollDistance = AutoUtils.getPercentWidthSize(596);
                float scrollDistance = scrollView.getScrollY() / minScrollDistance;
                if (pageFragments.size() == 1) return;
                if (scrollDistance >= 1F) {
                    if (tabsLayout.getVisibility() == View.GONE && tabsLayoutSecondary.getVisibility() == View.VISIBLE) {
                        tabsLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (tabsLayout.getVisibility() == View.VISIBLE) {
                        tabsLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Requests are routed through this activity so that camera and gallery results arrive in
        // onActivityResult, which forwards them back to the picker.
        photoHelper = new ImagePicker(activity, homeBgImage, 375, 235, false, 0x45, 1) {
            @Override
            public void startActivityForResult(@androidx.annotation.NonNull Intent intent, int requestCode) {
                ArtisanHomeActivity.this.startActivityForResult(intent, requestCode);
            }
        };
        loadingGif.setImageResource(R.mipmap.loading1);
        // Load-more is off. If it were enabled, it would ask the current page, cast to
        // BaseListFragment, to load with type 3.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                ((BaseListFragment) pageFragments.get(viewPager.getCurrentItem())).loadData(3);
            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                loadData(2);
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, boolean isDragging) {
                // The loading GIF swaps between two resources: one while the header is released
                // and refreshing, the other once it finishes.
                loadingGif.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, int height, int maxDragHeight) {
                loadingGif.setImageResource(R.mipmap.loading);
            }
        });

        // Tabs and pager stay hidden until initTabs runs after the first successful load.
        topLayout.setVisibility(View.VISIBLE);
        tabsLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        tabsLayoutSecondary.setVisibility(View.GONE);

        // The fragments are created once; initTabs only chooses which of them go into
        // pageFragments, in a fixed order.
        dynamicFragment = ArtisanHomeFragment.newInstance(workerId);
        caseFragment = ArtisanCaseFragment.newInstance(workerId);
        evaluateFragment = ArtisanEvaluateFragment.newInstance(workerId);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffsetPixels, int positionOffset) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // The publish entry shows only on the case page and only for the owner; every
                    // other page hides it.
                    if ( caseFragment== pageFragments.get(position)&&  workerInfo != null && workerInfo.getIsOwner() == 1) {
                        publishLayout.setVisibility(View.VISIBLE);
                    } else {
                        publishLayout.setVisibility(View.GONE);
                    }
                    BaseFragment baseFragment = (BaseFragment) pageFragments.get(position);
                    View rootView = baseFragment.rootView;
                    // The selected page's root view is measured with UNSPECIFIED specs to get its
                    // natural height, and the pager is then resized to fit it. Any exception, for
                    // example a page whose rootView does not exist yet, is printed and the current
                    // height kept.
                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    rootView.measure(w, h);


                    int height = rootView.getMeasuredHeight();
                    viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A 40-second countdown ticking every second, tied to bottomLayout. It is started in
        // buildFaceButtons and enabled only when an 8006 button is present.
        countdownTimer = new CountdownViewTimer(40 * 1000, 1000, bottomLayout, activity);
        loadData(1);
    }

    // -------------------- 属性
    private EmptyStateLayout statusHelper;
    /**
     * Public so that code outside this class can reach the refresh layout.
     */
    public SmartRefreshLayout refreshLayout;
    private MyScrollView scrollView;
    private AutoRelativeLayout headerLayout;
    private ImageView backButton;
    private ImageView shareButton;
    private TextView focusOnText;

    private AutoRelativeLayout topLayout;
    private RKAnimationImageView avatarImage;
    private TextView nameText;

    private ImageView homeBgImage;
    private AutoLinearLayout focusOnLayout;
    private TextView focusOnCount;
    private TextView viewsCount;
    private AutoLinearLayout badgeLayout;
    private AutoLinearLayout addButtonLayout;
    private TextView skillTitle;

    private AutoLinearLayout tabsLayout;
    private AutoLinearLayout tabsLayoutSecondary;
    private WrapContentHeightViewPager viewPager;

    private AutoRelativeLayout bottomLayout;
    private CountdownViewTimer countdownTimer;
    private RKAnimationLinearLayout publishLayout;

    private RKAnimationImageView avatarImageCollapsed;
    private TextView nameTextCollapsed;
    private GifImageView loadingGif;
    private ImageView msgIcon;

    /**
     * Read from Intent extras in onCreate. They may be empty strings when started through launch,
     * and are passed unchanged to the profile request and the change-craftsman flow.
     */
    String houseId;
    String orderId;
    String grabOrderId;
    private String workerId;
    /**
     * Null until the first successful load, then replaced by each successful response before
     * renderWorker runs.
     */
    private WorkerInfoBean workerInfo;
    private Fragment dynamicFragment;
    private Fragment caseFragment;
    private Fragment evaluateFragment;

    /**
     * Indexes 0, 1 and 2 go with the dynamic, case and evaluate fragments in initTabs.
     */
    public static final String[] tabTitles = {
            "",
            "",
            ""
    };
    /**
     * The pager adapter's page list. ViewPager.getCurrentItem indexes into it for refresh and page
     * selection, so its order must match the tab order.
     */
    private final List<Fragment> pageFragments = new ArrayList<>();
    private ImagePicker photoHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views, and the listener is registered
        // before the first load so that no message is missed; onDestroy removes it.
        setContentView(R.layout.activity_artisan_home);
        houseId = getIntent().getStringExtra("houseId");
        workerId = getIntent().getStringExtra("workerId");
        grabOrderId = getIntent().getStringExtra("grabOrderId");
        orderId = getIntent().getStringExtra("orderId");
        CallbackRegistry.getInstance().addListener(messageListener );
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CallbackRegistry.getInstance().removeListener(messageListener );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the picker first so camera and gallery captures reach it; the null check
        // covers a result that arrives before initView has created the picker.
        if (photoHelper != null) {
            photoHelper.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Fills the header from workerInfo. The badge and button containers are emptied first so
     * repeated loads (refresh, type 4) do not stack duplicate views. Tabs are built only when type
     * is 1, so later reloads keep the existing pager.
     */
    private void renderWorker(int type) {
        focusOnText.setText(workerInfo.getIsOwner() == 1 ? "" : "");
        skillTitle.setText(workerInfo.getIsOwner() == 1 ? "" : "");

        badgeLayout.removeAllViews();
        addButtonLayout.removeAllViews();
        if (workerInfo != null) {
            ImageLoadUtils.loadImage(avatarImage, workerInfo.getAvatarUrl(), R.mipmap.mine_icon_weidengl);
            ImageLoadUtils.loadImage(avatarImageCollapsed, workerInfo.getAvatarUrl(), R.mipmap.mine_icon_weidengl);
            avatarImage.setOnClickListener(v -> {
                if (!ClickUtil.canClick()) return;
                if (!TextUtils.isEmpty(workerInfo.getAvatarUrl())) {
                    ImagesActivity.start(activity, avatarImage, workerInfo.getAvatarUrl());
                }
            });
            avatarImageCollapsed.setOnClickListener(v -> {
                if (!ClickUtil.canClick()) return;
                if (!TextUtils.isEmpty(workerInfo.getAvatarUrl())) {
                    ImagesActivity.start(activity, avatarImageCollapsed, workerInfo.getAvatarUrl());
                }
            });
            // The real name is preferred; the nickname is used when it is empty, for both the
            // expanded and the collapsed header.
            if (!TextUtils.isEmpty(workerInfo.getRealName())) {
                nameText.setText(workerInfo.getRealName());
                nameTextCollapsed.setText(workerInfo.getRealName());
            } else {
                nameText.setText(workerInfo.getNickname());
                nameTextCollapsed.setText(workerInfo.getNickname());
            }
            focusOnCount.setText(String.valueOf(workerInfo.getFollowNumber()));
            viewsCount.setText(String.valueOf(workerInfo.getThumbNumber()));
            // Only the first three medals are drawn. A list of five gives three circular icons,
            // each 60 scaled units square with a 14-unit right margin, all sharing one
            // LayoutParams object.
            if (!CollectionUtils.isEmpty(workerInfo.getMedalList())) {
                ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(AutoUtils.getPercentWidthSizeBigger(60), AutoUtils.getPercentWidthSizeBigger(60));
                margin.rightMargin = AutoUtils.getPercentWidthSizeBigger(14);
                for (int i = 0; i < workerInfo.getMedalList().size(); i++) {
                    if (i < 3) {
                        RKAnimationImageView image = new RKAnimationImageView(activity);
                        image.setLayoutParams(margin);
                        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        image.getRKViewAnimationBase().setRoundAsCircle(true);
                        image.getRKViewAnimationBase().setAnimationEffect(false);
                        GlideImageLoader.loadImageWithPlaceholder(activity,
                                workerInfo.getMedalList().get(i).getObjectUrl(), image, R.mipmap.default_image);
                        badgeLayout.addView(image);
                    }
                }
            }
            GlideImageLoader.loadImageWithPlaceholder(activity, workerInfo.getBackgroundImage(), homeBgImage, R.mipmap.house_home_bg);
            // Nothing opens while the follow count is 0. The owner sees their own follow list;
            // others see this worker's list, opened with argument 0.
            focusOnLayout.setOnClickListener(v -> {
                if (!ClickUtil.canClick()) return;
                if (workerInfo.getFollowNumber() > 0) {
                    if (workerInfo.getIsOwner() == 1) {
                        BaseApplication.getInstance().openFollowList(activity);
                    } else {
                        BaseApplication.getInstance().openWorkerFollowList(activity, workerId, 0);
                    }
                }
            });
        }
        // The message icon is hidden on every render, and only an 8010 button shows it again.
        msgIcon.setVisibility(View.GONE);

        // The button row, and with it the countdown start, is built only when the server sends
        // buttons.
        if (!CollectionUtils.isEmpty(workerInfo.getFaceButtonList())) {
            buildFaceButtons();
        }
        if (type == 1) {
            initTabs();
        }
    }

    /**
     * Starts the countdown disabled and lets an 8006 button enable it. Each button is preceded by
     * an 8-unit spacer, so two buttons give spacer, button, spacer, button. An unknown code adds
     * only the spacer, because view stays null.
     */
    private void buildFaceButtons() {
        countdownTimer.start();
        countdownTimer.setEnabled(false);
        for (int i = 0; i < workerInfo.getFaceButtonList().size(); i++) {
            ButtonBean btn = workerInfo.getFaceButtonList().get(i);
            View view2 = new View(activity);
            view2.setLayoutParams(new AutoLinearLayout.LayoutParams(AutoUtils.getPercentWidthSize(8), 1));
            addButtonLayout.addView(view2);
            View view = null;
            switch (btn.getButtonCode()) {
                case "8001":
                    // 8001 opens the application's button page.
                    view = createTextButton("", "", "", btn.getButtonName());
                    view.setOnClickListener(v -> {
                        if (!ClickUtil.canClick()) return;
                        BaseApplication.getInstance().openButtonPage(activity);
                    });
                    break;
                case "8002":
                    view = createTextButton("", "", "", btn.getButtonName());
                    view.setOnClickListener(v -> {
                        if (!ClickUtil.canClick()) return;
                        PhoneUtil.call(activity, workerInfo.getMobile());
                    });
                    break;
                case "8003":
                    view = createTextButton("", "", "", btn.getButtonName());
                    view.setOnClickListener(v -> {
                        if (!ClickUtil.canClick()) return;
                        List<Message> list = new ArrayList<>();
                        list.add(MessageFactory.create(1, ""));
                        // 8003 opens an ArtisanHomeButtonHandler built with a one-item message
                        // list and the tapped button.
                        new ArtisanHomeButtonHandler(this, activity, "", list, Color.parseColor(""), Color.parseColor(""),
                                btn).show();
                    });
                    break;
                case "8004":
                    view = createTextButton("", "", "", btn.getButtonName());
                    view.setOnClickListener(v -> {
                        if (!ClickUtil.canClick()) return;
                        // 8004 and 8005 send their own code through performAction, which maps them
                        // to the recommend and cancel-recommend requests.
                        performAction(btn.getButtonCode());
                    });
                    break;
                case "8005":
                    view = createTextButton("", "", "", btn.getButtonName());
                    view.setOnClickListener(v -> {
                        if (!ClickUtil.canClick()) return;
                        performAction(btn.getButtonCode());
                    });
                    break;
                case "8006":
                    // 8006 enables the countdown and shows its name prefixed with "+" and a tab.
                    countdownTimer.setEnabled(true);
                    view = createTextButton("", "", "", "+\t" + btn.getButtonName());
                    view.setOnClickListener(v -> {
                        if (!ClickUtil.canClick()) return;
                        performAction(btn.getButtonCode());
                    });
                    break;
                case "8007":
                    // 8007 is a square icon button that dials the worker's mobile number.
                    view = createIconButton(R.mipmap.icon_iphone7, 0, 0);
                    view.setOnClickListener(v -> {
                        if (!ClickUtil.canClick()) return;
                        PhoneUtil.call(activity, workerInfo.getMobile());
                    });
                    break;
                case "8008":
                case "8009":
                case "8011":
                case "8012":
                case "8013":
                case "8014":
                case "8015":
                case "8016":
                    // 8008, 8009 and 8011 to 8016 share one icon, and the click branches by code.
                    // 8011, 8012, 8013 and 8015 only show a toast. 8014 asks for confirmation and
                    // then calls ChangeCraftsmanActivity.checkAndStart with grabOrderId, orderId
                    // and houseId. 8016 shows a dialog that dials. 8009 opens the replacement
                    // detail by replacementId. 8008 falls through to ChangeCraftsmanHandler.
                    view = createIconButton(R.mipmap.icon_huan, 0, 0);
                    view.setOnClickListener(v -> {
                        if (!ClickUtil.canClick()) return;
                        if ("8011".equals(btn.getButtonCode())) {
                            ToastUtil.show(activity, "已开始工作，不可更换");
                        } else if ("8012".equals(btn.getButtonCode())) {
                            ToastUtil.show(activity, "存在待收货的订单,不满足换人的条件");
                        } else if ("8013".equals(btn.getButtonCode())) {
                            ToastUtil.show(activity, "当前有处理中的退款单，请处理完再发起换人");
                        } else if ("8014".equals(btn.getButtonCode())) {
                            new TwoButtonDialog(activity)
                                    .setTitle("当前有工匠拒绝的退款单")
                                    .setMessage((CharSequence) ("发起换人后不可申诉，是否继续"))
                                    .setCancelText((CharSequence) "")
                                    .setConfirmText((CharSequence) "")
                                    .setConfirmTextColor("")
                                    .setConfirmListener(v1 -> ChangeCraftsmanActivity.checkAndStart(activity, "", grabOrderId, orderId, houseId))
                                    .show();
                        } else if ("8015".equals(btn.getButtonCode())) {
                            ToastUtil.show(activity, "当前有申诉中的退款单，请申诉完成后再发起换人");
                        } else if ("8016".equals(btn.getButtonCode())) {
                            new TwoButtonDialog(activity)
                                    .setTitle("系统升级中，换人请联系客服")
                                    .setMessage((CharSequence) "")
                                    .setMessageColor("")
                                    .setCancelText((CharSequence) "")
                                    .setConfirmText((CharSequence) "")
                                    .setConfirmListener(v1 -> PhoneUtil.call(activity, ""))
                                    .show();
                        } else if ("8009".equals(btn.getButtonCode())) {
                            AppChangeCraftsmanDetailActivity.start(activity, workerInfo.getReplacementId());
                        } else {
                            List<Message> list = new ArrayList<>();
                            list.add(MessageFactory.create(1, ""));
                            new ChangeCraftsmanHandler(this, activity, "", list, Color.parseColor(""), Color.parseColor("")).show();
                        }
                    });
                    break;
                case "8010":
                    // 8010 adds no view to the row; it reveals the message icon, which opens a
                    // chat only when an IM account is present.
                    msgIcon.setVisibility(View.VISIBLE);
                    msgIcon.setOnClickListener(v -> {
                        if (!ClickUtil.canClick()) return;
                        if (!TextUtils.isEmpty(workerInfo.getImAccount())) {
                            BuddyMessageSender.startChat(activity, workerInfo.getImAccount());
                        } else {
                            ToastUtil.show(activity, "未获取到联系方式");
                        }
                    });
                    break;
            }
            if (view != null) addButtonLayout.addView(view);
        }
    }

    public static void launch(Context context, String workerId) {
        // These overloads fill the missing ids with empty strings and all go through
        // launchWithIds.
        launchWithIds(context, "", workerId, "", "");
    }

    /**
     * Bar alpha is scroll distance over a scaled 400-unit height, capped at 1. With a 400 px
     * threshold, scrollY 200 gives 0.5 and scrollY 800 gives 2, which is capped to 1.
     */
    private void updateScrollAlpha() {
        float minScrollDistance = AutoUtils.getPercentHeightSize(400);
        float alpha = scrollView.getScrollY() / minScrollDistance;
        if (alpha > 1F) alpha = 1F;
        this.setBarAlpha(alpha);
    }

    public static void launchWithWorker(Context context, String houseId, String workerId) {
        launchWithIds(context, houseId, workerId, "", "");
    }

    public static void launchWithOrder(Context context, String houseId, String workerId, String orderId) {
        launchWithIds(context, houseId, workerId, "", orderId);
    }

    public static void launchWithIds(Context context, String houseId, String workerId, String grabOrderId, String orderId) {
        // A null or empty workerId starts nothing. Otherwise RKAppManager.finishActivity is called
        // for this class before the new Intent starts; the extra keys must match those read in
        // onCreate.
        if (TextUtils.isEmpty(workerId)) return;
        RKAppManager.getAppManager().finishActivity(ArtisanHomeActivity.class, 1);
        Intent intent = new Intent(context, ArtisanHomeActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("workerId", workerId);
        intent.putExtra("grabOrderId", grabOrderId);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * Type 1 makes the bar opaque, shows the loading state and hides share until success. Type 2
     * also reloads the current page and relies on tabs having been built, since it indexes
     * pageFragments by current item and casts to BaseListFragment. Types 3 and 4 only refetch and
     * re-render.
     */
    public void loadData(int type) {
        if (type == 1) {
            setBarAlpha(1F);
            statusHelper.showLoading();
            shareButton.setVisibility(View.INVISIBLE);
        }
        if (type == 2) {//下拉刷新（刷新当前fragment和上面工匠信息）
            ((BaseListFragment) pageFragments.get(viewPager.getCurrentItem())).loadData(type);
        }

        ResponseCallback<WorkerInfoBean> callback = new ResponseCallback<WorkerInfoBean>() {
            @Override
            public void onSuccess(ResultBean<WorkerInfoBean> result) {
                WorkerInfoBean response = result.getData();
                // A response without data is sent down the error path through onError.
                if (response == null) {
                    onError("");
                    return;
                }
                // On success the refresh spinner stops, content shows, bar alpha is recomputed
                // from the current scroll (undoing type 1's opaque bar), share reappears, and then
                // the new profile is stored before rendering.
                refreshLayout.finishRefresh();
                statusHelper.showContent();
                updateScrollAlpha();
                shareButton.setVisibility(View.VISIBLE);
                workerInfo = response;
                renderWorker(type);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Object response) {
                refreshLayout.finishRefresh();
                statusHelper.showErrorMessage(errorCode, errorMsg);
            }
        };

        // The endpoint depends on app type. Other types send no request, so a type 1 load stays in
        // its loading state.
        switch (AppConfig.getAppType()) {
            case 2:
                WorkerAccountApi.getWorkerOrderInfo(workerId, houseId, grabOrderId, orderId, callback);
                break;
            case 1:
            case 5:
                AccountApi.getWorkerOrderInfoByIds(workerId, houseId, grabOrderId, orderId, callback);
                break;
        }
    }

    /**
     * Rebuilds pageFragments with one page for each content kind whose count is above 0, in the
     * fixed order dynamic, case, evaluate. Counts 0, 3 and 5 give two tabs, with pages [case,
     * evaluate]. With a single page the in-content strip is hidden and the scroll listener returns
     * early. When all counts are 0, all three tabs are shown anyway.
     */
    private void initTabs() {
        pageFragments.clear();
        viewPager.setVisibility(View.VISIBLE);
        tabsLayoutSecondary.setVisibility(View.VISIBLE);
        TabLayout tabLayout = findViewById(R.id.tabs);
        TabLayout tabLayout02 = findViewById(R.id.tabs2);
        List<String> mDataList = new ArrayList<>();
        if (workerInfo.getDynamicSize() > 0 || workerInfo.getCaseSize() > 0 || workerInfo.getEvaluateSize() > 0) {
            if (workerInfo.getDynamicSize() > 0) {
                tabLayout.addTab(tabLayout.newTab().setText(tabTitles[0]));
                tabLayout02.addTab(tabLayout02.newTab().setText(tabTitles[0]));
                mDataList.add(tabTitles[0]);
                pageFragments.add(dynamicFragment);
            }
            if (workerInfo.getCaseSize() > 0) {
                tabLayout.addTab(tabLayout.newTab().setText(tabTitles[1]));
                tabLayout02.addTab(tabLayout02.newTab().setText(tabTitles[1]));
                mDataList.add(tabTitles[1]);
                pageFragments.add(caseFragment);
            }
            if (workerInfo.getEvaluateSize() > 0) {
                tabLayout.addTab(tabLayout.newTab().setText(tabTitles[2]));
                tabLayout02.addTab(tabLayout02.newTab().setText(tabTitles[2]));
                mDataList.add(tabTitles[2]);
                pageFragments.add(evaluateFragment);
            }

            if (pageFragments.size() == 1) {
                tabsLayoutSecondary.setVisibility(View.GONE);
            }
        } else {
            for (String tab : tabTitles) {
                tabLayout.addTab(tabLayout.newTab().setText(tab));
                tabLayout02.addTab(tabLayout02.newTab().setText(tab));
                mDataList.add(tab);
            }
            pageFragments.add(dynamicFragment);
            pageFragments.add(caseFragment);
            pageFragments.add(evaluateFragment);
        }

        // Both tab strips mirror the same titles and bind to one pager, so switching in either
        // keeps the other in sync.
        tabLayout02.setupWithViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        ListPagerAdapter mAdapter = new ListPagerAdapter(getSupportFragmentManager(), pageFragments, mDataList);
        viewPager.setAdapter(mAdapter);
        // A limit of 2 on each side of the current page keeps all three pages alive at once.
        viewPager.setOffscreenPageLimit(2); // 预加载所有Fragment

        // Applies the same styling, with size 28, to both strips.
        TabLayoutHelper.setupTabs(activity, tabLayout, viewPager, "", "", 28);
        TabLayoutHelper.setupTabs(activity, tabLayout02, viewPager, "", "", 28);
    }

    /**
     * Runs when the crop message arrives. It uploads the single cropped path, and on success
     * passes the upload result to updateBackgroundImage. The loading dialog shown here is hidden
     * on upload failure, or later by updateBackgroundImage.
     */
    private void uploadImage() {
        if (photoHelper.getImage() != null) {
            LoadingDialog.showLoadingById(activity, R.string.submit);
            if (photoHelper.getImage() != null) {
                List<String> pathList = new ArrayList<>();
                pathList.add(photoHelper.getImage().url);
                ImageUploader.getInstance().uploadPaths(pathList, pathList.size(), false, (returnCode, requestType, successCount, uploadedList) -> {
                    if (returnCode == ImageUploader.CODE_SUCCESS) {
                        updateBackgroundImage(uploadedList);
                    } else {
                        LoadingDialog.hideLoading();
                        ToastUtil.show(activity, "上传图片失败");
                    }
                });
            } else {
                LoadingDialog.hideLoading();
            }
        }
    }

    /**
     * Logged-out users are sent to login and nothing is requested. Only 8003, 8004, 8005 and 8006
     * map to requests, each keyed by workerUid. On success 8004 toasts, while 8003, 8005 and 8006
     * hide bottomLayout and disable the countdown. Every success reloads with type 4, which
     * re-renders the header and buttons without rebuilding tabs.
     */
    void performAction(String buttonCode) {
        if (!LoginCache.getInstance().isLoggedIn()) {
            BaseApplication.getInstance().startLogin(activity);
            return;
        }
        LoadingDialog.showLoadingById(activity, R.string.submit);
        ResponseCallback<Object> callback = new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> result) {
                LoadingDialog.hideLoading();
                if (workerInfo != null) {
                    if ("8004".equals(buttonCode)) {
                        ToastUtil.show(activity, "您发的单，会优先给该工匠接单");
                    }
                }
                if ("8005".equals(buttonCode)
                        || "8003".equals(buttonCode)
                        || "8006".equals(buttonCode)) {
                    bottomLayout.setVisibility(View.GONE);
                    countdownTimer.setEnabled(false);
                }
                loadData(4);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Object response) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, errorMsg);
            }
        };
        switch (buttonCode) {
            case "8004":
                CraftsmanApi.setRecommendationCraftsman(workerInfo.getWorkerUid(), callback);
                break;
            case "8006":
                CraftsmanApi.setFollowCraftsman(workerInfo.getWorkerUid(), callback);
                break;
            case "8003":
                CraftsmanApi.cancelFollowCraftsman(workerInfo.getWorkerUid(), callback);
                break;
            case "8005":
                CraftsmanApi.cancelRecommendationCraftsman(workerInfo.getWorkerUid(), callback);
                break;
        }
    }

    /**
     * A square of 72 scaled units with scaled padding. Both callers pass 0 for padding and stroke
     * width.
     */
    private View createIconButton(int res, int paddingDP, int strokeWidthDP) {
        int height = AutoUtils.getPercentWidthSizeBigger(72);
        int padding = AutoUtils.getPercentWidthSizeBigger(paddingDP);
        RKAnimationImageView iconButton = new RKAnimationImageView(activity);
        iconButton.setLayoutParams(new AutoLinearLayout.LayoutParams(height, height));
        iconButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iconButton.setPadding(padding, padding, padding, padding);

        iconButton.setImageResource(res);
        iconButton.setBackgroundColor(Color.parseColor(""));
        iconButton.getRKViewAnimationBase().setRroundCorner(6);
        iconButton.getRKViewAnimationBase().setStrokeWidth(strokeWidthDP);
        iconButton.getRKViewAnimationBase().setStrokeColor(Color.parseColor(""));
        return iconButton;
    }

    /**
     * Width follows the label: (length + 2) × the scaled font size. A four-character label at a
     * scaled size of 28 px gives 6 × 28 = 168 px by a scaled height of 72. Text size unit 0 is
     * pixels, so the scaled value is used as is.
     */
    private View createTextButton(String textColor, String bgColor, String borderColor, String text) {
        int fontSize = AutoUtils.getPercentWidthSizeBigger(28);
        int height = AutoUtils.getPercentWidthSizeBigger(72);
        RKAnimationButton textButton = new RKAnimationButton(activity, null, android.R.attr.borderlessButtonStyle);
        textButton.setLayoutParams(new AutoViewGroup.LayoutParams((text.length() + 2) * fontSize, height));
        textButton.setPadding(0, 0, 0, 0);
        textButton.setTextColor(Color.parseColor(textColor));
        textButton.setTextSize(0, AutoUtils.getPercentWidthSize(28));
        textButton.setBackgroundColor(Color.parseColor(bgColor));
        textButton.getRKViewAnimationBase().setRroundCorner(6);
        textButton.getRKViewAnimationBase().setStrokeWidth(1);
        textButton.getRKViewAnimationBase().setStrokeColor(Color.parseColor(borderColor));
        textButton.setText(text);
        return textButton;
    }

    /**
     * Only the first uploaded item is used, and a null item just hides loading. The object URL is
     * saved against workerInfo's uid, and success reloads with type 2, which refreshes the header
     * and the current page.
     */
    private void updateBackgroundImage(List<FileUpLoadBean.ListBean> data) {
        FileUpLoadBean.ListBean data1 = data.get(0);
        if (data1 == null) {
            LoadingDialog.hideLoading();
            return;
        }
        WorkerAccountApi.setArtisanBackgroundImage(data1.getObjectUrl(), workerInfo.getUid(), new ResponseCallback<WorkerInfoBean>() {
            @Override
            public void onSuccess(ResultBean<WorkerInfoBean> result) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "");
                loadData(2);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Object response) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, errorMsg);
            }
        });
    }

    /**
     * The view option is offered only when a background exists. The message codes 1, 2 and 3 mean
     * view, camera and gallery, with any other code falling to gallery, and each item's text is
     * taken from Message.obj.
     */
    private void showImagePicker(String bgImage) {
        List<Message> list = new ArrayList<>();
        if (!TextUtils.isEmpty(bgImage)) {
            list.add(MessageFactory.create(1, ""));
        }
        list.add(MessageFactory.create(2, ""));
        list.add(MessageFactory.create(3, "从相册中选择"));
        new SelectButtonDialog<Message>(activity, "", list, Color.parseColor(""),
                Color.parseColor("")) {
            @Override
            protected String getItemText(Message t) {
                return (String) t.obj;
            }

            @Override
            protected void onItemSelected(Message t, int position) {
                switch (t.what) {
                    case 1:
                        ImagesActivity.start(activity, homeBgImage, bgImage);
                        break;
                    case 2:
                        photoHelper.openCamera();
                        break;
                    default:
                        photoHelper.openGallery();
                        break;
                }
            }
        }.show();
    }

    /**
     * Alpha 0 gives colorValue 255: a transparent white background and white icons. Alpha 1 gives
     * colorValue 0: an opaque white background and black icons. Alpha 0.5 gives 127.5, so both the
     * background alpha and the icon grey are 127.
     */
    private void setBarAlpha(float alpha) {
        float colorValue = 255F - alpha * 255F;
        int realValue = (int) colorValue;
        headerLayout.setBackgroundColor(Color.argb((int) (255F - colorValue), 255, 255, 255));
        backButton.setColorFilter(Color.argb(255, realValue, realValue, realValue));
        shareButton.setColorFilter(Color.argb(255, realValue, realValue, realValue));
    }

    /**
     * Message 4392 reloads with type 2 and 4423 with type 4. Every message is also handed to the
     * picker, and one whose what matches the picker's crop request code starts the upload.
     */
    private final ChatMessageHub.MessageListener messageListener  = message -> {
        switch (message.what) {
            case 4392:
                loadData(2);
                break;
            case 4423:
                loadData(4);
                break;
        }
        if (photoHelper != null) {
            photoHelper.handleMessage(message);
            if (message.what == photoHelper.getCropRequestCode()) {
                uploadImage();
            }
        }
    };

}
