/*
 * Shows one house's detail page: a header with address, owner name, phone and a grid of quick
 * tools, above five tabbed order lists held in one ViewPager. onCreate reads the intent extras
 * into fields, and initView then builds the tabs, fragments, refresh handling and state layout
 * before the first loadData call. loadData fetches the house record once, and its success callback
 * fills the header, the quick-tool grid and the insurance dialog. Pull-to-refresh reloads both
 * this header and the fragment on the visible page. Event-bus message 4422 also reloads the
 * header.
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

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.clockin.ArtisanClockHelper;
import com.app.djartisan.ui.grabSheet.fragment.HouseOrderFragment;
import com.app.djartisan.ui.grabSheet.fragment.HouseRefundOrderFragment;
import com.app.djartisan.ui.my.activity.BuyInsuranceActivity;
import com.app.djartisan.ui.my.activity.RenewalInsuranceActivity;
import com.app.djartisan.ui.thread.activity.MainActivity;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.craftsman.HouseHomePageBean;
import com.soltatro.library.adapter3.ListPagerAdapter;
import com.soltatro.library.date.TabLayoutHelper;
import com.soltatro.library.ui.thread.activity.WatermarkImagesActivity;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.MyScrollView;
import com.soltatro.library.widget.view.TagCenterTextView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.bravoza.frame.library.base.RKAppManager;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import app.dialog.TwoButtonDialog;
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

@SuppressLint("NonConstantResourceId")
public class HouseOrderActivity extends BaseSliderActivity {

    /**
     * Five titles feed both TabLayouts and the pager adapter. The first four map to
     * HouseOrderFragment with indices 0–3, and the last maps to the refund fragment, so the order
     * must match the fragment list built in initView.
     */
    public static final String[] TAB_TITLES = new String[]{"全部", "待发货", "待收货", "已完成", "退款"};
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
    @BindView(R.id.house_address)
    TagCenterTextView mHouseAddress;
    @BindView(R.id.owner_name)
    TextView mOwnerName;
    @BindView(R.id.mobile_layout)
    AutoLinearLayout mMobileLayout;
    private String houseId;
    private String houseName;
    private String orderId;
    /**
     * Filled only by a successful load. It stays null until then, so a tap on the phone row before
     * data arrives shows the "no number" toast.
     */
    private String mobile;

    // 为 2 时返回键通知并回到主页
    private int fromType;

    /**
     * 初始化
     */
    private void initView() {
        // Shows the floating tab strip once the scroll passes the pager top minus 90 scaled units.
        // For example, with a pager top of 600 and a scaled size of 90, the offset is 510: a
        // scrollY of 510 gives a ratio of 1 and shows it, while 509 hides it.
        mScrollView.setOnCustomScrollChangeListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            float headerOffset = mViewpager.getTop() - AutoUtils.getPercentHeightSize(90);
            if (mScrollView.getScrollY() / headerOffset >= 1) {
                mFloatTab.setVisibility(View.VISIBLE);
            } else {
                mFloatTab.setVisibility(View.GONE);
            }
        });

        mBack.setImageResource(R.mipmap.artisan_03);
        mTitle.setVisibility(View.VISIBLE);
        mMenu01.setImageResource(R.mipmap.icon_paizhao);
        mMenu01.setVisibility(View.VISIBLE);
        mTitle.setText("房屋详情");

        if (!TextUtils.isEmpty(houseName)) {
            mHouseAddress.setVisibility(View.VISIBLE);
            mHouseAddress.setText(houseName);
        } else {
            mHouseAddress.setVisibility(View.GONE);
        }

        List<Fragment> fragments = new ArrayList<>();
        // Both strips get the same titles. A fragment is made only for indices below 4, so the
        // refund tab's fragment is appended separately after the loop.
        for (int i = 0; i < TAB_TITLES.length; i++) {
            mTabs.addTab(mTabs.newTab().setText(TAB_TITLES[i]));
            mFloatTab.addTab(mFloatTab.newTab().setText(TAB_TITLES[i]));
            if (i < 4) {
                fragments.add(HouseOrderFragment.newInstance(houseId, orderId, i, houseName));
            }
        }
        // Both strips are bound to the same pager, so selecting a tab in either one moves the
        // other.
        mTabs.setupWithViewPager(mViewpager);
        mFloatTab.setupWithViewPager(mViewpager);

        fragments.add(HouseRefundOrderFragment.newInstance(houseId, orderId, 4));
        ListPagerAdapter listPagerAdapter = new ListPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(TAB_TITLES));
        mViewpager.setAdapter(listPagerAdapter);
        // Opens on index 1, the second tab, rather than on the first.
        mViewpager.setCurrentItem(1);
        TabLayoutHelper.setupDefaultTabs(activity, mTabs, mViewpager);
        TabLayoutHelper.setupDefaultTabs(activity, mFloatTab, mViewpager);

        // stateLayout must exist before loadData(1), because type 1 calls showLoading on it. Retry
        // repeats the full-loading variant.
        stateLayout = new EmptyStateLayout(mLoadingLayout, mFailLayout, mRefreshLayout) {
            @Override
            protected void onRetry() {
                loadData(1);
            }
        };
        mGifImageView.setImageResource(R.mipmap.loading1);

        // Load-more is switched off, so onLoadMore below runs only if it is enabled again
        // elsewhere.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Positions 0–3 hold HouseOrderFragment and position 4 holds the refund fragment.
                // The casts depend on the fragments list keeping that order.
                int position = mViewpager.getCurrentItem();
                if (position <= 3) {
                    HouseOrderFragment fragment = (HouseOrderFragment) fragments.get(position);
                    fragment.loadData(3);
                } else {
                    HouseRefundOrderFragment houseRefundOrderFragment = (HouseRefundOrderFragment) fragments.get(position);
                    houseRefundOrderFragment.loadData(3);
                }
            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // A refresh reloads the header data without the loading overlay, and then asks
                // only the visible page's fragment to reload with type 2.
                loadData(2);
                int position = mViewpager.getCurrentItem();
                if (position <= 3) {
                    HouseOrderFragment fragment = (HouseOrderFragment) fragments.get(position);
                    fragment.loadData(2);
                } else {
                    HouseRefundOrderFragment houseRefundOrderFragment = (HouseRefundOrderFragment) fragments.get(position);
                    houseRefundOrderFragment.loadData(2);
                }

            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, boolean b) {
                // Swaps the header gif between a released image and an idle image as the pull
                // gesture ends.
                mGifImageView.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, int i, int i1) {
                mGifImageView.setImageResource(R.mipmap.loading);
            }
        });
        loadData(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_order);
        houseId = getIntent().getStringExtra("houseId");
        houseName = getIntent().getStringExtra("houseName");
        orderId = getIntent().getStringExtra("orderId");
        // Defaults to 1 when the extra is missing, which makes the back button use plain
        // onBackPressed.
        fromType = getIntent().getIntExtra("fromType", 1);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message event) {
        switch (event.what) {
            case 4422:
                loadData(2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.back, R.id.menu01, R.id.mobile_layout})
    public void onViewClicked(View view) {
        // The click proceeds only when isFastClick returns true. Otherwise the tap is dropped.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                // With fromType 2, the back button posts message 660036 and calls
                // finishAllActivity with MainActivity instead of simply popping this screen.
                if (fromType == 2) {
                    EventBus.getDefault().post(MessageFactory.create(660036));
                    RKAppManager.getAppManager().finishAllActivity(MainActivity.class);
                } else {
                    onBackPressed();
                }
                break;
            case R.id.menu01://拍照
                WatermarkImagesActivity.start(activity, houseId, houseName);
                break;
            case R.id.mobile_layout:
                // mobile is empty until a load succeeds, and loadData hides this row when the
                // number is empty.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.show(activity, "未获取到电话号码");
                } else {
                    PhoneUtil.dialPhone(activity, mobile);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 购买保险弹框
     */
    private void showInsurancePopup(HouseHomePageBean houseHomePageBean) {
        // The dialog appears only for mark 1. Its confirm button goes to renewal when insuranceBuy
        // is 1, and to a first purchase otherwise.
        if (houseHomePageBean.getInsurancePopMark() == 1) {
            TwoButtonDialog twoButtonDialog = new TwoButtonDialog(activity);
            twoButtonDialog.setTitle(houseHomePageBean.getInsuranceMsg()).setConfirmText((CharSequence) "去购买").setConfirmListener(view -> {
                if (houseHomePageBean.getInsuranceBuy() == 1) {
                    RenewalInsuranceActivity.start(activity);
                } else {
                    BuyInsuranceActivity.start(activity);
                }
            }).show();
        }
    }


    /**
     * Uses fromType 1, so back navigation behaves normally.
     */
    public static void start(Activity activity, String houseId, String houseName, String orderId) {
        start(activity, houseId, houseName, orderId, 1);
    }

    public static void start(Activity activity, String houseId, String houseName, String orderId, int fromType) {
        Intent intent = new Intent(activity, HouseOrderActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseName", houseName);
        intent.putExtra("orderId", orderId);
        intent.putExtra("fromType", fromType);
        activity.startActivity(intent);
    }

    private EmptyStateLayout stateLayout;

    /**
     * 加载数据
     *
     * @param type 为 1 时先显示加载状态
     */
    private void loadData(int type) {
        // Type 1 shows the loading state first. Other types, such as 2 from refresh or the event
        // bus, update in place.
        if (type == 1) {
            stateLayout.showLoading();
        }
        CraftsmanApi.getHouseConstructionOrder(houseId, orderId, new ResponseCallback<HouseHomePageBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(ResultBean<HouseHomePageBean> resultBean) {
                HouseHomePageBean houseHomePageBean = resultBean.getData();
                // A null payload goes through onError with the no-data code, so it gets the same
                // handling as any other failure.
                if (houseHomePageBean == null) {
                    onError(ResultCodes.codeNoData);
                    return;
                }
                stateLayout.showSuccess();
                setupQuickLogos(houseHomePageBean);
                showInsurancePopup(houseHomePageBean);
                // Uses the real name and falls back to the nickname. The row is hidden only when
                // both are empty.
                String name = TextUtils.isEmpty(houseHomePageBean.getRealName()) ? houseHomePageBean.getNickname() : houseHomePageBean.getRealName();
                if (TextUtils.isEmpty(name)) {
                    mOwnerName.setVisibility(View.GONE);
                } else {
                    mOwnerName.setVisibility(View.VISIBLE);
                    mOwnerName.setText("业主姓名：" + name);
                }

                // Stored for the phone-row click handler.
                mobile = houseHomePageBean.getMobile();
                if (TextUtils.isEmpty(mobile)) {
                    mMobileLayout.setVisibility(View.GONE);
                } else {
                    mMobileLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                stateLayout.showErrorMessage(code, msg);
            }
        });
    }

    /**
     * 设置快捷工具列表，末尾追加"更多"
     */
    private void setupQuickLogos(HouseHomePageBean houseHomePageBean) {
        List<HouseHomePageBean.ToolListBean> toolList = houseHomePageBean.getToolList();
        // With a null or empty tool list, the grid keeps its previous adapter and no "more" entry
        // is added.
        if (CollectionUtils.isEmpty(toolList)) {
            return;
        }

        HouseHomePageBean.ToolListBean more = new HouseHomePageBean.ToolListBean();
        more.setName("更多");
        // The synthetic entry is appended to the bean's own list, so it always takes the last
        // position. bindItem and the click handler recognise it by that position.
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
                RKAnimationImageView quickLogoBg = ((RKAnimationImageView) holder.findView(R.id.quick_logo_bg));
                TextView quickTv = ((TextView) holder.findView(R.id.quick_tv));

                // The last position gets a local icon instead of a remote image, because the
                // "more" entry has no image.
                if (position == items.size() - 1) {
                    quickLogoBg.setImageResource(R.mipmap.icon_more3x);
                } else {
                    ImageLoadUtils.loadImage(quickLogoBg, toolBean.getImage(), false);
                }
                quickTv.setText(toolBean.getName());

                quickLogoBg.setOnClickListener(v -> {
                    if (!ClickUtil.isFastClick()) {
                        return;
                    }
                    // Checks run in order: owner review pending (workState 0), a replacement
                    // requested (1), then any nonzero insurance mark. Each failure shows a toast
                    // and stops. A mark other than 1 still blocks here even though the popup shows
                    // only for 1.
                    if (houseHomePageBean.getWorkState() == 0) {
                        ToastUtil.show(HouseOrderActivity.this.activity, "请等待业主审核");
                        return;
                    }

                    if (houseHomePageBean.getIsReplacements() == 1){
                        ToastUtil.show(HouseOrderActivity.this.activity, "业主已提出换人，无法继续工作");
                        return;
                    }

                    if (houseHomePageBean.getInsurancePopMark() != 0) {
                        ToastUtil.show(HouseOrderActivity.this.activity, "需购买保险");
                        return;
                    }
                    //点"更多"
                    if (position == items.size() - 1) {
                        // The "more" entry opens a screen with the whole house bean. Any other
                        // tool is dispatched by its type.
                        ButtonMoreActivity.start(HouseOrderActivity.this.activity, houseHomePageBean);
                    } else {
                        ArtisanClockHelper.dispatchFunction(HouseOrderActivity.this.activity, toolBean.getType(), houseHomePageBean);
                    }
                });
            }
        }.withoutItemDecoration());
    }
}
