/*
 * Shows one house's orders in a tab bar and a floating copy of it, both driving one ViewPager of
 * order fragments with a refund fragment last. Above the tabs is a header with the owner, address,
 * phone and house tools. loadData fetches the header from CraftsmanApi, and loadPage forwards list
 * loads to whichever fragment is visible, so a pull-down refresh reloads both. The map, check-in
 * and check-out buttons all hand off to ArtisanClockHelper. Each tool runs only after the
 * owner-review, replacement and insurance checks pass.
 */
package com.app.djartisan.ui.grabSheet.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.clockin.ArtisanClockHelper;
import com.app.djartisan.ui.grabSheet.fragment.HouseOrderFragment;
import com.app.djartisan.ui.grabSheet.fragment.HouseRefundOrderFragment;
import com.app.djartisan.ui.thread.activity.MainActivity;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.craftsman.HouseHomePageBean;
import com.soltatro.library.adapter3.ListPagerAdapter;
import com.soltatro.library.date.TabLayoutHelper;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.ui.thread.activity.WatermarkImagesActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.MyScrollView;
import com.soltatro.library.widget.view.TagCenterTextView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.bravoza.frame.library.base.RKAppManager;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;

import app.network.callback.ResponseCallback;
import app.network.craftsman.CraftsmanApi;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;
import app.util.PhoneUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * One house's orders in tabs (the order fragments use this screen's refresh layout), with the
 * owner's name and address, the house tools and the site check-in / check-out.
 */
@SuppressLint("NonConstantResourceId")
public class HouseOrderListActivity extends BaseSliderActivity {

    /** Tab index is the order fragments' search status; the last tab is refunds. */
    public static final String[] TAB_TITLES = HouseOrderActivity.TAB_TITLES;

