/*
 * Lets a logged-in artisan manage order receiving: a list of skill packages that can be switched
 * on or off, and a list of receiving locations that can be set, changed or cleared. reload starts
 * both DispatchApi requests together. They share failCount and loadingHelper, so either success
 * shows the content, while the error state appears only after both fail. Every change goes through
 * saveCallback, which hides the progress dialog and reloads in mode 2. Picked locations come back
 * through onActivityResult, which uses requestCode as a row index into addressPage.
 */
package com.app.djartisan.ui.my.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.common.NavigationHelper;
import com.app.djartisan.call.dialog2.TwoButtonDialog;
import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.location.bean.PoiBean;
import com.soltatro.framework.location.ui.activity.LocationActivity;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.common.CityBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.dispatch.DispatchAddressBean;
import com.soltatro.framework.network.bean.dispatch.DispatchSkillPackageBean;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.MyScrollView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.ui.dialog.RefreshDialog;
import app.push.util.BadgeManager;
import app.dispatch.DispatchApi;
import app.network.callback.ResponseCallback;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.StringUtils;

import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import network.constants.ResultCodes;

/**
 * 接单设置
 */
@SuppressLint("NonConstantResourceId")
public class DispatchConfigurationActivity extends BaseSliderActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.statue_bar)
    View mStatueBar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu01)
    ImageView menu01;
    @BindView(R.id.title_view)
    AutoRelativeLayout mTitle;

    @BindView(R.id.skill_layout)
    AutoLinearLayout mSkillLayout;
    @BindView(R.id.grab_witch)
    CommonRecyclerView mGrabSwitch;

    @BindView(R.id.address_layout)
    AutoLinearLayout mAddressLayout;
    @BindView(R.id.grab_address)
    CommonRecyclerView mGrabAddress;
    /**
     * The user's city, read in initView; onActivityResult rejects picked places whose city name
     * does not contain it.
     */
    private CityBean city;
    /**
     * Holds the address list from the last successful load. onActivityResult edits one of its
     * items in place and then saves it.
     */
    private PageResultBean<DispatchAddressBean> addressPage;
    private EmptyStateLayout loadingHelper;
    @BindView(R.id.loading_layout)
    AutoLinearLayout mLoading;
    @BindView(R.id.load_failed_layout)
    AutoLinearLayout mLoadFail;
    @BindView(R.id.layout)
    MyScrollView mScrollView;
    /**
     * Counts failures among the two requests of the current reload; reload resets it to 0.
     */
    private AtomicInteger failCount;
    @BindView(R.id.red_image)
    View mRedImage;

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DispatchConfigurationActivity.class));
    }

    private void initView() {
        // failCount is created even when the user is not logged in. loadingHelper is built only on
        // the logged-in path, and reload uses both.
        failCount = new AtomicInteger();
        if (LoginCache.getInstance().isLoggedIn()) {
            city = AppSettingsCache.getInstance().getCity();
            back.setImageResource(R.mipmap.artisan_03);
            title.setText("接单设置");
            title.setVisibility(View.VISIBLE);
            menu01.setVisibility(View.VISIBLE);
            mTitle.setBackgroundColor(ContextCompat.getColor(activity, R.color.public_bg));
            // The placeholder view above the title gets exactly the status bar height, so the
            // title bar starts below the status bar.
            int statusBarHeight = RKWindowUtil.getStatusBarHeight(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
            mStatueBar.setLayoutParams(layoutParams);
            menu01.setImageResource(R.mipmap.tabbar_icon_xiaoxi_default);
            loadingHelper = new EmptyStateLayout(mLoading, mLoadFail, mScrollView) {
                @Override
                protected void onRetry() {
                    reload(1);
                }
            };
            reload(1);
        } else {
            NavigationHelper.navigateToLogin(activity);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grab_configuration);
        initView();
    }

    /**
     * A Message whose what equals 664114 runs initView again, which rereads the city and reloads
     * both lists; any other what is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        switch (message.what) {
            case 664114:
                initView();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and data must then carry a PoiBean under the key "data".
        if (resultCode == RESULT_OK) {
            PoiBean poiBean = data.getParcelableExtra("data");
            // The picked place is rejected when it or the cached city is missing, or when its city
            // name does not contain the cached one. For example, a cached "Chengdu" accepts
            // "Chengdu City" but not "Chongqing". Rejection shows a dialog whose confirm button
            // reopens LocationActivity, and nothing is saved.
            if (poiBean == null ||
                    city == null ||
                    !poiBean.getCityName().contains(city.getCityName())) {
                new app.dialog.TwoButtonDialog(activity)
                        .setMessage("您的地址与所在地区不符")
                        .setCancelText("返回")
                        .setConfirmText("调整地址")
                        .setCancelable(false)
                        .setConfirmListener(v -> LocationActivity.start(activity, 1))
                        .show();
                return;
            }
            // requestCode is used as the row position, so it must be a valid index into the list
            // last stored in addressPage.
            DispatchAddressBean bean = addressPage.getList().get(requestCode);
            bean.setAddress(poiBean.getTitleName());
            // Coordinates change only when the place has a point; otherwise the bean keeps its
            // previous lat and lng.
            if (poiBean.getPoint() != null) {
                bean.setLat(StringUtils.toStringSafe(poiBean.getPoint().getLatitude()));
                bean.setLng(StringUtils.toStringSafe(poiBean.getPoint().getLongitude()));
            }
            saveAddress(bean);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the unread badge each time the screen comes to the front.
        BadgeManager.updateBadge(mRedImage);
    }

    @OnClick({R.id.back, R.id.menu01})
    public void onViewClicked(View view) {
        if (ClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.back:
                    onBackPressed();
                    break;
                case R.id.menu01:
                    NewsActivity.start(activity);
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Requests the skill package list; a null page or an empty list counts as a failure.
     */
    private void loadSkills() {
        DispatchApi.getReceiveOrderSwitchConfig(new ResponseCallback<PageResultBean<DispatchSkillPackageBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<DispatchSkillPackageBean>> data) {
                PageResultBean<DispatchSkillPackageBean> pageBean = data.getData();
                if (pageBean == null || CollectionUtils.isEmpty(pageBean.getList())) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                loadingHelper.showContent();
                mSkillLayout.setVisibility(View.VISIBLE);
                showSkills(pageBean);
            }

            @Override
            public void onFailure(String code, String msg, Object returnObj) {
                // The error state appears only when the count reaches 2, meaning both requests of
                // this reload failed; a single failure just hides its own section. Example: skills
                // fail (count 1) and addresses load, so only the address section is shown.
                failCount.getAndIncrement();
                mSkillLayout.setVisibility(View.GONE);
                if (failCount.get() >= 2) {
                    loadingHelper.showErrorCode(ResultCodes.codeNoData);
                }
            }
        });
    }

    /**
     * Mode 1 shows the loading overlay and is used for the first load and retry. Mode 2, used
     * after a save, reloads behind the current content.
     */
    private void reload(int pageNum) {
        if (pageNum == 1) {
            loadingHelper.showLoading();
        }
        // Resetting before both requests start stops failures left from an earlier reload from
        // triggering the error state.
        failCount.set(0);
        loadSkills();
        getActivityName();
    }

    /**
     * Success and failure both reload in mode 2, so the lists reflect the server after every
     * attempted change; a failure also toasts the server message.
     */
    private final ResponseCallback<Object> saveCallback = new ResponseCallback<Object>() {
        @Override
        public void onSuccess(ResultBean<Object> data) {
            RefreshDialog.hideRefresh();
            reload(2);
        }

        @Override
        public void onFailure(String code, String msg, Object returnObj) {
            RefreshDialog.hideRefresh();
            ToastUtil.show(activity, msg);
            reload(2);
        }
    };

    /**
     * Static entry points used by the dialog callbacks; the Activity passed in must be a
     * DispatchConfigurationActivity or the cast throws.
     */
    static void toggleSkillPackage(Activity activity, DispatchSkillPackageBean bean) {
        ((DispatchConfigurationActivity) activity).saveSkill(bean);
    }

    /**
     * The sort value is passed on unchanged as the id for deleteReceiveLocation.
     */
    static void setAddressSort(Activity activity, int sort) {
        ((DispatchConfigurationActivity) activity).clearAddress(sort);
    }

    private void saveSkill(DispatchSkillPackageBean bean) {
        RefreshDialog.showRefresh(activity);
        DispatchApi.switchReceiveOrder(bean, saveCallback);
    }

    /**
     * A new adapter is built on every load, so the switches always reflect the list just fetched.
     */
    private void showSkills(PageResultBean<DispatchSkillPackageBean> data) {
        mGrabSwitch.setAdapter(new DispatchSkillPackageHandler(activity, data.getList(), mGrabSwitch) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void bindItem(CommonViewHolder viewHolder, DispatchSkillPackageBean bean, int position) {
                TextView skillName = (TextView) viewHolder.findView(R.id.skill_name);
                TextView skillTip = (TextView) viewHolder.findView(R.id.skill_tip);
                ImageView skillSwitch = (ImageView) viewHolder.findView(R.id.grab_switch);
                skillName.setText(bean.getSptName());
                if (bean.isEnabled()) {
                    skillSwitch.setImageResource(R.mipmap.switch_open);
                    skillTip.setText("已开启，平台将继续给你推送" + bean.getSptName() + "订单");
                } else {
                    skillSwitch.setImageResource(R.mipmap.switch_shut);
                    skillTip.setText("已关闭，平台将不再给你推送" + bean.getSptName() + "订单");
                }
                skillSwitch.setOnClickListener(v -> {
                    // Switching off first asks for confirmation, and SkillPackageToggleCallback
                    // handles the answer. Switching on flips the flag locally and saves at once,
                    // and the reload that follows replaces the list.
                    if (bean.isEnabled()) {
                        new TwoButtonDialog(activity, new SkillPackageToggleCallback(this, bean),
                                "关闭后，平台将不再给你推送" + bean.getSptName() + "订单，是否确定关闭？",
                                "取消",
                                "确定");
                    } else {
                        bean.setEnabled(!bean.isEnabled());
                        saveSkill(bean);
                    }
                });
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_grab_switch;
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {

            }

            @Override
            protected void onItemClick(int position) {
            }

        }.withoutItemDecoration());
    }

    /**
     * Sends the edited bean; saveCallback then reloads so the new address appears in its row.
     */
    private void saveAddress(DispatchAddressBean bean) {
        RefreshDialog.showRefresh(activity);
        DispatchApi.setReceiveLocation(bean, saveCallback);
    }

    private void clearAddress(int activityId) {
        RefreshDialog.showRefresh(activity);
        DispatchApi.deleteReceiveLocation(activityId, saveCallback);
    }

    private void getActivityName() {
        DispatchApi.getReceiveLocation(new ResponseCallback<PageResultBean<DispatchAddressBean>>() {
            @Override
            public void onSuccess(ResultBean<PageResultBean<DispatchAddressBean>> data) {
                PageResultBean<DispatchAddressBean> pageBean = data.getData();
                if (pageBean == null || CollectionUtils.isEmpty(pageBean.getList())) {
                    onFailure(ResultCodes.codeNoData);
                    return;
                }
                loadingHelper.showContent();
                mAddressLayout.setVisibility(View.VISIBLE);
                addressPage = pageBean;
                showAddresses(pageBean);
            }

            @Override
            public void onFailure(String code, String msg, Object returnObj) {
                failCount.getAndIncrement();
                mAddressLayout.setVisibility(View.GONE);
                if (failCount.get() >= 2) {
                    loadingHelper.showErrorCode(ResultCodes.codeNoData);
                }
            }
        });
    }

    private void showAddresses(PageResultBean<DispatchAddressBean> data) {
        mGrabAddress.setAdapter(new DispatchAddressHandler(activity, data.getList(), mGrabAddress) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void bindItem(CommonViewHolder viewHolder, DispatchAddressBean bean, int position) {
                TextView addressNumber = (TextView) viewHolder.findView(R.id.address_number);
                TextView addressName = (TextView) viewHolder.findView(R.id.address_name);
                TextView modifyAddress = (TextView) viewHolder.findView(R.id.modify_address);
                TextView clearAddress = (TextView) viewHolder.findView(R.id.clear_address);
                // Rows are labelled from 1, so position 0 shows 位置1.
                addressNumber.setText("位置" + (position + 1));
                // A row without an address shows a grey prompt and hides the clear button, so only
                // rows with a set location can be cleared.
                if (TextUtils.isEmpty(bean.getAddress())) {
                    addressName.setText("请选择您的接单地址");
                    addressName.setTextColor(Color.parseColor("#999999"));
                    clearAddress.setVisibility(View.GONE);
                    modifyAddress.setText("设置位置");
                } else {
                    addressName.setText(bean.getAddress());
                    addressName.setTextColor(Color.parseColor("#333333"));
                    clearAddress.setVisibility(View.VISIBLE);
                    modifyAddress.setText("修改位置");
                }
                // The address text and the modify button both pass this row's position to
                // LocationActivity.startForResult, and onActivityResult reads requestCode as that
                // row index.
                addressName.setOnClickListener(v -> LocationActivity.startForResult(activity, 1, position));
                modifyAddress.setOnClickListener(v -> LocationActivity.startForResult(activity, 1, position));
                clearAddress.setOnClickListener(v -> {
                    // Only the clear button is guarded by ClickUtil.isFastClick. The confirmation
                    // is handled by AddressSortCallback with this row's bean.
                    if (ClickUtil.isFastClick()) {
                        new TwoButtonDialog(activity, new AddressSortCallback(this, bean),
                                "清除位置后，平台将不再给您推送位置附近的订单，是否确定清除？",
                                "取消",
                                "确定");
                    }
                });
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_grab_address;
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {

            }

            @Override
            protected void onItemClick(int position) {
            }

        }.withoutItemDecoration());
    }
}
