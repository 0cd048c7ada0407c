/*
 * Main tab host with five bottom tabs (home, money, news, mine, worker bill), each showing a
 * fragment in R.id.container. onViewClicked switches tabs: it hides every created fragment, shows
 * or creates the chosen one, and posts that tab's EventBus message. User taps come through
 * onViewClicked02, while EventBus messages in onMessage switch tabs, set the home fragment's
 * arguments and refresh the unread badge. onCreate requires a login, starts the location helper
 * that uploads the artisan location, loads adverts and reports OPEN_APP.
 */
package com.app.djartisan.ui.thread.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.api.JCoreInterface;

import com.app.djartisan.R;
import com.app.djartisan.bill.Bill431Fragment;
import com.app.djartisan.common.NavigationHelper;
import com.app.djartisan.ui.craftsman.fragment.HomeNewFragment;
import com.app.djartisan.ui.lotterydraw.dialog.LotteryDrawHomeDialog;
import com.app.djartisan.ui.my.fragment.PersonalFragment;
import com.app.djartisan.ui.my.fragment.SettlementFragment;
import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.cache.LocationCache;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.cache.UserCache;
import com.soltatro.framework.component.AppUpdateHelper;
import com.soltatro.framework.component.ChatMessageHub;
import com.soltatro.framework.message.bean.MapLocationBean;
import com.soltatro.framework.network.bean.call.ArtisanLocationPo;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.config.AdvertPlaceBean;
import com.soltatro.framework.network.bean.config.OperationBean;
import com.soltatro.framework.network.bean.house.po.LocationBean;
import com.soltatro.framework.network.bean.user.UserBean;
import com.soltatro.library.date.DateFormatter;
import com.soltatro.library.login.LoginHelper;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.ui.thread.activity.SelectionCityActivity;
import com.bravoza.frame.library.base.RKTransitionMode;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoFrameLayout;