    /**
     * These fields are filled by ButterKnife.bind in onCreate; each id must exist in
     * activity_house_order_list.
     */
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu01)
    ImageView mMenu01;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoadingLayout;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mFailLayout;
    @BindView(R.id.float_tabs)
    TabLayout mFloatTab;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.quick_logo)
    CommonRecyclerView mQuickLogo;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.scrollView)
    MyScrollView mScrollView;
    @BindView(R.id.gifImageView)
    GifImageView mGifImageView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.house_ownerName_and_address)
    TagCenterTextView mHouseOwnerNameAddress;
    @BindView(R.id.gotoPlaceOfMap)
    TextView mGotoPlaceOfMap;
    @BindView(R.id.mobile_layout)
    AutoLinearLayout mMobileLayout;
    @BindView(R.id.notice_layout_order_list)
    AutoLinearLayout noticeLayout;
    @BindView(R.id.ll_root_Places)
    AutoLinearLayout llRootPlaces;
    @BindView(R.id.rkr_root_checkInPlaces)
    RKAnimationRelativeLayout rkrRootCheckInPlaces;
    @BindView(R.id.img_bg_checkIn)
    ImageView imgBgCheckIn;
    @BindView(R.id.tip_checkIn_Places)
    TextView tipCheckInPlaces;
    @BindView(R.id.but_checkIn_places)
    RKAnimationButton butCheckInPlaces;
    @BindView(R.id.tv_in_checked)
    TextView tvInChecked;
    @BindView(R.id.tv_in_sys_timer)
    TextView tvInSysTimer;
    @BindView(R.id.rkr_root_checkOutPlaces)
    RKAnimationRelativeLayout rkrRootCheckOutPlaces;
    @BindView(R.id.img_bg_checkOut)
    ImageView imgBgCheckOut;
    @BindView(R.id.tip_checkOut_Places)
    TextView tipCheckOutPlaces;
    @BindView(R.id.but_checkOut_places)
    RKAnimationButton butCheckOutPlaces;
    @BindView(R.id.tv_out_checked)
    TextView tvOutChecked;
    @BindView(R.id.tv_out_sys_timer)
    TextView tvOutSysTimer;
    @BindView(R.id.tv_tip_range)
    TextView tvTipRange;

    /**
     * houseId and orderId are passed to every fragment and to the header request.
     */
    private String houseId;
    private String houseName;
    private String orderId;
    /**
     * Set only by a successful header load, so it is null until then.
     */
    private String mobile;
    // 为 2 时返回键通知并回到主页
    private int fromType;
    private EmptyStateLayout stateLayout;
    /**
     * Holds one fragment per tab in tab order, so a pager position is also an index into this
     * list.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public static void start(Activity activity, String houseId, String houseName, String orderId, int fromType, boolean flag) {
        Intent intent = new Intent(activity, HouseOrderListActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseName", houseName);
        intent.putExtra("orderId", orderId);
        intent.putExtra("fromType", fromType);
        intent.putExtra("flag", flag);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_order_list);
        ButterKnife.bind(this);
        houseId = getIntent().getStringExtra("houseId");
        houseName = getIntent().getStringExtra("houseName");
        orderId = getIntent().getStringExtra("orderId");
        // Defaults to 1, so only an explicit 2 changes what the back button does.
        fromType = getIntent().getIntExtra("fromType", 1);
        initView();
    }

    private void initView() {
        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("房屋详情");
        mMenu01.setImageResource(R.mipmap.icon_paizhao);
        mMenu01.setVisibility(View.VISIBLE);
        noticeLayout.setVisibility(View.GONE);
        if (TextUtils.isEmpty(houseName)) {
            mHouseOwnerNameAddress.setVisibility(View.GONE);
        } else {
            mHouseOwnerNameAddress.setVisibility(View.VISIBLE);
            mHouseOwnerNameAddress.setText(houseName);
        }
        // Tabs are added to both bars, but every title except the last gets an order fragment
        // whose search status is its index. For example, with five titles, indexes 0 to 3 become
        // order fragments.
        for (int i = 0; i < TAB_TITLES.length; i++) {
            mTabs.addTab(mTabs.newTab().setText(TAB_TITLES[i]));
            mFloatTab.addTab(mFloatTab.newTab().setText(TAB_TITLES[i]));
            if (i < TAB_TITLES.length - 1) {
                fragments.add(HouseOrderFragment.newInstance(houseId, orderId, i, houseName));
            }
        }
        // The refund fragment takes the last index, so the fragment count equals
        // TAB_TITLES.length.
        fragments.add(HouseRefundOrderFragment.newInstance(houseId, orderId, TAB_TITLES.length - 1));
        // Once the adapter is set, both bars follow the pager and take their tab labels from the
        // titles given to ListPagerAdapter, which are TAB_TITLES again.
        mTabs.setupWithViewPager(mViewpager);
        mFloatTab.setupWithViewPager(mViewpager);
        mViewpager.setAdapter(new ListPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(TAB_TITLES)));
        // Opens on the second tab, which requires at least two titles.
        mViewpager.setCurrentItem(1);
        TabLayoutHelper.setupDefaultTabs(activity, mTabs, mViewpager);
        TabLayoutHelper.setupDefaultTabs(activity, mFloatTab, mViewpager);
        // Built before loadData(1) at the end of initView, because that call starts with
        // stateLayout.showLoading().
        stateLayout = new EmptyStateLayout(mLoadingLayout, mFailLayout, mRefreshLayout) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };
        mGifImageView.setImageResource(R.mipmap.loading1);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched off just above, so this branch only runs if something
                // turns it back on.
                loadPage(3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down refreshes the header and the visible tab's list together.
                loadData(2);
                loadPage(2);
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean success) {
                // The header shows one gif while released and switches back to the resting gif
                // when the refresh finishes.
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader header, int headerHeight, int extendHeight) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });
        loadData(1);
    }

    /** Reloads the visible tab's list (2 refresh, 3 load more). */
    private void loadPage(int loadType) {
        // Any fragment that is not a HouseOrderFragment is cast to HouseRefundOrderFragment, which
        // holds because only those two types are added.
        Fragment fragment = fragments.get(mViewpager.getCurrentItem());
        if (fragment instanceof HouseOrderFragment) {
            ((HouseOrderFragment) fragment).loadData(loadType);
        } else {
            ((HouseRefundOrderFragment) fragment).loadData(loadType);
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returns true so this screen subscribes to EventBus and onMessage receives posts.
        return true;
    }

    /**
     * Delivered on the main thread, so loadData may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message event) {
        // Reloads the header without the loading state; other message codes are ignored.
        if (event.what == 4422) {
            loadData(2);
        }
    }

    @OnClick({R.id.back, R.id.menu01, R.id.gotoPlaceOfMap, R.id.mobile_layout, R.id.but_checkIn_places, R.id.but_checkOut_places})
    public void onViewClicked(View view) {
        // Returns early unless ClickUtil.isFastClick() returns true, so rapid repeat taps are
        // dropped.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                // For fromType 2, back does not pop this screen. It posts message 660036 and asks
                // RKAppManager's finishAllActivity to finish activities, with MainActivity.class
                // as the argument.
                if (fromType == 2) {
                    EventBus.getDefault().post(MessageFactory.create(660036));
                    RKAppManager.getAppManager().finishAllActivity(MainActivity.class);
                } else {
                    onBackPressed();
                }
                break;
            case R.id.menu01:
                WatermarkImagesActivity.start(activity, houseId, houseName);
                break;
            case R.id.mobile_layout:
                // The phone row is hidden when no number loaded, but the check still covers taps
                // that happen before the first load.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.show(activity, "未获取到电话号码");
                } else {
                    PhoneUtil.dialPhone(activity, mobile);
                }
                break;
            // The map link and both clock buttons share one handler, which loads clock-in info for
            // this house.
            case R.id.gotoPlaceOfMap:
            case R.id.but_checkIn_places:
            case R.id.but_checkOut_places:
                ArtisanClockHelper.loadClockInInfo(activity, houseId);
                break;
        }
    }

    /** type 1 shows the loading state first. */
    private void loadData(int type) {
        // Type 1 is the first load or a retry; 2 is a refresh or the EventBus reload. A failure
        // shows the error state for either type.
        if (type == 1) {
            stateLayout.showLoading();
        }
        CraftsmanApi.getHouseConstructionOrder(houseId, orderId, new ResponseCallback<HouseHomePageBean>() {
            @Override
            public void onSuccess(ResultBean<HouseHomePageBean> resultBean) {
                HouseHomePageBean bean = resultBean.getData();
                // No data is routed to onError with the no-data code instead of filling the
                // header.
                if (bean == null) {
                    onError(ResultCodes.codeNoData);
                    return;
                }
                stateLayout.showSuccess();
                // Falls back from the real name to the nickname, and from the server house name to
                // the name passed in the intent. For example, empty real name, nickname "N", empty
                // house name and intent name "H" gives "N H". An empty name shows the address
                // alone.
                String name = TextUtils.isEmpty(bean.getRealName()) ? bean.getNickname() : bean.getRealName();
                String address = TextUtils.isEmpty(bean.getHouseName()) ? houseName : bean.getHouseName();
                mHouseOwnerNameAddress.setVisibility(View.VISIBLE);
                mHouseOwnerNameAddress.setText(TextUtils.isEmpty(name) ? address : name + " " + (address == null ? "" : address));
                mobile = bean.getMobile();
                // The phone row appears only when a number came back; the same value is dialled on
                // tap.
                mMobileLayout.setVisibility(TextUtils.isEmpty(mobile) ? View.GONE : View.VISIBLE);
                setupQuickLogos(bean);
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                stateLayout.showErrorMessage(code, msg);
            }
        });
    }

    /** House tools, as on the house order screen, with "更多" last. */
    private void setupQuickLogos(HouseHomePageBean bean) {
        // With no tools the method returns and leaves any adapter from an earlier load in place.
        List<HouseHomePageBean.ToolListBean> toolList = bean.getToolList();
        if (CollectionUtils.isEmpty(toolList)) {
            return;
        }
        // "更多" is appended to the bean's own list, so it is always the last entry, and bindItem
        // identifies it by position.
        HouseHomePageBean.ToolListBean more = new HouseHomePageBean.ToolListBean();
        more.setName("更多");
        toolList.add(more);
        mQuickLogo.setAdapter(new CommonRecyclerAdapter<HouseHomePageBean.ToolListBean>(toolList, mQuickLogo, mQuickLogo, 3, 5) {
            @Override
            protected void setupRecyclerView(CommonRecyclerView commonRecyclerView, ViewGroup contentView) {
            }

            @Override
            protected int getLayoutId() {
                return R.layout.adapter_quick_logo_layout;
            }

            @Override
            protected void onItemClick(int i) {
            }

            @Override
            protected void bindItem(CommonViewHolder holder, HouseHomePageBean.ToolListBean toolBean, int position) {
                RKAnimationImageView quickLogoBg = (RKAnimationImageView) holder.findView(R.id.quick_logo_bg);
                TextView quickTv = (TextView) holder.findView(R.id.quick_tv);
                // The last position is the appended "更多" entry, which gets a fixed icon instead of
                // a loaded image.
                boolean isMore = position == items.size() - 1;
                if (isMore) {
                    quickLogoBg.setImageResource(R.mipmap.icon_more3x);
                } else {
                    ImageLoadUtils.loadImage(quickLogoBg, toolBean.getImage(), false);
                }
                quickTv.setText(toolBean.getName());
                // The checks run in order before any tool, including "更多". Owner review pending
                // (workState 0) blocks first, then a replacement request (isReplacements 1), then
                // a nonzero insurance mark.
                quickLogoBg.setOnClickListener(v -> {
                    if (!ClickUtil.isFastClick()) {
                        return;
                    }
                    if (bean.getWorkState() == 0) {
                        ToastUtil.show(activity, "请等待业主审核");
                    } else if (bean.getIsReplacements() == 1) {
                        ToastUtil.show(activity, "业主已提出换人，无法继续工作");
                    } else if (bean.getInsurancePopMark() != 0) {
                        ToastUtil.show(activity, "需购买保险");
                    } else if (isMore) {
                        ButtonMoreActivity.start(activity, bean);
                    } else {
                        // A regular tool is dispatched by its type, together with the whole house
                        // bean.
                        ArtisanClockHelper.dispatchFunction(activity, toolBean.getType(), bean);
                    }
                });
            }
        }.withoutItemDecoration());
    }
}