import app.artisan.call.CallApi2;
import app.api.operation.OperationApi;
import app.location.manager.LocationHelper;
import app.message.home.MessageHomeFragment;
import app.network.callback.ResponseCallback;
import app.push.util.BadgeManager;
import app.startup.CityPicker;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.MessageFactory;
import app.common.core.im.module.session.ImSessionManager;
import com.soltatro.framework.network.api.bill.BillTemplateApi;
import app.annotation.Key;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseSliderActivity {

    @Override
    public RKTransitionMode getOverridePendingTransitionMode() {
        return RKTransitionMode.FADE;
    }

    /**
     * Time of the last back press on the home tab, compared against 2000 ms in onBackPressed.
     * Starting at 0 makes the first press show the toast.
     */
    private long lastBackPressTime = 0L;

    @BindView(R.id.newsRed)
    RKAnimationButton mNewsRed;
    @BindView(R.id.homeRed)
    RKAnimationButton mHomeRed;
    @BindView(R.id.home)
    AutoFrameLayout mHome;
    @BindView(R.id.news)
    AutoFrameLayout mNews;
    @BindView(R.id.mine)
    AutoFrameLayout mMine;
    @BindView(R.id.money)
    AutoFrameLayout mMoney;
    @BindView(R.id.worker_bill)
    AutoFrameLayout mWorkerBill;

    /**
     * Unread-count hub built in onCreate. It receives every EventBus message from onMessage and
     * redraws mNewsRed. It stays null if onCreate left early for login, hence the null checks.
     */
    private ChatMessageHub badgeListener;
    /**
     * Guards the one-time update and city checks in onResume. It is reset on a double-back exit so
     * the checks run again when the task returns.
     */
    private boolean initialized;
    private LocationHelper locationTimer;

    /**
     * Stops any running helper before making a new one, so at most one helper from this activity
     * runs. uploadArtisanLocation calls this again when no location is cached.
     */
    private void startLocationTimer() {
        if (locationTimer != null) {
            locationTimer.stopLocation();
        }

        // The helper is built with 60 * 1000. Each location it reports triggers
        // uploadArtisanLocation, which reads the cached location rather than the received bean.
        locationTimer = new LocationHelper(activity, 60 * 1000) {
            @Override
            public void onLocationReceived(@Key MapLocationBean locationBean) {
                uploadArtisanLocation();
            }
        };
    }

    @SuppressLint("")
    private void hideHomeRedDot() {
        mHomeRed.setVisibility(View.GONE);
    }

    /**
     * Uploads only for a user whose authentication state is 3 and skill certification state is 2;
     * anyone else returns without a request. With no cached location it restarts the helper and
     * sends nothing this time. The request carries the saved city code plus the cached longitude
     * and latitude; success and failure are both ignored.
     */
    private void uploadArtisanLocation() {
        UserBean userBean = UserCache.getInstance().getUserInfo();
        if (userBean == null) {
            return;
        }
        if (userBean.getAuthenticationState() != 3) {
            return;
        }
        if (userBean.getSkillCertificationState() != 2) {
            return;
        }
        MapLocationBean locationBean = LocationCache.getInstance().getLocation();
        if (locationBean == null) {
            startLocationTimer();
            return;
        }
        ArtisanLocationPo artisanLocationPo = new ArtisanLocationPo();
        artisanLocationPo.setCityCode(AppSettingsCache.getInstance().getCityCode());
        artisanLocationPo.setLocation(new LocationBean(locationBean.getLongitude(),
                locationBean.getLatitude()));
        CallApi2.updateLocationAndEnableReceiveOrder(artisanLocationPo,
                new ResponseCallback<Object>() {
                    @Override
                    public void onSuccess(ResultBean<Object> body) {

                    }

                    @Override
                    public void onFailure(String code, String msg, Object data) {

                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back on any other tab goes to home instead of leaving. On home, a second press within
        // 2000 ms exits. For example, presses at 10000 and 11500 ms differ by 1500 and move the
        // task back, while 10000 then 12500 differ by 2500, so the toast shows again and the
        // window restarts.
        if (selectedView != findViewById(R.id.home)) {
            onViewClicked(findViewById(R.id.home));
        } else {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtil.show(activity, R.string.exit_procedure);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // moveTaskToBack keeps this activity alive, so initialized is cleared here and
                // onResume rechecks update and city on return.
                initialized = false;
                reportOperation("CLOSE_APP");
                moveTaskToBack(true);
            }
        }
    }

    /**
     * Selected tab container. onBackPressed compares it with R.id.home, and onRestart uses it to
     * repost that tab's message.
     */
    private View selectedView;
    /**
     * Fragments are created lazily on first selection and afterwards only hidden and shown. The
     * exception is the home fragment, which is rebuilt whenever homeClicked is false.
     */
    private Fragment homeFragment;
    private Fragment moneyFragment;
    private Fragment newsFragment;
    private Fragment mineFragment;
    private Fragment workerBillFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Without a login the activity only opens the login screen and returns, leaving
        // badgeListener and locationTimer null.
        if (!LoginCache.getInstance().isLoggedIn()) {
            NavigationHelper.navigateToLogin(activity);
            return;
        }
        if (AppSettingsCache.getInstance().getCity() == null) {
            Bundle bundle = new Bundle();
            // SelectionCityActivity is opened with typetwo set to 1 when no city is saved.
            bundle.putInt("typetwo", 1);
            readyGo(SelectionCityActivity.class, bundle);
            finish();
        }
        // Selects home first; homeClicked is still false here, so the home fragment is created.
        onViewClicked(mHome);

        // refresh unread
        badgeListener = new ChatMessageHub() {
            @Override
            @SuppressLint("")
            public void onUnreadUpdated() {
                int count = BadgeManager.getBadgeCount();
                // For example, a count of 7 shows "7", 99 shows "99", and 100 or more shows "99+",
                // while zero or less hides the badge. Visibility is changed only when it differs.
                if (count > 0) {
                    if (mNewsRed.getVisibility() != View.VISIBLE) {
                        mNewsRed.setVisibility(View.VISIBLE);
                    }
                    if (count < 100) {
                        mNewsRed.setText(String.valueOf(count));
                    } else {
                        mNewsRed.setText("99+");
                    }
                } else {
                    if (mNewsRed.getVisibility() != View.GONE) {
                        mNewsRed.setVisibility(View.GONE);
                    }
                }
            }
        };

        startLocationTimer();
        loadAdverts();
        reportOperation("OPEN_APP");
    }

    @Override
    protected void onDestroy() {
        // CLOSE_APP is reported here and also on a double-back exit. The null checks cover the
        // early return to login.
        reportOperation("CLOSE_APP");
        if (badgeListener != null) {
            badgeListener.unregister();
        }
        if (locationTimer != null) {
            locationTimer.stopLocation();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        // Every message reaches badgeListener before the switch. 660022 and 660023 hide the home
        // dot and recount unread. 664113 and 664121 open login. 660039, 660037, 660040 and 660038
        // switch to news, money, mine and worker bill.
        if (badgeListener != null) {
            badgeListener.dispatchMessage(message);
        }
        switch (message.what) {
            case 660022:
            case 660023:
                hideHomeRedDot();
                if (badgeListener != null) {
                    badgeListener.onUnreadUpdated();
                }
                break;
            case 660048:
                // homeClicked = false forces onViewClicked to rebuild HomeNewFragment with the new
                // homeState and homeTab. 660036 leaves homeClicked unchanged, so it rebuilds the
                // fragment only while homeClicked is false.
                homeState = true;
                homeClicked = false;
                onViewClicked(mHome);
                break;
            case 660036:
                homeState = false;
                homeTab = 0;
                onViewClicked(mHome);
                break;
            case 664113:
            case 664121:
                NavigationHelper.navigateToLogin(activity);
                break;
            case 660051:
                homeTab = 1;
                homeClicked = false;
                onViewClicked(mHome);
                break;
            case 660052:
                homeTab = 2;
                homeClicked = false;
                onViewClicked(mHome);
                break;
            case 660039:
                onViewClicked(mNews);
                break;
            case 660037:
                onViewClicked(mMoney);
                break;
            case 660040:
                onViewClicked(mMine);
                break;
            case 660038:
                onViewClicked(mWorkerBill);
                break;
        }
    }

    @Override
    protected void onPause() {
        // Pairs with JCoreInterface.onResume in onResume.
        JCoreInterface.onPause(this);
        super.onPause();
    }

    @Override
    protected boolean isSliderEnabled() {
        return false;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Reposts the selected tab's code (9901 home, 9902 money, 9904 news, 9905 mine, 9908
        // worker bill), the same one onViewClicked posts when that tab is chosen.
        if (selectedView == mHome) {
            EventBus.getDefault().post(MessageFactory.createMessage(9901));
        } else if (selectedView == mMoney) {
            EventBus.getDefault().post(MessageFactory.createMessage(9902));
        } else if (selectedView == mNews) {
            EventBus.getDefault().post(MessageFactory.createMessage(9904));
        } else if (selectedView == mMine) {
            EventBus.getDefault().post(MessageFactory.createMessage(9905));
        } else if (selectedView == mWorkerBill) {
            EventBus.getDefault().post(MessageFactory.createMessage(9908));
        }
    }

    @Override
    protected void onResume() {
        // Each resume refreshes IM sessions, hides the home dot and fetches user info. The update
        // and city checks run only while initialized is false.
        ImSessionManager.refresh();
        JCoreInterface.onResume(this);
        hideHomeRedDot();
        if (!initialized) {
            initialized = true;
            AppUpdateHelper.checkUpdate(activity, true);
            // check city
            CityPicker.checkCity(activity);
        }

        LoginHelper.fetchUserInfo();
        super.onResume();
    }

    /**
     * One-shot arguments for the next HomeNewFragment. onViewClicked resets homeState to false and
     * homeTab to 0 after every switch, so they apply to one rebuild only.
     */
    private boolean homeState = false;
    private int homeTab = 0;//首页子标签
    /**
     * homeClicked is set true by a user tap on home and set false by messages 660048, 660051 and
     * 660052. onViewClicked never resets it.
     */
    private boolean homeClicked = false;//标签是否home按钮

    @Override
    public boolean isShowStatusBarPlaceColor() {
        return false;
    }

    /**
     * Builds one transaction that hides every created fragment and then shows the chosen view's
     * fragment or adds a new one. For home, a false homeClicked removes the old fragment and adds
     * one built from homeState and homeTab. A true homeClicked shows the existing fragment, or
     * nothing if there is none. Any exception, such as commit() after state is saved, is only
     * printed and leaves the selection unchanged.
     */
    public void onViewClicked(View view) {
        try {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (homeFragment != null) {
                ft.hide(homeFragment);
            }
            if (moneyFragment != null) {
                ft.hide(moneyFragment);
            }
            if (newsFragment != null) {
                ft.hide(newsFragment);
            }
            if (mineFragment != null) {
                ft.hide(mineFragment);
            }
            if (workerBillFragment != null) {
                ft.hide(workerBillFragment);
            }
            // An id outside the five tabs leaves every fragment hidden, but the transaction still
            // commits and the view is still marked selected.
            switch (view.getId()) {
                case R.id.home:
                    if (!homeClicked) {
                        if (homeFragment != null) {
                            ft.remove(homeFragment);
                        }
                        homeFragment = null;
                        homeFragment = HomeNewFragment.newInstance(homeState, homeTab);
                        ft.add(R.id.container, homeFragment);
                    } else if (homeFragment != null) {
                        ft.show(homeFragment);
                    }
                    EventBus.getDefault().post(MessageFactory.createMessage(9901));
                    break;
                case R.id.money:
                    if (moneyFragment == null) {
                        moneyFragment = SettlementFragment.newInstance();
                        ft.add(R.id.container, moneyFragment);
                    } else {
                        ft.show(moneyFragment);
                    }
                    EventBus.getDefault().post(MessageFactory.createMessage(9902));
                    break;
                case R.id.news:
                    if (newsFragment == null) {
                        newsFragment = MessageHomeFragment.createWithoutBackButton();
                        ft.add(R.id.container, newsFragment);
                    } else {
                        ft.show(newsFragment);
                    }
                    EventBus.getDefault().post(MessageFactory.createMessage(9904));
                    break;
                case R.id.mine:
                    if (mineFragment == null) {
                        mineFragment = PersonalFragment.newInstance();
                        ft.add(R.id.container, mineFragment);
                    } else {
                        ft.show(mineFragment);
                    }
                    EventBus.getDefault().post(MessageFactory.createMessage(9905));
                    break;
                case R.id.worker_bill:
                    if (workerBillFragment == null) {
                        workerBillFragment = Bill431Fragment.newInstance();
                        ft.add(R.id.container, workerBillFragment);
                    } else {
                        ft.show(workerBillFragment);
                    }
                    EventBus.getDefault().post(MessageFactory.createMessage(9908));
                    break;
                default:
                    break;
            }
            ft.commit();
            // Marks the new tab selected and clears the old one; reselecting the same tab keeps it
            // selected.
            view.setSelected(true);
            if (selectedView != null) {
                if (selectedView != view) {
                    selectedView.setSelected(false);
                }
            }
            selectedView = view;

            hideHomeRedDot();
            // Clearing these after every switch keeps a later rebuild from reusing a message's
            // state or sub-tab.
            if (homeState) {
                homeState = false;
            }
            if (homeTab != 0) {
                homeTab = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.home, R.id.news, R.id.mine, R.id.money, R.id.worker_bill})
    public void onViewClicked02(View view) {
        // Proceeds only when ClickUtil.isFastClick() returns true. A home tap sets homeClicked, so
        // the existing home fragment is shown rather than rebuilt.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.home) {
            homeClicked = true;
        }
        onViewClicked(view);
    }

    private void reportOperation(String type) {
        // Stamps the current time and the type (OPEN_APP or CLOSE_APP in this class); the response
        // is ignored either way.
        OperationBean bean = new OperationBean();
        bean.setOperationStartTime(DateFormatter.currentDateTime());
        bean.setOperationType(type);
        OperationApi.reportOperation(bean, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> body) {

            }

            @Override
            public void onFailure(String code, String msg, Object data) {

            }
        });
    }

    private void loadAdverts() {
        // A null body or an empty advert list shows nothing. Otherwise LotteryDrawHomeDialog is
        // built with the list; failures are ignored.
        BillTemplateApi.getAdvertsPlace("", new ResponseCallback<AdvertPlaceBean>() {
            @Override
            public void onSuccess(ResultBean<AdvertPlaceBean> body) {
                AdvertPlaceBean placeBean = body.getData();
                if (placeBean == null || CollectionUtils.isEmpty(placeBean.getAdvertsList())) {
                    return;
                }

                new LotteryDrawHomeDialog(activity, placeBean.getAdvertsList());
            }

            @Override
            public void onFailure(String code, String msg, Object data) {

            }
        });
    }
}
